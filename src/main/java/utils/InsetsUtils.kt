package utils

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/** [ui.InsetsUtils] under the names this package's callers use; applyInsets pads a toolbar by the top inset. */
object InsetsUtils {
    @JvmStatic
    fun onApplyInsets(view: View, block: (View, WindowInsetsCompat) -> Unit) = ui.InsetsUtils.apply(view, block)

    @JvmStatic
    fun getInsets(windowInsets: WindowInsetsCompat): Insets = ui.InsetsUtils.insetsOf(windowInsets)

    @JvmStatic
    fun applyInsets(view: View, insets: Insets) = ui.InsetsUtils.setPaddingTop(view, insets.top)
}
