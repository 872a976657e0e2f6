/*
 * Defines a flat table of named int constants in one final class that cannot be instantiated;
 * other code reads them as static fields, such as R$string.mail_inbox. Most entries are constant
 * variables set by their own initializers, so javac copies their numbers into each class that
 * refers to them. The run from message_compose_quote_header_to_size through
 * special_mailbox_name_trash is declared without values and filled in by the static initializer,
 * so reads of those fields go to this class at run time. No field is written after initialization,
 * and the class has no methods and no mutable state.
 */
package com.belrebex.mail;

/**
 * The class is final and its only constructor is private, so it works purely as a namespace that
 * cannot be subclassed or created. The dollar sign is an ordinary identifier character in Java, so
 * referencing source must spell the class name exactly as written.
 */
public final class R$string {

    /**
     * Every field in this run has a constant initializer, so each is a compile-time constant. A
     * changed value only reaches callers that are recompiled, because each caller keeps its own
     * copy of the number. For example, a class compiled against MAIL_BIND_FAIL = 2131755075 keeps
     * using 2131755075 even if only this file is rebuilt with another value.
     */
    public static final int MAIL_BIND_FAIL = 2131755075;
    /**
     * No value in this class is derived from another. MAIL_BIND_FAIL (2131755075) and
     * MAIL_BIND_SUCCESS (2131755076) happen to differ by one, but the next field, all_account,
     * jumps to 2131755463. Code that reaches a neighbour by adding one relies on an adjacency this
     * class does not enforce.
     */
    public static final int MAIL_BIND_SUCCESS = 2131755076;
    /**
     * Upper-case names such as MAIL_BIND_SUCCESS sit beside lower-case ones such as all_account.
     * Callers must match the exact spelling, so renaming any field breaks every source file that
     * uses the old name.
     */
    public static final int all_account = 2131755463;
    public static final int all_member2 = 2131755465;
    public static final int app_name = 2131755479;
    public static final int attachment_count = 2131755554;
    public static final int cancel = 2131755731;
    public static final int center_setting = 2131755796;
    public static final int chat_mail = 2131755820;
    public static final int confirm = 2131755994;
    /**
     * Callers refer to this identifier exactly as spelled here, as they do to mail_lsit_del and
     * mail_updata_fail further down. Changing the spelling in this file alone would stop every
     * reference from compiling.
     */
    public static final int conutie_send = 2131756091;
    public static final int custom = 2131756181;
    public static final int default_group = 2131756201;
    public static final int error_address = 2131756529;
    public static final int fwd_pre = 2131756651;
    public static final int general_no_subject = 2131756656;
    public static final int get_mail_config = 2131756660;
    /**
     * The icon_font_ entries are plain int constants like all the others. Nothing in this class
     * links them to any other type, so they form a group only through their shared prefix.
     */
    public static final int icon_font_caogaoxiang = 2131756857;
    public static final int icon_font_daifasong = 2131756879;
    public static final int icon_font_fayoujian = 2131756932;
    public static final int icon_font_lajiyoujian = 2131757071;
    public static final int icon_font_wenjian = 2131757273;
    public static final int icon_font_wofachude = 2131757320;
    public static final int icon_font_xingbiao = 2131757349;
    public static final int icon_font_yishanchu = 2131757379;
    public static final int is_add_last_att = 2131757557;
    public static final int is_save_draft = 2131757562;
    public static final int is_send_no_subject = 2131757563;
    public static final int load_img_type_for_all_net = 2131757622;
    public static final int load_img_type_for_not_load = 2131757623;
    public static final int load_img_type_for_wifi = 2131757624;
    public static final int loading_attachment = 2131757627;
    /**
     * Java identifiers may contain digits after the first character, which makes mail_126,
     * mail_139 and mail_163 legal names. A name that began with a digit would not compile.
     */
    public static final int mail_126 = 2131757656;
    public static final int mail_139 = 2131757657;
    public static final int mail_163 = 2131757658;
    public static final int mail_account_auth_error = 2131757659;
    public static final int mail_account_auth_error_for_wy = 2131757660;
    public static final int mail_account_auth_error_setting_url = 2131757661;
    public static final int mail_account_login_error = 2131757662;
    public static final int mail_account_login_error_for_wy = 2131757663;
    public static final int mail_account_login_error_ok = 2131757664;
    public static final int mail_all_flag = 2131757667;
    public static final int mail_auth_error = 2131757669;
    public static final int mail_can_not_change = 2131757674;
    public static final int mail_cancel_all_select = 2131757675;
    public static final int mail_config_checking = 2131757676;
    public static final int mail_config_error = 2131757677;
    public static final int mail_connection_error = 2131757680;
    public static final int mail_del_account_cancel = 2131757682;
    public static final int mail_del_account_confirm = 2131757683;
    public static final int mail_del_account_dialog = 2131757684;
    public static final int mail_delete = 2131757685;
    public static final int mail_deleted = 2131757686;
    public static final int mail_detail_attachment = 2131757688;
    public static final int mail_detail_fast_send = 2131757691;
    public static final int mail_detail_time = 2131757692;
    public static final int mail_dialog_ignore = 2131757694;
    public static final int mail_drafts = 2131757695;
    public static final int mail_error_dialog_disable = 2131757697;
    public static final int mail_error_dialog_setting = 2131757698;
    public static final int mail_flag_box = 2131757699;
    public static final int mail_from = 2131757700;
    public static final int mail_have_login = 2131757702;
    public static final int mail_hint = 2131757703;
    public static final int mail_inbox = 2131757704;
    public static final int mail_junk = 2131757705;
    public static final int mail_list_set_flag = 2131757706;
    public static final int mail_list_set_read = 2131757707;
    public static final int mail_list_set_un_read = 2131757708;
    public static final int mail_loading = 2131757710;
    public static final int mail_login = 2131757711;
    public static final int mail_login_error = 2131757714;
    public static final int mail_login_error_wx = 2131757715;
    public static final int mail_login_receive_setting = 2131757720;
    public static final int mail_lsit_del = 2131757723;
    public static final int mail_lsit_edit = 2131757724;
    public static final int mail_max_count = 2131757726;
    public static final int mail_menu_cancle_flag = 2131757727;
    public static final int mail_menu_create_task = 2131757728;
    public static final int mail_menu_del = 2131757729;
    public static final int mail_menu_flag = 2131757730;
    public static final int mail_menu_re_edit = 2131757731;
    public static final int mail_menu_re_send = 2131757732;
    public static final int mail_menu_read = 2131757733;
    public static final int mail_menu_real_del = 2131757734;
    public static final int mail_menu_unread = 2131757735;
    public static final int mail_more_action_all = 2131757736;
    public static final int mail_more_action_have_attchment = 2131757737;
    public static final int mail_more_action_unread = 2131757738;
    public static final int mail_more_flag = 2131757740;
    public static final int mail_more_unread = 2131757741;
    public static final int mail_myself = 2131757742;
    public static final int mail_net_work_error = 2131757743;
    public static final int mail_no_content = 2131757744;
    public static final int mail_no_subject = 2131757745;
    public static final int mail_no_to_user = 2131757746;
    public static final int mail_outlook = 2131757748;
    public static final int mail_qq = 2131757753;
    /**
     * Identifiers are case-sensitive, so the capital R inside mail_quickRepy_a is part of the
     * name. A reference spelled with a lower-case r would not resolve to this field.
     */
    public static final int mail_quickRepy_a = 2131757754;
    public static final int mail_quickRepy_b = 2131757755;
    public static final int mail_re_login = 2131757756;
    public static final int mail_receive_box = 2131757758;
    public static final int mail_receive_content = 2131757759;
    public static final int mail_receive_load_img = 2131757760;
    public static final int mail_save_success = 2131757768;
    public static final int mail_select_org = 2131757773;
    public static final int mail_select_size = 2131757774;
    public static final int mail_send_error = 2131757775;
    public static final int mail_send_fail_size = 2131757776;
    public static final int mail_send_in_progress = 2131757777;
    public static final int mail_send_msg = 2131757778;
    public static final int mail_setting_error = 2131757785;
    public static final int mail_setting_outgoing_error = 2131757786;
    public static final int mail_setting_success = 2131757787;
    public static final int mail_smtp_setting_error = 2131757790;
    public static final int mail_star_field = 2131757792;
    public static final int mail_star_success = 2131757793;
    public static final int mail_sync_information = 2131757794;
    public static final int mail_sync_information_tip = 2131757795;
    public static final int mail_updata_fail = 2131757803;
    public static final int mail_updata_setting = 2131757804;
    public static final int mail_wait_send = 2131757806;
    /**
     * Values in this run climb by one per field, from 2131758118 here to 2131758128 for
     * message_compose_quote_header_to. They skip 2131758119, which no field in this class holds,
     * and continue at 2131758129 and 2131758130 in the static block.
     */
    public static final int message_compose_cc_hint_people = 2131758118;
    public static final int message_compose_from_hint = 2131758120;
    public static final int message_compose_quote_header_bcc = 2131758121;
    public static final int message_compose_quote_header_cc = 2131758122;
    public static final int message_compose_quote_header_cc_bcc = 2131758123;
    public static final int message_compose_quote_header_from = 2131758124;
    public static final int message_compose_quote_header_send_date = 2131758125;
    public static final int message_compose_quote_header_separator = 2131758126;
    public static final int message_compose_quote_header_subject = 2131758127;
    public static final int message_compose_quote_header_to = 2131758128;
    /**
     * From here through special_mailbox_name_trash, the fields are blank finals. Each must be
     * assigned exactly once in the static block below, and the compiler rejects the class if any
     * is left unassigned or assigned twice. Because they are not constant variables, a read from
     * another class fetches the value at run time and first triggers initialization of this class.
     */
    public static final int message_compose_quote_header_to_size;
    public static final int message_compose_to_hint;
    public static final int name_error;
    /**
     * These fields lack constant initializers, so they are not constant expressions and cannot
     * serve as case labels in a switch statement. The initialized fields above and below this run
     * can be used that way.
     */
    public static final int need_an_address;
    public static final int new_mail_from;
    public static final int new_mail_size;
    public static final int no_result_hint;
    public static final int orther_folder;
    public static final int phone_select_error;
    public static final int preview_inner_message;
    public static final int preview_untitled_inner_message;
    public static final int quick_send_no_text_tip;
    public static final int quick_send_no_text_title;
    /**
     * Blank fields that sit in the middle of the alphabetical run, such as reply_pre, behave the
     * same as those at its edges. Their values come only from the matching assignment in the
     * static block, here 2131758910.
     */
    public static final int reply_pre;
    public static final int req_server_fail;
    public static final int select_all;
    public static final int select_chat_group;
    public static final int select_meeting;
    public static final int select_task;
    public static final int send_sms_fail;
    public static final int send_sms_success;
    public static final int sendmail_filed_mull_toasttext;
    public static final int sendmail_filed_sin_toasttext;
    /**
     * The six special_mailbox_name_ fields are assigned in the same order they are declared,
     * archive first and trash last. The static block could assign them in any order, as long as
     * each is set exactly once.
     */
    public static final int special_mailbox_name_archive;
    public static final int special_mailbox_name_deleted;
    public static final int special_mailbox_name_drafts;
    public static final int special_mailbox_name_sent;
    public static final int special_mailbox_name_spam;
    public static final int special_mailbox_name_trash;
    /**
     * Initialized fields resume here. Declaration order means nothing to the language, and the
     * values do not ascend. none holds 2131758334, while the blank fields before it reach
     * 2131759382. upgrade_desc at 2131759764 is declared before transform_migu_lingxi at
     * 2131759711.
     */
    public static final int none = 2131758334;
    public static final int upgrade_desc = 2131759764;
    public static final int transform_migu_lingxi = 2131759711;
    public static final int translate = 2131759712;
    public static final int translate_close = 2131759713;
    public static final int translate_complete = 2131759714;
    public static final int translate_migu_lingxi = 2131759715;
    public static final int translation_setting = 2131759716;
    public static final int travel_history = 2131759717;
    public static final int tribe_manager = 2131759719;
    public static final int twitter = 2131759721;
    public static final int two_password_different = 2131759722;
    public static final int txt_click_show = 2131759723;
    public static final int txt_show_bonus_detail = 2131759727;
    public static final int uc_tip1 = 2131759729;
    public static final int umeet_at_least_need_on_persion = 2131759730;
    public static final int umeet_has_finished = 2131759731;
    public static final int umeet_intro_title = 2131759732;
    public static final int umeet_no_network_long_text = 2131759733;
    public static final int umeet_person_title = 2131759734;
    public static final int umeeting_originator = 2131759735;
    public static final int umeeting_phone_tip = 2131759736;
    public static final int umeeting_single_tip = 2131759737;
    public static final int un_added = 2131759738;
    public static final int un_receive_member_num = 2131759739;
    public static final int un_receiver = 2131759740;
    public static final int un_send = 2131759741;
    public static final int unactive_group_msg = 2131759742;
    public static final int unactive_group_msg2 = 2131759743;
    public static final int unknown_error = 2131759745;
    public static final int unlogin_loading = 2131759747;
    public static final int unmate_hello = 2131759748;
    public static final int unmate_message = 2131759749;
    /**
     * A suffix such as _2 produces a separate field. unread_count (2131759751) and unread_count_2
     * (2131759752) are independent constants that happen to hold adjacent values.
     */
    public static final int unread_count = 2131759751;
    public static final int unread_count_2 = 2131759752;
    public static final int unread_member_num = 2131759753;
    public static final int unread_num = 2131759754;
    public static final int unreaded = 2131759755;
    public static final int unset_frequently_department = 2131759756;
    public static final int update_contact_1 = 2131759758;
    public static final int update_contact_2 = 2131759759;
    public static final int update_contact_3 = 2131759760;
    public static final int update_contact_4 = 2131759761;
    public static final int update_contact_5 = 2131759762;
    public static final int update_task_failed_prompt = 2131759763;
    public static final int upload_file = 2131759767;
    public static final int uploading = 2131759768;
    public static final int url = 2131759792;
    public static final int use_video = 2131759793;
    public static final int user_agent = 2131759794;
    public static final int user_does_not_exist = 2131759795;
    public static final int user_history_empty_hint = 2131759796;
    public static final int user_history_hide_hint = 2131759797;
    public static final int user_status = 2131759798;
    public static final int user_status_evection = 2131759799;
    public static final int user_status_leave = 2131759800;
    public static final int user_status_out = 2131759801;
    public static final int user_status_vacation = 2131759802;
    public static final int verify = 2131759803;
    public static final int version_old = 2131759805;
    public static final int version_old_remind = 2131759806;
    public static final int vertical_line = 2131759807;
    public static final int video_back = 2131759808;
    public static final int video_repeat = 2131759809;
    public static final int video_too_short = 2131759810;
    public static final int virtual_cell_phone = 2131759811;
    public static final int virtual_code = 2131759812;
    public static final int virtual_phone_tip = 2131759813;
    public static final int virtual_tip = 2131759814;
    public static final int virture_phone = 2131759815;
    /**
     * The values skip 99 numbers here, from virture_phone at 2131759815 to this field at
     * 2131759914. Nothing in this class depends on the values being dense or contiguous.
     */
    public static final int voice_file_not_exist = 2131759914;
    public static final int vote_after_cast_tip = 2131759915;
    public static final int vote_being_processed = 2131759916;
    public static final int vote_cast = 2131759917;
    public static final int vote_cast_member_detail = 2131759918;
    public static final int vote_center = 2131759919;
    public static final int vote_change_time = 2131759920;
    public static final int vote_chose_value = 2131759921;
    public static final int vote_copy = 2131759922;
    public static final int vote_create_by_me = 2131759923;
    public static final int vote_create_time1 = 2131759924;
    public static final int vote_deadline = 2131759925;
    public static final int vote_delete = 2131759926;
    public static final int vote_delete_fail = 2131759927;
    public static final int vote_delete_success = 2131759928;
    public static final int vote_detail = 2131759929;
    public static final int vote_empty = 2131759930;
    public static final int vote_empty_desc = 2131759931;
    public static final int vote_end_time = 2131759932;
    public static final int vote_end_time1 = 2131759933;
    public static final int vote_export = 2131759934;
    public static final int vote_extend_time = 2131759935;
    public static final int vote_fail = 2131759936;
    public static final int vote_have_cast = 2131759937;
    public static final int vote_hide_name = 2131759938;
    public static final int vote_history = 2131759939;
    /**
     * vote_member at 2131759946 follows vote_history at 2131759939, leaving a gap of seven. A gap
     * like this, seen throughout the file, is not a missing assignment, because every initialized
     * field carries its own literal.
     */
    public static final int vote_member = 2131759946;
    public static final int vote_member_can_see_result = 2131759947;
    public static final int vote_member_cast_size = 2131759948;
    public static final int vote_member_size = 2131759949;
    public static final int vote_more = 2131759950;
    public static final int vote_more_history = 2131759951;
    public static final int vote_multiple_choice = 2131759953;
    public static final int vote_not_finish_content = 2131759956;
    public static final int vote_not_show_result = 2131759957;
    public static final int vote_options_max_size = 2131759959;
    public static final int vote_options_max_size_tip = 2131759960;
    public static final int vote_options_size = 2131759961;
    public static final int vote_share = 2131759962;
    public static final int vote_share_circle = 2131759963;
    public static final int vote_single_choice = 2131759964;
    public static final int vote_start_time = 2131759965;
    public static final int vote_success = 2131759971;
    public static final int vote_time_outdate = 2131759972;
    public static final int vote_type = 2131759973;
    public static final int voted_member_list = 2131759975;
    public static final int wage_detail = 2131759988;
    public static final int wage_footer_tip = 2131759998;
    public static final int wage_iso = 2131760011;
    public static final int wage_send = 2131760020;
    public static final int wage_send_time = 2131760023;
    public static final int wage_time = 2131760030;
    public static final int wallpaper = 2131760031;
    public static final int wanshang = 2131760032;
    public static final int water_bg = 2131760033;
    public static final int wb = 2131760034;
    public static final int wb_all_schedule = 2131760035;
    public static final int wb_clear = 2131760036;
    public static final int wb_clear_tips = 2131760037;
    public static final int wb_create_team = 2131760038;
    public static final int wb_edit_members = 2131760039;
    public static final int wb_edit_members_secretary = 2131760040;
    public static final int wb_empty_matter = 2131760041;
    public static final int wb_hide_cancel_calendar = 2131760042;
    public static final int wb_hide_refuse_calendar = 2131760043;
    public static final int wb_month = 2131760044;
    public static final int wb_open_calendar_switch = 2131760045;
    public static final int wb_setting = 2131760046;
    public static final int wb_system_calendar_switch = 2131760047;
    public static final int wb_time_conflict = 2131760048;
    public static final int wb_today = 2131760049;
    public static final int wb_view_assistant = 2131760050;
    public static final int wb_view_day = 2131760051;
    public static final int wb_view_month = 2131760052;
    public static final int wb_view_week = 2131760053;
    public static final int wb_week_des = 2131760054;
    public static final int wb_week_des_1 = 2131760055;
    public static final int web_file_assistant = 2131760056;
    public static final int web_login_notice = 2131760057;
    public static final int web_loginout_stop_notice = 2131760058;
    public static final int weblogin_out = 2131760059;
    public static final int webview_collect = 2131760060;
    public static final int webview_copy = 2131760061;
    public static final int webview_no_net = 2131760062;
    public static final int webview_open = 2131760063;
    public static final int webview_pengyouquan = 2131760064;
    public static final int webview_qq = 2131760065;
    public static final int webview_send = 2131760066;
    public static final int webview_send_circle = 2131760067;
    public static final int webview_weixin = 2131760068;
    /**
     * camelCase and underscores can mix within one identifier, as in wechat_packageName. Only the
     * exact spelling matters to callers.
     */
    public static final int wechat_packageName = 2131760069;
    public static final int week_data_fail = 2131760071;
    public static final int week_record = 2131760072;
    public static final int weight = 2131760073;
    public static final int weixin_invite = 2131760074;
    public static final int whose_schedule = 2131760077;
    public static final int wifi_notice = 2131760078;
    public static final int wodequanyi = 2131760079;
    public static final int work_mobile = 2131760181;
    public static final int work_mobile2 = 2131760182;
    public static final int work_notify = 2131760185;
    public static final int work_phone = 2131760191;
    public static final int workbench_add_remarks = 2131760203;
    public static final int workbench_conversation_empty = 2131760204;
    public static final int workbench_empty = 2131760205;
    public static final int workbench_empty_remarks = 2131760206;
    public static final int workbench_end_time = 2131760207;
    public static final int workbench_full_day = 2131760208;
    public static final int workbench_over_one_day = 2131760209;
    public static final int workbench_remarks_format = 2131760210;
    public static final int workbench_sender = 2131760211;
    public static final int workbench_setting = 2131760212;
    public static final int workbench_the_begin = 2131760213;
    public static final int workbench_tips = 2131760214;
    public static final int workbench_travel_hotel_time = 2131760216;
    public static final int workbench_voice = 2131760217;
    public static final int workbench_week_remarks = 2131760218;
    public static final int workfax = 2131760219;
    public static final int write_announce_close = 2131760223;
    public static final int write_announcement = 2131760224;
    public static final int write_your_key_pwd = 2131760225;
    public static final int write_your_key_pwd_again = 2131760226;
    public static final int wx = 2131760237;
    public static final int xiawu = 2131760238;
    public static final int year = 2131760239;
    public static final int yestoday = 2131760240;
    public static final int you = 2131760241;
    public static final int you_can_share_nine_pic_most = 2131760242;
    public static final int youban_all_phone_mobile = 2131760243;
    public static final int youban_tips_desc = 2131760244;
    public static final int youcun_intro_title = 2131760245;
    public static final int your_device_in = 2131760246;
    public static final int your_phone_support = 2131760247;
    public static final int zero_kb = 2131760252;
    public static final int zhang = 2131760253;
    public static final int ziliaoyouwu = 2131760254;
    public static final int ziliaoyouwu_question_mark = 2131760255;
    /**
     * zixun, at 2131760256, holds the largest value assigned anywhere in this class.
     */
    public static final int zixun = 2131760256;

    static {
        // The static initializer runs once, when the JVM initializes this class. A read of one of
        // the blank fields triggers that; a read of an inlined constant does not, because the
        // number is already compiled into the caller. Each step is a plain int assignment that
        // cannot throw, so initialization always completes.
        message_compose_quote_header_to_size = 2131758129;
        message_compose_to_hint = 2131758130;
        name_error = 2131758259;
        need_an_address = 2131758265;
        new_mail_from = 2131758277;
        new_mail_size = 2131758278;
        no_result_hint = 2131758316;
        orther_folder = 2131758473;
        phone_select_error = 2131758614;
        preview_inner_message = 2131758643;
        preview_untitled_inner_message = 2131758644;
        quick_send_no_text_tip = 2131758695;
        quick_send_no_text_title = 2131758696;
        reply_pre = 2131758910;
        req_server_fail = 2131758916;
        // Each right-hand side is an int literal, so every blank field gets a fixed value the
        // moment initialization finishes. Because the fields are final, no code in or outside this
        // class can write them afterwards.
        select_all = 2131759102;
        select_chat_group = 2131759105;
        select_meeting = 2131759119;
        select_task = 2131759127;
        send_sms_fail = 2131759159;
        send_sms_success = 2131759162;
        sendmail_filed_mull_toasttext = 2131759168;
        sendmail_filed_sin_toasttext = 2131759169;
        special_mailbox_name_archive = 2131759370;
        special_mailbox_name_deleted = 2131759372;
        special_mailbox_name_drafts = 2131759373;
        special_mailbox_name_sent = 2131759378;
        special_mailbox_name_spam = 2131759380;
        // This is the last blank field to be assigned. Any new blank final declared above must get
        // its own line in this block, or the class will not compile.
        special_mailbox_name_trash = 2131759382;
    }

    /**
     * This private constructor is the only constructor, so no code outside the class can create an
     * instance. Every field is static, so an instance would carry no data of its own.
     */
    private R$string() {
    }

}
