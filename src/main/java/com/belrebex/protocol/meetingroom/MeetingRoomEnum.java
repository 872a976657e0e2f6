/*
 * Plain int constants used by meeting room code, grouped as application results, approval states,
 * approval requirement, device kinds, preset meeting types and result codes. The same numbers
 * recur across groups, so a value has meaning only within the group it comes from.
 */
package com.belrebex.protocol.meetingroom;

public class MeetingRoomEnum {
	// 会议室申请结果
	public final static int INDEPENDENT = -1;
	/**
	 * Same value as REJECT below, so compare only against constants of the matching group.
	 */
	public final static int NO_CONCERN_WITH_APPROVAL = 2; // 与审批无关

	// 审批状态
	public final static int APPROVING = 0; // 审批中
	public final static int PASS = 1; // 通过
	public final static int REJECT = 2; // 拒绝
	public final static int REVOKE = 3; // 撤销

	// 会议室是否需要审批
	public final static int NEED_APPROVAL = 1; // 需要审批
	public final static int NOT_NEED_APPROVAL = 0; // 不需要审批

	// 会议室设备
	public final static int PROJECTER = 1; // 投影仪
	public final static int WHITE_BOARD = 3; // 白板
	public final static int MIKE = 2; // 扩音筒

	public final static int LASER_POINTER = 4; // 激光笔
	public final static int ADAPTER = 5; // 转接头

	public static final int DJ_TYPE_PRESET_NONE = 0;
	public static final int DJ_TYPE_PRESET_CHAPTER_CONVENTION = 1; // 支部大会
	public static final int DJ_TYPE_PRESET_BRANCH_COMMITTEE_MEETING = 2; // 支委会
	public static final int DJ_TYPE_PRESET_PARTY_GROUP_MEETING = 3; // 党小组会议
	public static final int DJ_TYPE_PRESET_PARTY_CLASS = 4; // 党课

	public static final int DB_ERR = 1301; // 数据库异常
	/**
	 * Negative, unlike the other result codes, which run from 1301 upward.
	 */
	public static final int INTERRUPT = -2; // 异常中断
	public static final int NO_MEETING_ROOM = 1302; // 找不到会议室
	public static final int NO_BOOKING = 1303; // 未预定
	public static final int NO_POWER = 1304; // 没有权限
	public static final int TIME_CONFLICT = 1305; // 时间冲突
	public static final int TIME_LIMIT = 1306;
	public static final int PARAM_ERR = 1307; // 参数错误
	public static final int INVOKE_ERR = 1308; // 服务调用异常
	public static final int UNAVAILABLE = 1309; // 不可用
	public static final int MEETING_APPROVING = 1310; // 有会议正在审批中

	// 错误消息
	public static final int ERROR_MEETING_ROOM_SEE_MSG = 1311;
}
