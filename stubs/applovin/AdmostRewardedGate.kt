// Stand-in for the project's rewarded-ad wrapper over the AdMost/AppLovin SDKs, which can't run
// here. The ad loads at once (posted to the main looper) and shows nothing; a shown ad counts as
// watched: its revenue is reported, onReward hears true and the reward block given to show runs.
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
        StandInRewardedAd(enabledKey, revenueListener, rewardListener).also { it.prepare(activity) }
}
