/*
 * Lets the user lasso areas of the picture with a finger and gathers them into a semi-transparent
 * red mask laid over the image. Touches come in through handleTouch, which samples finger points
 * into a stroke. redrawStroke turns those points into a smoothed dashed outline on a scratch
 * bitmap. On lift, finishStroke closes the outline, fills it into the mask bitmap and pushes it
 * onto the undo list. onUndo and onRedo move paths between two lists and repaint the mask, while
 * updateButtons keeps the listener's save, undo and redo states in step. onFinish must come last:
 * it paints the mask into the current bitmap and recycles the scratch bitmaps.
 */
package org.greenrobot.object_remover.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import app.resources.DimenIds
import app.ads.AppUtils

/**
 * mOriginalBitmap sets the size of every scratch bitmap. mCurrentBitmap is the picture that the
 * finished mask is painted into, and the two drawables are reused as the bottom layers.
 */
class MaskEditor(
    private val context: Context,
    private val mOriginalBitmap: Bitmap,
    private val mCurrentBitmap: Bitmap,
    private val mScaleImage: ScaleImage,
    private val originalBitmapDrawable: BitmapDrawable,
    private val currentBitmapDrawable: BitmapDrawable,
    private val container: ConstraintLayout
) : BaseEditor() {

    /**
     * Bound to the main looper; in this class it is only used to cancel the pending long-press
     * runnable.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Stacking order, bottom to top: original image, current image, mask bitmap, then the
     * stroke-in-progress bitmap.
     */
    private val layers = arrayOfNulls<BitmapDrawable>(4)
    /**
     * Closed copies of the finished lassos, kept in the order they were drawn, so replaying them
     * rebuilds the mask exactly.
     */
    private val undoPaths = mutableListOf<Path>()
    private val redoPaths = mutableListOf<Path>()

    override fun onFinish() {
        // The shared flag is sticky: once any editor sets it, a session with no paths does not
        // clear it.
        EditFlag.flag = EditFlag.flag || !undoPaths.isEmpty()
        updateButtons()
        // Undo and redo are switched off after updateButtons, because the paths cannot be replayed
        // once the mask bitmap below is recycled.
        listener?.setUndoEnabled(false)
        listener?.setRedoEnabled(false)
        // Draws the mask at the origin with no scaling; this only lines up because the mask has
        // the same size as the original bitmap.
        mCurrentCanvas?.drawBitmap(mMaskBitmap, 0.0f, 0.0f,
            Paint(Paint.FILTER_BITMAP_FLAG))

        layers[1]?.invalidateSelf()
        // Frees the mask and stroke bitmaps, so nothing may draw on mMaskCanvas or mStrokeCanvas
        // after this call.
        layers[2]?.bitmap?.recycle()
        layers[3]?.bitmap?.recycle()
        mScaleImage.setOnTouchInterface(null)
        // Putting back a two-layer drawable removes the recycled mask and stroke layers from the
        // view.
        mScaleImage.setImageDrawable(LayerDrawable(arrayOf(originalBitmapDrawable, currentBitmapDrawable)))
    }

    private fun updateButtons()
    {
        // Save stays enabled after every path is undone if an earlier edit set the shared flag.
        listener?.setSaveEnabled(!undoPaths.isEmpty() || EditFlag.flag)
        listener?.setUndoEnabled(!undoPaths.isEmpty())
        listener?.setRedoEnabled(!redoPaths.isEmpty())
    }

    override fun onRedo() {
        if(redoPaths.isEmpty())
        {
            updateButtons()
            return
        }
        // Both lists work as stacks, so redo restores the most recently undone path first.
        val p = redoPaths.removeAt(redoPaths.size - 1)
        undoPaths.add(p)

        // Painting only this path is enough: it was the last one on the mask when it was undone,
        // so drawing it on top gives the same pixels as before.
        mMaskCanvas.drawPath(p, fillPaint)
        mMaskCanvas.drawPath(p, solidStrokePaint)
        layers[2]?.invalidateSelf()

        updateButtons()
    }

    override fun onUndo() {
        if(undoPaths.isEmpty())
        {
            updateButtons()
            return
        }
        val p = undoPaths.removeAt(undoPaths.size - 1)
        redoPaths.add(p)

        // Filled pixels cannot be taken out one path at a time, so the mask is wiped and every
        // remaining path is replayed in order; the cost grows with the number of paths.
        mMaskCanvas.drawColor(0, PorterDuff.Mode.CLEAR)
        for (path in undoPaths) {
            mMaskCanvas.drawPath(path, fillPaint)
            mMaskCanvas.drawPath(path, solidStrokePaint)
        }
        layers[2]?.invalidateSelf()

        updateButtons()
    }

    private val zoomMargin: Float =
        context.resources.getDimension(DimenIds.orm_zoom_margin)
    private val zoomOutlineWidth: Float =
        context.resources.getDimension(DimenIds.orm_zoom_outline_width)
    private val zoomRadius: Float =
        context.resources.getDimension(DimenIds.orm_zoom_radius)
    private val zoomScale = 1.2f
    /**
     * Side of the corner square that moves the loupe. For example, with margin 10, outline 4 and
     * radius 50 px it is 128 px, the full width of the loupe plus its margin on both sides.
     */
    private val touchThreshold = (zoomMargin + zoomOutlineWidth + zoomRadius) * 2
    private val shaderMatrix = Matrix()
    private val zoomPaint = Paint().apply {
        isAntiAlias = true
    }
    private val previewLayers = arrayOfNulls<BitmapDrawable>(2)
    /**
     * Read once at construction, so later changes to the view's minimum scale do not reach
     * updatePreview.
     */
    private var minScale: Float = mScaleImage.calculatedMinScale
    private var touchActive = false
    private var srcInPaint: Paint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
    private var redStrokePaint: Paint = Paint().apply {
        isAntiAlias = true
        // Dashes are 10 px on and 20 px off, and the dash phase restarts each time the path is
        // drawn.
        pathEffect = DashPathEffect(floatArrayOf(10f, 20f), 0f)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = AppUtils.dpToPx(context, 4).toFloat()
        color = Color.parseColor("#FF3246")
    }
    private var orangeStrokePaint: Paint = Paint().apply {
        isAntiAlias = true
        pathEffect = DashPathEffect(floatArrayOf(10f, 20f), 0f)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = AppUtils.dpToPx(context, 4).toFloat()
        color = Color.parseColor("#FF885C")
    }
    /**
     * Same colour and width as the dashed paint but continuous; used to outline committed lassos
     * on the mask.
     */
    private var solidStrokePaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = AppUtils.dpToPx(context, 4).toFloat()
        color = Color.parseColor("#FF3246")
    }
    private var clearPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // With CLEAR, any pixel along the stroke is erased to transparent instead of painted.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }
    /**
     * Reused for every stroke: redrawStroke rebuilds it from scratch, and finishStroke stores a
     * copy before the next stroke resets it.
     */
    private val currentPath = Path()
    private var colorFilterPaint: Paint = Paint().apply {
        // Each colour channel is set from the source alpha and the output alpha is forced to 255,
        // so a pixel with alpha 128 becomes opaque grey (128,128,128) and a transparent pixel
        // becomes opaque black.
        val matrix = ColorMatrix(floatArrayOf(0f, 0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f, 0f,
            0f, 0f, 0f, 0f, 255f))
        colorFilter = ColorMatrixColorFilter(matrix)
    }
    private var fillPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        alpha = 50
        // Paint.setColor also sets the alpha, so the fill ends up with the colour's own alpha
        // rather than the value set just above.
        color = Color.parseColor("#77FF3246")
    }
    private var backgroundColor = 0
    /**
     * Side length in image pixels of the square that updatePreview samples before dividing by the
     * local scale; it starts at 0.
     */
    private var sampleSize = 0
    private var maxDimension = 0

    /**
     * Same size as the original, so image coordinates from touches map one-to-one onto mask
     * pixels.
     */
    private var mMaskBitmap: Bitmap = Bitmap.createBitmap(mOriginalBitmap.getWidth(), mOriginalBitmap.getHeight(),
        Bitmap.Config.ARGB_8888)
    private var mMaskCanvas: Canvas

    private var mCurrentCanvas: Canvas? = null
    private var mStrokeCanvas: Canvas? = null
    private var mZoomCanvas: Canvas? = null
    private var mOverlayCanvas: Canvas? = null
    private lateinit var mPreview: ImageView
    private var currentStroke: MutableList<PointF>? = null
    private var currentPoint: PointF? = null
    private var previousPoint: PointF? = null
    private var startPoint: PointF? = null
    private var downPoint: PointF? = null
    private lateinit var scalePoint: PointF
    private lateinit var positionPaint: Paint
    private lateinit var positionPaint2: Paint
    private var pendingLongPress: Runnable? = null
    private var drawing = false
    private var moved = false
    private var lastX = 0f
    private var lastY = 0f
    private var zoomTopRight = false
    private var zoomTopLeft = false

    init {
        // Holds the dashed outline of the stroke in progress and is drawn as the top layer.
        val mStrokePatchBitmap =
            Bitmap.createBitmap(mOriginalBitmap.width, mOriginalBitmap.height, Bitmap.Config.ARGB_8888)

        maxDimension = max(mOriginalBitmap.width, mOriginalBitmap.height)

        mCurrentCanvas = Canvas(mCurrentBitmap)
        mMaskCanvas = Canvas(mMaskBitmap)

        mStrokeCanvas = Canvas(mStrokePatchBitmap)
        // The loupe is drawn over the stroke in progress and cleared with it.
        mOverlayCanvas = Canvas(mStrokePatchBitmap)

        layers[0] = originalBitmapDrawable
        layers[1] = currentBitmapDrawable

        layers[2] = BitmapDrawable(context.resources, mMaskBitmap)
        layers[3] = BitmapDrawable(context.resources, mStrokePatchBitmap)

        // The view shows all four layers while editing, and its touches are sent to handleTouch
        // from here on.
        mScaleImage.setImageDrawable(LayerDrawable(layers))

        mScaleImage.setOnTouchInterface(this)

        initZoomPaints()

        // Sets the buttons for an empty history, so only a prior shared flag can enable save.
        updateButtons()
    }

    private fun initZoomPaints() {
        scalePoint = PointF()
        // Alpha is set after the colour, so the black halo stays at alpha 50.
        positionPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.BLACK
            alpha = 50
        }
        positionPaint2 = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.WHITE
        }
        zoomPaint.apply {
            isAntiAlias = true
        }
        // Source of the loupe shader. It starts transparent and only receives stroke paths from
        // drawZoomOverlays, so the loupe magnifies those strokes and not the photo.
        val zoomedImage = Bitmap.createBitmap(
            mOriginalBitmap.width,
            mOriginalBitmap.height,
            Bitmap.Config.ARGB_8888
        )
        mZoomCanvas = Canvas(zoomedImage)

        // CLAMP repeats the edge pixels when the loupe reaches past the bitmap border.
        val shader = BitmapShader(zoomedImage, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(shaderMatrix)
        zoomPaint.shader = shader
    }

    /**
     * Rebuilds the whole stroke every time it is called. Fewer than two points give no segment, so
     * nothing is drawn.
     */
    private fun redrawStroke() {
        val lastPoint = currentStroke!!.size
        if (lastPoint < 2) return

        currentPath.reset()
        previousPoint = currentStroke!![0]
        previousPoint = PointF(previousPoint!!.x, previousPoint!!.y)
        currentPath.moveTo(previousPoint!!.x, previousPoint!!.y)

        // Each segment curves through the previous point and ends halfway to the next. For
        // (0,0),(10,0),(10,10) the path is moveTo(0,0), quadTo(0,0,5,0), quadTo(10,0,10,5), so it
        // stops at the midpoint of the last segment.
        for (i in 1 until lastPoint) {
            currentPoint = currentStroke!![i]
            currentPoint = PointF(currentPoint!!.x, currentPoint!!.y)
            currentPath.quadTo(
                previousPoint!!.x,
                previousPoint!!.y,
                (currentPoint!!.x + previousPoint!!.x) / 2,
                (currentPoint!!.y + previousPoint!!.y) / 2
            )
            previousPoint = currentPoint
        }

        // Orange is drawn first and red on top with the same dash pattern and width.
        mStrokeCanvas?.drawPath(currentPath, orangeStrokePaint)
        mStrokeCanvas?.drawPath(currentPath, redStrokePaint)
        layers[2]?.invalidateSelf()
        drawZoomOverlays()
    }

    /**
     * Draws at most one loupe per call, in the corner chosen by handleTouch, magnifying the area
     * around scalePoint.
     */
    private fun drawZoomOverlays() {
        if (zoomTopRight || zoomTopLeft) {
            mZoomCanvas?.drawPath(currentPath, redStrokePaint)
            val shader = zoomPaint.shader
            if (zoomTopRight && shader != null) {
                // Scaling around scalePoint leaves that point fixed, and the translation then
                // moves it to the loupe centre C. With C = 64 and scalePoint (300,200), the shift
                // is (-236,-136), so the touch point lands at (64,64).
                shaderMatrix.reset()
                shaderMatrix.postScale(zoomScale, zoomScale, scalePoint.x, scalePoint.y)
                shaderMatrix.postTranslate(
                    -(scalePoint.x - zoomRadius - zoomOutlineWidth - zoomMargin),
                    -(scalePoint.y - zoomRadius - zoomOutlineWidth - zoomMargin)
                )
                shader.setLocalMatrix(shaderMatrix)
                // Layered back to front: a faint black halo as wide as radius plus outline, the
                // magnified disc, then a black dot 1.2 times the outline width with a white dot of
                // the outline width marking the touch point.
                mOverlayCanvas?.drawCircle(
                    zoomRadius + zoomOutlineWidth + zoomMargin,
                    zoomRadius + zoomOutlineWidth + zoomMargin,
                    zoomRadius + zoomOutlineWidth,
                    positionPaint
                )
                mOverlayCanvas?.drawCircle(
                    zoomRadius + zoomOutlineWidth + zoomMargin,
                    zoomRadius + zoomOutlineWidth + zoomMargin,
                    zoomRadius,
                    zoomPaint
                )
                // Only one paint is used for both dots, so its colour is switched to black and
                // then set back to white after the dot is drawn.
                positionPaint2.color = Color.BLACK
                mOverlayCanvas?.drawCircle(
                    zoomRadius + zoomOutlineWidth + zoomMargin,
                    zoomRadius + zoomOutlineWidth + zoomMargin,
                    zoomOutlineWidth * 1.2f,
                    positionPaint2
                )
                positionPaint2.color = Color.WHITE
                mOverlayCanvas?.drawCircle(
                    zoomRadius + zoomOutlineWidth + zoomMargin,
                    zoomRadius + zoomOutlineWidth + zoomMargin,
                    zoomOutlineWidth,
                    positionPaint2
                )
            }
            val shader1 = zoomPaint.shader
            if (zoomTopLeft && shader1 != null) {
                shaderMatrix.reset()
                shaderMatrix.postScale(zoomScale, zoomScale, scalePoint.x, scalePoint.y)
                // Mirrors the top-right case: the translation moves scalePoint to x = width − C,
                // the centre of a loupe in the top-right corner of the bitmap.
                shaderMatrix.postTranslate(
                    mOriginalBitmap.width.toFloat() - (scalePoint.x + zoomRadius + zoomOutlineWidth + zoomMargin),
                    -(scalePoint.y - zoomRadius - zoomOutlineWidth - zoomMargin)
                )
                shader1.setLocalMatrix(shaderMatrix)
                mOverlayCanvas?.drawCircle(
                    mOriginalBitmap.width + (-zoomRadius - zoomOutlineWidth - zoomMargin),
                    zoomRadius + zoomOutlineWidth + zoomMargin,
                    zoomRadius + zoomOutlineWidth,
                    positionPaint
                )
                mOverlayCanvas?.drawCircle(
                    mOriginalBitmap.width + (-zoomRadius - zoomOutlineWidth - zoomMargin),
                    zoomOutlineWidth + zoomRadius + zoomMargin,
                    zoomRadius,
                    zoomPaint
                )
                positionPaint2.color = Color.BLACK
                mOverlayCanvas?.drawCircle(
                    mOriginalBitmap.width.toFloat() + (-zoomRadius - zoomOutlineWidth - zoomMargin),
                    zoomRadius + zoomOutlineWidth + zoomMargin,
                    zoomOutlineWidth * 1.2f,
                    positionPaint2
                )
                positionPaint2.color = Color.WHITE
                mOverlayCanvas?.drawCircle(
                    mOriginalBitmap.width + (-zoomRadius - zoomOutlineWidth - zoomMargin),
                    zoomRadius + zoomOutlineWidth + zoomMargin,
                    zoomOutlineWidth,
                    positionPaint2
                )
            }
        }
    }

    private fun finishStroke() {
        // Closing joins the end back to the start, so an open finger trace becomes a lasso that
        // can be filled.
        currentPath.close()
        // A copy is needed because currentPath is reset and rebuilt by the next stroke.
        val p = Path(currentPath)
        undoPaths.add(p)
        // A new lasso drops the redo history, because redone paths would be painted on top of a
        // history that no longer matches.
        redoPaths.clear()

        mMaskCanvas.drawPath(currentPath, fillPaint)
        mMaskCanvas.drawPath(currentPath, solidStrokePaint)
        // The dashed outline of the stroke in progress goes once the lasso is filled.
        mStrokeCanvas?.drawColor(0, PorterDuff.Mode.CLEAR)

        layers[2]?.invalidateSelf()

        updateButtons()
    }

    /**
     * Android touch states drive stroke building, and the action code from ScaleImage drives
     * redrawing and preview state; the coordinates are treated as bitmap pixels.
     */
    override fun handleTouch(
        action: Int, imageX: Float, imageY: Float, currentScale: Float,
        motionEvent: MotionEvent
    ) {
        if (motionEvent.pointerCount == 1) {
            // These compare raw event coordinates. A finger in the top-left square moves the loupe
            // to the top-right, a finger in the top-right square moves it to the top-left, and
            // elsewhere the last choice is kept, with top-left as the default.
            if (motionEvent.x <= touchThreshold && motionEvent.y <= touchThreshold) {
                zoomTopLeft = true
                zoomTopRight = false
            } else if (motionEvent.x >= mOriginalBitmap.width - touchThreshold && motionEvent.y <= touchThreshold) {
                zoomTopLeft = false
                zoomTopRight = true
            } else if (!zoomTopRight && !zoomTopLeft) {
                zoomTopLeft = false
                zoomTopRight = true
            }
        } else {
            // With two or more fingers down, no loupe is drawn.
            zoomTopRight = false
            zoomTopLeft = false
        }

        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downPoint = PointF(imageX, imageY)
                startPoint = PointF(imageX, imageY)
            }

            MotionEvent.ACTION_MOVE -> {
                scalePoint.set(imageX, imageY)
                if (downPoint != null) {
                    drawing = true
                    // thinner threshold when zoomed in
                    val thr = (redStrokePaint.strokeWidth * 2) / currentScale
                    // With a stroke width of 8 px and currentScale 2, thr is 8, so a point is kept
                    // only after the finger moves 8 units on either axis from the last kept point.
                    val dx = abs((imageX - startPoint!!.x).toDouble()).toFloat()
                    val dy = abs((imageY - startPoint!!.y).toDouble()).toFloat()
                    // The first move starts the list with the down point, so the stroke begins
                    // where the finger landed.
                    if (currentStroke == null) {
                        currentStroke = ArrayList()
                        currentStroke!!.add(downPoint!!)
                    }
                    if (dx >= thr || dy >= thr) {
                        currentStroke!!.add(PointF(imageX, imageY))
                        // Only startPoint is moved; downPoint is a separate object and still holds
                        // the first point of the stroke.
                        startPoint!!.set(imageX, imageY)
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                // A tap or a stroke of one point draws no path, so it adds nothing.
                if ((currentStroke?.size ?: 0) > 1) finishStroke()
                // Clearing these means a move without a fresh down cannot extend the finished
                // stroke.
                drawing = false
                startPoint = null
                downPoint = null
                currentStroke = null
            }

            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture adds no path, and its dashed outline goes.
                mStrokeCanvas?.drawColor(0, PorterDuff.Mode.CLEAR)
                // The cleared bitmap belongs to layer 3, so that is the layer refreshed.
                layers[3]?.invalidateSelf()
                drawing = false
                startPoint = null
                downPoint = null
                currentStroke = null
            }
        }

        // A stroke list exists only from the first move until up or cancel, so the block below is
        // skipped on down and on lift.
        if (currentStroke == null) return

        // action codes come from the touch interface of ScaleImage
        when (action) {
            0 -> {
                lastX = imageX
                lastY = imageY
                drawing = true
                moved = false
                touchActive = true
                // The runnable keeps the coordinates from the start of the gesture; action 2
                // cancels it if it is still queued.
                pendingLongPress = Runnable {
                    updatePreview(imageX, imageY, currentScale)
                }
            }

            // A redraw happens only while drawing is true, which the move handler sets on every
            // move after a down.
            1 -> if (drawing) {
                moved = true
                redrawStroke()
                lastX = imageX
                lastY = imageY
            }

            // Ends preview state, so a queued updatePreview returns at once.
            2 -> {
                pendingLongPress?.let { handler.removeCallbacks(it) }
                drawing = false
                touchActive = false
            }

            else -> if (drawing) {
                // Any other action code is handled like code 1.
                moved = true
                redrawStroke()
                lastX = imageX
                lastY = imageY
            }
        }
    }

    /**
     * Nothing to do here, because handleTouch and updatePreview receive the current scale with
     * each touch.
     */
    override fun onScaleChanged(scaleFactor: Float) {
    }

    /**
     * Example: sampleSize 200 and localScale 2 give a 100 px sample with radius 50. A touch at x =
     * 30 clamps sampleBitmapX to 0, and the sample is scaled to 200 px.
     */
    private fun updatePreview(imageX: Float, imageY: Float, currentScale: Float) {
        if (!touchActive) return

        val localScale = currentScale * minScale
        var sampleSize = (this.sampleSize / localScale).toInt()
        val radius = sampleSize / 2

        // Clamping at 0 and limiting width to what is left of the bitmap keeps the region inside
        // the bitmap, as createBitmap requires.
        val sampleBitmapX = max((imageX.toInt() - radius).toDouble(), 0.0).toInt()
        val sampleBitmapY = max((imageY.toInt() - radius).toDouble(), 0.0).toInt()

        val sampleWidth = min(sampleSize.toDouble(), (mOriginalBitmap.width - sampleBitmapX).toDouble()).toInt()
        val sampleHeight = min(sampleSize.toDouble(), (mOriginalBitmap.height - sampleBitmapY).toDouble()).toInt()

        // A touch more than a radius past the right or bottom edge leaves no width or height, so
        // nothing is sampled.
        if (sampleWidth <= 0 || sampleHeight <= 0) return

        val bitmapToSample =
            Bitmap.createBitmap(mCurrentBitmap, sampleBitmapX, sampleBitmapY, sampleWidth, sampleHeight)

        val zoomed = Bitmap.createScaledBitmap(
            bitmapToSample,
            (sampleWidth * localScale).toInt(),
            (sampleHeight * localScale).toInt(),
            true
        )

        // SRC_IN keeps the existing coverage and recolours only pixels the overlay already has.
        mOverlayCanvas?.drawColor(backgroundColor, PorterDuff.Mode.SRC_IN)
        // When the sample was clamped at an edge, it is shifted so the touch stays centred: (50 −
        // 30) × 2 = 40 px in the example above.
        mOverlayCanvas?.drawBitmap(
            zoomed,
            (if (sampleBitmapX == 0) (radius - imageX.toInt()) * localScale else 0f),
            (if (sampleBitmapY == 0) (radius - imageY.toInt()) * localScale else 0f),
            srcInPaint
        )

        // The canvas has already copied the pixels into the overlay bitmap, so both temporary
        // bitmaps can be freed right away.
        bitmapToSample.recycle()
        zoomed.recycle()
        previewLayers[0]?.invalidateSelf()

        mPreview.visibility = View.VISIBLE
    }
}
