/*
 * Completes the type-18 path of MessageRunnable once the open-account fetch answers. The first
 * account returned becomes a new conversation, pinned when its function flags carry bit 0x20, then
 * delivered with the runnable's saved type, message and context. A null or empty list, or an
 * exception, delivers nothing.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;

import java.util.List;

class OpenAccountCallback implements DataCallback<List<OpenAccountVo>> {
    final String currentId;
    final ConversationDataImpl manager;
    final MessageRunnable outer;

    OpenAccountCallback(MessageRunnable outer, String currentId, ConversationDataImpl manager) {
        this.outer = outer;
        this.currentId = currentId;
        this.manager = manager;
    }

    @Override
    public void onDataReceived(List<OpenAccountVo> openAccountVos) {
        if (openAccountVos != null && openAccountVos.size() > 0) {
            OpenAccountVo account = openAccountVos.get(0);
            ChatConversation conversation = new ChatConversation();
            conversation.fromOpenAccount(account);
            // For example function 0x21 masks to 0x20 and is pinned, while 0x1F masks to 0.
            if ((account.function & 0x20) == 0x20) {
                conversation.setTop(true);
            }
            outer.outer.setConversation(conversation, outer.type, outer.message, currentId, manager);
        }
    }

    @Override
    public void onException(int i, String s) {

    }
}
