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

    long getChatId();

    String getName();

    String getDraft();

    void saveDraft(String draft);

    boolean isLoading();

    boolean isMuted();

    boolean isSecurityChat();

    int getChatType();

    String getGroupToken();

    int getGroupType();

    long getLastModifyTime();

    int getUnreadCount();

    boolean isAtMe();

    MessageVo getLastMessage();

    int getMemberCount();

    void setMemberCount(int memberCount);

    List<GroupUser> getGroupUsers();

    String getGroupIcon();

    String getChatBackground();

    /**
     * Loading is asynchronous. Its result arrives through the untyped DataCallback2, while
     * isLoading and isLoadingMore report whether a load is still running.
     */
    void loadMessagesFrom(int direction, long timestamp, String msgId, int offset, boolean jumpToFirstAtMsg, DataCallback2 callback);

    void updateMessages(List<MessageVo> messages);

    void addMessage(MessageVo message);

    void appendMessages(List<MessageVo> messages);

    /**
     * Unlike appendMessages, this takes the last revision of the inserted batch along with the
     * messages.
     */
    void insertMessages(List<MessageVo> messages, long lastRevision);

    void updateMessage(MessageVo messageVo);

    void deleteMessage(long localId);

    /**
     * Most send methods take an encryption flag from the caller, so each message is encrypted or
     * not on its own rather than by one chat setting.
     */
    void sendMessage(String msg, boolean asOn, List<MediaInfo> infos, ReplyVo replyVo, boolean isEncrypted, boolean isAt);

    /**
     * There are two flags here: encrypt and isEncrypted. They are passed separately, so keep them
     * in this order.
     */
    void forwardMessage(ForwardMessageVo forwardMessageVo, boolean encrypt, boolean isEncrypted);

    void resendMessage(MessageVo messageVo);

    void sendCard(String cardId, CardVo vo, boolean isEncrypted);

    void forwardToChat(long groupId, ForwardMessageVo forwardMessageVo, boolean isEncrypted);

    /**
     * Forwards a batch to another group by id. forwardMessages below takes no group id, and
     * forwardToChat handles a single message.
     */
    void forwardMessagesTo(long groupId, List<ForwardMessageVo> messageVo);

    void forwardMessages(List<ForwardMessageVo> forwardMessageVos);

    void sendDisk(String direId, DiskVo diskVo, boolean isEncrypted);

    void sendMail(String mailId, MailVo mailVo, boolean isEncrypted);

    void sendFile(BaseFileInfo baseFileInfo);

    void sendCustomSmile(CustomSmileEntity smileEntity, boolean isEncrypted);

    void sendSmile(String rqCode, SmileVo rc, boolean isEncrypted);

    void sendPersonalCard(String uid, PersonalCardVo friendsVo, boolean isEncrypted);

    void sendAudio(AudioVo audioVo, boolean isTemp, boolean isEncrypted);

    void sendVideo(VedioVo vedioVo, boolean isEncypt);

    void sendPosition(PositionVo positionVo, boolean isEncrypted);

    void sendMultiItems(List<MultiItem> packedMessages, boolean isEncrypted);

    void sendPictures(List<PictureVo> pictureVoList, boolean isEncrypt);

    void sendPicture(PictureVo pictureVo, boolean isEncrypt);

    void sendVote(String cmd, ImVoteVo vo, boolean isEncypt);

    void sendFilePaths(String[] paths, boolean isEncrypt);

    /**
     * Callback-based revision query. loadHistory below returns a p stream instead of taking a
     * callback.
     */
    void queryMessages(long revision, int dir, DataCallback<List<MessageVo>> callback);

    boolean isLoadingMore();

    io.reactivex.p<List<MessageVo>> loadHistory(long maxRevision);

    void recallMessage(MessageVo msg, DataCallback<Void> callback);

    void updateInputText(String text, boolean isEncrypt);

    /**
     * Retry reports through a callback. resendMessage returns nothing and takes no encryption
     * flag.
     */
    void retryMessage(MessageVo rxMessage, boolean isEncrypt, DataCallback<Void> callback);

    /**
     * Members are keyed by a Long. Each value is a LinkedHashMap, so the Integer keys keep their
     * insertion order.
     */
    io.reactivex.p<Map<Long, LinkedHashMap<Integer, List<UserInfo>>>> loadMemberGroups();
}
