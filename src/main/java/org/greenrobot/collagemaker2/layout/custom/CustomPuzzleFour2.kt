/*
 * Places up to four images as stickers in a layout whose four slots are top-start, top-end,
 * bottom-start and bottom-end. setImageList maps the incoming list onto four URIs and calls
 * bindImages. bindImages first prepares each slot's icons and tap handler, then loads bitmaps
 * inside puzzleScope and hands them to the slots on the main dispatcher. showStickers holds the
 * state the slots share: a tap locks every slot through it and then unlocks the tapped slot alone.
 */
package org.greenrobot.collagemaker2.layout.custom

import sticker.DrawableSticker
import app.ui.binding.FourLayouts2Binding
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.setOnClick

class CustomPuzzleFour2 constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : CustomPuzzleView(context, attrs, defStyle) {

    /**
     * Passing true attaches the inflated layout to this view at construction time, so the
     * binding's slots are live children from the start.
     */
    val binding: FourLayouts2Binding =
        FourLayouts2Binding.inflate(LayoutInflater.from(context), this, true)

    @Suppress("IMPLICIT_CAST_TO_ANY")
    private fun bindImages(
        im1: Uri?, im2: Uri?, im3: Uri?, im4: Uri?,
    ): Unit = with(binding) {
        // Removes the first entry of each slot's icons list; removeAt(0) throws
        // IndexOutOfBoundsException on an empty list.
        svFourLayouts2TopEnd.icons.removeAt(0)
        svFourLayouts2TopStart.icons.removeAt(0)
        svFourLayouts2BottomEnd.icons.removeAt(0)
        svFourLayouts2BottomStart.icons.removeAt(0)

        // All views are locked first and only the tapped view is then unlocked; swapping the two
        // lines would leave it locked.
        svFourLayouts2BottomStart.setOnClick {
            showStickers()
            svFourLayouts2BottomStart.setStickersLocked(false)
        }

        svFourLayouts2BottomEnd.setOnClick {
            showStickers()
            svFourLayouts2BottomEnd.setStickersLocked(false)
        }

        svFourLayouts2TopStart.setOnClick {
            showStickers()
            svFourLayouts2TopStart.setStickersLocked(false)
        }

        svFourLayouts2TopEnd.setOnClick {
            showStickers()
            svFourLayouts2TopEnd.setStickersLocked(false)
        }

        // Glide's submit().get() waits on the current thread for each decoded bitmap in turn. An
        // exception from any get() ends the coroutine before the main-thread block, so no slot
        // receives a sticker.
        puzzleScope.launch {
            val b1 = Glide.with(this@CustomPuzzleFour2).asBitmap().load(im1).submit().get()
            val b2 = Glide.with(this@CustomPuzzleFour2).asBitmap().load(im2).submit().get()
            val b3 = Glide.with(this@CustomPuzzleFour2).asBitmap().load(im3).submit().get()
            val b4 = Glide.with(this@CustomPuzzleFour2).asBitmap().load(im4).submit().get()

            // Resources.getSystem() sets each drawable's density from the system's display metrics
            // instead of this view's context.
            val drawableSticker1 = DrawableSticker(BitmapDrawable(Resources.getSystem(), b1))
            val drawableSticker2 = DrawableSticker(BitmapDrawable(Resources.getSystem(), b2))
            val drawableSticker3 = DrawableSticker(BitmapDrawable(Resources.getSystem(), b3))
            val drawableSticker4 = DrawableSticker(BitmapDrawable(Resources.getSystem(), b4))

            // Switches to the main dispatcher because addSticker changes views. The URIs fill the
            // left column before the right one: the first goes to top-start, the second to
            // bottom-start, the third to top-end and the fourth to bottom-end.
            withContext(Dispatchers.Main) {
                svFourLayouts2TopStart.addSticker(drawableSticker1)
                svFourLayouts2BottomStart.addSticker(drawableSticker2)
                svFourLayouts2TopEnd.addSticker(drawableSticker3)
                svFourLayouts2BottomEnd.addSticker(drawableSticker4)
            }
        }
    }

    /**
     * Sets all four slots locked and unlocks none; callers unlock a single slot afterwards.
     */
    override fun showStickers() = with(binding) {
        svFourLayouts2TopEnd.setStickersLocked(true)
        svFourLayouts2TopStart.setStickersLocked(true)
        svFourLayouts2BottomEnd.setStickersLocked(true)
        svFourLayouts2BottomStart.setStickersLocked(true)
    }

    override fun setImageList(imageList: List<Uri>) {
        if (imageList.isEmpty()) return
        // A one-item list reuses index 0 for every slot, so the same image appears four times.
        if (imageList.size == 1) {
            bindImages(
                imageList[0],
                imageList[0],
                imageList[0],
                imageList[0]
            )
            return
        }
        // For five or more URIs only the first four are used. Two or three URIs fall through both
        // checks and leave the slots empty.
        if (imageList.size >= 4) {
            bindImages(
                imageList[0],
                imageList[1],
                imageList[2],
                imageList[3]
            )
        }
    }
}
