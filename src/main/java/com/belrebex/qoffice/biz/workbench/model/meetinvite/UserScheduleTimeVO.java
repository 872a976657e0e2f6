/*
 * Holds one schedule slot for a user: begin time, end time, business type and used type, each 0
 * until set. toConflictItemData turns the slot into the point that ConflictView draws.
 */
package com.belrebex.qoffice.biz.workbench.model.meetinvite;

import com.belrebex.qoffice.biz.workbench.meetremind.widget.ConflictView;

public class UserScheduleTimeVO {

    protected long beginTime = 0;
    protected int businessType = 0;
    protected long endTime = 0;
    protected int usedType = 0;

    public long getBeginTime() {
        return this.beginTime;
    }

    public int getBusinessType() {
        return this.businessType;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public int getUsedType() {
        return this.usedType;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setUsedType(int usedType) {
        this.usedType = usedType;
    }

    /**
     * Builds a new ConflictView.TimeSlot from beginTime and usedType only, so endTime and
     * businessType do not reach the view. For example, begin 1000 and usedType 2 give
     * TimeSlot(1000, 2) whatever the end time is.
     */
    public ConflictView.TimeSlot toConflictItemData() {
        ConflictView.TimeSlot timeSlot = new ConflictView.TimeSlot(this.beginTime, this.usedType);
        return timeSlot;
    }
}
