package res;

import com.pj.changebackground.collagemaker.R;

/**
 * Layout ids of the background blur, taken from the generated R.
 */
public final class Layout {
    private Layout() {
    }

    public static final int mn_bb_activity_background_blur = R.layout.mn_bb_activity_background_blur;
}
