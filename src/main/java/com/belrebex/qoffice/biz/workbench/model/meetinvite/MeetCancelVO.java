/*
 * Serializable bean recording a meeting cancellation, who, when and why, with plain getters and
 * setters.
 */
package com.belrebex.qoffice.biz.workbench.model.meetinvite;

import java.io.Serializable;

/**
 * Who cancelled a meeting, when and why.
 */
public class MeetCancelVO implements Serializable {

    private String uid;

    private String name;

    /**
     * cancelTime is a primitive long, so an unset time reads as 0; its unit is whatever the setter
     * is given.
     */
    private long cancelTime;

    private String reason;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(long cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
