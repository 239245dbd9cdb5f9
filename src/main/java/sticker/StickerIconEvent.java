package sticker;

import android.view.MotionEvent;

import org.greenrobot.body_editor.sticker.StickerView;

/**
 * What a sticker view's handle icon does with the touches it receives.
 */
public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
