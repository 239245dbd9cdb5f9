package app.textstyle

import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import kotlin.math.cos
import kotlin.math.sin

/** Paints a text view's letters with a linear gradient. */
object TextGradient {
    /**
     * Sets a gradient of colors across the text, at angle degrees (0 = left to right, 90 = top to
     * bottom), measured on the text's own width and height.
     */
    @JvmStatic
    fun apply(textView: TextView, colors: List<Int>, angle: Float) {
        val width = textView.paint.measureText(textView.text.toString())
        val height = textView.textSize
        val rad = Math.toRadians(angle.toDouble())
        val dx = (cos(rad) * width / 2).toFloat()
        val dy = (sin(rad) * height / 2).toFloat()
        val cx = width / 2
        val cy = height / 2
        textView.paint.shader = LinearGradient(
            cx - dx, cy - dy, cx + dx, cy + dy,
            colors.toIntArray(), null, Shader.TileMode.CLAMP
        )
        textView.invalidate()
    }
}
