// Stand-in for Innovattic's RangeSeekBar (com.innovattic.rangeseekbar, which no registry here
// serves): a bar with a start and an end thumb over 0..max. Dragging a thumb moves it and reports
// the range through seekBarChangeListener, with the members the video maker uses (max and the
// listener's onStartedSeeking / onStoppedSeeking / onValueChanged).
package com.innovattic.rangeseekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

class RangeSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    interface SeekBarChangeListener {
        fun onStartedSeeking()
        fun onStoppedSeeking()
        fun onValueChanged(minThumbValue: Int, maxThumbValue: Int)
    }

    var seekBarChangeListener: SeekBarChangeListener? = null

    /** Upper end of the range; setting it puts the thumbs at 0 and max. */
    var max: Int = 100
        set(value) {
            field = value
            minThumbValue = 0
            maxThumbValue = value
            invalidate()
        }

    private var minThumbValue = 0
    private var maxThumbValue = max
    private var dragging: Int = NONE

    private val density = context.resources.displayMetrics.density
    private val thumbRadius = 10 * density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY; strokeWidth = 4 * density }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xFF, 0x57, 0x22); strokeWidth = 4 * density }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xFF, 0x57, 0x22) }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = resolveSize((thumbRadius * 3).roundToInt(), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    private fun xOf(value: Int): Float {
        val usable = width - 2 * thumbRadius
        return thumbRadius + if (max <= 0) 0f else usable * value / max
    }

    private fun valueAt(x: Float): Int {
        val usable = width - 2 * thumbRadius
        if (usable <= 0 || max <= 0) return 0
        return (((x - thumbRadius) / usable) * max).roundToInt().coerceIn(0, max)
    }

    override fun onDraw(canvas: Canvas) {
        val cy = height / 2f
        canvas.drawLine(thumbRadius, cy, width - thumbRadius, cy, trackPaint)
        canvas.drawLine(xOf(minThumbValue), cy, xOf(maxThumbValue), cy, rangePaint)
        canvas.drawCircle(xOf(minThumbValue), cy, thumbRadius, thumbPaint)
        canvas.drawCircle(xOf(maxThumbValue), cy, thumbRadius, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragging = if (abs(event.x - xOf(minThumbValue)) <= abs(event.x - xOf(maxThumbValue))) MIN else MAX
                parent?.requestDisallowInterceptTouchEvent(true)
                seekBarChangeListener?.onStartedSeeking()
                moveThumb(event.x)
            }
            MotionEvent.ACTION_MOVE -> moveThumb(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging != NONE) {
                    moveThumb(event.x)
                    dragging = NONE
                    seekBarChangeListener?.onStoppedSeeking()
                }
            }
        }
        return true
    }

    private fun moveThumb(x: Float) {
        val value = valueAt(x)
        when (dragging) {
            MIN -> minThumbValue = value.coerceAtMost(maxThumbValue)
            MAX -> maxThumbValue = value.coerceAtLeast(minThumbValue)
            else -> return
        }
        invalidate()
        seekBarChangeListener?.onValueChanged(minThumbValue, maxThumbValue)
    }

    private companion object {
        const val NONE = 0
        const val MIN = 1
        const val MAX = 2
    }
}
