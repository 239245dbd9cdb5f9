/*
 * Copies the rate dialog's drawable ids from the rate package's R class into constants here, so
 * callers in this package can use them without importing that R class.
 */
package va;

import org.greenrobot.rate.R;

/**
 * Drawable resources of the rate dialog: the two star states and the six top images.
 */
public final class RateDrawables {
    /**
     * Each constant holds the same int as the R.drawable field of the same name.
     */
    public static final int mn_rate_mobcraze_star_selected = R.drawable.mn_rate_mobcraze_star_selected;
    public static final int mn_rate_mobcraze_star_unselected = R.drawable.mn_rate_mobcraze_star_unselected;
    /**
     * The six top images are numbered 1 to 6, as in R.
     */
    public static final int mn_rate_mobcraze_img_popup1 = R.drawable.mn_rate_mobcraze_img_popup1;
    public static final int mn_rate_mobcraze_img_popup2 = R.drawable.mn_rate_mobcraze_img_popup2;
    public static final int mn_rate_mobcraze_img_popup3 = R.drawable.mn_rate_mobcraze_img_popup3;
    public static final int mn_rate_mobcraze_img_popup4 = R.drawable.mn_rate_mobcraze_img_popup4;
    public static final int mn_rate_mobcraze_img_popup5 = R.drawable.mn_rate_mobcraze_img_popup5;
    public static final int mn_rate_mobcraze_img_popup6 = R.drawable.mn_rate_mobcraze_img_popup6;

    private RateDrawables() {
    }
}
