/*
 * Holds one process-wide instance that init creates from the interstitial and native handlers;
 * reading instance before init throws. The two launch methods store the rewarded loader, the
 * dialog layout and, in setInstance, the pro intent, then start BackgroundBlurActivity, which
 * reads them back.
 */
package org.greenrobot.backgroundblur

import android.content.Context
import android.content.Intent
import app.ads.AdLoader
import app.ads.NativeAdLoader
import app.ads.RemoteConfigDialogHandler

/**
 * Process-wide holder of the background blur's ad handlers, plus the per-launch values the blur
 * screens read back after the activity is started.
 */
class AdController private constructor(
    val interstitialModule: RemoteConfigDialogHandler,
    val nativeModule: NativeAdLoader
) {
    var rewardedLoader: AdLoader? = null
        private set
    private var proIntent: Intent? = null
    private var layoutRes: Int? = null

    fun rewardedAd(): AdLoader? = rewardedLoader

    /**
     * Returns the same intent as getProIntent.
     */
    fun interstitialRewardedAd(): Intent? = proIntent

    /**
     * The layout of the rewarded-ad dialog.
     */
    fun rewardAmount(): Int? = layoutRes

    fun getProIntent(): Intent? = proIntent

    companion object {
        /**
         * Calling init again replaces it and drops any values stored by the launch methods.
         */
        private var controller: AdController? = null

        val instance: AdController
            get() = controller ?: throw IllegalStateException("AdController is not configured")

        fun init(moduleInters: RemoteConfigDialogHandler, moduleNative: NativeAdLoader) {
            controller = AdController(moduleInters, moduleNative)
        }

        /**
         * Leaves any earlier pro intent in place, and its intent carries no premium extra, so the
         * activity reads premium as false.
         */
        fun setRewardedProvider(context: Context, layoutRes: Int?, rewardedLoader: AdLoader?) {
            instance.rewardedLoader = rewardedLoader
            instance.layoutRes = layoutRes
            context.startActivity(Intent(context, BackgroundBlurActivity::class.java))
        }

        fun setInstance(
            context: Context,
            proIntent: Intent,
            layoutRes: Int?,
            rewardedLoader: AdLoader?,
            premiumGranted: Boolean
        ) {
            instance.proIntent = proIntent
            instance.rewardedLoader = rewardedLoader
            instance.layoutRes = layoutRes
            context.startActivity(BackgroundBlurActivity.createIntent(context, premiumGranted))
        }
    }
}
