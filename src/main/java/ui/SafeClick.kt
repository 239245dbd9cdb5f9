package ui

import android.view.View

/** Debounced click (see [ClickUtils.setSafeOnClickListener]). */
fun View.setSafeClickListener(onSafeClick: (View) -> Unit) = ClickUtils.setSafeOnClickListener(this, onSafeClick)
