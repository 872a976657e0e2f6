package com.belrebex.qoffice.biz.im.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.qoffice.biz.im.transfer.MemberPage;

/**
 * Where the read status of one group message goes: the message's conversation gets its unread
 * count, and dataCallback (called on a background thread) gets the page of members.
 */
public class GroupUnreadListener {
    final long groupId;
    final long msgId;
    final ConversationDataImpl conversationData;
    final String conversationId;
    final DataCallback<MemberPage> dataCallback;

    public GroupUnreadListener(long groupId, long msgId, ConversationDataImpl conversationData, DataCallback<MemberPage> dataCallback) {
        this.groupId = groupId;
        this.msgId = msgId;
        this.conversationData = conversationData;
        this.conversationId = String.valueOf(groupId);
        this.dataCallback = dataCallback;
    }
}
