package app.resources4;

import com.pj.changebackground.collagemaker.R;

/**
 * Layout ids of the background remover, taken from the generated R.
 */
public final class Layout {
    private Layout() {
    }

    public static final int mn_bg_rm2_activity_background_remover = R.layout.mn_bg_rm2_activity_background_remover;
}
