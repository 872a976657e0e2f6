/*
 * Declares a run of int constants, each giving one view id a fixed number that other code reads as
 * R$id.<name> instead of writing the number itself. The run goes from spacer to tv_hello_name.
 * Names are in ascending character-code order, and values rise by one per line from 0x7f090d69 to
 * 0x7f090f4e. Because each value follows from its position, adding or removing a name here shifts
 * the value of every name after it. Every member is a public static final int with a literal
 * initializer, so the class holds no mutable state and runs no logic.
 */
package com.belrebex.uban;

/**
 * Part of the R.id resource class, holding the view-id constants from
 * "spacer" through "tv_hello_name". Its other members are declared in the
 * remaining parts of the class.
 */
public final class R$id {
	/**
	 * First constant of this run, at 0x7f090d69 (2131299689 in decimal, the form a log or debugger
	 * usually prints). Each field is a compile-time constant, so Java copies its value into every
	 * class compiled against it. A class built against an older value keeps that old number until
	 * it is recompiled.
	 */
	public static final int spacer=0x7f090d69;
	/**
	 * One above spacer, 0x7f090d69 + 1 = 0x7f090d6a, which shows the step of one that runs through
	 * the whole class.
	 */
	public static final int spalash_detail=0x7f090d6a;
	public static final int spalash_icon=0x7f090d6b;
	public static final int spalash_picture=0x7f090d6c;
	public static final int spalash_time=0x7f090d6d;
	public static final int specific_date_pickview=0x7f090d6e;
	public static final int specific_layout=0x7f090d6f;
	public static final int specific_title_tv=0x7f090d70;
	public static final int spline=0x7f090d71;
	public static final int split_action_bar=0x7f090d72;
	public static final int split_line=0x7f090d73;
	/**
	 * Being constant expressions, these fields can serve as case labels in a switch on an int id.
	 * A switch that lists two names with the same value would not compile, so distinct values
	 * matter to such callers.
	 */
	public static final int spread=0x7f090d74;
	public static final int spread_inside=0x7f090d75;
	public static final int square=0x7f090d76;
	public static final int src_atop=0x7f090d77;
	public static final int src_in=0x7f090d78;
	public static final int src_over=0x7f090d79;
	public static final int srl_meeting=0x7f090d7a;
	public static final int srl_notice=0x7f090d7b;
	public static final int srl_remind=0x7f090d7c;
	public static final int srl_workbench=0x7f090d7d;
	public static final int ssb_progress=0x7f090d7e;
	public static final int stack=0x7f090d7f;
	public static final int staff_mark_tv=0x7f090d80;
	public static final int staff_view=0x7f090d81;
	public static final int standard=0x7f090d82;
	public static final int standard_layout=0x7f090d83;
	/**
	 * The plain name start sorts ahead of every longer name that begins with it, so it takes the
	 * lowest value of the start group, 0x7f090d84.
	 */
	public static final int start=0x7f090d84;
	/**
	 * startHorizontal comes before start_and_end_time_layout because 'H' has a lower character
	 * code (0x48) than '_' (0x5f). In this sort, capital letters fall ahead of underscores, and
	 * that order decides which value each name gets.
	 */
	public static final int startHorizontal=0x7f090d85;
	public static final int startVertical=0x7f090d86;
	public static final int start_and_end_time_layout=0x7f090d87;
	public static final int start_arrow=0x7f090d88;
	public static final int start_btn=0x7f090d89;
	public static final int start_end_time_layout=0x7f090d8a;
	public static final int start_phone_tv=0x7f090d8b;
	public static final int start_time_item=0x7f090d8c;
	public static final int start_time_layout=0x7f090d8d;
	public static final int start_time_text_value=0x7f090d8e;
	public static final int start_time_title_tv=0x7f090d8f;
	public static final int start_time_tv=0x7f090d90;
	public static final int start_time_view=0x7f090d91;
	public static final int state_tv=0x7f090d92;
	public static final int staticLayout=0x7f090d93;
	public static final int staticPostLayout=0x7f090d94;
	public static final int status=0x7f090d95;
	public static final int status_bar_latest_event_content=0x7f090d96;
	public static final int status_fi=0x7f090d97;
	public static final int status_img=0x7f090d98;
	public static final int status_iv=0x7f090d99;
	public static final int status_layout=0x7f090d9a;
	public static final int status_tv=0x7f090d9b;
	public static final int status_type_num_tv=0x7f090d9c;
	public static final int status_type_title_layout=0x7f090d9d;
	public static final int status_type_title_tv=0x7f090d9e;
	public static final int status_view=0x7f090d9f;
	public static final int status_view_layout=0x7f090da0;
	/**
	 * step1 precedes step_count because the digit '1' (0x31) has a lower code than '_', so digits
	 * sort before underscores here too.
	 */
	public static final int step1=0x7f090da1;
	public static final int step_count=0x7f090da2;
	public static final int step_image1=0x7f090da3;
	public static final int step_image3=0x7f090da4;
	public static final int step_item_image=0x7f090da5;
	public static final int stop=0x7f090da6;
	public static final int stop_btn=0x7f090da7;
	public static final int stop_tv=0x7f090da8;
	public static final int store_tv=0x7f090da9;
	public static final int stretch=0x7f090daa;
	public static final int strike=0x7f090dab;
	public static final int strokeBar=0x7f090dac;
	public static final int strokeRipple=0x7f090dad;
	public static final int strokeText=0x7f090dae;
	public static final int strong_remind_text=0x7f090daf;
	public static final int strong_remind_text_desc=0x7f090db0;
	public static final int student_item_layout=0x7f090db1;
	/**
	 * The names starting sub_ (sub_checkbox, sub_title, sub_title_tv) come before subject because
	 * '_' (0x5f) sorts below 'j' (0x6a). The shared prefix sub is not what groups them.
	 */
	public static final int sub_checkbox=0x7f090db2;
	public static final int sub_title=0x7f090db3;
	public static final int sub_title_tv=0x7f090db4;
	public static final int subject=0x7f090db5;
	public static final int subject_et=0x7f090db6;
	public static final int subject_tv=0x7f090db7;
	/**
	 * submenuarrow follows the subject names because "subj" sorts below "subm"; the order is
	 * character by character, not by word.
	 */
	public static final int submenuarrow=0x7f090db8;
	public static final int submit=0x7f090db9;
	public static final int submit_area=0x7f090dba;
	public static final int submit_btn=0x7f090dbb;
	public static final int subordinate_layout=0x7f090dbc;
	public static final int subtitle_tv=0x7f090dbd;
	public static final int subtitle_tv2=0x7f090dbe;
	public static final int suggest_container=0x7f090dbf;
	public static final int suggest_recycleview=0x7f090dc0;
	public static final int sunday_iv=0x7f090dc1;
	public static final int sunday_layout=0x7f090dc2;
	public static final int sure=0x7f090dc3;
	public static final int suspend_icon=0x7f090dc4;
	public static final int suspend_layout=0x7f090dc5;
	public static final int sv_empty=0x7f090dc6;
	public static final int sv_history_layout=0x7f090dc7;
	public static final int sv_personal_container=0x7f090dc8;
	public static final int sv_position_container=0x7f090dc9;
	public static final int sv_root=0x7f090dca;
	public static final int sv_search_hint=0x7f090dcb;
	public static final int swipeRefresh=0x7f090dcc;
	/**
	 * switch_btn is followed by many switch_btn_ names. Each longer name sorts right after the
	 * shorter prefix it extends, which keeps the group together with no gaps in values.
	 */
	public static final int switch_btn=0x7f090dcd;
	public static final int switch_btn_attendance=0x7f090dce;
	public static final int switch_btn_browser=0x7f090dcf;
	public static final int switch_btn_contacts_auto=0x7f090dd0;
	public static final int switch_btn_contacts_wifi=0x7f090dd1;
	public static final int switch_btn_double_card=0x7f090dd2;
	public static final int switch_btn_earphone=0x7f090dd3;
	public static final int switch_btn_gesture=0x7f090dd4;
	public static final int switch_btn_ip=0x7f090dd5;
	public static final int switch_btn_login_able=0x7f090dd6;
	public static final int switch_btn_msg_alert=0x7f090dd7;
	public static final int switch_btn_msg_sign=0x7f090dd8;
	public static final int switch_btn_new_msg_detail=0x7f090dd9;
	public static final int switch_btn_new_msg_receive=0x7f090dda;
	public static final int switch_btn_only_dept_visible=0x7f090ddb;
	public static final int switch_btn_phone_hide=0x7f090ddc;
	public static final int switch_btn_short_num_hide=0x7f090ddd;
	public static final int switch_btn_sign=0x7f090dde;
	public static final int switch_btn_user_hide=0x7f090ddf;
	public static final int switch_btn_water=0x7f090de0;
	public static final int switch_button=0x7f090de1;
	public static final int switch_fi=0x7f090de2;
	public static final int switch_layout=0x7f090de3;
	public static final int switch_notice=0x7f090de4;
	public static final int switch_timing=0x7f090de5;
	public static final int switch_tv=0x7f090de6;
	/**
	 * switching_account comes after switch_tv because, after the common "switch", '_' (0x5f) has a
	 * lower code than 'i' (0x69).
	 */
	public static final int switching_account=0x7f090de7;
	public static final int switching_attachment=0x7f090de8;
	public static final int switching_btn=0x7f090de9;
	public static final int switching_type=0x7f090dea;
	public static final int system_calendar_sbtn=0x7f090deb;
	/**
	 * tabMode comes ahead of every tab_ name because 'M' (0x4d) sorts below '_'. That places it at
	 * 0x7f090dec, just after system_calendar_sbtn.
	 */
	public static final int tabMode=0x7f090dec;
	public static final int tab_agenda=0x7f090ded;
	public static final int tab_agenda_icon=0x7f090dee;
	public static final int tab_agenda_num=0x7f090def;
	public static final int tab_agenda_tv=0x7f090df0;
	public static final int tab_approval=0x7f090df1;
	public static final int tab_approval_icon=0x7f090df2;
	public static final int tab_book=0x7f090df3;
	public static final int tab_book_icon=0x7f090df4;
	public static final int tab_contacts=0x7f090df5;
	public static final int tab_contacts_dot=0x7f090df6;
	public static final int tab_contacts_icon=0x7f090df7;
	public static final int tab_content=0x7f090df8;
	public static final int tab_info=0x7f090df9;
	public static final int tab_info_icon=0x7f090dfa;
	public static final int tab_layout=0x7f090dfb;
	public static final int tab_layout_container=0x7f090dfc;
	public static final int tab_layout_daily=0x7f090dfd;
	public static final int tab_layout_schedule=0x7f090dfe;
	/**
	 * tab_line at 0x7f090dff is the last value before the low byte rolls over. The next name,
	 * tab_linear_layout, gets 0x7f090e00, so the step of one carries into the next hex digit with
	 * no jump.
	 */
	public static final int tab_line=0x7f090dff;
	/**
	 * tab_linear_layout follows tab_line because a name sorts right after any shorter name that is
	 * its exact prefix.
	 */
	public static final int tab_linear_layout=0x7f090e00;
	public static final int tab_message=0x7f090e01;
	public static final int tab_message_1=0x7f090e02;
	public static final int tab_message_dot=0x7f090e03;
	public static final int tab_message_dot_none=0x7f090e04;
	public static final int tab_message_icon=0x7f090e05;
	public static final int tab_rank=0x7f090e06;
	public static final int tab_rank_icon=0x7f090e07;
	public static final int tab_room=0x7f090e08;
	public static final int tab_room_icon=0x7f090e09;
	public static final int tab_service=0x7f090e0a;
	public static final int tab_service_dot=0x7f090e0b;
	public static final int tab_service_icon=0x7f090e0c;
	public static final int tab_setting=0x7f090e0d;
	public static final int tab_setting_icon=0x7f090e0e;
	public static final int tab_sport=0x7f090e0f;
	public static final int tab_sport_icon=0x7f090e10;
	public static final int tab_work=0x7f090e11;
	public static final int tab_work_icon=0x7f090e12;
	public static final int tab_work_text=0x7f090e13;
	/**
	 * tablet comes after the whole tab_ group, since "tab_" sorts below "tabl" ('_' is below 'l').
	 * It takes 0x7f090e14, one above tab_work_text.
	 */
	public static final int tablet=0x7f090e14;
	public static final int tag_accessibility_actions=0x7f090e15;
	public static final int tag_accessibility_clickable_spans=0x7f090e16;
	public static final int tag_accessibility_heading=0x7f090e17;
	public static final int tag_accessibility_pane_title=0x7f090e18;
	public static final int tag_id=0x7f090e19;
	public static final int tag_layout=0x7f090e1a;
	public static final int tag_name_et=0x7f090e1b;
	public static final int tag_receiver=0x7f090e1c;
	public static final int tag_screen_reader_focusable=0x7f090e1d;
	public static final int tag_transition_group=0x7f090e1e;
	public static final int tag_tv=0x7f090e1f;
	public static final int tag_unhandled_key_event_manager=0x7f090e20;
	public static final int tag_unhandled_key_listeners=0x7f090e21;
	public static final int target_layout=0x7f090e22;
	public static final int target_line=0x7f090e23;
	public static final int task_list=0x7f090e24;
	public static final int tb_bar=0x7f090e25;
	public static final int tb_didi_status=0x7f090e26;
	public static final int tb_image=0x7f090e27;
	public static final int tb_image_login=0x7f090e28;
	public static final int tb_title=0x7f090e29;
	public static final int tb_trail_status=0x7f090e2a;
	public static final int team_app_remind_tv=0x7f090e2b;
	public static final int team_banner_img=0x7f090e2c;
	public static final int team_banner_tv=0x7f090e2d;
	public static final int team_msg_remind_tv=0x7f090e2e;
	public static final int team_name=0x7f090e2f;
	public static final int team_part_layout=0x7f090e30;
	public static final int team_phone_remind_tv=0x7f090e31;
	public static final int test_layout=0x7f090e32;
	/**
	 * text comes first in the text group. It is followed by text2 (digit) and then textPassword
	 * (capital letter), since '2' (0x32) sorts below 'P' (0x50).
	 */
	public static final int text=0x7f090e33;
	public static final int text2=0x7f090e34;
	public static final int textPassword=0x7f090e35;
	public static final int textSpacerNoButtons=0x7f090e36;
	public static final int textSpacerNoTitle=0x7f090e37;
	public static final int textStart=0x7f090e38;
	/**
	 * textView sorts before textView4, and textView4 sorts before textVisiblePassword: the shorter
	 * prefix comes first, then "textVie" sorts below "textVis" because 'e' is below 's'.
	 */
	public static final int textView=0x7f090e39;
	public static final int textView4=0x7f090e3a;
	public static final int textVisiblePassword=0x7f090e3b;
	public static final int textWatcher=0x7f090e3c;
	public static final int textWebPassword=0x7f090e3d;
	/**
	 * text_count begins the underscore names of the text group. It follows textWebPassword because
	 * every capital letter sorts below '_'.
	 */
	public static final int text_count=0x7f090e3e;
	public static final int text_icon=0x7f090e3f;
	public static final int text_input_layout=0x7f090e40;
	public static final int text_input_password_toggle=0x7f090e41;
	public static final int text_limit_result_tv=0x7f090e42;
	public static final int text_limit_tv=0x7f090e43;
	public static final int text_tv=0x7f090e44;
	public static final int text_view=0x7f090e45;
	/**
	 * textinput_counter follows text_view because, after the common "text", '_' sorts below 'i'.
	 * textnumbertips and texture then follow by 'n' and 'u'.
	 */
	public static final int textinput_counter=0x7f090e46;
	public static final int textinput_error=0x7f090e47;
	public static final int textinput_helper_text=0x7f090e48;
	public static final int textnumbertips=0x7f090e49;
	public static final int texture=0x7f090e4a;
	public static final int theme_tv=0x7f090e4b;
	public static final int third=0x7f090e4c;
	public static final int third_app_dl_progress_text=0x7f090e4d;
	public static final int third_app_dl_progressbar=0x7f090e4e;
	public static final int third_app_warn_text=0x7f090e4f;
	public static final int three_one=0x7f090e50;
	public static final int three_three=0x7f090e51;
	public static final int three_two=0x7f090e52;
	public static final int thursday_iv=0x7f090e53;
	public static final int thursday_layout=0x7f090e54;
	public static final int ticket_layout=0x7f090e55;
	public static final int time=0x7f090e56;
	public static final int time_count_tv=0x7f090e57;
	public static final int time_layout=0x7f090e58;
	public static final int time_layout2=0x7f090e59;
	public static final int time_period_tv=0x7f090e5a;
	public static final int time_picker=0x7f090e5b;
	public static final int time_text=0x7f090e5c;
	public static final int time_text_value=0x7f090e5d;
	public static final int time_title_tv=0x7f090e5e;
	public static final int time_tv=0x7f090e5f;
	public static final int timestamp=0x7f090e60;
	public static final int timing_send_layout=0x7f090e61;
	public static final int timing_send_sbtn=0x7f090e62;
	public static final int tip=0x7f090e63;
	public static final int tip2=0x7f090e64;
	public static final int tip_current_org=0x7f090e65;
	public static final int tip_layout=0x7f090e66;
	public static final int tip_tv=0x7f090e67;
	public static final int tip_tv1=0x7f090e68;
	public static final int tip_tv2=0x7f090e69;
	public static final int tip_tv3=0x7f090e6a;
	public static final int tip_view=0x7f090e6b;
	public static final int tips_description=0x7f090e6c;
	public static final int tips_title=0x7f090e6d;
	public static final int tips_view=0x7f090e6e;
	/**
	 * title is the shortest name of the title group and so takes its first value, 0x7f090e6f. The
	 * names with digits, capitals and underscores follow in that order.
	 */
	public static final int title=0x7f090e6f;
	/**
	 * title1_tv, title2_tv and title3_tv come right after title and before titleDividerNoCustom,
	 * because digits sort below capital letters.
	 */
	public static final int title1_tv=0x7f090e70;
	public static final int title2_tv=0x7f090e71;
	public static final int title3_tv=0x7f090e72;
	public static final int titleDividerNoCustom=0x7f090e73;
	/**
	 * titleTv sits between titleDividerNoCustom and title_bar: 'D' (0x44) is below 'T' (0x54), and
	 * 'T' is below '_' (0x5f).
	 */
	public static final int titleTv=0x7f090e74;
	public static final int title_bar=0x7f090e75;
	public static final int title_btn=0x7f090e76;
	public static final int title_chat=0x7f090e77;
	public static final int title_content=0x7f090e78;
	public static final int title_content_layout=0x7f090e79;
	public static final int title_date_tv=0x7f090e7a;
	public static final int title_divider=0x7f090e7b;
	public static final int title_et=0x7f090e7c;
	public static final int title_icon=0x7f090e7d;
	public static final int title_icon_view=0x7f090e7e;
	public static final int title_image=0x7f090e7f;
	public static final int title_image_pressflag=0x7f090e80;
	public static final int title_imagely=0x7f090e81;
	public static final int title_layout=0x7f090e82;
	public static final int title_more=0x7f090e83;
	public static final int title_operation_container=0x7f090e84;
	public static final int title_phone=0x7f090e85;
	public static final int title_set_sbtn=0x7f090e86;
	public static final int title_tag=0x7f090e87;
	public static final int title_template=0x7f090e88;
	public static final int title_text=0x7f090e89;
	public static final int title_theme=0x7f090e8a;
	public static final int title_tip=0x7f090e8b;
	public static final int title_tip_tv=0x7f090e8c;
	public static final int title_top_bar=0x7f090e8d;
	/**
	 * title_tv comes before title_userhead because 't' sorts below 'u' at the first place where
	 * the two names differ.
	 */
	public static final int title_tv=0x7f090e8e;
	public static final int title_userhead=0x7f090e8f;
	public static final int title_username=0x7f090e90;
	public static final int title_weekday_tv=0x7f090e91;
	public static final int tiv_mask=0x7f090e92;
	public static final int to_bottom_select=0x7f090e93;
	public static final int to_station_tv=0x7f090e94;
	public static final int to_time_tv=0x7f090e95;
	public static final int toggle=0x7f090e96;
	public static final int tongxun=0x7f090e97;
	public static final int tongxun_content=0x7f090e98;
	public static final int tool_group_view=0x7f090e99;
	public static final int toolbar=0x7f090e9a;
	public static final int toolbar_layout=0x7f090e9b;
	public static final int top=0x7f090e9c;
	public static final int topBar=0x7f090e9d;
	public static final int topPanel=0x7f090e9e;
	public static final int top_bar_layout=0x7f090e9f;
	public static final int top_bg=0x7f090ea0;
	public static final int top_btn=0x7f090ea1;
	public static final int top_btn_layout=0x7f090ea2;
	public static final int top_image=0x7f090ea3;
	public static final int top_iv=0x7f090ea4;
	public static final int top_layout=0x7f090ea5;
	public static final int top_line=0x7f090ea6;
	public static final int top_menu=0x7f090ea7;
	public static final int top_to_bottom=0x7f090ea8;
	public static final int topbar=0x7f090ea9;
	public static final int topic_layout=0x7f090eaa;
	public static final int total_count=0x7f090eab;
	public static final int total_money=0x7f090eac;
	public static final int total_tv=0x7f090ead;
	public static final int touch_outside=0x7f090eae;
	public static final int trail_date=0x7f090eaf;
	public static final int transitionToEnd=0x7f090eb0;
	public static final int transitionToStart=0x7f090eb1;
	public static final int transition_current_scene=0x7f090eb2;
	public static final int transition_layout_save=0x7f090eb3;
	public static final int transition_position=0x7f090eb4;
	public static final int transition_scene_layoutid_cache=0x7f090eb5;
	public static final int transition_transform=0x7f090eb6;
	public static final int translate_desc=0x7f090eb7;
	public static final int translate_text_layout=0x7f090eb8;
	public static final int triangle=0x7f090eb9;
	public static final int trv_down=0x7f090eba;
	public static final int trv_up=0x7f090ebb;
	public static final int ttb_title=0x7f090ebc;
	public static final int tuesday_iv=0x7f090ebd;
	public static final int tuesday_layout=0x7f090ebe;
	/**
	 * tvAppName opens the tv group at 0x7f090ebf. All the tv names with a capital letter come
	 * before any tv_ name, for the same reason that capitals sort below '_'.
	 */
	public static final int tvAppName=0x7f090ebf;
	public static final int tvClearUCache=0x7f090ec0;
	public static final int tvContactsDisplay=0x7f090ec1;
	public static final int tvContactsSort=0x7f090ec2;
	public static final int tvContactsUpgradeTime=0x7f090ec3;
	public static final int tvCustomAdd_one=0x7f090ec4;
	/**
	 * tvCustomAdd_three falls between tvCustomAdd_one and tvCustomAdd_two because the suffixes
	 * sort as text ('o' < 't', then 'h' < 'w'), not by the numbers the words name.
	 */
	public static final int tvCustomAdd_three=0x7f090ec5;
	public static final int tvCustomAdd_two=0x7f090ec6;
	public static final int tvFive=0x7f090ec7;
	public static final int tvFour=0x7f090ec8;
	public static final int tvLinear=0x7f090ec9;
	public static final int tvMsgSign=0x7f090eca;
	public static final int tvMsgSignText=0x7f090ecb;
	/**
	 * tvNetResultState precedes tvNewVersion because 't' sorts below 'w'. A new name that shares a
	 * prefix with an existing one lands by its first differing character.
	 */
	public static final int tvNetResultState=0x7f090ecc;
	public static final int tvNewVersion=0x7f090ecd;
	public static final int tvOne=0x7f090ece;
	public static final int tvPasswd=0x7f090ecf;
	public static final int tvPhone=0x7f090ed0;
	public static final int tvShineResultState=0x7f090ed1;
	public static final int tvSix=0x7f090ed2;
	public static final int tvThree=0x7f090ed3;
	public static final int tvTitle=0x7f090ed4;
	public static final int tvTitleDate=0x7f090ed5;
	public static final int tvTitleYear=0x7f090ed6;
	public static final int tvTwo=0x7f090ed7;
	public static final int tvUpgradeContent=0x7f090ed8;
	public static final int tvUpgradeHint=0x7f090ed9;
	/**
	 * tv_absent is the first underscore name of the tv group, at 0x7f090eda, one above
	 * tvUpgradeHint at 0x7f090ed9.
	 */
	public static final int tv_absent=0x7f090eda;
	public static final int tv_account=0x7f090edb;
	public static final int tv_activity=0x7f090edc;
	public static final int tv_activity_date=0x7f090edd;
	public static final int tv_activity_title=0x7f090ede;
	public static final int tv_add=0x7f090edf;
	public static final int tv_add_address=0x7f090ee0;
	public static final int tv_address=0x7f090ee1;
	public static final int tv_admin_user_hide=0x7f090ee2;
	public static final int tv_adress=0x7f090ee3;
	public static final int tv_agree=0x7f090ee4;
	public static final int tv_album_folder=0x7f090ee5;
	public static final int tv_anchor=0x7f090ee6;
	public static final int tv_app_manage=0x7f090ee7;
	/**
	 * tv_app_name0 through tv_app_name2 take consecutive values 0x7f090ee8 to 0x7f090eea, so their
	 * values rise by one in step with the trailing digit.
	 */
	public static final int tv_app_name0=0x7f090ee8;
	public static final int tv_app_name1=0x7f090ee9;
	public static final int tv_app_name2=0x7f090eea;
	public static final int tv_approval=0x7f090eeb;
	public static final int tv_attender_count=0x7f090eec;
	public static final int tv_autograph=0x7f090eed;
	public static final int tv_avatar_default=0x7f090eee;
	public static final int tv_backlog_count=0x7f090eef;
	public static final int tv_bank_account=0x7f090ef0;
	public static final int tv_bank_name=0x7f090ef1;
	public static final int tv_begin_date=0x7f090ef2;
	public static final int tv_bless=0x7f090ef3;
	public static final int tv_bonus_amount=0x7f090ef4;
	public static final int tv_bubble=0x7f090ef5;
	public static final int tv_call_desc=0x7f090ef6;
	public static final int tv_call_live=0x7f090ef7;
	public static final int tv_call_tips=0x7f090ef8;
	public static final int tv_camera_delete=0x7f090ef9;
	public static final int tv_camera_finsh=0x7f090efa;
	public static final int tv_camera_flash=0x7f090efb;
	public static final int tv_camera_scan_skill=0x7f090efc;
	public static final int tv_cancel=0x7f090efd;
	public static final int tv_cannot_login=0x7f090efe;
	public static final int tv_check_num=0x7f090eff;
	public static final int tv_class=0x7f090f00;
	public static final int tv_clear_all_file=0x7f090f01;
	public static final int tv_clip_reset=0x7f090f02;
	public static final int tv_comment=0x7f090f03;
	public static final int tv_comment_count=0x7f090f04;
	public static final int tv_comment_publish=0x7f090f05;
	public static final int tv_company=0x7f090f06;
	public static final int tv_company_address=0x7f090f07;
	public static final int tv_company_name=0x7f090f08;
	/**
	 * tv_company_name1 comes directly after tv_company_name, because a name sorts right after a
	 * shorter name that is its exact prefix.
	 */
	public static final int tv_company_name1=0x7f090f09;
	public static final int tv_complete=0x7f090f0a;
	public static final int tv_confirm=0x7f090f0b;
	public static final int tv_conflict=0x7f090f0c;
	public static final int tv_content=0x7f090f0d;
	public static final int tv_copy=0x7f090f0e;
	public static final int tv_count=0x7f090f0f;
	public static final int tv_countdown=0x7f090f10;
	public static final int tv_create=0x7f090f11;
	public static final int tv_create_intro=0x7f090f12;
	public static final int tv_create_name=0x7f090f13;
	public static final int tv_create_time=0x7f090f14;
	public static final int tv_create_tips=0x7f090f15;
	public static final int tv_current=0x7f090f16;
	public static final int tv_data=0x7f090f17;
	/**
	 * tv_data0 to tv_data3 follow tv_data with consecutive values, 0x7f090f18 to 0x7f090f1b.
	 */
	public static final int tv_data0=0x7f090f18;
	public static final int tv_data1=0x7f090f19;
	public static final int tv_data2=0x7f090f1a;
	public static final int tv_data3=0x7f090f1b;
	public static final int tv_date=0x7f090f1c;
	public static final int tv_deadline=0x7f090f1d;
	public static final int tv_del=0x7f090f1e;
	public static final int tv_delete=0x7f090f1f;
	public static final int tv_delete_desc=0x7f090f20;
	public static final int tv_department=0x7f090f21;
	public static final int tv_dept=0x7f090f22;
	public static final int tv_dept_name=0x7f090f23;
	public static final int tv_desc=0x7f090f24;
	public static final int tv_desc1=0x7f090f25;
	public static final int tv_desc2=0x7f090f26;
	public static final int tv_desc_sub=0x7f090f27;
	public static final int tv_detail_name=0x7f090f28;
	public static final int tv_detail_value=0x7f090f29;
	public static final int tv_disk_size=0x7f090f2a;
	public static final int tv_distance=0x7f090f2b;
	public static final int tv_done=0x7f090f2c;
	public static final int tv_download_num=0x7f090f2d;
	public static final int tv_dsc_title=0x7f090f2e;
	public static final int tv_edit=0x7f090f2f;
	public static final int tv_ellipsis=0x7f090f30;
	public static final int tv_email=0x7f090f31;
	public static final int tv_empty_desc=0x7f090f32;
	public static final int tv_end_date=0x7f090f33;
	public static final int tv_end_time=0x7f090f34;
	public static final int tv_especially=0x7f090f35;
	public static final int tv_expand=0x7f090f36;
	public static final int tv_export=0x7f090f37;
	public static final int tv_extra=0x7f090f38;
	public static final int tv_fail=0x7f090f39;
	public static final int tv_file_name=0x7f090f3a;
	public static final int tv_file_size=0x7f090f3b;
	public static final int tv_file_uri=0x7f090f3c;
	public static final int tv_filter=0x7f090f3d;
	public static final int tv_filter_word=0x7f090f3e;
	public static final int tv_find_title=0x7f090f3f;
	public static final int tv_finish=0x7f090f40;
	public static final int tv_flag=0x7f090f41;
	public static final int tv_flag1=0x7f090f42;
	public static final int tv_flag2=0x7f090f43;
	public static final int tv_folder_name=0x7f090f44;
	public static final int tv_form_title=0x7f090f45;
	public static final int tv_forward_num=0x7f090f46;
	public static final int tv_from=0x7f090f47;
	public static final int tv_from_group=0x7f090f48;
	public static final int tv_from_name=0x7f090f49;
	public static final int tv_goal=0x7f090f4a;
	public static final int tv_group_name=0x7f090f4b;
	public static final int tv_head_title=0x7f090f4c;
	public static final int tv_header_title=0x7f090f4d;
	/**
	 * Last constant of this run, at 0x7f090f4e. From spacer at 0x7f090d69 that is 0x1e5 further,
	 * giving 486 constants declared here.
	 */
	public static final int tv_hello_name=0x7f090f4e;
}
