/*
 * Copies five paywall message string ids from the generated R class into public constants of this
 * package; each holds the same int as its R field.
 */
package app.subscription;

import com.pj.changebackground.collagemaker.R;

/**
 * Paywall messages, taken from the generated R.
 */
public final class StringIds {
    public static final int mn_subs_product_load_error = R.string.mn_subs_product_load_error;
    public static final int mn_subs_purchase_error = R.string.mn_subs_purchase_error;
    public static final int mn_subs_restore_success = R.string.mn_subs_restore_success;
    public static final int mn_subs_restore_subscription_missing = R.string.mn_subs_restore_subscription_missing;
    public static final int mn_subs_restore_error = R.string.mn_subs_restore_error;

    private StringIds() {
    }
}
