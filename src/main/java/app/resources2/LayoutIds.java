/*
 * Holds the body editor's layout ids, each copied from one R.layout field, so code outside the
 * module's R import can inflate its fragments, dialogs and list items. The class has only a
 * private constructor and no state.
 */
package app.resources2;

import com.pj.changebackground.collagemaker.R;

/**
 * Layout ids of the body editor, taken from the generated R.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    /**
     * The editor, result and category item layouts each come in a plain and a _purple form with
     * the same role; the rewarded-ad, photo source and sticker layouts have no purple form here.
     */
    public static final int be_fragment_editor = R.layout.be_fragment_editor;
    public static final int be_fragment_result = R.layout.be_fragment_result;
    public static final int be_fragment_result_purple = R.layout.be_fragment_result_purple;
    public static final int be_fragment_editor_purple = R.layout.be_fragment_editor_purple;
    public static final int be_fragment_rewarded_ad_dialog = R.layout.be_fragment_rewarded_ad_dialog;
    public static final int be_item_category_list = R.layout.be_item_category_list;
    public static final int be_item_category_list_purple = R.layout.be_item_category_list_purple;
    public static final int be_fragment_select_photo_source = R.layout.be_fragment_select_photo_source;
    public static final int be_fragment_select_sticker = R.layout.be_fragment_select_sticker;
    public static final int be_fragment_sticker_bottom_sheet_dialog = R.layout.be_fragment_sticker_bottom_sheet_dialog;
    public static final int be_item_sticker = R.layout.be_item_sticker;
    /**
     * The work-not-saved dialog appears only in its purple form.
     */
    public static final int mn_be_dialog_work_not_saved_purple = R.layout.mn_be_dialog_work_not_saved_purple;
}
