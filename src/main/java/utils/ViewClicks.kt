package utils

import android.view.View

/** Debounced click with the clicked view (see [ui.ClickUtils.setSafeOnClickListener]). */
fun View.setClickListener(onClick: (View) -> Unit) =
    ui.ClickUtils.setSafeOnClickListener(this, onClick)

/** Debounced click (see [ui.ClickUtils.setSafeOnClickListener]). */
fun View.setOnClick(onClick: () -> Unit) =
    ui.ClickUtils.setSafeOnClickListener(this) { onClick() }
