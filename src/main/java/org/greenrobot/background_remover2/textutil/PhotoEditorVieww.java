package org.greenrobot.background_remover2.textutil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The background remover's text canvas (layout view photo_editor_view): a StickerVieww.
 */
public class PhotoEditorVieww extends StickerVieww {
    public PhotoEditorVieww(@NonNull Context context) {
        super(context);
    }

    public PhotoEditorVieww(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoEditorVieww(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * It lies over the cut-outs and the background image: a touch that hits no text sticker or
     * handle goes on to them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && !onInterceptTouchEvent(ev)) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }
}
