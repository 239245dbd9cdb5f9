/*
 * Copies the background blur's generated layout ids into static fields. Each field has the same
 * value as the R.layout entry of the same name.
 */
package res;

import com.pj.changebackground.collagemaker.R;

/**
 * Layout ids of the background blur, taken from the generated R.
 */
public final class Layout {
    /**
     * Private and empty, so the class holds constants only.
     */
    private Layout() {
    }

    public static final int mn_bb_activity_background_blur = R.layout.mn_bb_activity_background_blur;
    public static final int mn_bb_fragment_pick_photo = R.layout.mn_bb_fragment_pick_photo;
    public static final int mn_bb_fragment_crop = R.layout.mn_bb_fragment_crop;
    public static final int mn_bb_fragment_blur = R.layout.mn_bb_fragment_blur;
    public static final int mn_bb_dialog_delete_sure = R.layout.mn_bb_dialog_delete_sure;
    public static final int mn_bb_fragment_result = R.layout.mn_bb_fragment_result;
}
