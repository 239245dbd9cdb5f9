/*
 * Lays out three images as stickers in the three cells inflated from ThreeLayouts2Binding.
 * setImageList chooses a URI for each cell and passes the URIs to loadPuzzleImages. That method
 * sets the cell tap handlers, decodes the bitmaps in puzzleScope and adds the stickers on the main
 * thread. Tapping a cell locks all three cells through showStickers and then unlocks the tapped
 * one.
 */
package org.greenrobot.collagemaker2.layout.custom

import app.ui.binding.ThreeLayouts2Binding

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

import sticker.DrawableSticker

import util.setOnSafeClickListener

class CustomPuzzleThree2(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomPuzzleView(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the three cell views become children of this view
     * during construction.
     */
    val binding: ThreeLayouts2Binding =
        ThreeLayouts2Binding.inflate(LayoutInflater.from(context), this, true)

    private fun loadPuzzleImages(uri1: Uri, uri2: Uri, uri3: Uri) {

        // Drops the first entry of each cell's icons list before any sticker is added.
        binding.svThreeLayouts2Start.icons.removeAt(0)

        binding.svThreeLayouts2TopEnd.icons.removeAt(0)

        binding.svThreeLayouts2BottomEnd.icons.removeAt(0)

        // Locks every cell first and then unlocks the tapped one, so only one cell stays editable
        // at a time.
        binding.svThreeLayouts2BottomEnd.setOnSafeClickListener {
            showStickers()
            binding.svThreeLayouts2BottomEnd.setLocked(false)
        }

        binding.svThreeLayouts2TopEnd.setOnSafeClickListener {
            showStickers()
            binding.svThreeLayouts2TopEnd.setLocked(false)
        }

        binding.svThreeLayouts2Start.setOnSafeClickListener {
            showStickers()
            binding.svThreeLayouts2Start.setLocked(
                false
            )
        }

        // Each submit().get() blocks until Glide has decoded its bitmap, so the three loads run
        // one after another; the views are changed only after switching to Dispatchers.Main.
        puzzleScope.launch {
            val b1 = Glide.with(this@CustomPuzzleThree2).asBitmap().load(uri1)
                .submit().get()
            val b2 = Glide.with(this@CustomPuzzleThree2).asBitmap().load(uri2)
                .submit().get()
            val b3 = Glide.with(this@CustomPuzzleThree2).asBitmap().load(uri3)
                .submit().get()
            val s1 = DrawableSticker(BitmapDrawable(Resources.getSystem(), b1))
            val s2 = DrawableSticker(BitmapDrawable(Resources.getSystem(), b2))
            val s3 = DrawableSticker(BitmapDrawable(Resources.getSystem(), b3))
            withContext(Dispatchers.Main) {
                // uri1 fills the start cell, uri2 the top end cell and uri3 the bottom end cell.
                binding.svThreeLayouts2Start.addSticker(s1)

                binding.svThreeLayouts2TopEnd.addSticker(s2)

                binding.svThreeLayouts2BottomEnd.addSticker(s3)
            }
        }
    }

    override fun showStickers() {
        binding.svThreeLayouts2Start.setLocked(true)

        binding.svThreeLayouts2TopEnd.setLocked(true)

        binding.svThreeLayouts2BottomEnd.setLocked(true)
    }


    /**
     * An empty list does nothing, and one URI is repeated in all three cells. Three or more URIs
     * fill the cells with the first three and ignore the rest. A list of exactly two matches no
     * branch and loads nothing.
     */
    override fun setImageList(imageList: List<Uri>) {
        if (imageList.isEmpty()) {
            return
        }
        if (imageList.size == 1) {
            loadPuzzleImages(imageList[0], imageList[0], imageList[0])
            return
        }
        if (imageList.size >= 3) {
            loadPuzzleImages(imageList[0], imageList[1], imageList[2])
        }
    }
}
