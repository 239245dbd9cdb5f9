/*
 * Stacks the two images, a white divider and a slider in a FrameLayout and keeps them in step. The
 * slider's progress, 0 to SLIDER_MAX, picks a split x. updateSplit clips the after image to start
 * there and centres the divider on it. updateSplit runs on every progress change, on new images
 * and on a size change, because the split is a fraction of the current width.
 */
package org.greenrobot.photosketch.custom

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import androidx.annotation.DrawableRes

/**
 * Before/after comparison: the "before" image fills the view, the "after" image is drawn over it
 * from the slider position to the right edge, and a slider along the bottom moves the split.
 */
class BeforeAndAfterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Both image views have the same size and scale type, so two drawables of equal size line up
     * across the split.
     */
    private val beforeImage = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val afterImage = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val divider = View(context).apply { setBackgroundColor(0xFFFFFFFF.toInt()) }
    private val seekBar = SeekBar(context).apply { max = SLIDER_MAX; progress = SLIDER_MAX / 2 }

    init {
        // The order of addView sets the drawing order: the after image over the before image, then
        // the divider, then the slider on top.
        addView(beforeImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(afterImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // 2 dp rounded down, but never below 1 px; at a density of 0.4, 0.8 px rounds to 0 and
        // becomes 1.
        val dividerWidth = (2 * resources.displayMetrics.density).toInt().coerceAtLeast(1)
        addView(divider, LayoutParams(dividerWidth, LayoutParams.MATCH_PARENT))
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) = updateSplit()
            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
    }

    /** Shows [before] on the left of the split and [after] on the right. */
    fun setImages(@DrawableRes before: Int, @DrawableRes after: Int) {
        beforeImage.setImageResource(before)
        afterImage.setImageResource(after)
        updateSplit()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateSplit()
    }

    private fun updateSplit() {
        // Multiplying before dividing keeps integer precision; a width of 1080 at progress 500
        // gives 540.
        val splitX = width * seekBar.progress / SLIDER_MAX
        // Before the first layout the width is 0, so the clip is empty and the after image is
        // hidden until onSizeChanged runs.
        afterImage.clipBounds = Rect(splitX, 0, width, height)
        // Shifts the divider left by half its width so it sits centred on the split; a 3 px
        // divider at 540 starts at 539.
        divider.translationX = (splitX - divider.layoutParams.width / 2).toFloat()
    }

    private companion object {
        /**
         * Gives the split a step of width/1000 px.
         */
        const val SLIDER_MAX = 1000
    }
}
