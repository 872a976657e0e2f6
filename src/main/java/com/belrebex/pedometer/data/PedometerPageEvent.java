package com.belrebex.pedometer.data;

/**
 * Asks the rank screen to open a tab ("1.&lt;tab index&gt;") and, optionally, locate a user.
 */
public class PedometerPageEvent {
    private final String tabType;
    private final String uid;

    public PedometerPageEvent(String tabType, String uid) {
        this.tabType = tabType;
        this.uid = uid;
    }

    public String getTabType() {
        return tabType;
    }

    public String getUid() {
        return uid;
    }
}
