// Stand-in for the project's rewarded-ad wrapper over the AdMost/AppLovin SDKs, which can't run
// here. The ad loads at once (posted to the main looper), shows nothing and earns nothing: the
// reward block given to show never runs and onReward hears false.
package applovin

import android.app.Activity
import app.ads.ConsentDialog

class AdmostRewardedGate(private val enabledKey: String, private val adUnitKey: String) {
    private var rewardListener: ((Boolean) -> Unit)? = null
    private var revenueListener: ((Double) -> Unit)? = null

    fun onReward(listener: (Boolean) -> Unit): AdmostRewardedGate {
        rewardListener = listener
        return this
    }

    fun onRevenue(listener: (Double) -> Unit): AdmostRewardedGate {
        revenueListener = listener
        return this
    }

    fun load(activity: Activity): ConsentDialog =
        StandInRewardedAd(enabledKey, rewardListener).also { it.prepare(activity) }
}
