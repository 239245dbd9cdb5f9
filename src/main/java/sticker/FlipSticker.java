/*
 * Handle icon action that acts only when the touch lifts: down and move are ignored, and the lift
 * asks the view to mirror its selected sticker.
 */
package sticker;

import android.view.MotionEvent;

import org.greenrobot.body_editor.sticker.StickerView;

/**
 * Handle icon event: Mirrors the selected sticker left to right.
 */
public class FlipSticker implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker();
    }
}
