/*
 * Holds named int constants, one per field, for other code to read by name; the class stores only
 * numbers and has no other behaviour. Most fields get their value in the declaration, so they are
 * compile-time constants that the Java compiler copies into any class that reads them. A smaller
 * grouped set is declared without values and filled in by a single static initializer when the
 * class is first initialized. Across both groups every value is distinct, and the values rise
 * strictly in the same order as the field names sort by character code, with the two groups
 * interleaving in one numeric sequence rather than forming separate ranges.
 */
package com.belrebex.businesscall;

/**
 * Being final with only a private constructor, the class cannot be subclassed or instantiated, so
 * all access goes through the static fields. Moving a declaration does not change any value,
 * because each value is written out explicitly. Renaming a field does matter: source that names it
 * no longer compiles, and a reflective lookup with Class.getField using the old name throws
 * NoSuchFieldException.
 */
public final class R$string {

        /**
         * Each field from here down has a constant initializer, so it is a compile-time constant.
         * A class that reads ACCOUNT_NO_ENOUGH_TIME gets 2131755009 written into its own compiled
         * code and does not read this class at run time. Changing one of these numbers therefore
         * reaches only callers that are recompiled, while a caller built earlier keeps the old
         * number. These fields can also serve as case labels in a switch, which the grouped fields
         * further down cannot.
         */
        public static final int ACCOUNT_NO_ENOUGH_TIME                 = 2131755009;
        /**
         * Neighbouring values here differ by one, 2131755009 then 2131755010, but the table has no
         * such rule: the next field, ISALREADY_ADMIN_ERROR, jumps to 2131755052. No constant can
         * be worked out from another by arithmetic, so each value has to be read from its own
         * field.
         */
        public static final int BUSINESS_CALL_NOT_COLLEAGUE            = 2131755010;
        public static final int ISALREADY_ADMIN_ERROR                  = 2131755052;
        public static final int MEETING_CALL_CLOSED                    = 2131755077;
        public static final int MEETING_CALL_NOT_COLLEAGUE             = 2131755078;
        public static final int MEETING_CLOSED                         = 2131755079;
        public static final int MEETING_FORBIDDEN_CALL                 = 2131755080;
        public static final int MEETING_HTTP_ERROR                     = 2131755081;
        public static final int MEETING_NOT_FOUND_MEETINGID            = 2131755082;
        public static final int MEETING_NOT_FOUND_USER                 = 2131755083;
        public static final int MEETING_NOT_IN_SERVICE                 = 2131755084;
        public static final int MEETING_NOT_ONLY_COLLEAGUE             = 2131755085;
        public static final int MEETING_NOT_ONLY_COLLEAGUE_AND_ZJ      = 2131755086;
        public static final int MEETING_NOT_ONLY_ZJ                    = 2131755087;
        public static final int MEETING_RES_NOT_ENOUGH                 = 2131755088;
        public static final int MEETING_RES_NOT_ORDER                  = 2131755089;
        public static final int MEETING_RES_OUT_DATE                   = 2131755090;
        public static final int MEETING_TIME_NOT_ENOUGH_TEAM           = 2131755092;
        public static final int MEETING_TOO_MUCH_PEOPLE                = 2131755093;
        /**
         * The names starting with RET_ run from 2131755105 to 2131755121 with gaps, for example
         * RET_DISCONN at 2131755105 and RET_FAILURE at 2131755109. A number that falls in a gap,
         * such as 2131755106, matches no field in this class. Any reverse lookup from number to
         * name therefore has to handle a miss.
         */
        public static final int RET_DISCONN                            = 2131755105;
        public static final int RET_FAILURE                            = 2131755109;
        public static final int RET_INVALID                            = 2131755113;
        public static final int RET_NOINTERFACE                        = 2131755115;
        public static final int RET_NOMATHOD                           = 2131755116;
        public static final int RET_NORESPONSE                         = 2131755117;
        public static final int RET_NOSERVER                           = 2131755118;
        public static final int RET_TIMEOUT                            = 2131755119;
        public static final int RET_UNKNOWN                            = 2131755120;
        public static final int RET_UNUSE                              = 2131755121;
        /**
         * Uppercase names end here and lowercase names begin, and the values keep rising across
         * the change: RET_UNUSE is 2131755121 and app_name is 2131755479. This matches ordering by
         * character code, where every uppercase letter sorts before every lowercase one.
         */
        public static final int app_name                               = 2131755479;
        public static final int attention_to_pick                      = 2131755578;
        public static final int call_action_already_havehost           = 2131755684;
        public static final int call_action_cancelhost_success         = 2131755685;
        public static final int call_action_canclehost                 = 2131755686;
        public static final int call_action_exit_metting               = 2131755687;
        public static final int call_action_finish                     = 2131755688;
        public static final int call_action_join_in_metting            = 2131755689;
        public static final int call_action_mute                       = 2131755690;
        public static final int call_action_sethost                    = 2131755691;
        public static final int call_action_sethost_success            = 2131755692;
        public static final int call_action_slient                     = 2131755693;
        public static final int call_action_slient_cancel              = 2131755694;
        public static final int call_action_unmute                     = 2131755695;
        public static final int call_again                             = 2131755696;
        public static final int call_end                               = 2131755699;
        public static final int call_not_join_phone_meet_3             = 2131755704;
        public static final int call_notify_tip                        = 2131755705;
        public static final int call_over                              = 2131755707;
        public static final int call_umeet_detail                      = 2131755715;
        public static final int cancel                                 = 2131755731;
        public static final int click_head_more_operation              = 2131755928;
        public static final int close_meeting_details                  = 2131755933;
        public static final int close_meeting_dialog                   = 2131755934;
        public static final int close_meeting_tips                     = 2131755935;
        public static final int close_note_title                       = 2131755936;
        public static final int close_umeet_failure_content            = 2131755940;
        public static final int common_error                           = 2131755975;
        public static final int connectmanager                         = 2131756011;
        public static final int copy_success                           = 2131756115;
        public static final int database_error                         = 2131756190;
        /**
         * The underscore, character code 95, sorts after every uppercase letter and before every
         * lowercase letter. That is why del_card at 2131756202 comes before delete at 2131756206,
         * and why del_meeting_room_approving_error at 2131756204 falls between them.
         */
        public static final int del_card                               = 2131756202;
        public static final int del_meeting_room_approving_error       = 2131756204;
        public static final int delete                                 = 2131756206;
        public static final int delete_success                         = 2131756219;
        public static final int delete_this_phone_record               = 2131756227;
        public static final int edit_successful                        = 2131756489;
        public static final int empty_group_call_subtitle              = 2131756500;
        public static final int empty_group_call_title                 = 2131756501;
        public static final int fail                                   = 2131756566;
        public static final int hours                                  = 2131756808;
        /**
         * The icon_font_ fields are plain int constants like the rest; nothing in this class
         * treats them differently. Their values sit in the same rising sequence, between hours at
         * 2131756808 and in_meeting_tips at 2131757486.
         */
        public static final int icon_font_bochudianhua                 = 2131756845;
        public static final int icon_font_dianhua                      = 2131756890;
        public static final int icon_font_dianhua_yichu                = 2131756893;
        public static final int icon_font_dianhuahuiyi                 = 2131756894;
        public static final int icon_font_duigou11                     = 2131756910;
        public static final int icon_font_masheng90                    = 2131757090;
        public static final int icon_font_richengtianjia               = 2131757157;
        public static final int icon_font_xiaolian                     = 2131757334;
        public static final int in_meeting_tips                        = 2131757486;
        public static final int inbound_call                           = 2131757487;
        public static final int invite_member_num                      = 2131757520;
        public static final int laidian                                = 2131757593;
        public static final int me                                     = 2131757822;
        public static final int meet_cant_attend                       = 2131757837;
        public static final int meet_sign_be_closed                    = 2131757936;
        public static final int meet_sign_code_error                   = 2131757943;
        public static final int meet_sign_not_allow                    = 2131757951;
        public static final int meeting_room_apply_fail                = 2131757992;
        public static final int meeting_room_book_does_not_exist       = 2131757996;
        public static final int meeting_room_book_time_clash           = 2131758002;
        public static final int meeting_room_book_time_limet           = 2131758003;
        public static final int meeting_room_delete_fail               = 2131758019;
        public static final int meeting_room_does_not_exist            = 2131758020;
        public static final int meeting_room_old_version               = 2131758057;
        public static final int meeting_room_over_limit                = 2131758062;
        public static final int meeting_room_reason_error              = 2131758063;
        public static final int minute                                 = 2131758149;
        public static final int missed_call                            = 2131758151;
        public static final int multi_call                             = 2131758211;
        public static final int multi_call_on_conflict_tips            = 2131758212;
        public static final int my_friends                             = 2131758236;
        public static final int net_error                              = 2131758267;
        public static final int no_permission                           = 2131758308;
        public static final int option_not_allow                        = 2131758410;
        /**
         * order_phone_3_min_not_cancel sorts before order_phone_cancel because the digit 3 has a
         * lower character code than any letter. Its value, 2131758412, is accordingly the smaller
         * of the two.
         */
        public static final int order_phone_3_min_not_cancel            = 2131758412;
        public static final int order_phone_3_min_not_edit              = 2131758413;
        public static final int order_phone_cancel                      = 2131758415;
        public static final int order_phone_cancel_check                = 2131758416;
        public static final int order_phone_cancel_order                = 2131758417;
        public static final int order_phone_create_give_up              = 2131758418;
        public static final int order_phone_create_success              = 2131758419;
        public static final int order_phone_during_some_time            = 2131758420;
        public static final int order_phone_edit_give_up                = 2131758421;
        public static final int order_phone_hoster                      = 2131758423;
        public static final int order_phone_join_success                = 2131758424;
        public static final int order_phone_list_more                   = 2131758425;
        public static final int order_phone_list_title_1                = 2131758426;
        public static final int order_phone_list_title_2                = 2131758427;
        /**
         * order_phone_list_title_3, at 2131758428, is the last order_phone_ field given a value in
         * this list. The very next number, 2131758429, belongs to order_phone_manager in the
         * static block below. So before adding an order_phone_ name that sorts after this one,
         * look in that block for the numbers already taken there.
         */
        public static final int order_phone_list_title_3                = 2131758428;
        /**
         * outgoing_call, at 2131758484, falls between two values set in the static block:
         * org_left_call_2 at 2131758463 and phone_add_member_hint at 2131758576. Neither group on
         * its own shows which numbers are unused; both have to be checked together.
         */
        public static final int outgoing_call                           = 2131758484;
        /**
         * un_send, at 2131759741, is one above un_receiver, the last value set in the static block
         * at 2131759740, so the sequence continues unbroken across the two groups. un_receiver
         * sorts first because at the fourth character r comes before s. Further down,
         * unactive_group_msg follows un_send because the underscore sorts before a.
         */
        public static final int un_send                                 = 2131759741;
        public static final int unactive_group_msg                      = 2131759742;
        public static final int unactive_group_msg2                     = 2131759743;
        public static final int unknown_error                           = 2131759745;
        public static final int unlogin_loading                         = 2131759747;
        public static final int unmate_hello                            = 2131759748;
        public static final int unmate_message                          = 2131759749;
        public static final int unread                                  = 2131759750;
        public static final int unread_count                            = 2131759751;
        public static final int unread_count_2                          = 2131759752;
        public static final int unread_member_num                       = 2131759753;
        public static final int unread_num                              = 2131759754;
        public static final int unreaded                                = 2131759755;
        public static final int unset_frequently_department             = 2131759756;
        /**
         * update_contact_1 to update_contact_5 hold five consecutive numbers, 2131759758 to
         * 2131759762. Nothing in this class links a name's trailing digit to its value by formula,
         * so reading update_contact_ plus an index still means picking the matching field by name.
         */
        public static final int update_contact_1                        = 2131759758;
        public static final int update_contact_2                        = 2131759759;
        public static final int update_contact_3                        = 2131759760;
        public static final int update_contact_4                        = 2131759761;
        public static final int update_contact_5                        = 2131759762;
        public static final int update_task_failed_prompt               = 2131759763;
        public static final int upgrade_desc                            = 2131759764;
        public static final int upload_file                             = 2131759767;
        public static final int uploading                               = 2131759768;
        /**
         * Names such as url, user_agent and wechat_packageName are int constants here like all the
         * others. The class holds no text at all, only the numbers shown.
         */
        public static final int url                                     = 2131759792;
        public static final int use_video                               = 2131759793;
        public static final int user_agent                              = 2131759794;
        public static final int user_does_not_exist                     = 2131759795;
        public static final int user_history_empty_hint                 = 2131759796;
        public static final int user_history_hide_hint                  = 2131759797;
        public static final int user_status                             = 2131759798;
        public static final int user_status_evection                    = 2131759799;
        public static final int user_status_leave                       = 2131759800;
        public static final int user_status_out                         = 2131759801;
        public static final int user_status_vacation                    = 2131759802;
        public static final int verify                                  = 2131759803;
        public static final int version_old                             = 2131759805;
        public static final int version_old_remind                      = 2131759806;
        public static final int vertical_line                           = 2131759807;
        public static final int video_back                              = 2131759808;
        public static final int video_repeat                            = 2131759809;
        public static final int video_too_short                         = 2131759810;
        public static final int virtual_cell_phone                      = 2131759811;
        public static final int virtual_code                            = 2131759812;
        public static final int virtual_phone_tip                       = 2131759813;
        public static final int virtual_tip                             = 2131759814;
        public static final int virture_phone                           = 2131759815;
        public static final int voice_file_not_exist                    = 2131759914;
        public static final int vote_after_cast_tip                     = 2131759915;
        public static final int vote_being_processed                    = 2131759916;
        public static final int vote_cast                               = 2131759917;
        public static final int vote_cast_member_detail                 = 2131759918;
        public static final int vote_center                             = 2131759919;
        public static final int vote_change_time                        = 2131759920;
        public static final int vote_chose_value                        = 2131759921;
        public static final int vote_copy                               = 2131759922;
        public static final int vote_create_by_me                       = 2131759923;
        public static final int vote_create_time1                       = 2131759924;
        public static final int vote_deadline                           = 2131759925;
        /**
         * The vote_ fields run from 2131759915 to 2131759973 with gaps, for instance between
         * vote_history at 2131759939 and vote_member at 2131759946. A gap only means that no field
         * in this class holds those numbers.
         */
        public static final int vote_delete                             = 2131759926;
        public static final int vote_delete_fail                        = 2131759927;
        public static final int vote_delete_success                     = 2131759928;
        public static final int vote_detail                             = 2131759929;
        public static final int vote_empty                              = 2131759930;
        public static final int vote_empty_desc                         = 2131759931;
        public static final int vote_end_time                           = 2131759932;
        public static final int vote_end_time1                          = 2131759933;
        public static final int vote_export                             = 2131759934;
        public static final int vote_extend_time                        = 2131759935;
        public static final int vote_fail                               = 2131759936;
        public static final int vote_have_cast                          = 2131759937;
        public static final int vote_hide_name                          = 2131759938;
        public static final int vote_history                            = 2131759939;
        public static final int vote_member                             = 2131759946;
        public static final int vote_member_can_see_result              = 2131759947;
        public static final int vote_member_cast_size                   = 2131759948;
        public static final int vote_member_size                        = 2131759949;
        public static final int vote_more                               = 2131759950;
        public static final int vote_more_history                       = 2131759951;
        public static final int vote_multiple_choice                    = 2131759953;
        public static final int vote_not_finish_content                 = 2131759956;
        public static final int vote_not_show_result                    = 2131759957;
        public static final int vote_options_max_size                   = 2131759959;
        public static final int vote_options_max_size_tip               = 2131759960;
        public static final int vote_options_size                       = 2131759961;
        public static final int vote_share                              = 2131759962;
        public static final int vote_share_circle                       = 2131759963;
        public static final int vote_single_choice                      = 2131759964;
        public static final int vote_start_time                         = 2131759965;
        public static final int vote_success                            = 2131759971;
        public static final int vote_time_outdate                       = 2131759972;
        public static final int vote_type                               = 2131759973;
        /**
         * voted_member_list at 2131759975 comes after every vote_ name. When comparing vote_ with
         * voted, the underscore sorts before d, so the vote_ names come first.
         */
        public static final int voted_member_list                       = 2131759975;
        public static final int wage_detail                             = 2131759988;
        public static final int wage_footer_tip                         = 2131759998;
        public static final int wage_iso                                = 2131760011;
        public static final int wage_send                               = 2131760020;
        public static final int wage_send_time                          = 2131760023;
        public static final int wage_time                               = 2131760030;
        public static final int wallpaper                               = 2131760031;
        public static final int wanshang                                = 2131760032;
        public static final int water_bg                                = 2131760033;
        public static final int wb                                      = 2131760034;
        public static final int wb_all_schedule                         = 2131760035;
        public static final int wb_clear                                = 2131760036;
        public static final int wb_clear_tips                           = 2131760037;
        public static final int wb_create_team                          = 2131760038;
        public static final int wb_edit_members                         = 2131760039;
        public static final int wb_edit_members_secretary               = 2131760040;
        public static final int wb_empty_matter                         = 2131760041;
        public static final int wb_hide_cancel_calendar                 = 2131760042;
        public static final int wb_hide_refuse_calendar                 = 2131760043;
        public static final int wb_month                                = 2131760044;
        public static final int wb_open_calendar_switch                 = 2131760045;
        public static final int wb_setting                              = 2131760046;
        public static final int wb_system_calendar_switch               = 2131760047;
        public static final int wb_time_conflict                        = 2131760048;
        public static final int wb_today                                = 2131760049;
        public static final int wb_view_assistant                       = 2131760050;
        public static final int wb_view_day                             = 2131760051;
        public static final int wb_view_month                           = 2131760052;
        public static final int wb_view_week                            = 2131760053;
        public static final int wb_week_des                             = 2131760054;
        public static final int wb_week_des_1                           = 2131760055;
        public static final int web_file_assistant                      = 2131760056;
        public static final int web_login_notice                        = 2131760057;
        public static final int web_loginout_stop_notice                = 2131760058;
        public static final int weblogin_out                            = 2131760059;
        public static final int webview_collect                         = 2131760060;
        public static final int webview_copy                            = 2131760061;
        public static final int webview_no_net                          = 2131760062;
        public static final int webview_open                            = 2131760063;
        public static final int webview_pengyouquan                     = 2131760064;
        public static final int webview_qq                              = 2131760065;
        public static final int webview_send                            = 2131760066;
        public static final int webview_send_circle                     = 2131760067;
        public static final int webview_weixin                          = 2131760068;
        public static final int wechat_packageName                      = 2131760069;
        public static final int week_data_fail                          = 2131760071;
        public static final int week_record                             = 2131760072;
        public static final int weight                                  = 2131760073;
        public static final int weixin_invite                           = 2131760074;
        public static final int whose_schedule                          = 2131760077;
        public static final int wifi_notice                             = 2131760078;
        public static final int wodequanyi                              = 2131760079;
        /**
         * work_mobile2 directly follows work_mobile, at 2131760182 and 2131760181. A name always
         * sorts before any longer name that starts with it, and the same rule puts vote_end_time
         * ahead of vote_end_time1.
         */
        public static final int work_mobile                             = 2131760181;
        public static final int work_mobile2                            = 2131760182;
        public static final int work_notify                             = 2131760185;
        public static final int work_phone                              = 2131760191;
        public static final int workbench_add_remarks                   = 2131760203;
        public static final int workbench_conversation_empty            = 2131760204;
        public static final int workbench_empty                         = 2131760205;
        public static final int workbench_empty_remarks                 = 2131760206;
        public static final int workbench_end_time                      = 2131760207;
        public static final int workbench_full_day                      = 2131760208;
        public static final int workbench_over_one_day                  = 2131760209;
        public static final int workbench_remarks_format                = 2131760210;
        public static final int workbench_sender                        = 2131760211;
        public static final int workbench_setting                       = 2131760212;
        public static final int workbench_the_begin                     = 2131760213;
        public static final int workbench_tips                          = 2131760214;
        public static final int workbench_travel_hotel_time             = 2131760216;
        public static final int workbench_voice                         = 2131760217;
        public static final int workbench_week_remarks                  = 2131760218;
        public static final int workfax                                 = 2131760219;
        public static final int write_announce_close                    = 2131760223;
        public static final int write_announcement                      = 2131760224;
        public static final int write_your_key_pwd                      = 2131760225;
        public static final int write_your_key_pwd_again                = 2131760226;
        public static final int wx                                      = 2131760237;
        public static final int xiawu                                   = 2131760238;
        public static final int year                                    = 2131760239;
        public static final int yestoday                                = 2131760240;
        public static final int you                                     = 2131760241;
        public static final int you_can_share_nine_pic_most             = 2131760242;
        public static final int youban_all_phone_mobile                 = 2131760243;
        public static final int youban_tips_desc                        = 2131760244;
        public static final int youcun_intro_title                      = 2131760245;
        public static final int your_device_in                          = 2131760246;
        public static final int your_phone_support                      = 2131760247;
        public static final int zero_kb                                 = 2131760252;
        public static final int zhang                                   = 2131760253;
        public static final int ziliaoyouwu                             = 2131760254;
        public static final int ziliaoyouwu_question_mark               = 2131760255;
        /**
         * zixun closes the first group with 2131760256, the largest value in the class. Every
         * value in either group lies between 2131755009 and this one, so all are positive, well
         * below Integer.MAX_VALUE, and safe from overflow when stored or compared as an int.
         */
        public static final int zixun                                   = 2131760256;

        /**
         * These fields are blank finals. Because they are declared without values, they are not
         * compile-time constants: callers read them from this class at run time, and the first
         * such read starts class initialization, which runs the static block below. They cannot be
         * used as switch case labels. The language requires each one to be assigned exactly once
         * in a static initializer, so a name added here without an assignment, or assigned twice,
         * fails to compile.
         */
        public static final int order_phone_manager, order_phone_member_all_disable, order_phone_member_detail_title,
                order_phone_member_num, order_phone_member_part_disable, order_phone_members_check,
                order_phone_members_count, order_phone_min_time, order_phone_msg_remind_time,
                order_phone_msg_remind_time_2, order_phone_name_and_time, order_phone_order_phone,
                order_phone_order_time_check, order_phone_remind_before_30_min, order_phone_remind_time,
                order_phone_remind_time_2, order_phone_remind_time_check, order_phone_somes_meet, org_left_call_2,
                phone_add_member_hint, phone_business_call_1, phone_call_1, phone_call_hide_phone, phone_contact,
                phone_dail, phone_delete, phone_delete_member_hint, phone_delete_num, phone_no_phone,
                phone_not_colleague, phone_not_receive, phone_not_zj, phone_org_pay, phone_receive, phone_record,
                phone_select_all, phone_select_all_cancel, phone_select_group, phone_select_group_2,
                phone_select_hint, reaching_bussiness_call, read, read_member_num, receive_member_num, refuse,
                refuse_num, refused, remind_before_10min, remind_before_15min, remind_before_5min,
                remind_before_xmin, resource_does_not_exist, resource_overdue, ringing, schedule_new_alert_time,
                second_for_umeet, server_error, the_day_before_yesterday, today, umeet_has_finished,
                umeet_no_network_long_text, umeeting_phone_tip, un_receive_member_num, un_receiver;

        // Values for fields declared elsewhere in this class.
        static {
            // The assignments run once, top to bottom, during class initialization. None of them
            // reads another field, so their order has no effect on the results. The values rise
            // with the names here as well, starting at 2131758429 for order_phone_manager, and
            // each one is distinct from every value in the first group.
            order_phone_manager = 2131758429;
            order_phone_member_all_disable = 2131758431;
            order_phone_member_detail_title = 2131758432;
            order_phone_member_num = 2131758433;
            order_phone_member_part_disable = 2131758434;
            // order_phone_members_check, at 2131758435, follows order_phone_member_part_disable at
            // 2131758434. The underscore after member sorts before the letter s, so every member_
            // name comes before every members name.
            order_phone_members_check = 2131758435;
            order_phone_members_count = 2131758436;
            order_phone_min_time = 2131758437;
            order_phone_msg_remind_time = 2131758438;
            order_phone_msg_remind_time_2 = 2131758439;
            order_phone_name_and_time = 2131758440;
            // order_phone_name_and_time is 2131758440 and order_phone_order_phone is 2131758443.
            // The numbers in between are held by no field in this class.
            order_phone_order_phone = 2131758443;
            order_phone_order_time_check = 2131758445;
            order_phone_remind_before_30_min = 2131758447;
            order_phone_remind_time = 2131758448;
            order_phone_remind_time_2 = 2131758449;
            order_phone_remind_time_check = 2131758450;
            order_phone_somes_meet = 2131758452;
            // org_left_call_2, at 2131758463, is the last value here below outgoing_call in the
            // first group, at 2131758484. The next assignment jumps to 2131758576 and continues
            // above it.
            org_left_call_2 = 2131758463;
            phone_add_member_hint = 2131758576;
            phone_business_call_1 = 2131758578;
            phone_call_1 = 2131758580;
            phone_call_hide_phone = 2131758582;
            phone_contact = 2131758584;
            phone_dail = 2131758587;
            phone_delete = 2131758588;
            phone_delete_member_hint = 2131758589;
            phone_delete_num = 2131758590;
            phone_no_phone = 2131758598;
            phone_not_colleague = 2131758599;
            phone_not_receive = 2131758600;
            phone_not_zj = 2131758601;
            phone_org_pay = 2131758606;
            phone_receive = 2131758608;
            phone_record = 2131758609;
            phone_select_all = 2131758612;
            phone_select_all_cancel = 2131758613;
            phone_select_group = 2131758615;
            phone_select_group_2 = 2131758616;
            phone_select_hint = 2131758617;
            reaching_bussiness_call = 2131758700;
            read = 2131758701;
            read_member_num = 2131758703;
            receive_member_num = 2131758708;
            refuse = 2131758836;
            refuse_num = 2131758837;
            refused = 2131758838;
            // Digits are compared one character at a time, not as numbers. So remind_before_10min
            // at 2131758853 and remind_before_15min at 2131758854 come before remind_before_5min
            // at 2131758857, because 1 sorts before 5. remind_before_xmin comes last at
            // 2131758859, since letters sort after digits.
            remind_before_10min = 2131758853;
            remind_before_15min = 2131758854;
            remind_before_5min = 2131758857;
            remind_before_xmin = 2131758859;
            resource_does_not_exist = 2131758918;
            resource_overdue = 2131758919;
            ringing = 2131758927;
            schedule_new_alert_time = 2131759039;
            second_for_umeet = 2131759079;
            server_error = 2131759170;
            // the_day_before_yesterday, at 2131759635, precedes today at 2131759668 because h
            // sorts before o. The gap between them holds no field from either group.
            the_day_before_yesterday = 2131759635;
            today = 2131759668;
            umeet_has_finished = 2131759731;
            umeet_no_network_long_text = 2131759733;
            umeeting_phone_tip = 2131759736;
            // un_receive_member_num, at 2131759739, precedes un_receiver at 2131759740 because the
            // underscore after un_receive sorts before the letter r.
            un_receive_member_num = 2131759739;
            un_receiver = 2131759740;
        }

        /**
         * The private constructor blocks instantiation from outside the class. Since there is no
         * instance state and only static fields, an object of this type would carry nothing.
         */
        private R$string() {}
    }
