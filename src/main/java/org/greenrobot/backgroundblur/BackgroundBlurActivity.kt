package org.greenrobot.backgroundblur

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.ads.NativeAdStyle
import ui.binding2.BackgroundBlurBinding
import viewmodel.PremiumViewModel

/**
 * Hosts the background blur's navigation graph with the native ad below it. Back goes through the
 * nav host (the default one), so it pops the screens and leaves from the first.
 */
class BackgroundBlurActivity : AppCompatActivity() {

    private lateinit var binding: BackgroundBlurBinding
    private val viewModel: PremiumViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BackgroundBlurBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.setPremium(intent.getBooleanExtra("premium_granted", false))

        AdController.instance.interstitialModule.buildDialog(this)
        AdController.instance.nativeModule.loadInto(
            this,
            binding.bottomContainer,
            NativeAdStyle.Builder(this).enableAll().build()
        )
    }

    /** Shows the module's interstitial, then runs [action]. */
    fun runAction(action: () -> Unit) {
        AdController.instance.interstitialModule.showDialog("background_blur_inters", this) { action() }
    }

    /** Shows the rewarded ad; [onRewarded] runs once it is earned. Without a loader nothing runs. */
    fun runWhenRewarded(onRewarded: () -> Unit) {
        AdController.instance.rewardedLoader?.load("background_blur_rewarded", onRewarded)
    }

    companion object {
        fun createIntent(context: Context, premiumGranted: Boolean): Intent =
            Intent(context, BackgroundBlurActivity::class.java).apply {
                putExtra("premium_granted", premiumGranted)
            }
    }
}
