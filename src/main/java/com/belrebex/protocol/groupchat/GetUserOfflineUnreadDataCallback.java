/*
 * Decodes an offline-unread-data response through GroupChatClient into a new list of
 * GroupMsgUnreadInfo. It then passes the return code and that list to the subclass's process. The
 * list is created here and is handed on whatever ret is.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.groupstruct.GroupMsgUnreadInfo;

import java.util.ArrayList;

public abstract class GetUserOfflineUnreadDataCallback implements ResponseProcessor {
    @Override
    public void __process(ResponseNode res) {
        ArrayList<GroupMsgUnreadInfo> msgList = new ArrayList<GroupMsgUnreadInfo>();
        int ret = GroupChatClient.__unpackGetUserOfflineUnreadData(res, msgList);
        process(ret, msgList);
    }

    protected abstract void process(int ret, ArrayList<GroupMsgUnreadInfo> msgList);
}
