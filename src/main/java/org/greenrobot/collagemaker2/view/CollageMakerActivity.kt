package org.greenrobot.collagemaker2.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ads.NativeAdStyle
import app.ids.ViewIds
import app.ui.binding.ActivityCollageMakerBinding
import app.ui.binding.DialogDeleteSureBinding
import collage.CollageMakerModule
import viewmodel.ShareViewModel

/**
 * Hosts the collage maker's navigation graph (home, layout, edit, share) under its toolbar, with
 * the native ad below it. The toolbar follows the shared view model; Save asks the edit screen to
 * save, Home closes the share screen, and back on an unsaved edit screen asks first.
 */
class CollageMakerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCollageMakerBinding
    private lateinit var navController: NavController
    private val viewModel: ShareViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCollageMakerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.setPremiumGranted(intent.getBooleanExtra("premium_granted", false))

        val navHostFragment = supportFragmentManager
            .findFragmentById(ViewIds.nav_host_fragment_content_collage) as NavHostFragment
        navController = navHostFragment.navController
        // Each screen starts from its own toolbar defaults; the screen's onResume then adjusts them.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val id = destination.id
            viewModel.setShowToolbar(id != ViewIds.navMnCm2HomeFragment)
            viewModel.setShowBack(id != ViewIds.navMnCm2HomeFragment)
            viewModel.setShowNext(id == ViewIds.navMnCm2EditFragment)
            viewModel.setNavigationVisible(id == ViewIds.navMnCm2ShareFragment)
            viewModel.setTitleColorRes(android.R.color.white)
        }

        binding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.saveButton.setOnClickListener { viewModel.requestSave() }
        binding.homeButton.setOnClickListener { viewModel.close() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Nothing leaves the screen while a save is being written.
                if (viewModel.isSaving) return
                if (navController.currentDestination?.id == ViewIds.navMnCm2EditFragment && !viewModel.isSaved) {
                    showDiscardDialog()
                } else if (!navController.popBackStack()) {
                    finish()
                }
            }
        })

        observeViewModel()

        CollageMakerModule.requireInstance().interstitialModule.buildDialog(this)
        CollageMakerModule.requireInstance().nativeModule.loadInto(
            this,
            binding.bottomContainer,
            NativeAdStyle.Builder(this).enableAll().build()
        )
    }

    private fun observeViewModel() {
        viewModel.toolbarVisible.observe(this) { binding.collageToolbar.isVisible = it }
        viewModel.backVisible.observe(this) { binding.backButton.isVisible = it }
        viewModel.saveVisible.observe(this) { binding.saveButton.isVisible = it }
        viewModel.homeVisible.observe(this) { binding.homeButton.isVisible = it }
        viewModel.titleRes.observe(this) { binding.collageTitle.setText(it) }
        viewModel.titleColorRes.observe(this) {
            binding.collageTitle.setTextColor(ContextCompat.getColor(this, it))
        }
        viewModel.statusBarColor.observe(this) {
            @Suppress("DEPRECATION")
            window.statusBarColor = ContextCompat.getColor(this, it)
        }
        viewModel.bottomBarVisible.observe(this) { binding.bottomContainer.isVisible = it }
        viewModel.saving.observe(this) {
            binding.progressContainer.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun showDiscardDialog() {
        val dialogBinding = DialogDeleteSureBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .show()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogBinding.exitText.setOnClickListener {
            // Leaving drops the unsaved collage.
            navController.popBackStack()
            dialog.dismiss()
        }
        dialogBinding.saveContainer.setOnClickListener {
            viewModel.requestSave()
            dialog.dismiss()
        }
        dialogBinding.closeButton.setOnClickListener { dialog.dismiss() }
    }

    /** Shows the collage maker's interstitial (when its gate allows), then runs action. */
    fun runAfterInterstitial(action: () -> Unit) {
        CollageMakerModule.requireInstance().interstitialModule.showDialog(
            "collage_maker_inters", this
        ) { action() }
    }

    /** Same gate as [runAfterInterstitial], for leaving the share screen. */
    fun runAction(action: () -> Unit) = runAfterInterstitial(action)

    /** Shows the rewarded ad; rewarded runs once the reward is earned. Without a loader nothing happens. */
    fun showRewardedAd(rewarded: () -> Unit) {
        CollageMakerModule.requireInstance().rewardedAdLoader?.load("collage_maker_rewarded", rewarded)
    }

    companion object {
        fun createIntent(context: Context, premiumGranted: Boolean): Intent =
            Intent(context, CollageMakerActivity::class.java).apply {
                putExtra("premium_granted", premiumGranted)
            }
    }
}
