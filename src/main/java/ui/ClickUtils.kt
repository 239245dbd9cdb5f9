package ui

import android.os.SystemClock
import android.view.View
import app.resources4.ResourceIds

/**
 * Debounced clicks: a click that comes within [MIN_CLICK_INTERVAL_MS] of the last accepted click
 * on the same view is dropped. The time of the last accepted click is kept as a view tag.
 */
object ClickUtils {
    private const val MIN_CLICK_INTERVAL_MS = 600L

    @JvmStatic
    fun setSafeOnClickListener(view: View, onSafeClick: (View) -> Unit) {
        view.setOnClickListener { v ->
            val now = SystemClock.elapsedRealtime()
            val last = v.getTag(ResourceIds.qw_cmn_last_click_timestamp) as? Long
            if (last != null && now - last < MIN_CLICK_INTERVAL_MS) return@setOnClickListener
            v.setTag(ResourceIds.qw_cmn_last_click_timestamp, now)
            onSafeClick(v)
        }
    }
}

/** Extension form of [ClickUtils.setSafeOnClickListener]. */
fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) =
    ClickUtils.setSafeOnClickListener(this, onSafeClick)
