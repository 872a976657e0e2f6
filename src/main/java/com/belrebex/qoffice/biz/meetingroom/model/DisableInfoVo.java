/*
 * Holds the disable details that a RoomVo carries: a uid, a name and a reason, each a plain string
 * with a setter and a getter and no checks.
 */
package com.belrebex.qoffice.biz.meetingroom.model;

import java.io.Serializable;

public class DisableInfoVo implements Serializable {
    private String uid;
    private String name;
    private String reason;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getReason() {
        return reason;
    }
}
