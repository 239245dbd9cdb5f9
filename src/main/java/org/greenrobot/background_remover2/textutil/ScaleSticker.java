package org.greenrobot.background_remover2.textutil;

import android.view.MotionEvent;

import org.greenrobot.body_editor.sticker.StickerView;

import sticker.StickerIconEvent;

/**
 * Handle icon event: dragging the icon scales and rotates the selected sticker around its centre.
 */
public class ScaleSticker implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.onIconZoomFinished();
    }
}
