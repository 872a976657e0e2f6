/*
 * Gives R$string one public static final int per string resource name, with no methods and no
 * per-instance state. The values form one unbroken ascending run, and the names sit in ascending
 * character-code order, so position, name order and value all agree. Each field is a compile-time
 * constant, so Java copies its number into every class that reads it. A changed value therefore
 * reaches callers only once they are rebuilt, and no two fields here may ever share a number.
 */
package com.belrebex.uban;

/**
 * Excerpt from a larger generated class. This part declares a run of string resource
 * identifiers, mostly for admin, approval, attendance, calendar, call and chat screens.
 * It uses no members from the rest of the class.
 */
public final class R$string {

        /**
         * Sets the base of the run. Every later field holds 0x7f10018a plus its distance from
         * admin_must_select. For example, admin_need_select_dept is base + 1 = 0x7f10018b, and
         * choose_reason, the 459th field, is base + 458 = 0x7f100354. Since the run has no gaps or
         * repeats, each identifier maps to exactly one name here.
         */
        public static final int admin_must_select = 0x7f10018a;
        public static final int admin_need_select_dept = 0x7f10018b;
        public static final int admin_no_add_dept_tip = 0x7f10018c;
        public static final int admin_number_set = 0x7f10018d;
        public static final int admin_number_set_tip = 0x7f10018e;
        public static final int admin_number_set_title = 0x7f10018f;
        public static final int admin_only_dept = 0x7f100190;
        public static final int admin_only_dept_hint = 0x7f100191;
        /**
         * Starts the admin_org_ family, 17 fields from admin_org_certification (0x7f100192) to
         * admin_org_setting (0x7f1001a2). The family stays contiguous because shared prefixes sort
         * together.
         */
        public static final int admin_org_certification = 0x7f100192;
        public static final int admin_org_certification_sub = 0x7f100193;
        public static final int admin_org_chat_config = 0x7f100194;
        public static final int admin_org_exists = 0x7f100195;
        public static final int admin_org_logo = 0x7f100196;
        public static final int admin_org_logo_tip = 0x7f100197;
        public static final int admin_org_name = 0x7f100198;
        public static final int admin_org_name_hint = 0x7f100199;
        /**
         * Shows that a shorter name sorts before its longer extensions. admin_org_name
         * (0x7f100198) comes first, then the _hint, _success, _tip and _title variants follow,
         * each one higher by one.
         */
        public static final int admin_org_name_success = 0x7f10019a;
        public static final int admin_org_name_tip = 0x7f10019b;
        public static final int admin_org_name_title = 0x7f10019c;
        public static final int admin_org_other_setting = 0x7f10019d;
        public static final int admin_org_personalise = 0x7f10019e;
        public static final int admin_org_personalise_example = 0x7f10019f;
        public static final int admin_org_reset_name = 0x7f1001a0;
        public static final int admin_org_set_admin = 0x7f1001a1;
        public static final int admin_org_setting = 0x7f1001a2;
        public static final int admin_parent_dept = 0x7f1001a3;
        public static final int admin_pc_manager = 0x7f1001a4;
        public static final int admin_pc_manager_tip1 = 0x7f1001a5;
        public static final int admin_pc_operating = 0x7f1001a6;
        public static final int admin_pc_operating_sub = 0x7f1001a7;
        public static final int admin_phone_hide = 0x7f1001a8;
        public static final int admin_phone_hide_hint = 0x7f1001a9;
        /**
         * Underscore (0x5f) sorts before lowercase letters, so admin_re_set_logo (0x7f1001aa) and
         * its _success variant come before admin_remove_user_confirm (0x7f1001ac).
         */
        public static final int admin_re_set_logo = 0x7f1001aa;
        public static final int admin_re_set_logo_success = 0x7f1001ab;
        public static final int admin_remove_user_confirm = 0x7f1001ac;
        public static final int admin_remove_user_success = 0x7f1001ad;
        public static final int admin_select_dept_error = 0x7f1001ae;
        public static final int admin_select_user = 0x7f1001af;
        public static final int admin_set_admin = 0x7f1001b0;
        public static final int admin_set_logo = 0x7f1001b1;
        public static final int admin_set_logo_example = 0x7f1001b2;
        public static final int admin_set_logo_success = 0x7f1001b3;
        public static final int admin_set_name_example = 0x7f1001b4;
        public static final int admin_set_org_logo = 0x7f1001b5;
        public static final int admin_set_org_name_success = 0x7f1001b6;
        /**
         * Comparison happens one character at a time. admin_short_num_hide follows
         * admin_set_org_name_success because 'h' beats 'e' at the second letter after admin_s,
         * even though the rest of the name is unrelated.
         */
        public static final int admin_short_num_hide = 0x7f1001b7;
        public static final int admin_short_num_hide_hint = 0x7f1001b8;
        public static final int admin_title = 0x7f1001b9;
        public static final int admin_update_dept_success = 0x7f1001ba;
        public static final int admin_user_hide = 0x7f1001bb;
        public static final int admin_user_hide_hint = 0x7f1001bc;
        public static final int admin_watermark = 0x7f1001bd;
        public static final int admin_watermark_success = 0x7f1001be;
        /**
         * The prefix 'admin_' sorts before 'admini' since underscore is lower than 'i'. That puts
         * administrator_dept after every admin_ field, at base + 53 = 0x7f1001bf.
         */
        public static final int administrator_dept = 0x7f1001bf;
        public static final int administrator_enterprise = 0x7f1001c0;
        public static final int advice_relogin = 0x7f1001c1;
        /**
         * The agree and agreeed pair take 0x7f1001c2 and 0x7f1001c3. The shorter name is first
         * because it is a prefix of the longer.
         */
        public static final int agree = 0x7f1001c2;
        public static final int agreeed = 0x7f1001c3;
        public static final int alipay_packageName = 0x7f1001c4;
        /**
         * The order here is all, then allVote_member_list, then all_account. This holds because a
         * prefix comes first and capital 'V' (0x56) sorts below underscore (0x5f). Their values
         * follow the same order: 0x7f1001c5, 0x7f1001c6, 0x7f1001c7.
         */
        public static final int all = 0x7f1001c5;
        public static final int allVote_member_list = 0x7f1001c6;
        public static final int all_account = 0x7f1001c7;
        /**
         * A trailing digit sorts after the bare name. all_member takes 0x7f1001c8 and all_member2
         * takes 0x7f1001c9.
         */
        public static final int all_member = 0x7f1001c8;
        public static final int all_member2 = 0x7f1001c9;
        public static final int all_readed = 0x7f1001ca;
        public static final int all_vedio = 0x7f1001cb;
        public static final int and = 0x7f1001cc;
        /**
         * The prefix 'anno_' sorts before 'annou' since underscore is lower than 'u'. So
         * anno_attachment_count (0x7f1001cd) comes ahead of both announce_ fields.
         */
        public static final int anno_attachment_count = 0x7f1001cd;
        public static final int announce_content_hint = 0x7f1001ce;
        public static final int announce_title_hint = 0x7f1001cf;
        public static final int announce_water_desc = 0x7f1001d0;
        /**
         * announcement_detail follows announce_water_desc because 'announce_' sorts below
         * 'announcem'. This gives 0x7f1001d1 against 0x7f1001d0.
         */
        public static final int announcement_detail = 0x7f1001d1;
        /**
         * Starts the app_ fields at 0x7f1001d2. app_empty_sub_title is first because 's' sorts
         * before 't' at the point where it differs from app_empty_title.
         */
        public static final int app_empty_sub_title = 0x7f1001d2;
        public static final int app_empty_title = 0x7f1001d3;
        public static final int app_install_hint = 0x7f1001d4;
        public static final int app_manager = 0x7f1001d5;
        public static final int app_mobile_benefit = 0x7f1001d6;
        public static final int app_name = 0x7f1001d7;
        public static final int app_notifycation = 0x7f1001d8;
        public static final int app_quit = 0x7f1001d9;
        public static final int app_remind = 0x7f1001da;
        /**
         * The six app_searchbar_ fields run from 0x7f1001db to 0x7f1001e0. The two reached ones
         * sort by their capital letters, so reachedBegin comes before reachedEnd.
         */
        public static final int app_searchbar_backward = 0x7f1001db;
        public static final int app_searchbar_failed = 0x7f1001dc;
        public static final int app_searchbar_find = 0x7f1001dd;
        public static final int app_searchbar_forward = 0x7f1001de;
        public static final int app_searchbar_reachedBegin = 0x7f1001df;
        public static final int app_searchbar_reachedEnd = 0x7f1001e0;
        public static final int app_slogan = 0x7f1001e1;
        /**
         * The name app_to_back sorts before every app_toolsbar_ field because 'to_' is lower than
         * 'too'.
         */
        public static final int app_to_back = 0x7f1001e2;
        /**
         * Starts the 14 app_toolsbar_ fields, 0x7f1001e3 through app_toolsbar_share at 0x7f1001f0.
         * The _check variants come right after their base names (eraser, pen) for the prefix
         * reason.
         */
        public static final int app_toolsbar_approve = 0x7f1001e3;
        public static final int app_toolsbar_back = 0x7f1001e4;
        public static final int app_toolsbar_color = 0x7f1001e5;
        public static final int app_toolsbar_draw = 0x7f1001e6;
        public static final int app_toolsbar_eraser = 0x7f1001e7;
        public static final int app_toolsbar_eraser_check = 0x7f1001e8;
        public static final int app_toolsbar_find = 0x7f1001e9;
        public static final int app_toolsbar_generated_picture = 0x7f1001ea;
        public static final int app_toolsbar_hyperlink = 0x7f1001eb;
        public static final int app_toolsbar_internet_search = 0x7f1001ec;
        public static final int app_toolsbar_pen = 0x7f1001ed;
        public static final int app_toolsbar_pen_check = 0x7f1001ee;
        public static final int app_toolsbar_read = 0x7f1001ef;
        public static final int app_toolsbar_share = 0x7f1001f0;
        /**
         * The name appbar_scrolling_view_behavior (0x7f1001f1) lands after all app_ fields because
         * 'app_' sorts below 'appb'.
         */
        public static final int appbar_scrolling_view_behavior = 0x7f1001f1;
        public static final int application_classified = 0x7f1001f2;
        /**
         * Starts 13 apply_admin_ fields, from 0x7f1001f3 up to apply_admin_title at 0x7f1001ff.
         * The step1, step2 and step3 names ascend with their digits.
         */
        public static final int apply_admin_apply_for_admin = 0x7f1001f3;
        public static final int apply_admin_apply_for_dept_admin = 0x7f1001f4;
        public static final int apply_admin_empty_tip = 0x7f1001f5;
        public static final int apply_admin_foot_tip = 0x7f1001f6;
        public static final int apply_admin_hint = 0x7f1001f7;
        public static final int apply_admin_recommend_admin = 0x7f1001f8;
        public static final int apply_admin_recommend_dept_admin = 0x7f1001f9;
        public static final int apply_admin_rule = 0x7f1001fa;
        public static final int apply_admin_step1 = 0x7f1001fb;
        public static final int apply_admin_step2 = 0x7f1001fc;
        public static final int apply_admin_step3 = 0x7f1001fd;
        public static final int apply_admin_tip = 0x7f1001fe;
        public static final int apply_admin_title = 0x7f1001ff;
        /**
         * Marks where the low hex digits carry. 0x7f1001ff + 1 gives 0x7f100200, so
         * apply_error_is_admin keeps the run unbroken even though two digits change at once.
         */
        public static final int apply_error_is_admin = 0x7f100200;
        public static final int apply_error_is_boss = 0x7f100201;
        public static final int apply_error_is_dept_admin = 0x7f100202;
        public static final int apply_error_is_dept_chief = 0x7f100203;
        public static final int apply_error_is_no_mobile = 0x7f100204;
        public static final int apply_error_only_self_dept = 0x7f100205;
        public static final int apply_recommend_admin = 0x7f100206;
        public static final int apply_recommend_dept_admin = 0x7f100207;
        /**
         * The 'appl' names end before 'appr' ones begin. approval_add therefore gets 0x7f100208,
         * just after apply_recommend_dept_admin at 0x7f100207.
         */
        public static final int approval_add = 0x7f100208;
        public static final int approve_handle_agree = 0x7f100209;
        public static final int approve_handle_reject = 0x7f10020a;
        public static final int approve_handle_tips = 0x7f10020b;
        public static final int approve_handle_tips_empty = 0x7f10020c;
        public static final int approve_handle_title = 0x7f10020d;
        /**
         * approve_handled (0x7f10020e) follows approve_handle_title (0x7f10020d). The prefix
         * 'approve_handle_' sorts below 'approve_handled' because underscore is lower than 'd'.
         */
        public static final int approve_handled = 0x7f10020e;
        public static final int approve_number = 0x7f10020f;
        public static final int approve_start_create = 0x7f100210;
        public static final int approve_start_empty = 0x7f100211;
        /**
         * approvement (0x7f100212) sorts after every approve_ field since 'approve_' is lower than
         * 'approvem'.
         */
        public static final int approvement = 0x7f100212;
        public static final int approvement_notify = 0x7f100213;
        public static final int article_tag_jiaocheng = 0x7f100214;
        public static final int article_tag_jingxuan = 0x7f100215;
        public static final int article_tag_rewen = 0x7f100216;
        /**
         * Digits compare as characters, not as numbers. assistant_10086_tiem sorts before
         * assistant_400_time because '1' is lower than '4', and both come before the lettered
         * assistant_ names.
         */
        public static final int assistant_10086_tiem = 0x7f100217;
        public static final int assistant_400_time = 0x7f100218;
        public static final int assistant_online_tiem = 0x7f100219;
        public static final int assistant_phone = 0x7f10021a;
        public static final int assistant_time = 0x7f10021b;
        /**
         * Names with 'at' follow 'as' ones. at_all starts here at 0x7f10021c, and the at_ names
         * come before attachment because 'at_' is lower than 'att'.
         */
        public static final int at_all = 0x7f10021c;
        public static final int at_create = 0x7f10021d;
        public static final int at_me_empty = 0x7f10021e;
        public static final int at_me_title = 0x7f10021f;
        public static final int at_you = 0x7f100220;
        /**
         * The attachment name and its six longer forms take 0x7f100221 to 0x7f100227. The family
         * ends with attachment_yc_invalid_count, since 'y' is the highest next letter among them.
         */
        public static final int attachment = 0x7f100221;
        public static final int attachment_count = 0x7f100222;
        public static final int attachment_file_invalid_count = 0x7f100223;
        public static final int attachment_pic_invalid_count = 0x7f100224;
        public static final int attachment_upload_error = 0x7f100225;
        public static final int attachment_voice_invalid_count = 0x7f100226;
        public static final int attachment_yc_invalid_count = 0x7f100227;
        /**
         * Starts 17 attendance_ fields, from 0x7f100228 to attendance_today at 0x7f100238.
         */
        public static final int attendance_business = 0x7f100228;
        public static final int attendance_count = 0x7f100229;
        public static final int attendance_early = 0x7f10022a;
        public static final int attendance_empty = 0x7f10022b;
        public static final int attendance_late = 0x7f10022c;
        public static final int attendance_leave = 0x7f10022d;
        public static final int attendance_no_sign = 0x7f10022e;
        public static final int attendance_normal = 0x7f10022f;
        public static final int attendance_out = 0x7f100230;
        public static final int attendance_outside = 0x7f100231;
        /**
         * The four attendance_params_ fields take 0x7f100232 to 0x7f100235, one apart in the same
         * order as their digit suffixes 1 to 4.
         */
        public static final int attendance_params_1 = 0x7f100232;
        public static final int attendance_params_2 = 0x7f100233;
        public static final int attendance_params_3 = 0x7f100234;
        public static final int attendance_params_4 = 0x7f100235;
        public static final int attendance_tips = 0x7f100236;
        public static final int attendance_tips_empty = 0x7f100237;
        public static final int attendance_today = 0x7f100238;
        public static final int attention_commonly_devices = 0x7f100239;
        public static final int attention_to_pick = 0x7f10023a;
        public static final int auth_error = 0x7f10023b;
        public static final int autograph_here = 0x7f10023c;
        public static final int average_step = 0x7f10023d;
        /**
         * Starts the back names at 0x7f10023e, which is base + 180. The bare name comes first,
         * then back_caiyun_normal and back_toady, then backlog, because underscore is lower than
         * 'l'.
         */
        public static final int back = 0x7f10023e;
        public static final int back_caiyun_normal = 0x7f10023f;
        public static final int back_toady = 0x7f100240;
        public static final int backlog = 0x7f100241;
        public static final int backlog_desc = 0x7f100242;
        public static final int backlog_empty = 0x7f100243;
        public static final int backup = 0x7f100244;
        public static final int backup_now = 0x7f100245;
        public static final int backuping = 0x7f100246;
        /**
         * The prefix 'bac' sorts below 'bak', so bak_info (0x7f100247) follows backuping
         * (0x7f100246).
         */
        public static final int bak_info = 0x7f100247;
        public static final int bank_account = 0x7f100248;
        public static final int bank_account_hint = 0x7f100249;
        public static final int bank_name = 0x7f10024a;
        public static final int bank_name_hint = 0x7f10024b;
        public static final int base_filter_confirm = 0x7f10024c;
        public static final int base_filter_reset = 0x7f10024d;
        public static final int base_time_custom = 0x7f10024e;
        public static final int base_time_period = 0x7f10024f;
        /**
         * begin_time_bigger starts a group that ends with begin_to_use. The being_ name follows
         * because 'beg' sorts below 'bei'.
         */
        public static final int begin_time_bigger = 0x7f100250;
        public static final int begin_time_overdue = 0x7f100251;
        public static final int begin_to_use = 0x7f100252;
        public static final int being_processed = 0x7f100253;
        public static final int beizhuhint = 0x7f100254;
        public static final int belong_packet = 0x7f100255;
        /**
         * Starts 13 bida_ fields, from bida_desc at 0x7f100256 to bida_voice at 0x7f100262.
         */
        public static final int bida_desc = 0x7f100256;
        public static final int bida_manager = 0x7f100257;
        public static final int bida_manager_desc = 0x7f100258;
        public static final int bida_message_hint = 0x7f100259;
        public static final int bida_msg_hint = 0x7f10025a;
        public static final int bida_receive_empty = 0x7f10025b;
        public static final int bida_receive_title = 0x7f10025c;
        public static final int bida_send = 0x7f10025d;
        public static final int bida_send_empty = 0x7f10025e;
        public static final int bida_send_title = 0x7f10025f;
        public static final int bida_text = 0x7f100260;
        public static final int bida_title = 0x7f100261;
        public static final int bida_voice = 0x7f100262;
        public static final int bind_success = 0x7f100263;
        public static final int binesscall = 0x7f100264;
        public static final int birthday = 0x7f100265;
        public static final int birthday_error = 0x7f100266;
        public static final int birthday_format = 0x7f100267;
        /**
         * Starts the 10 bonus fields, 0x7f100268 through bonus_unvalid_users_title at 0x7f100271.
         */
        public static final int bonus = 0x7f100268;
        public static final int bonus_buttom = 0x7f100269;
        public static final int bonus_default_bless = 0x7f10026a;
        public static final int bonus_label_attenders = 0x7f10026b;
        public static final int bonus_label_msg = 0x7f10026c;
        public static final int bonus_miss_rule = 0x7f10026d;
        public static final int bonus_no_valid_user = 0x7f10026e;
        public static final int bonus_rule = 0x7f10026f;
        public static final int bonus_select_hint = 0x7f100270;
        public static final int bonus_unvalid_users_title = 0x7f100271;
        public static final int bottom_sheet_behavior = 0x7f100272;
        public static final int branch_org = 0x7f100273;
        public static final int by_account = 0x7f100274;
        /**
         * The prefix 'c_' sorts below 'ca', so c_work_trail (0x7f100275) is the first c name,
         * ahead of caiyun_attendance_assistant.
         */
        public static final int c_work_trail = 0x7f100275;
        public static final int caiyun_attendance_assistant = 0x7f100276;
        /**
         * Starts the largest family here: 45 calendar_ fields, from 0x7f100277 to
         * calendar_whole_day at 0x7f1002a3.
         */
        public static final int calendar_add_member = 0x7f100277;
        public static final int calendar_address = 0x7f100278;
        public static final int calendar_address_title = 0x7f100279;
        public static final int calendar_attach = 0x7f10027a;
        public static final int calendar_calendar = 0x7f10027b;
        public static final int calendar_cancel = 0x7f10027c;
        public static final int calendar_cancel_overdue = 0x7f10027d;
        public static final int calendar_cancel_tip = 0x7f10027e;
        public static final int calendar_cancel_tip_2 = 0x7f10027f;
        public static final int calendar_content_check = 0x7f100280;
        public static final int calendar_content_hint = 0x7f100281;
        public static final int calendar_create = 0x7f100282;
        public static final int calendar_delete_tip = 0x7f100283;
        public static final int calendar_desc = 0x7f100284;
        public static final int calendar_desc_content = 0x7f100285;
        public static final int calendar_desc_hint = 0x7f100286;
        /**
         * The five calendar_detail_remind_ fields run 0x7f100287 to 0x7f10028b. Their last word
         * sorts alphabetically (day, hour, min, week), not by length of time.
         */
        public static final int calendar_detail_remind_at_time = 0x7f100287;
        public static final int calendar_detail_remind_x_day = 0x7f100288;
        public static final int calendar_detail_remind_x_hour = 0x7f100289;
        public static final int calendar_detail_remind_x_min = 0x7f10028a;
        public static final int calendar_detail_remind_x_week = 0x7f10028b;
        public static final int calendar_edit = 0x7f10028c;
        public static final int calendar_member = 0x7f10028d;
        public static final int calendar_no = 0x7f10028e;
        public static final int calendar_no_address = 0x7f10028f;
        public static final int calendar_not_remind = 0x7f100290;
        public static final int calendar_remark = 0x7f100291;
        public static final int calendar_remind = 0x7f100292;
        /**
         * Character order again: calendar_remind_15_min (0x7f100293) precedes
         * calendar_remind_1_day (0x7f100294) because '5' (0x35) is lower than underscore.
         */
        public static final int calendar_remind_15_min = 0x7f100293;
        public static final int calendar_remind_1_day = 0x7f100294;
        public static final int calendar_remind_1_hour = 0x7f100295;
        public static final int calendar_remind_1_week = 0x7f100296;
        public static final int calendar_remind_2_day = 0x7f100297;
        public static final int calendar_remind_2_hour = 0x7f100298;
        /**
         * Ordering is by text, not by minutes. calendar_remind_30_min (0x7f100299) comes before
         * calendar_remind_5_min (0x7f10029a) because '3' is lower than '5'.
         */
        public static final int calendar_remind_30_min = 0x7f100299;
        public static final int calendar_remind_5_min = 0x7f10029a;
        public static final int calendar_remind_at_time = 0x7f10029b;
        public static final int calendar_remind_time = 0x7f10029c;
        public static final int calendar_remind_x_day = 0x7f10029d;
        public static final int calendar_remind_x_hour = 0x7f10029e;
        public static final int calendar_remind_x_min = 0x7f10029f;
        public static final int calendar_remind_x_week = 0x7f1002a0;
        public static final int calendar_repeat_member = 0x7f1002a1;
        public static final int calendar_search_address = 0x7f1002a2;
        public static final int calendar_whole_day = 0x7f1002a3;
        /**
         * Starts 12 call_action_ fields, from 0x7f1002a4 to call_action_unmute at 0x7f1002af.
         */
        public static final int call_action_already_havehost = 0x7f1002a4;
        public static final int call_action_cancelhost_success = 0x7f1002a5;
        public static final int call_action_canclehost = 0x7f1002a6;
        public static final int call_action_exit_metting = 0x7f1002a7;
        public static final int call_action_finish = 0x7f1002a8;
        public static final int call_action_join_in_metting = 0x7f1002a9;
        public static final int call_action_mute = 0x7f1002aa;
        /**
         * call_action_sethost and call_action_sethost_success are adjacent at 0x7f1002ab and
         * 0x7f1002ac. call_action_slient follows them because 'se' is lower than 'sl'.
         */
        public static final int call_action_sethost = 0x7f1002ab;
        public static final int call_action_sethost_success = 0x7f1002ac;
        public static final int call_action_slient = 0x7f1002ad;
        public static final int call_action_slient_cancel = 0x7f1002ae;
        public static final int call_action_unmute = 0x7f1002af;
        public static final int call_again = 0x7f1002b0;
        public static final int call_assistant = 0x7f1002b1;
        public static final int call_dept = 0x7f1002b2;
        public static final int call_end = 0x7f1002b3;
        public static final int call_error = 0x7f1002b4;
        public static final int call_no_phone = 0x7f1002b5;
        public static final int call_not_join_phone_meet = 0x7f1002b6;
        public static final int call_not_join_phone_meet_2 = 0x7f1002b7;
        public static final int call_not_join_phone_meet_3 = 0x7f1002b8;
        public static final int call_notify_tip = 0x7f1002b9;
        public static final int call_org_short_num = 0x7f1002ba;
        public static final int call_over = 0x7f1002bb;
        public static final int call_phone_title = 0x7f1002bc;
        public static final int call_phone_title_sub = 0x7f1002bd;
        public static final int call_position = 0x7f1002be;
        public static final int call_remind = 0x7f1002bf;
        public static final int call_short_num = 0x7f1002c0;
        public static final int call_the_number = 0x7f1002c1;
        public static final int call_to_get_voice_code = 0x7f1002c2;
        public static final int call_umeet_detail = 0x7f1002c3;
        public static final int call_virtual_num = 0x7f1002c4;
        /**
         * calling (0x7f1002c5) comes after every call_ field since 'call_' sorts below 'calli'.
         */
        public static final int calling = 0x7f1002c5;
        /**
         * Starts nine camera_ fields, 0x7f1002c6 to camera_scan_skill at 0x7f1002ce.
         */
        public static final int camera_delete_photos_dialog_content = 0x7f1002c6;
        public static final int camera_delete_photos_dialog_title = 0x7f1002c7;
        public static final int camera_finish = 0x7f1002c8;
        public static final int camera_flash_auto = 0x7f1002c9;
        public static final int camera_flash_close = 0x7f1002ca;
        public static final int camera_flash_start = 0x7f1002cb;
        public static final int camera_limit = 0x7f1002cc;
        public static final int camera_scan_prompt = 0x7f1002cd;
        public static final int camera_scan_skill = 0x7f1002ce;
        /**
         * The prefix 'can_' sorts below 'canc', so the three can_not_ fields take 0x7f1002cf to
         * 0x7f1002d1 ahead of cancel.
         */
        public static final int can_not_be_empty = 0x7f1002cf;
        public static final int can_not_edit_menu_edit = 0x7f1002d0;
        public static final int can_not_get_checkcode = 0x7f1002d1;
        public static final int can_not_get_checkcode_2 = 0x7f1002d2;
        /**
         * Starts the 24 cancel names, from cancel at 0x7f1002d3 to cancelrecord at 0x7f1002ea.
         * cancelrecord is last because 'cancel_' is lower than 'cancelr'.
         */
        public static final int cancel = 0x7f1002d3;
        public static final int cancel_account_caution = 0x7f1002d4;
        public static final int cancel_care = 0x7f1002d5;
        public static final int cancel_edit = 0x7f1002d6;
        public static final int cancel_especially = 0x7f1002d7;
        public static final int cancel_fav = 0x7f1002d8;
        public static final int cancel_meet_overdue = 0x7f1002d9;
        public static final int cancel_meetinvite = 0x7f1002da;
        public static final int cancel_order = 0x7f1002db;
        public static final int cancel_select_hint = 0x7f1002dc;
        public static final int cancel_speak = 0x7f1002dd;
        public static final int cancel_success = 0x7f1002de;
        public static final int cancel_team = 0x7f1002df;
        public static final int cancel_team_confirm_content = 0x7f1002e0;
        public static final int cancel_team_confirm_hint = 0x7f1002e1;
        public static final int cancel_team_dialog_content = 0x7f1002e2;
        public static final int cancel_team_dialog_title = 0x7f1002e3;
        public static final int cancel_team_fail = 0x7f1002e4;
        public static final int cancel_team_overdue = 0x7f1002e5;
        public static final int cancel_team_success = 0x7f1002e6;
        public static final int cancel_teamremind = 0x7f1002e7;
        public static final int cancel_teamremind_2 = 0x7f1002e8;
        public static final int cancel_top = 0x7f1002e9;
        public static final int cancelrecord = 0x7f1002ea;
        /**
         * The order is 'canc' < 'cann' < 'cant'. That puts cannot_save_disk (0x7f1002eb) and then
         * cant_change_avatar after the cancel names.
         */
        public static final int cannot_save_disk = 0x7f1002eb;
        public static final int cant_change_avatar = 0x7f1002ec;
        public static final int cant_get_phones = 0x7f1002ed;
        /**
         * Starts 33 card_ fields, from 0x7f1002ee to card_workphone_info at 0x7f10030e.
         */
        public static final int card_beizhuitem = 0x7f1002ee;
        public static final int card_contact_admin = 0x7f1002ef;
        public static final int card_create = 0x7f1002f0;
        public static final int card_delete = 0x7f1002f1;
        public static final int card_department_info = 0x7f1002f2;
        public static final int card_email = 0x7f1002f3;
        public static final int card_identified = 0x7f1002f4;
        public static final int card_identified_count = 0x7f1002f5;
        public static final int card_identified_failed1 = 0x7f1002f6;
        public static final int card_input_save = 0x7f1002f7;
        public static final int card_list = 0x7f1002f8;
        public static final int card_list_batch = 0x7f1002f9;
        public static final int card_list_select_group = 0x7f1002fa;
        public static final int card_list_sort = 0x7f1002fb;
        public static final int card_list_sort_date = 0x7f1002fc;
        public static final int card_list_sort_pinyin = 0x7f1002fd;
        public static final int card_location = 0x7f1002fe;
        public static final int card_mobile_info = 0x7f1002ff;
        public static final int card_name_info = 0x7f100300;
        public static final int card_org_info = 0x7f100301;
        public static final int card_select_label = 0x7f100302;
        public static final int card_set_open_dialog_confirm = 0x7f100303;
        public static final int card_set_open_dialog_hint = 0x7f100304;
        public static final int card_set_open_dialog_title = 0x7f100305;
        /**
         * A digit sorts before underscore. card_shot2_info (0x7f100306) precedes card_shot_info,
         * and card_workphone2_info later precedes card_workphone_info in the same way.
         */
        public static final int card_shot2_info = 0x7f100306;
        public static final int card_shot_info = 0x7f100307;
        public static final int card_title_info = 0x7f100308;
        public static final int card_upload = 0x7f100309;
        public static final int card_upload_failed = 0x7f10030a;
        public static final int card_upload_failed1 = 0x7f10030b;
        public static final int card_virtualphone_info = 0x7f10030c;
        public static final int card_workphone2_info = 0x7f10030d;
        public static final int card_workphone_info = 0x7f10030e;
        /**
         * Starts the center names at 0x7f10030f, which is base + 389. The bare center is followed
         * by its five center_ forms.
         */
        public static final int center = 0x7f10030f;
        public static final int center_help = 0x7f100310;
        public static final int center_orgnization = 0x7f100311;
        public static final int center_select_org = 0x7f100312;
        public static final int center_self = 0x7f100313;
        public static final int center_setting = 0x7f100314;
        public static final int change = 0x7f100315;
        public static final int change_group = 0x7f100316;
        public static final int change_line = 0x7f100317;
        public static final int change_phone = 0x7f100318;
        /**
         * The bare name character (0x7f100319) comes right before its two longer forms, at
         * 0x7f10031a and 0x7f10031b.
         */
        public static final int character = 0x7f100319;
        public static final int character_counter_content_description = 0x7f10031a;
        public static final int character_counter_pattern = 0x7f10031b;
        /**
         * Starts 36 chat_ fields, from chat_active_hint at 0x7f10031c to chat_vote at 0x7f10033f.
         */
        public static final int chat_active_hint = 0x7f10031c;
        public static final int chat_back = 0x7f10031d;
        public static final int chat_bida = 0x7f10031e;
        public static final int chat_camera = 0x7f10031f;
        public static final int chat_card = 0x7f100320;
        public static final int chat_collect = 0x7f100321;
        public static final int chat_collect_success = 0x7f100322;
        public static final int chat_detail = 0x7f100323;
        public static final int chat_disk = 0x7f100324;
        public static final int chat_duanxin = 0x7f100325;
        public static final int chat_error = 0x7f100326;
        public static final int chat_file = 0x7f100327;
        public static final int chat_history = 0x7f100328;
        public static final int chat_link = 0x7f100329;
        public static final int chat_live = 0x7f10032a;
        public static final int chat_live_tip = 0x7f10032b;
        public static final int chat_mail = 0x7f10032c;
        public static final int chat_meeting = 0x7f10032d;
        public static final int chat_message_enc = 0x7f10032e;
        public static final int chat_new_count = 0x7f10032f;
        public static final int chat_new_friend = 0x7f100330;
        public static final int chat_new_friends = 0x7f100331;
        public static final int chat_no_notice = 0x7f100332;
        public static final int chat_no_notice_content = 0x7f100333;
        public static final int chat_not_friend = 0x7f100334;
        public static final int chat_photo = 0x7f100335;
        public static final int chat_picture = 0x7f100336;
        public static final int chat_record = 0x7f100337;
        public static final int chat_reply_text = 0x7f100338;
        public static final int chat_request_friends = 0x7f100339;
        public static final int chat_task = 0x7f10033a;
        public static final int chat_to_bottom = 0x7f10033b;
        public static final int chat_vedio = 0x7f10033c;
        public static final int chat_voice_to_text = 0x7f10033d;
        public static final int chat_voice_to_text_close = 0x7f10033e;
        public static final int chat_vote = 0x7f10033f;
        /**
         * The chatgroup_ pair follows chat_vote because 'chat_' sorts below 'chatg'. They take
         * 0x7f100340 and 0x7f100341.
         */
        public static final int chatgroup_shadow = 0x7f100340;
        public static final int chatgroup_unread = 0x7f100341;
        /**
         * Capital letters sort below underscore. So the four checkNet fields (Failed, One, Three,
         * Two in alphabetical order) take 0x7f100342 to 0x7f100345 before check_net at 0x7f100346.
         */
        public static final int checkNetFailed = 0x7f100342;
        public static final int checkNetOne = 0x7f100343;
        public static final int checkNetThree = 0x7f100344;
        public static final int checkNetTwo = 0x7f100345;
        public static final int check_net = 0x7f100346;
        public static final int check_net_help_five = 0x7f100347;
        public static final int check_net_help_six = 0x7f100348;
        public static final int check_net_help_two = 0x7f100349;
        public static final int check_net_type = 0x7f10034a;
        public static final int check_result = 0x7f10034b;
        /**
         * check_xunmeng_net (0x7f10034c) is the last check_ name. The checknet_ fields follow it
         * because 'check_' sorts below 'checkn'.
         */
        public static final int check_xunmeng_net = 0x7f10034c;
        public static final int checknet_info = 0x7f10034d;
        public static final int checknet_recheck = 0x7f10034e;
        public static final int checknet_start_check = 0x7f10034f;
        /**
         * The prefix 'che' sorts below 'chi', so chiname (0x7f100350) follows the checknet_
         * fields.
         */
        public static final int chiname = 0x7f100350;
        public static final int choiceopenapp_title = 0x7f100351;
        public static final int choose_contact = 0x7f100352;
        public static final int choose_folder = 0x7f100353;
        /**
         * Closes the run at base + 458 = 0x7f100354. Any field added or renumbered must not reuse
         * a number between 0x7f10018a and this value.
         */
        public static final int choose_reason = 0x7f100354;
}
