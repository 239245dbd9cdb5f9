package app.ads

import android.view.View
import android.widget.LinearLayout

/**
 * Native ad placement in a container view.
 */
object SessionTracker {
    /**
     * Shows a native ad in, or removes it from, a container.
     */
    interface NativeManager {
        fun show(container: LinearLayout, style: NativeAdStyle?)
        fun hide(container: LinearLayout)
    }

    /**
     * Hides a container that gets no native ad.
     */
    @JvmStatic
    fun hide(container: LinearLayout) {
        container.visibility = View.GONE
    }
}
