package app.ids;

import com.pj.changebackground.collagemaker.R;

/**
 * Style ids of the collage maker, taken from the generated R.
 */
public final class AppStyles {
    private AppStyles() {
    }

    public static final int MnCm2CustomBottomSheet = R.style.MnCm2CustomBottomSheet;
}
