/*
 * Carries no data; only its type signals receivers.
 */
package com.belrebex.core.eventbus;

/**
 * 刷新网盘
 */


public class EventUpdateWorkCloudDisk {
    public EventUpdateWorkCloudDisk() {
    }
}
