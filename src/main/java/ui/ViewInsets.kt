package ui

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Insets of the status and navigation bars together.
 */
val WindowInsetsCompat.systemBarInsets: Insets
    get() = getInsets(WindowInsetsCompat.Type.systemBars())

/**
 * Insets of the on-screen keyboard.
 */
val WindowInsetsCompat.imeInsets: Insets
    get() = getInsets(WindowInsetsCompat.Type.ime())

/**
 * The status bar insets, to pad a top bar with.
 */
fun WindowInsetsCompat.paddingOf(): Insets = getInsets(WindowInsetsCompat.Type.statusBars())

/**
 * The navigation bar insets, to keep a screen's content above the navigation bar.
 */
fun WindowInsetsCompat.marginOf(): Insets = getInsets(WindowInsetsCompat.Type.navigationBars())

var View.padding: Insets
    get() = Insets.of(paddingLeft, paddingTop, paddingRight, paddingBottom)
    set(value) = setPadding(value.left, value.top, value.right, value.bottom)

/**
 * Views whose layout params carry no margins read zero and ignore writes.
 */
var View.margin: Insets
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)
        ?.let { Insets.of(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin) }
        ?: Insets.NONE
    set(value) {
        val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(value.left, value.top, value.right, value.bottom)
        layoutParams = params
    }

fun View.applyPadding(insets: Insets) {
    padding = insets
}

fun View.applyMargin(insets: Insets) {
    margin = insets
}

fun View.setOnApplyInsets(listener: (View, WindowInsetsCompat) -> WindowInsetsCompat) {
    ViewCompat.setOnApplyWindowInsetsListener(this, listener)
}

/**
 * Like setOnApplyInsets, for listeners that only read the insets; the insets go on to the
 * children unchanged.
 */
fun View.setApplyInsetsListener(listener: (View, WindowInsetsCompat) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        listener(view, insets)
        insets
    }
}

/**
 * Draws behind a transparent status bar; isDark asks for dark icons on it.
 */
fun Activity.setStatusBarTransparent(isDark: Boolean) {
    window.statusBarColor = Color.TRANSPARENT
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isDark
}

/**
 * Draws behind a transparent navigation bar; isDark asks for dark icons on it.
 */
fun Activity.setNavigationBarTransparent(isDark: Boolean) {
    window.navigationBarColor = Color.TRANSPARENT
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = isDark
}
