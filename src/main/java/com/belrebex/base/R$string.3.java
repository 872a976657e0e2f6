/*
 * Keeps a fixed table of named int values as public static final fields of a class that cannot be
 * subclassed or instantiated, so other code can refer to each number by its field name. The fields
 * come in two kinds. Fields with a value in their declaration are compile-time constants, which
 * Java copies into every class that reads them. Fields without one are blank finals that get their
 * value only in the static block, when this class is first initialized. Taken in declaration
 * order, the values of both kinds together strictly rise, so no two fields share a value.
 */
package com.belrebex.base;

/**
 * Every member is static, and the private constructor at the bottom is the only constructor, so
 * the class exists only as a namespace. Callers write R$string.name, and the dollar sign is a
 * legal identifier character in Java. Because the class is final, no subclass can add or hide
 * fields under the same qualified names.
 */
public final class R$string {
    /**
     * This field has no initializer, so it is a blank final. Java requires it to be assigned
     * exactly once in the static block below; removing that assignment or adding a second one is a
     * compile error. Its value, 2131755052, is not a compile-time constant. Readers therefore
     * fetch it from the field at run time, and it cannot be used as a switch case label.
     */
    public final static int ISALREADY_ADMIN_ERROR;
    /**
     * The ten RET_ fields are all blank finals, assigned in the static block from 2131755105 for
     * RET_DISCONN up to 2131755121 for RET_UNUSE. Because none of them is a constant expression,
     * callers can compare them with if chains or keep them in maps. A switch statement with these
     * fields as case labels will not compile.
     */
    public final static int RET_DISCONN;
    public final static int RET_FAILURE;
    public final static int RET_INVALID;
    public final static int RET_NOINTERFACE;
    public final static int RET_NOMATHOD;
    public final static int RET_NORESPONSE;
    public final static int RET_NOSERVER;
    public final static int RET_TIMEOUT;
    public final static int RET_UNKNOWN;
    public final static int RET_UNUSE;
    /**
     * This field and the matching qq_packageName and wechat_packageName fields are typed int.
     * Whatever their names suggest, each holds only a number, not text: 2131755460, 2131758683 and
     * 2131760069 respectively, all assigned in the static block.
     */
    public final static int alipay_packageName;
    public final static int app_name;
    public final static int chat_collect;
    public final static int company_notice;
    public final static int content_empty;
    /**
     * The fields day, month and year are blank finals like their neighbours here. They receive
     * 2131756191, 2131758163 and 2131760239 in the static block, so their values are only visible
     * once this class has been initialized.
     */
    public final static int day;
    public final static int general_no_content;
    public final static int general_no_subject;
    public final static int group_notice;
    public final static int icon_font_gonggao2;
    public final static int icon_font_jiazai;
    public final static int just_for_close;
    public final static int last_update_time;
    /**
     * The four listview_header_hint fields get the adjacent values 2131757615 through 2131757618.
     * The _2 suffix makes a separate field with its own value, not a variant of the first one.
     * Code that wants the second form must name it explicitly.
     */
    public final static int listview_header_hint_normal;
    public final static int listview_header_hint_normal_2;
    public final static int listview_header_hint_release;
    public final static int listview_header_hint_release_2;
    public final static int listview_loading;
    public final static int loading;
    public final static int look_detail;
    public final static int me;
    public final static int meet_owner;
    public final static int meet_refuse_reason;
    public final static int month;
    public final static int net_error;
    public final static int no_alipay;
    public final static int no_network;
    public final static int no_qq;
    public final static int no_wechat;
    public final static int nomore_loading;
    public final static int phone_num_10000;
    public final static int pull_to_refresh_from_bottom_pull_label;
    public final static int pull_to_refresh_pull_label;
    public final static int pull_to_refresh_release_label;
    public final static int qq_packageName;
    public final static int refresh_done;
    public final static int refreshing;
    public final static int send_coll;
    public final static int server_error;
    public final static int setting_share_QQ;
    public final static int setting_share_hint;
    public final static int share_browser;
    public final static int share_copy;
    public final static int share_moment;
    public final static int share_wechat;
    /**
     * From here on, most declarations carry their value inline, which makes them constant
     * variables. Java inlines such values at each place they are used. A class that reads
     * short_num therefore keeps 2131759327 even if the number here is changed, until that class is
     * itself rebuilt. These fields can also serve as switch case labels.
     */
    public final static int short_num = 2131759327;
    public final static int short_num2 = 2131759328;
    /**
     * The digits at the end of these names are part of the identifiers and play no part in the
     * values. short_num_desc1 to desc3 run from 2131759329 to 2131759331, while short_num_title1
     * and title2 jump to 2131759335 and 2131759336.
     */
    public final static int short_num_desc1 = 2131759329;
    public final static int short_num_desc2 = 2131759330;
    public final static int short_num_desc3 = 2131759331;
    public final static int short_num_title1 = 2131759335;
    public final static int short_num_title2 = 2131759336;
    public final static int show_phone = 2131759338;
    public final static int show_result_only_endover = 2131759339;
    public final static int sign = 2131759340;
    public final static int sign_it = 2131759341;
    public final static int sign_setting = 2131759343;
    public final static int sign_success = 2131759344;
    public final static int sign_time = 2131759345;
    public final static int single_chat_record = 2131759349;
    public final static int single_conversation = 2131759350;
    public final static int single_file = 2131759351;
    public final static int single_file_empty_tip = 2131759352;
    public final static int single_rolex = 2131759355;
    public final static int smile_mamanger = 2131759356;
    public final static int smile_sort_text = 2131759357;
    public final static int sms = 2131759358;
    public final static int sms_invite = 2131759359;
    public final static int sms_invite_content = 2131759360;
    public final static int social = 2131759361;
    public final static int sort = 2131759362;
    public final static int source_net = 2131759363;
    public final static int source_scan = 2131759364;
    public final static int source_trib = 2131759365;
    public final static int special_add = 2131759367;
    public final static int special_empty = 2131759368;
    public final static int special_empty_subtitle = 2131759369;
    /**
     * Each special_mailbox_name entry and its _fmt partner are separate fields with consecutive
     * values. For example, archive is 2131759370 and archive_fmt is 2131759371. Renaming or
     * removing one of the pair leaves the other's value unchanged.
     */
    public final static int special_mailbox_name_archive = 2131759370;
    public final static int special_mailbox_name_archive_fmt = 2131759371;
    public final static int special_mailbox_name_deleted = 2131759372;
    public final static int special_mailbox_name_drafts = 2131759373;
    public final static int special_mailbox_name_drafts_fmt = 2131759374;
    public final static int special_mailbox_name_inbox = 2131759375;
    public final static int special_mailbox_name_new = 2131759376;
    public final static int special_mailbox_name_outbox = 2131759377;
    public final static int special_mailbox_name_sent = 2131759378;
    public final static int special_mailbox_name_sent_fmt = 2131759379;
    public final static int special_mailbox_name_spam = 2131759380;
    public final static int special_mailbox_name_spam_fmt = 2131759381;
    public final static int special_mailbox_name_trash = 2131759382;
    public final static int special_mailbox_name_trash_fmt = 2131759383;
    public final static int special_message_empty = 2131759384;
    public final static int special_title = 2131759385;
    public final static int splash_login = 2131759386;
    public final static int splash_pass = 2131759387;
    public final static int start_capture = 2131759390;
    public final static int start_chat = 2131759391;
    public final static int start_download = 2131759392;
    public final static int start_message = 2131759393;
    public final static int start_to_check = 2131759395;
    public final static int start_umeeting_button = 2131759396;
    public final static int start_video = 2131759397;
    public final static int status_bar_notification_info_overflow = 2131759399;
    public final static int step = 2131759406;
    public final static int step_count = 2131759407;
    public final static int step_rank = 2131759408;
    public final static int step_sensor_not_support = 2131759409;
    public final static int step_target = 2131759410;
    public final static int structure = 2131759415;
    public final static int sub_company = 2131759416;
    public final static int submit = 2131759417;
    public final static int subscribe_app_info_lsit = 2131759419;
    public final static int subscribe_empty = 2131759420;
    public final static int subscribe_empty_desc = 2131759421;
    public final static int subscribe_list = 2131759422;
    public final static int suggest_to_use = 2131759423;
    public final static int suport_version = 2131759425;
    public final static int sure_to_destroy = 2131759426;
    public final static int sure_to_quit = 2131759427;
    public final static int sure_to_send = 2131759428;
    public final static int sure_to_transform = 2131759429;
    public final static int switch_company = 2131759430;
    public final static int switch_company_error = 2131759431;
    public final static int switch_company_error1 = 2131759432;
    public final static int switch_dept = 2131759433;
    public final static int sync_to_disk = 2131759436;
    public final static int sync_to_disk_sub = 2131759437;
    public final static int system = 2131759457;
    public final static int tab_agenda = 2131759458;
    public final static int tab_center = 2131759459;
    public final static int tab_contacts = 2131759460;
    public final static int tab_message = 2131759461;
    public final static int tab_my = 2131759462;
    public final static int tab_pedometer_info = 2131759463;
    public final static int tab_rank = 2131759464;
    public final static int tab_service = 2131759465;
    public final static int tab_sport = 2131759489;
    public final static int tab_work = 2131759490;
    public final static int tag = 2131759491;
    public final static int tag_detail = 2131759495;
    public final static int tag_receiver_1 = 2131759499;
    public final static int task_detail = 2131759517;
    public final static int team_mail_cancel_content = 2131759559;
    public final static int team_mail_change_content = 2131759561;
    public final static int team_remind_2 = 2131759565;
    public final static int tell_matter = 2131759631;
    public final static int test_yuanfeng = 2131759632;
    public final static int that_day = 2131759633;
    public final static int the_card_has_been_removed = 2131759634;
    public final static int the_day_before_yesterday = 2131759635;
    public final static int thickness = 2131759636;
    public final static int this_week = 2131759637;
    public final static int time_need_after_start_time = 2131759639;
    /**
     * Although it sits among inline constants, time_outdate is a blank final. The static block
     * assigns it 2131759640, which falls between time_need_after_start_time at 2131759639 and
     * title at 2131759642, so the rising order is kept. Unlike those neighbours, it is read at run
     * time and cannot be a case label.
     */
    public final static int time_outdate;
    public final static int title = 2131759642;
    public final static int title_activity_about = 2131759643;
    public final static int title_activity_base_setting = 2131759644;
    public final static int title_activity_goal = 2131759645;
    public final static int title_activity_message_list = 2131759646;
    public final static int title_activity_pedometer = 2131759647;
    public final static int title_activity_profile = 2131759648;
    public final static int title_blank = 2131759651;
    public final static int title_create_memo = 2131759652;
    public final static int title_edit_memo = 2131759653;
    public final static int title_input_phone = 2131759654;
    public final static int title_memo_detail = 2131759655;
    public final static int title_vote = 2131759661;
    public final static int tl_support = 2131759663;
    public final static int to_be_processed = 2131759664;
    public final static int to_deal_text = 2131759665;
    public final static int to_location = 2131759666;
    public final static int to_sch = 2131759667;
    /**
     * The fields today, today_2 and tomorrow_2 are blank finals, while today_rank between them is
     * an inline constant. Their values still interleave in order: 2131759668, 2131759669,
     * 2131759670 for today_rank, then 2131759671.
     */
    public final static int today;
    public final static int today_2;
    public final static int today_rank = 2131759670;
    public final static int tomorrow_2;
    public final static int too_many_error_counts = 2131759672;
    public final static int top = 2131759675;
    public final static int topic = 2131759676;
    public final static int topic_location = 2131759678;
    public final static int topic_not_exist = 2131759679;
    public final static int total_step = 2131759682;
    public final static int transform_complete = 2131759710;
    public final static int transform_migu_lingxi = 2131759711;
    public final static int translate = 2131759712;
    public final static int translate_close = 2131759713;
    public final static int translate_complete = 2131759714;
    public final static int translate_migu_lingxi = 2131759715;
    public final static int translation_setting = 2131759716;
    public final static int travel_history = 2131759717;
    public final static int tribe_manager = 2131759719;
    public final static int twitter = 2131759721;
    public final static int two_password_different = 2131759722;
    public final static int txt_click_show = 2131759723;
    public final static int txt_show_bonus_detail = 2131759727;
    public final static int uc_tip1 = 2131759729;
    public final static int umeet_at_least_need_on_persion = 2131759730;
    public final static int umeet_has_finished = 2131759731;
    public final static int umeet_intro_title = 2131759732;
    public final static int umeet_no_network_long_text = 2131759733;
    public final static int umeet_person_title = 2131759734;
    public final static int umeeting_originator = 2131759735;
    public final static int umeeting_phone_tip = 2131759736;
    public final static int umeeting_single_tip = 2131759737;
    public final static int un_added = 2131759738;
    public final static int un_receive_member_num = 2131759739;
    public final static int un_receiver = 2131759740;
    public final static int un_send = 2131759741;
    public final static int unactive_group_msg = 2131759742;
    public final static int unactive_group_msg2 = 2131759743;
    /**
     * This blank final is assigned 2131759745 in the static block. That places it between
     * unactive_group_msg2 at 2131759743 and unlogin_loading at 2131759747, in step with its
     * position in this list.
     */
    public final static int unknown_error;
    public final static int unlogin_loading = 2131759747;
    public final static int unmate_hello = 2131759748;
    public final static int unmate_message = 2131759749;
    public final static int unread_count = 2131759751;
    public final static int unread_count_2 = 2131759752;
    public final static int unread_member_num = 2131759753;
    public final static int unread_num = 2131759754;
    public final static int unreaded = 2131759755;
    public final static int unset_frequently_department = 2131759756;
    public final static int update_contact_1 = 2131759758;
    public final static int update_contact_2 = 2131759759;
    public final static int update_contact_3 = 2131759760;
    public final static int update_contact_4 = 2131759761;
    public final static int update_contact_5 = 2131759762;
    public final static int update_task_failed_prompt = 2131759763;
    public final static int upgrade_desc = 2131759764;
    public final static int upload_file = 2131759767;
    public final static int uploading = 2131759768;
    public final static int url = 2131759792;
    public final static int use_video = 2131759793;
    public final static int user_agent = 2131759794;
    public final static int user_does_not_exist = 2131759795;
    public final static int user_history_empty_hint = 2131759796;
    public final static int user_history_hide_hint = 2131759797;
    public final static int user_status = 2131759798;
    public final static int user_status_evection = 2131759799;
    public final static int user_status_leave = 2131759800;
    public final static int user_status_out = 2131759801;
    public final static int user_status_vacation = 2131759802;
    public final static int verify = 2131759803;
    public final static int version_old = 2131759805;
    public final static int version_old_remind = 2131759806;
    public final static int vertical_line = 2131759807;
    public final static int video_back = 2131759808;
    public final static int video_repeat = 2131759809;
    public final static int video_too_short = 2131759810;
    public final static int virtual_cell_phone = 2131759811;
    public final static int virtual_code = 2131759812;
    public final static int virtual_phone_tip = 2131759813;
    public final static int virtual_tip = 2131759814;
    public final static int virture_phone = 2131759815;
    /**
     * The values are not contiguous. virture_phone is 2131759815 and this field is 2131759914, a
     * step of 99. Adding an offset to one field's value therefore does not reliably give the next
     * field's value, so each number should be read from its own field.
     */
    public final static int voice_file_not_exist = 2131759914;
    public final static int vote_after_cast_tip = 2131759915;
    public final static int vote_being_processed = 2131759916;
    public final static int vote_cast = 2131759917;
    public final static int vote_cast_member_detail = 2131759918;
    public final static int vote_center = 2131759919;
    public final static int vote_change_time = 2131759920;
    public final static int vote_chose_value = 2131759921;
    public final static int vote_copy = 2131759922;
    public final static int vote_create_by_me = 2131759923;
    public final static int vote_create_time1 = 2131759924;
    public final static int vote_deadline = 2131759925;
    public final static int vote_delete = 2131759926;
    public final static int vote_delete_fail = 2131759927;
    public final static int vote_delete_success = 2131759928;
    public final static int vote_detail = 2131759929;
    public final static int vote_empty = 2131759930;
    public final static int vote_empty_desc = 2131759931;
    public final static int vote_end_time = 2131759932;
    public final static int vote_end_time1 = 2131759933;
    public final static int vote_export = 2131759934;
    public final static int vote_extend_time = 2131759935;
    public final static int vote_fail = 2131759936;
    public final static int vote_have_cast = 2131759937;
    public final static int vote_hide_name = 2131759938;
    public final static int vote_history = 2131759939;
    public final static int vote_member = 2131759946;
    public final static int vote_member_can_see_result = 2131759947;
    public final static int vote_member_cast_size = 2131759948;
    public final static int vote_member_size = 2131759949;
    public final static int vote_more = 2131759950;
    public final static int vote_more_history = 2131759951;
    public final static int vote_multiple_choice = 2131759953;
    public final static int vote_not_finish_content = 2131759956;
    public final static int vote_not_show_result = 2131759957;
    public final static int vote_options_max_size = 2131759959;
    public final static int vote_options_max_size_tip = 2131759960;
    public final static int vote_options_size = 2131759961;
    public final static int vote_share = 2131759962;
    public final static int vote_share_circle = 2131759963;
    public final static int vote_single_choice = 2131759964;
    public final static int vote_start_time = 2131759965;
    public final static int vote_success = 2131759971;
    public final static int vote_time_outdate = 2131759972;
    public final static int vote_type = 2131759973;
    public final static int voted_member_list = 2131759975;
    public final static int wage_detail = 2131759988;
    public final static int wage_footer_tip = 2131759998;
    /**
     * Another gap appears here: wage_iso is 2131760011, following wage_footer_tip at 2131759998.
     * The step between listed neighbours varies from 1 upward, so the order of the numbers carries
     * no fixed spacing.
     */
    public final static int wage_iso = 2131760011;
    public final static int wage_send = 2131760020;
    public final static int wage_send_time = 2131760023;
    public final static int wage_time = 2131760030;
    public final static int wallpaper = 2131760031;
    public final static int wanshang = 2131760032;
    public final static int water_bg = 2131760033;
    public final static int wb = 2131760034;
    public final static int wb_all_schedule = 2131760035;
    public final static int wb_clear = 2131760036;
    public final static int wb_clear_tips = 2131760037;
    public final static int wb_create_team = 2131760038;
    public final static int wb_edit_members = 2131760039;
    public final static int wb_edit_members_secretary = 2131760040;
    public final static int wb_empty_matter = 2131760041;
    public final static int wb_hide_cancel_calendar = 2131760042;
    public final static int wb_hide_refuse_calendar = 2131760043;
    public final static int wb_month = 2131760044;
    public final static int wb_open_calendar_switch = 2131760045;
    public final static int wb_setting = 2131760046;
    public final static int wb_system_calendar_switch = 2131760047;
    public final static int wb_time_conflict = 2131760048;
    public final static int wb_today = 2131760049;
    public final static int wb_view_assistant = 2131760050;
    public final static int wb_view_day = 2131760051;
    public final static int wb_view_month = 2131760052;
    public final static int wb_view_week = 2131760053;
    public final static int wb_week_des = 2131760054;
    public final static int wb_week_des_1 = 2131760055;
    public final static int web_file_assistant = 2131760056;
    public final static int web_login_notice = 2131760057;
    public final static int web_loginout_stop_notice = 2131760058;
    public final static int weblogin_out = 2131760059;
    public final static int webview_collect = 2131760060;
    public final static int webview_copy = 2131760061;
    public final static int webview_no_net = 2131760062;
    public final static int webview_open = 2131760063;
    public final static int webview_pengyouquan = 2131760064;
    public final static int webview_qq = 2131760065;
    public final static int webview_send = 2131760066;
    public final static int webview_send_circle = 2131760067;
    public final static int webview_weixin = 2131760068;
    /**
     * This is the last blank final before the block at the end of the list. It gets 2131760069,
     * between webview_weixin at 2131760068 and week_data_fail at 2131760071.
     */
    public final static int wechat_packageName;
    public final static int week_data_fail = 2131760071;
    public final static int week_record = 2131760072;
    public final static int weight = 2131760073;
    public final static int weixin_invite = 2131760074;
    public final static int whose_schedule = 2131760077;
    public final static int wifi_notice = 2131760078;
    public final static int wodequanyi = 2131760079;
    public final static int work_mobile = 2131760181;
    public final static int work_mobile2 = 2131760182;
    public final static int work_notify = 2131760185;
    public final static int work_phone = 2131760191;
    public final static int workbench_add_remarks = 2131760203;
    public final static int workbench_conversation_empty = 2131760204;
    public final static int workbench_empty = 2131760205;
    public final static int workbench_empty_remarks = 2131760206;
    public final static int workbench_end_time = 2131760207;
    public final static int workbench_full_day = 2131760208;
    public final static int workbench_over_one_day = 2131760209;
    public final static int workbench_remarks_format = 2131760210;
    public final static int workbench_sender = 2131760211;
    public final static int workbench_setting = 2131760212;
    public final static int workbench_the_begin = 2131760213;
    public final static int workbench_tips = 2131760214;
    public final static int workbench_travel_hotel_time = 2131760216;
    public final static int workbench_voice = 2131760217;
    public final static int workbench_week_remarks = 2131760218;
    public final static int workfax = 2131760219;
    public final static int write_announce_close = 2131760223;
    public final static int write_announcement = 2131760224;
    public final static int write_your_key_pwd = 2131760225;
    public final static int write_your_key_pwd_again = 2131760226;
    public final static int wx = 2131760237;
    public final static int xiawu = 2131760238;
    /**
     * The fields year and yestoday are the final two blank finals, assigned 2131760239 and
     * 2131760240. The inline constants xiawu at 2131760238 and you at 2131760241 sit on either
     * side of them.
     */
    public final static int year;
    public final static int yestoday;
    public final static int you = 2131760241;
    public final static int you_can_share_nine_pic_most = 2131760242;
    public final static int youban_all_phone_mobile = 2131760243;
    public final static int youban_tips_desc = 2131760244;
    public final static int youcun_intro_title = 2131760245;
    public final static int your_device_in = 2131760246;
    public final static int your_phone_support = 2131760247;
    public final static int zero_kb = 2131760252;
    public final static int zhang = 2131760253;
    public final static int ziliaoyouwu = 2131760254;
    public final static int ziliaoyouwu_question_mark = 2131760255;
    /**
     * This is the largest value in the class, 2131760256. Every value here lies between 2131755052
     * and this number. All of them are positive and well below Integer.MAX_VALUE, 2147483647, so
     * storing them as int cannot overflow.
     */
    public final static int zixun = 2131760256;

    static {
        // This block runs once, when the class is first initialized, for example on the first read
        // of a blank-final field. Reading only an inline constant does not start initialization.
        // The block holds exactly one assignment for each of the 64 fields declared without a
        // value, in the same order as their declarations. None of these assignments reads another
        // field, so reordering them would not change any result.
        ISALREADY_ADMIN_ERROR = 2131755052;
        RET_DISCONN = 2131755105;
        RET_FAILURE = 2131755109;
        RET_INVALID = 2131755113;
        RET_NOINTERFACE = 2131755115;
        RET_NOMATHOD = 2131755116;
        RET_NORESPONSE = 2131755117;
        RET_NOSERVER = 2131755118;
        RET_TIMEOUT = 2131755119;
        RET_UNKNOWN = 2131755120;
        RET_UNUSE = 2131755121;
        // The three fields ending in packageName are assigned here and further down, at
        // 2131755460, 2131758683 and 2131760069. Until this block has run, no code outside the
        // class can observe them.
        alipay_packageName = 2131755460;
        app_name = 2131755479;
        chat_collect = 2131755809;
        company_notice = 2131755987;
        content_empty = 2131756089;
        day = 2131756191;
        general_no_content = 2131756655;
        general_no_subject = 2131756656;
        group_notice = 2131756701;
        icon_font_gonggao2 = 2131756965;
        icon_font_jiazai = 2131757039;
        just_for_close = 2131757582;
        last_update_time = 2131757601;
        listview_header_hint_normal = 2131757615;
        listview_header_hint_normal_2 = 2131757616;
        listview_header_hint_release = 2131757617;
        listview_header_hint_release_2 = 2131757618;
        listview_loading = 2131757620;
        loading = 2131757626;
        look_detail = 2131757651;
        me = 2131757822;
        meet_owner = 2131757905;
        meet_refuse_reason = 2131757920;
        month = 2131758163;
        net_error = 2131758267;
        no_alipay = 2131758289;
        no_network = 2131758307;
        no_qq = 2131758311;
        no_wechat = 2131758329;
        nomore_loading = 2131758333;
        phone_num_10000 = 2131758604;
        pull_to_refresh_from_bottom_pull_label = 2131758660;
        pull_to_refresh_pull_label = 2131758661;
        pull_to_refresh_release_label = 2131758662;
        qq_packageName = 2131758683;
        refresh_done = 2131758832;
        refreshing = 2131758835;
        send_coll = 2131759150;
        server_error = 2131759170;
        setting_share_QQ = 2131759290;
        setting_share_hint = 2131759292;
        share_browser = 2131759310;
        share_copy = 2131759315;
        share_moment = 2131759318;
        share_wechat = 2131759326;
        // Although time_outdate, today, today_2 and tomorrow_2 are declared far down the list,
        // they are assigned here. Their values interleave with the inline constants declared
        // beside them, which keeps the rising order in declaration sequence.
        time_outdate = 2131759640;
        today = 2131759668;
        today_2 = 2131759669;
        tomorrow_2 = 2131759671;
        unknown_error = 2131759745;
        wechat_packageName = 2131760069;
        year = 2131760239;
        yestoday = 2131760240;
    }

    /**
     * This private constructor replaces the implicit public one, so no code outside the class can
     * create an instance. Combined with the final modifier, this leaves the static fields as the
     * class's only usable part.
     */
    private R$string() {}
}
