// Stand-in for the project's AppLovin MAX interstitial wrapper; the AppLovin ad SDK can't run
// here. The ad loads at once (posted to the main looper) and shows nothing; a shown ad reports its
// impression's revenue to the revenue listener.
package applovin

import android.app.Activity
import app.ads.ConsentDialog

class ApplovinInterstitial(private val enabledKey: String, private val adUnitKey: String) {
    private var revenueListener: ((Double) -> Unit)? = null

    fun onRevenue(listener: (Double) -> Unit): ApplovinInterstitial {
        revenueListener = listener
        return this
    }

    fun load(activity: Activity): ConsentDialog =
        StandInFullscreenAd(enabledKey, "applovin_inters", revenueListener).also { it.prepare(activity) }
}
