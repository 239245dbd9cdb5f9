package app.subscription;

import com.pj.changebackground.collagemaker.R;

/**
 * Theme attribute ids of the subscription module, taken from the generated R.
 */
public final class AttrIds {
    public static final int mn_subs_paywall_loading_layout_style = R.attr.mn_subs_paywall_loading_layout_style;

    private AttrIds() {
    }
}
