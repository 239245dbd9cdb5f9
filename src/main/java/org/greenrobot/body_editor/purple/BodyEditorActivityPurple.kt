/*
 * Hosts the body editor's navigation graph and the screen around it: toolbar buttons, back
 * handling, a native ad slot and a discard dialog. `onCreate` inflates the binding and then runs
 * `initViews`, which reads the gender flag, editor type and premium flag from the launch intent
 * into the two view models before any fragment uses them. `initViews` sets `navController` before
 * calling `setupBannerAd`, whose destination listener keeps `currentDestination` current. The back
 * callback reads that field and the rewarded-ad state to choose between the discard dialog,
 * popping the back stack, finishing, or toggling the module's dialog.
 */
package org.greenrobot.body_editor.purple

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.ads.AppUtils
import app.ads.NativeAdStyle
import databinding.ActivityBodyEditorPurpleBinding
import app.binding.WorkNotSavedDialogBinding
import app.resources2.CategoryViewModel
import editor.DrawableIds
import app.resources2.EditorType
import app.resources2.RewardedAdViewModel
import app.ids.ViewIds
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import analytics.AnalyticsTracker
import core.AnalyticsHolder
import org.greenrobot.body_editor.BodyEditorBaseActivity
import org.greenrobot.body_editor.BodyEditorModule
import utils.ClickUtils

class BodyEditorActivityPurple : BodyEditorBaseActivity() {

    private lateinit var binding: ActivityBodyEditorPurpleBinding
    private val viewModel: RewardedAdViewModel by viewModels()
    private val editorViewModel: CategoryViewModel by viewModels()

    private var currentDestination: NavDestination? = null
    private var isForMan: Boolean = true
    private var type: EditorType? = null

    companion object {
        /**
         * Stores the type as its ordinal, which `initViews` turns back into a value by indexing
         * `EditorType.entries`. Reordering the enum therefore changes what an intent means. With
         * no premium extra here, `initViews` reads the premium flag as false.
         */
        fun createIntent(context: Context, isForMan: Boolean, type: EditorType): Intent {
            return Intent(context, BodyEditorActivityPurple::class.java).apply {
                putExtra("isForMan", isForMan)
                putExtra("type", type.ordinal)
            }
        }

        fun createIntentWithPremium(context: Context, isForMan: Boolean, type: EditorType, isPremiumGranted: Boolean): Intent {
            return Intent(context, BodyEditorActivityPurple::class.java).apply {
                putExtra("isForMan", isForMan)
                putExtra("type", type.ordinal)
                putExtra("premium_granted", isPremiumGranted)
            }
        }
    }

    /**
     * `binding` must be assigned before `initViews` and `observeState`, because both touch its
     * views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityBodyEditorPurpleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
        observeState()
        applyWindowInsets(binding.root)
    }

    private lateinit var navController: NavController

    private fun initViews() {
         intent?.let { intent ->
            isForMan = intent.getBooleanExtra("isForMan", true)
            // A missing extra falls back to the ordinal of `TYPE_NORMAL`. An ordinal outside the
            // entries range throws here.
            type =
                EditorType.entries.toTypedArray()[intent.getIntExtra("type", EditorType.TYPE_NORMAL.ordinal)]
        }

         // The muscle type forces `isTattoo` to true and `isMale` to false, so `isForMan` is
         // ignored for it.
         if (type == EditorType.TYPE_MUSCLE) {
            editorViewModel.isTattoo = true
            editorViewModel.isMale = false
        } else {
             editorViewModel.isTattoo = false
             editorViewModel.isMale = isForMan
        }

        editorViewModel.sectionType = type

        // Initialize premium status from intent
        val isPremiumGranted = intent.getBooleanExtra("premium_granted", false)
        viewModel.setPremiumGranted(isPremiumGranted)

        binding.title.setText(BodyEditorModule.requireInstance().moduleId)
        ClickUtils.setOnSafeClickListener(binding.ivHomeBack) {
            AnalyticsTracker.getAnalytics(AnalyticsHolder).logEvent("body_editor_back", null)
            onBackPressedDispatcher.onBackPressed()
        }
        ClickUtils.setOnSafeClickListener(binding.ivHomeDone) {
            AnalyticsTracker.getAnalytics(AnalyticsHolder).logEvent("body_editor_done", null)
            editorViewModel.refresh()
        }

        val navHostFragment =
            supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment_body_editor_purple) as NavHostFragment
        navController = navHostFragment.navController
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AnalyticsTracker.getAnalytics(AnalyticsHolder).logEvent("bw_editor_back", null)
                // `currentDestination` stays null until the first destination change. The dialog
                // intercepts back only on the result fragment, and only while no rewarded ad has
                // been shown.
                val handled = currentDestination != null && currentDestination?.id == ViewIds.navResultFragmentPurple && !viewModel.isRewardedAdShown
                if(handled){
                    showDiscardDialog()
                    return
                }
                // `popBackStack` returns false when nothing is left to pop. If the module has no
                // dialog fragment, the activity finishes. Otherwise each further back press shows
                // the dialog if it is hidden and dismisses it if it is added.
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

        // Setup native ads
        setupBannerAd()
    }

    private fun setupBannerAd() {
        val requiredStyle = NativeAdStyle.NativeAdConfigBuilder(this)
            .withDefaultTheme()
            .withDefaultLayout()
            .withBorder(DrawableIds.be_native_border)
            .build()

        BodyEditorModule.requireInstance().moduleNative.loadInto(this, binding.bottomContainer, requiredStyle)

        // The ad container is toggled on each destination change, shown only once the cooldown is over
        var isVisible = false
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val shouldShowWhenLoaded = !isVisible && AppUtils.isCooldownOver()
            isVisible = shouldShowWhenLoaded
            binding.bottomContainer.visibility = if (shouldShowWhenLoaded) View.VISIBLE else View.GONE
            // The back callback reads this value to spot the result fragment.
            currentDestination = destination
        }
    }

    private fun observeState() {
        // The Done button is visible exactly while `busyStatus` emits true, and gone when it emits
        // false.
        editorViewModel.busyStatus.observe(this) { busy ->
            updateDoneVisibility(busy)
        }
    }

    private fun updateDoneVisibility(isVisible: Boolean) {
        binding.ivHomeDone.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
    private fun showDiscardDialog() {
        val dialogBinding = WorkNotSavedDialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .show()

        val params = dialog.window?.attributes
        params?.apply {
            gravity = Gravity.CENTER
            // The bitwise and with the inverted mask clears only the dim flag and keeps every
            // other window flag.
            flags = flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
        }
        // The edited attributes are assigned back to the window so the change is applied.
        dialog.window?.attributes = params
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Discarding pops one back-stack entry, which leaves the result fragment without asking
        // again.
        ClickUtils.setOnSafeClickListener(dialogBinding.discardText) {
            navController.popBackStack()
            dialog.dismiss()
        }

        // Starts the rewarded ad through the view model, then closes the dialog.
        ClickUtils.setOnSafeClickListener(dialogBinding.downloadText) {
            viewModel.showRewardedAd()
            dialog.dismiss()
        }

        ClickUtils.setOnSafeClickListener(dialogBinding.closeIcon) {
            dialog.dismiss()
        }
    }
}
