/*
 * Gives fixed int values to a set of names, one public static final field per name, with no
 * methods and no instance state. Callers read the fields directly and pass or compare the ints;
 * nothing here looks values up or checks them. Most fields are compile-time constants, but the
 * final seven are blank finals that a static initializer fills in, so they behave differently for
 * callers. Values are distinct and follow the alphabetical order of the names.
 */
package app.layout;

/**
 * The class is abstract but declares no abstract members, so `new DrawableIds()` does not compile;
 * fields are reached as DrawableIds.name without any instance.
 */
public abstract class DrawableIds {
    /**
     * Each field from here through worm_dot_stroke_background is set from a literal, which makes
     * it a compile-time constant. Any class that reads one stores the number itself in its own
     * bytecode, so a changed value here reaches that class only after it is recompiled. The run
     * from this field to abc_vector_test has no breaks, 2131230770 through 2131230848: 79 fields
     * at one step each.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230770;
    public static final int abc_action_bar_item_background_material = 2131230771;
    public static final int abc_btn_borderless_material = 2131230772;
    public static final int abc_btn_check_material = 2131230773;
    public static final int abc_btn_check_material_anim = 2131230774;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230775;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230776;
    public static final int abc_btn_colored_material = 2131230777;
    public static final int abc_btn_default_mtrl_shape = 2131230778;
    public static final int abc_btn_radio_material = 2131230779;
    public static final int abc_btn_radio_material_anim = 2131230780;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230781;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230782;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230783;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230784;
    public static final int abc_cab_background_internal_bg = 2131230785;
    public static final int abc_cab_background_top_material = 2131230786;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230787;
    public static final int abc_control_background_material = 2131230788;
    public static final int abc_dialog_material_background = 2131230789;
    public static final int abc_edit_text_material = 2131230790;
    public static final int abc_ic_ab_back_material = 2131230791;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230792;
    public static final int abc_ic_clear_material = 2131230793;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230794;
    public static final int abc_ic_go_search_api_material = 2131230795;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230796;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230797;
    public static final int abc_ic_menu_overflow_material = 2131230798;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230799;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230800;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230801;
    public static final int abc_ic_search_api_material = 2131230802;
    public static final int abc_ic_voice_search_api_material = 2131230803;
    public static final int abc_item_background_holo_dark = 2131230804;
    public static final int abc_item_background_holo_light = 2131230805;
    public static final int abc_list_divider_material = 2131230806;
    public static final int abc_list_divider_mtrl_alpha = 2131230807;
    public static final int abc_list_focused_holo = 2131230808;
    public static final int abc_list_longpressed_holo = 2131230809;
    public static final int abc_list_pressed_holo_dark = 2131230810;
    public static final int abc_list_pressed_holo_light = 2131230811;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230812;
    public static final int abc_list_selector_background_transition_holo_light = 2131230813;
    public static final int abc_list_selector_disabled_holo_dark = 2131230814;
    public static final int abc_list_selector_disabled_holo_light = 2131230815;
    public static final int abc_list_selector_holo_dark = 2131230816;
    public static final int abc_list_selector_holo_light = 2131230817;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230818;
    public static final int abc_popup_background_mtrl_mult = 2131230819;
    public static final int abc_ratingbar_indicator_material = 2131230820;
    public static final int abc_ratingbar_material = 2131230821;
    public static final int abc_ratingbar_small_material = 2131230822;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230823;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230824;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230825;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230826;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230827;
    public static final int abc_seekbar_thumb_material = 2131230828;
    public static final int abc_seekbar_tick_mark_material = 2131230829;
    public static final int abc_seekbar_track_material = 2131230830;
    public static final int abc_spinner_mtrl_am_alpha = 2131230831;
    public static final int abc_spinner_textfield_background_material = 2131230832;
    public static final int abc_star_black_48dp = 2131230833;
    public static final int abc_star_half_black_48dp = 2131230834;
    public static final int abc_switch_thumb_material = 2131230835;
    public static final int abc_switch_track_mtrl_alpha = 2131230836;
    public static final int abc_tab_indicator_material = 2131230837;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230838;
    public static final int abc_text_cursor_material = 2131230839;
    public static final int abc_text_select_handle_left_mtrl = 2131230840;
    public static final int abc_text_select_handle_middle_mtrl = 2131230841;
    public static final int abc_text_select_handle_right_mtrl = 2131230842;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230843;
    public static final int abc_textfield_default_mtrl_alpha = 2131230844;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230845;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230846;
    public static final int abc_textfield_search_material = 2131230847;
    /**
     * This ends the first consecutive run; the next value, 2131230929, is 81 higher. Values rise
     * in order but are not contiguous across the class, so no value can be computed from a field's
     * position or from an offset to a neighbour.
     */
    public static final int abc_vector_test = 2131230848;
    public static final int avd_hide_password = 2131230929;
    public static final int avd_show_password = 2131230930;
    /**
     * These two runs, 2131231022 to 2131231025 and 2131231027 to 2131231030, skip 2131231026,
     * which no field holds. A new field must not take a value another field already holds, because
     * code that compares these ints cannot tell two equal fields apart.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231022;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231023;
    public static final int btn_checkbox_unchecked_mtrl = 2131231024;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231025;
    public static final int btn_radio_off_mtrl = 2131231027;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231028;
    public static final int btn_radio_on_mtrl = 2131231029;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231030;
    public static final int button_rect_normal = 2131231037;
    /**
     * From common_full_open_on_phone through dot_background the values run without a break,
     * 2131231048 to 2131231072, which is 25 fields. Each _dark, _light, _focused, _normal,
     * _background and _disabled variant has its own value, so variants are told apart only by
     * which field is read.
     */
    public static final int common_full_open_on_phone = 2131231048;
    public static final int common_google_signin_btn_icon_dark = 2131231049;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231050;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231051;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231052;
    public static final int common_google_signin_btn_icon_disabled = 2131231053;
    public static final int common_google_signin_btn_icon_light = 2131231054;
    public static final int common_google_signin_btn_icon_light_focused = 2131231055;
    public static final int common_google_signin_btn_icon_light_normal = 2131231056;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231057;
    public static final int common_google_signin_btn_text_dark = 2131231058;
    public static final int common_google_signin_btn_text_dark_focused = 2131231059;
    public static final int common_google_signin_btn_text_dark_normal = 2131231060;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231061;
    public static final int common_google_signin_btn_text_disabled = 2131231062;
    public static final int common_google_signin_btn_text_light = 2131231063;
    public static final int common_google_signin_btn_text_light_focused = 2131231064;
    public static final int common_google_signin_btn_text_light_normal = 2131231065;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231066;
    public static final int design_fab_background = 2131231067;
    public static final int design_ic_visibility = 2131231068;
    public static final int design_ic_visibility_off = 2131231069;
    public static final int design_password_eye = 2131231070;
    public static final int design_snackbar_background = 2131231071;
    public static final int dot_background = 2131231072;
    /**
     * This pair takes 2131231171 and 2131231172, about a hundred above dot_background, so a gap
     * between neighbouring names can be large.
     */
    public static final int googleg_disabled_color_18 = 2131231171;
    public static final int googleg_standard_color_18 = 2131231172;
    /**
     * The ic_ fields run 2131231206 to 2131231214, skip 2131231215 and 2131231216, continue from
     * 2131231217 at ic_keyboard_black_24dp to 2131231224, then jump to 2131231229 for
     * ic_search_black_24.
     */
    public static final int ic_arrow_back_black_24 = 2131231206;
    public static final int ic_call_answer = 2131231207;
    public static final int ic_call_answer_low = 2131231208;
    public static final int ic_call_answer_video = 2131231209;
    public static final int ic_call_answer_video_low = 2131231210;
    public static final int ic_call_decline = 2131231211;
    public static final int ic_call_decline_low = 2131231212;
    public static final int ic_clear_black_24 = 2131231213;
    public static final int ic_clock_black_24dp = 2131231214;
    public static final int ic_keyboard_black_24dp = 2131231217;
    public static final int ic_m3_chip_check = 2131231218;
    public static final int ic_m3_chip_checked_circle = 2131231219;
    public static final int ic_m3_chip_close = 2131231220;
    public static final int ic_mtrl_checked_circle = 2131231221;
    public static final int ic_mtrl_chip_checked_black = 2131231222;
    public static final int ic_mtrl_chip_checked_circle = 2131231223;
    public static final int ic_mtrl_chip_close_circle = 2131231224;
    public static final int ic_search_black_24 = 2131231229;
    public static final int indeterminate_static = 2131231263;
    /**
     * From m3_avd_hide_password through material_ic_menu_arrow_up_black_24dp the values run
     * unbroken, 2131231266 to 2131231286, which is 21 fields across both prefixes.
     */
    public static final int m3_avd_hide_password = 2131231266;
    public static final int m3_avd_show_password = 2131231267;
    public static final int m3_bottom_sheet_drag_handle = 2131231268;
    public static final int m3_password_eye = 2131231269;
    public static final int m3_popupmenu_background_overlay = 2131231270;
    public static final int m3_radiobutton_ripple = 2131231271;
    public static final int m3_selection_control_ripple = 2131231272;
    public static final int m3_tabs_background = 2131231273;
    public static final int m3_tabs_line_indicator = 2131231274;
    public static final int m3_tabs_rounded_line_indicator = 2131231275;
    public static final int m3_tabs_transparent_background = 2131231276;
    public static final int material_cursor_drawable = 2131231277;
    public static final int material_ic_calendar_black_24dp = 2131231278;
    public static final int material_ic_clear_black_24dp = 2131231279;
    public static final int material_ic_edit_black_24dp = 2131231280;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231281;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231282;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231283;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231284;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231285;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231286;
    /**
     * The mn_ip fields are split across the class. These three hold 2131231647 to 2131231649, the
     * five starting at mn_ip_ic_check hold 2131231655 to 2131231659, and the seven blank finals at
     * the end hold 2131231645, 2131231646 and 2131231650 to 2131231654. Taken together the family
     * covers 2131231645 to 2131231659 with no gap, so any new mn_ip field needs a value outside
     * that range.
     */
    public static final int mn_ip_bg_scroller_bubble = 2131231647;
    public static final int mn_ip_bg_scroller_handler = 2131231648;
    public static final int mn_ip_bg_selected_media_clear = 2131231649;
    public static final int mn_ip_ic_check = 2131231655;
    public static final int mn_ip_ic_clear_24dp = 2131231656;
    public static final int mn_ip_ic_menu = 2131231657;
    public static final int mn_ip_ic_scroller = 2131231658;
    public static final int mn_ip_ic_zoom_out_24dp = 2131231659;
    /**
     * This field stands alone at 2131231662, between the mn_ip range ending at 2131231659 and the
     * mtrl_ run starting at 2131231791.
     */
    public static final int mn_ob_default_back_ic = 2131231662;
    /**
     * The mtrl_ fields run unbroken from 2131231791 to 2131231827, which is 37 fields. Each
     * checkbox and switch state or transition, such as checked, unchecked, pressed and their
     * pairings, has a separate value, and code must read the exact field for the state it means.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131231791;
    public static final int mtrl_checkbox_button = 2131231792;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131231793;
    public static final int mtrl_checkbox_button_icon = 2131231794;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231795;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231796;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231797;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231798;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231799;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231800;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131231801;
    public static final int mtrl_dialog_background = 2131231802;
    public static final int mtrl_dropdown_arrow = 2131231803;
    public static final int mtrl_ic_arrow_drop_down = 2131231804;
    public static final int mtrl_ic_arrow_drop_up = 2131231805;
    public static final int mtrl_ic_cancel = 2131231806;
    public static final int mtrl_ic_check_mark = 2131231807;
    public static final int mtrl_ic_checkbox_checked = 2131231808;
    public static final int mtrl_ic_checkbox_unchecked = 2131231809;
    public static final int mtrl_ic_error = 2131231810;
    public static final int mtrl_ic_indeterminate = 2131231811;
    public static final int mtrl_navigation_bar_item_background = 2131231812;
    public static final int mtrl_popupmenu_background = 2131231813;
    public static final int mtrl_popupmenu_background_overlay = 2131231814;
    public static final int mtrl_switch_thumb = 2131231815;
    public static final int mtrl_switch_thumb_checked = 2131231816;
    public static final int mtrl_switch_thumb_checked_pressed = 2131231817;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131231818;
    public static final int mtrl_switch_thumb_pressed = 2131231819;
    public static final int mtrl_switch_thumb_pressed_checked = 2131231820;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231821;
    public static final int mtrl_switch_thumb_unchecked = 2131231822;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131231823;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231824;
    public static final int mtrl_switch_track = 2131231825;
    public static final int mtrl_switch_track_decoration = 2131231826;
    public static final int mtrl_tabs_default_indicator = 2131231827;
    public static final int navigation_empty_icon = 2131231831;
    /**
     * The notification_ and notify_ fields run unbroken from 2131231835 to 2131231847, 13 fields,
     * just after navigation_empty_icon at 2131231831.
     */
    public static final int notification_action_background = 2131231835;
    public static final int notification_bg = 2131231836;
    public static final int notification_bg_low = 2131231837;
    public static final int notification_bg_low_normal = 2131231838;
    public static final int notification_bg_low_pressed = 2131231839;
    public static final int notification_bg_normal = 2131231840;
    public static final int notification_bg_normal_pressed = 2131231841;
    public static final int notification_icon_background = 2131231842;
    public static final int notification_oversize_large_icon_bg = 2131231843;
    public static final int notification_template_icon_bg = 2131231844;
    public static final int notification_template_icon_low_bg = 2131231845;
    public static final int notification_tile_bg = 2131231846;
    public static final int notify_panel_notification_icon_bg = 2131231847;
    /**
     * These three take consecutive values, 2131231858 to 2131231860.
     */
    public static final int qw_cmn_adchoices = 2131231858;
    public static final int qw_cmn_btn_download_banner = 2131231859;
    public static final int qw_cmn_btn_download_native = 2131231860;
    /**
     * Each plain and _stroke_ pair takes two adjacent values: 2131231887 and 2131231888 here, and
     * 2131232075 and 2131232076 for the worm_ pair below.
     */
    public static final int spring_dot_background = 2131231887;
    public static final int spring_dot_stroke_background = 2131231888;
    public static final int test_level_drawable = 2131231911;
    /**
     * The dark and light variants take adjacent values, 2131231918 and 2131231919.
     */
    public static final int tooltip_frame_dark = 2131231918;
    public static final int tooltip_frame_light = 2131231919;
    /**
     * The worm_ pair holds the largest values in the class, and the blank finals declared next all
     * fall below them. Ascending order by declaration therefore holds only within the
     * literal-initialized fields, not across the whole class.
     */
    public static final int worm_dot_background = 2131232075;
    public static final int worm_dot_stroke_background = 2131232076;
    /**
     * These seven are declared without a value, so they are not compile-time constants. A read of
     * any of them goes to the field at run time and first triggers class initialization, which
     * runs the static block below. Unlike the literal fields above, they cannot be used as switch
     * case labels. A changed value here reaches callers without recompiling them.
     */
    public static final int mn_ip_bg_multi_image_selected;
    public static final int mn_ip_bg_multi_image_unselected;
    public static final int mn_ip_btn_done_button;
    public static final int mn_ip_ic_arrow_back_black_24dp;
    public static final int mn_ip_ic_arrow_drop_down_black_24dp;
    public static final int mn_ip_ic_arrow_drop_up_black_24dp;
    /**
     * Java requires each blank final to be definitely assigned exactly once in the static
     * initializer. Removing an assignment below, or writing a second one, fails compilation.
     */
    public static final int mn_ip_ic_camera_48dp;

    static {
        // The static block runs once, when the class is initialized, and assigns all seven fields.
        // Class initialization completes before any other class can read them, so a reader sees
        // these values rather than the default zero. The first two values, 2131231645 and
        // 2131231646, sit just below mn_ip_bg_scroller_bubble at 2131231647.
        mn_ip_bg_multi_image_selected = 2131231645;
        mn_ip_bg_multi_image_unselected = 2131231646;
        // The next five assignments use 2131231650 to 2131231654, which exactly fills the space
        // between mn_ip_bg_selected_media_clear at 2131231649 and mn_ip_ic_check at 2131231655.
        mn_ip_btn_done_button = 2131231650;
        mn_ip_ic_arrow_back_black_24dp = 2131231651;
        mn_ip_ic_arrow_drop_down_black_24dp = 2131231652;
        mn_ip_ic_arrow_drop_up_black_24dp = 2131231653;
        // This is the last assignment. A new blank final added above needs its own assignment in
        // this block, with a value that no other field in the class already holds.
        mn_ip_ic_camera_48dp = 2131231654;
    }
}
