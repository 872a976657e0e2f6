package com.belrebex.core.eventbus;

/**
 * Posted when a reminder, meeting invite or order on the workbench has been read, by its id.
 */
public class EventWorkbenchRead {
    private final long id;

    public EventWorkbenchRead(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
