package com.belrebex.core.eventbus;

/**
 * Asks the workbench to start a new schedule of the given type (0 or 1).
 */
public class EventCreateSchedule {
    private final int type;

    public EventCreateSchedule(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
