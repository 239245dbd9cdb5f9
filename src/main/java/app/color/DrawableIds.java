/*
 * Maps 316 names to fixed int values through public static final fields with literal initializers,
 * read directly as DrawableIds.name; there are no methods, instances or mutable state. Because
 * each field is a compile-time constant, javac copies its number into every class that reads it,
 * so a changed value reaches a caller only after that caller is recompiled as well. Values rise
 * strictly from 2131230770 to 2131232076 in declaration order, so no two fields share a number.
 * Names follow ASCII order, which gives each new field one obvious place.
 */
package app.color;

/**
 * Declared abstract with no abstract members, so new DrawableIds() does not compile while every
 * field stays reachable through the class name. A subclass is still allowed and inherits these
 * fields. A field it declared with the same name would hide the one here for code that names the
 * subclass, so such a name would no longer reach this table's value.
 */
public abstract class DrawableIds {
    /**
     * Lowest value in the table. From here through abc_vector_test runs one unbroken block of 79
     * constants, 2131230770 to 2131230848, each one more than the last, so within it a value
     * equals 2131230770 plus the field's position. For example, abc_btn_check_material_anim is the
     * fifth field, at position 4, and holds 2131230770 + 4 = 2131230774.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 2131230770;

    /**
     * Each field is a constant variable, so it can serve as a case label in a switch on an int.
     * Two fields with the same number used as labels in one switch would be a duplicate-label
     * compile error, so the values must stay distinct for such code to build.
     */
    public final static int abc_action_bar_item_background_material = 2131230771;

    /**
     * The final modifier makes any assignment to these fields a compile error anywhere in the
     * program. Every read therefore sees exactly the literal written on its line.
     */
    public final static int abc_btn_borderless_material = 2131230772;

    /**
     * Reading one of these fields does not trigger initialization of DrawableIds, because the
     * compiler replaces the read with the literal itself. Code that reads the field reflectively
     * goes through the class instead and does initialize it.
     */
    public final static int abc_btn_check_material = 2131230773;

    public final static int abc_btn_check_material_anim = 2131230774;

    public final static int abc_btn_check_to_on_mtrl_000 = 2131230775;

    public final static int abc_btn_check_to_on_mtrl_015 = 2131230776;

    public final static int abc_btn_colored_material = 2131230777;

    public final static int abc_btn_default_mtrl_shape = 2131230778;

    public final static int abc_btn_radio_material = 2131230779;

    public final static int abc_btn_radio_material_anim = 2131230780;

    public final static int abc_btn_radio_to_on_mtrl_000 = 2131230781;

    public final static int abc_btn_radio_to_on_mtrl_015 = 2131230782;

    /**
     * The digits at the end of this name and the next belong to the identifier only. The two
     * values, 2131230783 and 2131230784, simply continue the run and do not follow the suffixes
     * 00001 and 00012.
     */
    public final static int abc_btn_switch_to_on_mtrl_00001 = 2131230783;

    public final static int abc_btn_switch_to_on_mtrl_00012 = 2131230784;

    public final static int abc_cab_background_internal_bg = 2131230785;

    public final static int abc_cab_background_top_material = 2131230786;

    public final static int abc_cab_background_top_mtrl_alpha = 2131230787;

    public final static int abc_control_background_material = 2131230788;

    public final static int abc_dialog_material_background = 2131230789;

    public final static int abc_edit_text_material = 2131230790;

    public final static int abc_ic_ab_back_material = 2131230791;

    public final static int abc_ic_arrow_drop_right_black_24dp = 2131230792;

    public final static int abc_ic_clear_material = 2131230793;

    public final static int abc_ic_commit_search_api_mtrl_alpha = 2131230794;

    public final static int abc_ic_go_search_api_material = 2131230795;

    public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131230796;

    public final static int abc_ic_menu_cut_mtrl_alpha = 2131230797;

    public final static int abc_ic_menu_overflow_material = 2131230798;

    public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131230799;

    public final static int abc_ic_menu_selectall_mtrl_alpha = 2131230800;

    public final static int abc_ic_menu_share_mtrl_alpha = 2131230801;

    public final static int abc_ic_search_api_material = 2131230802;

    public final static int abc_ic_voice_search_api_material = 2131230803;

    public final static int abc_item_background_holo_dark = 2131230804;

    public final static int abc_item_background_holo_light = 2131230805;

    public final static int abc_list_divider_material = 2131230806;

    public final static int abc_list_divider_mtrl_alpha = 2131230807;

    public final static int abc_list_focused_holo = 2131230808;

    public final static int abc_list_longpressed_holo = 2131230809;

    public final static int abc_list_pressed_holo_dark = 2131230810;

    public final static int abc_list_pressed_holo_light = 2131230811;

    public final static int abc_list_selector_background_transition_holo_dark = 2131230812;

    public final static int abc_list_selector_background_transition_holo_light = 2131230813;

    public final static int abc_list_selector_disabled_holo_dark = 2131230814;

    public final static int abc_list_selector_disabled_holo_light = 2131230815;

    public final static int abc_list_selector_holo_dark = 2131230816;

    public final static int abc_list_selector_holo_light = 2131230817;

    public final static int abc_menu_hardkey_panel_mtrl_mult = 2131230818;

    public final static int abc_popup_background_mtrl_mult = 2131230819;

    public final static int abc_ratingbar_indicator_material = 2131230820;

    public final static int abc_ratingbar_material = 2131230821;

    public final static int abc_ratingbar_small_material = 2131230822;

    public final static int abc_scrubber_control_off_mtrl_alpha = 2131230823;

    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230824;

    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230825;

    public final static int abc_scrubber_primary_mtrl_alpha = 2131230826;

    public final static int abc_scrubber_track_mtrl_alpha = 2131230827;

    public final static int abc_seekbar_thumb_material = 2131230828;

    public final static int abc_seekbar_tick_mark_material = 2131230829;

    public final static int abc_seekbar_track_material = 2131230830;

    public final static int abc_spinner_mtrl_am_alpha = 2131230831;

    public final static int abc_spinner_textfield_background_material = 2131230832;

    public final static int abc_star_black_48dp = 2131230833;

    public final static int abc_star_half_black_48dp = 2131230834;

    public final static int abc_switch_thumb_material = 2131230835;

    public final static int abc_switch_track_mtrl_alpha = 2131230836;

    public final static int abc_tab_indicator_material = 2131230837;

    public final static int abc_tab_indicator_mtrl_alpha = 2131230838;

    public final static int abc_text_cursor_material = 2131230839;

    public final static int abc_text_select_handle_left_mtrl = 2131230840;

    public final static int abc_text_select_handle_middle_mtrl = 2131230841;

    public final static int abc_text_select_handle_right_mtrl = 2131230842;

    public final static int abc_textfield_activated_mtrl_alpha = 2131230843;

    public final static int abc_textfield_default_mtrl_alpha = 2131230844;

    public final static int abc_textfield_search_activated_mtrl_alpha = 2131230845;

    public final static int abc_textfield_search_default_mtrl_alpha = 2131230846;

    public final static int abc_textfield_search_material = 2131230847;

    /**
     * Closes the first run. The next field jumps by 81, from 2131230848 to 2131230929; nothing in
     * Java ties a constant to its neighbours, so such a gap changes no other field.
     */
    public final static int abc_vector_test = 2131230848;

    public final static int avd_hide_password = 2131230929;

    public final static int avd_show_password = 2131230930;

    /**
     * Sits 92 above avd_show_password (2131231022 - 2131230930). The four btn_checkbox_ fields
     * then take 2131231022 through 2131231025 without a break.
     */
    public final static int btn_checkbox_checked_mtrl = 2131231022;

    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231023;

    public final static int btn_checkbox_unchecked_mtrl = 2131231024;

    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231025;

    /**
     * Resumes at 2131231027, so 2131231026 belongs to no field here. Code that took
     * btn_radio_off_mtrl to equal btn_checkbox_unchecked_to_checked_mtrl_animation + 1 would be
     * off by one, which is why each value is read by its own name.
     */
    public final static int btn_radio_off_mtrl = 2131231027;

    public final static int btn_radio_off_to_on_mtrl_animation = 2131231028;

    public final static int btn_radio_on_mtrl = 2131231029;

    public final static int btn_radio_on_to_off_mtrl_animation = 2131231030;

    /**
     * Seven above btn_radio_on_to_off_mtrl_animation (2131231037 - 2131231030). The next field is
     * 11 further on.
     */
    public final static int button_rect_normal = 2131231037;

    /**
     * Starts a 25-value run, 2131231048 through 2131231072, that ends at dot_background. The check
     * 2131231048 + 24 = 2131231072 confirms the run has no holes.
     */
    public final static int common_full_open_on_phone = 2131231048;

    public final static int common_google_signin_btn_icon_dark = 2131231049;

    public final static int common_google_signin_btn_icon_dark_focused = 2131231050;

    public final static int common_google_signin_btn_icon_dark_normal = 2131231051;

    public final static int common_google_signin_btn_icon_dark_normal_background = 2131231052;

    public final static int common_google_signin_btn_icon_disabled = 2131231053;

    public final static int common_google_signin_btn_icon_light = 2131231054;

    public final static int common_google_signin_btn_icon_light_focused = 2131231055;

    public final static int common_google_signin_btn_icon_light_normal = 2131231056;

    public final static int common_google_signin_btn_icon_light_normal_background = 2131231057;

    public final static int common_google_signin_btn_text_dark = 2131231058;

    public final static int common_google_signin_btn_text_dark_focused = 2131231059;

    public final static int common_google_signin_btn_text_dark_normal = 2131231060;

    public final static int common_google_signin_btn_text_dark_normal_background = 2131231061;

    public final static int common_google_signin_btn_text_disabled = 2131231062;

    public final static int common_google_signin_btn_text_light = 2131231063;

    public final static int common_google_signin_btn_text_light_focused = 2131231064;

    public final static int common_google_signin_btn_text_light_normal = 2131231065;

    public final static int common_google_signin_btn_text_light_normal_background = 2131231066;

    public final static int design_fab_background = 2131231067;

    public final static int design_ic_visibility = 2131231068;

    public final static int design_ic_visibility_off = 2131231069;

    public final static int design_password_eye = 2131231070;

    public final static int design_snackbar_background = 2131231071;

    public final static int dot_background = 2131231072;

    /**
     * Jumps 99 above dot_background (2131231171 - 2131231072). The two fields on this line and the
     * next are consecutive.
     */
    public final static int googleg_disabled_color_18 = 2131231171;

    public final static int googleg_standard_color_18 = 2131231172;

    /**
     * Opens the ic_ fields. They run 2131231205 to 2131231214, then step over 2131231215 at
     * ic_flip_24 and over 2131231225 and 2131231226 at ic_rotate_left_24.
     */
    public final static int ic_arrow_back_24 = 2131231205;

    public final static int ic_arrow_back_black_24 = 2131231206;

    public final static int ic_call_answer = 2131231207;

    public final static int ic_call_answer_low = 2131231208;

    public final static int ic_call_answer_video = 2131231209;

    public final static int ic_call_answer_video_low = 2131231210;

    public final static int ic_call_decline = 2131231211;

    public final static int ic_call_decline_low = 2131231212;

    public final static int ic_clear_black_24 = 2131231213;

    public final static int ic_clock_black_24dp = 2131231214;

    /**
     * 2131231216 is two above ic_clock_black_24dp, so comparing ic_ values by their distance apart
     * gives the wrong answer here.
     */
    public final static int ic_flip_24 = 2131231216;

    public final static int ic_keyboard_black_24dp = 2131231217;

    public final static int ic_m3_chip_check = 2131231218;

    public final static int ic_m3_chip_checked_circle = 2131231219;

    public final static int ic_m3_chip_close = 2131231220;

    public final static int ic_mtrl_checked_circle = 2131231221;

    public final static int ic_mtrl_chip_checked_black = 2131231222;

    public final static int ic_mtrl_chip_checked_circle = 2131231223;

    public final static int ic_mtrl_chip_close_circle = 2131231224;

    public final static int ic_rotate_left_24 = 2131231227;

    public final static int ic_rotate_right_24 = 2131231228;

    public final static int ic_search_black_24 = 2131231229;

    /**
     * Lies 34 above ic_search_black_24. Two lines on, m3_avd_hide_password takes 2131231266, so no
     * field here holds 2131231264 or 2131231265.
     */
    public final static int indeterminate_static = 2131231263;

    /**
     * Begins 21 consecutive values, 2131231266 through 2131231286, covering every m3_ and
     * material_ field. Check: 2131231266 + 20 = 2131231286.
     */
    public final static int m3_avd_hide_password = 2131231266;

    public final static int m3_avd_show_password = 2131231267;

    public final static int m3_bottom_sheet_drag_handle = 2131231268;

    public final static int m3_password_eye = 2131231269;

    public final static int m3_popupmenu_background_overlay = 2131231270;

    public final static int m3_radiobutton_ripple = 2131231271;

    public final static int m3_selection_control_ripple = 2131231272;

    public final static int m3_tabs_background = 2131231273;

    public final static int m3_tabs_line_indicator = 2131231274;

    public final static int m3_tabs_rounded_line_indicator = 2131231275;

    public final static int m3_tabs_transparent_background = 2131231276;

    public final static int material_cursor_drawable = 2131231277;

    public final static int material_ic_calendar_black_24dp = 2131231278;

    public final static int material_ic_clear_black_24dp = 2131231279;

    public final static int material_ic_edit_black_24dp = 2131231280;

    public final static int material_ic_keyboard_arrow_left_black_24dp = 2131231281;

    public final static int material_ic_keyboard_arrow_next_black_24dp = 2131231282;

    public final static int material_ic_keyboard_arrow_previous_black_24dp = 2131231283;

    public final static int material_ic_keyboard_arrow_right_black_24dp = 2131231284;

    public final static int material_ic_menu_arrow_down_black_24dp = 2131231285;

    public final static int material_ic_menu_arrow_up_black_24dp = 2131231286;

    /**
     * Largest step in the table, 2131231645 - 2131231286 = 359. The mn_ip_ fields then run without
     * a gap up to 2131231659.
     */
    public final static int mn_ip_bg_multi_image_selected = 2131231645;

    public final static int mn_ip_bg_multi_image_unselected = 2131231646;

    public final static int mn_ip_bg_scroller_bubble = 2131231647;

    public final static int mn_ip_bg_scroller_handler = 2131231648;

    public final static int mn_ip_bg_selected_media_clear = 2131231649;

    public final static int mn_ip_btn_done_button = 2131231650;

    public final static int mn_ip_ic_arrow_back_black_24dp = 2131231651;

    public final static int mn_ip_ic_arrow_drop_down_black_24dp = 2131231652;

    public final static int mn_ip_ic_arrow_drop_up_black_24dp = 2131231653;

    public final static int mn_ip_ic_camera_48dp = 2131231654;

    public final static int mn_ip_ic_check = 2131231655;

    public final static int mn_ip_ic_clear_24dp = 2131231656;

    public final static int mn_ip_ic_menu = 2131231657;

    public final static int mn_ip_ic_scroller = 2131231658;

    public final static int mn_ip_ic_zoom_out_24dp = 2131231659;

    /**
     * 2131231662, three above mn_ip_ic_zoom_out_24dp. It is the only field between the mn_ip_ and
     * mn_ph_sk_ groups.
     */
    public final static int mn_ob_default_back_ic = 2131231662;

    /**
     * Opens the second-longest run, 78 consecutive values, 2131231695 through 2131231772, spanning
     * every mn_ph_sk_ field. Check: 2131231695 + 77 = 2131231772.
     */
    public final static int mn_ph_sk_badge_check = 2131231695;

    public final static int mn_ph_sk_bg_btn_gray = 2131231696;

    public final static int mn_ph_sk_bg_btn_purple = 2131231697;

    public final static int mn_ph_sk_bg_filter = 2131231698;

    public final static int mn_ph_sk_bg_home = 2131231699;

    public final static int mn_ph_sk_bg_seek_bar = 2131231700;

    public final static int mn_ph_sk_btn_home = 2131231701;

    /**
     * The crop_ names carry ratios as text only. Their values just continue the run, 2131231702
     * for crop_16_to_9 up to 2131231710 for crop_free, and encode no ratio.
     */
    public final static int mn_ph_sk_crop_16_to_9 = 2131231702;

    public final static int mn_ph_sk_crop_1_to_1 = 2131231703;

    public final static int mn_ph_sk_crop_1_to_2 = 2131231704;

    public final static int mn_ph_sk_crop_2_to_1 = 2131231705;

    public final static int mn_ph_sk_crop_4_to_3 = 2131231706;

    public final static int mn_ph_sk_crop_4_to_5 = 2131231707;

    public final static int mn_ph_sk_crop_4_to_6 = 2131231708;

    public final static int mn_ph_sk_crop_9_to_16 = 2131231709;

    public final static int mn_ph_sk_crop_free = 2131231710;

    /**
     * The 17 filter_ fields hold 2131231711 to 2131231727 in name order, one apart. A new name
     * placed between two of them would need a number outside this block.
     */
    public final static int mn_ph_sk_filter_black_cat = 2131231711;

    public final static int mn_ph_sk_filter_blackish = 2131231712;

    public final static int mn_ph_sk_filter_burn = 2131231713;

    public final static int mn_ph_sk_filter_cartoon = 2131231714;

    public final static int mn_ph_sk_filter_chalk = 2131231715;

    public final static int mn_ph_sk_filter_colored = 2131231716;

    public final static int mn_ph_sk_filter_comic = 2131231717;

    public final static int mn_ph_sk_filter_matt = 2131231718;

    public final static int mn_ph_sk_filter_old = 2131231719;

    public final static int mn_ph_sk_filter_pain = 2131231720;

    public final static int mn_ph_sk_filter_paint = 2131231721;

    public final static int mn_ph_sk_filter_pencil = 2131231722;

    public final static int mn_ph_sk_filter_print = 2131231723;

    public final static int mn_ph_sk_filter_sketch = 2131231724;

    public final static int mn_ph_sk_filter_strokes = 2131231725;

    public final static int mn_ph_sk_filter_styke = 2131231726;

    public final static int mn_ph_sk_filter_water_mark = 2131231727;

    public final static int mn_ph_sk_ic_angle_left = 2131231728;

    public final static int mn_ph_sk_ic_back = 2131231729;

    public final static int mn_ph_sk_ic_check_circle = 2131231730;

    public final static int mn_ph_sk_ic_close = 2131231731;

    public final static int mn_ph_sk_ic_facebook = 2131231732;

    public final static int mn_ph_sk_ic_instagram = 2131231733;

    public final static int mn_ph_sk_ic_other = 2131231734;

    public final static int mn_ph_sk_ic_whatsapp = 2131231735;

    public final static int mn_ph_sk_icon_brightness_alert = 2131231736;

    public final static int mn_ph_sk_img_bg_camera_active = 2131231737;

    public final static int mn_ph_sk_img_bg_gallery = 2131231738;

    public final static int mn_ph_sk_img_filter_blackstroes = 2131231739;

    public final static int mn_ph_sk_img_filter_blakchawkboard = 2131231740;

    public final static int mn_ph_sk_img_filter_carbontexture = 2131231741;

    public final static int mn_ph_sk_img_filter_darklines = 2131231742;

    public final static int mn_ph_sk_img_filter_dollertexture = 2131231743;

    public final static int mn_ph_sk_img_filter_drawingtool1 = 2131231744;

    public final static int mn_ph_sk_img_filter_drawingtool2 = 2131231745;

    public final static int mn_ph_sk_img_filter_lookup_amatorka = 2131231746;

    public final static int mn_ph_sk_img_filter_lookup_miss_etikate = 2131231747;

    public final static int mn_ph_sk_img_filter_lookup_soft_elegance_1 = 2131231748;

    public final static int mn_ph_sk_img_filter_lookup_soft_elegance_2 = 2131231749;

    public final static int mn_ph_sk_img_filter_lookup_thermal = 2131231750;

    /**
     * Here the suffixes 1 to 9 happen to line up with 2131231751 to 2131231759, so sketch_n equals
     * 2131231750 + n; for example, sketch_5 is 2131231755. Nothing enforces that link, and it
     * holds only for these nine lines.
     */
    public final static int mn_ph_sk_img_filter_sketch_1 = 2131231751;

    public final static int mn_ph_sk_img_filter_sketch_2 = 2131231752;

    public final static int mn_ph_sk_img_filter_sketch_3 = 2131231753;

    public final static int mn_ph_sk_img_filter_sketch_4 = 2131231754;

    public final static int mn_ph_sk_img_filter_sketch_5 = 2131231755;

    public final static int mn_ph_sk_img_filter_sketch_6 = 2131231756;

    public final static int mn_ph_sk_img_filter_sketch_7 = 2131231757;

    public final static int mn_ph_sk_img_filter_sketch_8 = 2131231758;

    public final static int mn_ph_sk_img_filter_sketch_9 = 2131231759;

    public final static int mn_ph_sk_img_home_after = 2131231760;

    public final static int mn_ph_sk_img_home_before = 2131231761;

    public final static int mn_ph_sk_img_line = 2131231762;

    public final static int mn_ph_sk_pic_eff_6 = 2131231763;

    /**
     * These suffixes mix old1 with old_4, and the names stand exactly as declared. Their values,
     * 2131231764 through 2131231768, stay consecutive regardless.
     */
    public final static int mn_ph_sk_pic_eff_old1 = 2131231764;

    public final static int mn_ph_sk_pic_eff_old2 = 2131231765;

    public final static int mn_ph_sk_pic_eff_old3 = 2131231766;

    public final static int mn_ph_sk_pic_eff_old_4 = 2131231767;

    public final static int mn_ph_sk_pic_eff_old_5 = 2131231768;

    public final static int mn_ph_sk_ripple_btn_camera = 2131231769;

    public final static int mn_ph_sk_ripple_btn_gallery = 2131231770;

    public final static int mn_ph_sk_ripple_circular = 2131231771;

    public final static int mn_ph_sk_round_edge_mask = 2131231772;

    /**
     * Steps 19 past mn_ph_sk_round_edge_mask into a 37-value run, 2131231791 to 2131231827, that
     * covers every mtrl_ field. Check: 2131231791 + 36 = 2131231827.
     */
    public final static int mtrl_bottomsheet_drag_handle = 2131231791;

    public final static int mtrl_checkbox_button = 2131231792;

    public final static int mtrl_checkbox_button_checked_unchecked = 2131231793;

    public final static int mtrl_checkbox_button_icon = 2131231794;

    public final static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231795;

    public final static int mtrl_checkbox_button_icon_checked_unchecked = 2131231796;

    public final static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231797;

    public final static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231798;

    public final static int mtrl_checkbox_button_icon_unchecked_checked = 2131231799;

    public final static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231800;

    public final static int mtrl_checkbox_button_unchecked_checked = 2131231801;

    public final static int mtrl_dialog_background = 2131231802;

    public final static int mtrl_dropdown_arrow = 2131231803;

    public final static int mtrl_ic_arrow_drop_down = 2131231804;

    public final static int mtrl_ic_arrow_drop_up = 2131231805;

    public final static int mtrl_ic_cancel = 2131231806;

    public final static int mtrl_ic_check_mark = 2131231807;

    public final static int mtrl_ic_checkbox_checked = 2131231808;

    public final static int mtrl_ic_checkbox_unchecked = 2131231809;

    public final static int mtrl_ic_error = 2131231810;

    public final static int mtrl_ic_indeterminate = 2131231811;

    public final static int mtrl_navigation_bar_item_background = 2131231812;

    public final static int mtrl_popupmenu_background = 2131231813;

    public final static int mtrl_popupmenu_background_overlay = 2131231814;

    /**
     * The ten mtrl_switch_thumb_ fields take 2131231815 to 2131231824. A reader can therefore test
     * membership with a range check, but only while this stretch stays unbroken.
     */
    public final static int mtrl_switch_thumb = 2131231815;

    public final static int mtrl_switch_thumb_checked = 2131231816;

    public final static int mtrl_switch_thumb_checked_pressed = 2131231817;

    public final static int mtrl_switch_thumb_checked_unchecked = 2131231818;

    public final static int mtrl_switch_thumb_pressed = 2131231819;

    public final static int mtrl_switch_thumb_pressed_checked = 2131231820;

    public final static int mtrl_switch_thumb_pressed_unchecked = 2131231821;

    public final static int mtrl_switch_thumb_unchecked = 2131231822;

    public final static int mtrl_switch_thumb_unchecked_checked = 2131231823;

    public final static int mtrl_switch_thumb_unchecked_pressed = 2131231824;

    public final static int mtrl_switch_track = 2131231825;

    public final static int mtrl_switch_track_decoration = 2131231826;

    public final static int mtrl_tabs_default_indicator = 2131231827;

    /**
     * Four above mtrl_tabs_default_indicator (2131231831 - 2131231827). The next field is again
     * four further on.
     */
    public final static int navigation_empty_icon = 2131231831;

    /**
     * Starts 13 consecutive values, 2131231835 to 2131231847, shared by the notification_ and
     * notify_ fields.
     */
    public final static int notification_action_background = 2131231835;

    public final static int notification_bg = 2131231836;

    public final static int notification_bg_low = 2131231837;

    public final static int notification_bg_low_normal = 2131231838;

    public final static int notification_bg_low_pressed = 2131231839;

    public final static int notification_bg_normal = 2131231840;

    public final static int notification_bg_normal_pressed = 2131231841;

    public final static int notification_icon_background = 2131231842;

    public final static int notification_oversize_large_icon_bg = 2131231843;

    public final static int notification_template_icon_bg = 2131231844;

    public final static int notification_template_icon_low_bg = 2131231845;

    public final static int notification_tile_bg = 2131231846;

    public final static int notify_panel_notification_icon_bg = 2131231847;

    /**
     * Eleven above notify_panel_notification_icon_bg. The three qw_cmn_ fields take 2131231858 to
     * 2131231860.
     */
    public final static int qw_cmn_adchoices = 2131231858;

    public final static int qw_cmn_btn_download_banner = 2131231859;

    public final static int qw_cmn_btn_download_native = 2131231860;

    /**
     * Steps 27 past qw_cmn_btn_download_native. It is paired with the next field at 2131231888.
     */
    public final static int spring_dot_background = 2131231887;

    public final static int spring_dot_stroke_background = 2131231888;

    /**
     * Sits 23 above spring_dot_stroke_background. The two tooltip_frame_ fields follow 7 higher.
     */
    public final static int test_level_drawable = 2131231911;

    public final static int tooltip_frame_dark = 2131231918;

    public final static int tooltip_frame_light = 2131231919;

    /**
     * Jumps 156 from tooltip_frame_light (2131232075 - 2131231919) for the last two fields.
     */
    public final static int worm_dot_background = 2131232075;

    /**
     * Highest value, leaving 2147483647 - 2131232076 = 16251571 below Integer.MAX_VALUE. An int
     * literal above that limit does not compile, while adding an offset to one of these fields at
     * run time can wrap silently to a negative number.
     */
    public final static int worm_dot_stroke_background = 2131232076;
}
