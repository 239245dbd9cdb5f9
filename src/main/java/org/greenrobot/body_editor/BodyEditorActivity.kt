/*
 * Lets the user pick one photo from the gallery or the camera, hands it to the editor screen of
 * the nav graph and routes Done to that screen's saveResult. The launch intent supplies the
 * section, the men's flag and premium; they are read once in onCreate and used when a photo
 * arrives. Back pops the nav stack first and only at its root closes the activity or toggles the
 * module's exit dialog. A destination listener sets the visibility of the ad bar and the Done
 * button on each screen change.
 */
package org.greenrobot.body_editor

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import analytics.AnalyticsTracker
import app.ads.AppUtils
import app.ads.NativeAdStyle
import app.ads.PermissionRequester
import app.binding.SelectPhotoSourceBinding
import app.resources2.EditorType
import app.resources2.RewardedAdViewModel
import com.pj.changebackground.collagemaker.R
import core.AnalyticsHolder
import editor.DrawableIds
import org.greenrobot.imagepicker.builder.ImagePicker
import utils.ClickUtils

/**
 * The default body editor: a photo from the gallery or the camera, then the editor screen
 * (categories, stickers, opacity) and the result screen of the be_navigation graph, with the
 * native ad below them.
 */
class BodyEditorActivity : BodyEditorBaseActivity() {

    private val viewModel: RewardedAdViewModel by viewModels()
    private lateinit var navController: NavController
    private lateinit var photoSource: SelectPhotoSourceBinding
    private lateinit var doneButton: View
    private var isForMan = false
    private var type = EditorType.TYPE_NORMAL

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is laid out edge to edge from the start.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.be_activity_body_editor)
        applyWindowInsets(findViewById(android.R.id.content))

        isForMan = intent.getBooleanExtra("isForMan", false)
        // The type travels as its ordinal, as written by createIntent; a missing extra gives
        // TYPE_NORMAL.
        type = EditorType.entries[intent.getIntExtra("type", EditorType.TYPE_NORMAL.ordinal)]
        // Absent unless the subscription form of the intent was used, so plain launches count as
        // not premium.
        viewModel.setPremiumGranted(intent.getBooleanExtra("premium_granted", false))

        findViewById<TextView>(R.id.tvModuleTitle).setText(BodyEditorModule.requireInstance().moduleId)
        ClickUtils.setOnSafeClickListener(findViewById(R.id.ivBtnBack)) {
            AnalyticsTracker.getAnalytics(AnalyticsHolder).logEvent("body_editor_back", null)
            // Goes through the dispatcher so the toolbar back button follows the same rules as
            // system back.
            onBackPressedDispatcher.onBackPressed()
        }
        doneButton = findViewById(R.id.ivBtnDone)
        ClickUtils.setOnSafeClickListener(doneButton) {
            AnalyticsTracker.getAnalytics(AnalyticsHolder).logEvent("body_editor_done", null)
            // Does nothing when the current screen is not the editor.
            editorFragment()?.saveResult()
        }

        photoSource = SelectPhotoSourceBinding.bind(findViewById(R.id.photoSource))
        ClickUtils.setOnSafeClickListener(photoSource.galleryButton) {
            // Gallery access needs the media permission first; the camera button asks for none
            // here.
            PermissionRequester.requestMediaPermissions {
                AnalyticsTracker.getInstance(AnalyticsHolder.instance).logEvent("body_editor_gallery", null)
                runWhenReady {
                    ImagePicker.getInstance(this).galleryOnly().allowMultiple(false).start { onPhotoPicked(it) }
                }
            }
        }
        ClickUtils.setOnSafeClickListener(photoSource.cameraButton) {
            AnalyticsTracker.getInstance(AnalyticsHolder.instance).logEvent("body_editor_camera", null)
            ImagePicker.getInstance(this).startCamera { onPhotoPicked(it) }
        }

        val navHost = supportFragmentManager.findFragmentById(R.id.be_nav_host_fragment) as NavHostFragment
        navController = navHost.navController
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // popBackStack returns false only at the graph's start, so earlier screens are
                // popped first. Then, with no module dialog, the activity closes; a dialog already
                // shown is dismissed; otherwise it is shown, so repeated backs alternate between
                // showing and hiding it.
                if (!navController.popBackStack()) {
                    val dialogFragment = BodyEditorModule.requireInstance().dialogFragment
                    if (dialogFragment == null) {
                        finish()
                    } else if (dialogFragment.isAdded) {
                        dialogFragment.dismiss()
                    } else {
                        dialogFragment.show(supportFragmentManager, "popup_dialog")
                    }
                }
            }
        })
        setupBanner()
    }

    private fun setupBanner() {
        val style = NativeAdStyle.NativeAdConfigBuilder(this)
            .withDefaultTheme()
            .withDefaultLayout()
            .withBorder(DrawableIds.be_native_border)
            .build()
        val bottomContainer = findViewById<LinearLayout>(R.id.bottomContainer)
        BodyEditorModule.requireInstance().moduleNative.loadInto(this, bottomContainer, style)

        // As in the purple editor: the ad bar alternates between shown and hidden on each
        // destination while the cooldown is over. Done belongs to the editor screen once it has
        // a photo.
        var isVisible = false
        navController.addOnDestinationChangedListener { _, destination, _ ->
            isVisible = !isVisible && AppUtils.isCooldownOver()
            // Each change flips the flag while the cooldown is over: the first destination shows
            // the bar, the second hides it, the third shows it. While the cooldown is not over the
            // bar stays hidden and the flag resets to false, so the first change after the
            // cooldown ends shows it.
            bottomContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
            // Done shows only on the editor screen once the photo source is hidden, so returning
            // there before a photo is picked keeps it hidden.
            doneButton.visibility =
                if (destination.id == R.id.editorFragment && photoSource.root.visibility != View.VISIBLE) View.VISIBLE
                else View.GONE
        }
    }

    private fun editorFragment(): EditorFragment? {
        val navHost = supportFragmentManager.findFragmentById(R.id.be_nav_host_fragment) as NavHostFragment
        // The nav host makes the shown destination its primary navigation fragment; any other
        // screen gives null.
        return navHost.childFragmentManager.primaryNavigationFragment as? EditorFragment
    }

    /** Hands the photo to the editor screen, which then loads the categories for the launch's section. */
    private fun onPhotoPicked(uri: Uri) {
        // Skipped entirely when the activity can no longer be used, before any view changes.
        if (AppUtils.isUnusable(this)) return
        // Without the editor on screen the photo is dropped and the photo source stays visible.
        val editor = editorFragment() ?: return
        photoSource.root.visibility = View.GONE
        doneButton.visibility = View.VISIBLE
        // The muscle section shows tattoo-style categories for men, as in the purple editor.
        val muscle = type == EditorType.TYPE_MUSCLE
        // For example, a men's launch in the muscle section gives updateFilter(false, true,
        // TYPE_MUSCLE); other sections pass the men's flag unchanged.
        editor.updateFilter(if (muscle) false else isForMan, muscle, type)
        editor.loadPhoto(uri)
    }

    companion object {
        /**
         * Writes the extras onCreate reads; premium is left out and so is read as false.
         */
        fun createIntent(context: Context, isForMan: Boolean, type: EditorType): Intent =
            Intent(context, BodyEditorActivity::class.java).apply {
                putExtra("isForMan", isForMan)
                putExtra("type", type.ordinal)
            }

        fun createIntentWithSubscription(
            context: Context,
            isForMan: Boolean,
            type: EditorType,
            isSubscribed: Boolean
        ): Intent = createIntent(context, isForMan, type).apply {
            putExtra("premium_granted", isSubscribed)
        }
    }
}
