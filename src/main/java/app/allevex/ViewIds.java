package app.allevex;

import com.pj.changebackground.collagemaker.R;

/**
 * View ids of the video maker, taken from the generated R.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int bottomContainer = R.id.bottomContainer;
    public static final int mainAppbarLayout = R.id.mainAppbarLayout;
    public static final int toolbar = R.id.toolbar;
}
