package app.color;

import com.pj.changebackground.collagemaker.R;

/**
 * View and destination ids of the photo sketch, taken from the generated R.
 */
public final class Ids {
    private Ids() {
    }

    public static final int bottomContainer = R.id.bottomContainer;
    public static final int closeIV = R.id.closeIV;
    public static final int discardTV = R.id.discardTV;
    public static final int downloadTV = R.id.downloadTV;
    public static final int flProgressWrapper = R.id.flProgressWrapper;
    public static final int imageView = R.id.imageView;
    public static final int ivSketchBack = R.id.ivSketchBack;
    public static final int ivSketchDone = R.id.ivSketchDone;
    public static final int ivSketchHome = R.id.ivSketchHome;
    public static final int llSketchToolbar = R.id.llSketchToolbar;
    public static final int navMnPhSkSketchEditorFragment = R.id.navMnPhSkSketchEditorFragment;
    public static final int nav_host_fragment_content_sketch = R.id.nav_host_fragment_content_sketch;
    public static final int textView = R.id.textView;
    public static final int textView2 = R.id.textView2;
    public static final int tvSketchTitle = R.id.tvSketchTitle;
}
