/*
 * Places three pictures into three sticker views, at top-start, top-end and bottom-end, from a
 * list of URIs. setImageList picks the URIs and calls loadImages. loadImages strips an icon from
 * each view, sets click listeners, and loads the bitmaps one after another in puzzleScope before
 * adding the stickers on the main thread. A tap locks all three views through showStickers and
 * unlocks the one that was tapped.
 */
package org.greenrobot.collagemaker2.layout.custom

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.ThreeLayouts1Binding
import sticker.DrawableSticker
import util.ClickUtils
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Contains three pictures.
 */
class CustomPuzzleThree1 constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : CustomPuzzleView(context, attrs, defStyle) {

    // init binding
    val binding: ThreeLayouts1Binding = ThreeLayouts1Binding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Arguments follow setImageList's indices: 0 goes to top-start, 1 to top-end and 2 to
     * bottom-end. Every call removes another icon per view, and removeAt(0) throws when a list is
     * already empty, so the method expects to run once.
     */
    private fun loadImages(topStartUri: Uri, topEndUri: Uri, bottomEndUri: Uri) {
        // remove the first icon of each sticker view
        binding.svThreeLayouts1TopEnd.icons.removeAt(0)
        binding.svThreeLayouts1TopStart.icons.removeAt(0)
        binding.svThreeLayouts1BottomEnd.icons.removeAt(0)

        // handle click event
        ClickUtils.setClickListener(binding.svThreeLayouts1BottomEnd,
            listener = { onBottomEndClick(this, binding, it) })

        ClickUtils.setClickListener(binding.svThreeLayouts1TopStart,
            listener = { onTopStartClick(this, binding, it) })

        ClickUtils.setClickListener(binding.svThreeLayouts1TopEnd,
            listener = { onTopEndClick(this, binding, it) })


        // get() blocks the thread and Glide rejects it on Main, so this relies on puzzleScope
        // running elsewhere. A failed load ends the block before any sticker is added.
        puzzleScope.launch {
            // Each load waits for the previous one, so the total time is the sum of the three
            // decodes.
            val topStartBitmap = Glide
                .with(this@CustomPuzzleThree1)
                .asBitmap()
                .load(topStartUri)
                .submit()
                .get()

            val topEndBitmap = Glide
                .with(this@CustomPuzzleThree1)
                .asBitmap()
                .load(topEndUri)
                .submit()
                .get()

            val bottomEndBitmap = Glide
                .with(this@CustomPuzzleThree1)
                .asBitmap()
                .load(bottomEndUri)
                .submit()
                .get()

            // Density for each drawable comes from Resources.getSystem() rather than from this
            // view's context.
            val topStartDrawable = BitmapDrawable(Resources.getSystem(), topStartBitmap)
            val topEndDrawable = BitmapDrawable(Resources.getSystem(), topEndBitmap)
            val bottomEndDrawable = BitmapDrawable(Resources.getSystem(), bottomEndBitmap)

            val topStartSticker = DrawableSticker(topStartDrawable)
            val topEndSticker = DrawableSticker(topEndDrawable)
            val bottomEndSticker = DrawableSticker(bottomEndDrawable)

            // Adding stickers changes views, so it happens on the main thread, and only after all
            // three bitmaps exist.
            withContext(Dispatchers.Main) {
                binding.svThreeLayouts1TopStart.addSticker(topStartSticker)
                binding.svThreeLayouts1TopEnd.addSticker(topEndSticker)
                binding.svThreeLayouts1BottomEnd.addSticker(bottomEndSticker)
            }
        }
    }

    /**
     * Locks all three views so that a click handler can then unlock exactly one.
     */
    override fun showStickers() {
        binding.svThreeLayouts1TopStart.setLocked(true)
        binding.svThreeLayouts1TopEnd.setLocked(true)
        binding.svThreeLayouts1BottomEnd.setLocked(true)
    }

    /**
     * Only lists of one URI, or of three or more, load anything; a two-element list matches no
     * branch and leaves the views empty and without listeners.
     */
    override fun setImageList(imageList: List<Uri>) {
        if (imageList.isEmpty()) {
            return
        }

        // One URI fills all three views with the same picture, as three separate stickers.
        if (imageList.size == 1) {
            loadImages(
                imageList[0], imageList[0],
                imageList[0]
            )
            return
        }

        // with three or more images, pick the first three
        if (imageList.size >= 3) {
            // For a list of four URIs, the first three are used and index 3 is ignored.
            loadImages(
                imageList[0], imageList[1],
                imageList[2]
            )
        }
    }

    companion object {
        private fun onBottomEndClick(
            threeLayouts1: CustomPuzzleThree1,
            binding: ThreeLayouts1Binding, v: View
        ) {
            // Locking every view before unlocking the tapped one leaves only the bottom-end view
            // unlocked.
            threeLayouts1.showStickers()
            binding.svThreeLayouts1BottomEnd.setLocked(false)
        }

        private fun onTopStartClick(
            threeLayouts1: CustomPuzzleThree1,
            binding: ThreeLayouts1Binding, v: View
        ) {
            threeLayouts1.showStickers()
            binding.svThreeLayouts1TopStart.setLocked(false)
        }

        private fun onTopEndClick(
            threeLayouts1: CustomPuzzleThree1,
            binding: ThreeLayouts1Binding, v: View
        ) {
            threeLayouts1.showStickers()
            binding.svThreeLayouts1TopEnd.setLocked(false)
        }
    }
}
