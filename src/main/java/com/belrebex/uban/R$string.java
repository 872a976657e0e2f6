/*
 * Defines the integer ids of the app's string resources as public static final int fields, one per
 * string, with no methods and no state. Each id packs three parts: the package byte 0x7f in bits
 * 24 to 31, the type byte 0x10 that all these fields share in bits 16 to 23, and the entry index
 * in the low 16 bits. Names appear in ascending character-code order and ids rise by one per
 * field, so a field's place in the list and its numeric value move together. An id becomes text
 * only when it is passed to an Android lookup such as Context.getString(int) or
 * Resources.getString(int).
 */
package com.belrebex.uban;

/**
 * All members are static constants, so the class is used through its name and an instance would
 * hold nothing. Java reads the '$' as an ordinary identifier character, so callers must write
 * R$string in full; the dot form R.string would name a type string nested inside a type R, which
 * is a different name.
 */
public final class R$string {
    /**
     * Entry 0 of the string type: 0x7f100000 = (0x7f << 24) | (0x10 << 16) | 0, which is
     * 2131755008 in decimal. That is below Integer.MAX_VALUE, 2147483647, because the top byte
     * 0x7f leaves the sign bit clear, so every id in this class is a positive int and plain < and
     * > comparisons order them the same way the hex does.
     */
    public static final int ACCOUNT_NO_ENOUGH_SMS = 0x7f100000;
    /**
     * Entry 1, one above the previous field: 0x7f100001 − 0x7f100000 = 1. The two names share the
     * prefix ACCOUNT_NO_ENOUGH_ and split at 'S' (0x53) against 'T' (0x54), which matches the
     * order of their ids; the numbers say nothing about how the two texts relate.
     */
    public static final int ACCOUNT_NO_ENOUGH_TIME = 0x7f100001;
    public static final int BUSINESS_CALL_NOT_COLLEAGUE = 0x7f100002;
    public static final int BUTTON_CANCEL = 0x7f100003;
    public static final int BUTTON_OK = 0x7f100004;
    /**
     * A mixed-case name sorts after every all-capital name that shares its first letter, since
     * lowercase letters carry higher codes: at the second character 'a' (0x61) is above 'U' (0x55)
     * of BUTTON_OK, so this field takes 0x7f100005, directly after BUTTON_OK at 0x7f100004.
     */
    public static final int BaiDuNvAPP = 0x7f100005;
    public static final int BaiDuNvURL = 0x7f100006;
    public static final int CONTACTS_USER_FULL = 0x7f100007;
    public static final int CREATOR_HAD_SECURITY = 0x7f100008;
    public static final int DATA_OUT_OF_DATE = 0x7f100009;
    public static final int DIALOG_CANNOT_ENCRYPTED_FILE = 0x7f10000a;
    public static final int DIALOG_ENCODING_TITLE = 0x7f10000b;
    public static final int DIALOG_ENTER_PASSWORD = 0x7f10000c;
    public static final int DIALOG_FIND_NOT_FOUND = 0x7f10000d;
    public static final int DIALOG_FIND_TO_BEGIN = 0x7f10000e;
    public static final int DIALOG_FIND_TO_END = 0x7f10000f;
    public static final int DIALOG_FORMAT_ERROR = 0x7f100010;
    public static final int DIALOG_INSUFFICIENT_MEMORY = 0x7f100011;
    public static final int DIALOG_LOADING = 0x7f100012;
    public static final int DIALOG_OLD_DOCUMENT = 0x7f100013;
    public static final int DIALOG_PARSE_ERROR = 0x7f100014;
    public static final int DIALOG_PASSWORD_INCORRECT = 0x7f100015;
    public static final int DIALOG_PDF_SEARCHING = 0x7f100016;
    public static final int DIALOG_RTF_FILE = 0x7f100017;
    public static final int DIALOG_SYSTEM_CRASH = 0x7f100018;
    public static final int EXIT_SLIDESHOW = 0x7f100019;
    public static final int FRIENDE_NON_REG_USER = 0x7f10001a;
    public static final int FRIENDE_NOT_IN_AUTH_ORG = 0x7f10001b;
    public static final int FRIENDE_NOT_IN_REQUSET_DATA = 0x7f10001c;
    public static final int GROUP_HAD_JOINED = 0x7f10001d;
    public static final int GROUP_LOAD_FAIL = 0x7f10001e;
    public static final int GROUP_MEMBER_NUM_OUT = 0x7f10001f;
    public static final int GROUP_MSG_FIND_NO_MSG = 0x7f100020;
    public static final int GROUP_MSG_MSGID_FAIL = 0x7f100021;
    public static final int GROUP_MSG_NOT_IN_UNREADLIST = 0x7f100022;
    public static final int GROUP_MSG_NOT_NEEDFEEDBACK = 0x7f100023;
    public static final int GROUP_MSG_NOT_SENDER = 0x7f100024;
    public static final int GROUP_MSG_NO_RECORD = 0x7f100025;
    public static final int GROUP_MSG_PARAM_FAIL = 0x7f100026;
    public static final int GROUP_NOT_EXIST = 0x7f100027;
    public static final int GROUP_NOT_FIND_DATA = 0x7f100028;
    public static final int GROUP_VERSION_ERR = 0x7f100029;
    public static final int GaoDeNvAPP = 0x7f10002a;
    public static final int GaoDeNvURL = 0x7f10002b;
    public static final int ISALREADY_ADMIN_ERROR = 0x7f10002c;
    /**
     * ISO follows ISALREADY_ADMIN_ERROR because the two names first differ at the third character,
     * where 'O' (0x4F) is greater than 'A' (0x41); it is entry 0x2d, that is 2 × 16 + 13 = 45.
     */
    public static final int ISO = 0x7f10002d;
    public static final int JOIN_INVALID_TOKEN = 0x7f10002e;
    public static final int LOGIN_CHECKCODE_ERROR = 0x7f10002f;
    public static final int LOGIN_CHECKCODE_TIMEOUT = 0x7f100030;
    public static final int LOGIN_CHECKCODE_TOO_FREQENCE = 0x7f100031;
    public static final int LOGIN_INVALID_NAME = 0x7f100032;
    public static final int LOGIN_NEED_UPDATE = 0x7f100033;
    public static final int LOGIN_NOT_ALLOW_LOGIN_WEB = 0x7f100034;
    public static final int LOGIN_NO_PRIVILEGE = 0x7f100035;
    public static final int LOGIN_NO_USER_OR_NOT_ALLOW = 0x7f100036;
    public static final int LOGIN_NO_VALID_LICENSE = 0x7f100037;
    public static final int LOGIN_OLD_PWD_ERROR = 0x7f100038;
    public static final int LOGIN_ORIGIN_PWD_ERROR = 0x7f100039;
    public static final int LOGIN_PASSWD_EMPTY = 0x7f10003a;
    public static final int LOGIN_PWD_ERROR = 0x7f10003b;
    public static final int LOGIN_SENDSMS_ERROR = 0x7f10003c;
    public static final int LOGIN_TOKEN_ERROR = 0x7f10003d;
    public static final int LOGIN_TOKEN_TIMEOUT = 0x7f10003e;
    public static final int LOGIN_TWODIMENSIONCODE_TOEKN_TIMEOUT = 0x7f10003f;
    /**
     * LOGIN_USERID_EMPTY precedes LOGIN_USER_NOT_SET_PASSWD because after LOGIN_USER the 'I'
     * (0x49) is below '_' (0x5F); in all-capital names the underscore sorts after the letters,
     * while in lowercase names further down it sorts before them.
     */
    public static final int LOGIN_USERID_EMPTY = 0x7f100040;
    public static final int LOGIN_USER_NOT_SET_PASSWD = 0x7f100041;
    public static final int LOGIN_WRONG_PASSWORD_LIMITED = 0x7f100042;
    public static final int MAIL_BIND_FAIL = 0x7f100043;
    public static final int MAIL_BIND_SUCCESS = 0x7f100044;
    public static final int MEETING_CALL_CLOSED = 0x7f100045;
    public static final int MEETING_CALL_NOT_COLLEAGUE = 0x7f100046;
    public static final int MEETING_CLOSED = 0x7f100047;
    public static final int MEETING_FORBIDDEN_CALL = 0x7f100048;
    public static final int MEETING_HTTP_ERROR = 0x7f100049;
    public static final int MEETING_NOT_FOUND_MEETINGID = 0x7f10004a;
    public static final int MEETING_NOT_FOUND_USER = 0x7f10004b;
    public static final int MEETING_NOT_IN_SERVICE = 0x7f10004c;
    public static final int MEETING_NOT_ONLY_COLLEAGUE = 0x7f10004d;
    public static final int MEETING_NOT_ONLY_COLLEAGUE_AND_ZJ = 0x7f10004e;
    public static final int MEETING_NOT_ONLY_ZJ = 0x7f10004f;
    public static final int MEETING_RES_NOT_ENOUGH = 0x7f100050;
    public static final int MEETING_RES_NOT_ORDER = 0x7f100051;
    public static final int MEETING_RES_OUT_DATE = 0x7f100052;
    public static final int MEETING_TIME_NOT_ENOUGH = 0x7f100053;
    public static final int MEETING_TIME_NOT_ENOUGH_TEAM = 0x7f100054;
    public static final int MEETING_TOO_MUCH_PEOPLE = 0x7f100055;
    public static final int NOT_FIND_CREATOR = 0x7f100056;
    public static final int NOT_FIND_MEMBER_DATA = 0x7f100057;
    public static final int NOT_GROUP_CREATOR = 0x7f100058;
    public static final int NOT_GROUP_MEMBER = 0x7f100059;
    public static final int NOT_WITHIN_THE_SCOPE = 0x7f10005a;
    public static final int NO_MEMBER_OUTOF_GROUP = 0x7f10005b;
    public static final int NO_RESOURCE = 0x7f10005c;
    public static final int NO_USER_ID = 0x7f10005d;
    public static final int OPERATION_NO_AUTHORITY = 0x7f10005e;
    public static final int PARAM_ERROR = 0x7f10005f;
    public static final int REPEATED = 0x7f100060;
    public static final int RET_DISCONN = 0x7f100061;
    public static final int RET_ENTERPRISE_CAPACITY_RUNS_OUT = 0x7f100062;
    public static final int RET_ENTERPRISE_CAPACITY_SHORTAGE = 0x7f100063;
    public static final int RET_ERROR = 0x7f100064;
    public static final int RET_FAILURE = 0x7f100065;
    public static final int RET_FILE_ALREADY_EXISTS = 0x7f100066;
    public static final int RET_FILE_IS_TOO_LARGE = 0x7f100067;
    public static final int RET_FILE_NOT_FOUND = 0x7f100068;
    public static final int RET_INVALID = 0x7f100069;
    /**
     * Java identifiers are case-sensitive, so RET_LOGINOUT here (entry 0x6a = 106) and
     * RET_loginout further down (entry 0x72 = 114) are two separate fields with two separate ids.
     * Writing one where the other was meant still compiles and simply resolves whatever string
     * sits at the other entry.
     */
    public static final int RET_LOGINOUT = 0x7f10006a;
    public static final int RET_NOINTERFACE = 0x7f10006b;
    public static final int RET_NOMATHOD = 0x7f10006c;
    public static final int RET_NORESPONSE = 0x7f10006d;
    public static final int RET_NOSERVER = 0x7f10006e;
    public static final int RET_TIMEOUT = 0x7f10006f;
    public static final int RET_UNKNOWN = 0x7f100070;
    public static final int RET_UNUSE = 0x7f100071;
    /**
     * The lowercase part of this name sorts it after every RET_ name written in capitals, since
     * 'l' (0x6C) is above any capital letter; that is why it sits eight entries past RET_LOGINOUT
     * rather than beside it.
     */
    public static final int RET_loginout = 0x7f100072;
    /**
     * A name that only adds a suffix to another sorts straight after it, so RET_loginout100 gets
     * 0x73 = 115, one past RET_loginout at 0x72.
     */
    public static final int RET_loginout100 = 0x7f100073;
    public static final int SD_CARD_ERROR = 0x7f100074;
    public static final int SD_CARD_NOSPACELEFT = 0x7f100075;
    public static final int SD_CARD_WRITEDENIED = 0x7f100076;
    /**
     * Android resolves an id like this against the app's compiled resource table, and
     * Resources.getString(int) throws Resources.NotFoundException when no entry has that id. A
     * number edited by hand in this class therefore has to keep matching that table; the Java
     * compiler cannot check it.
     */
    public static final int SERVER_ERROR = 0x7f100077;
    public static final int TOKEN_ERROR = 0x7f100078;
    public static final int TOO_BUSY = 0x7f100079;
    public static final int TOO_LONG = 0x7f10007a;
    public static final int TOO_MUCH_ATTENDER = 0x7f10007b;
    /**
     * After TOO_MUCH_ATTENDER the order moves to a mixed-case name: at the second character 'e'
     * (0x65) is above 'O' (0x4F), so this field takes entry 0x7c = 124, and it still comes before
     * the V names because 'T' (0x54) is below 'V' (0x56).
     */
    public static final int TenCentNvURL = 0x7f10007c;
    public static final int VOTE_DOES_NOT_EXIST = 0x7f10007d;
    public static final int VOTE_EXPIRED = 0x7f10007e;
    /**
     * First name that starts with a lowercase letter, at entry 0x7f = 127. Every field above
     * begins with a capital, and 'A' to 'Z' (0x41 to 0x5A) all sort below 'a' (0x61), so the
     * capitalized names end exactly here.
     */
    public static final int aap_remind = 0x7f10007f;
    /**
     * Every field is a constant expression of type int, so javac copies the number, here
     * 0x7f100080 = entry 128, into each class that names the field instead of reading it at run
     * time. After a value changes, every class that uses it must be recompiled, or it keeps
     * passing the old id.
     */
    public static final int abc_action_bar_home_description = 0x7f100080;
    public static final int abc_action_bar_up_description = 0x7f100081;
    public static final int abc_action_menu_overflow_description = 0x7f100082;
    public static final int abc_action_mode_done = 0x7f100083;
    public static final int abc_activity_chooser_view_see_all = 0x7f100084;
    public static final int abc_activitychooserview_choose_application = 0x7f100085;
    public static final int abc_capital_off = 0x7f100086;
    public static final int abc_capital_on = 0x7f100087;
    public static final int abc_menu_alt_shortcut_label = 0x7f100088;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f100089;
    public static final int abc_menu_delete_shortcut_label = 0x7f10008a;
    public static final int abc_menu_enter_shortcut_label = 0x7f10008b;
    public static final int abc_menu_function_shortcut_label = 0x7f10008c;
    public static final int abc_menu_meta_shortcut_label = 0x7f10008d;
    public static final int abc_menu_shift_shortcut_label = 0x7f10008e;
    public static final int abc_menu_space_shortcut_label = 0x7f10008f;
    public static final int abc_menu_sym_shortcut_label = 0x7f100090;
    public static final int abc_prepend_shortcut_label = 0x7f100091;
    public static final int abc_search_hint = 0x7f100092;
    public static final int abc_searchview_description_clear = 0x7f100093;
    public static final int abc_searchview_description_query = 0x7f100094;
    public static final int abc_searchview_description_search = 0x7f100095;
    public static final int abc_searchview_description_submit = 0x7f100096;
    public static final int abc_searchview_description_voice = 0x7f100097;
    public static final int abc_shareactionprovider_share_with = 0x7f100098;
    public static final int abc_shareactionprovider_share_with_application = 0x7f100099;
    public static final int abc_toolbar_collapse_description = 0x7f10009a;
    /**
     * Because these are compile-time constants they may serve as case labels in a switch on an
     * int. Two labels with equal values are a compile error, which cannot arise between fields of
     * this class since each holds a different id; abnormal_close is entry 0x9b = 155.
     */
    public static final int abnormal_close = 0x7f10009b;
    public static final int about_us = 0x7f10009c;
    public static final int accept = 0x7f10009d;
    public static final int account_care = 0x7f10009e;
    public static final int account_in = 0x7f10009f;
    public static final int account_top = 0x7f1000a0;
    /**
     * accountempty_a sorts after account_top because 'e' (0x65) is above '_' (0x5F). It (0xa1 =
     * 161) and accountempty_aa on the next line (0xa2 = 162) differ only by one trailing letter,
     * so a slip between them still compiles and yields the neighbouring string.
     */
    public static final int accountempty_a = 0x7f1000a1;
    public static final int accountempty_aa = 0x7f1000a2;
    public static final int active_all_success = 0x7f1000a3;
    public static final int active_hint = 0x7f1000a4;
    public static final int active_hint_btn = 0x7f1000a5;
    public static final int active_message = 0x7f1000a6;
    public static final int active_single_success = 0x7f1000a7;
    /**
     * A name that is a prefix of another sorts first, so activity_activity (0xa8) precedes
     * activity_activity_1 (0xa9); the trailing _1 is part of the identifier and does not encode an
     * offset.
     */
    public static final int activity_activity = 0x7f1000a8;
    public static final int activity_activity_1 = 0x7f1000a9;
    public static final int activity_address = 0x7f1000aa;
    public static final int activity_cancel = 0x7f1000ab;
    public static final int activity_cancel_create = 0x7f1000ac;
    public static final int activity_cancel_edit = 0x7f1000ad;
    public static final int activity_cancel_hint = 0x7f1000ae;
    public static final int activity_cancel_sign = 0x7f1000af;
    public static final int activity_change = 0x7f1000b0;
    public static final int activity_content_hint = 0x7f1000b1;
    public static final int activity_create = 0x7f1000b2;
    public static final int activity_create_button = 0x7f1000b3;
    public static final int activity_create_text = 0x7f1000b4;
    public static final int activity_create_vote_title = 0x7f1000b5;
    public static final int activity_deadline = 0x7f1000b6;
    public static final int activity_delete = 0x7f1000b7;
    public static final int activity_delete_registed_member = 0x7f1000b8;
    public static final int activity_department = 0x7f1000b9;
    public static final int activity_detail = 0x7f1000ba;
    public static final int activity_edit = 0x7f1000bb;
    public static final int activity_empty = 0x7f1000bc;
    public static final int activity_end_time = 0x7f1000bd;
    public static final int activity_err_out_of_sign_range = 0x7f1000be;
    public static final int activity_error_comment_not_found = 0x7f1000bf;
    public static final int activity_error_del_activity_type = 0x7f1000c0;
    public static final int activity_error_del_comment_no_previlige = 0x7f1000c1;
    public static final int activity_error_limit_reg_count = 0x7f1000c2;
    public static final int activity_error_limit_sign_close = 0x7f1000c3;
    public static final int activity_error_limit_sign_not_begin = 0x7f1000c4;
    public static final int activity_error_limit_times = 0x7f1000c5;
    public static final int activity_error_mod_count = 0x7f1000c6;
    public static final int activity_error_modify_invalid_time = 0x7f1000c7;
    public static final int activity_error_no_members = 0x7f1000c8;
    public static final int activity_error_no_previlige = 0x7f1000c9;
    public static final int activity_error_not_exist = 0x7f1000ca;
    public static final int activity_error_over_deadline = 0x7f1000cb;
    public static final int activity_error_sign_activity_canceled = 0x7f1000cc;
    public static final int activity_error_sign_activity_invalid = 0x7f1000cd;
    public static final int activity_error_sign_invalid = 0x7f1000ce;
    public static final int activity_error_sign_nor_reg = 0x7f1000cf;
    public static final int activity_error_time = 0x7f1000d0;
    public static final int activity_error_user_not_login = 0x7f1000d1;
    public static final int activity_export = 0x7f1000d2;
    public static final int activity_filter = 0x7f1000d3;
    public static final int activity_filter_all = 0x7f1000d4;
    public static final int activity_filter_confirm = 0x7f1000d5;
    public static final int activity_filter_reset = 0x7f1000d6;
    public static final int activity_filter_role_inform = 0x7f1000d7;
    public static final int activity_filter_role_register = 0x7f1000d8;
    public static final int activity_filter_role_sponsor = 0x7f1000d9;
    public static final int activity_filter_sponsor = 0x7f1000da;
    public static final int activity_filter_status = 0x7f1000db;
    public static final int activity_filter_status_cancel = 0x7f1000dc;
    public static final int activity_filter_status_invalie = 0x7f1000dd;
    public static final int activity_filter_status_registering = 0x7f1000de;
    public static final int activity_filter_status_unregisterable = 0x7f1000df;
    public static final int activity_filter_time = 0x7f1000e0;
    public static final int activity_get_type_fail = 0x7f1000e1;
    public static final int activity_i_want_sign = 0x7f1000e2;
    public static final int activity_location = 0x7f1000e3;
    public static final int activity_member_count = 0x7f1000e4;
    public static final int activity_module_name = 0x7f1000e5;
    public static final int activity_no_limit = 0x7f1000e6;
    public static final int activity_open_sign = 0x7f1000e7;
    public static final int activity_open_sign_tip = 0x7f1000e8;
    public static final int activity_order_deadline = 0x7f1000e9;
    public static final int activity_order_deadline_select = 0x7f1000ea;
    public static final int activity_order_time = 0x7f1000eb;
    public static final int activity_order_time_select = 0x7f1000ec;
    public static final int activity_person = 0x7f1000ed;
    public static final int activity_person_limit = 0x7f1000ee;
    public static final int activity_qr_code_common_hint = 0x7f1000ef;
    /**
     * activity_reg_deadline_time (0xf0 = 240) and activity_reg_success precede activity_register
     * because after activity_reg the '_' (0x5F) is below 'i' (0x69).
     */
    public static final int activity_reg_deadline_time = 0x7f1000f0;
    public static final int activity_reg_success = 0x7f1000f1;
    public static final int activity_register = 0x7f1000f2;
    public static final int activity_register_time = 0x7f1000f3;
    public static final int activity_sign = 0x7f1000f4;
    public static final int activity_sign_closed = 0x7f1000f5;
    public static final int activity_sign_qr_code_title_common_hint = 0x7f1000f6;
    public static final int activity_sign_time = 0x7f1000f7;
    public static final int activity_sponsor = 0x7f1000f8;
    public static final int activity_start_time = 0x7f1000f9;
    public static final int activity_start_time_des = 0x7f1000fa;
    public static final int activity_status_active = 0x7f1000fb;
    public static final int activity_status_cancel = 0x7f1000fc;
    public static final int activity_status_deadline = 0x7f1000fd;
    /**
     * activity_time is entry 0xff = 255 and activity_title on the next line is 0x100 = 256, so the
     * count carries into the second byte of the entry field. Code that takes id & 0xff would read
     * 255 then 0 here; the full index needs id & 0xffff, which gives 0x100 for activity_title.
     */
    public static final int activity_status_invalid = 0x7f1000fe;
    public static final int activity_time = 0x7f1000ff;
    public static final int activity_title = 0x7f100100;
    public static final int activity_title_hint = 0x7f100101;
    public static final int activity_toast_address = 0x7f100102;
    public static final int activity_toast_create_success = 0x7f100103;
    public static final int activity_toast_deadline_time = 0x7f100104;
    public static final int activity_toast_edit_success = 0x7f100105;
    public static final int activity_toast_inform = 0x7f100106;
    public static final int activity_toast_location_sign = 0x7f100107;
    public static final int activity_toast_register_count = 0x7f100108;
    public static final int activity_toast_start_time = 0x7f100109;
    public static final int activity_toast_theme = 0x7f10010a;
    public static final int activity_type = 0x7f10010b;
    public static final int activity_un_reg_success = 0x7f10010c;
    /**
     * The three parts can be read back with shifts: for add, 0x7f10010d >>> 24 is 0x7f,
     * (0x7f10010d >>> 16) & 0xff is 0x10, and 0x7f10010d & 0xffff is 0x10d = 269. Since the top
     * byte is 0x7f and the sign bit is clear, >> and >>> give the same result for these ids.
     */
    public static final int add = 0x7f10010d;
    public static final int add_attachment_not_empty = 0x7f10010e;
    public static final int add_attachment_txt_too_much = 0x7f10010f;
    public static final int add_autograph = 0x7f100110;
    public static final int add_calendar = 0x7f100111;
    public static final int add_card = 0x7f100112;
    public static final int add_common_tools = 0x7f100113;
    public static final int add_contacts_book = 0x7f100114;
    public static final int add_contacts_friend_empty_sub_tip = 0x7f100115;
    public static final int add_contacts_friend_empty_tip = 0x7f100116;
    public static final int add_cover = 0x7f100117;
    public static final int add_custom_group = 0x7f100118;
    public static final int add_custom_shortcut_group = 0x7f100119;
    public static final int add_department = 0x7f10011a;
    public static final int add_dept = 0x7f10011b;
    public static final int add_enterprise_cover = 0x7f10011c;
    public static final int add_especially = 0x7f10011d;
    public static final int add_especially_tip = 0x7f10011e;
    public static final int add_field = 0x7f10011f;
    public static final int add_filter_word = 0x7f100120;
    public static final int add_friend_req_send = 0x7f100121;
    public static final int add_friends = 0x7f100122;
    public static final int add_friends_from_book = 0x7f100123;
    public static final int add_group = 0x7f100124;
    public static final int add_group_desc1 = 0x7f100125;
    public static final int add_group_desc2 = 0x7f100126;
    public static final int add_invoice = 0x7f100127;
    public static final int add_invoice_hint = 0x7f100128;
    public static final int add_invoice_personal = 0x7f100129;
    public static final int add_invoice_public = 0x7f10012a;
    public static final int add_invoice_sub = 0x7f10012b;
    public static final int add_mail = 0x7f10012c;
    public static final int add_meet_attachment = 0x7f10012d;
    public static final int add_meet_attachment_2 = 0x7f10012e;
    public static final int add_meet_attachment_success = 0x7f10012f;
    public static final int add_meeting = 0x7f100130;
    public static final int add_member_error = 0x7f100131;
    public static final int add_memo = 0x7f100132;
    public static final int add_people = 0x7f100133;
    public static final int add_people_for_mail = 0x7f100134;
    public static final int add_rank = 0x7f100135;
    public static final int add_search_number = 0x7f100136;
    public static final int add_shortcut_custom = 0x7f100137;
    public static final int add_shortcut_group = 0x7f100138;
    public static final int add_success = 0x7f100139;
    public static final int add_team_remind = 0x7f10013a;
    public static final int add_to_customsmile = 0x7f10013b;
    public static final int add_to_customsmile_exists = 0x7f10013c;
    public static final int add_to_rolodex = 0x7f10013d;
    public static final int add_user = 0x7f10013e;
    public static final int add_user_by_contacts = 0x7f10013f;
    public static final int add_user_by_input = 0x7f100140;
    public static final int add_user_by_phone = 0x7f100141;
    public static final int add_visitor = 0x7f100142;
    public static final int add_vote_chosen = 0x7f100143;
    public static final int add_work_scene = 0x7f100144;
    /**
     * The underscore is 0x5F, below every lowercase letter, so every add_ name sorts before
     * addfriend_failed; the step from add_work_scene at 0x144 to this field is still one entry, to
     * 0x145 = 325.
     */
    public static final int addfriend_failed = 0x7f100145;
    public static final int addfriend_succerr = 0x7f100146;
    public static final int address = 0x7f100147;
    public static final int address_hint = 0x7f100148;
    public static final int address_location = 0x7f100149;
    public static final int address_packet = 0x7f10014a;
    public static final int addressbook_empty_sub_tip = 0x7f10014b;
    public static final int addressbook_empty_tip = 0x7f10014c;
    public static final int addressbook_no_permission_sub_tip = 0x7f10014d;
    public static final int addressbook_no_permission_tip = 0x7f10014e;
    public static final int admin_add_copy_dept = 0x7f10014f;
    public static final int admin_add_dept = 0x7f100150;
    public static final int admin_add_dept_name = 0x7f100151;
    public static final int admin_add_dept_success = 0x7f100152;
    public static final int admin_add_dept_tip = 0x7f100153;
    public static final int admin_add_member = 0x7f100154;
    public static final int admin_add_move_dept = 0x7f100155;
    public static final int admin_add_org_group_tip = 0x7f100156;
    public static final int admin_add_return_hint = 0x7f100157;
    public static final int admin_add_title = 0x7f100158;
    public static final int admin_add_user = 0x7f100159;
    public static final int admin_add_user_exists = 0x7f10015a;
    public static final int admin_add_user_success = 0x7f10015b;
    /**
     * Fields sharing a prefix such as admin_alert_ occupy one consecutive stretch of ids, here
     * 0x15c to 0x161 (348 to 353), purely through sorting. Java does not group them, so code that
     * needs all of them has to name each field.
     */
    public static final int admin_alert_branch_num_unvalid = 0x7f10015c;
    public static final int admin_alert_fix_phone_unvalid = 0x7f10015d;
    public static final int admin_alert_mail_unvalid = 0x7f10015e;
    public static final int admin_alert_name_empty = 0x7f10015f;
    public static final int admin_alert_phone_empty = 0x7f100160;
    public static final int admin_alert_phone_unvalid = 0x7f100161;
    public static final int admin_change_mobile_tip = 0x7f100162;
    public static final int admin_config = 0x7f100163;
    public static final int admin_contacts_set = 0x7f100164;
    public static final int admin_create_all_member_group = 0x7f100165;
    public static final int admin_create_group = 0x7f100166;
    public static final int admin_create_group_tip = 0x7f100167;
    public static final int admin_customer_service = 0x7f100168;
    public static final int admin_customer_service_sub = 0x7f100169;
    public static final int admin_del_dept_confirm = 0x7f10016a;
    public static final int admin_del_dept_error = 0x7f10016b;
    public static final int admin_delete_from_dept = 0x7f10016c;
    public static final int admin_delete_user = 0x7f10016d;
    public static final int admin_dept_already_exist = 0x7f10016e;
    public static final int admin_dept_and_member = 0x7f10016f;
    public static final int admin_dept_exists = 0x7f100170;
    public static final int admin_dept_principal = 0x7f100171;
    public static final int admin_dept_sort = 0x7f100172;
    public static final int admin_edit_dept = 0x7f100173;
    public static final int admin_edit_return_hint = 0x7f100174;
    public static final int admin_edit_user = 0x7f100175;
    public static final int admin_edit_user_success = 0x7f100176;
    public static final int admin_error = 0x7f100177;
    public static final int admin_example = 0x7f100178;
    public static final int admin_group_created = 0x7f100179;
    public static final int admin_inactivated_size = 0x7f10017a;
    public static final int admin_is_updated_work = 0x7f10017b;
    public static final int admin_label_add_dept = 0x7f10017c;
    public static final int admin_label_branch_phone = 0x7f10017d;
    public static final int admin_label_dept = 0x7f10017e;
    public static final int admin_label_fix_phone = 0x7f10017f;
    public static final int admin_label_mail = 0x7f100180;
    public static final int admin_label_mobile = 0x7f100181;
    public static final int admin_label_name = 0x7f100182;
    public static final int admin_label_permission_setting = 0x7f100183;
    public static final int admin_label_sequence = 0x7f100184;
    public static final int admin_label_short_number = 0x7f100185;
    public static final int admin_label_virtual_network_number = 0x7f100186;
    /**
     * admin_login_able precedes admin_loginable_confirm because after admin_login the '_' (0x5F)
     * is below 'a' (0x61); they take entries 0x187 = 391 and 0x188 = 392.
     */
    public static final int admin_login_able = 0x7f100187;
    public static final int admin_loginable_confirm = 0x7f100188;
    /**
     * This is the last field of the first block. Entry 0x0189 is index 393, so this block covers 394
     * consecutive string entries from 0x7f100000 through 0x7f100189.
     */
    public static final int admin_move_user_success = 0x7f100189;

	/**
	 * Ids from here continue at entry 0x6e2, which is 6 × 256 + 14 × 16 + 2 = 1762, so
	 * hint_content_length = 0x7f100000 + 1762 = 0x7f1006e2. These declarations are indented with
	 * tabs where those above use spaces; Java ignores the difference, and the numbering still
	 * rises by one per field.
	 */
	public static final int hint_content_length = 0x7f1006e2;
	public static final int hint_ge = 0x7f1006e3;
	public static final int hint_plz_enter_passwd = 0x7f1006e4;
	public static final int hint_plz_enter_phone_number = 0x7f1006e5;
	public static final int history_approval = 0x7f1006e6;
	public static final int history_empty_hint = 0x7f1006e7;
	public static final int history_meeting = 0x7f1006e8;
	public static final int history_visitors = 0x7f1006e9;
	/**
	 * The hms_ fields run from 0x6ea to 0x701, entries 1770 to 1793, which is 1793 − 1770 + 1 = 24
	 * fields on consecutive lines. Their order inside that stretch follows the characters after
	 * the prefix, for example hms_bindfaildlg_message before hms_bindfaildlg_title since 'm'
	 * (0x6D) is below 't' (0x74).
	 */
	public static final int hms_abort = 0x7f1006ea;
	public static final int hms_abort_message = 0x7f1006eb;
	public static final int hms_bindfaildlg_message = 0x7f1006ec;
	public static final int hms_bindfaildlg_title = 0x7f1006ed;
	public static final int hms_cancel = 0x7f1006ee;
	public static final int hms_check_failure = 0x7f1006ef;
	public static final int hms_check_no_update = 0x7f1006f0;
	public static final int hms_checking = 0x7f1006f1;
	public static final int hms_confirm = 0x7f1006f2;
	public static final int hms_download_failure = 0x7f1006f3;
	public static final int hms_download_no_space = 0x7f1006f4;
	public static final int hms_download_retry = 0x7f1006f5;
	public static final int hms_downloading = 0x7f1006f6;
	public static final int hms_downloading_loading = 0x7f1006f7;
	public static final int hms_downloading_new = 0x7f1006f8;
	public static final int hms_gamebox_name = 0x7f1006f9;
	public static final int hms_install = 0x7f1006fa;
	public static final int hms_install_message = 0x7f1006fb;
	public static final int hms_push_channel = 0x7f1006fc;
	public static final int hms_retry = 0x7f1006fd;
	public static final int hms_update = 0x7f1006fe;
	public static final int hms_update_message = 0x7f1006ff;
	/**
	 * Entry 0x6ff on the line above rolls over to 0x700 = 7 × 256 = 1792 here, the same carry seen
	 * between 0xff and 0x100 earlier; hms_update_message_new follows hms_update_message because a
	 * name sorts directly after its own prefix.
	 */
	public static final int hms_update_message_new = 0x7f100700;
	public static final int hms_update_title = 0x7f100701;
	public static final int holiday_new_memo = 0x7f100702;
	public static final int holiday_title = 0x7f100703;
	public static final int homeadr = 0x7f100704;
	public static final int homefax = 0x7f100705;
	public static final int homephone = 0x7f100706;
	public static final int hot_app = 0x7f100707;
	public static final int hours = 0x7f100708;
	/**
	 * hwpush_ability_value follows hours because at the second character 'w' (0x77) is above 'o'
	 * (0x6F); it is entry 0x709 = 1801.
	 */
	public static final int hwpush_ability_value = 0x7f100709;
	/**
	 * i_know (0x70a) sorts before every icon_font_ name since '_' (0x5F) is below 'c' (0x63), and
	 * i_know2 on the next line takes 0x70b because a name sorts directly after its own prefix; its
	 * trailing 2 is part of the identifier, not an offset.
	 */
	public static final int i_know = 0x7f10070a;
	public static final int i_know2 = 0x7f10070b;
	/**
	 * Under icon_font_, the suffixes that begin with a capital letter come first and fill entries
	 * 0x70c to 0x714 (1804 to 1812), nine fields, because capitals sort below lowercase letters.
	 */
	public static final int icon_font_Excel = 0x7f10070c;
	public static final int icon_font_Generic = 0x7f10070d;
	public static final int icon_font_PDF = 0x7f10070e;
	public static final int icon_font_Photoshop = 0x7f10070f;
	public static final int icon_font_PowerPoint = 0x7f100710;
	public static final int icon_font_QQ_anzhuo = 0x7f100711;
	public static final int icon_font_Shape1 = 0x7f100712;
	public static final int icon_font_Text = 0x7f100713;
	public static final int icon_font_Video = 0x7f100714;
	/**
	 * icon_font_anquan at 0x715 = 1813 opens the lowercase suffixes, which continue in
	 * character-code order to the end of the class. The next two names extend this one, so they
	 * follow it directly at 0x716 and 0x717.
	 */
	public static final int icon_font_anquan = 0x7f100715;
	public static final int icon_font_anquanm = 0x7f100716;
	public static final int icon_font_anquanyuyinhuan = 0x7f100717;
	public static final int icon_font_baibangongxiang = 0x7f100718;
	public static final int icon_font_baocun = 0x7f100719;
	public static final int icon_font_baocunbendi = 0x7f10071a;
	public static final int icon_font_beizhu = 0x7f10071b;
	public static final int icon_font_bianji = 0x7f10071c;
	/**
	 * icon_font_bianji1 to icon_font_bianji3 take 0x71d to 0x71f; sorting puts them after
	 * icon_font_bianji but before icon_font_bianji_riqi because digits (0x30 to 0x39) are below
	 * '_' (0x5F).
	 */
	public static final int icon_font_bianji1 = 0x7f10071d;
	public static final int icon_font_bianji2 = 0x7f10071e;
	public static final int icon_font_bianji3 = 0x7f10071f;
	public static final int icon_font_bianji_riqi = 0x7f100720;
	public static final int icon_font_bianjihuiyi = 0x7f100721;
	public static final int icon_font_biaoge_fill = 0x7f100722;
	public static final int icon_font_biaoqian = 0x7f100723;
	public static final int icon_font_biaoqian1 = 0x7f100724;
	public static final int icon_font_biaoqing = 0x7f100725;
	public static final int icon_font_bichu_cu_line = 0x7f100726;
	public static final int icon_font_bichu_xi_line = 0x7f100727;
	public static final int icon_font_bichu_zhong_line = 0x7f100728;
	public static final int icon_font_bidaxiaoxi_line = 0x7f100729;
	public static final int icon_font_bidaxiaoxi_mian = 0x7f10072a;
	public static final int icon_font_biyan = 0x7f10072b;
	public static final int icon_font_biyin = 0x7f10072c;
	public static final int icon_font_bochudianhua = 0x7f10072d;
	public static final int icon_font_bodadianhuaguanli = 0x7f10072e;
	public static final int icon_font_bofang = 0x7f10072f;
	public static final int icon_font_bohao = 0x7f100730;
	public static final int icon_font_bumen = 0x7f100731;
	public static final int icon_font_bumen1 = 0x7f100732;
	public static final int icon_font_bumen_mian = 0x7f100733;
	public static final int icon_font_bumenguanli = 0x7f100734;
	public static final int icon_font_bumenshuju = 0x7f100735;
	public static final int icon_font_caiyunlogowudi = 0x7f100736;
	public static final int icon_font_caiyunshipin = 0x7f100737;
	public static final int icon_font_canhuiren = 0x7f100738;
	public static final int icon_font_caogaoxiang = 0x7f100739;
	public static final int icon_font_caozuoshouce = 0x7f10073a;
	public static final int icon_font_changyong = 0x7f10073b;
	public static final int icon_font_chehui = 0x7f10073c;
	public static final int icon_font_chenggong = 0x7f10073d;
	public static final int icon_font_chengyuanxinxixiugai = 0x7f10073e;
	public static final int icon_font_chongzhi_line = 0x7f10073f;
	public static final int icon_font_chuangjianshenpi = 0x7f100740;
	public static final int icon_font_chuangjianshijian = 0x7f100741;
	public static final int icon_font_chuangjiantixing = 0x7f100742;
	public static final int icon_font_chuangjiantuandui = 0x7f100743;
	public static final int icon_font_chuansongzhongjindutiaoyoujian = 0x7f100744;
	public static final int icon_font_chuanwenjian = 0x7f100745;
	public static final int icon_font_chushigongxiangyun = 0x7f100746;
	public static final int icon_font_close = 0x7f100747;
	public static final int icon_font_cunwenjian = 0x7f100748;
	public static final int icon_font_cuxi1 = 0x7f100749;
	public static final int icon_font_cuxi2 = 0x7f10074a;
	public static final int icon_font_cuxi3 = 0x7f10074b;
	public static final int icon_font_cuxi4 = 0x7f10074c;
	public static final int icon_font_daichuli = 0x7f10074d;
	public static final int icon_font_daichuli1 = 0x7f10074e;
	public static final int icon_font_daifasong = 0x7f10074f;
	public static final int icon_font_danchujianpan = 0x7f100750;
	public static final int icon_font_daohang = 0x7f100751;
	public static final int icon_font_daohang_wo = 0x7f100752;
	public static final int icon_font_daohanglanfanhui = 0x7f100753;
	public static final int icon_font_daojishi = 0x7f100754;
	public static final int icon_font_daoxu = 0x7f100755;
	public static final int icon_font_dayin = 0x7f100756;
	public static final int icon_font_dayinji_line = 0x7f100757;
	public static final int icon_font_denglu_xuanzhong = 0x7f100758;
	public static final int icon_font_dengluzhankai = 0x7f100759;
	public static final int icon_font_dianhua = 0x7f10075a;
	public static final int icon_font_dianhua1 = 0x7f10075b;
	public static final int icon_font_dianhua_tianjia = 0x7f10075c;
	public static final int icon_font_dianhua_yichu = 0x7f10075d;
	public static final int icon_font_dianhuahuiyi = 0x7f10075e;
	public static final int icon_font_dianhuahuiyi_line = 0x7f10075f;
	public static final int icon_font_dianhuashipin_line = 0x7f100760;
	public static final int icon_font_diannao = 0x7f100761;
	public static final int icon_font_diannao1 = 0x7f100762;
	public static final int icon_font_diannaodenglu = 0x7f100763;
	public static final int icon_font_dianzan = 0x7f100764;
	public static final int icon_font_dianzan_shixin = 0x7f100765;
	public static final int icon_font_didi = 0x7f100766;
	public static final int icon_font_dingwei_xian = 0x7f100767;
	public static final int icon_font_duanhao_line = 0x7f100768;
	public static final int icon_font_duanhaoboda = 0x7f100769;
	public static final int icon_font_duanluobiaoshi = 0x7f10076a;
	public static final int icon_font_duanxinyaoqing = 0x7f10076b;
	public static final int icon_font_duigou = 0x7f10076c;
	public static final int icon_font_duigou1 = 0x7f10076d;
	/**
	 * icon_font_duigou (0x76c), icon_font_duigou1 (0x76d) and icon_font_duigou11 (0x76e) show that
	 * digits in a name carry no numeric meaning: duigou11 sits one entry after duigou1, not eleven
	 * after duigou, because names compare character by character.
	 */
	public static final int icon_font_duigou11 = 0x7f10076e;
	public static final int icon_font_duofangtonghua = 0x7f10076f;
	public static final int icon_font_duoxuan = 0x7f100770;
	public static final int icon_font_duoxuan_line = 0x7f100771;
	public static final int icon_font_erweima = 0x7f100772;
	public static final int icon_font_erweima_line = 0x7f100773;
	public static final int icon_font_fahuiyi = 0x7f100774;
	public static final int icon_font_fangda = 0x7f100775;
	public static final int icon_font_fangdajing = 0x7f100776;
	public static final int icon_font_fangkelishi = 0x7f100777;
	public static final int icon_font_fangxuankuang = 0x7f100778;
	public static final int icon_font_fangxuanzhong = 0x7f100779;
	public static final int icon_font_fangzi_fill = 0x7f10077a;
	public static final int icon_font_fangzi_line = 0x7f10077b;
	public static final int icon_font_fanhui = 0x7f10077c;
	public static final int icon_font_fanhui1 = 0x7f10077d;
	public static final int icon_font_faqihuiyi = 0x7f10077e;
	public static final int icon_font_fashixiang = 0x7f10077f;
	public static final int icon_font_fasongduanxin_cover = 0x7f100780;
	public static final int icon_font_fasongzhixiaoxi = 0x7f100781;
	public static final int icon_font_fatongzhi = 0x7f100782;
	public static final int icon_font_faxiaoxi = 0x7f100783;
	public static final int icon_font_fayoujian = 0x7f100784;
	public static final int icon_font_fenbu = 0x7f100785;
	public static final int icon_font_fengexian_fill = 0x7f100786;
	public static final int icon_font_fenjiguanliyuan = 0x7f100787;
	public static final int icon_font_fenqu = 0x7f100788;
	public static final int icon_font_fenxiang = 0x7f100789;
	public static final int icon_font_fenxiangwenjian = 0x7f10078a;
	public static final int icon_font_fenxiangwodemingpian = 0x7f10078b;
	public static final int icon_font_fujian = 0x7f10078c;
	public static final int icon_font_fujian1 = 0x7f10078d;
	public static final int icon_font_fuwucopy = 0x7f10078e;
	public static final int icon_font_fuwudianhua = 0x7f10078f;
	public static final int icon_font_fuwuhao = 0x7f100790;
	public static final int icon_font_fuwuhaojianpan = 0x7f100791;
	public static final int icon_font_fuwuhaojianpangengduo = 0x7f100792;
	public static final int icon_font_fuwuhaoqiehuanjianpan = 0x7f100793;
	public static final int icon_font_fuzeren = 0x7f100794;
	public static final int icon_font_fuzeren_mian = 0x7f100795;
	public static final int icon_font_fuzhi = 0x7f100796;
	public static final int icon_font_fuzhi1 = 0x7f100797;
	public static final int icon_font_gengduo = 0x7f100798;
	public static final int icon_font_gengduo1 = 0x7f100799;
	public static final int icon_font_gengduo2 = 0x7f10079a;
	public static final int icon_font_gengduo3 = 0x7f10079b;
	public static final int icon_font_gengduo_fill = 0x7f10079c;
	public static final int icon_font_gengduomian = 0x7f10079d;
	public static final int icon_font_gengduotequan = 0x7f10079e;
	public static final int icon_font_gengxinshijian = 0x7f10079f;
	public static final int icon_font_gerenqianming = 0x7f1007a0;
	public static final int icon_font_gerentixing = 0x7f1007a1;
	public static final int icon_font_gerenxiangqingbianji = 0x7f1007a2;
	public static final int icon_font_gonggao = 0x7f1007a3;
	public static final int icon_font_gonggao1 = 0x7f1007a4;
	public static final int icon_font_gonggao2 = 0x7f1007a5;
	public static final int icon_font_gonggao3 = 0x7f1007a6;
	public static final int icon_font_gonggongqu = 0x7f1007a7;
	public static final int icon_font_gonggongwenjianjia = 0x7f1007a8;
	public static final int icon_font_gongsi = 0x7f1007a9;
	public static final int icon_font_gongsi1 = 0x7f1007aa;
	public static final int icon_font_gongsi2 = 0x7f1007ab;
	public static final int icon_font_gongsi_line = 0x7f1007ac;
	public static final int icon_font_gongxiang = 0x7f1007ad;
	public static final int icon_font_gongxiangqu = 0x7f1007ae;
	public static final int icon_font_gongzuo = 0x7f1007af;
	public static final int icon_font_gongzuo1 = 0x7f1007b0;
	public static final int icon_font_gongzuo2pre = 0x7f1007b1;
	public static final int icon_font_gongzuobaogao = 0x7f1007b2;
	public static final int icon_font_gongzuobianji = 0x7f1007b3;
	public static final int icon_font_gongzuocopy = 0x7f1007b4;
	public static final int icon_font_gongzuoquan_fill = 0x7f1007b5;
	public static final int icon_font_guaduan = 0x7f1007b6;
	public static final int icon_font_guaduan1 = 0x7f1007b7;
	public static final int icon_font_guanbi = 0x7f1007b8;
	public static final int icon_font_guanbi2 = 0x7f1007b9;
	public static final int icon_font_guanbijingyin = 0x7f1007ba;
	public static final int icon_font_guanbimianti = 0x7f1007bb;
	public static final int icon_font_guanbishexiangtou = 0x7f1007bc;
	public static final int icon_font_guanli = 0x7f1007bd;
	public static final int icon_font_guanlirenyuan = 0x7f1007be;
	public static final int icon_font_guanliyuan = 0x7f1007bf;
	public static final int icon_font_guanliyuanshezhi = 0x7f1007c0;
	public static final int icon_font_guanliyuanzhinan = 0x7f1007c1;
	public static final int icon_font_guanyuwomen = 0x7f1007c2;
	public static final int icon_font_guanzhu = 0x7f1007c3;
	public static final int icon_font_guiji_xiao = 0x7f1007c4;
	public static final int icon_font_haoyou = 0x7f1007c5;
	public static final int icon_font_hongbao = 0x7f1007c6;
	public static final int icon_font_hongbao1 = 0x7f1007c7;
	public static final int icon_font_hongbao_fill2x = 0x7f1007c8;
	public static final int icon_font_hr = 0x7f1007c9;
	public static final int icon_font_huabigongju = 0x7f1007ca;
	public static final int icon_font_huanfu = 0x7f1007cb;
	public static final int icon_font_huanhang = 0x7f1007cc;
	public static final int icon_font_huanhang1 = 0x7f1007cd;
	public static final int icon_font_huifu = 0x7f1007ce;
	public static final int icon_font_huihua_biaoqing = 0x7f1007cf;
	public static final int icon_font_huihua_jianpan = 0x7f1007d0;
	public static final int icon_font_huihua_tianjia = 0x7f1007d1;
	public static final int icon_font_huihua_yuyin = 0x7f1007d2;
	public static final int icon_font_huitui = 0x7f1007d3;
	public static final int icon_font_huiyishenpi = 0x7f1007d4;
	public static final int icon_font_huiyishenpi1 = 0x7f1007d5;
	public static final int icon_font_huiyishi_mian = 0x7f1007d6;
	public static final int icon_font_huiyishi_xian = 0x7f1007d7;
	public static final int icon_font_huiyiyaoqing = 0x7f1007d8;
	public static final int icon_font_huiyiyaoqing_xian = 0x7f1007d9;
	public static final int icon_font_huojianxiaoxi = 0x7f1007da;
	public static final int icon_font_huojianxiaoxi_fill = 0x7f1007db;
	/**
	 * After icon_font_huojianxiaoxi_fill this name begins its suffix with 'i' followed by a
	 * capital letter; because 'O' (0x4F) is below 'c' (0x63), it takes 0x7dc = 7 × 256 + 13 × 16 +
	 * 12 = 2012, ahead of icon_font_icon_test at 0x7dd.
	 */
	public static final int icon_font_iOSjiantou = 0x7f1007dc;
	public static final int icon_font_icon_test = 0x7f1007dd;
	public static final int icon_font_icon_test1 = 0x7f1007de;
	public static final int icon_font_iconbofang = 0x7f1007df;
	public static final int icon_font_image = 0x7f1007e0;
	public static final int icon_font_jiahao = 0x7f1007e1;
	public static final int icon_font_jian = 0x7f1007e2;
	public static final int icon_font_jianghuatishi = 0x7f1007e3;
	public static final int icon_font_jianhao = 0x7f1007e4;
	public static final int icon_font_jiankangjibu = 0x7f1007e5;
	public static final int icon_font_jianpan = 0x7f1007e6;
	public static final int icon_font_jianpanshouqi = 0x7f1007e7;
	public static final int icon_font_jianpanzhankai = 0x7f1007e8;
	public static final int icon_font_jianricheng = 0x7f1007e9;
	public static final int icon_font_jiantixing = 0x7f1007ea;
	public static final int icon_font_jiantou = 0x7f1007eb;
	public static final int icon_font_jiantou_shang_line = 0x7f1007ec;
	public static final int icon_font_jiantou_xia_line = 0x7f1007ed;
	public static final int icon_font_jiantouadmin = 0x7f1007ee;
	public static final int icon_font_jiazai = 0x7f1007ef;
	public static final int icon_font_jiazai1 = 0x7f1007f0;
	public static final int icon_font_jibuqi = 0x7f1007f1;
	public static final int icon_font_jiesan = 0x7f1007f2;
	public static final int icon_font_jiesanqun = 0x7f1007f3;
	public static final int icon_font_jieshu = 0x7f1007f4;
	public static final int icon_font_jieshuhuiyi = 0x7f1007f5;
	public static final int icon_font_jiesuohuiyi = 0x7f1007f6;
	public static final int icon_font_jingbao_fill = 0x7f1007f7;
	public static final int icon_font_jingcaiyouhui = 0x7f1007f8;
	public static final int icon_font_jingshi = 0x7f1007f9;
	public static final int icon_font_jingshi1 = 0x7f1007fa;
	public static final int icon_font_jingshi_mian = 0x7f1007fb;
	public static final int icon_font_jingyin = 0x7f1007fc;
	public static final int icon_font_jingyin1 = 0x7f1007fd;
	public static final int icon_font_jintian = 0x7f1007fe;
	public static final int icon_font_jintian1 = 0x7f1007ff;
	/**
	 * Entry 0x800 = 8 × 256 = 2048 is reached here, one past icon_font_jintian1 at 0x7ff = 2047;
	 * at the third letter of the suffix 'q' (0x71) is above 'n' (0x6E), which places
	 * icon_font_jiqiren_fill after the jintian names.
	 */
	public static final int icon_font_jiqiren_fill = 0x7f100800;
	public static final int icon_font_jixuxiazai = 0x7f100801;
	public static final int icon_font_jushoufayan = 0x7f100802;
	public static final int icon_font_juxing = 0x7f100803;
	public static final int icon_font_kaishibofang = 0x7f100804;
	public static final int icon_font_kefudianhua = 0x7f100805;
	public static final int icon_font_keynote = 0x7f100806;
	public static final int icon_font_kongjindutiaoyoujian = 0x7f100807;
	public static final int icon_font_kuaisuhuifu = 0x7f100808;
	public static final int icon_font_kuaisuhuifu_xianxing = 0x7f100809;
	public static final int icon_font_laidianmingpian = 0x7f10080a;
	public static final int icon_font_laidianshibie = 0x7f10080b;
	public static final int icon_font_laidianshibie_fill = 0x7f10080c;
	public static final int icon_font_laidianshibie_line = 0x7f10080d;
	public static final int icon_font_lajitong = 0x7f10080e;
	public static final int icon_font_lajiyoujian = 0x7f10080f;
	public static final int icon_font_laoban = 0x7f100810;
	public static final int icon_font_lianjie = 0x7f100811;
	public static final int icon_font_lianjie_fill = 0x7f100812;
	public static final int icon_font_lianxiren = 0x7f100813;
	public static final int icon_font_liaojiecaiyun = 0x7f100814;
	public static final int icon_font_liaotian = 0x7f100815;
	public static final int icon_font_liaotianxian = 0x7f100816;
	public static final int icon_font_liebiaoshitu = 0x7f100817;
	public static final int icon_font_lijikaihui = 0x7f100818;
	public static final int icon_font_linedianzan_fill = 0x7f100819;
	public static final int icon_font_linepinglun_fill = 0x7f10081a;
	public static final int icon_font_lingdang_miandarao_fill = 0x7f10081b;
	public static final int icon_font_lingdang_xiao = 0x7f10081c;
	public static final int icon_font_liulanqi = 0x7f10081d;
	public static final int icon_font_liwu_fill = 0x7f10081e;
	/**
	 * This name sorts strictly by code: against icon_font_liwu_fill the second letter 'l' (0x6C)
	 * is above 'i' (0x69), so this field takes 0x81f = 2048 + 16 + 15 = 2079, directly after it.
	 */
	public static final int icon_font_lllustrator = 0x7f10081f;
	public static final int icon_font_maikefeng_line = 0x7f100820;
	public static final int icon_font_masheng89 = 0x7f100821;
	public static final int icon_font_masheng90 = 0x7f100822;
	public static final int icon_font_mianfei = 0x7f100823;
	public static final int icon_font_mianfeiquanyi = 0x7f100824;
	public static final int icon_font_mianti = 0x7f100825;
	public static final int icon_font_miliao = 0x7f100826;
	public static final int icon_font_mingpian = 0x7f100827;
	public static final int icon_font_mingpianjia = 0x7f100828;
	public static final int icon_font_mingpianjia2 = 0x7f100829;
	public static final int icon_font_money = 0x7f10082a;
	public static final int icon_font_more = 0x7f10082b;
	public static final int icon_font_morenzhaopian = 0x7f10082c;
	public static final int icon_font_music = 0x7f10082d;
	public static final int icon_font_niming = 0x7f10082e;
	public static final int icon_font_nishizhen = 0x7f10082f;
	public static final int icon_font_paishesaomiao = 0x7f100830;
	public static final int icon_font_paixu = 0x7f100831;
	public static final int icon_font_paixu1 = 0x7f100832;
	public static final int icon_font_paizhao = 0x7f100833;
	public static final int icon_font_paizhao_kuaimen = 0x7f100834;
	public static final int icon_font_pengyouquan = 0x7f100835;
	public static final int icon_font_pinglun = 0x7f100836;
	public static final int icon_font_pinglun_mian = 0x7f100837;
	public static final int icon_font_pkbangdan67 = 0x7f100838;
	public static final int icon_font_qi = 0x7f100839;
	public static final int icon_font_qiandai_fill = 0x7f10083a;
	public static final int icon_font_qiandao = 0x7f10083b;
	public static final int icon_font_qiandaodidianyichang = 0x7f10083c;
	public static final int icon_font_qiandaodingwei = 0x7f10083d;
	public static final int icon_font_qiandaoditufuwei = 0x7f10083e;
	public static final int icon_font_qiangtixing = 0x7f10083f;
	public static final int icon_font_qiehuan = 0x7f100840;
	public static final int icon_font_qiehuanjingtou = 0x7f100841;
	public static final int icon_font_qiehuanqiye = 0x7f100842;
	public static final int icon_font_qiehuanshitu = 0x7f100843;
	public static final int icon_font_qiehuanwendang = 0x7f100844;
	public static final int icon_font_qingkong = 0x7f100845;
	public static final int icon_font_qingqiufayan = 0x7f100846;
	public static final int icon_font_qitaqiye = 0x7f100847;
	public static final int icon_font_qitayingyongdakai = 0x7f100848;
	public static final int icon_font_qitayingyongdakai1 = 0x7f100849;
	public static final int icon_font_qiye = 0x7f10084a;
	public static final int icon_font_qiye1 = 0x7f10084b;
	public static final int icon_font_qiyefuwuyingyong = 0x7f10084c;
	public static final int icon_font_qiyemingpian = 0x7f10084d;
	public static final int icon_font_qiyequ = 0x7f10084e;
	public static final int icon_font_qiyerenzheng = 0x7f10084f;
	public static final int icon_font_qiyeshuju = 0x7f100850;
	public static final int icon_font_qq = 0x7f100851;
	/**
	 * icon_font_quan_line at 0x852 = 2130 precedes icon_font_quanbu at 0x853 because after the
	 * shared quan the '_' (0x5F) is below 'b' (0x62); it follows icon_font_qq because 'u' (0x75)
	 * is above 'q' (0x71).
	 */
	public static final int icon_font_quan_line = 0x7f100852;
	public static final int icon_font_quanbu = 0x7f100853;
	public static final int icon_font_quanping = 0x7f100854;
	public static final int icon_font_quanyue_anzhuo = 0x7f100855;
	public static final int icon_font_qun = 0x7f100856;
	public static final int icon_font_qun_yichu = 0x7f100857;
	public static final int icon_font_qunliao = 0x7f100858;
	public static final int icon_font_qunshezhi = 0x7f100859;
	public static final int icon_font_quxiaojushou = 0x7f10085a;
	public static final int icon_font_ren_fuzeren_line = 0x7f10085b;
	public static final int icon_font_renwu = 0x7f10085c;
	public static final int icon_font_renwu_line = 0x7f10085d;
	public static final int icon_font_renwupaixu = 0x7f10085e;
	public static final int icon_font_renyuanlizhi_line = 0x7f10085f;
	public static final int icon_font_renyuantianjia = 0x7f100860;
	public static final int icon_font_renyuantianjia_line = 0x7f100861;
	public static final int icon_font_richeng = 0x7f100862;
	public static final int icon_font_richeng2 = 0x7f100863;
	public static final int icon_font_richengcopy = 0x7f100864;
	public static final int icon_font_richengtianjia = 0x7f100865;
	public static final int icon_font_richengzhushou_line = 0x7f100866;
	public static final int icon_font_sanjiao_shang_fill = 0x7f100867;
	/**
	 * icon_font_sanjiao_xia_fill is entry 0x868 = 8 × 256 + 6 × 16 + 8 = 2152, so the fields from
	 * hint_content_length down to here number 2152 − 1762 + 1 = 391, one id per declaration.
	 */
	public static final int icon_font_sanjiao_xia_fill = 0x7f100868;
}
