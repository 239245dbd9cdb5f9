package res;

import com.pj.changebackground.collagemaker.R;

/**
 * String ids of the body resizer, taken from the generated R.
 */
public final class StringRes {
    private StringRes() {
    }

    public static final int mn_bd_image_saved_to_gallery = R.string.mn_bd_image_saved_to_gallery;
}
