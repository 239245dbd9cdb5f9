/*
 * Keeps the cut-out's placement in one Matrix that drawing, the handle positions and the hit test
 * all read, so any change to it moves the bitmap, frame and handles together. The first draw or
 * touch at a non-zero view size fits the bitmap centred in the view; after that only touches
 * change the matrix. ACTION_DOWN picks the drag mode from the handle or bitmap it hits,
 * ACTION_MOVE applies that mode, and up or cancel ends it.
 */
package org.greenrobot.background_remover2.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * A cut-out on the edit canvas: the bitmap can be moved, and through its corner handles deleted
 * (top left), copied (top right) or scaled and rotated (bottom right). Handles and frame show only
 * in edit mode. Touches that hit neither the bitmap nor a handle go to the views below.
 */
class CutView(context: Context) : View(context) {

    interface OperationListener {
        fun onDelete()
        fun onEdit(cutView: CutView)
        fun onCopy(cutView: CutView)
    }

    private var bitmap: Bitmap? = null
    private val matrix = Matrix()
    /**
     * False after each new bitmap so the next draw or touch refits it; once true, later draws keep
     * the user's moves.
     */
    private var placed = false
    private var inEdit = false
    private var listener: OperationListener? = null

    /**
     * 14 dp in pixels, for example 42 px at density 3; touches within 1.5 times this radius count
     * as on a handle.
     */
    private val handleRadius = 14f * resources.displayMetrics.density
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2f * resources.displayMetrics.density
    }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF6C4DF6") }
    private val glyphPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = 2f * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
    }

    private enum class Drag { NONE, MOVE, SCALE_ROTATE }

    /**
     * lastX and lastY hold the previous event point for move deltas; startDistance, startAngle and
     * startMatrix are captured when a scale-rotate drag begins, so each move is applied to that
     * start state rather than added to the last one.
     */
    private var drag = Drag.NONE
    private var lastX = 0f
    private var lastY = 0f
    private var startDistance = 0f
    private var startAngle = 0f
    private val startMatrix = Matrix()

    fun setImageBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        placed = false
        invalidate()
    }

    fun setInEdit(inEdit: Boolean) {
        this.inEdit = inEdit
        invalidate()
    }

    fun setOperationListener(listener: OperationListener) {
        this.listener = listener
    }

    /** The bitmap's corners on screen: left top, right top, right bottom, left bottom. */
    private fun corners(image: Bitmap): FloatArray {
        val w = image.width.toFloat()
        val h = image.height.toFloat()
        val pts = floatArrayOf(0f, 0f, w, 0f, w, h, 0f, h)
        matrix.mapPoints(pts)
        return pts
    }

    private fun center(image: Bitmap): PointF {
        val pts = floatArrayOf(image.width / 2f, image.height / 2f)
        matrix.mapPoints(pts)
        return PointF(pts[0], pts[1])
    }

    private fun placeIfNeeded(image: Bitmap) {
        // Waits while the view has no size, so the fit is tried again on a later draw or touch.
        if (placed || width == 0 || height == 0) return
        // The smaller ratio fits the whole bitmap: a 1000x500 bitmap in a 500x500 view gets 0.5,
        // becomes 500x250, and is moved down by (500 - 250) / 2 = 125 to centre it.
        val scale = min(width.toFloat() / image.width, height.toFloat() / image.height)
        matrix.setScale(scale, scale)
        matrix.postTranslate((width - image.width * scale) / 2f, (height - image.height * scale) / 2f)
        placed = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val image = bitmap ?: return
        placeIfNeeded(image)
        canvas.drawBitmap(image, matrix, bitmapPaint)
        if (!inEdit) return
        val c = corners(image)
        for (i in 0 until 4) {
            // Joins corner i to the next, wrapping 3 back to 0, to close the frame.
            val j = (i + 1) % 4
            canvas.drawLine(c[i * 2], c[i * 2 + 1], c[j * 2], c[j * 2 + 1], framePaint)
        }
        drawHandle(canvas, c[0], c[1]) { x, y, r -> // delete: a cross
            canvas.drawLine(x - r, y - r, x + r, y + r, glyphPaint)
            canvas.drawLine(x - r, y + r, x + r, y - r, glyphPaint)
        }
        drawHandle(canvas, c[2], c[3]) { x, y, r -> // copy: a plus
            canvas.drawLine(x - r, y, x + r, y, glyphPaint)
            canvas.drawLine(x, y - r, x, y + r, glyphPaint)
        }
        drawHandle(canvas, c[4], c[5]) { x, y, r -> // scale and rotate: a diagonal arrow
            canvas.drawLine(x - r, y - r, x + r, y + r, glyphPaint)
        }
    }

    private inline fun drawHandle(canvas: Canvas, x: Float, y: Float, glyph: (Float, Float, Float) -> Unit) {
        canvas.drawCircle(x, y, handleRadius, handlePaint)
        // The glyph's half-size is the radius divided by 2.5.
        glyph(x, y, handleRadius / 2.5f)
    }

    private fun near(x: Float, y: Float, px: Float, py: Float) = hypot(x - px, y - py) <= handleRadius * 1.5f

    private fun hitsBitmap(image: Bitmap, x: Float, y: Float): Boolean {
        // Tests the touch in bitmap coordinates through the inverse matrix, so a rotated cut-out
        // is hit only on its own pixels, not its screen bounding box.
        val inverse = Matrix()
        matrix.invert(inverse)
        val p = floatArrayOf(x, y)
        inverse.mapPoints(p)
        return RectF(0f, 0f, image.width.toFloat(), image.height.toFloat()).contains(p[0], p[1])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val image = bitmap ?: return false
        placeIfNeeded(image)
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val c = corners(image)
                drag = Drag.NONE
                // Handles are tested delete, copy, scale-rotate, before the bitmap; on a small
                // cut-out where handles overlap, the first match wins. These early returns leave
                // drag at NONE, so the rest of the gesture does nothing.
                if (inEdit && near(x, y, c[0], c[1])) {
                    listener?.onDelete()
                    return true
                }
                if (inEdit && near(x, y, c[2], c[3])) {
                    listener?.onCopy(this)
                    return true
                }
                if (inEdit && near(x, y, c[4], c[5])) {
                    // Distance and angle from the bitmap's centre at the press are the reference
                    // for the whole drag.
                    val mid = center(image)
                    startDistance = hypot(x - mid.x, y - mid.y)
                    startAngle = Math.toDegrees(atan2((y - mid.y).toDouble(), (x - mid.x).toDouble())).toFloat()
                    startMatrix.set(matrix)
                    drag = Drag.SCALE_ROTATE
                    return true
                }
                // Returning false on ACTION_DOWN gives up the gesture, so its events go to the
                // views below.
                if (!hitsBitmap(image, x, y)) return false
                listener?.onEdit(this)
                drag = Drag.MOVE
            }
            MotionEvent.ACTION_MOVE -> when (drag) {
                // The delta is measured from the previous event's point, stored at the end of this
                // method.
                Drag.MOVE -> matrix.postTranslate(x - lastX, y - lastY)
                Drag.SCALE_ROTATE -> {
                    // The centre is mapped through startMatrix; scaling and rotating about it keep
                    // it fixed. Example: start distance 100 and angle 0, now distance 150 at 90
                    // degrees, gives scale 1.5 and a 90 degree turn about the centre.
                    val mid = floatArrayOf(image.width / 2f, image.height / 2f).also { startMatrix.mapPoints(it) }
                    val distance = hypot(x - mid[0], y - mid[1])
                    val angle = Math.toDegrees(atan2((y - mid[1]).toDouble(), (x - mid[0]).toDouble())).toFloat()
                    matrix.set(startMatrix)
                    // Skips scaling when the press was exactly on the centre, which would divide
                    // by zero.
                    if (startDistance > 0f) matrix.postScale(distance / startDistance, distance / startDistance, mid[0], mid[1])
                    matrix.postRotate(angle - startAngle, mid[0], mid[1])
                }
                Drag.NONE -> Unit
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> drag = Drag.NONE
        }
        // Stored on every handled event, ACTION_DOWN included, so the first move's delta starts
        // from the press point.
        lastX = x
        lastY = y
        invalidate()
        return true
    }
}
