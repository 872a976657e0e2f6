package com.belrebex.qoffice.biz.im.data.impl;

import android.text.TextUtils;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.protocol.groupchat.GroupChatClient;
import com.belrebex.protocol.groupstruct.GroupMsgInfo;
import com.belrebex.protocol.groupstruct.GroupMsgUnreadInfo;
import com.belrebex.protocol.msgstruct.AckMessage;
import com.belrebex.protocol.msgstruct.ChatRecord;
import com.belrebex.protocol.msgstruct.DelMessage;
import com.belrebex.protocol.msgstruct.EncMessage;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.protocol.msgstruct.OfflineMsgRecord;
import com.belrebex.protocol.msgstruct.RevokeMessage;
import com.belrebex.protocol.offlinemsg.OfflineMsgClient;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.RevokeMessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.service.locator.ServiceLocator;

/**
 * Catches a login up with the server: the chat list, the assistant messages, the read counts of
 * group messages and the deletions made elsewhere. Its static parsers turn the stored records of
 * the group and offline message services into messages, the same way the push handlers do.
 */
public class ChatSyncManager {

    private static final int CHAT_LIST_PAGE = 100;

    private static volatile ChatSyncManager instance;

    /** One worker, so the syncs of a login run in the order they were asked for. */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ChatSyncManager getInstance() {
        if (instance == null) {
            synchronized (ChatSyncManager.class) {
                if (instance == null) {
                    instance = new ChatSyncManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reloads the group list when the server's group version differs from the one last seen, then
     * pages through the chat list from the time of the last sync and puts each chat's last message
     * and unread count on its conversation.
     */
    public void syncChatRecords(final long roomGroupVersion) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (roomGroupVersion != PrefsHelper.getInstance().getLong("room_group_version")) {
                    AppDataManager.getInstance().getImDataSource().syncGroupInfo();
                    PrefsHelper.getInstance().putLong2("room_group_version", roomGroupVersion);
                }
                long beginStamp = PrefsHelper.getInstance().getLong("chat_list_time");
                ArrayList<ChatRecord> records = new ArrayList<>();
                LongHolder lastTime = new LongHolder();
                while (true) {
                    records.clear();
                    if (OfflineMsgClient.get().getChatList(beginStamp, CHAT_LIST_PAGE, records, lastTime) != 0) {
                        return;
                    }
                    for (ChatRecord record : records) {
                        applyChatRecord(record, lastTime.getValue());
                    }
                    PrefsHelper.getInstance().putLong2("chat_list_time", lastTime.getValue());
                    if (records.size() < CHAT_LIST_PAGE || lastTime.getValue() == beginStamp) {
                        return;
                    }
                    beginStamp = lastTime.getValue();
                }
            }
        });
    }

    /**
     * Fetches the assistant and application messages waiting on the server and stores them. On a
     * first login they are kept as history; otherwise they count as unread on their conversation.
     * Messages of the join requests' app ("250") ask for the requests (checkJoinApply), as its live ones do.
     */
    public void syncAssistantMessages(final boolean isFirstLogin) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<OfflineMsgRecord> records = new ArrayList<>();
                if (OfflineMsgClient.get().getAppMsg(records) != 0 || records.isEmpty()) {
                    return;
                }
                Map<String, List<MessageVo>> byCid = new HashMap<>();
                for (OfflineMsgRecord record : records) {
                    String cid = record.getFromUserId();
                    if (TextUtils.isEmpty(cid)) {
                        continue;
                    }
                    List<MessageVo> messages = byCid.get(cid);
                    if (messages == null) {
                        messages = new ArrayList<>();
                        byCid.put(cid, messages);
                    }
                    parseUnreadOfflineMessage(cid, record, messages, null, null, null);
                }
                long lastTime = PrefsHelper.getInstance().getLong("last_assistant_time");
                for (Map.Entry<String, List<MessageVo>> entry : byCid.entrySet()) {
                    List<MessageVo> saved = ServiceLocator.getInstance().getSingleMessageStore()
                            .mergeMessages(entry.getValue(), false);
                    if (saved == null || saved.isEmpty()) {
                        continue;
                    }
                    MessageVo last = saved.get(0);
                    for (MessageVo vo : saved) {
                        if (vo.sendTime >= last.sendTime) {
                            last = vo;
                        }
                    }
                    lastTime = Math.max(lastTime, last.sendTime);
                    ChatConversation conversation = obtainConversation(entry.getKey(), 1, null);
                    conversation.updateLastMessage(last);
                    if (!isFirstLogin) {
                        conversation.setUnreadCount(conversation.getUnreadCount() + saved.size());
                    }
                    saveConversation(conversation);
                }
                PrefsHelper.getInstance().putLong2("last_assistant_time", lastTime);
                if (byCid.containsKey("250")) {
                    ((ConversationDataImpl) AppDataManager.getInstance().getImDataSource()).checkJoinApply();
                }
            }
        });
    }

    /** Puts the server's unread-member counts on the group messages the user sent while away. */
    public void syncGroupUnreadData() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<GroupMsgUnreadInfo> infos = new ArrayList<>();
                if (GroupChatClient.get().getUserOfflineUnreadData(infos) != 0) {
                    return;
                }
                ConversationDataImpl dataImpl = (ConversationDataImpl) AppDataManager.getInstance().getImDataSource();
                for (GroupMsgUnreadInfo info : infos) {
                    ChatConversation conversation = (ChatConversation) dataImpl.getConversation(String.valueOf(info.getGroupId()));
                    MessageVo messageVo = conversation != null ? conversation.findMessage(info.getMsgId())
                            : ServiceLocator.getInstance().getGroupMessageStore().findById(info.getMsgId());
                    if (messageVo != null) {
                        messageVo.unreadCount = info.getUnreadCount();
                        ServiceLocator.getInstance().getGroupMessageStore().saveMessage(messageVo);
                    }
                }
            }
        });
    }

    /**
     * Applies the deletions made on other devices since the last check: a cleared chat loses all
     * its messages, otherwise the listed ones. Loaded conversations are updated the way a delete
     * push updates them; the others only in the stores.
     */
    public void syncDeletedMessages() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String uid = AccountManager.getInstance().getUid();
                if (TextUtils.isEmpty(uid)) {
                    return;
                }
                LongHolder msgId = new LongHolder(PrefsHelper.getInstance().getLong("del_msg_id"));
                ArrayList<DelMessage> list = new ArrayList<>();
                if (OfflineMsgClient.get().checkDelData(Long.parseLong(uid), msgId, list) != 0) {
                    return;
                }
                ConversationDataImpl dataImpl = (ConversationDataImpl) AppDataManager.getInstance().getImDataSource();
                for (DelMessage delMessage : list) {
                    boolean isGroup = TextUtils.isEmpty(delMessage.getChatUid());
                    String cid = isGroup ? String.valueOf(delMessage.getGroupId()) : delMessage.getChatUid();
                    ChatConversation conversation = (ChatConversation) dataImpl.getConversation(cid);
                    if (delMessage.getIsClear()) {
                        if (conversation != null) {
                            ConversationDataImpl.clearConversation(conversation, false);
                        } else if (isGroup) {
                            ServiceLocator.getInstance().getGroupMessageStore().deleteByCid(cid, false);
                        } else {
                            ServiceLocator.getInstance().getSingleMessageStore().deleteByConversation(cid, false);
                        }
                    } else if (delMessage.getMsgIds() != null && !delMessage.getMsgIds().isEmpty()) {
                        if (conversation != null) {
                            conversation.removeMessages(delMessage.getMsgIds(), false);
                        } else if (isGroup) {
                            ServiceLocator.getInstance().getGroupMessageStore().deleteByMids(delMessage.getMsgIds(), false);
                        } else {
                            ServiceLocator.getInstance().getSingleMessageStore().deleteByIds(delMessage.getMsgIds(), false);
                        }
                    }
                }
                PrefsHelper.getInstance().putLong2("del_msg_id", msgId.getValue());
            }
        });
    }

    /**
     * Parses one stored group record of group cid. Chat messages are added to messages and
     * returned; revokes go to revokeMessages, and group-state changes (types 75, 77, 78, 80, 85,
     * 86) to groupEvents under the group id. Either list may be null, and the record is then
     * dropped.
     */
    public static MessageVo parseGroupMessage(String cid, GroupMsgInfo info, List<MessageVo> messages,
                                              List<RevokeMessageVo> revokeMessages,
                                              Map<Long, List<Integer>> groupEvents) {
        MessageVo messageVo = null;
        switch (info.getMsgType()) {
            case 1:
            case 3:
            case 7:
            case 26: {
                ImMessage imMessage = new ImMessage();
                if (!PackBuffer.unpack(info.getMessage(), imMessage)) {
                    return null;
                }
                int type = imMessage.getType();
                if (type == 75 || type == 77 || type == 78 || type == 80 || type == 85 || type == 86) {
                    if (groupEvents != null) {
                        Long gid = Long.valueOf(cid);
                        List<Integer> events = groupEvents.get(gid);
                        if (events == null) {
                            events = new ArrayList<>();
                            groupEvents.put(gid, events);
                        }
                        events.add(type);
                    }
                    // As with a push, only types 85 and 86 also show in the chat.
                    if (type != 85 && type != 86) {
                        return null;
                    }
                }
                messageVo = MessageVo.getMsgByType(imMessage);
                break;
            }
            case 21: {
                EncMessage encMessage = new EncMessage();
                if (PackBuffer.unpack(info.getMessage(), encMessage)) {
                    messageVo = MessageVo.getMessageVo(encMessage, new HashMap<Long, List<Integer>>());
                }
                break;
            }
            case 32: {
                ImMessage systemMessage = new ImMessage();
                if (PackBuffer.unpack(info.getMessage(), systemMessage)) {
                    messageVo = MessageVo.getSystemMsg(cid, new String(systemMessage.getMessage()), info.getMsgId(),
                            info.getSendTime());
                }
                break;
            }
            case 6: {
                RevokeMessageVo revoke = toRevoke(cid, info.getMsgId(), info.getFromUserId(), info.getSendTime(),
                        info.getMessage());
                if (revoke != null && revokeMessages != null) {
                    revokeMessages.add(revoke);
                }
                return null;
            }
            default:
                return null;
        }
        if (messageVo == null) {
            return null;
        }
        messageVo.cid = cid;
        messageVo.isNeedBack = info.getNeedFeedBack();
        messageVo.isBida = info.getIsBida();
        messageVo.messageId = info.getMsgId();
        messageVo.sendId = info.getFromUserId();
        messageVo.sendTime = info.getSendTime();
        messageVo.unreadCount = info.getUnreadCount();
        // another's mention of the user comes unread, as markMessageLabels labels a pushed one; the @-me
        // list's marks kept on the server tell the read ones
        if (messageVo.isAtMe && messageVo instanceof TextMessageVo && !AccountManager.getInstance().getUid().equals(messageVo.sendId)) {
            ((TextMessageVo) messageVo).textVo.setAtReadMe(false);
        }
        if (TextUtils.isEmpty(messageVo.name) && info.getMsgType() != 3) {
            try {
                UserVo user = ServiceLocator.getInstance().getContactsDbManager()
                        .findUserWithMobile(Long.parseLong(messageVo.sendId));
                if (user != null) {
                    messageVo.name = user.getName();
                }
            } catch (Throwable ignored) {
            }
        }
        messages.add(messageVo);
        return messageVo;
    }

    /**
     * Parses one stored single-chat record of conversation cid. Chat messages are added to
     * messages and returned. Receipts go to ackMap by message id and revokes to revokeMap under
     * cid; with a null map they are dropped. needKeys collects the keys an encrypted message
     * lacks; without it those go unasked.
     */
    public static MessageVo parseUnreadOfflineMessage(String cid, OfflineMsgRecord record, List<MessageVo> messages,
                                                      Map<Long, AckMessage> ackMap,
                                                      Map<String, List<RevokeMessageVo>> revokeMap,
                                                      Map<Long, List<Integer>> needKeys) {
        MessageVo messageVo = null;
        String sendId = TextUtils.isEmpty(record.getFromUserId()) ? cid : record.getFromUserId();
        switch (record.getMsgType()) {
            case 1:
            case 14:
            case 16:
            case 17:
            case 18:
            case 20:
                messageVo = MessageVo.getMessageVo(record.getMessage());
                if (record.getMsgType() == 20) {
                    sendId = AccountManager.getInstance().getUid();
                }
                break;
            case 21: {
                EncMessage encMessage = new EncMessage();
                if (PackBuffer.unpack(record.getMessage(), encMessage)) {
                    messageVo = MessageVo.getMessageVo(encMessage,
                            needKeys != null ? needKeys : new HashMap<Long, List<Integer>>());
                }
                break;
            }
            case 32: {
                ImMessage imMessage = new ImMessage();
                if (PackBuffer.unpack(record.getMessage(), imMessage)) {
                    messageVo = MessageVo.getSystemMsg(cid, new String(imMessage.getMessage()), record.getMsgId(),
                            record.getSendTime());
                }
                break;
            }
            case 2: {
                AckMessage ackMessage = new AckMessage();
                if (ackMap != null && PackBuffer.unpack(record.getMessage(), ackMessage)) {
                    ackMap.put(ackMessage.getMsgId(), ackMessage);
                }
                return null;
            }
            case 6: {
                RevokeMessageVo revoke = toRevoke(cid, record.getMsgId(), sendId, record.getSendTime(),
                        record.getMessage());
                if (revoke != null && revokeMap != null) {
                    List<RevokeMessageVo> list = revokeMap.get(cid);
                    if (list == null) {
                        list = new ArrayList<>();
                        revokeMap.put(cid, list);
                    }
                    list.add(revoke);
                }
                return null;
            }
            default:
                return null;
        }
        if (messageVo == null) {
            return null;
        }
        messageVo.cid = cid;
        messageVo.isNeedBack = record.getNeedFeedBack();
        messageVo.isBida = record.getIsBida();
        messageVo.messageId = record.getMsgId();
        messageVo.sendId = sendId;
        messageVo.sendTime = record.getSendTime();
        MessageVo.handleMessage(messageVo);
        // Own messages that ask for a receipt start unread, as with a push; a receipt clears them.
        if ((messageVo.isBida || messageVo.isNeedBack) && sendId.equals(AccountManager.getInstance().getUid())) {
            messageVo.unreadCount = 1;
        }
        messages.add(messageVo);
        return messageVo;
    }

    /**
     * Applies receipts to single-chat messages: status 2 means received, status 3 sent by SMS. A
     * message of the same page is changed in place; another is changed in the store.
     */
    public static void handleAckMessages(Map<Long, AckMessage> ackMap, List<MessageVo> messages,
                                         Map<Long, MessageVo> parsedMap) {
        for (AckMessage ackMessage : ackMap.values()) {
            MessageVo messageVo = parsedMap.get(ackMessage.getMsgId());
            boolean inPage = messageVo != null && messages.contains(messageVo);
            if (!inPage) {
                messageVo = ServiceLocator.getInstance().getSingleMessageStore().getMessage(ackMessage.getMsgId());
            }
            if (messageVo == null) {
                continue;
            }
            if (ackMessage.getStatus() == 2) {
                messageVo.unreadCount = 0;
            } else if (ackMessage.getStatus() == 3) {
                messageVo.isMsmSend = true;
            } else {
                continue;
            }
            if (!inPage) {
                ServiceLocator.getInstance().getSingleMessageStore().saveMessage(messageVo);
            }
        }
    }

    /**
     * Turns each revoked message into its revoke notice. A message of the same page is replaced in
     * messages and parsedMap; an older one is converted through the conversation.
     */
    public static void handleRevokeMessages(ChatConversation conversation, List<RevokeMessageVo> revokeMessages,
                                            List<MessageVo> messages, Map<Long, MessageVo> parsedMap) {
        for (RevokeMessageVo revoke : revokeMessages) {
            MessageVo target = parsedMap.get(revoke.revokeId);
            int index = target == null ? -1 : messages.indexOf(target);
            if (index < 0) {
                MessageVo stored = conversation.findMessage(revoke.revokeId);
                if (stored != null) {
                    conversation.convertToRevoked(stored, revoke.revokeName, revoke.sendRevokeId);
                }
                continue;
            }
            TextMessageVo notice = target instanceof TextMessageVo ? (TextMessageVo) target : new TextMessageVo();
            if (notice != target) {
                notice.cid = target.cid;
                notice.messageId = target.messageId;
                notice.sendId = target.sendId;
                notice.name = target.name;
                notice.sendTime = target.sendTime;
            }
            notice.type = 9;
            notice.content = MessageVo.getRevokeContent(revoke.sendRevokeId, revoke.revokeName, target.sendId, target.name);
            notice.textVo = MessageVo.getHighTextVo(revoke.sendRevokeId, revoke.revokeName);
            messages.set(index, notice);
            parsedMap.put(notice.messageId, notice);
        }
    }

    /** Builds the revoke record of a type-6 payload sent by revokerId; null when it doesn't unpack. */
    private static RevokeMessageVo toRevoke(String cid, long msgId, String revokerId, long sendTime, byte[] data) {
        RevokeMessage revokeMessage = new RevokeMessage();
        if (!PackBuffer.unpack(data, revokeMessage)) {
            return null;
        }
        RevokeMessageVo revoke = new RevokeMessageVo();
        revoke.cid = cid;
        revoke.messageId = msgId;
        revoke.sendTime = sendTime;
        revoke.revokeId = revokeMessage.getMsgId();
        revoke.revokeName = revokeMessage.getUserName();
        revoke.sendRevokeId = revokerId;
        revoke.sendRevokeName = revokeMessage.getSenderName();
        return revoke;
    }

    /** Chat type 2 is a group chat with the group id as its cid; the others are keyed by uid. */
    private static void applyChatRecord(ChatRecord record, long time) {
        int chatType = record.getChatType();
        String cid = chatType == 2 ? String.valueOf(record.getGroupId()) : record.getUid();
        if (TextUtils.isEmpty(cid)) {
            return;
        }
        ChatConversation conversation = obtainConversation(cid, chatType, record.getName());
        // a group's last message may be a notice of the group (its creation...), read as a group message is
        ImMessage message = new ImMessage();
        MessageVo last = chatType != 2 ? MessageVo.getMessageVo(record.getMessage())
                : PackBuffer.unpack(record.getMessage(), message) ? MessageVo.getMsgByType(message) : null;
        MessageVo held = conversation.getLastMessage();
        if (last != null) {
            last.cid = cid;
            last.messageId = record.getLastMsgId();
            // the record carries no time; a group's new last message, known only from it, came by the list's
            // time (a single chat's comes with its time from the offline messages)
            if (chatType == 2 && (held == null || held.messageId != last.messageId)) {
                last.sendTime = time;
            }
            conversation.updateLastMessage(last);
        }
        conversation.setUnreadCount(record.getUnreadCount());
        conversation.setTop(record.getTop() != 0);
        saveConversation(conversation);
    }

    private static ChatConversation obtainConversation(String cid, int chatType, String name) {
        ConversationDataImpl dataImpl = (ConversationDataImpl) AppDataManager.getInstance().getImDataSource();
        ChatConversation conversation = (ChatConversation) dataImpl.getConversation(cid);
        if (conversation == null) {
            conversation = new ChatConversation(cid, chatType);
            // a new group chat is secret or not as its group is (the group list is reloaded before the
            // chat list when it changed, so its groups are known here)
            GroupVo group = chatType == 2 ? AppDataManager.getInstance().getGroupSource().getGroupById(Long.parseLong(cid)) : null;
            if (group != null) {
                conversation.fromGroup(group);
            }
        }
        if (!TextUtils.isEmpty(name)) {
            conversation.setConversationName(name);
        }
        return conversation;
    }

    /**
     * Stores the conversation before it goes in memory: the login's reloads (loadOnLogin and others,
     * on other threads) put each stored copy in place of the one of its id in memory, so the store
     * holds this copy first, not after a queued write; both under the reload's lock, so that a reload
     * that read the store before this write does not put its older copy (its unread count) over it.
     */
    private static void saveConversation(ChatConversation conversation) {
        ConversationDataImpl dataImpl = (ConversationDataImpl) AppDataManager.getInstance().getImDataSource();
        synchronized (dataImpl) {
            DaoSession session = ServiceLocator.getInstance().getDaoSession();
            if (session != null) {
                session.getConversationDao().insertOrReplace(conversation.toConversation());
            }
            dataImpl.putConversation(conversation, new EventConversationChange(conversation.getCid()));
        }
    }
}
