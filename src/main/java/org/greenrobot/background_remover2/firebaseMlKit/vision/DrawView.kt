package org.greenrobot.background_remover2.firebaseMlKit.vision

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.util.Pair
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import java.util.Stack
import kotlin.math.min

/**
 * The cut-out canvas: shows the working bitmap fitted into the view and, in [Mode.MANUAL_CLEAR],
 * erases (makes transparent) what the finger draws over, at the stroke width in view pixels.
 * Every stroke, and every whole new bitmap pushed by the caller, can be undone and redone; the
 * history entries hold the bitmap as it was before the step.
 */
class DrawView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    enum class Mode { MANUAL_CLEAR, ZOOM }

    /** Shows the eraser's circle under the finger while erasing, once enabled. */
    class Overlay {
        var isEnabled: Boolean = false
    }

    val drawOverlay = Overlay()

    val undoStack: Stack<Pair<Path?, Bitmap?>>? = Stack()
    private val redoStack = Stack<Pair<Path?, Bitmap?>>()

    private var working: Bitmap? = null

    /** The bitmap being edited, as it is now. */
    val bitmap: Bitmap? get() = working

    val currentBitmap: Bitmap? get() = working

    private var mode = Mode.MANUAL_CLEAR
    private var strokeWidth = 50
    private var undoButton: ImageView? = null
    private var redoButton: ImageView? = null

    private val fitMatrix = Matrix()
    private val inverse = Matrix()
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val erasePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.RED
        strokeWidth = 3f
    }
    private var lastX = 0f
    private var lastY = 0f
    private var touching = false

    fun setStrokeWidth(width: Int) {
        strokeWidth = width
    }

    fun setAction(mode: Mode) {
        this.mode = mode
    }

    /** Forgets the bitmap and the history. */
    fun clear() {
        working = null
        undoStack?.clear()
        redoStack.clear()
        updateUndoRedo()
        invalidate()
    }

    /** Edits a mutable copy of [newBitmap]; the history is kept (a caller pushes the step before). */
    fun setBitmap(newBitmap: Bitmap?) {
        working = newBitmap?.copy(Bitmap.Config.ARGB_8888, true)
        redoStack.clear()
        updateUndoRedo()
        invalidate()
    }

    fun setUndoRedo(undo: ImageView, redo: ImageView) {
        undoButton = undo
        redoButton = redo
        updateUndoRedo()
    }

    fun undo() {
        val stack = undoStack ?: return
        if (stack.isEmpty()) return
        redoStack.push(Pair(null, working))
        working = stack.pop().second
        updateUndoRedo()
        invalidate()
    }

    fun redo() {
        if (redoStack.isEmpty()) return
        undoStack?.push(Pair(null, working))
        working = redoStack.pop().second
        updateUndoRedo()
        invalidate()
    }

    private fun updateUndoRedo() {
        undoButton?.let { it.isEnabled = undoStack?.isNotEmpty() == true; it.alpha = if (it.isEnabled) 1f else 0.4f }
        redoButton?.let { it.isEnabled = redoStack.isNotEmpty(); it.alpha = if (it.isEnabled) 1f else 0.4f }
    }

    private fun updateMatrix(image: Bitmap) {
        val scale = min(width.toFloat() / image.width, height.toFloat() / image.height)
        fitMatrix.setScale(scale, scale)
        fitMatrix.postTranslate((width - image.width * scale) / 2f, (height - image.height * scale) / 2f)
        fitMatrix.invert(inverse)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val image = working ?: return
        updateMatrix(image)
        canvas.drawBitmap(image, fitMatrix, bitmapPaint)
        if (touching && drawOverlay.isEnabled && mode == Mode.MANUAL_CLEAR) {
            canvas.drawCircle(lastX, lastY, strokeWidth / 2f, overlayPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val image = working
        if (mode != Mode.MANUAL_CLEAR || image == null || width == 0 || height == 0) return false
        updateMatrix(image)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                undoStack?.push(Pair(null, image.copy(Bitmap.Config.ARGB_8888, true)))
                redoStack.clear()
                touching = true
                erase(event.x, event.y, event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> erase(lastX, lastY, event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touching = false
                updateUndoRedo()
            }
        }
        lastX = event.x
        lastY = event.y
        invalidate()
        return true
    }

    /** Clears the segment from (x0, y0) to (x1, y1), given in view coordinates, in the bitmap. */
    private fun erase(x0: Float, y0: Float, x1: Float, y1: Float) {
        val image = working ?: return
        val points = floatArrayOf(x0, y0, x1, y1)
        inverse.mapPoints(points)
        erasePaint.strokeWidth = inverse.mapRadius(strokeWidth.toFloat()).coerceAtLeast(1f)
        val path = Path().apply {
            moveTo(points[0], points[1])
            lineTo(points[2] + 0.01f, points[3])
        }
        Canvas(image).drawPath(path, erasePaint)
    }
}
