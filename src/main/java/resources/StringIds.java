package resources;

import com.pj.changebackground.collagemaker.R;

/**
 * String ids of the photo sketch result screen, taken from the generated R.
 */
public final class StringIds {
    private StringIds() {
    }

    public static final int mn_ph_sk_save = R.string.mn_ph_sk_save;
}
