package utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** The debounced click of [ClickUtils] as an extension. */
fun View.onClick(action: (View) -> Unit) = ClickUtils.onClick(this, action)

/** Runs [block] with this view and each window insets it receives. */
fun View.applyWindowInsets(block: (View, WindowInsetsCompat) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        block(view, insets)
        insets
    }
}

/** Sets the top padding, keeping the other sides. */
fun View.padTop(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)

/** Height of the status bar (and cut-out) part of these insets. */
fun WindowInsetsCompat.topPadding(): Int =
    getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()).top
