package viewutils

import android.view.View

/** Debounced click (see [ui.ClickUtils.setSafeOnClickListener]) for a block that needs no view. */
fun View.onClick(onClick: () -> Unit) = ui.ClickUtils.setSafeOnClickListener(this) { onClick() }
