/*
 * Declares one class that serves only as a table of named int constants, with no methods, instance
 * state or logic; other code reads a value by its field name and gets back a fixed hexadecimal
 * number. The 442 values form one unbroken run from 0x7f1009ef to 0x7f100ba8, each field exactly
 * one above the field before it. The names run in ascending character order, so name order and
 * numeric order agree throughout. Nothing here changes at runtime, and the fields can be read in
 * any order.
 */
package com.belrebex.uban;

/**
 * Being final, the class cannot be extended. It declares no constructor, so Java supplies a public
 * no-argument one, but an instance would carry nothing because every member is static. Reads go
 * through the class name, for example R$string.login, and need no setup beforehand.
 */
public final class R$string {
    /**
     * The run starts here at 0x7f1009ef, which is 2131757551 in decimal. Counting fields from zero
     * in the order written, field k holds 0x7f1009ef + k. For example, invoice_title is three
     * fields later and holds 0x7f1009ef + 3 = 0x7f1009f2.
     */
    public static final int invoice_expand = 0x7f1009ef;
    /**
     * Each field is static final with a constant initializer, which makes it a compile-time
     * constant under Java rules, and compilers copy the number itself into any class that names
     * it. A changed value here therefore reaches other classes only when they are compiled again.
     * Until then, those classes keep the old number.
     */
    public static final int invoice_expand_cancel = 0x7f1009f0;
    public static final int invoice_qr_code = 0x7f1009f1;
    public static final int invoice_title = 0x7f1009f2;
    public static final int invoice_view_detail = 0x7f1009f3;
    /**
     * As compile-time constants, these values may serve as case labels in a switch. Java rejects
     * duplicate labels, but every value in this run is distinct, so any mix of these fields can
     * share one switch without a compile error.
     */
    public static final int ip_call_add_new_prefix = 0x7f1009f4;
    public static final int is_add_last_att = 0x7f1009f5;
    /**
     * A name and the same name with a _desc suffix sit in adjacent slots, 0x7f1009f6 and
     * 0x7f1009f7. The shorter name is a prefix of the longer one, and no other name sorts between
     * them.
     */
    public static final int is_backup_phone_contact = 0x7f1009f6;
    public static final int is_backup_phone_contact_desc = 0x7f1009f7;
    public static final int is_clear_all_call_history = 0x7f1009f8;
    public static final int is_new = 0x7f1009f9;
    public static final int is_save_draft = 0x7f1009fa;
    public static final int is_send_no_subject = 0x7f1009fb;
    public static final int jiechuhaoyou = 0x7f1009fc;
    public static final int jieshou = 0x7f1009fd;
    public static final int job = 0x7f1009fe;
    public static final int join_group = 0x7f1009ff;
    /**
     * The step from join_group at 0x7f1009ff to join_group_btn at 0x7f100a00 is still an increase
     * of exactly one. The lowest hex digit wraps from f to 0 and carries twice, turning 09ff into
     * 0a00.
     */
    public static final int join_group_btn = 0x7f100a00;
    public static final int join_group_msg1 = 0x7f100a01;
    public static final int join_group_msg2 = 0x7f100a02;
    public static final int join_group_name = 0x7f100a03;
    public static final int join_group_person_name = 0x7f100a04;
    public static final int join_test_enterprise = 0x7f100a05;
    public static final int judge = 0x7f100a06;
    /**
     * The five numbered names junge1 through junge5 take five consecutive values, 0x7f100a07 to
     * 0x7f100a0b, so junge5 − junge1 = 4. Arithmetic across them gives the suffix difference only
     * while nothing is inserted among them.
     */
    public static final int junge1 = 0x7f100a07;
    public static final int junge2 = 0x7f100a08;
    public static final int junge3 = 0x7f100a09;
    public static final int junge4 = 0x7f100a0a;
    public static final int junge5 = 0x7f100a0b;
    public static final int junge_info = 0x7f100a0c;
    public static final int junge_success = 0x7f100a0d;
    public static final int just_for_close = 0x7f100a0e;
    public static final int kilocalorie = 0x7f100a0f;
    /**
     * The label_ group runs from label_attend_member at 0x7f100a10 to label_task_level at
     * 0x7f100a18, which is nine consecutive values. A range test such as id >= label_attend_member
     * && id <= label_task_level selects exactly these nine only while no field is added inside
     * that span.
     */
    public static final int label_attend_member = 0x7f100a10;
    public static final int label_from_approve = 0x7f100a11;
    public static final int label_from_mail = 0x7f100a12;
    public static final int label_head_user = 0x7f100a13;
    public static final int label_notifier = 0x7f100a14;
    public static final int label_pedometer_result = 0x7f100a15;
    public static final int label_remind_time = 0x7f100a16;
    public static final int label_task_deadline = 0x7f100a17;
    public static final int label_task_level = 0x7f100a18;
    public static final int laidian = 0x7f100a19;
    /**
     * Name order is plain character order. language_chineae sorts before language_english because
     * c comes before e, and the two sit one apart at 0x7f100a1a and 0x7f100a1b.
     */
    public static final int language_chineae = 0x7f100a1a;
    public static final int language_english = 0x7f100a1b;
    public static final int last_chat = 0x7f100a1c;
    public static final int last_contact_backup = 0x7f100a1d;
    public static final int last_login_guard_device = 0x7f100a1e;
    public static final int last_notify = 0x7f100a1f;
    public static final int last_receiver = 0x7f100a20;
    public static final int last_update_time = 0x7f100a21;
    public static final int latest_receiver_empty = 0x7f100a22;
    public static final int latest_receiver_empty_desc = 0x7f100a23;
    public static final int learn_more = 0x7f100a24;
    public static final int learn_mote = 0x7f100a25;
    public static final int left_right_look = 0x7f100a26;
    public static final int left_ziyuan_count = 0x7f100a27;
    public static final int lian_phone_file = 0x7f100a28;
    public static final int link_match = 0x7f100a29;
    public static final int link_match_failed = 0x7f100a2a;
    public static final int list_dialog_changeavatar = 0x7f100a2b;
    public static final int list_dialog_defaultavatar = 0x7f100a2c;
    public static final int list_dialog_title = 0x7f100a2d;
    public static final int list_empty_remind_tip = 0x7f100a2e;
    /**
     * Underscore has code 0x5F and lowercase letters start at 0x61. So list_empty_remind_tip
     * precedes listview_header_hint_normal: the names first differ at their fifth character,
     * underscore against v.
     */
    public static final int listview_header_hint_normal = 0x7f100a2f;
    public static final int listview_header_hint_normal_2 = 0x7f100a30;
    public static final int listview_header_hint_release = 0x7f100a31;
    public static final int listview_header_hint_release_2 = 0x7f100a32;
    public static final int listview_header_last_time = 0x7f100a33;
    public static final int listview_loading = 0x7f100a34;
    public static final int liuliang_bonus = 0x7f100a35;
    public static final int load_img_type_for_all_net = 0x7f100a36;
    public static final int load_img_type_for_not_load = 0x7f100a37;
    public static final int load_img_type_for_wifi = 0x7f100a38;
    public static final int load_more = 0x7f100a39;
    public static final int loading = 0x7f100a3a;
    public static final int loading_attachment = 0x7f100a3b;
    public static final int location_city = 0x7f100a3c;
    public static final int location_modify_name = 0x7f100a3d;
    public static final int location_new_name = 0x7f100a3e;
    public static final int lockpattern_error = 0x7f100a3f;
    public static final int lockpattern_recording_incorrect_too_short = 0x7f100a40;
    public static final int loction_error = 0x7f100a41;
    /**
     * A name that is a strict prefix of another sorts first. So login takes 0x7f100a42, and
     * login_by_4g takes the next value, 0x7f100a43.
     */
    public static final int login = 0x7f100a42;
    public static final int login_by_4g = 0x7f100a43;
    public static final int login_by_code = 0x7f100a44;
    public static final int login_loading = 0x7f100a45;
    public static final int login_new_user = 0x7f100a46;
    public static final int login_remember_passwd = 0x7f100a47;
    public static final int login_reset_password = 0x7f100a48;
    public static final int login_set_code = 0x7f100a49;
    public static final int login_set_password = 0x7f100a4a;
    public static final int login_set_password_hint = 0x7f100a4b;
    public static final int logout_content = 0x7f100a4c;
    public static final int logout_notice = 0x7f100a4d;
    public static final int logout_reset_handlock = 0x7f100a4e;
    public static final int long_click_add_common_tools = 0x7f100a4f;
    public static final int long_click_change_position = 0x7f100a50;
    public static final int long_press_hint = 0x7f100a51;
    public static final int look_address_scope = 0x7f100a52;
    public static final int look_detail = 0x7f100a53;
    public static final int look_history = 0x7f100a54;
    public static final int look_origin = 0x7f100a55;
    public static final int luchy_packet = 0x7f100a56;
    /**
     * mail is field 104 counting from zero: 0x7f100a57 − 0x7f1009ef = 0x68 = 104. This matches its
     * position and confirms the step of one holds unbroken up to here.
     */
    public static final int mail = 0x7f100a57;
    /**
     * Digits (0x30 to 0x39) sort below letters, so mail_126, mail_139 and mail_163 come before
     * every mail_account_ name. Among themselves they order digit by digit: 12 before 13, and 13
     * before 16.
     */
    public static final int mail_126 = 0x7f100a58;
    public static final int mail_139 = 0x7f100a59;
    public static final int mail_163 = 0x7f100a5a;
    public static final int mail_account_auth_error = 0x7f100a5b;
    public static final int mail_account_auth_error_for_wy = 0x7f100a5c;
    public static final int mail_account_auth_error_setting_url = 0x7f100a5d;
    public static final int mail_account_login_error = 0x7f100a5e;
    public static final int mail_account_login_error_for_wy = 0x7f100a5f;
    public static final int mail_account_login_error_ok = 0x7f100a60;
    public static final int mail_add = 0x7f100a61;
    public static final int mail_add_address = 0x7f100a62;
    public static final int mail_all_flag = 0x7f100a63;
    public static final int mail_att_photo = 0x7f100a64;
    public static final int mail_auth_error = 0x7f100a65;
    public static final int mail_being_processed = 0x7f100a66;
    public static final int mail_bind_org_setting = 0x7f100a67;
    public static final int mail_bind_org_setting_tip = 0x7f100a68;
    public static final int mail_box = 0x7f100a69;
    public static final int mail_can_not_change = 0x7f100a6a;
    public static final int mail_cancel_all_select = 0x7f100a6b;
    public static final int mail_config_checking = 0x7f100a6c;
    public static final int mail_config_error = 0x7f100a6d;
    public static final int mail_config_need_input = 0x7f100a6e;
    public static final int mail_config_not_need_input = 0x7f100a6f;
    public static final int mail_connection_error = 0x7f100a70;
    /**
     * The values are plain int, not an enum, so the compiler cannot stop an arbitrary int, or a
     * number from some other table, from being passed where one of these is expected. Only the
     * number itself identifies the entry.
     */
    public static final int mail_del_account = 0x7f100a71;
    public static final int mail_del_account_cancel = 0x7f100a72;
    public static final int mail_del_account_confirm = 0x7f100a73;
    public static final int mail_del_account_dialog = 0x7f100a74;
    public static final int mail_delete = 0x7f100a75;
    public static final int mail_deleted = 0x7f100a76;
    public static final int mail_detail_all_people = 0x7f100a77;
    public static final int mail_detail_attachment = 0x7f100a78;
    public static final int mail_detail_callphone = 0x7f100a79;
    public static final int mail_detail_chat = 0x7f100a7a;
    public static final int mail_detail_fast_send = 0x7f100a7b;
    public static final int mail_detail_time = 0x7f100a7c;
    public static final int mail_detail_yb = 0x7f100a7d;
    public static final int mail_dialog_ignore = 0x7f100a7e;
    public static final int mail_drafts = 0x7f100a7f;
    /**
     * The leading hex digits 7f keep the top bit of each 32-bit int clear, so every value here is
     * positive and fits in int without overflow. For example, mail_email, 0x7f100a80, equals
     * 2131757696 in decimal.
     */
    public static final int mail_email = 0x7f100a80;
    public static final int mail_error_dialog_disable = 0x7f100a81;
    public static final int mail_error_dialog_setting = 0x7f100a82;
    public static final int mail_flag_box = 0x7f100a83;
    public static final int mail_from = 0x7f100a84;
    public static final int mail_general_setting = 0x7f100a85;
    public static final int mail_have_login = 0x7f100a86;
    public static final int mail_hint = 0x7f100a87;
    public static final int mail_inbox = 0x7f100a88;
    public static final int mail_junk = 0x7f100a89;
    public static final int mail_list_set_flag = 0x7f100a8a;
    public static final int mail_list_set_read = 0x7f100a8b;
    public static final int mail_list_set_un_read = 0x7f100a8c;
    public static final int mail_load_more = 0x7f100a8d;
    public static final int mail_loading = 0x7f100a8e;
    public static final int mail_login = 0x7f100a8f;
    public static final int mail_login_address = 0x7f100a90;
    public static final int mail_login_done = 0x7f100a91;
    public static final int mail_login_error = 0x7f100a92;
    public static final int mail_login_error_wx = 0x7f100a93;
    public static final int mail_login_receive = 0x7f100a94;
    public static final int mail_login_receive_password = 0x7f100a95;
    public static final int mail_login_receive_port = 0x7f100a96;
    public static final int mail_login_receive_server = 0x7f100a97;
    public static final int mail_login_receive_setting = 0x7f100a98;
    public static final int mail_login_receive_user_name = 0x7f100a99;
    public static final int mail_login_send = 0x7f100a9a;
    public static final int mail_lsit_del = 0x7f100a9b;
    public static final int mail_lsit_edit = 0x7f100a9c;
    public static final int mail_lsit_set_all_read = 0x7f100a9d;
    /**
     * Names stay in order and values rise by one per field, so there is no free number between any
     * two neighbours. Adding a field in the middle would push every later value up by one, and
     * classes compiled earlier with the old numbers would then point at a different entry.
     */
    public static final int mail_max_count = 0x7f100a9e;
    public static final int mail_menu_cancle_flag = 0x7f100a9f;
    public static final int mail_menu_create_task = 0x7f100aa0;
    public static final int mail_menu_del = 0x7f100aa1;
    public static final int mail_menu_flag = 0x7f100aa2;
    public static final int mail_menu_re_edit = 0x7f100aa3;
    public static final int mail_menu_re_send = 0x7f100aa4;
    public static final int mail_menu_read = 0x7f100aa5;
    public static final int mail_menu_real_del = 0x7f100aa6;
    public static final int mail_menu_unread = 0x7f100aa7;
    public static final int mail_more_action_all = 0x7f100aa8;
    public static final int mail_more_action_have_attchment = 0x7f100aa9;
    public static final int mail_more_action_unread = 0x7f100aaa;
    public static final int mail_more_delete = 0x7f100aab;
    public static final int mail_more_flag = 0x7f100aac;
    public static final int mail_more_unread = 0x7f100aad;
    public static final int mail_myself = 0x7f100aae;
    public static final int mail_net_work_error = 0x7f100aaf;
    public static final int mail_no_content = 0x7f100ab0;
    public static final int mail_no_subject = 0x7f100ab1;
    public static final int mail_no_to_user = 0x7f100ab2;
    public static final int mail_org_bind_setting = 0x7f100ab3;
    public static final int mail_outlook = 0x7f100ab4;
    public static final int mail_participant = 0x7f100ab5;
    public static final int mail_password_hint = 0x7f100ab6;
    public static final int mail_pic_notice = 0x7f100ab7;
    public static final int mail_pic_show = 0x7f100ab8;
    public static final int mail_qq = 0x7f100ab9;
    /**
     * mail_quickRepy_a contains an uppercase R. Java field names are case-sensitive, so a
     * reference must match that case exactly to compile. Uppercase letters (0x41 to 0x5A) also
     * sort below lowercase ones, which matters wherever names with and without capitals are
     * compared.
     */
    public static final int mail_quickRepy_a = 0x7f100aba;
    public static final int mail_quickRepy_b = 0x7f100abb;
    public static final int mail_re_login = 0x7f100abc;
    public static final int mail_receive_auto = 0x7f100abd;
    public static final int mail_receive_box = 0x7f100abe;
    public static final int mail_receive_content = 0x7f100abf;
    public static final int mail_receive_load_img = 0x7f100ac0;
    public static final int mail_receive_mode1 = 0x7f100ac1;
    public static final int mail_receive_mode2 = 0x7f100ac2;
    public static final int mail_receive_mode3 = 0x7f100ac3;
    public static final int mail_receive_setting = 0x7f100ac4;
    public static final int mail_receive_tip = 0x7f100ac5;
    public static final int mail_replying_setting = 0x7f100ac6;
    public static final int mail_repy = 0x7f100ac7;
    public static final int mail_save_success = 0x7f100ac8;
    public static final int mail_search_all = 0x7f100ac9;
    public static final int mail_search_receive = 0x7f100aca;
    public static final int mail_search_send = 0x7f100acb;
    public static final int mail_search_sub = 0x7f100acc;
    public static final int mail_select_org = 0x7f100acd;
    public static final int mail_select_size = 0x7f100ace;
    public static final int mail_send_error = 0x7f100acf;
    public static final int mail_send_fail_size = 0x7f100ad0;
    public static final int mail_send_in_progress = 0x7f100ad1;
    public static final int mail_send_msg = 0x7f100ad2;
    public static final int mail_send_response_all = 0x7f100ad3;
    public static final int mail_send_success = 0x7f100ad4;
    /**
     * A check partway through: mail_send_transmit is field 230, and 0x7f1009ef + 230 = 0x7f1009ef
     * + 0xe6 = 0x7f100ad5, as declared.
     */
    public static final int mail_send_transmit = 0x7f100ad5;
    public static final int mail_service_setting = 0x7f100ad6;
    public static final int mail_setting = 0x7f100ad7;
    public static final int mail_setting_add = 0x7f100ad8;
    public static final int mail_setting_error = 0x7f100ad9;
    public static final int mail_setting_outgoing_error = 0x7f100ada;
    public static final int mail_setting_success = 0x7f100adb;
    public static final int mail_signature = 0x7f100adc;
    public static final int mail_signature_setting = 0x7f100add;
    public static final int mail_smtp_setting_error = 0x7f100ade;
    public static final int mail_ssl = 0x7f100adf;
    public static final int mail_star_field = 0x7f100ae0;
    public static final int mail_star_success = 0x7f100ae1;
    public static final int mail_sync_information = 0x7f100ae2;
    public static final int mail_sync_information_tip = 0x7f100ae3;
    public static final int mail_title_people_list = 0x7f100ae4;
    public static final int mail_uc_setting = 0x7f100ae5;
    /**
     * Text order, not the numeric order of embedded numbers, decides placement. mail_updata_15_min
     * precedes mail_updata_1_hour because, after the shared 1, the digit 5 (0x35) is below
     * underscore (0x5F). Likewise, 2_ sorts before 30.
     */
    public static final int mail_updata_15_min = 0x7f100ae6;
    public static final int mail_updata_1_hour = 0x7f100ae7;
    public static final int mail_updata_2_hour = 0x7f100ae8;
    public static final int mail_updata_30_min = 0x7f100ae9;
    public static final int mail_updata_by_user = 0x7f100aea;
    public static final int mail_updata_fail = 0x7f100aeb;
    public static final int mail_updata_setting = 0x7f100aec;
    public static final int mail_username_hint = 0x7f100aed;
    /**
     * mail_wait_send closes the block of names that begin with mail, which spans 0x7f100a57 to
     * 0x7f100aee. Since 0xaee − 0xa57 = 0x97 = 151, the block holds 152 fields.
     */
    public static final int mail_wait_send = 0x7f100aee;
    public static final int main_back = 0x7f100aef;
    public static final int male = 0x7f100af0;
    public static final int manage = 0x7f100af1;
    public static final int manage_team_on_auth = 0x7f100af2;
    public static final int manage_team_on_mobile = 0x7f100af3;
    public static final int match_contacts = 0x7f100af4;
    public static final int match_failed = 0x7f100af5;
    public static final int match_failed_no_contacts = 0x7f100af6;
    public static final int match_phone_contacts = 0x7f100af7;
    public static final int match_phone_contacts_rule = 0x7f100af8;
    public static final int match_phone_contacts_title = 0x7f100af9;
    public static final int mate_accept_message = 0x7f100afa;
    public static final int mate_hello = 0x7f100afb;
    public static final int mate_message = 0x7f100afc;
    public static final int max_record_length = 0x7f100afd;
    /**
     * me is a strict prefix of every meet_ and meeting_ name, so it precedes them all. It takes
     * 0x7f100afe, just before meet_add_already at 0x7f100aff.
     */
    public static final int me = 0x7f100afe;
    public static final int meet_add_already = 0x7f100aff;
    /**
     * meet_add_comment is field 273 from zero: 0x7f100b00 − 0x7f1009ef = 0x111 = 273. This is
     * another carry across a hex boundary, from aff to b00.
     */
    public static final int meet_add_comment = 0x7f100b00;
    public static final int meet_add_master = 0x7f100b01;
    public static final int meet_add_new_device = 0x7f100b02;
    public static final int meet_add_receivers = 0x7f100b03;
    public static final int meet_address_info = 0x7f100b04;
    public static final int meet_after_while = 0x7f100b05;
    public static final int meet_all_readed_label = 0x7f100b06;
    public static final int meet_app = 0x7f100b07;
    public static final int meet_app_remind_hint = 0x7f100b08;
    public static final int meet_app_remind_hint_2 = 0x7f100b09;
    public static final int meet_attachment_hint = 0x7f100b0a;
    public static final int meet_audio_message = 0x7f100b0b;
    public static final int meet_canceled = 0x7f100b0c;
    public static final int meet_cant_attend = 0x7f100b0d;
    public static final int meet_choose_room = 0x7f100b0e;
    public static final int meet_close_sign_detail = 0x7f100b0f;
    public static final int meet_comment = 0x7f100b10;
    public static final int meet_comment_empty = 0x7f100b11;
    public static final int meet_comment_num = 0x7f100b12;
    public static final int meet_conflict = 0x7f100b13;
    public static final int meet_conflict_tips = 0x7f100b14;
    public static final int meet_conflict_title = 0x7f100b15;
    /**
     * Because the values are distinct, a lookup from number back to field name has no collisions.
     * For example, reading these public static fields by reflection into a map keyed by value
     * yields one entry per field, 442 in all.
     */
    public static final int meet_content_check = 0x7f100b16;
    public static final int meet_create_group = 0x7f100b17;
    public static final int meet_device_delete_confirm = 0x7f100b18;
    public static final int meet_edit_new_device = 0x7f100b19;
    public static final int meet_end_time = 0x7f100b1a;
    public static final int meet_force_remind = 0x7f100b1b;
    public static final int meet_force_remind_hint = 0x7f100b1c;
    public static final int meet_force_remind_long_content = 0x7f100b1d;
    public static final int meet_force_remind_no_content = 0x7f100b1e;
    public static final int meet_force_remind_no_member = 0x7f100b1f;
    /**
     * final forbids reassignment: any statement that stores into one of these fields fails to
     * compile. Readers anywhere can therefore treat each value as fixed for the life of the
     * program.
     */
    public static final int meet_history = 0x7f100b20;
    public static final int meet_invite_absent_hint = 0x7f100b21;
    public static final int meet_invite_address_exceed = 0x7f100b22;
    public static final int meet_invite_address_hint = 0x7f100b23;
    public static final int meet_invite_content_exceed = 0x7f100b24;
    public static final int meet_invite_content_length = 0x7f100b25;
    public static final int meet_invite_dj_hint = 0x7f100b26;
    public static final int meet_invite_dj_meet_type = 0x7f100b27;
    public static final int meet_invite_join_hint = 0x7f100b28;
    public static final int meet_invite_leave_hint = 0x7f100b29;
    public static final int meet_invite_recorder = 0x7f100b2a;
    public static final int meet_mail_cancel_content = 0x7f100b2b;
    public static final int meet_mail_change = 0x7f100b2c;
    public static final int meet_mail_change_content = 0x7f100b2d;
    public static final int meet_mail_out = 0x7f100b2e;
    public static final int meet_mail_out_content = 0x7f100b2f;
    public static final int meet_mail_send = 0x7f100b30;
    public static final int meet_mail_send_attime = 0x7f100b31;
    public static final int meet_mail_title = 0x7f100b32;
    public static final int meet_max_attachment = 0x7f100b33;
    public static final int meet_max_attachment_hint = 0x7f100b34;
    public static final int meet_members = 0x7f100b35;
    public static final int meet_members_check = 0x7f100b36;
    public static final int meet_message = 0x7f100b37;
    public static final int meet_minutes = 0x7f100b38;
    public static final int meet_minutes_add = 0x7f100b39;
    public static final int meet_minutes_add_confirm = 0x7f100b3a;
    public static final int meet_minutes_delete_confirm = 0x7f100b3b;
    public static final int meet_minutes_edit_confirm = 0x7f100b3c;
    public static final int meet_minutes_time = 0x7f100b3d;
    public static final int meet_month_no_history = 0x7f100b3e;
    public static final int meet_month_see_history = 0x7f100b3f;
    public static final int meet_month_see_previous_month = 0x7f100b40;
    public static final int meet_month_show_half_year = 0x7f100b41;
    public static final int meet_month_show_three_month = 0x7f100b42;
    public static final int meet_my = 0x7f100b43;
    public static final int meet_need = 0x7f100b44;
    public static final int meet_need_hint = 0x7f100b45;
    public static final int meet_need_more = 0x7f100b46;
    public static final int meet_need_no_hint = 0x7f100b47;
    public static final int meet_need_open_approve = 0x7f100b48;
    public static final int meet_need_open_permit_sign = 0x7f100b49;
    public static final int meet_need_setting = 0x7f100b4a;
    public static final int meet_need_staff = 0x7f100b4b;
    public static final int meet_new_device_hint = 0x7f100b4c;
    public static final int meet_no_code_update_hint_1 = 0x7f100b4d;
    public static final int meet_no_code_update_hint_2 = 0x7f100b4e;
    public static final int meet_open_sign = 0x7f100b4f;
    public static final int meet_open_sign_tip = 0x7f100b50;
    public static final int meet_owner = 0x7f100b51;
    public static final int meet_pay_desc = 0x7f100b52;
    public static final int meet_phone = 0x7f100b53;
    public static final int meet_prompt = 0x7f100b54;
    public static final int meet_prompt_success = 0x7f100b55;
    public static final int meet_qr_code_common_hint = 0x7f100b56;
    public static final int meet_qr_code_download = 0x7f100b57;
    public static final int meet_qr_code_download_success = 0x7f100b58;
    public static final int meet_qr_code_hint_1 = 0x7f100b59;
    public static final int meet_qr_code_hint_2 = 0x7f100b5a;
    public static final int meet_qr_code_title = 0x7f100b5b;
    public static final int meet_qr_code_update = 0x7f100b5c;
    public static final int meet_qr_code_update_hint_1 = 0x7f100b5d;
    public static final int meet_qr_code_update_hint_2 = 0x7f100b5e;
    public static final int meet_qr_code_update_success = 0x7f100b5f;
    public static final int meet_refuse_reason = 0x7f100b60;
    public static final int meet_refuse_reason_dialog_hint = 0x7f100b61;
    public static final int meet_refuse_reason_dialog_hint_1 = 0x7f100b62;
    public static final int meet_refuse_reason_dialog_title = 0x7f100b63;
    public static final int meet_refuse_reason_dialog_title_1 = 0x7f100b64;
    public static final int meet_remind = 0x7f100b65;
    public static final int meet_remind_member = 0x7f100b66;
    public static final int meet_remind_type = 0x7f100b67;
    public static final int meet_room_custom = 0x7f100b68;
    public static final int meet_room_custom_hint = 0x7f100b69;
    public static final int meet_room_custom_hint_1 = 0x7f100b6a;
    public static final int meet_room_custom_hint_2 = 0x7f100b6b;
    public static final int meet_room_custom_hint_3 = 0x7f100b6c;
    public static final int meet_room_max_length = 0x7f100b6d;
    public static final int meet_sign = 0x7f100b6e;
    /**
     * meet_sign_2 lands between meet_sign and meet_sign_be_closed because 2 (0x32) sorts below b
     * (0x62). The suffix is compared as text only.
     */
    public static final int meet_sign_2 = 0x7f100b6f;
    public static final int meet_sign_be_closed = 0x7f100b70;
    public static final int meet_sign_be_closed_1 = 0x7f100b71;
    public static final int meet_sign_be_opened = 0x7f100b72;
    public static final int meet_sign_close_hint = 0x7f100b73;
    public static final int meet_sign_close_title = 0x7f100b74;
    public static final int meet_sign_closed = 0x7f100b75;
    public static final int meet_sign_code_dialog_later = 0x7f100b76;
    public static final int meet_sign_code_error = 0x7f100b77;
    public static final int meet_sign_code_error_hint = 0x7f100b78;
    public static final int meet_sign_code_hint = 0x7f100b79;
    public static final int meet_sign_code_title = 0x7f100b7a;
    public static final int meet_sign_code_title_hint = 0x7f100b7b;
    public static final int meet_sign_confirm = 0x7f100b7c;
    public static final int meet_sign_count_detail = 0x7f100b7d;
    public static final int meet_sign_no_code_update = 0x7f100b7e;
    public static final int meet_sign_not_allow = 0x7f100b7f;
    public static final int meet_sign_qr_code_title = 0x7f100b80;
    public static final int meet_sign_qr_code_title_common_hint = 0x7f100b81;
    public static final int meet_sign_qr_code_title_hint = 0x7f100b82;
    public static final int meet_sign_qr_invalid = 0x7f100b83;
    public static final int meet_sign_status = 0x7f100b84;
    public static final int meet_sign_success = 0x7f100b85;
    public static final int meet_staff_mark = 0x7f100b86;
    public static final int meet_time = 0x7f100b87;
    public static final int meet_time_approve = 0x7f100b88;
    public static final int meet_time_unknown = 0x7f100b89;
    /**
     * Every meeting_ name follows every meet_ name because, after the shared meet, underscore
     * (0x5F) sorts below i (0x69). So meet_time_unknown at 0x7f100b89 is followed directly by
     * meeting_cancel_by_admin at 0x7f100b8a.
     */
    public static final int meeting_cancel_by_admin = 0x7f100b8a;
    public static final int meeting_cancel_by_admin_hint = 0x7f100b8b;
    public static final int meeting_cancel_reason = 0x7f100b8c;
    public static final int meeting_comment = 0x7f100b8d;
    public static final int meeting_contact_depart_name = 0x7f100b8e;
    public static final int meeting_contact_him = 0x7f100b8f;
    public static final int meeting_del_room = 0x7f100b90;
    public static final int meeting_filter_room_empty_subtitle = 0x7f100b91;
    public static final int meeting_filter_room_empty_title = 0x7f100b92;
    public static final int meeting_meet_hide_more = 0x7f100b93;
    public static final int meeting_meet_master = 0x7f100b94;
    public static final int meeting_meet_member = 0x7f100b95;
    public static final int meeting_meet_order = 0x7f100b96;
    public static final int meeting_meet_order_confirm = 0x7f100b97;
    public static final int meeting_meet_order_content_hint = 0x7f100b98;
    public static final int meeting_meet_recorder = 0x7f100b99;
    public static final int meeting_meet_time = 0x7f100b9a;
    public static final int meeting_order_reason = 0x7f100b9b;
    public static final int meeting_order_time = 0x7f100b9c;
    /**
     * meeting_room and the names that extend it occupy the last twelve values, 0x7f100b9d to
     * 0x7f100ba8. The prefix rule places meeting_room itself first among them.
     */
    public static final int meeting_room = 0x7f100b9d;
    public static final int meeting_room_add = 0x7f100b9e;
    public static final int meeting_room_add_admin = 0x7f100b9f;
    public static final int meeting_room_add_admin_success_toast = 0x7f100ba0;
    public static final int meeting_room_add_device = 0x7f100ba1;
    public static final int meeting_room_add_devices = 0x7f100ba2;
    public static final int meeting_room_add_need_approval = 0x7f100ba3;
    public static final int meeting_room_add_success = 0x7f100ba4;
    public static final int meeting_room_add_tip = 0x7f100ba5;
    public static final int meeting_room_admin = 0x7f100ba6;
    public static final int meeting_room_admin_ability = 0x7f100ba7;
    /**
     * The run ends here at 0x7f100ba8, which is 0x7f1009ef + 441, so the table holds 442 values.
     * In decimal this is 2131757992, still far below Integer.MAX_VALUE (0x7fffffff).
     */
    public static final int meeting_room_apply_fail = 0x7f100ba8;
}
