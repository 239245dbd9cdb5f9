package org.greenrobot.collagemaker2.model

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * A colour choice: solid when startColor equals endColor, otherwise a gradient at angle degrees
 * (0 = left to right, 90 = top to bottom). Used for text colours and collage backgrounds.
 */
class ColorViewData(
    val startColor: Int,
    val endColor: Int = startColor,
    val angle: Float = 0f,
) {
    var isSelected: Boolean = false

    /** A new drawable of this colour on every read, so views never share one. */
    val drawable: Drawable
        get() = if (startColor == endColor) {
            ColorDrawable(startColor)
        } else {
            GradientDrawable(orientation(), intArrayOf(startColor, endColor))
        }

    private fun orientation(): GradientDrawable.Orientation =
        when (((angle.toInt() % 360) + 360) % 360 / 45) {
            1 -> GradientDrawable.Orientation.TL_BR
            2 -> GradientDrawable.Orientation.TOP_BOTTOM
            3 -> GradientDrawable.Orientation.TR_BL
            4 -> GradientDrawable.Orientation.RIGHT_LEFT
            5 -> GradientDrawable.Orientation.BR_TL
            6 -> GradientDrawable.Orientation.BOTTOM_TOP
            7 -> GradientDrawable.Orientation.BL_TR
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }
}
