package uiutils

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController

/** The debounced click of [ui.ClickUtils] as an extension. */
fun View.setClickListener(action: (View) -> Unit) = ui.ClickUtils.setSafeOnClickListener(this, action)

/** Runs [block] with this view and each window insets it receives. */
fun View.setOnInsetsListener(block: (View, WindowInsetsCompat) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        block(view, insets)
        insets
    }
}

/** Insets of the system bars. */
fun WindowInsetsCompat.barInsets(): Insets = getInsets(WindowInsetsCompat.Type.systemBars())

/** Navigates with [actionId] only while [currentDestId] is the current destination. */
fun NavController.navigateSafe(currentDestId: Int, actionId: Int) {
    if (currentDestination?.id == currentDestId) navigate(actionId)
}

/** Sets all four paddings from [insets]. */
fun View.applyPadding(insets: Insets) = setPadding(insets.left, insets.top, insets.right, insets.bottom)
