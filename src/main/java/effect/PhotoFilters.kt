/*
 * Filters photos for the video maker on the CPU. apply copies a bitmap's ARGB pixels into an int
 * array, runs one pixel-array routine chosen by filter type, and builds a new ARGB_8888 bitmap
 * from the result; the source bitmap is left untouched. The colour-matrix types share one routine
 * and differ only in the constant matrix they pass in. drawOverlay keeps no state between calls:
 * snow positions are recomputed from a fixed seed and the frame time, so any frame can be drawn in
 * any order.
 */
package effect

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import java.util.Random

/**
 * The video maker's filters on the CPU. [apply] filters one photo of the movie (a new bitmap);
 * SNOW leaves the photo as it is and instead lets [drawOverlay] draw falling snow on each frame.
 */
object PhotoFilters {
    /**
     * The number of flakes drawn on every frame.
     */
    private const val SNOW_FLAKES = 60

    fun apply(type: FilterType, src: Bitmap): Bitmap {
        val w = src.width
        val h = src.height
        // One int per pixel. The Kuwahara path adds five long tables of roughly the same size, so
        // memory grows with the photo's area.
        val pixels = IntArray(w * h)
        src.getPixels(pixels, 0, w, 0, 0, w, h)
        val out = when (type) {
            // Both types still produce a new bitmap built from an unchanged copy of the pixels.
            // SNOW is applied later, per frame, by drawOverlay.
            FilterType.NONE, FilterType.SNOW -> pixels
            FilterType.GRAY -> colorMatrix(pixels, GRAY)
            FilterType.LUT1 -> colorMatrix(pixels, WARM)
            FilterType.LUT2 -> colorMatrix(pixels, COOL)
            FilterType.LUT3 -> colorMatrix(pixels, SEPIA)
            FilterType.LUT4 -> colorMatrix(pixels, VIVID)
            FilterType.LUT5 -> colorMatrix(pixels, FADED)
            FilterType.KUWAHARA -> kuwahara(pixels, w, h, 3)
            FilterType.CAMEO -> cameo(pixels, w, h)
        }
        // A bitmap made from an int array this way is immutable, so callers that need to draw on
        // it must copy it first.
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888)
    }

    /** Per-frame part of a filter, drawn over the composed frame at movie time [timeMs]. */
    fun drawOverlay(type: FilterType, canvas: Canvas, timeMs: Long, paint: Paint) {
        // Only SNOW draws an overlay; every other type returns at once and leaves the paint
        // untouched.
        if (type != FilterType.SNOW) return
        val w = canvas.width.toFloat()
        val h = canvas.height.toFloat()
        // A fixed seed yields the same start position, size, speed and drift for each flake on
        // every call. Only timeMs then moves the flakes, which keeps their motion continuous from
        // frame to frame.
        val random = Random(7)
        paint.color = Color.argb(210, 255, 255, 255)
        repeat(SNOW_FLAKES) {
            val x0 = random.nextFloat() * w
            val y0 = random.nextFloat() * h
            // Radius is 1.5 to 4.5 px at a canvas width of 480 and scales linearly with width. For
            // example, at 1080 px wide it ranges from about 3.4 to 10.1 px.
            val radius = (1.5f + random.nextFloat() * 3f) * w / 480f
            // Fall speed is 0.04 to 0.12 canvas heights per second. On a 1920 px canvas that is
            // about 0.077 to 0.23 px per ms.
            val speed = (0.04f + random.nextFloat() * 0.08f) * h / 1000f // px per ms
            val drift = (random.nextFloat() - 0.5f) * 0.02f * w / 1000f
            // Wraps over h + 2·radius and shifts up by radius, so a flake re-enters fully above
            // the top edge after leaving fully below the bottom. For example, with h 1000, radius
            // 5, y0 100, speed 0.1 and time 10000 ms: (100 + 1000) % 1010 − 5 gives 85.
            val y = (y0 + speed * timeMs) % (h + 2 * radius) - radius
            // Drift can be negative, so the raw remainder can be negative too. Adding w and taking
            // the remainder again keeps x within 0 up to w.
            val x = ((x0 + drift * timeMs) % w + w) % w
            canvas.drawCircle(x, y, radius, paint)
        }
        // Resets the shared paint's colour because the caller reuses the same Paint for other
        // drawing.
        paint.color = Color.BLACK
    }

    // 4x5 colour matrices (rows r, g, b; columns r, g, b, a, offset), as android.graphics.ColorMatrix.
    private val GRAY = floatArrayOf(
        0.299f, 0.587f, 0.114f, 0f, 0f,
        0.299f, 0.587f, 0.114f, 0f, 0f,
        0.299f, 0.587f, 0.114f, 0f, 0f,
    )
    /**
     * Example: a mid-grey pixel (200, 200, 200) becomes (232, 208, 158) once clamped, warming the
     * image toward red.
     */
    private val WARM = floatArrayOf(
        1.10f, 0f, 0f, 0f, 12f,
        0f, 1.02f, 0f, 0f, 4f,
        0f, 0f, 0.82f, 0f, -6f,
    )
    /**
     * Example: (200, 200, 200) becomes (172, 202, 244), shifting the image toward blue.
     */
    private val COOL = floatArrayOf(
        0.88f, 0f, 0f, 0f, -4f,
        0f, 1.0f, 0f, 0f, 2f,
        0f, 0f, 1.15f, 0f, 14f,
    )
    /**
     * Overflowing sums are cut to 255. For example, white gives red 1.351·255, about 344, which
     * clamps to 255.
     */
    private val SEPIA = floatArrayOf(
        0.393f, 0.769f, 0.189f, 0f, 0f,
        0.349f, 0.686f, 0.168f, 0f, 0f,
        0.272f, 0.534f, 0.131f, 0f, 0f,
    )
    /**
     * Each row sums to 1.15 before the offset, boosting saturation. A grey of 100 becomes 95 in
     * every channel.
     */
    private val VIVID = floatArrayOf(
        1.45f, -0.25f, -0.05f, 0f, -20f,
        -0.1f, 1.35f, -0.1f, 0f, -20f,
        -0.05f, -0.25f, 1.45f, 0f, -20f,
    )
    /**
     * Offsets lift the blacks: pure black becomes (40, 40, 48), while white drops to about (252,
     * 252, 248).
     */
    private val FADED = floatArrayOf(
        0.75f, 0.05f, 0.05f, 0f, 40f,
        0.05f, 0.75f, 0.05f, 0f, 40f,
        0.05f, 0.05f, 0.70f, 0f, 48f,
    )

    /**
     * Only the r, g, b and offset columns are read. The alpha column is ignored and each pixel
     * keeps its source alpha.
     */
    private fun colorMatrix(pixels: IntArray, m: FloatArray): IntArray {
        val out = IntArray(pixels.size)
        for (i in pixels.indices) {
            val c = pixels[i]
            val r = (c shr 16) and 0xFF
            val g = (c shr 8) and 0xFF
            val b = c and 0xFF
            // Example with GRAY: pure red (255, 0, 0) gives 0.299·255, about 76.2, truncated by
            // clamp to 76 in all three channels.
            val nr = clamp(m[0] * r + m[1] * g + m[2] * b + m[4])
            val ng = clamp(m[5] * r + m[6] * g + m[7] * b + m[9])
            val nb = clamp(m[10] * r + m[11] * g + m[12] * b + m[14])
            out[i] = (c and 0xFF000000.toInt()) or (nr shl 16) or (ng shl 8) or nb
        }
        return out
    }

    /**
     * Kuwahara (watercolour) filter: each pixel takes the mean colour of whichever of its four
     * (radius+1)² neighbouring quadrants has the least luminance variance. Sums come from
     * summed-area tables, so each quadrant costs O(1).
     */
    private fun kuwahara(pixels: IntArray, w: Int, h: Int, radius: Int): IntArray {
        // Tables have one extra leading row and column of zeros, so that box needs no bounds
        // checks at x0 or y0 equal to 0.
        val sw = w + 1
        val sr = LongArray(sw * (h + 1))
        val sg = LongArray(sw * (h + 1))
        val sb = LongArray(sw * (h + 1))
        val sl = LongArray(sw * (h + 1))
        val sl2 = LongArray(sw * (h + 1))
        for (y in 0 until h) {
            // Running sums along the current row. Adding the table entry directly above turns each
            // row sum into a sum over the whole rectangle from the top-left corner.
            var rr = 0L; var rg = 0L; var rb = 0L; var rl = 0L; var rl2 = 0L
            for (x in 0 until w) {
                val c = pixels[y * w + x]
                val r = (c shr 16) and 0xFF
                val g = (c shr 8) and 0xFF
                val b = c and 0xFF
                // Integer luminance in the range 0 to 255. Its square, summed into sl2, gives the
                // variance below as E[l²] − mean².
                val l = (r * 299 + g * 587 + b * 114) / 1000
                rr += r; rg += g; rb += b; rl += l; rl2 += (l * l).toLong()
                val i = (y + 1) * sw + x + 1
                val above = y * sw + x + 1
                sr[i] = sr[above] + rr; sg[i] = sg[above] + rg; sb[i] = sb[above] + rb
                sl[i] = sl[above] + rl; sl2[i] = sl2[above] + rl2
            }
        }
        // Sum over the inclusive rectangle from (x0, y0) to (x1, y1), by inclusion–exclusion on
        // the padded table.
        fun box(t: LongArray, x0: Int, y0: Int, x1: Int, y1: Int): Long =
            t[(y1 + 1) * sw + x1 + 1] - t[y0 * sw + x1 + 1] - t[(y1 + 1) * sw + x0] + t[y0 * sw + x0]

        val out = IntArray(pixels.size)
        for (y in 0 until h) {
            for (x in 0 until w) {
                var best = Double.MAX_VALUE
                var color = pixels[y * w + x]
                // Bit 0 of q chooses the left or right half and bit 1 the upper or lower half.
                // Each quadrant includes the pixel's own row and column.
                for (q in 0 until 4) {
                    val x0 = if (q and 1 == 0) maxOf(0, x - radius) else x
                    val x1 = if (q and 1 == 0) x else minOf(w - 1, x + radius)
                    val y0 = if (q and 2 == 0) maxOf(0, y - radius) else y
                    val y1 = if (q and 2 == 0) y else minOf(h - 1, y + radius)
                    // The quadrant size shrinks where it is clipped at an image edge. With radius
                    // 3 an interior quadrant covers 16 pixels, while at (0, 0) the upper-left
                    // quadrant covers only the pixel itself.
                    val n = ((x1 - x0 + 1) * (y1 - y0 + 1)).toDouble()
                    val mean = box(sl, x0, y0, x1, y1) / n
                    val variance = box(sl2, x0, y0, x1, y1) / n - mean * mean
                    // The strict comparison keeps the lower-numbered quadrant on ties. A one-pixel
                    // quadrant has variance 0, so at a corner the pixel keeps its own colour.
                    if (variance < best) {
                        best = variance
                        // Channel means are truncated by toInt, and the pixel's own alpha is kept.
                        color = (pixels[y * w + x] and 0xFF000000.toInt()) or
                            ((box(sr, x0, y0, x1, y1) / n).toInt() shl 16) or
                            ((box(sg, x0, y0, x1, y1) / n).toInt() shl 8) or
                            (box(sb, x0, y0, x1, y1) / n).toInt()
                    }
                }
                out[y * w + x] = color
            }
        }
        return out
    }

    /** Cameo: a grey relief, each pixel lit by its difference from its upper-left neighbour. */
    private fun cameo(pixels: IntArray, w: Int, h: Int): IntArray {
        val lum = IntArray(pixels.size) {
            val c = pixels[it]
            (((c shr 16) and 0xFF) * 299 + ((c shr 8) and 0xFF) * 587 + (c and 0xFF) * 114) / 1000
        }
        val out = IntArray(pixels.size)
        for (y in 0 until h) {
            for (x in 0 until w) {
                // Clamping the neighbour index at row 0 and column 0 makes edge pixels compare
                // with a pixel on their own edge. The top-left pixel compares with itself and
                // comes out as 128.
                val prev = lum[maxOf(0, y - 1) * w + maxOf(0, x - 1)]
                // Mid-grey 128 plus twice the luminance step. For example, lum 100 against a
                // neighbour of 80 gives 168, and a step of −70 or less clamps to 0.
                val v = clamp(128f + 2f * (lum[y * w + x] - prev))
                out[y * w + x] = (pixels[y * w + x] and 0xFF000000.toInt()) or (v shl 16) or (v shl 8) or v
            }
        }
        return out
    }

    /**
     * Truncates toward zero rather than rounding, so 76.9 becomes 76.
     */
    private fun clamp(v: Float): Int = if (v < 0f) 0 else if (v > 255f) 255 else v.toInt()
}
