/*
 * Shows two pictures in a two-cell collage layout, one per sticker view, with the first URI in
 * BottomStart and the second in TopEnd. setImageList picks the URIs, and setStickerImages removes
 * an icon from each view and installs tap handlers. It then decodes both bitmaps inside
 * puzzleScope and hands the stickers to the views on the main thread. The tap handlers call
 * showStickers, which locks both views.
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
import app.ui.binding.TwoLayouts2Binding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.ClickUtils

class CustomPuzzleTwo2@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomPuzzleView(context, attrs, defStyleAttr) {
    val binding = TwoLayouts2Binding.inflate(LayoutInflater.from(context), this, true)

    override fun showStickers() {
        binding.svTwoLayouts2BottomStart.setLocked(true)
        binding.svTwoLayouts2TopEnd.setLocked(true)
    }

    override fun setImageList(imageList: List<Uri>) {
        // With no URIs nothing happens. With one URI it fills both cells, so [a] gives a, a. Any
        // URIs after the second are ignored.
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
        // Each call removes the first icon of both views, so calling setImageList twice drops two
        // icons per view. removeAt throws when the list has none left.
        binding.svTwoLayouts2TopEnd.icons.removeAt(0)
        binding.svTwoLayouts2BottomStart.icons.removeAt(0)
        // Both views are locked first and then the tapped one is unlocked. Reversing this would
        // leave both locked.
        ClickUtils.setOnClick(binding.svTwoLayouts2BottomStart){
            showStickers()
            binding.svTwoLayouts2BottomStart.setLocked(false)
        }
        ClickUtils.setOnClick(binding.svTwoLayouts2TopEnd){
            showStickers()
            binding.svTwoLayouts2TopEnd.setLocked(false)
        }
        puzzleScope.launch {
            // submit().get() waits for Glide to finish decoding, loading uri1 before uri2. An
            // exception from a failed load leaves both views without new stickers.
            val bitmap1 = Glide.with(this@CustomPuzzleTwo2).asBitmap().load(uri1).submit().get()
            val bitmap2 = Glide.with(this@CustomPuzzleTwo2).asBitmap().load(uri2).submit().get()
            val drawableSticker1 = DrawableSticker(
                BitmapDrawable(Resources.getSystem(), bitmap1)
            )
            val drawableSticker2 = DrawableSticker(
                BitmapDrawable(Resources.getSystem(), bitmap2)
            )
            // Stickers are added to the views on the main thread
            withContext(Dispatchers.Main) {
                binding.svTwoLayouts2BottomStart.addSticker(drawableSticker1)
                binding.svTwoLayouts2TopEnd.addSticker(drawableSticker2)
            }
        }
    }
}
