package imaging

import android.graphics.Bitmap
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Brings a decoded photo into the form the cut-out screen works on: at most [MAX_SIDE] pixels on
 * its longer side, ARGB_8888 (so erased pixels can become transparent) and mutable.
 */
object BitmapProcessor {
    const val MAX_SIDE = 1024

    @JvmStatic
    fun process(bitmap: Bitmap): Bitmap {
        val longer = max(bitmap.width, bitmap.height)
        val scaled = if (longer > MAX_SIDE) {
            val factor = MAX_SIDE.toFloat() / longer
            Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * factor).roundToInt().coerceAtLeast(1),
                (bitmap.height * factor).roundToInt().coerceAtLeast(1),
                true
            )
        } else {
            bitmap
        }
        return scaled.copy(Bitmap.Config.ARGB_8888, true)
    }
}
