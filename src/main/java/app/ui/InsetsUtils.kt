package app.ui

import android.view.View
import androidx.core.view.WindowInsetsCompat

/** The insets helpers of [ui.InsetsUtils] under the names this package's callers use. */
object InsetsUtils {
    /** The view's bottom padding as laid out, before any insets are added. */
    @JvmStatic
    fun getInitialPadding(view: View): Int = view.paddingBottom

    @JvmStatic
    fun setOnApplyInsets(view: View, block: (View, WindowInsetsCompat) -> Unit) =
        ui.InsetsUtils.apply(view, block)

    @JvmStatic
    fun getBottomInset(windowInsets: WindowInsetsCompat): Int = ui.InsetsUtils.bottomInset(windowInsets)

    @JvmStatic
    fun setBottomPadding(view: View, padding: Int) = ui.InsetsUtils.setPaddingBottom(view, padding)
}
