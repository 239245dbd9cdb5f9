/*
 * Re-exposes the collage maker's layout resource ids under the same names as public int constants,
 * so code outside the R package can refer to them through one holder. Per Android convention, each
 * name matches a layout XML file in the resources, so renaming a layout means renaming its
 * constant here as well.
 */
package app.ids;

import com.pj.changebackground.collagemaker.R;

/**
 * Layout ids of the collage maker, taken from the generated R.
 */
public final class LayoutIds {
    /**
     * The private constructor means this class is only ever a namespace for its constants.
     */
    private LayoutIds() {
    }

    /**
     * Each constant simply copies its R.layout value. Adding a layout means adding both the XML
     * and a matching line here.
     */
    public static final int mn_cm2_activity_collage_maker = R.layout.mn_cm2_activity_collage_maker;
    public static final int mn_cm2_dialog_delete_sure = R.layout.mn_cm2_dialog_delete_sure;
    public static final int mn_cm2_fragment_add_text_dialog = R.layout.mn_cm2_fragment_add_text_dialog;
    public static final int mn_cm2_fragment_edit = R.layout.mn_cm2_fragment_edit;
    public static final int mn_cm2_fragment_edit_text_dialog = R.layout.mn_cm2_fragment_edit_text_dialog;
    public static final int mn_cm2_fragment_home = R.layout.mn_cm2_fragment_home;
    /**
     * The dialog layouts are grouped by their _dialog suffix, separate from the plain fragment
     * layouts.
     */
    public static final int mn_cm2_fragment_select_background_dialog = R.layout.mn_cm2_fragment_select_background_dialog;
    public static final int mn_cm2_fragment_select_border_dialog = R.layout.mn_cm2_fragment_select_border_dialog;
    public static final int mn_cm2_fragment_select_layout = R.layout.mn_cm2_fragment_select_layout;
    public static final int mn_cm2_fragment_select_layout_dialog = R.layout.mn_cm2_fragment_select_layout_dialog;
    public static final int mn_cm2_fragment_select_layout_pager = R.layout.mn_cm2_fragment_select_layout_pager;
    public static final int mn_cm2_fragment_select_sticker_dialog = R.layout.mn_cm2_fragment_select_sticker_dialog;
    public static final int mn_cm2_fragment_share = R.layout.mn_cm2_fragment_share;
    /**
     * The item_ layouts are the row views for the colour, font, puzzle and sticker lists.
     */
    public static final int mn_cm2_item_colors = R.layout.mn_cm2_item_colors;
    public static final int mn_cm2_item_fonts = R.layout.mn_cm2_item_fonts;
    public static final int mn_cm2_item_puzzle = R.layout.mn_cm2_item_puzzle;
    public static final int mn_cm2_item_puzzle_custom = R.layout.mn_cm2_item_puzzle_custom;
    public static final int mn_cm2_item_stickers = R.layout.mn_cm2_item_stickers;
    /**
     * There are five variants for two cells, numbered 1 to 5.
     */
    public static final int mn_cm2_view_two_layouts_1 = R.layout.mn_cm2_view_two_layouts_1;
    public static final int mn_cm2_view_two_layouts_2 = R.layout.mn_cm2_view_two_layouts_2;
    public static final int mn_cm2_view_two_layouts_3 = R.layout.mn_cm2_view_two_layouts_3;
    public static final int mn_cm2_view_two_layouts_4 = R.layout.mn_cm2_view_two_layouts_4;
    public static final int mn_cm2_view_two_layouts_5 = R.layout.mn_cm2_view_two_layouts_5;
    /**
     * There are four variants for three cells, numbered 1 to 4.
     */
    public static final int mn_cm2_view_three_layouts_1 = R.layout.mn_cm2_view_three_layouts_1;
    public static final int mn_cm2_view_three_layouts_2 = R.layout.mn_cm2_view_three_layouts_2;
    public static final int mn_cm2_view_three_layouts_3 = R.layout.mn_cm2_view_three_layouts_3;
    public static final int mn_cm2_view_three_layouts_4 = R.layout.mn_cm2_view_three_layouts_4;
    /**
     * There are five variants for four cells, numbered 1 to 5.
     */
    public static final int mn_cm2_view_four_layouts_1 = R.layout.mn_cm2_view_four_layouts_1;
    public static final int mn_cm2_view_four_layouts_2 = R.layout.mn_cm2_view_four_layouts_2;
    public static final int mn_cm2_view_four_layouts_3 = R.layout.mn_cm2_view_four_layouts_3;
    public static final int mn_cm2_view_four_layouts_4 = R.layout.mn_cm2_view_four_layouts_4;
    public static final int mn_cm2_view_four_layouts_5 = R.layout.mn_cm2_view_four_layouts_5;
}
