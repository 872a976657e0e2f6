package com.belrebex.core.eventbus;

/**
 * Posted when the date of the report forms changed (milliseconds).
 */
public class EventFormDateChanged {
    private final long date;

    public EventFormDateChanged(long date) {
        this.date = date;
    }

    public long getDate() {
        return date;
    }
}
