package app.resources2;

import com.pj.changebackground.collagemaker.R;

/**
 * Layout ids of the body editor, taken from the generated R.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int mn_be_dialog_work_not_saved_purple = R.layout.mn_be_dialog_work_not_saved_purple;
}
