package app.subscription;

import com.pj.changebackground.collagemaker.R;

/**
 * Built-in layouts of the subscription module, taken from the generated R.
 */
public final class LayoutDefaults {
    public static final int mn_subs_paywall_loading_layout = R.layout.mn_subs_paywall_loading_layout;

    private LayoutDefaults() {
    }
}
