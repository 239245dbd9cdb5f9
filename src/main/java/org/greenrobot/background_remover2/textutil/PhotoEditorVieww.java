package org.greenrobot.background_remover2.textutil;

import android.content.Context;
import android.util.AttributeSet;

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
}
