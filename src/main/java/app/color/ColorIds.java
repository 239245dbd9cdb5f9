package app.color;

import com.pj.changebackground.collagemaker.R;

/**
 * Colour ids of the photo sketch, taken from the generated R.
 */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int mn_ph_sk_native_border = R.color.mn_ph_sk_native_border;
    public static final int mn_ph_sk_common_blue = R.color.mn_ph_sk_common_blue;
    public static final int mn_ph_sk_common_blue_tr = R.color.mn_ph_sk_common_blue_tr;
}
