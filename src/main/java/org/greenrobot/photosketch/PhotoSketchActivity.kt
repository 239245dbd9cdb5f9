/*
 * Hosts the photo sketch screens in a navigation host, under a toolbar whose visibility, title,
 * done and home buttons, progress overlay and toasts follow LiveData from PhotoSketchViewModel.
 * onCreate wires navigation first, because the ad setup adds a destination listener to
 * navController, and that listener records currentDestination, which the back handler reads. A
 * back press asks before leaving the sketch editor with unsaved work, or pops the navigation
 * stack, or at the root falls back to the module's dialog fragment or to finish. Ad handlers come
 * from the PhotoSketchModule singleton, so it must be initialised before this activity starts.
 */
package org.greenrobot.photosketch

import app.ads.AppUtils
import app.ads.NativeAdStyle
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.binding2.PhotoSketchBinding
import app.binding2.WorkNotSavedDialogBinding
import app.color.ColorIds
import app.color.Ids
import utils.ClickUtils
import ui.InsetsUtils
import viewmodel.PhotoSketchViewModel

class PhotoSketchActivity : AppCompatActivity() {

    private lateinit var binding: PhotoSketchBinding
    private val viewModel: PhotoSketchViewModel by viewModels()
    private var currentDestination: NavDestination? = null
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate, so system bar space is not reserved
        // automatically; setupToolbarInsets adds that padding by hand.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding = PhotoSketchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before setupAds, which uses the lateinit navController that this call assigns.
        setupNavigation()
        observeViewModel()
        setupAds()
        setupToolbarInsets()
    }

    private fun setupToolbarInsets() {
        // Only the toolbar takes the top inset and only the root takes the bottom inset, so the
        // status bar space is not padded twice.
        InsetsUtils.doOnApplyInsets(binding.llSketchToolbar) { view, windowInsetsCompat ->
            InsetsUtils.setPaddingTop(view, InsetsUtils.topInset(windowInsetsCompat))
        }
        InsetsUtils.doOnApplyInsets(binding.root) { view, windowInsetsCompat ->
            InsetsUtils.setPaddingBottom(view, InsetsUtils.bottomInset(windowInsetsCompat))
        }
    }

    private fun setupAds() {
        // The interstitial handler gets this activity here, before showInterstitial later calls
        // showDialog on the same handler.
        PhotoSketchModule.requireInstance().intersModule.buildDialog(this)
        val nativeStyle = NativeAdStyle
            .NativeAdConfigBuilder(this)
            .compact()
            .withBorder()
            .borderColor(ColorIds.mn_ph_sk_native_border)
            .build()
        PhotoSketchModule.requireInstance().nativeModule.loadInto(this, binding.bottomContainer, nativeStyle)

        // The bottom container is shown at most on every other destination change
        var skipped = false
        navController.addOnDestinationChangedListener { _, destination, _ ->
            skipped = !skipped && AppUtils.isCooldownOver()
            binding.bottomContainer.visibility = if (skipped) View.VISIBLE else View.GONE
            // Recorded after every change so the back handler can tell whether the editor is on
            // screen.
            currentDestination = destination
        }
    }

    private fun observeViewModel() {
        viewModel.toolbarVisibility().observe(this) { show ->
            binding.llSketchToolbar.visibility = if (show) View.VISIBLE else View.GONE
        }
        viewModel.title().observe(this) { resId ->
            binding.tvSketchTitle.setText(resId)
        }
        viewModel.doneVisibility().observe(this) { visible ->
            binding.ivSketchDone.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
        viewModel.homeVisibility().observe(this) { visible ->
            binding.ivSketchHome.visibility = if (visible) View.VISIBLE else View.GONE
        }
        viewModel.progressVisibility().observe(this) { show ->
            binding.flProgressWrapper.visibility = if (show) View.VISIBLE else View.INVISIBLE
        }
        viewModel.message().observe(this) { msg ->
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
        }
    }

    private fun setupNavigation() {
        // The key must match the one createIntent writes; showSketch starts the activity without
        // it, so the value is then false.
        val purchaseGranted = intent.getBooleanExtra("premium_granted", false)
        viewModel.setPremiumGranted(purchaseGranted)

        val navHostFragment = supportFragmentManager
            .findFragmentById(Ids.nav_host_fragment_content_sketch) as NavHostFragment
        navController = navHostFragment.navController

        // The toolbar back icon goes through the dispatcher, so it takes the same path as the
        // system back gesture.
        ClickUtils.onClick(binding.ivSketchBack) { onBackPressedDispatcher.onBackPressed() }
        ClickUtils.onClick(binding.ivSketchDone) { viewModel.save() }
        ClickUtils.onClick(binding.ivSketchHome) { viewModel.goHome() }
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Log event
                val analytics: FirebaseAnalytics = Firebase.analytics
                analytics.logEvent("photo_sketch_back", null)

                // Ask before leaving the editor with unsaved work
                if (currentDestination != null &&
                    currentDestination!!.id == Ids.navMnPhSkSketchEditorFragment &&
                    !viewModel.isSaved()
                ) {
                    showDiscardDialog()
                } else if (!navController.popBackStack()) {
                    // popBackStack returned false, meaning no destination was left to pop, so the
                    // module's optional dialog fragment decides what happens.
                    val dialogFragment = PhotoSketchModule.requireInstance().dialogFragment
                    if (dialogFragment == null) {
                        finish()
                    } else {
                        // Acts as a toggle: a second back press while the popup is shown dismisses
                        // it instead of showing it again.
                        if (dialogFragment.isAdded) {
                            dialogFragment.dismiss()
                        } else {
                            dialogFragment.show(supportFragmentManager, "popup_dialog")
                        }
                    }
                }
            }
        })
    }

    private fun showDiscardDialog() {
        val dialogBinding = WorkNotSavedDialogBinding.inflate(layoutInflater)
        val alertDialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .show()

        // The attributes are written back through window.attributes so the window applies them.
        // Gravity is centered, and FLAG_DIM_BEHIND is cleared; every other flag stays.
        alertDialog.window?.attributes?.apply {
            gravity = Gravity.CENTER
            flags = flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
        }.also { alertDialog.window?.attributes = it }

        // Full screen width with height wrapping the dialog layout.
        alertDialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // A transparent window background leaves only the inflated view visible.
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        ClickUtils.onClick(dialogBinding.discardTV) {
            // Discarding pops back out of the editor without saving.
            navController.popBackStack()
            alertDialog.dismiss()
        }
        ClickUtils.onClick(dialogBinding.downloadTV) {
            // Saving keeps the user on the editor; only the dialog closes.
            viewModel.save()
            alertDialog.dismiss()
        }
        ClickUtils.onClick(dialogBinding.closeIV) {
            alertDialog.dismiss()
        }
    }

    /**
     * cb is handed to the interstitial handler wrapped in a lambda; whether and when it runs
     * depends on that handler.
     */
    fun showInterstitial(cb: () -> Unit) {
        PhotoSketchModule.requireInstance().intersModule.showDialog(
            "photo_sketch_inters",
            this
        ) { cb() }
    }

    fun showRewarded(rewarded: () -> Unit) {
        // With no rewarded loader set by the module, the safe call does nothing and the rewarded
        // callback is never handed on.
        PhotoSketchModule.requireInstance().rewardedModule?.load(
            "photo_sketch_rewarded", rewarded
        )
    }

    companion object {
        /**
         * Builds the launch intent carrying the premium flag that setupNavigation reads.
         */
        fun createIntent(context: Context, isPremiumGranted: Boolean) =
            Intent(context, PhotoSketchActivity::class.java).apply {
                putExtra("premium_granted", isPremiumGranted)
            }
    }
}
