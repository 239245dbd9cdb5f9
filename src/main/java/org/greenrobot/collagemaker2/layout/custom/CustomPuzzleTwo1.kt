/*
 * Fills a two-cell collage layout with one picture per cell, each shown as a sticker in its own
 * sticker view. setImageList chooses two URIs. setStickerImages trims each view's icons, wires
 * taps so only the tapped view stays unlocked, then loads both bitmaps in puzzleScope and adds
 * them on the main thread.
 */
package org.greenrobot.collagemaker2.layout.custom

import sticker.DrawableSticker
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import app.ui.binding.TwoLayouts1Binding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.ClickUtils

class CustomPuzzleTwo1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomPuzzleView(context, attrs, defStyleAttr) {
    val binding = TwoLayouts1Binding.inflate(LayoutInflater.from(context), this, true)

    override fun showStickers() {
        binding.svTwoLayouts1TopStart.setLocked(true)
        binding.svTwoLayouts1BottomEnd.setLocked(true)
    }

    override fun setImageList(imageList: List<Uri>) {
        // An empty list leaves the layout untouched and a single URI fills both cells: [a] puts a
        // in TopStart and BottomEnd, while [a, b, c] ignores c.
        if (imageList.isEmpty()) return
        if (imageList.size == 1) {
            setStickerImages(imageList[0], imageList[0])
        } else {
            setStickerImages(imageList[0], imageList[1])
        }
    }

    private fun setStickerImages(
        uri1: Uri, uri2: Uri
    ) {
        // Drops the first entry of each view's icons list, so every call to setImageList removes
        // one more, and removeAt throws once a list is empty.
        binding.svTwoLayouts1TopStart.icons.removeAt(0)
        binding.svTwoLayouts1BottomEnd.icons.removeAt(0)
        // Both views are locked and then the tapped one is unlocked. Swapping these steps would
        // leave both locked.
        ClickUtils.setOnClick(binding.svTwoLayouts1BottomEnd) {
            showStickers()
            binding.svTwoLayouts1BottomEnd.setLocked(false)
        }
        ClickUtils.setOnClick(binding.svTwoLayouts1TopStart) {
            showStickers()
            binding.svTwoLayouts1TopStart.setLocked(false)
        }
        puzzleScope.launch {
            // get() blocks until the bitmap is decoded, so the two loads run one after another. A
            // failed load throws and ends the coroutine before either sticker is added.
            val bitmap1 = Glide.with(this@CustomPuzzleTwo1).asBitmap().load(uri1).submit().get()
            val bitmap2 = Glide.with(this@CustomPuzzleTwo1).asBitmap().load(uri2).submit().get()
            val drawableSticker1 = DrawableSticker(BitmapDrawable(Resources.getSystem(), bitmap1))
            val drawableSticker2 = DrawableSticker(BitmapDrawable(Resources.getSystem(), bitmap2))
            // Stickers are added to the views on the main thread
            withContext(Dispatchers.Main) {
                binding.svTwoLayouts1TopStart.addSticker(drawableSticker1)
                binding.svTwoLayouts1BottomEnd.addSticker(drawableSticker2)
            }

        }
    }
}
