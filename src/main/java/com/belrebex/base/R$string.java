/*
 * Defines a flat table of named int values: each member is a public static int that callers read
 * directly as R$string.name, with no methods, no logic and no call order to keep. Most members are
 * static final with literal initializers. That makes them compile-time constants that javac copies
 * into every class reading them, so a changed number here reaches a caller only after that caller
 * is recompiled. Nine members have neither final nor an initializer; they start at 0 and are
 * mutable shared state that any class can overwrite. Across the numbered entries, a larger value
 * goes with a name that sorts later by character code.
 */
package com.belrebex.base;

/**
 * Marked final so no subclass can add or shadow members. It declares no constructor, so the
 * compiler supplies a public no-argument one. An instance would carry nothing, because every field
 * is static and exists once for the loaded class. A lookup is therefore a plain static field read:
 * resolved at compile time for the final fields, and at run time for the fields left non-final.
 */
public final class R$string {
  /**
   * Starts a run that climbs by exactly one per line down to choose_reason: 2131755802 here,
   * 2131755803 next, up to 2131755860. The 59 declarations in this run therefore use 59
   * consecutive integers with none skipped. The run picks up where the card_ run further down
   * ends, since that run's last entry, character, holds 2131755801.
   */
  public static final int character_counter_content_description = 2131755802;
  /**
   * Sorts after character_counter_content_description because, at the first differing character,
   * 'p' comes after 'c', and its value is one higher. With 2131755802 and 2131755803 adjacent, no
   * integer is left between them for a name that would sort between the two.
   */
  public static final int character_counter_pattern = 2131755803;
  /**
   * The chat_ names follow the character_ names because the fourth character 't' comes after 'r'.
   * This matches 2131755804 being the next value after 2131755803.
   */
  public static final int chat_active_hint = 2131755804;
  public static final int chat_back = 2131755805;
  public static final int chat_bida = 2131755806;
  public static final int chat_camera = 2131755807;
  public static final int chat_card = 2131755808;
  public static final int chat_collect = 2131755809;
  public static final int chat_collect_success = 2131755810;
  public static final int chat_detail = 2131755811;
  public static final int chat_disk = 2131755812;
  public static final int chat_duanxin = 2131755813;
  public static final int chat_error = 2131755814;
  public static final int chat_file = 2131755815;
  public static final int chat_history = 2131755816;
  public static final int chat_link = 2131755817;
  public static final int chat_live = 2131755818;
  public static final int chat_live_tip = 2131755819;
  public static final int chat_mail = 2131755820;
  public static final int chat_meeting = 2131755821;
  public static final int chat_message_enc = 2131755822;
  public static final int chat_new_count = 2131755823;
  /**
   * A name that is a prefix of another sorts first, so chat_new_friend takes 2131755824 and
   * chat_new_friends takes the next value, 2131755825. The two differ only in the final 's', so a
   * caller that picks the wrong one gets a neighbouring id rather than a compile error.
   */
  public static final int chat_new_friend = 2131755824;
  public static final int chat_new_friends = 2131755825;
  public static final int chat_no_notice = 2131755826;
  public static final int chat_no_notice_content = 2131755827;
  public static final int chat_not_friend = 2131755828;
  public static final int chat_photo = 2131755829;
  public static final int chat_picture = 2131755830;
  public static final int chat_record = 2131755831;
  public static final int chat_reply_text = 2131755832;
  public static final int chat_request_friends = 2131755833;
  public static final int chat_task = 2131755834;
  public static final int chat_to_bottom = 2131755835;
  public static final int chat_vedio = 2131755836;
  public static final int chat_voice_to_text = 2131755837;
  public static final int chat_voice_to_text_close = 2131755838;
  public static final int chat_vote = 2131755839;
  /**
   * chatgroup_shadow comes after every chat_ name because '_' (code 95) is lower than 'g' (code
   * 103). So chat_vote's 2131755839 is followed by 2131755840 here.
   */
  public static final int chatgroup_shadow = 2131755840;
  public static final int chatgroup_unread = 2131755841;
  /**
   * Three spellings of the same words sort by their sixth character: 'N' (78) in checkNet, then
   * '_' (95) in check_net, then 'n' (110) in checknet. That gives 2131755842 to 2131755845 for
   * checkNetFailed through checkNetTwo, 2131755846 to 2131755852 for check_net through
   * check_xunmeng_net, and 2131755853 onward for checknet_info. The comparison is case-sensitive,
   * so upper-case letters come before lower-case ones.
   */
  public static final int checkNetFailed = 2131755842;
  public static final int checkNetOne = 2131755843;
  public static final int checkNetThree = 2131755844;
  public static final int checkNetTwo = 2131755845;
  public static final int check_net = 2131755846;
  public static final int check_net_help_five = 2131755847;
  public static final int check_net_help_six = 2131755848;
  public static final int check_net_help_two = 2131755849;
  public static final int check_net_type = 2131755850;
  public static final int check_result = 2131755851;
  public static final int check_xunmeng_net = 2131755852;
  public static final int checknet_info = 2131755853;
  public static final int checknet_recheck = 2131755854;
  public static final int checknet_start_check = 2131755855;
  /**
   * chiname, at 2131755856, follows checknet_start_check at 2131755855 because 'i' comes after 'e'
   * in the third character. choiceopenapp_title and the choose_ names then fill 2131755857 to
   * 2131755860.
   */
  public static final int chiname = 2131755856;
  public static final int choiceopenapp_title = 2131755857;
  public static final int choose_contact = 2131755858;
  public static final int choose_folder = 2131755859;
  /**
   * Ends the consecutive run at 2131755860. The next run in value starts with circle_word_hint at
   * 2131755912, 52 higher. So subtracting two ids here gives no count of the names that lie
   * between them.
   */
  public static final int choose_reason = 2131755860;
  /**
   * Declared after the chat_ run but holding lower values: this run goes from 2131755765 up to
   * 2131755801 at character. Reading the class top to bottom therefore does not visit the values
   * in ascending order. The card_ names sort before the char and chat names because the second
   * character 'a' comes before 'h'.
   */
  public static final int card_identified_count = 2131755765;
  public static final int card_identified_failed1 = 2131755766;
  public static final int card_input_save = 2131755767;
  public static final int card_list = 2131755768;
  public static final int card_list_batch = 2131755769;
  public static final int card_list_select_group = 2131755770;
  /**
   * card_list_sort is a prefix of card_list_sort_date and card_list_sort_pinyin, so it sorts and
   * is numbered first, at 2131755771. The two longer names take 2131755772 and 2131755773, in the
   * order of 'd' before 'p'.
   */
  public static final int card_list_sort = 2131755771;
  public static final int card_list_sort_date = 2131755772;
  public static final int card_list_sort_pinyin = 2131755773;
  public static final int card_location = 2131755774;
  public static final int card_mobile_info = 2131755775;
  public static final int card_name_info = 2131755776;
  public static final int card_org_info = 2131755777;
  public static final int card_select_label = 2131755778;
  public static final int card_set_open_dialog_confirm = 2131755779;
  public static final int card_set_open_dialog_hint = 2131755780;
  public static final int card_set_open_dialog_title = 2131755781;
  public static final int card_shot2_info = 2131755782;
  public static final int card_shot_info = 2131755783;
  public static final int card_title_info = 2131755784;
  public static final int card_upload = 2131755785;
  public static final int card_upload_failed = 2131755786;
  public static final int card_upload_failed1 = 2131755787;
  public static final int card_virtualphone_info = 2131755788;
  public static final int card_workphone2_info = 2131755789;
  public static final int card_workphone_info = 2131755790;
  /**
   * center, at 2131755791, follows card_workphone_info at 2131755790 because 'e' comes after 'a'
   * in the second character. The center_ names that extend it take the next five values,
   * 2131755792 through 2131755796.
   */
  public static final int center = 2131755791;
  public static final int center_help = 2131755792;
  public static final int center_orgnization = 2131755793;
  public static final int center_select_org = 2131755794;
  public static final int center_self = 2131755795;
  public static final int center_setting = 2131755796;
  public static final int change = 2131755797;
  public static final int change_group = 2131755798;
  /**
   * change_group holds 2131755798 and this field holds 2131755800. No field in this class is given
   * 2131755799, so values step by one only within stretches, and code cannot assume that names
   * next to each other have ids next to each other.
   */
  public static final int change_phone = 2131755800;
  /**
   * Closes the run begun by card_identified_count: 36 declarations cover the 37 integers from
   * 2131755765 to 2131755801, all but 2131755799. This value is one below
   * character_counter_content_description at the top of the class, which carries the sequence on.
   */
  public static final int character = 2131755801;
  /**
   * circle_word_hint sorts after choose_reason because 'i' comes after 'h' in the second
   * character, but its value, 2131755912, is 52 above choose_reason's 2131755860. From here on,
   * single values are often skipped; for example, 2131755913 lies between this field and
   * clean_search_history.
   */
  public static final int circle_word_hint = 2131755912;
  public static final int clean_search_history = 2131755914;
  public static final int clear = 2131755915;
  public static final int clear_all = 2131755916;
  public static final int clear_all_message = 2131755917;
  public static final int clear_chat = 2131755918;
  public static final int clear_cloud_backup = 2131755919;
  public static final int clear_cloud_backup_desc = 2131755920;
  public static final int clear_cloud_phone = 2131755921;
  public static final int clear_content = 2131755922;
  /**
   * clear_content holds 2131755922 and clear_success holds 2131755924, with one value skipped
   * between them. The name order still holds, since after clear_ the letter 'c' comes before 's'.
   */
  public static final int clear_success = 2131755924;
  public static final int click_head_more_operation = 2131755928;
  public static final int click_up = 2131755930;
  public static final int close = 2131755931;
  public static final int close_log_switch = 2131755932;
  public static final int close_meeting_details = 2131755933;
  public static final int close_meeting_dialog = 2131755934;
  public static final int close_meeting_tips = 2131755935;
  public static final int close_note_title = 2131755936;
  public static final int close_phone = 2131755937;
  public static final int close_umeet_failure_content = 2131755940;
  public static final int close_work_notify = 2131755941;
  public static final int cloud_addressbook_empty_sub_tip = 2131755942;
  public static final int cloud_addressbook_empty_tip = 2131755943;
  public static final int cloud_contact_load_success = 2131755944;
  public static final int cloud_mall = 2131755947;
  public static final int cloud_mobile_list = 2131755948;
  public static final int cloud_storage = 2131755949;
  public static final int clound_contact_count = 2131755950;
  public static final int clound_delete = 2131755951;
  public static final int code_message = 2131755952;
  /**
   * code_message at 2131755952, color at 2131755955 and come_sport at 2131755956 follow their
   * third letters 'd', 'l' and 'm' in code order. The values between them step unevenly: by three,
   * then by one.
   */
  public static final int color = 2131755955;
  public static final int come_sport = 2131755956;
  public static final int common_app = 2131755974;
  public static final int common_error = 2131755975;
  public static final int common_group = 2131755976;
  public static final int commonly_device = 2131755977;
  public static final int company = 2131755978;
  public static final int company_app = 2131755980;
  public static final int company_chat_introduce = 2131755981;
  public static final int company_error = 2131755982;
  public static final int company_not_null = 2131755986;
  public static final int company_notice = 2131755987;
  public static final int company_sign = 2131755988;
  public static final int company_sign_desc = 2131755989;
  public static final int companyurl = 2131755990;
  public static final int complete = 2131755991;
  public static final int complete_create = 2131755992;
  /**
   * confirm, confirm2 and confirmPsw take 2131755994, 2131755995 and 2131755996, and
   * confirm_delete_emotion then takes 2131755998. The bare name is a prefix and comes first, then
   * '2' (50), then 'P' (80), then '_' (95). So digits, upper-case letters and the underscore all
   * precede lower-case letters in this ordering.
   */
  public static final int confirm = 2131755994;
  public static final int confirm2 = 2131755995;
  public static final int confirmPsw = 2131755996;
  public static final int confirm_delete_emotion = 2131755998;
  public static final int confirm_pick = 2131756000;
  public static final int confirm_pwd = 2131756001;
  public static final int confirm_set_default_avatar = 2131756002;
  public static final int connect_admin = 2131756004;
  public static final int connectmanager = 2131756011;
  public static final int connecttint_tip = 2131756012;
  public static final int consume_fat = 2131756013;
  public static final int consume_fired_chicken_and_beer = 2131756014;
  public static final int consume_ice_cream = 2131756015;
  public static final int consume_rice = 2131756016;
  public static final int contact_admin_foot_tip = 2131756017;
  /**
   * The five contact_admin_labe names end in the digits 1 to 5 and take the five consecutive
   * values 2131756018 to 2131756022, so digit order and value order agree.
   */
  public static final int contact_admin_labe1 = 2131756018;
  public static final int contact_admin_labe2 = 2131756019;
  public static final int contact_admin_labe3 = 2131756020;
  public static final int contact_admin_labe4 = 2131756021;
  public static final int contact_admin_labe5 = 2131756022;
  public static final int contact_customer_service = 2131756023;
  public static final int contact_dept_admin_title = 2131756024;
  public static final int contact_local_null = 2131756025;
  public static final int contact_search_tab = 2131756026;
  public static final int contact_update_success = 2131756027;
  public static final int contact_upload_failed = 2131756028;
  public static final int contact_upload_success = 2131756029;
  public static final int contacts_add = 2131756030;
  public static final int contacts_admin_activate_all = 2131756032;
  public static final int contacts_admin_activate_all_desc = 2131756033;
  public static final int contacts_admin_activate_members = 2131756034;
  public static final int contacts_admin_activate_msm = 2131756035;
  public static final int contacts_admin_activate_msm_desc = 2131756036;
  public static final int contacts_admin_btn1 = 2131756037;
  public static final int contacts_admin_btn2 = 2131756038;
  public static final int contacts_admin_btn3 = 2131756039;
  public static final int contacts_admin_info_error_btn1 = 2131756040;
  public static final int contacts_admin_info_error_btn2 = 2131756041;
  public static final int contacts_admin_info_error_btn3 = 2131756042;
  public static final int contacts_admin_organization_management = 2131756043;
  public static final int contacts_admin_public_release = 2131756044;
  public static final int contacts_admin_responsibility = 2131756045;
  public static final int contacts_admin_tip1 = 2131756046;
  public static final int contacts_admin_tip2 = 2131756047;
  public static final int contacts_apply_manager_commit = 2131756048;
  public static final int contacts_dept_admin_btn1 = 2131756050;
  public static final int contacts_dept_admin_btn2 = 2131756051;
  public static final int contacts_dept_admin_btn3 = 2131756052;
  public static final int contacts_dept_admin_tip1 = 2131756053;
  public static final int contacts_dept_admin_tip2 = 2131756054;
  public static final int contacts_dept_manager_recommend_or_apply = 2131756055;
  public static final int contacts_info_error_title = 2131756057;
  public static final int contacts_manager = 2131756059;
  public static final int contacts_manager_announce = 2131756060;
  public static final int contacts_manager_call = 2131756061;
  public static final int contacts_manager_chat = 2131756062;
  public static final int contacts_manager_recommend = 2131756063;
  public static final int contacts_mirror = 2131756064;
  public static final int contacts_mirror_sdk_hint = 2131756065;
  public static final int contacts_no_admin_sub_title = 2131756067;
  public static final int contacts_no_admin_title = 2131756068;
  public static final int contacts_phone_call = 2131756070;
  public static final int contacts_recommend_manager_commit = 2131756071;
  public static final int contacts_sync_fail = 2131756074;
  public static final int contacts_sync_fast = 2131756075;
  public static final int contacts_tab = 2131756076;
  public static final int contacts_tab_desc = 2131756081;
  public static final int contacts_tab_my_group = 2131756084;
  public static final int contacts_who_can_manager = 2131756087;
  public static final int content = 2131756088;
  public static final int content_empty = 2131756089;
  /**
   * conutie_send, at 2131756091, follows content_empty at 2131756089 because the fourth character
   * 'u' comes after 't'. The name is used as it stands, so a caller must spell it exactly the same
   * way or fail to compile.
   */
  public static final int conutie_send = 2131756091;
  public static final int conversation_card = 2131756092;
  public static final int conversation_custom_smile = 2131756093;
  public static final int conversation_enc = 2131756094;
  public static final int conversation_file = 2131756095;
  public static final int conversation_group_notice = 2131756096;
  public static final int conversation_image = 2131756097;
  public static final int conversation_link = 2131756098;
  public static final int conversation_mail_title = 2131756099;
  public static final int conversation_multi_message = 2131756100;
  public static final int conversation_position = 2131756101;
  public static final int conversation_redpacket = 2131756102;
  public static final int conversation_schedule_title = 2131756103;
  public static final int conversation_share_dir = 2131756104;
  public static final int conversation_share_file = 2131756105;
  public static final int conversation_smile = 2131756106;
  public static final int conversation_unkown = 2131756107;
  public static final int conversation_vedio = 2131756108;
  public static final int conversation_voice = 2131756109;
  public static final int conversation_vote = 2131756110;
  public static final int copy = 2131756111;
  public static final int copy_success = 2131756115;
  public static final int copy_task_content = 2131756116;
  public static final int count_to_input = 2131756117;
  /**
   * crad_input, at 2131756122, sorts after count_to_input, at 2131756117, because 'r' comes after
   * 'o' in the second character. It sorts before creat_rolodexgroup because 'a' comes before 'e'
   * in the third.
   */
  public static final int crad_input = 2131756122;
  public static final int crad_re_shoot = 2131756123;
  public static final int crad_re_upload = 2131756124;
  /**
   * creat_rolodexgroup at 2131756125 precedes create at 2131756126, even though create is the
   * shorter name, because '_' (95) comes before 'e' (101) at the sixth character.
   */
  public static final int creat_rolodexgroup = 2131756125;
  public static final int create = 2131756126;
  public static final int create_calendar_add_tip = 2131756128;
  public static final int create_calendar_tip = 2131756129;
  public static final int create_depart_group_success = 2131756130;
  public static final int create_depart_group_tip = 2131756131;
  public static final int create_enterprise = 2131756132;
  public static final int create_group = 2131756135;
  public static final int create_group_msg_me = 2131756136;
  public static final int create_member_count_error = 2131756140;
  public static final int create_new_chat = 2131756141;
  public static final int create_notice = 2131756143;
  public static final int create_org_group_success = 2131756144;
  public static final int create_org_group_tip = 2131756145;
  public static final int create_schedule_tips = 2131756146;
  public static final int create_securit_group_msg = 2131756147;
  public static final int create_success = 2131756148;
  public static final int create_success_tips_1 = 2131756149;
  public static final int create_success_tips_2 = 2131756150;
  public static final int create_successful = 2131756151;
  public static final int create_team = 2131756153;
  public static final int create_team_area = 2131756154;
  public static final int create_team_desc = 2131756155;
  public static final int create_team_error = 2131756156;
  public static final int create_team_hint = 2131756157;
  public static final int create_team_immediate = 2131756158;
  public static final int create_team_industry = 2131756160;
  public static final int create_team_invalid = 2131756161;
  public static final int create_team_member = 2131756162;
  public static final int create_team_name = 2131756163;
  public static final int create_team_select = 2131756166;
  public static final int create_team_success = 2131756167;
  public static final int create_team_tips = 2131756168;
  public static final int crop_image_activity_no_permissions = 2131756169;
  public static final int crop_image_activity_title = 2131756170;
  public static final int crop_image_menu_crop = 2131756171;
  public static final int crop_image_menu_flip = 2131756172;
  public static final int crop_image_menu_flip_horizontally = 2131756173;
  public static final int crop_image_menu_flip_vertically = 2131756174;
  public static final int crop_image_menu_rotate_left = 2131756175;
  public static final int crop_image_menu_rotate_right = 2131756176;
  public static final int cur_phone = 2131756178;
  public static final int current_device_to_call = 2131756179;
  public static final int current_guard_device = 2131756180;
  public static final int custom = 2131756181;
  public static final int custom_smile = 2131756185;
  public static final int custom_smile_max_count = 2131756186;
  public static final int data_translate = 2131756188;
  public static final int data_translate_sure = 2131756189;
  public static final int database_error = 2131756190;
  /**
   * data_translate, data_translate_sure, database_error and day take 2131756188 to 2131756191.
   * Each step follows the sort rule: first a prefix, then '_' before 'b' at the fifth character,
   * then 't' before 'y' at the third.
   */
  public static final int day = 2131756191;
  public static final int deal_add_success = 2131756194;
  public static final int deal_batch = 2131756195;
  public static final int deal_empty = 2131756196;
  public static final int deal_finish = 2131756197;
  public static final int deal_finish_confirm = 2131756198;
  public static final int deal_title = 2131756199;
  public static final int def_tab = 2131756200;
  public static final int default_group = 2131756201;
  public static final int del_card = 2131756202;
  public static final int del_rolodex = 2131756205;
  public static final int delete = 2131756206;
  public static final int delete_account = 2131756207;
  public static final int delete_depart_group_success = 2131756211;
  public static final int delete_depart_group_tip = 2131756212;
  public static final int delete_failure = 2131756214;
  public static final int delete_groupmember = 2131756215;
  public static final int delete_join_group_item = 2131756216;
  public static final int delete_success = 2131756219;
  public static final int delete_system_calendar_tips = 2131756220;
  public static final int delete_task_remind_tips = 2131756223;
  public static final int delete_team_remind_tips = 2131756225;
  public static final int delete_team_remind_tips_2 = 2131756226;
  public static final int delete_this_phone_record = 2131756227;
  public static final int deleted = 2131756229;
  public static final int department = 2131756230;
  public static final int department_chat_introduce = 2131756231;
  public static final int department_info = 2131756232;
  public static final int department_title = 2131756233;
  public static final int destroy_group = 2131756235;
  public static final int destroy_securit_group_msg = 2131756236;
  public static final int details = 2131756238;
  public static final int dialog_call_title = 2131756241;
  public static final int dialog_cancel_create_calendar = 2131756242;
  public static final int dialog_cancel_create_event_remind = 2131756243;
  public static final int dialog_cancel_create_meet_invite = 2131756244;
  public static final int dialog_cancel_create_memo = 2131756245;
  public static final int dialog_cancel_create_team_remind = 2131756246;
  public static final int dialog_cancel_edit_team_invite = 2131756249;
  public static final int dialog_cancel_meet_invite = 2131756250;
  public static final int dialog_cancel_team_invite = 2131756251;
  public static final int dialog_cancel_title = 2131756252;
  /**
   * dialog_cancel_title at 2131756252 is followed by dialog_cancle at 2131756253, since 'e' comes
   * before 'l' where the spellings part. The two differ only by swapped letters, so a caller that
   * picks the wrong one gets a neighbouring id without any compile error.
   */
  public static final int dialog_cancle = 2131756253;
  public static final int dialog_cancle_bida = 2131756254;
  public static final int dialog_confirm_edit_calendar = 2131756255;
  public static final int dialog_confirm_edit_event_remind = 2131756256;
  public static final int dialog_confirm_edit_meet_invite = 2131756257;
  public static final int dialog_confirm_edit_remind = 2131756258;
  public static final int dialog_confirm_edit_team_remind = 2131756259;
  public static final int dialog_delete_team_invite = 2131756262;
  public static final int dialog_delete_team_notify = 2131756263;
  public static final int dialog_delete_team_schedule = 2131756265;
  public static final int dialog_delete_title = 2131756266;
  public static final int dialog_give_up = 2131756274;
  public static final int dialog_refuse_title = 2131756281;
  public static final int dialog_select_type = 2131756283;
  public static final int dialog_tips_line2 = 2131756285;
  public static final int dialog_type_audio = 2131756286;
  public static final int dialog_type_image = 2131756287;
  public static final int dialog_type_text = 2131756288;
  public static final int dialog_type_video = 2131756289;
  public static final int didi_using = 2131756290;
  public static final int different_to_last = 2131756291;
  public static final int disabled_app_error = 2131756292;
  public static final int disabled_app_error_1 = 2131756293;
  /**
   * The disk_ names are widely spaced. disk_cancle_share_dialog holds 2131756297 and disk_common
   * holds 2131756303, and disk_file_share_push2 at 2131756357 lies far above disk_equipment at
   * 2131756328. In this stretch, consecutive declarations rarely have consecutive values.
   */
  public static final int disk_cancle_share_dialog = 2131756297;
  public static final int disk_common = 2131756303;
  public static final int disk_copy_success = 2131756306;
  public static final int disk_delete_dialog = 2131756319;
  public static final int disk_download_error = 2131756323;
  public static final int disk_downloading = 2131756324;
  public static final int disk_downstop = 2131756325;
  public static final int disk_equipment = 2131756328;
  public static final int disk_file_share_push2 = 2131756357;
  public static final int disk_index_banner_tip = 2131756362;
  public static final int disk_is_preparing = 2131756365;
  public static final int disk_memory_card = 2131756371;
  public static final int disk_move_error = 2131756381;
  public static final int disk_move_file = 2131756383;
  public static final int disk_move_success = 2131756385;
  public static final int disk_move_to = 2131756386;
  public static final int disk_no_file_current = 2131756391;
  public static final int disk_no_file_to_manage = 2131756392;
  public static final int disk_no_file_to_manage_desc = 2131756393;
  public static final int disk_org_dir = 2131756394;
  public static final int disk_preview_fail = 2131756397;
  public static final int disk_re_download = 2131756404;
  public static final int disk_re_download_toast = 2131756405;
  public static final int disk_re_upload = 2131756407;
  public static final int disk_save_error = 2131756414;
  public static final int disk_save_file = 2131756415;
  public static final int disk_save_success = 2131756417;
  public static final int disk_save_to = 2131756418;
  /**
   * disk_search_keyword_fail1 and disk_search_keyword_fail12 take 2131756420 and 2131756421. The
   * shorter name is a prefix of the longer one and comes first.
   */
  public static final int disk_search_keyword_fail1 = 2131756420;
  public static final int disk_search_keyword_fail12 = 2131756421;
  public static final int disk_share_from = 2131756426;
  public static final int disk_share_from2 = 2131756427;
  public static final int disk_share_to = 2131756431;
  public static final int disk_token_error = 2131756441;
  public static final int disk_upload = 2131756442;
  public static final int disk_upload2 = 2131756443;
  public static final int disk_upload_error = 2131756444;
  public static final int disk_upload_here = 2131756447;
  public static final int dismiss_delete_handlock = 2131756449;
  public static final int dismiss_handlock_change = 2131756450;
  public static final int dismiss_handlock_set = 2131756451;
  public static final int display_password = 2131756452;
  public static final int do_not_connect_net = 2131756453;
  public static final int download_disk_file = 2131756456;
  public static final int download_now = 2131756457;
  public static final int draft = 2131756458;
  public static final int edit = 2131756460;
  public static final int edit_again = 2131756461;
  public static final int edit_all_select = 2131756462;
  public static final int edit_create = 2131756463;
  public static final int edit_manual = 2131756468;
  public static final int edit_menu_activity_header_title = 2131756471;
  public static final int edit_menu_activity_header_title_tip = 2131756472;
  public static final int edit_menu_activity_save = 2131756473;
  public static final int edit_menu_activity_title = 2131756474;
  public static final int edit_menu_add_app_error1 = 2131756475;
  public static final int edit_menu_add_app_size_error = 2131756476;
  /**
   * edit_menu_cancel, at 2131756477, and edit_menu_content, at 2131756478, are adjacent in both
   * name and value, since 'a' comes before 'o' in the third word.
   */
  public static final int edit_menu_cancel = 2131756477;
  /**
   * edit_menu_content is the highest value of this first block (2131756478, 0x7F10063E, entry 1598). Any code
   * that range-checks ids against this class would need that check updated whenever an entry is
   * added.
   */
  public static final int edit_menu_content = 2131756478;

  /**
   * Opens a run of 130 icon_font_ declarations that climbs by one per line from 2131757334 to
   * 2131757463, with nothing skipped. Its start is 856 above edit_menu_content's 2131756478.
   */
  public static final int icon_font_xiaolian = 2131757334;
  public static final int icon_font_xiaoxi = 2131757335;
  public static final int icon_font_xiaoxi1 = 2131757336;
  public static final int icon_font_xiaoxi2 = 2131757337;
  public static final int icon_font_xiaoxi3 = 2131757338;
  public static final int icon_font_xiaoxi_anquanliaotian_fill = 2131757339;
  public static final int icon_font_xiayibu = 2131757340;
  public static final int icon_font_xiayibu1 = 2131757341;
  public static final int icon_font_xiayiji_fill = 2131757342;
  public static final int icon_font_xiazai = 2131757343;
  public static final int icon_font_xiazai1 = 2131757344;
  public static final int icon_font_xiazai2 = 2131757345;
  public static final int icon_font_xiazaimian = 2131757346;
  public static final int icon_font_xieyoujian = 2131757347;
  public static final int icon_font_xinchoutiaozheng = 2131757348;
  public static final int icon_font_xingbiao = 2131757349;
  public static final int icon_font_xingbiaoxuanzhong = 2131757350;
  public static final int icon_font_xingzheng = 2131757351;
  public static final int icon_font_xingzhuang = 2131757352;
  public static final int icon_font_xinjianwenjianjia = 2131757353;
  public static final int icon_font_xinshoushanglu = 2131757354;
  public static final int icon_font_xinwen = 2131757355;
  public static final int icon_font_xinxi = 2131757356;
  public static final int icon_font_xinyunpan = 2131757357;
  public static final int icon_font_xinzihesuan = 2131757358;
  public static final int icon_font_xitongxiaoxi = 2131757359;
  public static final int icon_font_xitongxiaoxi_mian = 2131757360;
  public static final int icon_font_xuanzelianxiren = 2131757361;
  public static final int icon_font_xuanzhong = 2131757362;
  public static final int icon_font_xuanzhong1 = 2131757363;
  public static final int icon_font_xunzhangguanliyuan = 2131757364;
  public static final int icon_font_yaoqingtongshi = 2131757365;
  public static final int icon_font_yi = 2131757366;
  public static final int icon_font_yidong = 2131757367;
  public static final int icon_font_yidong1 = 2131757368;
  public static final int icon_font_yidongkefu = 2131757369;
  public static final int icon_font_yijianfankui = 2131757370;
  public static final int icon_font_yijianfankui1 = 2131757371;
  public static final int icon_font_yijianyaoqing = 2131757372;
  public static final int icon_font_yijingyin = 2131757373;
  public static final int icon_font_yingfuli = 2131757374;
  public static final int icon_font_yingyong2_fill = 2131757375;
  public static final int icon_font_yingyonglunkuo = 2131757376;
  public static final int icon_font_yingyongquanyi = 2131757377;
  public static final int icon_font_yiquxiao = 2131757378;
  public static final int icon_font_yishanchu = 2131757379;
  public static final int icon_font_you_mian = 2131757380;
  public static final int icon_font_youcun = 2131757381;
  public static final int icon_font_youcunshangchuanwenjian = 2131757382;
  public static final int icon_font_youjian = 2131757383;
  public static final int icon_font_youjian1 = 2131757384;
  public static final int icon_font_youjian2 = 2131757385;
  public static final int icon_font_youjianshangyifeng = 2131757386;
  public static final int icon_font_youjiantianjia = 2131757387;
  /**
   * icon_font_youjiantou_iOS mixes in upper-case letters, but they do not decide its place: it
   * parts from youjiantianjia at 'o' against 'i', and from youjianxiayifeng at 't' against 'x'. So
   * it sits at 2131757388, between 2131757387 and 2131757389.
   */
  public static final int icon_font_youjiantou_iOS = 2131757388;
  public static final int icon_font_youjianxiayifeng = 2131757389;
  public static final int icon_font_youshang = 2131757390;
  public static final int icon_font_youxiaozhushou = 2131757391;
  public static final int icon_font_yuan_bofang_fill = 2131757392;
  public static final int icon_font_yuan_safari_line = 2131757393;
  public static final int icon_font_yuan_xiangqing_fill = 2131757394;
  /**
   * icon_font_yuandian, at 2131757395, follows the three yuan_ names because '_' (95) is lower
   * than 'd' (100) where they part.
   */
  public static final int icon_font_yuandian = 2131757395;
  public static final int icon_font_yuangong = 2131757396;
  public static final int icon_font_yuangonghuodong = 2131757397;
  public static final int icon_font_yue = 2131757398;
  public static final int icon_font_yuedufankui = 2131757399;
  public static final int icon_font_yuedufankuipre = 2131757400;
  public static final int icon_font_yuehoujifen = 2131757401;
  public static final int icon_font_yueshitu = 2131757402;
  public static final int icon_font_yundong66 = 2131757403;
  public static final int icon_font_yunpan = 2131757404;
  public static final int icon_font_yunpan1 = 2131757405;
  public static final int icon_font_yunpan2 = 2131757406;
  public static final int icon_font_yunshibie = 2131757407;
  public static final int icon_font_yunwendang = 2131757408;
  public static final int icon_font_yuyin = 2131757409;
  public static final int icon_font_yuyin1 = 2131757410;
  public static final int icon_font_yuyin2 = 2131757411;
  public static final int icon_font_yuyinbida = 2131757412;
  public static final int icon_font_yuyinzhuanwenzi = 2131757413;
  public static final int icon_font_yuyue = 2131757414;
  public static final int icon_font_yuyuehuiyi = 2131757415;
  public static final int icon_font_zan = 2131757416;
  /**
   * icon_font_zan, zan83 and zanting take 2131757416 to 2131757418: first the bare name as a
   * prefix, then '8' (56) before 't' (116).
   */
  public static final int icon_font_zan83 = 2131757417;
  public static final int icon_font_zanting = 2131757418;
  public static final int icon_font_zanting1 = 2131757419;
  public static final int icon_font_zantingxiazai = 2131757420;
  public static final int icon_font_zdy_rs_zhuanzheng = 2131757421;
  public static final int icon_font_zhankai = 2131757422;
  public static final int icon_font_zhankai1 = 2131757423;
  public static final int icon_font_zhankai2 = 2131757424;
  public static final int icon_font_zhankai3 = 2131757425;
  public static final int icon_font_zhaopian = 2131757426;
  public static final int icon_font_zhengwutong_yunpanwenjianjia = 2131757427;
  public static final int icon_font_zhengxu = 2131757428;
  public static final int icon_font_zhengyan = 2131757429;
  public static final int icon_font_zhibo_fill = 2131757430;
  public static final int icon_font_zhiding = 2131757431;
  public static final int icon_font_zhifubao = 2131757432;
  public static final int icon_font_zhiwei1 = 2131757433;
  public static final int icon_font_zhixian = 2131757434;
  public static final int icon_font_zhou = 2131757435;
  public static final int icon_font_zhoushitu = 2131757436;
  public static final int icon_font_zhuanfa = 2131757437;
  public static final int icon_font_zhuanfa2 = 2131757438;
  public static final int icon_font_zhuanfa_m = 2131757439;
  public static final int icon_font_zhuanfaa = 2131757440;
  public static final int icon_font_zhuanfaduigou = 2131757441;
  public static final int icon_font_zhuanhaozhuanyong = 2131757442;
  public static final int icon_font_zhuanhuanshexiangtou = 2131757443;
  public static final int icon_font_zhuanwenzi = 2131757444;
  public static final int icon_font_zhuanwenzi1 = 2131757445;
  public static final int icon_font_zhuchiren = 2131757446;
  public static final int icon_font_zhushou = 2131757447;
  public static final int icon_font_zip = 2131757448;
  public static final int icon_font_zirenwu = 2131757449;
  public static final int icon_font_zitidise_line = 2131757450;
  public static final int icon_font_zitijiacu_line = 2131757451;
  public static final int icon_font_zitishanchu_line = 2131757452;
  public static final int icon_font_zitixiahuaxian_line = 2131757453;
  public static final int icon_font_zitixieti_line = 2131757454;
  public static final int icon_font_zitiyangshi_line = 2131757455;
  public static final int icon_font_zizhuxuanhao = 2131757456;
  public static final int icon_font_zuanshi_fill = 2131757457;
  public static final int icon_font_zuanshi_line = 2131757458;
  public static final int icon_font_zuijinjieshouren = 2131757459;
  public static final int icon_font_zuoji = 2131757460;
  public static final int icon_font_zuoxia = 2131757461;
  public static final int icon_font_zuzhijiagou = 2131757462;
  public static final int icon_font_zuzhijiagouxiaji_line = 2131757463;
  /**
   * identification_failure takes 2131757464, one above the last icon_font_ value, because 'c' in
   * ico comes before 'd' in ide.
   */
  public static final int identification_failure = 2131757464;
  public static final int identification_succeed = 2131757465;
  /**
   * if_resend holds 2131757467, after identification_succeed at 2131757465, and skips 2131757466.
   */
  public static final int if_resend = 2131757467;
  public static final int image_qrcode = 2131757477;
  public static final int image_vedio = 2131757482;
  public static final int immediate_create = 2131757483;
  public static final int in_meeting_tips = 2131757486;
  public static final int inbound_call = 2131757487;
  public static final int include = 2131757488;
  public static final int industry = 2131757489;
  public static final int info_address_blank = 2131757493;
  public static final int info_blank = 2131757494;
  public static final int info_mail_blank = 2131757495;
  public static final int info_title_blank = 2131757496;
  public static final int input_mobile_search = 2131757499;
  public static final int input_old_password = 2131757500;
  public static final int input_phone_error = 2131757501;
  public static final int inputs_the_verification_code = 2131757506;
  public static final int inputs_the_verification_code_tip_top = 2131757507;
  public static final int inside = 2131757508;
  public static final int install_new = 2131757509;
  public static final int invite = 2131757512;
  public static final int invite_colleage = 2131757513;
  public static final int invite_empty_sub_tip = 2131757514;
  public static final int invite_empty_tip = 2131757515;
  public static final int invite_friend_deadline = 2131757516;
  public static final int invite_mate = 2131757517;
  public static final int invite_mate_sub = 2131757518;
  public static final int invite_meeting = 2131757519;
  public static final int invite_member_num = 2131757520;
  public static final int inviting_add_people = 2131757521;
  public static final int inviting_add_tag = 2131757522;
  public static final int inviting_add_tag_sub = 2131757523;
  public static final int inviting_people = 2131757524;
  public static final int inviting_people_dept = 2131757525;
  public static final int inviting_people_dept_hint = 2131757526;
  public static final int inviting_people_mobile_contact = 2131757527;
  public static final int inviting_people_mobile_empty_error = 2131757528;
  public static final int inviting_people_mobile_submit = 2131757529;
  public static final int inviting_people_mobile_submit_error = 2131757530;
  public static final int inviting_people_name = 2131757531;
  public static final int inviting_people_name_empty_error = 2131757532;
  public static final int inviting_people_name_hint = 2131757533;
  public static final int inviting_people_optional = 2131757534;
  public static final int inviting_people_phone = 2131757535;
  public static final int inviting_people_phone_hint = 2131757536;
  public static final int inviting_people_remarks = 2131757537;
  public static final int inviting_people_remarks_hint = 2131757538;
  public static final int inviting_people_required = 2131757539;
  public static final int inviting_people_submit_success = 2131757540;
  public static final int inviting_people_success = 2131757541;
  public static final int inviting_people_title = 2131757542;
  public static final int inviting_people_to_join_org_title = 2131757543;
  public static final int ip_call_add_new_prefix = 2131757556;
  public static final int is_add_last_att = 2131757557;
  public static final int is_backup_phone_contact = 2131757558;
  public static final int is_backup_phone_contact_desc = 2131757559;
  public static final int is_clear_all_call_history = 2131757560;
  public static final int is_new = 2131757561;
  public static final int is_save_draft = 2131757562;
  public static final int is_send_no_subject = 2131757563;
  public static final int jiechuhaoyou = 2131757564;
  public static final int jieshou = 2131757565;
  public static final int job = 2131757566;
  public static final int join_group = 2131757567;
  public static final int join_group_btn = 2131757568;
  public static final int join_group_msg1 = 2131757569;
  public static final int join_group_msg2 = 2131757570;
  public static final int join_group_name = 2131757571;
  public static final int join_group_person_name = 2131757572;
  public static final int join_test_enterprise = 2131757573;
  public static final int judge = 2131757574;
  public static final int junge1 = 2131757575;
  public static final int junge2 = 2131757576;
  public static final int junge3 = 2131757577;
  public static final int junge4 = 2131757578;
  public static final int junge5 = 2131757579;
  public static final int junge_info = 2131757580;
  public static final int junge_success = 2131757581;
  /**
   * Unlike its neighbours, this field is neither final nor initialized, so it holds Java's default
   * 0 until some code assigns it, and because it is public, any class may do so. It is not a
   * constant variable, so it is read at run time rather than copied into callers. Without volatile
   * or other synchronization, a write on one thread is not guaranteed to be seen by another. In
   * name order it sits between junge_success at 2131757581 and kilocalorie at 2131757583.
   */
  public static int just_for_close;
  public static final int kilocalorie = 2131757583;
  public static final int label_from_approve = 2131757585;
  public static final int label_from_mail = 2131757586;
  public static final int label_pedometer_result = 2131757589;
  public static final int laidian = 2131757593;
  public static final int language_chineae = 2131757594;
  public static final int language_english = 2131757595;
  public static final int last_chat = 2131757596;
  public static final int last_contact_backup = 2131757597;
  public static final int last_login_guard_device = 2131757598;
  public static final int last_notify = 2131757599;
  public static final int last_receiver = 2131757600;
  /**
   * Same non-final, uninitialized form as just_for_close, so it reads 0 while unassigned. Every
   * final field in the class holds a value of at least 2131755765, so a 0 read here never equals
   * any of them. In name order it falls between last_receiver at 2131757600 and
   * latest_receiver_empty at 2131757602.
   */
  public static int last_update_time;
  /**
   * latest_ sorts after last_ because 's' comes before 't' at the fourth character, giving
   * 2131757602 and 2131757603.
   */
  public static final int latest_receiver_empty = 2131757602;
  public static final int latest_receiver_empty_desc = 2131757603;
  public static final int learn_mote = 2131757605;
  public static final int left_right_look = 2131757606;
  public static final int left_ziyuan_count = 2131757607;
  public static final int lian_phone_file = 2131757608;
  public static final int link_match = 2131757609;
  public static final int link_match_failed = 2131757610;
  public static final int list_dialog_changeavatar = 2131757611;
  public static final int list_dialog_defaultavatar = 2131757612;
  public static final int list_dialog_title = 2131757613;
  /**
   * These four non-final fields all default to 0 and so compare equal to each other until
   * assigned. Code that tells them apart by value, such as a map keyed on them, would see one key
   * for all four. Being non-final, none of them can serve as a switch case label. In name order
   * they sit between list_dialog_title at 2131757613 and listview_header_last_time at 2131757619.
   */
  public static int listview_header_hint_normal;
  public static int listview_header_hint_normal_2;
  public static int listview_header_hint_release;
  public static int listview_header_hint_release_2;
  /**
   * A final field among non-final ones: its 2131757619 is compiled into callers, while the hint
   * fields above it and listview_loading below it are read on each access.
   */
  public static final int listview_header_last_time = 2131757619;
  /**
   * listview_loading is also non-final and reads 0 by default. In name order it falls between
   * listview_header_last_time at 2131757619 and liuliang_bonus at 2131757621.
   */
  public static int listview_loading;
  public static final int liuliang_bonus = 2131757621;
  public static final int load_img_type_for_all_net = 2131757622;
  public static final int load_img_type_for_not_load = 2131757623;
  public static final int load_img_type_for_wifi = 2131757624;
  public static final int load_more = 2131757625;
  /**
   * loading is a prefix of loading_attachment and so sorts before it, and load_more precedes it
   * because '_' comes before 'i'. Being non-final and uninitialized, it reads 0, while those two
   * neighbours hold 2131757625 and 2131757627.
   */
  public static int loading;
  public static final int loading_attachment = 2131757627;
  public static final int location_city = 2131757628;
  public static final int lockpattern_error = 2131757631;
  public static final int lockpattern_recording_incorrect_too_short = 2131757632;
  /**
   * loction_error at 2131757633 sorts between lockpattern_recording_incorrect_too_short at
   * 2131757632 and login at 2131757634. It follows the first because 'k' comes before 't' at the
   * fourth character, and precedes the second because 'c' comes before 'g' at the third.
   */
  public static final int loction_error = 2131757633;
  public static final int login = 2131757634;
  public static final int login_by_4g = 2131757635;
  public static final int login_by_code = 2131757636;
  public static final int login_loading = 2131757637;
  public static final int login_new_user = 2131757638;
  public static final int login_remember_passwd = 2131757639;
  public static final int login_reset_password = 2131757640;
  public static final int login_set_code = 2131757641;
  public static final int login_set_password = 2131757642;
  public static final int login_set_password_hint = 2131757643;
  public static final int logout_content = 2131757644;
  public static final int logout_notice = 2131757645;
  public static final int logout_reset_handlock = 2131757646;
  /**
   * look_detail is the last non-final field and reads 0 by default. Its final neighbours are
   * logout_reset_handlock at 2131757646 and look_history at 2131757652, and no field here holds
   * the five integers 2131757647 to 2131757651 between them.
   */
  public static int look_detail;
  public static final int look_history = 2131757652;
  public static final int look_origin = 2131757653;
  public static final int mail = 2131757655;
  /**
   * mail_126, mail_139 and mail_163 take 2131757656 to 2131757658 and come before the
   * mail_account_ names, because digits (codes 48 to 57) come before lower-case letters.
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
  public static final int mail_add = 2131757665;
  public static final int mail_all_flag = 2131757667;
  public static final int mail_att_photo = 2131757668;
  public static final int mail_auth_error = 2131757669;
  public static final int mail_being_processed = 2131757670;
  public static final int mail_bind_org_setting = 2131757671;
  public static final int mail_bind_org_setting_tip = 2131757672;
  public static final int mail_box = 2131757673;
  public static final int mail_can_not_change = 2131757674;
  public static final int mail_cancel_all_select = 2131757675;
  public static final int mail_config_checking = 2131757676;
  public static final int mail_config_need_input = 2131757678;
  public static final int mail_config_not_need_input = 2131757679;
  public static final int mail_del_account = 2131757681;
  public static final int mail_delete = 2131757685;
  public static final int mail_deleted = 2131757686;
  public static final int mail_detail_all_people = 2131757687;
  public static final int mail_detail_attachment = 2131757688;
  public static final int mail_detail_callphone = 2131757689;
  public static final int mail_detail_chat = 2131757690;
  public static final int mail_detail_fast_send = 2131757691;
  public static final int mail_detail_time = 2131757692;
  public static final int mail_detail_yb = 2131757693;
  public static final int mail_dialog_ignore = 2131757694;
  public static final int mail_drafts = 2131757695;
  public static final int mail_email = 2131757696;
  public static final int mail_flag_box = 2131757699;
  public static final int mail_from = 2131757700;
  public static final int mail_general_setting = 2131757701;
  public static final int mail_inbox = 2131757704;
  public static final int mail_junk = 2131757705;
  public static final int mail_load_more = 2131757709;
  public static final int mail_loading = 2131757710;
  public static final int mail_login = 2131757711;
  public static final int mail_login_address = 2131757712;
  public static final int mail_login_done = 2131757713;
  public static final int mail_login_receive = 2131757716;
  public static final int mail_login_receive_password = 2131757717;
  public static final int mail_login_receive_port = 2131757718;
  public static final int mail_login_receive_server = 2131757719;
  public static final int mail_login_receive_setting = 2131757720;
  public static final int mail_login_receive_user_name = 2131757721;
  public static final int mail_login_send = 2131757722;
  /**
   * mail_lsit_del, at 2131757723, follows mail_login_send, at 2131757722, because 's' comes after
   * 'o' at the second letter of the word after mail_. Callers must match the spelling exactly.
   */
  public static final int mail_lsit_del = 2131757723;
  public static final int mail_lsit_edit = 2131757724;
  public static final int mail_lsit_set_all_read = 2131757725;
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
  public static final int mail_more_delete = 2131757739;
  public static final int mail_more_flag = 2131757740;
  public static final int mail_more_unread = 2131757741;
  public static final int mail_myself = 2131757742;
  public static final int mail_no_content = 2131757744;
  public static final int mail_no_subject = 2131757745;
  public static final int mail_no_to_user = 2131757746;
  public static final int mail_org_bind_setting = 2131757747;
  public static final int mail_outlook = 2131757748;
  public static final int mail_participant = 2131757749;
  public static final int mail_pic_notice = 2131757751;
  public static final int mail_pic_show = 2131757752;
  public static final int mail_qq = 2131757753;
  /**
   * mail_quickRepy_a and mail_quickRepy_b, at 2131757754 and 2131757755, follow mail_qq because
   * 'u' comes after 'q'. The upper-case R never takes part in a comparison here, since the
   * neighbours part earlier.
   */
  public static final int mail_quickRepy_a = 2131757754;
  public static final int mail_quickRepy_b = 2131757755;
  public static final int mail_re_login = 2131757756;
  public static final int mail_receive_auto = 2131757757;
  public static final int mail_receive_box = 2131757758;
  public static final int mail_receive_content = 2131757759;
  public static final int mail_receive_load_img = 2131757760;
  public static final int mail_receive_mode1 = 2131757761;
  public static final int mail_receive_mode2 = 2131757762;
  public static final int mail_receive_mode3 = 2131757763;
  public static final int mail_receive_setting = 2131757764;
  public static final int mail_receive_tip = 2131757765;
  public static final int mail_replying_setting = 2131757766;
  public static final int mail_repy = 2131757767;
  public static final int mail_save_success = 2131757768;
  public static final int mail_search_all = 2131757769;
  public static final int mail_search_receive = 2131757770;
  public static final int mail_search_send = 2131757771;
  public static final int mail_search_sub = 2131757772;
  public static final int mail_select_org = 2131757773;
  public static final int mail_select_size = 2131757774;
  public static final int mail_send_error = 2131757775;
  public static final int mail_send_fail_size = 2131757776;
  public static final int mail_send_in_progress = 2131757777;
  public static final int mail_send_msg = 2131757778;
  public static final int mail_send_response_all = 2131757779;
  public static final int mail_send_success = 2131757780;
  public static final int mail_send_transmit = 2131757781;
  public static final int mail_service_setting = 2131757782;
  public static final int mail_setting = 2131757783;
  public static final int mail_setting_add = 2131757784;
  public static final int mail_setting_error = 2131757785;
  public static final int mail_setting_outgoing_error = 2131757786;
  public static final int mail_setting_success = 2131757787;
  public static final int mail_signature = 2131757788;
  public static final int mail_signature_setting = 2131757789;
  public static final int mail_ssl = 2131757791;
  public static final int mail_title_people_list = 2131757796;
  public static final int mail_uc_setting = 2131757797;
  /**
   * mail_updata_15_min, mail_updata_1_hour and mail_updata_2_hour take 2131757798 to 2131757800.
   * They are ordered by character code, not by duration: '5' (53) comes before '_' (95), so 15
   * sorts ahead of 1_, and '1' comes before '2'.
   */
  public static final int mail_updata_15_min = 2131757798;
  public static final int mail_updata_1_hour = 2131757799;
  /**
   * The largest value in the class, 2131757800. It is 15725847 below Integer.MAX_VALUE,
   * 2147483647, so every value here is a positive int that fits without overflow.
   */
  public static final int mail_updata_2_hour = 2131757800;
}
