/*
 * Places three images as stickers in the end, top start and bottom start cells inflated from
 * ThreeLayouts3Binding. setImageList picks the URIs, and loadPuzzleImages attaches the tap
 * handlers. It then decodes the bitmaps inside puzzleScope and adds the stickers once back on the
 * main thread. showStickers locks all three cells, and each tap handler calls it before unlocking
 * its own cell.
 */
package org.greenrobot.collagemaker2.layout.custom

import app.ui.binding.ThreeLayouts3Binding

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

class CustomPuzzleThree3(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomPuzzleView(context, attrs, defStyleAttr) {

    /**
     * attachToParent is true, so the inflated cells are added to this view while it is
     * constructed.
     */
    val binding: ThreeLayouts3Binding =
        ThreeLayouts3Binding.inflate(LayoutInflater.from(context), this, true)

    private fun loadPuzzleImages(uri1: Uri, uri2: Uri, uri3: Uri) {

        // Removes the first entry of each cell's icons list ahead of adding stickers.
        binding.svThreeLayouts3End.icons.removeAt(0)

        binding.svThreeLayouts3TopStart.icons.removeAt(0)

        binding.svThreeLayouts3BottomStart.icons.removeAt(0)

        // Locking all cells before unlocking the tapped one leaves exactly that cell editable.
        binding.svThreeLayouts3BottomStart.setOnSafeClickListener {
            showStickers()
            binding.svThreeLayouts3BottomStart.setLocked(false)
        }

        binding.svThreeLayouts3TopStart.setOnSafeClickListener {
            showStickers()
            binding.svThreeLayouts3TopStart.setLocked(false)
        }

        binding.svThreeLayouts3End.setOnSafeClickListener {
            showStickers()
            binding.svThreeLayouts3End.setLocked(
                false
            )
        }

        // The blocking submit().get() calls decode the bitmaps one at a time on the scope's
        // thread. The stickers are attached only inside withContext(Dispatchers.Main).
        puzzleScope.launch {
            val b1 = Glide.with(this@CustomPuzzleThree3).asBitmap().load(uri1)
                .submit().get()
            val b2 = Glide.with(this@CustomPuzzleThree3).asBitmap().load(uri2)
                .submit().get()
            val b3 = Glide.with(this@CustomPuzzleThree3).asBitmap().load(uri3)
                .submit().get()
            val s1 = DrawableSticker(BitmapDrawable(Resources.getSystem(), b1))
            val s2 = DrawableSticker(BitmapDrawable(Resources.getSystem(), b2))
            val s3 = DrawableSticker(BitmapDrawable(Resources.getSystem(), b3))
            withContext(Dispatchers.Main) {
                // uri1 goes to the top start cell, uri2 to the bottom start cell and uri3 to the
                // end cell.
                binding.svThreeLayouts3TopStart.addSticker(s1)

                binding.svThreeLayouts3BottomStart.addSticker(s2)

                binding.svThreeLayouts3End.addSticker(s3)
            }
        }
    }

    override fun showStickers() {
        binding.svThreeLayouts3End.setLocked(true)

        binding.svThreeLayouts3TopStart.setLocked(true)

        binding.svThreeLayouts3BottomStart.setLocked(true)
    }


    /**
     * Nothing happens for an empty list, and a single URI is shown in every cell. Three or more
     * URIs use indexes 0 to 2 and ignore any extras. Exactly two URIs reach neither load call.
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
