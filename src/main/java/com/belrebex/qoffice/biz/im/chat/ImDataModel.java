package com.belrebex.qoffice.biz.im.chat;

import com.belrebex.base.core.db.entity.JoinGroupEntity;
import com.belrebex.base.core.db.generator.FriendReqEntity;
import com.belrebex.base.core.db.generator.Single;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.protocol.homepage.CardATO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.data.impl.ChatConversation;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.model.GroupRobotVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageInfo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.transfer.MemberPage;
import com.belrebex.router.model.IPhoneRecordVo;
import com.belrebex.router.model.IUserVo;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

/**
 * IM data facade. It mixes three result styles: DataCallback, Observable streams of a value, and
 * Completable for calls that only signal completion. Callers must subscribe in the style the
 * method returns.
 */
public interface ImDataModel {
    void getGroupMembers(String cid, DataCallback<List<GroupMemberVo>> callback);

    /** The group's members as full contacts (from the contacts and friends stored on this device). */
    void getGroupMemberUsers(String cid, DataCallback<List<UserVo>> callback);

    void setConversationMute(String cid, boolean isMute);

    void setConversationTop(long gid, boolean isFixed, DataCallback<Void> callback);

    void updateAttachment(String msgId, String did, String filename);

    void updateConversationType(String cid, int mappingType, long gid);

    void updateMessageState(String msgId, int esState, String fn, String did);

    void setGroupDisturb(long gid, boolean isMute, DataCallback<Void> callback);

    void reloadConversations();

    // After sign-in: pull the offline messages, then load the stored conversations and re-read them.
    void syncOnLogin();

    void loadOnLogin();

    void refreshOnLogin();

    void refreshMailUnReadCount(int count);

    void saveFriendRequest(FriendReqEntity friendReq);

    /** A new friend request arrived (the newest one); the chat list shows it. */
    void notifyFriendRequest(FriendReqEntity friendReq);

    void saveMessage(MessageVo conversationType);

    void refreshPhoneRecord(IPhoneRecordVo iPhoneRecordVo);

    void createGroup(List<IUserVo> userVos, String name, int visibility, long category, DataCallback<String> callback);

    void markConversationRead(String cid, DataCallback<Void> callback);

    void clear();

    void updateSubject(String subject, String cid, boolean force);

    void refresh();

    Single getFriendRequest(String from);

    /**
     * Synchronous check by conversation id. It returns no stream and takes no callback.
     */
    boolean isConversationExist(String convId);

    void createOrgGroup(long orgId, long departmentId, DataCallback<Long> callback);

    void getGroupId(long departmentId, long orgId, DataCallback<Long> callback);

    /**
     * Lookup by conversation id only. The overload below also takes a name and a chat type.
     */
    ChatView getChatView(String cid);

    /** The loaded conversation with this id, or null. */
    ChatView getConversation(String cid);

    /** The stored settings of a single chat, or a new unsaved row for it. */
    Single getSingle(String cid);

    /** The conversation whose chat screen is open, or null. */
    String getCurrentCid();

    /** Leaves the chat screen of this conversation. */
    void closeChat(String cid);

    /** Sets the background of a chat's screen, stored with the chat. */
    void setChatBackground(String cid, String background);

    // Group settings changed on the server; each callback hears once the local copy is updated.
    void updateGroupNotice(long groupId, String notice, DataCallback<Void> callback);

    void modifyGroupName(long groupId, String name, DataCallback<Void> callback);

    /** Sets the signed-in user's nick in the group. */
    void modifyGroupNick(long groupId, String nick, DataCallback<Void> callback);

    void setBackMask(long groupId, boolean backMask, DataCallback<Void> callback);

    void setCanSendBida(long groupId, boolean canSendBida, DataCallback<Void> callback);

    void setOnlyShowNick(long groupId, boolean onlyShowNick, DataCallback<Void> callback);

    io.reactivex.Observable<Boolean> setJoinOnlyAdmin(long groupId, boolean onlyAdmin);

    io.reactivex.Observable<Boolean> setAutoFeedback(long groupId, boolean autoFeedback);

    io.reactivex.Observable<Boolean> setJoinAuth(long groupId, boolean joinAuth);

    io.reactivex.Observable<Boolean> setCanUseAt(long groupId, boolean canUseAt);

    void transferGroupOwner(long groupId, String uid, String name, DataCallback<Void> callback);

    /** Removes the department group of departmentId; the callback gets the removed group's id. */
    void removeDepartmentGroup(long orgId, long departmentId, DataCallback<Long> callback);

    /** Sets do-not-disturb and whether messages arrive at all for a chat. */
    void setMsgSetting(String cid, boolean notification, boolean toReceive, DataCallback<Void> callback);

    void clearCache();

    String getCurrentUser();

    List<ChatConversation> getAllConversations();

    List<ChatConversation> getConversations();

    List<ChatConversation> getGroupConversations();

    void updateGroupName(long gid, String gn, boolean notify);

    void reset();

    void setNotifyEnabled(boolean enabled);

    void clearMailConversation();

    void clearAllData();

    io.reactivex.Observable<Boolean> setGroupHidden(long gid, boolean hidden);

    void clearAllMessages();

    void setMemberName(long groupId, String memberId, String name, DataCallback<Void> callback);

    void setGroupAlias(long gid, String alias, DataCallback<Void> callback);

    void updateCardInfo(String json, String msgId);

    void setMuted(String jid, boolean isKeepSilent, DataCallback<Void> callback);

    void updateGroupAddress(long groupId, String locationName, DataCallback<Void> callback);

    /**
     * Synchronous check on a String group id. The overload taking a long group id and a uid
     * answers through an Observable<Boolean>.
     */
    boolean isGroupMember(String groupId);

    boolean hasGroupMember(String memberId, String role);

    void setMailRead(String msgId);

    void loadContacts(String keyword, DataCallback<List<UserVo>> callback);

    io.reactivex.Observable<Long> createGroupObservable(List<IUserVo> userVos, String name, int visibility, long category);

    io.reactivex.Observable<List<MessageVo>> loadSearchMessages(String key);

    void updateGroupInfo(GroupVo groupVo, String admins, String members, DataCallback<Void> callback);

    void removeConversation(String convId);

    void addGroupMembers(long groupId, List<IUserVo> vos, DataCallback<Void> callback);

    io.reactivex.Observable<Boolean> hasUnreadMail();

    io.reactivex.Observable<Boolean> updateMemberRole(long groupId, String memberId, long role);

    void setGroupRemark(long groupId, String remark, DataCallback<Void> callback);

    boolean isMailRead(String msgId);

    /**
     * This overload also takes the name and chatType of a conversation that isn't loaded yet.
     */
    ChatView getChatView(String convId, String name, int chatType);

    io.reactivex.Observable<List<JoinGroupEntity>> getJoinGroupRequests();

    void setGroupRemind(long groupId, boolean isRemind, DataCallback<Void> callback);

    io.reactivex.Observable<ArrayList<CardATO>> loadCards();

    /** The cards of the message tab, from the card center. */
    io.reactivex.Observable<ArrayList<CardATO>> getMessageTabCards();

    io.reactivex.Observable<List<MessageVo>> loadMessagesByIds(ArrayList<String> msgIds, long gid);

    /** The newest page of a conversation's stored messages. */
    io.reactivex.Observable<List<MessageVo>> getMessagesByCid(String cid);

    /** A page of the stored messages of these conversations, newest first; vid 0 is the first page, else the page below message vid. */
    io.reactivex.Observable<List<MessageVo>> getBoxMessages(ArrayList<String> cids, long vid);

    /**
     * Removes one member and returns a, which only completes or fails. deleteGroupMembers takes a
     * list and a callback instead.
     */
    Completable removeGroupMember(long groupId, long memberId);

    io.reactivex.Observable<Boolean> isGroupExist(long sid);

    Completable deleteConversation(String sessionId);

    void deleteMessages(List<String> msgIds);

    /**
     * Adds a single member by String uid. addMembers takes GroupMemberVo objects plus a
     * notifyRefresh flag.
     */
    Completable addGroupMember(long gid, String uid);

    void getGroupInfo(long groupId, String groupToken, DataCallback<GroupVo> callback);

    /**
     * notifyServer chooses whether clearing unread is also reported to the server or stays local.
     */
    Completable clearUnread(boolean notifyServer);

    io.reactivex.Observable<Boolean> saveJoinGroup(JoinGroupEntity entity);

    Completable addMembers(long groupId, List<GroupMemberVo> members, boolean notifyRefresh);

    io.reactivex.Observable<ArrayList<CardATO>> loadFavoriteCards();

    io.reactivex.Observable<Boolean> setConversationSecret(String jid, boolean isEncrypted);

    void deleteMailMessage(String lastMessageId);

    void clearConversation(String jid);

    void deleteGroupMembers(long groupId, List<GroupMemberVo> members, DataCallback<Void> callback);

    io.reactivex.Observable<Boolean> setGroupMute(long groupId, boolean mute);

    void loadMemberPage(String type, long gid, DataCallback<MemberPage> callback);

    io.reactivex.Observable<Boolean> setGroupSilent(long groupId, boolean silent);

    /**
     * Turns the group into another type (5: an organisation group of orgId, with memberIds); on
     * success the stored group follows.
     */
    Completable changeGroupType(long groupId, int groupType, long orgId, ArrayList<String> memberIds);

    String getMemberNick(String cid, String uid);

    io.reactivex.Observable<Boolean> setGroupPublic(long gid, boolean isPublic);

    void getMemberDetails(String cid, DataCallback<List<GroupMemberVo>> callback);

    /**
     * A raw pushed message arrives as a byte array, with its sender, conversation, id and time.
     */
    void handleRawMessage(byte[] data, String sendId, String cid, long messageId, long messageTime);

    /**
     * fail2retry is passed through to the implementation together with the three identifiers.
     */
    Completable updateGroupMember(long eid, long groupId, String memberId, boolean fail2retry);

    io.reactivex.Observable<Boolean> joinGroupWithPassword(long groupId, String password, String checkToken);

    io.reactivex.Observable<Boolean> isGroupMember(long groupId, String uid);

    void deleteGroup(String jid, DataCallback<Void> callback);

    io.reactivex.Observable<ArrayList<GroupRobotVo>> loadGroupRobots(long orgId, long groupId);

    /**
     * Both force and silent go through in one call, with the result on the callback.
     */
    void updateConversationFlags(String cid, boolean force, boolean silent, DataCallback<Void> callback);

    io.reactivex.Observable<MessageInfo> getMessageInfo();

    io.reactivex.Observable<List<GroupUser>> loadGroupUsers(long eid, long groupId);

    io.reactivex.Observable<Integer> getUnreadCount(String convId);

    boolean isGroupPrivate(String cid);

    boolean isGroupOwner(String cid);

    void updateMessageStatus(String msgId, int state, String fn, String gn, DataCallback<Void> callback);

    /**
     * Returns a raw p, so the element type is unchecked at the call site.
     */
    io.reactivex.Observable<?> query(String key);

    /** Updates a member's nick in the stored group of cid. */
    void updateGroupNick(String cid, String uid, String nick);

    // Kinds of conversation, by conversation id; each answers at once from the local data.
    boolean isSystemChat(String cid);

    boolean isNoticeChat(String cid);

    boolean isOfficialChat(String cid);

    boolean isOpenAccountChat(String cid);

    boolean isKefuConversation(String cid);

    boolean isSpecialChat(String cid);

    boolean isLimitedChat(String cid);

    boolean isReadOnlyChat(String cid);

    boolean isRankGroup(String cid);

    boolean isStranger(String cid);

    /** A conversation that lives only on this device, with no server side to report to. */
    boolean isLocalConversation(String cid);

    boolean isHiddenConversation(String cid);

    boolean isInSingleBox(String cid);

    boolean isAddTipHidden(String cid);

    boolean isGagged(String cid);

    /** Whether messages of this single chat ask for a strong remind. */
    boolean isStrongRemind(String cid);

    void setStrongRemind(String cid, boolean remind);

    boolean isBlocked(String uid);

    boolean isRobot(String uid);

    boolean isSelf(String uid);

    /** Whether the input bar of this chat is plain text only (the last flag of ChatInputFragment.setConfig). */
    boolean getChatConfig(String cid);

    void saveDraft(String cid, int chatType, String name, String draft);

    void hideConversation(String cid, DataCallback<Void> callback);

    io.reactivex.Observable<Boolean> setSingleMask(String cid, boolean mask);

    io.reactivex.Observable<Integer> observeMaskType(String cid);

    void updateChatState(String cid, int unreadCount, int conversationType);

    /** Stores the conversation under cid with its name and type. */
    void updateConversation(String cid, String name, int conversationType);

    void clearUnreadCount(String cid);

    void refreshMailMessage(MessageVo messageVo);

    void syncGroupInfo();

    void syncMessages(String cid);

    Completable syncConversation(String cid);

    io.reactivex.Observable<Boolean> checkDepartmentGroup(long orgId, long groupId);

    /** Whether the signed-in user is gagged in the group. */
    io.reactivex.Observable<Boolean> getGagStatus(long groupId);

    Completable setGroupMemberGag(long groupId, ArrayList<GroupMemberVo> members, boolean gag);

    Completable setGroupManagers(Long groupId, ArrayList<GroupMemberVo> members, boolean manager);

    Completable setGroupRobotOpen(long orgId, long groupId, String robotId, boolean open);

    io.reactivex.Observable<Boolean> modifyMemberNick(long groupId, String uid, String nick);

    io.reactivex.Observable<List<GroupUser>> getMembersOutsideOrg(long groupId, long orgId);

    void joinGroup(long groupId, String uid, DataCallback<GroupVo> callback);

    void joinGroupByToken(GroupVo group, String uid, String token, DataCallback<Void> callback);

    io.reactivex.Observable<Boolean> agreeJoinGroup(JoinGroupEntity entity);

    io.reactivex.Observable<Boolean> deleteJoinGroup(long groupId, String uid);

    io.reactivex.Observable<MessageInfo> getAtMessageReadInfo();

    io.reactivex.Observable<Boolean> readAtMessage(long messageId, String sendId, long groupId);

    /** Reports a chat (type and reason) with the chosen text. */
    void submitJunge(String cid, int type, String text, String reason, DataCallback<Void> callback);

    /** Pins or unpins a chat that isn't a group (single or system chat); a single chat's pin is kept on the server too. */
    void setTop(String cid, String name, boolean top);

    /** Dissolves the group (its owner only); the callback hears once the local copy is gone. */
    void dismissGroup(String cid, DataCallback<Void> callback);

    /** Leaves the group; the callback hears once the local copy is gone. */
    void quitGroup(String cid, DataCallback<Void> callback);
}
