/*
 * Wraps AndroidX insets calls: apply installs a listener that runs the block and passes the insets
 * on, then requests a new insets pass so the block runs without waiting for the next change. The
 * other helpers read the system bars' edges or write one side of a view's padding or margin,
 * keeping the other sides as they are.
 */
package ui

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Window-insets helpers for edge-to-edge screens. Listeners pass the insets on unconsumed, so
 * child views with listeners of their own get them too.
 */
object InsetsUtils {

    @JvmStatic
    fun apply(view: View, block: (View, WindowInsetsCompat) -> Unit) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            block(v, insets)
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }

    /**
     * Same as apply, under another name.
     */
    @JvmStatic
    fun doOnApplyInsets(view: View, block: (View, WindowInsetsCompat) -> Unit) = apply(view, block)

    /** The system bars' insets. */
    @JvmStatic
    fun insetsOf(windowInsets: WindowInsetsCompat): Insets =
        windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

    @JvmStatic
    fun topInset(windowInsets: WindowInsetsCompat): Int = insetsOf(windowInsets).top

    @JvmStatic
    fun bottomInset(windowInsets: WindowInsetsCompat): Int = insetsOf(windowInsets).bottom

    @JvmStatic
    fun setPadding(view: View, insets: Insets) {
        // Replaces all four paddings, so any padding set by the layout is lost.
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    }

    @JvmStatic
    fun setPaddingHorizontal(view: View, padding: Int) {
        view.setPadding(padding, view.paddingTop, padding, view.paddingBottom)
    }

    @JvmStatic
    fun setPaddingTop(view: View, padding: Int) {
        view.setPadding(view.paddingLeft, padding, view.paddingRight, view.paddingBottom)
    }

    @JvmStatic
    fun setPaddingBottom(view: View, padding: Int) {
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, padding)
    }

    @JvmStatic
    fun setMarginTop(view: View, margin: Int) {
        // Views whose layout params carry no margins are left unchanged.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = margin
        // Setting the params back makes the view lay itself out again with the new margin.
        view.layoutParams = params
    }

    @JvmStatic
    fun setMarginBottom(view: View, margin: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.bottomMargin = margin
        view.layoutParams = params
    }
}
