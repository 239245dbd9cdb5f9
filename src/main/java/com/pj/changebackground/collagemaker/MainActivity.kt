/*
 * Hosts the navigation graph and a left drawer menu, and routes users into the feature modules.
 * Most drawer items follow the same chain: log an analytics event, create the rewarded ad once,
 * close the drawer, show the main interstitial, and then open the feature from the interstitial's
 * callback. Each feature opener picks one of two module entry points from
 * PremiumStatusHelper.isPremium. One call receives a paywall intent and
 * SubscriptionModule.isConfigured(). The other receives only the native-ad layout and the optional
 * rewarded listener. The back button closes the drawer first, then pops navigation, and shows the
 * exit dialog only when nothing is left to pop.
 */
package com.pj.changebackground.collagemaker

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ads.AdLoader
import app.ads.ConsentDialog
import app.ads.RemoteConfigHelper
import app.ads.ShareUtils
import applovin.AdmostRewardedGate
import collage.CollageMakerModule
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.pj.changebackground.collagemaker.fragment.ExitDialogFragment
import consent.ConsentHelper
import databinding.ActivityMainBinding
import app.resources2.EditorType
import app.resources.GalnoRioModule
import org.greenrobot.backgroundblur.AdController
import org.greenrobot.background_remover2.BackgroundRemoverModule
import org.greenrobot.body_editor.BodyEditorModule
import org.greenrobot.bodyresizer.BodyResizerModule
import org.greenrobot.exit.ExitModule
import org.greenrobot.photosketch.PhotoSketchModule
import org.greenrobot.rate.RateDialogLauncher
import org.greenrobot.videomaker.VideoMakerModule
import app.paywall.PaywallLauncher
import app.subscription.PremiumStatusHelper
import app.subscription.SubscriptionModule
import tracking.RevenueTracker
import ui.ClickUtils
import ui.InsetsUtils
import ui.SystemBarsUtils

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    /**
     * Stays null until initRewardedAd runs, which happens on the first drawer feature click or
     * logEventAndShowInterstitial call. Until then, rewardedCallback reports isLoaded as false and
     * its load does nothing.
     */
    private var rewardedAd: ConsentDialog? = null

    // Lets the feature modules show the rewarded ad created in initRewardedAd()
    private val rewardedCallback = object : AdLoader {
        override fun load(tag: String, rewarded: () -> Unit) {
            // The safe call makes this a no-op while rewardedAd is null. rewarded() runs only if
            // show invokes its trailing callback, so the module's reward depends entirely on that
            // callback.
            rewardedAd?.show(tag, this@MainActivity, "admost_rewarded_enabled") { rewarded() }
        }

        override val isLoaded: Boolean
            get() {
                // The field is copied to a local so that the null check and the isLoaded read use
                // the same instance.
                val provider = rewardedAd
                return provider != null && provider.isLoaded
            }
    }

    /**
     * The interstitial manager's return value is discarded, and the call is made here for its
     * effect alone. The exit-dialog native ad is requested only when getBoolean2 returns true for
     * "exit_dialog_enabled". Otherwise ExitAdsHelper is never asked to load.
     */
    private fun setupNativeAds() {
        AllAdsHelper.getInterstitialManager(this)
        AllAdsHelper.loadNative(this, "native_all_enabled")
        if (RemoteConfigHelper.getBoolean2(this, "exit_dialog_enabled")) {
            ExitAdsHelper.loadNative(this, "exit_dialog_native_enabled")
        }
    }

    private fun setupBackPressHandler() {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The checks run in a fixed order. An open drawer consumes the press first. Next,
                // navigateUp pops the back stack, and it returns false only at the start
                // destination. Only then does the exit dialog appear.
                if (binding.drawerLayout.isOpen) {
                    binding.drawerLayout.close()
                } else if (!navController.navigateUp()) {
                    this@MainActivity.showExitDialog()
                }
            }
        })
    }

    private fun setupLeftMenu() {
        ClickUtils.setSafeOnClickListener(binding.leftMenu.leftMenuChangeBG) { onBackgroundChangerClick(it) }
        ClickUtils.setSafeOnClickListener(binding.leftMenu.leftMenuTattooEditor) { onTattooEditorClick(it) }
        ClickUtils.setSafeOnClickListener(binding.leftMenu.leftMenuGalnoRio) { onGalnoRioClick(it) }
        ClickUtils.setSafeOnClickListener(binding.leftMenu.leftMenuCollageMaker) { onCollageMakerClick(it) }
        ClickUtils.setSafeOnClickListener(binding.leftMenu.leftMenuBodyResizer) { onBodyResizerClick(it) }
        ClickUtils.setSafeOnClickListener(binding.leftMenu.leftMenuVideoMaker) { onVideoMakerClick(it) }
        ClickUtils.setSafeOnClickListener(binding.leftMenu.leftMenuBGBlur) { onBlurClick(it) }
        ClickUtils.setSafeOnClickListener(binding.leftMenu.leftMenuPhotoSketch) { onPhotoSketchClick(it) }
        ClickUtils.setSafeOnClickListener(binding.leftMenu.leftMenuRate) { onRateClick(it) }
        ClickUtils.setSafeOnClickListener(binding.leftMenu.leftMenuShare) { onShareClick(it) }
        ClickUtils.setSafeOnClickListener(binding.leftMenu.leftMenuSettings) { onSettingsClick(it) }
    }

    /**
     * The feature items pass an analytics event name and a launcher carrying a "left_" tag. That
     * tag reaches the paywall intent only on the premium branch of the show method. The view
     * argument is not read.
     */
    private fun onBodyResizerClick(view: View) = logAndShowAd("Body_Resizer_LeftMenu") {
        showBodyResizer("left_body_resizer")
    }

    private fun onVideoMakerClick(view: View) = logAndShowAd("Video_Maker_LeftMenu") {
        showVideoMaker("left_video_maker")
    }

    private fun onBlurClick(view: View) = logAndShowAd("Blur_Background_LeftMenu") {
        showBackgroundBlur("left_background_blur")
    }

    private fun onPhotoSketchClick(view: View) = logAndShowAd("Photo_Sketch_LeftMenu") {
        showPhotoSketch("left_photo_sketch")
    }

    /**
     * Rate, share and settings skip the interstitial chain and only close the drawer before
     * acting.
     */
    private fun onRateClick(v: View) {
        binding.drawerLayout.close()
        // The rate dialog's result callback ignores all three arguments.
        RateDialogLauncher.showDialog(this) { _, _, _ -> }.showRateDialog(true)
    }

    private fun onShareClick(v: View) {
        binding.drawerLayout.close()
        ShareUtils.shareApp(this)
    }

    private fun onBackgroundChangerClick(view: View) = logAndShowAd("Background_Changer_LeftMenu") {
        showBackgroundChanger("left_background_changer")
    }

    private fun onSettingsClick(v: View) {
        binding.drawerLayout.close()
        navController.navigate(R.id.action_global_fragmentSettings)
    }

    private fun onTattooEditorClick(v: View) = logAndShowAd("Tattoo_Editor_LeftMenu") {
        showTattooEditor("left_tattoo_editor")
    }

    private fun onGalnoRioClick(view: View) = logAndShowAd("Object_Remover_LeftMenu") {
        showGalnoRio("left_object_remover")
    }

    private fun onCollageMakerClick(view: View) = logAndShowAd("Collage_Maker_LeftMenu") {
        showCollageMaker("left_collage_maker")
    }

    private fun showExitDialog() {
        ExitModule.showExitDialog(this, ExitDialogFragment::class.java)
    }

    /**
     * The action runs from the showInterstitial callback. The feature therefore opens only when
     * AllAdsHelper invokes that callback, whether or not an ad was shown.
     */
    private fun showMainInterstitial(action: () -> Unit) {
        AllAdsHelper.showInterstitial(
            "main_inters",
            this,
            "admost_main_inters_enabled"
        ) {
            action()
        }
    }

    private fun showRateThenAction(action: () -> Unit) {
        // The action is the dialog launcher's callback, so the interstitial and feature wait for
        // it. The numeric arguments are passed through unchanged.
        RateDialogLauncher.showDialog(this) { _, _, _ -> action() }.maybeShowRateDialog("rate_home_menu", 6, 4)
    }

    private fun setupWindowInsets() {
        SystemBarsUtils.setLightStatusBars(this, false)
        SystemBarsUtils.setLightNavigationBars(this, false)
        // Because enableEdgeToEdge lets content draw behind the system bars, the content root is
        // padded by the current window insets to keep it clear of them.
        InsetsUtils.apply(binding.content.root) { view, windowInsets ->
            InsetsUtils.setPadding(view, InsetsUtils.insetsOf(windowInsets))
        }
    }

    /**
     * Every feature module receives either the shared rewardedCallback or null. When getBoolean2
     * is false for "admost_rewarded_enabled", modules get no rewarded provider at all.
     */
    private fun getRewardedListener(): AdLoader? {
        return if (RemoteConfigHelper.getBoolean2(this, "admost_rewarded_enabled")) {
            rewardedCallback
        } else {
            null
        }
    }

    private fun createSubscriptionIntent(trigger: String): Intent {
        // The trigger string, such as "left_photo_sketch", is handed to the paywall so it can
        // identify which entry point opened it.
        return PaywallLauncher.createPaywallIntent(this, SubscriptionActivity::class.java, trigger)
    }

    /**
     * The six openers below share this shape and differ only in the module and method names. The
     * tag is used only when isPremium is true, where it builds the subscription intent.
     */
    fun showGalnoRio(tag: String) {
        if (PremiumStatusHelper.isPremium(this)) {
            GalnoRioModule.openWithSubscription(
                this,
                createSubscriptionIntent(tag),
                R.layout.module_native_ad,
                getRewardedListener(),
                SubscriptionModule.isConfigured()
            )
        } else {
            GalnoRioModule.open(this, R.layout.module_native_ad, getRewardedListener())
        }
    }

    fun showBackgroundChanger(tag: String) {
        if (PremiumStatusHelper.isPremium(this)) {
            // Premium users get this call, which also takes the subscription intent and the
            // configured flag. Other users get setRewardedProvider with only the layout and the
            // listener.
            BackgroundRemoverModule.setInstance(
                this,
                createSubscriptionIntent(tag),
                R.layout.module_native_ad,
                getRewardedListener(),
                SubscriptionModule.isConfigured()
            )
        } else {
            BackgroundRemoverModule.setRewardedProvider(
                this,
                R.layout.module_native_ad,
                getRewardedListener()
            )
        }
    }

    fun showTattooEditor(tag: String) {
        if (PremiumStatusHelper.isPremium(this)) {
            // The false flag and EditorType.TYPE_NORMAL are passed identically on both branches.
            BodyEditorModule.startEditorWithSubscription(
                this,
                false,
                EditorType.TYPE_NORMAL,
                createSubscriptionIntent(tag),
                R.layout.module_native_ad,
                getRewardedListener(),
                SubscriptionModule.isConfigured()
            )
        } else {
            BodyEditorModule.startEditor(
                this,
                false,
                EditorType.TYPE_NORMAL,
                R.layout.module_native_ad,
                getRewardedListener()
            )
        }
    }

    fun showPhotoSketch(tag: String) {
        if (PremiumStatusHelper.isPremium(this)) {
            PhotoSketchModule.startSketch(
                this,
                createSubscriptionIntent(tag),
                R.layout.module_native_ad,
                getRewardedListener(),
                SubscriptionModule.isConfigured()
            )
        } else {
            PhotoSketchModule.showSketch(
                this,
                R.layout.module_native_ad,
                getRewardedListener()
            )
        }
    }

    fun showCollageMaker(tag: String) {
        if (PremiumStatusHelper.isPremium(this)) {
            CollageMakerModule.setSubscriptionIntent(
                this,
                createSubscriptionIntent(tag),
                R.layout.module_native_ad,
                getRewardedListener(),
                SubscriptionModule.isConfigured()
            )
        } else {
            CollageMakerModule.start(
                this,
                R.layout.module_native_ad,
                getRewardedListener()
            )
        }
    }

    fun showBodyResizer(tag: String) {
        if (PremiumStatusHelper.isPremium(this)) {
            BodyResizerModule.startWithSubscription(
                this,
                createSubscriptionIntent(tag),
                R.layout.module_native_ad,
                getRewardedListener(),
                SubscriptionModule.isConfigured()
            )
        } else {
            BodyResizerModule.start(this, R.layout.module_native_ad, getRewardedListener())
        }
    }

    fun showVideoMaker(tag: String) {
        if (PremiumStatusHelper.isPremium(this)) {
            VideoMakerModule.launchWithSubscription(
                this,
                createSubscriptionIntent(tag),
                R.layout.module_native_ad,
                getRewardedListener(),
                SubscriptionModule.isConfigured()
            )
        } else {
            VideoMakerModule.launch(this, R.layout.module_native_ad, getRewardedListener())
        }
    }

    fun showBackgroundBlur(tag: String) {
        if (PremiumStatusHelper.isPremium(this)) {
            AdController.setInstance(
                this,
                createSubscriptionIntent(tag),
                R.layout.module_native_ad,
                getRewardedListener(),
                SubscriptionModule.isConfigured()
            )
        } else {
            AdController.setRewardedProvider(this, R.layout.module_native_ad, getRewardedListener())
        }
    }

    /**
     * The analytics event is logged before any ad work. initRewardedAd runs before the
     * interstitial, so the rewarded ad can begin loading by the time the feature opens. The drawer
     * closes before the interstitial covers the screen.
     */
    private fun logAndShowAd(event: String, action: () -> Unit) {
        Firebase.analytics.logEvent(event, null)
        initRewardedAd()
        binding.drawerLayout.close()
        showMainInterstitial(action)
    }

    private fun initRewardedAd() {
        // This guard means the rewarded ad is created at most once per activity instance. Later
        // calls reuse the same object, even after it has been shown.
        if (rewardedAd != null) return
        rewardedAd = AdmostRewardedGate("admost_rewarded_enabled", "applovin_rewarded_id")
            .onReward { collected -> Log.d("RewardedTest", "Reward collect status: $collected") }
            .onRevenue { revenue -> MyApplication.reportRevenue(revenue) }
            .load(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // enableEdgeToEdge is called before super.onCreate so that the window is configured before
        // any content view is set.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        ConsentHelper.setup(this)
        // When savedInstanceState is null, this is a fresh launch. The home event and revenue
        // tracking are therefore not repeated after recreation, such as rotation.
        if (savedInstanceState == null) {
            FirebaseAnalytics.getInstance(this).logEvent("Home_seen", null)
            RevenueTracker.trackEvent(this, R.string.remote_config_defaults)
        }
        setupLeftMenu()
        setupBackPressHandler()
        setupNativeAds()
        setupWindowInsets()
    }

    fun openDrawer() {
        binding.drawerLayout.open()
    }

    /**
     * This is a public variant of logAndShowAd that leaves the drawer alone and puts the rate
     * dialog before the interstitial. The order is event, rewarded setup, rate-dialog callback,
     * interstitial callback, then action.
     */
    fun logEventAndShowInterstitial(eventStr: String, action: () -> Unit) {
        Firebase.analytics.logEvent(eventStr, null)
        initRewardedAd()
        showRateThenAction { showMainInterstitial(action) }
    }
}
