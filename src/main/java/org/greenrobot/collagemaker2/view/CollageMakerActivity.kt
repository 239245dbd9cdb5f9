package org.greenrobot.collagemaker2.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ads.NativeAdStyle
import app.ui.binding.ActivityCollageMakerBinding
import collage.CollageMakerModule

/**
 * Hosts the collage maker's navigation graph under its toolbar, with the native ad below it.
 */
class CollageMakerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCollageMakerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCollageMakerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        CollageMakerModule.requireInstance().interstitialModule.buildDialog(this)
        CollageMakerModule.requireInstance().nativeModule.loadInto(
            this,
            binding.bottomContainer,
            NativeAdStyle.Builder(this).enableAll().build()
        )
    }

    companion object {
        fun createIntent(context: Context, premiumGranted: Boolean): Intent =
            Intent(context, CollageMakerActivity::class.java).apply {
                putExtra("premium_granted", premiumGranted)
            }
    }
}
