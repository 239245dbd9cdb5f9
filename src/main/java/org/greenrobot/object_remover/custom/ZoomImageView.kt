package org.greenrobot.object_remover.custom

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewConfiguration
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.OverScroller
import androidx.appcompat.widget.AppCompatImageView
import java.util.ArrayList
import kotlin.math.abs

/**
 * An image view that supports pinch and double-tap zooming, panning, flinging and
 * swipe-to-dismiss, and draws the user's touch strokes over the image.
 */
class ZoomImageView(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    // The constructor that inflation calls.
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    private var touchActive = false
    var swipeToDismissEnabled = false
    var disallowPagingWhenZoomed = false
    private var dismissing = false
    private var touchSlop = 0f
    private var estate: ValueAnimator? = null
    private var zoomAnimator: ValueAnimator? = null
    private var onClickListener: OnClickListener? = null
    private var onLongClickListener: OnLongClickListener? = null
    private lateinit var scroller: OverScroller
    private lateinit var tapDetector: GestureDetector
    private lateinit var scaleDetector: ScaleGestureDetector
    private lateinit var drawnBitmap: Bitmap
    private lateinit var drawnPaint: Paint
    private lateinit var overlayCanvas: Canvas
    private lateinit var overlayPaint: Paint
    private lateinit var overlayPath: Path
    private lateinit var guidePaint: Paint
    private lateinit var guidePath: Path
    private val currentMatrix = Matrix()
    private val targetEdit: Matrix = Matrix()
    private val curBounds = RectF()
    private val matValues = FloatArray(9)
    private val fInter = AccelerateDecelerateInterpolator()
    private var initialScale = 1f
    private var viewWidth = right - left - paddingLeft - paddingRight
    private var viewHeight = bottom - top - paddingTop - paddingBottom
    private var lastX = -1f
    private var lastY = -1f
    private val overlayPathList: MutableList<Path> = ArrayList()
    var onDismiss: () -> Unit = {}
    var onDrawableLoaded: () -> Unit = {}
    var dismissProgressListener: (Float) -> Unit = {}
    private val fitRunnable = FlingRunnable()
    private val scaleListener = ScaleListener()

    private val displayRect: RectF? = RectF()
        get() {
            val d = drawable
            return if (null != d) {
                field?.set(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
                drawMatrix.mapRect(field)
                field
            } else {
                null
            }
        }

    private val drawMatrix: Matrix = Matrix()
        get() {
            // The fit transform is applied first, then the user's zoom and pan in view
            // coordinates. Every read rebuilds and returns the same Matrix instance.
            field.set(targetEdit)
            field.postConcat(currentMatrix)
            return field
        }

    init {
        init()
    }

    private val currentScale: Float
        get() {
            // Scale is relative to the fitted size, so 1 means "fitted", not intrinsic pixels.
            // Reading MSCALE_X alone holds because only scale and translate are ever posted.
            currentMatrix.getValues(matValues)
            return matValues[Matrix.MSCALE_X]
        }

    private val currentTransX: Float
        get() {
            currentMatrix.getValues(matValues)
            return matValues[Matrix.MTRANS_X]
        }

    private val currentTransY: Float
        get() {
            currentMatrix.getValues(matValues)
            return matValues[Matrix.MTRANS_Y]
        }

    // Part of the view height a swipe has to pass to dismiss.
    private val dismissThreshold: Float
        get() = viewHeight / 3f

    private val dismissProgress: Float
        get() = abs(currentTransY) / dismissThreshold

    var currentZoom: Float
        get() = currentScale
        set(value) {
            // initialScale is the animation start, so it is captured before zooming.
            initialScale = currentScale
            zoomTo(value, viewWidth / 2f, viewHeight / 2f)
        }

    /**
     * Init this view.
     */
    private fun init() {
        val configuration = ViewConfiguration.get(this.context)
        touchSlop = configuration.scaledTouchSlop.toFloat()
        // MATRIX is needed for imageMatrix to be honoured by ImageView.
        scaleType = ScaleType.MATRIX
        scaleDetector = ScaleGestureDetector(context, scaleListener)
        scroller = OverScroller(context, DecelerateInterpolator())
        tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                val listener = onLongClickListener
                listener?.onLongClick(this@ZoomImageView)
            }

            override fun onDown(e: MotionEvent): Boolean {
                // Stop any running fling or reset animation
                removeCallbacks(fitRunnable)
                scroller.forceFinished(true)
                // displayRect returns a shared RectF that changes with every matrix update, so the
                // bounds at gesture start are copied.
                val rect = displayRect
                rect?.let { curBounds.set(it) }
                // Update listeners are removed before cancel so no further translate frames run.
                // The cancel callback still snaps the image back.
                estate?.removeAllUpdateListeners()
                estate?.cancel()
                return true
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                val listener = onClickListener
                listener?.onClick(this@ZoomImageView)
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                initialScale = currentScale
                var target = 1f
                // The exact comparison means only an unzoomed image goes to 1.75. Any other scale
                // returns to 1.
                if (currentScale == 1f) {
                    target = 1.75f
                }
                zoomTo(target, e.x, e.y)
                return true
            }

            override fun onFling(event: MotionEvent?, event2: MotionEvent, velX: Float, velY: Float): Boolean {
                if (currentZoom <= 1f) return false
                val maxX = (curBounds.width() - viewWidth).toInt()
                val maxY = (curBounds.height() - viewHeight).toInt()
                // Scroll offset is the negated left/top edge, e.g. image 2000 wide in a 1000 view
                // with left -300 gives start 300 and range 0..1000. Velocities are negated because
                // a larger offset moves the content left.
                fitRunnable.curX = -curBounds.left
                fitRunnable.curY = -curBounds.top
                scroller.fling(fitRunnable.curX.toInt(), fitRunnable.curY.toInt(), -velX.toInt(), -velY.toInt(), 0, maxX, 0, maxY)
                postOnAnimation(fitRunnable)
                return true
            }

            override fun onScroll(event: MotionEvent?, event2: MotionEvent, dx: Float, dy: Float): Boolean {
                val doAllowParentInterceptTouchEvent: Boolean
                if (scaleDetector.isInProgress) return false
                val absdx = Math.abs(dx)
                val absdy = Math.abs(dy)
                // Swipe-to-dismiss starts only at or below fitted scale and on a mostly vertical
                // drag.
                if (currentScale <= 1f) {
                    if (swipeToDismissEnabled && absdy > absdx) {
                        // This might be a swipe-to-dismiss vertically
                        dismissing = true
                        // Only the vertical part moves during a dismiss drag.
                        translate(0f, dy)
                        dismissProgressListener(dismissProgress)
                    }
                } else {
                    translate(dx, dy)
                }
                // The value is false, letting the parent take the gesture, only when not
                // dismissing, paging is allowed, and the image edge in the drag direction already
                // meets the view edge. curBounds is the snapshot from onDown, not the live bounds.
                doAllowParentInterceptTouchEvent = disallowPagingWhenZoomed || dismissing ||
                        if (absdx > absdy) {
                            (!(dx > 0f) || curBounds.right != viewWidth.toFloat()) && (!(dx < 0f) || curBounds.left != 0f)
                        } else {
                            (!(dy > 0f) || curBounds.bottom != viewHeight.toFloat()) && (!(dy < 0f) || curBounds.top != 0f)
                        }

                // Detect whether we've hit the bounds of the image, and if so allow the parent to
                // intercept touch events which will allow us to page.
                parent?.requestDisallowInterceptTouchEvent(
                    doAllowParentInterceptTouchEvent
                )

                // Consume if we've moved away from this point at all
                return if (absdx > touchSlop || absdy > touchSlop) true else false
            }
        })
        overlayPaint = Paint()
        overlayPaint.isAntiAlias = true
        overlayPaint.isDither = true
        overlayPaint.color = Color.WHITE
        overlayPaint.style = Paint.Style.STROKE
        overlayPaint.strokeCap = Paint.Cap.ROUND
        overlayPaint.strokeJoin = Paint.Join.ROUND
        overlayPaint.strokeWidth = 20f
        drawnPaint = Paint(Paint.DITHER_FLAG)
        guidePaint = Paint()
        guidePaint.isAntiAlias = true
        guidePaint.isDither = true
        guidePaint.color = Color.RED
        guidePaint.style = Paint.Style.STROKE
        guidePaint.strokeCap = Paint.Cap.ROUND
        guidePaint.strokeJoin = Paint.Join.ROUND
        guidePaint.strokeWidth = 2f
        guidePath = Path()
        overlayPath = Path()
    }

    private fun getDrawableWidth(): Int {
        val d = drawable
        return d?.intrinsicWidth ?: 0
    }

    private fun getDrawableHeight(): Int {
        val d = drawable
        return d?.intrinsicHeight ?: 0
    }

    /**
     * Translate the image, correcting for bounds within the parent.
     *
     * @param dx        The amount to translate X.
     * @param dy        The amount to translate Y.
     * @param immediate Whether to set the translation to the given values instead of moving
     *                  the image back by them.
     */
    private fun translate(dx: Float, dy: Float, immediate: Boolean = false) {
        if (immediate) {
            currentMatrix.setTranslate(dx, dy)
        } else {
            // Scroll and fling deltas are previous minus current position, so they are negated to
            // make the image follow the finger. Immediate mode uses setTranslate, which also
            // resets any scale in currentMatrix.
            currentMatrix.postTranslate(-dx, -dy)
        }
        correctBounds()
        val mat = drawMatrix
        applyMatrix(mat)
    }

    /**
     * Animate the translation from a start point to an end point.
     *
     * @param progress  The dismiss progress at the start, or null to not report progress.
     */
    private fun animateTranslation(startX: Float, startY: Float, endX: Float, endY: Float, progress: Float?) {
        val animator = ValueAnimator.ofFloat(startX, startY, endX, endY)
        animator.duration = 300L
        animator.addUpdateListener { animation ->
            translate(
                startX - (startX - endX) * animation.animatedFraction,
                startY - (startY - endY) * animation.animatedFraction,
                true
            )
            // Progress is reported only once it falls below the value the drag ended at, so it
            // never jumps back up. With a start of 0.4 it is reported from fraction 0.6 on.
            if (progress != null && 1f - animation.animatedFraction < progress) {
                // Report the dismiss progress as the image moves back
                dismissProgressListener(1f - animation.animatedFraction)
            }
        }
        animator.interpolator = fInter
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                dismissing = false
            }

            override fun onAnimationStart(animation: Animator) {}
            // Cancelling snaps the translation back to the origin so an interrupted return never
            // leaves the image offset.
            override fun onAnimationCancel(animation: Animator) {
                // Fix us back in our spot
                translate(0f, 0f, true)
                dismissing = false
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        estate = animator
    }

    /**
     * Correct the bounds so that the image is centred when it is smaller than the view and
     * does not leave gaps at the edges when it is larger.
     */
    private fun correctBounds() {
        val imageRect = displayRect ?: return
        var deltaX = 0f
        var deltaY = 0f
        val height = imageRect.height()
        val width = imageRect.width()
        val viewHeight = viewHeight.toFloat()
        if (height <= viewHeight) {
            // While dismissing, vertical centring is skipped so the drag offset survives.
            // Otherwise e.g. view 1000, image 600, top 150 gives deltaY 50.
            if (dismissing) {
                deltaY = 0f
            } else {
                deltaY = (viewHeight - height) / 2f - imageRect.top
            }
        } else if (imageRect.top > 0) {
            deltaY = -imageRect.top
        } else if (imageRect.bottom < viewHeight) {
            deltaY = viewHeight - imageRect.bottom
        }
        val viewWidth = viewWidth.toFloat()
        if (width <= viewWidth) {
            deltaX = (viewWidth - width) / 2f - imageRect.left
        } else if (imageRect.left > 0) {
            deltaX = -imageRect.left
        } else if (imageRect.right < viewWidth) {
            deltaX = viewWidth - imageRect.right
        }
        currentMatrix.postTranslate(deltaX, deltaY)
    }

    private fun scaleBy(delta: Float, pivotX: Float, pivotY: Float) {
        scale(delta, pivotX, pivotY)
    }

    /**
     * Zoom to a level about an x,y coordinate, animated.
     *
     * @param zoomFactor    The zoom level to go to (1.0 for 100%), kept between 1 and 3.
     * @param x             The x coordinate to zoom about.
     * @param y             The y coordinate to zoom about.
     */
    private fun zoomTo(zoomFactor: Float, x: Float, y: Float) {
        var target = zoomFactor
        // Out-of-range targets are held to 1..3, e.g. 5 becomes 3.
        if (target > 3f) {
            target = 3f
        } else if (target < 1f) {
            target = 1f
        }
        cancelZoomAnimation()
        animateZoom(initialScale, target, x, y)
    }

    /**
     * Scale this view by a delta immediately.
     *
     * @param delta     The scale delta around the pivot coordinates.
     * @param pivotX    The x coordinate of the pivot.
     * @param pivotY    The y coordinate of the pivot.
     */
    private fun scale(delta: Float, pivotX: Float, pivotY: Float) {
        currentMatrix.postScale(delta, delta, pivotX, pivotY)
        correctBounds()
        val mat = drawMatrix
        applyMatrix(mat)
    }

    private fun animateZoom(from: Float, to: Float, pivotX: Float, pivotY: Float) {
        // Animate this for a nicer feel
        val animator = ValueAnimator.ofFloat(from, to)
        animator.duration = 300L
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            // Each frame posts the ratio that takes the current scale to the animated value, e.g.
            // current 1.2, value 1.5 gives postScale(1.25). So correctBounds shifts never
            // accumulate into the scale.
            val curScale = value / currentScale
            scale(curScale, pivotX, pivotY)
        }
        animator.interpolator = fInter
        animator.start()
        zoomAnimator = animator
    }

    private fun cancelZoomAnimation() {
        // Listeners go first so a cancelled zoom applies no more scale steps.
        zoomAnimator?.removeAllUpdateListeners()
        zoomAnimator?.cancel()
    }

    /**
     * Fit the image to the parent view.
     */
    fun fitToView() {
        val drawableRect = RectF(0f, 0f, getDrawableWidth().toFloat(), getDrawableHeight().toFloat())
        val viewRect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        // CENTER keeps the aspect ratio, e.g. 2000x1000 into 1000x1000 gives scale 0.5 with a 250
        // top offset.
        targetEdit.setRectToRect(drawableRect, viewRect, Matrix.ScaleToFit.CENTER)
        zoomTo(1f, viewWidth / 2f, viewHeight / 2f)
        // Until the next applyMatrix, only the fit transform is shown.
        imageMatrix = targetEdit
    }

    /**
     * Finalize the stroke drawing.
     */
    private fun finishStroke() {
        // The stroke ends at the last accepted point, not the final touch position.
        overlayPath.lineTo(lastX, lastY)
        val temp = overlayPath

        // Commit the path to our off-screen canvas.
        overlayPathList.add(Path(overlayPath))
        overlayCanvas.drawPath(temp, overlayPaint)
        temp.reset()
    }

    /**
     * Start a touch stroke.
     *
     * @param x     The x coordinate to start at.
     * @param y     The y coordinate to start at.
     */
    private fun startStroke(x: Float, y: Float) {
        overlayPath.reset()
        overlayPath.moveTo(x, y)
        lastY = y
        lastX = x
    }

    /**
     * Extend a stroke to a point.
     *
     * @param eventX The x coordinate to extend to.
     * @param eventY The y coordinate to extend to.
     */
    private fun extendStroke(eventX: Float, eventY: Float) {
        val dx = abs(eventX - lastX)
        val dy = abs(eventY - lastY)
        // Moves of 4 px or less on both axes are ignored. Curves run to midpoints for smoothing,
        // e.g. last (10,10) and event (20,12) give a quad to (15,11).
        if (dx > GUIDE_STROKE_WIDTH || dy > GUIDE_STROKE_WIDTH) {
            overlayPath.quadTo(lastX, lastY, (eventX + lastX) / 2, (eventY + lastY) / 2)
            lastX = eventX
            lastY = eventY
        }
    }

    private fun applyMatrix(matrix: Matrix) {
        imageMatrix = matrix
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Strokes are kept in raw touch coordinates and drawn without the image matrix, so they
        // stay fixed on screen while the image is zoomed or panned. Committed strokes are drawn
        // both from the bitmap and from the list.
        canvas.drawBitmap(drawnBitmap, 0F, 0F, drawnPaint)
        for (p in overlayPathList) {
            canvas.drawPath(p, overlayPaint)
        }
        canvas.drawPath(overlayPath, overlayPaint)
    }

    override fun onLayout(changed: Boolean, start: Int, top: Int, end: Int, bottom: Int) {
        super.onLayout(changed, start, top, end, bottom)
        // Sizes exclude padding. The image is refit only when the layout bounds actually changed.
        viewWidth = end - start - paddingLeft - paddingRight
        viewHeight = bottom - top - paddingTop - paddingBottom
        if (changed) {
            fitToView()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The bitmap is recreated at full view size on every size change, so strokes drawn into
        // the old one are dropped. The path list keeps them.
        drawnBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        overlayCanvas = Canvas(drawnBitmap)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var consumed = false
        currentMatrix.getValues(matValues)
        // While zoomed, scaling or dismissing, the parent is kept from intercepting.
        if (matValues[Matrix.MSCALE_X] > 1 || scaleDetector.isInProgress || dismissing) {
            consumed = true
        }
        // The action is compared unmasked, so extra-pointer down and up events match none of these
        // branches.
        if (event.action == MotionEvent.ACTION_DOWN) {
            touchActive = true
            startStroke(event.x, event.y)
            invalidate()
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            touchActive = true
            extendStroke(event.x, event.y)
            invalidate()
        } else if (event.action == MotionEvent.ACTION_UP) {
            touchActive = true
            finishStroke()
            invalidate()
            if (dismissing) {
                // Check if we've scrolled more than 1/3rd of the view
                if (abs(currentTransY) > dismissThreshold) {
                    onDismiss()
                } else {
                    // We've moved less than 1/3rd of the view. Scroll back.
                    animateTranslation(0f, currentTransY, 0f, 0f, dismissProgress)
                }
            }
        }
        parent?.requestDisallowInterceptTouchEvent(consumed)
        // The scale detector only sees events the tap detector did not consume. Returning true
        // keeps the rest of the gesture coming here.
        if (!tapDetector.onTouchEvent(event)) {
            scaleDetector.onTouchEvent(event)
        }
        return true
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (drawable != null) {
            onDrawableLoaded()
            fitToView()
            currentMatrix.set(imageMatrix)
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The listener is stored instead of passed to super, so clicks are delivered only through
        // onSingleTapConfirmed.
        onClickListener = l
    }

    override fun setOnLongClickListener(l: OnLongClickListener?) {
        onLongClickListener = l
    }

    /**
     * Listener used to handle scaling gestures.
     *
     */
    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val scaleFactor = detector.currentSpan / detector.previousSpan
            val newScale = currentZoom * scaleFactor
            // Both spans can be 0, and 0/0 gives NaN, which would corrupt the matrix.
            if (java.lang.Float.isNaN(newScale)) return false
            scaleBy(scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    }

    /**
     * Runnable that is used to scroll the view via fling.
     *
     */
    private inner class FlingRunnable : Runnable {
        var curX = 0f
        var curY = 0f

        override fun run() {
            if (scroller.computeScrollOffset()) {
                val newX = scroller.currX.toFloat()
                val newY = scroller.currY.toFloat()
                translate(newX - curX, newY - curY, false)
                curX = newX
                curY = newY
                // Reposts until the scroller finishes. onDown removes it to stop a fling.
                postOnAnimation(this)
            }
        }
    }

    companion object {
        private const val GUIDE_STROKE_WIDTH = 4.0f
    }
}
