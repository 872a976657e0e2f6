package com.belrebex.qoffice.userstatus.model;

/**
 * A member's status (such as away or on leave) with its description and time span, as the server
 * sends it in USInfo.
 */
public class UserStatusVO {
    private String uid;
    private int status;
    private String desc;
    private long beginTime;
    private long endTime;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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
}
