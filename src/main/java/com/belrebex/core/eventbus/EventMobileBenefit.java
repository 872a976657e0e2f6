package com.belrebex.core.eventbus;

import java.io.Serializable;

/**
 * Posted (and kept in the prefs) when a service pushes its unread count for a shortcut.
 */
public class EventMobileBenefit implements Serializable {
    private long shortcutId;
    private String userId;
    private int msgCount;

    public long getShortcutId() {
        return shortcutId;
    }

    public void setShortcutId(long shortcutId) {
        this.shortcutId = shortcutId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }
}
