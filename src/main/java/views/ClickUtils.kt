package views

import android.view.View

/** The debounced click of [ui.ClickUtils] under the name the collage maker's list and share screens use. */
object ClickUtils {
    @JvmStatic
    fun setOnSingleClickListener(view: View, onClick: () -> Unit) =
        ui.ClickUtils.setSafeOnClickListener(view) { onClick() }
}
