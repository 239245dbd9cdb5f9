/*
 * Lets the user erase pixels from an editable bitmap by dragging on a zoomable image, while a
 * brush circle preview follows the finger. The constructor stacks the original drawable, the
 * editable current drawable and a transparent mask bitmap in one LayerDrawable shown by the
 * ScaleImage, then registers itself for touch callbacks. Touch down starts a path, moves extend it
 * with smoothed quadratic segments cleared from the current bitmap, and lifting clears the
 * preview. Scale changes resize the brush, and onFinish recycles the mask and restores a two-layer
 * drawable.
 */
package org.greenrobot.object_remover.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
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
import androidx.constraintlayout.widget.ConstraintLayout

class EraserOverlay(
    private val context: Context,
    private val mOriginalBitmap: Bitmap,
    private val mCurrentBitmap: Bitmap,
    private val mScaleImage: ScaleImage,
    private val originalBitmapDrawable: BitmapDrawable,
    private val currentBitmapDrawable: BitmapDrawable,
    private val container: ConstraintLayout
) : BaseEditor() {


    private val undoList: MutableList<Any> = ArrayList()
    private val redoList: MutableList<Any> = ArrayList()

    private val zoomMargin = context.resources.getDimension(R.dimen.orm_zoom_margin)
    private val zoomOutlineWidth = context.resources.getDimension(R.dimen.orm_zoom_outline_width)
    private val zoomRadius = context.resources.getDimension(R.dimen.orm_zoom_radius)
    private val zoomScale = 1.5f
    /**
     * Full width of the zoom area: margin, outline and radius counted on both sides of the centre.
     */
    private val zoomSize = (zoomMargin + zoomOutlineWidth + zoomRadius) * 2f

    private val matrix: Matrix = Matrix()

    private val paint = Paint().apply {
        isAntiAlias = true
    }


    private var currentCanvas: Canvas? = null
    private var maskCanvas: Canvas? = null


    private val layers = arrayOfNulls<BitmapDrawable>(2)

    private val mainHandler = Handler(Looper.getMainLooper())

    private var minScale = mScaleImage.calculatedMinScale

    private var clearPaint: Paint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    private val fillPaint: Paint = Paint().apply {
        // smooth edges
        isAntiAlias = true
        isDither = true
        style = Paint.Style.FILL
        // join smooth
        strokeJoin = Paint.Join.ROUND
        // cap smooth
        strokeCap = Paint.Cap.ROUND
        alpha = 20
        color = Color.parseColor("#77FF3246")
    }

    private val strokePaint: Paint = Paint().apply {
        // smooth edges
        isAntiAlias = true
        isDither = true
        style = Paint.Style.STROKE
        // join smooth
        strokeJoin = Paint.Join.ROUND
        // cap smooth
        strokeCap = Paint.Cap.ROUND
        // out line width
        strokeWidth = 4f
        color = Color.parseColor("#FFFFFF")
    }

    private val drawables = arrayOfNulls<BitmapDrawable>(3)


    /**
     * Last accepted point of the stroke, also where the preview is redrawn on a scale change; init
     * moves both to the bitmap centre.
     */
    private var lastX = -1f
    private var lastY = -1f

    //stroke quadratic curve
    private val path = Path()
    /**
     * CLEAR mode makes every pixel under the stroke fully transparent in the current bitmap, so
     * the original layer beneath shows through; its strokeWidth also sizes the preview circle.
     */
    private val eraserPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 20f
    }

    init {
        lastX = (mOriginalBitmap.width / 2).toFloat()
        lastY = (mOriginalBitmap.height / 2).toFloat()
        // Transparent layer that shows the brush circle
        val maskBitmap = Bitmap.createBitmap(mOriginalBitmap.width, mOriginalBitmap.height, Bitmap.Config.ARGB_8888)
        // Both canvases draw straight into the bitmaps held by the layers, so mCurrentBitmap must
        // be mutable or Canvas throws.
        currentCanvas = Canvas(mCurrentBitmap)
        maskCanvas = Canvas(maskBitmap)
        // Add to layers
        drawables[0] = originalBitmapDrawable
        drawables[1] = currentBitmapDrawable
        drawables[2] = BitmapDrawable(context.resources, maskBitmap)
        // With the default width of 20 this first preview has radius 40, while drawBrushAt later
        // uses width / 2, which is 10.
        maskCanvas?.drawCircle((maskBitmap.width / 2).toFloat(), (maskBitmap.height / 2).toFloat(), eraserPaint.strokeWidth * 2, fillPaint)
        maskCanvas?.drawCircle((maskBitmap.width / 2).toFloat(), (maskBitmap.height / 2).toFloat(), eraserPaint.strokeWidth * 2, strokePaint)
        // Array order is drawing order: original at the bottom, erased copy above it, brush mask
        // on top.
        val layerDrawable = LayerDrawable(drawables)
        mScaleImage.setImageDrawable(layerDrawable)
        // Setup listener
        mScaleImage.setOnTouchInterface(this)
        listener?.setUndoEnabled(false)
        listener?.setRedoEnabled(false)
    }

    private fun clearMask() {
        maskCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
    }

    private fun drawBrushAt(x: Float, y: Float) {
        // Wiping the mask first leaves only one circle visible instead of a trail.
        clearMask()
        // fill the circle
        maskCanvas?.drawCircle(x, y, eraserPaint.strokeWidth/2, fillPaint)
        // out line width
        maskCanvas?.drawCircle(x, y, eraserPaint.strokeWidth/2, strokePaint)
    }


    private fun finishStroke() {
    }

    private fun quadStrokeTo(x: Float, y: Float) {
        // Quad smooth mode
        if (Math.abs(x - lastX) > 4f || Math.abs(y - lastY) > 4f) {
            path.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f)
            lastX = x
            lastY = y
            // Erase the path from the current bitmap
            currentCanvas?.drawPath(path, eraserPaint)
            // Invalidate the mask
            drawables[2]!!.invalidateSelf()
        }
    }

    /**
     * Maps a 0 to 100 value onto widths 20 to 400, so 50 gives 20 + 380 × 0.5 = 210.
     */
    private fun toStrokeWidth(percent: Float): Float {
        // 20 = min radius + (380 = max radius - min radius) x (percent / 100)
        return 20 + 380 * (percent / 100)
    }

    override fun onUndo() {

    }

    override fun onRedo() {

    }


    override fun onFinish() {
        // Clean up
        drawables[2]?.bitmap?.recycle()
        mScaleImage.setOnTouchInterface(null)
        // Refresh the Bitmap
        mScaleImage.setImageDrawable(LayerDrawable(arrayOf(originalBitmapDrawable, currentBitmapDrawable)))
    }

    override fun onScaleChanged(scale: Float) {
        // The scale value is treated as a percent; for example, 50 sets a width of 210, and the
        // preview is redrawn at the last point.
        eraserPaint.strokeWidth = toStrokeWidth(scale)
        drawBrushAt(lastX, lastY)
    }

    override fun handleTouch(pointerCount: Int, x: Float, y: Float, pressure: Float, event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Resetting drops the previous stroke, because each move redraws the whole path.
                path.reset()
                path.moveTo(x, y)
                lastY = y
                lastX = x
                // Draw the circle
                drawBrushAt(x, y)
            }

            MotionEvent.ACTION_MOVE -> {
                hasMoved = true
                // Draw the circle
                drawBrushAt(x, y)
                // The preview moves on every event, even when the stroke ignores a small move.
                quadStrokeTo(x, y)
            }
            MotionEvent.ACTION_UP -> {
                finishStroke()
                // Only the preview is removed; erased pixels stay in the current bitmap.
                clearMask()
            }
        }
    }

    private var hasMoved = false

    companion object
}
