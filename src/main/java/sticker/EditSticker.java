package sticker;

import android.view.MotionEvent;

import org.greenrobot.body_editor.sticker.StickerView;

/**
 * Handle icon event: Asks the view's listener to edit the selected sticker.
 */
public class EditSticker implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.requestEditCurrentSticker();
    }
}
