package org.greenrobot.background_remover2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ads.NativeAdStyle
import app.databinding.ActivityBackgroundRemoverBinding

/**
 * Hosts the background remover's navigation graph with the native ad below it.
 */
class BackgroundRemoverActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBackgroundRemoverBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBackgroundRemoverBinding.inflate(layoutInflater)
        setContentView(binding.root)

        BackgroundRemoverModule.requireInstance().interstitialModule.buildDialog(this)
        BackgroundRemoverModule.requireInstance().nativeModule.loadInto(
            this,
            binding.bottomAdContainer,
            NativeAdStyle.Builder(this).enableAll().build()
        )
    }

    companion object {
        fun createIntent(context: Context, premiumGranted: Boolean): Intent =
            Intent(context, BackgroundRemoverActivity::class.java).apply {
                putExtra("premium_granted", premiumGranted)
            }
    }
}
