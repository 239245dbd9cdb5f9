/*
 * Handle icon action that waits for the touch to end: down and move do nothing, and only the lift
 * deletes the selected sticker through the view.
 */
package sticker;

import android.view.MotionEvent;

import org.greenrobot.body_editor.sticker.StickerView;

/**
 * Handle icon event: Deletes the selected sticker.
 */
public class CloseSticker implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }
}
