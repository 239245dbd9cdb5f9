/*
 * Java-callable statics that forward straight to ui.InsetsUtils; each pair of functions is two
 * names for one call.
 */
package extensions

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/** [ui.InsetsUtils] under the names this package's callers use; the apply functions pad a toolbar by the top inset. */
object InsetsUtils {
    @JvmStatic
    fun setOnApplyInsets(view: View, block: (View, WindowInsetsCompat) -> Unit) = ui.InsetsUtils.apply(view, block)

    @JvmStatic
    fun doOnApplyWindowInsets(view: View, block: (View, WindowInsetsCompat) -> Unit) = ui.InsetsUtils.apply(view, block)

    @JvmStatic
    fun systemInsets(windowInsets: WindowInsetsCompat): Insets = ui.InsetsUtils.insetsOf(windowInsets)

    @JvmStatic
    fun getSystemBarsInsets(windowInsets: WindowInsetsCompat): Insets = ui.InsetsUtils.insetsOf(windowInsets)

    /**
     * Only insets.top is passed on; the left, right and bottom insets are not used.
     */
    @JvmStatic
    fun applyInsets(view: View, insets: Insets) = ui.InsetsUtils.setPaddingTop(view, insets.top)

    @JvmStatic
    fun applyInsetsPadding(view: View, insets: Insets) = ui.InsetsUtils.setPaddingTop(view, insets.top)
}
