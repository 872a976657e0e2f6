/*
 * Defines integer identifiers as public static final int fields for other code to read by name,
 * with no methods, instances or mutable state. The values form one unbroken block from 0x7f0907b2
 * to 0x7f090995, and each constant is exactly one more than the one before it, so all 484 are
 * distinct. The fields appear in character-code order of their names, and the numbers climb in
 * that same order. Every value shares the upper 16 bits 0x7f09; only the low 16 bits differ.
 * Because the class is final and every field is final, nothing can subclass it or reassign a value
 * at run time.
 */
package com.belrebex.uban;

/**
 * Generated view identifier constants.
 */
public final class R$id {

  /**
   * Opens the block at 0x7f0907b2, whose low 16 bits 0x07b2 are 1970 in decimal. Each later field
   * adds one, so the field N places below this one has low bits 1970 + N. For example, new_arrow
   * sits 482 places below and holds 0x0994, which is 2452.
   */
  public final static int linear_task_tag=0x7f0907b2;
  /**
   * These fields are final and set from constant expressions, which makes them compile-time
   * constants. The Java compiler copies such values into every class that reads them. Changing a
   * number here without recompiling those readers leaves them holding the old value.
   */
  public final static int linear_text=0x7f0907b3;
  /**
   * Every value here is a positive int. The high byte 0x7f is below 0x80, so the sign bit stays
   * clear for all of them, and a test such as id > 0 holds for any field in this class.
   */
  public final static int lingxi_support=0x7f0907b4;
  public final static int lingxi_text=0x7f0907b5;
  /**
   * The values strictly increase, so no two fields share one. Any group of them can therefore
   * serve as case labels in a single switch without a duplicate-label compile error.
   */
  public final static int link_content=0x7f0907b6;
  public final static int link_failed=0x7f0907b7;
  public final static int link_manager=0x7f0907b8;
  public final static int link_message_wrapper=0x7f0907b9;
  public final static int link_rec=0x7f0907ba;
  public final static int link_sdv=0x7f0907bb;
  public final static int link_simple_text=0x7f0907bc;
  public final static int link_title=0x7f0907bd;
  public final static int link_title_tv=0x7f0907be;
  public final static int link_view=0x7f0907bf;
  /**
   * Capitals sort before the underscore, and the underscore sorts before lowercase letters. That
   * gives the order list, listMode, listView, list_item, list_layout, list_task_detail, list_view,
   * listview, with values 0x7f0907c0 through 0x7f0907c7. The last is 7 above the first.
   */
  public final static int list=0x7f0907c0;
  public final static int listMode=0x7f0907c1;
  public final static int listView=0x7f0907c2;
  public final static int list_item=0x7f0907c3;
  public final static int list_layout=0x7f0907c4;
  public final static int list_task_detail=0x7f0907c5;
  /**
   * list_view (0x7f0907c6) and listview (0x7f0907c7) differ only by the underscore but are
   * separate fields. Using one where the other is meant yields a different id rather than a
   * compile error.
   */
  public final static int list_view=0x7f0907c6;
  public final static int listview=0x7f0907c7;
  public final static int listview_foot_more=0x7f0907c8;
  public final static int listview_foot_progress=0x7f0907c9;
  public final static int listview_header_arrow=0x7f0907ca;
  public final static int listview_header_content=0x7f0907cb;
  public final static int listview_header_progressbar=0x7f0907cc;
  public final static int listview_header_text=0x7f0907cd;
  public final static int liuliang=0x7f0907ce;
  /**
   * ll is a prefix of every name that follows it with ll_, so it sorts first, at 0x7f0907cf. The
   * run ends at ll_work, 0x7f090875. Since 0x875 - 0x7cf = 0xa6 = 166, the ll group holds 167
   * fields.
   */
  public final static int ll=0x7f0907cf;
  public final static int ll_abnormal_container=0x7f0907d0;
  public final static int ll_ad_container=0x7f0907d1;
  public final static int ll_add=0x7f0907d2;
  public final static int ll_add_container=0x7f0907d3;
  public final static int ll_add_container_expand=0x7f0907d4;
  public final static int ll_add_custom_group=0x7f0907d5;
  public final static int ll_add_dept=0x7f0907d6;
  public final static int ll_add_remarks=0x7f0907d7;
  public final static int ll_add_visitor=0x7f0907d8;
  public final static int ll_address=0x7f0907d9;
  public final static int ll_admin=0x7f0907da;
  public final static int ll_app_manager=0x7f0907db;
  public final static int ll_apply_container=0x7f0907dc;
  public final static int ll_attachment=0x7f0907dd;
  public final static int ll_attachment_container=0x7f0907de;
  public final static int ll_attendance_assistant=0x7f0907df;
  public final static int ll_autograph_container=0x7f0907e0;
  public final static int ll_back_running_container=0x7f0907e1;
  public final static int ll_backlog_container=0x7f0907e2;
  public final static int ll_bank_account=0x7f0907e3;
  public final static int ll_bank_name=0x7f0907e4;
  /**
   * Fields sharing the _container suffix, such as ll_bottom_container and ll_car_container, are
   * not grouped together. Position comes only from the whole name's sort order, so their values
   * are scattered across the ll run.
   */
  public final static int ll_bottom_container=0x7f0907e5;
  public final static int ll_btn=0x7f0907e6;
  public final static int ll_car_container=0x7f0907e7;
  public final static int ll_card=0x7f0907e8;
  public final static int ll_center=0x7f0907e9;
  public final static int ll_change_line=0x7f0907ea;
  public final static int ll_charger=0x7f0907eb;
  public final static int ll_chat_detail_pic_shortcut=0x7f0907ec;
  public final static int ll_clear=0x7f0907ed;
  public final static int ll_close=0x7f0907ee;
  public final static int ll_close_shake_phone=0x7f0907ef;
  public final static int ll_close_type=0x7f0907f0;
  public final static int ll_color_container=0x7f0907f1;
  public final static int ll_color_select=0x7f0907f2;
  public final static int ll_column_container=0x7f0907f3;
  public final static int ll_comment_container=0x7f0907f4;
  public final static int ll_comment_load_more=0x7f0907f5;
  public final static int ll_company_address=0x7f0907f6;
  public final static int ll_container=0x7f0907f7;
  public final static int ll_content=0x7f0907f8;
  public final static int ll_content_container=0x7f0907f9;
  public final static int ll_copy=0x7f0907fa;
  public final static int ll_count=0x7f0907fb;
  public final static int ll_data_container=0x7f0907fc;
  public final static int ll_deadline=0x7f0907fd;
  public final static int ll_deadline_time=0x7f0907fe;
  public final static int ll_delete=0x7f0907ff;
  /**
   * ll_delete holds 0x7f0907ff and ll_delete_dept holds 0x7f090800. The low 16 bits step from
   * 0x07ff (2047) to 0x0800 (2048), which carries into the third hex digit while keeping the
   * one-per-field increment.
   */
  public final static int ll_delete_dept=0x7f090800;
  public final static int ll_delete_visitor=0x7f090801;
  public final static int ll_dept_switch=0x7f090802;
  public final static int ll_desc=0x7f090803;
  public final static int ll_detail_container=0x7f090804;
  public final static int ll_edit=0x7f090805;
  public final static int ll_edu_container=0x7f090806;
  public final static int ll_empty_add=0x7f090807;
  public final static int ll_equip_type=0x7f090808;
  public final static int ll_eraser=0x7f090809;
  public final static int ll_expand=0x7f09080a;
  public final static int ll_fail=0x7f09080b;
  public final static int ll_file_container=0x7f09080c;
  /**
   * ll_font_0 through ll_font_4 are five separate fields that are consecutive here, 0x7f09080d to
   * 0x7f090811. So ll_font_0 + 3 equals ll_font_3 only because of this ordering. A new name
   * sorting between them would push the later ones up by one.
   */
  public final static int ll_font_0=0x7f09080d;
  public final static int ll_font_1=0x7f09080e;
  public final static int ll_font_2=0x7f09080f;
  public final static int ll_font_3=0x7f090810;
  public final static int ll_font_4=0x7f090811;
  public final static int ll_free=0x7f090812;
  public final static int ll_fullscreen_container=0x7f090813;
  public final static int ll_gender=0x7f090814;
  public final static int ll_goal=0x7f090815;
  public final static int ll_height=0x7f090816;
  public final static int ll_help=0x7f090817;
  public final static int ll_interest=0x7f090818;
  public final static int ll_invite_other=0x7f090819;
  public final static int ll_item_layout=0x7f09081a;
  public final static int ll_like_avatar_container=0x7f09081b;
  public final static int ll_like_container=0x7f09081c;
  public final static int ll_list=0x7f09081d;
  public final static int ll_list_title=0x7f09081e;
  public final static int ll_load_container=0x7f09081f;
  public final static int ll_low_version=0x7f090820;
  public final static int ll_mail_write_cc_bcc=0x7f090821;
  public final static int ll_manager_container=0x7f090822;
  public final static int ll_mark=0x7f090823;
  public final static int ll_mark_opt=0x7f090824;
  public final static int ll_member_location=0x7f090825;
  public final static int ll_members=0x7f090826;
  public final static int ll_menu_container=0x7f090827;
  public final static int ll_mode_setting=0x7f090828;
  public final static int ll_navi_container=0x7f090829;
  public final static int ll_normal=0x7f09082a;
  public final static int ll_not_receive=0x7f09082b;
  public final static int ll_opt=0x7f09082c;
  public final static int ll_org_admin=0x7f09082d;
  public final static int ll_other_app_open=0x7f09082e;
  public final static int ll_params_container=0x7f09082f;
  public final static int ll_permission=0x7f090830;
  public final static int ll_phone_num=0x7f090831;
  public final static int ll_position_container=0x7f090832;
  public final static int ll_praise=0x7f090833;
  public final static int ll_praise_me=0x7f090834;
  public final static int ll_progress=0x7f090835;
  /**
   * ll_re_upload (0x836), ll_recycle_bin (0x837) and ll_refresh (0x838) fall in that order
   * because, after the shared re, the underscore sorts below c and c sorts below f.
   */
  public final static int ll_re_upload=0x7f090836;
  public final static int ll_recycle_bin=0x7f090837;
  public final static int ll_refresh=0x7f090838;
  public final static int ll_register_container=0x7f090839;
  public final static int ll_remark=0x7f09083a;
  public final static int ll_remarks_container=0x7f09083b;
  public final static int ll_remind_time=0x7f09083c;
  public final static int ll_remove_user=0x7f09083d;
  public final static int ll_reply_container=0x7f09083e;
  public final static int ll_root=0x7f09083f;
  public final static int ll_row_container=0x7f090840;
  public final static int ll_save_cloud=0x7f090841;
  public final static int ll_scan=0x7f090842;
  public final static int ll_scan_cloud_doc=0x7f090843;
  public final static int ll_scan_list=0x7f090844;
  public final static int ll_schedule_container=0x7f090845;
  public final static int ll_search_container=0x7f090846;
  public final static int ll_search_root=0x7f090847;
  public final static int ll_select_area=0x7f090848;
  public final static int ll_select_industry=0x7f090849;
  public final static int ll_select_logo=0x7f09084a;
  public final static int ll_send_bonus=0x7f09084b;
  public final static int ll_send_email=0x7f09084c;
  public final static int ll_send_im=0x7f09084d;
  public final static int ll_sender=0x7f09084e;
  public final static int ll_setting=0x7f09084f;
  /**
   * ll_shortcut_container sorts ahead of ll_shortcut_container1 because a name that is a prefix of
   * another comes first. The six numbered ones then run 0x7f090851 to 0x7f090856, one apart, so
   * suffix k maps to 0x7f090850 + k.
   */
  public final static int ll_shortcut_container=0x7f090850;
  public final static int ll_shortcut_container1=0x7f090851;
  public final static int ll_shortcut_container2=0x7f090852;
  public final static int ll_shortcut_container3=0x7f090853;
  public final static int ll_shortcut_container4=0x7f090854;
  public final static int ll_shortcut_container5=0x7f090855;
  public final static int ll_shortcut_container6=0x7f090856;
  public final static int ll_size_and_status=0x7f090857;
  public final static int ll_size_container=0x7f090858;
  public final static int ll_star=0x7f090859;
  public final static int ll_sub_container=0x7f09085a;
  public final static int ll_sub_task_divider=0x7f09085b;
  public final static int ll_sub_task_list=0x7f09085c;
  public final static int ll_success=0x7f09085d;
  public final static int ll_switch=0x7f09085e;
  public final static int ll_tab=0x7f09085f;
  public final static int ll_tax_num=0x7f090860;
  public final static int ll_team_pop=0x7f090861;
  public final static int ll_time_address_container=0x7f090862;
  public final static int ll_title=0x7f090863;
  public final static int ll_title_menu=0x7f090864;
  public final static int ll_top=0x7f090865;
  public final static int ll_top_container=0x7f090866;
  public final static int ll_trail_status=0x7f090867;
  public final static int ll_undo=0x7f090868;
  public final static int ll_unopened_container=0x7f090869;
  public final static int ll_unregister_container=0x7f09086a;
  public final static int ll_unvalid_users=0x7f09086b;
  public final static int ll_upload=0x7f09086c;
  public final static int ll_visit_address=0x7f09086d;
  public final static int ll_visit_intent=0x7f09086e;
  public final static int ll_visitor_container=0x7f09086f;
  public final static int ll_visitor_pic=0x7f090870;
  public final static int ll_wage_detail=0x7f090871;
  public final static int ll_week_desc=0x7f090872;
  public final static int ll_weight=0x7f090873;
  public final static int ll_width_container=0x7f090874;
  public final static int ll_work=0x7f090875;
  /**
   * After ll_work at 0x7f090875, load_img_setting_layout takes 0x7f090876. A change of prefix
   * skips no value, so the block stays contiguous across group boundaries.
   */
  public final static int load_img_setting_layout=0x7f090876;
  public final static int load_more=0x7f090877;
  public final static int load_more_layout=0x7f090878;
  public final static int load_more_text=0x7f090879;
  /**
   * load_progressBar (0x7f09087a) precedes loading (0x7f09087b) because the underscore after load
   * sorts below the letter i.
   */
  public final static int load_progressBar=0x7f09087a;
  public final static int loading=0x7f09087b;
  public final static int location_address=0x7f09087c;
  public final static int location_et=0x7f09087d;
  public final static int location_icon=0x7f09087e;
  public final static int location_layout=0x7f09087f;
  public final static int location_point=0x7f090880;
  public final static int location_sign_layout=0x7f090881;
  public final static int location_sign_sbtn=0x7f090882;
  public final static int location_title=0x7f090883;
  public final static int location_tv=0x7f090884;
  /**
   * locationtext (0x885) follows location_tv (0x884). After the shared location, the underscore
   * sorts below t, so every location_ name comes first.
   */
  public final static int locationtext=0x7f090885;
  public final static int locationtext_address=0x7f090886;
  public final static int lock_pattern=0x7f090887;
  public final static int login_divide=0x7f090888;
  public final static int login_slogan=0x7f090889;
  public final static int login_title_layout=0x7f09088a;
  public final static int loginout=0x7f09088b;
  public final static int loginp_expandableListView=0x7f09088c;
  public final static int logo_layout=0x7f09088d;
  public final static int logout_layout=0x7f09088e;
  public final static int look_detail=0x7f09088f;
  public final static int look_origin=0x7f090890;
  public final static int lottie_layer_name=0x7f090891;
  public final static int lower_limit=0x7f090892;
  public final static int lower_limit_arrow=0x7f090893;
  public final static int lower_limit_tv=0x7f090894;
  public final static int lv_mail_detail_attachment=0x7f090895;
  public final static int lv_people_list=0x7f090896;
  public final static int lv_record=0x7f090897;
  public final static int lv_workbench=0x7f090898;
  /**
   * mClearBtn (0x899) and mSuperFileView (0x89a) come before m_layout (0x89b) and mail_address
   * (0x89c). The order is capital C, then capital S, then the underscore, then lowercase a.
   */
  public final static int mClearBtn=0x7f090899;
  public final static int mSuperFileView=0x7f09089a;
  public final static int m_layout=0x7f09089b;
  public final static int mail_address=0x7f09089c;
  public final static int mail_detail_send=0x7f09089d;
  public final static int mail_detail_webview=0x7f09089e;
  public final static int mail_fi=0x7f09089f;
  public final static int mail_forward=0x7f0908a0;
  public final static int mail_icon=0x7f0908a1;
  public final static int mail_layout=0x7f0908a2;
  public final static int mail_sbtn=0x7f0908a3;
  public final static int mail_set_sbtn=0x7f0908a4;
  public final static int mail_setting_layout=0x7f0908a5;
  public final static int mail_tv=0x7f0908a6;
  public final static int main=0x7f0908a7;
  public final static int main_button_tv=0x7f0908a8;
  public final static int main_visitor_layout=0x7f0908a9;
  public final static int manager_btn=0x7f0908aa;
  public final static int manager_dept_item=0x7f0908ab;
  public final static int manager_layout=0x7f0908ac;
  public final static int manager_login_layout=0x7f0908ad;
  public final static int manager_task_layout=0x7f0908ae;
  public final static int map=0x7f0908af;
  public final static int map_center=0x7f0908b0;
  public final static int map_layout=0x7f0908b1;
  public final static int map_title_tv=0x7f0908b2;
  public final static int map_view=0x7f0908b3;
  public final static int map_web_view=0x7f0908b4;
  public final static int mapview=0x7f0908b5;
  public final static int margin_bottom_view=0x7f0908b6;
  public final static int mark_et=0x7f0908b7;
  public final static int mark_tv=0x7f0908b8;
  public final static int marquee_view=0x7f0908b9;
  /**
   * mask_layout (0x8ba), masked (0x8bb) and master_view (0x8bc) show the same rule as elsewhere:
   * the underscore sorts below e, and k sorts below t.
   */
  public final static int mask_layout=0x7f0908ba;
  public final static int masked=0x7f0908bb;
  public final static int master_view=0x7f0908bc;
  public final static int match_link_failed=0x7f0908bd;
  public final static int media_actions=0x7f0908be;
  public final static int meet_layout=0x7f0908bf;
  public final static int meet_setting_layout=0x7f0908c0;
  public final static int meet_staff_layout=0x7f0908c1;
  public final static int meet_type_layout=0x7f0908c2;
  public final static int meet_type_tv=0x7f0908c3;
  public final static int meeting_room_tab=0x7f0908c4;
  /**
   * member1, member2 and member3 each have four fields, including one ending _avatar_master_view,
   * while member4 and member5 have three. member1 therefore spans 0x7f0908c5 to 0x7f0908c8, and
   * member2 begins at 0x7f0908c9.
   */
  public final static int member1_avatar_master_view=0x7f0908c5;
  public final static int member1_avatar_view=0x7f0908c6;
  public final static int member1_layout=0x7f0908c7;
  public final static int member1_name_tv=0x7f0908c8;
  public final static int member2_avatar_master_view=0x7f0908c9;
  public final static int member2_avatar_view=0x7f0908ca;
  public final static int member2_layout=0x7f0908cb;
  public final static int member2_name_tv=0x7f0908cc;
  public final static int member3_avatar_master_view=0x7f0908cd;
  public final static int member3_avatar_view=0x7f0908ce;
  public final static int member3_layout=0x7f0908cf;
  public final static int member3_name_tv=0x7f0908d0;
  /**
   * Because member4 and member5 lack the master field, the layout ids are not evenly spaced.
   * member1_layout through member5_layout hold 0x8c7, 0x8cb, 0x8cf, 0x8d2 and 0x8d5, giving gaps
   * of 4, 4, 3 and 3. Computing them from a fixed stride would go wrong after member3.
   */
  public final static int member4_avatar_view=0x7f0908d1;
  public final static int member4_layout=0x7f0908d2;
  public final static int member4_name_tv=0x7f0908d3;
  public final static int member5_avatar_view=0x7f0908d4;
  public final static int member5_layout=0x7f0908d5;
  public final static int member5_name_tv=0x7f0908d6;
  public final static int member_arrow_fi=0x7f0908d7;
  public final static int member_arrow_iv=0x7f0908d8;
  public final static int member_avatar=0x7f0908d9;
  public final static int member_avatar_view=0x7f0908da;
  public final static int member_count=0x7f0908db;
  public final static int member_layout=0x7f0908dc;
  public final static int member_name_tv=0x7f0908dd;
  public final static int member_num_layout=0x7f0908de;
  public final static int member_role_iv=0x7f0908df;
  public final static int member_sign_status_layout=0x7f0908e0;
  public final static int member_size_tv=0x7f0908e1;
  public final static int member_statue_tv=0x7f0908e2;
  public final static int member_status=0x7f0908e3;
  public final static int member_status_layout=0x7f0908e4;
  public final static int member_statuses_layout=0x7f0908e5;
  public final static int member_tag_tv=0x7f0908e6;
  public final static int member_view=0x7f0908e7;
  /**
   * members_count_tv (0x8e8) comes right after member_view (0x8e7). After the shared member, the
   * underscore sorts below s, so the whole member_ run precedes the members_ run.
   */
  public final static int members_count_tv=0x7f0908e8;
  public final static int members_layout=0x7f0908e9;
  public final static int members_master_count_tv=0x7f0908ea;
  public final static int members_select_layout=0x7f0908eb;
  public final static int memo_layout=0x7f0908ec;
  public final static int memo_tv=0x7f0908ed;
  public final static int menu_delete=0x7f0908ee;
  public final static int menu_icon=0x7f0908ef;
  public final static int menu_item_layout=0x7f0908f0;
  public final static int menu_layout=0x7f0908f1;
  public final static int menu_list=0x7f0908f2;
  public final static int menu_tv=0x7f0908f3;
  /**
   * message at 0x7f0908f4 heads a run that ends with message_type at 0x7f090915. Since 0x915 -
   * 0x8f4 = 0x21, the run holds 34 fields.
   */
  public final static int message=0x7f0908f4;
  public final static int message_back=0x7f0908f5;
  public final static int message_card_item=0x7f0908f6;
  public final static int message_content=0x7f0908f7;
  public final static int message_link_root=0x7f0908f8;
  public final static int message_long=0x7f0908f9;
  public final static int message_longicon=0x7f0908fa;
  public final static int message_longtext=0x7f0908fb;
  public final static int message_mail_root=0x7f0908fc;
  public final static int message_notice_item=0x7f0908fd;
  public final static int message_receive_bonus=0x7f0908fe;
  public final static int message_receive_content=0x7f0908ff;
  public final static int message_receive_disk=0x7f090900;
  public final static int message_receive_layout=0x7f090901;
  public final static int message_receive_share_file=0x7f090902;
  public final static int message_receive_step_share=0x7f090903;
  public final static int message_receive_trail=0x7f090904;
  public final static int message_receive_unknow=0x7f090905;
  public final static int message_receive_vote=0x7f090906;
  public final static int message_reply_content=0x7f090907;
  public final static int message_schedule_root=0x7f090908;
  public final static int message_send_content=0x7f090909;
  public final static int message_send_disk=0x7f09090a;
  public final static int message_send_layout=0x7f09090b;
  public final static int message_send_link=0x7f09090c;
  public final static int message_send_share_file=0x7f09090d;
  public final static int message_send_step_share=0x7f09090e;
  public final static int message_send_trail=0x7f09090f;
  public final static int message_send_vote=0x7f090910;
  public final static int message_setting_layout=0x7f090911;
  public final static int message_shot=0x7f090912;
  public final static int message_shoticon=0x7f090913;
  public final static int message_shottext=0x7f090914;
  public final static int message_type=0x7f090915;
  public final static int middle=0x7f090916;
  /**
   * min_pickview (0x917), mingpian_red_dot (0x918) and mini (0x919) fall in that order because,
   * after min, the underscore sorts below g and g sorts below i.
   */
  public final static int min_pickview=0x7f090917;
  public final static int mingpian_red_dot=0x7f090918;
  public final static int mini=0x7f090919;
  public final static int minimize_iv=0x7f09091a;
  public final static int minutes_arrow_iv=0x7f09091b;
  public final static int minutes_layout=0x7f09091c;
  public final static int minutes_statue_tv=0x7f09091d;
  public final static int minutes_title_tv=0x7f09091e;
  public final static int mobile_bar=0x7f09091f;
  public final static int mobile_layout=0x7f090920;
  public final static int mobile_login=0x7f090921;
  public final static int mobile_login_divide=0x7f090922;
  public final static int mobile_tv=0x7f090923;
  public final static int mode_layout=0x7f090924;
  /**
   * monday_iv through month (0x925 to 0x92b) show a three-way split on the fourth letter, where d,
   * e and t give the groups monday, money and month.
   */
  public final static int monday_iv=0x7f090925;
  public final static int monday_layout=0x7f090926;
  public final static int money=0x7f090927;
  public final static int money_system_root=0x7f090928;
  public final static int money_tv=0x7f090929;
  public final static int money_unit_tv=0x7f09092a;
  public final static int month=0x7f09092b;
  public final static int month_cell_view=0x7f09092c;
  public final static int month_pay_tv=0x7f09092d;
  public final static int month_pickview=0x7f09092e;
  public final static int more=0x7f09092f;
  public final static int more_btn=0x7f090930;
  public final static int more_fi=0x7f090931;
  public final static int more_icon=0x7f090932;
  public final static int more_layout=0x7f090933;
  public final static int more_tv=0x7f090934;
  public final static int more_url=0x7f090935;
  public final static int more_view=0x7f090936;
  public final static int motion_base=0x7f090937;
  public final static int move_tv=0x7f090938;
  public final static int msg_bida=0x7f090939;
  public final static int msg_et=0x7f09093a;
  public final static int msg_fi=0x7f09093b;
  public final static int msg_icon=0x7f09093c;
  public final static int msg_layout=0x7f09093d;
  public final static int msg_list=0x7f09093e;
  public final static int msg_mail_layout=0x7f09093f;
  public final static int msg_not_notify=0x7f090940;
  public final static int msg_not_notify_layout=0x7f090941;
  public final static int msg_phone_layout=0x7f090942;
  public final static int msg_red_cricle=0x7f090943;
  public final static int msg_remind=0x7f090944;
  public final static int msg_remind_fi=0x7f090945;
  public final static int msg_remind_tv=0x7f090946;
  public final static int msg_sbtn=0x7f090947;
  public final static int msg_shadow=0x7f090948;
  public final static int msg_sign_layout=0x7f090949;
  public final static int msg_text=0x7f09094a;
  public final static int mtrl_child_content_container=0x7f09094b;
  public final static int mtrl_internal_children_alpha_tag=0x7f09094c;
  public final static int multi_camera=0x7f09094d;
  public final static int multi_image_layout=0x7f09094e;
  public final static int multi_item_image=0x7f09094f;
  public final static int multi_item_layout=0x7f090950;
  public final static int multi_item_text=0x7f090951;
  public final static int multi_layout1=0x7f090952;
  public final static int multi_layout2=0x7f090953;
  public final static int multi_look=0x7f090954;
  public final static int multi_menu_bg=0x7f090955;
  public final static int multi_picture_select_albums=0x7f090956;
  public final static int multi_picture_select_check=0x7f090957;
  public final static int multi_picture_select_listview=0x7f090958;
  public final static int multi_picture_select_menu_count_textview=0x7f090959;
  public final static int multi_picture_select_menu_textview=0x7f09095a;
  public final static int multi_picture_select_menu_thumbmail=0x7f09095b;
  public final static int multi_picture_select_menu_vedio=0x7f09095c;
  public final static int multi_select=0x7f09095d;
  public final static int multi_select_layout=0x7f09095e;
  public final static int multi_title_layout=0x7f09095f;
  /**
   * multiply (0x960) comes after multi_title_layout (0x95f), not next to the multi_ fields' start.
   * After multi, the underscore sorts below p, so every multi_ name goes first. mute_tv then
   * follows because l sorts below t.
   */
  public final static int multiply=0x7f090960;
  public final static int mute_tv=0x7f090961;
  /**
   * myProgressBar (0x962) precedes my_album (0x963) because the capital P sorts below the
   * underscore.
   */
  public final static int myProgressBar=0x7f090962;
  public final static int my_album=0x7f090963;
  public final static int my_code_image=0x7f090964;
  public final static int my_file_item=0x7f090965;
  public final static int my_group=0x7f090966;
  public final static int my_group_layout=0x7f090967;
  public final static int my_group_text=0x7f090968;
  public final static int myself=0x7f090969;
  /**
   * name at 0x7f09096a heads a run that ends with namely at 0x7f090983. Since 0x983 - 0x96a = 0x19
   * = 25, the run holds 26 fields.
   */
  public final static int name=0x7f09096a;
  /**
   * name0_tv through name4_tv hold 0x96b, 0x96d, 0x96f, 0x971 and 0x972. The gaps are 2, 2, 2 and
   * 1, because the plain fields name1, name2 and name3 sit between them but no name4 does.
   */
  public final static int name0_tv=0x7f09096b;
  public final static int name1=0x7f09096c;
  public final static int name1_tv=0x7f09096d;
  public final static int name2=0x7f09096e;
  public final static int name2_tv=0x7f09096f;
  public final static int name3=0x7f090970;
  public final static int name3_tv=0x7f090971;
  public final static int name4_tv=0x7f090972;
  /**
   * nameTv (0x973) lies between name4_tv (0x972) and name_clear (0x974), since digits sort below
   * capital T and capital T sorts below the underscore.
   */
  public final static int nameTv=0x7f090973;
  public final static int name_clear=0x7f090974;
  public final static int name_delete=0x7f090975;
  public final static int name_devide_1=0x7f090976;
  public final static int name_devide_2=0x7f090977;
  public final static int name_edit=0x7f090978;
  public final static int name_et=0x7f090979;
  public final static int name_icon=0x7f09097a;
  public final static int name_info=0x7f09097b;
  public final static int name_item=0x7f09097c;
  public final static int name_layout=0x7f09097d;
  public final static int name_recycler=0x7f09097e;
  public final static int name_text=0x7f09097f;
  public final static int name_textview=0x7f090980;
  public final static int name_title=0x7f090981;
  public final static int name_tv=0x7f090982;
  /**
   * namely (0x983) follows name_tv (0x982) because the underscore after name sorts below l.
   */
  public final static int namely=0x7f090983;
  public final static int native_group=0x7f090984;
  public final static int native_group_duigou=0x7f090985;
  public final static int navi_header=0x7f090986;
  public final static int navi_index=0x7f090987;
  public final static int navigation_header_container=0x7f090988;
  public final static int navigation_layout=0x7f090989;
  public final static int navigation_view=0x7f09098a;
  public final static int need_approved_item=0x7f09098b;
  public final static int need_layout=0x7f09098c;
  public final static int need_more_view=0x7f09098d;
  public final static int need_sbtn=0x7f09098e;
  public final static int need_text=0x7f09098f;
  public final static int net_change_text=0x7f090990;
  public final static int never=0x7f090991;
  public final static int never_fi=0x7f090992;
  public final static int never_layout=0x7f090993;
  /**
   * new_arrow (0x994) follows never_layout (0x993) because, after ne, v sorts below w.
   */
  public final static int new_arrow=0x7f090994;
  /**
   * Closes the block at 0x7f090995. Its low bits 0x0995 are 2453, which is 1970 + 483 and matches
   * its place as the 484th field counted from linear_task_tag.
   */
  public final static int new_feature_layout=0x7f090995;
}
