/*
 * Collects the integer constants of the meeting-invite protocol: return codes, user role and work
 * role values, and text, push, remind, sign, checkbox, meeting subtype and control types. The
 * class holds only static final ints, grouped under header comments. The same numbers recur across
 * groups (1, for instance, appears in several), so an int's meaning comes from the field that
 * stores it, not from the value alone.
 */
package com.belrebex.protocol.meetinginvite;

/*
 * 会议邀约里面的常量
 */
public class MeetingInviteEnum {

//============================
//RET
//============================
public static final int RET_MEETING_INVITE_ORGID_ERR = -300;  // 无效OrgID
/**
 * The return codes mix a negative value for an invalid org ID with positive values, most of them
 * in the range 1000 to 1008.
 */
public static final int RET_GETDB_ERR = 3;//	错误码：无法获取数据库连接
public static final int RET_SEE_MSG = 1311;
public static final int RET_GHETMIID_ERR = 1000;//	错误码：通过id获取会议邀约失败
public static final int RET_BOOKROOM_ERR = 1001;//	错误码：预定会议室失败
public static final int RET_EDITROOM_ERR = 1002;//	错误码：修改会议室失败
public static final int RET_DELROOM_REE = 1003;
public static final int RET_DEL_APPROVING_ERR = 1004;
public static final int RET_OLDVER_DOAPPROVE_ERR = 1005;
public static final int RET_OLDVER_ERR = 1006;//	错误码：手机版本过低
public static final int RET_HIGHLINE_ERR = 1007;

public static final int RET_TIME_INTERVAL_ERR = 1008; //会议时间间隔错误

//==============================
//MEETING_USER_PARAMS
//==============================
public static final int MEETING_USER_PARAMS_NORMAL = 0; //normal
public static final int MEETING_USER_PARAMS_MEMBER = 1; //member

//==============================
//MEETING_USER_ROLE_TYPE
//==============================
public static final int MEETING_USER_ROLE_TYPE_ALL = 0; //全部
/**
 * These role values match the ones listed on MeetingFilter's userRoleType_; there, 0 (all) is the
 * value that packData leaves off the wire.
 */
public static final int MEETING_USER_ROLE_TYPE_CREATOR = 1; //创建者
public static final int MEETING_USER_ROLE_TYPE_MEMBER = 2; //参与者

//==============================
//MEETING_TEXT_TYPE
//==============================
public static final int MEETING_TEXT_NORMAL = 10;
public static final int MEETING_TEXT_SINGLE = 1; // 单行文本
public static final int MEETING_TEXT_MULTI = 2; // 多行文本
public static final int MEETING_TEXT_DIGIT = 11;  // 数字

//==============================
//MEETING_PUSH_TYPE
//==============================
public static final int M_NOT_PUSHED = 0; //未发布
/**
 * Push status values 0 to 2 run from unpublished to cancelled, while 10 stands apart for meetings
 * that are not published at all.
 */
public static final int M_PUSHED = 1; //已发布
public static final int M_CANCELED = 2; //会议取消
public static final int M_NON_PUBLISHED = 10; //非发布会议
//==============================
//MEETING_REMIND_TYPE
//==============================
public static final int MEETING_REMIND_TYPE_DEFAULT = 0;
public static final int MEETING_REMIND_TYPE_SMS = 1; //短信提醒
public static final int MEETING_REMIND_TYPE_PHONE = 2; //电话语音
/**
 * Combined SMS and phone reminders have a value of their own, 3.
 */
public static final int MEETING_REMIND_TYPE_SMS_AND_PHONE = 3; //短信和电话语音
public static final int MEETING_REMIND_TYPE_GOV_APP = 11;
public static final int MEETING_REMIND_TYPE_GOV_SMS = 12;
public static final int MEETING_REMIND_TYPE_GOV_PHONE = 13;

//==============================
//MEETING_SIGN_MODEL_TYPE
//==============================
public static final int MEETING_SIGN_MODEL_NOT_OPEN = 0; // 会场未开启
public static final int MEETING_SIGN_MODEL_OPENED = 1; // 会场开启
public static final int MEETING_SIGN_MODEL_CLOSED = 2; // 会场结束

//==============================
//MEETING_SIGN_TYPE
//==============================
public static final int MEETING_SIGN_TYPE_NORMAL = 0;
public static final int MEETING_SIGN_TYPE_NUMBER = 1; // 口令
public static final int MEETING_SIGN_TYPE_TWO_DIMENSIONAL = 2; // 二维码

//==============================
//MEETING_CHECK_BOX_TYPE
//==============================
public static final int MEETING_CHECK_BOX_NORMAL = 0;
public static final int MEETING_CHECK_BOX_REMIND = 1; // 是否推送


//====================================
//MEETING_SUB_TYPE 会议二级分类
//=====================================
public static final int MEETING_SUB_TYPE_NORMAL = 0;
public static final int MEETING_SUB_TYPE_DANGJIAN = 1; // 党建
public static final int MEETING_SUB_TYPE_GOV = 2; // 党政

//================================
//控件类型
//===============================
public static final int MCT_TEXT = 1; // 内容
/**
 * Control type values are not listed in numeric order, so check the whole group for a free number
 * before adding one.
 */
public static final int MCT_EXPLAIN = 2; // 说明
public static final int MCT_CHECK_BOX = 16; // 复选框
public static final int MCT_SELECT_EXT_DEPT = 28; // 选择外部部门
public static final int MCT_SELECT_USER = 26; // 选人
public static final int MCT_SELECT_NORMAL = 11; // 选择框
public static final int MCT_SIGN = 24; // 签到
public static final int MCT_ROOM = 23; // 选择会议室
public static final int MCT_TIME_BEGIN_END = 21; // 开始，结束时间
public static final int MCT_MEET_MINUTES = 25; // 会议纪要
public static final int MCT_SELECT_DEPT = 27; // 选择部门
public static final int MCT_ATTACHMENT = 31; // 上传附件


/** 创建者 */
public static final int MEETING_WORK_ROLE_CREATOR = 100;
/** 参与者 */
public static final int MEETING_WORK_ROLE_MEMBER = 101;
/** 秘书 */
public static final int MEETING_WORK_ROLE_SEC = 102;

}
