package res;

import com.pj.changebackground.collagemaker.R;

/**
 * Layout ids of the body resizer, taken from the generated R.
 */
public final class LayoutRes {
    private LayoutRes() {
    }

    public static final int mn_bd_activity_body_resizer = R.layout.mn_bd_activity_body_resizer;
}
