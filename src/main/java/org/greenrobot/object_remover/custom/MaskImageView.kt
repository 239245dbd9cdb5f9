package org.greenrobot.object_remover.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import app.livedata.DrawTool
import kotlin.math.abs

// Custom ImageView for drawing masks over an image
class MaskImageView : AppCompatImageView {
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle) {
        initPaints()
    }

    // Paint and Path objects for drawing the overlay and cursor
    private lateinit var overlayPaint: Paint
    private lateinit var drawnPaint: Paint
    private lateinit var overlayPath: Path
    private lateinit var drawnBitmap: Bitmap
    private lateinit var overlayCanvas: Canvas

    private lateinit var cursorPath: Path
    private lateinit var cursorPaint: Paint

    private var drawing: Boolean = false
    private var lastX: Float = -1f
    private var lastY: Float = -1f

    private var tool: DrawTool = DrawTool.Brush

    private val drawnPaths = ArrayList<Path>()
    private val drawnWidths = ArrayList<Float>()

    // Draw each stored path with the width it was drawn with
    private fun drawStoredPaths(canvas: Canvas) {
        for ((index, path) in drawnPaths.withIndex()) {
            canvas.drawPath(path, Paint(overlayPaint).apply { strokeWidth = drawnWidths[index] })
        }
    }

    // Initialize Paint objects and Path objects with default settings
    private fun initPaints() {
        overlayPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            strokeWidth = 20f
        }
        drawnPaint = Paint(Paint.DITHER_FLAG)

        cursorPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.RED
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            strokeWidth = 2f
        }
        cursorPath = Path()

        overlayPath = Path()
    }

    // Add a smooth point to the overlay path
    private fun addSmoothPoint(x: Float, y: Float) {
        val tolerance = SMOOTHING_TOLERANCE
        if (abs(x - lastX) > tolerance || abs(y - lastY) > tolerance) {
            // The previous point is the control point and the midpoint is the end, which gives a
            // smooth curve. For example, from (0,0) to (10,2) the curve ends at (5,1). Moves of 4
            // px or less on both axes are dropped.
            overlayPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
            lastX = x
            lastY = y
        }
    }

    // Convert progress value to the size of the brush
    private fun progressToSize(progress: Int): Float {
        // Maps progress 0..100 linearly to 10..150 px: 0 gives 10, 50 gives 80, 100 gives 150.
        return 10f + progress / 100f * 140f
    }

    private fun finishStroke() {
        // The curve stops at a midpoint, so this closes the gap to the last accepted point.
        overlayPath.lineTo(lastX, lastY)
        // Copied because overlayPath is reset below and reused for the next stroke.
        val path = Path(overlayPath)
        drawnPaths.add(path)
        drawnWidths.add(overlayPaint.strokeWidth)
        // The stroke is baked into drawnBitmap at the current width, and onDraw redraws stored
        // paths with the width each one was drawn with.
        overlayCanvas.drawPath(overlayPath, overlayPaint)
        overlayPath.reset()
    }

    private fun startStroke(x: Float, y: Float) {
        overlayPath.reset()
        overlayPath.moveTo(x, y)
        lastX = x
        lastY = y
    }

    // return Black and White bitmap
    fun getBWBitmap(): Bitmap? {
        // Null until the first touch, since drawing is only set by touch events.
        if (!drawing) return null
        val width = drawnBitmap.width;
        val height = drawnBitmap.height
        // Untouched areas of drawnBitmap are transparent, so they come out black and strokes come
        // out white.
        val bwBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // clear canvas first with black color
        bwBitmap.eraseColor(Color.BLACK)

        // draw current sketch bitmap onto black canvas
        val bwCanvas = Canvas(bwBitmap)
        bwCanvas.drawBitmap(drawnBitmap, 0f, 0f, Paint(Paint.DITHER_FLAG))
        return bwBitmap
    }

    // get the current brush size
    fun getBrushSize(): Float {
        return overlayPaint.strokeWidth
    }

    // Override onDraw() to draw the image, the drawnBitmap and the paths
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas) // Call the superclass's onDraw()

        // Draw the drawnBitmap, which contains the drawn lines
        canvas.drawBitmap(drawnBitmap, 0f, 0f, drawnPaint)

        // Draw the drawn paths
        drawStoredPaths(canvas)

        // Draw the current overlay path
        canvas.drawPath(overlayPath, overlayPaint)
    }


    // Override onSizeChanged() to initialize the drawnBitmap and overlayCanvas
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Recreated on every size change; stored strokes are drawn again into the new bitmap.
        drawnBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        overlayCanvas = Canvas(drawnBitmap)
        drawStoredPaths(overlayCanvas)
    }

    // set the current brush size
    fun setBrushSize(brushSize: Int) {

        // Set the stroke width
        overlayPaint.strokeWidth = progressToSize(brushSize)
    }

    // Override onTouchEvent() to handle touch events
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Handle different types of touch events
        when (event.action) {
            // Actions other than these three, such as extra pointers going down, match no branch
            // and are ignored.
            MotionEvent.ACTION_DOWN -> {
                drawing = true
                startStroke(event.x, event.y)
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                drawing = true
                addSmoothPoint(event.x, event.y)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                drawing = true
                finishStroke()
                invalidate()
            }
        }
        // Consuming every event, including ACTION_DOWN, keeps the following MOVE and UP events
        // coming to this view.
        return true
    }

    companion object {
        /**
         * In view pixels, compared separately on each axis.
         */
        private const val SMOOTHING_TOLERANCE = 4
    }
}
