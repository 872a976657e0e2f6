/*
 * Defines a catalogue of analytics event constants, each one a DotEvent built once from three
 * strings: an underscore-separated key followed by two code strings. The interface has no methods;
 * it only exposes shared objects, which callers obtain by reading a field such as
 * UsageEvents.taskClick. In the upper part, runs of consecutive fields share the second string
 * while the third varies within the run. From SHARE_APP to the end both codes are empty strings,
 * so only the key tells those entries apart. No field is a compile-time constant, so the first
 * read of any field initializes the interface and constructs every object in textual order.
 */
package com.belrebex.base.analytics.event;

/**
 * Java makes every field below implicitly public, static and final, so each name is bound to one
 * DotEvent object for as long as the interface is loaded and cannot be reassigned. A class that
 * implements UsageEvents can use the names unqualified; other code writes UsageEvents.name.
 * Renaming or removing a field breaks each reference to it at compile time. Changing only a string
 * argument compiles silently but changes what the object carries.
 */
public interface UsageEvents {

	/**
	 * This is the only entry whose second string is "101". Every key is passed to the constructor
	 * exactly as written, so its case and underscores are part of the value. A caller that
	 * compares keys as strings must match them character for character.
	 */
	DotEvent pingbuttonClick = new DotEvent("pingbutton_click", "101", "8");
	/**
	 * This entry and the next share the second string "102" and differ only in the third, "12"
	 * versus "13". The same third strings also occur under "144" further down, so only the pair of
	 * codes, not the third string alone, separates these two from that run.
	 */
	DotEvent startpageViewdetailsClick = new DotEvent("startpage_viewdetails_click", "102", "12");
	DotEvent startpagePicClick = new DotEvent("startpage_pic_click", "102", "13");

	/**
	 * Starts the longest run with second string "103", which continues without a break through
	 * videoClipsClick. Third strings inside the run are not sorted; here they go 101, 102, then
	 * 900, 901, then back to 105. Declaration order therefore says nothing about numeric order.
	 * Blank lines mark run boundaries only in the layout; the second string is the only marker the
	 * objects themselves carry.
	 */
	DotEvent appbuttonClick = new DotEvent("appbutton_click", "103", "101");
	DotEvent calllogbuttonClick = new DotEvent("calllogbutton_click", "103", "102");
	/**
	 * Third string 900 here and 901 on the next entry pair with 902 and 903 on the chatpage_
	 * variants below, in the same run. All four keys differ, so entries with and without the
	 * chatpage_ prefix can be told apart by key or by third string.
	 */
	DotEvent secretchatClick = new DotEvent("secretchat_click", "103", "900");
	DotEvent rocketmessageClick = new DotEvent("rocketmessage_click", "103", "901");
	DotEvent signatureClick = new DotEvent("signature_click", "103", "105");
	DotEvent singlechatClick = new DotEvent("singlechat_click", "103", "106");
	DotEvent groupchatClick = new DotEvent("groupchat_click", "103", "107");
	DotEvent bulletinClick = new DotEvent("bulletin_click", "103", "108");
	DotEvent taskClick = new DotEvent("task_click", "103", "109");
	DotEvent systemmessagesClick = new DotEvent("systemmessages_click", "103", "110");
	/**
	 * The third string 504 also appears on smssignaturesettingClick, under second string "113".
	 * The two objects differ in the key and the second string, so the third string alone does not
	 * identify this entry.
	 */
	DotEvent colleagueContactClick = new DotEvent("colleague_contact_click", "103", "504");
	DotEvent approvalmessagesClick = new DotEvent("approvalmessages_click", "103", "111");
	/**
	 * Third string 3447 lies far outside the 100-range values around it. Values inside a run are
	 * not laid out as contiguous blocks, so neighbouring lines do not show which numbers are
	 * already taken. Only a search of the whole file shows that.
	 */
	DotEvent messagetabDoubleclick = new DotEvent("messagetab_doubleclick", "103", "3447");
	DotEvent conversationcallbuttonClick = new DotEvent("conversationcallbutton_click", "103", "113");
	/**
	 * These two chatpage_ keys take 902 and 903, continuing the 900 and 901 of the secretchat and
	 * rocketmessage entries higher up in the same run.
	 */
	DotEvent chatpageSecretchatClick = new DotEvent("chatpage_secretchat_click", "103", "902");
	DotEvent chatpageRocketmessageClick = new DotEvent("chatpage_rocketmessage_click", "103", "903");
	DotEvent voiceselectClick = new DotEvent("voiceselect_click", "103", "116");
	/**
	 * The key ends in _active rather than _click. Key suffixes are not uniform across the file
	 * (chatbubble_longpress and chatdnd_select are other examples), so matching keys by a "_click"
	 * suffix does not find every entry.
	 */
	DotEvent voicelistenActive = new DotEvent("voicelisten_active", "103", "117");
	DotEvent chatbubbleLongpress = new DotEvent("chatbubble_longpress", "103", "118");
	DotEvent chatareaFunctionPicture = new DotEvent("chatarea_function_picture", "103", "119");
	DotEvent chatareaFunctionVote = new DotEvent("chatarea_function_vote", "103", "120");
	DotEvent chatareaFunctionNamecard = new DotEvent("chatarea_function_namecard", "103", "121");
	/**
	 * The third string jumps to 5000 here and to 5005 on intimemessagecardClick; no entry in this
	 * file uses 5001 to 5004. The key spells "intimemessage" as one word. Keys on the contacts
	 * side split it differently, as in "intime_message", so a text search for one spelling misses
	 * the other.
	 */
	DotEvent chatareaFunctionIntimemessage = new DotEvent("chatarea_function_intimemessage", "103", "5000");
	DotEvent intimemessagecardClick = new DotEvent("intimemessagecard_click", "103", "5005");
	DotEvent chatareaSecurechat = new DotEvent("chatarea_securechat", "103", "122");
	/**
	 * chatdnd_select is a prefix of chatdnd_selectoff on the next line. Prefix or substring
	 * matching on the first key also matches the second; only exact comparison keeps them apart.
	 */
	DotEvent chatdndSelect = new DotEvent("chatdnd_select", "103", "123");
	DotEvent chatdndSelectoff = new DotEvent("chatdnd_selectoff", "103", "124");
	DotEvent chattopSelect = new DotEvent("chattop_select", "103", "125");
	/**
	 * In this block the third strings run 2020, 2024, 2026, 2028 to 2032, 2034, 2035 and then
	 * 2050. The values 2021 to 2023, 2025, 2027 and 2033 are not used anywhere in the run.
	 */
	DotEvent departmentgroupAnnouncementbannerClose = new DotEvent("departmentgroup_announcementbanner_close", "103", "2020");
	DotEvent ordinarygroupAnnouncementClick = new DotEvent("ordinarygroup_announcement_click", "103", "2024");
	DotEvent inputboxShootClick = new DotEvent("inputbox_shoot_click", "103", "2026");
	DotEvent inputboxLocationClick = new DotEvent("inputbox_location_click", "103", "2028");
	DotEvent chatpageLocationcardClick = new DotEvent("chatpage_locationcard_click", "103", "2029");
	DotEvent sendpageMapDrag = new DotEvent("sendpage_map_drag", "103", "2030");
	DotEvent sendpageLocationiconClick = new DotEvent("sendpage_locationicon_click", "103", "2031");
	DotEvent viewpageNavigationiconClick = new DotEvent("viewpage_navigationicon_click", "103", "2032");
	DotEvent viewpageMoreClick = new DotEvent("viewpage_more_click", "103", "2034");
	DotEvent viewpageSendtocolleagueClick = new DotEvent("viewpage_sendtocolleague_click", "103", "2035");
	/**
	 * Another key with a non-click suffix (_open), taking third string 2050, set apart from the
	 * 2020s block above.
	 */
	DotEvent watermarkOpen = new DotEvent("watermark_open", "103", "2050");
	/**
	 * The third string 4434 directly follows the colour-label entries 4429 to 4433 further down in
	 * this run. The next three entries take 4441 to 4443. 4442 and 4443 reappear under "135", and
	 * 4443 to 4445 under "111", so those numbers are unique only together with the second string.
	 */
	DotEvent chatareaSecurechatEndClick = new DotEvent("chatarea_securechat_end_click", "103", "4434");
	DotEvent chatareaSecurechatUnreadClick = new DotEvent("chatarea_securechat_unread_click", "103", "4441");
	DotEvent anonymousModeClick = new DotEvent("anonymous_mode_click", "103", "4442");
	DotEvent realnameModeClick = new DotEvent("realname_mode_click", "103", "4443");
	/**
	 * Three entries with third strings 135, 138 and 139 sit between the 4000s block above and the
	 * 165 series below, again out of numeric order.
	 */
	DotEvent conversationEmailClick = new DotEvent("conversation_email_click", "103", "135");
	DotEvent conversationtabNewfriendClick = new DotEvent("conversationtab_newfriend_click", "103", "138");
	DotEvent chatTextmessageCreatemailClick = new DotEvent("chat_textmessage_createmail_click", "103", "139");
	/**
	 * The six entries from here step by three in the third string. urobot takes 165 and 168,
	 * signin takes 171 and 174, and approval takes 177 and 180. Each prefix has an
	 * _openmessagewithoutinterruption key and an _opentopchat key.
	 */
	DotEvent urobotOpenmessagewithoutinterruption = new DotEvent("urobot_openmessagewithoutinterruption", "103", "165");
	DotEvent urobotOpentopchat = new DotEvent("urobot_opentopchat", "103", "168");
	DotEvent signinOpenmessagewithoutinterruption = new DotEvent("signin_openmessagewithoutinterruption", "103", "171");
	DotEvent signinOpentopchat = new DotEvent("signin_opentopchat", "103", "174");
	DotEvent approvalOpenmessagewithoutinterruption = new DotEvent("approval_openmessagewithoutinterruption", "103", "177");
	DotEvent approvalOpentopchat = new DotEvent("approval_opentopchat", "103", "180");
	DotEvent popupPictureClick = new DotEvent("popup_picture_click", "103", "181");
	DotEvent popupCloseClick = new DotEvent("popup_close_click", "103", "182");
	/**
	 * The key "Push_pull" starts with a capital P, unlike its neighbours. Java string equality is
	 * case-sensitive, so "push_pull" would not match it.
	 */
	DotEvent pushPull = new DotEvent("Push_pull", "103", "184");
	DotEvent caiyunnoticeentranceClick = new DotEvent("caiyunnoticeentrance_click", "103", "185");
	/**
	 * The key here spells "pedometer" while the key on the next line spells "pedomter". The field
	 * names follow their keys, so a search for "pedometer" finds this entry but not
	 * pedomternoticecardClick.
	 */
	DotEvent pedometernoticeentranceClick = new DotEvent("pedometernoticeentrance_click", "103", "186");
	DotEvent pedomternoticecardClick = new DotEvent("pedomternoticecard_click", "103", "187");
	DotEvent stepranktabClick = new DotEvent("stepranktab_click", "103", "188");
	DotEvent sysmessageAdminsuccessClick = new DotEvent("sysmessage_adminsuccess_click", "103", "189");
	/**
	 * The salary keys are spread across three second strings. This one is under "103",
	 * myappSalaryClick is under "108", and the salary_ entries are under "125".
	 */
	DotEvent smsSalaryClick = new DotEvent("sms_salary_click", "103", "196");
	/**
	 * The third strings 4303 to 4306 here, 4318 and 4319 just below, 4301 and 4302 under "108",
	 * 4320 under "110" and 4321 to 4328 under "128" form one numeric band shared by several runs.
	 * Only the second string separates values taken from that band.
	 */
	DotEvent appCollectionClick = new DotEvent("app_collection_click", "103", "4303");
	DotEvent appCollectionCollectionListSureClick = new DotEvent("app_collection_collection_list_sure_click", "103", "4304");
	DotEvent homepageCardispatchClick = new DotEvent("homepage_cardispatch_click", "103", "4305");
	DotEvent groupsetGroupmanagement = new DotEvent("groupset_groupmanagement", "103", "4306");
	DotEvent ordinarygroupCodeClick = new DotEvent("ordinarygroup_code_click", "103", "4318");
	DotEvent appLnitiateChatClick = new DotEvent("app_lnitiate_chat_click", "103", "4319");
	/**
	 * The five label entries take consecutive third strings 4429 to 4433 and differ only in the
	 * colour word of the key. The next value, 4434, is used by chatareaSecurechatEndClick earlier
	 * in this run.
	 */
	DotEvent tagpictureClick = new DotEvent("tagpicture_click", "103", "4429");
	DotEvent redlabelClick = new DotEvent("redlabel_click", "103", "4430");
	DotEvent bluelabelClick = new DotEvent("bluelabel_click", "103", "4431");
	DotEvent greenlabelClick = new DotEvent("greenlabel_click", "103", "4432");
	DotEvent blacklabelClick = new DotEvent("blacklabel_click", "103", "4433");
	/**
	 * The last entry with second string "103" takes 4448, above the 4441 to 4443 entries earlier
	 * in the run.
	 */
	DotEvent videoClipsClick = new DotEvent("video_clips_click", "103", "4448");

	/**
	 * Starts the run with second string "107", which continues through
	 * contactsEnterpriseListIntimeMessageClick. Its third strings fall into three bands: 303 to
	 * 373, 3002 to 3013, and 6016 to 6131. There are gaps inside each band.
	 */
	DotEvent companyClick = new DotEvent("company_click", "107", "303");
	DotEvent departmentClick = new DotEvent("department_click", "107", "304");
	DotEvent addcommoncontactsClick = new DotEvent("addcommoncontacts_click", "107", "309");
	DotEvent companycontactsSearchClick = new DotEvent("companycontacts_search_click", "107", "310");
	DotEvent grouplistChatList = new DotEvent("grouplist_chat_list", "107", "311");
	DotEvent mobilephonecallClick = new DotEvent("mobilephonecall_click", "107", "316");
	DotEvent businesscallClick = new DotEvent("businesscall_click", "107", "317");
	/**
	 * The key "sendSMS_click" keeps upper-case letters, as do callerID_succeed,
	 * contactdetails_myQRcode_click and addfriend_Qrcode_click below. CLICK_SEND_SMS near the end
	 * uses the different, all lower-case key click_send_sms and empty codes.
	 */
	DotEvent sendSMSClick = new DotEvent("sendSMS_click", "107", "318");
	DotEvent sendcardClick = new DotEvent("sendcard_click", "107", "320");
	DotEvent savetophoneClick = new DotEvent("savetophone_click", "107", "321");
	DotEvent contactdetailsCallClick = new DotEvent("contactdetails_call_click", "107", "323");
	DotEvent setcommonClick = new DotEvent("setcommon_click", "107", "325");
	DotEvent cancelcommonClick = new DotEvent("cancelcommon_click", "107", "326");
	/**
	 * Ends in _succeed rather than _click. It is one of the few keys in this run with a different
	 * suffix.
	 */
	DotEvent callerIDSucceed = new DotEvent("callerID_succeed", "107", "327");
	DotEvent contactdetailsAddfriendClick = new DotEvent("contactdetails_addfriend_click", "107", "331");
	DotEvent contactdetailsMyQRcodeClick = new DotEvent("contactdetails_myQRcode_click", "107", "334");
	/**
	 * The accept and delete entries take adjacent third strings 340 and 341. The addfriend_
	 * entries that follow continue at 342 to 345.
	 */
	DotEvent newfriendAcceptClick = new DotEvent("newfriend_accept_click", "107", "340");
	DotEvent newfriendDeleteClick = new DotEvent("newfriend_delete_click", "107", "341");
	DotEvent addfriendSearchClick = new DotEvent("addfriend_search_click", "107", "342");
	DotEvent addfriendQrcodeClick = new DotEvent("addfriend_Qrcode_click", "107", "343");
	DotEvent addfriendAddphonecontactClick = new DotEvent("addfriend_addphonecontact_click", "107", "344");
	DotEvent addfriendInternetsearchClick = new DotEvent("addfriend_internetsearch_click", "107", "345");
	DotEvent addphonecontactMatchphoneClick = new DotEvent("addphonecontact_matchphone_click", "107", "346");
	DotEvent addphonecontactAddClick = new DotEvent("addphonecontact_add_click", "107", "347");
	DotEvent addphonecontactInviteClick = new DotEvent("addphonecontact_invite_click", "107", "349");
	DotEvent orgContactdetailsClick = new DotEvent("org_contactdetails_click", "107", "354");
	DotEvent chatpartnerContactdetailsClick = new DotEvent("chatpartner_contactdetails_click", "107", "355");
	/**
	 * The contacts_ra_ entries take 364 to 370, and the contactadmin entries take 372 and 373. The
	 * value 371 is not used.
	 */
	DotEvent contactsRaRecommendClick = new DotEvent("contacts_ra_recommend_click", "107", "364");
	DotEvent contactsRaServiceClick = new DotEvent("contacts_ra_service_click", "107", "365");
	DotEvent contactsRaApplyClick = new DotEvent("contacts_ra_apply_click", "107", "366");
	DotEvent contactsRaRecommendreasonConfirmClick = new DotEvent("contacts_ra_recommendreason_confirm_click", "107", "367");
	DotEvent contactsRaRecommendreasonCancelClick = new DotEvent("contacts_ra_recommendreason_cancel_click", "107", "368");
	DotEvent contactsRaApplyreasonConfirmClick = new DotEvent("contacts_ra_applyreason_confirm_click", "107", "369");
	DotEvent contactsRaApplyreasonCancelClick = new DotEvent("contacts_ra_applyreason_cancel_click", "107", "370");
	DotEvent contactsContactadminChatClick = new DotEvent("contacts_contactadmin_chat_click", "107", "372");
	DotEvent contactsContactadminRaClick = new DotEvent("contacts_contactadmin_ra_click", "107", "373");
	/**
	 * The key writes "PI" in upper case while the field name writes "Pi". Converting field names
	 * to keys by a mechanical rule does not reproduce these keys. Across these entries the third
	 * strings run 3002 to 3011, skipping 3005.
	 */
	DotEvent contactsPiInforwrongClick = new DotEvent("contacts_PI_inforwrong_click", "107", "3002");
	DotEvent contactsPiInforwrongContactadminClick = new DotEvent("contacts_PI_inforwrong_contactadmin_click", "107", "3003");
	DotEvent contactsPiInforwrongRaYesClick = new DotEvent("contacts_PI_inforwrong_ra_yes_click", "107", "3004");
	DotEvent contactsPiInforwrongServiceClick = new DotEvent("contacts_PI_inforwrong_service_click", "107", "3006");
	DotEvent contactsPiSexClick = new DotEvent("contacts_PI_sex_click", "107", "3007");
	DotEvent contactsPiSexConfirmClick = new DotEvent("contacts_PI_sex_confirm_click", "107", "3008");
	DotEvent contactsPiBirthClick = new DotEvent("contacts_PI_birth_click", "107", "3009");
	DotEvent contactsPiBirthConfirmClick = new DotEvent("contacts_PI_birth_confirm_click", "107", "3010");
	/**
	 * The field name spells "Leftphontemins" while the key spells "leftphonemins". A text search
	 * for one spelling does not find the other, and the key is what the object carries.
	 */
	DotEvent contactsPiLeftphonteminsClick = new DotEvent("contacts_PI_leftphonemins_click", "107", "3011");
	DotEvent contactsManageClick = new DotEvent("contacts_manage_click", "107", "3013");
	DotEvent contactsDetailpageIntimemessageClick = new DotEvent("contacts_detailpage_intimemessage_click", "107", "6016");
	DotEvent contactsDetailpageAllitemCopyClick = new DotEvent("contacts_detailpage_allitem_copy_click", "107", "6020");
	/**
	 * These add_ keys take 6031 to 6041. The ADD_MENU_ keys near the end are separate objects with
	 * empty codes. Which of the two a caller passes decides whether codes travel with the event.
	 */
	DotEvent addSearchClick = new DotEvent("add_search_click", "107", "6031");
	DotEvent addConnectClick = new DotEvent("add_connect_click", "107", "6032");
	DotEvent addMycodeClick = new DotEvent("add_mycode_click", "107", "6033");
	DotEvent addScanClick = new DotEvent("add_scan_click", "107", "6034");
	DotEvent addAddColleagueClick = new DotEvent("add_add_colleague_click", "107", "6035");
	DotEvent addWechatInviteClick = new DotEvent("add_wechat_invite_click", "107", "6036");
	DotEvent addQQInviteClick = new DotEvent("add_QQ_invite_click", "107", "6037");
	DotEvent addMessageInviteClick = new DotEvent("add_message_invite_click", "107", "6038");
	DotEvent addCreateTeamClick = new DotEvent("add_create_team_click", "107", "6039");
	DotEvent addFocusClick = new DotEvent("add_focus_click", "107", "6040");
	DotEvent addCommonConnectClick = new DotEvent("add_common_connect_click", "107", "6041");
	DotEvent personDetailSetFocusClick = new DotEvent("person_detail_set_focus_click", "107", "6042");
	DotEvent personDetailSetCommonClick = new DotEvent("person_detail_set_common_click", "107", "6043");
	DotEvent personDetailCornetClick = new DotEvent("person_detail_cornet_click", "107", "6045");
	DotEvent personListNavigatorClick = new DotEvent("person_list_navigator_click", "107", "6046");
	DotEvent commonConnectorClick = new DotEvent("common_connector_click", "107", "6047");
	/**
	 * The two search_ keys in this run take 6049 and 6059 under "107", while the other search_
	 * keys use second strings "147" to "150". The key prefix does not determine the second string.
	 */
	DotEvent searchDeleteHistoricalPersonClick = new DotEvent("search_delete_historical_person_click", "107", "6049");
	DotEvent searchChatrecordResultRecordClick = new DotEvent("search_chatrecord_result_record_click", "107", "6059");
	/**
	 * The recommend and apply manager entries take 6066 and 6067. The contacts_manage_ entries
	 * continue at 6068 to 6073 and then jump to 6078 and 6079.
	 */
	DotEvent recommendDepartmentManagerClick = new DotEvent("recommend_department_manager_click", "107", "6066");
	DotEvent applyDepartmentManagerClick = new DotEvent("apply_department_manager_click", "107", "6067");
	DotEvent contactsManageMemberDepartmentClick = new DotEvent("contacts_manage_member_department_click", "107", "6068");
	DotEvent contactsManagePhonenumberViewClick = new DotEvent("contacts_manage_phonenumber_view_click", "107", "6069");
	DotEvent contactsManageEnterpriseCertificateClick = new DotEvent("contacts_manage_enterprise_certificate_click", "107", "6070");
	DotEvent contactsManageComputerManageClick = new DotEvent("contacts_manage_computer_manage_click", "107", "6071");
	DotEvent contactsManageMyCustomerServiceClick = new DotEvent("contacts_manage_my_customer_service_click", "107", "6072");
	DotEvent contactsManageLogoSetClick = new DotEvent("contacts_manage_logo_set_click", "107", "6073");
	DotEvent contactsManageEnterpriseShortnameSetClick = new DotEvent("contacts_manage_enterprise_shortname_set_click", "107", "6078");
	DotEvent contactsManageEnterpriseShortnameSetSaveClick = new DotEvent("contacts_manage_enterprise_shortname_set_save_click", "107", "6079");
	/**
	 * The enterprise add-person entries take 6080 to 6084, and the department entries run on from
	 * 6085 to 6092 in the same step-by-one order as they are declared.
	 */
	DotEvent contactsEnterpriseAddPersonClick = new DotEvent("contacts_enterprise_add_person_click", "107", "6080");
	DotEvent contactsEnterpriseAddPersonChoosepersonClick = new DotEvent("contacts_enterprise_add_person_chooseperson_click", "107", "6081");
	DotEvent contactsEnterpriseAddPersonMoredepartmentClick = new DotEvent("contacts_enterprise_add_person_moredepartment_click", "107", "6082");
	DotEvent contactsEnterpriseAddPersonPermissionSetClick = new DotEvent("contacts_enterprise_add_person_permission_set_click", "107", "6083");
	DotEvent contactsEnterpriseAddPersonSaveClick = new DotEvent("contacts_enterprise_add_person_save_click", "107", "6084");
	DotEvent contactsEnterpriseAddDepartmentClick = new DotEvent("contacts_enterprise_add_department_click", "107", "6085");
	DotEvent contactsEnterpriseAddDepartmentSaveClick = new DotEvent("contacts_enterprise_add_department_save_click", "107", "6086");
	DotEvent contactsDepartmentAddPersonClick = new DotEvent("contacts_department_add_person_click", "107", "6087");
	DotEvent contactsDepartmentAddDepartmentClick = new DotEvent("contacts_department_add_department_click", "107", "6088");
	DotEvent contactsDepartmentEditDepartmentClick = new DotEvent("contacts_department_edit_department_click", "107", "6089");
	DotEvent contactsDepartmentEditDepartmentSaveClick = new DotEvent("contacts_department_edit_department_save_click", "107", "6090");
	DotEvent contactsDepartmentDeleteDepartmentClick = new DotEvent("contacts_department_delete_department_click", "107", "6091");
	DotEvent contactsDepartmentDeleteDepartmentConfirmClick = new DotEvent("contacts_department_delete_department_confirm_click", "107", "6092");
	/**
	 * The named tab entries take 6093 to 6097. The ordinal tab keys such as
	 * contacts_first_tab_click further down are different objects with empty codes.
	 */
	DotEvent contactsGroupTabClick = new DotEvent("contacts_group_tab_click", "107", "6093");
	DotEvent contactsFriendsTabClick = new DotEvent("contacts_friends_tab_click", "107", "6094");
	DotEvent contactsPhonecontactsTabClick = new DotEvent("contacts_phonecontacts_tab_click", "107", "6095");
	DotEvent contactsCallCardsTabClick = new DotEvent("contacts_call_cards_tab_click", "107", "6096");
	/**
	 * Both this key and contactsPublicSevicePhoneCatoryClick spell "sevice". The field names match
	 * their keys, so a search for "service" does not find them.
	 */
	DotEvent contactsPublicSevicePhoneTabClick = new DotEvent("contacts_public_sevice_phone_tab_click", "107", "6097");
	/**
	 * The third string 6099 skips 6098. Later in the run 6101, 6102, 6113 to 6116 and 6119 are
	 * also unused.
	 */
	DotEvent contactsOrgnizationalStructureEnterpriseWrongClick = new DotEvent("contacts_orgnizational_structure_enterprise_wrong_click", "107", "6099");
	DotEvent contactsGroupNewClick = new DotEvent("contacts_group_new_click", "107", "6100");
	DotEvent contactsFriendsNewFriendsClick = new DotEvent("contacts_friends_new_friends_click", "107", "6103");
	DotEvent contactsFriendsNewFriendsAddClick = new DotEvent("contacts_friends_new_friends_add_click", "107", "6104");
	DotEvent contactsFriendsFriendClick = new DotEvent("contacts_friends_friend_click", "107", "6105");
	DotEvent contactsPhonecontactsPersonClick = new DotEvent("contacts_phonecontacts_person_click", "107", "6106");
	DotEvent contactsPersonDetailMessageClick = new DotEvent("contacts_person_detail_message_click", "107", "6107");
	DotEvent contactsPersonDetailPhoneClick = new DotEvent("contacts_person_detail_phone_click", "107", "6108");
	DotEvent contactsCallCardsEntryClick = new DotEvent("contacts_call_cards_entry_click", "107", "6109");
	DotEvent contactsCallCardsAddClick = new DotEvent("contacts_call_cards_add_click", "107", "6110");
	DotEvent contactsCallCardsPersonClick = new DotEvent("contacts_call_cards_person_click", "107", "6111");
	DotEvent contactsPublicSevicePhoneCatoryClick = new DotEvent("contacts_public_sevice_phone_catory_click", "107", "6112");
	/**
	 * The third string 6117 follows 6112 directly, leaving 6113 to 6116 unused within "107".
	 */
	DotEvent contactsPersonDetailSecureChatClick = new DotEvent("contacts_person_detail_secure_chat_click", "107", "6117");
	DotEvent contactsDepartmentGroupClick = new DotEvent("contacts_department_group_click", "107", "6118");
	DotEvent contactsPersonDetailImpressionClick = new DotEvent("contacts_person_detail_impression_click", "107", "6120");
	DotEvent contactsCommonContactClick = new DotEvent("contacts_common_contact_click", "107", "6121");
	DotEvent contactsCommonContactUnfoldClick = new DotEvent("contacts_common_contact_unfold_click", "107", "6122");
	DotEvent contactsCommonContactFoldClick = new DotEvent("contacts_common_contact_fold_click", "107", "6123");
	/**
	 * The common-contact entries take 6121 to 6124. Each click, unfold, fold and whole key gets
	 * its own value.
	 */
	DotEvent contactsCommonContactWholeClick = new DotEvent("contacts_common_contact_whole_click", "107", "6124");
	DotEvent contactsPersonDetailInfolistCornetClick = new DotEvent("contacts_person_detail_infolist_cornet_click", "107", "6125");
	DotEvent contactsPersonDetailInfolistCallClick = new DotEvent("contacts_person_detail_infolist_call_click", "107", "6126");
	DotEvent contactsPersonDetailInfolistMailClick = new DotEvent("contacts_person_detail_infolist_mail_click", "107", "6127");
	DotEvent contactsPersonDetailInfolistArchivesClick = new DotEvent("contacts_person_detail_infolist_archives_click", "107", "6128");
	DotEvent contactsCenterBannerClick = new DotEvent("contacts_center_banner_click", "107", "6129");
	DotEvent contactsEnterpriseDetailBannerClick = new DotEvent("contacts_enterprise_detail_banner_click", "107", "6130");
	/**
	 * The last entry with second string "107", taking 6131.
	 */
	DotEvent contactsEnterpriseListIntimeMessageClick = new DotEvent("contacts_enterprise_list_intime_message_click", "107", "6131");
	/**
	 * The second string switches to "108" with no blank line before it. The run boundary here
	 * shows only in the arguments, not in the layout.
	 */
	DotEvent userselfpicClick = new DotEvent("userselfpic_click", "108", "401");
	DotEvent ucunClick = new DotEvent("ucun_click", "108", "404");
	DotEvent servicecallClick = new DotEvent("servicecall_click", "108", "405");
	DotEvent pedometerClick = new DotEvent("pedometer_click", "108", "406");
	DotEvent voteClick = new DotEvent("vote_click", "108", "407");
	DotEvent namecardClick = new DotEvent("namecard_click", "108", "408");
	/**
	 * The third string 4001 falls between 408 above and 701 on the next line. Values in this run
	 * are not ordered.
	 */
	DotEvent applicationTaskClick = new DotEvent("application_task_click", "108", "4001");
	DotEvent emailClick = new DotEvent("email_click", "108", "701");
	DotEvent myappSalaryClick = new DotEvent("myapp_salary_click", "108", "709");
	/**
	 * The two collection entries take 4301 and 4302 under "108". The related app_collection
	 * entries take 4303 and 4304 under "103".
	 */
	DotEvent myappCollectionCollectionListClick = new DotEvent("myapp_collection_collection_list_click", "108", "4301");
	DotEvent myappCollectionMoreSendToChatClick = new DotEvent("myapp_collection_more_send_to_chat_click", "108", "4302");

	/**
	 * The only entry with second string "109".
	 */
	DotEvent sharetoconversationClick = new DotEvent("sharetoconversation_click", "109", "417");

	/**
	 * Starts the "110" run. Its third strings go 422 to 424, 429, 431, 432 and 478 to 482, then
	 * 4320 on namecardListMoreBatchClick.
	 */
	DotEvent namecardListPictureupload = new DotEvent("namecard_list_pictureupload", "110", "422");
	DotEvent namecardListScan = new DotEvent("namecard_list_scan", "110", "423");
	DotEvent namecardListInput = new DotEvent("namecard_list_input", "110", "424");
	DotEvent namecardDetailSave = new DotEvent("namecard_detail_save", "110", "429");
	DotEvent namecardDetailShareMessage = new DotEvent("namecard_detail_share_message", "110", "431");
	DotEvent namecardDetailShareChat = new DotEvent("namecard_detail_share_chat", "110", "432");
	DotEvent namecardlistPhoneClick = new DotEvent("namecardlist_phone_click", "110", "478");
	DotEvent namecardlistMessageClick = new DotEvent("namecardlist_message_click", "110", "479");
	DotEvent namecardlistRankClick = new DotEvent("namecardlist_rank_click", "110", "480");
	DotEvent namecardlistChronologicalorderClick = new DotEvent("namecardlist_chronologicalorder_click", "110", "481");
	DotEvent namecardlistAlphabetsequenceClick = new DotEvent("namecardlist_alphabetsequence_click", "110", "482");
	/**
	 * The key namecard_list_more_batch_click is different from namecard_list_batch near the end,
	 * which carries empty codes. The two fields refer to separate objects.
	 */
	DotEvent namecardListMoreBatchClick = new DotEvent("namecard_list_more_batch_click", "110", "4320");

	/**
	 * Starts the "111" run: 436 and 437, then 4443 to 4445 on the three details entries. Those
	 * three numbers also occur under "103" and "135".
	 */
	DotEvent voteCreatClick = new DotEvent("vote_creat_click", "111", "436");
	DotEvent voteCreatcompletedClick = new DotEvent("vote_creatcompleted_click", "111", "437");
	DotEvent voteDetailsCopyClick = new DotEvent("vote_details_copy_click", "111", "4443");
	DotEvent voteDetailsDeleteClick = new DotEvent("vote_details_delete_click", "111", "4444");
	DotEvent voteDetailsDeriveClick = new DotEvent("vote_details_derive_click", "111", "4445");

	/**
	 * Starts the "112" run. Its third strings go from 457 to 521 with gaps, for example 466 to
	 * 474, 484 and 492.
	 */
	DotEvent personalgoalDragClick = new DotEvent("personalgoal_drag_click", "112", "457");
	DotEvent personalgoalFinishClick = new DotEvent("personalgoal_finish_click", "112", "458");
	DotEvent personalgoalReturnClick = new DotEvent("personalgoal_return_click", "112", "459");
	/**
	 * The male and female entries take 460 and 461. Each height and weight key and its _confirm
	 * partner differ by one: 462/463 and 464/465.
	 */
	DotEvent personalinforMaleClick = new DotEvent("personalinfor_male_click", "112", "460");
	DotEvent personalinforFemaleClick = new DotEvent("personalinfor_female_click", "112", "461");
	DotEvent personalinforHeightClick = new DotEvent("personalinfor_height_click", "112", "462");
	DotEvent personalinforHeightConfirmClick = new DotEvent("personalinfor_height_confirm_click", "112", "463");
	DotEvent personalinforWeightClick = new DotEvent("personalinfor_weight_click", "112", "464");
	DotEvent personalinforWeightConfirmClick = new DotEvent("personalinfor_weight_confirm_click", "112", "465");
	/**
	 * The three share_ keys take 475 to 477. SHARE_APP further down has the key share_app, empty
	 * codes and no link to these objects.
	 */
	DotEvent shareMomentsClick = new DotEvent("share_moments_click", "112", "475");
	DotEvent shareQQClick = new DotEvent("share_QQ_click", "112", "476");
	DotEvent shareWechatClick = new DotEvent("share_wechat_click", "112", "477");
	DotEvent campaignpageShareClick = new DotEvent("campaignpage_share_click", "112", "485");
	DotEvent campaignpageHistogramClick = new DotEvent("campaignpage_histogram_click", "112", "486");
	/**
	 * The key contains "Pktab" with a capital P, so case-sensitive matching must use exactly that
	 * text.
	 */
	DotEvent campaignpagePktabClick = new DotEvent("campaignpage_Pktab_click", "112", "487");
	DotEvent campaignpagePersonalinformationClick = new DotEvent("campaignpage_personalinformation_click", "112", "488");
	DotEvent todaylistDepartmentrankClick = new DotEvent("todaylist_departmentrank_click", "112", "489");
	DotEvent todaylistCompanyrankClick = new DotEvent("todaylist_companyrank_click", "112", "490");
	DotEvent todaylistMonthlistClick = new DotEvent("todaylist_monthlist_click", "112", "491");
	DotEvent monthlistDepartmentrankClick = new DotEvent("monthlist_departmentrank_click", "112", "493");
	DotEvent monthlistCompanyrankClick = new DotEvent("monthlist_companyrank_click", "112", "494");
	/**
	 * like_click, likemelist_click and jituancaiyun_click take 519 to 521, closing the "112" run.
	 */
	DotEvent likeClick = new DotEvent("like_click", "112", "519");
	DotEvent likemelistClick = new DotEvent("likemelist_click", "112", "520");
	DotEvent jituancaiyunClick = new DotEvent("jituancaiyun_click", "112", "521");

	/**
	 * Starts the "113" run. The value 504 is also used under "103" on colleagueContactClick, so
	 * here the second string is what tells the two apart.
	 */
	DotEvent smssignaturesettingClick = new DotEvent("smssignaturesetting_click", "113", "504");
	DotEvent ipdialsettingClick = new DotEvent("ipdialsetting_click", "113", "505");
	/**
	 * This entry and settingInvitationClick below both carry second string "113" and third string
	 * "525". Only their keys differ, so the two codes together do not distinguish them.
	 */
	DotEvent callassistantSettingClick = new DotEvent("callassistant_setting_click", "113", "525");
	DotEvent contactlistFirstletter = new DotEvent("contactlist_firstletter", "113", "506");
	DotEvent contactlistDefaultsort = new DotEvent("contactlist_defaultsort", "113", "507");
	DotEvent contactlistSectionfirst = new DotEvent("contactlist_sectionfirst", "113", "508");
	DotEvent contactlistEmployeefirst = new DotEvent("contactlist_employeefirst", "113", "509");
	DotEvent contactlistUpdate = new DotEvent("contactlist_update", "113", "510");
	DotEvent qrcodeshareClick = new DotEvent("qrcodeshare_click", "113", "511");
	DotEvent guidanceClick = new DotEvent("guidance_click", "113", "512");
	DotEvent emailbindingenterpriseClick = new DotEvent("emailbindingenterprise_click", "113", "516");
	DotEvent messagesettingsCornet = new DotEvent("messagesettings_cornet", "113", "517");
	DotEvent messagesettingsTrombone = new DotEvent("messagesettings_trombone", "113", "518");
	DotEvent settingIncomeidentifyClick = new DotEvent("setting_incomeidentify_click", "113", "524");
	/**
	 * Repeats the ("113", "525") pair of callassistantSettingClick above. Anything that must tell
	 * these two apart has to use the key or the object reference.
	 */
	DotEvent settingInvitationClick = new DotEvent("setting_invitation_click", "113", "525");
	/**
	 * The four keys from here start with "seeting_", and their fields with "seeting". A search for
	 * "setting_" finds only the two entries above.
	 */
	DotEvent seetingChangePhoneNumberClick = new DotEvent("seeting_change_phone_number_click", "113", "526");
	DotEvent seetingEnterPasswordNextStepClick = new DotEvent("seeting_enter_password_next_step_click", "113", "527");
	DotEvent seetingEnterNewPhoneNumberNextStepClick = new DotEvent("seeting_enter_new_phone_number_next_step_click", "113", "528");
	DotEvent seetingEnterSecurityCodeFinishClick = new DotEvent("seeting_enter_security_code_finish_click", "113", "529");

	/**
	 * The only entry with second string "114".
	 */
	DotEvent calllogfastsinglecallClick = new DotEvent("calllogfastsinglecall_click", "114", "608");

	/**
	 * Starts the "115" run, 617 to 623 in declaration order. The keys spell "botton", and the
	 * field names match that spelling.
	 */
	DotEvent callpageInvitebottonClick = new DotEvent("callpage_invitebotton_click", "115", "617");
	DotEvent callpageHeadsClick = new DotEvent("callpage_heads_click", "115", "618");
	DotEvent callpageHangupbottonClick = new DotEvent("callpage_hangupbotton_click", "115", "619");
	DotEvent callpageShrinkbottonClick = new DotEvent("callpage_shrinkbotton_click", "115", "620");
	/**
	 * popup_hangup_click is a different key from hangup_or_invite_click, which carries empty codes
	 * further down.
	 */
	DotEvent popupHangupClick = new DotEvent("popup_hangup_click", "115", "621");
	DotEvent popupSettingcompereClick = new DotEvent("popup_settingcompere_click", "115", "622");
	DotEvent popupBannedtopostClick = new DotEvent("popup_bannedtopost_click", "115", "623");

	/**
	 * Starts the "116" run. The third strings go 801 to 823, skipping 807 and 812, then 839, 841,
	 * 842 and finally 4200 to 4204.
	 */
	DotEvent emailViewallcontactClick = new DotEvent("email_viewallcontact_click", "116", "801");
	DotEvent emailCallbuttonClick = new DotEvent("email_callbutton_click", "116", "802");
	DotEvent emailChatbuttonClick = new DotEvent("email_chatbutton_click", "116", "803");
	DotEvent emailUbanbuttonClick = new DotEvent("email_ubanbutton_click", "116", "804");
	DotEvent emailContactsaddingClick = new DotEvent("email_contactsadding_click", "116", "805");
	DotEvent emailAttachmentfromcloudClick = new DotEvent("email_attachmentfromcloud_click", "116", "806");
	DotEvent emailBindingpageApplybuttonClick = new DotEvent("email_bindingpage_applybutton_click", "116", "808");
	DotEvent emailDetailpageAttachmentClick = new DotEvent("email_detailpage_attachment_click", "116", "809");
	DotEvent emailDetailpageChatbuttonClick = new DotEvent("email_detailpage_chatbutton_click", "116", "810");
	DotEvent emailDetailpageCallbuttonClick = new DotEvent("email_detailpage_callbutton_click", "116", "811");
	DotEvent emailDetailpageUnreadbuttonClick = new DotEvent("email_detailpage_unreadbutton_click", "116", "813");
	/**
	 * The keys on this line and the next spell "repliy". The field names keep the same spelling.
	 */
	DotEvent emailDetailpageRepliybuttonClick = new DotEvent("email_detailpage_repliybutton_click", "116", "814");
	DotEvent emailDetailpageRepliyallbuttonClick = new DotEvent("email_detailpage_repliyallbutton_click", "116", "815");
	DotEvent emailDetailpageForwardbuttonClick = new DotEvent("email_detailpage_forwardbutton_click", "116", "816");
	DotEvent emailDetailpageReorfwClick = new DotEvent("email_detailpage_reorfw_click", "116", "817");
	DotEvent emailListpageReadallbuttonClick = new DotEvent("email_listpage_readallbutton_click", "116", "818");
	DotEvent emailListpageSearchbuttonClick = new DotEvent("email_listpage_searchbutton_click", "116", "819");
	DotEvent emailWritebuttonClick = new DotEvent("email_writebutton_click", "116", "820");
	DotEvent emailSearchpageeditClick = new DotEvent("email_searchpageedit_click", "116", "821");
	/**
	 * The key and field begin with "eamil", unlike the "email" prefix of their neighbours. A
	 * prefix search for "email_" does not find this entry.
	 */
	DotEvent eamilWritepageSendbuttonClick = new DotEvent("eamil_writepage_sendbutton_click", "116", "822");
	DotEvent emailDetailpageMarkstarbuttonClick = new DotEvent("email_detailpage_markstarbutton_click", "116", "823");
	/**
	 * The third strings jump from 823 to 839, then continue at 841 and 842. 840 is unused.
	 */
	DotEvent emailPopuptosetneteasemailClick = new DotEvent("email_popuptosetneteasemail_click", "116", "839");
	DotEvent emailNewloginpageLoginButtonClick = new DotEvent("email_newloginpage_login_button_click", "116", "841");
	DotEvent emailNewloginpageCancelsynchronizeClick = new DotEvent("email_newloginpage_cancelsynchronize_click", "116", "842");
	/**
	 * The fast-reply entries take 4200 to 4204, one per key.
	 */
	DotEvent emailFastreplyClick = new DotEvent("email_fastreply_click", "116", "4200");
	DotEvent emailFastreplyText1Click = new DotEvent("email_fastreply_text1_click", "116", "4201");
	DotEvent emailFastreplyText2Click = new DotEvent("email_fastreply_text2_click", "116", "4202");
	DotEvent emailFastreplyCustomClick = new DotEvent("email_fastreply_custom_click", "116", "4203");
	DotEvent emailFastreplySendbuttonClick = new DotEvent("email_fastreply_sendbutton_click", "116", "4204");

	/**
	 * Starts the "120" run: 1302, 1308 to 1310 and 1312 to 1317. Values 1303 to 1307 and 1311 are
	 * unused.
	 */
	DotEvent serviceaccountFollowlistServiceaccountClick = new DotEvent("serviceaccount_followlist_serviceaccount_click", "120", "1302");
	DotEvent serviceaccountUnfollowdetailViewhistoryClick = new DotEvent("serviceaccount_unfollowdetail_viewhistory_click", "120", "1308");
	DotEvent serviceaccountUnfollowdetailFollowClick = new DotEvent("serviceaccount_unfollowdetail_follow_click", "120", "1309");
	DotEvent serviceaccountFollowdetailMoreClick = new DotEvent("serviceaccount_followdetail_more_click", "120", "1310");
	DotEvent serviceaccountFollowdetailMoreEmptyClick = new DotEvent("serviceaccount_followdetail_more_empty_click", "120", "1312");
	DotEvent serviceaccountFollowdetailMoreUnfollowClick = new DotEvent("serviceaccount_followdetail_more_unfollow_click", "120", "1313");
	DotEvent serviceaccountFollowdetailReceivemessageClick = new DotEvent("serviceaccount_followdetail_receivemessage_click", "120", "1314");
	DotEvent serviceaccountFollowdetailTopaccountClick = new DotEvent("serviceaccount_followdetail_topaccount_click", "120", "1315");
	DotEvent serviceaccountFollowdetailViewhistoryClick = new DotEvent("serviceaccount_followdetail_viewhistory_click", "120", "1316");
	DotEvent serviceaccountFollowdetailGoClick = new DotEvent("serviceaccount_followdetail_go_click", "120", "1317");

	/**
	 * Starts the "121" run, 1401 to 1469. It skips 1426, 1436 to 1439, 1456 and 1464.
	 */
	DotEvent taskTasklistBackClick = new DotEvent("task_tasklist_back_click", "121", "1401");
	DotEvent taskTasklistTaskstatechooseClick = new DotEvent("task_tasklist_taskstatechoose_click", "121", "1402");
	DotEvent taskTasklistTaskstatechooseDoingClick = new DotEvent("task_tasklist_taskstatechoose_doing_click", "121", "1403");
	DotEvent taskTasklistTaskstatechooseDoneClick = new DotEvent("task_tasklist_taskstatechoose_done_click", "121", "1404");
	DotEvent taskTasklistSortClick = new DotEvent("task_tasklist_sort_click", "121", "1405");
	DotEvent taskTasklistSortCreatetimeClick = new DotEvent("task_tasklist_sort_createtime_click", "121", "1406");
	DotEvent taskTasklistSortUpdatetimeClick = new DotEvent("task_tasklist_sort_updatetime_click", "121", "1407");
	DotEvent taskTasklistSortDeadlinepositiveClick = new DotEvent("task_tasklist_sort_deadlinepositive_click", "121", "1408");
	DotEvent taskTasklistSortDeadlinereverseClick = new DotEvent("task_tasklist_sort_deadlinereverse_click", "121", "1409");
	DotEvent taskTasklistAddClick = new DotEvent("task_tasklist_add_click", "121", "1410");
	DotEvent taskTasklistMyownertaskClick = new DotEvent("task_tasklist_myownertask_click", "121", "1411");
	DotEvent taskTasklistMyposttaskClick = new DotEvent("task_tasklist_myposttask_click", "121", "1412");
	DotEvent taskTasklistMyreceivedtaskClick = new DotEvent("task_tasklist_myreceivedtask_click", "121", "1413");
	DotEvent taskTasklistMystartaskClick = new DotEvent("task_tasklist_mystartask_click", "121", "1414");
	DotEvent taskTasklistTaskFinishClick = new DotEvent("task_tasklist_task_finish_click", "121", "1415");
	DotEvent taskTasklistTaskPushClick = new DotEvent("task_tasklist_task_push_click", "121", "1416");
	DotEvent taskTasklistTaskClick = new DotEvent("task_tasklist_task_click", "121", "1417");
	DotEvent taskTasklistTaskUnfinishClick = new DotEvent("task_tasklist_task_unfinish_click", "121", "1418");
	/**
	 * The addtask entries take 1419 to 1433, and the taskdetail entries take 1434 to 1469.
	 * Matching actions get different numbers in each set: star/unstar is 1424/1425 under addtask
	 * and 1448/1449 under taskdetail.
	 */
	DotEvent taskAddtaskInputClick = new DotEvent("task_addtask_input_click", "121", "1419");
	DotEvent taskAddtaskOwnerchooseClick = new DotEvent("task_addtask_ownerchoose_click", "121", "1420");
	DotEvent taskAddtaskPartnerchooseClick = new DotEvent("task_addtask_partnerchoose_click", "121", "1421");
	DotEvent taskAddtaskPartnerchooseFinishClick = new DotEvent("task_addtask_partnerchoose_finish_click", "121", "1422");
	DotEvent taskAddtaskDeadlinechooseClick = new DotEvent("task_addtask_deadlinechoose_click", "121", "1423");
	DotEvent taskAddtaskStarClick = new DotEvent("task_addtask_star_click", "121", "1424");
	DotEvent taskAddtaskUnstarClick = new DotEvent("task_addtask_unstar_click", "121", "1425");
	DotEvent taskAddtaskPushtimechooseClick = new DotEvent("task_addtask_pushtimechoose_click", "121", "1427");
	DotEvent taskAddtaskPushtimechooseOnlyoneClick = new DotEvent("task_addtask_pushtimechoose_onlyone_click", "121", "1428");
	DotEvent taskAddtaskPushtimechooseWorkingdayClick = new DotEvent("task_addtask_pushtimechoose_workingday_click", "121", "1429");
	DotEvent taskAddtaskPushtimechooseEverydayClick = new DotEvent("task_addtask_pushtimechoose_everyday_click", "121", "1430");
	DotEvent taskAddtaskPushtimechooseEveryweekClick = new DotEvent("task_addtask_pushtimechoose_everyweek_click", "121", "1431");
	DotEvent taskAddtaskFinishClick = new DotEvent("task_addtask_finish_click", "121", "1432");
	/**
	 * The key says "sontask". The taskTaskdetailSubtask fields near the end use "subtask" keys
	 * with empty codes, so these keys never equal those.
	 */
	DotEvent taskAddtaskSontaskFinishClick = new DotEvent("task_addtask_sontask_finish_click", "121", "1433");
	DotEvent taskTaskdetailMoreClick = new DotEvent("task_taskdetail_more_click", "121", "1434");
	DotEvent taskTaskdetailMoreMarkdoneClick = new DotEvent("task_taskdetail_more_markdone_click", "121", "1435");
	/**
	 * The third strings jump from 1435 to 1440 here. 1436 to 1439 are not used in this run.
	 */
	DotEvent taskTaskdetailFinishClick = new DotEvent("task_taskdetail_finish_click", "121", "1440");
	DotEvent taskTaskdetailUnfinishClick = new DotEvent("task_taskdetail_unfinish_click", "121", "1441");
	DotEvent taskTaskdetailMoreUnfinishClick = new DotEvent("task_taskdetail_more_unfinish_click", "121", "1442");
	DotEvent taskTaskdetailInputClick = new DotEvent("task_taskdetail_input_click", "121", "1443");
	DotEvent taskTaskdetailProgresschooseClick = new DotEvent("task_taskdetail_progresschoose_click", "121", "1444");
	DotEvent taskTaskdetailDetailopenClick = new DotEvent("task_taskdetail_detailopen_click", "121", "1445");
	DotEvent taskTaskdetailDetailcloseClick = new DotEvent("task_taskdetail_detailclose_click", "121", "1446");
	DotEvent taskTaskdetailDeadlinechooseClick = new DotEvent("task_taskdetail_deadlinechoose_click", "121", "1447");
	DotEvent taskTaskdetailStarClick = new DotEvent("task_taskdetail_star_click", "121", "1448");
	DotEvent taskTaskdetailUnstarClick = new DotEvent("task_taskdetail_unstar_click", "121", "1449");
	DotEvent taskTaskdetailOwnerchooseClick = new DotEvent("task_taskdetail_ownerchoose_click", "121", "1450");
	DotEvent taskTaskdetailPartnerchooseClick = new DotEvent("task_taskdetail_partnerchoose_click", "121", "1451");
	DotEvent taskTaskdetailPartnerchooseFinishClick = new DotEvent("task_taskdetail_partnerchoose_finish_click", "121", "1452");
	DotEvent taskTaskdetailSontaskFinishClick = new DotEvent("task_taskdetail_sontask_finish_click", "121", "1453");
	DotEvent taskTaskdetailSontaskUnfinishClick = new DotEvent("task_taskdetail_sontask_unfinish_click", "121", "1454");
	DotEvent taskTaskdetailSontaskOpendetailClick = new DotEvent("task_taskdetail_sontask_opendetail_click", "121", "1455");
	DotEvent taskTaskdetailTelClick = new DotEvent("task_taskdetail_tel_click", "121", "1457");
	DotEvent taskTaskdetailEmailClick = new DotEvent("task_taskdetail_email_click", "121", "1458");
	DotEvent taskTaskdetailPushClick = new DotEvent("task_taskdetail_push_click", "121", "1459");
	DotEvent taskTaskdetailCommentlistCommentClick = new DotEvent("task_taskdetail_commentlist_comment_click", "121", "1460");
	DotEvent taskTaskdetailCommentlistDeleteClick = new DotEvent("task_taskdetail_commentlist_delete_click", "121", "1461");
	DotEvent taskTaskdetailCommentInputClick = new DotEvent("task_taskdetail_comment_input_click", "121", "1462");
	DotEvent taskTaskdetailCommentPhotoClick = new DotEvent("task_taskdetail_comment_photo_click", "121", "1463");
	DotEvent taskTaskdetailCommentUcloudClick = new DotEvent("task_taskdetail_comment_ucloud_click", "121", "1465");
	DotEvent taskTaskdetailCommentAttachmentDeleteClick = new DotEvent("task_taskdetail_comment_attachment_delete_click", "121", "1466");
	DotEvent taskTaskdetailCommentFinishClick = new DotEvent("task_taskdetail_comment_finish_click", "121", "1467");
	DotEvent taskTaskdetailCommentInputAtClick = new DotEvent("task_taskdetail_comment_input_at_click", "121", "1468");
	DotEvent taskTaskdetailCommentInputAtFinishClick = new DotEvent("task_taskdetail_comment_input_at_finish_click", "121", "1469");

	/**
	 * Starts the "123" run. It covers 2502 to 2613 with gaps and ends with
	 * worktabEditFullyvisibleClick at 3455.
	 */
	DotEvent workbenchWeekviewClick = new DotEvent("workbench_weekview_click", "123", "2502");
	DotEvent workbenchMonthviewClick = new DotEvent("workbench_monthview_click", "123", "2503");
	DotEvent workbenchWeekdayviewClick = new DotEvent("workbench_weekdayview_click", "123", "2504");
	DotEvent workbenchTodayClick = new DotEvent("workbench_today_click", "123", "2505");
	DotEvent workbenchDayviewMorningClick = new DotEvent("workbench_dayview_morning_click", "123", "2510");
	DotEvent workbenchDayviewAfternoonClick = new DotEvent("workbench_dayview_afternoon_click", "123", "2511");
	/**
	 * The field name says "Evening" while the key says "everning". Searches and string matches
	 * must use the key's spelling.
	 */
	DotEvent workbenchDayviewEveningClick = new DotEvent("workbench_dayview_everning_click", "123", "2512");
	DotEvent workbenchMeetinginviteSubmitClick = new DotEvent("workbench_meetinginvite_submit_click", "123", "2513");
	DotEvent workbenchPersonalreminderSubmitClick = new DotEvent("workbench_personalreminder_submit_click", "123", "2514");
	DotEvent workbenchIssuesSubmitClick = new DotEvent("workbench_issues_submit_click", "123", "2515");
	DotEvent workbenchTeamnoticeSubmitClick = new DotEvent("workbench_teamnotice_submit_click", "123", "2516");
	DotEvent workbenchMeetinginviteMyreceivedOpendetailClick = new DotEvent("workbench_meetinginvite_myreceived_opendetail_click", "123", "2517");
	DotEvent workbenchMeetinginviteMyreceivedDetailRefuseClick = new DotEvent("workbench_meetinginvite_myreceived_detail_refuse_click", "123", "2519");
	DotEvent workbenchMeetinginviteMyreceivedDetailMoreForwardClick = new DotEvent("workbench_meetinginvite_myreceived_detail_more_forward_click", "123", "2520");
	DotEvent workbenchMeetinginviteMyreceivedDetailMoreNoreceiveClick = new DotEvent("workbench_meetinginvite_myreceived_detail_more_noreceive_click", "123", "2521");
	DotEvent workbenchMeetinginviteMyreceivedDetailMoreDeleteClick = new DotEvent("workbench_meetinginvite_myreceived_detail_more_delete_click", "123", "2522");
	DotEvent workbenchMeetinginviteMysentDetailMoreForwardClick = new DotEvent("workbench_meetinginvite_mysent_detail_more_forward_click", "123", "2523");
	DotEvent workbenchMeetinginviteMysentDetailMoreNoreceiveClick = new DotEvent("workbench_meetinginvite_mysent_detail_more_noreceive_click", "123", "2524");
	DotEvent workbenchMeetinginviteMysentDetailMoreDeleteClick = new DotEvent("workbench_meetinginvite_mysent_detail_more_delete_click", "123", "2525");
	/**
	 * This key and the other _cancle_ keys keep that spelling, and the field names match it.
	 */
	DotEvent workbenchMeetinginviteMysentDetailMoreCancleClick = new DotEvent("workbench_meetinginvite_mysent_detail_more_cancle_click", "123", "2527");
	DotEvent workbenchTeamnoticeMyreceivedOpendetailClick = new DotEvent("workbench_teamnotice_myreceived_opendetail_click", "123", "2528");
	DotEvent workbenchTeamnoticeMyreceivedDetailMoreDeleteClick = new DotEvent("workbench_teamnotice_myreceived_detail_more_delete_click", "123", "2531");
	DotEvent workbenchTeamnoticeMysentDetailMoreDeleteClick = new DotEvent("workbench_teamnotice_mysent_detail_more_delete_click", "123", "2534");
	DotEvent workbenchTeamnoticeMysentDetailMoreModifyClick = new DotEvent("workbench_teamnotice_mysent_detail_more_modify_click", "123", "2535");
	DotEvent workbenchTeamnoticeMysentDetailMoreCancleClick = new DotEvent("workbench_teamnotice_mysent_detail_more_cancle_click", "123", "2536");
	DotEvent workbenchIssuesMyreceivedOpendetailClick = new DotEvent("workbench_issues_myreceived_opendetail_click", "123", "2537");
	DotEvent workbenchIssuesMyreceivedDetailMoreDeleteClick = new DotEvent("workbench_issues_myreceived_detail_more_delete_click", "123", "2540");
	DotEvent workbenchIssuesMysentDetailMoreDeleteClick = new DotEvent("workbench_issues_mysent_detail_more_delete_click", "123", "2543");
	DotEvent workbenchIssuesMysentDetailMoreCancleClick = new DotEvent("workbench_issues_mysent_detail_more_cancle_click", "123", "2545");
	DotEvent workbenchPersonalreminderMysentDetailMoreModifyClick = new DotEvent("workbench_personalreminder_mysent_detail_more_modify_click", "123", "2546");
	DotEvent workbenchPersonalreminderMysentDetailMoreDeleteClick = new DotEvent("workbench_personalreminder_mysent_detail_more_delete_click", "123", "2547");
	/**
	 * Two email_ keys sit inside the "123" run, at 2548 and 2549. The second string follows the
	 * run these entries are declared in, not the key's prefix.
	 */
	DotEvent emailDetailPagepersonalreminderClick = new DotEvent("email_detail_pagepersonalreminder_click", "123", "2548");
	DotEvent emailDetailIssuesSubmitClick = new DotEvent("email_detail_issues_submit_click", "123", "2549");
	DotEvent workbenchIssuesMyreceivedDetailViewemailClick = new DotEvent("workbench_issues_myreceived_detail_viewemail_click", "123", "2551");
	DotEvent workbenchIssuesMyreceivedDetailViewapprovalClick = new DotEvent("workbench_issues_myreceived_detail_viewapproval_click", "123", "2552");
	DotEvent workbenchMeetinginviteMysentDetailStartmeetingcheckinClick = new DotEvent("workbench_meetinginvite_mysent_detail_startmeetingcheckin_click", "123", "2553");
	DotEvent workbenchMeetinginviteMysentDetailViewmeetingcheckinClick = new DotEvent("workbench_meetinginvite_mysent_detail_viewmeetingcheckin_click", "123", "2554");
	DotEvent workbenchMeetinginviteMyreceivedDetailMeetingcheckinClick = new DotEvent("workbench_meetinginvite_myreceived_detail_meetingcheckin_click", "123", "2555");
	DotEvent workbenchMeetinginviteDetailAttachmentDeleteClick = new DotEvent("workbench_meetinginvite_detail_attachment_delete_click", "123", "2557");
	DotEvent workbenchMeetinginviteSendemailClick = new DotEvent("workbench_meetinginvite_sendemail_click", "123", "2558");
	DotEvent workbenchMeetinginviteMysentDetailUnreadpushClick = new DotEvent("workbench_meetinginvite_mysent_detail_unreadpush_click", "123", "2563");
	DotEvent workbenchPersonalreminderExpenseClick = new DotEvent("workbench_personalreminder_expense_click", "123", "2564");
	DotEvent workbenchPersonalreminderCreditcardClick = new DotEvent("workbench_personalreminder_creditcard_click", "123", "2565");
	DotEvent workbenchPersonalreminderBirthdayClick = new DotEvent("workbench_personalreminder_birthday_click", "123", "2566");
	DotEvent workbenchPersonalreminderLoanClick = new DotEvent("workbench_personalreminder_loan_click", "123", "2567");
	DotEvent workbenchPersonalreminderWeeknoteClick = new DotEvent("workbench_personalreminder_weeknote_click", "123", "2568");
	DotEvent workbenchPersonalreminderDetailTowritenoteClick = new DotEvent("workbench_personalreminder_detail_towritenote_click", "123", "2569");
	/**
	 * The switch entries take 2570 to 2574. workbench_switch_weekview_click and
	 * workbench_weekview_click are different keys with different codes.
	 */
	DotEvent workbenchSwitchbuttonClick = new DotEvent("workbench_switchbutton_click", "123", "2570");
	DotEvent workbenchSwitchDayviewClick = new DotEvent("workbench_switch_dayview_click", "123", "2571");
	DotEvent workbenchSwitchWeekviewClick = new DotEvent("workbench_switch_weekview_click", "123", "2572");
	DotEvent workbenchSwitchMonthviewClick = new DotEvent("workbench_switch_monthview_click", "123", "2573");
	DotEvent workbenchSwitchAssistantviewClick = new DotEvent("workbench_switch_assistantview_click", "123", "2574");
	DotEvent workbenchAssistantviewCreateteamClick = new DotEvent("workbench_assistantview_createteam_click", "123", "2575");
	DotEvent workbenchAssistantviewLaunchteamClick = new DotEvent("workbench_assistantview_launchteam_click", "123", "2576");
	DotEvent workbenchAssistantviewCreatescheduleClick = new DotEvent("workbench_assistantview_createschedule_click", "123", "2577");
	DotEvent workbenchAssistantviewAddleaderClick = new DotEvent("workbench_assistantview_addleader_click", "123", "2579");
	DotEvent workbenchAssistantviewAddparticipateClick = new DotEvent("workbench_assistantview_addparticipate_click", "123", "2580");
	DotEvent workbenchAssistantviewBegintimeClick = new DotEvent("workbench_assistantview_begintime_click", "123", "2581");
	DotEvent workbenchAssistantviewEndtimeClick = new DotEvent("workbench_assistantview_endtime_click", "123", "2582");
	DotEvent workbenchAssistantviewRemindtimeClick = new DotEvent("workbench_assistantview_remindtime_click", "123", "2583");
	DotEvent workbenchAssistantviewLaunchscheduleClick = new DotEvent("workbench_assistantview_launchschedule_click", "123", "2585");
	DotEvent workbenchAssistantviewItemClick = new DotEvent("workbench_assistantview_item_click", "123", "2586");
	DotEvent workbenchAssistantviewEditClick = new DotEvent("workbench_assistantview_edit_click", "123", "2587");
	DotEvent workbenchAssistantviewSwitchLastweekClick = new DotEvent("workbench_assistantview_switch_lastweek_click", "123", "2588");
	DotEvent workbenchAssistantviewSwitchNextweekClick = new DotEvent("workbench_assistantview_switch_nextweek_click", "123", "2589");
	DotEvent workbenchHolidayreminderDetailpageCreatereminderClick = new DotEvent("workbench_holidayreminder_detailpage_createreminder_click", "123", "2593");
	/**
	 * The key has no _click suffix, unlike the entries around it.
	 */
	DotEvent workbenchMeetinginviteChoosemeetingroom = new DotEvent("workbench_meetinginvite_choosemeetingroom", "123", "2594");
	/**
	 * The values 2595 and 2596 here are also used by meetingroomListAddClick and
	 * meetingroomListModifyClick under "124". Only the second string tells the pairs apart.
	 */
	DotEvent scheduleMeetinginviteQrCheckinClick = new DotEvent("schedule_meetinginvite_qr_checkin_click", "123", "2595");
	DotEvent scheduleMeetinginviteNumberCheckinClick = new DotEvent("schedule_meetinginvite_number_checkin_click", "123", "2596");
	/**
	 * The values 2600 and 2602 under "123". 2602 also belongs to meetingroomMybookedCancleClick
	 * under "124".
	 */
	DotEvent scheduleNewScheduleAdmitClick = new DotEvent("schedule_new_schedule_admit_click", "123", "2600");
	DotEvent scheduleNewRemindAdmitClick = new DotEvent("schedule_new_remind_admit_click", "123", "2602");
	DotEvent scheduleNewSelectMeetingClick = new DotEvent("schedule_new_select_meeting_click", "123", "2604");
	DotEvent scheduleNewSelectRemindClick = new DotEvent("schedule_new_select_remind_click", "123", "2605");
	DotEvent scheduleNewSelectInformClick = new DotEvent("schedule_new_select_inform_click", "123", "2606");
	DotEvent scheduleNewSelectScheduleClick = new DotEvent("schedule_new_select_schedule_click", "123", "2607");
	DotEvent scheduleMeetingTabClick = new DotEvent("schedule_meeting_tab_click", "123", "2608");
	DotEvent scheduleRemindTabClick = new DotEvent("schedule_remind_tab_click", "123", "2609");
	DotEvent scheduleInformTabClick = new DotEvent("schedule_inform_tab_click", "123", "2610");
	DotEvent scheduleMeetingViewHistoryDataClick = new DotEvent("schedule_meeting_view_history_data_click", "123", "2611");
	DotEvent scheduleRemindViewHistoryDataClick = new DotEvent("schedule_remind_view_history_data_click", "123", "2612");
	DotEvent scheduleInformLastMonthDataClick = new DotEvent("schedule_inform_last_month_data_click", "123", "2613");
	/**
	 * A worktab_ key inside the "123" run with third string 3455. worktabCardClick uses the same
	 * 3455 under "137".
	 */
	DotEvent worktabEditFullyvisibleClick = new DotEvent("worktab_edit_fullyvisible_click", "123", "3455");

	/**
	 * Starts the "124" run, 2595 to 2602 with 2600 unused. Several of these numbers repeat values
	 * from the "123" run.
	 */
	DotEvent meetingroomListAddClick = new DotEvent("meetingroom_list_add_click", "124", "2595");
	DotEvent meetingroomListModifyClick = new DotEvent("meetingroom_list_modify_click", "124", "2596");
	DotEvent meetingroomListDeleteClick = new DotEvent("meetingroom_list_delete_click", "124", "2597");
	DotEvent meetingroomAdminlistAddClick = new DotEvent("meetingroom_adminlist_add_click", "124", "2598");
	DotEvent meetingroomAdminlistDeleteClick = new DotEvent("meetingroom_adminlist_delete_click", "124", "2599");
	DotEvent meetingroomMybookedInviteClick = new DotEvent("meetingroom_mybooked_invite_click", "124", "2601");
	DotEvent meetingroomMybookedCancleClick = new DotEvent("meetingroom_mybooked_cancle_click", "124", "2602");

	/**
	 * Starts the "125" run: 3201 to 3205, then 3251 and 3252.
	 */
	DotEvent salaryItemClick = new DotEvent("salary_item_click", "125", "3201");
	DotEvent salarySetSecrectClick = new DotEvent("salary_set_secrect_click", "125", "3202");
	DotEvent salaryContactAdministratorClick = new DotEvent("salary_contact_administrator_click", "125", "3203");
	/**
	 * The key and field spell "detete". WAGE_DELETE near the end is a separate object with empty
	 * codes.
	 */
	DotEvent salaryDeteteClick = new DotEvent("salary_detete_click", "125", "3204");
	DotEvent salaryDownloadClick = new DotEvent("salary_download_click", "125", "3205");
	DotEvent salaryResetSecrectClick = new DotEvent("salary_reset_secrect_click", "125", "3251");
	DotEvent salaryForgetSecrectClick = new DotEvent("salary_forget_secrect_click", "125", "3252");

	/**
	 * Starts the "128" run, eight entries with third strings 4321 to 4328 in order.
	 * trajectoryRecordDetailClick near the end carries a different key and empty codes.
	 */
	DotEvent trajectoryStartClick = new DotEvent("trajectory_start_click", "128", "4321");
	DotEvent trajectoryEndClick = new DotEvent("trajectory_end_click", "128", "4322");
	DotEvent trajectoryStartDetermineClick = new DotEvent("trajectory_start_determine_click", "128", "4323");
	DotEvent trajectoryNotifyDetailsClick = new DotEvent("trajectory_notify_details_click", "128", "4324");
	DotEvent trajectoryMyRecordDetailsClick = new DotEvent("trajectory_my_record_details_click", "128", "4325");
	DotEvent trajectoryMyRecordShareClick = new DotEvent("trajectory_my_record_share_click", "128", "4326");
	DotEvent trajectoryRecordClick = new DotEvent("trajectory_record_click", "128", "4327");
	DotEvent trajectoryClick = new DotEvent("trajectory_click", "128", "4328");

	/**
	 * Starts the "133" run: 3090, then 3093 to 3098. Its creatpage_ keys end in _input, _choose,
	 * _add or _click.
	 */
	DotEvent contactsCreatteamClick = new DotEvent("contacts_creatteam_click", "133", "3090");
	DotEvent creatpageTeamnameInput = new DotEvent("creatpage_teamname_input", "133", "3093");
	DotEvent creatpageTameregionChoose = new DotEvent("creatpage_tameregion_choose", "133", "3094");
	DotEvent creatpageIndustryChoose = new DotEvent("creatpage_industry_choose", "133", "3095");
	DotEvent creatpageTeammembersAdd = new DotEvent("creatpage_teammembers_add", "133", "3096");
	DotEvent creatpageCreatbuttonClick = new DotEvent("creatpage_creatbutton_click", "133", "3097");
	DotEvent creatpageMobilemanagementbuttonClick = new DotEvent("creatpage_mobilemanagementbutton_click", "133", "3098");

	/**
	 * The "137" run is declared before the "134" run below. Declaration order does not follow the
	 * second string.
	 */
	DotEvent worktabAllapplicationClick = new DotEvent("worktab_allapplication_click", "137", "3502");
	DotEvent worktabFrequenttoolMoreEditClick = new DotEvent("worktab_frequenttool_more_edit_click", "137", "3504");
	/**
	 * Within this run the third strings go 3502, 3504, then down to 3450 and 3454 to 3456, then
	 * 3486 and 3490 to 3492. They are not sorted.
	 */
	DotEvent worktabOthergroupdeleteClick = new DotEvent("worktab_othergroupdelete_click", "137", "3450");
	DotEvent worktabScancodeClick = new DotEvent("worktab_scancode_click", "137", "3454");
	DotEvent worktabCardClick = new DotEvent("worktab_card_click", "137", "3455");
	DotEvent worktabSelectEnterpriseWronginfoofenterpriseClick = new DotEvent("worktab_select_enterprise_wronginfoofenterprise_click", "137", "3456");
	DotEvent worktabAppManageClick = new DotEvent("worktab_app_manage_click", "137", "3486");
	DotEvent worktabSetWorkSceneClick = new DotEvent("worktab_set_work_scene_click", "137", "3490");
	DotEvent worktabWokSceneFinishClick = new DotEvent("worktab_wok_scene_finish_click", "137", "3491");
	DotEvent worktabIndustryTemplateClick = new DotEvent("worktab_industry_template_click", "137", "3492");

	/**
	 * Starts the "134" run. The mine_perinfor entries take 3530 to 3533 and the service entries
	 * take 3479 to 3488.
	 */
	DotEvent minePerinforAccountClick = new DotEvent("mine_perinfor_account_click", "134", "3530");
	DotEvent minePerinforOrderClick = new DotEvent("mine_perinfor_order_click", "134", "3531");
	DotEvent minePerinforCollectionClick = new DotEvent("mine_perinfor_collection_click", "134", "3532");
	DotEvent minePerinforStudyClick = new DotEvent("mine_perinfor_study_click", "134", "3533");
	DotEvent serviceSetClick = new DotEvent("service_set_click", "134", "3479");
	DotEvent serviceYidongtingClick = new DotEvent("service_yidongting_click", "134", "3482");
	DotEvent serviceCustomerserviceClick = new DotEvent("service_customerservice_click", "134", "3487");
	DotEvent serviceWelfareClick = new DotEvent("service_welfare_click", "134", "3488");

	/**
	 * The invoice entries are also under "134", with third strings 4, 6 and 7. The keys here equal
	 * the keys of INVOICE_ADD_SHARE_SAVE_CLICK and INVOICE_ADD_PRIVATE_SAVE_CLICK further down,
	 * which carry empty codes. The same key therefore travels with different codes depending on
	 * which field is used.
	 */
	DotEvent invoiceAddShareSaveClick = new DotEvent("invoice_add_share_save_click", "134", "4");
	DotEvent invoiceAddPrivateSaveClick = new DotEvent("invoice_add_private_save_click", "134", "6");
	DotEvent invoiceDetailCopyClick = new DotEvent("invoice_detail_copy_click", "134", "7");

	/**
	 * Starts the "135" run, 4442 to 4445. These numbers also occur under "103" and "111".
	 */
	DotEvent bulletinReadsituationClick = new DotEvent("bulletin_readsituation_click", "135", "4442");
	DotEvent noticeSendClick = new DotEvent("notice_send_click", "135", "4443");
	DotEvent noticeSendNextDeliveryClick = new DotEvent("notice_send_next_delivery_click", "135", "4444");
	DotEvent noticeSendNextPreviewClick = new DotEvent("notice_send_next_preview_click", "135", "4445");

	/**
	 * Starts the "136" run. The first two keys have no underscore or suffix, and the second spells
	 * "veriy".
	 */
	DotEvent notverifyicon = new DotEvent("notverifyicon", "136", "3600");
	DotEvent alreadyveriyicon = new DotEvent("alreadyveriyicon", "136", "3603");
	DotEvent caiyunappClick = new DotEvent("caiyunapp_click", "136", "3605");

	/**
	 * Starts the "140" run. It covers 7006 to 7037, with 7014, 7022, 7026 and 7031 to 7033 unused.
	 */
	DotEvent workmateUpClick = new DotEvent("workmate_up_click", "140", "7006");
	DotEvent workmateCommentClick = new DotEvent("workmate_comment_click", "140", "7007");
	DotEvent workmateViewallClick = new DotEvent("workmate_viewall_click", "140", "7008");
	DotEvent workmateViewallcommentClick = new DotEvent("workmate_viewallcomment_click", "140", "7009");
	DotEvent workmateRefreshClick = new DotEvent("workmate_refresh_click", "140", "7010");
	DotEvent workmateGetmoreClick = new DotEvent("workmate_getmore_click", "140", "7011");
	DotEvent workmateDelmymomentClick = new DotEvent("workmate_delmymoment_click", "140", "7012");
	DotEvent workmateManagedelmomentClick = new DotEvent("workmate_managedelmoment_click", "140", "7013");
	DotEvent workmateManagedelcommentClick = new DotEvent("workmate_managedelcomment_click", "140", "7015");
	DotEvent workmateManageClick = new DotEvent("workmate_manage_click", "140", "7016");
	DotEvent workmateClickmyiconClick = new DotEvent("workmate_clickmyicon_click", "140", "7017");
	DotEvent workmateClickiconClick = new DotEvent("workmate_clickicon_click", "140", "7018");
	DotEvent workmateClicknameClick = new DotEvent("workmate_clickname_click", "140", "7019");
	/**
	 * The hisworkmate_ entries mirror several workmate_ keys above but take their own values, 7020
	 * to 7027.
	 */
	DotEvent hisworkmateCommentClick = new DotEvent("hisworkmate_comment_click", "140", "7020");
	DotEvent hisworkmateUpClick = new DotEvent("hisworkmate_up_click", "140", "7021");
	DotEvent hisworkmateViewallClick = new DotEvent("hisworkmate_viewall_click", "140", "7023");
	DotEvent hisworkmateViewallcommentClick = new DotEvent("hisworkmate_viewallcomment_click", "140", "7024");
	DotEvent hisworkmateManagedelmomentClick = new DotEvent("hisworkmate_managedelmoment_click", "140", "7025");
	DotEvent hisworkmateManagedelcommentClick = new DotEvent("hisworkmate_managedelcomment_click", "140", "7027");
	DotEvent momenteditShowdeptClick = new DotEvent("momentedit_showdept_click", "140", "7028");
	DotEvent momenteditShowlocationClick = new DotEvent("momentedit_showlocation_click", "140", "7029");
	DotEvent momenteditDeliverClick = new DotEvent("momentedit_deliver_click", "140", "7030");
	DotEvent momenteditInterestremindClick = new DotEvent("momentedit_interestremind_click", "140", "7034");
	DotEvent manageSensiviteClick = new DotEvent("manage_sensivite_click", "140", "7035");
	DotEvent manageBanClick = new DotEvent("manage_ban_click", "140", "7036");
	DotEvent manageInvalidClick = new DotEvent("manage_invalid_click", "140", "7037");

	/**
	 * Starts the "144" run with small third strings: 2, 4, 6 to 8, 10 to 14, and 16 to 19. Small
	 * values like these repeat across other runs, so only the pair of codes is distinctive.
	 */
	DotEvent singlechatRedEnvelopePayClick = new DotEvent("singlechat_red_envelope_pay_click", "144", "2");
	DotEvent groupchatLuckRedEnvelopePayClick = new DotEvent("groupchat_luck_red_envelope_pay_click", "144", "4");
	DotEvent groupchatExclusiveRedEnvelopeSelectPersonClick = new DotEvent("groupchat_exclusive_red_envelope_select_person_click", "144", "6");
	DotEvent groupchatExclusiveRedEnvelopeSelectPersonAssureClick = new DotEvent("groupchat_exclusive_red_envelope_select_person_assure_click", "144", "7");
	DotEvent groupchatExclusiveRedEnvelopePayClick = new DotEvent("groupchat_exclusive_red_envelope_pay_click", "144", "8");
	DotEvent groupchatLocationRedEnvelopeSelectLocationClick = new DotEvent("groupchat_location_red_envelope_select_location_click", "144", "10");
	DotEvent groupchatLocationRedEnvelopeSelectLocationAssureClick = new DotEvent("groupchat_location_red_envelope_select_location_assure_click", "144", "11");
	DotEvent groupchatLocationRedEnvelopeSearchClick = new DotEvent("groupchat_location_red_envelope_search_click", "144", "12");
	DotEvent groupchatLocationRedEnvelopeSearchSelectResultClick = new DotEvent("groupchat_location_red_envelope_search_select_result_click", "144", "13");
	DotEvent groupchatLocationRedEnvelopePayClick = new DotEvent("groupchat_location_red_envelope_pay_click", "144", "14");
	DotEvent myRedEnvelopeMysentClick = new DotEvent("my_red_envelope_mysent_click", "144", "16");
	DotEvent myRedEnvelopeWithdrawDepositClick = new DotEvent("my_red_envelope_withdraw_deposit_click", "144", "17");
	DotEvent myRedEnvelopeWithdrawDepositRecordClick = new DotEvent("my_red_envelope_withdraw_deposit_record_click", "144", "18");
	DotEvent myRedEnvelopeUnbindClick = new DotEvent("my_red_envelope_unbind_click", "144", "19");

	/**
	 * Starts the "145" run, 1 to 10 in order. Third string 1 also appears under "147", "148",
	 * "149", "150" and "433".
	 */
	DotEvent cloudstorageMycloudClick = new DotEvent("cloudstorage_mycloud_click", "145", "1");
	DotEvent cloudstorageBusinesscloudPublicClick = new DotEvent("cloudstorage_businesscloud_public_click", "145", "2");
	DotEvent cloudstorageBusinesscloudShareClick = new DotEvent("cloudstorage_businesscloud_share_click", "145", "3");
	DotEvent cloudstorageOperateTransmitClick = new DotEvent("cloudstorage_operate_transmit_click", "145", "4");
	DotEvent cloudstorageOperateMailClick = new DotEvent("cloudstorage_operate_mail_click", "145", "5");
	DotEvent cloudstorageOperateDeleteClick = new DotEvent("cloudstorage_operate_delete_click", "145", "6");
	DotEvent cloudstorageOperateRenameClick = new DotEvent("cloudstorage_operate_rename_click", "145", "7");
	DotEvent cloudstorageOperateMoveClick = new DotEvent("cloudstorage_operate_move_click", "145", "8");
	DotEvent cloudstorageOperatePrintClick = new DotEvent("cloudstorage_operate_print_click", "145", "9");
	DotEvent cloudstorageOperateOtheropenClick = new DotEvent("cloudstorage_operate_otheropen_click", "145", "10");

	/**
	 * Starts the "433" run, 1 to 10 in order. Its keys do not end in _click.
	 */
	DotEvent activityNewbuilt = new DotEvent("activity_newbuilt", "433", "1");
	DotEvent activityRelease = new DotEvent("activity_release", "433", "2");
	DotEvent activityEnroll = new DotEvent("activity_enroll", "433", "3");
	DotEvent activityEnrollCancel = new DotEvent("activity_enroll_cancel", "433", "4");
	DotEvent activityCommentRelease = new DotEvent("activity_comment_release", "433", "5");
	DotEvent activityShare = new DotEvent("activity_share", "433", "6");
	DotEvent activityCancel = new DotEvent("activity_cancel", "433", "7");
	DotEvent activityDelete = new DotEvent("activity_delete", "433", "8");
	/**
	 * This key and the next end with an underscore. Exact matching needs "activity_signin_launch_"
	 * and "activity_modify_save_", including the trailing underscore.
	 */
	DotEvent activitySigninLaunch = new DotEvent("activity_signin_launch_", "433", "9");
	DotEvent activityModifySave = new DotEvent("activity_modify_save_", "433", "10");

	/**
	 * Starts the search runs: "147" for the three entrance keys, then "148", "149" and "150" with
	 * no blank lines between them. Each run restarts its third strings at 1.
	 */
	DotEvent searchEntanceMsgtabClick = new DotEvent("search_entance_msgtab_click", "147", "1");
	DotEvent searchEntanceHometabClick = new DotEvent("search_entance_hometab_click", "147", "2");
	DotEvent searchEntanceMaillisttabClick = new DotEvent("search_entance_maillisttab_click", "147", "3");
	/**
	 * Starts the "148" run, 1 to 7. The values 1 to 3 repeat the third strings of the "147"
	 * entries just above.
	 */
	DotEvent searchSwitchtabAllClick = new DotEvent("search_switchtab_all_click", "148", "1");
	DotEvent searchSwitchtabPersonnelClick = new DotEvent("search_switchtab_personnel_click", "148", "2");
	DotEvent searchSwitchtabGroupchatClick = new DotEvent("search_switchtab_groupchat_click", "148", "3");
	DotEvent searchSwitchtabChatClick = new DotEvent("search_switchtab_chat_click", "148", "4");
	DotEvent searchSwitchtabToolsClick = new DotEvent("search_switchtab_tools_click", "148", "5");
	DotEvent searchSwitchtabServiceClick = new DotEvent("search_switchtab_service_click", "148", "6");
	DotEvent searchSearchHistoryClick = new DotEvent("search_search_history_click", "148", "7");
	/**
	 * Starts the "149" run, 1 to 18 in declaration order. This is the longest of the search runs.
	 */
	DotEvent searchResultlistPersonnelCaiyunCallClick = new DotEvent("search_resultlist_personnel_caiyun_call_click", "149", "1");
	DotEvent searchResultlistPersonnelCaiyunMessClick = new DotEvent("search_resultlist_personnel_caiyun_mess_click", "149", "2");
	DotEvent searchResultlistPersonnelCaiyunCardClick = new DotEvent("search_resultlist_personnel_caiyun_card_click", "149", "3");
	DotEvent searchResultlistPersonnelShareCallClick = new DotEvent("search_resultlist_personnel_share_call_click", "149", "4");
	DotEvent searchResultlistPersonnelShareMessClick = new DotEvent("search_resultlist_personnel_share_mess_click", "149", "5");
	DotEvent searchResultlistPersonnelShareCardClick = new DotEvent("search_resultlist_personnel_share_card_click", "149", "6");
	DotEvent searchResultlistPersonnelPhoneCallClick = new DotEvent("search_resultlist_personnel_phone_call_click", "149", "7");
	DotEvent searchResultlistPersonnelPhoneCardClick = new DotEvent("search_resultlist_personnel_phone_card_click", "149", "8");
	DotEvent searchResultlistPersonnelMoreClick = new DotEvent("search_resultlist_personnel_more_click", "149", "9");
	DotEvent searchResultlistGroupCardClick = new DotEvent("search_resultlist_group_card_click", "149", "10");
	DotEvent searchResultlistGroupMoreClick = new DotEvent("search_resultlist_group_more_click", "149", "11");
	DotEvent searchResultlistChatCardClick = new DotEvent("search_resultlist_chat_card_click", "149", "12");
	DotEvent searchResultlistChatMoreClick = new DotEvent("search_resultlist_chat_more_click", "149", "13");
	DotEvent searchResultlistDeptCardClick = new DotEvent("search_resultlist_dept_card_click", "149", "14");
	DotEvent searchResultlistDeptMoreClick = new DotEvent("search_resultlist_dept_more_click", "149", "15");
	DotEvent searchResultlistToolsClick = new DotEvent("search_resultlist_tools_click", "149", "16");
	DotEvent searchResultlistServiceClick = new DotEvent("search_resultlist_service_click", "149", "17");
	DotEvent searchResultlistOthersClick = new DotEvent("search_resultlist_others_click", "149", "18");
	/**
	 * The only entry with second string "150".
	 */
	DotEvent searchpageAdPositionClick = new DotEvent("searchpage_ad_position_click", "150", "1");

	/**
	 * The pedometer's share-to-app and praise events, named by key only, like EventIds.CLICK_BACK.
	 */
	DotEvent SHARE_APP = new DotEvent("share_app", "", "");
	/**
	 * rank_praise is a prefix of rank_praise_me on the next line. Exact comparison is needed to
	 * keep them apart.
	 */
	DotEvent RANK_PRAISE = new DotEvent("rank_praise", "", "");
	/**
	 * Like the two entries above it, this carries empty codes, so its key is the only value that
	 * distinguishes it.
	 */
	DotEvent RANK_PRAISE_ME = new DotEvent("rank_praise_me", "", "");

    // Events of the start screens: sign-in, main tabs and settings.
    DotEvent ADMIN_ADD_DEPT_TO_ORG = new DotEvent("admin_add_dept_to_org", "", "");
    /**
     * From here to the end every entry has empty second and third strings. These ADMIN_ keys are
     * distinct from the ADMIN_ keys declared further down.
     */
    DotEvent ADMIN_ADD_MEMBER_TO_DEPT = new DotEvent("admin_add_member_to_dept", "", "");
    DotEvent ADMIN_ADD_MEMBER_TO_ORG = new DotEvent("admin_add_member_to_org", "", "");
    DotEvent ADMIN_ADD_SUB_DEPT = new DotEvent("admin_add_sub_dept", "", "");
    DotEvent ADMIN_DELETE_DEPT_CONFIRM = new DotEvent("admin_delete_dept_confirm", "", "");
    DotEvent ADMIN_DELETE_FROM_DEPT = new DotEvent("admin_delete_from_dept", "", "");
    DotEvent ADMIN_EDIT_DEPT = new DotEvent("admin_edit_dept", "", "");
    /**
     * The digits 1 and 2 are part of the keys, so "security1_click" and "security2_click" are
     * distinct strings.
     */
    DotEvent SECURITY1_CLICK = new DotEvent("security1_click", "", "");
    DotEvent SECURITY2_CLICK = new DotEvent("security2_click", "", "");
    /**
     * The five ordinal tab keys are declared in alphabetical order by field name, not in tab
     * order: fifth, first, fourth, second, third.
     */
    DotEvent contactsFifthTabClick = new DotEvent("contacts_fifth_tab_click", "", "");
    DotEvent contactsFirstTabClick = new DotEvent("contacts_first_tab_click", "", "");
    DotEvent contactsFourthTabClick = new DotEvent("contacts_fourth_tab_click", "", "");
    DotEvent contactsSecondTabClick = new DotEvent("contacts_second_tab_click", "", "");
    DotEvent contactsThirdTabClick = new DotEvent("contacts_third_tab_click", "", "");
    /**
     * The frequent_ keys differ from click_set_frequent, click_cancel_frequent and set_frequent
     * further down. Each name is its own object.
     */
    DotEvent frequentAllClick = new DotEvent("frequent_all_click", "", "");
    DotEvent frequentCollapseClick = new DotEvent("frequent_collapse_click", "", "");
    DotEvent frequentExpandClick = new DotEvent("frequent_expand_click", "", "");
    DotEvent searchBarClick = new DotEvent("search_bar_click", "", "");
    /**
     * The keys from add_member_click to mute_click have no screen prefix. Unlike most keys above,
     * their text does not place them with any group.
     */
    DotEvent ADD_MEMBER_CLICK = new DotEvent("add_member_click", "", "");
    DotEvent CLOSE_CLICK = new DotEvent("close_click", "", "");
    DotEvent HANGUP_OR_INVITE_CLICK = new DotEvent("hangup_or_invite_click", "", "");
    DotEvent HOST_CLICK = new DotEvent("host_click", "", "");
    /**
     * These two keys equal those of invoiceAddPrivateSaveClick and invoiceAddShareSaveClick, which
     * carry ("134", "6") and ("134", "4"). The objects differ, so the field a caller picks decides
     * whether codes accompany the key.
     */
    DotEvent INVOICE_ADD_PRIVATE_SAVE_CLICK = new DotEvent("invoice_add_private_save_click", "", "");
    DotEvent INVOICE_ADD_SHARE_SAVE_CLICK = new DotEvent("invoice_add_share_save_click", "", "");
    /**
     * The meeting_room_ keys use an underscore between the two words, while the coded "124"
     * entries use meetingroom_. String matching on one form misses the other.
     */
    DotEvent MEETING_ROOM_ADD = new DotEvent("meeting_room_add", "", "");
    DotEvent MEETING_ROOM_EDIT = new DotEvent("meeting_room_edit", "", "");
    DotEvent MEMBER_ACTION_CLICK = new DotEvent("member_action_click", "", "");
    DotEvent MINIMIZE_CLICK = new DotEvent("minimize_click", "", "");
    DotEvent MUTE_CLICK = new DotEvent("mute_click", "", "");
    /**
     * The wage_ keys are separate from the salary_ entries under "125". There is no shared key
     * between the two sets.
     */
    DotEvent WAGE_ADMIN = new DotEvent("wage_admin", "", "");
    DotEvent WAGE_DELETE = new DotEvent("wage_delete", "", "");
    DotEvent WAGE_DOWNLOAD = new DotEvent("wage_download", "", "");
    /**
     * The key trajectory_record_detail_click is different from trajectory_record_click and
     * trajectory_my_record_details_click under "128".
     */
    DotEvent trajectoryRecordDetailClick = new DotEvent("trajectory_record_detail_click", "", "");

    // Workbench: schedules, meetings, reminders, tasks.
    DotEvent REMIND_CREATE_SUBMIT = new DotEvent("remind_create_submit", "", "");
    /**
     * The team_remind_ keys share a prefix, and team_remind_time is a prefix of
     * team_remind_timing. Only exact comparison separates those two.
     */
    DotEvent TEAM_REMIND_ADD_MEMBER = new DotEvent("team_remind_add_member", "", "");
    DotEvent TEAM_REMIND_ENTER = new DotEvent("team_remind_enter", "", "");
    DotEvent TEAM_REMIND_LEADERS = new DotEvent("team_remind_leaders", "", "");
    DotEvent TEAM_REMIND_MSG = new DotEvent("team_remind_msg", "", "");
    DotEvent TEAM_REMIND_PHONE = new DotEvent("team_remind_phone", "", "");
    DotEvent TEAM_REMIND_SAVE = new DotEvent("team_remind_save", "", "");
    DotEvent TEAM_REMIND_SEND = new DotEvent("team_remind_send", "", "");
    DotEvent TEAM_REMIND_TIME = new DotEvent("team_remind_time", "", "");
    DotEvent TEAM_REMIND_TIMING = new DotEvent("team_remind_timing", "", "");
    /**
     * These taskdetail keys (charger, content_edit, deadline, member, subtask) carry empty codes.
     * None of them equals a coded key in the "121" run.
     */
    DotEvent taskTaskdetailChargerClick = new DotEvent("task_taskdetail_charger_click", "", "");
    DotEvent taskTaskdetailContentEdit = new DotEvent("task_taskdetail_content_edit", "", "");
    DotEvent taskTaskdetailDeadlineClick = new DotEvent("task_taskdetail_deadline_click", "", "");
    DotEvent taskTaskdetailMemberClick = new DotEvent("task_taskdetail_member_click", "", "");
    /**
     * These keys say "subtask", while the coded entries say "sontask". The two spellings never
     * match as strings.
     */
    DotEvent taskTaskdetailSubtaskClick = new DotEvent("task_taskdetail_subtask_click", "", "");
    DotEvent taskTaskdetailSubtaskFinishClick = new DotEvent("task_taskdetail_subtask_finish_click", "", "");
    DotEvent taskTaskdetailSubtaskUnfinishClick = new DotEvent("task_taskdetail_subtask_unfinish_click", "", "");
    /**
     * These meeting-invite sign keys carry empty codes. The coded check-in entries under "123" use
     * different keys.
     */
    DotEvent workbenchMeetinginviteDetailSignClick = new DotEvent("workbench_meetinginvite_detail_sign_click", "", "");
    DotEvent workbenchMeetinginviteDetailSignTypeCodeClick = new DotEvent("workbench_meetinginvite_detail_sign_type_code_click", "", "");
    DotEvent workbenchMeetinginviteDetailSignTypeQrcodeClick = new DotEvent("workbench_meetinginvite_detail_sign_type_qrcode_click", "", "");
    /**
     * The _no_remind_ keys differ from the _noreceive_ keys of the coded entries under "123".
     */
    DotEvent workbenchMeetinginviteMyreceivedDetailMoreNoRemindClick = new DotEvent("workbench_meetinginvite_myreceived_detail_more_no_remind_click", "", "");
    DotEvent workbenchMeetinginviteMysentDetailMoreNoRemindClick = new DotEvent("workbench_meetinginvite_mysent_detail_more_no_remind_click", "", "");
    DotEvent workbenchMeetinginviteMysentDetailView = new DotEvent("workbench_meetinginvite_mysent_detail_view", "", "");
    /**
     * The field names start with WEEK_, but the keys start with "workbench_week_". A key is not
     * obtained by lower-casing its field name.
     */
    DotEvent WEEK_FIRST_ROW_CLICK = new DotEvent("workbench_week_first_row_click", "", "");
    DotEvent WEEK_SECOND_ROW_CLICK = new DotEvent("workbench_week_second_row_click", "", "");
    DotEvent WEEK_THIRD_ROW_CLICK = new DotEvent("workbench_week_third_row_click", "", "");

    // Chat (im) screens.
    DotEvent CLICK_MORE_BIDA = new DotEvent("click_more_bida", "", "");
    /**
     * The click_more_ keys share one prefix. Only the final word separates them.
     */
    DotEvent CLICK_MORE_CAMERA = new DotEvent("click_more_camera", "", "");
    DotEvent CLICK_MORE_CARD = new DotEvent("click_more_card", "", "");
    DotEvent CLICK_MORE_DISK = new DotEvent("click_more_disk", "", "");
    DotEvent CLICK_MORE_FAVORITE = new DotEvent("click_more_favorite", "", "");
    DotEvent CLICK_MORE_LOCATION = new DotEvent("click_more_location", "", "");
    DotEvent CLICK_MORE_MEETING = new DotEvent("click_more_meeting", "", "");
    DotEvent CLICK_MORE_PICTURE = new DotEvent("click_more_picture", "", "");
    DotEvent CLICK_MORE_SECRET_CHAT = new DotEvent("click_more_secret_chat", "", "");
    DotEvent CLICK_MORE_VIDEO = new DotEvent("click_more_video", "", "");
    DotEvent CLICK_MORE_VOTE = new DotEvent("click_more_vote", "", "");
    /**
     * click_record_to_text and click_select_picture do not start with click_more_, so a prefix
     * match on click_more_ leaves them out.
     */
    DotEvent CLICK_RECORD_TO_TEXT = new DotEvent("click_record_to_text", "", "");
    DotEvent CLICK_SELECT_PICTURE = new DotEvent("click_select_picture", "", "");
    /**
     * mute_off and mute_on are separate keys from mute_click above.
     */
    DotEvent MUTE_OFF = new DotEvent("mute_off", "", "");
    DotEvent MUTE_ON = new DotEvent("mute_on", "", "");
    /**
     * set_top_on has no matching off key among these entries.
     */
    DotEvent SET_TOP_ON = new DotEvent("set_top_on", "", "");
    /**
     * use_bida and use_voice share the use_ prefix, which no other key in this file starts with.
     */
    DotEvent USE_BIDA = new DotEvent("use_bida", "", "");
    DotEvent USE_VOICE = new DotEvent("use_voice", "", "");
    /**
     * The key ends in _click even though the field name follows the camelCase style used higher
     * up.
     */
    DotEvent unreadCountClick = new DotEvent("unread_count_click", "", "");

    // Events of the contacts screens (person detail, friends, org admin, business cards, search).
    DotEvent ADD_MENU_CONTACTS = new DotEvent("add_menu_contacts", "", "");
    /**
     * The add_menu_ keys differ from the coded add_ keys under "107". For example, add_menu_scan
     * and add_scan_click are separate objects with different codes.
     */
    DotEvent ADD_MENU_CREATE_TEAM = new DotEvent("add_menu_create_team", "", "");
    DotEvent ADD_MENU_ESPECIALLY = new DotEvent("add_menu_especially", "", "");
    DotEvent ADD_MENU_FREQUENT = new DotEvent("add_menu_frequent", "", "");
    DotEvent ADD_MENU_PEOPLE = new DotEvent("add_menu_people", "", "");
    DotEvent ADD_MENU_QQ_INVITE = new DotEvent("add_menu_qq_invite", "", "");
    DotEvent ADD_MENU_QRCODE_CARD = new DotEvent("add_menu_qrcode_card", "", "");
    DotEvent ADD_MENU_SCAN = new DotEvent("add_menu_scan", "", "");
    DotEvent ADD_MENU_SEARCH_NUMBER = new DotEvent("add_menu_search_number", "", "");
    DotEvent ADD_MENU_SMS_INVITE = new DotEvent("add_menu_sms_invite", "", "");
    DotEvent ADD_MENU_WEIXIN_INVITE = new DotEvent("add_menu_weixin_invite", "", "");
    /**
     * The keys ADMIN_HELP to ADMIN_PC_MANAGER continue the admin_ prefix already used above in
     * this section. All admin_ keys differ from one another.
     */
    DotEvent ADMIN_HELP = new DotEvent("admin_help", "", "");
    DotEvent ADMIN_MANAGER_DEPT = new DotEvent("admin_manager_dept", "", "");
    DotEvent ADMIN_NUMBER_CHECK = new DotEvent("admin_number_check", "", "");
    DotEvent ADMIN_ORG_CERTIFICATION = new DotEvent("admin_org_certification", "", "");
    DotEvent ADMIN_ORG_LOGO = new DotEvent("admin_org_logo", "", "");
    DotEvent ADMIN_ORG_NAME = new DotEvent("admin_org_name", "", "");
    DotEvent ADMIN_PC_MANAGER = new DotEvent("admin_pc_manager", "", "");
    /**
     * click_cancel_frequent and click_set_frequent are distinct from set_frequent below. All three
     * carry empty codes, so only the key separates them.
     */
    DotEvent CLICK_CANCEL_FREQUENT = new DotEvent("click_cancel_frequent", "", "");
    DotEvent CLICK_COPY_TEXT = new DotEvent("click_copy_text", "", "");
    DotEvent CLICK_OPEN_CHAT = new DotEvent("click_open_chat", "", "");
    DotEvent CLICK_PHONE_CALL = new DotEvent("click_phone_call", "", "");
    DotEvent CLICK_SEND_SMS = new DotEvent("click_send_sms", "", "");
    DotEvent CLICK_SET_FREQUENT = new DotEvent("click_set_frequent", "", "");
    /**
     * The contacts_friend_verify key and the friends_ keys that follow carry empty codes.
     */
    DotEvent CONTACTS_FRIEND_VERIFY = new DotEvent("contacts_friend_verify", "", "");
    DotEvent FRIENDS_ADD_CONTACTS = new DotEvent("friends_add_contacts", "", "");
    DotEvent FRIENDS_SCAN = new DotEvent("friends_scan", "", "");
    DotEvent FRIENDS_SEARCH_NUMBER = new DotEvent("friends_search_number", "", "");
    DotEvent OPEN_FROM_MAIL = new DotEvent("open_from_mail", "", "");
    DotEvent OPEN_IMPRESSION = new DotEvent("open_impression", "", "");
    DotEvent ORG_ERROR_CLICK = new DotEvent("org_error_click", "", "");
    DotEvent ORG_SEARCH_CLICK = new DotEvent("org_search_click", "", "");
    /**
     * phone_dial is a different key from click_phone_call above.
     */
    DotEvent PHONE_DIAL = new DotEvent("phone_dial", "", "");
    DotEvent SAVE_NUMBER = new DotEvent("save_number", "", "");
    DotEvent SEND_CARD = new DotEvent("send_card", "", "");
    DotEvent SEND_EMAIL = new DotEvent("send_email", "", "");
    /**
     * set_especially and set_frequent differ from add_menu_especially and add_menu_frequent above.
     */
    DotEvent SET_ESPECIALLY = new DotEvent("set_especially", "", "");
    DotEvent SET_FREQUENT = new DotEvent("set_frequent", "", "");
    /**
     * The key virtual_code_call appears once in this file.
     */
    DotEvent VIRTUAL_CODE_CALL = new DotEvent("virtual_code_call", "", "");
    /**
     * These namecard_list_ keys carry empty codes and differ from the coded namecard entries under
     * "110". namecard_list_sort is a prefix of the two keys after it.
     */
    DotEvent namecardListBatch = new DotEvent("namecard_list_batch", "", "");
    DotEvent namecardListSort = new DotEvent("namecard_list_sort", "", "");
    DotEvent namecardListSortDate = new DotEvent("namecard_list_sort_date", "", "");
    /**
     * The last entry. Like the rest of this section, its key is its only distinguishing value.
     */
    DotEvent namecardListSortPinyin = new DotEvent("namecard_list_sort_pinyin", "", "");
}
