/*
 * Exercises a StickerView inside a Robolectric activity with native graphics, so real pixels can
 * be checked. The view is measured and laid out at 400x400 before a red 100x100 sticker is added.
 * The expected centre of 200 depends on that size. Synthetic single-finger touches then drag the
 * sticker, lock it for a handle-free render, and tap its delete icon. Listener callbacks are only
 * recorded into a list, so the test checks which events fired but not their order.
 */
package org.greenrobot.body_editor.sticker

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stickers.DrawableSticker
import stickers.Sticker

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickerViewTest {

    /**
     * Down time and event time are the same instant and meta state is 0, so each call is a fresh
     * single-pointer event; dispatch runs synchronously, which lets the event be recycled right
     * after.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /**
     * The bitmap takes the view's laid-out size, so this only works after layout; a zero width or
     * height would make createBitmap throw.
     */
    private fun render(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * One sticker goes through its whole life: add, drag, locked render, delete through its icon,
     * then a render showing it gone.
     */
    @Test
    fun addsMovesDrawsAndRemovesASticker() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = StickerView(activity)
        // EXACTLY on both axes forces a 400x400 size regardless of the parent, giving the fixed
        // coordinates the assertions rely on.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 400)
        val events = ArrayList<String>()
        view.setOnStickerEventListener(object : StickerView.OnStickerEventListener {
            override fun onStickerAdded(sticker: Sticker) { events.add("added") }
            override fun onStickerClicked(sticker: Sticker) { events.add("clicked") }
            override fun onStickerDeselected(sticker: Sticker) { events.add("deselected") }
            override fun onStickerDragged(sticker: Sticker) { events.add("dragged") }
            override fun onStickerDoubleTapped(sticker: Sticker) { events.add("doubleTapped") }
            override fun onStickerFlipped(sticker: Sticker) { events.add("flipped") }
            override fun onStickerScaled(sticker: Sticker) { events.add("scaled") }
            override fun onStickerSelected(sticker: Sticker) { events.add("selected") }
        })
        val square = ShapeDrawable().apply {
            intrinsicWidth = 100
            intrinsicHeight = 100
            paint.color = Color.RED
        }
        // The sticker's 100x100 size comes from the drawable's intrinsic width and height.
        val sticker = DrawableSticker(square)

        // Added centred: 150..250 on both axes.
        view.addSticker(sticker)
        assertEquals(listOf(sticker), view.stickers)
        // A tolerance of half a pixel allows for float rounding in the mapped centre.
        assertEquals(200f, sticker.mappedCenterPoint.x, 0.5f)

        // Dragged by one finger from its centre to (290, 250).
        touch(view, MotionEvent.ACTION_DOWN, 200f, 200f)
        // The finger moves 200,200 → 250,230 → 290,250, a total of (90, 50), so the centre should
        // land at (290, 250).
        touch(view, MotionEvent.ACTION_MOVE, 250f, 230f)
        touch(view, MotionEvent.ACTION_MOVE, 290f, 250f)
        touch(view, MotionEvent.ACTION_UP, 290f, 250f)
        assertEquals(290f, sticker.mappedCenterPoint.x, 0.5f)
        assertEquals(250f, sticker.mappedCenterPoint.y, 0.5f)
        // containsAll ignores order and extra events such as "clicked", so only these three must
        // have fired.
        assertTrue(events.containsAll(listOf("added", "selected", "dragged")))

        // Locked, the view draws the finished picture: the sticker where it was moved, no handles.
        view.setLocked(true)
        val drawn = render(view)
        // After the move the sticker spans 240..340 by 200..300, so its centre pixel is red.
        assertEquals(Color.RED, drawn.getPixel(290, 250))
        // The point (200, 180) was inside the old 150..250 square but lies above the moved one, so
        // this proves the sticker is drawn only at its new place.
        assertNotEquals(Color.RED, drawn.getPixel(200, 180))

        // Unlocked again, the delete icon at the sticker's top-left corner (240, 200) removes it.
        view.setLocked(false)
        touch(view, MotionEvent.ACTION_DOWN, 240f, 200f)
        touch(view, MotionEvent.ACTION_UP, 240f, 200f)
        // The stickers list is empty, so the tap hit the delete icon rather than selecting the
        // sticker.
        assertTrue(view.stickers.isEmpty())
        view.setLocked(true)
        // A fresh render after removal no longer has red at the old centre.
        assertNotEquals(Color.RED, render(view).getPixel(290, 250))
    }
}
