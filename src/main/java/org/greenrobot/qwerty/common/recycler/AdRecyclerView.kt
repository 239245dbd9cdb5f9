package org.greenrobot.qwerty.common.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class AdRecyclerView(
    ctx: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : RecyclerView(ctx, attrs, defStyleAttr) {

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setAdapter(null)
    }
}
