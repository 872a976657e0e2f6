/*
 * Carries the single-chat name lookup that MessageRunnable starts for a nameless conversation. A
 * usable name is handed, with the saved conversation and context, to SetNameRunnable on the main
 * thread.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import android.text.TextUtils;

import com.belrebex.component.util.ThreadUtils;
import com.belrebex.protocol.offlinemsg.GetSingleChatNameCallback;

import java.util.TreeMap;

 class ChatNameCallback extends GetSingleChatNameCallback {
    final ChatConversation conversation;
    final String currentId;
    final ConversationDataImpl manager;
    final MessageRunnable outer;

    ChatNameCallback(MessageRunnable outer, ChatConversation conversation, String currentId, ConversationDataImpl manager) {
        this.outer = outer;
        this.conversation = conversation;
        this.currentId = currentId;
        this.manager = manager;
    }

    @Override
    protected void process(int i, TreeMap<String, String> treeMap) {
        // Only result 0 with a non-empty map, plus a non-empty name for the message's cid, goes
        // on. Otherwise this message is not delivered from here.
        if (i == 0 && treeMap != null && treeMap.size() > 0) {
            String name = treeMap.get(outer.message.cid);
            if (!TextUtils.isEmpty(name)) {
                ThreadUtils.runOnMainThread(new SetNameRunnable(this,name));
            }
        }
    }
}
