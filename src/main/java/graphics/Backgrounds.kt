/*
 * Each call builds a fresh 32 by 32 tile with two grey squares on white. A repeating bitmap shader
 * then paints that tile over whatever bounds the returned drawable is given.
 */
package graphics

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape

/** Drawables drawn behind editable images. */
object Backgrounds {
    /**
     * Side of one square in pixels; the tile is two cells wide, so the pattern repeats every 32
     * pixels.
     */
    private const val CELL = 16

    /** The light grey and white checkerboard that shows where an image is transparent. */
    @JvmStatic
    fun createDrawable(): Drawable {
        val tile = Bitmap.createBitmap(CELL * 2, CELL * 2, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(tile)
        canvas.drawColor(Color.WHITE)
        val grey = Paint().apply { color = Color.rgb(0xDD, 0xDD, 0xDD) }
        // The top-left and bottom-right cells are grey and the other two stay white, which
        // alternates the squares when tiled.
        canvas.drawRect(0f, 0f, CELL.toFloat(), CELL.toFloat(), grey)
        canvas.drawRect(CELL.toFloat(), CELL.toFloat(), CELL * 2f, CELL * 2f, grey)
        return ShapeDrawable(RectShape()).apply {
            paint.shader = BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        }
    }
}
