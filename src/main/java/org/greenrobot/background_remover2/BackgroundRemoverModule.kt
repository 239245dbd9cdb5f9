/*
 * Keeps one instance in a companion field. init must run before any other call, because
 * requireInstance throws otherwise. The two launch methods store the rewarded loader and layout
 * resource on that instance and then start BackgroundRemoverActivity, which reads them back
 * through requireInstance. Calling init again replaces the instance and loses those stored values.
 */
package org.greenrobot.background_remover2

import android.app.Application
import android.content.Context
import android.content.Intent
import app.ads.AdLoader
import app.ads.NativeAdLoader
import app.ads.RemoteConfigDialogHandler

/**
 * Process-wide holder of the background remover's ad handlers, plus the per-launch values the
 * activity reads back after it is started.
 */
class BackgroundRemoverModule private constructor(
    val application: Application,
    val interstitialModule: RemoteConfigDialogHandler,
    val nativeModule: NativeAdLoader
) {
    /**
     * Written only by setInstance; setRewardedProvider leaves whatever an earlier launch stored.
     */
    var subscriptionIntent: Intent? = null
        private set
    var rewardedProvider: AdLoader? = null
        private set
    var layoutRes: Int? = null
        private set

    companion object {
        private var instance: BackgroundRemoverModule? = null

        fun init(
            application: Application,
            moduleInters: RemoteConfigDialogHandler,
            moduleNative: NativeAdLoader
        ) {
            instance = BackgroundRemoverModule(application, moduleInters, moduleNative)
        }

        fun requireInstance(): BackgroundRemoverModule =
            instance ?: throw IllegalStateException("BackgroundRemoverModule is not configured")

        /**
         * Starts the activity with no premium extra, so the activity reads false and turns premium
         * off for this run.
         */
        fun setRewardedProvider(context: Context, layoutRes: Int?, rewardedProvider: AdLoader?) {
            requireInstance().rewardedProvider = rewardedProvider
            requireInstance().layoutRes = layoutRes
            context.startActivity(Intent(context, BackgroundRemoverActivity::class.java))
        }

        fun setInstance(
            context: Context,
            subscriptionIntent: Intent,
            layoutRes: Int?,
            rewardedProvider: AdLoader?,
            premiumGranted: Boolean
        ) {
            requireInstance().subscriptionIntent = subscriptionIntent
            requireInstance().rewardedProvider = rewardedProvider
            requireInstance().layoutRes = layoutRes
            context.startActivity(BackgroundRemoverActivity.createIntent(context, premiumGranted))
        }
    }
}
