/*
 * Shows three progress segments that fill one after another, each over five seconds. startSegment
 * marks the earlier segments full and clears the later ones, picks the active segment and drives
 * it with a ValueAnimator. pause and resume act on that same animator, and the listener is told
 * when the active segment reaches full.
 */
package com.pj.changebackground.collagemaker.custom

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.progressindicator.LinearProgressIndicator
import databinding.StoryViewBinding

class StoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: StoryViewBinding = StoryViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var progressBar: LinearProgressIndicator? = null
    private var animator: ValueAnimator? = null
    private var progressListener: StoryProgressListener? = null

    interface StoryProgressListener {
        fun onComplete()
    }

    init {
        // Each max equals the animator's end value, so a segment shows full exactly when its
        // animation ends.
        binding.segment1.max = 5000
        binding.segment2.max = 5000
        binding.segment3.max = 5000
        gravity = Gravity.CENTER
    }

    fun setStoryProgressListener(listener: StoryProgressListener) {
        progressListener = listener
    }

    fun pause() {
        animator?.pause()
    }

    fun resume() {
        animator?.resume()
    }

    fun startSegment(position: Int) {
        // Positions outside 0..2 are ignored, so any running animation keeps going.
        if (position >= 3 || position < 0) return

        // Cancelling stops the previous segment's updates, so two animators never write progress
        // at once.
        animator?.cancel()

        // For example, position 1 fills segment1 and clears segment3, while segment2 is restarted
        // from 0 by the new animator.
        when (position) {
            0 -> {
                binding.segment2.progress = 0
                binding.segment3.progress = 0
            }
            1 -> {
                binding.segment1.progress = 5000
                binding.segment3.progress = 0
            }
            else -> {
                binding.segment1.progress = 5000
                binding.segment2.progress = 5000
            }
        }

        progressBar = when (position) {
            0 -> binding.segment1
            1 -> binding.segment2
            else -> binding.segment3
        }

        animator = ValueAnimator.ofInt(0, 5000).apply {
            duration = 5000L
            addUpdateListener {
                val value = it.animatedValue as Int
                progressBar?.progress = it.animatedValue as Int
                // onComplete fires on the frame where the value reaches 5000, which is the end of
                // the animation.
                if (value == 5000) {
                    progressListener?.onComplete()
                }
            }
            start()
        }
    }

    companion object
}
