package util

import android.view.View

/** The debounced click of [ui.ClickUtils] under the names this package's callers use. */
object ClickUtils {
    @JvmStatic
    fun setClickListener(view: View, listener: (View) -> Unit) =
        ui.ClickUtils.setSafeOnClickListener(view, listener)

    @JvmStatic
    fun click(view: View, listener: (View) -> Unit) =
        ui.ClickUtils.setSafeOnClickListener(view, listener)
}
