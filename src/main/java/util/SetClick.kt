package util

import android.view.View

/** Debounced click (see [ui.ClickUtils.setSafeOnClickListener]). */
fun View.setClick(onClick: (View) -> Unit) = ui.ClickUtils.setSafeOnClickListener(this, onClick)
