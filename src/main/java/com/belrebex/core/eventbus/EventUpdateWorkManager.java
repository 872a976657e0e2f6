/*
 * Carries one flag, isUpdateManager, which stays true unless the boolean constructor or the setter
 * passes false.
 */
package com.belrebex.core.eventbus;

public class EventUpdateWorkManager {
    boolean isUpdateManager = true;

    public EventUpdateWorkManager() {
    }

    public boolean isUpdateManager() {
        return this.isUpdateManager;
    }

    public void setUpdateManager(boolean show) {
        isUpdateManager = show;
    }

    public EventUpdateWorkManager(boolean show) {
        this.isUpdateManager = show;
    }
}
