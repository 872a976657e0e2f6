package com.belrebex.core.eventbus;

/**
 * A work data item (by its icon id) changed, for one org or, with orgId 0, for the current one.
 */
public class EventWorkDataChanged {
    private final int dataId;
    private long orgId;

    public EventWorkDataChanged(int dataId) {
        this.dataId = dataId;
    }

    public EventWorkDataChanged(int dataId, long orgId) {
        this.dataId = dataId;
        this.orgId = orgId;
    }

    public int getDataId() {
        return dataId;
    }

    public long getOrgId() {
        return orgId;
    }
}
