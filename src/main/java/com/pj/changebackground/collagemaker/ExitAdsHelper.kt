/*
 * Ad manager for the exit dialog: it offers no interstitial, because createInterstitialManager
 * returns null. It builds one large native ad whose revenue goes to MyApplication.reportRevenue.
 */
package com.pj.changebackground.collagemaker

import android.app.Activity
import app.ads.BaseAdManager
import app.ads.ConsentDialog
import app.ads.SessionTracker
import app.ads.NativeAdSize
import applovin.ApplovinNative

object ExitAdsHelper : BaseAdManager() {

    override fun createInterstitialManager(activity: Activity): ConsentDialog? = null

    override fun createNativeManager(activity: Activity): SessionTracker.NativeManager =
        ApplovinNative(
            "exit_native", "applovin_native_large_id", NativeAdSize.NATIVE_LARGE, R.layout.exit_native_large
        ).onRevenue(::onExitNativeRevenue).load(activity)

    private fun onExitNativeRevenue(revenue: Double) = MyApplication.reportRevenue(revenue)
}
