package org.greenrobot.backgroundblur

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ads.NativeAdStyle
import ui.binding2.BackgroundBlurBinding

/**
 * Hosts the background blur's navigation graph with the native ad below it.
 */
class BackgroundBlurActivity : AppCompatActivity() {

    private lateinit var binding: BackgroundBlurBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BackgroundBlurBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdController.instance.interstitialModule.buildDialog(this)
        AdController.instance.nativeModule.loadInto(
            this,
            binding.bottomContainer,
            NativeAdStyle.Builder(this).enableAll().build()
        )
    }

    companion object {
        fun createIntent(context: Context, premiumGranted: Boolean): Intent =
            Intent(context, BackgroundBlurActivity::class.java).apply {
                putExtra("premium_granted", premiumGranted)
            }
    }
}
