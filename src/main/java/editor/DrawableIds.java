package editor;

import com.pj.changebackground.collagemaker.R;

/**
 * Drawable ids of the body editor, taken from the generated R.
 */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int be_native_border = R.drawable.be_native_border;
}
