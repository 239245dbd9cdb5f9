package org.greenrobot.background_remover2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ads.NativeAdStyle
import app.databinding.ActivityBackgroundRemoverBinding
import app.resources4.ResourceIds
import app.resources4.ShareViewModel

/**
 * Hosts the background remover's navigation graph (home, cut-out, edit, share) with the native ad
 * below it and the loading overlay above it, and gates the screens' actions behind the ads.
 */
class BackgroundRemoverActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBackgroundRemoverBinding
    private lateinit var navController: NavController
    private val viewModel: ShareViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBackgroundRemoverBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AppSettings.getInstance().setPremium(intent.getBooleanExtra(PREMIUM_GRANTED, false))

        val navHostFragment = supportFragmentManager
            .findFragmentById(ResourceIds.nav_host_fragment_content_bg_rm2) as NavHostFragment
        navController = navHostFragment.navController

        BackgroundRemoverModule.requireInstance().interstitialModule.buildDialog(this)
        BackgroundRemoverModule.requireInstance().nativeModule.loadInto(
            this,
            binding.bottomAdContainer,
            NativeAdStyle.Builder(this).enableAll().build()
        )

        viewModel.loadingState.observe(this) { loading ->
            binding.progressWrapper.visibility = if (loading) View.VISIBLE else View.GONE
        }

        // The edit screen decides itself (discard dialog); elsewhere back pops, and leaves from home.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (navController.currentDestination?.id == ResourceIds.navEditFragment) {
                    viewModel.sendBackEvent()
                } else if (!navController.popBackStack()) {
                    finish()
                }
            }
        })
    }

    /** Runs the action after the module's interstitial. */
    fun runAction(action: () -> Unit) {
        showInterstitial(action)
    }

    /** Saving the cut-out: behind the rewarded ad. */
    fun runDoneAction(action: () -> Unit) {
        showRewardedAd(action)
    }

    /** Saving the composition: after the module's interstitial. */
    fun runWhenReady(action: () -> Unit) {
        showInterstitial(action)
    }

    fun showInterstitial(callback: () -> Unit) {
        BackgroundRemoverModule.requireInstance().interstitialModule
            .showDialog("background_remover_inters", this) { callback() }
    }

    /**
     * Premium users, and runs without a rewarded provider (rewarded ads off), go straight on;
     * otherwise the action runs once the reward is earned.
     */
    fun showRewardedAd(callback: () -> Unit) {
        val provider = BackgroundRemoverModule.requireInstance().rewardedProvider
        if (AppSettings.getInstance().isPremium() || provider == null) {
            callback()
        } else {
            provider.load("background_remover_rewarded", callback)
        }
    }

    companion object {
        private const val PREMIUM_GRANTED = "premium_granted"

        fun createIntent(context: Context, premiumGranted: Boolean): Intent =
            Intent(context, BackgroundRemoverActivity::class.java).apply {
                putExtra(PREMIUM_GRANTED, premiumGranted)
            }
    }
}
