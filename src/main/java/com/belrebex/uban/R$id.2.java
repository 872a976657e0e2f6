/*
 * Declares 503 int constants, one per view identifier name from forever to linear_task, which view
 * code passes by value or compares against. Each field is public static final with a constant
 * initializer, so javac copies the number into every class that reads it, and a changed value here
 * reaches a caller only once that caller is compiled again. The values start at 0x7f0905bb and
 * rise by exactly one per field, in the order the names sort by character code, ending at
 * 0x7f0907b1. No field reads another and none holds changing state, so no instance and no setup
 * call is needed before use.
 */
package com.belrebex.uban;

//
// View resource identifiers in the R.id group, covering names from "forever" through "linear_task".
//
public final class R$id {
      /**
       * First and lowest value in the run. Every later field equals this number plus its distance
       * in fields: forget is 0x7f0905bb + 1 = 0x7f0905bc, and linear_task, 502 fields further on,
       * is 0x7f0905bb + 0x1f6 = 0x7f0907b1. Because these are compile-time constants, they can
       * also serve as case labels in a switch over an identifier.
       */
      public static final int forever=0x7f0905bb;
      public static final int forget=0x7f0905bc;
      public static final int forget_password=0x7f0905bd;
      public static final int forword=0x7f0905be;
      /**
       * The four_ names follow character order rather than counting order: four_four (0x7f0905bf),
       * four_one, four_three, four_two (0x7f0905c2), because 'f' < 'o' < 't' and then 'h' < 'w'.
       * Taking four_one and adding one does not give four_two; it gives four_three.
       */
      public static final int four_four=0x7f0905bf;
      public static final int four_one=0x7f0905c0;
      public static final int four_three=0x7f0905c1;
      public static final int four_two=0x7f0905c2;
      public static final int frame_container=0x7f0905c3;
      public static final int frame_layout=0x7f0905c4;
      public static final int free_icon=0x7f0905c5;
      public static final int frequence_contact_layout=0x7f0905c6;
      public static final int frequently_department=0x7f0905c7;
      public static final int friday_iv=0x7f0905c8;
      public static final int friday_layout=0x7f0905c9;
      public static final int friend_dot=0x7f0905ca;
      public static final int friend_list=0x7f0905cb;
      /**
       * A name that is a prefix of other names sorts before them. from is 0x7f0905cc, and every
       * from_ name comes after it, in order of the character that follows the underscore.
       */
      public static final int from=0x7f0905cc;
      public static final int from_content_tv=0x7f0905cd;
      public static final int from_icon_view=0x7f0905ce;
      public static final int from_layout=0x7f0905cf;
      public static final int from_station_tv=0x7f0905d0;
      public static final int from_time_tv=0x7f0905d1;
      public static final int from_title_tv=0x7f0905d2;
      public static final int front_back_camera_switcher=0x7f0905d3;
      public static final int fuli_icon=0x7f0905d4;
      public static final int fuli_img=0x7f0905d5;
      public static final int fuli_list=0x7f0905d6;
      public static final int future_publish_fi=0x7f0905d7;
      public static final int fy_setting=0x7f0905d8;
      public static final int ge=0x7f0905d9;
      public static final int get_checkcode=0x7f0905da;
      public static final int ghost_view=0x7f0905db;
      public static final int gif_banner_tv=0x7f0905dc;
      public static final int gif_view=0x7f0905dd;
      public static final int global_search_listview=0x7f0905de;
      public static final int go_setting=0x7f0905df;
      /**
       * gone holds the identifier 0x7f0905e0, not the visibility code that View.setVisibility
       * expects for hiding a view. Both are plain ints, so the compiler accepts either where the
       * other belongs.
       */
      public static final int gone=0x7f0905e0;
      public static final int graph=0x7f0905e1;
      public static final int graph_wrap=0x7f0905e2;
      public static final int grid=0x7f0905e3;
      /**
       * group_add through group_type_name are 45 consecutive fields sharing the group_ prefix. All
       * of them come before groups, because '_' (0x5F) sorts below 's' (0x73).
       */
      public static final int group_add=0x7f0905e4;
      public static final int group_add_title=0x7f0905e5;
      public static final int group_all_layout=0x7f0905e6;
      public static final int group_avatar=0x7f0905e7;
      public static final int group_call_icon=0x7f0905e8;
      public static final int group_call_layout=0x7f0905e9;
      public static final int group_call_tv=0x7f0905ea;
      public static final int group_code=0x7f0905eb;
      public static final int group_code_arrow=0x7f0905ec;
      public static final int group_code_devide=0x7f0905ed;
      public static final int group_code_layout=0x7f0905ee;
      public static final int group_count=0x7f0905ef;
      public static final int group_desc=0x7f0905f0;
      public static final int group_divider=0x7f0905f1;
      public static final int group_edit=0x7f0905f2;
      public static final int group_icon=0x7f0905f3;
      public static final int group_in=0x7f0905f4;
      public static final int group_item=0x7f0905f5;
      public static final int group_item_count=0x7f0905f6;
      public static final int group_item_icon=0x7f0905f7;
      public static final int group_item_name=0x7f0905f8;
      public static final int group_layout=0x7f0905f9;
      public static final int group_manager=0x7f0905fa;
      public static final int group_manager_divide=0x7f0905fb;
      public static final int group_manager_layout=0x7f0905fc;
      public static final int group_member_avatar=0x7f0905fd;
      public static final int group_member_delete=0x7f0905fe;
      public static final int group_member_name=0x7f0905ff;
      /**
       * Carry example: group_member_name is 0x7f0905ff, and adding one gives 0x7f090600 for
       * group_name. The step stays exactly one across the change in the third hex digit from the
       * right.
       */
      public static final int group_name=0x7f090600;
      public static final int group_name_clear=0x7f090601;
      public static final int group_name_layout=0x7f090602;
      public static final int group_name_save=0x7f090603;
      public static final int group_name_text=0x7f090604;
      public static final int group_nick=0x7f090605;
      public static final int group_nick_arrow=0x7f090606;
      public static final int group_notice=0x7f090607;
      public static final int group_set=0x7f090608;
      public static final int group_tip=0x7f090609;
      public static final int group_tv=0x7f09060a;
      public static final int group_type=0x7f09060b;
      public static final int group_type_arrow=0x7f09060c;
      public static final int group_type_desc=0x7f09060d;
      public static final int group_type_divide=0x7f09060e;
      public static final int group_type_layout=0x7f09060f;
      public static final int group_type_name=0x7f090610;
      /**
       * groups, at 0x7f090611, follows the last group_ name, group_type_name at 0x7f090610, by the
       * '_' < 's' rule.
       */
      public static final int groups=0x7f090611;
      public static final int gv_dial=0x7f090612;
      public static final int gv_pic_manager=0x7f090613;
      public static final int handlock_title=0x7f090614;
      public static final int hangup_or_invite_tv=0x7f090615;
      public static final int hardware=0x7f090616;
      /**
       * hardware_access follows hardware (0x7f090616) directly, since the shorter prefix sorts
       * first, so the two differ by one.
       */
      public static final int hardware_access=0x7f090617;
      public static final int has_bind_hint1_tv=0x7f090618;
      public static final int has_bind_hint2_tv=0x7f090619;
      public static final int hat=0x7f09061a;
      public static final int have_admin_layout=0x7f09061b;
      public static final int have_download=0x7f09061c;
      public static final int have_vote=0x7f09061d;
      public static final int head=0x7f09061e;
      public static final int head_image=0x7f09061f;
      public static final int head_image_layout=0x7f090620;
      public static final int head_layout=0x7f090621;
      public static final int head_line_view=0x7f090622;
      public static final int head_title_bar=0x7f090623;
      public static final int head_title_tv=0x7f090624;
      /**
       * header comes after every head_ name, because at the fifth character '_' (0x5F) sorts below
       * 'e' (0x65). head_title_tv is 0x7f090624 and header is 0x7f090625.
       */
      public static final int header=0x7f090625;
      public static final int header_layout=0x7f090626;
      public static final int header_space=0x7f090627;
      public static final int header_space2=0x7f090628;
      public static final int header_tip1=0x7f090629;
      public static final int header_tip2=0x7f09062a;
      public static final int header_title=0x7f09062b;
      public static final int header_view=0x7f09062c;
      /**
       * heand_name comes after header_view, because the fourth characters are 'n' versus 'd'.
       * heder_recyclerview follows it, because at the third character 'd' sorts above 'a'.
       */
      public static final int heand_name=0x7f09062d;
      public static final int heder_recyclerview=0x7f09062e;
      public static final int help=0x7f09062f;
      public static final int help_fi=0x7f090630;
      public static final int help_item=0x7f090631;
      public static final int help_iv=0x7f090632;
      public static final int help_text_four=0x7f090633;
      public static final int help_text_one=0x7f090634;
      public static final int help_text_three=0x7f090635;
      public static final int hide_phone_item=0x7f090636;
      public static final int hide_tv=0x7f090637;
      public static final int hint_layout=0x7f090638;
      public static final int histogram_layout=0x7f090639;
      public static final int histogram_view=0x7f09063a;
      /**
       * histor_item follows histogram_view, because the two names first differ at the sixth
       * character, where 'g' < 'r'.
       */
      public static final int histor_item=0x7f09063b;
      public static final int hlv_photo_preview=0x7f09063c;
      public static final int hlv_photo_preview_rel=0x7f09063d;
      public static final int hms_message_text=0x7f09063e;
      public static final int hms_progress_bar=0x7f09063f;
      public static final int hms_progress_text=0x7f090640;
      public static final int holiday_desc_tv=0x7f090641;
      public static final int holiday_name_tv=0x7f090642;
      /**
       * This app's home value, 0x7f090643, is a different number from the platform's
       * android.R.id.home. A menu handler that compares against this field instead of the platform
       * one will not match the action bar's up item.
       */
      public static final int home=0x7f090643;
      /**
       * homeAsUp sits between home, which is its own prefix, and honorRequest, because 'm' < 'n'
       * at the third character. Case matters only by character code: 'A' (0x41) is compared as a
       * number like any other character.
       */
      public static final int homeAsUp=0x7f090644;
      public static final int honorRequest=0x7f090645;
      /**
       * horizontal is an identifier, 0x7f090646, and not the orientation code that
       * LinearLayout.setOrientation takes. Passing one where the other is expected compiles
       * without warning.
       */
      public static final int horizontal=0x7f090646;
      public static final int horizontal_scroll_view=0x7f090647;
      public static final int host_arrow_iv=0x7f090648;
      public static final int host_avatar_layout=0x7f090649;
      public static final int host_avatar_view=0x7f09064a;
      public static final int host_count_tv=0x7f09064b;
      public static final int host_layout=0x7f09064c;
      public static final int host_name_tv=0x7f09064d;
      public static final int host_phone_state_tv=0x7f09064e;
      public static final int host_role_iv=0x7f09064f;
      public static final int host_tv=0x7f090650;
      public static final int hotel_layout=0x7f090651;
      public static final int hour_pickview=0x7f090652;
      public static final int huojian=0x7f090653;
      public static final int ib_button=0x7f090654;
      public static final int ib_button2=0x7f090655;
      public static final int ib_clip_cancel=0x7f090656;
      public static final int ib_clip_done=0x7f090657;
      public static final int ib_clip_rotate=0x7f090658;
      public static final int ib_send=0x7f090659;
      public static final int ib_submit=0x7f09065a;
      /**
       * icon1 to icon3 (0x7f09065c to 0x7f09065e) come before every icon_ name, because the digits
       * '1' to '3' (0x31 to 0x33) sort below '_' (0x5F).
       */
      public static final int icon=0x7f09065b;
      public static final int icon1=0x7f09065c;
      public static final int icon2=0x7f09065d;
      public static final int icon3=0x7f09065e;
      public static final int icon_arrow_attenders=0x7f09065f;
      public static final int icon_arrow_bless=0x7f090660;
      public static final int icon_arrow_deadline=0x7f090661;
      public static final int icon_arrow_head=0x7f090662;
      public static final int icon_arrow_layout=0x7f090663;
      public static final int icon_arrow_remind_time=0x7f090664;
      public static final int icon_del=0x7f090665;
      public static final int icon_group=0x7f090666;
      public static final int icon_help=0x7f090667;
      public static final int icon_img=0x7f090668;
      public static final int icon_iv=0x7f090669;
      public static final int icon_layout=0x7f09066a;
      public static final int icon_none_deadline=0x7f09066b;
      public static final int icon_rank=0x7f09066c;
      public static final int icon_rich=0x7f09066d;
      public static final int icon_rich_dot=0x7f09066e;
      public static final int icon_share=0x7f09066f;
      public static final int icon_star=0x7f090670;
      public static final int icon_tv=0x7f090671;
      public static final int icon_view=0x7f090672;
      public static final int id_card_item=0x7f090673;
      public static final int id_card_layout=0x7f090674;
      public static final int id_content=0x7f090675;
      /**
       * ifRoom comes after id_content, because 'f' sorts above 'd'. It is a view identifier
       * (0x7f090676), not a menu show-as-action flag.
       */
      public static final int ifRoom=0x7f090676;
      public static final int if_content=0x7f090677;
      public static final int if_name=0x7f090678;
      public static final int if_position=0x7f090679;
      public static final int ignore=0x7f09067a;
      public static final int ignoreRequest=0x7f09067b;
      public static final int im_camera_buttom_right_photo=0x7f09067c;
      public static final int im_camera_photo_item=0x7f09067d;
      public static final int im_chat_detail_pic_shortcut=0x7f09067e;
      public static final int im_fileType=0x7f09067f;
      public static final int im_people_list_mail=0x7f090680;
      public static final int im_photo_item=0x7f090681;
      public static final int im_piclist_delete=0x7f090682;
      public static final int image=0x7f090683;
      public static final int image1=0x7f090684;
      public static final int image2=0x7f090685;
      public static final int image_avatar=0x7f090686;
      public static final int image_canvas=0x7f090687;
      public static final int image_checkbox=0x7f090688;
      public static final int image_checkbox_text=0x7f090689;
      public static final int image_clear=0x7f09068a;
      public static final int image_count=0x7f09068b;
      public static final int image_divide=0x7f09068c;
      public static final int image_dot_view=0x7f09068d;
      public static final int image_flag=0x7f09068e;
      public static final int image_item=0x7f09068f;
      public static final int image_iv=0x7f090690;
      public static final int image_type=0x7f090691;
      public static final int image_view=0x7f090692;
      /**
       * img comes after image_view, because the third characters are 'g' versus 'a'. So all image
       * names, at 0x7f090683 to 0x7f090692, come before img at 0x7f090693.
       */
      public static final int img=0x7f090693;
      public static final int img_add_car=0x7f090694;
      public static final int img_arrow=0x7f090695;
      public static final int img_attender1=0x7f090696;
      public static final int img_attender2=0x7f090697;
      public static final int img_attender3=0x7f090698;
      public static final int img_avatar=0x7f090699;
      public static final int img_badge=0x7f09069a;
      public static final int img_chat=0x7f09069b;
      public static final int img_close=0x7f09069c;
      public static final int img_code=0x7f09069d;
      public static final int img_create_team=0x7f09069e;
      public static final int img_default=0x7f09069f;
      public static final int img_del_car=0x7f0906a0;
      public static final int img_delete=0x7f0906a1;
      public static final int img_dep=0x7f0906a2;
      public static final int img_dept=0x7f0906a3;
      public static final int img_dept_default=0x7f0906a4;
      public static final int img_file=0x7f0906a5;
      public static final int img_friends=0x7f0906a6;
      public static final int img_group_avatar=0x7f0906a7;
      public static final int img_head=0x7f0906a8;
      public static final int img_head_user=0x7f0906a9;
      public static final int img_header=0x7f0906aa;
      public static final int img_invite=0x7f0906ab;
      public static final int img_layout=0x7f0906ac;
      public static final int img_left=0x7f0906ad;
      public static final int img_mail=0x7f0906ae;
      public static final int img_mobile=0x7f0906af;
      public static final int img_more=0x7f0906b0;
      public static final int img_msn=0x7f0906b1;
      public static final int img_pause=0x7f0906b2;
      public static final int img_pedometer_bar=0x7f0906b3;
      public static final int img_phones=0x7f0906b4;
      public static final int img_qrcode=0x7f0906b5;
      public static final int img_record=0x7f0906b6;
      public static final int img_remove=0x7f0906b7;
      public static final int img_right=0x7f0906b8;
      public static final int img_rolodex=0x7f0906b9;
      public static final int img_rolodex_top=0x7f0906ba;
      public static final int img_search=0x7f0906bb;
      public static final int img_serviceno=0x7f0906bc;
      public static final int img_single_avatar=0x7f0906bd;
      public static final int img_ss=0x7f0906be;
      public static final int img_switch=0x7f0906bf;
      public static final int img_trib=0x7f0906c0;
      public static final int img_url=0x7f0906c1;
      public static final int img_youban=0x7f0906c2;
      public static final int immediate_remind_cv=0x7f0906c3;
      public static final int impression_list=0x7f0906c4;
      public static final int impression_tv=0x7f0906c5;
      /**
       * imv_txl_grid closes the im names, because the third characters sort as 'm' < 'p' < 'v',
       * placing it after immediate_remind_cv and the impression names.
       */
      public static final int imv_txl_grid=0x7f0906c6;
      public static final int in_or_out=0x7f0906c7;
      public static final int inactivated_item=0x7f0906c8;
      public static final int include=0x7f0906c9;
      public static final int index_content=0x7f0906ca;
      public static final int industry_title=0x7f0906cb;
      public static final int info=0x7f0906cc;
      public static final int input_code_layout=0x7f0906cd;
      public static final int input_content_line=0x7f0906ce;
      public static final int input_fragmemt=0x7f0906cf;
      public static final int input_layout=0x7f0906d0;
      public static final int input_number=0x7f0906d1;
      public static final int input_phone_text1=0x7f0906d2;
      public static final int input_phone_text3=0x7f0906d3;
      public static final int input_phone_text4=0x7f0906d4;
      public static final int input_result_layout=0x7f0906d5;
      public static final int input_tv=0x7f0906d6;
      public static final int input_zan=0x7f0906d7;
      public static final int intro_image_view=0x7f0906d8;
      public static final int intro_title_tv=0x7f0906d9;
      /**
       * invisible, at 0x7f0906da, is an identifier and not the visibility code View.setVisibility
       * uses for an invisible view.
       */
      public static final int invisible=0x7f0906da;
      public static final int invite=0x7f0906db;
      public static final int invite_arrow=0x7f0906dc;
      public static final int invite_divide=0x7f0906dd;
      public static final int invite_layout=0x7f0906de;
      public static final int invite_status=0x7f0906df;
      public static final int invite_unactive_desc=0x7f0906e0;
      public static final int invoice_id=0x7f0906e1;
      public static final int ip_call_container=0x7f0906e2;
      public static final int ip_choice_container=0x7f0906e3;
      public static final int is_add_rank=0x7f0906e4;
      public static final int is_hide_cancel_calendar=0x7f0906e5;
      public static final int is_hide_refuse_calendar=0x7f0906e6;
      public static final int is_historyitem=0x7f0906e7;
      public static final int is_icon=0x7f0906e8;
      public static final int is_item=0x7f0906e9;
      public static final int is_name=0x7f0906ea;
      public static final int is_open_calendar_sbtn=0x7f0906eb;
      /**
       * italic and italic_bold are identifiers, 0x7f0906ec and 0x7f0906ed, and not the style codes
       * that Typeface methods take.
       */
      public static final int italic=0x7f0906ec;
      public static final int italic_bold=0x7f0906ed;
      public static final int item=0x7f0906ee;
      public static final int item_address=0x7f0906ef;
      public static final int item_avatar=0x7f0906f0;
      public static final int item_bottom_layout=0x7f0906f1;
      public static final int item_cb=0x7f0906f2;
      public static final int item_check=0x7f0906f3;
      public static final int item_content=0x7f0906f4;
      public static final int item_count=0x7f0906f5;
      public static final int item_custom_layout=0x7f0906f6;
      public static final int item_custom_layout_title=0x7f0906f7;
      public static final int item_date=0x7f0906f8;
      public static final int item_del=0x7f0906f9;
      public static final int item_delete=0x7f0906fa;
      public static final int item_edit=0x7f0906fb;
      public static final int item_image=0x7f0906fc;
      /**
       * item_layou sorts just before item_layout, because it is the shorter prefix. The two are
       * separate values, 0x7f0906fd and 0x7f0906fe, so a lookup by one never finds a view that was
       * tagged with the other.
       */
      public static final int item_layou=0x7f0906fd;
      public static final int item_layout=0x7f0906fe;
      /**
       * Second carry: item_mail_write_bcc is 0x7f0906ff and the next field, item_mail_write_cc, is
       * 0x7f090700.
       */
      public static final int item_mail_write_bcc=0x7f0906ff;
      public static final int item_mail_write_cc=0x7f090700;
      public static final int item_mail_write_to=0x7f090701;
      public static final int item_manager_icon=0x7f090702;
      public static final int item_manager_label=0x7f090703;
      public static final int item_manager_label_icon=0x7f090704;
      public static final int item_manager_text=0x7f090705;
      public static final int item_my_disk=0x7f090706;
      public static final int item_name=0x7f090707;
      public static final int item_org_disk=0x7f090708;
      /**
       * The item_person_work_circle_ names run image1 to image3, then title, then video1 to
       * video3, because 'i' < 't' < 'v'. That gives seven consecutive values, 0x7f090709 to
       * 0x7f09070f.
       */
      public static final int item_person_work_circle_image1=0x7f090709;
      public static final int item_person_work_circle_image2=0x7f09070a;
      public static final int item_person_work_circle_image3=0x7f09070b;
      public static final int item_person_work_circle_title=0x7f09070c;
      public static final int item_person_work_circle_video1=0x7f09070d;
      public static final int item_person_work_circle_video2=0x7f09070e;
      public static final int item_person_work_circle_video3=0x7f09070f;
      /**
       * item_personal comes after all the item_person_work_circle_ names, because at the twelfth
       * character '_' sorts below 'a'.
       */
      public static final int item_personal=0x7f090710;
      public static final int item_public_disk=0x7f090711;
      public static final int item_root=0x7f090712;
      public static final int item_root_layout=0x7f090713;
      public static final int item_switch_btn=0x7f090714;
      public static final int item_title=0x7f090715;
      public static final int item_top_bg=0x7f090716;
      public static final int item_top_bg_layout=0x7f090717;
      public static final int item_touch_helper_previous_elevation=0x7f090718;
      public static final int item_type=0x7f090719;
      public static final int item_video_icon=0x7f09071a;
      public static final int item_view=0x7f09071b;
      /**
       * iv, ivIcon and then iv_activity follow one another, because 'I' (0x49) sorts below '_'
       * (0x5F). So ivIcon is 0x7f09071d, between iv and every iv_ name.
       */
      public static final int iv=0x7f09071c;
      public static final int ivIcon=0x7f09071d;
      public static final int iv_activity=0x7f09071e;
      public static final int iv_add=0x7f09071f;
      public static final int iv_caidou=0x7f090720;
      public static final int iv_card=0x7f090721;
      public static final int iv_code=0x7f090722;
      public static final int iv_comment=0x7f090723;
      public static final int iv_comment_dot=0x7f090724;
      public static final int iv_crop=0x7f090725;
      public static final int iv_demo_1=0x7f090726;
      public static final int iv_demo_2=0x7f090727;
      public static final int iv_effect=0x7f090728;
      public static final int iv_empty=0x7f090729;
      public static final int iv_file_type=0x7f09072a;
      public static final int iv_folder=0x7f09072b;
      public static final int iv_hot=0x7f09072c;
      public static final int iv_image=0x7f09072d;
      public static final int iv_img=0x7f09072e;
      public static final int iv_item_cover=0x7f09072f;
      public static final int iv_item_cover_close=0x7f090730;
      public static final int iv_list=0x7f090731;
      public static final int iv_loading=0x7f090732;
      public static final int iv_logo=0x7f090733;
      public static final int iv_new=0x7f090734;
      public static final int iv_placeholder=0x7f090735;
      public static final int iv_recommend_icon=0x7f090736;
      public static final int iv_record=0x7f090737;
      public static final int iv_record_cancel=0x7f090738;
      public static final int iv_record_play=0x7f090739;
      public static final int iv_salary=0x7f09073a;
      public static final int iv_selected=0x7f09073b;
      public static final int iv_sender_avatar=0x7f09073c;
      public static final int iv_share_icon=0x7f09073d;
      public static final int iv_show=0x7f09073e;
      public static final int iv_star=0x7f09073f;
      public static final int iv_status=0x7f090740;
      public static final int iv_work_icon=0x7f090741;
      public static final int iv_zan=0x7f090742;
      public static final int iv_zan_dot=0x7f090743;
      public static final int join_layout=0x7f090744;
      /**
       * jumpToEnd comes before jumpToStart, because 'E' sorts below 'S'. They hold 0x7f090745 and
       * 0x7f090746.
       */
      public static final int jumpToEnd=0x7f090745;
      public static final int jumpToStart=0x7f090746;
      /**
       * The junge names interleave: junge1, junge1_duigou, junge2, and so on through
       * junge5_duigou. The digit decides first, and a name sorts before its own _duigou extension.
       * junge_content follows all ten, because '_' sorts above '5'.
       */
      public static final int junge1=0x7f090747;
      public static final int junge1_duigou=0x7f090748;
      public static final int junge2=0x7f090749;
      public static final int junge2_duigou=0x7f09074a;
      public static final int junge3=0x7f09074b;
      public static final int junge3_duigou=0x7f09074c;
      public static final int junge4=0x7f09074d;
      public static final int junge4_duigou=0x7f09074e;
      public static final int junge5=0x7f09074f;
      public static final int junge5_duigou=0x7f090750;
      public static final int junge_content=0x7f090751;
      public static final int junge_submit=0x7f090752;
      public static final int kefu_icon=0x7f090753;
      public static final int key=0x7f090754;
      public static final int kf_dot=0x7f090755;
      public static final int know_tv=0x7f090756;
      public static final int label_btn=0x7f090757;
      public static final int label_layout=0x7f090758;
      public static final int labeled=0x7f090759;
      public static final int language_layout=0x7f09075a;
      public static final int langue_text=0x7f09075b;
      /**
       * largeLabel follows language_layout and langue_text, because 'n' < 'r' at the third
       * character. langue_text follows language_layout, because 'a' < 'e' at the sixth.
       */
      public static final int largeLabel=0x7f09075c;
      public static final int last_avatar=0x7f09075d;
      public static final int last_login_text=0x7f09075e;
      public static final int last_refresh_time=0x7f09075f;
      /**
       * lastest_time_login comes after last_refresh_time, because at the fifth character '_'
       * (0x5F) sorts below 'e' (0x65).
       */
      public static final int lastest_time_login=0x7f090760;
      public static final int later_sign_tv=0x7f090761;
      /**
       * layout, layout2, layout4 and layout5 take the consecutive values 0x7f090762 to 0x7f090765.
       * The gap in the name suffixes leaves no gap in the numbers, so the suffix cannot be used to
       * compute a value.
       */
      public static final int layout=0x7f090762;
      public static final int layout2=0x7f090763;
      public static final int layout4=0x7f090764;
      public static final int layout5=0x7f090765;
      public static final int layout_content=0x7f090766;
      public static final int layout_footer=0x7f090767;
      public static final int layout_item_mail_write_to=0x7f090768;
      public static final int layout_menu=0x7f090769;
      public static final int layout_move=0x7f09076a;
      public static final int layout_my_file=0x7f09076b;
      public static final int layout_op_sub=0x7f09076c;
      public static final int layout_title=0x7f09076d;
      public static final int layout_tv_mail_write_cc_bcc=0x7f09076e;
      public static final int layout_user=0x7f09076f;
      public static final int layout_user_data=0x7f090770;
      public static final int layout_virtual_number=0x7f090771;
      public static final int leader_members_gridview=0x7f090772;
      public static final int leader_members_layout=0x7f090773;
      public static final int leader_members_tv=0x7f090774;
      public static final int leader_view=0x7f090775;
      public static final int learn_more_tv=0x7f090776;
      public static final int leave_layout=0x7f090777;
      /**
       * left, at 0x7f090778, is an identifier and not a Gravity constant, so it cannot stand in
       * for a gravity setting.
       */
      public static final int left=0x7f090778;
      public static final int left_time_layout=0x7f090779;
      public static final int left_time_tv=0x7f09077a;
      public static final int left_to_right=0x7f09077b;
      public static final int left_view=0x7f09077c;
      public static final int left_voice=0x7f09077d;
      /**
       * leftline and lefttext come after left_voice, because '_' sorts below 'l' and 't' at the
       * fifth character.
       */
      public static final int leftline=0x7f09077e;
      public static final int lefttext=0x7f09077f;
      public static final int letter=0x7f090780;
      public static final int like_fi=0x7f090781;
      public static final int limit_layout=0x7f090782;
      /**
       * line, then line0 through line3, each with its _view variant placed right after it, follow
       * the digit-before-underscore rule. line_layout (0x7f09078a) therefore comes after line3
       * (0x7f090789).
       */
      public static final int line=0x7f090783;
      public static final int line0=0x7f090784;
      public static final int line1=0x7f090785;
      public static final int line1_view=0x7f090786;
      public static final int line2=0x7f090787;
      public static final int line2_view=0x7f090788;
      public static final int line3=0x7f090789;
      public static final int line_layout=0x7f09078a;
      public static final int line_name_et=0x7f09078b;
      public static final int line_name_tv=0x7f09078c;
      public static final int line_view=0x7f09078d;
      /**
       * linea, linear, linearLayout, linearLayout2 and then linear_account sort this way because
       * each prefix comes first and 'L' (0x4C) sorts below '_' (0x5F). So linearLayout is
       * 0x7f090790 and linear_account is 0x7f090792.
       */
      public static final int linea=0x7f09078e;
      public static final int linear=0x7f09078f;
      public static final int linearLayout=0x7f090790;
      public static final int linearLayout2=0x7f090791;
      public static final int linear_account=0x7f090792;
      public static final int linear_apps=0x7f090793;
      public static final int linear_article1=0x7f090794;
      public static final int linear_article2=0x7f090795;
      public static final int linear_bill=0x7f090796;
      public static final int linear_bottom=0x7f090797;
      public static final int linear_business=0x7f090798;
      public static final int linear_business0=0x7f090799;
      public static final int linear_business1=0x7f09079a;
      public static final int linear_business2=0x7f09079b;
      public static final int linear_buttons=0x7f09079c;
      public static final int linear_call=0x7f09079d;
      public static final int linear_collection=0x7f09079e;
      public static final int linear_data=0x7f09079f;
      public static final int linear_data0=0x7f0907a0;
      public static final int linear_data1=0x7f0907a1;
      public static final int linear_data2=0x7f0907a2;
      public static final int linear_data3=0x7f0907a3;
      public static final int linear_date_input=0x7f0907a4;
      public static final int linear_empty=0x7f0907a5;
      public static final int linear_feedback=0x7f0907a6;
      public static final int linear_filter_datas=0x7f0907a7;
      public static final int linear_flow=0x7f0907a8;
      public static final int linear_for_add_options=0x7f0907a9;
      public static final int linear_icons=0x7f0907aa;
      public static final int linear_info=0x7f0907ab;
      public static final int linear_no_result=0x7f0907ac;
      public static final int linear_order=0x7f0907ad;
      public static final int linear_root=0x7f0907ae;
      public static final int linear_search_find=0x7f0907af;
      public static final int linear_study=0x7f0907b0;
      /**
       * Last and highest value: 0x7f0907b1 − 0x7f0905bb = 0x1f6 = 502 steps. With the first field
       * that makes 503 fields, each one higher than the one before, so no two names share a value.
       */
      public static final int linear_task=0x7f0907b1;
}
