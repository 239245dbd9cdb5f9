/*
 * Turns bitmaps into black-and-white images and scales them so the longer side is 2048 pixels.
 * applyGrayscale thresholds the source through toGrayscale and draws the result onto a new black
 * ARGB_8888 bitmap. It returns null for a null source or on any exception.
 */
package app.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.graphics.set

object BitmapFilter {

    private fun toGrayscale(bmpOriginal: Bitmap): Bitmap {
        val width: Int
        val height: Int
        height = bmpOriginal.height
        width = bmpOriginal.width

        val bmpGrayscale = Bitmap.createBitmap(width, height, bmpOriginal.config!!)
        // The outer variable walks columns and is passed as the x coordinate, so both bitmaps are
        // indexed the same way.
        for (y in 0 until width) {
            for (x in 0 until height) {
                val color = bmpOriginal.getPixel(y, x)
                var r = Color.red(color).toDouble()
                var g = Color.green(color).toDouble()
                var b = Color.blue(color).toDouble()
                var value = (r * 0.2989 + g * 0.5870 + b * 0.1140)
                val intValue: Int = value.toInt()
                // The weighted sum is truncated before the test. For example, (2, 2, 2) sums to
                // 1.9998 and truncates to 1, so it turns black, while (3, 3, 3) gives 2 and turns
                // white.
                if (intValue > 1) {
                    bmpGrayscale[y, x] = Color.argb(255, 255, 255, 255)
                } else {
                    bmpGrayscale[y, x] = Color.argb(255, 0, 0, 0)
                }
            }
        }
        return bmpGrayscale
    }

    fun applyGrayscale(source: Bitmap?): Bitmap? {
        if (source == null) {
            return null
        }
        try {
            val newBitmap = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
            newBitmap.eraseColor(Color.BLACK)

            val canvas = Canvas(newBitmap)
            val paint = Paint(Paint.FILTER_BITMAP_FLAG)
            canvas.drawBitmap(toGrayscale(source), 0f, 0f, paint)

            return newBitmap
        } catch (e: Exception) {
            return null
        }
    }

    fun scaleDown(bm: Bitmap): Bitmap {
        val width = bm.width
        val height = bm.height
        // The longer side becomes 2048 and the other keeps the ratio: 4000x3000 gives a ratio of
        // 1.953125 and a height of 1536. Square images become 2048x2048, and smaller images are
        // enlarged.
        var rWidth = 2048
        var rHeight = 2048
        if (width > height) {
            val ratio = width.toFloat() / rWidth
            rHeight = (height / ratio).toInt()
        }else if (height > width) {
            val ratio = height.toFloat() / rHeight
            rWidth = (width / ratio).toInt()
        }

        return Bitmap.createScaledBitmap(bm, rWidth, rHeight, true)
    }

}
