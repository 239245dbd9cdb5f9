/*
 * Extends StickerView with a second listener: each notify override first calls the parent's
 * version and then, if a listener is set, forwards the same sticker or touch coordinates to it.
 * The parent decides when each notify call happens, and this class only relays it. At most one
 * listener is held, and setting a new one replaces the old.
 */
package org.greenrobot.background_remover2.textutil;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.greenrobot.body_editor.sticker.StickerView;

import stickers.Sticker;

/**
 * The sticker view with the background remover's listener, which also hears raw touches, empty
 * area taps and the edit icon.
 */
public class StickerVieww extends StickerView {

    /**
     * Each method is called once per matching notify call, after the parent's own handling.
     * Sticker arguments are non-null, and the touch callbacks get the x and y passed to
     * notifyTouchDown, notifyTouchMove and notifyTouchUp.
     */
    public interface StickerListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onTouchDown(float x, float y);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onTouchMove(float x, float y);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerTouchedDown(@NonNull Sticker sticker);

        void onEmptyAreaTouched();

        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerSelected(@NonNull Sticker sticker);

        void onStickerEditRequested(@NonNull Sticker sticker);

        void onTouchUp(float x, float y);
    }

    /**
     * Null means no forwarding; the parent's handling still runs.
     */
    @Nullable
    private StickerListener onStickerListener;

    public StickerVieww(@NonNull Context context) {
        super(context);
    }

    public StickerVieww(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerVieww(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Passing null stops forwarding for all events.
     */
    public void setOnStickerListener(@Nullable StickerListener listener) {
        onStickerListener = listener;
    }

    @Override
    protected void notifyAdded(@NonNull Sticker sticker) {
        super.notifyAdded(sticker);
        // Forwarding comes after super, so the listener sees whatever state the parent's handler
        // has left.
        if (onStickerListener != null) onStickerListener.onStickerAdded(sticker);
    }

    @Override
    protected void notifyClicked(@NonNull Sticker sticker) {
        super.notifyClicked(sticker);
        if (onStickerListener != null) onStickerListener.onStickerClicked(sticker);
    }

    @Override
    protected void notifySelected(@NonNull Sticker sticker) {
        super.notifySelected(sticker);
        if (onStickerListener != null) onStickerListener.onStickerSelected(sticker);
    }

    @Override
    protected void notifyTouchedDown(@NonNull Sticker sticker) {
        super.notifyTouchedDown(sticker);
        if (onStickerListener != null) onStickerListener.onStickerTouchedDown(sticker);
    }

    @Override
    protected void notifyDragFinished(@NonNull Sticker sticker) {
        super.notifyDragFinished(sticker);
        if (onStickerListener != null) onStickerListener.onStickerDragFinished(sticker);
    }

    @Override
    protected void notifyZoomFinished(@NonNull Sticker sticker) {
        super.notifyZoomFinished(sticker);
        if (onStickerListener != null) onStickerListener.onStickerZoomFinished(sticker);
    }

    @Override
    protected void notifyDeleted(@NonNull Sticker sticker) {
        super.notifyDeleted(sticker);
        if (onStickerListener != null) onStickerListener.onStickerDeleted(sticker);
    }

    @Override
    protected void notifyEditRequested(@NonNull Sticker sticker) {
        super.notifyEditRequested(sticker);
        // Edit requests reach the listener here as well as going through the parent's handling.
        if (onStickerListener != null) onStickerListener.onStickerEditRequested(sticker);
    }

    /**
     * The three touch methods pass their coordinates through unchanged.
     */
    @Override
    protected void notifyTouchDown(float x, float y) {
        super.notifyTouchDown(x, y);
        if (onStickerListener != null) onStickerListener.onTouchDown(x, y);
    }

    @Override
    protected void notifyTouchMove(float x, float y) {
        super.notifyTouchMove(x, y);
        if (onStickerListener != null) onStickerListener.onTouchMove(x, y);
    }

    @Override
    protected void notifyTouchUp(float x, float y) {
        super.notifyTouchUp(x, y);
        if (onStickerListener != null) onStickerListener.onTouchUp(x, y);
    }

    @Override
    protected void notifyEmptyAreaTouched() {
        super.notifyEmptyAreaTouched();
        // Takes no arguments, so the listener learns only that the event happened.
        if (onStickerListener != null) onStickerListener.onEmptyAreaTouched();
    }
}
