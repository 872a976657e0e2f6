package com.belrebex.core.eventbus;

/**
 * Tells open file lists that the cloud disk changed. Type 1: files were moved, copied or saved.
 */
public class EventCloudDisk {
    public int type;

    public EventCloudDisk(int type) {
        this.type = type;
    }
}
