/*
 * Holds one chat message's common fields and converts it between the wire form (ImMessage or
 * EncMessage unpacked by PackBuffer), an Android Parcel, and the SingleMessage, GroupMessage and
 * DealMessage database rows. Static factories pick a subclass from the numeric type code.
 * Encrypted payloads are first decrypted with an organization key, or turned into an EncMessageVo
 * placeholder that records the missing key. Group event codes above 60 are rendered instead into
 * localized system-text TextMessageVo objects, with an @-highlight list of the users involved. A
 * shared static counter supplies local seqIds when the server gives none.
 */
package com.belrebex.qoffice.biz.im.model;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.annotations.Expose;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.core.db.entity.DealMessage;
import com.belrebex.base.core.db.generator.GroupMessage;
import com.belrebex.base.core.db.generator.SingleMessage;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.crypto.AesCipher;
import com.belrebex.component.AppContext;
import com.belrebex.core.eventbus.EventTaskMessage;
import com.belrebex.protocol.groupstruct.AddGroupMemberMsg;
import com.belrebex.protocol.groupstruct.CreateGroupMsg;
import com.belrebex.protocol.groupstruct.DestroyGroupMsg;
import com.belrebex.protocol.groupstruct.GroupMemberMsg;
import com.belrebex.protocol.groupstruct.GroupMsgInfo;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.protocol.groupstruct.JoinGroupMsg;
import com.belrebex.protocol.groupstruct.KickoutMemberMsg;
import com.belrebex.protocol.groupstruct.ModifyGroupInfoStrMsg;
import com.belrebex.protocol.groupstruct.ModifyGroupNameMsg;
import com.belrebex.protocol.groupstruct.ModifyGroupTypeMsg;
import com.belrebex.protocol.groupstruct.OptBatchGroupMsg;
import com.belrebex.protocol.groupstruct.OptGroupMsg;
import com.belrebex.protocol.groupstruct.QuitGroupMsg;
import com.belrebex.protocol.groupstruct.UnactivatedMemberMsg;
import com.belrebex.protocol.msgstruct.EncMessage;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.protocol.msgstruct.OfflineMsgRecord;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Natural ordering follows sendTime then seqId, while equals and hashCode follow cid and
 * messageId. Two messages can therefore be equal yet compare as non-zero, or compare as zero yet
 * be unequal, so sorted sets and hash sets may treat the same pair differently.
 */
public class MessageVo implements Comparable<MessageVo>, Parcelable {
    /**
     * Wire type codes; getMessageVo(int) maps each one to a subclass. Codes above 60 other than
     * 90, 91 and 14001 are intercepted by getMsgByType as group events before that mapping is
     * reached.
     */
    public static final int TYPE_TXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VOICE = 3;
    public static final int TYPE_SMILE = 4;
    public static final int TYPE_DISK = 5;
    public static final int TYPE_VOTE = 6;
    public static final int TYPE_CARD = 7;
    public static final int TYPE_TXT_IMAGE = 8;
    public static final int TYPE_SYSTEM = 9;
    public static final int TYPE_NEW_SMILE = 12;
    public static final int TYPE_LINK = 10;
    public static final int TYPE_MAIL = 11;
    public static final int TYPE_NEW_SYSTEM = 25;
    public static final int TYPE_LOG = 22;
    public static final int TYPE_NEW_MAIL = 16;
    public static final int TYPE_SCHEDULE = 17;
    public static final int TYPE_SIGN = 18;
    public static final int TYPE_MULTI_IMAGETXT = 19;
    public static final int TYPE_SEND_OPEN_ACCOUNT = 20;
    /**
     * Although above 60, this code is excluded by name from the group-event branch in
     * getMsgByType, so it still reaches ApproveMessageVo.
     */
    public static final int TYPE_APPROVE = 14001;//审批

    public static final int TYPE_PRAISE = 23;//赞
    public static final int TYPE_PEDOMETER_SHARE = 24;//运动分享

    public static final int TYPE_POSITION = 26;
    public static final int TYPE_WORK = 27;
    public static final int TYPE_BONUS = 28;
    public static final int TYPE_TRAIL = 29;
    public static final int TYPE_CUSTOM_SMILE = 30;

    public static final int TYPE_MULTI_MSG = 31;//混合消息
    public static final int TYPE_REDPACKET = 34;//红包

    public static final int TYPE_SYSTEM_MONEY = 33;
    public static final int TYPE_VEDIO = 35;
    public static final int TYPE_ADD_GROUP = 36;//加群

    public static final int TYPE_NEW_DISK = 37; //文件卡片消息
    public static final int TYPE_KEFU = 38; //客服
    public static final int TYPE_OPEN = 39;

    public static final int TYPE_PERSONAL_CARD = 40; //名片
    public static final int TYPE_BIRTH_CARD_SYSTEM = 41; //生日卡片(系统消息样式)
    public static final int TYPE_BIRTH_CARD = 42; //生日卡片

    public static final int TYPE_SHARE_FILE = 43; //文件分享
    public static final int TYPE_RICH_TEXT = 44; //富文本
    public static final int TYPE_SHARE_FILE_URL = 45; //分享文件链接
    public static final int TYPE_SHARE_DIR_URL = 46; //分享文件夹链接
    public static final int TYPE_GROUP_NOTICE = 47; //群公告

    /**
     * Placeholder type given to encrypted messages that arrive without a usable key; the original
     * type is kept in the EncVo. isNeedRed returns false for it.
     */
    public static final int TYPE_ENC = 999;

    public static final int TYPE_SYSTEM_SECURITY = 101;//安全群系统消息

    /**
     * Not part of the Parcel format or of setFromMessageVo, so a Parcel round trip or a copy
     * leaves it at its default.
     */
    public int replyCount;
    public ArrayList<String> robotIds;

    /**
     * seqId is the local ordering id, used by compareTo as the tie-breaker. messageId is the id
     * that equals and hashCode use. topicId is stored as the parent mid in group rows only.
     */
    public long seqId;
    public long messageId;
    public long topicId;

    public String cid;
    @Expose(serialize = true, deserialize = true)
    public String sendId;
    @Expose(serialize = true, deserialize = true)
    public String name;
    @Expose(serialize = true, deserialize = true)
    public int type;
    @Expose(serialize = true, deserialize = true)
    public String content;
    @Expose(serialize = true, deserialize = true)
    public long sendTime;
    /**
     * For ordinary messages this holds a STATUS_* value. System messages built by getMsgByType
     * reuse it to hold the original group event code, for example 64, and handleMessage stores 91
     * here.
     */
    public int status;
    public int unreadCount;
    public boolean isMsmSend;
    public boolean isNeedBack;
    public boolean isBida;
    public boolean isRead;
    public boolean isReadSuccess;
    public boolean isShowHistory;

    public boolean isJump;
    public boolean isDelete;

    //加密消息标志
    public boolean isEnc;

    /**
     * Carried only in the Parcel and through its accessor pair; none of the database mappers store
     * it.
     */
    private boolean isBlink;
    /**
     * Persisted only by the group row methods; single-chat rows drop it.
     */
    public boolean isAtMe;
    private boolean textHasLink;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the read order in MessageVo(Parcel) exactly, since a Parcel
        // has no field names. A field added on one side only shifts every later read.
        dest.writeLong(this.seqId);
        dest.writeLong(this.messageId);
        dest.writeString(this.cid);
        dest.writeString(this.sendId);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeString(this.content);
        dest.writeLong(this.sendTime);
        dest.writeInt(this.status);
        dest.writeInt(this.unreadCount);
        // Booleans go out as one byte each, 1 or 0; the constructor turns any non-zero byte back
        // into true.
        dest.writeByte(this.isMsmSend ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNeedBack ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isBida ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRead ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isReadSuccess ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowHistory ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEnc ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isJump ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isBlink ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAtMe ? (byte) 1 : (byte) 0);
        dest.writeLong(this.topicId);
        dest.writeByte(this.textHasLink ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the exact order writeToParcel writes. Only the base fields are restored here.
     */
    protected MessageVo(Parcel in) {
        this.seqId = in.readLong();
        this.messageId = in.readLong();
        this.cid = in.readString();
        this.sendId = in.readString();
        this.name = in.readString();
        this.type = in.readInt();
        this.content = in.readString();
        this.sendTime = in.readLong();
        this.status = in.readInt();
        this.unreadCount = in.readInt();
        this.isMsmSend = in.readByte() != 0;
        this.isNeedBack = in.readByte() != 0;
        this.isBida = in.readByte() != 0;
        this.isRead = in.readByte() != 0;
        this.isReadSuccess = in.readByte() != 0;
        this.isShowHistory = in.readByte() != 0;
        this.isDelete = in.readByte() != 0;
        this.isEnc = in.readByte() != 0;
        this.isJump = in.readByte() != 0;
        this.isBlink = in.readByte() != 0;
        this.isAtMe = in.readByte() != 0;
        this.topicId = in.readLong();
        this.textHasLink = in.readByte() != 0;
    }

    /**
     * createFromParcel always builds a plain MessageVo, so a subclass sent through this creator
     * comes back as the base type with only the base fields set.
     */
    public static final Creator<MessageVo> CREATOR = new Creator<MessageVo>() {
        @Override
        public MessageVo createFromParcel(Parcel source) {
            return new MessageVo(source);
        }

        @Override
        public MessageVo[] newArray(int size) {
            return new MessageVo[size];
        }
    };

    /**
     * Leaves every field at its Java default (0, null, false); the factories below rely on this
     * and fill fields afterwards.
     */
    public MessageVo() {
    }

    /**
     * A row loaded with STATUS_SENDING whose sendTime is more than 15 seconds behind the server
     * clock is turned into STATUS_FAIL by setSingleFromDb and setGroupFromDb.
     */
    public static final int STATUS_SECCUSS = 0;
    public static final int STATUS_SENDING = 1;
    public static final int STATUS_FAIL = 2;


    /** 多人高亮，跳过被屏蔽的用户 */
    public static com.belrebex.qoffice.biz.im.model.TextVo getHighTextVo(List<GroupUser> atList) {
        // The TextVo is created lazily, so the method returns null when the list is empty or every
        // user in it is blocked. Callers use that null to mean there is nothing to highlight.
        com.belrebex.qoffice.biz.im.model.TextVo textVo = null;
        List<String> atUsers = new ArrayList<String>();
        List<String> atUserNames = new ArrayList<String>();
        for (GroupUser atEntity : atList) {

            // Blocked users are dropped from both lists together, so the ids and names stay
            // index-aligned. For example, [A, blocked B, C] gives ids [A, C] and names [A, C].
            if (AppDataManager.getInstance().getImDataSource().isBlocked(atEntity.getUserId())) {
                continue;
            }
            if (textVo == null) {
                textVo = new com.belrebex.qoffice.biz.im.model.TextVo();
            }
            atUsers.add(atEntity.getUserId());
            atUserNames.add(atEntity.getUserName());
        }
        // The lists are attached only when at least one user survived the filter.
        if (textVo != null) {
            textVo.setAtList(atUsers);
            textVo.setAtNameList(atUserNames);
        }
        return textVo;
    }

    /** 群成员高亮，跳过被屏蔽的用户 */
    public static com.belrebex.qoffice.biz.im.model.TextVo getHighTextVo2(List<GroupMemberVo> atList) {
        // Same filtering and null-on-empty rule as the GroupUser variant, read from
        // GroupMemberVo's uid and name fields instead.
        com.belrebex.qoffice.biz.im.model.TextVo textVo = null;
        List<String> atUsers = new ArrayList<String>();
        List<String> atUserNames = new ArrayList<String>();
        for (GroupMemberVo atEntity : atList) {

            if (AppDataManager.getInstance().getImDataSource().isBlocked(atEntity.uid)) {
                continue;
            }
            if (textVo == null) {
                textVo = new com.belrebex.qoffice.biz.im.model.TextVo();
            }
            atUsers.add(atEntity.uid);
            atUserNames.add(atEntity.name);
        }
        if (textVo != null) {
            textVo.setAtList(atUsers);
            textVo.setAtNameList(atUserNames);
        }
        return textVo;
    }

    public static com.belrebex.qoffice.biz.im.model.TextVo getHighTextVo(String uid, String name) {
        // Returns null for a blocked user, which callers store as a missing highlight.
        if (AppDataManager.getInstance().getImDataSource().isBlocked(uid)) {
            return null;
        }
        // A one-entry highlight: ids [uid] and names [name].
        com.belrebex.qoffice.biz.im.model.TextVo textVo = new com.belrebex.qoffice.biz.im.model.TextVo();
        List<String> atUsers = new ArrayList<String>();
        atUsers.add(uid);
        textVo.setAtList(atUsers);
        List<String> atUserNames = new ArrayList<String>();
        atUserNames.add(name);
        textVo.setAtNameList(atUserNames);
        return textVo;
    }

    public static MessageVo getMessageVo(int type){
        // Never returns null: any code without a case, including the group event codes 61 to 87,
        // falls through to UnknowMessageVo. Several codes share a class; for example TXT, SYSTEM,
        // KEFU and RICH_TEXT all give TextMessageVo.
        MessageVo messageVo = null;
        switch (type){
            case TYPE_IMAGE:
                messageVo = new ImageMessageVo();
                break;
            case TYPE_TXT:
                messageVo = new TextMessageVo();
                break;
            case TYPE_SYSTEM:
                messageVo = new TextMessageVo();
                break;
            case TYPE_VOICE:
                messageVo = new AudioMessageVo();
                break;
            case TYPE_DISK:
                messageVo = new DiskMessageVo();
                break;
            case TYPE_VOTE:
                messageVo = new VoteMessageVo();
                break;
            case TYPE_TXT_IMAGE:
                messageVo = new AssistantMessageVo();
                break;
            case TYPE_LINK:
                messageVo = new AssistantMessageVo();
                break;
            case TYPE_SIGN:
                messageVo = new AppMessageVo();
                break;
            case TYPE_APPROVE:
                messageVo = new ApproveMessageVo();
                break;
            case TYPE_CARD:
                messageVo = new CardMessageVo();
                break;
            // The old smile code and the raw codes 90 and 91 get the base class. handleMessage
            // later rewrites a 91 into a system text.
            case TYPE_SMILE:
            case 90:
            case 91:
                messageVo = new MessageVo();
                break;
            case TYPE_NEW_SMILE:
                messageVo = new SmileMessageVo();
                break;
            case TYPE_NEW_MAIL:
                messageVo = new MailMessageVo();
                break;
            case TYPE_LOG:
                messageVo = new LogMessageVo();
                break;
            case TYPE_PEDOMETER_SHARE:
                messageVo = new StepMessageVo();
                break;
            case TYPE_NEW_SYSTEM:
                messageVo = new NewSystemMessageVo();
                break;
            case TYPE_MULTI_IMAGETXT:
                messageVo = new MultiImageTxtMessage();
                break;
            case TYPE_POSITION:
                messageVo = new PositionMessageVo();
                break;
            case TYPE_PRAISE:
                messageVo = new PraiseMessageVo();
                break;
            case TYPE_SCHEDULE:
                messageVo = new ScheduleMessageVo();
                break;
            case TYPE_WORK:
                messageVo = new ScheduleMessageVo();
                break;
            case TYPE_BONUS:
                messageVo = new BonusMessageVo();
                break;
            case TYPE_TRAIL:
                messageVo = new TrailMessageVo();
                break;
            case TYPE_CUSTOM_SMILE:
                messageVo = new CustomSmileMessageVo();
                break;
            case TYPE_MULTI_MSG:
                messageVo = new MultiMessageVo();
                break;
            case TYPE_REDPACKET:
                messageVo = new RedpacketMessageVo();
                break;
            case TYPE_SYSTEM_MONEY:
                messageVo = new MoneySystemMessageVo();
                break;

            case TYPE_VEDIO:
                messageVo = new VedioMessageVo();
                break;
            case TYPE_ADD_GROUP:
                messageVo = new AddGroupMessageVo();
                break;
            case TYPE_NEW_DISK:
                messageVo = new DiskMessageVo();
                break;
            case TYPE_KEFU:
                messageVo = new TextMessageVo();
                break;

            case TYPE_OPEN:
                messageVo =  new OpenMessageVo();
                break;
            case TYPE_PERSONAL_CARD:
                messageVo =  new PersonalCardMessageVo();
                break;

            case TYPE_BIRTH_CARD:
            case TYPE_BIRTH_CARD_SYSTEM:
                messageVo =  new BirthCardMessageVo();
                break;
            case TYPE_SHARE_FILE:
                messageVo =  new DiskMessageVo();
                break;
            case TYPE_RICH_TEXT:
                messageVo =  new TextMessageVo();
                break;
            case TYPE_SHARE_FILE_URL:
            case TYPE_SHARE_DIR_URL:
                messageVo =  new DiskShareFileMessageVo();
                break;
            case TYPE_GROUP_NOTICE:
                messageVo =  new NoticeMessageVo();
                break;
            // Used by the encrypted factory for the no-key placeholder, which later casts the
            // result to EncMessageVo.
            case TYPE_ENC:
                messageVo =  new EncMessageVo();
                break;
            default:
                // Catch-all for codes this switch does not list.
                messageVo = new UnknowMessageVo();
                break;
        }

        return messageVo;
    }
    public static MessageVo getMessageVo(byte[] message) {
        // Returns null for null or empty bytes, or when PackBuffer.unpack fails. Group event codes
        // are not rendered on this path, because it calls getMessageVo(int) directly rather than
        // getMsgByType.
        MessageVo msg = null;
        if (message != null && message.length != 0) {
            ImMessage imMessage = new ImMessage();
            if (PackBuffer.unpack(message, imMessage)) {
                msg = getMessageVo(imMessage.getType());
                try {
                    // setFromNet is an instance method, so the subclass chosen above decides how
                    // the payload is read. An exception is only printed, and the partly filled
                    // object is still returned.
                    msg.setFromNet(imMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        return msg;
    }

    /** 加密消息 */
    public static MessageVo getMessageVo(EncMessage encMessage, Map<Long, List<Integer>> needKey) {
        // Returns null when the encrypted content does not unpack, and also when a decrypted group
        // event renders to empty text.
        MessageVo msg = null;
        // The key is looked up by organization id and key id. A null key selects the placeholder
        // branch below.
        byte[] key = AccountManager.getInstance().getOrgKeyBytes(encMessage.getOrgId(), encMessage.getKeyId());
        ImMessage imMessage = new ImMessage();
        if (PackBuffer.unpack(encMessage.getContent(), imMessage)) {
            if (key != null){
                //解密
                if (imMessage.getMessage() != null) {
                    // Both payload fields are URL-safe Base64 of AES ciphertext. Each is replaced
                    // in place with its plaintext, so getMsgByType and setFromNet see decrypted
                    // bytes.
                    byte[] encrypted = Base64.decode(imMessage.getMessage(), Base64.URL_SAFE);
                    if (encrypted != null) {
                        imMessage.setMessage(AesCipher.decrypt(encrypted, key));
                    }
                }
                if (imMessage.getExtdata() != null) {
                    byte[] encrypted = Base64.decode(imMessage.getExtdata(), Base64.URL_SAFE);
                    if (encrypted != null) {
                        imMessage.setExtdata(AesCipher.decrypt(encrypted, key));
                    }
                }
                // Unlike getMessageVo(byte[]), this goes through getMsgByType, so decrypted group
                // events become system texts.
                msg = getMsgByType(imMessage);
            } else {
                //没有秘钥,无法解密
                msg = getMessageVo(TYPE_ENC);
                EncVo encVo = new EncVo();
                encVo.setOrgId(encMessage.getOrgId());
                encVo.setKey(encMessage.getKeyId());
                // The real type must be captured now, because setFromNet below copies it into
                // msg.type and setType(TYPE_ENC) then overwrites it.
                encVo.setMsgType(imMessage.getType());
                if (imMessage.getMessage() != null) {
                    encVo.setContent(imMessage.getMessage());
                }
                if (imMessage.getExtdata() != null) {
                    encVo.setExtraData(imMessage.getExtdata());
                }
                try {
                    msg.setFromNet(imMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This must come after setFromNet, which would otherwise reset type to the inner
                // message's code.
                msg.setType(TYPE_ENC);
                ((EncMessageVo)msg).encVo = encVo;
                // needKey is an out-parameter grouping missing key ids by organization. A key id
                // is appended once per message that lacks it, so the same id can appear several
                // times in one list.
                if (needKey != null) {
                    List<Integer> keyIds = needKey.get(encMessage.getOrgId());
                    if (keyIds == null) {
                        keyIds = new ArrayList<>();
                        needKey.put(encMessage.getOrgId(), keyIds);
                    }
                    //记录缺少的秘钥
                    keyIds.add(encMessage.getKeyId());
                }
            }
        }
        //标记为加密消息
        if (null != msg) {
            // Marks both the decrypted message and the placeholder. It is skipped when msg is
            // null.
            msg.isEnc = true;
        }
        return msg;
    }

    //群系统消息
    public static MessageVo getMsgByType(ImMessage message) {
        // Codes above 60, except 14001, 90 and 91, are group events turned into a TextMessageVo of
        // TYPE_SYSTEM. Any other code goes to getMessageVo(int) plus setFromNet, and an exception
        // there propagates to the caller. In the event branch, a code with no case (for example
        // 63) or a failed unpack leaves content empty, and the method returns null.
        MessageVo msg = null;
        if (message.getType() > 60 && message.getType() != 14001 && message.getType() != 91 && message.getType() != 90) {
            String content = "";
            TextMessageVo textMessageVo = new TextMessageVo();
            Resources res = AppContext.getApplication().getResources();
            textMessageVo.type = TYPE_SYSTEM;//消息类型
            // The event code survives in status, so a rendered system message still shows which
            // event produced it, for example 64 for members added.
            textMessageVo.status = message.getType();//修改成系统消息类型
            switch (message.getType()) {

                // The unbraced outer if pairs with the second else: the first else belongs to the
                // security test. A security group gets TYPE_SYSTEM_SECURITY and a fixed title
                // whoever created it. Only the creator-is-someone-else, non-security branch adds a
                // highlight.
                case 61:
                    CreateGroupMsg createGroupMsg = new CreateGroupMsg();
                    if (PackBuffer.unpack(message.getMessage(), createGroupMsg)) {
                        if (createGroupMsg.getUserId().equals(AccountManager.getInstance().getUid()))
                            if (createGroupMsg.getIsSecurity()) {

                                textMessageVo.type = TYPE_SYSTEM_SECURITY;
                                content = res.getString(R.string.security_title);
                            } else {
                                content = res.getString(R.string.create_group_msg_me);
                            }else {
                            String toUseName = createGroupMsg.getUserName();
                            if (createGroupMsg.getIsSecurity()) {
                                textMessageVo.type = TYPE_SYSTEM_SECURITY;
                                content = res.getString(R.string.security_title);
                            } else {
                                content = res.getString(R.string.msg_create_group2, toUseName);
                                textMessageVo.textVo = getHighTextVo(createGroupMsg.getUserId(), createGroupMsg.getUserName());

                            }
                        }
                    }
                    break;
                case 62:
                    ModifyGroupNameMsg modifyGroupNameMsg = new ModifyGroupNameMsg();
                    if (PackBuffer.unpack(message.getMessage(), modifyGroupNameMsg)) {
                        // When the current user renamed the group, the self text needs only the
                        // new name and nothing is highlighted. Otherwise the operator is named and
                        // highlighted.
                        if (modifyGroupNameMsg.getUserId().equals(AccountManager.getInstance().getUid())) {
                            content = res.getString(R.string.msg_update_title_me, modifyGroupNameMsg.getGroupName());
                        } else {
                            content = res.getString(R.string.msg_update_title, modifyGroupNameMsg.getUserName(), modifyGroupNameMsg.getGroupName());
                            textMessageVo.textVo = getHighTextVo(modifyGroupNameMsg.getUserId(), modifyGroupNameMsg.getUserName());
                        }
                    }
                    break;
                case 64:
                    AddGroupMemberMsg addGroupMemberMsg = new AddGroupMemberMsg();
                    if (PackBuffer.unpack(message.getMessage(), addGroupMemberMsg)) {
                        // groupUserList2 collects every added member (active and not yet active)
                        // for the text. groupUserList is the highlight list and copies them only
                        // when the group is not newly created.
                        List<GroupUser> groupUserList = new ArrayList<GroupUser>();
                        List<GroupUser> groupUserList2 = new ArrayList<GroupUser>();

                        if (addGroupMemberMsg.getMemberList() != null && addGroupMemberMsg.getMemberList().size() > 0) {
                            groupUserList2.addAll(addGroupMemberMsg.getMemberList());
                        }

                        if (addGroupMemberMsg.getNotactiveList() != null && addGroupMemberMsg.getNotactiveList().size() > 0) {
                            groupUserList2.addAll(addGroupMemberMsg.getNotactiveList());
                        }
                        if (!addGroupMemberMsg.getIsNew()) {
                            groupUserList.addAll(groupUserList2);
                        }
                        // The boolean tells getAddMemberContent whether the current user was the
                        // operator, which picks the self wording.
                        content = getAddMemberContent(groupUserList2, addGroupMemberMsg.getUserId().equals(AccountManager.getInstance().getUid()) ? true : false, addGroupMemberMsg.getIsNew(), addGroupMemberMsg.getUserName());
                        // An operator other than the current user is put at the front of the
                        // highlight list. For a new group made by someone else, the list ends up
                        // holding only that operator.
                        if (!addGroupMemberMsg.getUserId().equals(AccountManager.getInstance().getUid())) {
                            GroupUser groupUser = new GroupUser();
                            groupUser.setUserId(addGroupMemberMsg.getUserId());
                            groupUser.setUserName(addGroupMemberMsg.getUserName());
                            if (groupUserList.size() > 0) {
                                groupUserList.add(0, groupUser);
                            } else {
                                groupUserList.add(groupUser);
                            }
                        }
                        textMessageVo.textVo = getHighTextVo(groupUserList);
                    }
                    break;
                case 67:
                    KickoutMemberMsg kickoutMemberMsg = new KickoutMemberMsg();
                    if (PackBuffer.unpack(message.getMessage(), kickoutMemberMsg)) {

                        // Three cases: the current user kicked someone (highlight the member), the
                        // current user was kicked (plain text, no highlight), or a third party
                        // kicked someone.
                        if (kickoutMemberMsg.getUserId().equals(AccountManager.getInstance().getUid())) {
                            content = res.getString(R.string.msg_kick_member_me, kickoutMemberMsg.getMemberName());
                            textMessageVo.textVo = getHighTextVo(kickoutMemberMsg.getMemberId(), kickoutMemberMsg.getMemberName());

                        } else if (kickoutMemberMsg.getMemberId().equals(AccountManager.getInstance().getUid())) {
                            content = res.getString(R.string.msg_you_kick_member);//自己被别人踢出

                        } else {
                            content = res.getString(R.string.msg_kick_member, kickoutMemberMsg.getMemberName(), kickoutMemberMsg.getUserName());
                            // Built by hand, with operator then member, so this list skips the
                            // blocked-user filter that getHighTextVo applies.
                            textMessageVo.textVo = new com.belrebex.qoffice.biz.im.model.TextVo();
                            List<String> atUsers = new ArrayList<String>();
                            List<String> atUserNames = new ArrayList<String>();
                            textMessageVo.textVo.setAtList(atUsers);
                            textMessageVo.textVo.setAtNameList(atUserNames);
                            atUsers.add(kickoutMemberMsg.getUserId());
                            atUserNames.add(kickoutMemberMsg.getUserName());
                            atUsers.add(kickoutMemberMsg.getMemberId());
                            atUserNames.add(kickoutMemberMsg.getMemberName());
                        }
                    }
                    break;
                case 68:
                    QuitGroupMsg quitGroupMsg = new QuitGroupMsg();
                    if (PackBuffer.unpack(message.getMessage(), quitGroupMsg)) {
                        // Quit text names the leaver, and the leaver is highlighted unless
                        // blocked.
                        content = res.getString(R.string.msg_quit_group, quitGroupMsg.getUserName());
                        textMessageVo.textVo = getHighTextVo(quitGroupMsg.getUserId(), quitGroupMsg.getUserName());
                    }
                    break;
                case 69:
                    DestroyGroupMsg destroyGroupMsg = new DestroyGroupMsg();
                    if (PackBuffer.unpack(message.getMessage(), destroyGroupMsg)) {
                        // The text is fixed, but it is still set only when the payload unpacks, so
                        // a malformed payload yields null.
                        content = res.getString(R.string.msg_destroy_group);
                    }
                    break;

                case 70:
                    UnactivatedMemberMsg unactivatedMemberMsg = new UnactivatedMemberMsg();
                    if (PackBuffer.unpack(message.getMessage(), unactivatedMemberMsg)) {

                        // Names are joined with the ideographic comma, and substring then drops
                        // the trailing one: [A, B] gives "A、B".
                        ArrayList<GroupUser> users = unactivatedMemberMsg.getUsers();
                        StringBuilder memberNames = new StringBuilder();
                        for (int i = 0; i < users.size(); i++) {
                            memberNames.append(users.get(i).getUserName()).append("、");
                        }
                        String names = memberNames.substring(0, memberNames.length() - 1);
                        // The threshold uses the count field from the payload, not the list size.
                        // Above 3, the template also shows that count.
                        if (unactivatedMemberMsg.getCount() > 3) {
                            content = res.getString(R.string.unactive_group_msg2, names,
                                    String.valueOf(unactivatedMemberMsg.getCount()));
                        } else {
                            content = res.getString(R.string.unactive_group_msg, names);
                        }
                        textMessageVo.textVo = MessageVo.getHighTextVo(users);
                    }
                    break;
                case 71:
                    ModifyGroupInfoStrMsg modifyGroupInfoStrMsg = new ModifyGroupInfoStrMsg();
                    if (PackBuffer.unpack(message.getMessage(), modifyGroupInfoStrMsg)) {
                        if (modifyGroupInfoStrMsg.getUserId().equals(AccountManager.getInstance().getUid())) {
                            content = res.getString(R.string.msg_update_notice_me);
                        } else {
                            content = res.getString(R.string.msg_update_notice, modifyGroupInfoStrMsg.getUserName());
                            textMessageVo.textVo = getHighTextVo(modifyGroupInfoStrMsg.getUserId(), modifyGroupInfoStrMsg.getUserName());
                        }
                    }
                    break;

                case 72://管理员
                    GroupMemberMsg groupMemberMsg = new GroupMemberMsg();
                    if (PackBuffer.unpack(message.getMessage(), groupMemberMsg)) {
                        // Builds the name list for admin changes, with the current user replaced
                        // by the localized "you" string. The highlight still gets the full list,
                        // filtered for blocked users.
                        ArrayList<GroupUser> groupUsers = groupMemberMsg.getMemberList();
                        if (groupUsers != null && groupUsers.size() > 0) {
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < groupUsers.size(); i++) {
                                GroupUser groupUser = groupUsers.get(i);
                                if (i > 0) {
                                    sb.append("、");
                                }
                                if (groupUser.getUserId().equals(AccountManager.getInstance().getUid())) {
                                    sb.append(res.getString(R.string.you));
                                } else {
                                    sb.append(groupUser.getUserName());
                                }
                            }
                            content = res.getString(R.string.msg_deaprtment_admin, sb.toString());
                            textMessageVo.textVo = getHighTextVo(groupUsers);
                        }
                    }

                    break;
                case 73:
                    GroupMemberMsg groupMemberMsg2 = new GroupMemberMsg();
                    if (PackBuffer.unpack(message.getMessage(), groupMemberMsg2)) {
                        // Same construction as code 72, for admin removal.
                        ArrayList<GroupUser> groupUsers = groupMemberMsg2.getMemberList();
                        if (groupUsers != null && groupUsers.size() > 0) {
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < groupUsers.size(); i++) {
                                GroupUser groupUser = groupUsers.get(i);
                                if (i > 0) {
                                    sb.append("、");
                                }
                                if (groupUser.getUserId().equals(AccountManager.getInstance().getUid())) {
                                    sb.append(res.getString(R.string.you));
                                } else {
                                    sb.append(groupUser.getUserName());
                                }
                            }
                            content = res.getString(R.string.msg_deaprtment_remove_admin, sb.toString());
                            textMessageVo.textVo = getHighTextVo(groupUsers);
                        }
                    }
                    break;

                case 74://群主
                    OptGroupMsg optGroupMsg = new OptGroupMsg();
                    if (PackBuffer.unpack(message.getMessage(), optGroupMsg)) {
                        // Owner change: the self wording takes no name, and another operator is
                        // named and highlighted.
                        if (optGroupMsg.getUserId().equals(AccountManager.getInstance().getUid())) {
                            content = res.getString(R.string.msg_update_creator_me);
                        } else {
                            content = res.getString(R.string.msg_update_creator, optGroupMsg.getUserName());
                            textMessageVo.textVo = getHighTextVo(optGroupMsg.getUserId(), optGroupMsg.getUserName());
                        }
                    }
                    break;
                case 76:
                case 83:
                    // Codes 76 and 83 share JoinGroupMsg. Whichever of the joiner and the inviter
                    // is the current user is shown as "you" and left out of the highlight. For
                    // example, if the current user invites B, the text names B and "you", and the
                    // highlight holds only B.
                    JoinGroupMsg joinGroupMsg = new JoinGroupMsg();
                    if (PackBuffer.unpack(message.getMessage(), joinGroupMsg)) {
                        String fromName = joinGroupMsg.getFromName();
                        List<String> atUsers = new ArrayList<String>();
                        List<String> atUserNames = new ArrayList<String>();
                        String toUseName = joinGroupMsg.getUserName();
                        if (joinGroupMsg.getUserId().equals(AccountManager.getInstance().getUid())) {
                            toUseName = AppContext.getApplication().getString(R.string.you);
                        } else {
                            atUsers.add(joinGroupMsg.getUserId());
                            atUserNames.add(joinGroupMsg.getUserName());
                        }
                        if (joinGroupMsg.getFromId().equals(AccountManager.getInstance().getUid())) {
                            fromName = AppContext.getApplication().getString(R.string.you);
                        } else {
                            atUsers.add(joinGroupMsg.getFromId());
                            atUserNames.add(joinGroupMsg.getFromName());
                        }
                        // 76 uses the inviter template and highlights only when someone other than
                        // the current user is involved. 83 appends a literal join phrase to the
                        // joiner's name and highlights the joiner alone.
                        if (message.getType() == 76) {
                            content = res.getString(R.string.msg_join_group, toUseName, fromName);
                            if (atUsers.size() > 0) {
                                textMessageVo.textVo = new com.belrebex.qoffice.biz.im.model.TextVo();
                                textMessageVo.textVo.setAtList(atUsers);
                                textMessageVo.textVo.setAtNameList(atUserNames);
                            }
                        } else {
                            content = toUseName + "加入群聊";
                            textMessageVo.textVo = getHighTextVo(joinGroupMsg.getUserId(), joinGroupMsg.getUserName());
                        }
                    }
                    break;
                case 79:
                case 81:
                case 82:
                    // Codes 79, 81 and 82 share one batch payload. The text lists at most the
                    // first three names. With 5 users A to E the loop yields "A、B、C" followed by a
                    // total-count suffix of 5; with 2 users it yields "A、B"; with exactly 3 it
                    // yields "A、B、C" and no suffix.
                    OptBatchGroupMsg optBatchGroupMsg = new OptBatchGroupMsg();
                    if (PackBuffer.unpack(message.getMessage(), optBatchGroupMsg)) {
                        ArrayList<GroupUser> groupUsers = optBatchGroupMsg.getMemberList();
                        int count = 3;
                        StringBuilder memberNames = new StringBuilder();
                        int number = groupUsers.size();
                        int i = 0;
                        for (GroupUser groupUser : groupUsers) {
                            if (i < count) {
                                memberNames.append(groupUser.getUserName());
                                if (i == count - 1) {
                                    if (number > count) {
                                        memberNames.append("等" + number + "人");
                                    }
                                } else if (i < number - 1) {
                                    memberNames.append("、");
                                }
                            }
                            i++;

                        }
                        String memberNamesString = memberNames.toString();
                        // With the current user as operator, 79 reuses the self-kick template,
                        // while 81 and 82 append literal mute and unmute phrases. All listed
                        // members are highlighted.
                        if (optBatchGroupMsg.getOptId().equals(AccountManager.getInstance().getUid())) {
                            if (message.getType() == 79) {
                                content = res.getString(R.string.msg_kick_member_me, memberNamesString);
                            } else if (message.getType() == 81) {
                                content = memberNamesString + "已被你禁言";
                            } else if (message.getType() == 82) {
                                content = memberNamesString + "被你解除禁言";
                            }

                            textMessageVo.textVo = getHighTextVo(groupUsers);
                        } else {
                            //被操作的成员中包含自己
                            boolean containsMe = false;
                            // The scan does not stop early; it only records whether the current
                            // user is among the affected members.
                            for (GroupUser groupUser : groupUsers) {
                                if (groupUser.getUserId().equals(AccountManager.getInstance().getUid())) {
                                    containsMe = true;
                                }
                            }
                            // When the current user was affected, the text speaks to "you". For 81
                            // and 82 only the operator is highlighted; for 79 nothing is.
                            if (containsMe) {
                                if (message.getType() == 79) {
                                    content = res.getString(R.string.msg_you_kick_member);
                                } else if (message.getType() == 81) {
                                    content = "你已被" + optBatchGroupMsg.getOptName() + "禁言";
                                    textMessageVo.textVo = getHighTextVo(optBatchGroupMsg.getOptId(), optBatchGroupMsg.getOptName());
                                } else if (message.getType() == 82) {
                                    content = "你被" + optBatchGroupMsg.getOptName() + "解除禁言";
                                    textMessageVo.textVo = getHighTextVo(optBatchGroupMsg.getOptId(), optBatchGroupMsg.getOptName());
                                }
                            } else {
                                if (message.getType() == 79) {
                                    content = res.getString(R.string.msg_kick_member, memberNamesString, optBatchGroupMsg.getOptName());
                                } else if (message.getType() == 81) {
                                    content = memberNamesString + "已被" + optBatchGroupMsg.getOptName() + "禁言";
                                } else if (message.getType() == 82) {
                                    content = memberNamesString + "被" + optBatchGroupMsg.getOptName() + "解除禁言";
                                }
                                // Members are highlighted first and the operator is appended at
                                // the end. If every member was blocked, the list is null and the
                                // operator alone is used, which is itself null when the operator
                                // is blocked.
                                textMessageVo.textVo = getHighTextVo(groupUsers);
                                if (textMessageVo.textVo == null) {
                                    textMessageVo.textVo = getHighTextVo(optBatchGroupMsg.getOptId(), optBatchGroupMsg.getOptName());
                                } else {
                                    textMessageVo.textVo.getAtList().add(optBatchGroupMsg.getOptId());
                                    textMessageVo.textVo.getAtNameList().add(optBatchGroupMsg.getOptName());
                                }
                            }
                        }

                    }
                    break;
                case 85:
                    // Codes 85 and 86 carry no payload to parse and always get fixed text.
                    content = "本群已开启文件云盘同步功能，所有聊天文件可在群文件中查看";
                    break;
                case 86:
                    content = "本群已关闭文件云盘同步功能，所有聊天文件将不再同步";
                    break;
                case 87:
                    ModifyGroupTypeMsg msg87 = new ModifyGroupTypeMsg();
                    if (PackBuffer.unpack(message.getMessage(), msg87)) {
                        String toUseName = msg87.getUserName();
                        // The current user is shown as a literal "you" and not highlighted;
                        // otherwise the operator is highlighted.
                        if (msg87.getUserId().equals(AccountManager.getInstance().getUid())) {
                            toUseName = "你";
                        } else {
                            textMessageVo.textVo = getHighTextVo(msg87.getUserId(), msg87.getUserName());
                        }
                        // A payload type of 5 selects the template that also shows the
                        // organization name.
                        if (msg87.getType() == 5) {
                            content = res.getString(R.string.msg_update_type_native, toUseName, msg87.getOrgName());
                        } else {
                            content = res.getString(R.string.msg_update_type_normal, toUseName);
                        }
                    }
                    break;
            }
            // Empty content covers failed unpacks and unhandled codes, and makes the whole call
            // return null.
            if (TextUtils.isEmpty(content)) {
                return null;
            }
            textMessageVo.content = content;
            // The ImMessage's own seqId, sender and send time are not copied into the system text.
            // This step only makes sure it has a positive local seqId.
            if (textMessageVo.seqId <= 0) {
                textMessageVo.seqId = getSeqId();
            }
            return textMessageVo;
        } else {
            msg = getMessageVo(message.getType());
            msg.setFromNet(message);
        }
        return msg;
    }

    /**
     * Joins up to the first three names and drops the trailing separator. isAddMe outranks
     * isCreate. For example, 4 members A to D added by another user to an existing group gives the
     * second template with the operator, "A、B、C" and "4".
     */
    public static String getAddMemberContent(List<GroupUser> memberList, boolean isAddMe, boolean isCreate, String userName) {
        StringBuilder memberNames = new StringBuilder();
        int count = 3;
        for (int i = 0; i < memberList.size(); i++) {
            if (i >= count) {
                break;
            }
            GroupUser memberEntity = memberList.get(i);
            memberNames.append(memberEntity.getUserName()).append("、");
        }
        // The substring assumes at least one name was appended.
        String names = memberNames.substring(0, memberNames.length() - 1);
        if (isAddMe) {
            if (memberList.size() > count) {
                return AppContext.getApplication().getString(R.string.msg_add_member_me2, names, String.valueOf(memberList.size()));
            } else {
                return AppContext.getApplication().getString(R.string.msg_add_member_me, names);
            }
        } else if (isCreate) {
            return AppContext.getApplication().getString(R.string.msg_create_group, userName);
        } else {
            if (memberList.size() > count) {
                return AppContext.getApplication().getString(R.string.msg_add_member2, userName, names, String.valueOf(memberList.size()));
            } else {
                // A single added member who is the current user is shown with the localized "you"
                // string instead of the name.
                if (memberList.size() == 1 && memberList.get(0).getUserId().equals(AccountManager.getInstance().getUid())) {
                    return AppContext.getApplication().getString(R.string.msg_add_member, userName, AppContext.getApplication().getString(R.string.you));
                } else {
                    return AppContext.getApplication().getString(R.string.msg_add_member, userName, names);
                }
            }
        }
    }

    /**
     * Static and shared by every getSeqId caller in the process.
     */
    public static int SEQ_ID = 1;

    /**
     * Adds the current millisecond time and a counter that runs from 1 up to 999 and then resets
     * to 0. For example, at time T with the counter at 999, the call returns T+999, the counter
     * reaches 1000 and is reset to 0, and the next call adds 0.
     */
    public static long getSeqId() {
        long time = System.currentTimeMillis();
        long id = time + SEQ_ID;
        SEQ_ID++;
        if (SEQ_ID == 1000) {
            SEQ_ID = 0;
        }
        return id;
    }

    /**
     * Local system message: messageId is set to the same generated seqId, so equals and hashCode
     * distinguish it from other local messages in the same cid. sendTime comes from the server
     * clock.
     */
    public static TextMessageVo getSystemMsg(String cid, String content) {
        long serverTime = AccountManager.getInstance().getServerTime();
        TextMessageVo msg = new TextMessageVo();
        msg.cid = cid;
        msg.seqId = getSeqId();
        msg.messageId = msg.seqId;
        msg.sendTime = serverTime;
        msg.type = MessageVo.TYPE_SYSTEM;
        msg.content = content;

        return msg;
    }

    /**
     * Same as above, but with an id and time the caller supplies, so the message can be placed at
     * a chosen position in the ordering.
     */
    public static TextMessageVo getSystemMsg(String cid, String content, long seqId, long sendTime) {

        TextMessageVo msg = new TextMessageVo();
        msg.cid = cid;
        msg.seqId = seqId;
        msg.messageId = seqId;
        msg.sendTime = sendTime;
        msg.type = MessageVo.TYPE_SYSTEM;
        msg.content = content;

        return msg;
    }

    public static void handleMessage(MessageVo msg) {
        // Runs first: a 91 becomes TYPE_SYSTEM (9) with status 91, so it cannot match the
        // TYPE_SIGN or TYPE_OPEN checks below.
        if (msg.type == 91) {
            msg.setType(TYPE_SYSTEM);
            msg.setStatus(91);
            msg.setContent(AppContext.getApplication().getString(R.string.mate_accept_message));
        }

        // Sign-type app messages can post an EventTaskMessage on the default EventBus. They also
        // update the app badge count.
        if (msg.type == TYPE_SIGN && msg instanceof AppMessageVo) {
            AppMsgVo appMsgVo = ((AppMessageVo) msg).appMsgVo;
            if (appMsgVo != null && !TextUtils.isEmpty(appMsgVo.getAppId())) {
                // Only the one app id compared here triggers the event. An operType of 1 also sets
                // a boolean preference flag.
                if ("50551813".equals(appMsgVo.getAppId())) {
                    EventTaskMessage event = new EventTaskMessage();
                    event.operType = appMsgVo.getOperType();
                    EventBus.getDefault().post(event);
                    if (appMsgVo.getOperType() == 1) {
                        PrefsHelper.getInstance().putBoolean2("have_new_member_task", true);
                    }
                }
                // The badge is keyed by app id and organization id. A message without a positive
                // orgId leaves the badge untouched.
                if (appMsgVo.getOrgId() > 0) {
                    AppDataManager.getInstance().getAppBadgeSource().setReddotCount(appMsgVo.getAppId(), appMsgVo.getOrgId(), appMsgVo.getUnreadCount(), true);
                }
            }
        }

        if (msg.type == TYPE_OPEN && msg instanceof OpenMessageVo) {
            OpenMessageVo openMessageVo = (OpenMessageVo) msg;
            OpenVo openVo = openMessageVo.openVo;
            if (openVo != null) {
                // Open-type messages update the same badge source, but only when the config has a
                // non-empty app id and a positive orgId.
                if (openVo.getConfig() != null && !TextUtils.isEmpty(((OpenMessageVo) msg).openVo.getConfig().getAppId()) && ((OpenMessageVo) msg).openVo.getConfig().getOrgId() > 0) {
                    AppDataManager.getInstance().getAppBadgeSource().setReddotCount(openMessageVo.openVo.getConfig().getAppId(), openMessageVo.openVo.getConfig().getOrgId(), openMessageVo.openVo.getConfig().getUnreadCount(), true);
                }
            }
        }

    }

    public void setFromNet(ImMessage message) {
        // A null payload leaves content as it was. Otherwise the bytes are decoded with the
        // platform default charset.
        if (message.getMessage() != null) {
            content = new String(message.getMessage());
        }
        // sendId, sendTime and cid are not set here; the other factories and setFromOffline or
        // setGroupMessage fill them.
        name = message.getUserName();
        type = message.getType();
        seqId = message.getSeqId();
        // A missing or non-positive server seqId is replaced with a local one from getSeqId.
        if (seqId <= 0)
            seqId = getSeqId();
    }

    /**
     * Copies the common header fields but takes type and content from the arguments. topicId,
     * isEnc, isJump, isAtMe, isBlink and textHasLink are not copied.
     */
    public void setFromMessageVo(MessageVo vo, int type, String content) {
        this.cid = vo.cid;
        this.type = type;
        this.content = content;
        this.seqId = vo.seqId;
        this.messageId = vo.messageId;
        this.sendId = vo.sendId;
        this.name = vo.name;
        this.sendTime = vo.sendTime;
        this.status = vo.status;
        this.unreadCount = vo.unreadCount;
        this.isMsmSend = vo.isMsmSend;
        this.isNeedBack = vo.isNeedBack;
        this.isBida = vo.isBida;
        this.isRead = vo.isRead;
        this.isReadSuccess = vo.isReadSuccess;
        this.isShowHistory = vo.isShowHistory;
        this.isDelete = vo.isDelete;
    }

    public void setFromOffline(OfflineMsgRecord offlineMsgRecord) {
        // Fills the delivery fields from an offline record and then runs handleMessage on the
        // result.
        isNeedBack = offlineMsgRecord.getNeedFeedBack();
        isBida = offlineMsgRecord.getIsBida();
        messageId = offlineMsgRecord.getMsgId();
        if (!TextUtils.isEmpty(offlineMsgRecord.getFromUserId())) {
            cid = offlineMsgRecord.getFromUserId();
            // When the sender id is the literal 19999, cid keeps that id but sendId becomes the
            // current user's id.
            if (offlineMsgRecord.getFromUserId().equals("19999")) {
                sendId = AccountManager.getInstance().getUid();
            } else {
                sendId = offlineMsgRecord.getFromUserId();
            }
        }
        sendTime = offlineMsgRecord.getSendTime();
        // Feedback status 1 sets unread to 1 and the isMsmSend flag. Status 3 sets unread to 0.
        // Status 2 only sets isReadSuccess and leaves unreadCount as it was. Any other value sets
        // unread to 1.
        if (offlineMsgRecord.getFeedBackStatus() == 1) {
            unreadCount = 1;
            isMsmSend = true;
        } else if (offlineMsgRecord.getFeedBackStatus() == 3) {
            unreadCount = 0;
        } else if (offlineMsgRecord.getFeedBackStatus() == 2) {
            isReadSuccess = true;
        } else {
            unreadCount = 1;
        }
        // isJump is derived from the record's message type, and is true only for schedule
        // messages.
        isJump = offlineMsgRecord.getMsgType() == TYPE_SCHEDULE;
        handleMessage(this);
    }

    /**
     * Returns an empty string at this level. A subtype overrides it to put data into the Extra
     * column written by getSingleFromDb and getGroupFromDb.
     */
    public String getExtraData(boolean needMyName) {
        return "";
    }

    /**
     * Does nothing at this level. setSingleFromDb and setGroupFromDb do not call it, so the stored
     * extra is not read back by these methods.
     */
    public void handleExtra(String extra) {
    }

    public DealMessage getDealFromDb(String groupName) {
        // Builds a DealMessage row. Its time column is the current server time, not sendTime, and
        // the row is marked as a group message only when groupName is non-empty.
        DealMessage dbMessage = new DealMessage();
        dbMessage.setMid(messageId);
        dbMessage.setSeqId(seqId);
        dbMessage.setCid(cid);
        dbMessage.setName(name);
        dbMessage.setUid(sendId);
        dbMessage.setSendTime(sendTime);
        dbMessage.setContent(content);
        dbMessage.setTime(AccountManager.getInstance().getServerTime());
        dbMessage.setType(type);
        if (TextUtils.isEmpty(groupName)) {
            dbMessage.setIsGroup(false);
        } else {
            dbMessage.setIsGroup(true);
            dbMessage.setGroupName(groupName);
        }
        return dbMessage;
    }

    public SingleMessage getSingleFromDb() {
        // The single-chat row stores sendTime in its time column and always writes false for the
        // cloud flag. isAtMe and topicId are not stored.
        SingleMessage message = new SingleMessage();
        message.setSeqId(seqId);
        message.setCid(cid);
        message.setContent(content);
        message.setUid(sendId);
        message.setMid(messageId);
        message.setTime(sendTime);
        message.setType(type);
        message.setStatus(status);
        message.setNeedBack(isNeedBack);
        message.setIsBida(isBida);
        message.setUnreadcount(unreadCount);
        message.setIsRead(isRead);
        message.setIsReadSuccess(isReadSuccess);
        message.setName(name);
        message.setExtra(getExtraData(false));
        message.setIsMsmSend(isMsmSend);
        message.setIsDelete(isDelete);
        message.setIsClound(false);
        message.setTextHasLink(textHasLink);
        return message;
    }

    /**
     * Reverse of getSingleFromDb. A null isDelete is read as false.
     */
    public void setSingleFromDb(SingleMessage message) {
        seqId = message.getSeqId();
        messageId = message.getMid();
        content = message.getContent();
        sendId = message.getUid();
        name = message.getName();
        sendTime = message.getTime();
        type = message.getType();
        cid = message.getCid();
        status = message.getStatus();
        isNeedBack = message.getNeedBack();
        isBida = message.getIsBida();
        unreadCount = message.getUnreadcount();
        isRead = message.getIsRead();
        isReadSuccess = message.getIsReadSuccess();
        isMsmSend = message.getIsMsmSend();
        isDelete = message.getIsDelete() == null ? false : message.getIsDelete();
        // For example, a message with sendTime 100000 loaded at server time 116000 is 16000 ms
        // old, which exceeds 15000, so a stuck STATUS_SENDING becomes STATUS_FAIL.
        if (status == STATUS_SENDING && (AccountManager.getInstance().getServerTime() - sendTime) > 15 * 1000){
            status = STATUS_FAIL;
        }
        textHasLink = message.getTextHasLink();
    }

    public GroupMessage getGroupFromDb() {
        // Same as the single row, plus isAtMe and topicId, which is stored as the parent mid.
        GroupMessage message = new GroupMessage();
        message.setSeqId(seqId);
        message.setCid(cid);
        message.setContent(content);
        message.setUid(sendId);
        message.setMid(messageId);
        message.setTime(sendTime);
        message.setType(type);
        message.setStatus(status);
        message.setNeedBack(isNeedBack);
        message.setIsBida(isBida);
        message.setUnreadcount(unreadCount);
        message.setIsRead(isRead);
        message.setIsReadSuccess(isReadSuccess);
        message.setName(name);
        message.setExtra(getExtraData(false));
        message.setIsMsmSend(isMsmSend);
        message.setIsDelete(isDelete);
        message.setIsClound(false);
        message.setIsAtMe(isAtMe);
        message.setParentMid(topicId);
        message.setTextHasLink(textHasLink);
        return message;
    }

    /**
     * Reverse of getGroupFromDb. Null isDelete and isAtMe are read as false, and the same
     * 15-second stale-sending rule applies.
     */
    public void setGroupFromDb(GroupMessage message) {
        seqId = message.getSeqId();
        messageId = message.getMid();
        content = message.getContent();
        sendId = message.getUid();
        name = message.getName();
        sendTime = message.getTime();
        type = message.getType();
        cid = message.getCid();
        status = message.getStatus();
        isNeedBack = message.getNeedBack();
        isBida = message.getIsBida();
        unreadCount = message.getUnreadcount();
        isRead = message.getIsRead();
        isReadSuccess = message.getIsReadSuccess();
        isMsmSend = message.getIsMsmSend();
        isDelete = message.getIsDelete() == null ? false : message.getIsDelete();
        isAtMe = message.getIsAtMe() == null ? false : message.getIsAtMe();
        topicId = message.getParentMid();
        if (status == STATUS_SENDING && (AccountManager.getInstance().getServerTime() - sendTime) > 15 * 1000){
            status = STATUS_FAIL;
        }
        textHasLink = message.getTextHasLink();
    }

    /**
     * Copies only header fields from the group info. Content, type and seqId must come from
     * elsewhere, for example setFromNet.
     */
    public void setGroupMessage(GroupMsgInfo message, String cid) {
        messageId = message.getMsgId();
        this.cid = cid;
        sendId = message.getFromUserId();
        sendTime = message.getSendTime();
        unreadCount = message.getUnreadCount();
        isNeedBack = message.getNeedFeedBack();
        isBida = message.getIsBida();
    }

    /**
     * Orders by sendTime, then by seqId when send times are equal. Equal seqIds with equal times
     * compare as 0.
     */
    @Override
    public int compareTo(MessageVo another) {
        // For example, (sendTime 1000, seqId 5) against (1000, 7) gives a negative result, and
        // (999, 9) against (1000, 1) gives -1 whatever the seqIds are.
        if (sendTime == another.sendTime) {
            return Long.compare(seqId, another.seqId);
        }
        if (sendTime == another.sendTime) {
            return 0;
        }
        return sendTime <= another.sendTime ? -1 : 1;
    }

    @Override
    public int hashCode() {
        // Combines cid's hash times 31 with messageId folded to 32 bits. For example, a null cid
        // and messageId 5 hash to 5.
        return (cid == null ? 0 : cid.hashCode()) * 31 + (int) (messageId ^ (messageId >>> 32));
    }


    @Override
    public boolean equals(Object o) {
        // cid matches when both are null or when this.cid equals the other's. messageId matches
        // when both are 0 or both are the same non-zero value. So two unsent local messages with
        // messageId 0 in the same cid are equal whatever their seqIds.
        boolean isEquals = false;

        if (o != null && (o instanceof MessageVo)) {
            MessageVo vo = (MessageVo) o;
            boolean cidEquals = false;
            if (this.cid != null || vo.cid != null) {
                if (this.cid != null) {
                    cidEquals = this.cid.equals(vo.cid);
                }
            } else {
                cidEquals = true;
            }

            boolean seqIdEquals = false;
            if (0 != this.messageId || 0 != vo.messageId) {
                if (0 != this.messageId) {
                    seqIdEquals = this.messageId == vo.messageId;
                }
            } else {
                seqIdEquals = true;
            }
            if (cidEquals && seqIdEquals) {
                isEquals = true;
            }

        }
        return isEquals;
    }

    public static boolean isShowBirthAnimation(int type, String content) {
        // Both birthday card types always animate. Plain text animates only when it contains the
        // fixed birthday greeting literal.
        if (type == TYPE_BIRTH_CARD_SYSTEM || type == TYPE_BIRTH_CARD) {
            return true;
        }
        return type == TYPE_TXT && !TextUtils.isEmpty(content) && content.contains("生日快乐");
    }

    public static String getRevokeContent(String revokerId, String revokerName, String ownerId, String ownerName) {
        String uid = AccountManager.getInstance().getUid();
        String content = "";

        if (!TextUtils.isEmpty(revokerId) && revokerId.equals(uid)) {
            if (TextUtils.isEmpty(ownerId) || ownerId.equals(uid)) {
                content = "你撤回了一条消息";
            } else {
                content = "你撤回了" + ownerName + "的一条消息";
            }
        } else {
            if (TextUtils.isEmpty(ownerId)) {
                content = revokerName + "撤回了一条消息";
            } else {
                if (ownerId.equals(uid)) {
                    content = "你发送的消息被" + revokerName + "撤回";
                } else {
                    if (revokerId.equals(ownerId)) {
                        content = revokerName + "撤回了一条消息";
                    } else {
                        content = revokerName + "撤回了" + ownerName + "的一条消息";
                    }
                }
            }
        }

        return content;

    }

    public String getCid() {
        return cid;
    }

    public String getContent() {
        return content;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getName() {
        return name;
    }

    public String getSendId() {
        return sendId;
    }

    public long getSendTime() {
        return sendTime;
    }

    public int getStatus() {
        return status;
    }

    public long getTopicId() {
        return topicId;
    }

    public int getType() {
        return type;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isBida() {
        return isBida;
    }

    public boolean isBlink() {
        return isBlink;
    }

    public boolean isMsmSend() {
        return isMsmSend;
    }

    public boolean isNeedBack() {
        return isNeedBack;
    }

    public boolean isNeedRed() {
        // Encrypted placeholders never ask for the feedback marker, even when isNeedBack is set.
        return isNeedBack && type != TYPE_ENC;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isReadSuccess() {
        return isReadSuccess;
    }

    public boolean isShowHistory() {
        return isShowHistory;
    }

    public boolean isTextHasLink() {
        return textHasLink;
    }

    public void setBida(boolean isBida) {
        this.isBida = isBida;
    }

    public void setBlink(boolean isBlink) {
        this.isBlink = isBlink;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * setIsNeedBack and setNeedBack write the same field, as do setIsReadSuccess and
     * setReadSuccess; either name may be used.
     */
    public void setIsNeedBack(boolean isNeedBack) {
        this.isNeedBack = isNeedBack;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setIsReadSuccess(boolean isReadSuccess) {
        this.isReadSuccess = isReadSuccess;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setMsmSend(boolean isMsmSend) {
        this.isMsmSend = isMsmSend;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedBack(boolean isNeedBack) {
        this.isNeedBack = isNeedBack;
    }

    public void setReadSuccess(boolean isReadSuccess) {
        this.isReadSuccess = isReadSuccess;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setSeqId(long seqId) {
        this.seqId = seqId;
    }

    public void setShowHistory(boolean isShowHistory) {
        this.isShowHistory = isShowHistory;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTextHasLink(boolean textHasLink) {
        this.textHasLink = textHasLink;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
