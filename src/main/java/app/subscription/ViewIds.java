package app.subscription;

import com.pj.changebackground.collagemaker.R;

/**
 * View ids of the paywall loading layout, taken from the generated R.
 */
public final class ViewIds {
    public static final int btn_close = R.id.btn_close;
    public static final int progress_bar = R.id.progress_bar;
    public static final int loading_text = R.id.loading_text;

    private ViewIds() {
    }
}
