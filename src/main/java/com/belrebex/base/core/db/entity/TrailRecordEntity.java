/*
 * Holds the eighteen values of one record as plain mutable fields, with a no-argument constructor,
 * an all-fields constructor and a getter and setter for each field. Nothing here checks, derives
 * or links values. Most numeric fields are boxed (Long, Float) and may be null, while closeType
 * and orgId are primitives that read 0 when the no-argument constructor is used.
 */
package com.belrebex.base.core.db.entity;

/**
 * Row of the TRAIL_RECORD_ENTITY table, keyed by id. Read and written through
 * TrailRecordEntityDao.
 */
public class TrailRecordEntity {

    /**
     * Boxed Long, so it stays null until set; an object built with the no-argument constructor has
     * no id.
     */
    private Long id;
    private Long recordId;
    private String recordPath;
    private Long startTime;
    private Long endTime;
    private Long currentTime;
    private String startPoint;
    private String endPoint;
    private String currentPoint;
    private Long date;
    /**
     * Float, not float, so distance can be null, and unboxing a null distance into a float
     * variable throws NullPointerException.
     */
    private Float distance;
    /**
     * Primitive int, unlike the boxed fields above it, so it can never be null and reads as 0 when
     * never set.
     */
    private int closeType;
    private String shareUids;
    private String contrailTag;
    private String uid;
    /**
     * Primitive long like closeType: 0 when unset, never null.
     */
    private long orgId;
    private String mobile;
    private String userName;

    public TrailRecordEntity() {
    }

    /**
     * Arguments are assigned in field declaration order. Several neighbouring parameters share a
     * type: startTime, endTime and currentTime are all Long, and startPoint, endPoint and
     * currentPoint are all String. A swapped argument therefore compiles and goes unnoticed.
     */
    public TrailRecordEntity(Long id, Long recordId, String recordPath, Long startTime, Long endTime, Long currentTime, String startPoint, String endPoint, String currentPoint, Long date, Float distance, int closeType, String shareUids, String contrailTag, String uid, long orgId, String mobile, String userName) {
        this.id = id;
        this.recordId = recordId;
        this.recordPath = recordPath;
        this.startTime = startTime;
        this.endTime = endTime;
        this.currentTime = currentTime;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.currentPoint = currentPoint;
        this.date = date;
        this.distance = distance;
        this.closeType = closeType;
        this.shareUids = shareUids;
        this.contrailTag = contrailTag;
        this.uid = uid;
        this.orgId = orgId;
        this.mobile = mobile;
        this.userName = userName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public String getRecordPath() {
        return recordPath;
    }

    public void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    /**
     * Returns the boxed value as stored, so a caller that assigns it to a long must check for null
     * first.
     */
    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(Long currentTime) {
        this.currentTime = currentTime;
    }

    public String getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(String startPoint) {
        this.startPoint = startPoint;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public String getCurrentPoint() {
        return currentPoint;
    }

    public void setCurrentPoint(String currentPoint) {
        this.currentPoint = currentPoint;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public Float getDistance() {
        return distance;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public int getCloseType() {
        return closeType;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    public String getShareUids() {
        return shareUids;
    }

    public void setShareUids(String shareUids) {
        this.shareUids = shareUids;
    }

    public String getContrailTag() {
        return contrailTag;
    }

    public void setContrailTag(String contrailTag) {
        this.contrailTag = contrailTag;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Returns a primitive, so unlike getRecordId it cannot use null to signal that no value was
     * set.
     */
    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
