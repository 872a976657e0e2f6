package com.belrebex.qoffice.biz.clouddisk.model;

/**
 * Transfer state of a file, stored as its value in the status column. A file that the server
 * lists has never been transferred here, so its status 0 reads as FINISHED.
 */
public enum DiskFileState {
    FINISHED(0),
    WAITING(1),
    START(2),
    STOPPED(3),
    ERROR(4);

    private final int value;

    DiskFileState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
