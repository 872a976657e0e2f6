package com.belrebex.core.eventbus;

/**
 * Posted when a stage of loading finished; type tells which (2: the current org's contacts synced).
 */
public class EventWorkLoad {
    public final int type;

    public EventWorkLoad(int type) {
        this.type = type;
    }
}
