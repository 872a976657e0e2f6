/*
 * Holds one scheduled-call record as a bean of eleven private fields, each with a plain getter and
 * setter. Nothing is computed here: no time is derived from beginTime and remindMin, and status is
 * not checked against any set of values. Instances share no state and need no call order.
 */
package com.belrebex.base.core.db.entity;

/**
 * Row of the ORDER_PHONE_ENTITY table, keyed by orderId. Read and written through
 * OrderPhoneEntityDao.
 */
public class OrderPhoneEntity {

    /**
     * The key is a primitive long, so it is 0, never null, until set.
     */
    private long orderId;
    private String subject;
    /**
     * beginTime, createTime and cancelTime are all long and unchecked, so any ordering among them
     * is up to callers.
     */
    private long beginTime;
    private int remindMin;
    private int remindType;
    private long createTime;
    private int status;
    private String meetingId;
    private long cancelTime;
    /**
     * A single String, so any list of members must be packed into and parsed from it by callers.
     */
    private String members;
    private String creator;

    public OrderPhoneEntity() {
    }

    /**
     * Arguments follow declaration order. remindMin and remindType are adjacent ints, and
     * createTime and cancelTime are longs around int status, so misplacing them compiles and
     * stores values in the wrong fields.
     */
    public OrderPhoneEntity(long orderId, String subject, long beginTime, int remindMin, int remindType, long createTime, int status, String meetingId, long cancelTime, String members, String creator) {
        this.orderId = orderId;
        this.subject = subject;
        this.beginTime = beginTime;
        this.remindMin = remindMin;
        this.remindType = remindType;
        this.createTime = createTime;
        this.status = status;
        this.meetingId = meetingId;
        this.cancelTime = cancelTime;
        this.members = members;
        this.creator = creator;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public int getRemindMin() {
        return remindMin;
    }

    public void setRemindMin(int remindMin) {
        this.remindMin = remindMin;
    }

    public int getRemindType() {
        return remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public long getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(long cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }
}
