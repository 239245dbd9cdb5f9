/*
 * Holds a flat table of 708 named int constants, each a public static final field with a literal
 * value, so every one is a compile-time constant that other code reads as ResourceIds.NAME without
 * an instance. The class has no methods and no state beyond these fields, so nothing is computed
 * at run time and no call order applies. Values rise strictly from the first field to the last, so
 * no two names share a value. That rising order follows the names sorted by character code, with
 * every uppercase-initial name ahead of the lowercase ones. Because Java inlines such constants
 * where they are used, a changed value only reaches code that is recompiled against this class.
 */
package app.resources4;

/**
 * Declared abstract and given no constructor of its own, so new ResourceIds() does not compile,
 * though a subclass can still be written. Reading a field never needs an instance. Since every
 * value is a constant expression and all values differ, any mix of these names can serve as case
 * labels in one switch without a duplicate-label compile error.
 */
public abstract class ResourceIds {
	/**
	 * ALWAYS, at 2131361793, is the smallest value in the table. It is a separate constant from
	 * the lowercase always (2131361955), 162 higher. Java names are case-sensitive, so writing one
	 * where the other was meant still compiles but yields a different number.
	 */
	public static final int ALWAYS = 2131361793;
	public static final int BOTTOM_END = 2131361794;
	public static final int BOTTOM_START = 2131361795;
	/**
	 * Values are not consecutive: BOTTOM_START is 2131361795 and CropOverlayView is 2131361797, so
	 * BOTTOM_START + 1 is not a value of any field here. Arithmetic on one constant cannot be
	 * relied on to reach a neighbour.
	 */
	public static final int CropOverlayView = 2131361797;
	public static final int CropProgressBar = 2131361798;
	public static final int ImageView_image = 2131361801;
	/**
	 * NEVER (2131361803) and the lowercase never (2131363092) are distinct fields 1289 apart, the
	 * same case split as ALWAYS and always.
	 */
	public static final int NEVER = 2131361803;
	public static final int NO_DEBUG = 2131361804;
	public static final int OVER = 2131361805;
	public static final int SHOW_ALL = 2131361808;
	public static final int SHOW_PATH = 2131361809;
	public static final int SHOW_PROGRESS = 2131361810;
	/**
	 * Within each corner pair the END name sorts before START, so TOP_END gets 2131361812 and
	 * TOP_START 2131361813, as BOTTOM_END (2131361794) does against BOTTOM_START (2131361795).
	 */
	public static final int TOP_END = 2131361812;
	public static final int TOP_START = 2131361813;
	/**
	 * UNDER, at 2131361814, is the last uppercase-initial name. Every field after it begins with a
	 * lowercase letter, starting at aboutDescription with 2131361816.
	 */
	public static final int UNDER = 2131361814;
	/**
	 * The eleven about-prefixed fields form an unbroken run from 2131361816 to 2131361826.
	 * about_libraries and about_libraries_dest come after aboutVersion because '_' sorts after
	 * every uppercase letter.
	 */
	public static final int aboutDescription = 2131361816;
	public static final int aboutDivider = 2131361817;
	public static final int aboutIcon = 2131361818;
	public static final int aboutName = 2131361819;
	public static final int aboutSpecial1 = 2131361820;
	public static final int aboutSpecial2 = 2131361821;
	public static final int aboutSpecial3 = 2131361822;
	public static final int aboutSpecialContainer = 2131361823;
	public static final int aboutVersion = 2131361824;
	public static final int about_libraries = 2131361825;
	public static final int about_libraries_dest = 2131361826;
	public static final int accelerate = 2131361828;
	public static final int accessibility_action_clickable_span = 2131361829;
	/**
	 * The 32 accessibility_custom_action fields take 2131361830 to 2131361861 with their suffixes
	 * ordered as text, not as numbers: _0, _1, _10 to _19, then _2. So _2 is 2131361842 while _19
	 * is 2131361841. A suffix cannot be turned into a value as a base plus the number; for
	 * example, _0 plus 2 gives 2131361832, which is _10.
	 */
	public static final int accessibility_custom_action_0 = 2131361830;
	public static final int accessibility_custom_action_1 = 2131361831;
	public static final int accessibility_custom_action_10 = 2131361832;
	public static final int accessibility_custom_action_11 = 2131361833;
	public static final int accessibility_custom_action_12 = 2131361834;
	public static final int accessibility_custom_action_13 = 2131361835;
	public static final int accessibility_custom_action_14 = 2131361836;
	public static final int accessibility_custom_action_15 = 2131361837;
	public static final int accessibility_custom_action_16 = 2131361838;
	public static final int accessibility_custom_action_17 = 2131361839;
	public static final int accessibility_custom_action_18 = 2131361840;
	public static final int accessibility_custom_action_19 = 2131361841;
	public static final int accessibility_custom_action_2 = 2131361842;
	public static final int accessibility_custom_action_20 = 2131361843;
	public static final int accessibility_custom_action_21 = 2131361844;
	public static final int accessibility_custom_action_22 = 2131361845;
	public static final int accessibility_custom_action_23 = 2131361846;
	public static final int accessibility_custom_action_24 = 2131361847;
	public static final int accessibility_custom_action_25 = 2131361848;
	public static final int accessibility_custom_action_26 = 2131361849;
	public static final int accessibility_custom_action_27 = 2131361850;
	public static final int accessibility_custom_action_28 = 2131361851;
	public static final int accessibility_custom_action_29 = 2131361852;
	public static final int accessibility_custom_action_3 = 2131361853;
	public static final int accessibility_custom_action_30 = 2131361854;
	public static final int accessibility_custom_action_31 = 2131361855;
	public static final int accessibility_custom_action_4 = 2131361856;
	public static final int accessibility_custom_action_5 = 2131361857;
	public static final int accessibility_custom_action_6 = 2131361858;
	public static final int accessibility_custom_action_7 = 2131361859;
	public static final int accessibility_custom_action_8 = 2131361860;
	public static final int accessibility_custom_action_9 = 2131361861;
	/**
	 * action0 (2131361862) precedes actionDown because a digit sorts before any letter.
	 */
	public static final int action0 = 2131361862;
	/**
	 * actionDown, actionDownUp and actionUp take 2131361863 to 2131361865, ahead of action_bar,
	 * because uppercase letters sort before '_'.
	 */
	public static final int actionDown = 2131361863;
	public static final int actionDownUp = 2131361864;
	public static final int actionUp = 2131361865;
	public static final int action_bar = 2131361866;
	public static final int action_bar_activity_content = 2131361867;
	public static final int action_bar_container = 2131361868;
	public static final int action_bar_root = 2131361869;
	public static final int action_bar_spinner = 2131361870;
	public static final int action_bar_subtitle = 2131361871;
	public static final int action_bar_title = 2131361872;
	public static final int action_container = 2131361873;
	public static final int action_context_bar = 2131361874;
	public static final int action_divider = 2131361875;
	public static final int action_image = 2131361877;
	public static final int action_menu_divider = 2131361878;
	public static final int action_menu_presenter = 2131361879;
	public static final int action_menu_search = 2131361880;
	public static final int action_mode_bar = 2131361881;
	public static final int action_mode_bar_stub = 2131361882;
	public static final int action_mode_close_button = 2131361883;
	/**
	 * These names embed navCutOutFragment, navEditFragment, navShareFragment and navHomeFragment.
	 * Those are separate fields with the values 2131363052, 2131363053, 2131363066 and 2131363055,
	 * which share no arithmetic link with 2131361884 to 2131361897 here. Neither set can be
	 * computed from the other.
	 */
	public static final int action_navCutOutFragment_to_navEditFragment = 2131361884;
	public static final int action_navCutOutFragment_to_navShareFragment = 2131361885;
	public static final int action_navEditFragment_to_navShareFragment = 2131361886;
	public static final int action_navHomeFragment_to_navCutOutFragment = 2131361888;
	public static final int action_navShareFragment_to_navHomeFragment = 2131361897;
	public static final int action_text = 2131361908;
	public static final int actions = 2131361909;
	public static final int activity_chooser_view_content = 2131361910;
	/**
	 * adContainer (2131361912) precedes ad_attribution (2131361914) since 'C' sorts before '_'.
	 * The ad_ fields then step unevenly, from 2131361918 to 2131361925.
	 */
	public static final int adContainer = 2131361912;
	public static final int ad_attribution = 2131361914;
	public static final int ad_bg_layout = 2131361916;
	public static final int ad_body = 2131361917;
	public static final int ad_call_to_action = 2131361918;
	public static final int ad_headline = 2131361925;
	public static final int add = 2131361938;
	public static final int add_text_edit_text = 2131361940;
	public static final int adjust_height = 2131361943;
	public static final int adjust_width = 2131361944;
	public static final int alertTitle = 2131361951;
	public static final int aligned = 2131361952;
	public static final int allStates = 2131361954;
	public static final int always = 2131361955;
	/**
	 * The thirteen ambilwarna_ fields fill the consecutive run 2131361956 to 2131361968, ordered
	 * by the text after the prefix.
	 */
	public static final int ambilwarna_alphaCheckered = 2131361956;
	public static final int ambilwarna_alphaCursor = 2131361957;
	public static final int ambilwarna_cursor = 2131361958;
	public static final int ambilwarna_dialogView = 2131361959;
	public static final int ambilwarna_newColor = 2131361960;
	public static final int ambilwarna_oldColor = 2131361961;
	public static final int ambilwarna_overlay = 2131361962;
	public static final int ambilwarna_pref_widget_box = 2131361963;
	public static final int ambilwarna_state = 2131361964;
	public static final int ambilwarna_target = 2131361965;
	public static final int ambilwarna_viewContainer = 2131361966;
	public static final int ambilwarna_viewHue = 2131361967;
	public static final int ambilwarna_viewSatBri = 2131361968;
	public static final int animateToEnd = 2131361977;
	public static final int animateToStart = 2131361978;
	public static final int antiClockwise = 2131361979;
	public static final int anticipate = 2131361980;
	/**
	 * From anticipate (2131361980) to arc (2131362012) the value jumps by 32. A field's position
	 * in the list says nothing about how far its value lies from the previous one.
	 */
	public static final int arc = 2131362012;
	public static final int asConfigured = 2131362013;
	public static final int async = 2131362014;
	public static final int auto = 2131362017;
	public static final int autoComplete = 2131362018;
	public static final int autoCompleteToEnd = 2131362019;
	public static final int autoCompleteToStart = 2131362020;
	public static final int automatic = 2131362021;
	public static final int baseline = 2131362035;
	public static final int beginning = 2131362042;
	public static final int bestChoice = 2131362044;
	public static final int blocking = 2131362048;
	public static final int bottom = 2131362058;
	public static final int bottomBar = 2131362059;
	public static final int bounce = 2131362066;
	public static final int buttonPanel = 2131362096;
	public static final int callMeasure = 2131362100;
	public static final int cancel_action = 2131362104;
	public static final int cancel_button = 2131362105;
	public static final int card = 2131362106;
	public static final int cardListView = 2131362107;
	public static final int cardview = 2131362109;
	public static final int carryVelocity = 2131362110;
	/**
	 * center, centerCrop and centerInside take 2131362114 to 2131362116. The bare name sorts first
	 * because it is a prefix of the other two.
	 */
	public static final int center = 2131362114;
	public static final int centerCrop = 2131362115;
	public static final int centerInside = 2131362116;
	public static final int chain = 2131362119;
	public static final int chain2 = 2131362120;
	public static final int checkbox = 2131362125;
	public static final int checkbox_background = 2131362127;
	public static final int checked = 2131362128;
	public static final int chronometer = 2131362129;
	public static final int circle_center = 2131362130;
	public static final int clGradientListWrapper = 2131362136;
	public static final int clToolbar = 2131362141;
	public static final int clear_text = 2131362142;
	public static final int clockwise = 2131362145;
	public static final int closest = 2131362154;
	public static final int collapseActionView = 2131362163;
	public static final int compress = 2131362165;
	public static final int confirm_button = 2131362167;
	public static final int constraint = 2131362172;
	public static final int constraint_layout_wrapper_font_item = 2131362173;
	public static final int constraint_layout_wrapper_square_view = 2131362174;
	public static final int container = 2131362176;
	public static final int content = 2131362178;
	public static final int contentPanel = 2131362180;
	public static final int content_box = 2131362181;
	public static final int contiguous = 2131362183;
	public static final int continuousVelocity = 2131362184;
	public static final int coordinator = 2131362187;
	public static final int cos = 2131362188;
	public static final int counterclockwise = 2131362189;
	public static final int cradle = 2131362190;
	public static final int cropImageView = 2131362192;
	public static final int crop_image_menu_crop = 2131362194;
	public static final int currentState = 2131362195;
	public static final int custom = 2131362196;
	public static final int customPanel = 2131362197;
	public static final int cut = 2131362198;
	public static final int dark = 2131362201;
	public static final int dataBinding = 2131362202;
	public static final int date_picker_actions = 2131362203;
	public static final int decelerate = 2131362204;
	public static final int decelerateAndComplete = 2131362205;
	public static final int decor_content_parent = 2131362206;
	public static final int default_activity_button = 2131362207;
	public static final int deltaRelative = 2131362208;
	public static final int design_bottom_sheet = 2131362210;
	public static final int design_menu_item_action_area = 2131362211;
	public static final int design_menu_item_action_area_stub = 2131362212;
	public static final int design_menu_item_text = 2131362213;
	public static final int design_navigation_view = 2131362214;
	public static final int dialog_button = 2131362218;
	public static final int disableHome = 2131362221;
	public static final int disjoint = 2131362226;
	public static final int dot = 2131362227;
	/**
	 * The eight drag fields run from 2131362230 to 2131362237 in name order (Anticlockwise,
	 * Clockwise, Down, End, Left, Right, Start, Up), so their values do not pair up by opposite
	 * directions.
	 */
	public static final int dragAnticlockwise = 2131362230;
	public static final int dragClockwise = 2131362231;
	public static final int dragDown = 2131362232;
	public static final int dragEnd = 2131362233;
	public static final int dragLeft = 2131362234;
	public static final int dragRight = 2131362235;
	public static final int dragStart = 2131362236;
	public static final int dragUp = 2131362237;
	public static final int drawView = 2131362238;
	public static final int drawViewWrapper = 2131362239;
	public static final int drawer_layout = 2131362241;
	public static final int dropdown_menu = 2131362242;
	public static final int easeIn = 2131362243;
	public static final int easeInOut = 2131362244;
	public static final int easeOut = 2131362245;
	public static final int east = 2131362246;
	public static final int edge = 2131362248;
	public static final int edit_query = 2131362249;
	public static final int edit_text_id = 2131362250;
	public static final int elastic = 2131362252;
	public static final int embed = 2131362254;
	public static final int end = 2131362255;
	public static final int endToStart = 2131362256;
	public static final int end_padder = 2131362257;
	public static final int escape = 2131362262;
	/**
	 * escape (2131362262) is followed by expand_activities_button at 2131362316, a step of 54.
	 */
	public static final int expand_activities_button = 2131362316;
	public static final int expanded_menu = 2131362317;
	public static final int fade = 2131362324;
	public static final int fast_scroller = 2131362325;
	public static final int fill = 2131362328;
	public static final int filled = 2131362331;
	public static final int fitCenter = 2131362337;
	public static final int fitEnd = 2131362338;
	public static final int fitStart = 2131362339;
	/**
	 * fitXY is 2131362341 while fitStart is 2131362339, so 2131362340 is not the value of any
	 * field here.
	 */
	public static final int fitXY = 2131362341;
	public static final int fixed = 2131362342;
	public static final int flBtnGetPro = 2131362346;
	public static final int flBtnWatchRewardedAd = 2131362347;
	public static final int flip = 2131362364;
	public static final int floating = 2131362365;
	public static final int forever = 2131362366;
	public static final int fragment_container_view_tag = 2131362368;
	public static final int frame_container = 2131362369;
	public static final int frame_main = 2131362370;
	public static final int frame_main_final = 2131362371;
	public static final int frmBorder = 2131362372;
	public static final int frost = 2131362373;
	public static final int fullscreen_header = 2131362374;
	public static final int gestureView = 2131362379;
	public static final int ghost_view = 2131362382;
	public static final int ghost_view_holder = 2131362383;
	public static final int gifZoomInOut = 2131362384;
	public static final int give_us_a_review_landmine_button = 2131362385;
	public static final int give_us_a_review_landmine_main_layout = 2131362386;
	public static final int give_us_a_review_landmine_text_1 = 2131362387;
	public static final int give_us_a_review_landmine_text_2 = 2131362388;
	public static final int glide_custom_view_target_tag = 2131362390;
	/**
	 * gone (2131362391), invisible (2131362590) and visible (2131363662) are unrelated numbers
	 * spread by name order. No ordering among them can be read as an ordering of the states their
	 * names suggest.
	 */
	public static final int gone = 2131362391;
	public static final int group_divider = 2131362396;
	/**
	 * hardware sits 93 above group_divider (2131362396), and software is far away at 2131363338.
	 * Like-named pairs are placed by spelling alone.
	 */
	public static final int hardware = 2131362489;
	public static final int header_item_id = 2131362491;
	public static final int header_title = 2131362492;
	public static final int hide_ime_id = 2131362494;
	public static final int home = 2131362497;
	public static final int homeAsUp = 2131362498;
	public static final int honorRequest = 2131362501;
	public static final int horizontal = 2131362502;
	public static final int horizontal_only = 2131362503;
	/**
	 * Thirteen fields, from ic_flip_24 through imageFrame, form the unbroken run 2131362544 to
	 * 2131362556. ic_flip_24 precedes its _horizontally and _vertically forms because it is their
	 * prefix.
	 */
	public static final int ic_flip_24 = 2131362544;
	public static final int ic_flip_24_horizontally = 2131362545;
	public static final int ic_flip_24_vertically = 2131362546;
	public static final int ic_rotate_left_24 = 2131362547;
	public static final int ic_rotate_right_24 = 2131362548;
	public static final int icon = 2131362549;
	public static final int icon_group = 2131362550;
	public static final int icon_only = 2131362551;
	public static final int ifRoom = 2131362552;
	public static final int ignore = 2131362553;
	public static final int ignoreRequest = 2131362554;
	public static final int image = 2131362555;
	public static final int imageFrame = 2131362556;
	/**
	 * The three imageViewAlign fields follow Center, Left, Right in text order, at 2131362561 to
	 * 2131362563.
	 */
	public static final int imageViewAlignCenter = 2131362561;
	public static final int imageViewAlignLeft = 2131362562;
	public static final int imageViewAlignRight = 2131362563;
	public static final int image_view_adjust = 2131362565;
	public static final int image_view_color = 2131362566;
	public static final int image_view_keyboard = 2131362568;
	public static final int image_view_save_change = 2131362570;
	/**
	 * imgPhotoEditorClose follows every image_view_ field because "ima" sorts before "img".
	 */
	public static final int imgPhotoEditorClose = 2131362574;
	public static final int img_main = 2131362575;
	public static final int img_save = 2131362576;
	public static final int immediateStop = 2131362577;
	public static final int included = 2131362578;
	public static final int indeterminate = 2131362579;
	public static final int info = 2131362582;
	public static final int inside = 2131362584;
	public static final int invisible = 2131362590;
	public static final int inward = 2131362591;
	public static final int italic = 2131362598;
	public static final int item_touch_helper_previous_elevation = 2131362601;
	/**
	 * The iv fields with an uppercase third letter (2131362604 to 2131362651) all precede the iv_
	 * fields (from 2131362668), since '_' sorts after every uppercase letter.
	 */
	public static final int ivBtnBack = 2131362604;
	public static final int ivBtnBackToList = 2131362605;
	public static final int ivBtnTutorial = 2131362608;
	public static final int ivClose = 2131362610;
	public static final int ivCloseDialog = 2131362611;
	public static final int ivReturnHome = 2131362647;
	public static final int ivRewarded = 2131362648;
	public static final int ivSelectedImage = 2131362651;
	public static final int iv_clear = 2131362668;
	public static final int iv_image = 2131362671;
	public static final int iv_media = 2131362672;
	public static final int iv_scroller_bg = 2131362673;
	public static final int iv_scroller_indicator = 2131362674;
	public static final int jumpToEnd = 2131362677;
	public static final int jumpToStart = 2131362678;
	public static final int labeled = 2131362679;
	public static final int layout = 2131362680;
	public static final int layout_content = 2131362682;
	public static final int layout_selected_album_drop_down = 2131362685;
	public static final int layout_ted_image_picker_partial_access_manage = 2131362686;
	public static final int left = 2131362687;
	public static final int leftToRight = 2131362701;
	public static final int legacy = 2131362703;
	public static final int libraryBottomDivider = 2131362704;
	public static final int libraryCreator = 2131362705;
	public static final int libraryDescription = 2131362706;
	public static final int libraryDescriptionDivider = 2131362707;
	public static final int libraryLicense = 2131362708;
	public static final int libraryName = 2131362709;
	public static final int libraryVersion = 2131362710;
	public static final int library_item_id = 2131362711;
	public static final int library_simple_item_id = 2131362712;
	public static final int light = 2131362713;
	/**
	 * line1 (2131362715), line3 (2131362716) and linear (2131362717) are adjacent values. Digits
	 * sort before letters, so the numbered names come first.
	 */
	public static final int line1 = 2131362715;
	public static final int line3 = 2131362716;
	public static final int linear = 2131362717;
	public static final int linear_layout_edit_text_tools = 2131362720;
	public static final int linear_layout_preview = 2131362721;
	public static final int listMode = 2131362722;
	public static final int list_item = 2131362724;
	/**
	 * The ll fields run from 2131362725 to 2131362736, but llBtnOpacity is 2131362732 and
	 * llBtnSticker is 2131362734, so 2131362733 is the value of no field.
	 */
	public static final int llBottomAdContainer = 2131362725;
	public static final int llBottomControlsWrapper = 2131362726;
	public static final int llBtnAutoClear = 2131362727;
	public static final int llBtnBackground = 2131362728;
	public static final int llBtnCamera = 2131362729;
	public static final int llBtnGallery = 2131362730;
	public static final int llBtnManualClear = 2131362731;
	public static final int llBtnOpacity = 2131362732;
	public static final int llBtnSticker = 2131362734;
	public static final int llBtnText = 2131362735;
	public static final int llBtnZoom = 2131362736;
	public static final int llImageSavedText = 2131362741;
	public static final int llPhotoSourceBtnWrapper = 2131362742;
	public static final int llProgressWrapper = 2131362743;
	public static final int llSave = 2131362746;
	public static final int llShareOptions = 2131362749;
	public static final int llSizeWrapper = 2131362753;
	public static final int loader_item_id = 2131362762;
	public static final int lottieView = 2131362771;
	public static final int lottie_layer_name = 2131362772;
	public static final int m3_side_sheet = 2131362776;
	public static final int main = 2131362777;
	public static final int main_dialog = 2131362782;
	public static final int marquee = 2131362784;
	public static final int masked = 2131362785;
	public static final int match_constraint = 2131362786;
	public static final int match_parent = 2131362787;
	/**
	 * The twenty material_ fields plus matrix fill 2131362788 to 2131362808 without a break, in
	 * name order.
	 */
	public static final int material_clock_display = 2131362788;
	public static final int material_clock_display_and_toggle = 2131362789;
	public static final int material_clock_face = 2131362790;
	public static final int material_clock_hand = 2131362791;
	public static final int material_clock_level = 2131362792;
	public static final int material_clock_period_am_button = 2131362793;
	public static final int material_clock_period_pm_button = 2131362794;
	public static final int material_clock_period_toggle = 2131362795;
	public static final int material_hour_text_input = 2131362796;
	public static final int material_hour_tv = 2131362797;
	public static final int material_label = 2131362798;
	public static final int material_minute_text_input = 2131362799;
	public static final int material_minute_tv = 2131362800;
	public static final int material_textinput_timepicker = 2131362801;
	public static final int material_timepicker_cancel_button = 2131362802;
	public static final int material_timepicker_container = 2131362803;
	public static final int material_timepicker_mode_button = 2131362804;
	public static final int material_timepicker_ok_button = 2131362805;
	public static final int material_timepicker_view = 2131362806;
	public static final int material_value_index = 2131362807;
	public static final int matrix = 2131362808;
	/**
	 * From matrix (2131362808) to media_actions (2131362996) the value rises by 188, the largest
	 * step between neighbouring fields in this table.
	 */
	public static final int media_actions = 2131362996;
	public static final int message = 2131363002;
	public static final int middle = 2131363003;
	public static final int mini = 2131363004;
	public static final int mn_bg_rm2_main_navigation = 2131363005;
	public static final int month_grid = 2131363011;
	public static final int month_navigation_bar = 2131363012;
	public static final int month_navigation_fragment_toggle = 2131363013;
	public static final int month_navigation_next = 2131363014;
	public static final int month_navigation_previous = 2131363015;
	public static final int month_title = 2131363016;
	public static final int motion_base = 2131363017;
	/**
	 * The 23 mtrl_ fields and multiply fill 2131363022 to 2131363045 without a break.
	 */
	public static final int mtrl_anchor_parent = 2131363022;
	public static final int mtrl_calendar_day_selector_frame = 2131363023;
	public static final int mtrl_calendar_days_of_week = 2131363024;
	public static final int mtrl_calendar_frame = 2131363025;
	public static final int mtrl_calendar_main_pane = 2131363026;
	public static final int mtrl_calendar_months = 2131363027;
	public static final int mtrl_calendar_selection_frame = 2131363028;
	public static final int mtrl_calendar_text_input_frame = 2131363029;
	public static final int mtrl_calendar_year_selector_frame = 2131363030;
	public static final int mtrl_card_checked_layer_id = 2131363031;
	public static final int mtrl_child_content_container = 2131363032;
	public static final int mtrl_internal_children_alpha_tag = 2131363033;
	public static final int mtrl_motion_snapshot_view = 2131363034;
	public static final int mtrl_picker_fullscreen = 2131363035;
	public static final int mtrl_picker_header = 2131363036;
	public static final int mtrl_picker_header_selection_text = 2131363037;
	public static final int mtrl_picker_header_title_and_selection = 2131363038;
	public static final int mtrl_picker_header_toggle = 2131363039;
	public static final int mtrl_picker_text_input_date = 2131363040;
	public static final int mtrl_picker_text_input_range_end = 2131363041;
	public static final int mtrl_picker_text_input_range_start = 2131363042;
	public static final int mtrl_picker_title_text = 2131363043;
	public static final int mtrl_view_tag_bottom_padding = 2131363044;
	public static final int multiply = 2131363045;
	/**
	 * These four fields are 2131363052, 2131363053, 2131363055 and 2131363066. navHomeFragment is
	 * therefore smaller than navShareFragment, following the letters H and S rather than any other
	 * ordering.
	 */
	public static final int navCutOutFragment = 2131363052;
	public static final int navEditFragment = 2131363053;
	public static final int navHomeFragment = 2131363055;
	public static final int navShareFragment = 2131363066;
	public static final int nav_controller_view_tag = 2131363067;
	public static final int nav_host_fragment_container = 2131363070;
	public static final int nav_host_fragment_content_bg_rm2 = 2131363072;
	public static final int navigation_bar_item_active_indicator_view = 2131363077;
	public static final int navigation_bar_item_icon_container = 2131363078;
	public static final int navigation_bar_item_icon_view = 2131363079;
	public static final int navigation_bar_item_labels_group = 2131363080;
	public static final int navigation_bar_item_large_label_view = 2131363081;
	public static final int navigation_bar_item_small_label_view = 2131363082;
	public static final int navigation_header_container = 2131363083;
	/**
	 * never, neverCompleteToEnd and neverCompleteToStart take 2131363092 to 2131363094. This never
	 * is unrelated to NEVER near the top.
	 */
	public static final int never = 2131363092;
	public static final int neverCompleteToEnd = 2131363093;
	public static final int neverCompleteToStart = 2131363094;
	public static final int noState = 2131363099;
	public static final int none = 2131363100;
	public static final int normal = 2131363101;
	public static final int north = 2131363102;
	public static final int notification_background = 2131363103;
	public static final int notification_main_column = 2131363104;
	public static final int notification_main_column_container = 2131363105;
	/**
	 * off (2131363110) precedes on (2131363114) because "of" sorts before "on". The on-prefixed
	 * names then follow with uppercase continuations first, so onboarding_view_pager (2131363120)
	 * comes after onTouch.
	 */
	public static final int off = 2131363110;
	public static final int on = 2131363114;
	public static final int onAttachStateChangeListener = 2131363115;
	public static final int onDateChanged = 2131363116;
	public static final int onTouch = 2131363118;
	public static final int onboarding_view_pager = 2131363120;
	/**
	 * open_search_bar_text_view and the thirteen open_search_view_ fields fill 2131363122 to
	 * 2131363135. "bar" sorts before "view", so the bar field comes first.
	 */
	public static final int open_search_bar_text_view = 2131363122;
	public static final int open_search_view_background = 2131363123;
	public static final int open_search_view_clear_button = 2131363124;
	public static final int open_search_view_content_container = 2131363125;
	public static final int open_search_view_divider = 2131363126;
	public static final int open_search_view_dummy_toolbar = 2131363127;
	public static final int open_search_view_edit_text = 2131363128;
	public static final int open_search_view_header_container = 2131363129;
	public static final int open_search_view_root = 2131363130;
	public static final int open_search_view_scrim = 2131363131;
	public static final int open_search_view_search_prefix = 2131363132;
	public static final int open_search_view_status_bar_spacer = 2131363133;
	public static final int open_search_view_toolbar = 2131363134;
	public static final int open_search_view_toolbar_container = 2131363135;
	public static final int outline = 2131363146;
	public static final int outside = 2131363147;
	public static final int outward = 2131363148;
	public static final int oval = 2131363149;
	public static final int overshoot = 2131363150;
	public static final int packed = 2131363151;
	public static final int parallax = 2131363152;
	public static final int parent = 2131363153;
	public static final int parentPanel = 2131363154;
	public static final int parentRelative = 2131363155;
	/**
	 * parent, parentPanel, parentRelative and parent_matrix take 2131363153 to 2131363156. The
	 * underscore form is last since '_' sorts after uppercase letters.
	 */
	public static final int parent_matrix = 2131363156;
	public static final int password_toggle = 2131363157;
	public static final int path = 2131363158;
	public static final int pathRelative = 2131363159;
	public static final int percent = 2131363161;
	public static final int photo_editor_view = 2131363163;
	public static final int pin = 2131363166;
	public static final int pivot = 2131363167;
	public static final int position = 2131363172;
	public static final int postLayout = 2131363173;
	public static final int pressed = 2131363177;
	public static final int progressBar = 2131363188;
	public static final int progressMagic = 2131363191;
	public static final int progress_circular = 2131363193;
	public static final int progress_horizontal = 2131363194;
	public static final int qw_cmn_last_click_timestamp = 2131363200;
	public static final int radio = 2131363202;
	/**
	 * rectangle, rectangleHorizontalOnly, rectangleVerticalOnly and rectangles fill 2131363208 to
	 * 2131363211. The plural sorts after the camel-case forms because lowercase 's' follows every
	 * uppercase letter.
	 */
	public static final int rectangle = 2131363208;
	public static final int rectangleHorizontalOnly = 2131363209;
	public static final int rectangleVerticalOnly = 2131363210;
	public static final int rectangles = 2131363211;
	public static final int recyclerViewBg = 2131363212;
	public static final int recyclerViewColor = 2131363213;
	public static final int recycler_view_fonts = 2131363214;
	public static final int recycler_view_shadow = 2131363215;
	public static final int redo = 2131363217;
	public static final int relBottom = 2131363219;
	public static final int relativeLayoutBg = 2131363220;
	public static final int report_drawn = 2131363223;
	public static final int restart = 2131363225;
	public static final int reverse = 2131363229;
	public static final int reverseSawtooth = 2131363230;
	public static final int right = 2131363233;
	public static final int rightToLeft = 2131363234;
	public static final int right_icon = 2131363235;
	public static final int right_side = 2131363236;
	public static final int rl_facebook = 2131363238;
	public static final int rl_intagram = 2131363239;
	public static final int rl_share = 2131363240;
	public static final int rl_whatsapp = 2131363241;
	public static final int rounded = 2131363244;
	public static final int row_index_key = 2131363245;
	public static final int rvBackgroundList = 2131363247;
	public static final int rvGradientBackgroundList = 2131363253;
	public static final int rvStickerList = 2131363257;
	public static final int rv_album = 2131363258;
	public static final int rv_album_drop_down = 2131363259;
	public static final int rv_media = 2131363260;
	public static final int rv_selected_media = 2131363261;
	public static final int save_non_transition_alpha = 2131363266;
	public static final int save_overlay_view = 2131363267;
	public static final int sawtooth = 2131363268;
	public static final int scale = 2131363269;
	public static final int screen = 2131363271;
	public static final int scrollIndicatorDown = 2131363273;
	public static final int scrollIndicatorUp = 2131363274;
	public static final int scrollView = 2131363275;
	public static final int scroll_view_change_color_adjust = 2131363277;
	public static final int scroll_view_change_font_layout = 2131363278;
	public static final int scrollable = 2131363279;
	public static final int search_badge = 2131363284;
	public static final int search_bar = 2131363285;
	public static final int search_button = 2131363286;
	public static final int search_close_btn = 2131363287;
	public static final int search_edit_frame = 2131363288;
	public static final int search_go_btn = 2131363289;
	public static final int search_mag_icon = 2131363290;
	public static final int search_plate = 2131363291;
	public static final int search_src_text = 2131363292;
	public static final int search_voice_btn = 2131363293;
	/**
	 * seek_brightness (2131363294) precedes every seekbar field because '_' sorts before 'b'. The
	 * eight seekbar fields then fill 2131363295 to 2131363302.
	 */
	public static final int seek_brightness = 2131363294;
	public static final int seekbarBackground = 2131363295;
	public static final int seekbarColor = 2131363296;
	public static final int seekbar_background_opacity = 2131363297;
	public static final int seekbar_height = 2131363298;
	public static final int seekbar_radius = 2131363299;
	public static final int seekbar_text_opacity = 2131363300;
	public static final int seekbar_text_size = 2131363301;
	public static final int seekbar_width = 2131363302;
	public static final int select_dialog_listview = 2131363304;
	public static final int selected = 2131363305;
	public static final int selection_type = 2131363306;
	public static final int shareToolbarCL = 2131363311;
	public static final int sharedValueSet = 2131363312;
	public static final int sharedValueUnset = 2131363313;
	public static final int shortcut = 2131363314;
	public static final int showCustom = 2131363316;
	public static final int showHome = 2131363317;
	public static final int showTitle = 2131363318;
	public static final int sin = 2131363321;
	public static final int skipped = 2131363323;
	public static final int slide = 2131363324;
	public static final int sliderEraserSize = 2131363330;
	public static final int sliding_pane_detail_container = 2131363331;
	public static final int sliding_pane_layout = 2131363332;
	public static final int snackbar_action = 2131363334;
	public static final int snackbar_text = 2131363335;
	public static final int software = 2131363338;
	public static final int south = 2131363341;
	public static final int spacer = 2131363343;
	public static final int special_effects_controller_view_tag = 2131363348;
	public static final int spline = 2131363355;
	public static final int split_action_bar = 2131363356;
	public static final int spread = 2131363357;
	public static final int spread_inside = 2131363358;
	public static final int spring = 2131363359;
	public static final int spring_dot = 2131363360;
	public static final int square = 2131363361;
	/**
	 * src_atop, src_in and src_over take 2131363362 to 2131363364 in alphabetical order of their
	 * suffixes.
	 */
	public static final int src_atop = 2131363362;
	public static final int src_in = 2131363363;
	public static final int src_over = 2131363364;
	public static final int standard = 2131363365;
	public static final int start = 2131363366;
	public static final int startHorizontal = 2131363368;
	public static final int startToEnd = 2131363369;
	public static final int startVertical = 2131363370;
	public static final int staticLayout = 2131363374;
	public static final int staticPostLayout = 2131363376;
	public static final int status_bar_latest_event_content = 2131363378;
	public static final int stop = 2131363385;
	public static final int stretch = 2131363388;
	public static final int submenuarrow = 2131363389;
	public static final int submit_area = 2131363390;
	/**
	 * tabMode (2131363440) sits 50 above submit_area (2131363390). The thirteen tag_ fields that
	 * follow fill 2131363441 to 2131363453.
	 */
	public static final int tabMode = 2131363440;
	public static final int tag_accessibility_actions = 2131363441;
	public static final int tag_accessibility_clickable_spans = 2131363442;
	public static final int tag_accessibility_heading = 2131363443;
	public static final int tag_accessibility_pane_title = 2131363444;
	public static final int tag_on_apply_window_listener = 2131363445;
	public static final int tag_on_receive_content_listener = 2131363446;
	public static final int tag_on_receive_content_mime_types = 2131363447;
	public static final int tag_screen_reader_focusable = 2131363448;
	public static final int tag_state_description = 2131363449;
	public static final int tag_transition_group = 2131363450;
	public static final int tag_unhandled_key_event_manager = 2131363451;
	public static final int tag_unhandled_key_listeners = 2131363452;
	public static final int tag_window_insets_animation_callback = 2131363453;
	/**
	 * text is 2131363456 and text2 is 2131363457. text2 sorts right after text because the bare
	 * name is its prefix and a digit precedes any letter.
	 */
	public static final int text = 2131363456;
	public static final int text2 = 2131363457;
	public static final int textSpacerNoButtons = 2131363459;
	public static final int textSpacerNoTitle = 2131363460;
	public static final int textViewBg = 2131363469;
	public static final int textViewColor = 2131363470;
	public static final int textViewFont = 2131363472;
	public static final int textViewShadow = 2131363473;
	public static final int textWatcher = 2131363474;
	/**
	 * The text_input_ fields (2131363475 to 2131363477) and the textinput_ fields (2131363483 to
	 * 2131363488) are separate groups. The text_view_ fields fall between them because '_' sorts
	 * before 'i'.
	 */
	public static final int text_input_end_icon = 2131363475;
	public static final int text_input_error_icon = 2131363476;
	public static final int text_input_start_icon = 2131363477;
	public static final int text_view_font_item = 2131363479;
	public static final int text_view_preview_effect = 2131363480;
	public static final int textinput_counter = 2131363483;
	public static final int textinput_error = 2131363484;
	public static final int textinput_helper_text = 2131363485;
	public static final int textinput_placeholder = 2131363486;
	public static final int textinput_prefix_text = 2131363487;
	public static final int textinput_suffix_text = 2131363488;
	public static final int time = 2131363490;
	public static final int title = 2131363491;
	public static final int titleDividerNoCustom = 2131363493;
	public static final int title_template = 2131363495;
	public static final int toolbar = 2131363497;
	public static final int top = 2131363501;
	public static final int topPanel = 2131363503;
	public static final int touch_outside = 2131363508;
	/**
	 * The eight transition_ fields and triangle fill 2131363515 to 2131363523 in name order.
	 */
	public static final int transition_clip = 2131363515;
	public static final int transition_current_scene = 2131363516;
	public static final int transition_image_transform = 2131363517;
	public static final int transition_layout_save = 2131363518;
	public static final int transition_pause_alpha = 2131363519;
	public static final int transition_position = 2131363520;
	public static final int transition_scene_layoutid_cache = 2131363521;
	public static final int transition_transform = 2131363522;
	public static final int triangle = 2131363523;
	/**
	 * The tv fields with an uppercase third letter run to 2131363575 before any tv_ field (from
	 * 2131363591), the same split as the iv fields above.
	 */
	public static final int tvBtnDone = 2131363532;
	public static final int tvBtnEdit = 2131363533;
	public static final int tvBtnSave = 2131363538;
	public static final int tvExit = 2131363555;
	public static final int tvPhotoSourceSubtitle = 2131363563;
	public static final int tvSeekbarFontSize = 2131363572;
	public static final int tvSeekbarHeight = 2131363573;
	public static final int tvSeekbarRadius = 2131363574;
	public static final int tvSeekbarWidth = 2131363575;
	public static final int tv_bubble = 2131363591;
	public static final int tv_cancel = 2131363592;
	public static final int tv_content = 2131363594;
	public static final int tv_count = 2131363595;
	public static final int tv_dismiss = 2131363596;
	public static final int tv_grant_full_access_photo_video = 2131363597;
	public static final int tv_name = 2131363600;
	public static final int tv_partial_access_manage = 2131363602;
	public static final int tv_partial_access_notice = 2131363603;
	public static final int tv_select_more_photo_video = 2131363605;
	public static final int tv_skip = 2131363606;
	public static final int tv_title = 2131363607;
	public static final int unchecked = 2131363613;
	public static final int undo = 2131363614;
	public static final int uniform = 2131363615;
	public static final int unlabeled = 2131363616;
	public static final int up = 2131363617;
	public static final int useLogo = 2131363618;
	public static final int vertical = 2131363621;
	public static final int vertical_only = 2131363622;
	/**
	 * The view_ fields run in name order from 2131363643, with single steps skipped, such as
	 * between view_done_top (2131363646) and view_image (2131363648).
	 */
	public static final int view_bottom = 2131363643;
	public static final int view_bubble = 2131363644;
	public static final int view_done_bottom = 2131363645;
	public static final int view_done_top = 2131363646;
	public static final int view_image = 2131363648;
	public static final int view_offset_helper = 2131363649;
	public static final int view_scroller = 2131363651;
	public static final int view_selected = 2131363652;
	public static final int view_selected_album = 2131363653;
	public static final int view_selected_album_drop_down = 2131363654;
	public static final int view_selected_media = 2131363655;
	public static final int view_transition = 2131363656;
	/**
	 * The four view_tree_ fields fill 2131363657 to 2131363660.
	 */
	public static final int view_tree_lifecycle_owner = 2131363657;
	public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363658;
	public static final int view_tree_saved_state_registry_owner = 2131363659;
	public static final int view_tree_view_model_store_owner = 2131363660;
	public static final int view_zoom_out = 2131363661;
	public static final int visible = 2131363662;
	public static final int visible_removing_fragment_view_tag = 2131363663;
	public static final int west = 2131363667;
	public static final int wide = 2131363670;
	public static final int withText = 2131363671;
	public static final int with_icon = 2131363672;
	public static final int withinBounds = 2131363673;
	public static final int worm_dot = 2131363675;
	public static final int wrap = 2131363676;
	public static final int wrap_content = 2131363677;
	public static final int wrap_content_constrained = 2131363678;
	/**
	 * x_left and x_right (2131363684 and 2131363685) close the table. The span from ALWAYS is
	 * 1892, so 708 fields are spread over 1893 possible values. x_right is 16119962 below
	 * Integer.MAX_VALUE (2147483647), so adding any larger int to it in int arithmetic wraps to a
	 * negative number.
	 */
	public static final int x_left = 2131363684;
	public static final int x_right = 2131363685;
}
