package util

import android.graphics.Bitmap
import kotlin.math.max
import kotlin.math.roundToInt

/** A CPU blur: three passes of a box blur in each direction, close to a Gaussian. */
object BitmapBlur {
    private const val PASSES = 3

    /**
     * Returns a new bitmap: [source] scaled by [scale] and blurred with [radius] pixels (0 leaves
     * the pixels as they are).
     */
    @JvmStatic
    fun blur(source: Bitmap, scale: Float, radius: Int): Bitmap {
        val w = max(1, (source.width * scale).roundToInt())
        val h = max(1, (source.height * scale).roundToInt())
        val scaled = if (w == source.width && h == source.height) source else Bitmap.createScaledBitmap(source, w, h, true)
        val px = IntArray(w * h)
        scaled.getPixels(px, 0, w, 0, 0, w, h)
        if (radius > 0) {
            val tmp = IntArray(w * h)
            repeat(PASSES) {
                boxPass(px, tmp, w, h, radius, 1, w)
                boxPass(tmp, px, h, w, radius, w, 1)
            }
        }
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        out.setPixels(px, 0, w, 0, 0, w, h)
        return out
    }

    /**
     * Averages every line of [src] over a window of 2r+1 pixels, repeating the edge pixels; [len]
     * pixels per line [step] apart, [lines] lines [lineStep] apart.
     */
    private fun boxPass(src: IntArray, dst: IntArray, len: Int, lines: Int, r: Int, step: Int, lineStep: Int) {
        val size = 2 * r + 1
        for (line in 0 until lines) {
            val base = line * lineStep
            var a = 0; var red = 0; var g = 0; var b = 0
            for (i in -r..r) {
                val c = src[base + i.coerceIn(0, len - 1) * step]
                a += c ushr 24; red += (c shr 16) and 0xFF; g += (c shr 8) and 0xFF; b += c and 0xFF
            }
            for (i in 0 until len) {
                dst[base + i * step] = ((a / size) shl 24) or ((red / size) shl 16) or ((g / size) shl 8) or (b / size)
                val out = src[base + (i - r).coerceIn(0, len - 1) * step]
                val inc = src[base + (i + r + 1).coerceIn(0, len - 1) * step]
                a += (inc ushr 24) - (out ushr 24)
                red += ((inc shr 16) and 0xFF) - ((out shr 16) and 0xFF)
                g += ((inc shr 8) and 0xFF) - ((out shr 8) and 0xFF)
                b += (inc and 0xFF) - (out and 0xFF)
            }
        }
    }
}
