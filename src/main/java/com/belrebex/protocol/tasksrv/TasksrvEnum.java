/*
 * Groups the integer codes the task protocol uses: task status, priority, remind type, role,
 * operation source, message types, task operation codes and error codes. Values repeat across
 * groups (COMPLETE, STAR, SMS, MSG_OP_ADD_MEMBERS and OP_STAR are all 1), so which group a value
 * belongs to depends on the field that holds it.
 */
package com.belrebex.protocol.tasksrv;

public class TasksrvEnum {
    /**     任务状态       */
    public static final int COMPLETE = 0x01 ;  //!< 完成
    /**
     * Equals the int default 0, so an unset status_ in TaskDetail or TaskOutline reads as
     * UNCOMPLETE.
     */
    public static final int UNCOMPLETE = 0x00 ;  //!< 未完成

    /**     优先级       */
    public static final int CLOSE = 0x02 ;  //!< 关闭
    public static final int NORMAL = 0x00 ;  //!< 普通
    public static final int STAR = 0x01 ;  //!< 星标

    /**     提醒类型       */
    public static final int PHONE = 0x02 ;  //!< 电话
    public static final int SMS = 0x01 ;  //!< 短信
    /**
     * Equals PHONE | SMS, since 0x02 | 0x01 = 0x03.
     */
    public static final int PHONE_AND_SMS = 0x03 ;  //!< 电话短信

    /**     角色       */
    public static final int CHARGER = 0x65 ;  //!< 负责人
    public static final int CREATOR = 0x64 ;  //!< 创建者
    /**
     * TaskOutline uses MEMBER as its default role_ and leaves role_ off the wire when it holds
     * this value.
     */
    public static final int MEMBER = 0x66 ;  //!< 参与者
    public static final int NOTIFIER = 0x67 ;  //!< 关注者

    /**     操作来源             */
    public static final int APP = 0x04 ;  //!< APP

    /**     消息类型       */
    public static final int MSG_OP_ADD_MEMBERS = 0x01 ;  //!< 添加参与者
    public static final int MSG_OP_ADD_CHARGER = 0x02 ;  //!< 添加负责人
    public static final int MSG_OP_DEL_MEMBERS = 0x03 ;  //!< 删除参与者
    public static final int MSG_OP_DEL_CHARGER = 0x04 ;  //!< 删除负责人
    public static final int MSG_OP_DEL_TASK = 0x05 ;  //!< 删除任务
    public static final int MSG_OP_TASK_COMPLETE = 0x07 ;  //!< 完成任务
    public static final int MSG_OP_TASK_OPEN = 0x08 ;  //!< 重开任务
    public static final int MSG_OP_OTHERS = 0x09 ;  //!< 消息类型为"其它"
    public static final int MSG_OP_MOD_TASK_CONTENT = 0x0B ;  //!< 更改任务内容
    public static final int MSG_OP_MOD_TASK_STAR = 0x0C ;  //!< 标星
    public static final int MSG_OP_MOD_TASK_PROGRESS = 0x0D ;  //!< 更改进度消息
    public static final int MSG_OP_MOD_TASK_DEADLINE = 0x0E ;  //!< 更改任务截止时间
    public static final int MSG_OP_MEMBER_JOIN = 0x0F ;  //!< 参与者加入
    public static final int MSG_OP_MEMBER_QUIT = 0x10 ;  //!< 参与者退出
    public static final int MSG_OP_TASK_CLOSE = 0x11 ;  //!< 关闭任务

    //任务 Operate
    public static final int OP_STAR = 0x01 ;  //!< 标星 1：标星 0：不标星
    public static final int OP_MODIFY_CONTENT = 0x02 ;  //!< 修改任务内容
    public static final int OP_MODIFY_PROGRESS = 0x03 ;  //!< 修改进度
    public static final int OP_DELETE_TASK = 0x04 ;  //!< 删除任务
    public static final int OP_MODIFY_CHARGER = 0x05 ;  //!< 更改负责人
    /**
     * Listed among the others but valued 0x12; the OP_ codes are all distinct and together cover
     * every value from 0x01 to 0x14.
     */
    public static final int OP_MODIFY_MEMBERS = 0x12 ;  //!< 更改参与者
    public static final int OP_ADD_MEMBERS = 0x06 ;  //!< 添加参与者
    public static final int OP_DELETE_MEMBERS = 0x07 ;  //!< 删除参与者
    public static final int OP_MODIFY_REMIND_TYPE = 0x08 ;  //!< 修改提醒类型
    public static final int OP_MODIFY_REMIND_TIME = 0x09 ;  //!< 修改提醒时间
    public static final int OP_CLOSE_REMIND = 0x0a ;  //!< 关闭提醒
    public static final int OP_MODIFY_DEADLINE = 0x0b ;  //!< 修改截至时间
    public static final int OP_DELETE_COMMENT = 0x0c ;  //!< 删除评论
    public static final int OP_DELETE_ATTACHMENT = 0x0d ;  //!< 删除附件
    public static final int OP_CREATE_GROUP = 0x0e ;  //!< 创建群组
    public static final int OP_COMPLETE_TASK = 0x0f ;  //!< 完成任务
    public static final int OP_ADD_SUB_TASK = 0x10 ;  //!< 添加子任务
    public static final int OP_PROMPT = 0x11 ;  //!< 催促
    public static final int OP_MODIFY_NOTIFIERS = 0x13 ;  //!< 修改知会人
    public static final int OP_CLOSE_TASK = 0x14 ;  //!< 关闭任务

    /**     错误码       */
    public static final int PARENT_TASK_COMPLETE = 0x1E8 ;  //!< 父任务已完成
    /**
     * The error codes are distinct and fill 0x1E0 to 0x1EB (480 to 491), though they are listed
     * out of numeric order.
     */
    public static final int TASK_COMPLETE = 0x1E7 ;  //!< 任务已完成
    public static final int PARENT_TASK_CLOSE = 0x1E9 ;  //!< 父任务已关闭
    public static final int TASK_CLOSE = 0x1EA ;  //!< 任务已关闭
    public static final int REP_SEND_PROMP = 0x1EB ;   //!< 重复催促
    public static final int CREATE_SCHEDULE_TASK_ERR = 0x1E6 ;   //!< 创建日程失败
    public static final int CREATE_TIMER_TASK_ERR = 0x1E5 ;   //!< 创建定时任务失败
    public static final int DB_ERR = 0x1E4 ;  //!< 数据库异常
    public static final int NO_PRIVILEGE = 0x1E0 ;  //!< 没有权限
    public static final int UNKNOWN_TYPE = 0x1E3 ;  //!< 无法识别的类型
    public static final int NO_TASK = 0x1E1 ;  //!< 任务不存在
    public static final int NO_COMMENT = 0x1E2 ;  //!< 评论不存在
}
