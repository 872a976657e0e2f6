/*
 * Carries a long maxMessage and a list of message ids, clearMsgIds, through plain getters and
 * setters; the list is null until setClearMsgIds is called.
 */
package com.belrebex.qoffice.biz.im.model;

import java.util.ArrayList;

public class MessageInfo {


    private long maxMessage;

    private ArrayList<Long> clearMsgIds;


    public ArrayList<Long> getClearMsgIds() {
        return clearMsgIds;
    }

    public long getMaxMessage() {
        return maxMessage;
    }

    public void setClearMsgIds(ArrayList<Long> clearMsgIds) {
        this.clearMsgIds = clearMsgIds;
    }

    public void setMaxMessage(long maxMessage) {
        this.maxMessage = maxMessage;
    }
}
