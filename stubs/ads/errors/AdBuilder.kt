// Stand-in for the project's app-open ad wrapper over the AdMost/AppLovin SDKs, which can't run
// here. The ad loads at once (posted to the main looper) and shows nothing; on show it reports its
// impression's revenue and the caller's action runs (or its intent starts) as if the ad had been
// closed.
package ads.errors

import android.app.Activity
import app.ads.ConsentDialog
import applovin.StandInFullscreenAd

class AdBuilder(private val enabledKey: String, private val adUnitKey: String) {
    private var revenueListener: ((Double) -> Unit)? = null

    fun setRevenueListener(listener: (Double) -> Unit): AdBuilder {
        revenueListener = listener
        return this
    }

    fun load(activity: Activity): ConsentDialog =
        StandInFullscreenAd(enabledKey, "applovin_appopen", revenueListener).also { it.prepare(activity) }
}
