package app.subscription;

import com.pj.changebackground.collagemaker.R;

/**
 * Built-in styles of the subscription module, taken from the generated R.
 */
public final class StyleDefaults {
    public static final int PaywallLoadingLayoutStyle = R.style.PaywallLoadingLayoutStyle;

    private StyleDefaults() {
    }
}
