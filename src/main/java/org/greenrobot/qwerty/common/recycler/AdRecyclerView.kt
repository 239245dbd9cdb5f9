/*
 * A RecyclerView that clears its adapter whenever it is detached from the window, so a caller who
 * reattaches the same view must set the adapter again.
 */
package org.greenrobot.qwerty.common.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class AdRecyclerView(
    ctx: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : RecyclerView(ctx, attrs, defStyleAttr) {

    // The constructor that inflation calls, with RecyclerView's own default style.
    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, androidx.recyclerview.R.attr.recyclerViewStyle)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setAdapter(null)
    }
}
