/*
 * Shows up to two chosen images as stickers, one in each of the two sticker views of its inflated
 * layout. setImageList picks the URIs, and loadStickers drops the first icon of each view, wires
 * taps and loads both bitmaps before adding them. showStickers locks both views, so a tap leaves
 * only the tapped view unlocked.
 */
package org.greenrobot.collagemaker2.layout.custom

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import app.ui.binding.ViewTwoLayouts4Binding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sticker.DrawableSticker
import utils.setOnClick

class CustomPuzzleTwo4(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomPuzzleView(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view at construction, so both sticker views exist before
     * setImageList runs.
     */
    val binding = ViewTwoLayouts4Binding.inflate(LayoutInflater.from(context), this, true)

    private fun loadStickers(uriStart: Uri, uriEnd: Uri) {
        val binding = binding
        // removeAt(0) throws if a view has no icons, and each loadStickers call removes one more
        // icon, so a second setImageList call drops a further one.
        binding.stickerViewEnd.icons.removeAt(0)
        binding.stickerViewStart.icons.removeAt(0)
        // The order matters: the tap first locks both views, then unlocks the tapped one, and the
        // reverse order would leave it locked.
        binding.stickerViewStart.setOnClick {
            showStickers()
            binding.stickerViewStart.setLocked(false)
        }
        binding.stickerViewEnd.setOnClick {
            showStickers()
            binding.stickerViewEnd.setLocked(false)
        }
        puzzleScope.launch {
            // Bitmaps are loaded on the scope's background dispatcher; stickers are added on the main thread.
            val bitmapStart = Glide.with(this@CustomPuzzleTwo4).asBitmap().load(uriStart).submit().get()
            // get() blocks, so this load starts only after the first one ends; if either load
            // fails, neither sticker is added.
            val bitmapEnd = Glide.with(this@CustomPuzzleTwo4).asBitmap().load(uriEnd).submit().get()

            val stickerStart =
                DrawableSticker(BitmapDrawable(Resources.getSystem(), bitmapStart))
            val stickerEnd = DrawableSticker(BitmapDrawable(Resources.getSystem(), bitmapEnd))

            withContext(Dispatchers.Main) {
                binding.stickerViewStart.addSticker(stickerStart)
                binding.stickerViewEnd.addSticker(stickerEnd)
            }
        }
    }

    override fun showStickers() {
        binding.stickerViewStart.setLocked(true)
        binding.stickerViewEnd.setLocked(true)
    }

    override fun setImageList(imageList: List<Uri>) {
        // An empty list changes nothing. One URI puts the same image in both views, and any URIs
        // past the second are ignored.
        if (imageList.isEmpty()) return
        if (imageList.size == 1) {
            loadStickers(imageList[0], imageList[0])
        } else {
            loadStickers(imageList[0], imageList[1])
        }
    }
}
