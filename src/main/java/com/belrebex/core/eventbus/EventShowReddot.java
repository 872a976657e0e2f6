package com.belrebex.core.eventbus;

/**
 * Posted when an app of an org gets a red-dot count to show.
 */
public class EventShowReddot {
    public final String appId;
    public final long orgId;
    public final int count;

    public EventShowReddot(String appId, long orgId, int count) {
        this.appId = appId;
        this.orgId = orgId;
        this.count = count;
    }
}
