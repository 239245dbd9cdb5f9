package ui

import android.view.View

/** Debounced click (see [ClickUtils.setSafeOnClickListener]) for a block that needs no view. */
fun View.setDebouncedClickListener(onClick: () -> Unit) = ClickUtils.setSafeOnClickListener(this) { onClick() }
