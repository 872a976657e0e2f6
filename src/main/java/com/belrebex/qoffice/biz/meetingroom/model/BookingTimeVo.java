/*
 * Holds one booked span as a begin time and an end time, both longs with plain setters and
 * getters; RoomVo keeps a list of them.
 */
package com.belrebex.qoffice.biz.meetingroom.model;

import java.io.Serializable;

public class BookingTimeVo implements Serializable {
    private long beginTime;
    private long endTime;

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
