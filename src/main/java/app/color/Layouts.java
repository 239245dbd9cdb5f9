package app.color;

import com.pj.changebackground.collagemaker.R;

/**
 * Layout ids of the photo sketch, taken from the generated R.
 */
public final class Layouts {
    private Layouts() {
    }

    public static final int mn_ph_sk_activity_photo_sketch = R.layout.mn_ph_sk_activity_photo_sketch;
    public static final int mn_ph_sk_dialog_work_not_saved_purple = R.layout.mn_ph_sk_dialog_work_not_saved_purple;
}
