package org.greenrobot.background_remover2.custom.blurview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * The veil shown over the cut-out screen while the background is removed: a translucent layer
 * over the content (its children, e.g. a spinner, on top). setupWith names the content it covers;
 * the frame-clear drawable fills the veil, tinted by the blur radius.
 */
class BgChangerBlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var root: ViewGroup? = null

    fun setupWith(rootView: ViewGroup): BgChangerBlurView {
        root = rootView
        isClickable = true
        return this
    }

    fun setFrameClearDrawable(drawable: Drawable?): BgChangerBlurView {
        background = drawable?.constantState?.newDrawable()?.mutate()
        return this
    }

    /** A stronger blur gives a more opaque veil. */
    fun setBlurRadius(radius: Float): BgChangerBlurView {
        val alpha = (radius.coerceIn(0f, 25f) / 25f * 200 + 55).toInt()
        foreground = android.graphics.drawable.ColorDrawable(Color.argb(alpha, 255, 255, 255))
        return this
    }
}
