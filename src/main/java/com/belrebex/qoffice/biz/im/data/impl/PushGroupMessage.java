/*
 * Receives group-chat pushes, acknowledges each one that carries a server id, decodes the packed
 * payload and applies it to the cached group, its stored members and its chat conversation.
 * notifyMsg dispatches first on the outer message kind and then, for IM payloads, on the inner
 * ImMessage type. The group-event handlers update the GroupVo, the member records and the preview
 * member list as each event needs, then pass the message to handlerGroup. handlerGroup is the
 * shared last step: it sets the last message, unread count and labels, may store the message, may
 * raise a notification, and publishes and saves the conversation. When a group is not cached,
 * handlerNullGroup reloads the groups asynchronously and resumes in handlerGroup with the matching
 * group. The handlers share state through the AppDataManager sources, the ServiceLocator stores
 * and the GroupVo.members preview list, which several of them change in place.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.eventbus.EventPushMessage;
import com.belrebex.core.eventbus.EventReceiveMessage;
import com.belrebex.protocol.groupchat.GroupChatClient;
import com.belrebex.protocol.groupchat.GroupChatImpl;
import com.belrebex.protocol.groupstruct.AddGroupMemberMsg;
import com.belrebex.protocol.groupstruct.CreateGroupMsg;
import com.belrebex.protocol.groupstruct.DestroyGroupMsg;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.protocol.groupstruct.JoinGroupMsg;
import com.belrebex.protocol.groupstruct.KickoutMemberMsg;
import com.belrebex.protocol.groupstruct.ModifyGroupInfoBoolMsg;
import com.belrebex.protocol.groupstruct.ModifyGroupInfoMsg;
import com.belrebex.protocol.groupstruct.ModifyGroupInfoStrMsg;
import com.belrebex.protocol.groupstruct.ModifyGroupNameMsg;
import com.belrebex.protocol.groupstruct.ModifyGroupTypeMsg;
import com.belrebex.protocol.groupstruct.ModifyMemberNickMsg;
import com.belrebex.protocol.groupstruct.OptBatchGroupMsg;
import com.belrebex.protocol.groupstruct.OptGroupMsg;
import com.belrebex.protocol.groupstruct.QuitGroupMsg;
import com.belrebex.protocol.msgstruct.AckMessage;
import com.belrebex.protocol.msgstruct.EncMessage;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.protocol.msgstruct.RevokeMessage;
import com.belrebex.qoffice.biz.contacts.data.impl.GroupDataImpl;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.NewSystemMessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.core.service.locator.ServiceLocator;
import app.avatar.ChatNotifier;
import app.avatar.AvatarViewHolder;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Overrides notifyMsg from GroupChatImpl. Most handlers are static and take a save flag that
 * decides whether the message itself is stored; every call made from notifyMsg passes true.
 */
public class PushGroupMessage extends GroupChatImpl {

    /**
     * Every branch returns, so each push is handled by exactly one case. uid is the sender's id.
     * backMskShow, isBida, messageId and sendTime are copied onto the MessageVo that gets built,
     * and cases 2, 6, 22 and 28 also use gid to find the conversation.
     */
    @Override
    public void notifyMsg(long gid, String uid, int msgType, byte[] msg, boolean backMskShow, long messageId, long
            sendTime, boolean isBida) {
        // acknowledge the received message
        if (messageId > 0) {
            // The acknowledgement is sent before the payload is decoded, so it goes out even when
            // unpacking later fails. It uses outer type 2 with status 1 and echoes the same
            // backMskShow and isBida flags. A messageId of zero or below means no acknowledgement
            // is sent.
            AckMessage message = new AckMessage();
            message.setMsgId(messageId);
            message.setStatus(1);
            GroupChatClient.get().async_sendMsg(gid, 2, PackBuffer.pack(message), backMskShow, isBida, new
                    ArrayList<>(), null);
        }
        // The cast is needed for getCurrentCid, getConversation and putConversation, which cases 2
        // and 6 use to reach the conversation that is currently open.
        ConversationDataImpl conversationData = (ConversationDataImpl) AppDataManager.getInstance().getImDataSource();
        // Only case 2 sets this. It records whether the open, in-memory conversation took the
        // acknowledgement, so the stored message does not have to be updated.
        boolean isHandle = false;
        switch (msgType) {
            // These four outer kinds share one decoding path: the payload is an ImMessage whose
            // own type picks the handler. Inner types 75, 77, 78 and 80 return early and never
            // produce a visible message. Types 85 and 86 update the group and then continue on to
            // build one.
            case 1:
            case 3:
            case 7:
            case 26:

                ImMessage message1 = new ImMessage();
                // If unpacking fails, nothing happens apart from the acknowledgement already sent,
                // and control reaches the return that follows this branch.
                if (PackBuffer.unpack(msg, message1)) {
                    if (message1.getType() == 75) {
                        // The boolean value from the payload becomes the group's backMask. The
                        // change event goes straight to the EventBus instead of through
                        // putConversation, so the conversation list itself is not re-saved.
                        ModifyGroupInfoBoolMsg groupMsg = new ModifyGroupInfoBoolMsg();
                        if (PackBuffer.unpack(message1.getMessage(), groupMsg)) {
                            GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroupById(gid);
                            if (groupVo != null) {
                                groupVo.backMask = groupMsg.getValue();
                                ServiceLocator.getInstance().getGroupManager().saveGroup(groupVo);
                                EventConversationChange eventChangeCon = new EventConversationChange(String.valueOf
                                        (gid));
                                eventChangeCon.isBackMask = true;
                                EventBus.getDefault().post(eventChangeCon);

                            }
                        }
                        // The return sits outside the unpack and null checks, so a bad payload or
                        // an uncached group silently drops this push.
                        return;
                    } else if (message1.getType() == 77) {
                        ModifyGroupInfoMsg groupMsg = new ModifyGroupInfoMsg();
                        if (PackBuffer.unpack(message1.getMessage(), groupMsg)) {
                            final GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroupById(gid);
                            if (groupVo != null) {
                                // setFromDetail copies the payload's info into the cached group.
                                // Listeners can tell this apart from other changes by the
                                // modifyGroupSetting flag.
                                groupVo.setFromDetail(groupMsg.getInfo());
                                ServiceLocator.getInstance().getGroupManager().saveGroup(groupVo);
                                EventConversationChange eventChangeCon = new EventConversationChange(String.valueOf
                                        (gid));
                                eventChangeCon.modifyGroupSetting = true;
                                EventBus.getDefault().post(eventChangeCon);
                            }
                        }
                        return;
                    } else if (message1.getType() == 78) {
                        // Carries no payload that is used. The whole group set is re-synced
                        // through the IM data source instead.
                        AppDataManager.getInstance().getImDataSource().syncGroupInfo();
                        return;
                    } else if (message1.getType() == 80) {
                        // a member changed the nickname
                        ModifyMemberNickMsg groupMsg = new ModifyMemberNickMsg();
                        if (PackBuffer.unpack(message1.getMessage(), groupMsg)) {
                            // Stores the new member nickname for this group and posts
                            // EventReceiveMessage keyed by the group id. No message model is
                            // created or stored.
                            AppDataManager.getInstance().getImDataSource().updateGroupNick(String.valueOf(gid), groupMsg
                                    .getUserId(), groupMsg.getUserName());
                            EventBus.getDefault().post(new EventReceiveMessage(String.valueOf(gid)));
                        }
                        return;
                    } else if (message1.getType() == 85 || message1.getType() == 86) {
                        ModifyGroupInfoMsg groupMsg = new ModifyGroupInfoMsg();
                        // Updates the group the same way as type 77 but posts no event and does
                        // not return. The inner switch has no case for 85 or 86, so these messages
                        // end in the default branch and show up as ordinary conversation messages.
                        if (PackBuffer.unpack(message1.getMessage(), groupMsg)) {
                            final GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroupById(gid);
                            if (groupVo != null) {
                                groupVo.setFromDetail(groupMsg.getInfo());
                                ServiceLocator.getInstance().getGroupManager().saveGroup(groupVo);
                            }
                        }
                    }

                    // getMsgByType turns the ImMessage into a display model. A null result means
                    // this inner type has no message form, and the push is dropped after the
                    // acknowledgement.
                    MessageVo messageVo = MessageVo.getMsgByType(message1);
                    if (messageVo == null) {
                        return;
                    }
                    // cid is the group id as a string. The handlers compare it with the current
                    // cid to decide whether the conversation is open, and use it to look up the
                    // conversation.
                    messageVo.cid = String.valueOf(gid);
                    messageVo.isNeedBack = backMskShow;
                    messageVo.isBida = isBida;
                    messageVo.messageId = messageId;
                    messageVo.sendId = uid;
                    messageVo.sendTime = sendTime;

                    // Fills in a missing sender name from the contacts database, except for outer
                    // kind 3. sendId must parse as a long. A non-numeric id such as "abc" throws,
                    // and that error, like any other, is swallowed, leaving the name empty.
                    if (TextUtils.isEmpty(messageVo.name) && msgType != 3) {
                        try {
                            UserVo user = ServiceLocator.getInstance().getContactsDbManager().findUserWithMobile(Long.parseLong(messageVo.sendId));
                            if (user != null) {
                                messageVo.name = user.getName();
                            }
                        } catch (Throwable e) {
                        }
                    }
                    // The default branch covers ordinary chat content and types 85 and 86. Each
                    // named case decodes its own payload from message1.getMessage() and skips the
                    // handler if decoding fails.
                    switch (message1.getType()) {
                        case 61: { // group created
                            CreateGroupMsg createGroupMsg = new CreateGroupMsg();
                            if (PackBuffer.unpack(message1.getMessage(), createGroupMsg)) {
                                // CreateGroupMsg supplies no notice, organization or department
                                // here, so an empty notice and zero ids are stored on the new
                                // group.
                                createGroup(gid, createGroupMsg.getGroupName(), createGroupMsg.getMemberList(),
                                        createGroupMsg
                                                .getUserId(), messageVo, createGroupMsg.getGroupType(), "", 0L, 0L,
                                        createGroupMsg.getGroupToken());
                            }
                        }
                        break;
                        case 62: { // group renamed
                            ModifyGroupNameMsg modifyGroupNameMsg = new ModifyGroupNameMsg();
                            if (PackBuffer.unpack(message1.getMessage(), modifyGroupNameMsg)) {
                                updateTitle(gid, modifyGroupNameMsg.getGroupName(), messageVo, true);
                            }
                        }
                        break;
                        case 64: { // members added
                            AddGroupMemberMsg addGroupMemberMsg = new AddGroupMemberMsg();
                            if (PackBuffer.unpack(message1.getMessage(), addGroupMemberMsg)) {
                                // Active users and the not-active list are merged into one list,
                                // skipping any null or empty list. For example, 2 active users
                                // plus 1 not-active user gives 3 users, and all of them count
                                // toward memberCount.
                                ArrayList<GroupUser> groupUserList = new ArrayList<>();
                                if (addGroupMemberMsg.getMemberList() != null && addGroupMemberMsg.getMemberList()
                                        .size() > 0) {
                                    for (GroupUser user : addGroupMemberMsg.getMemberList()) {
                                        groupUserList.add(user);
                                    }
                                }
                                if (addGroupMemberMsg.getNotactiveList() != null && addGroupMemberMsg.getNotactiveList
                                        ().size() > 0) {
                                    for (GroupUser user : addGroupMemberMsg.getNotactiveList()) {
                                        groupUserList.add(user);
                                    }
                                }
                                // When getIsNew is true, the group is built from scratch using the
                                // name, creator, type, notice, organization and department in this
                                // message. Otherwise the users are appended to the cached group.
                                if (addGroupMemberMsg.getIsNew()) {
                                    createGroup(gid, addGroupMemberMsg.getGroupName(), groupUserList,
                                            addGroupMemberMsg
                                                    .getCreatorId(),
                                            messageVo, addGroupMemberMsg.getType(), addGroupMemberMsg
                                                    .getGroupNotice(), addGroupMemberMsg.getOrgId(),
                                            addGroupMemberMsg
                                                    .getDepartmentId(), addGroupMemberMsg.getGroupToken());
                                } else {
                                    // getIsActivate becomes addMember's isActivate. When it is
                                    // true, only the member records are saved; the preview list,
                                    // count, conversation and message are left alone.
                                    addMember(gid, groupUserList, messageVo, addGroupMemberMsg.getIsActivate(), true);
                                }
                            }
                        }
                        break;
                        case 76:
                        case 83: { // a member joined
                            JoinGroupMsg joinGroupMsg = new JoinGroupMsg();
                            if (PackBuffer.unpack(message1.getMessage(), joinGroupMsg)) {
                                ArrayList<GroupUser> groupUserList = new ArrayList<>();
                                // A join carries one user. Wrapping it in a list reuses addMember
                                // with isActivate false, so the count and preview are updated and
                                // the message is shown.
                                GroupUser groupUser = new GroupUser();
                                groupUser.setUserId(joinGroupMsg.getUserId());
                                groupUser.setUserName(joinGroupMsg.getUserName());
                                groupUserList.add(groupUser);
                                addMember(gid, groupUserList, messageVo, false, true);
                            }
                        }
                        break;
                        case 68: { // a member quit
                            QuitGroupMsg quitGroupMsg = new QuitGroupMsg();
                            if (PackBuffer.unpack(message1.getMessage(), quitGroupMsg)) {
                                GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroupById(gid);
                                // For groups where isSecurit() is true, the message content is
                                // replaced with a localized string formatted with the name of the
                                // member who left.
                                if (groupVo != null && groupVo.isSecurit()) {
                                    messageVo.setContent(AppContext.getApplication().getResources().getString(R
                                            .string.msg_quit_group2, quitGroupMsg.getUserName()));
                                }
                                // If the member who left is the current account, the whole group
                                // is removed locally through quitGroup. Any other member is
                                // handled as the removal of a single id.
                                if (quitGroupMsg.getUserId().equals(AccountManager.getInstance().getUid())) {
                                    quitGroup(gid, quitGroupMsg.getUserId(), messageVo, false);
                                } else {
                                    List<String> kickoutMemberIdList = new ArrayList<>();
                                    kickoutMemberIdList.add(quitGroupMsg.getUserId());
                                    handleKickoutMember(gid, kickoutMemberIdList, messageVo, true);
                                }
                            }
                        }
                        break;
                        case 67: { // a member was removed
                            KickoutMemberMsg kickoutMemberMsg = new KickoutMemberMsg();
                            if (PackBuffer.unpack(message1.getMessage(), kickoutMemberMsg)) {
                                // Same split as the quit case: removing the current account tears
                                // down the local group, while removing anyone else only updates
                                // the member list.
                                if (kickoutMemberMsg.getMemberId().equals(AccountManager.getInstance().getUid())) {
                                    quitGroup(gid, kickoutMemberMsg.getMemberId(), messageVo, false);
                                } else {
                                    List<String> kickoutMemberIdList = new ArrayList<>();
                                    kickoutMemberIdList.add(kickoutMemberMsg.getMemberId());
                                    handleKickoutMember(gid, kickoutMemberIdList, messageVo, true);
                                }
                            }
                        }
                        break;
                        case 69: { // group destroyed
                            DestroyGroupMsg dig = new DestroyGroupMsg();
                            if (PackBuffer.unpack(message1.getMessage(), dig)) {
                                quitGroup(gid, dig.getUserId(), messageVo, true);
                            }
                        }
                        break;
                        case 79: { // several members removed
                            OptBatchGroupMsg batchGroupMsg = new OptBatchGroupMsg();
                            if (PackBuffer.unpack(message1.getMessage(), batchGroupMsg)) {
                                // A null member list returns at once, so no message is stored or
                                // shown for this push.
                                if (batchGroupMsg.getMemberList() == null) {
                                    return;
                                }
                                List<String> list = new ArrayList<>();
                                for (GroupUser user : batchGroupMsg.getMemberList()) {
                                    list.add(user.getUserId());
                                }
                                // If the current account is among the removed ids, only quitGroup
                                // runs. It deletes the whole local group, so the other ids in the
                                // list need no separate handling.
                                if (list.contains(AccountManager.getInstance().getUid())) {
                                    quitGroup(gid, AccountManager.getInstance().getUid(), messageVo, false);
                                } else {
                                    handleKickoutMember(gid, list, messageVo, true);
                                }
                            }
                        }
                        break;
                        case 70:
                            // Does not read the payload or change the group. It only updates a
                            // conversation that already exists.
                            handleUnactive(messageVo);
                            break;
                        case 74: // creator changed
                            OptGroupMsg group = new OptGroupMsg();
                            if (PackBuffer.unpack(message1.getMessage(), group)) {
                                handleModifyCreator(gid, group.getUserId(), messageVo, true);
                            }
                            break;
                        case 81: // members muted
                            OptBatchGroupMsg batchGroupMsg2 = new OptBatchGroupMsg();
                            if (PackBuffer.unpack(message1.getMessage(), batchGroupMsg2)) {
                                // The muted and unmuted cases share updateGag and differ only in
                                // the isGag flag. updateGag also records the current account's own
                                // mute state for this group.
                                updateGag(gid, batchGroupMsg2.getMemberList(), true, messageVo, true);
                            }
                            break;
                        case 82: // members unmuted
                            OptBatchGroupMsg batchGroupMsg3 = new OptBatchGroupMsg();
                            if (PackBuffer.unpack(message1.getMessage(), batchGroupMsg3)) {
                                updateGag(gid, batchGroupMsg3.getMemberList(), false, messageVo, true);
                            }
                            break;
                        case 71: // notice changed
                            ModifyGroupInfoStrMsg groupMsg = new ModifyGroupInfoStrMsg();
                            if (PackBuffer.unpack(message1.getMessage(), groupMsg)) {
                                handleNotice(gid, groupMsg.getValue(), messageVo, true);
                            }
                            break;
                        case 87: // group type changed
                            ModifyGroupTypeMsg modifyGroupTypeMsg = new ModifyGroupTypeMsg();
                            if (PackBuffer.unpack(message1.getMessage(), modifyGroupTypeMsg)) {
                                // Passing null for the removal list means a type change arriving
                                // here never removes members.
                                handleChangeType(gid, modifyGroupTypeMsg.getType(), modifyGroupTypeMsg.getOrgId(),
                                        messageVo, true, null);
                            }
                            break;
                        default:
                            // Ordinary messages need no group change, so they go straight to the
                            // conversation path, which can still trigger an asynchronous group
                            // reload.
                            handleConversation(gid, messageVo);
                            break;
                    }

                }
                return;
            case 2: // read count or SMS state of a sent message
                // Reports on a message this device sent. Status 2 carries a count that becomes the
                // unread count, and status 3 marks an SMS as sent. Any other status is ignored,
                // but on the open-conversation path isHandle is still set.
                AckMessage ackMessage = new AckMessage();
                if (PackBuffer.unpack(msg, ackMessage)) {
                    // When this group's chat is open, the update goes through the in-memory
                    // conversation so the visible list reflects it.
                    String cid = conversationData.getCurrentCid();
                    if (!TextUtils.isEmpty(cid) && cid.equals(String.valueOf(gid))) {
                        ChatConversation chatConversation = (ChatConversation) conversationData.getConversation(String
                                .valueOf(gid));
                        if (chatConversation != null) {
                            if (ackMessage.getStatus() == 2) {
                                chatConversation.updateUnreadCount(ackMessage.getMsgId(), ackMessage.getCount());
                            } else if (ackMessage.getStatus() == 3) {
                                chatConversation.markMsmSent(ackMessage.getMsgId());
                            }
                            isHandle = true;
                        }
                    }
                    if (!isHandle) {
                        // Otherwise the stored message is loaded by id, changed and saved again.
                        // An id with no stored message is ignored.
                        MessageVo messageVo1 = ServiceLocator.getInstance().getGroupMessageStore().findById(ackMessage.getMsgId());
                        if (messageVo1 != null) {
                            if (ackMessage.getStatus() == 2) {
                                messageVo1.unreadCount = ackMessage.getCount();
                            } else if (ackMessage.getStatus() == 3) {
                                messageVo1.isMsmSend = true;
                            }
                            ServiceLocator.getInstance().getGroupMessageStore().saveMessage(messageVo1);
                        }
                    }
                }
                return;
            case 21: // encrypted message
                EncMessage encMessage = new EncMessage();
                if (PackBuffer.unpack(msg, encMessage)) {
                    // getMessageVo fills this map while decoding. Each entry whose list is not
                    // empty is passed to requestKeys, and this happens even when decoding returns
                    // a null message.
                    Map<Long, List<Integer>> map = new HashMap<>();
                    MessageVo messageVo = MessageVo.getMessageVo(encMessage, map);
                    if (map.size() > 0) {
                        for (Map.Entry<Long, List<Integer>> entry : map.entrySet()) {
                            if (entry.getValue() != null && entry.getValue().size() > 0) {
                                AppDataManager.getInstance().getCloudContactsSource().requestKeys(entry.getKey(), entry.getValue());
                            }
                        }
                    }
                    if (messageVo != null) {
                        // Copies the same envelope fields as the plain ImMessage path, then treats
                        // the message as ordinary conversation content.
                        messageVo.cid = String.valueOf(gid);
                        messageVo.isNeedBack = backMskShow;
                        messageVo.isBida = isBida;
                        messageVo.messageId = messageId;
                        messageVo.sendId = uid;
                        messageVo.sendTime = sendTime;
                        handleConversation(gid, messageVo);
                    }
                }
                return;
            case 32: // system message
                ImMessage systemMessage = new ImMessage();
                if (PackBuffer.unpack(msg, systemMessage)) {
                    TextMessageVo messageVo;
                    try {
                        // The payload bytes are turned into a String with the platform default
                        // charset. Only the group id, message id and send time are passed in, so
                        // the sender and flags are not set. Any error drops the message.
                        messageVo = MessageVo.getSystemMsg(String.valueOf(gid), new String(systemMessage.getMessage()),
                                messageId, sendTime);
                    } catch (Throwable e) {
                        messageVo = null;
                    }
                    if (messageVo != null) {
                        handleConversation(gid, messageVo);
                    }
                }
                return;
            case 6: // message revoked
                RevokeMessage re = new RevokeMessage();
                if (PackBuffer.unpack(msg, re)) {
                    MessageVo messageVoTmp;
                    // The revoked message is looked for first in the cached conversation and, if
                    // there is none, in the group message store by its id.
                    ChatConversation chatConversation = (ChatConversation) conversationData.getConversation(String.valueOf(gid));

                    if (chatConversation != null) {
                        messageVoTmp = chatConversation.findMessage(re.getMsgId());
                    } else {
                        messageVoTmp = ServiceLocator.getInstance().getGroupMessageStore().findById(re.getMsgId());
                    }

                    // An unknown message id ends the revoke with no change.
                    if (messageVoTmp == null)
                        return;
                    if (chatConversation != null) {
                        // convertToRevoked returns a replacement model that records the revoker's
                        // name and uid. The later steps use this new object, not the original one.
                        messageVoTmp = chatConversation.convertToRevoked(messageVoTmp, re.getUserName(), uid);

                        String userId = AccountManager.getInstance().getUid();
                        // When someone other than the current account revokes a message the
                        // current account sent, type 8 is added to the conversation's message
                        // types. An empty revoker uid never adds it.
                        if (!TextUtils.isEmpty(uid) && !uid.equals(userId) && !TextUtils.isEmpty(messageVoTmp
                                .sendId) && messageVoTmp.sendId.equals(userId)) {
                            chatConversation.addMessageType(8);
                        }
                        // The last message is replaced only when there is none yet or it is the
                        // revoked message itself, so a newer last message is kept.
                        if (chatConversation.getLastMessage() == null) {
                            chatConversation.updateLastMessage(messageVoTmp);
                        } else {
                            if (chatConversation.getLastMessage().messageId == messageVoTmp.messageId) {
                                chatConversation.updateLastMessage(messageVoTmp);
                            }
                        }
                        // Publishing and saving happen for every revoke that reaches a cached
                        // conversation, whether or not the chat is open.
                        conversationData.putConversation(chatConversation, new EventConversationChange(chatConversation.getCid()));
                        ServiceLocator.getInstance().getChatStore().saveConversation(chatConversation);

                        String cid = conversationData.getCurrentCid();
                        // When the chat is open, putMessage is called with true and the revoked
                        // model, so the visible list gets the revoked version.
                        if (!TextUtils.isEmpty(cid) && cid.equals(messageVoTmp.cid)) {
                            chatConversation.putMessage(true, messageVoTmp);
                        }
                    }


                }
                return;
            case 22:
                // No payload is decoded; this kind only triggers a message sync for the group.
                AppDataManager.getInstance().getImDataSource().syncMessages(String.valueOf(gid));
                return;
            case 28:
                // The raw bytes are passed on undecoded, together with the sender, group id,
                // message id and send time.
                AppDataManager.getInstance().getImDataSource().handleRawMessage(msg, uid, String.valueOf(gid), messageId,
                        sendTime);
                return;
            default:
                // Any other outer kind is ignored apart from the acknowledgement already sent.
                return;
        }
    }

    /**
     * Ordinary message path. A missing GroupVo hands the message to handlerNullGroup, which
     * finishes later. A missing conversation is built from the group. For messages flagged isBida
     * or isNeedBack that the current account sent, the unread count starts at memberCount - 1; for
     * example, a 10-member group gives 9.
     */
    public static void handleConversation(final long gid, MessageVo msg) {
        ConversationDataImpl conversationData = (ConversationDataImpl) AppDataManager.getInstance().getImDataSource();
        ChatConversation chatConversation = (ChatConversation) conversationData.getConversation(msg.cid);
        GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroupById(gid);
        if (groupVo == null) {
            handlerNullGroup(gid, msg, true);
            return;
        }
        if (chatConversation == null) {
            chatConversation = new ChatConversation();
            chatConversation.fromGroup(groupVo);
        }
        if (msg.isBida || msg.isNeedBack) {
            if (msg.sendId.equals(AccountManager.getInstance().getUid())) {
                msg.unreadCount = groupVo.memberCount - 1;
            }
        }
        EventConversationChange eventChangeCon = new EventConversationChange(chatConversation.getCid());
        handlerGroup(chatConversation, msg, eventChangeCon, true);
    }

    /**
     * Acts only when the conversation already exists, and always stores the message first. An open
     * chat gets the message appended. Otherwise the unread count goes up by one and the
     * conversation is saved and published. It raises no notification and does not update the last
     * message.
     */
    private void handleUnactive(MessageVo msg) {
        ConversationDataImpl conversationData = (ConversationDataImpl) AppDataManager.getInstance().getImDataSource();
        ChatConversation chatConversation = (ChatConversation) conversationData.getConversation(msg.cid);
        if (chatConversation == null)
            return;
        ServiceLocator.getInstance().getGroupMessageStore().saveMessage(msg);

        String curCid = conversationData.getCurrentCid();
        if (!TextUtils.isEmpty(curCid) && curCid.equals(msg.cid)) {
            chatConversation.addMessage(msg);
        } else {
            chatConversation.setUnreadCount(chatConversation.getUnreadCount() + 1);
            ServiceLocator.getInstance().getChatStore().saveConversation(chatConversation);
            conversationData.putConversation(chatConversation, new EventConversationChange(chatConversation.getCid()));
        }
    }

    /**
     * Every GroupUser becomes a stored GroupMemberVo, but only the first five are kept as preview
     * members on the group. For example, 8 users gives 8 stored members, memberCount 8 and 5
     * previews.
     */
    private void createGroup(long gid, String groupName, List<GroupUser> groupUsers, String createId, MessageVo msg,
                             int type, String notice, long orgId, long departmentId, String groupToken) {
        List<GroupMemberVo> groupMemberList = new ArrayList<>();
        int i = 0;
        final List<GroupUser> groupUserList = new ArrayList<>();
        for (GroupUser groupUser : groupUsers) {
            GroupMemberVo groupMemberVo = new GroupMemberVo();
            groupMemberVo.setFromNet(gid, groupUser);
            groupMemberList.add(groupMemberVo);
            // i counts the users seen so far, so indexes 0 to 4 are the ones kept for the preview.
            if (i < 5) {
                groupUserList.add(groupUser);
            }
            i++;
        }

        ServiceLocator.getInstance().getGroupMemberManager().saveGroupMembers(groupMemberList);

        GroupVo groupVo = new GroupVo();
        groupVo.cid = gid;
        groupVo.createId = createId;
        // memberCount comes from the full user list, not from the shorter preview list.
        groupVo.memberCount = groupUsers.size();
        groupVo.name = groupName;
        groupVo.members = groupUserList;
        // The pinyin of the name is stored with it, and updateTitle recomputes it whenever the
        // name changes.
        groupVo.pinyin = PinyinMatcher.getPinyin(groupName);
        groupVo.notice = notice;
        groupVo.type = type;
        groupVo.orgId = orgId;
        groupVo.departmentId = departmentId;
        groupVo.groupToken = groupToken;

        // The group is saved before the conversation is built from it, so a later lookup by gid
        // finds it.
        ServiceLocator.getInstance().getGroupManager().saveGroup(groupVo);

        // The conversation is always built fresh from the new group instead of being looked up.
        // isCreateGroup lets listeners tell this event apart from other changes.
        ChatConversation chatConversation = new ChatConversation();
        chatConversation.fromGroup(groupVo);
        EventConversationChange eventChangeCon = new EventConversationChange(chatConversation.getCid());
        eventChangeCon.isCreateGroup = true;
        handlerGroup(chatConversation, msg, eventChangeCon, true);
    }

    /**
     * msg may be null. Then a missing group just returns, and handlerGroup skips every message
     * step but still publishes the member change. The member records are saved before the
     * isActivate check, so they are stored in both modes.
     */
    public static void addMember(long gid, ArrayList<GroupUser> groupUsers, MessageVo msg, boolean isActivate,
                                 boolean save) {
        ConversationDataImpl conversationData = (ConversationDataImpl) AppDataManager.getInstance().getImDataSource();
        ChatConversation chatConversation = (ChatConversation) conversationData.getConversation(String.valueOf(gid));
        GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroupById(gid);
        if (groupVo == null) {
            if (msg != null) {
                handlerNullGroup(gid, msg, save);
            }
            return;
        }
        if (chatConversation == null) {
            chatConversation = new ChatConversation();
            chatConversation.fromGroup(groupVo);
        }
        List<GroupMemberVo> groupMemberList = new ArrayList<>();
        // Member fields are set directly from id and name here, while createGroup uses setFromNet.
        for (GroupUser groupUser : groupUsers) {
            GroupMemberVo groupMemberVo = new GroupMemberVo();
            groupMemberVo.cid = gid;
            groupMemberVo.uid = groupUser.getUserId();
            groupMemberVo.name = groupUser.getUserName();
            groupMemberList.add(groupMemberVo);
        }
        ServiceLocator.getInstance().getGroupMemberManager().saveGroupMembers(groupMemberList);
        if (isActivate) {
            return;
        }
        // This is the group's own members list, so the changes below act directly on the cached
        // GroupVo as well as on the conversation.
        List<GroupUser> groupUserList = groupVo.members;
        // drop the placeholder member with id "0"
        for (GroupUser groupUser : groupUserList) {
            // Only the first user with id "0" is removed. The break stops iterating right after
            // the list is changed.
            if (groupUser.getUserId().equals("0")) {
                groupUserList.remove(groupUser);
                break;
            }
        }
        // the group keeps at most four preview members
        for (GroupUser groupUser : groupUsers) {
            // Fills the preview up to four. For example, a preview of 3 with 3 incoming users adds
            // only the first one.
            if (groupUserList.size() >= 4) {
                break;
            }
            groupUserList.add(groupUser);
        }
        chatConversation.setGroupUsers(groupUserList);
        // The count grows by the number of incoming users; for example, 5 members plus 2 incoming
        // gives 7.
        groupVo.memberCount += groupMemberList.size();
        ServiceLocator.getInstance().getGroupManager().saveGroup(groupVo);
        EventConversationChange eventChangeCon = new EventConversationChange(chatConversation.getCid());
        // The new member models are attached to the event so listeners receive the added members.
        eventChangeCon.addMemberList = groupMemberList;
        handlerGroup(chatConversation, msg, eventChangeCon, save);
    }

    /**
     * msg must not be null on the path where the group exists, because its cid is used to find the
     * conversation. The new name and its pinyin are saved through both the group data source and
     * the group manager.
     */
    public static void updateTitle(final long gid, String name, MessageVo msg, boolean save) {
        ConversationDataImpl conversationData = (ConversationDataImpl) AppDataManager.getInstance().getImDataSource();
        GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroupById(gid);
        if (groupVo == null) {
            handlerNullGroup(gid, msg, save);
        } else {
            groupVo.name = name;
            groupVo.pinyin = PinyinMatcher.getPinyin(name);
            ((GroupDataImpl) (AppDataManager.getInstance().getGroupSource())).saveGroup(groupVo);
            ServiceLocator.getInstance().getGroupManager().saveGroup(groupVo);

            ChatConversation chatConversation = (ChatConversation) conversationData.getConversation(msg.cid);
            if (chatConversation == null) {
                chatConversation = new ChatConversation();
                chatConversation.fromGroup(groupVo);
            } else {
                // A cached conversation is renamed in place. A newly built one already takes the
                // name from the updated group.
                chatConversation.setConversationName(name);
            }
            EventConversationChange eventChangeCon = new EventConversationChange(chatConversation.getCid());
            eventChangeCon.isModifyName = true;
            handlerGroup(chatConversation, msg, eventChangeCon, save);
        }
    }

    /**
     * Removes the ids from the group and conversation, then saves the group. Department groups
     * stop there, with no event and no message. For a type 9 message with status 68, 67 or 79, the
     * message is shown only if no creator is recorded or the current account is the creator.
     * Otherwise only the event is posted and the conversation saved, and the message is not
     * stored.
     */
    public static void handleKickoutMember(final long gid, List<String> kickoutMemberIdList, MessageVo msg, boolean
            save) {
        ConversationDataImpl conversationData = (ConversationDataImpl) AppDataManager.getInstance().getImDataSource();
        GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroupById(gid);
        ChatConversation chatConversation = (ChatConversation) conversationData.getConversation(String.valueOf(gid));
        if (groupVo == null) {
            handlerNullGroup(gid, msg, save);
            return;
        }
        if (chatConversation == null) {
            chatConversation = new ChatConversation();
            chatConversation.fromGroup(groupVo);
        }
        // Updates the group and conversation in memory before the group is saved, so the saved
        // group already has the reduced count and preview.
        kickoutMember(groupVo, chatConversation, kickoutMemberIdList);

        ServiceLocator.getInstance().getGroupManager().saveGroup(groupVo);
        if (groupVo.isDepartmentGroup()) {
            return;
        }

        EventConversationChange eventChangeCon = new EventConversationChange(chatConversation.getCid());
        eventChangeCon.kickoutMemberIdList = kickoutMemberIdList;
        if (msg.type == 9 && (msg.status == 68 || msg.status == 67 || msg.status == 79)) {
            if (TextUtils.isEmpty(groupVo.createId) || groupVo.createId.equals(AccountManager.getInstance().getUid()))
                handlerGroup(chatConversation, msg, eventChangeCon, save);
            else {
                EventBus.getDefault().post(eventChangeCon);
                ServiceLocator.getInstance().getChatStore().saveConversation(chatConversation);
            }
        } else {
            handlerGroup(chatConversation, msg, eventChangeCon, save);
        }
    }

    /**
     * For each id, only the first matching preview entry is removed. If anything was removed and
     * fewer than four previews remain, the preview is refilled from stored members. The refill
     * skips removed ids, because their records are deleted only at the end, and skips users
     * already shown. It stops at four.
     */
    private static void kickoutMember(GroupVo groupVo, ChatConversation chatConversation, List<String>
            kickoutMemberIdList) {
        List<GroupUser> groupUserList = groupVo.members;
        boolean isHandle = false;
        for (String uid : kickoutMemberIdList) {
            for (GroupUser groupUser : groupUserList) {
                if (uid.equals(groupUser.getUserId())) {
                    groupUserList.remove(groupUser);
                    isHandle = true;
                    break;
                }
            }
        }
        if (isHandle) {
            // refill the preview members from the stored member list
            List<GroupMemberVo> groupMemberVoList = ServiceLocator.getInstance().getGroupMemberManager().getGroupMembers(groupVo.cid);
            // A null or empty stored member list means no refill, so the preview just stays
            // shorter.
            if (groupMemberVoList != null && groupMemberVoList.size() > 0 && groupUserList.size() < 4) {
                for (GroupMemberVo memberVo : groupMemberVoList) {
                    if (kickoutMemberIdList.contains(memberVo.uid)) {
                        continue;
                    }
                    boolean isContain = false;
                    if (groupUserList.size() > 0) {
                        for (GroupUser groupUser : groupUserList) {
                            if (groupUser.getUserId().equals(memberVo.uid)) {
                                isContain = true;
                                break;
                            }
                        }
                    }
                    if (isContain) {
                        continue;
                    }
                    GroupUser groupUser = new GroupUser();
                    groupUser.setUserId(memberVo.uid);
                    groupUser.setUserName(memberVo.name);
                    groupUserList.add(groupUser);


                    if (groupUserList.size() >= 4) {
                        break;
                    }
                }
            }
        }
        // The count drops by the number of ids only when it is above 1; for example, 6 with 2 ids
        // gives 4, while a count of 1 stays at 1.
        if (groupVo.memberCount > 1) {
            groupVo.memberCount -= kickoutMemberIdList.size();
        }

        chatConversation.setGroupUsers(groupUserList);

        groupVo.members = groupUserList;

        // Deleting the records last lets the refill above read the stored members before the
        // removed ones are gone.
        ServiceLocator.getInstance().getGroupMemberManager().deleteGroupMembersByUids(groupVo.cid, kickoutMemberIdList);
    }

    /**
     * msg must not be null once the group exists, because its cid is used to find the
     * conversation. The notice is saved on the group before the change event marked isModifyNotice
     * is published.
     */
    public static void handleNotice(final long gid, String notice, MessageVo msg, boolean save) {
        ConversationDataImpl conversationData = (ConversationDataImpl) AppDataManager.getInstance().getImDataSource();
        GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroupById(gid);
        if (groupVo == null) {
            handlerNullGroup(gid, msg, save);
        } else {
            groupVo.notice = notice;
            ServiceLocator.getInstance().getGroupManager().saveGroup(groupVo);

            ChatConversation chatConversation = (ChatConversation) conversationData.getConversation(msg.cid);
            if (chatConversation == null) {
                chatConversation = new ChatConversation();
                chatConversation.fromGroup(groupVo);
            }
            EventConversationChange eventChangeCon = new EventConversationChange(chatConversation.getCid());
            eventChangeCon.isModifyNotice = true;
            handlerGroup(chatConversation, msg, eventChangeCon, save);
        }
    }

    /**
     * Records the new creator id and saves it. The isModifyCreator flag on the event lets
     * listeners react, and the stored creator decides later whether quit and removal messages are
     * shown.
     */
    public static void handleModifyCreator(final long gid, String creator, MessageVo msg, boolean save) {
        ConversationDataImpl conversationData = (ConversationDataImpl) AppDataManager.getInstance().getImDataSource();
        GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroupById(gid);
        if (groupVo == null) {
            handlerNullGroup(gid, msg, save);
        } else {
            groupVo.createId = creator;
            ServiceLocator.getInstance().getGroupManager().saveGroup(groupVo);

            ChatConversation chatConversation = (ChatConversation) conversationData.getConversation(msg.cid);
            if (chatConversation == null) {
                chatConversation = new ChatConversation();
                chatConversation.fromGroup(groupVo);
            }
            EventConversationChange eventChangeCon = new EventConversationChange(chatConversation.getCid());
            eventChangeCon.isModifyCreator = true;
            handlerGroup(chatConversation, msg, eventChangeCon, save);
        }
    }

    /**
     * When the current account is in the list, the muted group ids are kept as a JSON list of
     * longs in preferences under "group_gag_list". The GroupVo is not changed here; only the
     * conversation and its event are updated.
     */
    public static void updateGag(final long gid, List<GroupUser> groupUsers, final boolean isGag, MessageVo msg,
                                  boolean save) {
        boolean isMember = false;
        if (groupUsers != null) {
            for (GroupUser g : groupUsers) {
                if (g.getUserId().equals(AccountManager.getInstance().getUid())) {
                    isMember = true;
                    break;
                }
            }
        }
        if (isMember) {//记录用户设置群禁言
            // A missing or empty value, or JSON that parses to null, starts a new empty list.
            String json = PrefsHelper.getInstance().getString("group_gag_list");
            List<Long> list = null;
            if (!TextUtils.isEmpty(json)) {
                list = (List<Long>) JsonUtils.fromJsonType(json, new TypeToken<List<Long>>() {
                }.getType());
            }
            if (list == null) {
                list = new ArrayList<>();
            }
            // Adding skips ids already present, and the value is written back only when the list
            // actually changes.
            if (isGag && !list.contains(gid)) {
                list.add(gid);
                json = JsonUtils.toJson(list);
                PrefsHelper.getInstance().putString2("group_gag_list", json);
            }
            if (!isGag && list.contains(gid)) {
                // gid is boxed to a Long, so remove(Object) is the overload chosen: it removes the
                // id value, not an element at that index.
                list.remove(gid);
                json = JsonUtils.toJson(list);
                PrefsHelper.getInstance().putString2("group_gag_list", json);
            }
        }

        // The conversation path runs for every call, whether or not the current account was in the
        // list.
        ConversationDataImpl conversationData = (ConversationDataImpl) AppDataManager.getInstance().getImDataSource();
        GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroupById(gid);
        if (groupVo == null) {
            handlerNullGroup(gid, msg, save);
        } else {
            ChatConversation chatConversation = (ChatConversation) conversationData.getConversation(msg.cid);
            if (chatConversation == null) {
                chatConversation = new ChatConversation();
                chatConversation.fromGroup(groupVo);
            }

            EventConversationChange eventChangeCon = new EventConversationChange(chatConversation.getCid());
            eventChangeCon.isModifyGag = true;
            handlerGroup(chatConversation, msg, eventChangeCon, save);
        }

    }

    /**
     * The new type and organization id are set on the group, and a cached conversation gets the
     * type as well. Removals are applied before the group is saved, so the saved group includes
     * them.
     */
    public static void handleChangeType(final long groupId, int type, long orgId, MessageVo msg, boolean save,
                                         ArrayList<String> kickoutMemberIdList) {
        ConversationDataImpl conversationData = (ConversationDataImpl) AppDataManager.getInstance().getImDataSource();
        GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroupById(groupId);
        if (groupVo == null) {
            handlerNullGroup(groupId, msg, save);
        } else {
            groupVo.type = type;
            groupVo.orgId = orgId;

            ChatConversation chatConversation = (ChatConversation) conversationData.getConversation(msg.cid);
            if (chatConversation == null) {
                chatConversation = new ChatConversation();
                chatConversation.fromGroup(groupVo);
            } else {
                chatConversation.setGroupType(type);
            }

            EventConversationChange eventChangeCon = new EventConversationChange(chatConversation.getCid());
            eventChangeCon.isModifyType = true;
            if (kickoutMemberIdList != null && kickoutMemberIdList.size() > 0) {
                kickoutMember(groupVo, chatConversation, kickoutMemberIdList);
                eventChangeCon.kickoutMemberIdList = kickoutMemberIdList;
            }
            ServiceLocator.getInstance().getGroupManager().saveGroup(groupVo);
            handlerGroup(chatConversation, msg, eventChangeCon, save);
        }
    }

    /**
     * msg may be null, in which case only the publish and save at the end run. Otherwise the last
     * message is always updated. An open chat gets the message appended and keeps its unread
     * count; a closed chat gets its unread count, labels and notices updated.
     */
    public static void handlerGroup(final ChatConversation chatConversation, MessageVo msg, EventConversationChange
            event, boolean save) {
        final ConversationDataImpl conversationData = (ConversationDataImpl) AppDataManager.getInstance()
                .getImDataSource();
        boolean isShowNotify = false;
        if (msg != null) {
            // This happens before the open-chat check, so the last message changes whether or not
            // the chat is visible.
            chatConversation.updateLastMessage(msg);

            String cid = conversationData.getCurrentCid();
            if (!TextUtils.isEmpty(cid) && cid.equals(msg.cid)) {
                // addMessage receives the save flag here, and the message store is also written
                // below when save is true.
                chatConversation.addMessage(msg, save);
            } else {
                // Sending from the current account clears the unread count. Any other sender adds
                // one, for example 3 becomes 4, and marks that a notification is due.
                if (!TextUtils.isEmpty(msg.sendId) && msg.sendId.equals(AccountManager.getInstance().getUid())) {
                    chatConversation.setUnreadCount(0);
                } else {
                    chatConversation.setUnreadCount(chatConversation.getUnreadCount() + 1);
                    isShowNotify = true;
                }

                // A type 9 message with status 71 from another user adds type 2 to the
                // conversation's message types.
                if (msg.type == 9 && msg.status == 71 && !msg.sendId
                        .equals(AccountManager.getInstance().getUid())) {
                    chatConversation.addMessageType(2);
                }
                chatConversation.markMessageLabels(msg);
                if (msg.isBida) {
                    // Messages flagged isBida are registered with AvatarViewHolder together with
                    // the conversation kind 2.
                    AvatarViewHolder.addBidaMessage(msg, 2);
                }
                // Only a system message whose dialog type is 1 is passed to addChangePhoneNotice.
                if (msg.type == 25 && msg instanceof NewSystemMessageVo) {
                    if (((NewSystemMessageVo) msg).systemVo != null && ((NewSystemMessageVo) msg).systemVo
                            .getDialogType() == 1) {
                        AvatarViewHolder.addChangePhoneNotice((NewSystemMessageVo) msg);
                    }
                }
            }

            if (save) {
                ServiceLocator.getInstance().getGroupMessageStore().saveMessage(msg);
            }
            // A type 9 message with status 72 or 73 refreshes the contacts cache, whether or not
            // the message was stored.
            if (msg.type == 9 && (msg.status == 72 || msg
                    .status == 73)) {
                AppDataManager.getInstance().getContactsDataSource().refreshCache();
            }

            // A notification appears when the unread count went up, or when the app is not in the
            // foreground, even for an open chat or the account's own message. It carries the
            // conversation name, unread count and the security, mention and reply flags.
            if (isShowNotify || !CommonUtils.isAppInForeground(AppContext.getApplication())) {
                EventPushMessage pushMessage = new EventPushMessage();
                pushMessage.conversationType = 2;
                pushMessage.messageVo = msg;
                pushMessage.title = chatConversation.getName();
                pushMessage.unreadCount = chatConversation.getUnreadCount();
                pushMessage.isSecurity = chatConversation.isSecurityGroup();
                pushMessage.isAt = chatConversation.isAtMe();
                pushMessage.isReply = chatConversation.hasReplyToMe();
                ChatNotifier.showNewMessageNotification(pushMessage);
            }
        }

        // These two steps run even when msg is null, so event-only changes are still published and
        // saved.
        conversationData.putConversation(chatConversation, event);
        ServiceLocator.getInstance().getChatStore().saveConversation(chatConversation);
    }

    /**
     * loadGroups(true) runs on the io scheduler and delivers on the main thread. Only the first
     * group whose cid matches is used, with a fresh conversation and a plain change event. Flags
     * that callers set on their own events are not carried over. If no group matches or the load
     * fails, nothing happens.
     */
    public static void handlerNullGroup(final long gid, final MessageVo msg, final boolean save) {
        // the group is not cached yet: reload the groups and continue with the matching one
        AppDataManager.getInstance().getGroupSource().loadGroups(true).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new DisposableObserver<List<GroupVo>>() {

                    // groupVos can be null, and then nothing is forwarded.
                    @Override
                    public void onNext(List<GroupVo> groupVos) {
                        if (groupVos != null) {
                            for (GroupVo group : groupVos) {
                                if (group.cid == gid) {
                                    ChatConversation chatConversation = new ChatConversation();
                                    chatConversation.fromGroup(group);

                                    EventConversationChange eventConversationChange = new
                                            EventConversationChange(chatConversation
                                                    .getCid());
                                    handlerGroup(chatConversation, msg, eventConversationChange, save);
                                    return;
                                }
                            }
                        }
                    }


                    // Errors are swallowed, so a failed reload drops the message without any sign.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * If neither a conversation nor a group is cached, nothing happens. Destroying a security
     * group removes the conversation and deletes the group, then returns with no member cleanup
     * and no event. Otherwise the user is removed from the preview, the stored members and the
     * group are deleted, and an event carrying isDetroy or the removed id is published.
     */
    public void quitGroup(long gid, String userId, MessageVo msg, boolean isDestroy) {
        ConversationDataImpl conversationData = (ConversationDataImpl) AppDataManager.getInstance().getImDataSource();
        ChatConversation chatConversation = (ChatConversation) conversationData.getConversation(msg.cid);
        GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroupById(gid);
        if (chatConversation == null) {
            if (groupVo == null) {
                return;
            }
            chatConversation = new ChatConversation();
            chatConversation.fromGroup(groupVo);
        }
        if (isDestroy && chatConversation.isSecurityGroup()) {
            String cid = conversationData.getCurrentCid();
            if (!TextUtils.isEmpty(cid) && cid.equals(msg.cid)) {
                // The destroy notice, built as a time string, is added only when this chat is
                // open. The conversation is removed in either case.
                msg.content = CommonUtils.getCurrentTimeString(R.string.destroy_securit_group_msg, "");
                chatConversation.addMessage(msg);
            }
            conversationData.removeConversation(chatConversation.getCid(), true);
            AppDataManager.getInstance().getGroupSource().deleteGroup(gid);
            return;
        }
        if (!isDestroy && groupVo != null) {
            List<GroupUser> groupUserList = groupVo.members;
            boolean isHandle = false;
            for (GroupUser groupUser : groupUserList) {
                if (groupUser.getUserId().equals(userId)) {
                    groupUserList.remove(groupUser);
                    isHandle = true;
                    break;
                }
            }
            if (isHandle) {
                // Five stored members are read so that up to four remain after skipping the user
                // who left.
                List<GroupMemberVo> groupMemberVoList = ServiceLocator.getInstance().getGroupMemberManager().getGroupMembersLimit(gid, 5);
                // If no members are stored, the preview keeps its remaining entries. Otherwise it
                // is cleared and rebuilt from the stored members.
                if (groupMemberVoList.size() > 0) {
                    groupUserList.clear();
                    for (GroupMemberVo memberVo : groupMemberVoList) {
                        if (memberVo.uid.equals(userId)) {
                            continue;
                        }
                        GroupUser groupUser = new GroupUser();
                        groupUser.setUserId(memberVo.uid);
                        groupUser.setUserName(memberVo.name);

                        groupUserList.add(groupUser);
                        if (groupUserList.size() >= 4) {
                            break;
                        }
                    }
                }
            }

            chatConversation.setGroupUsers(groupUserList);
        }


        // Runs for an ordinary quit and for destroying a group that is not a security group,
        // deleting the member records and the group after the preview has been rebuilt.
        ServiceLocator.getInstance().getGroupMemberManager().deleteGroupMembers(gid);
        AppDataManager.getInstance().getGroupSource().deleteGroup(gid);
        EventConversationChange eventChangeCon = new EventConversationChange(String.valueOf(gid));
        if (isDestroy) {
            eventChangeCon.isDetroy = true;
        } else {
            eventChangeCon.kickoutMemberIdList = new ArrayList<>();
            eventChangeCon.kickoutMemberIdList.add(userId);
        }
        // A type 9 message with status 68 is shown only when the group is unknown, has no recorded
        // creator, or was created by the current account. Otherwise only the event is posted and
        // the conversation saved, without storing the message.
        if (msg.type == 9 && msg.status == 68) {
            if (groupVo == null || TextUtils.isEmpty(groupVo.createId) || groupVo.createId.equals(AccountManager.getInstance()
                    .getUid())) {
                handlerGroup(chatConversation, msg, eventChangeCon, true);
            } else {
                EventBus.getDefault().post(eventChangeCon);
                ServiceLocator.getInstance().getChatStore().saveConversation(chatConversation);
            }
        } else {
            handlerGroup(chatConversation, msg, eventChangeCon, true);
        }
    }
}
