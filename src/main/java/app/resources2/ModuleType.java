package app.resources2;

import com.pj.changebackground.collagemaker.R;

/**
 * String ids of the body editor's rewarded-ad dialog and result screens, taken from the generated R.
 */
public final class ModuleType {
    private ModuleType() {
    }

    public static final int be_watch_failed = R.string.be_watch_failed;
    public static final int be_rewarded_save_desc = R.string.be_rewarded_save_desc;
    public static final int be_rewarded_save_desc_without_subs = R.string.be_rewarded_save_desc_without_subs;
    public static final int be_rewarded_save_desc_without_ads = R.string.be_rewarded_save_desc_without_ads;
    public static final int be_image_saved_to_gallery = R.string.be_image_saved_to_gallery;
}
