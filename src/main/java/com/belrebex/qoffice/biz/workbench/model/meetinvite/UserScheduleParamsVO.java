/*
 * Holds the parameters of a schedule query: a begin and end time, a business begin and end time,
 * an interval, a meeting invite id and the user ids to query. Every numeric field starts at 0 and
 * the uid list starts as null, so a caller sets only the fields it needs and the rest stay 0.
 */
package com.belrebex.qoffice.biz.workbench.model.meetinvite;

import java.util.ArrayList;

public class UserScheduleParamsVO {

    protected long beginTime;
    protected long businessBeginTime;
    protected long businessEndTime;
    protected long endTime;
    protected long intervalTime;
    protected long meetingInviteId = 0;
    protected ArrayList<String> uids;

    /**
     * Sets the five time fields to 0, which Java already gives long fields. meetingInviteId gets
     * its 0 from the field initializer, so the new object has all numeric fields at 0.
     */
    public UserScheduleParamsVO() {
        long initialValue = 0;
        this.beginTime = initialValue;
        this.endTime = initialValue;
        this.intervalTime = initialValue;
        this.businessBeginTime = initialValue;
        this.businessEndTime = initialValue;
    }

    public long getBeginTime() {
        return this.beginTime;
    }

    public long getBusinessBeginTime() {
        return this.businessBeginTime;
    }

    public long getBusinessEndTime() {
        return this.businessEndTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public long getIntervalTime() {
        return this.intervalTime;
    }

    public long getMeetingInviteId() {
        return this.meetingInviteId;
    }

    public ArrayList<String> getUids() {
        return this.uids;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setBusinessBeginTime(long businessBeginTime) {
        this.businessBeginTime = businessBeginTime;
    }

    public void setBusinessEndTime(long businessEndTime) {
        this.businessEndTime = businessEndTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setMeetingInviteId(long meetingInviteId) {
        this.meetingInviteId = meetingInviteId;
    }

    /**
     * Keeps the caller's ArrayList itself. Edits made to that list after this call change this
     * object's uids too.
     */
    public void setUids(ArrayList<String> uids) {
        this.uids = uids;
    }
}
