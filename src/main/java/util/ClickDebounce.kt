package util

import android.view.View

/** Debounced click (see [ui.ClickUtils.setSafeOnClickListener]). */
fun View.clickWithDebounce(onClick: () -> Unit) =
    ui.ClickUtils.setSafeOnClickListener(this) { onClick() }
