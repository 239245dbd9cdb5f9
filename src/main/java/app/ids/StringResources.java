/*
 * Re-exposes six string resource ids from the collage maker's R under their own names, as public
 * constants.
 */
package app.ids;

import com.pj.changebackground.collagemaker.R;

/**
 * String ids of the collage maker, taken from the generated R.
 */
public final class StringResources {
    private StringResources() {
    }

    public static final int mn_cm2_txt_select_photo = R.string.mn_cm2_txt_select_photo;
    public static final int mn_cm2_txt_collage = R.string.mn_cm2_txt_collage;
    public static final int mn_cm2_edit = R.string.mn_cm2_edit;
    public static final int mn_cm2_txt_share = R.string.mn_cm2_txt_share;
    /**
     * These last two use the mn_ip prefix rather than mn_cm2.
     */
    public static final int mn_ip_max_count = R.string.mn_ip_max_count;
    public static final int mn_ip_min_count = R.string.mn_ip_min_count;
}
