package res;

import com.pj.changebackground.collagemaker.R;

/**
 * Colour ids of the body resizer, taken from the generated R.
 */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int mn_bd_banner_border = R.color.mn_bd_banner_border;
    public static final int mn_bd_button = R.color.mn_bd_button;
}
