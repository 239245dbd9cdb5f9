package app.ids;

import com.pj.changebackground.collagemaker.R;

/**
 * Layout ids of the collage maker, taken from the generated R.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int mn_cm2_activity_collage_maker = R.layout.mn_cm2_activity_collage_maker;
}
