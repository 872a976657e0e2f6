/*
 * Event object; the no-argument constructor leaves refresh false.
 */
package com.belrebex.core.eventbus;

public class ActivityChangeEvent {
    public boolean refresh;

    public ActivityChangeEvent() {
    }

    public ActivityChangeEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
