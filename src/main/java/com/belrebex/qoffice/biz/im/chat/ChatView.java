package com.belrebex.qoffice.biz.im.chat;

import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.im.model.AudioVo;
import com.belrebex.qoffice.biz.im.model.CardVo;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.ImVoteVo;
import com.belrebex.qoffice.biz.im.model.MailVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.PersonalCardVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.im.model.PositionVo;
import com.belrebex.qoffice.biz.im.model.ReplyVo;
import com.belrebex.qoffice.biz.im.model.SmileVo;
import com.belrebex.qoffice.biz.im.model.UserInfo;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.qoffice.biz.im.transfer.MediaInfo;
import com.belrebex.qoffice.biz.selector.support.MultiItem;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One chat screen's contract. The getters expose conversation state, and the remaining methods
 * load, edit, send, forward and recall messages.
 */
public interface ChatView {

    String getCid();

    int getConversationType();

    String getName();

    String getDraft();

    void setDraft(String draft);

    /** Whether the chat is set to do-not-disturb. */
    boolean isNotification();

    boolean isTop();

    boolean isSecurityGroup();

    boolean isEncryptEnabled();

    String getGroupToken();

    int getGroupType();

    long getLastModifyTime();

    int getUnreadCount();

    /** The conversation folded inside this one, or null. */
    ChatView getSubConversation();

    void changeUnreadCount(int unreadCount);

    boolean isAtMe();

    MessageVo getLastMessage();

    long getLastMid();

    int getMessageType();

    List<GroupUser> getGroupUsers();

    String getChatBackground();

    /**
     * Loading is asynchronous: loadMessages reloads the window from the store, loadMoreMessages
     * pages older messages in before fromMessage.
     */
    io.reactivex.Observable loadMessages(long id);

    void loadMoreMessages(MessageVo fromMessage, DataCallback<Void> callback);

    void loadMessagesByType(long msgId, int nextId, DataCallback<List<MessageVo>> callback);

    /** Takes the last id of the cached batch along with the messages. */
    void refreshMessages(List<MessageVo> cacheMessages, long lastId);

    void addMessage(MessageVo message);

    void updateMessage(MessageVo messageVo);

    void deleteMessage(long localId);

    void deleteMessages(List<MessageVo> selectMessages);

    void ackReadMessages(List<MessageVo> messageVoList);

    void markMessageRead(MessageVo msg);

    /**
     * Most send methods take a needBack flag from the caller: whether the message asks for read
     * receipts. The chat screen passes the group's autoFeedback setting; a secret (isSecret)
     * message always asks.
     */
    void sendText(String content, boolean isAtAll, List<MediaInfo> list, ReplyVo replyVo, boolean needBack, boolean isSecret);

    void sendNotification(String content, boolean needBack);

    void sendGreeting(String greetings);

    /**
     * There are two flags here: needBack and isSecret. They are passed separately, so keep them
     * in this order.
     */
    void forwardMessage(ForwardMessageVo forwardMessageVo, boolean needBack, boolean isSecret);

    void resendMessage(MessageVo messageVo);

    void sendCard(String content, CardVo vo, boolean needBack);

    void forwardToConversation(long groupId, ForwardMessageVo forwardMessageVo, boolean needBack);

    /**
     * Forwards a batch to another group by id. forwardMessages below takes no group id, and
     * forwardToConversation handles a single message.
     */
    void forwardMessagesFromGroup(long groupId, List<ForwardMessageVo> forwardMessageVo);

    void forwardMessages(List<ForwardMessageVo> forwardMessageVos);

    void sendDisk(String content, DiskVo diskVo, boolean needBack);

    void sendMail(String content, MailVo mailVo, boolean needBack);

    void shareFile(BaseFileInfo baseFileInfo);

    void sendCustomSmile(CustomSmileEntity smileEntity, boolean needBack);

    void sendSmile(String content, SmileVo smileVo, boolean needBack);

    void sendEmoji(int type, long masterId, String id, int cmd, boolean bAdd, DataCallback2 callback2);

    void sendPersonalCard(String content, PersonalCardVo cardVo, boolean needBack);

    void sendAudio(AudioVo audioVo, boolean needBack, boolean isSecret);

    void sendVideo(VedioVo vedioVo, boolean needBack);

    void sendPosition(PositionVo positionVo, boolean needBack);

    void sendMedia(List<MultiItem> list, boolean isSecret);

    void sendPictures(List<PictureVo> pictureVoList, boolean needBack);

    void sendPicture(PictureVo pictureVo, boolean needBack);

    void sendVote(String content, ImVoteVo vo, boolean needBack);

    void sendFiles(String[] paths, boolean needBack);

    void revokeMessage(MessageVo messageVo, boolean isCustomerService, DataCallback<Void> callback);

    /**
     * Members are keyed by a Long. Each value is a LinkedHashMap, so the Integer keys keep their
     * insertion order.
     */
    io.reactivex.Observable<Map<Long, LinkedHashMap<Integer, List<UserInfo>>>> loadEmojiUsers();
}
