package com.belrebex.qoffice.biz.im.data.impl;

import android.text.TextUtils;

import com.belrebex.base.core.db.entity.JoinGroupEntity;
import com.belrebex.base.core.db.generator.Single;
import com.belrebex.base.core.db.generator.SingleMessageDao;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.schema.DatabaseManager;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.protocol.appcenter.CardCenterServiceClient;
import com.belrebex.protocol.departmentgroup.DepartmentGroupCenterClient;
import com.belrebex.protocol.groupchat.GroupChatClient;
import com.belrebex.protocol.groupchat.ModifyGroupAtCallback;
import com.belrebex.protocol.groupchat.ModifyGroupFeedbackCallback;
import com.belrebex.protocol.groupchat.ModifyGroupJoinAuthCallback;
import com.belrebex.protocol.groupchat.ModifyGroupJoinOnlyAdminCallback;
import com.belrebex.protocol.groupchat.ModifyGroupTypeCallback;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.protocol.homepage.CardATO;
import com.belrebex.protocol.msgstruct.OfflineMsgRecord;
import com.belrebex.protocol.offlinemsg.OfflineMsgClient;
import com.belrebex.protocol.pushcenter.IosTokenClient;
import com.belrebex.qoffice.biz.contacts.data.impl.GroupDataImpl;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.chat.ImDataModel;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.RevokeMessageVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.work.cache.WorkCache;
import com.belrebex.qoffice.common.AppDataManager;

import app.avatar.ResultErrorHandler;
import app.core.service.locator.ServiceLocator;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The chat data layer: the signed-in user's conversations, kept in memory by conversation id and
 * stored through the chat stores, with the single chats' settings rows.
 */
public class ConversationDataImpl implements ImDataModel {

    /** The mail chat: a system chat (type 0) that lives only on this device. */
    private static final String MAIL_CID = "mail";

    private final Map<String, ChatConversation> conversations = new ConcurrentHashMap<>();
    private final Map<String, Single> singles = new ConcurrentHashMap<>();
    private volatile String currentCid;
    private final java.util.Set<String> hiddenCids = ConcurrentHashMap.newKeySet();
    private final java.util.Set<String> strongReminds = ConcurrentHashMap.newKeySet();
    private final Map<Long, java.util.Set<String>> managers = new ConcurrentHashMap<>();
    private final java.util.Set<String> secretCids = ConcurrentHashMap.newKeySet();
    private final java.util.Set<String> readMails = ConcurrentHashMap.newKeySet();
    private volatile int mailUnreadCount;
    private volatile boolean notifyEnabled = true;
    private final Map<Long, String> groupAddresses = new ConcurrentHashMap<>();

    /** The conversation whose chat screen is open, or null. */
    @Override
    public String getCurrentCid() {
        return currentCid;
    }

    /**
     * Puts the stored conversations and single chat settings in memory, in place of those of the
     * same id. What is only in memory stays: its store write is still queued, and every removal
     * goes through memory (a new user gets a new instance).
     */
    public synchronized void loadConversations() {
        List<ChatConversation> stored = ServiceLocator.getInstance().getChatStore().getConversations();
        if (stored != null) {
            for (ChatConversation conversation : stored) {
                if (conversation.getCid() != null) {
                    // a sync may have put a newer message on the loaded chat whose store write is still queued
                    ChatConversation loaded = conversations.get(conversation.getCid());
                    MessageVo newer = loaded == null ? null : loaded.getLastMessage();
                    if (newer != null && (conversation.getLastMessage() == null || newer.sendTime > conversation.getLastMessage().sendTime)) {
                        conversation.updateLastMessage(newer);
                    }
                    conversations.put(conversation.getCid(), conversation);
                }
            }
        }
        List<Single> storedSingles = ServiceLocator.getInstance().getSingleChatCache().getAllSingles();
        if (storedSingles != null) {
            for (Single single : storedSingles) {
                if (single.getCid() != null) {
                    singles.put(single.getCid(), single);
                }
            }
        }
        EventBus.getDefault().post(new EventConversationChange(null));
    }

    @Override
    public ChatView getConversation(String cid) {
        return cid == null ? null : conversations.get(cid);
    }

    /** Adds or replaces the conversation in memory and posts the change. */
    public void putConversation(ChatConversation conversation, EventConversationChange event) {
        if (conversation == null || conversation.getCid() == null) {
            return;
        }
        conversations.put(conversation.getCid(), conversation);
        postConversationChange(event);
    }

    /** Keeps the changed conversations in memory and stores them, then posts one change. */
    public void updateConversations(List<ChatConversation> changed) {
        for (ChatConversation conversation : changed) {
            if (conversation.getCid() != null) {
                conversations.put(conversation.getCid(), conversation);
            }
        }
        ServiceLocator.getInstance().getChatStore().saveConversations(changed);
        postConversationChange(new EventConversationChange(null));
    }

    /** Adds the conversations, or replaces the loaded ones, and stores them. */
    public void addConversations(List<ChatConversation> added) {
        updateConversations(added);
    }

    /** Drops the conversations from memory and from the store, then posts one change. */
    public void deleteConversations(List<String> cids) {
        for (String cid : cids) {
            removeConversation(cid, false);
        }
        EventConversationChange event = new EventConversationChange(null);
        event.isQuit = true;
        postConversationChange(event);
    }

    public void postConversationChange(EventConversationChange event) {
        if (event != null && notifyEnabled) {
            EventBus.getDefault().post(event);
        }
    }

    /** Drops the conversation from memory and from the store; notify posts the change. */
    public void removeConversation(String cid, boolean notify) {
        if (cid == null) {
            return;
        }
        ChatConversation conversation = conversations.remove(cid);
        if (conversation != null) {
            ServiceLocator.getInstance().getChatStore().deleteConversation(conversation.getConversationType(), cid);
        }
        if (notify) {
            EventConversationChange event = new EventConversationChange(cid);
            event.isQuit = true;
            postConversationChange(event);
        }
    }

    @Override
    public void removeConversation(String convId) {
        removeConversation(convId, true);
    }

    /** Empties the conversation and deletes its stored messages; deleteCloud removes the rows. */
    public static void clearConversation(ChatConversation conversation, boolean deleteCloud) {
        conversation.resetMessages();
        if (conversation.getConversationType() == 2) {
            ServiceLocator.getInstance().getGroupMessageStore().deleteByCid(conversation.getCid(), deleteCloud);
        } else {
            ServiceLocator.getInstance().getSingleMessageStore().deleteByConversation(conversation.getCid(), deleteCloud);
        }
    }

    @Override
    public void clearConversation(String jid) {
        ChatConversation conversation = conversations.get(jid);
        if (conversation != null) {
            // the server keeps the clear up to the newest message: no later sign-in brings those back
            MessageVo newest = conversation.getLastMessage();
            if (newest != null && conversation.getConversationType() == 2) {
                OfflineMsgClient.get().async_clearGroupMsg(Long.parseLong(jid), conversation.getName(), newest.messageId,
                        new com.belrebex.protocol.offlinemsg.ClearGroupMsgCallback() {
                            @Override
                            protected void process(int code) {
                            }
                        });
            } else if (newest != null && conversation.getConversationType() == 1 && !isLocalConversation(jid)) {
                OfflineMsgClient.get().async_clearSingleMsg(jid, conversation.getName(), newest.messageId,
                        new com.belrebex.protocol.offlinemsg.ClearSingleMsgCallback() {
                            @Override
                            protected void process(int code) {
                            }
                        });
            }
            clearConversation(conversation, false);
        }
    }

    /** The stored settings of a single chat, or a new unsaved row for it. */
    @Override
    public Single getSingle(String cid) {
        Single single = cid == null ? null : singles.get(cid);
        if (single == null) {
            single = new Single();
            single.setCid(cid);
        }
        return single;
    }

    /** Stores the single chat's settings row and keeps it in memory. */
    public void saveSingle(Single single) {
        singles.put(single.getCid(), single);
        ServiceLocator.getInstance().getSingleChatCache().saveSingle(single);
    }

    @Override
    public void setChatBackground(String cid, String background) {
        ChatConversation conversation = conversations.get(cid);
        // A single chat keeps its background on its settings row too.
        if (conversation == null || conversation.getConversationType() != 2) {
            Single single = getSingle(cid);
            single.setChatBackgroud(background);
            saveSingle(single);
        }
        if (conversation != null) {
            conversation.setChatBackground(background);
            ServiceLocator.getInstance().getChatStore().saveConversation(conversation);
        }
        EventConversationChange event = new EventConversationChange(cid);
        event.backgrougChange = true;
        postConversationChange(event);
    }

    @Override
    public void updateGroupNotice(long groupId, String notice, DataCallback<Void> callback) {
        GroupChatClient.get().async_modifyGroupNotice(groupId, notice, new ModifyGroupNoticeHandler(this, callback, groupId, notice));
    }

    @Override
    public void modifyGroupName(long groupId, String name, DataCallback<Void> callback) {
        GroupChatClient.get().async_modifyGroupName(groupId, name, new ModifyGroupNameHandler(this, callback, name, groupId));
    }

    @Override
    public void modifyGroupNick(long groupId, String nick, DataCallback<Void> callback) {
        GroupChatClient.get().async_modifyNick(groupId, nick, new ModifyGroupNickHandler(this, callback, groupId, nick));
    }

    @Override
    public void setBackMask(long groupId, boolean backMask, DataCallback<Void> callback) {
        GroupChatClient.get().async_modifyGroupBackMask(groupId, backMask, new ModifyBackMaskHandler(this, callback, groupId, backMask));
    }

    @Override
    public void setCanSendBida(long groupId, boolean canSendBida, DataCallback<Void> callback) {
        GroupChatClient.get().async_modifyGroupBida(groupId, canSendBida, new ModifyGroupBidaHandler(this, callback, groupId, canSendBida));
    }

    @Override
    public void setOnlyShowNick(long groupId, boolean onlyShowNick, DataCallback<Void> callback) {
        GroupChatClient.get().async_modifyUserShowOrder(groupId, onlyShowNick, new ModifyOnlyShowNickHandler(this, callback, groupId, onlyShowNick));
    }

    /** Stores a member's new name in the group and posts the group's change. */
    public void updateGroupNick(String cid, String uid, String nick) {
        GroupMemberVo member = ServiceLocator.getInstance().getGroupMemberManager().getGroupMember(Long.parseLong(cid), uid);
        if (member != null) {
            member.name = nick;
            ServiceLocator.getInstance().getGroupMemberManager().saveGroupMembers(Collections.singletonList(member));
        }
        postConversationChange(new EventConversationChange(cid));
    }

    @Override
    public Observable<Boolean> setJoinOnlyAdmin(long groupId, boolean onlyAdmin) {
        return Observable.create(e -> GroupChatClient.get().async_modifyGroupJoinOnlyAdmin(groupId, onlyAdmin, new ModifyGroupJoinOnlyAdminCallback() {
            @Override
            protected void process(int code) {
                onGroupModified(e, code, groupId, group -> group.joinOnlyAdmin = onlyAdmin, false);
            }
        }));
    }

    @Override
    public Observable<Boolean> setAutoFeedback(long groupId, boolean autoFeedback) {
        return Observable.create(e -> GroupChatClient.get().async_modifyGroupFeedback(groupId, autoFeedback, new ModifyGroupFeedbackCallback() {
            @Override
            protected void process(int code) {
                onGroupModified(e, code, groupId, group -> group.aotoFeedback = autoFeedback, true);
            }
        }));
    }

    @Override
    public Observable<Boolean> setJoinAuth(long groupId, boolean joinAuth) {
        return Observable.create(e -> GroupChatClient.get().async_modifyGroupJoinAuth(groupId, joinAuth, new ModifyGroupJoinAuthCallback() {
            @Override
            protected void process(int code) {
                onGroupModified(e, code, groupId, group -> group.joinAuth = joinAuth, false);
            }
        }));
    }

    @Override
    public Observable<Boolean> setCanUseAt(long groupId, boolean canUseAt) {
        return Observable.create(e -> GroupChatClient.get().async_modifyGroupAt(groupId, canUseAt, new ModifyGroupAtCallback() {
            @Override
            protected void process(int code) {
                onGroupModified(e, code, groupId, group -> group.canUseAt = canUseAt, false);
            }
        }));
    }

    @Override
    public io.reactivex.Completable changeGroupType(long groupId, int groupType, long orgId, ArrayList<String> memberIds) {
        return Observable.<Boolean>create(e -> GroupChatClient.get().async_modifyGroupType(groupId, groupType, orgId, memberIds, new ModifyGroupTypeCallback() {
            @Override
            protected void process(int code) {
                onGroupModified(e, code, groupId, group -> {
                    group.type = groupType;
                    group.orgId = orgId;
                }, false);
            }
        })).ignoreElements();
    }

    /** A server code 0 applies the change to the stored group and posts it (a receipts change marked so); any other fails. */
    private void onGroupModified(ObservableEmitter<Boolean> emitter, int code, long groupId, java.util.function.Consumer<GroupVo> change, boolean isAutoFeedback) {
        if (code != 0) {
            emitter.onError(new AceException(code));
            return;
        }
        GroupVo group = AppDataManager.getInstance().getGroupSource().getGroup(groupId);
        if (group != null) {
            change.accept(group);
            ServiceLocator.getInstance().getGroupManager().saveGroup(group);
        }
        EventConversationChange event = new EventConversationChange(String.valueOf(groupId));
        event.modifyGroupSetting = true;
        event.isAutoFeedback = isAutoFeedback;
        postConversationChange(event);
        emitter.onNext(true);
        emitter.onComplete();
    }

    @Override
    public void transferGroupOwner(long groupId, String uid, String name, DataCallback<Void> callback) {
        GroupChatClient.get().async_modifyGroupCreator(groupId, uid, new ModifyGroupCreatorHandler(this, callback, name, groupId, uid));
    }

    @Override
    public void removeDepartmentGroup(long orgId, long departmentId, DataCallback<Long> callback) {
        DepartmentGroupCenterClient.get().async_delDepartmentGroup(departmentId, orgId, new DelDepartmentGroupHandler(this, callback, orgId, departmentId));
    }

    /**
     * Drops a group that the user left or that was removed: its stored row (on the database thread,
     * after the writes queued there), then its cached group and its conversation (whose removal
     * makes a group page read the stored groups back into the cache) and then the callback.
     */
    public void removeLocalGroup(String cid, DataCallback<Void> callback) {
        ServiceLocator.getInstance().getGroupManager().deleteGroup(Long.parseLong(cid));
        DatabaseManager.getInstance().getHandler().post(() -> ThreadUtils.runOnUiThread(() -> {
            AppDataManager.getInstance().getGroupSource().deleteGroup(Long.parseLong(cid));
            removeConversation(cid, true);
            if (callback != null) {
                callback.onDataReceived(null);
            }
        }));
    }

    @Override
    public void setMsgSetting(String cid, boolean notification, boolean toReceive, DataCallback<Void> callback) {
        IosTokenClient.get().async_changeUserMuteByMe(cid, notification, !toReceive, new MuteUserHandler(this, callback, cid, notification, toReceive));
    }

    @Override
    public io.reactivex.Completable deleteConversation(String sessionId) {
        return io.reactivex.Completable.fromAction(() -> removeConversation(sessionId, true));
    }

    /** Renames a single chat and sets whether its messages arrive. */
    public void updateSingleConversation(String uid, String name, boolean toReceive) {
        Single single = getSingle(uid);
        single.setIsToReceive(toReceive);
        saveSingle(single);
        ChatConversation conversation = conversations.get(uid);
        if (conversation != null) {
            if (!TextUtils.isEmpty(name)) {
                conversation.setConversationName(name);
            }
            ServiceLocator.getInstance().getChatStore().saveConversation(conversation);
            postConversationChange(new EventConversationChange(uid));
        }
    }

    /** Sets a single chat's do-not-disturb flag. */
    public void updateSingleNotification(String uid, boolean notification) {
        Single single = getSingle(uid);
        single.setIsNotification(notification);
        saveSingle(single);
        updateConversation(uid, conversation -> conversation.setNotification(notification));
    }

    /** Sets a group chat's do-not-disturb flag. */
    public void updateGroupNotification(String cid, boolean notification) {
        updateConversation(cid, conversation -> conversation.setNotification(notification));
    }

    /** Pins or unpins a group chat. */
    public void updateGroupTopState(String cid, boolean top) {
        updateConversation(cid, conversation -> conversation.setTop(top));
    }

    private void updateConversation(String cid, java.util.function.Consumer<ChatConversation> change) {
        ChatConversation conversation = conversations.get(cid);
        if (conversation != null) {
            change.accept(conversation);
            ServiceLocator.getInstance().getChatStore().saveConversation(conversation);
            postConversationChange(new EventConversationChange(cid));
        }
    }

    /** The stored members of a group chat, read off the main thread; an empty list when none. */
    @Override
    public void getGroupMembers(String cid, DataCallback<List<GroupMemberVo>> callback) {
        BackgroundExecutor.execute(() -> {
            List<GroupMemberVo> members = ServiceLocator.getInstance().getGroupMemberManager().getGroupMembers(Long.parseLong(cid));
            List<GroupMemberVo> result = members != null ? members : new ArrayList<>();
            ThreadUtils.runOnUiThread(() -> callback.onDataReceived(result));
        });
    }

    /** The stored members of a group chat as contacts, read off the main thread; an empty list when none is known. */
    @Override
    public void getGroupMemberUsers(String cid, DataCallback<List<UserVo>> callback) {
        BackgroundExecutor.execute(() -> {
            List<GroupMemberVo> members = ServiceLocator.getInstance().getGroupMemberManager().getGroupMembers(Long.parseLong(cid));
            List<String> uids = new ArrayList<>();
            if (members != null) {
                for (GroupMemberVo member : members) {
                    uids.add(member.uid);
                }
            }
            List<UserVo> users = AppDataManager.getInstance().getContactsDataSource().getContactsAndFriend(toLongs(uids));
            List<UserVo> result = users != null ? users : new ArrayList<>();
            ThreadUtils.runOnUiThread(() -> callback.onDataReceived(result));
        });
    }

    /** The member's name in the group, or null when the member isn't stored. */
    @Override
    public String getMemberNick(String cid, String uid) {
        GroupMemberVo member = ServiceLocator.getInstance().getGroupMemberManager().getGroupMember(Long.parseLong(cid), uid);
        return member != null ? member.name : null;
    }

    @Override
    public ChatView getChatView(String cid) {
        return getConversation(cid);
    }

    /**
     * Opens a chat screen: the loaded conversation, or a new one with this name and type, becomes
     * the current conversation.
     */
    @Override
    public ChatView getChatView(String convId, String name, int chatType) {
        if (TextUtils.isEmpty(convId)) {
            return null;
        }
        ChatConversation conversation = conversations.get(convId);
        if (conversation == null) {
            conversation = new ChatConversation(convId, chatType);
            if (!TextUtils.isEmpty(name)) {
                conversation.setConversationName(name);
            }
            conversations.put(convId, conversation);
        }
        currentCid = convId;
        return conversation;
    }

    @Override
    public void closeChat(String cid) {
        if (cid != null && cid.equals(currentCid)) {
            currentCid = null;
        }
    }

    @Override
    public List<ChatConversation> getConversations() {
        List<ChatConversation> list = new ArrayList<>(conversations.values());
        Collections.sort(list);
        return list;
    }

    @Override
    public List<ChatConversation> getAllConversations() {
        return new ArrayList<>(conversations.values());
    }

    @Override
    public List<ChatConversation> getGroupConversations() {
        List<ChatConversation> list = new ArrayList<>();
        for (ChatConversation conversation : conversations.values()) {
            if (conversation.getConversationType() == 2) {
                list.add(conversation);
            }
        }
        return list;
    }

    @Override
    public boolean isConversationExist(String convId) {
        return convId != null && conversations.containsKey(convId);
    }

    @Override
    public void updateChatState(String cid, int unreadCount, int conversationType) {
        ChatConversation conversation = conversations.get(cid);
        if (conversation != null && conversation.getConversationType() == conversationType) {
            updateConversation(cid, c -> c.setUnreadCount(unreadCount));
        }
    }

    @Override
    public void updateConversation(String cid, String name, int conversationType) {
        ChatConversation conversation = conversations.get(cid);
        if (conversation == null) {
            conversation = new ChatConversation(cid, conversationType);
            conversations.put(cid, conversation);
        }
        conversation.setConversationName(name);
        ServiceLocator.getInstance().getChatStore().saveConversation(conversation);
        postConversationChange(new EventConversationChange(cid));
    }

    @Override
    public void clearUnreadCount(String cid) {
        updateConversation(cid, conversation -> conversation.setUnreadCount(0));
    }

    /** Marks the conversation read locally; the callback, when given, hears once it is done. */
    @Override
    public void markConversationRead(String cid, DataCallback<Void> callback) {
        clearUnreadCount(cid);
        if (callback != null) {
            callback.onDataReceived(null);
        }
    }

    @Override
    public io.reactivex.Observable<Integer> getUnreadCount(String convId) {
        return Observable.fromCallable(() -> {
            ChatConversation conversation = convId == null ? null : conversations.get(convId);
            return conversation != null ? conversation.getUnreadCount() : 0;
        });
    }

    /** Keeps the unsent input of a chat; an empty draft clears it. */
    @Override
    public void saveDraft(String cid, int chatType, String name, String draft) {
        if (TextUtils.isEmpty(cid)) {
            return;
        }
        ChatConversation conversation = conversations.get(cid);
        if (conversation == null) {
            if (TextUtils.isEmpty(draft)) {
                return;
            }
            conversation = new ChatConversation(cid, chatType);
            if (!TextUtils.isEmpty(name)) {
                conversation.setConversationName(name);
            }
            conversations.put(cid, conversation);
        }
        conversation.setDraft(draft);
        ServiceLocator.getInstance().getChatStore().saveConversation(conversation);
        postConversationChange(new EventConversationChange(cid));
    }

    @Override
    public void setConversationMute(String cid, boolean isMute) {
        updateConversation(cid, conversation -> conversation.setNotification(isMute));
    }

    /**
     * Sets the mask of a single chat on the server, then on its settings row (1 masked, 0 not), and
     * posts the mask change as the server's notice does; a server code other than 0 fails the stream.
     */
    @Override
    public Observable<Boolean> setSingleMask(String cid, boolean mask) {
        return Observable.fromCallable(() -> {
            int code = OfflineMsgClient.get().setUserMask(cid, mask);
            if (code != 0) {
                throw new AceException(code);
            }
            Single single = getSingle(cid);
            single.setMaskType(mask ? 1 : 0);
            saveSingle(single);
            EventConversationChange event = new EventConversationChange(cid);
            event.isBackMask = true;
            postConversationChange(event);
            return true;
        });
    }

    @Override
    public Observable<Integer> observeMaskType(String cid) {
        return Observable.fromCallable(() -> {
            Integer maskType = getSingle(cid).getMaskType();
            return maskType != null ? maskType : 0;
        });
    }

    @Override
    public String getCurrentUser() {
        return AccountManager.getInstance().getUid();
    }

    @Override
    public boolean isSelf(String uid) {
        return uid != null && uid.equals(getCurrentUser());
    }

    /** A sender is a robot when an open group robot has its id. */
    @Override
    public boolean isRobot(String uid) {
        return uid != null && ServiceLocator.getInstance().getGroupRobotCache().getOpenRobot(uid) != null;
    }

    /** Chat "10003" is the online customer service. */
    @Override
    public boolean isKefuConversation(String cid) {
        return "10003".equals(cid);
    }

    @Override
    public boolean isGroupMember(String groupId) {
        return !TextUtils.isEmpty(groupId)
                && ServiceLocator.getInstance().getGroupMemberManager().getGroupMember(Long.parseLong(groupId), getCurrentUser()) != null;
    }

    @Override
    public void reloadConversations() {
        loadConversations();
    }

    @Override
    public void refresh() {
        loadConversations();
    }

    /**
     * Reads the single chats' masks that the server keeps (replaceMasks), then pulls the single
     * chats' offline messages page by page off the calling thread, stores them
     * and puts them on their loaded chats as the last message, then tells the server the pull is
     * done. The unread counts come with the chat list (ChatSyncManager.syncChatRecords).
     */
    @Override
    public void syncOnLogin() {
        BackgroundExecutor.execute(() -> {
            ArrayList<String> masked = new ArrayList<>();
            if (OfflineMsgClient.get().getUserAllMask(masked, new ArrayList<>()) == 0) {
                replaceMasks(masked);
            }
            BooleanHolder isOver = new BooleanHolder();
            int start = 0;
            while (true) {
                ArrayList<OfflineMsgRecord> records = new ArrayList<>();
                if (OfflineMsgClient.get().getOfflineMessage(start, 100, records, isOver) != 0) {
                    return;
                }
                List<MessageVo> messages = new ArrayList<>();
                Map<String, List<RevokeMessageVo>> revokeMap = new HashMap<>();
                Map<Long, MessageVo> parsedMap = new HashMap<>();
                for (OfflineMsgRecord record : records) {
                    MessageVo parsed = ChatSyncManager.parseUnreadOfflineMessage(record.getFromUserId(), record, messages,
                            null, revokeMap, null);
                    if (parsed != null) {
                        parsedMap.put(parsed.messageId, parsed);
                    }
                }
                // a recall turns its message, of this page or stored, into the recall notice
                for (Map.Entry<String, List<RevokeMessageVo>> entry : revokeMap.entrySet()) {
                    ChatConversation conversation = conversations.get(entry.getKey());
                    ChatSyncManager.handleRevokeMessages(conversation != null ? conversation
                            : new ChatConversation(entry.getKey(), 1), entry.getValue(), messages, parsedMap);
                }
                saveOfflineMessages(messages);
                start += records.size();
                if (isOver.getValue() || records.isEmpty()) {
                    break;
                }
            }
            OfflineMsgClient.get().finishGetOfflineMsg();
        });
    }

    /**
     * Puts the single chats' masks that the server keeps on their settings rows (1 masked, 0 not;
     * an admin's mask, 2, stays) and stores the rows in place of the stored ones.
     */
    private synchronized void replaceMasks(List<String> masked) {
        for (String cid : masked) {
            singles.computeIfAbsent(cid, this::getSingle);
        }
        for (Single single : singles.values()) {
            if (single.getMaskType() == null || single.getMaskType() != 2) {
                single.setMaskType(masked.contains(single.getCid()) ? 1 : 0);
            }
        }
        ServiceLocator.getInstance().getSingleChatCache().replaceSingles(new ArrayList<>(singles.values()));
    }

    private void saveOfflineMessages(List<MessageVo> messages) {
        List<MessageVo> saved = ServiceLocator.getInstance().getSingleMessageStore().mergeMessages(messages, false);
        if (saved == null) {
            return;
        }
        for (MessageVo message : saved) {
            // under the reload's lock, so that a reload does not put the stored copy in place of the chat being updated
            synchronized (this) {
                ChatConversation conversation = message.getCid() == null ? null : conversations.get(message.getCid());
                if (conversation != null) {
                    conversation.updateLastMessage(message);
                    ServiceLocator.getInstance().getChatStore().saveConversation(conversation);
                    postConversationChange(new EventConversationChange(message.getCid()));
                }
            }
        }
    }

    /** Loads the signed-in user's stored conversations. */
    @Override
    public void loadOnLogin() {
        loadConversations();
    }

    /** Re-reads the stored conversations, so that what the syncs wrote shows. */
    @Override
    public void refreshOnLogin() {
        refresh();
    }

    /** The message tab's cards from the card center; a server code other than 0 fails the stream. */
    @Override
    public Observable<ArrayList<CardATO>> getMessageTabCards() {
        return Observable.create(e -> {
            ArrayList<CardATO> cards = new ArrayList<>();
            int code = CardCenterServiceClient.get().getMessageTabCards(WorkCache.buildRequest(), cards);
            if (code == 0) {
                e.onNext(cards);
                e.onComplete();
            } else {
                e.onError(new AceException(code));
            }
        });
    }

    /** Forgets the conversations kept in memory; the stored ones stay. */
    @Override
    public void clear() {
        conversations.clear();
        singles.clear();
        currentCid = null;
    }

    @Override
    public void clearCache() {
        clear();
    }

    @Override
    public void reset() {
        clear();
    }

    @Override
    public void setTop(String cid, String name, boolean top) {
        if (TextUtils.isEmpty(cid)) {
            return;
        }
        ChatConversation conversation = conversations.get(cid);
        if (conversation == null) {
            conversation = new ChatConversation(cid, 1);
            if (!TextUtils.isEmpty(name)) {
                conversation.setConversationName(name);
            }
            conversations.put(cid, conversation);
        }
        conversation.setTop(top);
        ServiceLocator.getInstance().getChatStore().saveConversation(conversation);
        postConversationChange(new EventConversationChange(cid));
        // the server keeps the pin: the chat list that each sign-in brings carries it
        if (!isLocalConversation(cid)) {
            OfflineMsgClient.get().async_setSingleTop(cid, name, top, new com.belrebex.protocol.offlinemsg.SetSingleTopCallback() {
                @Override
                protected void process(int code) {
                }
            });
        }
    }

    /** Drops the stored group and its chat on this device (the group is gone on the server). */
    @Override
    public void deleteGroup(String jid, DataCallback<Void> callback) {
        removeLocalGroup(jid, callback);
    }

    /** Dissolves the group on the server; on success the local group and its chat go too. */
    @Override
    public void dismissGroup(String jid, DataCallback<Void> callback) {
        GroupChatClient.get().async_destroyGroup(Long.parseLong(jid), new com.belrebex.protocol.groupchat.DestroyGroupCallback() {
            @Override
            protected void process(int code) {
                if (ResultErrorHandler.handleGroupResult(code, callback)) {
                    ThreadUtils.runOnUiThread(() -> removeLocalGroup(jid, callback));
                }
            }
        });
    }

    /** Leaves the group on the server; on success the local group and its chat go too. */
    @Override
    public void quitGroup(String cid, DataCallback<Void> callback) {
        GroupChatClient.get().async_quitGroup(Long.parseLong(cid), new com.belrebex.protocol.groupchat.QuitGroupCallback() {
            @Override
            protected void process(int code) {
                if (ResultErrorHandler.handleGroupResult(code, callback)) {
                    ThreadUtils.runOnUiThread(() -> removeLocalGroup(cid, callback));
                }
            }
        });
    }

    /** Gags or ungags the members; a server code other than 0 fails the stream. */
    @Override
    public io.reactivex.Completable setGroupMemberGag(long groupId, ArrayList<GroupMemberVo> members, boolean gag) {
        ArrayList<String> uids = new ArrayList<>();
        for (GroupMemberVo member : members) {
            uids.add(member.uid);
        }
        return io.reactivex.Completable.create(e -> GroupChatClient.get().async_gagGroupMember(groupId, uids, gag, new com.belrebex.protocol.groupchat.GagGroupMemberCallback() {
            @Override
            protected void process(int code) {
                if (code == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        }));
    }

    /** Renames another member of the group; on success the stored member follows. */
    @Override
    public Observable<Boolean> modifyMemberNick(long groupId, String uid, String nick) {
        return Observable.create(e -> GroupChatClient.get().async_modifyOthrerNick(groupId, uid, nick, new com.belrebex.protocol.groupchat.ModifyOthrerNickCallback() {
            @Override
            protected void process(int code) {
                if (code != 0) {
                    e.onError(new AceException(code));
                    return;
                }
                updateGroupNick(String.valueOf(groupId), uid, nick);
                e.onNext(true);
                e.onComplete();
            }
        }));
    }

    @Override
    public void getMemberDetails(String cid, DataCallback<List<GroupMemberVo>> callback) {
        getGroupMembers(cid, callback);
    }

    /** Reports a chat to the service desk: the chat, the chosen text and the reason go as one feedback. */
    @Override
    public void submitJunge(String cid, int type, String text, String reason, DataCallback<Void> callback) {
        BackgroundExecutor.execute(() -> {
            com.belrebex.protocol.feedback.FeedbackVo feedback = new com.belrebex.protocol.feedback.FeedbackVo();
            feedback.setType(type);
            feedback.setUid(getCurrentUser());
            feedback.setOs("android");
            feedback.setModel(android.os.Build.MODEL);
            feedback.setContent(cid + "\n" + (text != null ? text : "") + "\n" + (reason != null ? reason : ""));
            int code = com.belrebex.protocol.feedback.FeedbackServiceClient.get().addFeedback(feedback);
            ThreadUtils.runOnUiThread(() -> {
                if (code == 0) {
                    callback.onDataReceived(null);
                } else {
                    callback.onException(code, null);
                }
            });
        });
    }

    /**
     * Marks the message that named the user read, kept on the server (setUserClear of type 1, the
     * @-me list's marks) and on this device; the message stays in the @-me list.
     */
    @Override
    public Observable<Boolean> readAtMessage(long messageId, String sendId, long groupId) {
        return Observable.fromCallable(() -> {
            ArrayList<Long> gids = new ArrayList<>();
            gids.add(groupId);
            if (OfflineMsgClient.get().setUserClear(1, gids, sendId, messageId) != 0) {
                return false;
            }
            MessageVo message = ServiceLocator.getInstance().getGroupMessageStore().findById(messageId);
            if (message == null) {
                return false;
            }
            message.isRead = true;
            ServiceLocator.getInstance().getGroupMessageStore().saveMessage(message);
            return true;
        });
    }

    /** The @-me list's marks kept on the server: the ids of the read mentions, and up to which id all are read. */
    @Override
    public Observable<com.belrebex.qoffice.biz.im.model.MessageInfo> getAtMessageReadInfo() {
        return Observable.fromCallable(() -> {
            com.belrebex.qoffice.biz.im.model.MessageInfo info = new com.belrebex.qoffice.biz.im.model.MessageInfo();
            ArrayList<Long> ids = new ArrayList<>();
            com.belrebex.base.holder.LongHolder max = new com.belrebex.base.holder.LongHolder();
            int code = OfflineMsgClient.get().getUserClear(1, 0, max, new com.belrebex.base.holder.LongHolder(), ids);
            if (code != 0) {
                throw new AceException(code);
            }
            info.setClearMsgIds(ids);
            info.setMaxMessage(max.getValue());
            return info;
        });
    }

    /** Turns down a request to join the group; on success the stored request goes. Answers on the main thread, where the list redraws. */
    @Override
    public Observable<Boolean> deleteJoinGroup(long groupId, String uid) {
        return Observable.<Boolean>create(e -> GroupChatClient.get().async_delJoinApply(groupId, uid, new com.belrebex.protocol.groupchat.DelJoinApplyCallback() {
            @Override
            protected void process(int code, long currTime) {
                if (code == 0) {
                    List<JoinGroupEntity> requests = joinGroupDao().queryBuilder()
                            .where(com.belrebex.base.core.db.generator.JoinGroupEntityDao.Properties.GroupId.eq(groupId),
                                    com.belrebex.base.core.db.generator.JoinGroupEntityDao.Properties.Uid.eq(uid)).list();
                    joinGroupDao().deleteInTx(requests);
                }
                emitResult(e, code);
            }
        })).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /** Lets the requester into the group; on success the stored request is marked agreed (status 1). Answers on the main thread. */
    @Override
    public Observable<Boolean> agreeJoinGroup(JoinGroupEntity entity) {
        return Observable.<Boolean>create(e -> GroupChatClient.get().async_passJoinApply(entity.getGroupId(), entity.getUid(), new com.belrebex.protocol.groupchat.PassJoinApplyCallback() {
            @Override
            protected void process(int code, long applyNo) {
                if (code == 0) {
                    entity.setStatus(1);
                    joinGroupDao().insertOrReplace(entity);
                }
                emitResult(e, code);
            }
        })).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /** Joins the group through its token (a shared link or code) under the user's name. */
    @Override
    public void joinGroupByToken(GroupVo group, String uid, String token, DataCallback<Void> callback) {
        GroupChatClient.get().async_joinGroup(group.cid, uid, AccountManager.getInstance().getUserName(), token, new com.belrebex.protocol.groupchat.JoinGroupCallback() {
            @Override
            protected void process(int code) {
                if (ResultErrorHandler.handleGroupResult(code, callback)) {
                    ThreadUtils.runOnUiThread(() -> callback.onDataReceived(null));
                }
            }
        });
    }

    /** Joins the group; the callback gets the stored group, or one holding just its id. */
    @Override
    public void joinGroup(long groupId, String uid, DataCallback<GroupVo> callback) {
        GroupChatClient.get().async_joinGroup(groupId, uid, AccountManager.getInstance().getUserName(), "", new com.belrebex.protocol.groupchat.JoinGroupCallback() {
            @Override
            protected void process(int code) {
                if (ResultErrorHandler.handleGroupResult(code, callback)) {
                    GroupVo group = ServiceLocator.getInstance().getGroupManager().getGroup(groupId);
                    if (group == null) {
                        group = new GroupVo();
                        group.cid = groupId;
                    }
                    GroupVo result = group;
                    ThreadUtils.runOnUiThread(() -> callback.onDataReceived(result));
                }
            }
        });
    }

    /** The group's stored members who aren't in the organisation's stored contacts. */
    @Override
    public Observable<List<GroupUser>> getMembersOutsideOrg(long groupId, long orgId) {
        return Observable.fromCallable(() -> {
            List<GroupUser> users = new ArrayList<>();
            List<GroupMemberVo> members = ServiceLocator.getInstance().getGroupMemberManager().getGroupMembers(groupId);
            if (members == null) {
                return users;
            }
            List<Long> uids = new ArrayList<>();
            for (GroupMemberVo member : members) {
                if (member.uid != null && TextUtils.isDigitsOnly(member.uid) && !member.uid.isEmpty()) {
                    uids.add(Long.parseLong(member.uid));
                }
            }
            java.util.Set<String> inOrg = new java.util.HashSet<>();
            List<UserVo> orgUsers = ServiceLocator.getInstance().getContactsDbManager().findUsersByUidsInOrg(uids, orgId);
            if (orgUsers != null) {
                for (UserVo user : orgUsers) {
                    inOrg.add(String.valueOf(user.uid));
                }
            }
            for (GroupMemberVo member : members) {
                if (!inOrg.contains(member.uid)) {
                    users.add(toGroupUser(member));
                }
            }
            return users;
        });
    }

    /** Opens or closes a robot in the group on the server (the group goes as the call's uid), then on this device. */
    @Override
    public io.reactivex.Completable setGroupRobotOpen(long orgId, long groupId, String robotId, boolean open) {
        return io.reactivex.Completable.create(e -> {
            com.belrebex.base.holder.StringHolder rt = new com.belrebex.base.holder.StringHolder();
            com.belrebex.protocol.msgrobot.MsgRobotClient client = com.belrebex.protocol.msgrobot.MsgRobotClient.get();
            int code = open ? client.openRobot(groupId, robotId, orgId, rt) : client.closeRobot(groupId, robotId, orgId, rt);
            if (code != 0) {
                e.onError(new AceException(code));
                return;
            }
            ServiceLocator.getInstance().getGroupRobotCache().setRobotOpen(orgId, groupId, robotId, open);
            e.onComplete();
        });
    }

    /** Makes the members managers of the group, or takes it back, on this device. */
    @Override
    public io.reactivex.Completable setGroupManagers(Long groupId, ArrayList<GroupMemberVo> members, boolean manager) {
        return io.reactivex.Completable.fromAction(() -> {
            java.util.Set<String> uids = managersOf(groupId);
            for (GroupMemberVo member : members) {
                if (manager) {
                    uids.add(member.uid);
                } else {
                    uids.remove(member.uid);
                }
            }
            EventConversationChange event = new EventConversationChange(String.valueOf(groupId));
            event.modifyGroupSetting = true;
            postConversationChange(event);
        });
    }

    @Override
    public Observable<Boolean> getGagStatus(long groupId) {
        return Observable.fromCallable(() -> isGagged(String.valueOf(groupId)));
    }

    /** Asks the server whether the department group stands; the answer is true when it does (code 0). */
    @Override
    public Observable<Boolean> checkDepartmentGroup(long orgId, long groupId) {
        return Observable.create(e -> DepartmentGroupCenterClient.get().async_checkDepartmentGroup(groupId, orgId, new com.belrebex.protocol.departmentgroup.CheckDepartmentGroupCallback() {
            @Override
            protected void process(int code, long org) {
                e.onNext(code == 0);
                e.onComplete();
            }
        }));
    }

    /** Fetches the group's info from the server and stores it, with its members. */
    @Override
    public io.reactivex.Completable syncConversation(String cid) {
        return io.reactivex.Completable.create(e -> fetchGroupInfo(Long.parseLong(cid), new DataCallback<GroupVo>() {
            @Override
            public void onDataReceived(GroupVo group) {
                e.onComplete();
            }

            @Override
            public void onException(int errno, String message) {
                e.onError(new AceException(errno));
            }
        }));
    }

    /** Re-reads the conversation's newest stored message onto it. */
    @Override
    public void syncMessages(String cid) {
        ChatConversation conversation = cid == null ? null : conversations.get(cid);
        if (conversation == null) {
            return;
        }
        List<MessageVo> recent = conversation.getConversationType() == 2
                ? ServiceLocator.getInstance().getGroupMessageStore().getRecentMessages(cid, 1)
                : ServiceLocator.getInstance().getSingleMessageStore().loadRecentMessages(cid, 1);
        if (recent != null && !recent.isEmpty()) {
            conversation.updateLastMessage(recent.get(recent.size() - 1));
            ServiceLocator.getInstance().getChatStore().saveConversation(conversation);
            postConversationChange(new EventConversationChange(cid));
        }
    }

    /** Reloads the joined groups from the server and fetches the info of each. */
    @Override
    public void syncGroupInfo() {
        // the joined groups, those made or joined while away among them, then each one's members
        for (GroupVo group : AppDataManager.getInstance().getGroupSource().loadGroups(true).blockingFirst(new ArrayList<>())) {
            fetchGroupInfo(group.cid, null);
        }
    }

    /** Puts a mail message on its conversation as the last message. */
    @Override
    public void refreshMailMessage(MessageVo messageVo) {
        if (messageVo == null) {
            return;
        }
        if (messageVo.cid == null) {
            messageVo.cid = MAIL_CID;
        }
        ChatConversation conversation = conversations.get(messageVo.cid);
        if (conversation == null) {
            conversation = new ChatConversation(messageVo.cid, MAIL_CID.equals(messageVo.cid) ? 0 : 1);
            conversations.put(messageVo.cid, conversation);
        }
        conversation.updateLastMessage(messageVo);
        ServiceLocator.getInstance().getChatStore().saveConversation(conversation);
        postConversationChange(new EventConversationChange(messageVo.cid));
    }

    /**
     * Hides the chat on the server, which leaves it out of each sign-in's chat list until a new
     * message comes; once the server agrees, the chat leaves the list on this device and its
     * messages stay.
     */
    @Override
    public void hideConversation(String cid, DataCallback<Void> callback) {
        java.util.function.IntConsumer hidden = code -> {
            if (ResultErrorHandler.handleCommonResult(code, callback)) {
                ThreadUtils.runOnUiThread(() -> {
                    hiddenCids.add(cid);
                    removeConversation(cid, true);
                    if (callback != null) {
                        callback.onDataReceived(null);
                    }
                });
            }
        };
        if (conversationType(cid) == 2) {
            OfflineMsgClient.get().async_hideGroupChat(Long.parseLong(cid), new com.belrebex.protocol.offlinemsg.HideGroupChatCallback() {
                @Override
                protected void process(int code) {
                    hidden.accept(code);
                }
            });
        } else {
            OfflineMsgClient.get().async_hideSingleChat(cid, new com.belrebex.protocol.offlinemsg.HideSingleChatCallback() {
                @Override
                protected void process(int code) {
                    hidden.accept(code);
                }
            });
        }
    }

    /** The online service and the official accounts take plain text only. */
    @Override
    public boolean getChatConfig(String cid) {
        return isKefuConversation(cid) || isOpenAccountChat(cid);
    }

    /** A user is blocked when the user's single chat no longer receives messages. */
    @Override
    public boolean isBlocked(String uid) {
        Single single = uid == null ? null : singles.get(uid);
        return single != null && Boolean.FALSE.equals(single.getIsToReceive());
    }

    @Override
    public void setStrongRemind(String cid, boolean remind) {
        if (cid == null) {
            return;
        }
        if (remind) {
            strongReminds.add(cid);
        } else {
            strongReminds.remove(cid);
        }
    }

    @Override
    public boolean isStrongRemind(String cid) {
        return cid != null && strongReminds.contains(cid);
    }

    /** Whether the signed-in user is gagged in the group, by the stored member. */
    @Override
    public boolean isGagged(String cid) {
        if (TextUtils.isEmpty(cid) || !TextUtils.isDigitsOnly(cid)) {
            return false;
        }
        GroupMemberVo member = ServiceLocator.getInstance().getGroupMemberManager().getGroupMember(Long.parseLong(cid), getCurrentUser());
        return member != null && member.isGag;
    }

    /** The "add as friend" tip shows only in a stranger's chat. */
    @Override
    public boolean isAddTipHidden(String cid) {
        return !isStranger(cid);
    }

    /** Strangers' single chats go to the single box. */
    @Override
    public boolean isInSingleBox(String cid) {
        return isStranger(cid);
    }

    @Override
    public boolean isHiddenConversation(String cid) {
        return cid != null && hiddenCids.contains(cid);
    }

    /** System chats and the single box ("19999") live only on this device. */
    @Override
    public boolean isLocalConversation(String cid) {
        return isSystemChat(cid) || "19999".equals(cid);
    }

    /** A single chat with someone who is neither the user, a friend, a colleague, nor a system or service chat. */
    @Override
    public boolean isStranger(String cid) {
        if (TextUtils.isEmpty(cid) || isSelf(cid) || isSpecialChat(cid) || isSystemChat(cid) || isOpenAccountChat(cid)
                || isKefuConversation(cid) || "19999".equals(cid)) {
            return false;
        }
        int type = conversationType(cid);
        if (type != -1 && type != 1) {
            return false;
        }
        return ServiceLocator.getInstance().getFriendLocalStore().findByUid(cid) == null
                && !(TextUtils.isDigitsOnly(cid) && ServiceLocator.getInstance().getContactsDbManager().findOrgIdByUid(Long.parseLong(cid)) != 0);
    }

    /** A group of an organisation, which has the organisation's rank. */
    @Override
    public boolean isRankGroup(String cid) {
        GroupVo group = findGroup(cid);
        return group != null && group.orgId != 0;
    }

    /** System chats take no input. */
    @Override
    public boolean isReadOnlyChat(String cid) {
        return isSystemChat(cid);
    }

    /** System chats and the online service are chats with limited functions. */
    @Override
    public boolean isLimitedChat(String cid) {
        return isSystemChat(cid) || isKefuConversation(cid);
    }

    /** The special service accounts (AvatarViewHolder.isSpecialServiceId). */
    @Override
    public boolean isSpecialChat(String cid) {
        return cid != null && app.avatar.AvatarViewHolder.isSpecialServiceId(cid);
    }

    /** Conversations of type 3 are the official (open) accounts. */
    @Override
    public boolean isOpenAccountChat(String cid) {
        return conversationType(cid) == 3;
    }

    @Override
    public boolean isOfficialChat(String cid) {
        return isOpenAccountChat(cid);
    }

    /** Notices arrive in the system chats. */
    @Override
    public boolean isNoticeChat(String cid) {
        return isSystemChat(cid);
    }

    /** Conversations of type 0 are the system chats. */
    @Override
    public boolean isSystemChat(String cid) {
        return conversationType(cid) == 0;
    }

    /** The stored messages whose text holds the key. */
    @Override
    public Observable<?> query(String key) {
        return loadSearchMessages(key);
    }

    /** Sets the stored message's state; the callback, when given, hears once it is saved. */
    @Override
    public void updateMessageStatus(String msgId, int state, String fn, String gn, DataCallback<Void> callback) {
        updateStoredMessage(msgId, message -> message.status = state);
        if (callback != null) {
            callback.onDataReceived(null);
        }
    }

    @Override
    public boolean isGroupOwner(String cid) {
        GroupVo group = findGroup(cid);
        return group != null && isSelf(group.createId);
    }

    /** A private group is a security group. */
    @Override
    public boolean isGroupPrivate(String cid) {
        GroupVo group = findGroup(cid);
        return group != null && group.isSecurit;
    }

    /** The stored members of the group groupId as group users. */
    @Override
    public Observable<List<GroupUser>> loadGroupUsers(long eid, long groupId) {
        return Observable.fromCallable(() -> {
            List<GroupUser> users = new ArrayList<>();
            List<GroupMemberVo> members = ServiceLocator.getInstance().getGroupMemberManager().getGroupMembers(groupId);
            if (members != null) {
                for (GroupMemberVo member : members) {
                    users.add(toGroupUser(member));
                }
            }
            return users;
        });
    }

    @Override
    public Observable<com.belrebex.qoffice.biz.im.model.MessageInfo> getMessageInfo() {
        return getAtMessageReadInfo();
    }

    /** force pins the chat, silent mutes it, on this device. */
    @Override
    public void updateConversationFlags(String cid, boolean force, boolean silent, DataCallback<Void> callback) {
        updateConversation(cid, conversation -> {
            conversation.setTop(force);
            conversation.setNotification(silent);
        });
        if (callback != null) {
            callback.onDataReceived(null);
        }
    }

    /**
     * The robots of the organisation orgId for its group groupId from the server, which asks for the
     * group as the call's uid and the organisation as its orgId; they replace the stored ones, and
     * are emitted once stored.
     */
    @Override
    public Observable<ArrayList<com.belrebex.qoffice.biz.im.model.GroupRobotVo>> loadGroupRobots(long orgId, long groupId) {
        return Observable.create(e -> com.belrebex.protocol.msgrobot.MsgRobotClient.get().async_getGroupRobotList(groupId, orgId, new com.belrebex.protocol.msgrobot.GetGroupRobotListCallback() {
            @Override
            protected void process(int code, ArrayList<com.belrebex.protocol.msgrobot.RobotDetail> list, String id) {
                if (code != 0) {
                    e.onError(new AceException(code));
                    return;
                }
                ArrayList<com.belrebex.qoffice.biz.im.model.GroupRobotVo> robots = com.belrebex.qoffice.biz.im.model.mapper.MessageMapper.INSTANCE.robotAceToVo(list);
                ServiceLocator.getInstance().getGroupRobotCache().replaceRobots(orgId, groupId, robots);
                DatabaseManager.getInstance().getHandler().post(() -> {
                    e.onNext(robots);
                    e.onComplete();
                });
            }
        }));
    }

    @Override
    public Observable<Boolean> isGroupMember(long groupId, String uid) {
        return Observable.fromCallable(() -> ServiceLocator.getInstance().getGroupMemberManager().getGroupMember(groupId, uid) != null);
    }

    /** Joins the group with its password; true once the server lets the user in. */
    @Override
    public Observable<Boolean> joinGroupWithPassword(long groupId, String password, String checkToken) {
        return Observable.create(e -> GroupChatClient.get().async_joinGroup(groupId, getCurrentUser(), AccountManager.getInstance().getUserName(), password, new com.belrebex.protocol.groupchat.JoinGroupCallback() {
            @Override
            protected void process(int code) {
                emitResult(e, code);
            }
        }));
    }

    /** Fetches the group groupId and its members again; fail2retry tries once more on failure. */
    @Override
    public io.reactivex.Completable updateGroupMember(long eid, long groupId, String memberId, boolean fail2retry) {
        io.reactivex.Completable fetch = syncConversation(String.valueOf(groupId));
        return fail2retry ? fetch.retry(1) : fetch;
    }

    /** Stores a raw pushed message (type 28, its bytes as text) and puts it on its chat. */
    @Override
    public void handleRawMessage(byte[] data, String sendId, String cid, long messageId, long messageTime) {
        MessageVo message = new MessageVo();
        message.cid = cid;
        message.sendId = sendId;
        message.messageId = messageId;
        message.sendTime = messageTime;
        message.type = 28;
        message.content = data != null ? new String(data, java.nio.charset.StandardCharsets.UTF_8) : "";
        saveMessage(message);
    }

    /** A public group is one that isn't a security group. */
    @Override
    public Observable<Boolean> setGroupPublic(long gid, boolean isPublic) {
        return Observable.fromCallable(() -> {
            GroupVo group = AppDataManager.getInstance().getGroupSource().getGroup(gid);
            if (group == null) {
                return false;
            }
            group.isSecurit = !isPublic;
            ServiceLocator.getInstance().getGroupManager().saveGroup(group);
            postConversationChange(new EventConversationChange(String.valueOf(gid)));
            return true;
        });
    }

    /** Gags the whole group, or lifts it. */
    @Override
    public Observable<Boolean> setGroupSilent(long groupId, boolean silent) {
        return Observable.create(e -> GroupChatClient.get().async_setGroupMute(groupId, silent, new com.belrebex.protocol.groupchat.SetGroupMuteCallback() {
            @Override
            protected void process(int code) {
                emitResult(e, code);
            }
        }));
    }

    /** A page of the group's stored members: "gag" the gagged ones, "manager" the managers, else all. */
    @Override
    public void loadMemberPage(String type, long gid, DataCallback<com.belrebex.qoffice.biz.im.transfer.MemberPage> callback) {
        BackgroundExecutor.execute(() -> {
            List<GroupMemberVo> members = ServiceLocator.getInstance().getGroupMemberManager().getGroupMembers(gid);
            List<GroupMemberVo> result = new ArrayList<>();
            java.util.Set<String> groupManagers = managersOf(gid);
            if (members != null) {
                for (GroupMemberVo member : members) {
                    if ("gag".equals(type) ? member.isGag : !"manager".equals(type) || groupManagers.contains(member.uid)) {
                        result.add(member);
                    }
                }
            }
            com.belrebex.qoffice.biz.im.transfer.MemberPage page = new com.belrebex.qoffice.biz.im.transfer.MemberPage();
            page.members = result;
            ThreadUtils.runOnUiThread(() -> callback.onDataReceived(page));
        });
    }

    /** Mutes the group's notifications. */
    @Override
    public Observable<Boolean> setGroupMute(long groupId, boolean mute) {
        return Observable.create(e -> setGroupDisturb(groupId, mute, new DataCallback<Void>() {
            @Override
            public void onDataReceived(Void data) {
                e.onNext(true);
                e.onComplete();
            }

            @Override
            public void onException(int errno, String message) {
                e.onError(new AceException(errno));
            }
        }));
    }

    /**
     * Removes the members from the group; on success KickoutMembersHandler drops them from the
     * stored group and its members and puts the removal notice in the chat.
     */
    @Override
    public void deleteGroupMembers(long groupId, List<GroupMemberVo> members, DataCallback<Void> callback) {
        ArrayList<String> uids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (GroupMemberVo member : members) {
            uids.add(member.uid);
            names.add(member.name);
        }
        GroupChatClient.get().async_kickoutMembers(groupId, uids,
                new KickoutMembersHandler(this, callback, groupId, TextUtils.join("、", names), members, uids));
    }

    @Override
    public void deleteMailMessage(String lastMessageId) {
        if (!TextUtils.isEmpty(lastMessageId) && TextUtils.isDigitsOnly(lastMessageId)) {
            ServiceLocator.getInstance().getSingleMessageStore().markMessageDeleted(Long.parseLong(lastMessageId));
        }
    }

    /** Keeps whether the chat sends its messages encrypted, on this device. */
    @Override
    public Observable<Boolean> setConversationSecret(String jid, boolean isEncrypted) {
        return Observable.fromCallable(() -> {
            if (isEncrypted) {
                secretCids.add(jid);
            } else {
                secretCids.remove(jid);
            }
            postConversationChange(new EventConversationChange(jid));
            return true;
        });
    }

    /** The cards that the user chose, from the card center. */
    @Override
    public Observable<ArrayList<CardATO>> loadFavoriteCards() {
        return Observable.create(e -> {
            ArrayList<CardATO> cards = new ArrayList<>();
            int code = CardCenterServiceClient.get().getAppEditCardsV627(WorkCache.buildRequest(), cards);
            emitCards(e, code, cards);
        });
    }

    /** Adds the members to the group; on success they are stored, and notifyRefresh posts the change. */
    @Override
    public io.reactivex.Completable addMembers(long groupId, List<GroupMemberVo> members, boolean notifyRefresh) {
        ArrayList<GroupUser> users = new ArrayList<>();
        for (GroupMemberVo member : members) {
            users.add(toGroupUser(member));
        }
        return io.reactivex.Completable.create(e -> GroupChatClient.get().async_addMembers(groupId, users, new ArrayList<>(), new com.belrebex.protocol.groupchat.AddMembersCallback() {
            @Override
            protected void process(int code, ArrayList<String> unread) {
                if (code != 0) {
                    e.onError(new AceException(code));
                    return;
                }
                for (GroupMemberVo member : members) {
                    member.cid = groupId;
                }
                ServiceLocator.getInstance().getGroupMemberManager().saveGroupMembers(members);
                if (notifyRefresh) {
                    postConversationChange(new EventConversationChange(String.valueOf(groupId)));
                }
                e.onComplete();
            }
        }));
    }

    @Override
    public Observable<Boolean> saveJoinGroup(JoinGroupEntity entity) {
        return Observable.fromCallable(() -> {
            joinGroupDao().insertOrReplace(entity);
            return true;
        });
    }

    /**
     * Asks the server for the requests to join each group that the user made (checkJoinApply): a
     * group whose newest request number is past the one kept stores its requests, each in place of
     * the same user's earlier one, and shows the newest.
     */
    public void checkJoinApply() {
        for (GroupVo group : ServiceLocator.getInstance().getGroupManager().getAllGroups()) {
            if (!AccountManager.getInstance().getUid().equals(group.createId)) {
                continue;
            }
            GroupChatClient.get().async_checkJoinApply(group.cid, new com.belrebex.protocol.groupchat.CheckJoinApplyCallback() {
                @Override
                protected void process(int code, long newApplyNo, ArrayList<com.belrebex.protocol.groupstruct.JoinGroupApplyInfo> applyList) {
                    if (code != 0 || applyList.isEmpty() || newApplyNo <= com.belrebex.base.core.utils.PrefsHelper.getInstance().getLong("join_apply_no" + group.cid)) {
                        return;
                    }
                    com.belrebex.base.core.utils.PrefsHelper.getInstance().putLong2("join_apply_no" + group.cid, newApplyNo);
                    JoinGroupEntity entity = null;
                    for (com.belrebex.protocol.groupstruct.JoinGroupApplyInfo apply : applyList) {
                        JoinGroupEntity stored = joinGroupDao().queryBuilder()
                                .where(com.belrebex.base.core.db.generator.JoinGroupEntityDao.Properties.GroupId.eq(apply.getGroupId()),
                                        com.belrebex.base.core.db.generator.JoinGroupEntityDao.Properties.Uid.eq(apply.getUid())).unique();
                        entity = new JoinGroupEntity(stored == null ? null : stored.getId(), apply.getGroupId(), apply.getGroupName(),
                                apply.getUid(), apply.getName(), apply.getSrcName(), apply.getStatus());
                        saveJoinGroup(entity).subscribe();
                    }
                    app.avatar.ChatNotifier.showGroupJoinNotification(entity);
                }
            });
        }
    }

    /** Zeroes every chat's unread count; notifyServer also clears the groups' counts on the server. */
    @Override
    public io.reactivex.Completable clearUnread(boolean notifyServer) {
        return io.reactivex.Completable.fromAction(() -> {
            for (ChatConversation conversation : conversations.values()) {
                if (conversation.getUnreadCount() == 0) {
                    continue;
                }
                conversation.setUnreadCount(0);
                ServiceLocator.getInstance().getChatStore().saveConversation(conversation);
                if (notifyServer && conversation.getConversationType() == 2) {
                    GroupChatClient.get().async_clearGroupUnreadMsgCount(Long.parseLong(conversation.getCid()), conversation.getLastMid(),
                            new com.belrebex.protocol.groupchat.ClearGroupUnreadMsgCountCallback() {
                                @Override
                                protected void process(int code) {
                                }
                            });
                }
            }
            postConversationChange(new EventConversationChange(null));
        });
    }

    @Override
    public void getGroupInfo(long groupId, String groupToken, DataCallback<GroupVo> callback) {
        fetchGroupInfo(groupId, callback);
    }

    @Override
    public io.reactivex.Completable addGroupMember(long gid, String uid) {
        GroupMemberVo member = new GroupMemberVo();
        member.cid = gid;
        member.uid = uid;
        return addMembers(gid, Collections.singletonList(member), true);
    }

    /** Deletes the messages on this device, from the single and the group chats. */
    @Override
    public void deleteMessages(List<String> msgIds) {
        List<Long> ids = toLongs(msgIds);
        ServiceLocator.getInstance().getSingleMessageStore().deleteByIds(ids, false);
        ServiceLocator.getInstance().getGroupMessageStore().deleteByMids(ids, false);
    }

    @Override
    public Observable<Boolean> isGroupExist(long sid) {
        return Observable.fromCallable(() -> ServiceLocator.getInstance().getGroupManager().getGroup(sid) != null);
    }

    /** Removes one member from the group; on success the stored member goes. */
    @Override
    public io.reactivex.Completable removeGroupMember(long groupId, long memberId) {
        String uid = String.valueOf(memberId);
        return io.reactivex.Completable.create(e -> GroupChatClient.get().async_kickoutMember(groupId, uid, new com.belrebex.protocol.groupchat.KickoutMemberCallback() {
            @Override
            protected void process(int code) {
                if (code != 0) {
                    e.onError(new AceException(code));
                    return;
                }
                ServiceLocator.getInstance().getGroupMemberManager().deleteGroupMembersByUids(groupId, Collections.singletonList(uid));
                postConversationChange(new EventConversationChange(String.valueOf(groupId)));
                e.onComplete();
            }
        }));
    }

    /** The stored group messages of these ids, those that are found. */
    @Override
    public Observable<List<MessageVo>> loadMessagesByIds(ArrayList<String> msgIds, long gid) {
        return Observable.fromCallable(() -> {
            List<MessageVo> messages = new ArrayList<>();
            for (Long id : toLongs(msgIds)) {
                MessageVo message = ServiceLocator.getInstance().getGroupMessageStore().findById(id);
                if (message != null) {
                    messages.add(message);
                }
            }
            return messages;
        });
    }

    @Override
    public Observable<List<MessageVo>> getMessagesByCid(String cid) {
        return Observable.fromCallable(() -> {
            List<MessageVo> messages = ServiceLocator.getInstance().getSingleMessageStore().loadRecentMessages(cid, 20);
            return messages != null ? messages : new ArrayList<MessageVo>();
        });
    }

    @Override
    public Observable<List<MessageVo>> getBoxMessages(ArrayList<String> cids, long vid) {
        return Observable.fromCallable(() -> {
            List<MessageVo> messages = new ArrayList<>();
            com.belrebex.base.core.db.generator.DaoSession daoSession = ServiceLocator.getInstance().getDaoSession();
            if (daoSession == null) {
                return messages;
            }
            org.greenrobot.greendao.query.QueryBuilder<com.belrebex.base.core.db.generator.SingleMessage> query = daoSession.getSingleMessageDao().queryBuilder()
                    .where(SingleMessageDao.Properties.Cid.in(cids), SingleMessageDao.Properties.IsDelete.eq(0), SingleMessageDao.Properties.IsClound.eq(0));
            if (vid != 0) {
                query.where(SingleMessageDao.Properties.Mid.lt(vid));
            }
            for (com.belrebex.base.core.db.generator.SingleMessage row : query.orderDesc(SingleMessageDao.Properties.Time).limit(20).build().list()) {
                MessageVo message = MessageVo.getMessageVo(row.getType());
                message.setSingleFromDb(row);
                messages.add(message);
            }
            return messages;
        });
    }

    /** The cards that the user may add, from the card center. */
    @Override
    public Observable<ArrayList<CardATO>> loadCards() {
        return Observable.create(e -> {
            ArrayList<CardATO> cards = new ArrayList<>();
            int code = CardCenterServiceClient.get().getWorkCardsToEdit(WorkCache.buildRequest(), cards);
            emitCards(e, code, cards);
        });
    }

    /** A group's remind is its strong remind. */
    @Override
    public void setGroupRemind(long groupId, boolean isRemind, DataCallback<Void> callback) {
        setStrongRemind(String.valueOf(groupId), isRemind);
        if (callback != null) {
            callback.onDataReceived(null);
        }
    }

    @Override
    public Observable<List<JoinGroupEntity>> getJoinGroupRequests() {
        return Observable.fromCallable(() -> joinGroupDao().loadAll());
    }

    @Override
    public boolean isMailRead(String msgId) {
        return msgId != null && readMails.contains(msgId);
    }

    /** Shows the remark as the group chat's name on this device. */
    @Override
    public void setGroupRemark(long groupId, String remark, DataCallback<Void> callback) {
        updateConversation(String.valueOf(groupId), conversation -> conversation.setConversationName(remark));
        if (callback != null) {
            callback.onDataReceived(null);
        }
    }

    /** A role above 0 makes the member a manager of the group; 0 takes it back. */
    @Override
    public Observable<Boolean> updateMemberRole(long groupId, String memberId, long role) {
        return Observable.fromCallable(() -> {
            if (role > 0) {
                managersOf(groupId).add(memberId);
            } else {
                managersOf(groupId).remove(memberId);
            }
            postConversationChange(new EventConversationChange(String.valueOf(groupId)));
            return true;
        });
    }

    @Override
    public Observable<Boolean> hasUnreadMail() {
        return Observable.fromCallable(() -> mailUnreadCount > 0);
    }

    /** Adds the chosen users to the group. */
    @Override
    public void addGroupMembers(long groupId, List<com.belrebex.router.model.IUserVo> vos, DataCallback<Void> callback) {
        List<GroupMemberVo> members = new ArrayList<>();
        for (com.belrebex.router.model.IUserVo vo : vos) {
            GroupMemberVo member = new GroupMemberVo();
            member.cid = groupId;
            member.uid = vo.getUid();
            member.name = vo.getName();
            member.phone = vo.getMobile();
            members.add(member);
        }
        ArrayList<GroupUser> users = new ArrayList<>();
        for (GroupMemberVo member : members) {
            users.add(toGroupUser(member));
        }
        // AddMembersHandler stores them and puts the notice in the chat
        GroupChatClient.get().async_addMembers(groupId, users, new ArrayList<>(), new AddMembersHandler(this, callback, groupId, users));
    }

    /** Stores the group, with its managers (admins) given as uids split by commas. */
    @Override
    public void updateGroupInfo(GroupVo groupVo, String admins, String members, DataCallback<Void> callback) {
        ServiceLocator.getInstance().getGroupManager().saveGroup(groupVo);
        if (admins != null) {
            java.util.Set<String> uids = managersOf(groupVo.cid);
            uids.clear();
            for (String uid : admins.split(",")) {
                if (!uid.trim().isEmpty()) {
                    uids.add(uid.trim());
                }
            }
        }
        updateGroupName(groupVo.cid, groupVo.name, true);
        if (callback != null) {
            callback.onDataReceived(null);
        }
    }

    /** The stored messages of the loaded chats whose text holds the key. */
    @Override
    public Observable<List<MessageVo>> loadSearchMessages(String key) {
        return Observable.fromCallable(() -> {
            List<MessageVo> found = new ArrayList<>();
            if (TextUtils.isEmpty(key)) {
                return found;
            }
            for (ChatConversation conversation : getAllConversations()) {
                List<MessageVo> messages = conversation.getConversationType() == 2
                        ? ServiceLocator.getInstance().getGroupMessageStore().getMessagesOrdered(conversation.getCid())
                        : ServiceLocator.getInstance().getSingleMessageStore().loadMessagesSince(conversation.getCid(), 0);
                if (messages == null) {
                    continue;
                }
                for (MessageVo message : messages) {
                    if (message.content != null && message.content.contains(key)) {
                        found.add(message);
                    }
                }
            }
            return found;
        });
    }

    /** Creates the group on the server; the stream gets its id. */
    @Override
    public Observable<Long> createGroupObservable(List<com.belrebex.router.model.IUserVo> userVos, String name, int visibility, long category) {
        return Observable.create(e -> createGroup(userVos, name, visibility, category, new DataCallback<String>() {
            @Override
            public void onDataReceived(String groupId) {
                e.onNext(Long.parseLong(groupId));
                e.onComplete();
            }

            @Override
            public void onException(int errno, String message) {
                e.onError(new AceException(errno));
            }
        }));
    }

    /** The contacts whose names or numbers hold the keyword. */
    @Override
    public void loadContacts(String keyword, DataCallback<List<UserVo>> callback) {
        AppDataManager.getInstance().getContactsDataSource().searchUsers(keyword)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callback::onDataReceived, error -> callback.onException(-1, error.getMessage()));
    }

    @Override
    public void setMailRead(String msgId) {
        if (msgId != null) {
            readMails.add(msgId);
        }
    }

    /** Whether the open group chat has the member in the role: "owner", "manager", or any member. */
    @Override
    public boolean hasGroupMember(String memberId, String role) {
        GroupVo group = findGroup(currentCid);
        if (group == null || memberId == null) {
            return false;
        }
        if ("owner".equals(role)) {
            return memberId.equals(group.createId);
        }
        if ("manager".equals(role)) {
            return managersOf(group.cid).contains(memberId);
        }
        return ServiceLocator.getInstance().getGroupMemberManager().getGroupMember(group.cid, memberId) != null;
    }

    /** Keeps the group's address on this device. */
    @Override
    public void updateGroupAddress(long groupId, String locationName, DataCallback<Void> callback) {
        if (locationName != null) {
            groupAddresses.put(groupId, locationName);
        } else {
            groupAddresses.remove(groupId);
        }
        postConversationChange(new EventConversationChange(String.valueOf(groupId)));
        if (callback != null) {
            callback.onDataReceived(null);
        }
    }

    /** Mutes the chat's notifications; its messages still arrive. */
    @Override
    public void setMuted(String jid, boolean isKeepSilent, DataCallback<Void> callback) {
        setMsgSetting(jid, isKeepSilent, true, callback);
    }

    /** Puts the card's new content (json) on the stored message msgId. */
    @Override
    public void updateCardInfo(String json, String msgId) {
        updateStoredMessage(msgId, message -> message.content = json);
    }

    /** The user's own name in the group. */
    @Override
    public void setGroupAlias(long gid, String alias, DataCallback<Void> callback) {
        modifyGroupNick(gid, alias, callback);
    }

    /** Renames a member of the group on the server; on success the stored member follows. */
    @Override
    public void setMemberName(long groupId, String memberId, String name, DataCallback<Void> callback) {
        GroupChatClient.get().async_modifyOthrerNick(groupId, memberId, name, new com.belrebex.protocol.groupchat.ModifyOthrerNickCallback() {
            @Override
            protected void process(int code) {
                if (ResultErrorHandler.handleGroupResult(code, callback)) {
                    updateGroupNick(String.valueOf(groupId), memberId, name);
                    ThreadUtils.runOnUiThread(() -> callback.onDataReceived(null));
                }
            }
        });
    }

    /** Deletes every stored message on this device and empties the chats. */
    @Override
    public void clearAllMessages() {
        ServiceLocator.getInstance().getSingleMessageStore().clearAll();
        ServiceLocator.getInstance().getGroupMessageStore().clearAll();
        for (ChatConversation conversation : conversations.values()) {
            conversation.resetMessages();
            conversation.updateLastMessage(null);
        }
        // the conversations are stored again without their last message
        updateConversations(new ArrayList<>(conversations.values()));
    }

    @Override
    public Observable<Boolean> setGroupHidden(long gid, boolean hidden) {
        return Observable.fromCallable(() -> {
            String cid = String.valueOf(gid);
            if (hidden) {
                hiddenCids.add(cid);
            } else {
                hiddenCids.remove(cid);
            }
            postConversationChange(new EventConversationChange(cid));
            return true;
        });
    }

    /** Deletes every stored message and conversation on this device. */
    @Override
    public void clearAllData() {
        clearAllMessages();
        ServiceLocator.getInstance().getChatStore().clearConversations();
        clear();
        postConversationChange(new EventConversationChange(null));
    }

    /** Removes the mail chat and its messages. */
    @Override
    public void clearMailConversation() {
        ChatConversation conversation = conversations.get(MAIL_CID);
        if (conversation != null) {
            clearConversation(conversation, false);
        }
        removeConversation(MAIL_CID, true);
        mailUnreadCount = 0;
    }

    /** Turns the posting of conversation changes on or off. */
    @Override
    public void setNotifyEnabled(boolean enabled) {
        notifyEnabled = enabled;
    }

    /** Stores the group's new name and shows it on its chat; notify posts the change. */
    @Override
    public void updateGroupName(long gid, String gn, boolean notify) {
        GroupVo group = AppDataManager.getInstance().getGroupSource().getGroup(gid);
        if (group != null && gn != null && !gn.equals(group.name)) {
            group.name = gn;
            ServiceLocator.getInstance().getGroupManager().saveGroup(group);
        }
        ChatConversation conversation = conversations.get(String.valueOf(gid));
        if (conversation != null && !TextUtils.isEmpty(gn)) {
            conversation.setConversationName(gn);
            ServiceLocator.getInstance().getChatStore().saveConversation(conversation);
        }
        if (notify) {
            postConversationChange(new EventConversationChange(String.valueOf(gid)));
        }
    }

    /** The stored group of the organisation's department; the callback gets its id, or 0. */
    @Override
    public void getGroupId(long departmentId, long orgId, DataCallback<Long> callback) {
        BackgroundExecutor.execute(() -> {
            List<GroupVo> groups = ServiceLocator.getInstance().getGroupManager().getGroupsByOrgDepartment(orgId, departmentId);
            long groupId = groups != null && !groups.isEmpty() ? groups.get(0).cid : 0;
            ThreadUtils.runOnUiThread(() -> callback.onDataReceived(groupId));
        });
    }

    /** Creates the group of the organisation's department (0: the whole organisation); the callback gets the new department group's id (dgId). */
    @Override
    public void createOrgGroup(long orgId, long departmentId, DataCallback<Long> callback) {
        DepartmentGroupCenterClient.get().async_createDepartmentGroup(departmentId, orgId, new com.belrebex.protocol.departmentgroup.CreateDepartmentGroupCallback() {
            @Override
            protected void process(int code, long dgId, long orgId) {
                ThreadUtils.runOnUiThread(() -> {
                    if (code == 0) {
                        callback.onDataReceived(dgId);
                    } else {
                        callback.onException(code, null);
                    }
                });
            }
        });
    }

    /** The settings row of the single chat with the requester. */
    @Override
    public Single getFriendRequest(String from) {
        return getSingle(from);
    }

    /** Shows the subject as the chat's name, where it has none yet or when forced. */
    @Override
    public void updateSubject(String subject, String cid, boolean force) {
        ChatConversation conversation = cid == null ? null : conversations.get(cid);
        if (conversation == null || TextUtils.isEmpty(subject)) {
            return;
        }
        if (force || TextUtils.isEmpty(conversation.getName())) {
            conversation.setConversationName(subject);
            ServiceLocator.getInstance().getChatStore().saveConversation(conversation);
            postConversationChange(new EventConversationChange(cid));
        }
    }

    /**
     * Creates a group of the users on the server, in the organisation category (0 for none); on
     * success its chat is opened in the list and the callback gets the group's id.
     */
    @Override
    public void createGroup(List<com.belrebex.router.model.IUserVo> userVos, String name, int visibility, long category, DataCallback<String> callback) {
        ArrayList<GroupUser> users = new ArrayList<>();
        for (com.belrebex.router.model.IUserVo vo : userVos) {
            GroupUser user = new GroupUser();
            user.setUserId(vo.getUid());
            user.setUserName(vo.getName());
            users.add(user);
        }
        GroupChatClient.get().async_createGroup(name, users, visibility, new ArrayList<>(), category, new com.belrebex.protocol.groupchat.CreateGroupCallback() {
            @Override
            protected void process(int code, long groupId, String confMeetNo, ArrayList<String> unread) {
                if (!ResultErrorHandler.handleGroupResult(code, callback)) {
                    return;
                }
                // the group's token comes with the server's notice "created", which may come first: the
                // stored group is read on the database thread, once the notice's queued write is done
                DatabaseManager.getInstance().startThread();
                DatabaseManager.getInstance().getHandler().post(() -> {
                    GroupVo known = ServiceLocator.getInstance().getGroupManager().getGroup(groupId);
                    GroupVo group = new GroupVo();
                    group.cid = groupId;
                    group.name = name;
                    group.groupToken = known == null ? null : known.groupToken;
                    group.orgId = category;
                    group.createId = getCurrentUser();
                    group.type = visibility;
                    // the notice holds the members as the server keeps them, the creator with them
                    group.members = known == null ? users : known.members;
                    group.memberCount = known == null ? users.size() : known.memberCount;
                    ((GroupDataImpl) AppDataManager.getInstance().getGroupSource()).saveGroup(group);
                });
                // a chat that the notice made holds the token (a group file sent into it is copied with it): it is kept
                ChatConversation conversation = conversations.getOrDefault(String.valueOf(groupId),
                        new ChatConversation(String.valueOf(groupId), 2));
                conversation.setGroupType(visibility);
                if (!TextUtils.isEmpty(name)) {
                    conversation.setConversationName(name);
                }
                ServiceLocator.getInstance().getChatStore().saveConversation(conversation);
                putConversation(conversation, new EventConversationChange(String.valueOf(groupId)));
                ThreadUtils.runOnUiThread(() -> callback.onDataReceived(String.valueOf(groupId)));
            }
        });
    }

    /** A call record changed: the chat list is told to redraw. */
    @Override
    public void refreshPhoneRecord(com.belrebex.router.model.IPhoneRecordVo iPhoneRecordVo) {
        postConversationChange(new EventConversationChange(null));
    }

    /** Stores the message in its chat's store and puts it on its loaded chat as the last message. */
    @Override
    public void saveMessage(MessageVo message) {
        if (message == null || message.cid == null) {
            return;
        }
        ChatConversation conversation = conversations.get(message.cid);
        if (conversation != null && conversation.getConversationType() == 2) {
            ServiceLocator.getInstance().getGroupMessageStore().saveMessage(message);
        } else {
            ServiceLocator.getInstance().getSingleMessageStore().saveMessage(message);
        }
        if (conversation != null) {
            conversation.updateLastMessage(message);
            ServiceLocator.getInstance().getChatStore().saveConversation(conversation);
            postConversationChange(new EventConversationChange(message.cid));
        }
    }

    @Override
    public void saveFriendRequest(com.belrebex.base.core.db.generator.FriendReqEntity friendReq) {
        ServiceLocator.getInstance().getFriendRequestStore().insertOrReplaceRequests(Collections.singletonList(friendReq));
    }

    /** The chat list redraws to show the newest friend request, which the caller stored. */
    @Override
    public void notifyFriendRequest(com.belrebex.base.core.db.generator.FriendReqEntity friendReq) {
        postConversationChange(new EventConversationChange(null));
    }

    /** Keeps the mail box's unread count and shows it on the mail chat. */
    @Override
    public void refreshMailUnReadCount(int count) {
        mailUnreadCount = count;
        ChatConversation conversation = conversations.get(MAIL_CID);
        if (conversation != null) {
            conversation.setUnreadCount(count);
            ServiceLocator.getInstance().getChatStore().saveConversation(conversation);
        }
        postConversationChange(new EventConversationChange(MAIL_CID));
    }

    /** Mutes a group chat's notifications; its messages still arrive. */
    @Override
    public void setGroupDisturb(long gid, boolean isMute, DataCallback<Void> callback) {
        setMsgSetting(String.valueOf(gid), isMute, true, callback);
    }

    /** Sets the state of the stored message msgId. */
    @Override
    public void updateMessageState(String msgId, int esState, String fn, String did) {
        updateStoredMessage(msgId, message -> message.status = esState);
    }

    /** Sets the chat's type (mappingType); gid is the group it now stands for. */
    @Override
    public void updateConversationType(String cid, int mappingType, long gid) {
        ChatConversation conversation = cid == null ? null : conversations.remove(cid);
        if (conversation == null) {
            return;
        }
        ServiceLocator.getInstance().getChatStore().deleteConversation(conversation.getConversationType(), cid);
        conversation.setConversationType(mappingType);
        if (gid != 0) {
            conversation.setCid(String.valueOf(gid));
        }
        conversations.put(conversation.getCid(), conversation);
        ServiceLocator.getInstance().getChatStore().saveConversation(conversation);
        postConversationChange(new EventConversationChange(conversation.getCid()));
    }

    /** Names the file of the stored message msgId. */
    @Override
    public void updateAttachment(String msgId, String did, String filename) {
        updateStoredMessage(msgId, message -> message.name = filename);
    }

    /** Pins or unpins a group chat; the callback, when given, hears once it is done. */
    @Override
    public void setConversationTop(long gid, boolean isFixed, DataCallback<Void> callback) {
        updateGroupTopState(String.valueOf(gid), isFixed);
        // the server keeps the pin, as a single chat's
        GroupVo group = findGroup(String.valueOf(gid));
        OfflineMsgClient.get().async_setGroupTop(gid, group != null ? group.name : "", isFixed, new com.belrebex.protocol.offlinemsg.SetGroupTopCallback() {
            @Override
            protected void process(int code) {
            }
        });
        if (callback != null) {
            callback.onDataReceived(null);
        }
    }

    /** The type of the loaded conversation, or -1 when it isn't loaded. */
    private int conversationType(String cid) {
        ChatConversation conversation = cid == null ? null : conversations.get(cid);
        return conversation != null ? conversation.getConversationType() : -1;
    }

    private GroupVo findGroup(String cid) {
        if (TextUtils.isEmpty(cid) || !TextUtils.isDigitsOnly(cid)) {
            return null;
        }
        return ServiceLocator.getInstance().getGroupManager().getGroup(Long.parseLong(cid));
    }

    private java.util.Set<String> managersOf(long groupId) {
        return managers.computeIfAbsent(groupId, id -> ConcurrentHashMap.newKeySet());
    }

    /**
     * Fetches the group's info from the server and stores the group, its members and its managers;
     * the callback, when given, gets the stored group.
     */
    private void fetchGroupInfo(long groupId, DataCallback<GroupVo> callback) {
        GroupChatClient.get().async_getGroupInfo(groupId, 0, new com.belrebex.protocol.groupchat.GetGroupInfoCallback() {
            @Override
            protected void process(int code, com.belrebex.protocol.groupstruct.GroupRenewInfo info, boolean isKicked,
                                   ArrayList<GroupUser> allUsers, ArrayList<GroupUser> groupManagers) {
                if (code != 0 || info == null) {
                    if (callback != null) {
                        ThreadUtils.runOnUiThread(() -> callback.onException(code, null));
                    }
                    return;
                }
                GroupVo group = ServiceLocator.getInstance().getGroupManager().getGroup(groupId);
                if (group == null) {
                    group = new GroupVo();
                    group.cid = groupId;
                }
                group.name = info.getGroupName();
                group.notice = info.getGroupNotice();
                group.createId = info.getCreatorId();
                group.memberVersion = info.getMemberVersion();
                group.type = info.getType();
                group.orgId = info.getOrgId();
                group.backMask = info.getBackMask();
                group.joinOnlyAdmin = info.getJoinOnlyAdmin();
                group.joinAuth = info.getJoinAuth();
                group.aotoFeedback = info.getAutoFeedback();
                group.onlyShowNick = info.getFirstShowNick();
                if (allUsers != null) {
                    group.members = allUsers;
                    group.memberCount = allUsers.size();
                    List<GroupMemberVo> members = new ArrayList<>();
                    for (GroupUser user : allUsers) {
                        members.add(toGroupMember(groupId, user));
                    }
                    ServiceLocator.getInstance().getGroupMemberManager().replaceGroupMembers(groupId, members);
                }
                if (groupManagers != null) {
                    java.util.Set<String> uids = managersOf(groupId);
                    uids.clear();
                    for (GroupUser user : groupManagers) {
                        uids.add(user.getUserId());
                    }
                }
                ServiceLocator.getInstance().getGroupManager().saveGroup(group);
                EventConversationChange event = new EventConversationChange(String.valueOf(groupId));
                event.modifyGroupSetting = true;
                postConversationChange(event);
                GroupVo result = group;
                if (callback != null) {
                    ThreadUtils.runOnUiThread(() -> callback.onDataReceived(result));
                }
            }
        });
    }

    private static GroupMemberVo toGroupMember(long groupId, GroupUser user) {
        GroupMemberVo member = new GroupMemberVo();
        member.cid = groupId;
        member.uid = user.getUserId();
        member.name = user.getUserName();
        member.isActive = user.getIsActivate();
        member.isGag = user.getIsGag();
        return member;
    }

    private void updateStoredMessage(String msgId, java.util.function.Consumer<MessageVo> change) {
        if (TextUtils.isEmpty(msgId) || !TextUtils.isDigitsOnly(msgId)) {
            return;
        }
        long id = Long.parseLong(msgId);
        MessageVo message = ServiceLocator.getInstance().getSingleMessageStore().getMessage(id);
        if (message != null) {
            change.accept(message);
            ServiceLocator.getInstance().getSingleMessageStore().saveMessage(message);
            return;
        }
        message = ServiceLocator.getInstance().getGroupMessageStore().findById(id);
        if (message != null) {
            change.accept(message);
            ServiceLocator.getInstance().getGroupMessageStore().saveMessage(message);
        }
    }

    private static List<Long> toLongs(List<String> ids) {
        List<Long> result = new ArrayList<>();
        if (ids != null) {
            for (String id : ids) {
                if (!TextUtils.isEmpty(id) && TextUtils.isDigitsOnly(id)) {
                    result.add(Long.parseLong(id));
                }
            }
        }
        return result;
    }

    private static void emitCards(ObservableEmitter<ArrayList<CardATO>> emitter, int code, ArrayList<CardATO> cards) {
        if (code == 0) {
            emitter.onNext(cards);
            emitter.onComplete();
        } else {
            emitter.onError(new AceException(code));
        }
    }

    private com.belrebex.base.core.db.generator.JoinGroupEntityDao joinGroupDao() {
        return ServiceLocator.getInstance().getDaoSession().getJoinGroupEntityDao();
    }

    private static GroupUser toGroupUser(GroupMemberVo member) {
        GroupUser user = new GroupUser();
        user.setUserId(member.uid);
        user.setUserName(member.name);
        user.setIsActivate(member.isActive);
        user.setIsGag(member.isGag);
        return user;
    }

    /** A server code 0 ends the stream with true; any other fails it. */
    private static void emitResult(ObservableEmitter<Boolean> emitter, int code) {
        if (code == 0) {
            emitter.onNext(true);
            emitter.onComplete();
        } else {
            emitter.onError(new AceException(code));
        }
    }
}
