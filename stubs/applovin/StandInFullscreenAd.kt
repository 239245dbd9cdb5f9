// Stand-in for a full-screen ad of the AppLovin MAX and AdMost SDKs, which no registry here
// serves: it "loads" at once (the result is posted to the main looper, never delivered
// synchronously), shows nothing and earns nothing. A shown interstitial or app-open ad counts as
// closed at once, so the caller's action runs; a rewarded ad grants no reward, so its action never
// runs.
package applovin

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.ads.InterstitialLoader

internal open class StandInFullscreenAd(
    enabledKey: String,
    private val typeName: String,
) : InterstitialLoader(enabledKey) {
    protected val handler = Handler(Looper.getMainLooper())
    private var loading = false

    override fun isReady(activity: Activity): Boolean = isLoaded

    override fun show(text: String, activity: Activity) {
        handler.post { onAdClosed() }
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
 * The rewarded variant: nothing is shown, onReward hears that no reward was collected and the
 * action (the reward) never runs.
 */
internal class StandInRewardedAd(
    enabledKey: String,
    private val onReward: ((Boolean) -> Unit)?,
) : StandInFullscreenAd(enabledKey, "applovin_rewarded") {
    override fun show(tag: String, activity: Activity, showRCKey: String, action: Runnable?) {
        handler.post { onReward?.invoke(false) }
    }
}
