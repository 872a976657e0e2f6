/*
 * Keeps the state of one chat (a single chat, a group, or with type 3 an open account) and carries
 * its messages between the screen, the local stores and the chat servers. Each send method builds
 * a MessageVo whose id comes from nextSeqId, fills it through initMessage, and caches, saves and
 * shows it through addMessage. It then hands the message to sendMessage, or first uploads its
 * media or file and sends once a URL, code or file id exists. On a server reply the local id is
 * swapped for the server id, or the message is marked failed. Loads, incoming messages and edits
 * all go into messageMap, and postMessageEvent rebuilds the sorted messageList from it on the UI
 * thread and posts it on the event bus. Conversation metadata round-trips through toConversation
 * and fromConversation, and compareTo orders conversations in the list.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.base.core.db.entity.EmojiMessageEntity;
import com.belrebex.base.core.db.generator.Conversation;
import com.belrebex.base.core.db.generator.Single;
import com.belrebex.base.core.db.generator.User;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.model.DiskFileShareVo;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.WifiUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.crypto.AesCipher;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.component.AppContext;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.eventbus.EventReceiveMessage;
import com.belrebex.core.eventbus.EventRevokeMessage;
import com.belrebex.protocol.groupchat.GetMsgByTypeCallback;
import com.belrebex.protocol.groupchat.GroupChatClient;
import com.belrebex.protocol.groupchat.SendMsgCallback;
import com.belrebex.protocol.groupstruct.AckGroupMsg;
import com.belrebex.protocol.groupstruct.EmojiMessageInfo;
import com.belrebex.protocol.groupstruct.GroupMsgInfo;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.protocol.msgcenter.AckReadMsgCallback;
import com.belrebex.protocol.msgcenter.SingleChatClient;
import com.belrebex.protocol.msgstruct.AckMessage;
import com.belrebex.protocol.msgstruct.AckSingleMsg;
import com.belrebex.protocol.msgstruct.EmojiMessage;
import com.belrebex.protocol.msgstruct.EncMessage;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.protocol.msgstruct.OfflineMsgRecord;
import com.belrebex.protocol.msgstruct.RevokeMessage;
import com.belrebex.protocol.offlinemsg.DelGroupMsgCallback;
import com.belrebex.protocol.offlinemsg.DelSingleMsgCallback;
import com.belrebex.protocol.offlinemsg.GetSingleMsgByTypeCallback;
import com.belrebex.protocol.offlinemsg.OfflineMsgClient;
import com.belrebex.protocol.onlinesrv.OnlineSrvClient;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;
import com.belrebex.qoffice.biz.clouddisk.upload.FileUploadTask;
import com.belrebex.qoffice.biz.contacts.model.OrgKeyVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.chat.EmojiChatStore;
import com.belrebex.qoffice.biz.im.file.data.CloudDiskFileManager;
import com.belrebex.qoffice.biz.im.file.data.CloudDiskFileService;
import com.belrebex.qoffice.biz.im.file.data.GroupSpaceFileService;
import com.belrebex.qoffice.biz.im.file.model.GroupSpaceFileVo;
import com.belrebex.qoffice.biz.im.model.AddGroupMessageVo;
import com.belrebex.qoffice.biz.im.model.AppMessageVo;
import com.belrebex.qoffice.biz.im.model.ApproveMessageVo;
import com.belrebex.qoffice.biz.im.model.AssistantMessageVo;
import com.belrebex.qoffice.biz.im.model.AudioMessageVo;
import com.belrebex.qoffice.biz.im.model.AudioVo;
import com.belrebex.qoffice.biz.im.model.BirthCardMessageVo;
import com.belrebex.qoffice.biz.im.model.CardMessageVo;
import com.belrebex.qoffice.biz.im.model.CardVo;
import com.belrebex.qoffice.biz.im.model.CustomSmileMessageVo;
import com.belrebex.qoffice.biz.im.model.CustomSmileVo;
import com.belrebex.qoffice.biz.im.model.DiskMessageVo;
import com.belrebex.qoffice.biz.im.model.DiskShareFileMessageVo;
import com.belrebex.qoffice.biz.im.model.EncMessageVo;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.ImVoteVo;
import com.belrebex.qoffice.biz.im.model.ImageMessageVo;
import com.belrebex.qoffice.biz.im.model.LogMessageVo;
import com.belrebex.qoffice.biz.im.model.MailMessageVo;
import com.belrebex.qoffice.biz.im.model.MailVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.MultiImageTxtMessage;
import com.belrebex.qoffice.biz.im.model.MultiMessageVo;
import com.belrebex.qoffice.biz.im.model.NewSystemMessageVo;
import com.belrebex.qoffice.biz.im.model.NoticeMessageVo;
import com.belrebex.qoffice.biz.im.model.NoticeVo;
import com.belrebex.qoffice.biz.im.model.PersonalCardMessageVo;
import com.belrebex.qoffice.biz.im.model.PersonalCardVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.im.model.PositionMessageVo;
import com.belrebex.qoffice.biz.im.model.PositionVo;
import com.belrebex.qoffice.biz.im.model.RedpacketMessageVo;
import com.belrebex.qoffice.biz.im.model.ReplyVo;
import com.belrebex.qoffice.biz.im.model.RevokeMessageVo;
import com.belrebex.qoffice.biz.im.model.ScheduleMessageVo;
import com.belrebex.qoffice.biz.im.model.SmileMessageVo;
import com.belrebex.qoffice.biz.im.model.SmileVo;
import com.belrebex.qoffice.biz.im.model.StepMessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.im.model.TextVo;
import com.belrebex.qoffice.biz.im.model.TrailMessageVo;
import com.belrebex.qoffice.biz.im.model.UserInfo;
import com.belrebex.qoffice.biz.im.model.VedioMessageVo;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.qoffice.biz.im.model.VoteMessageVo;
import com.belrebex.qoffice.biz.im.model.mapper.MessageMapper;
import com.belrebex.qoffice.biz.im.transfer.MediaInfo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.qoffice.biz.selector.support.MultiItem;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.core.service.locator.ServiceLocator;
import app.avatar.AppUtils;
import app.avatar.LinkParser;
import app.avatar.ResultErrorHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Implements the ChatView operations on one conversation; NetworkChecker supplies
 * isThereInternetConnection, used by loadEmojiUsers, and Comparable gives the conversation-list
 * order.
 */
public class ChatConversation extends NetworkChecker implements ChatView, Comparable<ChatConversation> {
    /**
     * Set by markMessageLabels when an incoming text's at-list holds the current uid, cleared by
     * refreshMessages, and stored through toConversation.
     */
    private boolean isAt;
    /**
     * Filled from the local Single record, from a group, from an open account's mute flag or from
     * a saved Conversation row.
     */
    private boolean isNotification;//是否免打扰
    private boolean isTop;//是否置顶
    /**
     * Also sizes the first page in loadMessages and, when at least 20 with messages already
     * cached, stops refreshMessages from pulling from the server; changeUnreadCount never writes
     * it for cid 19999.
     */
    private int unreadCount;//未读数
    /**
     * 2 means group and 1 a single chat; fromOpenAccount sets 3, which the stores and sendMessage
     * treat like 1, while deletes, acks and history pulls handle only 1 or 2 and a value of 0
     * matches no send branch.
     */
    private int conversationType;
    /**
     * Set to the sendTime of each message accepted as last message, and the main key in compareTo
     * after the top and security checks; 0 means none yet.
     */
    private long lastModifyTime;
    private String conversationName;
    /**
     * Peer, group or open-account id; group code parses it with Long.valueOf, so a group cid must
     * be numeric, and toConversation stores it behind a one-digit type prefix.
     */
    private String cid;
    private String chatBackground;//聊天背景
    /**
     * Passed to group server calls; fromOpenAccount stores the account's logo URL here instead.
     */
    private String groupToken;
    /**
     * Kept by updateLastMessage, which only accepts a message not older than the current one;
     * stored as JSON by toConversation.
     */
    private MessageVo lastMessage;
    private List<GroupUser> groupUsers;
    private String draft;
    /**
     * Bit flags ORed in by addMessageType from markMessageLabels: 32 for an at-all, 4 for a reply
     * to the current user, 16 for a sender in the especially list, 1 for an isBida message from
     * someone else; refreshMessages resets it to 0.
     */
    private int messageType;
    /**
     * Counts together with groupType 1 or 3 in isSecurityGroup.
     */
    private boolean isSecurity;
    /**
     * Only copied to and from the stored Conversation entity here.
     */
    private boolean isOpenState;
    /**
     * Read by isSecurityGroup and passed to getMsgByDesc when group history is pulled.
     */
    private int groupType;
    /** The conversation folded inside this one. Nothing in this class assigns it. */
    private ChatView subConversation;
    /**
     * Message cache keyed by messageId. Background runnables and network callbacks write it while
     * postMessageEvent reads it on the UI thread, which the concurrent map allows.
     */
    private Map<Long, MessageVo> messageMap = new ConcurrentHashMap<>();
    /**
     * Sorted view rebuilt from messageMap by every postMessageEvent on the UI thread;
     * removeMessage, removeMessages, addIncomingMessage and loadGroupHistory read it, so it is
     * only as fresh as the last posted event.
     */
    private List<MessageVo> messageList = new ArrayList<>();
    /**
     * Highest messageId ever passed to updateLastMessage, kept even for messages that did not
     * become lastMessage.
     */
    public long lastMid;
    /**
     * Only copied to and from the stored entity in this class.
     */
    public long lastPullMid;

    /**
     * Leaves every field at its default; fromConversation, fromGroup or fromOpenAccount can fill
     * it afterwards.
     */
    public ChatConversation() {

    }

    /**
     * conversationType stays 0 here, so saveMessage uses the single-message store and sendMessage
     * matches no branch until setConversationType is called.
     */
    public ChatConversation(String cid, String name) {
        this.cid = cid;
        conversationName = name;
    }

    public ChatConversation(String cid, int conversationType) {
        this.cid = cid;
        this.conversationType = conversationType;
        // Only local conversations or single chats read the mute flag from the Single record; a
        // missing record or a null flag leaves isNotification false.
        if (AppDataManager.getInstance().getImDataSource().isLocalConversation(cid) || conversationType == 1) {
            Single single = AppDataManager.getInstance().getImDataSource().getSingle(cid);
            if (single != null && single.getIsNotification() != null) {
                setNotification(single.getIsNotification());
            }
        }
    }

    public void setAtMe(boolean isAtMe) {
        isAt = isAtMe;
    }

    @Override
    public void sendCard(String content, CardVo cardVo, boolean needBack) {
        // Same send pattern as the other simple senders: local id, initMessage with type code 7,
        // then addMessage caches, saves and makes it the last message before sendMessage goes to
        // the network, so the card shows at once with status 1.
        long messageId = nextSeqId();
        CardMessageVo cardMessageVo = new CardMessageVo();
        initMessage(cardMessageVo, messageId, content, 7, needBack, false);
        cardMessageVo.cardVo = cardVo;
        addMessage(cardMessageVo);
        sendMessage(cardMessageVo);
    }

    @Override
    public void sendSmile(String content, SmileVo smileVo, boolean needBack) {
        // Type code 12; the smile payload is attached after initMessage and before the message is
        // cached and sent.
        long messageId = nextSeqId();
        SmileMessageVo smileMessageVo = new SmileMessageVo();
        initMessage(smileMessageVo, messageId, content, 12, needBack, false);
        smileMessageVo.smileVo = smileVo;
        addMessage(smileMessageVo);
        sendMessage(smileMessageVo);
    }

    @Override
    public void sendEmoji(final int type, long masterId, final String id, int cmd, boolean bAdd, final DataCallback2 callback2) {
        // The emoji command goes to the id parameter rather than this conversation's cid, and is
        // neither cached in messageMap nor shown as a chat message; on success only the emoji
        // store is written.
        final EmojiMessage emojiMessage = new EmojiMessage();
        long messageId = nextSeqId();
        // The emoji's seq id still comes from nextSeqId, so it avoids ids already in this
        // conversation's cache.
        emojiMessage.setSeqId(messageId);
        emojiMessage.setType(cmd);
        emojiMessage.setMasterId(masterId);
        emojiMessage.setBAdd(bAdd);
        emojiMessage.setUserName(AccountManager.getInstance().getUserName());

        byte[] message = PackBuffer.pack(emojiMessage);
        // Type 1 sends over the single-chat client and type 2 over the group client, both as
        // message type 28; any other value sends nothing and callback2 is never called.
        if (type == 1) {
            SingleChatClient.get().async_sendMsg(id, 28, message, false, false, "", new com.belrebex.protocol.msgcenter.SendMsgCallback() {
                @Override
                protected void process(int resultCode, long msgId, long sendTime, boolean isNeedBack) {
                    // The store write and callback run only when handleGroupResult accepts the
                    // code, and the callback gets the bAdd flag that was sent, not a value from
                    // the server.
                    if (ResultErrorHandler.handleGroupResult(resultCode, callback2)) {
                        EmojiChatStore emojiChatStore = ServiceLocator.getInstance().getChatStore();
                        emojiChatStore.saveEmojiMessage(emojiMessage, id, AccountManager.getInstance().getUid(), msgId, sendTime);
                        callback2.onDataReceived(emojiMessage.getBAdd());
                    }
                }
            });
        } else if (type == 2) {
            // The group client needs the id as a long, so a non-numeric id throws
            // NumberFormatException here, before anything is sent.
            GroupChatClient.get().async_sendMsg(Long.valueOf(id), 28, message, false, false, new ArrayList<String>(), new SendMsgCallback() {
                @Override
                protected void process(int resultCode, long msgId, long sendTime, int unreadCount) {
                    if (ResultErrorHandler.handleGroupResult(resultCode, callback2)) {
                        EmojiChatStore emojiChatStore = ServiceLocator.getInstance().getChatStore();
                        emojiChatStore.saveEmojiMessage(emojiMessage, id, AccountManager.getInstance().getUid(), msgId, sendTime);
                        callback2.onDataReceived(emojiMessage.getBAdd());
                    }
                }
            });
        }
    }

    public void updateLastMessage(MessageVo messageVo) {
        // A null message clears lastMessage but leaves lastModifyTime and lastMid as they were.
        if (messageVo == null) {
            lastMessage = null;
        } else {
            //群聊的创建会话消息只对创建人生效
            boolean flag = true;
            // A group message of type 9 with status 68 counts only for the group's creator; if the
            // group lookup throws, for example on a missing group, the exception is swallowed and
            // flag stays true.
            if (conversationType == 2 && messageVo.getType() == 9 && messageVo.getStatus() == 68) {
                try {
                    GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroup(Long.valueOf(getCid()));
                    if (!groupVo.createId.equals(AccountManager.getInstance().getUid())) {
                        flag = false;
                    }
                } catch (Throwable e) {
                }
            }
            if (flag) {
                // Ties count as newer: with the last message at sendTime 1000, a message at 1000
                // replaces it and one at 900 does not, though either one can still raise lastMid.
                if (lastMessage == null || messageVo.sendTime >= lastMessage.sendTime) {
                    // Red-packet messages get their content rewritten to a bracketed label chosen
                    // by packet type 2, 3 or 4, or the resource string otherwise, plus the packet
                    // title; the label is written into the message object itself.
                    if (messageVo.getType() == 34 && messageVo instanceof RedpacketMessageVo) {
                        RedpacketMessageVo redPackVo = (RedpacketMessageVo) messageVo;
                        String content = AppContext.getApplication().getResources().getString(R.string.conversation_redpacket);
                        if (redPackVo.redPacketVo != null) {
                            switch (redPackVo.redPacketVo.getType()) {
                                case 2:
                                    content = "[拼手气红包]";
                                    break;
                                case 3:
                                    content = "[专属红包]";
                                    break;
                                case 4:
                                    content = "[位置红包]";
                                    break;
                            }
                            content += redPackVo.redPacketVo.getTitle();
                        }
                        messageVo.setContent(content);
                    }
                    lastMessage = messageVo;
                    setLastModifyTime(messageVo.sendTime);
                }
            }
            //更新lastMid
            if (messageVo.messageId > lastMid) {
                // Runs whether or not the message became lastMessage, so lastMid tracks the
                // highest id seen rather than the id of lastMessage.
                lastMid = messageVo.messageId;
            }
        }
    }

    @Override
    public long getLastMid() {
        return lastMid;
    }

    @Override
    public void sendVote(String content, ImVoteVo imVoteVo, boolean needBack) {
        // Type code 6 carrying the vote payload; sent the same way as sendCard.
        long messageId = nextSeqId();
        VoteMessageVo voteMessageVo = new VoteMessageVo();
        initMessage(voteMessageVo, messageId, content, 6, needBack, false);
        voteMessageVo.imVoteVo = imVoteVo;
        addMessage(voteMessageVo);
        sendMessage(voteMessageVo);
    }

    @Override
    public boolean isAtMe() {
        return isAt;
    }

    @Override
    public void sendMail(String content, MailVo mailVo, boolean needBack) {
        // Type code 16 carrying the mail payload in mMailVo.
        long messageId = nextSeqId();
        MailMessageVo mailMessageVo = new MailMessageVo();
        initMessage(mailMessageVo, messageId, content, 16, needBack, false);
        mailMessageVo.mMailVo = mailVo;
        addMessage(mailMessageVo);
        sendMessage(mailMessageVo);
    }

    public void markMessageLabels(MessageVo messageVo) {
        // Mention and reply flags come only from text messages sent by someone else; the sendId
        // compare throws on a null sendId.
        if (messageVo instanceof TextMessageVo) {
            TextMessageVo textMessageVo = (TextMessageVo) messageVo;
            String uid = AccountManager.getInstance().getUid();
            if (textMessageVo.textVo != null && !textMessageVo.sendId.equals(uid)) {
                // At-all wins: the individual at-list is not read when isAtAll is set, and either
                // way atReadMe is reset to false on the message.
                if (textMessageVo.textVo.isAtAll()) {
                    addMessageType(32);
                    textMessageVo.textVo.setAtReadMe(false);
                } else {
                    List<String> atList = textMessageVo.textVo.getAtList();
                    if (atList != null && atList.size() > 0) {
                        // Every entry equal to the current uid raises the at flag; duplicates just
                        // set it again.
                        for (String atUid : atList) {
                            if (atUid.equals(uid)) {
                                setAtMe(true);
                                textMessageVo.textVo.setAtReadMe(false);
                            }
                        }
                    }
                }
                if (textMessageVo.textVo.getReply() != null && textMessageVo.textVo.getReply().getUid().equals(uid)) {
                    addMessageType(4);
                }
            }
        }
        // The especially-list check applies to any message type in a group, including the current
        // user's own messages.
        if (conversationType == 2 && AppDataManager.getInstance().getEspeciallyPageSource().isEspecially(messageVo.sendId)) {
            addMessageType(16);
        }
        if (messageVo.isBida && !messageVo.sendId.equals(AccountManager.getInstance().getUid())) {
            addMessageType(1);
        }
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    @Override
    public void loadMessagesByType(final long msgId, int nextId, final DataCallback<List<MessageVo>> callback) {
        if (conversationType == 2) {
            final long gourpId = Long.valueOf(cid);
            // Group path: each server record is parsed on its own, so one record that throws is
            // skipped without dropping the rest.
            GroupChatClient.get().async_getMsgByType(gourpId, msgId, 1, nextId, 20, groupToken, new GetMsgByTypeCallback() {
                @Override
                protected void process(int resultCode, ArrayList<GroupMsgInfo> groupMsgInfoArrayList, boolean hasMore) {
                    if (ResultErrorHandler.handleGroupResult(resultCode, callback)) {
                        final List<MessageVo> resultList = new ArrayList<>();
                        if (groupMsgInfoArrayList != null) {
                            int size = groupMsgInfoArrayList.size();
                            for (int i = 0; i < size; i++) {
                                GroupMsgInfo groupMsgInfo = groupMsgInfoArrayList.get(i);
                                try {
                                    ChatSyncManager.parseGroupMessage(cid, groupMsgInfo, resultList, null, null);
                                } catch (Throwable e) {
                                }
                            }
                        }
                        if (resultList.size() > 0) {
                            // mergeMessages with true replaces the parsed list with what the group
                            // store returns; an empty or null merge result leaves the callback an
                            // empty list.
                            List<MessageVo> listByType = ServiceLocator.getInstance().getGroupMessageStore().mergeMessages(resultList, true);
                            resultList.clear();
                            if (listByType != null && listByType.size() > 0) {
                                resultList.addAll(listByType);
                            }
                        }
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDataReceived(resultList);
                            }
                        });
                    }
                }
            });
        } else {
            // Single path: the same page of 20 from the offline-message client.
            OfflineMsgClient.get().async_getSingleMsgByType(cid, msgId, 1, nextId, 20, new GetSingleMsgByTypeCallback() {
                @Override
                protected void process(int resultCode, ArrayList<OfflineMsgRecord> offlineMsgRecordArrayList, boolean hasMore) {
                    if (ResultErrorHandler.handleGroupResult(resultCode, callback)) {
                        final List<MessageVo> resultList = new ArrayList<>();
                        if (offlineMsgRecordArrayList != null) {
                            for (OfflineMsgRecord offlineMsgRecord : offlineMsgRecordArrayList) {
                                ChatSyncManager.parseUnreadOfflineMessage(cid, offlineMsgRecord, resultList, null, null, null);
                            }
                        }
                        if (resultList.size() > 0) {
                            // The conversation with cid 10003 is never merged into the single
                            // store, so its parsed messages go to the callback as they are.
                            if (!cid.equals("10003")) {
                                List<MessageVo> listByType = ServiceLocator.getInstance().getSingleMessageStore().mergeMessages(resultList, true);
                                resultList.clear();
                                if (listByType != null && listByType.size() > 0) {
                                    resultList.addAll(listByType);
                                }
                            }
                        }
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDataReceived(resultList);
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public void shareFile(BaseFileInfo fileInfo) {
        // A file marked shareFileUrl is shared as a disk link message; otherwise it goes out as a
        // file message of type 43.
        if (fileInfo.shareFileUrl) {
            shareDiskFile(fileInfo);
        } else {
            shareFileAsMessage(fileInfo);
        }
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    public boolean hasReplyToMe() {
        // Tests bit 4 of the flags set by markMessageLabels; for example flags 36 (32 | 4) give
        // true.
        return (messageType & 4) == 4;
    }

    public void addMessageType(int messageType) {
        // Flags are not raised while this conversation is the one currently open; an empty current
        // cid or own cid lets the flag through.
        String currentConversationId = ((ConversationDataImpl) AppDataManager.getInstance().getImDataSource()).getCurrentCid();
        if (!TextUtils.isEmpty(currentConversationId) && !TextUtils.isEmpty(cid) && currentConversationId.equals(cid)) {
            return;
        }
        // Flags accumulate: 4 followed by 32 leaves 36 until refreshMessages resets it.
        this.messageType = this.messageType | messageType;
    }

    public void initMessage(MessageVo messageVo, long seqId, String content, int type, boolean isNeedBack, boolean isBida) {
        // Finds the sender name to show: for groups that are neither type 2 nor native only a type
        // 4 group uses the member's group name, while type 2 or native groups with an orgId use
        // the name in that organisation or department.
        String name = "";
        try {
            if (conversationType == 2) {
                GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroup(Long.valueOf(cid));
                if (groupVo != null) {
                    if (groupVo.type != 2 && !groupVo.isNative()) {
                        if (groupVo.type == 4) {
                            GroupMemberVo memberVo = ServiceLocator.getInstance().getGroupMemberManager()
                                    .getGroupMember(Long.valueOf(cid), String.valueOf(AccountManager.getInstance().getUid()));
                            if (memberVo != null) {
                                name = memberVo.name;
                            }
                        }
                    } else if (groupVo.orgId > 0) {
                        if (groupVo.departmentId <= 0) {
                            // A departmentId of 0 or less means the group is organisation-wide, so
                            // the name comes from the session for that org.
                            name = UserSession.getInstance().getMyNameInOrg(groupVo.orgId);
                        } else {
                            User user = ServiceLocator.getInstance().getContactsDbManager()
                                    .getUser(groupVo.orgId, groupVo.departmentId, Long.valueOf(AccountManager.getInstance().getUid()));
                            if (user != null) {
                                name = user.getName();
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
        // Any lookup that fails or yields nothing falls back to the account user name; a cid
        // ending in 10003 also appends the phone in parentheses, e.g. "Ann(555)".
        if (TextUtils.isEmpty(name)) {
            name = AccountManager.getInstance().getUserName();
            if (cid.endsWith("10003")) {
                name = name + "(" + AccountManager.getInstance().getPhone() + ")";
            }
        }
        // The local id doubles as messageId and sendTime until onSendResult or sendAndSave swaps
        // in the server values, which is why nextSeqId keeps these ids unique within the cache.
        messageVo.seqId = seqId;
        messageVo.messageId = seqId;
        messageVo.content = content;
        messageVo.name = name;
        messageVo.sendId = AccountManager.getInstance().getUid();
        messageVo.type = type;
        // Status 1 marks a message in flight; loadMessages turns status 1 messages older than 15
        // seconds into status 2, and a successful send sets 0.
        messageVo.status = 1;
        messageVo.sendTime = seqId;
        messageVo.cid = cid;
        messageVo.isNeedBack = isNeedBack;
        messageVo.isBida = isBida;
        // With read receipts requested, a single chat expects one reader and a group expects every
        // member but the sender, e.g. 10 members give an unreadCount of 9; a missing group leaves
        // it unset.
        if (isNeedBack) {
            if (conversationType == 1) {
                messageVo.unreadCount = 1;
            } else {
                GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroup(Long.valueOf(cid));
                if (groupVo != null) {
                    messageVo.unreadCount = groupVo.memberCount - 1;
                }
            }
        }
    }

    public void fromGroup(GroupVo groupVo) {
        // Copies the group's display data and marks the conversation as a group (type 2); the
        // members list is held as given.
        chatBackground = groupVo.chatBackgroud;
        cid = String.valueOf(groupVo.cid);
        conversationName = groupVo.name;
        groupToken = groupVo.groupToken;
        isNotification = groupVo.isNotification;
        groupUsers = groupVo.members;
        conversationType = 2;
        isSecurity = groupVo.isSecurit;
        groupType = groupVo.type;
    }

    public void setNotification(boolean isNotification) {
        this.isNotification = isNotification;
    }

    public void setTop(boolean isTop) {
        this.isTop = isTop;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public void sendAudio(AudioVo audioVo, boolean needBack, boolean isSecret) {
        AudioMessageVo audioMessageVo = new AudioMessageVo();
        long messageId = nextSeqId();
        // A secret audio message always requests a read receipt and is sent with isBida set.
        needBack = isSecret ? isSecret : needBack;
        initMessage(audioMessageVo, messageId, "", 3, needBack, isSecret);
        audioMessageVo.audio = audioVo;
        addMessage(audioMessageVo);
        // Audio is uploaded first; uploadAudio sends the message once the URL comes back or marks
        // it failed.
        uploadAudio(audioMessageVo);
    }

    @Override
    public void sendDisk(String content, DiskVo diskVo, boolean needBack) {
        long messageId = nextSeqId();
        DiskMessageVo diskMessageVo = new DiskMessageVo();
        // Type code 43 for a disk file that already exists on the server; nothing is uploaded
        // here.
        initMessage(diskMessageVo, messageId, content, 43, needBack, false);
        diskMessageVo.disk = diskVo;

        addMessage(diskMessageVo);
        sendMessage(diskMessageVo);
    }

    public void shareFileAsMessage(BaseFileInfo baseFileInfo) {
        // Wraps the file's size, name, hash and id in a type 43 forward message and builds it
        // through createMessage, which already caches and saves it.
        DiskVo diskVo = new DiskVo();
        diskVo.setFileSize(baseFileInfo.fileSize);
        diskVo.setFileName(baseFileInfo.name);
        diskVo.setMd5(baseFileInfo.hashval);
        diskVo.setFileId(baseFileInfo.getId());

        ForwardMessageVo f = new ForwardMessageVo();
        f.setContent(diskVo.getFileName());
        f.setType(43);
        f.setDisk(diskVo);

        DiskMessageVo diskMsg = (DiskMessageVo) createMessage(f, false, false);
        // The source of the file decides how sendDiskMessage copies it: type -2 with org and share
        // data for a cloud-disk entry, type 2 with the source group id for a group-space entry.
        if (baseFileInfo instanceof DiskFileInfoVo) {
            DiskFileInfoVo fileInfo = (DiskFileInfoVo) baseFileInfo;
            diskVo.setType(-2);
            diskVo.setOrgId(fileInfo.getOrgId());
            diskVo.setSrcShareId(fileInfo.getShareId());
            diskVo.setSrcShareType(fileInfo.getShareType());
        } else if (baseFileInfo instanceof GroupSpaceFileVo) {
            GroupSpaceFileVo fileInfo = (GroupSpaceFileVo) baseFileInfo;
            diskVo.setType(2);
            diskVo.setSrcGroupId(fileInfo.getGroupId());
        }
        // The source group id doubles as the groupId from which sendDiskMessage copies a
        // group-space file; subscription runs on the IO scheduler with the result on the main
        // thread.
        sendDiskMessage(diskVo.getSrcGroupId(), diskMsg, RxSchedulers.applyIoMainObservable());
    }

    void markMsmSent(long msgId) {
        // Looks in the cache first, then in the store matching the conversation type; a message
        // found in neither is skipped but the refresh event is still posted.
        MessageVo messageVo = messageMap.get(msgId);
        if (messageVo == null) {
            if (conversationType == 1 || conversationType == 3) {
                messageVo = ServiceLocator.getInstance().getSingleMessageStore().getMessage(msgId);
            } else {
                messageVo = ServiceLocator.getInstance().getGroupMessageStore().findById(msgId);
            }
        }
        if (messageVo != null) {
            messageVo.isMsmSend = true;
            saveMessage(messageVo);
        }
        EventReceiveMessage event = new EventReceiveMessage();
        postMessageEvent(event);
    }

    void updateUnreadCount(long msgId, int unreadCount) {

        // Same cache-then-store lookup as markMsmSent; the new unread count is saved and the list
        // refreshed.
        MessageVo messageVo = messageMap.get(msgId);
        if (messageVo == null) {
            if (conversationType == 1 || conversationType == 3) {
                messageVo = ServiceLocator.getInstance().getSingleMessageStore().getMessage(msgId);
            } else {
                messageVo = ServiceLocator.getInstance().getGroupMessageStore().findById(msgId);
            }
        }
        if (messageVo != null) {
            messageVo.unreadCount = unreadCount;
            saveMessage(messageVo);
        }
        EventReceiveMessage event = new EventReceiveMessage();
        postMessageEvent(event);
    }

    @Override
    public void sendVideo(final VedioVo vedioVo, boolean needBack) {
        // Type code 35; the message shows at once while its cover image and then the video are
        // uploaded one after the other.
        final VedioMessageVo vedioMessageVo = new VedioMessageVo();
        long messageId = nextSeqId();
        initMessage(vedioMessageVo, messageId, "", 35, needBack, false);
        vedioMessageVo.vedioVo = vedioVo;
        addMessage(vedioMessageVo);

        // The cover upload must succeed before the video upload starts; a failure at either step
        // marks the message failed and nothing is sent.
        uploadFile(vedioVo.getPicturePath(), new DataCallback<String>() {
            @Override
            public void onDataReceived(String pictureUrl) {
                vedioVo.setPictureUrl(pictureUrl);
                uploadFile(vedioVo.getVedioPath(), new DataCallback<String>() {
                    @Override
                    public void onDataReceived(String vedioUrl) {
                        vedioVo.setVedioUrl(vedioUrl);
                        saveMessage(vedioMessageVo);
                        sendMessage(vedioMessageVo);
                    }

                    @Override
                    public void onException(int errno, String message) {
                        markSendFailed(vedioMessageVo);
                    }
                });
            }

            @Override
            public void onException(int errno, String message) {
                markSendFailed(vedioMessageVo);
            }
        });
    }

    @Override
    public void sendPersonalCard(String content, PersonalCardVo cardVo, boolean needBack) {
        long messageId = nextSeqId();
        PersonalCardMessageVo personalCardMessageVo = new PersonalCardMessageVo();
        // Type code 40 carrying the personal card.
        initMessage(personalCardMessageVo, messageId, content, 40, needBack, false);
        personalCardMessageVo.cardVo = cardVo;
        addMessage(personalCardMessageVo);
        sendMessage(personalCardMessageVo);
    }

    @Override
    public void sendText(String content, boolean isAtAll, List<MediaInfo> list, ReplyVo replyVo, boolean needBack, boolean isSecret) {
        long messageId = nextSeqId();
        TextMessageVo textMessageVo = new TextMessageVo();
        // A secret text always requests a read receipt, as in sendAudio.
        needBack = isSecret ? isSecret : needBack;
        // A reply gets a TextVo holding the reply, and its topicId ties the message to the
        // replied-to message for resetReplyCounts.
        if (replyVo != null) {
            textMessageVo.textVo = new TextVo();
            textMessageVo.textVo.setReply(replyVo);
            textMessageVo.topicId = replyVo.getTopicId();
        }
        // The MediaInfo entries carry mentions: an entry with original set gives a robot id from
        // thumbPath, any other gives a user id from thumbPath and a display name from path.
        if (list != null) {
            if (textMessageVo.textVo == null) {
                textMessageVo.textVo = new TextVo();
            }
            List<String> uids = new ArrayList<>();
            List<String> names = new ArrayList<>();
            ArrayList<String> robotIds = new ArrayList<>();
            for (MediaInfo mediaInfo : list) {
                if(mediaInfo.original){
                    robotIds.add(mediaInfo.thumbPath);
                }else{
                    uids.add(mediaInfo.thumbPath);
                    String name = mediaInfo.path.trim();
                    // Only a leading "@" is removed: "@Ann" becomes "Ann", while a bare "@" stays
                    // as it is.
                    if (mediaInfo.path.startsWith("@") && mediaInfo.path.length() > 1) {
                        name = name.substring(1, name.length());
                    }
                    names.add(name);
                }

            }
            // The at-all flag is stored only when a mention list was given; with a null list
            // isAtAll is dropped.
            textMessageVo.textVo.setAtList(uids);
            textMessageVo.textVo.setAtNameList(names);
            textMessageVo.textVo.setAtAll(isAtAll);
            textMessageVo.robotIds = robotIds;
        }
        // initMessage runs after the TextVo is filled so the mention data travels with the type 1
        // message.
        initMessage(textMessageVo, messageId, content, 1, needBack, isSecret);
        addMessage(textMessageVo);
        sendMessage(textMessageVo);
    }

    @Override
    public void resendMessage(final MessageVo messageVo) {
        // Resending repeats only the step that did not finish: a missing media URL, file code or
        // file id restarts the upload, and everything else goes straight back to sendMessage.
        switch (messageVo.type) {
            case 2:
                // An image or audio message has an empty content until its upload succeeds, so an
                // empty content means the upload never finished.
                if (TextUtils.isEmpty(messageVo.content)) {
                    uploadImage(((ImageMessageVo) messageVo));
                    return;
                }
                break;
            case 3:
                if (TextUtils.isEmpty(messageVo.content)) {
                    uploadAudio(((AudioMessageVo) messageVo));
                    return;
                }
                break;
            case 5:
                if (messageVo instanceof DiskMessageVo) {
                    DiskMessageVo diskMessageVo = ((DiskMessageVo) messageVo);
                    // A type 5 disk message with neither a download URL nor a file id still exists
                    // only locally, so it is uploaded by conversation type.
                    if (diskMessageVo.disk != null && TextUtils.isEmpty(diskMessageVo.disk.getDownloadUrl())
                            && TextUtils.isEmpty(diskMessageVo.disk.getFileId())) {
                        uploadLocalFile(diskMessageVo);
                        return;
                    }
                }
                break;
            case 35:
                if (messageVo instanceof VedioMessageVo) {
                    VedioMessageVo vedioMessageVo = ((VedioMessageVo) messageVo);
                    final VedioVo vedioVo = vedioMessageVo.vedioVo;
                    if (vedioVo != null) {
                        // No cover URL means both uploads must run again, cover first.
                        if (TextUtils.isEmpty(vedioVo.getPictureUrl())) {
                            uploadFile(vedioVo.getPicturePath(), new DataCallback<String>() {
                                @Override
                                public void onDataReceived(String pictureUrl) {
                                    vedioVo.setPictureUrl(pictureUrl);
                                    uploadFile(vedioVo.getVedioPath(), new DataCallback<String>() {
                                        @Override
                                        public void onDataReceived(String vedioUrl) {
                                            vedioVo.setVedioUrl(vedioUrl);
                                            saveMessage(messageVo);
                                            sendMessage(messageVo);
                                        }

                                        @Override
                                        public void onException(int errno, String message) {
                                            markSendFailed(messageVo);
                                        }
                                    });
                                }

                                @Override
                                public void onException(int errno, String message) {
                                    markSendFailed(messageVo);
                                }
                            });
                            return;
                        }
                        // Cover present but video URL missing: only the video is uploaded.
                        if (TextUtils.isEmpty(vedioMessageVo.vedioVo.getVedioUrl())) {
                            uploadFile(vedioVo.getVedioPath(), new DataCallback<String>() {
                                @Override
                                public void onDataReceived(String url) {
                                    vedioVo.setVedioUrl(url);
                                    saveMessage(messageVo);
                                    sendMessage(messageVo);
                                }

                                @Override
                                public void onException(int errno, String message) {
                                    markSendFailed(messageVo);
                                }
                            });
                            return;
                        }
                    }
                }
                break;
            case 43:
                if (messageVo instanceof DiskMessageVo) {
                    DiskMessageVo diskMessageVo = ((DiskMessageVo) messageVo);
                    if (diskMessageVo.disk != null) {
                        // No code and a file id of 0 means the file never reached the server;
                        // otherwise the file is copied into this conversation's storage by
                        // sendDiskMessage and the message is sent from there.
                        if (diskMessageVo.disk.getCode() == null && diskMessageVo.disk.getLongFileId() == 0) {
                            //文件只有本地路径，上传
                            uploadLocalFile(diskMessageVo);
                        } else {
                            //调用相关接口发送
                            sendDiskMessage(diskMessageVo.getDisk().getSrcGroupId(), diskMessageVo
                                    , RxSchedulers.applyIoMainObservable());
                        }
                        return;
                    }
                }
                break;
            default:
                break;

        }
        // Reached by every type not handled above and by handled types whose upload data is
        // already complete.
        sendMessage(messageVo);
    }

    @Override
    public void deleteMessage(final long msgId) {
        // Server-backed single chats and groups delete on the server first and remove locally only
        // on result code 0; otherwise a failure toast is shown and nothing local changes.
        if (conversationType == 1 && !AppDataManager.getInstance().getImDataSource().isLocalConversation(cid)) {
            final ArrayList<Long> ids = new ArrayList<>();
            ids.add(msgId);
            OfflineMsgClient.get().async_delSingleMsg(cid, conversationName, ids, new DelSingleMsgCallback() {
                @Override
                protected void process(int resultCode) {
                    if (resultCode == 0) {
                        removeMessage(msgId);
                    } else {
                        ToastUtils.showTextToast(YbApplication.getInstance(), "删除失败");
                    }
                }
            });
        } else if (conversationType == 2) {
            final ArrayList<Long> ids = new ArrayList<>();
            ids.add(msgId);
            OfflineMsgClient.get().async_delGroupMsg(Long.valueOf(cid), conversationName, ids, new DelGroupMsgCallback() {
                @Override
                protected void process(int resultCode) {
                    if (resultCode == 0) {
                        removeMessage(msgId);
                    } else {
                        ToastUtils.showTextToast(YbApplication.getInstance(), "删除失败");
                    }
                }
            });
        } else {
            // Local single chats, open accounts and any other type remove only the local copy.
            removeMessage(msgId);
        }
    }

    @Override
    public int getConversationType() {
        return conversationType;
    }

    @Override
    public void sendCustomSmile(CustomSmileEntity customSmileEntity, boolean needBack) {
        // Type code 30; the smile's URL also serves as the message content.
        long messageId = nextSeqId();
        CustomSmileMessageVo customSmileMessageVo = new CustomSmileMessageVo();
        CustomSmileVo customSmileVo = new CustomSmileVo();
        customSmileVo.setWidth(customSmileEntity.getWidth());
        customSmileVo.setHeight(customSmileEntity.getHeight());
        customSmileVo.setUrl(customSmileEntity.getUrl());
        customSmileVo.setGif(customSmileEntity.getIsGif());
        customSmileVo.setIconId(customSmileEntity.getIconId());
        customSmileMessageVo.customSmileVo = customSmileVo;

        initMessage(customSmileMessageVo, messageId, customSmileEntity.getUrl(), 30, needBack, false);
        addMessage(customSmileMessageVo);

        sendMessage(customSmileMessageVo);
    }

    @Override
    public Observable loadMessages(final long id) {
        // Reads the first page from the local store on the IO scheduler and emits it on the main
        // thread; messageMap is cleared first, so the cache holds only this page afterwards.
        Observable<List<MessageVo>> observable = Observable.create(emitter -> {
            List<MessageVo> resultList = new ArrayList<>();
            // Page size is the unread count, raised by 20 when under 20: 5 unread gives 25 and 30
            // unread gives 30.
            int size = unreadCount;
            if (size < 20) {
                size += 20;
            }
            messageMap.clear();
            if (conversationType == 2) {
                // A positive id loads everything stored since that id instead of a fixed-size
                // page.
                if (id > 0) {
                    List<MessageVo> list = ServiceLocator.getInstance().getGroupMessageStore().getMessagesSince(cid, id);
                    if (list != null) {
                        resultList.addAll(list);
                    }
                } else {
                    List<MessageVo> list = ServiceLocator.getInstance().getGroupMessageStore().getRecentMessages(cid, size);
                    if (list != null) {
                        resultList.addAll(list);
                    }
                }
            } else {
                if (id > 0) {
                    List<MessageVo> list = ServiceLocator.getInstance().getSingleMessageStore().loadMessagesSince(cid, id);
                    if (list != null) {
                        resultList.addAll(list);
                    }
                } else {
                    List<MessageVo> list = ServiceLocator.getInstance().getSingleMessageStore().loadRecentMessages(cid, size);
                    if (list != null) {
                        resultList.addAll(list);
                    }
                }
            }
            if (resultList.size() > 0) {
                int resultSize = resultList.size();
                MessageVo tempMessage;
                List<MessageVo> changeList = null;
                for (int i = 0; i < resultSize; i++) {
                    tempMessage = resultList.get(i);
                    //发送中超过15秒的消息视为发送失败
                    if (tempMessage.status == 1
                            && tempMessage.sendTime > 0) {
                        // Compared with server time: a message stamped 100000 and still in status
                        // 1 at server time 116000 is 16000 ms old and is marked failed (status 2).
                        if (AccountManager.getInstance().getServerTime() - tempMessage.sendTime > 15000) {
                            tempMessage.status = 2;
                        }
                    }
                    //群聊的创建会话消息只对创建人显示
                    boolean flag = true;
                    // Creation messages hidden from non-creators stay in the emitted list but are
                    // kept out of messageMap.
                    if (conversationType == 2 && tempMessage.getType() == 9 && tempMessage.getStatus() == 68) {
                        try {
                            GroupVo vo = AppDataManager.getInstance().getGroupSource().getGroup(Long.valueOf(getCid()));
                            if (vo != null && !vo.createId.equals(AccountManager.getInstance().getUid())) {
                                flag = false;
                            }
                        } catch (Throwable e) {
                        }
                    }
                    if (flag) {
                        // Encrypted messages that now decrypt replace their entry in the result
                        // and the cache, and are saved back in one batch so later loads read them
                        // decrypted.
                        MessageVo decMsg = decryptMessage(tempMessage);
                        if (decMsg != null) {
                            if (changeList == null) {
                                changeList = new ArrayList<>();
                            }
                            resultList.set(i, decMsg);
                            messageMap.put(tempMessage.messageId, decMsg);
                            changeList.add(decMsg);
                        } else {
                            messageMap.put(tempMessage.messageId, tempMessage);
                        }
                    }
                }
                if (changeList != null) {
                    saveMessages(changeList);
                }
                // Sorting uses MessageVo's own ordering; reply counts are worked out afterwards
                // over the final list.
                Collections.sort(resultList);
            }
            resetReplyCounts(resultList);
            emitter.onNext(resultList);
            emitter.onComplete();
        });
        return observable.compose(RxSchedulers.applyIoMainObservable());
    }

    public void removeMessages(List<Long> msgIds, boolean isClear) {

        List<Long> mids = new ArrayList<>();
        boolean isChangeLast = false;
        // Removes every id from the cache and notes whether one of them is the current last
        // message.
        for (int i = msgIds.size() - 1; i >= 0; i--) {
            long msgId = msgIds.get(i);
            mids.add(msgId);
            if (getLastMessage() != null && getLastMessage().messageId == msgId) {
                isChangeLast = true;
            }
            messageMap.remove(msgId);
        }
        if (isChangeLast) {
            boolean findMessage = false;
            int msgSize = messageList.size();
            // The new last message is the final entry of messageList that is not being deleted;
            // with none left, lastMessage becomes null and the conversation is saved and
            // announced.
            for (int j = msgSize - 1; j >= 0; j--) {
                MessageVo vo = messageList.get(j);
                if (!msgIds.contains(vo.messageId)) {
                    findMessage = true;
                    lastMessage = vo;
                    break;
                }
            }
            if (!findMessage) {
                lastMessage = null;
            }
            ServiceLocator.getInstance().getChatStore().saveConversation(this);
            EventBus.getDefault().post(new EventConversationChange(cid));
        }
        EventReceiveMessage event = new EventReceiveMessage();
        // A flat event is posted after the cache removals, so the rebuilt list no longer holds the
        // deleted messages.
        event.isFlat = true;
        postMessageEvent(event);
        //删除数据库
        if (conversationType == 2) {
            // isClear passes through to the store: true after a server delete, false for
            // local-only deletes.
            ServiceLocator.getInstance().getGroupMessageStore().deleteByMids(mids, isClear);
        } else if (conversationType == 1 || conversationType == 3) {
            ServiceLocator.getInstance().getSingleMessageStore().deleteByIds(mids, isClear);
        }
    }

    @Override
    public void sendNotification(String content, boolean needBack) {
        long messageId = nextSeqId();
        // Type code 4 as a plain MessageVo with no payload.
        MessageVo messageVo = new MessageVo();
        initMessage(messageVo, messageId, content, 4, needBack, false);
        addMessage(messageVo);
        sendMessage(messageVo);
    }

    @Override
    public void refreshMessages(final List<MessageVo> cacheMessages, final long lastId) {
        // Runs on a background thread: optionally pulls the newest server page, merges it into the
        // cache, resets the unread and mention state and posts an init event.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {

                List<MessageVo> fetchedMessages = new ArrayList<>();
                // The server is asked only when connected, when lastId is 0, and unless at least
                // 20 unread messages already sit over a non-empty cache.
                if (WifiUtils.isNetworkConnected(AppContext.getApplication()) && !(cacheMessages.size() > 0 && unreadCount >= 20)
                        && lastId == 0) {

                    if (conversationType == 1) {
                        loadSingleHistory(fetchedMessages, 0);

                    } else if (conversationType == 2) {
                        loadGroupHistory(fetchedMessages, 0);
                    }
                }
                if (fetchedMessages.size() > 0) {
                    // startTime ends as the earliest sendTime in the fetched page; it marks where
                    // the fetched window begins.
                    long startTime = fetchedMessages.get(0).sendTime;

                    for (MessageVo messageVo : fetchedMessages) {
                        if (messageVo.sendTime < startTime) {
                            startTime = messageVo.sendTime;
                        }
                        // Decrypted messages replace cached ones; plain ones keep the
                        // isShowHistory flag of the copy they replace.
                        MessageVo decMsg = decryptMessage(messageVo);
                        if (decMsg != null) {
                            messageMap.put(decMsg.messageId, decMsg);
                        } else {
                            MessageVo oldMsg = messageMap.get(messageVo.messageId);
                            if (oldMsg != null) {
                                messageVo.isShowHistory = oldMsg.isShowHistory;
                            }
                            messageMap.put(messageVo.messageId, messageVo);
                        }
                    }

                    if (cacheMessages.size() > 0) {
                        for (MessageVo messageVo : cacheMessages) {
                            // Already-sent (status 0) cached messages older than the fetched
                            // window are dropped; unsent or failed ones stay.
                            if (messageVo.sendTime < startTime && messageVo.status == 0) {
                                messageMap.remove(messageVo.messageId);

                            }

                        }
                    }

                    // If the fetched window starts before the first cached message, the stored
                    // messages in between fill the gap without overwriting fetched entries.
                    if (cacheMessages.size() > 0 && startTime < cacheMessages.get(0).sendTime) {
                        List<MessageVo> messageVoList = null;
                        if (conversationType == 2) {
                            messageVoList = ServiceLocator.getInstance().getGroupMessageStore().getMessagesBetween(cid, startTime, cacheMessages.get(0).sendTime);
                        } else {
                            messageVoList = ServiceLocator.getInstance().getSingleMessageStore().loadMessagesBetween(cid, startTime, cacheMessages.get(0).sendTime);
                        }

                        if (messageVoList != null && messageVoList.size() > 0) {
                            for (MessageVo messageVo : messageVoList) {
                                if (!messageMap.containsKey(messageVo.messageId)) {
                                    messageMap.put(messageVo.messageId, messageVo);
                                }
                            }
                        }
                    }

                    MessageVo firstMessage = fetchedMessages.get(0);
                    // The first fetched message becomes last message when there is none or its id
                    // is higher, and the conversation list is told about it.
                    if (lastMessage == null || lastMessage.messageId < firstMessage.messageId) {
                        updateLastMessage(firstMessage);
                        ((ConversationDataImpl) AppDataManager.getInstance().getImDataSource()).putConversation(ChatConversation.this, new EventConversationChange(cid));
                    }
                }

                // Opening the chat clears unread count, mention flag and all message-type bits in
                // memory; they are saved only when the data source knows this conversation.
                if (unreadCount > 0) {
                    unreadCount = 0;
                }
                isAt = false;
                messageType = 0;
                if (AppDataManager.getInstance().getImDataSource().getConversation(cid) != null) {
                    // Conversations whose cid starts with "kf" announce the change through the
                    // data source's postConversationChange; all others post straight to the event
                    // bus.
                    if(cid.startsWith("kf")){
                        ((ConversationDataImpl)AppDataManager.getInstance().getImDataSource()).postConversationChange(new EventConversationChange(cid));
                    }else{
                        EventBus.getDefault().post(new EventConversationChange(cid));
                    }
                    ServiceLocator.getInstance().getChatStore().saveConversation(ChatConversation.this);
                }

                EventReceiveMessage event = new EventReceiveMessage();
                // isInit lets subscribers tell this first full list apart from later updates.
                event.isInit = true;
                postMessageEvent(event);
            }
        });
    }

    public void postMessageEvent(final EventReceiveMessage event) {
        // All list rebuilding happens on the UI thread, so messageList is only written there.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                messageList.clear();
                if (messageMap.size() > 0) {
                    List<MessageVo> changeList = null;
                    for (MessageVo tempMessage : messageMap.values()) {
                        //群聊的创建会话消息只对创建人显示
                        boolean flag = true;
                        // Same creator-only rule as loadMessages, applied again because the cache
                        // may hold messages added since.
                        if (conversationType == 2 && tempMessage.getType() == 9 && tempMessage.getStatus() == 68) {
                            try {
                                GroupVo vo = AppDataManager.getInstance().getGroupSource().getGroup(Long.valueOf(getCid()));
                                if (vo != null && !vo.createId.equals(AccountManager.getInstance().getUid())) {
                                    flag = false;
                                }
                            } catch (Throwable e) {
                            }
                        }
                        if (flag) {
                            // Messages still encrypted are tried once more; successes replace the
                            // cached copy after the loop, not during the iteration, and are saved.
                            MessageVo decMsg = decryptMessage(tempMessage);
                            if (decMsg != null) {
                                if (changeList == null) {
                                    changeList = new ArrayList<>();
                                }
                                changeList.add(decMsg);
                                messageList.add(decMsg);
                            } else {
                                messageList.add(tempMessage);
                            }
                        }
                    }
                    if (changeList != null) {
                        for (MessageVo messageVo : changeList) {
                            messageMap.put(messageVo.getMessageId(), messageVo);
                        }
                        saveMessages(changeList);
                    }
                    Collections.sort(messageList);
                }
                // Reply counts are recounted from scratch on every rebuild, so they never stack up
                // across events.
                resetReplyCounts(messageList);
                // The event carries messageList itself, and the next call clears and refills that
                // same list.
                event.list = messageList;
                event.cid = cid;

                // When lastMessage has type 999 and the sorted list ends with the same message id
                // under another type, lastMessage takes the list's copy and the conversation is
                // saved and announced.
                if (messageList.size() > 0 && lastMessage != null && lastMessage.type == 999) {
                    MessageVo vo = messageList.get(messageList.size() - 1);
                    if (vo.type != 999 && vo.messageId == lastMessage.messageId) {
                        lastMessage = vo;
                        ServiceLocator.getInstance().getChatStore().saveConversation(ChatConversation.this);
                        EventBus.getDefault().post(new EventConversationChange(cid));
                    }
                }
                EventBus.getDefault().post(event);
            }
        });
    }

    public void saveMessage(MessageVo messageVo) {
        if (messageVo == null) {
            return;
        }
        // Type 2 goes to the group store and every other type, including 0 and 3, to the single
        // store.
        if (conversationType == 2) {
            ServiceLocator.getInstance().getGroupMessageStore().saveMessage(messageVo);
        } else {
            ServiceLocator.getInstance().getSingleMessageStore().saveMessage(messageVo);
        }
    }

    public void saveMessages(List<MessageVo> messageVoList) {
        // A null or empty list writes nothing.
        if (messageVoList != null && messageVoList.size() != 0) {
            if (conversationType == 2) {
                ServiceLocator.getInstance().getGroupMessageStore().saveMessages(messageVoList);
            } else {
                ServiceLocator.getInstance().getSingleMessageStore().saveMessages(messageVoList);
            }
        }
    }

    void replaceMessages(final MessageVo message) {

        // The cache is reset to this one message on the network handler's thread, while the
        // refresh event is posted separately through postMessageEvent.
        VolleyManager.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                messageMap.clear();
                messageMap.put(message.messageId, message);
            }
        });
        postMessageEvent(new EventReceiveMessage());
    }

    @Override
    public void sendGreeting(String greetings) {
        boolean isFriend = false;

        // cid must parse as a long user id; any contact row for it counts the peer as a colleague,
        // which picks the resource strings below.
        List<UserVo> friendVos = ServiceLocator.getInstance().getContactsDbManager().findUserVosByUid(Long.parseLong(cid));
        if (friendVos != null && friendVos.size() > 0) {
            isFriend = true;
        }
        String notificationInfo = "", hello = "";
        if (isFriend) {
            notificationInfo = AppContext.getApplication().getString(R.string.mate_message);
            hello = AppContext.getApplication().getString(R.string.mate_hello, conversationName);
        } else {
            notificationInfo = AppContext.getApplication().getString(R.string.unmate_message);
            hello = AppContext.getApplication().getString(R.string.unmate_hello, conversationName);
        }
        // A non-empty greeting replaces the default hello text.
        if (!TextUtils.isEmpty(greetings)) {
            hello = greetings;
        }
        List<MessageVo> messages = new ArrayList<>();
        // Two local-only messages are created: a type 9 notice with no sender, then a type 1 text
        // whose sendId is the peer's cid. Neither is sent to a server.
        MessageVo notification = new MessageVo();
        long messageId = nextSeqId();
        notification.cid = cid;
        notification.seqId = messageId;
        notification.messageId = messageId;
        notification.content = notificationInfo;
        notification.type = 9;
        notification.sendTime = messageId;
        messages.add(notification);
        messageMap.put(notification.getMessageId(), notification);

        MessageVo helloMessage = new MessageVo();
        // A second nextSeqId call after the notice entered the cache, so the hello always gets a
        // higher, distinct id.
        long messageId2 = nextSeqId();
        helloMessage.cid = cid;
        helloMessage.seqId = messageId2;
        helloMessage.messageId = messageId2;
        helloMessage.content = hello;
        helloMessage.name = conversationName;
        helloMessage.sendId = cid;
        helloMessage.type = 1;
        helloMessage.sendTime = messageId2;
        messages.add(helloMessage);
        messageMap.put(helloMessage.getMessageId(), helloMessage);
        // The hello becomes last message before both messages and the conversation are saved.
        updateLastMessage(helloMessage);
        saveMessages(messages);
        ((ConversationDataImpl) AppDataManager.getInstance().getImDataSource()).putConversation(ChatConversation.this, new EventConversationChange(cid));
        ServiceLocator.getInstance().getChatStore().saveConversation(this);
        postMessageEvent(new EventReceiveMessage());
    }

    void addIncomingMessage(MessageVo messageVo) {
        // A message whose seqId already appears in the displayed list is ignored, which catches
        // echoes of messages this client sent.
        for (MessageVo localMsg : messageList) {
            if (localMsg.seqId == messageVo.seqId) {
                return;
            }
        }
        // Messages for another conversation are ignored; the check throws if the message's cid is
        // null.
        if (!messageVo.cid.equals(cid)) {
            return;
        }
        // An existing cached entry with the same id is kept rather than overwritten.
        if (!messageMap.containsKey(messageVo.messageId)) {
            messageMap.put(messageVo.messageId, messageVo);
        }
        EventReceiveMessage event = new EventReceiveMessage();
        // A message that qualifies for the birthday animation sets animationType 1 on the event.
        if (MessageVo.isShowBirthAnimation(messageVo.type, messageVo.content)) {
            event.animationType = 1;
        }
        postMessageEvent(event);
    }

    public void addBatchMessages(String cid, List<MessageVo> messageVoList) {
        // The batch is dropped when this conversation has no cid or the cid differs; messages
        // inside with another cid are skipped one by one.
        if (TextUtils.isEmpty(this.cid) || !cid.equals(this.cid)) {
            return;
        }
        EventReceiveMessage event = new EventReceiveMessage();
        for (MessageVo messageVo : messageVoList) {
            if (messageVo.cid.equals(this.cid)) {
                if (MessageVo.isShowBirthAnimation(messageVo.type, messageVo.content)) {
                    event.animationType = 1;
                }
                if (!messageMap.containsKey(messageVo.messageId)) {
                    messageMap.put(messageVo.messageId, messageVo);
                }
            }
        }
        postMessageEvent(event);
    }

    @Override
    public void deleteMessages(List<MessageVo> selectMessages) {
        // Same routing as deleteMessage, batched: server delete first for server-backed single
        // chats and groups, removeMessages with isClear true on success, and a local delete with
        // isClear false otherwise.
        final ArrayList<Long> mids = new ArrayList<>();
        for (MessageVo msg : selectMessages) {
            mids.add(msg.messageId);
        }
        if (conversationType == 1 && !AppDataManager.getInstance().getImDataSource().isLocalConversation(cid)) {
            OfflineMsgClient.get().async_delSingleMsg(cid, conversationName, mids, new DelSingleMsgCallback() {
                @Override
                protected void process(int resultCode) {
                    if (resultCode == 0) {
                        removeMessages(mids, true);
                    } else {
                        ToastUtils.showTextToast(YbApplication.getInstance(), "删除失败");
                    }
                }
            });
        } else if (conversationType == 2) {
            OfflineMsgClient.get().async_delGroupMsg(Long.valueOf(cid), conversationName, mids, new DelGroupMsgCallback() {
                @Override
                protected void process(int resultCode) {
                    if (resultCode == 0) {
                        removeMessages(mids, true);
                    } else {
                        ToastUtils.showTextToast(YbApplication.getInstance(), "删除失败");
                    }
                }
            });

        } else {
            removeMessages(mids, false);
        }
    }

    @Override
    public void sendPicture(PictureVo pictureVo, boolean needBack) {
        ImageMessageVo imageMessageVo = new ImageMessageVo();
        long messageId = nextSeqId();
        // Type code 2 with empty content; uploadImage fills the content with the uploaded URL and
        // then sends.
        initMessage(imageMessageVo, messageId, "", 2, needBack, false);
        imageMessageVo.picture = pictureVo;
        addMessage(imageMessageVo);
        uploadImage(imageMessageVo);
    }

    /**
     * Unlike addIncomingMessage, this overwrites any cached message with the same id.
     */
    public void putMessage(boolean isFlat, MessageVo messageVo) {
        EventReceiveMessage event = new EventReceiveMessage();
        if (isFlat) {
            event.isFlat = true;
        }
        messageMap.put(messageVo.getMessageId(), messageVo);
        postMessageEvent(event);
    }

    @Override
    public int getGroupType() {
        return groupType;
    }

    @Override
    public boolean isNotification() {
        return isNotification;
    }

    @Override
    public List<GroupUser> getGroupUsers() {
        return groupUsers;
    }

    @Override
    public boolean isTop() {
        return isTop;
    }

    public void sendTextVo(TextVo textVo) {
        // Builds a type 44 rich-text message without read receipts, using a one-line summary as
        // content.
        long messageId = nextSeqId();
        TextMessageVo textMessageVo = new TextMessageVo();
        String showContent = "";
        //当title不为空时，使用title
        //其他的使用正文作为会话内容摘要。先去掉换行，然后替换图片信息为显示
        if (!TextUtils.isEmpty(textVo.getTitle())) {
            showContent = textVo.getTitle();
        } else if (!TextUtils.isEmpty(textVo.getContent())) {
            // Newlines go first, then each img tag becomes the image label: "a\n<img src=x>b"
            // becomes "a[图片]b"; an empty title and content leave the summary empty.
            showContent = textVo.getContent().replace("\n", "");
            showContent = showContent.replaceAll("<img(.*?)>", "[图片]");
        }
        textMessageVo.textVo = textVo;
        initMessage(textMessageVo, messageId, showContent, 44, false, false);
        addMessage(textMessageVo);
        sendMessage(textMessageVo);
    }

    @Override
    public void sendFiles(String[] paths, boolean needBack) {
        final List<DiskMessageVo> messageVoList = new ArrayList<>();
        final List<MessageVo> forFilterList = new ArrayList<>();
        // Empty paths and files that no longer exist are skipped; the rest become type 43 messages
        // holding a local path and size but no server reference yet.
        for (int i = 0; i < paths.length; i++) {
            if (!TextUtils.isEmpty(paths[i])) {
                File f = new File(paths[i]);
                if (!f.exists()) {
                    continue;
                }
                DiskMessageVo diskMessageVo = new DiskMessageVo();
                String content = paths[i];
                // The shown name is the part after the last separator; a path whose only separator
                // is at index 0, like "/a.txt", keeps the whole path.
                int index = paths[i].lastIndexOf(File.separator);
                if (index > 0) {
                    content = paths[i].substring(index + 1, paths[i].length());
                }
                long messageId = nextSeqId();
                initMessage(diskMessageVo, messageId, content, 43, needBack, false);
                DiskVo diskVo = new DiskVo();
                diskVo.setFilePath(paths[i]);
                diskVo.setFileSize(f.length());
                diskVo.setFileName(diskMessageVo.content);
                diskMessageVo.disk = diskVo;
                messageVoList.add(diskMessageVo);
                messageMap.put(diskMessageVo.getMessageId(), diskMessageVo);
                updateLastMessage(diskMessageVo);
                forFilterList.add(diskMessageVo);
            }
        }

        // Nothing is shown, saved or uploaded when no path passed the checks.
        if (messageVoList.size() == 0) {
            return;
        }

        EventReceiveMessage event = new EventReceiveMessage();
        postMessageEvent(event);
        ((ConversationDataImpl) AppDataManager.getInstance().getImDataSource()).putConversation(ChatConversation.this, new EventConversationChange(cid));
        saveMessages(forFilterList);
        ServiceLocator.getInstance().getChatStore().saveConversation(this);
        // The latch counts one per file; each upload counts down on success or failure, so the
        // background runnable wakes only after every upload has ended.
        final CountDownLatch latch = new CountDownLatch(messageVoList.size());
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Blocks a background thread until all uploads have finished; interruption
                    // abandons the batch silently.
                    latch.await();
                    for (DiskMessageVo msg : messageVoList) {
                        // Only files that gained a download URL, code or file id are sent; failed
                        // ones were already marked by onUploadFailed.
                        if (!TextUtils.isEmpty(msg.disk.getDownloadUrl()) || !TextUtils.isEmpty(msg.disk.getCode())
                                || !TextUtils.isEmpty(msg.disk.getFileId())) {
                            sendAndSave(msg);
                        }
                    }
                    EventReceiveMessage event = new EventReceiveMessage();
                    postMessageEvent(event);
                    // The final file becomes last message only after the whole batch is sent, and
                    // the conversation is saved and announced.
                    updateLastMessage(messageVoList.get(messageVoList.size() - 1));
                    ServiceLocator.getInstance().getChatStore().saveConversation(ChatConversation.this);
                    EventBus.getDefault().post(new EventConversationChange(cid));
                } catch (InterruptedException e) {

                }
            }

        });
        // Uploads start after the waiting runnable is queued; uploadByType chooses cloud disk or
        // group space by conversation type.
        for (DiskMessageVo diskMessageVo : messageVoList) {
            uploadByType(diskMessageVo.disk.getFilePath(), diskMessageVo, latch);
        }
    }

    public void clearMessages() {
        // Only the in-memory copies are cleared; stored messages remain.
        messageList.clear();
        messageMap.clear();
    }

    @Override
    public void ackReadMessages(List<MessageVo> messageVoList) {
        // Read acks exist only for single chats and groups; other types send none.
        if (conversationType == 1) {
            ackSingleMessages(messageVoList);
        } else if (conversationType == 2) {
            ackGroupMessages(messageVoList);
        }
    }

    public void resetMessages() {
        // Clears the cache and posts an empty list.
        clearMessages();
        EventReceiveMessage event = new EventReceiveMessage();
        postMessageEvent(event);

    }

    @Override
    public int compareTo(ChatConversation another) {

        // A security group created by the current user sorts before everything else; this check
        // runs for this conversation first, then for the other one.
        if (isSecurityGroup()) {
            GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroup(Long.valueOf(cid));
            if (groupVo != null) {
                String uid = AccountManager.getInstance().getUid();
                if (!TextUtils.isEmpty(groupVo.createId)
                        && !TextUtils.isEmpty(uid)
                        && groupVo.createId.equals(uid)) {
                    return -1;
                }
            }
        }
        if (another.isSecurityGroup()) {
            GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroup(Long.valueOf(another.cid));
            if (groupVo != null) {
                String uid = AccountManager.getInstance().getUid();
                if (!TextUtils.isEmpty(groupVo.createId)
                        && !TextUtils.isEmpty(uid)
                        && groupVo.createId.equals(uid)) {
                    return 1;
                }
            }
        }

        // Security groups count as pinned, so they sort with the top conversations.
        boolean isTopConversation = isTop;
        if (isSecurityGroup()) {
            isTopConversation = true;
        }

        boolean isTopTemp = another.isTop;
        if (another.isSecurityGroup()) {
            isTopTemp = true;
        }

        if (isTopConversation && !isTopTemp) {
            return -1;
        }
        if (!isTopConversation && isTopTemp) {
            return 1;
        }

        // Conversations with a modify time sort before those without; among dated ones the newer
        // sorts first, e.g. 2000 before 1000.
        if (lastModifyTime != 0 && another.lastModifyTime == 0) {
            return -1;
        }
        if (lastModifyTime == 0 && another.lastModifyTime != 0) {
            return 1;
        }

        if (lastModifyTime != 0 && another.lastModifyTime != 0) {
            if (lastModifyTime == another.lastModifyTime) {
                return 0;
            } else {
                return lastModifyTime < another.lastModifyTime ? 1 : -1;
            }
        }

        // Only when both modify times are 0 does the order fall back to the last message: present
        // before absent, then newer sendTime first.
        if (lastMessage == null && another.lastMessage == null) {
            return 0;
        }
        if (lastMessage != null && another.lastMessage == null) {
            return -1;
        }
        if (lastMessage == null && another.lastMessage != null) {
            return 1;
        }

        if (lastMessage.sendTime == another.lastMessage.sendTime) {
            return 0;
        } else {
            return lastMessage.sendTime < another.lastMessage.sendTime ? 1 : -1;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Equality depends only on cid.
        if (obj != null) {
            ChatConversation other = (ChatConversation) obj;
            return cid.equals(other.cid);
        } else {
            return false;
        }

    }

    @Override
    public MessageVo getLastMessage() {
        return lastMessage;
    }

    @Override
    public void sendPosition(PositionVo positionVo, boolean needBack) {
        long messageId = nextSeqId();
        final PositionMessageVo positionMessageVo = new PositionMessageVo();
        // Type code 26; the location image at the vo's path is uploaded first, and its URL becomes
        // both the content and the position URL before sending.
        initMessage(positionMessageVo, messageId, "", 26, needBack, false);
        positionMessageVo.positionVo = positionVo;
        addMessage(positionMessageVo);

        AppDataManager.getInstance().getFileTransferSource().uploadFileInBackground(positionVo.getPath(), false, new DataCallback<String>() {
            @Override
            public void onDataReceived(String s) {
                positionMessageVo.content = s;
                positionMessageVo.positionVo.setUrl(s);
                saveMessage(positionMessageVo);

                sendMessage(positionMessageVo);
            }

            @Override
            public void onException(int i, String s) {
                markSendFailed(positionMessageVo);
            }
        });
    }

    public void setChatBackground(String chatBackground) {
        this.chatBackground = chatBackground;
    }

    @Override
    public void changeUnreadCount(int unreadCount) {
        // The conversation with cid 19999 keeps its unread count unchanged.
        if (cid.equals("19999")) {
            return;
        }
        this.unreadCount = unreadCount;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    @Override
    public void markMessageRead(MessageVo msg) {
        // Each handled message kind moves its payload state from 0 to 1, saves and posts an event
        // for this cid; a payload already past 0 is left alone and posts nothing.
        EventReceiveMessage event = new EventReceiveMessage(cid);

        if (msg instanceof AssistantMessageVo) {
            AssistantMessageVo assistantMessageVo = (AssistantMessageVo) msg;
            if (assistantMessageVo.assistantVo != null && assistantMessageVo.assistantVo.getState() == 0) {
                assistantMessageVo.assistantVo.setState(1);
                saveMessage(msg);
                EventBus.getDefault().post(event);
            }
        }
        if (msg instanceof ApproveMessageVo) {
            ApproveMessageVo assistantMessageVo = (ApproveMessageVo) msg;
            if (assistantMessageVo.approveVo != null && assistantMessageVo.approveVo.getState() == 0) {
                assistantMessageVo.approveVo.setState(1);
                saveMessage(msg);
                EventBus.getDefault().post(event);
            }
        }

        if (msg instanceof AppMessageVo) {

            AppMessageVo assistantMessageVo = (AppMessageVo) msg;
            if (assistantMessageVo.appMsgVo != null && assistantMessageVo.appMsgVo.getState() == 0) {
                assistantMessageVo.appMsgVo.setState(1);
                saveMessage(msg);
                EventBus.getDefault().post(event);
            }
        }

        if (msg instanceof RedpacketMessageVo) {
            RedpacketMessageVo assistantMessageVo = (RedpacketMessageVo) msg;
            if (assistantMessageVo.redPacketVo != null && assistantMessageVo.redPacketVo.getState() == 0) {
                assistantMessageVo.redPacketVo.setState(1);
                saveMessage(msg);
                EventBus.getDefault().post(event);
            }
        }
        if (msg instanceof NewSystemMessageVo) {
            NewSystemMessageVo assistantMessageVo = (NewSystemMessageVo) msg;
            if (assistantMessageVo.systemVo != null && assistantMessageVo.systemVo.getState() == 0) {
                assistantMessageVo.systemVo.setState(1);
                saveMessage(msg);
                EventBus.getDefault().post(event);
            }
        }
        if (msg instanceof AddGroupMessageVo) {
            AddGroupMessageVo assistantMessageVo = (AddGroupMessageVo) msg;
            if (assistantMessageVo.addGroupVo != null && assistantMessageVo.addGroupVo.getState() == 0) {
                assistantMessageVo.addGroupVo.setState(1);
                saveMessage(msg);
                EventBus.getDefault().post(event);
            }
        }
    }

    @Override
    public boolean isSecurityGroup() {
        // True for group types 1 and 3 or when the security flag was set from a group or saved
        // row.
        return groupType == 1 || groupType == 3 || isSecurity;
    }

    @Override
    public void revokeMessage(final MessageVo messageVo, boolean isCustomerService, final DataCallback<Void> callback) {
        // The revoke notice names the original message id and sender and the revoker's user name,
        // and travels as message type 6.
        RevokeMessage revokeMessage = new RevokeMessage();
        revokeMessage.setMsgId(messageVo.messageId);
        revokeMessage.setUserName(AccountManager.getInstance().getUserName());
        revokeMessage.setSenderId(messageVo.sendId);
        revokeMessage.setSenderName(messageVo.name);

        if (conversationType == 1) {
            SingleChatClient.get().async_sendMsg(cid, 6, PackBuffer.pack(revokeMessage), false, false, "", new com.belrebex.protocol.msgcenter.SendMsgCallback() {
                @Override
                protected void process(int resultCode, long msgId, long sendTime, boolean isNeedBack) {
                    if (ResultErrorHandler.handleGroupResult(resultCode, callback)) {
                        onMessageRevoked(messageVo.messageId, callback);
                    }
                }
            });
        } else {
            // Group revokes of file messages also carry the long file id; a failed cast or missing
            // disk is printed and the revoke still goes out without it.
            if (messageVo.getType() == 43) {
                try {
                    long fileId = ((DiskMessageVo) messageVo).disk.getLongFileId();
                    revokeMessage.setFileId(fileId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            GroupChatClient.get().async_sendMsg(Long.valueOf(cid), 6, PackBuffer.pack(revokeMessage), false, false
                    , new ArrayList<String>(), new SendMsgCallback() {
                        @Override
                        protected void process(int resultCode, long msgId, long sendTime, int unreadCount) {
                            if (ResultErrorHandler.handleGroupResult(resultCode, callback)) {
                                onMessageRevoked(messageVo.messageId, callback);
                            }
                        }
                    });
        }
    }

    public Conversation toConversation() {
        Conversation entity = new Conversation();
        // The stored cid is the type digit followed by the cid: type 2 with cid "123" is stored as
        // "2123", which fromConversation reverses by dropping the first character.
        entity.setCid(conversationType + cid);
        entity.setConversationType(conversationType);
        entity.setIsNotification(isNotification);
        if (lastMessage != null) {
            // The last message is stored as JSON, or as an empty string when there is none.
            entity.setLastMessage(JsonUtils.toJson(lastMessage));
        } else {
            entity.setLastMessage("");
        }
        entity.setLastModifyTime(lastModifyTime);
        entity.setName(conversationName);
        entity.setUnreadCount(unreadCount);
        // Members are stored as JSON only when there are some; otherwise the field is left unset.
        if (groupUsers != null && groupUsers.size() > 0) {
            entity.setUrlList(JsonUtils.toJson(new ArrayList<>(groupUsers)));
        }
        entity.setChatBackgroud(chatBackground);
        entity.setGroupToken(groupToken);
        entity.setIsTop(isTop);
        entity.setIsAt(isAt);
        entity.setMessageType(messageType);
        entity.setDraft(draft);
        entity.setIsSecurit(isSecurity);
        entity.setIsOpenState(isOpenState);
        entity.setGroupType(groupType);
        entity.setLastMid(lastMid);
        entity.setLastPullMid(lastPullMid);
        return entity;
    }

    @Override
    public void forwardMessages(List<ForwardMessageVo> forwardMessageVo) {
        // Forwarding from no source group passes groupId 0.
        forwardMessagesFromGroup(0, forwardMessageVo);

    }

    /**
     * 转发信息
     */
    @Override
    public void forwardMessage(final ForwardMessageVo forwardMessageVo, final boolean needBack, boolean isSecret) {
        // Forwarded local paths are sent anew: type 2 paths are prepared as pictures and sent as a
        // batch, type 5 paths go through sendFiles, and paths of any other type send nothing.
        if (forwardMessageVo != null) {
            String[] paths = forwardMessageVo.getPaths();
            if (paths != null && paths.length > 0) {
                if (forwardMessageVo.getType() == 2) {
                    AppUtils.prepareImagePictures(paths, true, false, new DataCallback<List<PictureVo>>() {
                        @Override
                        public void onDataReceived(List<PictureVo> pictureVoList) {
                            if (pictureVoList != null && pictureVoList.size() > 0) {
                                sendPictures(pictureVoList, needBack);
                            }
                        }

                        @Override
                        public void onException(int i, String s) {

                        }
                    });
                } else if (forwardMessageVo.getType() == 5) {
                    sendFiles(paths, needBack);
                }
            } else if (forwardMessageVo.getType() == 2 && forwardMessageVo.getPicture() != null && TextUtils.isEmpty(forwardMessageVo.getPicture().getUrl())) {
                sendPicture(forwardMessageVo.getPicture(), needBack);
            } else if (forwardMessageVo.getType() == 26 && forwardMessageVo.getPositionVo() != null && TextUtils.isEmpty(forwardMessageVo.getPositionVo().getUrl())) {
                sendPosition(forwardMessageVo.getPositionVo(), needBack);
            } else {
                MessageVo messageVo = createMessage(forwardMessageVo, needBack, isSecret);
                sendMessage(messageVo);
            }
        }
    }

    public void shareDiskFile(BaseFileInfo baseFileInfo) {
        // Only cloud-disk entries are shared this way; other file kinds send nothing.
        if (baseFileInfo instanceof DiskFileInfoVo) {
            DiskFileShareVo diskFileShareVo = new DiskFileShareVo();
            DiskFileInfoVo fileInfo = (DiskFileInfoVo) baseFileInfo;
            diskFileShareVo.setId(fileInfo.getId());
            diskFileShareVo.setParentDirId(fileInfo.getDirId());
            diskFileShareVo.setOrgId(fileInfo.getOrgId());
            diskFileShareVo.setShareId(fileInfo.getShareId());
            diskFileShareVo.setShareType(fileInfo.getShareType());
            diskFileShareVo.setName(fileInfo.getName());
            diskFileShareVo.setSize(fileInfo.getFileSize());
            diskFileShareVo.setPaths(fileInfo.getPaths());
            diskFileShareVo.setDir(fileInfo.isDir);
            diskFileShareVo.setHashval(fileInfo.getHashval());
            ForwardMessageVo f = new ForwardMessageVo();
            f.setContent(fileInfo.getName());
            // Directories go out as type 46 and files as type 45.
            f.setType(baseFileInfo.isDir ? 46 : 45);
            f.setDiskFileShareVo(diskFileShareVo);

            DiskShareFileMessageVo dm = (DiskShareFileMessageVo) createMessage(f, false, false);
            sendMessage(dm);
        }
    }

    @Override
    public void forwardToConversation(long groupId, ForwardMessageVo forwardMessageVo, boolean needBack) {
        if (forwardMessageVo != null) {
            boolean feedback = false;
            // The read-receipt flag comes from the target group's aotoFeedback setting; a single
            // chat, or a group that can't be read, forwards without one.
            if (conversationType == 2) {
                try {
                    GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroup(Long.valueOf(cid));
                    if (groupVo != null) {
                        feedback = groupVo.aotoFeedback;
                    }
                } catch (Throwable e) {
                }
            }
            // needBack only picks the copy path for file messages: with it set, types 43 and 37
            // are rewritten as 43 and copied by sendDiskMessage from groupId; every other case
            // goes to forwardMessage.
            if (needBack && (forwardMessageVo.getType() == 43 || forwardMessageVo.getType() == 37)) {
                forwardMessageVo.setType(43);
                MessageVo messageVo = createMessage(forwardMessageVo, feedback, forwardMessageVo.isBida());
                sendDiskMessage(groupId, messageVo, RxSchedulers.applyIoMainObservable());
            } else {
                forwardMessage(forwardMessageVo, feedback, false);
            }
        }
    }


    @Override
    public String getDraft() {
        return draft;
    }

    @Override
    public String getName() {
        return conversationName;
    }

    @Override
    public boolean isEncryptEnabled() {
        // Only department groups of an organisation with message encryption switched on for the
        // account encrypt; single chats never do.
        if (conversationType == 2) {
            GroupVo g = AppDataManager.getInstance().getGroupSource().getGroup(Long.valueOf(cid));
            if (g != null && g.isDepartmentGroup() && g.orgId > 0 && AccountManager.getInstance().isMsgEncryptOpen(g.orgId)) {
                return true;
            }
        }
        return false;
    }

    public void sendNotice(String content, NoticeVo noticeVo, boolean necessary) {
        long messageId = nextSeqId();
        NoticeMessageVo messageVo = new NoticeMessageVo();
        // Type code 47; the necessary flag is passed as the read-receipt flag.
        initMessage(messageVo, messageId, content, 47, necessary, false);
        messageVo.noticeVo = noticeVo;
        addMessage(messageVo);
        sendMessage(messageVo);
    }

    @Override
    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    @Override
    public String getChatBackground() {
        return chatBackground;
    }

    @Override
    public int getMessageType() {
        return messageType;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public ChatView getSubConversation() {
        return subConversation;
    }

    public void fromConversation(Conversation conversation) {
        // Drops the leading type digit added by toConversation.
        cid = conversation.getCid().substring(1, conversation.getCid().length());
        conversationType = conversation.getConversationType();
        isNotification = conversation.getIsNotification();
        lastModifyTime = conversation.getLastModifyTime();
        conversationName = conversation.getName();
        unreadCount = conversation.getUnreadCount();
        String urlList = conversation.getUrlList();

        if (!TextUtils.isEmpty(urlList)) {
            // Members and the last message are read back from their JSON only when the stored text
            // is non-empty, otherwise the fields keep their current values.
            groupUsers = (List<GroupUser>) JsonUtils.fromJsonType(urlList, new TypeToken<List<GroupUser>>() {
            }.getType());
        }
        String lastMessageJson = conversation.getLastMessage();
        if (!TextUtils.isEmpty(lastMessageJson)) {
            lastMessage = (MessageVo) JsonUtils.fromJsonType(lastMessageJson, new TypeToken<MessageVo>() {
            }.getType());
        }

        chatBackground = conversation.getChatBackgroud();
        isTop = conversation.getIsTop();
        groupToken = conversation.getGroupToken();
        isAt = conversation.getIsAt();
        messageType = conversation.getMessageType();
        draft = conversation.getDraft();
        isSecurity = conversation.getIsSecurit();
        isOpenState = conversation.getIsOpenState();
        groupType = conversation.getGroupType();
        lastMid = conversation.getLastMid();
        lastPullMid = conversation.getLastPullMid();
    }

    public void fromSingle(Single info) {
        chatBackground = info.getChatBackgroud();
        // A null notification flag reads as not muted.
        isNotification = info.getIsNotification() == null ? false : info.getIsNotification();
    }

    public void fromOpenAccount(OpenAccountVo info) {
        // Open accounts become type 3 conversations; the logo URL is kept in groupToken.
        cid = info.openId;
        conversationName = info.name;
        isNotification = info.isMute;
        conversationType = 3;
        groupToken = info.logoUrl;
    }

    @Override
    public void sendPictures(List<PictureVo> pictureVoList, final boolean needBack) {
        // Creates one type 2 message per picture, shows and saves them all at once, then uploads
        // in parallel and sends in one batch after every upload ends.
        final int size = pictureVoList.size();
        final ImageMessageVo[] imageMessageVos = new ImageMessageVo[size];
        List<MessageVo> messageVoList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ImageMessageVo imageMessageVo = new ImageMessageVo();
            long messageId = nextSeqId();
            initMessage(imageMessageVo, messageId, "", 2, needBack, false);
            imageMessageVo.picture = pictureVoList.get(i);
            imageMessageVos[i] = imageMessageVo;
            messageMap.put(imageMessageVo.getMessageId(), imageMessageVo);
            updateLastMessage(imageMessageVo);
            messageVoList.add(imageMessageVo);

        }


        EventReceiveMessage event = new EventReceiveMessage();
        postMessageEvent(event);
        ((ConversationDataImpl) AppDataManager.getInstance().getImDataSource()).putConversation(ChatConversation.this, new EventConversationChange(cid));
        saveMessages(messageVoList);
        ServiceLocator.getInstance().getChatStore().saveConversation(this);
        // One count per picture; each upload callback counts down on success and on failure.
        final CountDownLatch latch = new CountDownLatch(size);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    latch.await();
                    for (ImageMessageVo msg : imageMessageVos) {
                        // Only images whose upload filled the content are sent, each synchronously
                        // through sendAndSave on this background thread.
                        if (!TextUtils.isEmpty(msg.content)) {
                            sendAndSave(msg);
                        }
                    }
                    EventReceiveMessage event = new EventReceiveMessage();
                    postMessageEvent(event);
                    updateLastMessage(imageMessageVos[imageMessageVos.length - 1]);
                    ServiceLocator.getInstance().getChatStore().saveConversation(ChatConversation.this);
                    EventBus.getDefault().post(new EventConversationChange(cid));
                } catch (InterruptedException e) {
                }
            }
        });
        for (final ImageMessageVo imageMessageVo : imageMessageVos) {
            String path = imageMessageVo.picture.getPath();
            // Original-quality pictures upload the file at originPath.
            if (imageMessageVo.picture.isOrigin()) {
                path = imageMessageVo.picture.getOriginPath();
            }
            AppDataManager.getInstance().getFileTransferSource().uploadFileInBackground(path, imageMessageVo.picture.isOrigin(), new DataCallback<String>() {
                @Override
                public void onDataReceived(String s) {
                    imageMessageVo.content = s;
                    imageMessageVo.picture.setUrl(s);
                    saveMessage(imageMessageVo);
                    latch.countDown();
                }

                @Override
                public void onException(int i, String s) {
                    markSendFailed(imageMessageVo);
                    latch.countDown();
                }
            });
        }
    }

    @Override
    public void updateMessage(MessageVo messageVo) {
        // The cached copy is replaced and the list refreshed only when the message is already
        // cached; the store is written either way.
        if (messageMap.containsKey(messageVo.getMessageId())) {
            messageMap.remove(messageVo.getMessageId());
            messageMap.put(messageVo.getMessageId(), messageVo);
            postMessageEvent(new EventReceiveMessage());
        }
        saveMessage(messageVo);
    }

    public MessageVo getCachedMessage(long id) {
        return messageMap.get(id);
    }

    @Override
    public void forwardMessagesFromGroup(final long groupId, List<ForwardMessageVo> forwardMessageVo) {
        if (CollectionUtils.isEmptyCollection(forwardMessageVo)) {
            return;
        }
        final List<ForwardMessageVo> resultForwards = forwardMessageVo;
        // Runs on a background thread; file messages are copied and sent through sendDiskMessage,
        // all others go out synchronously with sendAndSave.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<MessageVo> localMessageList = new ArrayList<>();
                    for (ForwardMessageVo msg : resultForwards) {
                        try {
                            // Types 43 and 37 need their file copied into this conversation's
                            // storage first; with no transformer the copy observable is subscribed
                            // on the current thread.
                            if (msg.getType() == 43 || msg.getType() == 37) {
                                MessageVo messageVo = createMessage(msg, false, msg.isBida());
                                sendDiskMessage(groupId, messageVo, null);
                            } else {
                                // createMessage has already cached and saved each message; a
                                // message that throws is skipped and the rest still go.
                                MessageVo messageVo = createMessage(msg, false, msg.isBida());
                                sendAndSave(messageVo);
                                localMessageList.add(messageVo);
                            }
                        } catch (Exception e) {
                        }
                    }
                    // The final refresh and last-message update cover only the non-file messages;
                    // file messages update through their own send callbacks.
                    if (CollectionUtils.isNotEmptyCollection(localMessageList)) {
                        EventReceiveMessage event = new EventReceiveMessage();
                        postMessageEvent(event);
                        updateLastMessage(localMessageList.get(localMessageList.size() - 1));
                        ServiceLocator.getInstance().getChatStore().saveConversation(ChatConversation.this);
                        EventBus.getDefault().post(new EventConversationChange(cid));
                    }
                } catch (Exception e) {
                }
            }

        });
    }

    @Override
    public void sendMedia(List<MultiItem> list, boolean isSecret) {
        List<MessageVo> messageVoList = new ArrayList<>();
        // Items with an empty subtitle (the thumbnail path) are skipped; selected items become
        // type 35 videos, the rest type 2 images.
        for (int i = 0, size = list.size(); i < size; i++) {
            MultiItem item = list.get(i);
            if (TextUtils.isEmpty(item.subtitle)) {
                continue;
            }
            MessageVo messageVo;
            if (item.selected) {
                VedioMessageVo vedioMessageVo = new VedioMessageVo();
                messageVo = vedioMessageVo;
                VedioVo vedioVo = new VedioVo();
                // The MultiItem fields are reused: extra in milliseconds gives the duration in
                // seconds (15500 gives 15), type is the height, position the width, getTime the
                // size, title the video or original path.
                vedioVo.setDuration(item.getExtra() / 1000);
                vedioVo.setHeight(item.type);
                vedioVo.setWidth(item.position);
                vedioVo.setPicturePath(item.subtitle);
                vedioVo.setSize(item.getTime());
                vedioVo.setVedioPath(item.getTitle());
                vedioMessageVo.vedioVo = vedioVo;
                long messageId = nextSeqId();
                // The isSecret argument becomes the read-receipt flag; isBida stays false.
                initMessage(vedioMessageVo, messageId, "", 35, isSecret, false);
            } else {
                ImageMessageVo imageMessageVo = new ImageMessageVo();
                messageVo = imageMessageVo;
                PictureVo imageVo = new PictureVo();
                imageVo.setHeight(item.type);
                // checked marks a GIF and enabled marks an original-quality image whose file is at
                // title.
                imageVo.setIsGif(item.checked);
                imageVo.setIsOrigin(item.enabled);
                imageVo.setOriginPath(item.getTitle());
                imageVo.setPath(item.subtitle);
                imageVo.setSize(item.getTime());
                imageVo.setWidth(item.position);
                imageMessageVo.picture = imageVo;

                long messageId = nextSeqId();
                initMessage(imageMessageVo, messageId, "", 2, isSecret, false);
            }
            messageMap.put(messageVo.getMessageId(), messageVo);
            updateLastMessage(messageVo);
            messageVoList.add(messageVo);
        }
        // An all-skipped list returns before any event, save or send.
        if (messageVoList.size() == 0) {
            return;
        }
        MessageVo[] messageImageVos = new MessageVo[messageVoList.size()];
        for (int j = 0; j < messageImageVos.length; j++) {
            messageImageVos[j] = messageVoList.get(j);
        }
        EventReceiveMessage event = new EventReceiveMessage();
        postMessageEvent(event);
        ((ConversationDataImpl) AppDataManager.getInstance().getImDataSource()).putConversation(ChatConversation.this, new EventConversationChange(cid));
        // Everything is shown and saved first; SequentialSender then uploads and sends one message
        // at a time.
        saveMessages(messageVoList);
        ServiceLocator.getInstance().getChatStore().saveConversation(this);
        //一条一条发送
        new SequentialSender(messageImageVos).sendNext();
    }

    @Override
    public Observable<Map<Long, LinkedHashMap<Integer, List<UserInfo>>>> loadEmojiUsers() {

        // Emoji data is kept per group, so cid must parse as a long.
        final long groupId = Long.valueOf(getCid());
        final EmojiChatStore emojiChatStore = ServiceLocator.getInstance().getChatStore();

        //先加载本地的
        Observable<Map<Long, LinkedHashMap<Integer, List<UserInfo>>>> localObservable = Observable.just(emojiChatStore.getEmojiUsers(groupId));

        Observable<Map<Long, LinkedHashMap<Integer, List<UserInfo>>>> emojiPullObservable = Observable.<List<EmojiMessageInfo>>create(emitter -> {
            //判断是否有网络
            if (isThereInternetConnection(emitter)) {
                //本地最大消息id
                long maxMsgId = emojiChatStore.getLastMsgId(getCid());
                // With no local emoji records, the newest 500 are pulled in descending order;
                // otherwise every record after the highest stored id is pulled.
                BooleanHolder hasMore = new BooleanHolder();
                int res;
                ArrayList<EmojiMessageInfo> emojiMsgInfoList = new ArrayList<EmojiMessageInfo>();
                if (maxMsgId == 0) {
                    res = GroupChatClient.get().getEmojiRecordDesc(groupId, getGroupToken(), maxMsgId, 500, hasMore, emojiMsgInfoList);
                } else {
                    res = GroupChatClient.get().getEmojiRecord(groupId, getGroupToken(), maxMsgId, emojiMsgInfoList);
                    hasMore.setValue(true);
                }
                // A non-zero result becomes an AceException carrying the code.
                if (res == 0) {
                    emitter.onNext(emojiMsgInfoList);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(res));
                }
            }
        }).map(emojiMessageInfoList -> {
            //服务器消息，与本地合并
            //保存到本地
            if (CollectionUtils.isNotEmptyCollection(emojiMessageInfoList)) {
                // Server records are stored first and the users are then read again from the
                // store, so the second emission is the merged local view.
                List<EmojiMessageEntity> emojiMessageEntityList = MessageMapper.INSTANCE.infoAceToEntity(groupId, emojiMessageInfoList);
                emojiChatStore.insertEmojiMessages(emojiMessageEntityList);
            }
            return emojiChatStore.getEmojiUsers(groupId);
        });
        // concat emits the local snapshot first and the merged result after the server pull
        // finishes.
        return Observable.concat(localObservable, emojiPullObservable);
    }

    @Override
    public void loadMoreMessages(final MessageVo fromMessage, final DataCallback<Void> callback) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a background thread: loads older messages before fromMessage from the
                // store and, when connected, from the server, then merges them into the cache.
                long fromId = 0;
                long sendTime;
                // With no fromMessage, sendTime 0 and fromId 0 are passed on to the store and the
                // server.
                if (fromMessage != null) {
                    sendTime = fromMessage.sendTime;
                } else {
                    sendTime = 0;
                }
                List<MessageVo> localMessages = new ArrayList<>();
                if (conversationType == 1 || conversationType == 3) {
                    List<MessageVo> list = ServiceLocator.getInstance().getSingleMessageStore().loadMessagesBefore(cid, sendTime);
                    if (list != null) {
                        localMessages.addAll(list);
                    }
                } else {
                    List<MessageVo> list = ServiceLocator.getInstance().getGroupMessageStore().getMessagesBefore(cid, sendTime);
                    if (list != null) {
                        localMessages.addAll(list);
                    }
                }
                List<MessageVo> resultList = new ArrayList<>();
                // Only single chats and groups pull history from the server; type 3 uses stored
                // messages only.
                if (WifiUtils.isNetworkConnected(AppContext.getApplication())) {
                    if (fromMessage != null) {
                        fromId = fromMessage.messageId;
                    }
                    if (conversationType == 1) {
                        loadSingleHistory(resultList, fromId);
                    } else if (conversationType == 2) {
                        loadGroupHistory(resultList, fromId);
                    }
                }
                if (resultList.size() > 0) {
                    Set<Long> fetchedIds = new HashSet<>();
                    for (MessageVo messageVo : resultList) {
                        fetchedIds.add(messageVo.messageId);
                    }
                    //补充比拉取到的最早消息更新、且未拉取到的本地消息
                    long lastSendTime = resultList.get(resultList.size() - 1).sendTime;
                    // Stored messages newer than the last fetched message and absent from the
                    // fetch are added: with the last fetched at time 500, a stored message at 600
                    // not in the page joins the result.
                    for (MessageVo messageVo : localMessages) {
                        if (messageVo.sendTime > lastSendTime && !fetchedIds.contains(messageVo.getMessageId())) {
                            resultList.add(messageVo);
                        }
                    }
                } else {
                    // Without a server result the stored messages are used as they are.
                    resultList.addAll(localMessages);
                }
                if (resultList.size() > 0) {
                    // The message with the highest id becomes last message only if the
                    // conversation had none.
                    MessageVo newestMessage = resultList.get(0);
                    for (MessageVo messageVo : resultList) {
                        if (messageVo.messageId > newestMessage.messageId) {
                            newestMessage = messageVo;
                        }
                        messageMap.put(messageVo.messageId, messageVo);
                    }
                    if (lastMessage == null) {
                        updateLastMessage(newestMessage);
                        ((ConversationDataImpl) AppDataManager.getInstance().getImDataSource()).putConversation(ChatConversation.this, new EventConversationChange(cid));
                    }
                    EventReceiveMessage event = new EventReceiveMessage();
                    // isAdd and addOldCounts tell subscribers how many older messages joined the
                    // list.
                    event.isAdd = true;
                    event.addOldCounts = resultList.size();
                    postMessageEvent(event);
                }
                // The callback always runs, on the network handler, even when nothing was loaded.
                if (callback != null) {
                    VolleyManager.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDataReceived(null);
                        }
                    });
                }
            }
        });
    }

    public MessageVo convertToRevoked(MessageVo messageVo, String name, String uid) {
        // Non-text messages are replaced by a new TextMessageVo carrying the same ids, sender,
        // time and status, and that copy replaces the cached entry only if one exists; callers
        // must use the returned object.
        if (!(messageVo instanceof TextMessageVo)) {
            MessageVo source = messageVo;
            messageVo = new TextMessageVo();
            messageVo.seqId = source.seqId;
            messageVo.messageId = source.messageId;
            messageVo.cid = source.cid;
            messageVo.sendId = source.sendId;
            messageVo.name = source.name;
            messageVo.sendTime = source.sendTime;
            messageVo.status = source.status;
            if (messageMap.containsKey(messageVo.messageId)) {
                messageMap.put(messageVo.messageId, messageVo);
            }
        }
        // Revoked messages become type 9 with content built from the revoker and the original
        // sender.
        messageVo.type = 9;
        messageVo.content = MessageVo.getRevokeContent(uid, name, messageVo.sendId, messageVo.name);
        TextMessageVo textMessageVo = (TextMessageVo) messageVo;
        TextVo textVo = textMessageVo.textVo;
        // The revoker becomes the message's single mention, so the revoke text can highlight that
        // name.
        if (textVo != null) {
            List<String> uids = new ArrayList<>();
            uids.add(uid);
            textVo.setAtList(uids);
            List<String> names = new ArrayList<>();
            names.add(name);
            textVo.setAtNameList(names);
        } else {
            textMessageVo.textVo = MessageVo.getHighTextVo(uid, name);
        }
        // Saved and announced with EventRevokeMessage before returning.
        saveMessage(messageVo);
        EventBus.getDefault().post(new EventRevokeMessage(messageVo));
        return messageVo;
    }

    private void resetReplyCounts(List<MessageVo> messageVoList) {
        if (messageVoList == null) {
            return;
        }
        // Every count in the list is first reset to 0, so repeated calls do not add up.
        for (MessageVo vo : messageVoList) {
            vo.replyCount = 0;
        }
        // Each type 1 reply with a non-zero topicId adds one to the parent found in messageMap:
        // two replies with topicId 500 give message 500 a replyCount of 2, and a parent missing
        // from the cache gets nothing.
        for (MessageVo vo : messageVoList) {
            long topicId = vo.topicId;
            if (topicId != 0 && vo.type == 1) {
                MessageVo parentVo = messageMap.get(topicId);
                if (parentVo != null) {
                    parentVo.replyCount++;
                }
            }
        }
    }

    public MessageVo findMessage(long id) {
        // Looks in the cache first, then in the store that matches the conversation type; returns
        // null if neither has the id.
        MessageVo messageVo = messageMap.get(id);
        if (messageVo == null) {
            if (conversationType == 2) {
                messageVo = ServiceLocator.getInstance().getGroupMessageStore().findById(id);
            } else {
                messageVo = ServiceLocator.getInstance().getSingleMessageStore().getMessage(id);
            }
        }
        return messageVo;
    }

    public void setGroupUsers(List<GroupUser> users) {
        groupUsers = users;
    }

    @Override
    public String getGroupToken() {
        return groupToken;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    @Override
    public String getCid() {
        return cid;
    }

    final void onGroupFileUploaded(final DiskMessageVo messageVo, final CountDownLatch latch, long groupId, final DiskUploadVo uploadVo) {
        // Confirms the finished group-space upload, then fills the message from the upload data; a
        // failed confirm marks the message failed and counts the latch down.
        new GroupSpaceFileService().confirmUpload(groupId, uploadVo.fileId, true)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribe(() -> applyGroupFile(messageVo, latch, uploadVo), e -> onUploadFailed(messageVo, latch));
    }

    final void markSendFailed(MessageVo messageVo) {
        // Status 2 marks a failed send; the message is saved and both the chat list and the
        // conversation list are refreshed.
        messageVo.status = 2;
        saveMessage(messageVo);
        postMessageEvent(new EventReceiveMessage());
        EventBus.getDefault().post(new EventConversationChange(cid));
    }

    private void onSendResult(MessageVo messageVo, int errorCode, long messageId, long sendTime) {
        // Keeps the local id so replaceMessage can find the old cache and store entries.
        long oldMessageId = messageVo.messageId;
        // On success the server's id and time replace the local ones and status becomes 0.
        if (ResultErrorHandler.handleGroupResult(errorCode, null)) {
            messageVo.messageId = messageId;
            messageVo.sendTime = sendTime;
            messageVo.status = 0;
            replaceMessage(oldMessageId, messageVo);
        } else {
            // On failure the event carries the error code for this cid and the message is saved
            // with status 2.
            EventReceiveMessage event = new EventReceiveMessage(cid);
            messageVo.status = 2;
            event.errorCode = errorCode;
            EventBus.getDefault().post(event);
            saveMessage(messageVo);
        }
        // Either way the message is offered as last message, whose sendTime check may keep a newer
        // one, and the conversation is saved.
        updateLastMessage(messageVo);
        ServiceLocator.getInstance().getChatStore().saveConversation(this);
        EventBus.getDefault().post(new EventConversationChange(cid));
    }

    private void onMessageRevoked(long msgId, final DataCallback<Void> callback) {
        // Text messages first record the revoke time and their original text, so the text survives
        // being replaced by the revoke notice.
        MessageVo messageVo = findMessage(msgId);
        if (messageVo != null) {
            String content = messageVo.content;
            if (messageVo instanceof TextMessageVo) {
                TextMessageVo textMessageVo = (TextMessageVo) messageVo;
                if (textMessageVo.textVo == null) {
                    textMessageVo.textVo = new TextVo();
                }
                textMessageVo.textVo.setRevokeTime(AccountManager.getInstance().getServerTime());
                textMessageVo.textVo.setRevokeText(content);
            }
            messageVo = convertToRevoked(messageVo, UserSession.getInstance().getMyName(), UserSession.getInstance().getUserId());
            MessageVo last = lastMessage;
            // The conversation's last message is refreshed only if it was the revoked one.
            if (last != null && last.messageId == msgId) {
                updateLastMessage(messageVo);
                ServiceLocator.getInstance().getChatStore().saveConversation(this);
                EventBus.getDefault().post(new EventConversationChange(cid));
            }
        }
        postMessageEvent(new EventReceiveMessage());
        // The callback runs on the network handler after the list refresh has been posted.
        VolleyManager.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onDataReceived(null);
                }
            }
        });
    }

    private void uploadLocalFile(DiskMessageVo diskMessageVo) {
        // A null latch makes applyGroupFile or applyCloudDiskFile send the message right after the
        // upload instead of counting down.
        uploadByType(diskMessageVo.disk.getFilePath(), diskMessageVo, null);
    }

    private void uploadGroupSpaceFile(String path, final DiskMessageVo messageVo, final CountDownLatch latch) {
        // An empty cid uploads nothing and leaves the message and the latch untouched.
        if (!TextUtils.isEmpty(cid)) {
            try {
                final long groupId = Long.valueOf(cid);
                new GroupSpaceFileService().prepareUpload(groupId, getGroupToken(), path)
                        .compose(RxSchedulers.applyIoMainObservable())
                        .subscribe(uploadVo -> {
                            // An empty upload URL means no transfer is needed, so the file data is
                            // applied straight away.
                            if (TextUtils.isEmpty(uploadVo.getUploadUrl())) {
                                applyGroupFile(messageVo, latch, uploadVo);
                            } else {
                                try {
                                    // The transfer starts at offset 0; GroupSpaceUploadCallback
                                    // gets this conversation, the message, the latch and the ids
                                    // it needs to report back.
                                    FileUploadTask task = new FileUploadTask(uploadVo.getUploadUrl(), uploadVo.localPath, 0L);
                                    task.setListener(new GroupSpaceUploadCallback(this, messageVo, latch, groupId, uploadVo));
                                    task.start();
                                } catch (Throwable e) {
                                    onUploadFailed(messageVo, latch);
                                }
                            }
                        }, e -> onUploadFailed(messageVo, latch));
            } catch (Exception e) {
                e.printStackTrace();
                onUploadFailed(messageVo, latch);
            }
        }
    }

    private void uploadImage(final ImageMessageVo imageMessageVo) {
        String path = imageMessageVo.picture.getPath();
        // Original-quality pictures upload the file at originPath; the flag is passed along to the
        // file-transfer source.
        String uploadPath = imageMessageVo.picture.isOrigin() ? imageMessageVo.picture.getOriginPath() : path;
        AppDataManager.getInstance().getFileTransferSource().uploadFileInBackground(uploadPath, imageMessageVo.picture.isOrigin(), new DataCallback<String>() {
            @Override
            public void onDataReceived(String content) {
                imageMessageVo.content = content;
                imageMessageVo.picture.setUrl(content);
                saveMessage(imageMessageVo);
                sendMessage(imageMessageVo);
            }

            @Override
            public void onException(int errno, String message) {
                markSendFailed(imageMessageVo);
            }
        });
    }

    private void uploadCloudDiskFile(String path, final DiskMessageVo messageVo, final CountDownLatch latch) {
        new CloudDiskFileService().prepareUpload(path)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(uploadVo -> {
                    // A file the cloud disk already holds is applied straight away without a
                    // transfer.
                    if (uploadVo.isExist) {
                        applyCloudDiskFile(messageVo, latch, uploadVo);
                    } else {
                        try {
                            FileUploadTask task = new FileUploadTask(uploadVo.uploadUrl, uploadVo.localPath, 0L);
                            // CloudDiskUploadCallback gets this conversation, the message, the
                            // latch and the upload data it needs to report back.
                            task.setListener(new CloudDiskUploadCallback(this, messageVo, latch, uploadVo));
                            task.start();
                        } catch (Throwable e) {
                            onUploadFailed(messageVo, latch);
                        }
                    }
                }, e -> onUploadFailed(messageVo, latch));
    }

    final void uploadFile(String path, final DataCallback<String> callback) {
        // Uploads the local file at path and passes the URL it gets back to callback.
        AppDataManager.getInstance().getFileTransferSource().uploadFileInBackground(path, false, new DataCallback<String>() {
            @Override
            public void onDataReceived(String url) {
                callback.onDataReceived(url);
            }

            @Override
            public void onException(int errno, String message) {
                callback.onException(errno, message);
            }
        });
    }

    private void uploadAudio(final AudioMessageVo audioMessageVo) {
        AppDataManager.getInstance().getFileTransferSource().uploadFileInBackground(audioMessageVo.audio.getPath(), false, new DataCallback<String>() {
            @Override
            public void onDataReceived(String content) {
                audioMessageVo.content = content;
                audioMessageVo.audio.setUrl(content);
                // After upload the local recording is renamed to the path derived from its URL; if
                // the rename fails the old path is kept.
                File file = new File(audioMessageVo.audio.getPath());
                if (file.exists()) {
                    //以上传后的地址重命名本地录音文件
                    File recordFile = new File(FileUtils.getRecordPath(AppContext.getApplication(), content));
                    if (file.renameTo(recordFile)) {
                        audioMessageVo.audio.setPath(recordFile.getAbsolutePath());
                    }
                }
                saveMessage(audioMessageVo);
                sendMessage(audioMessageVo);
            }

            @Override
            public void onException(int errno, String message) {
                markSendFailed(audioMessageVo);
            }
        });
    }

    private void uploadByType(String path, DiskMessageVo diskMessageVo, CountDownLatch latch) {
        // Type 1 uploads to the personal cloud disk and type 2 to the group space; any other type
        // starts no upload.
        int type = conversationType;
        if (type == 1) {
            uploadCloudDiskFile(path, diskMessageVo, latch);
        } else if (type == 2) {
            uploadGroupSpaceFile(path, diskMessageVo, latch);
        }
    }

    final void onCloudDiskFileUploaded(final DiskMessageVo messageVo, final CountDownLatch latch, final DiskUploadVo uploadVo) {
        // The check code is exchanged for the file code, which is stored on the upload data before
        // applyCloudDiskFile runs on the main thread.
        CloudDiskFileManager.getInstance().confirmUploadSuccess(uploadVo.checkCode)
                .map(fileCode -> {
                    uploadVo.setFileCode(fileCode);
                    return uploadVo;
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(vo -> applyCloudDiskFile(messageVo, latch, vo), e -> onUploadFailed(messageVo, latch));
    }

    public void addMessage(MessageVo messageVo) {
        // The default path both shows and saves the message.
        addMessage(messageVo, true);
    }

    /** With save false the message shows in the open chat but isn't stored (the server keeps its own copy). */
    public void addMessage(MessageVo messageVo, boolean save) {
        // The cache entry goes in before the event so the rebuilt list already holds the message;
        // isEnd marks it as a new message at the end of the list.
        messageMap.put(messageVo.getMessageId(), messageVo);
        EventReceiveMessage event = new EventReceiveMessage();
        event.isEnd = true;
        postMessageEvent(event);
        if (save) {
            saveMessage(messageVo);
        }
        // The last-message update comes after the optional save; the conversation is then
        // registered with the data source and saved.
        updateLastMessage(messageVo);
        ((ConversationDataImpl) AppDataManager.getInstance().getImDataSource()).putConversation(this, new EventConversationChange(cid));
        ServiceLocator.getInstance().getChatStore().saveConversation(this);
    }

    private void removeMessage(long deleteMid) {
        // When the deleted message is the last one, the entry before the final one in messageList
        // takes its place; with one message or none, the store's second-newest message is used, or
        // null.
        if (getLastMessage() != null && getLastMessage().messageId == deleteMid) {
            if (messageList.size() > 1) {
                lastMessage = messageList.get(messageList.size() - 2);
            } else {
                List<MessageVo> latestMessages;
                if (conversationType != 1 && conversationType != 3) {
                    latestMessages = ServiceLocator.getInstance().getGroupMessageStore().getRecentMessages(cid, 2);
                } else {
                    latestMessages = ServiceLocator.getInstance().getSingleMessageStore().loadRecentMessages(cid, 2);
                }
                if (latestMessages != null && latestMessages.size() > 1) {
                    lastMessage = latestMessages.get(1);
                } else {
                    lastMessage = null;
                }
            }
            ServiceLocator.getInstance().getChatStore().saveConversation(this);
            EventBus.getDefault().post(new EventConversationChange(cid));
        }
        // The cache removal happens before the flat event, which names the deleted id and the cid.
        messageMap.remove(deleteMid);
        EventReceiveMessage event = new EventReceiveMessage();
        event.isFlat = true;
        event.deleteMid = deleteMid;
        event.cid = cid;
        postMessageEvent(event);
        //删除数据库
        if (conversationType == 2) {
            // Stored messages are only marked deleted here, unlike removeMessages which deletes by
            // id.
            ServiceLocator.getInstance().getGroupMessageStore().markDeleted(deleteMid);
        } else if (conversationType == 1 || conversationType == 3) {
            ServiceLocator.getInstance().getSingleMessageStore().markMessageDeleted(deleteMid);
        }
    }

    private void replaceMessage(long oldMessageId, MessageVo messageVo) {
        // The local id is swapped for the server id in both cache and database. The event posts the
        // list sorted again, since the message now has the server's time.
        messageMap.remove(oldMessageId);
        // Store replacement follows the cache swap and the event; type 2 uses the group store and
        // all other types the single store.
        messageMap.put(messageVo.messageId, messageVo);
        postMessageEvent(new EventReceiveMessage(cid));
        if (conversationType == 2) {
            ServiceLocator.getInstance().getGroupMessageStore().replaceMessage(oldMessageId, messageVo);
        } else {
            ServiceLocator.getInstance().getSingleMessageStore().replaceMessage(oldMessageId, messageVo);
        }
    }

    final void sendMessage(MessageVo messageVo) {
        // Messages of type 0 are never sent.
        if (messageVo.type == 0) {
            return;
        }
        if (messageVo instanceof TextMessageVo) {
            TextMessageVo textMessageVo = (TextMessageVo) messageVo;
            // Text containing at least one URL is flagged as a link message before packing, so the
            // flag travels in the extra data.
            if (CollectionUtils.isNotEmptyCollection(LinkParser.extractUrls(messageVo.content))) {
                if (textMessageVo.textVo == null) {
                    textMessageVo.textVo = new TextVo();
                }
                textMessageVo.textVo.setLinkMessage(true);
                textMessageVo.setTextHasLink(true);
            }
        }
        boolean encrypted;
        byte[] data;
        // When encryption applies, the message is wrapped with the org key; a null result, as when
        // no org key is found, falls back to a plain pack.
        if (isEncryptEnabled()) {
            data = encryptMessage(messageVo, AppDataManager.getInstance().getGroupSource().getGroup(Long.valueOf(cid)).orgId);
            encrypted = true;
        } else {
            data = null;
            encrypted = false;
        }
        if (data == null) {
            data = PackBuffer.pack(buildImMessage(messageVo, null));
            encrypted = false;
        }
        // The conversation with cid 19999 never requests read receipts.
        if (cid.equals("19999")) {
            messageVo.isNeedBack = false;
        }
        if (data != null) {
            if (conversationType == 1 || conversationType == 3) {
                // Message type 21 marks an encrypted payload and 1 a plain one; single chats and
                // open accounts go through the single-chat client.
                sendSingleMessage(cid, data, encrypted ? 21 : 1, messageVo, messageVo.isNeedBack, messageVo.isBida);
            } else if (conversationType == 2) {
                sendGroupMessage(cid, data, encrypted ? 21 : 1, messageVo, messageVo.isNeedBack, messageVo.isBida, messageVo.robotIds);
            }
        }
    }

    final void onUploadFailed(DiskMessageVo messageVo, CountDownLatch latch) {
        // Counting the latch down on failure keeps a waiting batch from blocking forever on this
        // file.
        markSendFailed(messageVo);
        if (latch != null) {
            latch.countDown();
        }
    }

    private void applyGroupFile(DiskMessageVo messageVo, CountDownLatch latch, DiskUploadVo uploadVo) {
        // Marks the file as a group-space file (type 2) holding its server id and hash, then saves
        // it.
        messageVo.disk.setFileId(uploadVo.fileId);
        messageVo.disk.setMd5(uploadVo.hashval);
        messageVo.disk.setType(2);
        saveMessage(messageVo);
        // In a batch the waiting thread sends later; on its own the message is sent at once.
        if (latch != null) {
            latch.countDown();
        } else {
            sendMessage(messageVo);
        }
    }

    private void ackGroupMessages(final List<MessageVo> messageVoList) {
        // An empty list sends nothing.
        if (messageVoList.size() == 0) {
            return;
        }
        ArrayList<AckGroupMsg> acks = new ArrayList<>();
        for (MessageVo messageVo : messageVoList) {
            AckGroupMsg ack = new AckGroupMsg();
            ack.setMsgId(messageVo.messageId);
            ack.setUserId(messageVo.sendId);
            ack.setGroupId(Long.valueOf(cid));
            acks.add(ack);
            // isRead is set before the server answers; a failed ack sets it back to false, a
            // success sets isReadSuccess, and both outcomes save the messages.
            messageVo.isRead = true;
        }
        GroupChatClient.get().async_ackReadMsg(acks, new com.belrebex.protocol.groupchat.AckReadMsgCallback() {
            @Override
            protected void process(int resultCode, ArrayList<Long> unread) {
                if (resultCode == 0) {
                    for (MessageVo messageVo : messageVoList) {
                        messageVo.isReadSuccess = true;
                    }
                } else {
                    for (MessageVo messageVo : messageVoList) {
                        messageVo.isRead = false;
                    }
                }
                saveMessages(messageVoList);
            }
        });
    }

    private void sendGroupMessage(String groupId, byte[] data, int type, final MessageVo messageVo, boolean needBack, boolean isBida, ArrayList<String> robotIds) {
        // A positive unread count from the server turns read receipts on for the message and
        // records that count before the shared result handling.
        GroupChatClient.get().async_sendMsg(Long.valueOf(groupId).longValue(), type, data, needBack, isBida, robotIds, new SendMsgCallback() {
            @Override
            protected void process(int resultCode, long msgId, long sendTime, int unreadCount) {
                if (resultCode == 0 && unreadCount > 0) {
                    messageVo.isNeedBack = true;
                    messageVo.unreadCount = unreadCount;
                }
                onSendResult(messageVo, resultCode, msgId, sendTime);
            }
        });
    }

    private void uploadMedia(final MessageVo messageVo, final DataCallback callback) {
        // Used by SequentialSender: images upload one file, anything else is treated as a video
        // and uploads cover then video; each path ends in exactly one callback call.
        if (messageVo instanceof ImageMessageVo) {
            final PictureVo pictureVo = ((ImageMessageVo) messageVo).picture;
            String path = pictureVo.getPath();
            boolean isOrigin;
            if (pictureVo.isOrigin()) {
                path = pictureVo.getOriginPath();
                isOrigin = true;
            } else {
                isOrigin = false;
            }
            AppDataManager.getInstance().getFileTransferSource().uploadFileInBackground(path, isOrigin, new DataCallback<String>() {
                @Override
                public void onDataReceived(String content) {
                    messageVo.content = content;
                    pictureVo.setUrl(content);
                    saveMessage(messageVo);
                    callback.onDataReceived(null);
                }

                @Override
                public void onException(int errno, String message) {
                    callback.onException(errno, message);
                }
            });
        } else {
            final VedioVo vedioVo = ((VedioMessageVo) messageVo).vedioVo;
            uploadFile(vedioVo.getPicturePath(), new DataCallback<String>() {
                @Override
                public void onDataReceived(String pictureUrl) {
                    vedioVo.setPictureUrl(pictureUrl);
                    uploadFile(vedioVo.getVedioPath(), new DataCallback<String>() {
                        @Override
                        public void onDataReceived(String vedioUrl) {
                            vedioVo.setVedioUrl(vedioUrl);
                            saveMessage(messageVo);
                            callback.onDataReceived(null);
                        }

                        @Override
                        public void onException(int errno, String message) {
                            callback.onException(errno, message);
                        }
                    });
                }

                @Override
                public void onException(int errno, String message) {
                    callback.onException(errno, message);
                }
            });
        }
    }

    private DiskVo buildDiskVo(String code, long fileId, DiskVo source) {
        DiskVo diskVo = new DiskVo();
        // A code means a personal cloud-disk copy (type 1, owned by the current user); otherwise
        // the file id marks a group-space copy (type 2).
        if (!TextUtils.isEmpty(code)) {
            diskVo.setCode(code);
            diskVo.setUserId(AccountManager.getInstance().getUid());
            diskVo.setType(1);
        } else {
            diskVo.setFileId(String.valueOf(fileId));
            diskVo.setType(2);
        }
        String md5 = source.getMd5();
        // Without a source md5 a hash of name plus size is used, e.g. "a.txt" of 42 bytes hashes
        // "a.txt42".
        diskVo.setMd5(TextUtils.isEmpty(md5) ? Md5Utils.md5(source.getFileName() + source.getFileSize()) : md5);
        diskVo.setFileName(source.getFileName());
        diskVo.setFileSize(source.getFileSize());
        return diskVo;
    }

    private void applyCloudDiskFile(DiskMessageVo messageVo, CountDownLatch latch, DiskUploadVo uploadVo) {
        // Marks the file as a cloud-disk file (type 1) holding its code and hash; the latch rule
        // matches applyGroupFile.
        messageVo.disk.setCode(uploadVo.fileCode);
        messageVo.disk.setMd5(uploadVo.hashval);
        messageVo.disk.setType(1);
        saveMessage(messageVo);
        if (latch != null) {
            latch.countDown();
        } else {
            sendMessage(messageVo);
        }
    }

    public static MessageVo decryptMessage(MessageVo messageVo) {
        // Returns a new message of the inner type for an encrypted message it can open, and null
        // for plain messages, missing keys or any failure; callers keep the original on null.
        if (messageVo instanceof EncMessageVo) {
            EncMessageVo encMessageVo = (EncMessageVo) messageVo;
            try {
                if (encMessageVo.encVo != null) {
                    long orgId = encMessageVo.encVo.getOrgId();
                    // The key is looked up by the message's org id and key id.
                    byte[] key = AccountManager.getInstance().getOrgKeyBytes(orgId, encMessageVo.encVo.getKey());
                    if (key != null) {
                        byte[] content = encMessageVo.encVo.getContent();
                        if (content != null) {
                            // Content is URL-safe Base64 of AES ciphertext; the inner message type
                            // from encVo picks the class that receives the plain text.
                            byte[] plain = AesCipher.decrypt(Base64.decode(content, Base64.URL_SAFE), key);
                            if (plain != null) {
                                MessageVo decMsg = MessageVo.getMessageVo(encMessageVo.encVo.getMsgType());
                                if (decMsg != null) {
                                    decMsg.setFromMessageVo(messageVo, encMessageVo.encVo.getMsgType(), new String(plain));
                                    byte[] extraData = encMessageVo.encVo.getExtraData();
                                    // Extra data, when present, is decrypted with the same key and
                                    // applied only if non-empty.
                                    if (extraData != null) {
                                        byte[] plainExtra = AesCipher.decrypt(Base64.decode(extraData, Base64.URL_SAFE), key);
                                        if (plainExtra != null && plainExtra.length > 0) {
                                            decMsg.handleExtra(new String(plainExtra));
                                        }
                                    }
                                    return decMsg;
                                }
                            }
                        }
                    }
                }
            } catch (Throwable e) {
            }
        }
        return null;
    }

    private void ackSingleMessages(final List<MessageVo> messageVoList) {
        // Same optimistic marking and rollback as ackGroupMessages, without the group id.
        if (messageVoList.size() == 0) {
            return;
        }
        ArrayList<AckSingleMsg> acks = new ArrayList<>();
        for (MessageVo messageVo : messageVoList) {
            AckSingleMsg ack = new AckSingleMsg();
            ack.setMsgId(messageVo.messageId);
            ack.setUserId(messageVo.sendId);
            acks.add(ack);
            messageVo.isRead = true;
        }
        SingleChatClient.get().async_ackReadMsg(acks, new AckReadMsgCallback() {
            @Override
            protected void process(int resultCode) {
                if (resultCode == 0) {
                    for (MessageVo messageVo : messageVoList) {
                        messageVo.isReadSuccess = true;
                    }
                } else {
                    for (MessageVo messageVo : messageVoList) {
                        messageVo.isRead = false;
                    }
                }
                saveMessages(messageVoList);
            }
        });
    }

    private void sendSingleMessage(String targetId, byte[] data, int type, final MessageVo messageVo, boolean needBack, boolean isBida) {
        SingleChatClient.get().async_sendMsg(targetId, type, data, needBack, isBida, "", new com.belrebex.protocol.msgcenter.SendMsgCallback() {
            @Override
            protected void process(int resultCode, long msgId, long sendTime, boolean isNeedBack) {
                if (resultCode == 0) {
                    // The server's isNeedBack replaces the local flag; a receipt or a bida message
                    // then expects one reader.
                    messageVo.isNeedBack = isNeedBack;
                    if (isNeedBack || messageVo.isBida) {
                        messageVo.unreadCount = 1;
                    }
                }
                onSendResult(messageVo, resultCode, msgId, sendTime);
            }
        });
    }

    //同步发送并更新本地消息
    private void sendAndSave(MessageVo messageVo) {
        // Blocking twin of sendMessage used from background threads: packs the same way, waits for
        // the server, then updates cache and store itself without posting events or changing the
        // last message.
        byte[] data;
        boolean encrypted;
        if (isEncryptEnabled()) {
            data = encryptMessage(messageVo, AppDataManager.getInstance().getGroupSource().getGroup(Long.valueOf(cid)).orgId);
            encrypted = true;
        } else {
            data = null;
            encrypted = false;
        }
        if (data == null) {
            data = PackBuffer.pack(buildImMessage(messageVo, null));
            encrypted = false;
        }
        if (data != null) {
            LongHolder msgIdHolder = new LongHolder();
            LongHolder sendTimeHolder = new LongHolder();
            BooleanHolder needBackHolder = new BooleanHolder();
            IntHolder unreadHolder = new IntHolder();
            // Stays -1 when the conversation type is not 1, 2 or 3, so the message is saved as
            // failed.
            int result = -1;
            int msgType = encrypted ? 21 : 1;
            if (conversationType == 1 || conversationType == 3) {
                result = SingleChatClient.get().sendMsg(cid, msgType, data, messageVo.isNeedBack, messageVo.isBida, "",
                        msgIdHolder, sendTimeHolder, needBackHolder);
            } else if (conversationType == 2) {
                result = GroupChatClient.get().sendMsg(Long.valueOf(cid).longValue(), msgType, data, messageVo.isNeedBack,
                        messageVo.isBida, new ArrayList<String>(), msgIdHolder, sendTimeHolder, unreadHolder);
            }
            long oldMessageId = messageVo.messageId;
            if (ResultErrorHandler.handleGroupResult(result, null)) {
                // Groups take a positive unread count from the server; single chats take
                // isNeedBack from the server and then expect one reader when it is set.
                if (conversationType != 1 && conversationType != 3) {
                    if (unreadHolder.getValue() > 0) {
                        messageVo.unreadCount = unreadHolder.getValue();
                    }
                } else if (messageVo.isNeedBack = needBackHolder.getValue()) {
                    messageVo.unreadCount = 1;
                }
                messageVo.messageId = msgIdHolder.getValue();
                messageVo.sendTime = sendTimeHolder.getValue();
                messageVo.status = 0;
                // The local id is swapped for the server id in cache and store, as in
                // replaceMessage.
                messageMap.remove(oldMessageId);
                messageMap.put(messageVo.messageId, messageVo);
                if (conversationType == 2) {
                    ServiceLocator.getInstance().getGroupMessageStore().replaceMessage(oldMessageId, messageVo);
                } else {
                    ServiceLocator.getInstance().getSingleMessageStore().replaceMessage(oldMessageId, messageVo);
                }
            } else {
                messageVo.status = 2;
                saveMessage(messageVo);
            }
        }
    }

    /**
     * Builds an ImMessage whose content and extra data are AES-encrypted with the org key, and
     * wraps it in an EncMessage carrying the key id and org id; returns null when the org has no
     * key.
     */
    private byte[] encryptMessage(MessageVo messageVo, long orgId) {
        EncMessage encMessage = new EncMessage();
        encMessage.setMsgType(21);
        OrgKeyVo orgKeyVo = AccountManager.getInstance().getOrgKey(orgId);
        if (orgKeyVo != null && !TextUtils.isEmpty(orgKeyVo.getKey())) {
            encMessage.setContent(PackBuffer.pack(buildImMessage(messageVo, Base64.decode(orgKeyVo.getKey(), Base64.URL_SAFE))));
            encMessage.setKeyId((int) orgKeyVo.getId());
            encMessage.setOrgId(orgId);
            return PackBuffer.pack(encMessage);
        }
        return null;
    }

    private MessageVo createMessage(ForwardMessageVo forwardMessageVo, boolean needBack, boolean isBida) {
        // Picks the MessageVo subclass for the forwarded type and copies its payload; unlisted
        // types become a plain MessageVo holding only the content.
        long messageId = nextSeqId();
        MessageVo messageVo;
        switch (forwardMessageVo.getType()) {
            case 1:
                messageVo = new TextMessageVo();
                break;
            case 2: {
                ImageMessageVo imageMessageVo = new ImageMessageVo();
                imageMessageVo.picture = forwardMessageVo.getPicture();
                messageVo = imageMessageVo;
                break;
            }
            case 3: {
                AudioMessageVo audioMessageVo = new AudioMessageVo();
                audioMessageVo.audio = forwardMessageVo.getAudio();
                messageVo = audioMessageVo;
                break;
            }
            // Types 5, 37 and 43 all become disk messages; several other groups of codes also
            // share one class.
            case 5:
            case 37:
            case 43: {
                DiskMessageVo diskMessageVo = new DiskMessageVo();
                diskMessageVo.disk = forwardMessageVo.getDisk();
                messageVo = diskMessageVo;
                break;
            }
            case 6: {
                VoteMessageVo voteMessageVo = new VoteMessageVo();
                voteMessageVo.imVoteVo = forwardMessageVo.getVote();
                messageVo = voteMessageVo;
                break;
            }
            case 7: {
                CardMessageVo cardMessageVo = new CardMessageVo();
                cardMessageVo.cardVo = forwardMessageVo.getCard();
                messageVo = cardMessageVo;
                break;
            }
            case 8:
            case 10:
            case 11: {
                AssistantMessageVo assistantMessageVo = new AssistantMessageVo();
                assistantMessageVo.assistantVo = forwardMessageVo.getAssistant();
                messageVo = assistantMessageVo;
                break;
            }
            case 12: {
                SmileMessageVo smileMessageVo = new SmileMessageVo();
                smileMessageVo.smileVo = forwardMessageVo.getSmile();
                messageVo = smileMessageVo;
                break;
            }
            case 16: {
                MailMessageVo mailMessageVo = new MailMessageVo();
                mailMessageVo.mMailVo = forwardMessageVo.getMailVo();
                messageVo = mailMessageVo;
                break;
            }
            case 17:
            case 27: {
                ScheduleMessageVo scheduleMessageVo = new ScheduleMessageVo();
                scheduleMessageVo.scheduleVo = forwardMessageVo.getScheduleVo();
                messageVo = scheduleMessageVo;
                break;
            }
            case 19: {
                MultiImageTxtMessage imageTxtMessage = new MultiImageTxtMessage();
                imageTxtMessage.imageTxtVo = forwardMessageVo.getMultiImageTxtVo();
                messageVo = imageTxtMessage;
                break;
            }
            case 22: {
                LogMessageVo logMessageVo = new LogMessageVo();
                logMessageVo.logVo = forwardMessageVo.getLogVo();
                messageVo = logMessageVo;
                break;
            }
            case 24: {
                StepMessageVo stepMessageVo = new StepMessageVo();
                stepMessageVo.mStepVo = forwardMessageVo.getStepVo();
                messageVo = stepMessageVo;
                break;
            }
            case 26: {
                PositionMessageVo positionMessageVo = new PositionMessageVo();
                positionMessageVo.positionVo = forwardMessageVo.getPositionVo();
                messageVo = positionMessageVo;
                break;
            }
            case 29: {
                TrailMessageVo trailMessageVo = new TrailMessageVo();
                trailMessageVo.mImTrailVo = forwardMessageVo.getTrailVo();
                messageVo = trailMessageVo;
                break;
            }
            case 30: {
                CustomSmileMessageVo customSmileMessageVo = new CustomSmileMessageVo();
                customSmileMessageVo.customSmileVo = forwardMessageVo.getCustomSmileVo();
                messageVo = customSmileMessageVo;
                break;
            }
            case 31: {
                MultiMessageVo multiMessageVo = new MultiMessageVo();
                multiMessageVo.list = MultiMessageVo.getList(forwardMessageVo.getMultijson());
                messageVo = multiMessageVo;
                break;
            }
            case 35: {
                VedioMessageVo vedioMessageVo = new VedioMessageVo();
                vedioMessageVo.vedioVo = forwardMessageVo.getVedioVo();
                messageVo = vedioMessageVo;
                break;
            }
            case 40: {
                PersonalCardMessageVo personalCardMessageVo = new PersonalCardMessageVo();
                personalCardMessageVo.cardVo = forwardMessageVo.getPersonalCardVo();
                messageVo = personalCardMessageVo;
                break;
            }
            case 41:
            case 42: {
                BirthCardMessageVo birthCardMessageVo = new BirthCardMessageVo();
                birthCardMessageVo.cardVo = forwardMessageVo.getBirthCardVo();
                messageVo = birthCardMessageVo;
                break;
            }
            case 44: {
                TextMessageVo textMessageVo = new TextMessageVo();
                textMessageVo.textVo = forwardMessageVo.getTextVo();
                messageVo = textMessageVo;
                break;
            }
            case 45:
            case 46: {
                DiskShareFileMessageVo diskShareFileMessageVo = new DiskShareFileMessageVo();
                diskShareFileMessageVo.diskFileShareVo = forwardMessageVo.getDiskFileShareVo();
                messageVo = diskShareFileMessageVo;
                break;
            }
            default:
                messageVo = new MessageVo();
                break;
        }
        // Type 11 is sent as type 10 and always requests a read receipt; for other types an isBida
        // forward also forces the receipt.
        if (forwardMessageVo.getType() == 11) {
            initMessage(messageVo, messageId, forwardMessageVo.getContent(), 10, true, isBida);
        } else {
            initMessage(messageVo, messageId, forwardMessageVo.getContent(), forwardMessageVo.getType(), isBida ? true : needBack, isBida);
        }
        // The message is cached, saved and made last message here, before the caller sends it.
        addMessage(messageVo);
        return messageVo;
    }

    private void loadGroupHistory(List<MessageVo> resultList, long fromId) {
        if (!WifiUtils.isNetworkConnected(AppContext.getApplication())) {
            return;
        }
        ArrayList<GroupMsgInfo> groupMsgInfos = new ArrayList<>();
        BooleanHolder hasMore = new BooleanHolder();
        // Ids with fewer than 15 digits are not sent as a start point; the first entry in
        // messageList with at least 15 digits is used instead, or 0 to start from the newest.
        if (fromId != 0 && String.valueOf(fromId).length() < 15) {
            boolean found = false;
            if (messageList.size() > 0) {
                List<MessageVo> localMessages = new ArrayList<>();
                localMessages.addAll(messageList);
                for (MessageVo messageVo : localMessages) {
                    fromId = messageVo.messageId;
                    if (String.valueOf(fromId).length() >= 15) {
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                fromId = 0;
            }
        }
        // Pulls 20 messages in descending order from fromId, along with the group type and token.
        int result = GroupChatClient.get().getMsgByDesc(Long.valueOf(cid).longValue(), fromId, 20, groupType, groupToken, groupMsgInfos, hasMore);
        int size = groupMsgInfos.size();
        if (result == 0 && size > 0) {
            List<MessageVo> messages = new ArrayList<>();
            List<RevokeMessageVo> revokeMessages = new ArrayList<>();
            Map<Long, MessageVo> parsedMap = new HashMap<>();
            Map<Long, List<Integer>> groupEvents = new HashMap<>();
            for (int i = 0; i < size; i++) {
                GroupMsgInfo groupMsgInfo = groupMsgInfos.get(i);
                try {
                    // Parsing also collects revoke notices and group events; a record that throws
                    // is skipped.
                    MessageVo messageVo = ChatSyncManager.parseGroupMessage(cid, groupMsgInfo, messages, revokeMessages, groupEvents);
                    if (messageVo != null) {
                        parsedMap.put(messageVo.messageId, messageVo);
                    }
                } catch (Throwable e) {
                }
            }
            if (revokeMessages.size() > 0) {
                ChatSyncManager.handleRevokeMessages(this, revokeMessages, messages, parsedMap);
            }
            // Any group with recorded events has its group info reloaded.
            if (groupEvents.size() > 0) {
                for (Map.Entry<Long, List<Integer>> entry : groupEvents.entrySet()) {
                    if (entry.getValue() != null && entry.getValue().size() > 0) {
                        AppDataManager.getInstance().getImDataSource().getGroupInfo(entry.getKey().longValue(), null, null);
                    }
                }
            }
            if (messages.size() > 0) {
                // With false as the flag, the merge result replaces whatever the caller's list
                // held.
                List<MessageVo> savedList = ServiceLocator.getInstance().getGroupMessageStore().mergeMessages(messages, false);
                if (savedList != null && savedList.size() > 0) {
                    resultList.clear();
                    resultList.addAll(savedList);
                }
            }
        }
    }

    private ImMessage buildImMessage(MessageVo messageVo, byte[] key) {
        ImMessage imMessage = new ImMessage();
        imMessage.setSeqId(messageVo.seqId);
        // A null content is stored as an empty string before packing.
        if (messageVo.content == null) {
            messageVo.content = "";
        }
        // Without a key the content bytes go as they are; with a key they are AES-encrypted and
        // URL-safe Base64 encoded, and extra data follows the same rule.
        if (key == null) {
            imMessage.setMessage(messageVo.content.getBytes());
        } else {
            imMessage.setMessage(Base64.encode(AesCipher.encrypt(messageVo.content.getBytes(), key), Base64.URL_SAFE));
        }
        imMessage.setType(messageVo.type);
        // An empty sender name falls back to the account user name.
        if (TextUtils.isEmpty(messageVo.getName())) {
            imMessage.setUserName(AccountManager.getInstance().getUserName());
        } else {
            imMessage.setUserName(messageVo.getName());
        }
        String extraData = messageVo.getExtraData(true);
        if (!TextUtils.isEmpty(extraData)) {
            if (key == null) {
                imMessage.setExtdata(extraData.getBytes());
            } else {
                imMessage.setExtdata(Base64.encode(AesCipher.encrypt(extraData.getBytes(), key), Base64.URL_SAFE));
            }
        }
        return imMessage;
    }

    //以服务器时间为基础生成不重复的本地消息id
    private long nextSeqId() {
        // Collisions step up by one: with 5000 and 5001 already cached at server time 5000, the id
        // is 5002.
        long seqId = AccountManager.getInstance().getServerTime();
        while (messageMap.containsKey(seqId)) {
            seqId++;
        }
        return seqId;
    }

    private void loadSingleHistory(List<MessageVo> resultList, long fromId) {
        if (!WifiUtils.isNetworkConnected(AppContext.getApplication())) {
            return;
        }
        ArrayList<OfflineMsgRecord> records = new ArrayList<>();
        BooleanHolder hasMore = new BooleanHolder();
        List<MessageVo> messages = new ArrayList<>();
        // The conversation with cid 10003 reads from the online-service client; others read 20
        // records from the offline-message client.
        int result = cid.equals("10003") ? OnlineSrvClient.get().getSingleMsg(fromId, 20, records, hasMore)
                : OfflineMsgClient.get().getSingleMsg(cid, fromId, 20, false, records, hasMore);
        if (result == 0 && records.size() > 0) {
            Map<Long, AckMessage> ackMap = new HashMap<>();
            Map<String, List<RevokeMessageVo>> revokeMap = new HashMap<>();
            Map<Long, MessageVo> parsedMap = new HashMap<>();
            for (OfflineMsgRecord record : records) {
                MessageVo messageVo = ChatSyncManager.parseUnreadOfflineMessage(cid, record, messages, ackMap, revokeMap, null);
                if (messageVo != null) {
                    parsedMap.put(messageVo.getMessageId(), messageVo);
                }
            }
            // Acks and revokes found in the page are applied to the parsed messages before
            // merging.
            if (ackMap.size() > 0) {
                ChatSyncManager.handleAckMessages(ackMap, messages, parsedMap);
            }
            if (revokeMap.size() > 0) {
                List<RevokeMessageVo> revokeMessages = revokeMap.get(cid);
                if (revokeMessages != null && revokeMessages.size() > 0) {
                    ChatSyncManager.handleRevokeMessages(this, revokeMessages, messages, parsedMap);
                }
            }
            if (messages.size() > 0) {
                // That same conversation skips the store merge and returns its parsed messages as
                // they are.
                if (cid.equals("10003")) {
                    resultList.addAll(messages);
                } else {
                    List<MessageVo> savedList = ServiceLocator.getInstance().getSingleMessageStore().mergeMessages(messages, false);
                    if (savedList != null && savedList.size() > 0) {
                        resultList.addAll(savedList);
                    }
                }
            }
        }
    }

    public void sendDiskMessage(long groupId, MessageVo messageVo, ObservableTransformer transformer) {
        // Copies a file into this conversation's storage before sending: single chats get a
        // personal cloud-disk code, groups get a group-space file id, and the rebuilt DiskVo
        // replaces the message's disk.
        final DiskMessageVo diskMessageVo = (DiskMessageVo) messageVo;
        final DiskVo disk = diskMessageVo.getDisk();
        Observable observable = null;
        if (disk != null) {
            if (conversationType == 1) {
                Observable codeObservable;
                // Source type 1 is a personal cloud-disk file, 2 a group-space file in groupId,
                // and -2 a shared cloud-disk file; any other type builds no observable.
                if (disk.getType() == 1) {
                    codeObservable = new CloudDiskFileService().copyFileAgain(disk.getUserId(), disk.getCode());
                } else if (disk.getType() == 2) {
                    GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroup(groupId);
                    codeObservable = new CloudDiskFileService().copyGroupSpaceFile(groupVo.cid, groupVo.groupToken, disk.getLongFileId());
                } else if (disk.getType() == -2) {
                    codeObservable = new CloudDiskFileService()
                            .copyCDiskFile(disk.getLongOrgId(), disk.getSrcShareType(), disk.getSrcShareId(), disk.getLongFileId());
                } else {
                    codeObservable = null;
                }
                if (codeObservable != null) {
                    observable = codeObservable.map((Function<String, DiskVo>) code -> buildDiskVo(code, 0L, disk))
                            .map((Function<DiskVo, DiskMessageVo>) diskVo -> {
                                diskMessageVo.setDisk(diskVo);
                                return diskMessageVo;
                            });
                }
            } else if (conversationType == 2) {
                long targetGroupId = Long.valueOf(cid);
                Observable fileIdObservable;
                if (disk.getType() == 1) {
                    fileIdObservable = new CloudDiskFileService().copyFileToGroupSpace(targetGroupId, getGroupToken(), 0L, disk.getCode(), disk.getFileName());
                } else if (disk.getType() == 2) {
                    GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroup(groupId);
                    // Records the source group on the disk before copying from it.
                    diskMessageVo.getDisk().setSrcGroupId(groupVo.cid);
                    fileIdObservable = new GroupSpaceFileService().copyGroupFileToGroup(targetGroupId, getGroupToken(), 0L, disk.getLongFileId(), groupVo.cid, groupVo.groupToken);
                } else if (disk.getType() == -2) {
                    fileIdObservable = new CloudDiskFileService()
                            .copyCDiskFileToGroupSpace(targetGroupId, getGroupToken(), 0L, disk.getLongFileId(), disk.getLongOrgId(), disk.getSrcShareType(),
                                    disk.getSrcShareId());
                } else {
                    fileIdObservable = null;
                }
                if (fileIdObservable != null) {
                    observable = fileIdObservable.map((Function<Long, DiskVo>) fileId -> buildDiskVo("", fileId, disk))
                            .map((Function<DiskVo, DiskMessageVo>) diskVo -> {
                                diskMessageVo.setDisk(diskVo);
                                return diskMessageVo;
                            });
                }
            }
        }
        // A successful copy sends the message and a failed one marks it failed.
        io.reactivex.observers.DisposableObserver observer = new io.reactivex.observers.DisposableObserver<DiskMessageVo>() {
            @Override
            public void onNext(DiskMessageVo vo) {
                sendMessage(vo);
            }

            @Override
            public void onError(Throwable e) {
                markSendFailed(diskMessageVo);
            }

            @Override
            public void onComplete() {
            }
        };
        // With no observable, because the disk or its type is missing or the conversation type is
        // neither 1 nor 2, nothing is sent or marked.
        if (observable != null) {
            if (transformer != null) {
                observable.compose(transformer).subscribe(observer);
            } else {
                observable.subscribe(observer);
            }
        }
    }

    /**
     * Uploads and sends media messages one at a time: each upload's callback sends or fails the
     * current message, then moves index on and starts the next.
     */
    class SequentialSender implements DataCallback {
        int index = 0;
        public MessageVo[] messages;

        public SequentialSender(MessageVo[] messages) {
            this.messages = messages;
        }

        private void sendNext() {
            // Once index passes the end, the final message becomes last message and the
            // conversation is saved and announced.
            int current = index;
            if (current < messages.length) {
                uploadMedia(messages[current], this);
            } else {
                // An empty array clears lastMessage.
                if (messages.length == 0) {
                    updateLastMessage(null);
                } else {
                    updateLastMessage(messages[messages.length - 1]);
                }
                ServiceLocator.getInstance().getChatStore().saveConversation(ChatConversation.this);
                EventBus.getDefault().post(new EventConversationChange(cid));
            }
        }

        @Override
        public void onDataReceived(Object o) {
            // Sends only after the current message's upload succeeded; the send itself runs
            // asynchronously while the next upload starts.
            sendMessage(messages[index]);
            index++;
            sendNext();
        }

        @Override
        public void onException(int errno, String message) {
            // A failed upload marks only this message failed; the remaining ones still go.
            markSendFailed(messages[index]);
            index++;
            sendNext();
        }
    }

}
