/*
 * Mirrors the loading layout's declare-styleable from the generated R: one array of attribute ids,
 * plus the index of each attribute within that array, which is the form obtainStyledAttributes and
 * TypedArray lookups need.
 */
package app.subscription;

import com.pj.changebackground.collagemaker.R;

/**
 * The loading layout's declare-styleable and its attribute indexes, taken from the generated R.
 */
public final class StyleableIds {
    /**
     * The attribute id array to pass to obtainStyledAttributes; the TypedArray it returns is read
     * back with the index constants below.
     */
    public static final int[] PaywallLoadingLayoutStyle = R.styleable.PaywallLoadingLayoutStyle;
    /**
     * Each index is a position in that array, not an attribute id, so it only works on a
     * TypedArray obtained from PaywallLoadingLayoutStyle.
     */
    public static final int PaywallLoadingLayoutStyle_mn_subs_paywall_layout = R.styleable.PaywallLoadingLayoutStyle_mn_subs_paywall_layout;
    public static final int PaywallLoadingLayoutStyle_mn_subs_paywall_background = R.styleable.PaywallLoadingLayoutStyle_mn_subs_paywall_background;
    public static final int PaywallLoadingLayoutStyle_mn_subs_paywall_progress_color = R.styleable.PaywallLoadingLayoutStyle_mn_subs_paywall_progress_color;
    public static final int PaywallLoadingLayoutStyle_mn_subs_paywall_loading_text_color = R.styleable.PaywallLoadingLayoutStyle_mn_subs_paywall_loading_text_color;
    public static final int PaywallLoadingLayoutStyle_mn_subs_paywall_close_btn_drawable = R.styleable.PaywallLoadingLayoutStyle_mn_subs_paywall_close_btn_drawable;
    public static final int PaywallLoadingLayoutStyle_mn_subs_paywall_close_btn_foreground = R.styleable.PaywallLoadingLayoutStyle_mn_subs_paywall_close_btn_foreground;
    public static final int PaywallLoadingLayoutStyle_mn_subs_paywall_close_btn_horizontal_margin = R.styleable.PaywallLoadingLayoutStyle_mn_subs_paywall_close_btn_horizontal_margin;
    public static final int PaywallLoadingLayoutStyle_mn_subs_paywall_close_btn_vertical_margin = R.styleable.PaywallLoadingLayoutStyle_mn_subs_paywall_close_btn_vertical_margin;
    public static final int PaywallLoadingLayoutStyle_mn_subs_paywall_close_btn_padding = R.styleable.PaywallLoadingLayoutStyle_mn_subs_paywall_close_btn_padding;

    private StyleableIds() {
    }
}
