// Stand-in for a full-screen ad of the AppLovin MAX and AdMost SDKs, which no registry here
// serves: it "loads" at once (the result is posted to the main looper, never delivered
// synchronously) and shows nothing. A shown ad counts as watched to the end: it reports its
// impression's revenue (the JVM property ads.revenue, see standInRevenue) to the app's revenue
// listener, a rewarded ad earns its reward, then the ad counts as closed and the caller's action
// runs.
package applovin

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.ads.InterstitialLoader

internal open class StandInFullscreenAd(
    enabledKey: String,
    private val typeName: String,
    private val revenueListener: ((Double) -> Unit)?,
) : InterstitialLoader(enabledKey) {
    protected val handler = Handler(Looper.getMainLooper())
    private var loading = false

    override fun isReady(activity: Activity): Boolean = isLoaded

    override fun show(text: String, activity: Activity) {
        handler.post {
            revenueListener?.invoke(standInRevenue())
            onAdClosed()
        }
    }

    override fun load(activity: Activity) {
        if (loading) return
        loading = true
        handler.post {
            loading = false
            onLoaded()
        }
    }

    public override fun prepare(activity: Activity) {
        if (!isLoaded) load(activity)
    }

    override fun destroy() {
        handler.removeCallbacksAndMessages(null)
    }

    override fun getTypeName(): String = typeName
}

/**
 * The rewarded variant: once shown, onReward hears that the reward was collected before the ad
 * counts as closed and the action (the reward) runs; then the next ad is loaded.
 */
internal class StandInRewardedAd(
    enabledKey: String,
    revenueListener: ((Double) -> Unit)?,
    private val onReward: ((Boolean) -> Unit)?,
) : StandInFullscreenAd(enabledKey, "applovin_rewarded", revenueListener) {
    override fun show(text: String, activity: Activity) {
        onReward?.let { listener -> handler.post { listener(true) } }
        super.show(text, activity)
        handler.post { prepare(activity) }
    }
}

/** The revenue of one stand-in ad impression: the JVM property ads.revenue, else 0.001. */
internal fun standInRevenue(): Double = System.getProperty("ads.revenue", "0.001").toDouble()
