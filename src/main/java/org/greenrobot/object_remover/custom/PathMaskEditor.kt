/*
 * Lets the user drag rectangles over an image and collects them in a transparent mask, which is
 * later drawn into currentBitmap. The image view shows four stacked layers: original, current,
 * mask and a dashed preview overlay. handleTouch tracks the two drag corners, drawPreview redraws
 * the dashed overlay, and commitStroke turns the finished rectangle into a Path that goes on the
 * undo stack and is painted into the mask. onUndo and onRedo move Paths between the two stacks and
 * repaint the mask. onFinish must come last, since it recycles the mask and overlay bitmaps and
 * detaches touch handling.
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
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.AppUtils
import app.resources.DimenIds
import kotlin.math.abs
import kotlin.math.max

/**
 * currentBitmap receives the mask in onFinish and is the source of every saved JPEG; the two
 * drawables become layers 0 and 1 of the view.
 */
class PathMaskEditor(
    private val context: Context,
    private val originalBitmap: Bitmap,
    private val currentBitmap: Bitmap,
    private val scaleImage: ScaleImage,
    private val originalDrawable: BitmapDrawable,
    private val currentDrawable: BitmapDrawable,
    private val container: ConstraintLayout
) : BaseEditor() {
    private val handler = Handler(Looper.getMainLooper())
    private var isTouchActive = false
    private var minScale = scaleImage.calculatedMinScale
    private val mPath = Path()
    private var lastPoint: PointF? = null
    private var startPoint: PointF? = null
    private var pathPoints: MutableList<PointF>? = null
    private val undoPaths: MutableList<Path> = ArrayList()
    private val redoPaths: MutableList<Path> = ArrayList()
    private var scalePoint: PointF? = null
    private lateinit var positionPaint: Paint
    private lateinit var positionPaint2: Paint
    private var isNearRightCorner: Boolean = false
    private var isNearLeftCorner: Boolean = false
    private val highlightPadding: Float = context.resources.getDimension(DimenIds.orm_zoom_margin)
    private val highlightStrokeWidth: Float = context.resources.getDimension(DimenIds.orm_zoom_outline_width)
    private val highlightCornerRadius: Float = context.resources.getDimension(DimenIds.orm_zoom_radius)
    private val zoomFactor: Float = 1.2f
    /**
     * Side of the square corner zone tested in handleTouch, twice the sum of margin, outline width
     * and radius; e.g. 8 + 2 + 6 gives 32 pixels.
     */
    private val edgeThreshold: Float = 2 * (highlightPadding + highlightStrokeWidth + highlightCornerRadius)

    // Shader drawing state
    private lateinit var shaderCanvas: Canvas
    private val shaderMatrix = Matrix()
    private val shaderPaint = Paint().apply { isAntiAlias = true }

    // Motion tracking
    private var moved = false
    private var gestureEnded = false
    private var lastX = 0f
    private var lastY = 0f

    // Canvas references
    private lateinit var previewCanvas: Canvas
    private var currentCanvas: Canvas? = null
    private lateinit var maskBitmap: Bitmap
    private lateinit var maskCanvas: Canvas
    private var maxBitmapSide = 0

    // Drawing paints
    private val srcInPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN) }
    /**
     * The orange 3dp and red 2dp dashed strokes are drawn over each other in drawPreview, giving a
     * two-tone outline; the red stroke width also sets the move threshold in handleTouch.
     */
    private val dashedRedPaint = Paint().apply {
        isAntiAlias = true
        pathEffect = DashPathEffect(floatArrayOf(10f, 20f), 0f)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = AppUtils.dpToPx(context, 2).toFloat()
        color = Color.parseColor("#FF3246")
    }
    private val dashedOrangePaint = Paint().apply {
        isAntiAlias = true
        pathEffect = DashPathEffect(floatArrayOf(10f, 20f), 0f)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = AppUtils.dpToPx(context, 3).toFloat()
        color = Color.parseColor("#FF885C")
    }
    /**
     * Used together with fillPaint: commitStroke, onRedo and onUndo all draw each rectangle into
     * the mask with this same pair.
     */
    private val solidRedPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = AppUtils.dpToPx(context, 2).toFloat()
        color = Color.parseColor("#FF3246")
    }

    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }
    /**
     * Copies each pixel's alpha into R, G and B and forces alpha to 255, so the saved image is
     * opaque grayscale: fully opaque source pixels become white and transparent ones black, e.g.
     * alpha 128 gives gray (128,128,128).
     */
    private val alphaMaskPaint = Paint().apply {
        colorFilter = ColorMatrixColorFilter(
            ColorMatrix(
                floatArrayOf(
                    0f, 0f, 0f, 1f, 0f,
                    0f, 0f, 0f, 1f, 0f,
                    0f, 0f, 0f, 1f, 0f,
                    0f, 0f, 0f, 0f, 255f
                )
            )
        )
    }
    private val fillPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        alpha = 50
        color = Color.parseColor("#77FF3246")
    }

    /**
     * Numbering for saved mask files: saveCounter is the number of the last file written and
     * maxIndex the highest number written so far, while currentIndex is set alongside them;
     * saveBitmap deletes its own file when saveCounter reads -1.
     */
    private var saveCounter = 0
    private var maxIndex = 0
    private var currentIndex = 0
    /**
     * Slot order is fixed at 0 original, 1 current, 2 mask, 3 preview overlay; onFinish, onRedo,
     * onUndo and handleTouch invalidate or recycle layers by these indices.
     */
    private var layers: Array<BitmapDrawable?> = arrayOfNulls(4)

    init {
        // Initialize working bitmaps and canvases
        maskBitmap = Bitmap.createBitmap(originalBitmap.width, originalBitmap.height, Bitmap.Config.ARGB_8888)
        // Both working bitmaps match the original's size, so rectangle coordinates in the mask and
        // overlay line up with the image; overlay is reached only through previewCanvas and layer
        // 3.
        val overlay = Bitmap.createBitmap(originalBitmap.width, originalBitmap.height, Bitmap.Config.ARGB_8888)
        maxBitmapSide = max(originalBitmap.width.toDouble(), originalBitmap.height.toDouble()).toInt()
        currentCanvas = Canvas(currentBitmap)
        maskCanvas = Canvas(maskBitmap)
        previewCanvas = Canvas(overlay)

        // Combine drawables: original, current, maskBitmap, overlay
        layers[0] = originalDrawable
        layers[1] = currentDrawable
        layers[2] = BitmapDrawable(context.resources, maskBitmap)
        layers[3] = BitmapDrawable(context.resources, overlay)
        val layerDrawable = LayerDrawable(layers)
        scaleImage.setImageDrawable(layerDrawable)

        // Hook up touch interface
        scaleImage.setOnTouchInterface(this)

        // handleTouch dereferences scalePoint, which is created here, so this must run before any
        // touch is handled.
        initPaints()
        updateControls()
    }

    private fun updateControls() {
        // Save stays enabled once EditFlag.flag is set, even with an empty undo stack; with no
        // listener the calls do nothing.
        listener?.setSaveEnabled(undoPaths.isNotEmpty() || EditFlag.flag)
        listener?.setUndoEnabled(undoPaths.isNotEmpty())
        listener?.setRedoEnabled(redoPaths.isNotEmpty())
    }

    private fun initPaints() {
        scalePoint = PointF()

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

        // Bitmap shader setup
        shaderPaint.isAntiAlias = true
        // The shader samples this blank bitmap through shaderMatrix and clamps at its edges, so
        // anything drawn with shaderCanvas shows wherever shaderPaint paints.
        val shaderBitmap = Bitmap.createBitmap(originalBitmap.width, originalBitmap.height, Bitmap.Config.ARGB_8888)
        shaderCanvas = Canvas(shaderBitmap)
        val bitmapShader = BitmapShader(shaderBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        bitmapShader.setLocalMatrix(shaderMatrix)
        shaderPaint.shader = bitmapShader
    }

    private fun drawPreview() {
        if (startPoint == null || lastPoint == null) return
        // Clearing the whole overlay first leaves only the current rectangle visible rather than
        // every earlier one; the early return covers the time outside a drag, when a corner is
        // null.
        previewCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        val path = buildRectPath()
        previewCanvas.drawPath(path, dashedOrangePaint)
        previewCanvas.drawPath(path, dashedRedPaint)
    }

    private fun commitStroke() {
        // A tap with no movement leaves lastPoint equal to startPoint (PointF compares
        // coordinates), so no empty rectangle reaches the undo stack.
        if (startPoint == null || lastPoint == null || startPoint == lastPoint) return
        val path = buildRectPath().also { undoPaths.add(it) }
        // Clearing redo keeps a redo from replaying a rectangle that was undone before this new
        // one was drawn.
        redoPaths.clear()
        previewCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        // The mask is painted directly, so it always holds every rectangle on the undo stack; that
        // is why undo has to rebuild it from scratch.
        maskCanvas.drawPath(path, fillPaint)
        maskCanvas.drawPath(path, solidRedPaint)
        updateControls()
    }

    /**
     * Puts the smaller coordinates at left and top, e.g. start (50,80) and end (20,100) match the
     * third branch and give RectF(20,80,50,100). A tie on either axis falls to the last branch,
     * which puts end first. Both points must be non-null; every caller checks this first.
     */
    private fun buildRectPath(): Path {
        val start = startPoint!!
        val end = lastPoint!!
        val p = Path()
        val rect = when {
            start.x < end.x && start.y < end.y -> RectF(start.x, start.y, end.x, end.y)
            start.x < end.x && start.y > end.y -> RectF(start.x, end.y, end.x, start.y)
            start.x > end.x && start.y < end.y -> RectF(end.x, start.y, start.x, end.y)
            else -> RectF(end.x, end.y, start.x, start.y)
        }
        p.addRect(rect, Path.Direction.CW)
        return p
    }

    override fun onFinish() {
        // Persist edits onto currentBitmap
        EditFlag.flag = EditFlag.flag || undoPaths.isNotEmpty()
        updateControls()
        listener?.setUndoEnabled(false)
        listener?.setRedoEnabled(false)
        // The merge must happen before layer 2's bitmap, which is maskBitmap, is recycled below.
        currentCanvas?.drawBitmap(maskBitmap, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))

        // Clean up bitmap layers
        layers[1]?.invalidateSelf()
        layers[2]?.bitmap?.recycle()
        layers[3]?.bitmap?.recycle()

        // Detach touch interface
        scaleImage.setOnTouchInterface(null)
        // Layers 2 and 3 now hold recycled bitmaps, so the view gets a new two-layer drawable
        // without them.
        val finalDrawable = LayerDrawable(arrayOf(originalDrawable, currentDrawable))
        scaleImage.setImageDrawable(finalDrawable)
    }

    override fun onScaleChanged(scale: Float) {
        // no-op
    }

    override fun onRedo() {
        // An empty stack only refreshes the buttons. Otherwise the newest undone rectangle is
        // painted over the existing mask, with no rebuild, because drawing only adds.
        if (redoPaths.isEmpty()) {
            updateControls()
            return
        }
        val path = redoPaths.removeAt(redoPaths.size - 1)
        undoPaths.add(path)
        maskCanvas.drawPath(path, fillPaint)
        maskCanvas.drawPath(path, solidRedPaint)
        layers[2]?.invalidateSelf()
        updateControls()
    }

    override fun onUndo() {
        if (undoPaths.isEmpty()) {
            updateControls()
            return
        }
        val path = undoPaths.removeAt(undoPaths.size - 1)
        redoPaths.add(path)
        // Painted rectangles cannot be erased one by one, so the mask is cleared and every
        // remaining path is redrawn in order; e.g. with three paths, undo moves the third to redo
        // and repaints the first two.
        maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        for (p in undoPaths) {
            maskCanvas.drawPath(p, fillPaint)
            maskCanvas.drawPath(p, solidRedPaint)
        }
        layers[2]?.invalidateSelf()
        updateControls()
    }

    override fun handleTouch(action: Int, x: Float, y: Float, scale: Float, event: MotionEvent) {

        // With one finger, a touch in the top-left square of side edgeThreshold sets the left
        // flag, and a touch at the top within edgeThreshold of originalBitmap.width sets the right
        // flag. Anywhere else the right flag becomes the default only if neither flag is set yet.
        // A second finger clears both. These tests use event.x and event.y, not the x and y
        // arguments.
        if (event.pointerCount == 1) {
            if (event.x <= edgeThreshold && event.y <= edgeThreshold) {
                isNearRightCorner = false
                isNearLeftCorner = true
            }
            else if (event.x >= originalBitmap.width - edgeThreshold && event.y <= edgeThreshold) {
                isNearLeftCorner = false
                isNearRightCorner = true
            }
            else if (!isNearRightCorner && !isNearLeftCorner) {
                isNearRightCorner = true
            }
        }
        else {
            isNearRightCorner = false
            isNearLeftCorner = false
        }

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startPoint = PointF(x, y)
                // lastPoint is a separate object, so moving it later leaves startPoint fixed.
                lastPoint = PointF(x, y)
            }
            MotionEvent.ACTION_MOVE -> {
                scalePoint!!.set(x, y)
                if (startPoint != null) {
                    moved = true
                    // The threshold shrinks as the view zooms in; e.g. a 4-pixel stroke at scale 2
                    // needs a 4-unit move on either axis before lastPoint advances.
                    val threshold = (dashedRedPaint.strokeWidth * 2) / scale
                    val dx = abs(x - lastPoint!!.x)
                    val dy = abs(y - lastPoint!!.y)
                    // pathPoints is created on the first move only, and only then does the block
                    // below the null check run; a tap with no move leaves it null.
                    if (pathPoints == null) {
                        pathPoints = mutableListOf(startPoint!!)
                    }
                    if (dx >= threshold || dy >= threshold) {
                        pathPoints!!.add(PointF(x, y))
                        lastPoint!!.set(x, y)
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                // commitStroke reads startPoint and lastPoint, so it must run before they are
                // reset; nulling pathPoints then makes the check below return.
                commitStroke()
                moved = false
                lastPoint = null
                startPoint = null
                pathPoints = null
                layers[1]?.invalidateSelf()
                layers[2]?.invalidateSelf()
            }
        }

        if (pathPoints == null) return

        // Preview rendering and saving
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = x
                lastY = y
                moved = true
                gestureEnded = false
                isTouchActive = true
            }
            MotionEvent.ACTION_MOVE -> {
                // Saving depends on gestureEnded, which only the else branch sets. Numbering
                // example: with saveCounter 2 and maxIndex 5 the loop deletes tool_3 to tool_5,
                // then tool_6 is written and maxIndex and currentIndex become 6.
                if (gestureEnded) {
                    // Asynchronously save the mask to a numbered file
                    saveCounter++
                    while (saveCounter <= maxIndex) {
                        context.deleteFile("tool_${saveCounter}.jpg")
                        saveCounter++
                    }
                    maxIndex = saveCounter
                    currentIndex = saveCounter
                    // The copy starts blank; the worker thread fills it from currentBitmap and
                    // recycles it afterwards on the main thread through callbackHandler.
                    val bitmapCopy = Bitmap.createBitmap(originalBitmap.width, originalBitmap.height, Bitmap.Config.ARGB_8888)
                    val fileName = "tool_${saveCounter}.jpg"
                    val callbackHandler = Handler(Looper.getMainLooper())
                    val editor = this
                    Thread { saveBitmap(bitmapCopy, editor, fileName, callbackHandler) }.start()
                }
                moved = false
                isTouchActive = false
            }
            else -> {
                // moved, set on DOWN, gates the preview; drawing here also sets gestureEnded, so
                // the next MOVE reaching this block starts a save.
                if (moved) {
                    gestureEnded = true
                    drawPreview()
                    lastX = x
                    lastY = y
                    layers[2]!!.invalidateSelf()
                }
            }
        }
    }

    companion object {
        /**
         * Runs on the worker thread: renders currentBitmap through alphaMaskPaint into the blank
         * copy, writes it as a JPEG at quality 100 to private storage, and deletes the file again
         * if saveCounter reads -1 once the write is done. Errors are only logged. The copy is
         * recycled on the main thread either way, because the post comes after the try/catch.
         */
        private fun saveBitmap(targetBitmap: Bitmap, editor: PathMaskEditor, fileName: String, handler: Handler) {
            try {
                val canvas = Canvas(targetBitmap)
                canvas.drawBitmap(editor.currentBitmap, 0f, 0f, editor.alphaMaskPaint)
                editor.context.openFileOutput(fileName, Context.MODE_PRIVATE).use { stream ->
                    targetBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                }
                if (editor.saveCounter == -1) {
                    editor.context.deleteFile(fileName)
                }
            } catch (e: Exception) {
                Log.d("My", "Error (save Bitmap): ${e.message}")
            }
            handler.post { recycleBitmap(targetBitmap) }
        }

        private fun recycleBitmap(bitmap: Bitmap) = bitmap.recycle()
    }
}
