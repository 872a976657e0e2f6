package com.belrebex.qoffice.biz.im.data.impl;

import android.text.TextUtils;

import com.belrebex.base.core.db.generator.Single;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.protocol.departmentgroup.DepartmentGroupCenterClient;
import com.belrebex.protocol.groupchat.GroupChatClient;
import com.belrebex.protocol.groupchat.ModifyGroupAtCallback;
import com.belrebex.protocol.groupchat.ModifyGroupFeedbackCallback;
import com.belrebex.protocol.groupchat.ModifyGroupJoinAuthCallback;
import com.belrebex.protocol.groupchat.ModifyGroupJoinOnlyAdminCallback;
import com.belrebex.protocol.groupchat.ModifyGroupTypeCallback;
import com.belrebex.protocol.pushcenter.IosTokenClient;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.chat.ImDataModel;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import app.avatar.ResultErrorHandler;
import app.core.service.locator.ServiceLocator;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The chat data layer: the signed-in user's conversations, kept in memory by conversation id and
 * stored through the chat stores, with the single chats' settings rows.
 */
public class ConversationDataImpl implements ImDataModel {

    private final Map<String, ChatConversation> conversations = new ConcurrentHashMap<>();
    private final Map<String, Single> singles = new ConcurrentHashMap<>();
    private volatile String currentCid;

    /** The conversation whose chat screen is open, or null. */
    @Override
    public String getCurrentCid() {
        return currentCid;
    }

    /** Replaces the in-memory conversations and single chat settings with the stored ones. */
    public void loadConversations() {
        conversations.clear();
        singles.clear();
        List<ChatConversation> stored = ServiceLocator.getInstance().getChatStore().getConversations();
        if (stored != null) {
            for (ChatConversation conversation : stored) {
                if (conversation.getCid() != null) {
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

    public void postConversationChange(EventConversationChange event) {
        if (event != null) {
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
                onGroupModified(e, code, groupId, group -> group.joinOnlyAdmin = onlyAdmin);
            }
        }));
    }

    @Override
    public Observable<Boolean> setAutoFeedback(long groupId, boolean autoFeedback) {
        return Observable.create(e -> GroupChatClient.get().async_modifyGroupFeedback(groupId, autoFeedback, new ModifyGroupFeedbackCallback() {
            @Override
            protected void process(int code) {
                onGroupModified(e, code, groupId, group -> group.aotoFeedback = autoFeedback);
            }
        }));
    }

    @Override
    public Observable<Boolean> setJoinAuth(long groupId, boolean joinAuth) {
        return Observable.create(e -> GroupChatClient.get().async_modifyGroupJoinAuth(groupId, joinAuth, new ModifyGroupJoinAuthCallback() {
            @Override
            protected void process(int code) {
                onGroupModified(e, code, groupId, group -> group.joinAuth = joinAuth);
            }
        }));
    }

    @Override
    public Observable<Boolean> setCanUseAt(long groupId, boolean canUseAt) {
        return Observable.create(e -> GroupChatClient.get().async_modifyGroupAt(groupId, canUseAt, new ModifyGroupAtCallback() {
            @Override
            protected void process(int code) {
                onGroupModified(e, code, groupId, group -> group.canUseAt = canUseAt);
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
                });
            }
        })).ignoreElements();
    }

    /** A server code 0 applies the change to the stored group and posts it; any other fails. */
    private void onGroupModified(ObservableEmitter<Boolean> emitter, int code, long groupId, java.util.function.Consumer<GroupVo> change) {
        if (code != 0) {
            emitter.onError(new AceException(code));
            return;
        }
        GroupVo group = ServiceLocator.getInstance().getGroupManager().getGroup(groupId);
        if (group != null) {
            change.accept(group);
            ServiceLocator.getInstance().getGroupManager().saveGroup(group);
        }
        EventConversationChange event = new EventConversationChange(String.valueOf(groupId));
        event.modifyGroupSetting = true;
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

    /** Drops a group that the user left or that was removed: its stored row and its conversation. */
    public void removeLocalGroup(String cid, DataCallback<Void> callback) {
        ServiceLocator.getInstance().getGroupManager().deleteGroup(Long.parseLong(cid));
        removeConversation(cid, true);
        if (callback != null) {
            callback.onDataReceived(null);
        }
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

    /** Sets the mask of a single chat, kept on its settings row (1 masked, 0 not). */
    @Override
    public Observable<Boolean> setSingleMask(String cid, boolean mask) {
        return Observable.fromCallable(() -> {
            Single single = getSingle(cid);
            single.setMaskType(mask ? 1 : 0);
            saveSingle(single);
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
}
