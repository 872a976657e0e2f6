/*
 * Groups integer constants for remind kinds, content kinds, read, cancel and update flags, sign-in
 * states, error codes and message operations, as static finals with no behavior. Values repeat
 * between groups: 2 is TEAMREMIND, VIDEO, AFTERNOON, NOTREMIND, FROMTASK and CANCEL_MSG, among
 * others. A number therefore only has meaning next to the field it was read from.
 */
package com.belrebex.protocol.remindstruct;

/**
 *
 定义remindtype
 */
public class RemindStructEnum {

    /**
     * Remind type codes run from 0 to 7 and then 11; the values 12 to 15 declared further down
     * don't collide with them.
     */
    public static final  int DEFAULT = 0;

    public static final int PERSONREMIND = 1;

    public static final int TEAMREMIND = 2;

    public static final int MEETINGINVITEREMIND = 3;

    public static final int TASKREMIND = 4;

    public static final int EVENTREMIND = 5;

    public static final int FESTIVALREMIND = 6;

    public static final int TEAMSCHEDULE = 7;

    public static final int TRAVELREMIND = 11;

    /**
     * ERR_CREATE_TEAM and ERR_CHECK_CLASH fall inside one error range: together with 1001 to 1007
     * and 1010 to 1017 below, the codes fill 1001 to 1017 with no value used twice.
     */
    public static final int ERR_CREATE_TEAM = 1008;

    public static final int ERR_CHECK_CLASH = 1009;

    //文本
    public static final int TEXT = 0;
    //语音
    public static final int AUDIO = 1;
    //视频
    public static final int VIDEO =2;
    //图片
    public static final int IMAGE =3;

    /**
     * READ and UNREAD form a 1/0 flag; 0 is also DEFAULT, TEXT, FROMNONE, NONCANCELED and
     * NONUPDATED, so compare a field only against constants from its own group.
     */
    public static final int READ = 1;
    public static final int UNREAD = 0;
    /**短信*/
    public static final int BYSMS = 1;
    /**应用和短信*/
    public static final int APPANDSMS = 3;
    /**
     * MORNING to EVENING take the values 1 to 3, the same numbers as PERSONREMIND to
     * MEETINGINVITEREMIND and CREATE_MSG to REMOVE_MSG.
     */
    public static final int MORNING = 1;
    public static final int AFTERNOON = 2;
    public static final int EVENING = 3;
    /** 不提醒 */
    public static final int NOTREMIND = 2;
    /** 来自邮件 */
    public static final int FROMEMAIL = 1;
    /** 来自任务 */
    public static final int FROMTASK = 2;
    /** 来自空*/
    public static final int FROMNONE = 0;
    /** 会议邀请*/
    public static final int MEETING_INVITE_SIGN_UP = 12;
    /** 视频会议提醒 */
    public static final int VIDEO_MEETING_REMIND = 13;
    /** 第三方会议 */
    public static final int VIDEO_MEETING_THIRD = 14;
    /*公开日程提醒*/
    public static final int PUBLIC_SCHEDULE = 15;

    /** 已取消*/
    public static final int CANCELED = 1;
    /** 未取消 */
    public static final int NONCANCELED = 0;
    /** 已修改 */
    public static final int UPDATED = 1;
    /** 未修改*/
    public static final int NONUPDATED = 0;
    /** 已签到*/
    public static final int CONFIRMED = 2;
    /** 被拒绝签到*/
    public static final int REJECTED = 2;
    /** 未发布*/
    public static final int NONPUBLISHED = 10;
    /** 资源无法找到*/
    public static final int ERR_LOST_MSG = 1010;
    /** 签到码错误*/
    public static final int ERR_SIGN_CODE = 1011;
    /** 签到状态错误*/
    public static final int ERR_STATUS = 1012;
    /** 已拒绝*/
    public static final int REFUSED = 3;
    /** 已签到*/
    public static final int ALREADY_SIGN = 1013;
    /** 不是成员*/
    public static final int NOT_MEMBER = 1014;
    /** 签到已结束*/
    public static final int SIGN_END = 1015;
    /** 不是新消息*/
    public static final int NOT_NEW_REMIND = 1016;
    /** 你已报名*/
    public static final int SIGNED_UP = 1017;

    /**审批*/
    /*审批创建人*/
    public static final int WORK_CREATOR = 100;
    /*ExamMember，是审批人*/
    public static final int WORK_MEMBER = 101;
    /*secretary，是密送人*/
    public static final int WORK_SEC = 102;
    /**
     * These and NOT_EXIST to ERR_MODEL take 1001 to 1007, just below the 1008 and 1009 declared
     * above; a new code at 1018 or higher keeps every error value distinct.
     */
    public static final int WORK_CREATE_TIMER_TASK_ERR = 1001;
    public static final int WORK_CREATE_WORK_BENCH_ERR = 1002;
    public static final int NOT_EXIST = 1003;
    public static final int NOT_ALLOW = 1004;
    public static final int OVER_DUE = 1005;
    public static final int ERR_CANCELED = 1006;
    public static final int ERR_MODEL = 1007;
    /**
     * SCHEDULESHARE is 10, the same value as NONPUBLISHED, so the two can't be told apart by
     * number alone.
     */
    public static final int SCHEDULESHARE = 10;
    /**
     * 消息操作
     */

    /*创建消息*/
    public static final int CREATE_MSG = 1;

    /*取消消息*/
    public static final int CANCEL_MSG = 2;

    /*删除消息*/
    public static final int REMOVE_MSG = 3;

    /*更新消息*/
    public static final int UPDATE_MSG = 4;

    /*提醒消息*/
    public static final int REMIND_MSG = 5;

    /*回复消息（涉及到用户的消息）*/
    public static final int REPLAY_MSG = 6;

    /*删除消息*/
    public static final int DELETE_MSG = 7;

    /*会议预订消息*/
    public static final int MEETINGORDER = 8;

}
