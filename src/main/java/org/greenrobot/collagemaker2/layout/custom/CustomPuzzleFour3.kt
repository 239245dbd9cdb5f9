/*
 * Loads up to four images into a layout whose four slots are top-start, bottom-start, center and
 * bottom-end, each holding one sticker. setImageList turns the list into four URIs for bindImages.
 * bindImages removes an icon from each slot, sets tap handlers, then fetches the bitmaps in
 * puzzleScope and adds them on the main dispatcher. Every tap handler goes through showStickers to
 * lock the whole layout before unlocking its own slot, so a tap leaves one editable slot.
 */
package org.greenrobot.collagemaker2.layout.custom

import sticker.DrawableSticker
import app.ui.binding.FourLayouts3Binding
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

class CustomPuzzleFour3 constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : CustomPuzzleView(context, attrs, defStyle) {

    /**
     * With attachToParent true, inflating also adds the layout as this view's child during
     * construction.
     */
    val binding: FourLayouts3Binding =
        FourLayouts3Binding.inflate(LayoutInflater.from(context), this, true)

    @Suppress("IMPLICIT_CAST_TO_ANY")
    private fun bindImages(
        im1: Uri?, im2: Uri?, im3: Uri?, im4: Uri?,
    ): Unit = with(binding) {
        // Removes the first item from each slot's icons list; this assumes every list has at least
        // one item, because removeAt(0) throws otherwise.
        svFourLayouts3Center.icons.removeAt(0)
        svFourLayouts3TopStart.icons.removeAt(0)
        svFourLayouts3BottomEnd.icons.removeAt(0)
        svFourLayouts3BottomStart.icons.removeAt(0)

        // Tapping one view locks all four, then unlocks the tapped one, so the order of these two
        // lines matters.
        svFourLayouts3BottomStart.setOnClick {
            showStickers()
            svFourLayouts3BottomStart.setStickersLocked(false)
        }

        svFourLayouts3BottomEnd.setOnClick {
            showStickers()
            svFourLayouts3BottomEnd.setStickersLocked(false)
        }

        svFourLayouts3TopStart.setOnClick {
            showStickers()
            svFourLayouts3TopStart.setStickersLocked(false)
        }

        svFourLayouts3Center.setOnClick {
            showStickers()
            svFourLayouts3Center.setStickersLocked(false)
        }

        // Each get() blocks until Glide returns that bitmap, so the loads run in sequence. A
        // failing URI throws out of the coroutine, and none of the four stickers is added.
        puzzleScope.launch {
            val b1 = Glide.with(this@CustomPuzzleFour3).asBitmap().load(im1).submit().get()
            val b2 = Glide.with(this@CustomPuzzleFour3).asBitmap().load(im2).submit().get()
            val b3 = Glide.with(this@CustomPuzzleFour3).asBitmap().load(im3).submit().get()
            val b4 = Glide.with(this@CustomPuzzleFour3).asBitmap().load(im4).submit().get()

            // The drawables are built with Resources.getSystem(), so their density comes from the
            // system rather than the view's context.
            val drawableSticker1 = DrawableSticker(BitmapDrawable(Resources.getSystem(), b1))
            val drawableSticker2 = DrawableSticker(BitmapDrawable(Resources.getSystem(), b2))
            val drawableSticker3 = DrawableSticker(BitmapDrawable(Resources.getSystem(), b3))
            val drawableSticker4 = DrawableSticker(BitmapDrawable(Resources.getSystem(), b4))

            // The view changes run on the main dispatcher. Here the third URI goes to the center
            // slot and the fourth to bottom-end, after top-start and bottom-start.
            withContext(Dispatchers.Main) {
                svFourLayouts3TopStart.addSticker(drawableSticker1)
                svFourLayouts3BottomStart.addSticker(drawableSticker2)
                svFourLayouts3Center.addSticker(drawableSticker3)
                svFourLayouts3BottomEnd.addSticker(drawableSticker4)
            }
        }
    }

    /**
     * Locks the center, top-start, bottom-end and bottom-start slots; nothing in it unlocks a
     * slot.
     */
    override fun showStickers() = with(binding) {
        svFourLayouts3Center.setStickersLocked(true)
        svFourLayouts3TopStart.setStickersLocked(true)
        svFourLayouts3BottomEnd.setStickersLocked(true)
        svFourLayouts3BottomStart.setStickersLocked(true)
    }

    override fun setImageList(imageList: List<Uri>) {
        if (imageList.isEmpty()) return
        // If exactly one URI is given, it is passed four times, so every slot shows that image.
        if (imageList.size == 1) {
            bindImages(
                imageList[0],
                imageList[0],
                imageList[0],
                imageList[0]
            )
            return
        }
        // Indices 0 to 3 are bound whenever there are at least four URIs, and any further URIs are
        // dropped. Two or three URIs reach no bindImages call.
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
