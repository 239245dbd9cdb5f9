/*
 * Adds no behaviour to AppCompatEditText: the three constructors pass the context, the attributes
 * and the default style attribute straight to it, which lets layouts inflate it by class name.
 */
package org.greenrobot.background_remover2.textutil;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text editor's input field (layout view add_text_edit_text).
 */
public class EditText extends AppCompatEditText {
    public EditText(@NonNull Context context) {
        super(context);
    }

    public EditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
