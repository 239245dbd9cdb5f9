/*
 * Places two pictures side by side as stickers in stickerViewStart and stickerViewEnd of a
 * two-cell collage layout. setImageList passes one or two URIs to setStickerImages.
 * setStickerImages removes an icon from each view and sets tap handlers that lock both views
 * through showStickers before unlocking the tapped one. It then loads both bitmaps in puzzleScope
 * and adds them as stickers on the main thread.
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
import app.ui.binding.ViewTwoLayouts3Binding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.ClickUtils

class CustomPuzzleTwo3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomPuzzleView(context, attrs, defStyleAttr) {
    val binding = ViewTwoLayouts3Binding.inflate(LayoutInflater.from(context), this, true)

    override fun showStickers() {
        binding.stickerViewStart.setLocked(true)
        binding.stickerViewEnd.setLocked(true)
    }

    override fun setImageList(imageList: List<Uri>) {
        // An empty list is ignored and one URI is used for both views: [a] shows a twice. A third
        // or later URI is never read.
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
        // removeAt(0) takes away each view's first icon on every call, and throws if a view's
        // icons list is already empty.
        binding.stickerViewEnd.icons.removeAt(0)
        binding.stickerViewStart.icons.removeAt(0)
        // Both views are locked, then the tapped one is unlocked. The other order would leave both
        // locked.
        ClickUtils.setOnClick(binding.stickerViewEnd){
            showStickers()
            binding.stickerViewEnd.setLocked(false)
        }
        ClickUtils.setOnClick(binding.stickerViewStart) {
            showStickers()
            binding.stickerViewStart.setLocked(false)
        }
        puzzleScope.launch {
            // get() blocks until the bitmap is ready. If a load fails it throws, the coroutine
            // stops, and neither sticker reaches the views.
            val bitmap1 = Glide.with(this@CustomPuzzleTwo3).asBitmap().load(uri1).submit().get()
            val bitmap2 = Glide.with(this@CustomPuzzleTwo3).asBitmap().load(uri2).submit().get()
            val drawableSticker1 = DrawableSticker(
                BitmapDrawable(Resources.getSystem(), bitmap1)
            )
            val drawableSticker2 = DrawableSticker(
                BitmapDrawable(Resources.getSystem(), bitmap2)
            )
            // Stickers are added to the views on the main thread
            withContext(Dispatchers.Main) {
                binding.stickerViewStart.addSticker(drawableSticker1)
                binding.stickerViewEnd.addSticker(drawableSticker2)
            }
        }
    }
}
