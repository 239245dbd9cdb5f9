/*
 * Shows up to four images as stickers in a view with four slots: top-start, bottom-start, center
 * and bottom-end. setImageList decides which URIs to use and passes them to bindImages. bindImages
 * sets a tap handler on each slot, then loads the bitmaps in puzzleScope and adds them as stickers
 * on the main dispatcher. showStickers is the shared locking step: each tap handler calls it to
 * lock all four slots, then unlocks only the tapped slot.
 */
package org.greenrobot.collagemaker2.layout.custom

import sticker.DrawableSticker
import app.ui.binding.FourLayoutsBinding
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

class CustomPuzzleFour1 constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : CustomPuzzleView(context, attrs, defStyle) {

    /**
     * Inflated with attachToParent set to true, so the layout becomes a child of this view while
     * the object is constructed.
     */
    val binding: FourLayoutsBinding =
        FourLayoutsBinding.inflate(LayoutInflater.from(context), this, true)

    @Suppress("IMPLICIT_CAST_TO_ANY")
    private fun bindImages(
        im1: Uri?, im2: Uri?, im3: Uri?, im4: Uri?,
    ): Unit = with(binding) {
        // Removes the first entry from each slot's icons list; removeAt(0) throws if a list is
        // already empty.
        topStartSticker.icons.removeAt(0)
        bottomStartSticker.icons.removeAt(0)
        centerSticker.icons.removeAt(0)
        bottomEndSticker.icons.removeAt(0)

        // showStickers runs first so the other views are locked again before this one is
        // unlocked.
        centerSticker.setOnClick {
            showStickers()
            centerSticker.setStickersLocked(false)
        }

        bottomEndSticker.setOnClick {
            showStickers()
            bottomEndSticker.setStickersLocked(false)
        }

        bottomStartSticker.setOnClick {
            showStickers()
            bottomStartSticker.setStickersLocked(false)
        }

        topStartSticker.setOnClick {
            showStickers()
            topStartSticker.setStickersLocked(false)
        }


        // Each submit().get() blocks the coroutine's thread until Glide has decoded that URI, so
        // the four loads run one after another. If any load fails, get() throws and no sticker is
        // added.
        puzzleScope.launch {
            val b1 = Glide.with(this@CustomPuzzleFour1).asBitmap().load(im1).submit().get()
            val b2 = Glide.with(this@CustomPuzzleFour1).asBitmap().load(im2).submit().get()
            val b3 = Glide.with(this@CustomPuzzleFour1).asBitmap().load(im3).submit().get()
            val b4 = Glide.with(this@CustomPuzzleFour1).asBitmap().load(im4).submit().get()

            // Resources.getSystem() gives each BitmapDrawable the system display metrics rather
            // than those of this view's context.
            val drawableSticker1 = DrawableSticker(BitmapDrawable(Resources.getSystem(), b1))
            val drawableSticker2 = DrawableSticker(BitmapDrawable(Resources.getSystem(), b2))
            val drawableSticker3 = DrawableSticker(BitmapDrawable(Resources.getSystem(), b3))
            val drawableSticker4 = DrawableSticker(BitmapDrawable(Resources.getSystem(), b4))

            // Adding stickers changes views, so it runs on the main dispatcher. This order decides
            // where each URI lands: the third URI goes to the center slot and the fourth to
            // bottom-end.
            withContext(Dispatchers.Main) {
                topStartSticker.addSticker(drawableSticker1)
                bottomStartSticker.addSticker(drawableSticker2)
                centerSticker.addSticker(drawableSticker3)
                bottomEndSticker.addSticker(drawableSticker4)
            }
        }
    }

    /**
     * Only locks: all four slots get setStickersLocked(true), and no slot is unlocked here.
     */
    override fun showStickers() = with(binding) {
        bottomEndSticker.setStickersLocked(true)
        centerSticker.setStickersLocked(true)
        topStartSticker.setStickersLocked(true)
        bottomStartSticker.setStickersLocked(true)
    }

    override fun setImageList(imageList: List<Uri>) {
        if (imageList.isEmpty()) return
        // With a single URI, that image fills all four slots.
        if (imageList.size == 1) {
            bindImages(
                imageList[0],
                imageList[0],
                imageList[0],
                imageList[0]
            )
            return
        }
        // Six URIs bind indices 0 to 3 and ignore the rest. A list of two or three URIs matches no
        // branch, so nothing is bound.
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
