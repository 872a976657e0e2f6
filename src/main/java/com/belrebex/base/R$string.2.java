package com.belrebex.base;

/**
 * Maps string resource names to the integer ids used to look them up at runtime. Every value must
 * match the id of the same name in the app's compiled resource table. Editing a number by hand
 * makes the name resolve to a different string, or to none. Declaration order has no effect in
 * Java, so the alphabetical layout is for reading only.
 */
public final class R$string {
  /**
   * Ids use the standard Android layout of package byte, type byte and a 16-bit entry index. For
   * example, 2131757334 is 0x7F100916: package 0x7F, type 0x10, entry 0x0916. Every constant in
   * this class carries the same 0x7F10 prefix, so only the entry part differs between names.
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
  public static final int icon_font_youjiantou_iOS = 2131757388;
  public static final int icon_font_youjianxiayifeng = 2131757389;
  public static final int icon_font_youshang = 2131757390;
  public static final int icon_font_youxiaozhushou = 2131757391;
  public static final int icon_font_yuan_bofang_fill = 2131757392;
  public static final int icon_font_yuan_safari_line = 2131757393;
  public static final int icon_font_yuan_xiangqing_fill = 2131757394;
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
   * Values need not be consecutive. identification_succeed is 2131757465 and if_resend is
   * 2131757467, so 2131757466 belongs to no name here. Such gaps are expected and must not be
   * closed by renumbering, because each id has to match the resource table, not its neighbour.
   */
  public static final int identification_failure = 2131757464;
  public static final int identification_succeed = 2131757465;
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
   * Unlike the constants around it, this field is neither final nor initialized, so it holds 0
   * until some code assigns it. Resource id 0 is never valid, so looking it up before an
   * assignment fails instead of returning a string. Callers also read it at runtime and do not
   * inline it, so its value can differ between reads if it is reassigned.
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
   * Non-final and uninitialized, so it is 0 until assigned. Its value is never fixed at compile
   * time and is read fresh on each access.
   */
  public static int last_update_time;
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
   * This group of four listview_header_hint fields is non-final and starts at 0. Each must hold a
   * real id before it is used for a lookup. The _2 variants are separate fields and do not follow
   * from the plain ones.
   */
  public static int listview_header_hint_normal;
  public static int listview_header_hint_normal_2;
  public static int listview_header_hint_release;
  public static int listview_header_hint_release_2;
  /**
   * This one is a compile-time constant even though the fields on both sides of it are not.
   * Callers inline 2131757619 directly, whatever happens to the neighbouring mutable fields.
   */
  public static final int listview_header_last_time = 2131757619;
  /**
   * Non-final with no initializer, so it reads as 0 until assigned. A lookup with 0 fails, so
   * assignment has to happen before first use.
   */
  public static int listview_loading;
  public static final int liuliang_bonus = 2131757621;
  public static final int load_img_type_for_all_net = 2131757622;
  public static final int load_img_type_for_not_load = 2131757623;
  public static final int load_img_type_for_wifi = 2131757624;
  public static final int load_more = 2131757625;
  /**
   * Non-final and starts at 0, like the other uninitialized fields in this class. Because it is
   * not a constant, code that reads it always sees the current stored value, never a copy fixed
   * when that code was compiled.
   */
  public static int loading;
  public static final int loading_attachment = 2131757627;
  public static final int location_city = 2131757628;
  public static final int lockpattern_error = 2131757631;
  public static final int lockpattern_recording_incorrect_too_short = 2131757632;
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
   * Non-final and uninitialized, so it holds 0 until assigned. A caller that needs a fixed id at
   * compile time, such as a switch case label, cannot use this field, because only constant
   * expressions are allowed there.
   */
  public static int look_detail;
  public static final int look_history = 2131757652;
  public static final int look_origin = 2131757653;
  /**
   * The mail_ names share one prefix, but the values still depend only on the resource table.
   * Adding or removing a mail string shifts the entry indexes of later names, which is why these
   * numbers must come from the resource build and not be edited by hand.
   */
  public static final int mail = 2131757655;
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
   * The trailing numbers and units in these names are part of the identifier only. The id value is
   * unrelated to the interval in the name: 2131757798 is just the next entry index after
   * mail_uc_setting.
   */
  public static final int mail_updata_15_min = 2131757798;
  public static final int mail_updata_1_hour = 2131757799;
  public static final int mail_updata_2_hour = 2131757800;
}
