package ui

import android.view.View

/** Debounced click (see [ClickUtils.setSafeOnClickListener]) under the name the body resizer uses. */
fun View.onClicked(onClick: (View) -> Unit) = ClickUtils.setSafeOnClickListener(this, onClick)
