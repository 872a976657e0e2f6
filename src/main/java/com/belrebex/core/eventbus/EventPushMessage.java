package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.im.model.MessageVo;

/**
 * A chat message to show as a notification, or, with clearCid set, the conversation whose
 * notification is to be cleared.
 */
public class EventPushMessage {
    public int conversationType;
    public MessageVo messageVo;
    public String title;
    public int unreadCount;
    public boolean isAt;
    public boolean isReply;
    public boolean isSecurity;
    public String clearCid;
}
