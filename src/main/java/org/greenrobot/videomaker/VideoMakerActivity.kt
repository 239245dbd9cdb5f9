/*
 * Hosts the video-maker screens in a navigation graph, shows ads around them and hands a picked
 * audio file back to the screen that asked for it. onCreate inflates the layout and passes the
 * premium flag from the launching intent to the view model. It then wires the toolbar to the nav
 * controller, sets up ads and applies window insets. Every ad call goes through the shared
 * VideoMakerModule, so install must have run before this activity starts. Fragments call
 * pickAudio, showInterstitialAd and showRewardedAd on it.
 */
package org.greenrobot.videomaker

import app.ads.AppUtils
import app.ads.NativeAdStyle
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import common.R
import common.StringCompanion
import ui.binding.VideoMakerBinding
import ui.applyMargin
import ui.applyPadding
import ui.imeInsets
import ui.setApplyInsetsListener
import ui.setNavigationBarTransparent
import ui.setStatusBarTransparent
import ui.systemBarInsets

class VideoMakerActivity : AppCompatActivity() {
    lateinit var binding: VideoMakerBinding
    private val viewModel by viewModels<StringCompanion>()
    private lateinit var navController: NavController
    /**
     * It is registered as a field initializer so that registration happens before the activity
     * starts, which the Activity Result API requires. A result is forwarded only when it is
     * RESULT_OK, carries an intent and the current screen is a SelectImagesFragment; any other
     * result is dropped.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { layoutResult ->
            if (layoutResult.resultCode == RESULT_OK) {
                layoutResult.data?.also { intent ->
                    val navHostFragment =
                        supportFragmentManager.findFragmentById(R.id.vm_nav_host_fragment) as NavHostFragment
                    // The shown destination is the nav host's first child fragment, or null if
                    // none is attached yet.
                    val fragment = navHostFragment.childFragmentManager.fragments.firstOrNull()
                    if (fragment != null && fragment is SelectImagesFragment) {
                        fragment.onAudioPicked(intent.data)
                    }
                }
            }
        }

    /**
     * System bar insets become padding, while keyboard insets become margin, so the whole root
     * moves up above the keyboard.
     */
    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat) {
        view.apply {
            applyPadding(insets.systemBarInsets)
            applyMargin(insets.imeInsets)
        }
    }

    private fun setupEdgeToEdge() {
        setStatusBarTransparent(isDark = true)
        setNavigationBarTransparent(isDark = true)
        binding.root.setApplyInsetsListener(::applyWindowInsets)
    }

    private fun initAdsSdk() {
        // The interstitial dialog is built here, before any showInterstitialAd call can use it.
        VideoMakerModule.requireInstance().interstitialModule.buildDialog(this)
        setupBottomBar()
    }

    private fun setupBottomBar() {
        val builder = NativeAdStyle.NativeAdConfigBuilder(this)
            .setButtonBackground(R.drawable.vm_next_button)
            .useSmallLayout()
            .useFlatStyle()
            .setBorderBackground(R.drawable.vm_native_border)
        VideoMakerModule.requireInstance().nativeModule.loadInto(this, binding.bottomContainer, builder.build())
        // Keeps the shown state between destination changes. The first change shows the bar only
        // if the cooldown is over. The next change always hides it, because !true is false. When
        // the cooldown is not over, the bar stays hidden.
        var reached = false
        // The native ad bar alternates between shown and hidden on each destination while the cooldown is over
        navController.addOnDestinationChangedListener { _, _, _ ->
            reached = !reached && AppUtils.isCooldownOver()
            binding.bottomContainer.visibility = if (!reached) View.GONE else View.VISIBLE
        }
    }

    fun pickAudio() {
        Intent().apply {
            type = "audio/*"
            action = Intent.ACTION_GET_CONTENT
        }.also(resultLauncher::launch)
    }

    fun showInterstitialAd(afterAd: () -> Unit) {
        VideoMakerModule.requireInstance().interstitialModule
            .showDialog("video_maker_inters", this) { invokeCallback(afterAd) }
    }

    private fun invokeCallback(afterAd: () -> Unit) {
        afterAd.invoke()
    }

    fun showRewardedAd(rewarded: () -> Unit) {
        // If launch received no rewarded provider, this does nothing and rewarded is never run.
        VideoMakerModule.requireInstance().rewardedProvider?.apply {
            load("video_maker_rewarded", rewarded)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = VideoMakerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val premiumGranted = intent.getBooleanExtra("premium_granted", false)
        viewModel.premiumGranted(premiumGranted)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.vm_nav_host_fragment) as NavHostFragment
        // navController must be assigned before initAdsSdk, because setupBottomBar adds a listener
        // to it.
        navController = navHostFragment.navController
        val appBarConfiguration = AppBarConfiguration(navController.graph)
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)
        initAdsSdk()
        setupEdgeToEdge()
    }

    companion object {
        /**
         * The extra key must match the one read in onCreate. An intent built without it makes
         * premiumGranted default to false.
         */
        fun createIntent(context: Context, premiumGranted: Boolean): Intent =
            Intent(context, VideoMakerActivity::class.java)
                .putExtra("premium_granted", premiumGranted)
    }
}
