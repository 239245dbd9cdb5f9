/*
 * Copies layout ids from the generated R.layout into constants under the same names.
 */
package app.color;

import com.pj.changebackground.collagemaker.R;

/**
 * Layout ids of the photo sketch, taken from the generated R.
 */
public final class Layouts {
    /**
     * Holds only constants; never instantiated.
     */
    private Layouts() {
    }

    public static final int mn_ph_sk_activity_photo_sketch = R.layout.mn_ph_sk_activity_photo_sketch;
    public static final int mn_ph_sk_dialog_work_not_saved_purple = R.layout.mn_ph_sk_dialog_work_not_saved_purple;
    public static final int mn_ph_sk_before_and_after_layout = R.layout.mn_ph_sk_before_and_after_layout;
    public static final int mn_ph_sk_fragment_crop = R.layout.mn_ph_sk_fragment_crop;
    public static final int mn_ph_sk_fragment_home = R.layout.mn_ph_sk_fragment_home;
    public static final int mn_ph_sk_fragment_result = R.layout.mn_ph_sk_fragment_result;
    public static final int mn_ph_sk_fragment_sketch_editor = R.layout.mn_ph_sk_fragment_sketch_editor;
    public static final int mn_ph_sk_item_crop_filter = R.layout.mn_ph_sk_item_crop_filter;
    public static final int mn_ph_sk_item_filter = R.layout.mn_ph_sk_item_filter;
}
