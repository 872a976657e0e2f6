/*
 * Holds one meeting-room booking as plain fields with a getter and setter each. An instance is
 * filled either all at once through the full constructor or field by field after the no-argument
 * one. No method checks or links values, so a booking whose end time precedes its begin time, or
 * whose flags contradict each other, is stored as given.
 */
package com.belrebex.base.core.db.entity;

public class BookMeetingRoomEntity {
    /**
     * Boxed Long, unlike the other numbers, so it can be null; an instance built with the
     * no-argument constructor returns null from getId until setId is called.
     */
    private Long id;

    /**
     * 预订ID
     */
    protected long bid;
    
    /**
     * 企业ID
     */
    protected long orgId;
    
    /**
     * 会议室ID
     */
    protected long roomId;
    
    /**
     * 会议室名称
     */
    protected String roomName;
    
    /**
     * 预订人UID
     */
    protected String uid;
    
    /**
     * 预订人名称
     */
    protected String userName;
    
    /**
     * 开始时间
     */
    protected long beginTime;
    
    /**
     * 结束时间
     */
    protected long endTime;
    
    /**
     * 是否结束
     */
    protected boolean isOver = false;
    
    /**
     * Starts false like the other three booking flags; only the full constructor or setIsPushed
     * changes it.
     */
    protected boolean isPushed = false;
    
    /**
     *  是否被取消
     */
    protected boolean isCanceled = false;

    /**
     * 禁用状态
     */
    protected boolean isDisabled = false;
    
    /**
     * 禁用人
     */
    protected String disable_uid;
    
    /**
     * 禁用名称
     */
    protected String disable_name;
    
    /**
     * 禁用原因
     */
    protected String disable_reason;
    
    /**
     * 用途
     */
    protected String purpose;
    
    /**
     *  邀请函ID
     */
    protected long meetingInviteId = -1;

    /**
     * Arguments are positional and many share a type (several longs in a row, then four booleans,
     * then four Strings), so swapping two of them compiles and silently stores values in the wrong
     * fields. Every field, including the defaulted flags and meetingInviteId, is overwritten by
     * what is passed.
     */
    public BookMeetingRoomEntity(Long id, long bid, long orgId, long roomId,
            String roomName, String uid, String userName, long beginTime,
            long endTime, boolean isOver, boolean isPushed, boolean isCanceled,
            boolean isDisabled, String disable_uid, String disable_name,
            String disable_reason, String purpose, long meetingInviteId) {
        this.id = id;
        this.bid = bid;
        this.orgId = orgId;
        this.roomId = roomId;
        this.roomName = roomName;
        this.uid = uid;
        this.userName = userName;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.isOver = isOver;
        this.isPushed = isPushed;
        this.isCanceled = isCanceled;
        this.isDisabled = isDisabled;
        this.disable_uid = disable_uid;
        this.disable_name = disable_name;
        this.disable_reason = disable_reason;
        this.purpose = purpose;
        this.meetingInviteId = meetingInviteId;
    }

    /**
     * Leaves the four booleans false, meetingInviteId at -1, the other numbers at 0, and the
     * Strings and id null.
     */
    public BookMeetingRoomEntity() {
    }

    public long getBeginTime() {
        return this.beginTime;
    }

    public long getBid() {
        return this.bid;
    }

    public String getDisable_name() {
        return this.disable_name;
    }

    public String getDisable_reason() {
        return this.disable_reason;
    }

    public String getDisable_uid() {
        return this.disable_uid;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public Long getId() {
        return this.id;
    }

    public boolean getIsCanceled() {
        return this.isCanceled;
    }

    public boolean getIsDisabled() {
        return this.isDisabled;
    }

    public boolean getIsOver() {
        return this.isOver;
    }

    public boolean getIsPushed() {
        return this.isPushed;
    }

    /**
     * Returns -1, not 0, for an instance from the no-argument constructor that has not had
     * setMeetingInviteId called.
     */
    public long getMeetingInviteId() {
        return this.meetingInviteId;
    }

    public long getOrgId() {
        return this.orgId;
    }

    public String getPurpose() {
        return this.purpose;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public String getUid() {
        return this.uid;
    }

    public String getUserName() {
        return this.userName;
    }

    /**
     * Setters store the value as given, with no range check and no ordering check against endTime.
     */
    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public void setDisable_name(String disable_name) {
        this.disable_name = disable_name;
    }

    public void setDisable_reason(String disable_reason) {
        this.disable_reason = disable_reason;
    }

    public void setDisable_uid(String disable_uid) {
        this.disable_uid = disable_uid;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Accepts null, which puts the id back in the state the no-argument constructor gives.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setIsCanceled(boolean isCanceled) {
        this.isCanceled = isCanceled;
    }

    public void setIsDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    public void setIsOver(boolean isOver) {
        this.isOver = isOver;
    }

    public void setIsPushed(boolean isPushed) {
        this.isPushed = isPushed;
    }

    public void setMeetingInviteId(long meetingInviteId) {
        this.meetingInviteId = meetingInviteId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Stores the name as given, null included.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
