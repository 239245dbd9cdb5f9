/*
 * Maps each name to a fixed int id. Callers read these ids as plain constants. The class holds no
 * state and no methods, so there is no call order to follow. All 273 fields are listed in
 * alphabetical order, and their values rise strictly from top to bottom, so no two names share an
 * id. Because every field is a static final int set from a literal, javac treats each one as a
 * compile-time constant. It copies the value into each class that reads it, so a changed value
 * only reaches callers once they are recompiled too.
 */
package app.resources;

/**
 * Being abstract only stops direct instantiation with new. There is no private constructor, so the
 * class can still be subclassed. Nothing here needs an instance anyway: every member is static and
 * is read as DrawableIds.name.
 */
public abstract class DrawableIds {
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
    public static final int abc_vector_test = 2131230848;
    /**
     * The values jump here from 2131230848 to 2131230929. No field in this class holds any of the
     * 80 values in between. Because of gaps like this, an id must never be computed as an offset
     * from a constant in a different run.
     */
    public static final int avd_hide_password = 2131230929;
    public static final int avd_show_password = 2131230930;
    /**
     * Four consecutive ids, 2131231022 to 2131231025. The next field starts at 2131231027, so
     * 2131231026 belongs to no name here.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231022;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231023;
    public static final int btn_checkbox_unchecked_mtrl = 2131231024;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231025;
    public static final int btn_radio_off_mtrl = 2131231027;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231028;
    public static final int btn_radio_on_mtrl = 2131231029;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231030;
    /**
     * A lone value, 2131231037. It sits 7 below the preceding field and 11 below the next one.
     */
    public static final int button_rect_normal = 2131231037;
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
     * The values jump by 99 from the run above, to 2131231171 and 2131231172.
     */
    public static final int googleg_disabled_color_18 = 2131231171;
    public static final int googleg_standard_color_18 = 2131231172;
    public static final int ic_arrow_back_24 = 2131231205;
    public static final int ic_arrow_back_black_24 = 2131231206;
    public static final int ic_call_answer = 2131231207;
    public static final int ic_call_answer_low = 2131231208;
    public static final int ic_call_answer_video = 2131231209;
    public static final int ic_call_answer_video_low = 2131231210;
    public static final int ic_call_decline = 2131231211;
    public static final int ic_call_decline_low = 2131231212;
    public static final int ic_clear_black_24 = 2131231213;
    public static final int ic_clock_black_24dp = 2131231214;
    public static final int ic_flip_24 = 2131231216;
    public static final int ic_keyboard_black_24dp = 2131231217;
    public static final int ic_m3_chip_check = 2131231218;
    public static final int ic_m3_chip_checked_circle = 2131231219;
    public static final int ic_m3_chip_close = 2131231220;
    public static final int ic_mtrl_checked_circle = 2131231221;
    public static final int ic_mtrl_chip_checked_black = 2131231222;
    public static final int ic_mtrl_chip_checked_circle = 2131231223;
    public static final int ic_mtrl_chip_close_circle = 2131231224;
    public static final int ic_rotate_left_24 = 2131231227;
    public static final int ic_rotate_right_24 = 2131231228;
    public static final int ic_search_black_24 = 2131231229;
    public static final int img_remover_rewarded = 2131231262;
    public static final int indeterminate_static = 2131231263;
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
    public static final int mn_ip_bg_multi_image_selected = 2131231645;
    public static final int mn_ip_bg_multi_image_unselected = 2131231646;
    public static final int mn_ip_bg_scroller_bubble = 2131231647;
    public static final int mn_ip_bg_scroller_handler = 2131231648;
    public static final int mn_ip_bg_selected_media_clear = 2131231649;
    public static final int mn_ip_btn_done_button = 2131231650;
    public static final int mn_ip_ic_arrow_back_black_24dp = 2131231651;
    public static final int mn_ip_ic_arrow_drop_down_black_24dp = 2131231652;
    public static final int mn_ip_ic_arrow_drop_up_black_24dp = 2131231653;
    public static final int mn_ip_ic_camera_48dp = 2131231654;
    public static final int mn_ip_ic_check = 2131231655;
    public static final int mn_ip_ic_clear_24dp = 2131231656;
    public static final int mn_ip_ic_menu = 2131231657;
    public static final int mn_ip_ic_scroller = 2131231658;
    public static final int mn_ip_ic_zoom_out_24dp = 2131231659;
    public static final int mn_ob_default_back_ic = 2131231662;
    public static final int mn_orm_bg_before_after = 2131231663;
    public static final int mn_orm_bg_blur = 2131231664;
    public static final int mn_orm_bg_btn_common = 2131231665;
    public static final int mn_orm_bg_btn_save = 2131231666;
    public static final int mn_orm_bg_edit_items = 2131231667;
    public static final int mn_orm_bg_progress = 2131231668;
    public static final int mn_orm_bg_ripple_toolbar_btn = 2131231669;
    public static final int mn_orm_btn_facebook = 2131231670;
    public static final int mn_orm_btn_instagram = 2131231671;
    public static final int mn_orm_btn_whatsapp = 2131231672;
    public static final int mn_orm_ic_auto_objects = 2131231673;
    public static final int mn_orm_ic_auto_text = 2131231674;
    public static final int mn_orm_ic_before_after = 2131231675;
    public static final int mn_orm_ic_box = 2131231676;
    public static final int mn_orm_ic_brush = 2131231677;
    public static final int mn_orm_ic_camera = 2131231678;
    public static final int mn_orm_ic_check_circle = 2131231679;
    public static final int mn_orm_ic_close = 2131231680;
    public static final int mn_orm_ic_eraser = 2131231681;
    public static final int mn_orm_ic_gallery = 2131231682;
    public static final int mn_orm_ic_home = 2131231683;
    public static final int mn_orm_ic_info_mark = 2131231684;
    public static final int mn_orm_ic_lasso = 2131231685;
    public static final int mn_orm_ic_redo = 2131231686;
    public static final int mn_orm_ic_remove_stars = 2131231687;
    public static final int mn_orm_ic_share = 2131231688;
    public static final int mn_orm_ic_undo = 2131231689;
    public static final int mn_orm_ripple_btn_cancel_removing = 2131231690;
    public static final int mn_orm_ripple_rectangular_15_corner = 2131231691;
    public static final int mn_orm_stars = 2131231692;
    public static final int mn_ph_bt_acne_preview_foreground = 2131231693;
    public static final int mn_ph_bt_acne_preview_mask = 2131231694;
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
    /**
     * A lone value, 2131231831, with a gap of three on each side.
     */
    public static final int navigation_empty_icon = 2131231831;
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
    public static final int orm_bg_ripple_button_filled = 2131231853;
    public static final int orm_btn_cta = 2131231854;
    public static final int qw_cmn_adchoices = 2131231858;
    public static final int qw_cmn_btn_download_banner = 2131231859;
    public static final int qw_cmn_btn_download_native = 2131231860;
    public static final int spring_dot_background = 2131231887;
    public static final int spring_dot_stroke_background = 2131231888;
    public static final int test_level_drawable = 2131231911;
    public static final int tooltip_frame_dark = 2131231918;
    public static final int tooltip_frame_light = 2131231919;
    /**
     * The last two fields jump by 156, to 2131232075 and 2131232076. This is the highest value in
     * the class. It is still 15235571 below Integer.MAX_VALUE, so every id here fits in an int
     * without overflow.
     */
    public static final int worm_dot_background = 2131232075;
    public static final int worm_dot_stroke_background = 2131232076;

}
