/*
 * Serializable bean for one occurrence of a phone calendar event, with plain getters and setters
 * and no logic. The two time pairs are set independently; nothing here derives one from the other
 * or checks that start precedes end.
 */
package com.belrebex.qoffice.biz.workbench.model.systemcalendar;

import java.io.Serializable;

/**
 * An event of the phone's own calendar, shown among the schedules. Start and end are of this occurrence; the original ones of the repeating event.
 */
public class SystemCalendarVo implements Serializable {

    /**
     * eventId is a primitive long, so an unset id reads as 0.
     */
    private long eventId;

    private String title;

    private String description;

    private String location;

    /**
     * startTime and endTime are longs stored as set; their unit and zone come from the code that
     * fills them.
     */
    private long startTime;

    private long endTime;

    private long originalStartTime;

    private long originalEndTime;

    /**
     * allDay defaults to false, so an event counts as timed unless setAllDay(true) is called.
     */
    private boolean allDay;

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getOriginalStartTime() {
        return originalStartTime;
    }

    public void setOriginalStartTime(long originalStartTime) {
        this.originalStartTime = originalStartTime;
    }

    public long getOriginalEndTime() {
        return originalEndTime;
    }

    public void setOriginalEndTime(long originalEndTime) {
        this.originalEndTime = originalEndTime;
    }

    public boolean getAllDay() {
        return allDay;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }
}
