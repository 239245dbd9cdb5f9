/*
 * Copies the rate dialog's string ids from the rate package's R class into constants here, so
 * callers in this package can use them without importing that R class.
 */
package va;

import org.greenrobot.rate.R;

/**
 * String resources of the rate dialog.
 */
public final class RateStrings {
    /**
     * Each constant holds the same int as the R.string field of the same name.
     */
    public static final int mn_rate_mobcraze_please_give_5_stars = R.string.mn_rate_mobcraze_please_give_5_stars;
    public static final int mn_rate_mobcraze_rate_now = R.string.mn_rate_mobcraze_rate_now;
    public static final int mn_rate_mobcraze_thanks = R.string.mn_rate_mobcraze_thanks;
    /**
     * There is one header id per star count, 1 to 5, each named by its count.
     */
    public static final int mn_rate_mobcraze_1_star_header = R.string.mn_rate_mobcraze_1_star_header;
    public static final int mn_rate_mobcraze_2_star_header = R.string.mn_rate_mobcraze_2_star_header;
    public static final int mn_rate_mobcraze_3_star_header = R.string.mn_rate_mobcraze_3_star_header;
    public static final int mn_rate_mobcraze_4_star_header = R.string.mn_rate_mobcraze_4_star_header;
    public static final int mn_rate_mobcraze_5_star_header = R.string.mn_rate_mobcraze_5_star_header;

    private RateStrings() {
    }
}
