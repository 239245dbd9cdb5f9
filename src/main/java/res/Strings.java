package res;

import com.pj.changebackground.collagemaker.R;

/**
 * String ids of the photo sketch crop screen, taken from the generated R.
 */
public final class Strings {
    private Strings() {
    }

    public static final int mn_ph_sk_crop_image = R.string.mn_ph_sk_crop_image;
}
