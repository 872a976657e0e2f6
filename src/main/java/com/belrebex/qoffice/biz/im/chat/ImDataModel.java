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

import io.reactivex.a;

import java.util.ArrayList;
import java.util.List;

/**
 * IM data facade. It mixes three result styles: DataCallback, p streams of a value, and a for
 * calls that only signal completion. Callers must subscribe in the style the method returns.
 */
public interface ImDataModel {
    void loadGroupMembers(String cid, DataCallback<List<GroupMemberVo>> callback);

    void setConversationMute(String cid, boolean isMute);

    void setConversationTop(long gid, boolean isFixed, DataCallback<Void> callback);

    void updateAttachment(String fid, String did, String filename);

    void updateConversationType(String oid, int mappingType, long gid);

    void updateMessageState(String jid, int esState, String fn, String did);

    void setGroupDisturb(long gid, boolean isMute, DataCallback<Void> callback);

    void reloadConversations();

    void refreshMailUnReadCount(int count);

    void saveFriendRequest(FriendReqEntity friendReq);

    void saveMessage(MessageVo conversationType);

    void refreshPhoneRecord(IPhoneRecordVo iPhoneRecordVo);

    void createGroup(List<IUserVo> userVos, String name, int visibility, long category, DataCallback<String> callback);

    void markRead(String cid, DataCallback<Void> callback);

    void clear();

    void updateSubject(String subject, String oid, boolean force);

    void refresh();

    Single getFriendRequest(String from);

    /**
     * Synchronous check by conversation id. It returns no stream and takes no callback.
     */
    boolean isConversationExist(String convId);

    void createGroupId(long uid, long eid, DataCallback<Long> callback);

    void getGroupId(long oid, long gid, DataCallback<Long> callback);

    /**
     * Lookup by conversation id only. The overload below also takes a group token and a chat type.
     */
    ChatView getChatView(String cid);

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

    io.reactivex.p<Boolean> setGroupHidden(long gid, boolean hidden);

    void clearAllMessages();

    void setMemberName(long oid, String memberId, String name, DataCallback<Void> callback);

    void setGroupAlias(long gid, String alias, DataCallback<Void> callback);

    void updateCardInfo(String json, String fid);

    void setMuted(String jid, boolean isKeepSilent, DataCallback<Void> callback);

    void updateGroupAddress(long oid, String locationName, DataCallback<Void> callback);

    /**
     * Synchronous check on a String group id. The overload taking a long group id and a uid
     * answers through a p<Boolean>.
     */
    boolean isGroupMember(String groupId);

    boolean hasGroupMember(String memberId, String role);

    void setMailRead(String msgId);

    void loadContacts(String keyword, DataCallback<List<UserVo>> callback);

    io.reactivex.p<Long> createGroupObservable(List<IUserVo> userVos, String name, int visibility, long category);

    io.reactivex.p<List<MessageVo>> loadSearchMessages(String key);

    void updateGroupInfo(GroupVo groupVo, String admins, String members, DataCallback<Void> callback);

    void removeConversation(String convId);

    void addGroupMembers(long oid, List<IUserVo> vos, DataCallback<Void> callback);

    io.reactivex.p<Boolean> hasUnreadMail();

    io.reactivex.p<Boolean> updateMemberRole(long oid, String memberId, long role);

    void setGroupRemark(long oid, String remark, DataCallback<Void> callback);

    boolean isMailRead(String msgId);

    /**
     * This overload also takes groupToken and chatType, matching the getters on ChatView.
     */
    ChatView getChatView(String convId, String groupToken, int chatType);

    io.reactivex.p<List<JoinGroupEntity>> loadJoinGroups();

    void setGroupRemind(long oid, boolean isRemind, DataCallback<Void> callback);

    io.reactivex.p<ArrayList<CardATO>> loadCards();

    io.reactivex.p<List<MessageVo>> loadMessagesByIds(ArrayList<String> msgIds, long gid);

    /**
     * Removes one member and returns a, which only completes or fails. removeMembers takes a list
     * and a callback instead.
     */
    a removeGroupMember(long groupId, long memberId);

    io.reactivex.p<Boolean> isGroupExist(long sid);

    a deleteConversation(String sessionId);

    void deleteMessages(List<String> msgIds);

    /**
     * Adds a single member by String uid. addMembers takes GroupMemberVo objects plus a
     * notifyRefresh flag.
     */
    a addGroupMember(long gid, String uid);

    void loadGroupInfo(long groupId, String groupToken, DataCallback<GroupVo> callback);

    /**
     * notifyServer chooses whether clearing unread is also reported to the server or stays local.
     */
    a clearUnread(boolean notifyServer);

    io.reactivex.p<Boolean> saveJoinGroup(JoinGroupEntity entity);

    a addMembers(long groupId, List<GroupMemberVo> members, boolean notifyRefresh);

    io.reactivex.p<ArrayList<CardATO>> loadFavoriteCards();

    io.reactivex.p<Boolean> setConversationSecret(String jid, boolean isEncrypted);

    void deleteMailMessage(String lastMessageId);

    void clearConversation(String jid);

    void removeMembers(long groupId, List<GroupMemberVo> members, DataCallback<Void> callback);

    io.reactivex.p<Boolean> setGroupMute(long groupId, boolean mute);

    void loadMemberPage(String type, long gid, DataCallback<MemberPage> callback);

    io.reactivex.p<Boolean> setGroupSilent(long groupId, boolean silent);

    /**
     * Invite carries visibility and category, the same values createGroup takes.
     */
    a inviteMembers(long groupId, int visibility, long category, ArrayList<String> memberIds);

    String getGroupNameById(String at, String group);

    io.reactivex.p<Boolean> setGroupPublic(long gid, boolean isPublic);

    void loadMembers(String cid, DataCallback<List<GroupMemberVo>> callback);

    /**
     * Raw audio arrives as a byte array, together with the conversation id, member count and oid.
     */
    void saveVoice(byte[] audioData, String fileName, String cid, long memberCount, long oid);

    /**
     * fail2retry is passed through to the implementation together with the three identifiers.
     */
    a updateGroupMember(long eid, long uid, String memberId, boolean fail2retry);

    io.reactivex.p<Boolean> verifyGroupPassword(long groupId, String password, String checkToken);

    io.reactivex.p<Boolean> isGroupMember(long groupId, String uid);

    void deleteGroup(String jid, DataCallback<Void> callback);

    io.reactivex.p<ArrayList<GroupRobotVo>> loadGroupRobots(long uid, long eid);

    /**
     * Both force and silent go through in one call, with the result on the callback.
     */
    void updateConversationFlags(String cid, boolean force, boolean silent, DataCallback<Void> callback);

    io.reactivex.p<MessageInfo> getMessageInfo();

    io.reactivex.p<List<GroupUser>> loadGroupUsers(long eid, long uid);

    io.reactivex.p<Integer> getUnreadCount(String convId);

    boolean isGroupPrivate(String cid);

    boolean isGroupOwner(String cid);

    void updateMessageStatus(String msgId, int state, String fn, String gn, DataCallback<Void> callback);

    /**
     * Returns a raw p, so the element type is unchecked at the call site.
     */
    io.reactivex.p query(String key);
}
