package views

import android.view.View

/** Debounced click (see [ui.ClickUtils.setSafeOnClickListener]) under the name the body resizer uses. */
fun View.setOnClick(onClick: (View) -> Unit) = ui.ClickUtils.setSafeOnClickListener(this, onClick)
