package org.greenrobot.object_remover.blurview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Container meant to show a blurred copy of the view behind it. It keeps the settings it is given
 * and draws no blur: its own background shows instead.
 */
class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The settings of one blur setup; each setter returns this for chaining. */
    inner class BlurSettings(val root: ViewGroup) {
        var frameClearDrawable: Drawable? = null
            private set
        var blurRadius: Float = 0f
            private set

        fun setFrameClearDrawable(drawable: Drawable?): BlurSettings = apply { frameClearDrawable = drawable }

        fun setBlurRadius(radius: Float): BlurSettings = apply { blurRadius = radius }
    }

    fun setupWith(root: ViewGroup): BlurSettings = BlurSettings(root)
}
