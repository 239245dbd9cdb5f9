/*
 * Bootstraps process-wide services in onCreate. In order, it stores the singleton, initialises
 * remote config and the two ad SDKs, and registers subscriptions, revenue tracking and
 * notifications. It then hands each feature module its interstitial and native gates from
 * AllAdsHelper. Notification services and AppUtils are enabled later, only when the subscription
 * callback reports consent. The companion's reportRevenue uses the stored instance to fan each ad
 * revenue value out to several reporters.
 */
package com.pj.changebackground.collagemaker

import admost.AdmostInitializer
import android.app.Application
import app.ads.AppUtils
import app.ads.FirebaseRevenueLogger
import app.ads.RemoteConfigHelper
import applovin.ApplovinInitializer
import collage.CollageMakerModule
import app.config.RemoteConfigDefaults
import loader.AppLayoutLoader
import app.resources.GalnoRioModule
import org.greenrobot.background_remover2.BackgroundRemoverModule
import org.greenrobot.backgroundblur.AdController
import org.greenrobot.body_editor.BodyEditorModule
import org.greenrobot.bodyresizer.BodyResizerModule
import org.greenrobot.exit.ExitModule
import org.greenrobot.periodicnotification.PeriodicNotificationConfig
import org.greenrobot.photosketch.PhotoSketchModule
import org.greenrobot.staticnotification.StaticNotificationModule
import org.greenrobot.videomaker.VideoMakerModule
import app.subscription.SubscriptionModule
import tracking.RevenueTracker

open class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // This is assigned first because reportRevenue reads mInstance, and any revenue callback
        // firing before it is set would throw.
        mInstance = this
        // Remote config is initialised with its defaults before anything that may read flags,
        // including the gate keys passed below.
        RemoteConfigHelper.init(this, RemoteConfigDefaults.INSTANCE.defaults)
        AdmostInitializer.init(this, "admost_app_id")
        ApplovinInitializer.init(this, "applovin_sdk_key")

        SubscriptionModule.configure(this, R.string.sub_product_id, SubscriptionActivity::class.java)
        // With consented false the callback does nothing, so notifications and AppUtils stay in
        // their initial state.
        SubscriptionModule.registerCallback(this, R.string.sub_callback_key) { consented -> this.initServicesIfConsented(consented) }

        RevenueTracker.registerActivity(this, R.string.adjust_revenue_key, MainActivity::class.java, null)
        PeriodicNotificationConfig.init(
            this,
            R.string.periodic_notification_title,
            R.string.periodic_notification_message,
            R.drawable.ic_notification
        )

        StaticNotificationModule.init(
            this,
            R.string.static_notification_title,
            R.string.static_notification_message,
            R.drawable.ic_notification
        )
        // Each module's gates are keyed by its own flag names. BodyResizerModule receives only a
        // native gate, while the others receive an interstitial gate and a native gate.
        BodyResizerModule.configure(AllAdsHelper.createNativeGate("body_resizer_native_enabled"))
        BackgroundRemoverModule.init(
            this,
            AllAdsHelper.createInterstitialGate("background_remover_module_inters_enabled"),
            AllAdsHelper.createNativeGate("background_remover_module_native_enabled")
        )
        VideoMakerModule.install(
            AllAdsHelper.createInterstitialGate("video_maker_module_inters_enabled"),
            AllAdsHelper.createNativeGate("video_maker_module_native_enabled")
        )
        AdController.init(
            AllAdsHelper.createInterstitialGate("background_blur_module_inters_enabled"),
            AllAdsHelper.createNativeGate("background_blur_module_native_enabled")
        )
        CollageMakerModule.init(
            AllAdsHelper.createInterstitialGate("collage_maker_inters_enabled"),
            AllAdsHelper.createNativeGate("collage_maker_native_enabled")
        )
        GalnoRioModule.configure(
            AllAdsHelper.createInterstitialGate("object_remover_inters_enabled"),
            AllAdsHelper.createNativeGate("object_remover_native_enabled")
        )
        BodyEditorModule.configure(
            AllAdsHelper.createInterstitialGate("body_editor_module_inters_enabled"),
            AllAdsHelper.createNativeGate("body_editor_module_native_enabled"),
            R.string.body_editor_remote_config_defaults
        )
        PhotoSketchModule.init(
            AllAdsHelper.createInterstitialGate("photo_sketch_inters_enabled"),
            AllAdsHelper.createNativeGate("photo_sketch_native_enabled")
        )
        AppLayoutLoader.load()
        // AppLayoutLoader.load runs after all module configuration. ExitModule receives
        // AllAdsHelper as its ad manager.
        ExitModule.setup(AllAdsHelper)
    }

    private fun initServicesIfConsented(consented: Boolean) {
        if (consented) {
            AppUtils.markReady()
            PeriodicNotificationConfig.enable()
            StaticNotificationModule.enable(this)
        }
    }

    companion object {
        /**
         * Reading this before Application.onCreate throws UninitializedPropertyAccessException.
         */
        lateinit var mInstance: MyApplication
        /**
         * These Int-to-string-resource pairs are passed unchanged to RevenueTracker.trackRevenue
         * on every report.
         */
        private val adTiers = listOf(5 to R.string.adjust_ad_5_token, 100 to R.string.adjust_ad_100_token)

        /**
         * Each revenue value is sent, in sequence, to three RevenueTracker calls with different
         * token resources and then to FirebaseRevenueLogger.
         */
        fun reportRevenue(revenue: Double) {
            RevenueTracker.trackRevenue(mInstance, revenue, adTiers)
            RevenueTracker.trackPurchase(mInstance, revenue, R.string.adjust_purchase_token)
            RevenueTracker.trackAdjust(mInstance, revenue, R.string.adjust_ad_token)
            FirebaseRevenueLogger.logAdRevenue(revenue)
        }
    }
}
