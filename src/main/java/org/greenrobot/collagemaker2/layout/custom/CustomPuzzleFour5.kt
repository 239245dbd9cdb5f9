/*
 * Holds four sticker views, at top-start, bottom-start, top-end and end, and shows one picture in
 * each, taken from a list of URIs. setImageList maps list positions to views and calls loadImages.
 * loadImages prepares each view's icons and click listener, loads the four bitmaps in sequence
 * inside puzzleScope, and adds the resulting stickers on the main thread. Tapping a view calls
 * showStickers, which locks every view, and then unlocks the tapped one. This keeps a single view
 * open for editing.
 */
package org.greenrobot.collagemaker2.layout.custom

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.FourLayouts5Binding
import sticker.DrawableSticker
import util.ClickUtils
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Contains four pictures.
 */
class CustomPuzzleFour5 constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : CustomPuzzleView(context, attrs, defStyle) {

    // init binding
    val binding = FourLayouts5Binding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Parameter order matches setImageList's indices 0 to 3; the body then uses them in its own
     * order. Because removeAt(0) takes away another icon on every call, a second call on the same
     * views removes further icons, and it throws once a list is empty.
     */
    private fun loadImages(
        topStartUri: Uri, bottomStartUri: Uri, topEndUri: Uri, endUri: Uri
    ) {

        // remove the first icon of each sticker view
        binding.svFourLayouts5End.icons.removeAt(0)
        binding.svFourLayouts5TopEnd.icons.removeAt(0)
        binding.svFourLayouts5TopStart.icons.removeAt(0)
        binding.svFourLayouts5BottomStart.icons.removeAt(0)

        // handle click event
        ClickUtils.setClickListener(binding.svFourLayouts5TopStart,
            listener = { onTopStartClick(this, binding, it) })

        // Every listener is replaced on each call rather than added to, so the views keep one
        // handler each. This follows only if ClickUtils sets rather than appends, which is not
        // shown here.
        ClickUtils.setClickListener(binding.svFourLayouts5BottomStart,
            listener = { onBottomStartClick(this, binding, it) })

        ClickUtils.setClickListener(binding.svFourLayouts5TopEnd,
            listener = { onTopEndClick(this, binding, it) })

        ClickUtils.setClickListener(binding.svFourLayouts5End,
            listener = { onEndClick(this, binding, it) })

        // Each get() blocks until its bitmap is ready, and Glide refuses that call on the main
        // thread, so puzzleScope must not dispatch to Main. If any load fails, the later
        // steps are skipped and no view receives a sticker.
        puzzleScope.launch {
            // The bitmaps come back in the order requested, so if one URI is slow, the loads after
            // it wait for it.
            val topStartBitmap = Glide
                .with(this@CustomPuzzleFour5)
                .asBitmap().load(topStartUri).submit().get()

            val bottomStartBitmap = Glide
                .with(this@CustomPuzzleFour5)
                .asBitmap().load(bottomStartUri).submit().get()

            val topEndBitmap = Glide
                .with(this@CustomPuzzleFour5)
                .asBitmap().load(topEndUri).submit().get()

            val endBitmap = Glide
                .with(this@CustomPuzzleFour5)
                .asBitmap().load(endUri).submit().get()

            // The drawables use Resources.getSystem() for density, not the resources of this
            // view's context.
            val topStartDrawable = BitmapDrawable(Resources.getSystem(), topStartBitmap)
            val bottomStartDrawable = BitmapDrawable(Resources.getSystem(), bottomStartBitmap)
            val topEndDrawable = BitmapDrawable(Resources.getSystem(), topEndBitmap)
            val endDrawable = BitmapDrawable(Resources.getSystem(), endBitmap)

            val topStartSticker = DrawableSticker(topStartDrawable)
            val bottomStartSticker = DrawableSticker(bottomStartDrawable)
            val topEndSticker = DrawableSticker(topEndDrawable)
            val endSticker = DrawableSticker(endDrawable)

            // Views may be touched only on the main thread, so the stickers are built in the
            // background and handed over here in one step.
            withContext(Dispatchers.Main) {
                binding.svFourLayouts5TopStart.addSticker(topStartSticker)
                binding.svFourLayouts5BottomStart.addSticker(bottomStartSticker)
                binding.svFourLayouts5TopEnd.addSticker(topEndSticker)
                binding.svFourLayouts5End.addSticker(endSticker)
            }
        }
    }

    /**
     * Locks all four views; each click handler calls this before unlocking its own view.
     */
    override fun showStickers() {
        binding.svFourLayouts5TopStart.setLocked(true)
        binding.svFourLayouts5BottomStart.setLocked(true)
        binding.svFourLayouts5TopEnd.setLocked(true)
        binding.svFourLayouts5End.setLocked(true)
    }

    /**
     * Mapping: index 0 to top-start, 1 to bottom-start, 2 to top-end, 3 to end. A list of two or
     * three URIs matches neither branch and leaves the views empty.
     */
    override fun setImageList(imageList: List<Uri>) {
        if (imageList.isEmpty()) {
            return
        }

        // With one URI, each of the four views gets a separate sticker made from the same image.
        if (imageList.size == 1) {
            loadImages(
                imageList[0], imageList[0],
                imageList[0], imageList[0]
            )
            return
        }

        // with four or more images, pick the first four
        if (imageList.size >= 4) {
            // A list longer than four uses only its first four entries; for six URIs, entries 4
            // and 5 are dropped.
            loadImages(
                imageList[0], imageList[1],
                imageList[2], imageList[3]
            )
        }
    }

    companion object {
        private fun onTopStartClick(
            fourLayouts5: CustomPuzzleFour5,
            binding: FourLayouts5Binding, v: View
        ) {
            // The order matters: locking all views and then unlocking the tapped one means that
            // view ends up as the only unlocked one.
            fourLayouts5.showStickers()
            binding.svFourLayouts5TopStart.setLocked(false)
        }

        private fun onBottomStartClick(
            fourLayouts5: CustomPuzzleFour5,
            binding: FourLayouts5Binding, v: View
        ) {
            fourLayouts5.showStickers()
            binding.svFourLayouts5BottomStart.setLocked(false)
        }

        private fun onTopEndClick(
            fourLayouts5: CustomPuzzleFour5,
            binding: FourLayouts5Binding, v: View
        ) {
            fourLayouts5.showStickers()
            binding.svFourLayouts5TopEnd.setLocked(false)
        }

        private fun onEndClick(
            fourLayouts5: CustomPuzzleFour5,
            binding: FourLayouts5Binding, v: View
        ) {
            fourLayouts5.showStickers()
            binding.svFourLayouts5End.setLocked(false)
        }
    }
}
