/*
 * Declares 1004 public int constants and nothing else. Their values rise strictly from 2131296257
 * to 2131300641, in the same order as the character codes of their names, so no two constants
 * share a value. Each field is static final with a literal initializer, which makes it a
 * compile-time constant that the Java compiler copies into every class that refers to it. A
 * changed value therefore reaches only code that is compiled again against this class. Readers
 * depend only on the field names and on the values staying distinct.
 */
package com.belrebex.businesscall;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated from other classes. The '$' is a legal Java identifier character, and any source
 * that names the class must spell it exactly as R$id.
 */
public final class R$id {
  /**
   * AUTO and auto (2131296570) differ only in letter case. Java names are case-sensitive, so these
   * are two fields whose values are 313 apart, and writing one where the other was meant still
   * compiles without any warning.
   */
  public static final int AUTO = 2131296257;
  
  /**
   * CENTER is 2131296258 and center is 2131296891, a difference of 633. The same case-only pairing
   * shows up again with FILL, LEFT, RIGHT and SQUARE, so always check the case when copying a
   * name.
   */
  public static final int CENTER = 2131296258;
  
  /**
   * The values are not contiguous. CIRCULAR is 2131296259 and the next field is 2131296261, so
   * adding 1 to CIRCULAR gives 2131296260, which belongs to no field here. Never derive one
   * constant from another by adding an offset.
   */
  public static final int CIRCULAR = 2131296259;
  
  /**
   * CropOverlayView sorts after CIRCULAR because 'I' (73) comes before 'r' (114). Every name here
   * that starts with an uppercase letter lies above accelerate, the first name that starts in
   * lowercase.
   */
  public static final int CropOverlayView = 2131296261;
  
  /**
   * CropProgressBar is exactly one above CropOverlayView because 'O' (79) comes before 'P' (80).
   * Their shared prefix "Crop" plays no part in the ordering beyond the first letter that differs.
   */
  public static final int CropProgressBar = 2131296262;
  
  public static final int DOWN = 2131296263;
  
  /**
   * FILL is 2131296264 and fill is 2131297660, which are 1396 apart. filled and fillRipple are
   * also separate fields, and both sit next to fill rather than next to FILL.
   */
  public static final int FILL = 2131296264;
  
  /**
   * ImageView_image steps 2 above FILL, so this part of the list has gaps as well.
   */
  public static final int ImageView_image = 2131296266;
  
  /**
   * LEFT is a prefix of LEFT_FILL_HEIGHT, so it sorts first and takes the smaller value, one
   * below. The lowercase left is a different field at 2131298168, 1900 higher than LEFT.
   */
  public static final int LEFT = 2131296268;
  
  public static final int LEFT_FILL_HEIGHT = 2131296269;
  
  /**
   * LinearySnapHelper follows LEFT_FILL_HEIGHT because 'E' (69) comes before 'i' (105). It is two
   * above that field. Refer to it with exactly this spelling.
   */
  public static final int LinearySnapHelper = 2131296271;
  
  /**
   * MANUAL and MANUAL_NO_CLOSE hold consecutive values, 2131296272 and 2131296273, because the
   * shorter name is a prefix of the longer one.
   */
  public static final int MANUAL = 2131296272;
  
  public static final int MANUAL_NO_CLOSE = 2131296273;
  
  /**
   * NO_DEBUG jumps 2 above MANUAL_NO_CLOSE, skipping 2131296274.
   */
  public static final int NO_DEBUG = 2131296275;
  
  public static final int ORIGINAL_SCALE_TYPE = 2131296276;
  
  /**
   * PagerSnapHelper (2131296277) sits directly before PullToRefreshListViewID (2131296278) because
   * 'a' comes before 'u' at the second character.
   */
  public static final int PagerSnapHelper = 2131296277;
  
  public static final int PullToRefreshListViewID = 2131296278;
  
  /**
   * RIGHT is 2131296280 and right is 2131299209, 2929 apart. RIGHT is also 4 below SHOW_ALL, so
   * the values in between are not used here.
   */
  public static final int RIGHT = 2131296280;
  
  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are consecutive, 284 to 286 in their last three digits.
   * In PATH against PROGRESS, 'A' (65) comes before 'R' (82).
   */
  public static final int SHOW_ALL = 2131296284;
  
  public static final int SHOW_PATH = 2131296285;
  
  public static final int SHOW_PROGRESS = 2131296286;
  
  /**
   * SQUARE is 2131296287 and square is 2131299702, 3415 apart. Both can appear in one switch
   * statement without a duplicate-label error.
   */
  public static final int SQUARE = 2131296287;
  
  public static final int STROKE = 2131296288;
  
  public static final int UP = 2131296290;
  
  /**
   * accelerate is 4 above the field just before it. It has the lowest value of any name that
   * starts with a lowercase letter.
   */
  public static final int accelerate = 2131296294;
  
  /**
   * accessibility_action_clickable_span comes before the accessibility_custom_action block because
   * "action" sorts before "custom".
   */
  public static final int accessibility_action_clickable_span = 2131296295;
  
  /**
   * The suffixes _0 to _31 are ordered as text, not as numbers. _1 is followed by _10 through _19
   * and only then by _2. As a result, _2 minus _0 is 12 (2131296308 - 2131296296), not 2.
   */
  public static final int accessibility_custom_action_0 = 2131296296;
  
  /**
   * _1 is 2131296297, directly after _0, because "1" is a prefix of "10" and every other two-digit
   * suffix sorts later.
   */
  public static final int accessibility_custom_action_1 = 2131296297;
  
  /**
   * _10 is one above _1. A loop that adds an index i to _0 would reach _10 when i is 2.
   */
  public static final int accessibility_custom_action_10 = 2131296298;
  
  public static final int accessibility_custom_action_11 = 2131296299;
  
  public static final int accessibility_custom_action_12 = 2131296300;
  
  public static final int accessibility_custom_action_13 = 2131296301;
  
  public static final int accessibility_custom_action_14 = 2131296302;
  
  public static final int accessibility_custom_action_15 = 2131296303;
  
  public static final int accessibility_custom_action_16 = 2131296304;
  
  public static final int accessibility_custom_action_17 = 2131296305;
  
  public static final int accessibility_custom_action_18 = 2131296306;
  
  public static final int accessibility_custom_action_19 = 2131296307;
  
  /**
   * _2 (2131296308) sits between _19 (2131296307) and _20 (2131296309). Code that maps a suffix
   * number to a field needs an explicit table written in suffix order.
   */
  public static final int accessibility_custom_action_2 = 2131296308;
  
  public static final int accessibility_custom_action_20 = 2131296309;
  
  public static final int accessibility_custom_action_21 = 2131296310;
  
  public static final int accessibility_custom_action_22 = 2131296311;
  
  public static final int accessibility_custom_action_23 = 2131296312;
  
  public static final int accessibility_custom_action_24 = 2131296313;
  
  public static final int accessibility_custom_action_25 = 2131296314;
  
  public static final int accessibility_custom_action_26 = 2131296315;
  
  public static final int accessibility_custom_action_27 = 2131296316;
  
  public static final int accessibility_custom_action_28 = 2131296317;
  
  public static final int accessibility_custom_action_29 = 2131296318;
  
  /**
   * _3 is 2131296319, between _29 and _30. _31 and _4 follow as 2131296321 and 2131296322.
   */
  public static final int accessibility_custom_action_3 = 2131296319;
  
  public static final int accessibility_custom_action_30 = 2131296320;
  
  public static final int accessibility_custom_action_31 = 2131296321;
  
  public static final int accessibility_custom_action_4 = 2131296322;
  
  public static final int accessibility_custom_action_5 = 2131296323;
  
  public static final int accessibility_custom_action_6 = 2131296324;
  
  public static final int accessibility_custom_action_7 = 2131296325;
  
  public static final int accessibility_custom_action_8 = 2131296326;
  
  /**
   * _9 is 2131296327. The 32 fields _0 to _31 fill every value from 2131296296 to 2131296327 with
   * no gap, so only their order inside that range is textual.
   */
  public static final int accessibility_custom_action_9 = 2131296327;
  
  /**
   * accordion is 2131296328 and action0 is 3 higher, so the accessibility block ends with one
   * value to spare before the next gap.
   */
  public static final int accordion = 2131296328;
  
  /**
   * action0 sorts before action_all because '0' (48) comes before '_' (95). Digits after a shared
   * prefix always sort ahead of an underscore.
   */
  public static final int action0 = 2131296331;
  
  /**
   * action_all and action_all_desc are consecutive because the first is a prefix of the second.
   */
  public static final int action_all = 2131296337;
  
  public static final int action_all_desc = 2131296338;
  
  public static final int action_bar = 2131296339;
  
  public static final int action_bar_activity_content = 2131296340;
  
  public static final int action_bar_container = 2131296341;
  
  public static final int action_bar_root = 2131296342;
  
  public static final int action_bar_spinner = 2131296343;
  
  public static final int action_bar_subtitle = 2131296344;
  
  public static final int action_bar_title = 2131296345;
  
  /**
   * action_container is 3 above action_bar_title. Names with a shared "action_" prefix therefore
   * do not form one unbroken range.
   */
  public static final int action_container = 2131296348;
  
  public static final int action_context_bar = 2131296349;
  
  public static final int action_divider = 2131296350;
  
  public static final int action_image = 2131296351;
  
  public static final int action_menu_divider = 2131296352;
  
  public static final int action_menu_presenter = 2131296353;
  
  public static final int action_mode_bar = 2131296354;
  
  public static final int action_mode_bar_stub = 2131296355;
  
  public static final int action_mode_close_button = 2131296356;
  
  public static final int action_more = 2131296357;
  
  /**
   * action_search is 3 above action_more, and action_text is 5 above action_search.
   */
  public static final int action_search = 2131296360;
  
  public static final int action_text = 2131296365;
  
  public static final int actions = 2131296367;
  
  public static final int activity_chooser_view_content = 2131296368;
  
  /**
   * add is 2131296377 and add_btn is 2131296382. The next field, add_layout, is 19 higher still.
   */
  public static final int add = 2131296377;
  
  public static final int add_btn = 2131296382;
  
  public static final int add_layout = 2131296401;
  
  public static final int add_member_tv = 2131296405;
  
  public static final int add_room_tag_view_name = 2131296413;
  
  /**
   * address, address_arrow_iv and address_book_layout are consecutive. The bare name comes first
   * as a prefix, then 'a' sorts before 'b'.
   */
  public static final int address = 2131296423;
  
  public static final int address_arrow_iv = 2131296424;
  
  public static final int address_book_layout = 2131296425;
  
  public static final int admin_context_layout = 2131296438;
  
  /**
   * admin_meun_layout sits between admin_context_layout and admin_name, because "me" sorts after
   * "co" and before "na". Use it with exactly this spelling.
   */
  public static final int admin_meun_layout = 2131296442;
  
  public static final int admin_name = 2131296443;
  
  public static final int admin_type = 2131296446;
  
  public static final int alertTitle = 2131296456;
  
  public static final int aligned = 2131296466;
  
  public static final int all_account_layout = 2131296469;
  
  public static final int all_group_member_recyclerView = 2131296474;
  
  public static final int animateToEnd = 2131296482;
  
  public static final int animateToStart = 2131296483;
  
  /**
   * arrow, arrow_down and arrow_v are 2131296514, 2131296518 and 2131296526, which is uneven
   * spacing within one prefix.
   */
  public static final int arrow = 2131296514;
  
  public static final int arrow_down = 2131296518;
  
  public static final int arrow_v = 2131296526;
  
  public static final int asConfigured = 2131296527;
  
  public static final int async = 2131296542;
  
  public static final int attachment_count = 2131296554;
  
  public static final int attachment_delete = 2131296556;
  
  public static final int attachment_icon = 2131296557;
  
  public static final int attachment_name = 2131296560;
  
  public static final int attachment_size = 2131296561;
  
  /**
   * auto is a prefix of autoComplete, so auto comes first at 2131296570. The autoComplete names
   * take 571 to 573, since uppercase 'C' (67) comes before '_' (95).
   */
  public static final int auto = 2131296570;
  
  public static final int autoComplete = 2131296571;
  
  public static final int autoCompleteToEnd = 2131296572;
  
  public static final int autoCompleteToStart = 2131296573;
  
  /**
   * auto_mode_setting_layout (2131296574) follows autoCompleteToStart and precedes automatic
   * because '_' (95) lies between 'C' (67) and 'm' (109).
   */
  public static final int auto_mode_setting_layout = 2131296574;
  
  public static final int automatic = 2131296575;
  
  /**
   * avatar is 2131296576. Numbered names such as avatar0_layout come next, because a digit after
   * the prefix sorts before an underscore.
   */
  public static final int avatar = 2131296576;
  
  /**
   * The numbered avatar fields have no fixed stride. The layout values are 577, 580, 583, 586 and
   * 588, so avatar0_layout + 3*4 gives 2131296589, which is avatar4_view, not avatar4_layout
   * (2131296588).
   */
  public static final int avatar0_layout = 2131296577;
  
  public static final int avatar0_view = 2131296578;
  
  public static final int avatar1_layout = 2131296580;
  
  public static final int avatar1_view = 2131296581;
  
  public static final int avatar2_layout = 2131296583;
  
  public static final int avatar2_view = 2131296584;
  
  public static final int avatar3_layout = 2131296586;
  
  public static final int avatar3_view = 2131296587;
  
  /**
   * avatar4_layout is only 2 above avatar3_view, while the earlier numbered pairs are 3 apart. The
   * break in the pattern starts here.
   */
  public static final int avatar4_layout = 2131296588;
  
  public static final int avatar4_view = 2131296589;
  
  /**
   * avatar_layout (2131296593) and avatar_view (2131296595) come after all the numbered avatar
   * fields, because '_' sorts after every digit.
   */
  public static final int avatar_layout = 2131296593;
  
  public static final int avatar_view = 2131296595;
  
  /**
   * back and back_layout are 3 apart, 2131296602 and 2131296605.
   */
  public static final int back = 2131296602;
  
  public static final int back_layout = 2131296605;
  
  public static final int banner_view = 2131296610;
  
  public static final int barcode_scanner = 2131296611;
  
  public static final int baseline = 2131296616;
  
  public static final int bg_1_view = 2131296624;
  
  public static final int bg_2_view = 2131296625;
  
  public static final int bg_layout = 2131296626;
  
  public static final int bg_view = 2131296627;
  
  public static final int bida_layout = 2131296630;
  
  public static final int big = 2131296634;
  
  public static final int bind_setting_layout = 2131296644;
  
  public static final int blocking = 2131296651;
  
  public static final int body = 2131296652;
  
  public static final int body_scroll_view = 2131296653;
  
  public static final int bold = 2131296654;
  
  public static final int both = 2131296669;
  
  /**
   * bottom is 2131296670 and bottom_layout is 5 higher.
   */
  public static final int bottom = 2131296670;
  
  public static final int bottom_layout = 2131296675;
  
  public static final int bottom_line = 2131296676;
  
  public static final int bottom_line_view = 2131296677;
  
  public static final int bottom_tip = 2131296682;
  
  /**
   * bottom_to_top (2131296683) and top_to_bottom (2131300008) are independent fields 3325 apart.
   * Neither value can be computed from the other.
   */
  public static final int bottom_to_top = 2131296683;
  
  public static final int bottom_view = 2131296688;
  
  public static final int bounce = 2131296689;
  
  public static final int box = 2131296690;
  
  public static final int bt_recommend = 2131296697;
  
  /**
   * btnCancel, btnConfirm, btnDelete and btnRight all sort before btn_admin_click, because an
   * uppercase letter after "btn" comes before '_'.
   */
  public static final int btnCancel = 2131296702;
  
  public static final int btnConfirm = 2131296703;
  
  public static final int btnDelete = 2131296704;
  
  public static final int btnRight = 2131296707;
  
  public static final int btn_admin_click = 2131296713;
  
  public static final int btn_box_layout = 2131296718;
  
  /**
   * btn_divider_view is 24 above btn_box_layout, which is one of the wider gaps in this range.
   */
  public static final int btn_divider_view = 2131296742;
  
  public static final int btn_icon = 2131296747;
  
  public static final int btn_layout = 2131296749;
  
  public static final int btn_manager = 2131296752;
  
  public static final int btn_service = 2131296782;
  
  public static final int btn_text = 2131296795;
  
  /**
   * business_call_icon, business_call_layout and business_call_tv are consecutive (803 to 805).
   * group_call, phone_call and short_call also have icon, layout and tv triples, but no fixed
   * distance separates one triple from another.
   */
  public static final int business_call_icon = 2131296803;
  
  public static final int business_call_layout = 2131296804;
  
  public static final int business_call_tv = 2131296805;
  
  public static final int buttonPanel = 2131296811;
  
  public static final int call_history = 2131296832;
  
  public static final int call_layout = 2131296834;
  
  public static final int call_state = 2131296837;
  
  public static final int call_time = 2131296839;
  
  public static final int camera_cancel_button = 2131296843;
  
  public static final int camera_shot_btn = 2131296845;
  
  /**
   * cancel, cancel_action and cancel_tv are 2131296847, 2131296848 and 2131296857.
   */
  public static final int cancel = 2131296847;
  
  public static final int cancel_action = 2131296848;
  
  public static final int cancel_tv = 2131296857;
  
  /**
   * center, centerCrop and centerInside are consecutive. The bare name comes first as a prefix,
   * then 'C' sorts before 'I'.
   */
  public static final int center = 2131296891;
  
  public static final int centerCrop = 2131296892;
  
  public static final int centerInside = 2131296893;
  
  public static final int chain = 2131296902;
  
  public static final int change = 2131296904;
  
  public static final int change_tv = 2131296914;
  
  /**
   * chat_icon, chat_layout and chat_tv are 2131296949, 2131296951 and 2131297015. chat_tv is 64
   * above chat_layout even though the two share a prefix.
   */
  public static final int chat_icon = 2131296949;
  
  public static final int chat_layout = 2131296951;
  
  public static final int chat_tv = 2131297015;
  
  /**
   * check_box (2131297017) and checkbox (2131297024) differ only by an underscore and are 7 apart.
   * A one-character slip compiles and selects the other value.
   */
  public static final int check_box = 2131297017;
  
  public static final int check_fi = 2131297019;
  
  /**
   * checkbox sorts after check_fi because 'b' (98) comes after '_' (95).
   */
  public static final int checkbox = 2131297024;
  
  public static final int checked = 2131297027;
  
  public static final int choice_desc_tv = 2131297030;
  
  public static final int choiceapp_cancel = 2131297031;
  
  public static final int choiceapp_listview = 2131297032;
  
  public static final int choicelist_icon = 2131297033;
  
  public static final int choicelist_text = 2131297034;
  
  public static final int chronometer = 2131297038;
  
  public static final int clear_button_layout = 2131297048;
  
  /**
   * close through close_tv run from 2131297057 to 2131297064, with 2131297062 skipped between
   * close_iv and close_time.
   */
  public static final int close = 2131297057;
  
  public static final int close_btn = 2131297058;
  
  public static final int close_dialog_tv = 2131297059;
  
  public static final int close_fi = 2131297060;
  
  public static final int close_iv = 2131297061;
  
  public static final int close_time = 2131297063;
  
  public static final int close_tv = 2131297064;
  
  /**
   * colse_tv is a separate field at 2131297089, 25 above close_tv. The two names are not
   * interchangeable.
   */
  public static final int colse_tv = 2131297089;
  
  /**
   * column and column_reverse are consecutive. row and row_reverse, further down, are 3 apart.
   */
  public static final int column = 2131297090;
  
  public static final int column_reverse = 2131297091;
  
  public static final int common_contact_layout = 2131297104;
  
  public static final int common_webview_fragment = 2131297107;
  
  public static final int company_item_layout = 2131297113;
  
  public static final int company_layout = 2131297114;
  
  public static final int company_tv = 2131297116;
  
  public static final int confirm_btn = 2131297123;
  
  public static final int confirm_media_result = 2131297124;
  
  public static final int confirm_tv = 2131297125;
  
  public static final int connecting_tip_tv = 2131297130;
  
  public static final int contacts_dialog_list_item_tv = 2131297137;
  
  public static final int contacts_dialog_list_view = 2131297138;
  
  public static final int contacts_dialog_title_tv = 2131297139;
  
  public static final int contacts_latest_receiver = 2131297140;
  
  public static final int contacts_list_item_section_tv = 2131297142;
  
  public static final int contacts_my_friends = 2131297144;
  
  public static final int contacts_my_group = 2131297145;
  
  /**
   * container, container_layout and content run 2131297148 to 2131297150. "conta" sorts before
   * "conte" because 'a' comes before 'e'.
   */
  public static final int container = 2131297148;
  
  public static final int container_layout = 2131297149;
  
  /**
   * content (2131297150), contentPanel (2131297154) and content_layout (2131297157) follow the
   * pattern uppercase first, then underscore.
   */
  public static final int content = 2131297150;
  
  public static final int contentPanel = 2131297154;
  
  public static final int content_layout = 2131297157;
  
  public static final int content_tv = 2131297162;
  
  public static final int content_view = 2131297163;
  
  public static final int context_tv = 2131297164;
  
  public static final int conversation_item_avatar = 2131297166;
  
  public static final int coordinator = 2131297175;
  
  public static final int cos = 2131297177;
  
  public static final int count_tv = 2131297179;
  
  public static final int create_group_name = 2131297189;
  
  /**
   * cropImageView (2131297204) and CropOverlayView (2131296261) differ in their first letter's
   * case and are 943 apart.
   */
  public static final int cropImageView = 2131297204;
  
  /**
   * The six crop_image_menu fields take consecutive values from 2131297205 to 2131297210.
   */
  public static final int crop_image_menu_crop = 2131297205;
  
  public static final int crop_image_menu_flip = 2131297206;
  
  public static final int crop_image_menu_flip_horizontally = 2131297207;
  
  public static final int crop_image_menu_flip_vertically = 2131297208;
  
  public static final int crop_image_menu_rotate_left = 2131297209;
  
  public static final int crop_image_menu_rotate_right = 2131297210;
  
  public static final int cubein = 2131297227;
  
  public static final int cubeout = 2131297228;
  
  public static final int current_tv = 2131297231;
  
  public static final int custom = 2131297232;
  
  public static final int customPanel = 2131297233;
  
  /**
   * custom_date_pickview, custom_layout, custom_pickview and custom_time_pickview are 2131297234,
   * 2131297236, 2131297237 and 2131297239.
   */
  public static final int custom_date_pickview = 2131297234;
  
  public static final int custom_layout = 2131297236;
  
  public static final int custom_pickview = 2131297237;
  
  public static final int custom_time_pickview = 2131297239;
  
  public static final int custom_title_tv = 2131297240;
  
  /**
   * date_day_tv and date_month_tv are 5 apart, 2131297248 and 2131297253.
   */
  public static final int date_day_tv = 2131297248;
  
  public static final int date_month_tv = 2131297253;
  
  public static final int date_pickview = 2131297254;
  
  public static final int date_tag = 2131297255;
  
  public static final int date_time = 2131297256;
  
  public static final int day_pickview = 2131297261;
  
  public static final int decelerate = 2131297263;
  
  public static final int decelerateAndComplete = 2131297264;
  
  public static final int decor_content_parent = 2131297265;
  
  public static final int default_activity_button = 2131297267;
  
  public static final int default_avatar_pic = 2131297268;
  
  /**
   * del_layout (2131297273) sorts before every delete_ name because '_' (95) comes before 'e'
   * (101) in the fourth character.
   */
  public static final int del_layout = 2131297273;
  
  /**
   * delete_device starts a run that ends at delete_tv (2131297287). Values 2131297282, 2131297283,
   * 2131297285 and 2131297286 belong to no field here.
   */
  public static final int delete_device = 2131297277;
  
  public static final int delete_fi = 2131297278;
  
  public static final int delete_iv = 2131297279;
  
  public static final int delete_layout = 2131297280;
  
  public static final int delete_linear = 2131297281;
  
  public static final int delete_mode_fi = 2131297284;
  
  public static final int delete_tv = 2131297287;
  
  public static final int deltaRelative = 2131297288;
  
  /**
   * departmentNavigation (2131297294) sorts before department_layout (2131297299) because 'N'
   * comes before '_'.
   */
  public static final int departmentNavigation = 2131297294;
  
  public static final int department_layout = 2131297299;
  
  public static final int department_tv = 2131297305;
  
  public static final int design_bottom_sheet = 2131297326;
  
  public static final int design_menu_item_action_area = 2131297327;
  
  public static final int design_menu_item_action_area_stub = 2131297328;
  
  public static final int design_menu_item_text = 2131297329;
  
  public static final int design_navigation_view = 2131297330;
  
  public static final int detail_linear = 2131297333;
  
  public static final int device_model = 2131297341;
  
  /**
   * dialogContainer (2131297344) comes just before dialog_back (2131297345), again because
   * uppercase sorts ahead of underscore.
   */
  public static final int dialogContainer = 2131297344;
  
  public static final int dialog_back = 2131297345;
  
  public static final int dialog_background = 2131297346;
  
  public static final int dialog_bg = 2131297347;
  
  public static final int dialog_cancel = 2131297348;
  
  public static final int dialog_confirm = 2131297349;
  
  /**
   * dialog_confirm2 is one above dialog_confirm because the longer name only adds a trailing
   * digit.
   */
  public static final int dialog_confirm2 = 2131297350;
  
  public static final int dialog_content = 2131297351;
  
  public static final int dialog_desc = 2131297352;
  
  public static final int dialog_list = 2131297354;
  
  public static final int dialog_list_item_tv = 2131297355;
  
  public static final int dialog_no_hint = 2131297356;
  
  public static final int dialog_stay = 2131297357;
  
  public static final int dialog_sub_title = 2131297358;
  
  public static final int dialog_title = 2131297359;
  
  public static final int dis_tv = 2131297363;
  
  /**
   * The eight disk_item_menu fields are consecutive, from 2131297368 to 2131297375, ordered by the
   * word after "menu_".
   */
  public static final int disk_item_menu_delete = 2131297368;
  
  public static final int disk_item_menu_download = 2131297369;
  
  public static final int disk_item_menu_more = 2131297370;
  
  public static final int disk_item_menu_move = 2131297371;
  
  public static final int disk_item_menu_rename = 2131297372;
  
  public static final int disk_item_menu_save = 2131297373;
  
  public static final int disk_item_menu_send_mail = 2131297374;
  
  public static final int disk_item_menu_share = 2131297375;
  
  public static final int divide = 2131297378;
  
  public static final int divider = 2131297380;
  
  public static final int divider_view = 2131297385;
  
  public static final int dot_tv = 2131297392;
  
  /**
   * dragDown, dragEnd, dragLeft, dragRight, dragStart and dragUp take six consecutive values,
   * 2131297403 to 2131297408, in alphabetical order.
   */
  public static final int dragDown = 2131297403;
  
  public static final int dragEnd = 2131297404;
  
  public static final int dragLeft = 2131297405;
  
  public static final int dragRight = 2131297406;
  
  public static final int dragStart = 2131297407;
  
  public static final int dragUp = 2131297408;
  
  public static final int during_phone_view = 2131297414;
  
  public static final int each_content_layout = 2131297416;
  
  public static final int each_content_tv = 2131297417;
  
  /**
   * easeIn, easeInOut and easeOut are consecutive. easeIn is a prefix of easeInOut, and "In" sorts
   * before "Out".
   */
  public static final int easeIn = 2131297418;
  
  public static final int easeInOut = 2131297419;
  
  public static final int easeOut = 2131297420;
  
  /**
   * editText is 2131297423 and edit_query is 10 higher. They are separate fields.
   */
  public static final int editText = 2131297423;
  
  public static final int edit_query = 2131297433;
  
  public static final int edt_phone_number = 2131297444;
  
  public static final int empty_font_icon = 2131297460;
  
  public static final int empty_icon = 2131297462;
  
  /**
   * empty_view (2131297466) and emptyview (2131297467) hold adjacent values under near-identical
   * names.
   */
  public static final int empty_view = 2131297466;
  
  public static final int emptyview = 2131297467;
  
  /**
   * end and end_padder are consecutive, 2131297468 and 2131297469.
   */
  public static final int end = 2131297468;
  
  public static final int end_padder = 2131297469;
  
  public static final int enter_phone_tv = 2131297479;
  
  public static final int erwei_code = 2131297481;
  
  public static final int et_search = 2131297513;
  
  public static final int et_signature = 2131297517;
  
  public static final int et_text = 2131297519;
  
  public static final int expand_activities_button = 2131297538;
  
  public static final int expanded_menu = 2131297539;
  
  /**
   * fi_arrow through fi_icon run from 2131297565 to 2131297589. file_type then jumps 69 higher to
   * 2131297658.
   */
  public static final int fi_arrow = 2131297565;
  
  public static final int fi_arrow_down = 2131297566;
  
  public static final int fi_close = 2131297575;
  
  public static final int fi_icon = 2131297589;
  
  public static final int file_type = 2131297658;
  
  /**
   * fill, fillRipple and filled are 2131297660, 2131297661 and 2131297664. 'R' (82) sorts before
   * 'e' (101), so fillRipple comes before filled.
   */
  public static final int fill = 2131297660;
  
  public static final int fillRipple = 2131297661;
  
  public static final int filled = 2131297664;
  
  /**
   * fitBottomStart through fitXY are consecutive, 2131297669 to 2131297673. fiw_call follows at
   * 2131297674 because 't' comes before 'w'.
   */
  public static final int fitBottomStart = 2131297669;
  
  public static final int fitCenter = 2131297670;
  
  public static final int fitEnd = 2131297671;
  
  public static final int fitStart = 2131297672;
  
  public static final int fitXY = 2131297673;
  
  public static final int fiw_call = 2131297674;
  
  public static final int fiw_icon = 2131297675;
  
  public static final int fixed = 2131297679;
  
  public static final int flag = 2131297689;
  
  public static final int flex_end = 2131297691;
  
  public static final int flex_start = 2131297692;
  
  public static final int flip = 2131297693;
  
  /**
   * flip, fliphorizontal and flipvertical are consecutive, 2131297693 to 2131297695.
   */
  public static final int fliphorizontal = 2131297694;
  
  public static final int flipvertical = 2131297695;
  
  public static final int float_action_layout = 2131297696;
  
  public static final int focusCrop = 2131297702;
  
  public static final int font_icon = 2131297711;
  
  public static final int foot_layout = 2131297716;
  
  public static final int footer = 2131297718;
  
  public static final int footer_tip_tv = 2131297719;
  
  public static final int forever = 2131297723;
  
  public static final int forget = 2131297724;
  
  /**
   * four_four, four_one, four_three and four_two are consecutive but ordered by word, not by
   * number. four_one is 2131297728 while four_two is 2131297730.
   */
  public static final int four_four = 2131297727;
  
  public static final int four_one = 2131297728;
  
  public static final int four_three = 2131297729;
  
  public static final int four_two = 2131297730;
  
  public static final int frequence_contact_layout = 2131297734;
  
  public static final int frequently_department = 2131297735;
  
  public static final int from = 2131297740;
  
  public static final int front_back_camera_switcher = 2131297747;
  
  public static final int ghost_view = 2131297755;
  
  public static final int gone = 2131297760;
  
  public static final int grid = 2131297763;
  
  /**
   * group_avatar starts at 2131297767. group_divider is 10 above group_call_tv.
   */
  public static final int group_avatar = 2131297767;
  
  public static final int group_call_icon = 2131297768;
  
  public static final int group_call_layout = 2131297769;
  
  public static final int group_call_tv = 2131297770;
  
  public static final int group_divider = 2131297777;
  
  public static final int group_item_count = 2131297782;
  
  public static final int group_item_name = 2131297784;
  
  public static final int gv_dial = 2131297810;
  
  public static final int handlock_title = 2131297812;
  
  public static final int hangup_or_invite_tv = 2131297813;
  
  public static final int hardware = 2131297814;
  
  public static final int have_admin_layout = 2131297819;
  
  public static final int head_image = 2131297823;
  
  public static final int header_layout = 2131297830;
  
  public static final int header_tip1 = 2131297833;
  
  public static final int header_tip2 = 2131297834;
  
  public static final int header_title = 2131297835;
  
  public static final int help_iv = 2131297842;
  
  public static final int home = 2131297859;
  
  public static final int honorRequest = 2131297861;
  
  public static final int horizontal = 2131297862;
  
  public static final int host_avatar_layout = 2131297865;
  
  public static final int host_avatar_view = 2131297866;
  
  public static final int host_layout = 2131297868;
  
  public static final int host_name_tv = 2131297869;
  
  public static final int host_phone_state_tv = 2131297870;
  
  public static final int host_role_iv = 2131297871;
  
  public static final int host_tv = 2131297872;
  
  public static final int hour_pickview = 2131297874;
  
  /**
   * icon through icon3 are consecutive from 2131297883. icon_group is 8 above icon3 because '_'
   * sorts after digits.
   */
  public static final int icon = 2131297883;
  
  public static final int icon1 = 2131297884;
  
  public static final int icon2 = 2131297885;
  
  public static final int icon3 = 2131297886;
  
  public static final int icon_group = 2131297894;
  
  public static final int icon_tv = 2131297905;
  
  public static final int icon_view = 2131297906;
  
  public static final int ignore = 2131297914;
  
  public static final int ignoreRequest = 2131297915;
  
  public static final int im_camera_photo_item = 2131297917;
  
  public static final int im_people_list_mail = 2131297920;
  
  public static final int im_photo_item = 2131297921;
  
  public static final int im_piclist_delete = 2131297922;
  
  /**
   * image (2131297923) through image_view (2131297938) all come before img (2131297939), because
   * 'a' comes before 'g' at the third character.
   */
  public static final int image = 2131297923;
  
  public static final int image_dot_view = 2131297933;
  
  public static final int image_iv = 2131297936;
  
  public static final int image_view = 2131297938;
  
  /**
   * img is a prefix of every img_ name, so it takes the lowest value, and img_avatar follows 6
   * higher.
   */
  public static final int img = 2131297939;
  
  public static final int img_avatar = 2131297945;
  
  public static final int img_badge = 2131297946;
  
  public static final int img_delete = 2131297953;
  
  public static final int img_dep = 2131297954;
  
  public static final int img_dept = 2131297955;
  
  public static final int img_dept_default = 2131297956;
  
  public static final int img_friends = 2131297958;
  
  public static final int img_head = 2131297960;
  
  public static final int img_mobile = 2131297967;
  
  public static final int img_phones = 2131297972;
  
  public static final int img_rolodex = 2131297977;
  
  public static final int img_rolodex_top = 2131297978;
  
  public static final int img_search = 2131297979;
  
  public static final int img_ss = 2131297982;
  
  public static final int img_trib = 2131297984;
  
  public static final int imv_txl_grid = 2131297990;
  
  /**
   * in_or_out directly follows imv_txl_grid (2131297990) because 'm' comes before 'n'.
   */
  public static final int in_or_out = 2131297991;
  
  public static final int info = 2131297996;
  
  public static final int intro_image_view = 2131298008;
  
  public static final int intro_title_tv = 2131298009;
  
  public static final int invisible = 2131298010;
  
  public static final int invite = 2131298011;
  
  public static final int invite_divide = 2131298013;
  
  public static final int italic = 2131298028;
  
  public static final int italic_bold = 2131298029;
  
  public static final int item = 2131298030;
  
  public static final int item_address = 2131298031;
  
  public static final int item_personal = 2131298064;
  
  public static final int item_root = 2131298066;
  
  public static final int item_root_layout = 2131298067;
  
  public static final int item_touch_helper_previous_elevation = 2131298072;
  
  public static final int item_view = 2131298075;
  
  /**
   * ivIcon (2131298077) sorts 36 below iv_work_icon (2131298113) because 'I' (73) comes before '_'
   * (95).
   */
  public static final int ivIcon = 2131298077;
  
  public static final int iv_work_icon = 2131298113;
  
  public static final int jumpToEnd = 2131298117;
  
  public static final int jumpToStart = 2131298118;
  
  public static final int kf_dot = 2131298133;
  
  public static final int know_tv = 2131298134;
  
  public static final int labeled = 2131298137;
  
  public static final int largeLabel = 2131298140;
  
  /**
   * last_avatar, last_login_text and last_refresh_time (2131298141 to 2131298143) come before
   * lastest_time_login (2131298144), because '_' comes before 'e'.
   */
  public static final int last_avatar = 2131298141;
  
  public static final int last_login_text = 2131298142;
  
  public static final int last_refresh_time = 2131298143;
  
  public static final int lastest_time_login = 2131298144;
  
  /**
   * layout, layout4, layout5 and layout_title are 2131298146, 2131298148, 2131298149 and
   * 2131298157.
   */
  public static final int layout = 2131298146;
  
  public static final int layout4 = 2131298148;
  
  public static final int layout5 = 2131298149;
  
  public static final int layout_title = 2131298157;
  
  public static final int learn_more_tv = 2131298166;
  
  /**
   * left and left_time_layout are consecutive, 2131298168 and 2131298169.
   */
  public static final int left = 2131298168;
  
  public static final int left_time_layout = 2131298169;
  
  public static final int left_time_tv = 2131298170;
  
  public static final int left_to_right = 2131298171;
  
  /**
   * line, line1 and line3 are 2131298179, 2131298181 and 2131298185. The step from line1 to line3
   * is 4, so numbered names do not map to evenly spaced values.
   */
  public static final int line = 2131298179;
  
  public static final int line1 = 2131298181;
  
  public static final int line3 = 2131298185;
  
  public static final int line_layout = 2131298186;
  
  public static final int line_name_et = 2131298187;
  
  public static final int line_name_tv = 2131298188;
  
  public static final int line_view = 2131298189;
  
  public static final int linear = 2131298191;
  
  /**
   * linearLayout (2131298192) comes before linear_text (2131298227), 35 apart.
   */
  public static final int linearLayout = 2131298192;
  
  public static final int linear_text = 2131298227;
  
  /**
   * list, listMode and list_item are 2131298240, 2131298241 and 2131298243.
   */
  public static final int list = 2131298240;
  
  public static final int listMode = 2131298241;
  
  public static final int list_item = 2131298243;
  
  /**
   * list_view (2131298246) and listview (2131298247) are adjacent fields that differ only by an
   * underscore.
   */
  public static final int list_view = 2131298246;
  
  /**
   * listview and its six listview_foot and listview_header names take consecutive values up to
   * 2131298253.
   */
  public static final int listview = 2131298247;
  
  public static final int listview_foot_more = 2131298248;
  
  public static final int listview_foot_progress = 2131298249;
  
  public static final int listview_header_arrow = 2131298250;
  
  public static final int listview_header_content = 2131298251;
  
  public static final int listview_header_progressbar = 2131298252;
  
  public static final int listview_header_text = 2131298253;
  
  /**
   * The ll_ names run from 2131298277 to 2131298382 with wide gaps; ll_item_layout alone is 34
   * above ll_content.
   */
  public static final int ll_bottom_container = 2131298277;
  
  public static final int ll_container = 2131298295;
  
  public static final int ll_content = 2131298296;
  
  public static final int ll_item_layout = 2131298330;
  
  public static final int ll_load_container = 2131298335;
  
  public static final int ll_sender = 2131298382;
  
  public static final int load_img_setting_layout = 2131298422;
  
  public static final int load_more = 2131298423;
  
  public static final int load_more_layout = 2131298424;
  
  public static final int lock_pattern = 2131298439;
  
  public static final int lottie_layer_name = 2131298449;
  
  public static final int lv_record = 2131298455;
  
  public static final int main_button_tv = 2131298472;
  
  public static final int masked = 2131298491;
  
  public static final int media_actions = 2131298494;
  
  /**
   * The member1 to member5 groups start at 2131298502, 2131298506, 2131298510, 2131298513 and
   * 2131298516. Their strides are 4, 4, 3 and 3, so no single offset reaches the same role in
   * another group.
   */
  public static final int member1_avatar_view = 2131298502;
  
  public static final int member1_layout = 2131298503;
  
  public static final int member1_name_tv = 2131298504;
  
  public static final int member2_avatar_view = 2131298506;
  
  public static final int member2_layout = 2131298507;
  
  public static final int member2_name_tv = 2131298508;
  
  public static final int member3_avatar_view = 2131298510;
  
  public static final int member3_layout = 2131298511;
  
  /**
   * member3_name_tv (2131298512) and member4_avatar_view (2131298513) are adjacent, with no gap
   * between the groups.
   */
  public static final int member3_name_tv = 2131298512;
  
  public static final int member4_avatar_view = 2131298513;
  
  public static final int member4_layout = 2131298514;
  
  public static final int member4_name_tv = 2131298515;
  
  public static final int member5_avatar_view = 2131298516;
  
  public static final int member5_layout = 2131298517;
  
  public static final int member5_name_tv = 2131298518;
  
  public static final int member_arrow_iv = 2131298520;
  
  public static final int member_avatar_view = 2131298522;
  
  public static final int member_count = 2131298523;
  
  public static final int member_layout = 2131298524;
  
  public static final int member_name_tv = 2131298525;
  
  public static final int member_role_iv = 2131298527;
  
  /**
   * member_statue_tv is 2131298530. Refer to it with exactly this spelling.
   */
  public static final int member_statue_tv = 2131298530;
  
  public static final int menu_delete = 2131298542;
  
  public static final int menu_icon = 2131298543;
  
  public static final int menu_item_layout = 2131298544;
  
  public static final int menu_layout = 2131298545;
  
  public static final int menu_tv = 2131298547;
  
  public static final int message = 2131298548;
  
  public static final int middle = 2131298582;
  
  public static final int min_pickview = 2131298583;
  
  public static final int mini = 2131298585;
  
  public static final int minimize_iv = 2131298586;
  
  public static final int mode_layout = 2131298596;
  
  public static final int month_pickview = 2131298606;
  
  public static final int more_fi = 2131298609;
  
  public static final int more_icon = 2131298610;
  
  public static final int more_tv = 2131298612;
  
  public static final int motion_base = 2131298615;
  
  public static final int msg_fi = 2131298619;
  
  public static final int msg_layout = 2131298621;
  
  public static final int msg_sbtn = 2131298631;
  
  public static final int mtrl_child_content_container = 2131298635;
  
  public static final int mtrl_internal_children_alpha_tag = 2131298636;
  
  public static final int multi_layout1 = 2131298642;
  
  public static final int multi_layout2 = 2131298643;
  
  public static final int multiply = 2131298656;
  
  public static final int mute_tv = 2131298657;
  
  public static final int my_album = 2131298659;
  
  public static final int my_group = 2131298662;
  
  public static final int my_group_text = 2131298664;
  
  /**
   * name through name4_tv take consecutive values from 2131298666 to 2131298674. name_tv then lies
   * 16 higher at 2131298690.
   */
  public static final int name = 2131298666;
  
  public static final int name0_tv = 2131298667;
  
  public static final int name1 = 2131298668;
  
  public static final int name1_tv = 2131298669;
  
  public static final int name2 = 2131298670;
  
  public static final int name2_tv = 2131298671;
  
  public static final int name3 = 2131298672;
  
  public static final int name3_tv = 2131298673;
  
  public static final int name4_tv = 2131298674;
  
  public static final int name_tv = 2131298690;
  
  public static final int navigation_header_container = 2131298696;
  
  public static final int next_step = 2131298718;
  
  public static final int no_admin_layout = 2131298724;
  
  public static final int no_record_emptyview = 2131298734;
  
  public static final int no_result_view = 2131298737;
  
  public static final int none = 2131298743;
  
  public static final int normal = 2131298747;
  
  public static final int not_receive_status_layout = 2131298758;
  
  public static final int notification_background = 2131298771;
  
  public static final int notification_main_column = 2131298775;
  
  public static final int notification_main_column_container = 2131298776;
  
  /**
   * nowrap is 2131298783, and wrap, near the end, is 2131300628. The two are unrelated fields.
   */
  public static final int nowrap = 2131298783;
  
  public static final int number = 2131298792;
  
  public static final int numberPassword = 2131298793;
  
  public static final int off = 2131298798;
  
  public static final int on = 2131298803;
  
  public static final int onTouch = 2131298806;
  
  /**
   * one and one_account_layout are consecutive, 2131298807 and 2131298808.
   */
  public static final int one = 2131298807;
  
  public static final int one_account_layout = 2131298808;
  
  public static final int online_kefu = 2131298812;
  
  public static final int operation = 2131298831;
  
  public static final int option_fi = 2131298834;
  
  public static final int order_phone_tv = 2131298838;
  
  public static final int order_remind_layout = 2131298839;
  
  public static final int order_remind_tv = 2131298840;
  
  public static final int order_time_arrow_iv = 2131298841;
  
  public static final int order_time_layout = 2131298842;
  
  public static final int order_time_tv = 2131298843;
  
  public static final int org_error = 2131298847;
  
  public static final int org_logo_layout = 2131298856;
  
  public static final int org_name_tv = 2131298860;
  
  public static final int outline = 2131298879;
  
  public static final int oval = 2131298880;
  
  public static final int packed = 2131298885;
  
  public static final int para_mark_fi = 2131298888;
  
  public static final int parallax = 2131298889;
  
  /**
   * parent, parentPanel and parentRelative are consecutive. parent_matrix is 3 higher.
   */
  public static final int parent = 2131298890;
  
  public static final int parentPanel = 2131298891;
  
  public static final int parentRelative = 2131298892;
  
  public static final int parent_matrix = 2131298895;
  
  /**
   * password, password2 and password_layout are 2131298897, 2131298898 and 2131298901.
   */
  public static final int password = 2131298897;
  
  public static final int password2 = 2131298898;
  
  public static final int password_layout = 2131298901;
  
  public static final int path = 2131298902;
  
  public static final int pathRelative = 2131298903;
  
  public static final int percent = 2131298912;
  
  public static final int phone_call_icon = 2131298925;
  
  public static final int phone_call_layout = 2131298926;
  
  public static final int phone_call_tv = 2131298927;
  
  public static final int phone_fi = 2131298929;
  
  public static final int phone_record_desc = 2131298934;
  
  public static final int phone_record_icon = 2131298935;
  
  public static final int phone_record_time = 2131298936;
  
  public static final int phone_record_title = 2131298937;
  
  public static final int phone_state_tv = 2131298941;
  
  public static final int phone_tv = 2131298942;
  
  /**
   * picker1_view through picker3_view and picker_view are consecutive, 2131298954 to 2131298957.
   */
  public static final int picker1_view = 2131298954;
  
  public static final int picker2_view = 2131298955;
  
  public static final int picker3_view = 2131298956;
  
  public static final int picker_view = 2131298957;
  
  public static final int pin = 2131298963;
  
  public static final int point = 2131298968;
  
  public static final int policy_tips = 2131298970;
  
  public static final int popupview_avatar = 2131298973;
  
  public static final int popupview_content = 2131298974;
  
  public static final int popupview_icon = 2131298975;
  
  public static final int popupview_layout = 2131298976;
  
  public static final int position = 2131298977;
  
  public static final int position_tv = 2131298982;
  
  public static final int postLayout = 2131298984;
  
  public static final int previewAspectFrameLayout = 2131298986;
  
  public static final int previewContainer = 2131298987;
  
  public static final int preview_control_panel = 2131298988;
  
  public static final int progress = 2131298997;
  
  public static final int progressBar = 2131298998;
  
  public static final int progress_circular = 2131299001;
  
  public static final int progress_horizontal = 2131299003;
  
  public static final int prompt_tv = 2131299010;
  
  public static final int pull_to_refresh_arrow = 2131299019;
  
  public static final int pull_to_refresh_image = 2131299020;
  
  public static final int pull_to_refresh_text = 2131299021;
  
  /**
   * pvDate, pvHour, pvMinute and pvType are consecutive. pv_single_pic follows directly at
   * 2131299029, because camelCase names sort ahead of the underscore.
   */
  public static final int pvDate = 2131299025;
  
  public static final int pvHour = 2131299026;
  
  public static final int pvMinute = 2131299027;
  
  public static final int pvType = 2131299028;
  
  public static final int pv_single_pic = 2131299029;
  
  public static final int quit_tv = 2131299040;
  
  public static final int radio = 2131299041;
  
  public static final int re_take_media = 2131299051;
  
  public static final int readed_status_layout = 2131299055;
  
  public static final int reason_tv = 2131299058;
  
  /**
   * receive_conten and receive_conten_layout are consecutive. Use them exactly as spelled.
   */
  public static final int receive_conten = 2131299062;
  
  public static final int receive_conten_layout = 2131299063;
  
  public static final int receive_img = 2131299064;
  
  /**
   * receive_password, receive_port, receive_server and receive_ssl are consecutive. The send_
   * names with the same endings are not: send_server minus send_password is 3, not 2.
   */
  public static final int receive_password = 2131299067;
  
  public static final int receive_port = 2131299068;
  
  public static final int receive_server = 2131299069;
  
  public static final int receive_ssl = 2131299070;
  
  public static final int receive_status_layout = 2131299071;
  
  public static final int receive_user_name = 2131299072;
  
  public static final int record_button = 2131299079;
  
  public static final int record_duration_text = 2131299080;
  
  public static final int record_panel = 2131299082;
  
  /**
   * rectangle and rectangles are consecutive because the shorter name is a prefix of the longer
   * one.
   */
  public static final int rectangle = 2131299093;
  
  public static final int rectangles = 2131299094;
  
  public static final int recycler_view = 2131299100;
  
  public static final int red_dot = 2131299105;
  
  public static final int refresh_status_textview = 2131299111;
  
  public static final int refuse_fi = 2131299114;
  
  public static final int refuse_layout = 2131299115;
  
  public static final int refuse_status_layout = 2131299116;
  
  public static final int refuse_tv = 2131299117;
  
  public static final int rela_mutipl_call = 2131299127;
  
  public static final int remind_time_arrow_iv = 2131299174;
  
  public static final int remind_time_layout = 2131299175;
  
  public static final int remind_time_tv = 2131299176;
  
  public static final int replying_setting_layout = 2131299189;
  
  public static final int replying_swbt = 2131299190;
  
  public static final int restart = 2131299201;
  
  public static final int retake = 2131299202;
  
  public static final int reverse = 2131299203;
  
  public static final int reverseSawtooth = 2131299204;
  
  /**
   * right is 2131299209 and right_btn is 3 higher.
   */
  public static final int right = 2131299209;
  
  public static final int right_btn = 2131299212;
  
  public static final int right_icon = 2131299214;
  
  public static final int right_side = 2131299218;
  
  public static final int right_to_left = 2131299219;
  
  public static final int right_tv = 2131299220;
  
  /**
   * ringProgressView, rlTitle and rl_container are 2131299226, 2131299228 and 2131299245.
   */
  public static final int ringProgressView = 2131299226;
  
  public static final int rlTitle = 2131299228;
  
  public static final int rl_container = 2131299245;
  
  public static final int rl_people_list = 2131299260;
  
  public static final int rl_record_duration = 2131299263;
  
  public static final int rl_root = 2131299265;
  
  public static final int roll_pager_view = 2131299284;
  
  public static final int rolodex_layout = 2131299289;
  
  public static final int rolodex_layout_top = 2131299290;
  
  public static final int root_layout = 2131299298;
  
  public static final int rotatedown = 2131299300;
  
  public static final int rotateup = 2131299301;
  
  /**
   * row and row_reverse are 3 apart. column and column_reverse are only 1 apart, so paired names
   * do not share a spacing.
   */
  public static final int row = 2131299303;
  
  public static final int row_reverse = 2131299306;
  
  public static final int save = 2131299326;
  
  public static final int save_image_matrix = 2131299328;
  
  public static final int save_non_transition_alpha = 2131299329;
  
  public static final int save_scale_type = 2131299331;
  
  public static final int sawtooth = 2131299335;
  
  public static final int screen = 2131299353;
  
  public static final int scrollIndicatorDown = 2131299355;
  
  public static final int scrollIndicatorUp = 2131299356;
  
  /**
   * scrollView (2131299357) and scroll_view (2131299359) are different fields. scrollable
   * (2131299360) follows because '_' comes before 'a'.
   */
  public static final int scrollView = 2131299357;
  
  public static final int scroll_view = 2131299359;
  
  public static final int scrollable = 2131299360;
  
  /**
   * search is 2131299398 and its longest family member, search_voice_btn, is 2131299421.
   */
  public static final int search = 2131299398;
  
  public static final int search_badge = 2131299399;
  
  public static final int search_bar = 2131299400;
  
  public static final int search_button = 2131299401;
  
  public static final int search_close_btn = 2131299402;
  
  public static final int search_edit_frame = 2131299403;
  
  public static final int search_fi = 2131299405;
  
  public static final int search_go_btn = 2131299407;
  
  public static final int search_layout = 2131299409;
  
  public static final int search_mag_icon = 2131299414;
  
  public static final int search_plate = 2131299415;
  
  public static final int search_src_text = 2131299416;
  
  public static final int search_view = 2131299419;
  
  public static final int search_voice_btn = 2131299421;
  
  public static final int second = 2131299425;
  
  public static final int section_layout = 2131299428;
  
  /**
   * select_all_tv through select_status_fi run from 2131299449 to 2131299490. selected comes after
   * them at 2131299497 because '_' comes before 'e'.
   */
  public static final int select_all_tv = 2131299449;
  
  public static final int select_dialog_listview = 2131299465;
  
  public static final int select_iv = 2131299470;
  
  public static final int select_iv2 = 2131299471;
  
  public static final int select_layout = 2131299472;
  
  public static final int select_list = 2131299473;
  
  public static final int select_main_top = 2131299474;
  
  public static final int select_my_group = 2131299478;
  
  public static final int select_origin = 2131299481;
  
  public static final int select_origin_checkbox = 2131299482;
  
  public static final int select_origin_text = 2131299483;
  
  public static final int select_status_fi = 2131299490;
  
  public static final int selected = 2131299497;
  
  /**
   * send_password and send_port are consecutive. send_server is 2 above send_port.
   */
  public static final int send_password = 2131299504;
  
  public static final int send_port = 2131299505;
  
  public static final int send_server = 2131299507;
  
  public static final int send_ssl = 2131299508;
  
  public static final int send_user_name = 2131299517;
  
  public static final int sender_tv = 2131299518;
  
  public static final int service_phone_list = 2131299521;
  
  public static final int service_setting_layout = 2131299522;
  
  public static final int shape_bacground = 2131299571;
  
  public static final int share_action_sort = 2131299573;
  
  public static final int share_company_item_layout = 2131299576;
  
  public static final int share_company_layout = 2131299577;
  
  public static final int share_image = 2131299579;
  
  public static final int share_item_cl = 2131299581;
  
  public static final int share_item_icon = 2131299582;
  
  public static final int share_item_text = 2131299583;
  
  /**
   * share_recycler_view1 and share_recycler_view2 are consecutive.
   */
  public static final int share_recycler_view1 = 2131299588;
  
  public static final int share_recycler_view2 = 2131299589;
  
  public static final int share_text = 2131299591;
  
  public static final int short_call_icon = 2131299596;
  
  public static final int short_call_layout = 2131299597;
  
  public static final int short_call_tv = 2131299598;
  
  public static final int shortcut = 2131299605;
  
  public static final int showTextView = 2131299609;
  
  public static final int show_album_count = 2131299614;
  
  public static final int show_bussiness_detail = 2131299619;
  
  public static final int show_member_layout = 2131299628;
  
  public static final int show_single_complete = 2131299632;
  
  public static final int show_single_pic_title = 2131299633;
  
  public static final int sign_time_tv = 2131299647;
  
  public static final int sign_title_tv = 2131299648;
  
  public static final int signal_of_devices = 2131299649;
  
  public static final int sin = 2131299653;
  
  public static final int smallLabel = 2131299661;
  
  public static final int snackbar_action = 2131299677;
  
  public static final int snackbar_text = 2131299678;
  
  public static final int software = 2131299681;
  
  /**
   * space, space_around, space_between and space_evenly are consecutive. spacer comes last at
   * 2131299689 because '_' comes before 'r'.
   */
  public static final int space = 2131299685;
  
  public static final int space_around = 2131299686;
  
  public static final int space_between = 2131299687;
  
  public static final int space_evenly = 2131299688;
  
  public static final int spacer = 2131299689;
  
  public static final int specific_date_pickview = 2131299694;
  
  public static final int specific_layout = 2131299695;
  
  public static final int specific_title_tv = 2131299696;
  
  public static final int spline = 2131299697;
  
  public static final int split_action_bar = 2131299698;
  
  public static final int split_line = 2131299699;
  
  public static final int spread = 2131299700;
  
  public static final int spread_inside = 2131299701;
  
  public static final int square = 2131299702;
  
  /**
   * src_atop, src_in and src_over take consecutive values, 2131299703 to 2131299705.
   */
  public static final int src_atop = 2131299703;
  
  public static final int src_in = 2131299704;
  
  public static final int src_over = 2131299705;
  
  public static final int stack = 2131299711;
  
  public static final int standard = 2131299714;
  
  /**
   * start, startHorizontal and startVertical are consecutive. start_phone_tv is 5 above
   * startVertical.
   */
  public static final int start = 2131299716;
  
  public static final int startHorizontal = 2131299717;
  
  public static final int startVertical = 2131299718;
  
  public static final int start_phone_tv = 2131299723;
  
  public static final int state_tv = 2131299730;
  
  /**
   * staticLayout and staticPostLayout are consecutive, 2131299731 and 2131299732.
   */
  public static final int staticLayout = 2131299731;
  
  public static final int staticPostLayout = 2131299732;
  
  public static final int status_bar_latest_event_content = 2131299734;
  
  public static final int status_img = 2131299736;
  
  public static final int status_iv = 2131299737;
  
  public static final int status_type_num_tv = 2131299740;
  
  public static final int status_type_title_layout = 2131299741;
  
  public static final int status_type_title_tv = 2131299742;
  
  public static final int stop = 2131299750;
  
  public static final int stretch = 2131299754;
  
  public static final int strike = 2131299755;
  
  public static final int strokeRipple = 2131299757;
  
  public static final int sub_title = 2131299763;
  
  public static final int sub_title_tv = 2131299764;
  
  public static final int subject_et = 2131299766;
  
  public static final int subject_tv = 2131299767;
  
  public static final int submenuarrow = 2131299768;
  
  public static final int submit_area = 2131299770;
  
  /**
   * subtitle_tv2 is one above subtitle_tv.
   */
  public static final int subtitle_tv = 2131299773;
  
  public static final int subtitle_tv2 = 2131299774;
  
  public static final int switching_btn = 2131299817;
  
  /**
   * tabMode (2131299820) comes before tab_agenda (2131299821), once more uppercase before
   * underscore.
   */
  public static final int tabMode = 2131299820;
  
  public static final int tab_agenda = 2131299821;
  
  public static final int tab_agenda_icon = 2131299822;
  
  public static final int tab_agenda_num = 2131299823;
  
  public static final int tab_agenda_tv = 2131299824;
  
  public static final int tab_contacts = 2131299829;
  
  public static final int tab_contacts_dot = 2131299830;
  
  public static final int tab_contacts_icon = 2131299831;
  
  public static final int tab_content = 2131299832;
  
  public static final int tab_layout = 2131299835;
  
  /**
   * tab_message, tab_message_1, tab_message_dot, tab_message_dot_none and tab_message_icon are
   * consecutive. '1' (49) sorts before 'd' (100).
   */
  public static final int tab_message = 2131299841;
  
  public static final int tab_message_1 = 2131299842;
  
  public static final int tab_message_dot = 2131299843;
  
  public static final int tab_message_dot_none = 2131299844;
  
  public static final int tab_message_icon = 2131299845;
  
  public static final int tab_service = 2131299850;
  
  public static final int tab_service_dot = 2131299851;
  
  public static final int tab_service_icon = 2131299852;
  
  public static final int tab_work = 2131299857;
  
  public static final int tab_work_icon = 2131299858;
  
  public static final int tab_work_text = 2131299859;
  
  public static final int tablet = 2131299860;
  
  /**
   * The four tag_accessibility fields are consecutive, 2131299861 to 2131299864.
   */
  public static final int tag_accessibility_actions = 2131299861;
  
  public static final int tag_accessibility_clickable_spans = 2131299862;
  
  public static final int tag_accessibility_heading = 2131299863;
  
  public static final int tag_accessibility_pane_title = 2131299864;
  
  public static final int tag_id = 2131299865;
  
  public static final int tag_receiver = 2131299868;
  
  public static final int tag_screen_reader_focusable = 2131299869;
  
  public static final int tag_transition_group = 2131299870;
  
  public static final int tag_unhandled_key_event_manager = 2131299872;
  
  public static final int tag_unhandled_key_listeners = 2131299873;
  
  /**
   * text, text2 and the camelCase text names (textPassword to textWebPassword) come before
   * text_input_password_toggle (2131299905). textinput_counter follows at 2131299910 because '_'
   * comes before 'i'.
   */
  public static final int text = 2131299891;
  
  public static final int text2 = 2131299892;
  
  public static final int textPassword = 2131299893;
  
  public static final int textSpacerNoButtons = 2131299894;
  
  public static final int textSpacerNoTitle = 2131299895;
  
  public static final int textVisiblePassword = 2131299899;
  
  public static final int textWebPassword = 2131299901;
  
  public static final int text_input_password_toggle = 2131299905;
  
  public static final int text_view = 2131299909;
  
  public static final int textinput_counter = 2131299910;
  
  public static final int textinput_error = 2131299911;
  
  public static final int textinput_helper_text = 2131299912;
  
  public static final int texture = 2131299914;
  
  public static final int third = 2131299916;
  
  /**
   * three_one, three_three and three_two are consecutive and ordered by word, so three_two has the
   * highest value of the three.
   */
  public static final int three_one = 2131299920;
  
  public static final int three_three = 2131299921;
  
  public static final int three_two = 2131299922;
  
  public static final int time = 2131299926;
  
  public static final int time_tv = 2131299935;
  
  public static final int tip = 2131299939;
  
  public static final int tip_layout = 2131299942;
  
  public static final int tip_tv = 2131299943;
  
  public static final int tips_description = 2131299948;
  
  public static final int tips_title = 2131299949;
  
  /**
   * title is 2131299951 and titleDividerNoCustom is 4 higher.
   */
  public static final int title = 2131299951;
  
  public static final int titleDividerNoCustom = 2131299955;
  
  public static final int title_date_tv = 2131299962;
  
  public static final int title_divider = 2131299963;
  
  public static final int title_icon = 2131299965;
  
  public static final int title_image_pressflag = 2131299968;
  
  public static final int title_layout = 2131299970;
  
  public static final int title_template = 2131299976;
  
  public static final int title_text = 2131299977;
  
  /**
   * title_tv (2131299982), tvTitle (2131300052) and tv_title (2131300340) are three different
   * fields with similar names.
   */
  public static final int title_tv = 2131299982;
  
  public static final int title_weekday_tv = 2131299985;
  
  /**
   * top, topBar and topPanel are consecutive. top_line is 8 above topPanel.
   */
  public static final int top = 2131299996;
  
  public static final int topBar = 2131299997;
  
  public static final int topPanel = 2131299998;
  
  public static final int top_line = 2131300006;
  
  public static final int top_to_bottom = 2131300008;
  
  public static final int touch_outside = 2131300014;
  
  public static final int transition_current_scene = 2131300018;
  
  public static final int transition_layout_save = 2131300019;
  
  public static final int transition_position = 2131300020;
  
  public static final int transition_scene_layoutid_cache = 2131300021;
  
  public static final int transition_transform = 2131300022;
  
  public static final int triangle = 2131300025;
  
  public static final int trv_down = 2131300026;
  
  public static final int trv_up = 2131300027;
  
  /**
   * tvTitle, tvTitleDate and tvTitleYear are consecutive. tv_absent follows 4 above tvTitleYear.
   */
  public static final int tvTitle = 2131300052;
  
  public static final int tvTitleDate = 2131300053;
  
  public static final int tvTitleYear = 2131300054;
  
  public static final int tv_absent = 2131300058;
  
  public static final int tv_call_desc = 2131300086;
  
  public static final int tv_camera_delete = 2131300089;
  
  public static final int tv_camera_finsh = 2131300090;
  
  public static final int tv_camera_flash = 2131300091;
  
  public static final int tv_cancel = 2131300093;
  
  public static final int tv_company = 2131300102;
  
  public static final int tv_content = 2131300109;
  
  public static final int tv_date = 2131300124;
  
  public static final int tv_department = 2131300129;
  
  public static final int tv_flag = 2131300161;
  
  public static final int tv_head_title = 2131300172;
  
  public static final int tv_leave = 2131300187;
  
  public static final int tv_line1_tips = 2131300190;
  
  public static final int tv_line2_tips = 2131300191;
  
  public static final int tv_name = 2131300218;
  
  public static final int tv_no_result = 2131300227;
  
  public static final int tv_num_tips = 2131300230;
  
  public static final int tv_org = 2131300241;
  
  public static final int tv_search_hint = 2131300286;
  
  public static final int tv_status = 2131300315;
  
  public static final int tv_sub_title = 2131300317;
  
  public static final int tv_text = 2131300333;
  
  public static final int tv_time = 2131300334;
  
  public static final int tv_time_end = 2131300336;
  
  public static final int tv_tips = 2131300339;
  
  /**
   * tv_title and tv_title_num are 7 apart, 2131300340 and 2131300347.
   */
  public static final int tv_title = 2131300340;
  
  public static final int tv_title_num = 2131300347;
  
  public static final int tv_txl_name = 2131300353;
  
  public static final int tv_umeet_tip = 2131300355;
  
  public static final int tv_user_count = 2131300366;
  
  public static final int txt_graffiti = 2131300412;
  
  /**
   * txt_number is 2131300422 and the next field, type_tv, is 38 higher.
   */
  public static final int txt_number = 2131300422;
  
  public static final int type_tv = 2131300460;
  
  public static final int uc_setting_layout = 2131300462;
  
  public static final int umeet_inprogrss_image = 2131300463;
  
  public static final int umeettxlGridView = 2131300464;
  
  public static final int unchecked = 2131300467;
  
  public static final int underline = 2131300468;
  
  public static final int uniform = 2131300469;
  
  public static final int unlabeled = 2131300470;
  
  public static final int unread_status_layout = 2131300476;
  
  public static final int up = 2131300477;
  
  public static final int upgrade_btn = 2131300482;
  
  public static final int upgrade_message = 2131300483;
  
  public static final int upload = 2131300484;
  
  public static final int usePhoto = 2131300494;
  
  public static final int user_avatar = 2131300496;
  
  public static final int user_name = 2131300500;
  
  public static final int v_mid_point = 2131300509;
  
  public static final int v_parent = 2131300510;
  
  public static final int vertical = 2131300521;
  
  public static final int vhl_content = 2131300522;
  
  public static final int vhl_header = 2131300523;
  
  public static final int vhl_viewpager = 2131300524;
  
  public static final int video_preview = 2131300529;
  
  public static final int view_bottom = 2131300535;
  
  public static final int view_divider = 2131300536;
  
  public static final int view_offset_helper = 2131300546;
  
  /**
   * view_pager (2131300548) and viewpager (2131300558) are 10 apart. view_top sits between them
   * because '_' comes before 'p'.
   */
  public static final int view_pager = 2131300548;
  
  public static final int view_top = 2131300557;
  
  /**
   * viewpager and viewpager_inner are consecutive, 2131300558 and 2131300559.
   */
  public static final int viewpager = 2131300558;
  
  public static final int viewpager_inner = 2131300559;
  
  public static final int visible = 2131300562;
  
  public static final int vp_camera_photo_preview_list = 2131300579;
  
  public static final int water_view = 2131300590;
  
  public static final int wave = 2131300592;
  
  public static final int web_url = 2131300594;
  
  public static final int weekday_tv = 2131300612;
  
  /**
   * wrap, wrap_content and wrap_reverse take consecutive values, 2131300628 to 2131300630.
   */
  public static final int wrap = 2131300628;
  
  public static final int wrap_content = 2131300629;
  
  public static final int wrap_reverse = 2131300630;
  
  /**
   * year_pickview is 2131300637. day_pickview, month_pickview, hour_pickview and min_pickview
   * appear earlier in the list, in alphabetical order, with no shared stride between them.
   */
  public static final int year_pickview = 2131300637;
  
  /**
   * zoomin and zoomout hold the two highest values. zoomout, at 2131300641, is still 16183006
   * below Integer.MAX_VALUE (2147483647), so every value here fits in an int.
   */
  public static final int zoomin = 2131300640;
  
  public static final int zoomout = 2131300641;
  
  /**
   * This is the class's only constructor. Declaring it private stops the compiler from adding a
   * public default one, and nothing in this class calls it, so the fields are always reached
   * through the class name rather than through an instance.
   */
  private R$id() {}
}
