/*
 * Plain mutable holder for one team schedule entry. It records who created and last edited the
 * entry and when, what it says, when it begins and ends, where and for which department, how and
 * when to remind, and who is included. All values pass through the full constructor or setters and
 * come back unchanged from getters. No time is derived from another, no range is checked, and
 * equals and hashCode are the identity versions from Object.
 */
package com.belrebex.base.core.db.entity;

/**
 * Row of the TEAM_SCHEDULE_ENTITY table, keyed by scheduleId. Read and written through
 * TeamScheduleEntityDao.
 */
public class TeamScheduleEntity {

    /**
     * The key is scheduleId, a boxed Long that starts null on a no-arg instance.
     */
    private Long scheduleId;
    private long teamId;
    private String creatorUid;
    private String creatorName;
    /**
     * createTime and updateTime are independent primitive longs. setUpdateTime does not touch
     * createTime, and neither is filled in automatically.
     */
    private long createTime;
    /**
     * lastEditorUid and lastEditorName are separate Strings, and setting one leaves the other as
     * it was.
     */
    private String lastEditorUid;
    private String lastEditorName;
    private long updateTime;
    private boolean isShow;
    private String content;
    /**
     * beginTime and endTime are stored as given. Nothing checks that beginTime is not after
     * endTime, so an entry whose end precedes its start can be stored.
     */
    private long beginTime;
    private long endTime;
    /**
     * timeType is an int code whose values are not defined in this class; it defaults to 0.
     */
    private int timeType;
    private String remark;
    private String address;
    private String department;
    /**
     * remindTime, remindType and remindMin are each stored on their own; remindTime is not
     * computed here from beginTime and remindMin.
     */
    private long remindTime;
    private int remindType;
    private int remindMin;
    /**
     * isAllIn is independent of the leaders and members strings; setting it neither clears nor
     * fills them.
     */
    private boolean isAllIn;
    /**
     * forCreators, leaders and members are each one String, and no splitting or parsing of them
     * happens here.
     */
    private String forCreators;
    private String leaders;
    private String members;

    public TeamScheduleEntity() {
    }

    /**
     * The constructor takes twenty-three positional arguments with runs of the same type, such as
     * beginTime and endTime or remindType and remindMin. An out-of-order call compiles and stores
     * values in the wrong fields.
     */
    public TeamScheduleEntity(Long scheduleId, long teamId, String creatorUid, String creatorName, long createTime, String lastEditorUid, String lastEditorName, long updateTime, boolean isShow, String content, long beginTime, long endTime, int timeType, String remark, String address, String department, long remindTime, int remindType, int remindMin, boolean isAllIn, String forCreators, String leaders, String members) {
        this.scheduleId = scheduleId;
        this.teamId = teamId;
        this.creatorUid = creatorUid;
        this.creatorName = creatorName;
        this.createTime = createTime;
        this.lastEditorUid = lastEditorUid;
        this.lastEditorName = lastEditorName;
        this.updateTime = updateTime;
        this.isShow = isShow;
        this.content = content;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.timeType = timeType;
        this.remark = remark;
        this.address = address;
        this.department = department;
        this.remindTime = remindTime;
        this.remindType = remindType;
        this.remindMin = remindMin;
        this.isAllIn = isAllIn;
        this.forCreators = forCreators;
        this.leaders = leaders;
        this.members = members;
    }

    public Long getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(Long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public String getCreatorUid() {
        return creatorUid;
    }

    public void setCreatorUid(String creatorUid) {
        this.creatorUid = creatorUid;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getLastEditorUid() {
        return lastEditorUid;
    }

    public void setLastEditorUid(String lastEditorUid) {
        this.lastEditorUid = lastEditorUid;
    }

    public String getLastEditorName() {
        return lastEditorName;
    }

    public void setLastEditorName(String lastEditorName) {
        this.lastEditorName = lastEditorName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public long getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(long remindTime) {
        this.remindTime = remindTime;
    }

    public int getRemindType() {
        return remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public int getRemindMin() {
        return remindMin;
    }

    public void setRemindMin(int remindMin) {
        this.remindMin = remindMin;
    }

    /**
     * This getter returns the primitive, so JavaBeans-style introspection sees the property as
     * isAllIn, and an unset object reports false.
     */
    public boolean getIsAllIn() {
        return isAllIn;
    }

    public void setIsAllIn(boolean isAllIn) {
        this.isAllIn = isAllIn;
    }

    public String getForCreators() {
        return forCreators;
    }

    public void setForCreators(String forCreators) {
        this.forCreators = forCreators;
    }

    public String getLeaders() {
        return leaders;
    }

    public void setLeaders(String leaders) {
        this.leaders = leaders;
    }

    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }
}
