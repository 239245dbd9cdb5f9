package extensions

import android.view.View
import androidx.annotation.IdRes
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController

/** Debounced click (see [ui.ClickUtils.setSafeOnClickListener]). */
fun View.setOnSafeClick(onClick: () -> Unit) =
    ui.ClickUtils.setSafeOnClickListener(this) { onClick() }

/** Runs block with this view and each window insets it receives. */
fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat) -> Unit) = ui.InsetsUtils.apply(this, block)

/** Pads this view by the insets on all four sides. */
fun View.applyPadding(insets: Insets) = ui.InsetsUtils.setPadding(this, insets)

/** The system bars' insets. */
fun WindowInsetsCompat.systemBarsInsets(): Insets = ui.InsetsUtils.insetsOf(this)

/** Runs actionId only while the current destination is currentDestId. */
fun navigate(navController: NavController, @IdRes currentDestId: Int, @IdRes actionId: Int) =
    ui.NavigationHelper.navigateSafely(navController, currentDestId, actionId)
