/*
 * Holds one holiday record (an id, a name, a description and a time stored as a long) with a
 * getter and setter for each and no checks.
 */
package com.belrebex.base.core.db.entity;

public class HolidayEntity {
    /**
     * 节日Id
     */
    private long holidayId;
    
    /**
     * 节日名称
     */
    private String holidayName;
    
    /**
     * 节日时间
     */
    private long holidayTime;
    
    /**
     * 节日描述
     */
    private String holidayDesc;
    
    /**
     * Leaves holidayId and holidayTime at 0 and the name and description null.
     */
    public HolidayEntity(){}
    
    /**
     * Arguments go into fields in order; the two longs, id first and time third, are not checked.
     */
    public HolidayEntity(long holidayId, String holidayName, long holidayTime, String holidayDesc) {
        super();
        this.holidayId = holidayId;
        this.holidayName = holidayName;
        this.holidayTime = holidayTime;
        this.holidayDesc = holidayDesc;
    }

    public String getHolidayDesc() {
        return holidayDesc;
    }

    public long getHolidayId() {
        return holidayId;
    }

    public String getHolidayName() {
        return holidayName;
    }

    public long getHolidayTime() {
        return holidayTime;
    }

    public void setHolidayDesc(String holidayDesc) {
        this.holidayDesc = holidayDesc;
    }

    public void setHolidayId(long holidayId) {
        this.holidayId = holidayId;
    }

    public void setHolidayName(String holidayName) {
        this.holidayName = holidayName;
    }

    public void setHolidayTime(long holidayTime) {
        this.holidayTime = holidayTime;
    }
    
}
