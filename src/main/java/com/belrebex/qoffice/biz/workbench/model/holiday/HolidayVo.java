/*
 * Serializable bean for one holiday with plain getters and setters and no logic.
 */
package com.belrebex.qoffice.biz.workbench.model.holiday;

import java.io.Serializable;

/**
 * A public holiday shown in the calendar: its id, name, day and description.
 */
public class HolidayVo implements Serializable {

    /**
     * holidayId is a primitive long, so an unset id reads as 0 rather than null.
     */
    private long holidayId;

    private String holidayName;

    /**
     * holidayTime is a long stored as set; this class fixes neither its unit nor its time of day.
     */
    private long holidayTime;

    private String holidayDesc;

    public long getHolidayId() {
        return holidayId;
    }

    public void setHolidayId(long holidayId) {
        this.holidayId = holidayId;
    }

    public String getHolidayName() {
        return holidayName;
    }

    public void setHolidayName(String holidayName) {
        this.holidayName = holidayName;
    }

    public long getHolidayTime() {
        return holidayTime;
    }

    public void setHolidayTime(long holidayTime) {
        this.holidayTime = holidayTime;
    }

    public String getHolidayDesc() {
        return holidayDesc;
    }

    public void setHolidayDesc(String holidayDesc) {
        this.holidayDesc = holidayDesc;
    }
}
