/*
 * Holds a flat table of named int identifiers in one final class, each a public static final field
 * that callers read by name instead of repeating the raw number. Except for gender and height,
 * every field is set to a literal, and the literals rise strictly down the file from 2131756474 to
 * 2131756986, so no two initialised fields share a value. The class has no methods and no instance
 * state, and all sharing goes through these static constants. A name and its number are tied
 * together only by the literal, so editing a value changes which entry that name points at for
 * every caller.
 */
package com.belrebex.pedometer;

/**
 * Declared final so no subclass can add or shadow entries, and with only static members nothing
 * here needs an instance. Most fields are compile-time constants, so Java copies their values into
 * each class that uses them when that class is compiled. A changed literal therefore reaches
 * callers only once they are recompiled as well.
 */
public final class R$string
{
  /**
   * Unlike the fields below, this one has no constant initializer, so it is not a compile-time
   * constant. Readers get its value when the class is initialised rather than having it copied in,
   * and it cannot serve as a switch case label.
   */
  public static final int gender;
  
  /**
   * Same shape as gender: final without a literal, so it is read at run time and cannot be used
   * where Java requires a constant expression.
   */
  public static final int height;
  
  /**
   * The edit_menu_ entries run without a gap from 2131756474 to 2131756485, twelve values in
   * twelve fields. The next field, edit_rolodexgroup, jumps to 2131756487, so 2131756486 has no
   * name in this class.
   */
  public static final int edit_menu_activity_title = 2131756474;
  
  public static final int edit_menu_add_app_error1 = 2131756475;
  
  public static final int edit_menu_add_app_size_error = 2131756476;
  
  public static final int edit_menu_cancel = 2131756477;
  
  public static final int edit_menu_content = 2131756478;
  
  public static final int edit_menu_edit = 2131756479;
  
  public static final int edit_menu_entrance_title = 2131756480;
  
  public static final int edit_menu_have_disabled_app = 2131756481;
  
  public static final int edit_menu_not_have_eight_app = 2131756482;
  
  public static final int edit_menu_save_error = 2131756483;
  
  public static final int edit_menu_service_title = 2131756484;
  
  public static final int edit_menu_title = 2131756485;
  
  public static final int edit_rolodexgroup = 2131756487;
  
  /**
   * edit_success, edit_successful and edit_successful_1 hold three distinct values (2131756488,
   * 2131756489, 2131756490). Picking the wrong one of these similar names still compiles but
   * refers to a different entry.
   */
  public static final int edit_success = 2131756488;
  
  public static final int edit_successful = 2131756489;
  
  public static final int edit_successful_1 = 2131756490;
  
  /**
   * Values are not contiguous across groups. After edit_successful_1 at 2131756490 this field is
   * 2131756496, leaving 2131756491 to 2131756495 unnamed, so code must not reach an entry by
   * adding an offset to a neighbouring field.
   */
  public static final int email = 2131756496;
  
  public static final int empty_group_call_subtitle = 2131756500;
  
  public static final int empty_group_call_title = 2131756501;
  
  public static final int empty_mail_content = 2131756502;
  
  public static final int empty_mail_title = 2131756503;
  
  public static final int empty_meeting = 2131756504;
  
  public static final int empty_notice = 2131756505;
  
  public static final int empty_remind = 2131756506;
  
  public static final int empty_schedule_day = 2131756507;
  
  /**
   * empty_schedule_day at 2131756507 is followed by this field at 2131756512, which leaves four
   * values without a name here.
   */
  public static final int empty_text = 2131756512;
  
  public static final int empty_travel_btn = 2131756513;
  
  public static final int empty_travel_subtitle = 2131756514;
  
  public static final int empty_travel_title = 2131756515;
  
  public static final int engname = 2131756519;
  
  public static final int enter_approve_detail = 2131756520;
  
  public static final int enter_auth = 2131756521;
  
  /**
   * enter_auth (2131756521) and enter_autu (2131756522) are separate entries, and neither stands
   * in for the other.
   */
  public static final int enter_autu = 2131756522;
  
  public static final int enter_group = 2131756523;
  
  public static final int enter_group_tips = 2131756524;
  
  public static final int enter_info = 2131756525;
  
  public static final int error_address = 2131756529;
  
  /**
   * error_address is 2131756529 and this field is 2131756538, so the eight values between them are
   * not named here.
   */
  public static final int error_upload = 2131756538;
  
  public static final int error_voice_to_text = 2131756539;
  
  public static final int especially = 2131756540;
  
  public static final int especially_add_error_max = 2131756541;
  
  public static final int especially_add_success = 2131756542;
  
  public static final int especially_cancel_success = 2131756543;
  
  public static final int especially_empty_desc = 2131756544;
  
  public static final int especially_empty_title = 2131756545;
  
  public static final int especially_max = 2131756546;
  
  public static final int event_mail_cancel_content = 2131756551;
  
  /**
   * event_mail_cancel_content (2131756551) and this field (2131756553) are two apart, so
   * 2131756552 has no name in this class.
   */
  public static final int event_mail_change_content = 2131756553;
  
  public static final int exceed_max_department_select = 2131756559;
  
  public static final int exceed_max_select = 2131756560;
  
  public static final int exceed_max_select_all = 2131756561;
  
  /**
   * exceed_max_select_all ends at 2131756561 and this field starts at 2131756563, skipping
   * 2131756562.
   */
  public static final int fab_transformation_scrim_behavior = 2131756563;
  
  public static final int fab_transformation_sheet_behavior = 2131756564;
  
  public static final int facebook = 2131756565;
  
  public static final int fail = 2131756566;
  
  public static final int fail_init_voice_recognize = 2131756567;
  
  public static final int fail_start_voice_recognize = 2131756568;
  
  public static final int fax = 2131756569;
  
  public static final int feedback_failed = 2131756570;
  
  public static final int feedback_success = 2131756571;
  
  public static final int female = 2131756572;
  
  public static final int file_storage = 2131756574;
  
  /**
   * file_storage is 2131756574 and this field is 2131756586, so there is a gap of eleven values
   * between neighbouring names.
   */
  public static final int file_transform = 2131756586;
  
  public static final int file_upload_error = 2131756587;
  
  public static final int file_uploading = 2131756588;
  
  public static final int find_new_version = 2131756594;
  
  public static final int finish = 2131756595;
  
  public static final int finish_voice_to_text = 2131756598;
  
  public static final int fixed_phone = 2131756599;
  
  /**
   * fixed_phone (2131756599) and fixed_phone2 (2131756600) differ by one. The suffix is only part
   * of the name and ties the two together no further than their adjacent values.
   */
  public static final int fixed_phone2 = 2131756600;
  
  public static final int fmt_month_day = 2131756601;
  
  public static final int fmt_x_km = 2131756602;
  
  public static final int fmt_x_minutes = 2131756603;
  
  public static final int fmt_x_steps = 2131756604;
  
  /**
   * The seven font_size_ entries occupy 2131756605 to 2131756611 with no gap, in the order big,
   * bigger, max, preview, preview_1, small, standard. That order follows the names alphabetically,
   * and small is larger than max, so comparing these values does not compare sizes.
   */
  public static final int font_size_big = 2131756605;
  
  public static final int font_size_bigger = 2131756606;
  
  public static final int font_size_max = 2131756607;
  
  public static final int font_size_preview = 2131756608;
  
  public static final int font_size_preview_1 = 2131756609;
  
  public static final int font_size_small = 2131756610;
  
  public static final int font_size_standard = 2131756611;
  
  public static final int forget_handlock_tips = 2131756618;
  
  public static final int forget_pwd = 2131756620;
  
  public static final int forward = 2131756621;
  
  public static final int frequent_add_contacts = 2131756623;
  
  public static final int frequent_add_contacts_tip = 2131756624;
  
  public static final int frequent_add_success = 2131756625;
  
  public static final int frequent_contacts = 2131756626;
  
  public static final int frequent_department = 2131756627;
  
  public static final int frequent_empty_desc = 2131756628;
  
  public static final int frequent_empty_title = 2131756629;
  
  public static final int frequent_max_hint = 2131756630;
  
  public static final int frequent_remove_contacts = 2131756631;
  
  public static final int frequent_set_contacts = 2131756632;
  
  public static final int friend_accept = 2131756634;
  
  public static final int friend_add = 2131756635;
  
  public static final int friend_added = 2131756636;
  
  public static final int friend_name = 2131756637;
  
  public static final int friend_org_tag = 2131756638;
  
  public static final int friend_sended = 2131756639;
  
  public static final int friend_source = 2131756640;
  
  public static final int friend_verification = 2131756641;
  
  public static final int friend_verification_my_name = 2131756642;
  
  public static final int friend_verification_my_name_for_group = 2131756643;
  
  public static final int friend_verification_normal = 2131756644;
  
  public static final int friend_verification_tip = 2131756645;
  
  public static final int from = 2131756646;
  
  public static final int from_location = 2131756647;
  
  public static final int from_org = 2131756648;
  
  public static final int fullscreenrecord_cancel = 2131756649;
  
  /**
   * fullscreenrecord_cancel is 2131756649 and this field is 2131756651, skipping 2131756650.
   */
  public static final int fwd_pre = 2131756651;
  
  public static final int fy_setting = 2131756652;
  
  public static final int general_no_content = 2131756655;
  
  public static final int general_no_subject = 2131756656;
  
  public static final int get_bonus_month = 2131756657;
  
  public static final int get_bonus_now = 2131756658;
  
  /**
   * get_bonus_now is 2131756658 and this field is 2131756662, so three values between them are
   * unnamed here.
   */
  public static final int get_now = 2131756662;
  
  public static final int get_verification_code = 2131756664;
  
  public static final int go_caiyun_edu = 2131756666;
  
  /**
   * From go_to_setting (2131756668) to groupremove_title (2131756713) the values run without a
   * gap, 46 fields for 46 values.
   */
  public static final int go_to_setting = 2131756668;
  
  public static final int goal_consume = 2131756669;
  
  public static final int goal_step = 2131756670;
  
  public static final int goal_time = 2131756671;
  
  public static final int graffiti_pic = 2131756672;
  
  public static final int group_active_empty_sub_tip = 2131756673;
  
  public static final int group_active_empty_tip = 2131756674;
  
  public static final int group_at_admin_set = 2131756675;
  
  public static final int group_at_set = 2131756676;
  
  public static final int group_chat_all = 2131756677;
  
  public static final int group_chat_name = 2131756678;
  
  public static final int group_chat_newcomer_notice = 2131756679;
  
  public static final int group_chat_record = 2131756680;
  
  public static final int group_class = 2131756681;
  
  public static final int group_code = 2131756682;
  
  public static final int group_contact_detail = 2131756683;
  
  public static final int group_creat_change_succcess = 2131756684;
  
  public static final int group_empty_sub_tip = 2131756685;
  
  public static final int group_empty_tip = 2131756686;
  
  public static final int group_file = 2131756687;
  
  public static final int group_file_empty_sub_tip = 2131756688;
  
  public static final int group_file_empty_tip = 2131756689;
  
  public static final int group_file_list_tip = 2131756690;
  
  public static final int group_join_apply_msg = 2131756691;
  
  public static final int group_join_msg = 2131756692;
  
  public static final int group_link = 2131756693;
  
  public static final int group_manager = 2131756694;
  
  public static final int group_members = 2131756695;
  
  public static final int group_name = 2131756696;
  
  /**
   * group_name_not_null (2131756697) and groupname_not_null (2131756712) are distinct entries
   * fifteen apart, and the underscore alone decides which one a caller gets.
   */
  public static final int group_name_not_null = 2131756697;
  
  public static final int group_nick = 2131756698;
  
  public static final int group_nick_desc = 2131756699;
  
  public static final int group_no = 2131756700;
  
  public static final int group_notice = 2131756701;
  
  public static final int group_photo = 2131756702;
  
  public static final int group_pic_empty_sub_tip = 2131756703;
  
  public static final int group_pic_empty_tip = 2131756704;
  
  public static final int group_setting = 2131756705;
  
  public static final int group_type = 2131756706;
  
  public static final int group_type_name = 2131756707;
  
  public static final int group_type_native = 2131756708;
  
  public static final int group_type_native_desc = 2131756709;
  
  public static final int group_type_normal = 2131756710;
  
  public static final int group_type_normal_desc = 2131756711;
  
  public static final int groupname_not_null = 2131756712;
  
  public static final int groupremove_title = 2131756713;
  
  /**
   * groupremove_title at 2131756713 is followed here by 2131756725, so the eleven values
   * 2131756714 to 2131756724 are unnamed in this class.
   */
  public static final int guide_enter_app = 2131756725;
  
  public static final int guide_msg = 2131756726;
  
  /**
   * guide_msg is 2131756726 and this field is 2131756730, skipping three values.
   */
  public static final int guide_text_enter = 2131756730;
  
  public static final int guide_uban = 2131756731;
  
  public static final int had_sign = 2131756732;
  
  public static final int handling = 2131756733;
  
  public static final int has_been_add = 2131756734;
  
  public static final int has_been_sent = 2131756735;
  
  public static final int has_been_unsent = 2131756736;
  
  public static final int has_been_unsent_unactivated = 2131756737;
  
  public static final int has_complete = 2131756738;
  
  /**
   * has_complete is 2131756738 and this field is 2131756740, so 2131756739 has no name here.
   */
  public static final int has_hide = 2131756740;
  
  public static final int has_logined = 2131756741;
  
  public static final int has_managed = 2131756742;
  
  public static final int have_img = 2131756743;
  
  public static final int have_no_data_to_clear_now = 2131756744;
  
  public static final int have_select = 2131756745;
  
  /**
   * The header_ entries take nine consecutive values from 2131756746 to 2131756754, one per field
   * in file order.
   */
  public static final int header_admin_dangzuzhi = 2131756746;
  
  public static final int header_admin_name = 2131756747;
  
  public static final int header_dept_admin_name = 2131756748;
  
  public static final int header_no_admin_tip = 2131756749;
  
  public static final int header_no_dept_admin_tip2 = 2131756750;
  
  public static final int header_no_dept_admin_tip3 = 2131756751;
  
  public static final int header_no_dept_admin_tip4 = 2131756752;
  
  /**
   * The name suffix jumps from tip4 to tip6, but the values 2131756752 and 2131756753 are
   * consecutive, so gaps in names do not mirror gaps in values.
   */
  public static final int header_no_dept_admin_tip6 = 2131756753;
  
  public static final int header_teacher_name = 2131756754;
  
  public static final int health_pedometer = 2131756755;
  
  public static final int heat_quantity = 2131756756;
  
  public static final int hide_bottom_view_on_scroll_behavior = 2131756759;
  
  /**
   * hide_bottom_view_on_scroll_behavior is 2131756759 and this field is 2131756767, which leaves
   * seven values unnamed.
   */
  public static final int hide_phone = 2131756767;
  
  public static final int hint_plz_enter_passwd = 2131756772;
  
  public static final int hint_plz_enter_phone_number = 2131756773;
  
  public static final int history_empty_hint = 2131756775;
  
  /**
   * history_empty_hint at 2131756775 and this field at 2131756802 leave the widest gap in the
   * file, 26 values from 2131756776 to 2131756801.
   */
  public static final int holiday_new_memo = 2131756802;
  
  public static final int holiday_title = 2131756803;
  
  public static final int homeadr = 2131756804;
  
  public static final int homefax = 2131756805;
  
  public static final int homephone = 2131756806;
  
  public static final int hot_app = 2131756807;
  
  public static final int hours = 2131756808;
  
  public static final int hwpush_ability_value = 2131756809;
  
  public static final int i_know = 2131756810;
  
  /**
   * i_know (2131756810) and i_know2 (2131756811) are separate values. The run continues without a
   * gap from hwpush_ability_value at 2131756809 into the icon_font_ block.
   */
  public static final int i_know2 = 2131756811;
  
  /**
   * The icon_font_ block is the longest unbroken run, with 175 fields holding every value from
   * 2131756812 to 2131756986, one per field in file order. Values follow the names sorted by
   * character code, so capitalised names from icon_font_Excel to icon_font_Video (2131756812 to
   * 2131756820) come before icon_font_anquan at 2131756821.
   */
  public static final int icon_font_Excel = 2131756812;
  
  public static final int icon_font_Generic = 2131756813;
  
  public static final int icon_font_PDF = 2131756814;
  
  public static final int icon_font_Photoshop = 2131756815;
  
  public static final int icon_font_PowerPoint = 2131756816;
  
  public static final int icon_font_QQ_anzhuo = 2131756817;
  
  public static final int icon_font_Shape1 = 2131756818;
  
  public static final int icon_font_Text = 2131756819;
  
  public static final int icon_font_Video = 2131756820;
  
  public static final int icon_font_anquan = 2131756821;
  
  public static final int icon_font_anquanm = 2131756822;
  
  public static final int icon_font_anquanyuyinhuan = 2131756823;
  
  public static final int icon_font_baibangongxiang = 2131756824;
  
  public static final int icon_font_baocun = 2131756825;
  
  public static final int icon_font_baocunbendi = 2131756826;
  
  public static final int icon_font_beizhu = 2131756827;
  
  /**
   * icon_font_bianji through icon_font_bianji3 take 2131756828 to 2131756831, and
   * icon_font_bianji_riqi comes next because '_' sorts after the digits.
   */
  public static final int icon_font_bianji = 2131756828;
  
  public static final int icon_font_bianji1 = 2131756829;
  
  public static final int icon_font_bianji2 = 2131756830;
  
  public static final int icon_font_bianji3 = 2131756831;
  
  public static final int icon_font_bianji_riqi = 2131756832;
  
  public static final int icon_font_bianjihuiyi = 2131756833;
  
  public static final int icon_font_biaoge_fill = 2131756834;
  
  public static final int icon_font_biaoqian = 2131756835;
  
  public static final int icon_font_biaoqian1 = 2131756836;
  
  public static final int icon_font_biaoqing = 2131756837;
  
  public static final int icon_font_bichu_cu_line = 2131756838;
  
  public static final int icon_font_bichu_xi_line = 2131756839;
  
  public static final int icon_font_bichu_zhong_line = 2131756840;
  
  public static final int icon_font_bidaxiaoxi_line = 2131756841;
  
  public static final int icon_font_bidaxiaoxi_mian = 2131756842;
  
  public static final int icon_font_biyan = 2131756843;
  
  public static final int icon_font_biyin = 2131756844;
  
  public static final int icon_font_bochudianhua = 2131756845;
  
  public static final int icon_font_bodadianhuaguanli = 2131756846;
  
  public static final int icon_font_bofang = 2131756847;
  
  public static final int icon_font_bohao = 2131756848;
  
  public static final int icon_font_bumen = 2131756849;
  
  public static final int icon_font_bumen1 = 2131756850;
  
  public static final int icon_font_bumen_mian = 2131756851;
  
  public static final int icon_font_bumenguanli = 2131756852;
  
  public static final int icon_font_bumenshuju = 2131756853;
  
  public static final int icon_font_caiyunlogowudi = 2131756854;
  
  public static final int icon_font_caiyunshipin = 2131756855;
  
  public static final int icon_font_canhuiren = 2131756856;
  
  public static final int icon_font_caogaoxiang = 2131756857;
  
  public static final int icon_font_caozuoshouce = 2131756858;
  
  public static final int icon_font_changyong = 2131756859;
  
  public static final int icon_font_chehui = 2131756860;
  
  public static final int icon_font_chenggong = 2131756861;
  
  public static final int icon_font_chengyuanxinxixiugai = 2131756862;
  
  public static final int icon_font_chongzhi_line = 2131756863;
  
  public static final int icon_font_chuangjianshenpi = 2131756864;
  
  public static final int icon_font_chuangjianshijian = 2131756865;
  
  public static final int icon_font_chuangjiantixing = 2131756866;
  
  public static final int icon_font_chuangjiantuandui = 2131756867;
  
  public static final int icon_font_chuansongzhongjindutiaoyoujian = 2131756868;
  
  public static final int icon_font_chuanwenjian = 2131756869;
  
  public static final int icon_font_chushigongxiangyun = 2131756870;
  
  public static final int icon_font_close = 2131756871;
  
  public static final int icon_font_cunwenjian = 2131756872;
  
  public static final int icon_font_cuxi1 = 2131756873;
  
  public static final int icon_font_cuxi2 = 2131756874;
  
  public static final int icon_font_cuxi3 = 2131756875;
  
  public static final int icon_font_cuxi4 = 2131756876;
  
  public static final int icon_font_daichuli = 2131756877;
  
  public static final int icon_font_daichuli1 = 2131756878;
  
  public static final int icon_font_daifasong = 2131756879;
  
  public static final int icon_font_danchujianpan = 2131756880;
  
  public static final int icon_font_daohang = 2131756881;
  
  public static final int icon_font_daohang_wo = 2131756882;
  
  public static final int icon_font_daohanglanfanhui = 2131756883;
  
  public static final int icon_font_daojishi = 2131756884;
  
  public static final int icon_font_daoxu = 2131756885;
  
  public static final int icon_font_dayin = 2131756886;
  
  public static final int icon_font_dayinji_line = 2131756887;
  
  public static final int icon_font_denglu_xuanzhong = 2131756888;
  
  public static final int icon_font_dengluzhankai = 2131756889;
  
  public static final int icon_font_dianhua = 2131756890;
  
  public static final int icon_font_dianhua1 = 2131756891;
  
  public static final int icon_font_dianhua_tianjia = 2131756892;
  
  public static final int icon_font_dianhua_yichu = 2131756893;
  
  public static final int icon_font_dianhuahuiyi = 2131756894;
  
  public static final int icon_font_dianhuahuiyi_line = 2131756895;
  
  public static final int icon_font_dianhuashipin_line = 2131756896;
  
  public static final int icon_font_diannao = 2131756897;
  
  public static final int icon_font_diannao1 = 2131756898;
  
  public static final int icon_font_diannaodenglu = 2131756899;
  
  public static final int icon_font_dianzan = 2131756900;
  
  public static final int icon_font_dianzan_shixin = 2131756901;
  
  public static final int icon_font_didi = 2131756902;
  
  public static final int icon_font_dingwei_xian = 2131756903;
  
  public static final int icon_font_duanhao_line = 2131756904;
  
  public static final int icon_font_duanhaoboda = 2131756905;
  
  public static final int icon_font_duanluobiaoshi = 2131756906;
  
  public static final int icon_font_duanxinyaoqing = 2131756907;
  
  public static final int icon_font_duigou = 2131756908;
  
  public static final int icon_font_duigou1 = 2131756909;
  
  /**
   * icon_font_duigou, icon_font_duigou1 and icon_font_duigou11 are 2131756908, 2131756909 and
   * 2131756910. The suffix is compared character by character, so duigou11 follows duigou1
   * directly.
   */
  public static final int icon_font_duigou11 = 2131756910;
  
  public static final int icon_font_duofangtonghua = 2131756911;
  
  public static final int icon_font_duoxuan = 2131756912;
  
  public static final int icon_font_duoxuan_line = 2131756913;
  
  public static final int icon_font_erweima = 2131756914;
  
  public static final int icon_font_erweima_line = 2131756915;
  
  public static final int icon_font_fahuiyi = 2131756916;
  
  public static final int icon_font_fangda = 2131756917;
  
  public static final int icon_font_fangdajing = 2131756918;
  
  public static final int icon_font_fangkelishi = 2131756919;
  
  public static final int icon_font_fangxuankuang = 2131756920;
  
  public static final int icon_font_fangxuanzhong = 2131756921;
  
  public static final int icon_font_fangzi_fill = 2131756922;
  
  public static final int icon_font_fangzi_line = 2131756923;
  
  public static final int icon_font_fanhui = 2131756924;
  
  public static final int icon_font_fanhui1 = 2131756925;
  
  public static final int icon_font_faqihuiyi = 2131756926;
  
  public static final int icon_font_fashixiang = 2131756927;
  
  public static final int icon_font_fasongduanxin_cover = 2131756928;
  
  public static final int icon_font_fasongzhixiaoxi = 2131756929;
  
  public static final int icon_font_fatongzhi = 2131756930;
  
  public static final int icon_font_faxiaoxi = 2131756931;
  
  public static final int icon_font_fayoujian = 2131756932;
  
  public static final int icon_font_fenbu = 2131756933;
  
  public static final int icon_font_fengexian_fill = 2131756934;
  
  public static final int icon_font_fenjiguanliyuan = 2131756935;
  
  public static final int icon_font_fenqu = 2131756936;
  
  public static final int icon_font_fenxiang = 2131756937;
  
  public static final int icon_font_fenxiangwenjian = 2131756938;
  
  public static final int icon_font_fenxiangwodemingpian = 2131756939;
  
  public static final int icon_font_fujian = 2131756940;
  
  public static final int icon_font_fujian1 = 2131756941;
  
  public static final int icon_font_fuwucopy = 2131756942;
  
  public static final int icon_font_fuwudianhua = 2131756943;
  
  public static final int icon_font_fuwuhao = 2131756944;
  
  public static final int icon_font_fuwuhaojianpan = 2131756945;
  
  public static final int icon_font_fuwuhaojianpangengduo = 2131756946;
  
  public static final int icon_font_fuwuhaoqiehuanjianpan = 2131756947;
  
  public static final int icon_font_fuzeren = 2131756948;
  
  public static final int icon_font_fuzeren_mian = 2131756949;
  
  public static final int icon_font_fuzhi = 2131756950;
  
  public static final int icon_font_fuzhi1 = 2131756951;
  
  public static final int icon_font_gengduo = 2131756952;
  
  public static final int icon_font_gengduo1 = 2131756953;
  
  public static final int icon_font_gengduo2 = 2131756954;
  
  public static final int icon_font_gengduo3 = 2131756955;
  
  /**
   * icon_font_gengduo to icon_font_gengduo3 take 2131756952 to 2131756955, then gengduo_fill gets
   * 2131756956 and gengduomian gets 2131756957. This matches '_' sorting after digits and before
   * lowercase letters.
   */
  public static final int icon_font_gengduo_fill = 2131756956;
  
  public static final int icon_font_gengduomian = 2131756957;
  
  public static final int icon_font_gengduotequan = 2131756958;
  
  public static final int icon_font_gengxinshijian = 2131756959;
  
  public static final int icon_font_gerenqianming = 2131756960;
  
  public static final int icon_font_gerentixing = 2131756961;
  
  public static final int icon_font_gerenxiangqingbianji = 2131756962;
  
  public static final int icon_font_gonggao = 2131756963;
  
  public static final int icon_font_gonggao1 = 2131756964;
  
  public static final int icon_font_gonggao2 = 2131756965;
  
  public static final int icon_font_gonggao3 = 2131756966;
  
  public static final int icon_font_gonggongqu = 2131756967;
  
  public static final int icon_font_gonggongwenjianjia = 2131756968;
  
  public static final int icon_font_gongsi = 2131756969;
  
  public static final int icon_font_gongsi1 = 2131756970;
  
  public static final int icon_font_gongsi2 = 2131756971;
  
  public static final int icon_font_gongsi_line = 2131756972;
  
  public static final int icon_font_gongxiang = 2131756973;
  
  public static final int icon_font_gongxiangqu = 2131756974;
  
  public static final int icon_font_gongzuo = 2131756975;
  
  public static final int icon_font_gongzuo1 = 2131756976;
  
  public static final int icon_font_gongzuo2pre = 2131756977;
  
  public static final int icon_font_gongzuobaogao = 2131756978;
  
  public static final int icon_font_gongzuobianji = 2131756979;
  
  public static final int icon_font_gongzuocopy = 2131756980;
  
  public static final int icon_font_gongzuoquan_fill = 2131756981;
  
  public static final int icon_font_guaduan = 2131756982;
  
  public static final int icon_font_guaduan1 = 2131756983;
  
  public static final int icon_font_guanbi = 2131756984;
  
  public static final int icon_font_guanbi2 = 2131756985;
  
  /**
   * The last entry, 2131756986, is still below Integer.MAX_VALUE of 2147483647, so every literal
   * here is a positive int that needs no long type or cast.
   */
  public static final int icon_font_guanbijingyin = 2131756986;
}
