package extensions

import android.view.View

/** The debounced click of [ui.ClickUtils] under the names this package's callers use. */
object ClickUtils {
    @JvmStatic
    fun setOnClick(view: View, onSafeClick: (View) -> Unit) =
        ui.ClickUtils.setSafeOnClickListener(view, onSafeClick)

    @JvmStatic
    fun setOnSingleClickListener(view: View, onSafeClick: (View) -> Unit) =
        ui.ClickUtils.setSafeOnClickListener(view, onSafeClick)
}
