package core;

import com.pj.changebackground.collagemaker.R;

/**
 * Style ids of the purple body editor, taken from the generated R.
 */
public final class StyleIds {
    private StyleIds() {
    }

    public static final int Be_BottomSheetDialog = R.style.Be_BottomSheetDialog;
}
