/*
 * Lets the user paint translucent brush strokes over the image, with a live preview, a circle
 * showing the brush size, and undo and redo, then draws the strokes into the current bitmap when
 * editing finishes. Touches arrive through onTouch into handleTouch: a press starts a path, each
 * move extends and previews it, and release commits it to strokeBitmap and to the undo stack. The
 * preview and the brush circle share overlayBitmap, so clearing either one clears both. A
 * main-thread handler hides the circle shortly after a stroke ends or the brush width changes.
 * onFinish recycles the working bitmaps and must come last.
 */
package org.greenrobot.object_remover.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import model.StreamAndUri
import resources.R
import kotlin.math.abs
import kotlin.math.max

class StrokeEraseController(
    private val context: Context,
    private val mOriginalBitmap: Bitmap,
    private val mCurrentBitmap: Bitmap,
    private val mScaleImage: ScaleImage,
    private val originalBitmapDrawable: BitmapDrawable,
    private val currentBitmapDrawable: BitmapDrawable,
    private val container: ConstraintLayout,
) : BaseEditor() {

    /**
     * Slots: 0 original, 1 current, 2 committed strokes, 3 preview, 4 brush circle; later slots
     * are drawn on top, and slots 3 and 4 wrap the same overlay bitmap.
     */
    private val layerDrawables: Array<BitmapDrawable?> = kotlin.arrayOfNulls(5)

    /**
     * The last accepted point of the stroke; it is the control point for the next curve segment
     * and the spot where onScaleChanged draws the brush circle.
     */
    private var lastX1 = -1f
    private var lastY1 = -1f
    private var modified = false

    /**
     * Committed strokes in drawing order, each with its own path and paint copy; undo moves the
     * last entry to redoStrokes, and a new stroke empties redoStrokes.
     */
    private val undoStrokes = mutableListOf<StreamAndUri<Path, Paint>>()
    private val redoStrokes = mutableListOf<StreamAndUri<Path, Paint>>()

    companion object {
        private const val HIDE_LOUPE_DELAY = 500L
        private const val MIN_STROKE_WIDTH = 20f
        private const val STROKE_WIDTH_RANGE = 380f
    }

    private val zoomMargin = context.resources.getDimension(R.dimen.orm_zoom_margin)
    private val zoomOutlineWidth = context.resources.getDimension(R.dimen.orm_zoom_outline_width)
    private val zoomRadius = context.resources.getDimension(R.dimen.orm_zoom_radius)
    private val loupeScale = 1.5f
    private val loupeSize = (zoomMargin + zoomOutlineWidth + zoomRadius) * 2
    private val matrix = Matrix()
    private val loupePaint = Paint().apply {
        isAntiAlias = true
    }
    private val loupeLayers = arrayOfNulls<BitmapDrawable>(2)
    /**
     * The handler uses the main looper, so hideLoupeTask runs on the UI thread that draws the
     * layers.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Clearing the shared overlay also removes any stroke preview; only slot 4 is invalidated, but
     * both slots show that bitmap.
     */
    private val hideLoupeTask = Runnable {
        clearLoupeCanvas()
        layerDrawables[4]?.invalidateSelf()
    }
    private val minScale =
        mScaleImage
            .getCalculatedMinScale() // Минимальный коэффициент масштабирования изображения

    private val maskPaint =
        Paint().apply {
            xfermode =
                PorterDuffXfermode(PorterDuff.Mode.SRC_IN) // Режим смешивания для маскирования
        }

    private val brushPaint =
        Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = 20f
            alpha = 50
            color = "#77FF3246".toColorInt()
        }

    private val brushFillPaint =
        Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            alpha = 20
            color = "#77FF3246".toColorInt()
        }
    private val brushOutlinePaint =
        Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = 4f
            color = "#FFFFFF".toColorInt()
        }

    private val currentPath = Path()

    private val eraserPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }

    private val alphaPaint =
        Paint().apply {
            colorFilter =
                ColorMatrixColorFilter(
                    ColorMatrix(
                        floatArrayOf(
                            0f,
                            0f,
                            0f,
                            1.0f,
                            0f, // red
                            0f,
                            0f,
                            0f,
                            1.0f,
                            0f, // green
                            0f,
                            0f,
                            0f,
                            1.0f,
                            0f, // blue
                            0f,
                            0f,
                            0f,
                            0f,
                            255f, // alpha
                        ),
                    ),
                )
        }

    /**
     * Committed strokes are drawn here, and onFinish draws this bitmap onto the current bitmap at
     * 0,0.
     */
    private val strokeBitmap =
        Bitmap.createBitmap(
            mOriginalBitmap.width,
            mOriginalBitmap.height, // Размеры оригинального изображения
            Bitmap.Config.ARGB_8888, // Конфигурация битмапа
        )

    // Предпросмотр штриха и лупа рисуются на одном общем битмапе
    private val overlayBitmap =
        Bitmap.createBitmap(
            mOriginalBitmap.width,
            mOriginalBitmap.height,
            Bitmap.Config.ARGB_8888,
        )

    private val maxDimension = max(mOriginalBitmap.width, mOriginalBitmap.height).toInt()

    private val currentCanvas = Canvas(mCurrentBitmap)
    private val strokeCanvas = Canvas(strokeBitmap)
    /**
     * Both canvases draw into overlayBitmap, so clearing through either one erases the preview and
     * the brush circle together.
     */
    private val previewCanvas = Canvas(overlayBitmap)
    private val loupeCanvas = Canvas(overlayBitmap)

    init {
        layerDrawables[0] = originalBitmapDrawable
        layerDrawables[1] = currentBitmapDrawable
        val drawables =
            arrayOf(
                BitmapDrawable(context.resources, strokeBitmap),
                BitmapDrawable(context.resources, overlayBitmap),
                BitmapDrawable(context.resources, overlayBitmap),
            )
        // Fills slots 2 to 4, after the original and current drawables.
        drawables.copyInto(layerDrawables, 2)
        mScaleImage.setImageDrawable(LayerDrawable(layerDrawables))
        mScaleImage.setOnTouchInterface(this)

        // Starts at the image centre, so a scale change made before any touch shows the brush
        // circle there.
        lastX1 = (mOriginalBitmap.width / 2).toFloat()
        lastY1 = (mOriginalBitmap.height / 2).toFloat()
        scheduleLoupeHide()
        updateButtons()
    }

    /**
     * Save stays enabled when an earlier editor has set EditFlag, even if this editor has no
     * strokes; undo and redo follow the two stacks.
     */
    private fun updateButtons() {
        listener?.run {
            setSaveEnabled(undoStrokes.isNotEmpty() || EditFlag.flag)
            setUndoEnabled(undoStrokes.isNotEmpty())
            setRedoEnabled(redoStrokes.isNotEmpty())
        }
    }

    private fun clearLoupeCanvas() {
        loupeCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
    }

    /**
     * Clears the overlay, then draws a filled circle and an outlined circle whose diameter equals
     * the current brush width, showing the brush size at that point.
     */
    private fun drawLoupe(touchX: Float, touchY: Float) {
        clearLoupeCanvas()

        loupeCanvas.drawCircle(
            touchX,
            touchY,
            brushPaint.strokeWidth / 2,
            brushFillPaint,
        )

        loupeCanvas.drawCircle(
            touchX,
            touchY,
            brushPaint.strokeWidth / 2,
            brushOutlinePaint,
        )
    }

    /**
     * Moves the finished path into strokeBitmap and onto the undo stack, clears the preview, and
     * schedules the brush circle to hide.
     */
    private fun commitStroke() {
        // Set only when a move extends the path, so a tap without movement adds no stroke.
        if (modified) {
            modified = false
            // A new stroke drops the redo history, because those entries were removed from a
            // stroke sequence that no longer matches.
            redoStrokes.clear()
            previewCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            // Copies are stored because currentPath is reset below and brushPaint's width changes
            // with scale; without them, undo and redo would redraw with the wrong path or width.
            val path = Path(currentPath)
            strokeCanvas.drawPath(path, brushPaint)
            undoStrokes.add(StreamAndUri(path, Paint(brushPaint)))
            currentPath.reset()
            scheduleLoupeHide()
            updateButtons()
        }
    }

    /**
     * Each step adds a curve whose control point is the previous point and whose end is the
     * midpoint, which smooths the line. Example: last point (10,10), touch at (16,10): the x
     * distance 6 is more than 4, so quadTo(10,10,13,10) is added and the last point becomes
     * (16,10). A touch at (13,12) adds nothing, but the circle and preview are still redrawn.
     */
    private fun extendStroke(touchX: Float, touchY: Float) {
        drawLoupe(touchX, touchY)

        // Если текущая точка недостаточно далеко от последней, ничего не делаем
        if (abs(touchX - lastX1) > 4.0 || abs(touchY - lastY1) > 4.0) {
            currentPath.quadTo(
                lastX1, lastY1,
                (touchX + lastX1) / 2,
                (touchY + lastY1) / 2,
            )
            lastX1 = touchX
            lastY1 = touchY
            modified = true
        }
        // The path is drawn after drawLoupe has just cleared the overlay, so the preview lies over
        // the circle; invalidating slot 3 repaints the shared bitmap.
        previewCanvas.drawPath(currentPath, brushPaint)
        layerDrawables[3]?.invalidateSelf()
    }

    private fun scheduleLoupeHide() {
        handler.postDelayed(hideLoupeTask, HIDE_LOUPE_DELAY)
    }

    /**
     * This must be the last call, because it recycles the stroke and overlay bitmaps that the
     * canvases in this class draw into.
     */
    override fun onFinish() {
        handler.removeCallbacks(hideLoupeTask)
        // Records that this session changed the image, so save stays enabled in the editors that
        // follow.
        EditFlag.flag = EditFlag.flag || undoStrokes.isNotEmpty()
        updateButtons()
        // This overrides the undo and redo states that updateButtons has just set, since the
        // stacks no longer apply once the strokes are merged.
        listener?.run {
            setUndoEnabled(false)
            setRedoEnabled(false)
        }

        // Копируем результат в текущий битмап
        currentCanvas
            .drawBitmap(
                strokeBitmap,
                0f,
                0f,
                Paint(Paint.FILTER_BITMAP_FLAG),
            )
        layerDrawables[1]?.invalidateSelf() // Обновляем текущее изображение

        // Освобождаем ресурсы дровилок

        layerDrawables[2]?.bitmap?.recycle()
        layerDrawables[3]?.bitmap?.recycle()
        layerDrawables[4]?.bitmap?.recycle()

        // Возвращаем исходный набор дровилок в изображение
        mScaleImage.setOnTouchInterface(null)
        val drawables = arrayOf(originalBitmapDrawable, currentBitmapDrawable)
        mScaleImage.setImageDrawable(LayerDrawable(drawables))
    }

    /**
     * Only the restored stroke is drawn, on top of strokeBitmap; it was the last one drawn before
     * the undo, so the result matches a full redraw in order.
     */
    override fun onRedo() {
        if (redoStrokes.isEmpty()) {
            updateButtons()
            return
        }
        val v = redoStrokes.removeAt(redoStrokes.size - 1)
        undoStrokes.add(v)
        strokeCanvas.drawPath(v.path, v.paint)
        layerDrawables[2]?.invalidateSelf()
        updateButtons()
    }

    /**
     * Translucent strokes blend where they overlap, so one stroke cannot be removed by itself; the
     * bitmap is cleared and every remaining stroke is redrawn in order.
     */
    override fun onUndo() {
        if (undoStrokes.isEmpty()) {
            updateButtons()
            return
        }
        val v = undoStrokes.removeAt(undoStrokes.size - 1)
        redoStrokes.add(v)
        strokeCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        for (v in undoStrokes) {
            strokeCanvas.drawPath(v.path, v.paint)
        }
        layerDrawables[2]?.invalidateSelf()
        updateButtons()
    }

    /**
     * The brush circle shows the new width at the last point, and the hide timer restarts, so
     * repeated scale changes keep it visible until 500 ms after the last one.
     */
    override fun onScaleChanged(scale: Float) {
        handler.removeCallbacks(hideLoupeTask)
        brushPaint.strokeWidth = toStrokeWidth(scale)
        drawLoupe(lastX1, lastY1)
        scheduleLoupeHide()
    }

    /**
     * A linear mapping: scale 0 gives 20, scale 50 gives 20 + 0.5 × 380 = 210, and scale 100 gives
     * 400.
     */
    private fun toStrokeWidth(scale: Float) =
        MIN_STROKE_WIDTH + (scale / 100 * STROKE_WIDTH_RANGE)

    /**
     * The scale argument is not used here; the brush width comes only from onScaleChanged.
     */
    override fun handleTouch(
        pointerId: Int,
        x: Float,
        y: Float,
        scale: Float,
        event: MotionEvent,
    ) {
        when (event.actionMasked) {
            ACTION_DOWN -> {
                // A tap that never moved leaves its path in place on release, so each press resets
                // the path before starting a new one.
                currentPath.reset()
                currentPath.moveTo(x, y)
                lastY1 = y
                lastX1 = x
                drawLoupe(x, y)
            }

            ACTION_MOVE -> {
                extendStroke(x, y)
            }

            // A stroke is committed on release only if some move went past the 4-pixel threshold;
            // other actions, such as cancel, fall through the when and are ignored.
            ACTION_UP -> {
                commitStroke()
            }
        }
    }
}
