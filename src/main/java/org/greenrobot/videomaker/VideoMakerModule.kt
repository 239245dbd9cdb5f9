/*
 * Holds the ad handlers and launch settings for the video maker in one process-wide instance.
 * install must run first; otherwise requireInstance, and both launch functions, throw
 * IllegalStateException. Each launch function stores its settings on that instance and then starts
 * VideoMakerActivity, which reads them from there. The stored values persist until a later launch
 * overwrites them or install replaces the instance.
 */
package org.greenrobot.videomaker

import app.ads.AdLoader
import app.ads.NativeAdLoader
import app.ads.RemoteConfigDialogHandler
import android.content.Context
import android.content.Intent

class VideoMakerModule private constructor(
    val interstitialModule: RemoteConfigDialogHandler,
    val nativeModule: NativeAdLoader
) {
    var subscriptionIntent: Intent? = null
        private set
    var rewardedProvider: AdLoader? = null
        private set
    var requestCode: Int? = null
        private set

    companion object {
        private lateinit var instance: VideoMakerModule

        fun install(
            moduleInters: RemoteConfigDialogHandler,
            moduleNative: NativeAdLoader
        ) {
            // Calling install again replaces the instance and drops every stored launch setting.
            instance = VideoMakerModule(moduleInters, moduleNative)
        }

        fun requireInstance(): VideoMakerModule {
            if (!::instance.isInitialized) throw IllegalStateException("VideoMakerModule is not configured")
            return instance
        }

        fun launch(context: Context, requestCode: Int?, rewardedProvider: AdLoader?) {
            requireInstance().rewardedProvider = rewardedProvider
            requireInstance().requestCode = requestCode
            // No premium extra is added here, so the activity reads false. subscriptionIntent
            // keeps any value left by an earlier launchWithSubscription.
            context.startActivity(Intent(context, VideoMakerActivity::class.java))
        }

        fun launchWithSubscription(
            context: Context,
            subscriptionIntent: Intent,
            requestCode: Int?,
            rewardedProvider: AdLoader?,
            premiumGranted: Boolean
        ) {
            requireInstance().subscriptionIntent = subscriptionIntent
            requireInstance().rewardedProvider = rewardedProvider
            requireInstance().requestCode = requestCode
            context.startActivity(
                VideoMakerActivity.createIntent(
                    context,
                    premiumGranted
                )
            )
        }
    }
}
