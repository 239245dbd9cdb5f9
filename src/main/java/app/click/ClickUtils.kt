package app.click

import android.view.View

/** The debounced click of [ui.ClickUtils] under the name this package's callers use. */
object ClickUtils {
    @JvmStatic
    fun setClickListener(view: View, listener: (View) -> Unit) =
        ui.ClickUtils.setSafeOnClickListener(view, listener)
}
