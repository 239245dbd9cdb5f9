/*
 * Shows the selected crop rectangles as a translucent filled and outlined overlay above the
 * original and current image layers, and on finish draws that overlay into the current bitmap. The
 * caller passes the rectangles to setRects and calls drawRectOverlay whenever the selection
 * changes. The controller registers for touches but ignores them, and it always keeps undo and
 * redo disabled. onFinish recycles the overlay bitmap and restores the two-layer drawable, so it
 * must be the last call.
 */
package org.greenrobot.object_remover.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LayerDrawable
import android.view.MotionEvent
import androidx.core.graphics.toColorInt
import crop.CroppedImage
import util.dpToPx

class RectEraseController(
    private val context: Context,
    mOriginalBitmap: Bitmap,
    mCurrentBitmap: Bitmap,
    private val mScaleImage: ScaleImage,
    private val originalBitmapDrawable: BitmapDrawable,
    private val currentBitmapDrawable: BitmapDrawable,
) : BaseEditor() {

    /**
     * Slot order is original, current, overlay; LayerDrawable draws later slots on top of earlier
     * ones.
     */
    private val layerDrawables: Array<BitmapDrawable?> = kotlin.arrayOfNulls(3)
    private var rects: List<CroppedImage>? = null
    private val currentCanvas: Canvas = Canvas(mCurrentBitmap)
    private val overlayBitmap: Bitmap =
        Bitmap.createBitmap(mOriginalBitmap.width, mOriginalBitmap.height, Bitmap.Config.ARGB_8888)
    private val overlayCanvas: Canvas = Canvas(overlayBitmap)

    init {
        layerDrawables[0] = originalBitmapDrawable
        layerDrawables[1] = currentBitmapDrawable
        layerDrawables[2] = BitmapDrawable(context.resources, overlayBitmap)
        mScaleImage.setImageDrawable(LayerDrawable(layerDrawables))
        mScaleImage.setOnTouchInterface(this)
    }

    private fun updateButtonStates() {
        // If rects is null or nothing is selected, the save state depends only on the shared
        // EditFlag.
        val selectedRect = rects?.find { it.isSelected }
        listener?.run {
            setSaveEnabled(selectedRect != null || EditFlag.flag)
            setUndoEnabled(false)
            setRedoEnabled(false)
        }
    }

    override fun onFinish() {
        // A selected rectangle counts as an edit, and it stays recorded in the shared flag after
        // this controller is gone.
        EditFlag.flag = EditFlag.flag || rects?.find { it.isSelected } != null
        updateButtonStates()

        currentCanvas
            .drawBitmap(
                overlayBitmap,
                0f,
                0f,
                Paint(Paint.FILTER_BITMAP_FLAG),
            )
        layerDrawables[1]?.invalidateSelf()
        layerDrawables[2]?.bitmap?.recycle()

        mScaleImage.setOnTouchInterface(null)
        val drawables = arrayOf(originalBitmapDrawable, currentBitmapDrawable)
        mScaleImage.setImageDrawable(LayerDrawable(drawables))
    }

    override fun onRedo() {
    }

    override fun onUndo() {
    }

    override fun onScaleChanged(scale: Float) {
    }

    private val fillPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        alpha = 50
        color = "#77060A1A".toColorInt()
    }

    private val strokePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = context.dpToPx(2).toFloat()
        color = "#0CE1FF".toColorInt()
    }

    override fun handleTouch(pointerId: Int, x: Float, y: Float, scale: Float, event: MotionEvent) {
    }

    fun drawRectOverlay() {
        // The whole overlay is cleared first so that rectangles which are no longer selected
        // disappear.
        overlayCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        rects?.forEach { rect ->
            if (rect.isSelected) {
                overlayCanvas.drawRect(rect.rect(), fillPaint)
                overlayCanvas.drawRect(rect.rect(), strokePaint)
            }
        }
        // Invalidating slot 2 repaints the overlay layer with the new rectangles.
        updateButtonStates()
        layerDrawables[2]?.invalidateSelf()
    }

    /**
     * This only stores the list; nothing is drawn until drawRectOverlay is called.
     */
    fun setRects(rects: List<CroppedImage>) {
        this.rects = rects
    }
}
