/*
 * Hosts the body resizer screens: it inflates the layout, stores the premium flag from the launch
 * intent in the activity-scoped FlagViewModel, and loads a styled native ad into the bottom
 * container. It then shows or hides that container each time the navigation graph changes
 * destination. Window insets are handled after the content is set, as padding on the toolbar and
 * as margins on the root. Callers can load a rewarded ad through the loader that BodyResizerModule
 * holds for the current launch.
 */
package org.greenrobot.bodyresizer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import app.ads.AppUtils
import app.ads.NativeAdStyle
import res.ColorIds
import app.res.DrawableIds
import app.res.IdRes
import app.viewmodel.FlagViewModel
import binding.ActivityBodyResizerBinding
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import ui.margin
import ui.marginOf
import ui.padding
import ui.paddingOf
import ui.setNavigationBarTransparent
import ui.setOnApplyInsets
import ui.setStatusBarTransparent

class BodyResizerActivity : AppCompatActivity() {

    // region Memuat properti
    private lateinit var binding: ActivityBodyResizerBinding
    private val viewModel: FlagViewModel by viewModels()
    // endregion

    // region Fungsi khusus aktivitas
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        binding = ActivityBodyResizerBinding.inflate(
            layoutInflater,
        )
        setContentView(binding.root)

        // The flag is false when the activity was opened through BodyResizerModule.start, because
        // only createIntent puts this extra.
        viewModel.isEnabled = intent.getBooleanExtra(PREMIUM_GRANTED_KEY, false)

        binding.ivBack.setOnClickListener {
            onBackClicked(it)
        }

        // A TextView set to marquee ellipsizing scrolls its text only while it is selected.
        binding.tvToolbarTitle.isSelected = true

        setupBannerAndNavigation()

        setupWindowInsets()
    }

    /**
     * Edge-to-edge is enabled in onCreate, so without these handlers the toolbar and content would
     * draw under the system bars.
     */
    private fun setupWindowInsets() {
        setStatusBarTransparent(isDark = true)
        setNavigationBarTransparent(isDark = true)
        // The toolbar takes the insets as inner padding, so its background still reaches under the
        // status bar.
        binding.toolbarCL.setOnApplyInsets { view, windowInsetsCompat -> view.applyPaddingInsets(windowInsetsCompat) }
        // The root takes the insets as outer margins, so the rest of the content is pushed clear
        // of the bars.
        binding.root.setOnApplyInsets { view, windowInsetsCompat -> view.applyMarginInsets(windowInsetsCompat) }
    }

    /**
     * Returns the insets unchanged after applying them.
     */
    private fun View.applyPaddingInsets(it: WindowInsetsCompat): WindowInsetsCompat {
        padding = it.paddingOf()
        return it
    }

    private fun View.applyMarginInsets(it: WindowInsetsCompat): WindowInsetsCompat {
        margin = it.marginOf()
        return it
    }

    private fun setupBannerAndNavigation() {
        val nativeConfig = NativeAdStyle.Builder(this)
            .buttonBackground(DrawableIds.mn_bd_save_btn)
            .buttonColor(ColorIds.mn_bd_button)
            .applyDefaultStyle()
            .enableBorder()
            .borderColor(ColorIds.mn_bd_banner_border)
            .build()

        // Throws if BodyResizerModule.configure has not run yet.
        BodyResizerModule.requireInstance().moduleNative.loadInto(
            this,
            binding.bottomContainer,
            nativeConfig,
        )

        // Navigation handled via Navigation Component
        val navHost = supportFragmentManager
            .findFragmentById(IdRes.nav_host_fragment_content_main) as NavHostFragment
        val navController = navHost.navController

        // Handle cooldown visibility (banner ads)
        var isAdsAllowed = false
        // The banner visibility alternates between destinations. If the last destination showed
        // it, the next one hides it. If the last one hid it, the next one shows it only when the
        // cooldown is over.
        navController.addOnDestinationChangedListener { _, _, _ ->
            isAdsAllowed = !isAdsAllowed && AppUtils.isCooldownOver()
            binding.bottomContainer.isVisible = isAdsAllowed
        }
    }
    // endregion

    // region Fungsi dan kelas publik
    fun showRewardedAd(rewarded: () -> Unit) {
        // Nothing happens when the last start call passed no rewarded loader.
        BodyResizerModule.requireInstance().rewarded?.load("body_resizer_rewarded", rewarded)
    }
    // endregion

    // region Fungsi pengendali
    private fun onBackClicked(view: View) {
        // The click is logged before the normal back handling runs.
        Firebase.analytics
            .logEvent("body_resizer_back", null)
        // Delegate to system back logic
        onBackPressedDispatcher.onBackPressed()
    }
    // endregion

    companion object IntentFactory {

        // region Konstanta
        private const val PREMIUM_GRANTED_KEY = "premium_granted"
        // endregion

        // region Fungsi khusus aktivitas
        fun createIntent(context: Context, premiumGranted: Boolean): Intent {
            // Only this path carries the premium flag that onCreate reads.
            return Intent(context, BodyResizerActivity::class.java).apply {
                putExtra(PREMIUM_GRANTED_KEY, premiumGranted)
            }
        }
        // endregion
    }
}
