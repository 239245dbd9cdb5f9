/*
 * Gives the body resizer's layouts constant names. Each field copies the R.layout entry with the
 * same name.
 */
package res;

import com.pj.changebackground.collagemaker.R;

/**
 * Layout ids of the body resizer, taken from the generated R.
 */
public final class LayoutRes {
    /**
     * Private, so no instance can be created.
     */
    private LayoutRes() {
    }

    public static final int mn_bd_activity_body_resizer = R.layout.mn_bd_activity_body_resizer;
    public static final int mn_bd_fragment_demo_dialog = R.layout.mn_bd_fragment_demo_dialog;
    public static final int mn_bd_fragment_home = R.layout.mn_bd_fragment_home;
    public static final int mn_bd_fragment_image_select = R.layout.mn_bd_fragment_image_select;
    public static final int mn_bd_fragment_share = R.layout.mn_bd_fragment_share;
}
