package viewutils

import android.view.View

/** Debounced click (see [ui.ClickUtils.setSafeOnClickListener]). */
fun View.setClickListener(onClick: (View) -> Unit) = ui.ClickUtils.setSafeOnClickListener(this, onClick)
