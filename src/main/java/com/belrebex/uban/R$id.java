/*
 * Holds named integer identifiers, one public static final int per name, in a final class with no
 * methods and no instance state. The 481 values climb by exactly one from 0x7f0901e8 to
 * 0x7f0903c8. They follow the declaration order, and the names in that order are sorted by
 * character code. So every value is distinct, and each constant's offset from the first equals its
 * position in the list. No code in the class reads or changes these values; they exist only to be
 * referred to by name.
 */
package com.belrebex.uban;

/**
 * All members are static and no constructor is declared, so Java supplies a public no-argument
 * constructor and an instance carries no state of its own. Being final, the class cannot be
 * extended to add or shadow identifiers.
 */
public final class R$id {
	/**
	 * The first and lowest value in the block. Every later constant is this value plus its
	 * position in the list, so btn_ok at position 18 gets 0x7f0901e8 + 0x12 = 0x7f0901fa. Because
	 * the top byte is 0x7f, every value here stays positive as a Java int.
	 */
	public static final int btn_edit_online = 0x7f0901e8;
	public static final int btn_go_rank = 0x7f0901e9;
	public static final int btn_help = 0x7f0901ea;
	public static final int btn_icon = 0x7f0901eb;
	public static final int btn_keyboard = 0x7f0901ec;
	public static final int btn_layout = 0x7f0901ed;
	public static final int btn_mail = 0x7f0901ee;
	public static final int btn_manage = 0x7f0901ef;
	public static final int btn_manager = 0x7f0901f0;
	public static final int btn_match = 0x7f0901f1;
	public static final int btn_more = 0x7f0901f2;
	public static final int btn_more_info = 0x7f0901f3;
	public static final int btn_my_apply = 0x7f0901f4;
	/**
	 * btn_my_apply, btn_my_apply_1 and btn_my_apply_2 are three separate constants with
	 * consecutive values 0x1f4, 0x1f5 and 0x1f6 in the low bits. Using one in place of another
	 * refers to a different identifier, not an alias.
	 */
	public static final int btn_my_apply_1 = 0x7f0901f5;
	public static final int btn_my_apply_2 = 0x7f0901f6;
	public static final int btn_negative = 0x7f0901f7;
	public static final int btn_next_month = 0x7f0901f8;
	public static final int btn_next_week = 0x7f0901f9;
	/**
	 * 0x7f0901fa minus the first value 0x7f0901e8 is 0x12, which is 18, matching this constant's
	 * place as the nineteenth declared. It is a quick check that no value in between was skipped
	 * or repeated.
	 */
	public static final int btn_ok = 0x7f0901fa;
	public static final int btn_open_permission = 0x7f0901fb;
	public static final int btn_pass = 0x7f0901fc;
	public static final int btn_phone = 0x7f0901fd;
	public static final int btn_picture = 0x7f0901fe;
	/**
	 * 0x7f0901ff is followed by 0x7f090200 on the next line, a carry into the third hex digit (511
	 * then 512 in the low bits). The sequence stays unbroken across the carry.
	 */
	public static final int btn_positive = 0x7f0901ff;
	public static final int btn_pre_month = 0x7f090200;
	public static final int btn_pre_week = 0x7f090201;
	public static final int btn_prompt = 0x7f090202;
	public static final int btn_recommend = 0x7f090203;
	public static final int btn_register = 0x7f090204;
	public static final int btn_register2 = 0x7f090205;
	public static final int btn_reject = 0x7f090206;
	public static final int btn_reset_location = 0x7f090207;
	/**
	 * Each initializer is a literal constant expression, so these are compile-time constants. They
	 * can appear as case labels in a switch, which plain final fields set at run time could not.
	 */
	public static final int btn_rich = 0x7f090208;
	public static final int btn_save = 0x7f090209;
	public static final int btn_save_all = 0x7f09020a;
	public static final int btn_send = 0x7f09020b;
	public static final int btn_send_bonus = 0x7f09020c;
	public static final int btn_send_msg = 0x7f09020d;
	public static final int btn_service = 0x7f09020e;
	public static final int btn_set_progress = 0x7f09020f;
	public static final int btn_setting = 0x7f090210;
	public static final int btn_share_to_chat = 0x7f090211;
	public static final int btn_short_num = 0x7f090212;
	public static final int btn_show_detail = 0x7f090213;
	public static final int btn_smile = 0x7f090214;
	public static final int btn_sort = 0x7f090215;
	public static final int btn_start = 0x7f090216;
	public static final int btn_status = 0x7f090217;
	public static final int btn_stop_locate = 0x7f090218;
	public static final int btn_suspend = 0x7f090219;
	public static final int btn_switch = 0x7f09021a;
	public static final int btn_text = 0x7f09021b;
	public static final int btn_undo = 0x7f09021c;
	public static final int btn_verify = 0x7f09021d;
	public static final int btn_view_1 = 0x7f09021e;
	public static final int btn_view_2 = 0x7f09021f;
	public static final int btn_vote_cast = 0x7f090220;
	public static final int btn_zoom_big = 0x7f090221;
	public static final int btn_zoom_small = 0x7f090222;
	/**
	 * The business_call_ group picks up directly after btn_zoom_small: 0x222 then 0x223 in the low
	 * bits. Grouping by prefix comes only from the sorted order of the names, not from any gap in
	 * the numbers.
	 */
	public static final int business_call_icon = 0x7f090223;
	public static final int business_call_layout = 0x7f090224;
	public static final int business_call_tv = 0x7f090225;
	public static final int buttom = 0x7f090226;
	public static final int buttom_a = 0x7f090227;
	public static final int buttom_b = 0x7f090228;
	public static final int buttom_line = 0x7f090229;
	/**
	 * button is followed by buttonPanel and then button_2. Sorting is by character code, and
	 * uppercase P (0x50) sorts before underscore (0x5f). A new name placed by plain alphabetical
	 * habit could therefore break the ordering this block keeps.
	 */
	public static final int button = 0x7f09022a;
	public static final int buttonPanel = 0x7f09022b;
	public static final int button_2 = 0x7f09022c;
	public static final int button_3 = 0x7f09022d;
	public static final int button_after_nexmonth = 0x7f09022e;
	public static final int button_nexmonth = 0x7f09022f;
	public static final int button_now = 0x7f090230;
	public static final int caidou_count = 0x7f090231;
	public static final int calendar_address = 0x7f090232;
	public static final int calendar_attach = 0x7f090233;
	public static final int calendar_content_layout = 0x7f090234;
	public static final int calendar_day_title_view = 0x7f090235;
	public static final int calendar_desc = 0x7f090236;
	public static final int calendar_drop_down = 0x7f090237;
	public static final int calendar_drop_up = 0x7f090238;
	public static final int calendar_header = 0x7f090239;
	public static final int calendar_layout = 0x7f09023a;
	public static final int calendar_member = 0x7f09023b;
	public static final int calendar_recycler = 0x7f09023c;
	public static final int calendar_viewpager = 0x7f09023d;
	public static final int call_btn = 0x7f09023e;
	public static final int call_fi = 0x7f09023f;
	public static final int call_history = 0x7f090240;
	public static final int call_icon = 0x7f090241;
	public static final int call_layout = 0x7f090242;
	public static final int call_short_icon = 0x7f090243;
	public static final int call_short_item = 0x7f090244;
	public static final int call_state = 0x7f090245;
	public static final int call_text = 0x7f090246;
	public static final int call_time = 0x7f090247;
	public static final int call_tv = 0x7f090248;
	/**
	 * camera is 0x7f090249, directly after call_tv at 0x248. That keeps the invariant that
	 * neighbouring lines differ by one.
	 */
	public static final int camera = 0x7f090249;
	public static final int camera_buttom_right = 0x7f09024a;
	public static final int camera_cancel_button = 0x7f09024b;
	public static final int camera_flash_layout = 0x7f09024c;
	public static final int camera_shot_btn = 0x7f09024d;
	public static final int can_not_get_text = 0x7f09024e;
	/**
	 * cancel, cancel_action, cancel_tv and cancle_tv all hold different values, 0x24f, 0x250,
	 * 0x259 and 0x25b in the low bits. Code must use the exact name, since a near-spelling
	 * resolves to an unrelated identifier.
	 */
	public static final int cancel = 0x7f09024f;
	public static final int cancel_action = 0x7f090250;
	public static final int cancel_avatar = 0x7f090251;
	public static final int cancel_bg = 0x7f090252;
	public static final int cancel_imageview = 0x7f090253;
	public static final int cancel_name_tv = 0x7f090254;
	public static final int cancel_order_tv = 0x7f090255;
	public static final int cancel_reason_layout = 0x7f090256;
	public static final int cancel_reason_tv = 0x7f090257;
	public static final int cancel_time_tv = 0x7f090258;
	public static final int cancel_tv = 0x7f090259;
	public static final int cancel_vertical_line = 0x7f09025a;
	/**
	 * cancle_tv at 0x25b and cancel_tv at 0x259 are distinct constants, two apart. They are not
	 * interchangeable.
	 */
	public static final int cancle_tv = 0x7f09025b;
	public static final int car_icon_view = 0x7f09025c;
	public static final int car_layout = 0x7f09025d;
	public static final int car_title_tv = 0x7f09025e;
	public static final int card_avatar = 0x7f09025f;
	public static final int card_cloud_finished = 0x7f090260;
	public static final int card_divider = 0x7f090261;
	public static final int card_fail_layout = 0x7f090262;
	public static final int card_finished_layout = 0x7f090263;
	public static final int card_info_layout = 0x7f090264;
	public static final int card_item_company = 0x7f090265;
	public static final int card_item_name = 0x7f090266;
	public static final int card_layout = 0x7f090267;
	public static final int card_list = 0x7f090268;
	public static final int card_pay_tv = 0x7f090269;
	public static final int card_pic = 0x7f09026a;
	public static final int card_pic_layout = 0x7f09026b;
	public static final int card_progress_layout = 0x7f09026c;
	/**
	 * Because these are constant variables, Java copies their values into any class that
	 * references them when that class is compiled. Changing a literal here leaves already compiled
	 * users holding the old number until they are rebuilt.
	 */
	public static final int cast_size = 0x7f09026d;
	public static final int caution = 0x7f09026e;
	public static final int cb_box = 0x7f09026f;
	public static final int cb_code = 0x7f090270;
	public static final int cb_filter_confirm = 0x7f090271;
	public static final int cb_filter_reset = 0x7f090272;
	public static final int cb_login = 0x7f090273;
	public static final int cb_option = 0x7f090274;
	public static final int cb_original = 0x7f090275;
	public static final int cb_submit = 0x7f090276;
	public static final int cc_bcc_people_size_tv = 0x7f090277;
	public static final int cc_view = 0x7f090278;
	public static final int cd_switchlayout = 0x7f090279;
	/**
	 * celect_cancel sits between cd_switchlayout and center, as its spelling sorts. Its value
	 * 0x27a continues the run unchanged.
	 */
	public static final int celect_cancel = 0x7f09027a;
	public static final int center = 0x7f09027b;
	public static final int centerCrop = 0x7f09027c;
	public static final int centerInside = 0x7f09027d;
	public static final int center_help = 0x7f09027e;
	public static final int center_horizontal = 0x7f09027f;
	public static final int center_vertical = 0x7f090280;
	public static final int cg_colors = 0x7f090281;
	public static final int cg_mosaic_size = 0x7f090282;
	public static final int cg_mosaic_size_1 = 0x7f090283;
	public static final int cg_mosaic_size_2 = 0x7f090284;
	public static final int cg_mosaic_size_3 = 0x7f090285;
	public static final int chain = 0x7f090286;
	public static final int chains = 0x7f090287;
	public static final int change = 0x7f090288;
	/**
	 * changeListSort precedes change_backgroud for the same reason: L is 0x4c and underscore is
	 * 0x5f. The values run 0x289 then 0x28a.
	 */
	public static final int changeListSort = 0x7f090289;
	public static final int change_backgroud = 0x7f09028a;
	public static final int change_btn = 0x7f09028b;
	public static final int change_group_name = 0x7f09028c;
	public static final int change_header = 0x7f09028d;
	public static final int change_mobile_tip = 0x7f09028e;
	public static final int change_org_layout = 0x7f09028f;
	public static final int change_phone = 0x7f090290;
	public static final int change_role = 0x7f090291;
	public static final int change_tv = 0x7f090292;
	public static final int chat_add_dot = 0x7f090293;
	public static final int chat_add_root = 0x7f090294;
	public static final int chat_add_viewpage = 0x7f090295;
	public static final int chat_assistant_content = 0x7f090296;
	public static final int chat_assistant_image = 0x7f090297;
	public static final int chat_assistant_root = 0x7f090298;
	public static final int chat_assistant_time = 0x7f090299;
	public static final int chat_assistant_title = 0x7f09029a;
	public static final int chat_at_btn = 0x7f09029b;
	public static final int chat_audio = 0x7f09029c;
	public static final int chat_audio_dot = 0x7f09029d;
	public static final int chat_bida_item = 0x7f09029e;
	public static final int chat_birthcard_layout = 0x7f09029f;
	public static final int chat_btn = 0x7f0902a0;
	public static final int chat_collection = 0x7f0902a1;
	public static final int chat_detail_add = 0x7f0902a2;
	public static final int chat_detail_add_layout = 0x7f0902a3;
	public static final int chat_detail_gridview = 0x7f0902a4;
	public static final int chat_detail_phone = 0x7f0902a5;
	public static final int chat_detail_right = 0x7f0902a6;
	public static final int chat_detail_security = 0x7f0902a7;
	public static final int chat_detail_send = 0x7f0902a8;
	public static final int chat_detail_text = 0x7f0902a9;
	public static final int chat_detail_text_layout = 0x7f0902aa;
	public static final int chat_detail_title = 0x7f0902ab;
	public static final int chat_detail_title_devide = 0x7f0902ac;
	public static final int chat_detail_title_layout = 0x7f0902ad;
	public static final int chat_detail_voice = 0x7f0902ae;
	public static final int chat_disk_icon = 0x7f0902af;
	public static final int chat_disk_name = 0x7f0902b0;
	public static final int chat_disk_size = 0x7f0902b1;
	public static final int chat_history_devide = 0x7f0902b2;
	public static final int chat_huojian_btn = 0x7f0902b3;
	public static final int chat_huojian_layout = 0x7f0902b4;
	public static final int chat_icon = 0x7f0902b5;
	/**
	 * chat_judge, chat_layout and chat_link_content step 0x2b6, 0x2b7, 0x2b8. Any entry's value
	 * can be checked from the first line by adding its position.
	 */
	public static final int chat_judge = 0x7f0902b6;
	public static final int chat_layout = 0x7f0902b7;
	public static final int chat_link_content = 0x7f0902b8;
	public static final int chat_link_from = 0x7f0902b9;
	public static final int chat_link_from_icon = 0x7f0902ba;
	public static final int chat_link_from_layout = 0x7f0902bb;
	public static final int chat_link_image = 0x7f0902bc;
	public static final int chat_link_title = 0x7f0902bd;
	public static final int chat_list = 0x7f0902be;
	public static final int chat_mess_meet = 0x7f0902bf;
	public static final int chat_mi_image = 0x7f0902c0;
	public static final int chat_multi_content = 0x7f0902c1;
	public static final int chat_multi_layout = 0x7f0902c2;
	public static final int chat_multi_title = 0x7f0902c3;
	public static final int chat_name = 0x7f0902c4;
	public static final int chat_nick = 0x7f0902c5;
	public static final int chat_nick_layout = 0x7f0902c6;
	public static final int chat_photo = 0x7f0902c7;
	public static final int chat_position_layout = 0x7f0902c8;
	public static final int chat_praise_root = 0x7f0902c9;
	public static final int chat_qp_desc = 0x7f0902ca;
	public static final int chat_qp_name = 0x7f0902cb;
	public static final int chat_qp_title = 0x7f0902cc;
	public static final int chat_receive_name = 0x7f0902cd;
	public static final int chat_record_back = 0x7f0902ce;
	public static final int chat_record_cancel = 0x7f0902cf;
	public static final int chat_record_cancel_icon = 0x7f0902d0;
	public static final int chat_record_cancel_text = 0x7f0902d1;
	public static final int chat_record_operator_layout = 0x7f0902d2;
	public static final int chat_record_text = 0x7f0902d3;
	public static final int chat_record_text_icon = 0x7f0902d4;
	public static final int chat_record_text_text = 0x7f0902d5;
	public static final int chat_record_zhuan = 0x7f0902d6;
	public static final int chat_record_zhuan_layout = 0x7f0902d7;
	public static final int chat_redpacket_layout = 0x7f0902d8;
	public static final int chat_refer = 0x7f0902d9;
	/**
	 * chat_remove and chat_remove_divider are adjacent and differ by one, 0x2da and 0x2db. A
	 * shared stem does not imply a shared value.
	 */
	public static final int chat_remove = 0x7f0902da;
	public static final int chat_remove_divider = 0x7f0902db;
	public static final int chat_reply_content = 0x7f0902dc;
	public static final int chat_reply_devide = 0x7f0902dd;
	public static final int chat_reply_layout = 0x7f0902de;
	public static final int chat_reply_link_divide = 0x7f0902df;
	public static final int chat_reply_name = 0x7f0902e0;
	public static final int chat_reply_text = 0x7f0902e1;
	public static final int chat_reply_time = 0x7f0902e2;
	public static final int chat_robot_item = 0x7f0902e3;
	public static final int chat_search = 0x7f0902e4;
	public static final int chat_select_image = 0x7f0902e5;
	public static final int chat_select_image_layout = 0x7f0902e6;
	public static final int chat_select_text = 0x7f0902e7;
	public static final int chat_send_position = 0x7f0902e8;
	public static final int chat_shadow_ly = 0x7f0902e9;
	public static final int chat_smile_btn = 0x7f0902ea;
	public static final int chat_smile_layout = 0x7f0902eb;
	public static final int chat_smile_viewpage = 0x7f0902ec;
	public static final int chat_system_text = 0x7f0902ed;
	public static final int chat_text_et = 0x7f0902ee;
	public static final int chat_textview = 0x7f0902ef;
	public static final int chat_time = 0x7f0902f0;
	public static final int chat_topic_avatar = 0x7f0902f1;
	public static final int chat_topic_content = 0x7f0902f2;
	public static final int chat_topic_deleted = 0x7f0902f3;
	public static final int chat_topic_message = 0x7f0902f4;
	public static final int chat_topic_name = 0x7f0902f5;
	public static final int chat_topic_time = 0x7f0902f6;
	public static final int chat_tv = 0x7f0902f7;
	public static final int chat_vedio_layout = 0x7f0902f8;
	public static final int check_box = 0x7f0902f9;
	public static final int check_code_image = 0x7f0902fa;
	public static final int check_fi = 0x7f0902fb;
	public static final int check_icon = 0x7f0902fc;
	public static final int check_layout = 0x7f0902fd;
	public static final int check_text = 0x7f0902fe;
	public static final int check_voice = 0x7f0902ff;
	public static final int checkbox = 0x7f090300;
	public static final int checkbox_layout = 0x7f090301;
	public static final int checkcode_layout = 0x7f090302;
	public static final int checked = 0x7f090303;
	public static final int child_size_layout = 0x7f090304;
	public static final int child_size_tv = 0x7f090305;
	public static final int choice_desc_tv = 0x7f090306;
	public static final int choiceapp_cancel = 0x7f090307;
	public static final int choiceapp_listview = 0x7f090308;
	public static final int choicelist_icon = 0x7f090309;
	public static final int choicelist_text = 0x7f09030a;
	/**
	 * choose_Type sorts before choose_contact because uppercase T (0x54) is below lowercase c
	 * (0x63). Its value 0x30b precedes 0x30c accordingly.
	 */
	public static final int choose_Type = 0x7f09030b;
	public static final int choose_contact = 0x7f09030c;
	public static final int choose_tv = 0x7f09030d;
	public static final int chronometer = 0x7f09030e;
	public static final int chv_emoji = 0x7f09030f;
	public static final int chv_hint = 0x7f090310;
	public static final int chv_smile = 0x7f090311;
	public static final int circle_restrict_layout = 0x7f090312;
	public static final int city_position_tv = 0x7f090313;
	public static final int city_tv = 0x7f090314;
	public static final int citys_bladeview = 0x7f090315;
	public static final int cl_share_url_layout = 0x7f090316;
	public static final int clear_btn = 0x7f090317;
	public static final int clear_button_layout = 0x7f090318;
	public static final int clear_code_content = 0x7f090319;
	public static final int clear_layout = 0x7f09031a;
	public static final int clear_message = 0x7f09031b;
	public static final int clear_password_btn = 0x7f09031c;
	public static final int clear_password_content = 0x7f09031d;
	public static final int clear_phone_number = 0x7f09031e;
	public static final int clip_horizontal = 0x7f09031f;
	public static final int clip_vertical = 0x7f090320;
	/**
	 * close, close_btn through close_tv take 0x321 to 0x328. colse_tv further down at 0x341 is a
	 * separate constant, not a duplicate of close_tv.
	 */
	public static final int close = 0x7f090321;
	public static final int close_btn = 0x7f090322;
	public static final int close_dialog_tv = 0x7f090323;
	public static final int close_fi = 0x7f090324;
	public static final int close_iv = 0x7f090325;
	public static final int close_on_top = 0x7f090326;
	public static final int close_time = 0x7f090327;
	public static final int close_tv = 0x7f090328;
	public static final int cloud_layout = 0x7f090329;
	public static final int cloud_recognize_layout = 0x7f09032a;
	public static final int cloud_recognized_layout = 0x7f09032b;
	public static final int cmcc_content_layout = 0x7f09032c;
	public static final int cmcc_ib_submit = 0x7f09032d;
	public static final int cmcc_personal_agreement = 0x7f09032e;
	public static final int cmcc_remember_privacy = 0x7f09032f;
	public static final int cmcc_service_agreement = 0x7f090330;
	public static final int code_1_et = 0x7f090331;
	public static final int code_2_et = 0x7f090332;
	public static final int code_3_et = 0x7f090333;
	public static final int code_4_et = 0x7f090334;
	public static final int code_content = 0x7f090335;
	public static final int code_et = 0x7f090336;
	public static final int code_group_avatar = 0x7f090337;
	public static final int code_layout = 0x7f090338;
	public static final int code_message = 0x7f090339;
	public static final int code_save = 0x7f09033a;
	/**
	 * collapseActionView precedes collapse_btn because uppercase A sorts before underscore. The
	 * values are 0x33b and 0x33c.
	 */
	public static final int collapseActionView = 0x7f09033b;
	public static final int collapse_btn = 0x7f09033c;
	public static final int collapse_layout = 0x7f09033d;
	public static final int collect = 0x7f09033e;
	/**
	 * colorPickerView at 0x33f precedes color_select_view at 0x340. P sorts ahead of underscore,
	 * as in the other camel-case names here.
	 */
	public static final int colorPickerView = 0x7f09033f;
	public static final int color_select_view = 0x7f090340;
	public static final int colse_tv = 0x7f090341;
	public static final int column = 0x7f090342;
	public static final int column_reverse = 0x7f090343;
	public static final int comment_count_layout = 0x7f090344;
	public static final int comment_dot = 0x7f090345;
	public static final int comment_icon = 0x7f090346;
	public static final int comment_meeting_camera = 0x7f090347;
	public static final int comment_meeting_cloud = 0x7f090348;
	public static final int comment_meeting_file = 0x7f090349;
	public static final int comment_meeting_pic = 0x7f09034a;
	public static final int comment_meeting_voice = 0x7f09034b;
	public static final int comment_send = 0x7f09034c;
	public static final int comment_smile = 0x7f09034d;
	public static final int comment_tv = 0x7f09034e;
	public static final int common_cl = 0x7f09034f;
	public static final int common_contact_layout = 0x7f090350;
	public static final int common_group_layout = 0x7f090351;
	public static final int common_webview = 0x7f090352;
	public static final int common_webview_fragment = 0x7f090353;
	public static final int common_webview_right = 0x7f090354;
	public static final int common_webview_right_dot = 0x7f090355;
	public static final int common_webview_right_icon = 0x7f090356;
	public static final int common_webview_title_layout = 0x7f090357;
	/**
	 * company is 0x358, one past common_webview_title_layout at 0x357. A shorter name that sorts
	 * after a longer one still takes the next value in the list.
	 */
	public static final int company = 0x7f090358;
	public static final int company_item_layout = 0x7f090359;
	public static final int company_layout = 0x7f09035a;
	public static final int company_name = 0x7f09035b;
	public static final int company_tv = 0x7f09035c;
	public static final int complete = 0x7f09035d;
	public static final int condition_filter_fi = 0x7f09035e;
	public static final int condition_filter_layout = 0x7f09035f;
	public static final int condition_filter_tv = 0x7f090360;
	public static final int config_item = 0x7f090361;
	public static final int confirm = 0x7f090362;
	public static final int confirm_btn = 0x7f090363;
	public static final int confirm_media_result = 0x7f090364;
	public static final int confirm_tv = 0x7f090365;
	public static final int conflict_view = 0x7f090366;
	public static final int connect_admin = 0x7f090367;
	public static final int connect_admin_btn = 0x7f090368;
	public static final int connect_service = 0x7f090369;
	public static final int connecting_tip_tv = 0x7f09036a;
	public static final int contact_admin = 0x7f09036b;
	public static final int contact_back_time = 0x7f09036c;
	public static final int contact_desc = 0x7f09036d;
	public static final int contact_icon = 0x7f09036e;
	public static final int contact_tv = 0x7f09036f;
	public static final int contact_update_layout = 0x7f090370;
	public static final int contacts_dialog_list_item_tv = 0x7f090371;
	public static final int contacts_dialog_list_view = 0x7f090372;
	public static final int contacts_dialog_title_tv = 0x7f090373;
	public static final int contacts_latest_receiver = 0x7f090374;
	public static final int contacts_layout = 0x7f090375;
	public static final int contacts_list_item_section_tv = 0x7f090376;
	public static final int contacts_listview = 0x7f090377;
	public static final int contacts_my_friends = 0x7f090378;
	public static final int contacts_my_group = 0x7f090379;
	public static final int contacts_red_dot = 0x7f09037a;
	public static final int contacts_setting_layout = 0x7f09037b;
	/**
	 * container and container_layout hold 0x37c and 0x37d. The unsuffixed name sorts first because
	 * it is a prefix of the longer one.
	 */
	public static final int container = 0x7f09037c;
	public static final int container_layout = 0x7f09037d;
	public static final int content = 0x7f09037e;
	/**
	 * content1 and content2 come before contentEdit because the digits 1 and 2 sort below
	 * uppercase E. The values run 0x37f, 0x380, 0x381.
	 */
	public static final int content1 = 0x7f09037f;
	public static final int content2 = 0x7f090380;
	public static final int contentEdit = 0x7f090381;
	public static final int contentPanel = 0x7f090382;
	public static final int content_attach_layout = 0x7f090383;
	public static final int content_et = 0x7f090384;
	public static final int content_layout = 0x7f090385;
	public static final int content_line = 0x7f090386;
	public static final int content_result_et = 0x7f090387;
	public static final int content_show = 0x7f090388;
	public static final int content_textview = 0x7f090389;
	public static final int content_tv = 0x7f09038a;
	public static final int content_view = 0x7f09038b;
	public static final int context_tv = 0x7f09038c;
	/**
	 * controlPanel follows context_tv since e sorts before r at the fifth character. It takes
	 * 0x38d, one after 0x38c.
	 */
	public static final int controlPanel = 0x7f09038d;
	public static final int conversation_item_avatar = 0x7f09038e;
	public static final int conversation_item_devide = 0x7f09038f;
	public static final int conversation_item_enc = 0x7f090390;
	public static final int conversation_item_group_icon = 0x7f090391;
	public static final int conversation_item_message = 0x7f090392;
	public static final int conversation_item_name = 0x7f090393;
	public static final int conversation_item_name_layout = 0x7f090394;
	public static final int conversation_item_time = 0x7f090395;
	public static final int conversation_top = 0x7f090396;
	public static final int coordinator = 0x7f090397;
	public static final int copy = 0x7f090398;
	/**
	 * cos sits between copy and count in sorted order. Its value 0x399 keeps the step of one.
	 */
	public static final int cos = 0x7f090399;
	public static final int count = 0x7f09039a;
	public static final int count_tv = 0x7f09039b;
	public static final int cover_image = 0x7f09039c;
	public static final int cr_black = 0x7f09039d;
	public static final int cr_blue = 0x7f09039e;
	public static final int cr_green = 0x7f09039f;
	public static final int cr_red = 0x7f0903a0;
	public static final int cr_white = 0x7f0903a1;
	public static final int create_dir_tv = 0x7f0903a2;
	public static final int create_group_item = 0x7f0903a3;
	public static final int create_group_layout = 0x7f0903a4;
	public static final int create_group_name = 0x7f0903a5;
	public static final int create_group_tip = 0x7f0903a6;
	public static final int create_group_view = 0x7f0903a7;
	public static final int create_item = 0x7f0903a8;
	public static final int create_layout = 0x7f0903a9;
	public static final int create_new_chat = 0x7f0903aa;
	public static final int create_success_text = 0x7f0903ab;
	public static final int create_team = 0x7f0903ac;
	public static final int create_team_btn = 0x7f0903ad;
	public static final int create_team_layout = 0x7f0903ae;
	public static final int create_team_tv = 0x7f0903af;
	public static final int create_time = 0x7f0903b0;
	public static final int create_time_tv = 0x7f0903b1;
	public static final int create_title = 0x7f0903b2;
	public static final int create_user_item = 0x7f0903b3;
	public static final int cropImageView = 0x7f0903b4;
	public static final int crop_image_menu_crop = 0x7f0903b5;
	public static final int crop_image_menu_flip = 0x7f0903b6;
	public static final int crop_image_menu_flip_horizontally = 0x7f0903b7;
	public static final int crop_image_menu_flip_vertically = 0x7f0903b8;
	public static final int crop_image_menu_rotate_left = 0x7f0903b9;
	public static final int crop_image_menu_rotate_right = 0x7f0903ba;
	public static final int csp_img = 0x7f0903bb;
	/**
	 * csv_1 through csv_7 occupy 0x3bc to 0x3c2 in order. They are followed by the named colour
	 * entries starting at 0x3c3.
	 */
	public static final int csv_1 = 0x7f0903bc;
	public static final int csv_2 = 0x7f0903bd;
	public static final int csv_3 = 0x7f0903be;
	public static final int csv_4 = 0x7f0903bf;
	public static final int csv_5 = 0x7f0903c0;
	public static final int csv_6 = 0x7f0903c1;
	public static final int csv_7 = 0x7f0903c2;
	public static final int csv_black = 0x7f0903c3;
	public static final int csv_blue = 0x7f0903c4;
	public static final int csv_green = 0x7f0903c5;
	public static final int csv_purple = 0x7f0903c6;
	public static final int csv_red = 0x7f0903c7;
	/**
	 * The last and highest value. 0x7f0903c8 minus 0x7f0901e8 is 0x1e0, which is 480. Adding one
	 * for the first entry gives 481 constants, one per declared line from 5 to 485.
	 */
	public static final int csv_select_color = 0x7f0903c8;
}
