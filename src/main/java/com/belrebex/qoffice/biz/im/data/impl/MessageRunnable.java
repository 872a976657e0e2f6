/*
 * Resolves the conversation for one incoming single-chat message, then passes it to
 * PushSingleMessage.setConversation. A conversation missing from the data source is built: for
 * push type 16 or 18 from the matching open account, otherwise as a new ChatConversation of kind
 * 1. Two steps can hand delivery to a callback and return early. An unknown type-18 account is
 * fetched through OpenAccountCallback. A self-sent message to a nameless conversation with no
 * matching contact fetches its name through ChatNameCallback.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import android.text.TextUtils;

import com.belrebex.protocol.offlinemsg.OfflineMsgClient;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.qoffice.common.AppDataManager;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;

class MessageRunnable implements Runnable {
    final MessageVo message;
    final int type;
    final PushSingleMessage outer;

    MessageRunnable(PushSingleMessage outer,MessageVo message, int type) {
        this.outer = outer;
        this.message = message;
        this.type = type;
    }

    public void run() {
        ConversationDataImpl manager = (ConversationDataImpl) AppDataManager.getInstance().getImDataSource();
        // currentId is read once here and carried through either callback, so deferred delivery
        // uses the chat that was open when this ran.
        String currentId = manager.getCurrentCid();
        ChatConversation conversation = (ChatConversation) manager.getConversation(message.cid);
        if (conversation == null) {
            if (type == 16 ||
                    type == 18) {
                OpenAccountVo account = AppDataManager.getInstance().getOpenAccountSource()
                        .getAccount(message.cid);

                // Without a local account the message is dropped for type 16, and for type 18 it
                // is only re-fetched. A muted account drops it too.
                if (account == null) {
                    //如果找不到，可能服务账号没绑定，这里减少一次访问服务器机会
                    if (type == 18){
                        ArrayList<String> strings = new ArrayList<>();
                        strings.add(message.cid);
                        AppDataManager.getInstance().getOpenAccountSource().fetchByIds(strings,
                                new OpenAccountCallback(this, currentId, manager));
                    }
                    return;
                }
                if (account.isMute) {
                    return;
                }
                conversation = new ChatConversation();
                conversation.fromOpenAccount(account);
            } else {
                conversation = new ChatConversation(message.cid, 1);
            }
        }

        if (conversation.getConversationType() == 3 && AppDataManager.getInstance().getImDataSource().isHiddenConversation(conversation.getCid())) {
            return;
        }

        //如果发送方和用户相同，且回话id组织并到，则填充成员姓名

        boolean enable = !TextUtils.isEmpty(message.sendId) && message.sendId.equals(AccountManager.getInstance().getUid())
                && !conversation.getCid().equals("19999");
        // Self-sent here means sendId equals the logged-in uid and the cid is not 19999. The cid
        // is parsed as a mobile number. A non-numeric cid throws, the catch swallows it, and the
        // message still reaches setConversation unnamed.
        if (enable && TextUtils.isEmpty(conversation.getName())) {
            try {
                UserVo user = ServiceLocator.getInstance().getContactsDbManager().findUserWithMobile(Long.parseLong(message.cid));
                if (user != null) {
                    conversation.setConversationName(user.getName());
                } else {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(message.cid);
                    OfflineMsgClient.get().async_getSingleChatName(list, new ChatNameCallback(this, conversation, currentId, manager));
                    return;
                }
            } catch (Throwable ignored) {
            }
        }
        outer.setConversation(conversation, type, message, currentId, manager);
    }
}
