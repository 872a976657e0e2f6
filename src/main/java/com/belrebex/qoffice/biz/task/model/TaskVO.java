/*
 * Holds one task as sent to and received from the task service: ids, people, content, status,
 * reminder settings, sub-task counts and version numbers, with defaults set by the field
 * initializers. Identity is the task id alone, so equals and hashCode treat a clone, or an edited
 * copy with the same id, as the same task. The class is Serializable and Cloneable, and clone
 * copies fields shallowly.
 */
package com.belrebex.qoffice.biz.task.model;

import java.io.Serializable;
import java.util.List;

/**
 * 任务VO
 */
public class TaskVO implements Serializable, Cloneable {
    /**
     * 状态：未完成、进行中
     */
    public static final int STATUS_UNCOMPLETE = 0;
    /**
     * 状态：完成
     */
    public static final int STATUS_COMPLETED = 1;
    /**
     * 状态：关闭
     */
    public static final int STATUS_CLOSED = 2;
    /**
     * 状态：参与
     */
    public static final int STATUS_ATTEND = 102;

    /**
     * 等级:普通
     */
    public static final int LEVEL_NORMAL = 0;
    /**
     * 等级：星标
     */
    public static final int LEVEL_STAR = 1;
    /**
     * 重复提醒类型:不提醒
     */
    public static final int FREQUENCY_NO_REMIND = -1;

    /**
     * 重复提醒类型:单次
     */
    public static final int FREQUENCY_ONE_TIME = 0;

    /**
     * 重复提醒类型:按天提醒
     */
    public static final int FREQUENCY_EVERY_DAY = 1;

    /**
     * 重复提醒类型:按周提醒
     */
    public static final int FREQUENCY_EVERY_WEEK = 2;
    /**
     * 重复提醒类型:按月提醒
     */
    public static final int FREQUENCY_EVERY_MONTH = 3;
    /**
     * 重复提醒类型:按工作日提醒
     */
    public static final int FREQUENCY_WORK_TIME = 4;
    /**
     * 重复提醒类型:按年提醒
     */
    public static final int FREQUENCY_EVERY_YEAR = 5;

    /**
     * 类型 委派
     */
    public static final int FILTER_DEPUTE = 100;
    /**
     * 类型 负责
     */
    public static final int FILTER_CHARGE = 101;
    /**
     * 类型 不显示
     */
    public static final int FILTER_NOT_SHOW=103;
    /**
     * 类型 抄送
     */
    public static final int FILTER_NOTIFY=104;

    /**
     * 任务ID
     */
    private long taskId;
    /**
     * 创建人
     */
    private TaskUserVO creator;
    /**
     * 负责人
     */
    private TaskUserVO charger;
    /**
     * 参与人
     */
    private List<TaskUserVO> members;
    /**
     * 抄送人
     */
    private List<TaskUserVO> notifiers;
    /**
     * 内容
     */
    private String content;
    /**
     * 状态
     */
    private int status = STATUS_UNCOMPLETE;
    /**
     * 等级
     */
    private int level = LEVEL_NORMAL;
    /**
     * 进度
     */
    private int progress = 0;
    /**
     * 创建时间 毫秒
     */
    private long createTime;
    /**
     * 修改时间 毫秒
     */
    private long modifyTime;
    /**
     * 截止日期
     */
    private long deadline = 0;
    /**
     * 父任务ID
     */
    private long parentId = 0;

    /**
     * 父任务内容
     */
    private String parentContent;
    /**
     * 父任务状态
     */
    private int parentStatus=0;
    /**
     * 根任务ID
     */
    private long firstId = 0;
    /**
     * 提醒类型
     */
    private int remindType = 0;
    /**
     * 重复提醒类型
     */
    private int remindFrequency = FREQUENCY_NO_REMIND;

    /**
     * 提醒时间
     */
    private String remindTime;

    /**
     * 子任务数
     */
    private int subTaskCounts = 0;
    /**
     * 完成子任务数
     */
    private int finishedSubTaskCounts = 0;

    /**
     * 任务过滤类型
     */
    private int filterType = FILTER_CHARGE;

    /**
     * 状态版本号
     */
    private int taskVersion = -1;

    /**
     * 评论版本号
     */
    private int commentVersion = -1;

    /**
     * 任务开启提醒
     */
    private boolean isRemind = true;

    /**
     * 任务是否阅读
     */
    private boolean isRead = true;

    /**
     * 是否有新评论
     */
    private boolean haveNewComment = false;

    /**
     * 评论数
     */
    private int commentCounts = 0;

    /**
     * 子任务列表
     */
    private List<SimpleTaskVO> subTasks;

    /**
     * 用户角色
     */
    private int role;

    /**
     * 列表位置
     */
    public int listPosition = 0;

    /**
     * 子任务是否折叠
     */
    private boolean isCollapse = false;

    /**
     * 按任务ID判断是否相等
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        // instanceof lets a subclass instance equal a TaskVO that has the same id.
        if (!(o instanceof TaskVO)) return false;

        TaskVO taskvo = (TaskVO) o;
        // Only taskId is compared, so two tasks that were never given an id (both 0) are equal,
        // and an edited copy still equals its original.
        return taskvo.getTaskId() == taskId;
    }

    /**
     * 按任务ID计算哈希值，与equals一致
     */
    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its high half into the low half. For taskId
        // 4294967301 (2^32 + 5) the high half is 1, so the result is 5 ^ 1 = 4.
        return (int) (taskId ^ (taskId >>> 32));
    }

    public TaskUserVO getCharger() {
        return charger;
    }

    public int getCommentCounts() {
        return commentCounts;
    }

    public int getCommentVersion() {
        return commentVersion;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public TaskUserVO getCreator() {
        return creator;
    }

    public long getDeadline() {
        return deadline;
    }

    /**
     * Defaults to FILTER_CHARGE (101) for a newly built task.
     */
    public int getFilterType() {
        return filterType;
    }

    public int getFinishedSubTaskCounts() {
        return finishedSubTaskCounts;
    }

    public long getFirstId() {
        return firstId;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Returns the list itself, not a copy. It is null until setMembers runs, and edits made
     * through it change this task.
     */
    public List<TaskUserVO> getMembers() {
        return members;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public List<TaskUserVO> getNotifiers() { return notifiers;}

    public String getParentContent() {
        return parentContent;
    }

    public long getParentId() {
        return parentId;
    }
    public int getParentStatus() {
        return parentStatus;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Starts at FREQUENCY_NO_REMIND (-1) unless a frequency is set.
     */
    public int getRemindFrequency() {
        return remindFrequency;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public int getRemindType() {
        return remindType;
    }

    public int getRole() {
        return role;
    }

    /**
     * Starts at STATUS_UNCOMPLETE (0), and setStatus stores any int without a range check.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Kept separately from getSubTasks; setting the list does not update this count or the
     * finished count.
     */
    public int getSubTaskCounts() {
        return subTaskCounts;
    }

    public List<SimpleTaskVO> getSubTasks() {
        return subTasks;
    }

    public long getTaskId() {
        return taskId;
    }

    /**
     * Stays -1 until setTaskVersion stores a value; commentVersion uses the same starting value.
     */
    public int getTaskVersion() {
        return taskVersion;
    }

    public boolean isCollapse() {
        return isCollapse;
    }

    public boolean isHaveNewComment() {
        return haveNewComment;
    }

    /**
     * isRead and isRemind both start true, so a new task counts as read and reminding until a
     * setter changes them.
     */
    public boolean isRead() {
        return isRead;
    }

    public boolean isRemind() {
        return isRemind;
    }

    /**
     * Stores the reference as given, and a null charger is accepted.
     */
    public void setCharger(TaskUserVO charger) {
        this.charger = charger;
    }

    public void setCollapse(boolean collapse) {
        isCollapse = collapse;
    }

    /**
     * Not tied to the comment list or to haveNewComment; each counter is set on its own.
     */
    public void setCommentCounts(int commentCounts) {
        this.commentCounts = commentCounts;
    }

    public void setCommentVersion(int commentVersion) {
        this.commentVersion = commentVersion;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreator(TaskUserVO creator) {
        this.creator = creator;
    }


    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setFinishedSubTaskCounts(int finishedSubTaskCounts) {
        this.finishedSubTaskCounts = finishedSubTaskCounts;
    }

    /**
     * The Long is unboxed into the primitive field, so passing null throws NullPointerException.
     */
    public void setFirstId(Long firstId) {
        this.firstId = firstId;
    }

    public void setHaveNewComment(boolean haveNewComment) {
        this.haveNewComment = haveNewComment;
    }

    /**
     * No check limits level to LEVEL_NORMAL or LEVEL_STAR.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public void setMembers(List<TaskUserVO> members) {
        this.members = members;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setNotifiers(List<TaskUserVO> notifiers) {
        this.notifiers = notifiers;
    }

    public void setParentContent(String parentContent) {
        this.parentContent = parentContent;
    }


    /**
     * parentId and firstId start at 0. setParentId does not change firstId, parentContent or
     * parentStatus.
     */
    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setParentStatus(int parentStatus) {
        this.parentStatus = parentStatus;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setRemind(boolean remind) {
        isRemind = remind;
    }

    public void setRemindFrequency(int remindFrequency) {
        this.remindFrequency = remindFrequency;
    }

    /**
     * remindTime is a String kept as given; no parsing or format check happens here.
     */
    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    /**
     * remindType starts at 0 and is independent of remindFrequency; neither setter checks the
     * other.
     */
    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubTaskCounts(int subTaskCounts) {
        this.subTaskCounts = subTaskCounts;
    }

    /**
     * Stores the list reference without copying, so later edits to the caller's list show through.
     */
    public void setSubTasks(List<SimpleTaskVO> subTasks) {
        this.subTasks = subTasks;
    }

    /**
     * Changing the id changes equals and hashCode. A task held in a HashSet or used as a HashMap
     * key must be removed before its id is set and added again afterwards.
     */
    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setTaskVersion(int taskVersion) {
        this.taskVersion = taskVersion;
    }

    /**
     * Object.clone copies each field, so the copy shares the creator, charger, member, notifier
     * and sub-task objects with the original, and it equals the original by id.
     */
    @Override
    public TaskVO clone() {

        try {
            return (TaskVO) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Reached only when super.clone throws; the exception has already been printed to the
        // error stream.
        return null;
    }

}
