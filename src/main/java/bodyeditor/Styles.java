package bodyeditor;

import com.pj.changebackground.collagemaker.R;

/**
 * Style ids of the purple body editor's sticker sheet, taken from the generated R.
 */
public final class Styles {
    private Styles() {
    }

    public static final int BeCustomBottomSheet = R.style.BeCustomBottomSheet;
}
