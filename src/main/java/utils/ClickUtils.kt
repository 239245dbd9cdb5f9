/*
 * Four static aliases that each pass the view and listener straight to
 * ui.ClickUtils.setSafeOnClickListener, so Java and Kotlin callers in this package get the same
 * debounced click under any of these names.
 */
package utils

import android.view.View

/** The debounced click of [ui.ClickUtils] under the names this package's callers use. */
object ClickUtils {
    @JvmStatic
    fun setSafeOnClickListener(view: View, onSafeClick: (View) -> Unit) =
        ui.ClickUtils.setSafeOnClickListener(view, onSafeClick)

    @JvmStatic
    fun setOnSafeClickListener(view: View, onSafeClick: (View) -> Unit) =
        ui.ClickUtils.setSafeOnClickListener(view, onSafeClick)

    @JvmStatic
    fun setOnClick(view: View, onSafeClick: (View) -> Unit) =
        ui.ClickUtils.setSafeOnClickListener(view, onSafeClick)

    @JvmStatic
    fun onClick(view: View, onSafeClick: (View) -> Unit) =
        ui.ClickUtils.setSafeOnClickListener(view, onSafeClick)
}
