/*
 * Shared int constants for activity state, registration state, member role, and the error codes of
 * the activity service. They are plain ints with no type of their own, so callers compare them
 * directly against fields and return codes.
 */
package com.belrebex.protocol.activitysrv;

public class ActivitySrvEnum {
	/**
	 * Activity progress states. The groups in this class reuse the same small numbers, so a value
	 * means something only together with the field it was read from.
	 */
	public static final int UNINIT = 0;//未开始
	public static final int UNDERWAY = 1;//进行中
	public static final int END = 2;//已结束
	public static final int CANCELED = 2;//已取消
	public static final int INVALID = 3;//已失效

	/**
	 * Registration states, numbered again from 0.
	 */
	public static final int REGISTERING = 0;//报名中
	public static final int UNREGISTERABLE = 1;//不可报名

	/**
	 * Member roles, also reusing 0 and 1.
	 */
	public static final int INFORMER = 1;//告知人
	public static final int CREATER = 0;//创建者

	public static final int OTHER = 9;//其它


    // error code
    public static final int ERR_USER_NOT_LOGIN = 400;
    /**
     * Together with ERR_USER_NOT_LOGIN, the error codes run without gaps from 400 to 424, one per
     * failure case, so the next free value is 425.
     */
    public static final int ERR_DATABASE = 401;  //数据库错误
    public static final int ERR_TIME = 402;  //时间错误
    public static final int ERR_ACTIVITY_NOT_EXSIT = 403;  //活动不存在
    public static final int ERR_MODIFY_INVALID_TIME = 404;  //活动已开始或结束,不允许取消、编辑
    public static final int ERR_MOD_COUNT = 405;  //单次活动无法修改
    public static final int ERR_STATUS = 406;     // 状态错误
    public static final int ERR_NO_PREVILIGE = 407;  //非创建者，无权利操作
    public static final int ERR_MEMBER_NOT_INFORMED = 408;  //活动参与成员未被告知该活动
    public static final int ERR_LIMIT_REG_COUNT = 409;  //报名活动参加人数已满
    public static final int ERR_OVER_DEADLINE = 410;  //报名时间已过
    public static final int ERR_LIMIT_TIMES = 411;  //报名次数已满
    public static final int ERR_SIGN_CLOSE = 412;  //未报名不能签到，或活动已关闭签到
    public static final int ERR_SIGN_NOT_BEGIN = 413;  //签到活动不在签到时间
    public static final int ERR_SIGN_REPEAT = 414;  //重复签到
    public static final int ERR_SIGN_INVALID = 415;  //无效签到
    public static final int ERR_SIGN_NOR_REG = 416;  //签到活动开启报名不可签到
    public static final int ERR_COMMENT_NOT_FOUND = 417;  //评论不存在
    public static final int ERR_DEL_COMMENT_NO_PREVILIGE = 418; //不能删除非本人评论
    public static final int ERR_NO_MEMBERS = 419;  //参与人或告知人为空
    public static final int ERR_SIGN_ACTIVITY_CANCELED = 420;//签到活动无法取消
    public static final int ERR_DEL_ACTIVITY_TYPE = 421;//已报名、已签到活动不能删除
    public static final int ERR_SIGN_ACTIVITY_INVALID = 422;//签到活动不能更新为报名方式
    public static final int ERR_SIGN_WAY_INVALUD = 423;//签到方式不合法
    public static final int ERR_OUT_OF_SIGN_RANGE = 424; //不在签到人范围内
}
