/*
 * Dispatches each pushed single-chat packet by its push type. Ordinary, encrypted and system
 * messages become MessageVo objects, while receipts, revokes, deletions, conversation options and
 * service notices update stored state or post EventBus events. Ordinary messages go through
 * handleNormalMsg and are queued on VolleyManager's handler as a MessageRunnable. Possibly after
 * an account or name lookup in a callback, they come back to setConversation, which updates name,
 * last message and unread count, decides on a notification, posts events and saves message and
 * conversation. callingMap is the static state, filled by outgoing-call notices.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.core.db.generator.Single;
import com.belrebex.base.core.model2.StringTriple;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.component.AppContext;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.eventbus.EventDidiStatus;
import com.belrebex.core.eventbus.EventMessageBox;
import com.belrebex.core.eventbus.EventMobileBenefit;
import com.belrebex.core.eventbus.EventPushMessage;
import com.belrebex.core.eventbus.EventShowAd;
import com.belrebex.protocol.entpay.CurrentCarOrderVO;
import com.belrebex.protocol.msgcenter.SingleChatClient;
import com.belrebex.protocol.msgcenter.SingleChatInterface;
import com.belrebex.protocol.msgstruct.AckMessage;
import com.belrebex.protocol.msgstruct.DelMessage;
import com.belrebex.protocol.msgstruct.EncMessage;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.protocol.msgstruct.OptMessage;
import com.belrebex.protocol.msgstruct.RevokeMessage;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.StrongRemindActivity;
import com.belrebex.base.core.db.generator.Conversation;
import com.belrebex.qoffice.biz.im.model.AppMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.NewSystemMessageVo;
import com.belrebex.qoffice.biz.im.model.NewSystemVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.qrcode.QrcodeLoginActivity;
import com.belrebex.qoffice.biz.umeet.model.CallDiplayVO;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.service.MailApi;
import com.belrebex.router.service.RecyclableApi;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.core.service.locator.ServiceLocator;
import app.avatar.AvatarViewHolder;
import app.avatar.ChatNotifier;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushSingleMessage extends SingleChatInterface {

    /**
     * Filled by handleCall with display number to creator mobile for each call notice whose
     * isCreate is 1. It is public and static, so it is shared beyond any one instance.
     */
    public static Map<String, String> callingMap = new HashMap<>(1);

    /**
     * Entry point for one pushed packet: type selects the branch below and data is the packed
     * body. messageId, messageTime, isNeedBack and isBida are copied onto any MessageVo filled by
     * setMessageVo. Branches whose body fails to unpack return quietly.
     */
    @Override
    protected void notifyMsg(final String cid, int type, byte[] data, boolean isNeedBack, long messageId, long messageTime, boolean isBida) {
        // A positive messageId is acknowledged at once with status 1, sent as push type 2 back to
        // cid, before the body is looked at. So even an unknown type, or a body that fails to
        // unpack, is acknowledged.
        if (messageId > 0) {
            //直接返回回执
            AckMessage ackMessage = new AckMessage();
            ackMessage.setMsgId(messageId);
            ackMessage.setStatus(1);
            SingleChatClient.get().async_sendMsg(cid, 2, PackBuffer.pack(ackMessage),
                    isNeedBack, isBida, "", null);
        }

        // Types not listed fall to default and are ignored apart from the acknowledgement above.
        switch (type) {
            // For these types, push type 20 or cid 19999 makes the logged-in user the sender;
            // otherwise the cid is the sender. E.g. type 1 from cid 19999 gets sendId equal to the
            // own uid, while setConversation still treats cid 19999 as not self-sent.
            case 1:
            case 14:
            case 16:
            case 17:
            case 18:
            case 20: {
                //普通消息
                MessageVo messageVo = getMessageVo(cid, type == 20 || cid.equals("19999") ?
                        AccountManager.getInstance().getUid() : cid, data, isNeedBack, messageId, messageTime, isBida);
                handleNormalMsg(messageVo, type);
                break;
            }
            case 2: {//回执处理
                handleFeedback(cid, data);
                break;
            }
            case 6: {
                handleRevoke(cid, data);
                break;
            }
            case 8: {//身份验证结果
                handleRelodex(data);
                break;
            }
            case 11: {
                handleEmail(data);
                break;
            }
            case 12: {
                handleCall(data);
                break;
            }
            case 21: {
                EncMessage encMessage = new EncMessage();
                if (PackBuffer.unpack(data, encMessage)) {
                    Map<Long, List<Integer>> keyMap = new HashMap<>();
                    // MessageVo.getMessageVo fills keyMap while building the vo. Each entry with a
                    // non-empty list is sent to requestKeys, even when no vo comes back.
                    MessageVo messageVo = MessageVo.getMessageVo(encMessage, keyMap);
                    if (keyMap.size() > 0) {
                        for (Map.Entry<Long, List<Integer>> entry : keyMap.entrySet()) {
                            if (entry.getValue() != null && entry.getValue().size() > 0) {
                                AppDataManager.getInstance().getCloudContactsSource().requestKeys(entry.getKey(), entry.getValue());
                            }
                        }
                    }
                    if (messageVo != null) {
                        // Sender and conversation id are both cid here, and push type 21 is passed
                        // on, so MessageRunnable builds a kind-1 conversation if none exists.
                        setMessageVo(messageVo, cid, cid, isNeedBack, messageId, messageTime, isBida);
                        handleNormalMsg(messageVo, type);
                    }
                }
                break;
            }
            case 22: {//消息已读
                // The whole cid conversation is marked read; the body is not unpacked.
                AppDataManager.getInstance().getImDataSource().markConversationRead(cid, null);
                break;
            }
            case 23: {
                ImMessage imMessage = new ImMessage();
                if (!PackBuffer.unpack(data, imMessage)) {
                    return;
                }
                // Only extdata is read, decoded with the platform default charset. image and
                // action become a sticky EventShowAd, so a subscriber registering later still
                // receives it. Malformed JSON is ignored, and a missing key gives an empty string.
                final byte[] extdata = imMessage.getExtdata();
                if (extdata != null && extdata.length > 0) {
                    try {
                        String jsonData = new String(extdata);
                        JSONObject jsonObject = new JSONObject(jsonData);
                        final String advertisement = jsonObject.optString("image");
                        final String action = jsonObject.optString("action");
                        EventBus.getDefault().postSticky(new EventShowAd(advertisement, action));
                    } catch (Exception ignore) {
                    }
                }
                break;
            }
            case 24: {
                OptMessage optMessage = new OptMessage();
                if (!PackBuffer.unpack(data, optMessage)) {
                    return;
                }
                ConversationDataImpl dataImpl = (ConversationDataImpl) AppDataManager.getInstance().getImDataSource();
                // Option type 2 sets top state, 1 removes the conversation, 3 sets notification,
                // and 4 sets mask type 1. Each prefers chatUid and falls back to a positive group
                // id; with neither, nothing happens.
                if (optMessage.getType() == 2) {
                    if (!TextUtils.isEmpty(optMessage.getChatUid())) {
                        // Status 2 maps to true and any other status to false.
                        dataImpl.updateSingleConversation(optMessage.getChatUid(), optMessage.getChatName(), optMessage.getStatus() == 2 ? true : false);
                    } else if (optMessage.getGroupId() > 0) {
                        dataImpl.updateGroupTopState(String.valueOf(optMessage.getGroupId()), optMessage.getStatus() == 2 ? true : false);
                    }
                } else if (optMessage.getType() == 1) {
                    if (!TextUtils.isEmpty(optMessage.getChatUid())) {
                        dataImpl.removeConversation(optMessage.getChatUid(), true);
                    } else if (optMessage.getGroupId() > 0) {
                        dataImpl.removeConversation(String.valueOf(optMessage.getGroupId()), true);
                    }
                } else if (optMessage.getType() == 3) {
                    if (!TextUtils.isEmpty(optMessage.getChatUid())) {
                        // Here status 1 maps to true, unlike status 2 for the top state.
                        dataImpl.updateSingleNotification(optMessage.getChatUid(), optMessage.getStatus() == 1 ? true : false);
                    } else if (optMessage.getGroupId() > 0) {
                        dataImpl.updateGroupNotification(String.valueOf(optMessage.getGroupId()), optMessage.getStatus() == 1 ? true : false);
                    }
                } else if (optMessage.getType() == 4) {
                    // Type 4 only handles single chats. The mask change is saved through dataImpl
                    // and announced as an EventConversationChange with isBackMask set.
                    String chatUid = optMessage.getChatUid();
                    if (!TextUtils.isEmpty(chatUid)) {
                        Single single = AppDataManager.getInstance().getImDataSource().getSingle(chatUid);
                        single.setMaskType(1);
                        dataImpl.saveSingle(single);
                        EventConversationChange eventConversationChange = new EventConversationChange(chatUid);
                        eventConversationChange.isBackMask = true;
                        EventBus.getDefault().post(eventConversationChange);
                    }
                }
                break;
            }
            case 25: {//扫码登录
                ImMessage imMessage = new ImMessage();
                if (!PackBuffer.unpack(data, imMessage)) {
                    return;
                }
                // ImMessage type 100 opens the QR login screen, 101 carries a system message, 102
                // a car order status, 103 an unread count, and 104 raw input for a routed service.
                // Other types below 100 are parsed as normal messages, and types above 104 are
                // dropped.
                if (imMessage.getType() == 100) {
                    // The activity start is posted to the main thread rather than run on the
                    // calling thread.
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            QrcodeLoginActivity.startWithType(AppContext.getApplication(), 2);
                        }
                    });
                } else if (imMessage.getType() == 101) {
                    String str = new String(imMessage.getMessage());
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        long id = jsonObject.optLong("id");
                        String name = jsonObject.optString("name");
                        int notifyType = jsonObject.optInt("type");
                        String content = jsonObject.optString("content");
                        // getSystemMsg builds the vo with the JSON id as its cid. notifyType 2
                        // sends it to the group handler. Any other value names it and delivers it
                        // as a single-chat message with push type 25.
                        MessageVo systemMessageVo = MessageVo.getSystemMsg(String.valueOf(id), content, messageId, messageTime);
                        if (notifyType == 2) {
                            PushGroupMessage.handleConversation(id, systemMessageVo);
                        } else {
                            systemMessageVo.name = name;
                            handleNormalMsg(systemMessageVo, type);
                        }

                    } catch (Throwable ignore) {
                    }
                } else if (imMessage.getType() == 102) {//滴滴行程通知
                    // A missing field becomes empty or 0 through optString and optInt. The parsed
                    // order state is only posted, not stored.
                    String str = new String(imMessage.getMessage());
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        String action = jsonObject.optString("action");
                        int count = jsonObject.optInt("count");
                        String title = jsonObject.optString("title");
                        CurrentCarOrderVO currentCarOrderVO = new CurrentCarOrderVO();
                        currentCarOrderVO.setAction(action);
                        currentCarOrderVO.setCount(count);
                        currentCarOrderVO.setTitle(title);
                        EventBus.getDefault().post(new EventDidiStatus(currentCarOrderVO));
                    } catch (Throwable ignore) {
                    }
                } else if (imMessage.getType() == 103) {
                    // This type reads extdata, not message. The EventMobileBenefit is both posted
                    // and saved in prefs under service_unread_count plus the uid.
                    String str = new String(imMessage.getExtdata());
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        long shortCutId = jsonObject.optLong("exclusiveId");
                        int count = jsonObject.optInt("unReadCount");
                        String uid = AccountManager.getInstance().getUid();
                        EventMobileBenefit benefit = new EventMobileBenefit();
                        benefit.setShortcutId(shortCutId);
                        benefit.setUserId(uid);
                        benefit.setMsgCount(count);
                        EventBus.getDefault().post(benefit);
                        PrefsHelper.getInstance().putObject("service_unread_count" + uid, benefit);
                    } catch (Throwable ignore) {
                    }
                } else if (imMessage.getType() == 104) {
                    // The packet is ignored when no service is registered under the name
                    // yunshixun.
                    if (Router.getService(RecyclableApi.class, "yunshixun") != null) {
                        String str = new String(imMessage.getMessage());
                        Router.getService(RecyclableApi.class, "yunshixun").handleInput(str);
                    }
                } else {
                    // The whole packet is parsed again as a normal message with cid as sender,
                    // keeping push type 25.
                    if (imMessage.getType() < 100) {
                        MessageVo messageVo = getMessageVo(cid, cid, data, isNeedBack, messageId, messageTime, isBida);
                        handleNormalMsg(messageVo, type);
                    }
                }
                break;
            }
            case 27: {//消息删除
                DelMessage delMessage = new DelMessage();
                if (!PackBuffer.unpack(data, delMessage)) {
                    return;
                }
                // If chatUid is replaced, String.valueOf gives a non-empty string even for group
                // id 0.
                String uid = delMessage.getChatUid();
                if (TextUtil.isNullText(uid)) {
                    uid = String.valueOf(delMessage.getGroupId());
                }

                if (TextUtils.isEmpty(uid)) {
                    return;
                }

                // Only a conversation already held by the data source is changed. Messages of a
                // conversation not found there are left as they are.
                com.belrebex.qoffice.biz.im.chat.ChatView conversation = AppDataManager.getInstance().getImDataSource().getConversation(uid);
                if (conversation == null) {
                    return;
                }
                // isClear clears the whole conversation; otherwise only the ids in getMsgIds are
                // removed.
                if (delMessage.getIsClear()) {
                    ConversationDataImpl dataImpl = (ConversationDataImpl) AppDataManager.getInstance().getImDataSource();
                    ConversationDataImpl.clearConversation((ChatConversation) conversation, true);
                } else {
                    ((ChatConversation) conversation).removeMessages(delMessage.getMsgIds(), true);
                }
                break;
            }
            case 28: {
                // Unpacking and delivery are left to the data source's handleRawMessage, with cid
                // passed for both of its id arguments.
                AppDataManager.getInstance().getImDataSource().handleRawMessage(data, cid, cid, messageId, messageTime);
                break;
            }
            case 29: {
                OptMessage optMessage = new OptMessage();
                // Only option type 4 is handled: status 1 sets mask type 2 and any other status
                // sets 0. Unlike case 24, the Single is saved through the single-chat cache.
                if (PackBuffer.unpack(data, optMessage) && optMessage.getType() == 4) {
                    String chatUid = optMessage.getChatUid();
                    if (!TextUtils.isEmpty(chatUid)) {
                        Single single = AppDataManager.getInstance().getImDataSource().getSingle(chatUid);
                        if (optMessage.getStatus() == 1) {
                            single.setMaskType(2);
                        } else {
                            single.setMaskType(0);
                        }
                        ServiceLocator.getInstance().getSingleChatCache().saveSingle(single);
                        EventConversationChange eventConversationChange = new EventConversationChange(chatUid);
                        eventConversationChange.isBackMask = true;
                        EventBus.getDefault().post(eventConversationChange);
                    }
                }
                break;
            }
            case 32: {//阅读通知
                ImMessage imMessage = new ImMessage();
                if (!PackBuffer.unpack(data, imMessage)) {
                    return;
                }
                TextMessageVo systemMsg = null;
                try {
                    // The message text becomes a system message for cid. If building it throws,
                    // the notice is dropped.
                    systemMsg = MessageVo.getSystemMsg(cid, new String(imMessage.getMessage()), messageId, messageTime);
                } catch (Throwable ignored) {
                }
                if (systemMsg != null) {
                    handleNormalMsg(systemMsg, type);
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Parses the body with MessageVo.getMessageVo and fills it via setMessageVo. A null parse
     * result stays null, and handleNormalMsg then drops it.
     */
    private MessageVo getMessageVo(final String fId, final String id, byte[] data,
                                   boolean isNeedBack, long messageId, long messageTimes, boolean isBida) {
        MessageVo vo = MessageVo.getMessageVo(data);
        setMessageVo(vo, fId, id, isNeedBack, messageId, messageTimes, isBida);
        return vo;
    }

    /**
     * fid becomes the conversation id and id the sender id. The remaining push fields are copied
     * before MessageVo.handleMessage runs.
     */
    private void setMessageVo(MessageVo vo, final String fid, String id, boolean isNeedBack, long messageId, long messageTimes, boolean isBida) {
        if (vo != null) {
            vo.cid = fid;
            vo.isNeedBack = isNeedBack;
            vo.isBida = isBida;
            vo.messageId = messageId;
            vo.sendId = id;
            vo.sendTime = messageTimes;
            MessageVo.handleMessage(vo);
            // A bida or needBack message whose sender is the logged-in user starts with
            // unreadCount 1. handleFeedback sets it to 0 on a status-2 receipt for its id.
            if ((vo.isBida || vo.isNeedBack) && id.equals(AccountManager.getInstance().getUid())) {
                vo.unreadCount = 1;
            }
        }
    }

    /**
     * Conversation work is not done inline: a MessageRunnable is posted to VolleyManager's handler
     * and finishes in setConversation.
     */
    private void handleNormalMsg(final MessageVo messageVo, final int type) {
        if (messageVo == null) {
            return;
        }

        // Recorded before the type-90 check, so a type-90 vo arriving under push type 16 still
        // updates last_assistant_time.
        if (type == 16) {
            //记录小助手最后一条消息的时间
            PrefsHelper.getInstance().putLong2("last_assistant_time", messageVo.sendTime);
        }
        // Type 90 only makes the friends source sync its requests and never reaches a conversation.
        if (messageVo.getType() == 90) {
            AppDataManager.getInstance().getFriendsSource().syncFriendRequests();
            return;
        }

        VolleyManager.getInstance().getHandler().post(new MessageRunnable(this, messageVo, type));
    }

    /**
     * Unpacks an ImMessage and shows the errorCode from its JSON extdata. A missing key gives an
     * empty string, and bad JSON is only printed.
     */
    private void handleRelodex(byte[] data) {
        ImMessage imMessage = new ImMessage();
        if (!PackBuffer.unpack(data, imMessage)) {
            return;
        }

        String message = new String(imMessage.getExtdata());
        try {
            JSONObject jsonObject = new JSONObject(message);
            String errorCode = jsonObject.optString("errorCode");
            ChatNotifier.showIdentificationResult(errorCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Once unpacked, the message text is shown before extdata is parsed with Gson. Any parse
     * failure, including a null Gson result, is swallowed without touching callingMap.
     */
    private void handleCall(byte[] data) {
        ImMessage imMessage = new ImMessage();
        if (PackBuffer.unpack(data, imMessage)) {
            String message = new String(imMessage.getMessage());
            ChatNotifier.showSecurityNotification(message);
            //处理外呼信息
            try {
                String extData = new String(imMessage.getExtdata());
                CallDiplayVO callDiplayVO = new Gson().fromJson(extData, CallDiplayVO.class);
                if (callDiplayVO.getIsCreate() == 1) {
                    callingMap.put(callDiplayVO.getDisNum(), callDiplayVO.getCreatorMobile());
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Forwards the message text to the service registered under the name mail; without one, the
     * packet is dropped.
     */
    private void handleEmail(byte[] data) {
        ImMessage imMessage = new ImMessage();
        if (PackBuffer.unpack(data, imMessage)) {
            String message = new String(imMessage.getMessage());
            MailApi mailApi = Router.getService(MailApi.class, "mail");
            if (mailApi != null) {
                mailApi.handleEmail(message);
            }
        }
    }

    /**
     * Applies a receipt to the message id it names. Status 2 gives the message unread count 0 and
     * status 3 marks its SMS as sent; other statuses change nothing.
     */
    private void handleFeedback(String cid, byte[] data) {
        AckMessage ackMessage = new AckMessage();
        if (!PackBuffer.unpack(data, ackMessage)) {
            return;
        }
        // hasDeal records whether the open chat's in-memory conversation took the receipt, so the
        // stored message is only touched otherwise.
        boolean hasDeal = false;
        ConversationDataImpl dataImpl = (ConversationDataImpl) AppDataManager.getInstance().getImDataSource();
        String currentChatId = dataImpl.getCurrentCid();
        if (!TextUtils.isEmpty(currentChatId) && currentChatId.equals(cid)) {//单聊
            ChatConversation conversation = (ChatConversation) dataImpl.getConversation(cid);
            if (conversation != null) {
                hasDeal = true;
                if (ackMessage.getStatus() == 2) {//收到
                    conversation.updateUnreadCount(ackMessage.getMsgId(), 0);
                } else if (ackMessage.getStatus() == 3) {//短信
                    conversation.markMsmSent(ackMessage.getMsgId());
                }
            }
        }

        // Fallback for any other chat or an unloaded conversation: the stored message is changed
        // and saved. A receipt for an unknown id is ignored.
        if (!hasDeal) {//人物没处理，单聊
            MessageVo one = ServiceLocator.getInstance().getSingleMessageStore().getMessage(ackMessage.getMsgId());

            if (one != null) {
                if (ackMessage.getStatus() == 2) {//收到
                    one.unreadCount = 0;
                } else if (ackMessage.getStatus() == 3) {//短信
                    one.isMsmSend = true;
                }

                ServiceLocator.getInstance().getSingleMessageStore().saveMessage(one);
            }
        }
    }

    /**
     * Replaces a message with its revoked form. The message is looked up in the held conversation,
     * else in the message store, but only a held conversation is changed below.
     */
    private void handleRevoke(String cid, byte[] data) {
        RevokeMessage revokeMessage = new RevokeMessage();
        if (!PackBuffer.unpack(data, revokeMessage)) {
            return;
        }
        ConversationDataImpl dataImpl = (ConversationDataImpl) AppDataManager.getInstance().getImDataSource();
        ChatConversation conversation = (ChatConversation) dataImpl.getConversation(cid);
        MessageVo one;
        if (conversation != null) {
            one = conversation.findMessage(revokeMessage.getMsgId());
        } else {
            one = ServiceLocator.getInstance().getSingleMessageStore().getMessage(revokeMessage.getMsgId());
        }

        if (one == null) {
            return;
        }
        if (conversation != null) {
            one = conversation.convertToRevoked(one, revokeMessage.getUserName(), one.sendId);
            // The preview is replaced when the conversation has no last message or its last
            // message is the revoked one. A revoke of an older message leaves it.
            if(conversation.getLastMessage() == null){
                conversation.updateLastMessage(one);
            }else if(conversation.getLastMessage().messageId == one.messageId){
                conversation.updateLastMessage(one);
            }

            // The changed conversation is published with a change event and saved. The revoked
            // message is then added to the visible list only when its cid is the open chat.
            dataImpl.putConversation(conversation, new EventConversationChange(conversation.getCid()));
            ServiceLocator.getInstance().getChatStore().saveConversation(conversation);

            String currentChatId = dataImpl.getCurrentCid();
            if (!TextUtils.isEmpty(currentChatId) && currentChatId.equals(one.cid)) {
                //noinspection unchecked
                conversation.putMessage(true, one);
            }
        }

    }

    /**
     * Final step for an ordinary message, reached from MessageRunnable directly or from
     * OpenAccountCallback or SetNameRunnable. It names the conversation, sets its last message and
     * unread count, and publishes it. It may then show a notification or a strong reminder, and
     * ends by saving message and conversation.
     */
    final void setConversation(ChatConversation conversation, int type, MessageVo messageVo, String currentChatId, ConversationDataImpl dataImpl) {

        //如果发送方和用户相同，且回话id组织并到，则填充成员姓名

        boolean enable = !TextUtils.isEmpty(messageVo.sendId) && messageVo.sendId.equals(AccountManager.getInstance().getUid())
                && !conversation.getCid().equals("19999");
        // enable means self-sent: sendId is the logged-in uid and the cid is not 19999. A
        // self-sent message only fills an empty name from contacts. Other messages take cid
        // 19999's string resource or the message's own non-empty name.
        if (enable) {
            if (TextUtils.isEmpty(conversation.getName())) {
                try {
                    UserVo user = ServiceLocator.getInstance().getContactsDbManager().findUserWithMobile(Long.parseLong(messageVo.cid));
                    if (user != null) {
                        conversation.setConversationName(user.getName());
                    }
                } catch (Throwable ignored) {
                }
            }

        } else {
            if (conversation.getCid().equals("19999")) {
                conversation.setConversationName(AppContext.getApplication().getString(R.string.web_file_assistant));
            } else if (!TextUtils.isEmpty(messageVo.name)) {
                conversation.setConversationName(messageVo.name);
            }
        }


        //最后一条消息
        conversation.updateLastMessage(messageVo);

        // needUpdateUnread is set only when a message from someone else lands outside the open
        // chat.
        boolean needUpdateUnread = false;

        // For the open chat the message is shown at once and the unread count is left alone.
        // Labels, bida and phone-change notices are handled only for other chats.
        if (!TextUtils.isEmpty(currentChatId) && currentChatId.equals(messageVo.cid)) {
            //如果当前会话界面在聊天，添加到显示列表
            conversation.addIncomingMessage(messageVo);
        } else {
            // A self-sent message resets unread to 0; otherwise it grows by one, e.g. 3 becomes 4.
            if (!enable) {
                conversation.setUnreadCount(conversation.getUnreadCount() + 1);
                needUpdateUnread = true;
            } else {
                conversation.setUnreadCount(0);
            }

            conversation.markMessageLabels(messageVo);

            //添加铋达信息
            if (messageVo.isBida) {
                AvatarViewHolder.addBidaMessage(messageVo, 1);
            }

            // A type-25 NewSystemMessageVo whose system data has dialog type 1 queues a
            // phone-change notice.
            if (messageVo.type == 25 && (messageVo instanceof NewSystemMessageVo)) {
                NewSystemMessageVo newSystemMessageVo = (NewSystemMessageVo) messageVo;
                NewSystemVo newSystemVo = newSystemMessageVo.systemVo;
                if (newSystemVo != null && newSystemVo.getDialogType() == 1) {
                    AvatarViewHolder.addChangePhoneNotice(newSystemMessageVo);
                }
            }
        }

        // show true suppresses the chat notification below. For cid 10108 it takes
        // showCompanyNotice's result for a type-18 app message not from the logged-in user. Cid
        // 250 always sets it.
        boolean show = false;

        if (conversation.getCid().equals("10108")) {
            if (messageVo.getType() == 18 && (messageVo instanceof AppMessageVo)) {
                AppMessageVo appMessageVo = (AppMessageVo) messageVo;
                if (appMessageVo.appMsgVo != null) {
                    if (TextUtils.isEmpty(appMessageVo.appMsgVo.getUserId()) || !appMessageVo.appMsgVo.getUserId().equals(AccountManager.getInstance().getUid())) {
                        StringTriple stringTriple = new StringTriple(appMessageVo.appMsgVo.getTitle(), appMessageVo.appMsgVo.getDescript(), appMessageVo.appMsgVo.getAction());
                        show = CommonUtils.showCompanyNotice(stringTriple);
                    }
                }
            }
        } else if (conversation.getCid().equals("250")) {
            // A message of the join requests' app: the requests' own notification stands for it.
            dataImpl.checkJoinApply();
            show = true;
        }
        // Published with a change event for its cid in every case, including self-sent messages
        // and the open chat.
        dataImpl.putConversation(conversation, new EventConversationChange(conversation.getCid()));

        //非自己发送的消息弹出通知栏提醒
        if (!enable && (needUpdateUnread || !CommonUtils.isAppInForeground(AppContext.getApplication())) && !show) {
            // Reached for a message not self-sent and not taken by show, when it raised unread or
            // the app is in the background. E.g. another user's message in the open chat notifies
            // only while the app is in the background.
            EventPushMessage push = new EventPushMessage();
            push.conversationType = conversation.getConversationType();
            push.messageVo = messageVo;
            push.title = conversation.getName();
            push.unreadCount = conversation.getUnreadCount();
            push.isAt = conversation.isAtMe();
            push.isReply = conversation.hasReplyToMe();
            // isJump is set on the vo itself, true only for push type 17.
            push.messageVo.isJump = type == 17;
            ChatNotifier.showNewMessageNotification(push);
        }
        // A strong reminder fires once: the activity is launched for a message not from the
        // logged-in user, then the flag for that cid is cleared.
        boolean isStrongRemind = AppDataManager.getInstance().getImDataSource().isStrongRemind(messageVo.cid);
        if (isStrongRemind && !messageVo.sendId.equals(AccountManager.getInstance().getUid())) {
            //强提醒
            StrongRemindActivity.launch(YbApplication.getInstance(),messageVo.cid,messageVo.name);
            AppDataManager.getInstance().getImDataSource().setStrongRemind(messageVo.cid,false);
        }

        // Every message reaching here is posted as an EventMessageBox and saved with its
        // conversation, after all in-memory changes.
        EventMessageBox box = new EventMessageBox(messageVo);
        EventBus.getDefault().post(box);

        ServiceLocator.getInstance().getSingleMessageStore().saveMessage(messageVo);
        ServiceLocator.getInstance().getChatStore().saveConversation(conversation);
    }

    @Override
    protected void notifyInputStatus(String cid, int type) {
    }

    @Override
    protected void sendInputStatus(String cid, int type) {
        //Do nothing
    }
}
