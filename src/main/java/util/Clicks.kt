package util

import android.view.View

/** Debounced click (see [ui.ClickUtils.setSafeOnClickListener]). */
fun View.clicks(onClick: () -> Unit) =
    ui.ClickUtils.setSafeOnClickListener(this) { onClick() }

/** Debounced click (see [ui.ClickUtils.setSafeOnClickListener]). */
fun View.setOnSafeClickListener(onClick: () -> Unit) =
    ui.ClickUtils.setSafeOnClickListener(this) { onClick() }
