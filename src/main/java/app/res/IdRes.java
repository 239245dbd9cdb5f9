package app.res;

import com.pj.changebackground.collagemaker.R;

/**
 * View ids of the body resizer, taken from the generated R.
 */
public final class IdRes {
    private IdRes() {
    }

    public static final int bottomContainer = R.id.bottomContainer;
    public static final int ivBack = R.id.ivBack;
    public static final int nav_host_fragment_content_main = R.id.nav_host_fragment_content_main;
    public static final int toolbarCL = R.id.toolbarCL;
    public static final int tv_toolbar_title = R.id.tv_toolbar_title;
}
