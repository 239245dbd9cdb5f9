/*
 * Supplies the app-wide ad managers for BaseAdManager: an interstitial and a native-banner ad.
 * Each is built from a pair of string keys, given a revenue callback and loaded against the
 * calling activity. Both callbacks forward every revenue value to MyApplication.reportRevenue.
 */
package com.pj.changebackground.collagemaker

import android.app.Activity
import app.ads.BaseAdManager
import app.ads.ConsentDialog
import app.ads.SessionTracker
import app.ads.NativeAdSize
import applovin.ApplovinInterstitial
import applovin.ApplovinNative

object AllAdsHelper : BaseAdManager() {

    override fun createInterstitialManager(activity: Activity): ConsentDialog =
        ApplovinInterstitial("all_inters_enabled", "applovin_inters_id")
            .onRevenue(::onInterRevenue)
            .load(activity)

    override fun createNativeManager(activity: Activity): SessionTracker.NativeManager =
        ApplovinNative(
            "main_native", "applovin_native_id", NativeAdSize.NATIVE_BANNER, R.layout.native_default
        ).onRevenue(::onNativeRevenue).load(activity)

    /**
     * The two handlers are identical today; they are kept apart so that each ad type's revenue
     * path can be changed on its own.
     */
    private fun onInterRevenue(revenue: Double) = MyApplication.reportRevenue(revenue)
    private fun onNativeRevenue(revenue: Double) = MyApplication.reportRevenue(revenue)
}
