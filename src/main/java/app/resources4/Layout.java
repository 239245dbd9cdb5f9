/*
 * Holds the background remover's layout ids, each copied from one R.layout field, so its screens
 * can be inflated without importing R. Every name shares the mn_bg_rm2_ prefix.
 */
package app.resources4;

import com.pj.changebackground.collagemaker.R;

/**
 * Layout ids of the background remover, taken from the generated R.
 */
public final class Layout {
    /**
     * Only a private constructor exists, so the class serves purely as a holder of constants.
     */
    private Layout() {
    }

    /**
     * One activity layout, several fragment and dialog layouts, and two list item layouts for
     * backgrounds and stickers.
     */
    public static final int mn_bg_rm2_activity_background_remover = R.layout.mn_bg_rm2_activity_background_remover;
    public static final int mn_bg_rm2_fragment_home = R.layout.mn_bg_rm2_fragment_home;
    public static final int mn_bg_rm2_fragment_cut_out = R.layout.mn_bg_rm2_fragment_cut_out;
    public static final int mn_bg_rm2_fragment_cut_out_process_dialog = R.layout.mn_bg_rm2_fragment_cut_out_process_dialog;
    public static final int mn_bg_rm2_dialog_discard = R.layout.mn_bg_rm2_dialog_discard;
    public static final int mn_bg_rm2_fragment_edit = R.layout.mn_bg_rm2_fragment_edit;
    public static final int mn_bg_rm2_item_background = R.layout.mn_bg_rm2_item_background;
    public static final int mn_bg_rm2_item_sticker = R.layout.mn_bg_rm2_item_sticker;
    public static final int mn_bg_rm2_fragment_share = R.layout.mn_bg_rm2_fragment_share;
    public static final int mn_bg_rm2_fragment_texts = R.layout.mn_bg_rm2_fragment_texts;
}
