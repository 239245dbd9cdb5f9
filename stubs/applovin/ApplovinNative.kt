// Stand-in for the project's AppLovin MAX native-ad wrapper; the AppLovin ad SDK can't run here.
// No ad is ever filled, so every container it is asked to fill stays hidden; an ad asked to show
// still counts as an impression and reports its revenue (standInRevenue).
package applovin

import android.app.Activity
import android.widget.LinearLayout
import app.ads.NativeAdSize
import app.ads.NativeAdStyle
import app.ads.SessionTracker

class ApplovinNative(
    private val placement: String,
    private val adUnitKey: String,
    private val size: NativeAdSize,
    private val layoutRes: Int,
) {
    private var revenueListener: ((Double) -> Unit)? = null

    fun onRevenue(listener: (Double) -> Unit): ApplovinNative {
        revenueListener = listener
        return this
    }

    fun load(activity: Activity): SessionTracker.NativeManager = object : SessionTracker.NativeManager {
        override fun show(container: LinearLayout, style: NativeAdStyle?) {
            revenueListener?.invoke(standInRevenue())
            SessionTracker.hide(container)
        }

        override fun hide(container: LinearLayout) {
            container.removeAllViews()
            SessionTracker.hide(container)
        }
    }
}
