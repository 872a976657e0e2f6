package com.belrebex.core.eventbus;

/**
 * Posted when the user's red-packet account info changed; from tells which screen posted it.
 */
public class EventPacketUserInfoChange {
    public int from;

    public EventPacketUserInfoChange() {
    }

    public EventPacketUserInfoChange(int from) {
        this.from = from;
    }
}
