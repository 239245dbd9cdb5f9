package movie

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

/**
 * How one photo of the movie gives way to the next. [draw] paints the passage from [from] to [to]
 * at progress 0..1 on a canvas of the photos' size (both photos have the canvas size).
 */
object MovieTransition {
    enum class Type {
        HORIZONTAL_TRANS, VERTICAL_TRANS, WINDOW, GRADIENT, SCALE_TRANS, THAW, SCALE
    }

    fun draw(canvas: Canvas, from: Bitmap, to: Bitmap, type: Type, progress: Float, paint: Paint) {
        val w = canvas.width.toFloat()
        val h = canvas.height.toFloat()
        val p = progress.coerceIn(0f, 1f)
        paint.alpha = 255
        when (type) {
            // The current photo slides out to the left while the next one slides in from the right.
            Type.HORIZONTAL_TRANS -> {
                canvas.drawBitmap(from, -w * p, 0f, paint)
                canvas.drawBitmap(to, w * (1 - p), 0f, paint)
            }
            // The current photo slides out upwards while the next one comes in from below.
            Type.VERTICAL_TRANS -> {
                canvas.drawBitmap(from, 0f, -h * p, paint)
                canvas.drawBitmap(to, 0f, h * (1 - p), paint)
            }
            // The next photo opens from the centre like a pair of shutters.
            Type.WINDOW -> {
                canvas.drawBitmap(from, 0f, 0f, paint)
                val half = w / 2 * p
                canvas.save()
                canvas.clipRect(w / 2 - half, 0f, w / 2 + half, h)
                canvas.drawBitmap(to, 0f, 0f, paint)
                canvas.restore()
            }
            // Cross-fade.
            Type.GRADIENT -> {
                canvas.drawBitmap(from, 0f, 0f, paint)
                paint.alpha = (255 * p).toInt()
                canvas.drawBitmap(to, 0f, 0f, paint)
            }
            // The current photo shrinks towards the centre while the next one slides in over it.
            Type.SCALE_TRANS -> {
                canvas.drawColor(android.graphics.Color.BLACK)
                val s = 1 - 0.5f * p
                canvas.save()
                canvas.scale(s, s, w / 2, h / 2)
                canvas.drawBitmap(from, 0f, 0f, paint)
                canvas.restore()
                canvas.drawBitmap(to, w * (1 - p), 0f, paint)
            }
            // The next photo thaws out of a zoomed-in blur-like state: it fades in while settling
            // from 120% to its size.
            Type.THAW -> {
                canvas.drawBitmap(from, 0f, 0f, paint)
                val s = 1.2f - 0.2f * p
                canvas.save()
                canvas.scale(s, s, w / 2, h / 2)
                paint.alpha = (255 * p).toInt()
                canvas.drawBitmap(to, 0f, 0f, paint)
                canvas.restore()
            }
            // The current photo zooms in and fades out, uncovering the next one.
            Type.SCALE -> {
                canvas.drawBitmap(to, 0f, 0f, paint)
                val s = 1 + p
                canvas.save()
                canvas.scale(s, s, w / 2, h / 2)
                paint.alpha = (255 * (1 - p)).toInt()
                canvas.drawBitmap(from, 0f, 0f, paint)
                canvas.restore()
            }
        }
        paint.alpha = 255
    }
}
