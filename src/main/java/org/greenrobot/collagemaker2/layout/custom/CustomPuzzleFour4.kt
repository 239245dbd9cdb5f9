/*
 * Lays out four sticker views for a collage and fills each with one picture chosen from a list of
 * URIs. setImageList decides which URI goes to which view and passes them to loadImages.
 * loadImages trims each view's icon list, sets its click listener, then decodes the bitmaps with
 * Glide in puzzleScope and adds them as DrawableStickers on the main thread. The companion's click
 * handlers call showStickers to lock every view, then unlock only the tapped one, so at most one
 * view is editable at a time.
 */
package org.greenrobot.collagemaker2.layout.custom

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.FourLayouts4Binding
import sticker.DrawableSticker
import util.ClickUtils
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Contains four pictures.
 */
class CustomPuzzleFour4 constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : CustomPuzzleView(context, attrs, defStyle) {

    // init binding
    val binding: FourLayouts4Binding = FourLayouts4Binding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Each call removes one more entry from every icons list, and removeAt(0) throws
     * IndexOutOfBoundsException once a list is empty, so this is meant to run once per set of
     * views. Listeners are set before the async load starts, so taps are handled while bitmaps are
     * still decoding.
     */
    private fun loadImages(
        topStartUri: Uri, bottomStartUri: Uri,
        centerUri: Uri, endUri: Uri
    ) {
        // remove the first icon of each sticker view
        binding.svFourLayouts4TopStart.icons.removeAt(0)
        binding.svFourLayouts4BottomStart.icons.removeAt(0)
        binding.svFourLayouts4Center.icons.removeAt(0)
        binding.svFourLayouts4End.icons.removeAt(0)

        // handle click event
        ClickUtils.setClickListener(
            binding.svFourLayouts4TopStart,
            listener = { onTopStartClick(this, binding, it) }
        )

        ClickUtils.setClickListener(
            binding.svFourLayouts4BottomStart,
            listener = { onBottomStartClick(this, binding, it) }
        )

        ClickUtils.setClickListener(
            binding.svFourLayouts4Center,
            listener = { onCenterClick(this, binding, it) }
        )

        ClickUtils.setClickListener(
            binding.svFourLayouts4End,
            listener = { onEndClick(this, binding, it) }
        )

        // submit().get() blocks until each bitmap is decoded, and Glide rejects get() on the main
        // thread, so this block relies on puzzleScope running off Main. The loads run one
        // after another. If any of them throws, no sticker is added.
        puzzleScope.launch {
            // Glide.with(this) ties the request to the lifecycle of the Fragment or Activity that
            // hosts this view.
            val topStartBitmap = Glide
                .with(this@CustomPuzzleFour4)
                .asBitmap()
                .load(topStartUri)
                .submit()
                .get()

            val bottomStartBitmap = Glide
                .with(this@CustomPuzzleFour4)
                .asBitmap()
                .load(bottomStartUri)
                .submit()
                .get()

            val centerBitmap = Glide
                .with(this@CustomPuzzleFour4)
                .asBitmap()
                .load(centerUri)
                .submit()
                .get()

            val endBitmap = Glide
                .with(this@CustomPuzzleFour4)
                .asBitmap()
                .load(endUri)
                .submit()
                .get()

            // BitmapDrawable takes its target density from Resources.getSystem(), so it follows
            // the system display metrics rather than this view's context.
            val topStartDrawable = BitmapDrawable(Resources.getSystem(), topStartBitmap)
            val bottomStartDrawable = BitmapDrawable(Resources.getSystem(), bottomStartBitmap)
            val centerDrawable = BitmapDrawable(Resources.getSystem(), centerBitmap)
            val endDrawable = BitmapDrawable(Resources.getSystem(), endBitmap)

            val topStartSticker = DrawableSticker(topStartDrawable)
            val bottomStartSticker = DrawableSticker(bottomStartDrawable)
            val centerSticker = DrawableSticker(centerDrawable)
            val endSticker = DrawableSticker(endDrawable)

            // addSticker changes views, which Android allows only on the main thread. All four
            // stickers are added in one switch, after every bitmap has loaded.
            withContext(Dispatchers.Main) {
                binding.svFourLayouts4TopStart.addSticker(topStartSticker)
                binding.svFourLayouts4BottomStart.addSticker(bottomStartSticker)
                binding.svFourLayouts4Center.addSticker(centerSticker)
                binding.svFourLayouts4End.addSticker(endSticker)
            }
        }
    }

    /**
     * Locks all four views, which clears any view that an earlier tap unlocked.
     */
    override fun showStickers() {
        binding.svFourLayouts4TopStart.setLocked(true)
        binding.svFourLayouts4BottomStart.setLocked(true)
        binding.svFourLayouts4Center.setLocked(true)
        binding.svFourLayouts4End.setLocked(true)
    }

    /**
     * URIs are assigned by position: index 0 to top-start, 1 to bottom-start, 2 to center and 3 to
     * end. A list of two or three URIs matches no branch, so nothing is loaded and no listener is
     * set.
     */
    override fun setImageList(imageList: List<Uri>) {
        if (imageList.isEmpty()) {
            return
        }

        // A single URI is used four times, so every view shows the same picture, each from its own
        // request and with its own sticker.
        if (imageList.size == 1) {
            loadImages(
                imageList[0], imageList[0],
                imageList[0], imageList[0]
            )
            return
        }

        // with four or more images, pick the first four
        if (imageList.size >= 4) {
            // For a list of five URIs, indices 0 to 3 are loaded and the fifth is ignored.
            loadImages(
                imageList[0], imageList[1],
                imageList[2], imageList[3]
            )
        }
    }

    companion object {

        private fun onTopStartClick(
            fourLayouts4: CustomPuzzleFour4,
            binding: FourLayouts4Binding, v: View
        ) {
            // Locking everything first and unlocking second leaves only the tapped view unlocked;
            // in the other order, showStickers would lock it again at once.
            fourLayouts4.showStickers()
            binding.svFourLayouts4TopStart.setLocked(false)
        }

        private fun onBottomStartClick(
            fourLayouts4: CustomPuzzleFour4,
            binding: FourLayouts4Binding, v: View
        ) {
            fourLayouts4.showStickers()
            binding.svFourLayouts4BottomStart.setLocked(false)
        }

        private fun onCenterClick(
            fourLayouts4: CustomPuzzleFour4,
            binding: FourLayouts4Binding, v: View
        ) {
            fourLayouts4.showStickers()
            binding.svFourLayouts4Center.setLocked(false)
        }

        private fun onEndClick(
            fourLayouts4: CustomPuzzleFour4,
            binding: FourLayouts4Binding, v: View
        ) {
            fourLayouts4.showStickers()
            binding.svFourLayouts4End.setLocked(false)
        }
    }
}
