package com.belrebex.qoffice.biz.im;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.model.MailShareVO;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.refreshlist.PullToRefreshListView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.widget.ChatBgView;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.collection.CollectionsListActivity;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;
import com.belrebex.qoffice.biz.im.adapter.MessageAdapter;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.filter.RedPacketPresenter;
import com.belrebex.qoffice.biz.im.filter.RedPacketView;
import com.belrebex.qoffice.biz.im.fragment.ChatInputFragment;
import com.belrebex.qoffice.biz.im.model.AssistantMessageVo;
import com.belrebex.qoffice.biz.im.model.AudioMessageVo;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.ImageMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.MultiMessageVo;
import com.belrebex.qoffice.biz.im.model.PositionMessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.im.model.VedioMessageVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import shared.core.data.store.DatabaseManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChatDetailActivity extends SwipeBackActivity<RedPacketPresenter> implements RedPacketView {

    private static final int START_COLLECTION_LIST = 109;

    private static final int START_DISK_DIR_CHAT = 113;
    String chatId2;

    private int chatType;

    private ChatView chatManager;

    private String chatName;
    private boolean isGroup;
    private int lastVisibleCount;
    private int bottomOffset = 0;
    private boolean autoFeedback;
    private boolean mSavedSpeakerOn;
    private GroupVo group;
    private ChatInputFragment inputFragment;
    private MessageAdapter messageAdapter;
    private EditText inputEditText;
    @BindView(R.id.cd_switchlayout)
    KPSwitchPanelLinearLayout mPanelLy;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.chat_list)
    PullToRefreshListView mPullRefreshListView;
    @BindView(R.id.reply_layout)
    View mReplyLayout;
    @BindView(R.id.water)
    ChatBgView mMaskView;
    @BindView(R.id.reply_text)
    TextView mReplyText;
    private List<MessageVo> messages = new ArrayList<>();
    private Set<MessageVo> selectedMessages = new HashSet<>();
    private String currentUserId;
    private AudioManager audioManager;
    private int mSavedAudioMode;
    private OpenAccountVo openAccountVo;

    private boolean gagged;

    private MessageVo pendingMessage;

    private MessageVo replyMessage;
    public static void openChat(Context context, String chatId, int chatType, boolean begin) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("cid", chatId);
        intent.putExtra("type", chatType);
        intent.putExtra("startMain", begin);

        // CLEAR_TOP is set only when begin is true, so an existing instance above the stack is
        // reused and whatever sits above it is closed.
        if (begin) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        context.startActivity(intent);
    }

    public static void openChatOrSingleBox(Context context, String chatId, String chatName, int chatType) {
        // Chats in the single box open SingleBoxActivity instead, except chat "19999", which
        // always opens here.
        if (AppDataManager.getInstance().getImDataSource().isInSingleBox(chatId) && !chatId.equals("19999")) {
            SingleBoxActivity.launch(context, chatId, chatName);
        } else {
            Intent intent = new Intent(context, ChatDetailActivity.class);
            intent.putExtra("cid", chatId);
            intent.putExtra("type", chatType);
            intent.putExtra("chatname", chatName);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    public static void openChatWithTime(Context context, String chatId, String chatName, int chatType, long time,
                                        boolean start) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("cid", chatId);
        intent.putExtra("type", chatType);
        intent.putExtra("chatname", chatName);
        intent.putExtra("time", time);
        intent.putExtra("startMain", start);

        if (start) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        context.startActivity(intent);
    }

    public static void openChatWithForward(Context context, String chatId, String chatName, int chatType,
                                           ForwardMessageVo message, boolean fromOutside) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("cid", chatId);
        intent.putExtra("type", chatType);
        intent.putExtra("chatname", chatName);
        intent.putExtra("message", message);
        intent.putExtra("fromOutside", fromOutside);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private void markChatRead() {
        AppDataManager.getInstance().getImDataSource().markConversationRead(chatId2, new DataCallback2<Void>(this) {
            @Override
            public void onDataSuccess(Void data) {
                // The loading dialog is dismissed on both outcomes, but the chat is left only
                // after the server marks it read.
                dismissLoadingDialog();
                handleBack();
            }

            @Override
            public void onException(int code, String msg) {
                super.onException(code, msg);
                dismissLoadingDialog();
            }
        });
    }

    public static void openChatWithAccount(Context context, String chatId, String chatName, int chatType,
            OpenAccountVo openAccountVo) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("cid", chatId);
        intent.putExtra("type", chatType);
        intent.putExtra("chatname", chatName);
        intent.putExtra("openAccountVo", openAccountVo);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private void refreshChatView() {
        // Nothing is reset until the input fragment exists.
        if (inputFragment != null) {
            inputFragment.disableInput();
            hideSoftInput();
            hideMorePanel();
            hideFacePanel();
            resetPanel();
        }
    }

    public static void openChatWithText(Context context, String chatId, String chatName, int chatType, String text) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("cid", chatId);
        intent.putExtra("type", chatType);
        intent.putExtra("chatname", chatName);
        intent.putExtra("text", text);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private void notifyFragmentVisible() {
        if (inputFragment != null) {
            inputFragment.enableInput();
        }
    }

    private boolean isNormalGroupChat() {
        // A normal group chat has chat type 2, is not chat "19999", and does not have isGroup set.
        return chatType == 2 && !"19999".equals(chatId2) && isGroup != true;
    }

    public static void openChatNamed(Context context, String chatId, String chatName, int chatType, boolean begin) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("cid", chatId);
        intent.putExtra("type", chatType);
        intent.putExtra("chatname", chatName);
        intent.putExtra("startMain", begin);

        if (begin) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        context.startActivity(intent);
    }


    private void blinkMessage(int offset) {
        ThreadUtils.postDelayed(() -> {
            // The index is checked when the delayed task runs, not when it is posted, because the
            // list can change within the 300 ms delay.
            if (offset >= 0 && offset < messages.size()) {
                messages.get(offset).setBlink(true);
                messageAdapter.notifyDataSetChanged();
            }
        }, 300);
    }


    private void handleBidaIntent(Intent intent) {
        // bidaType 1 sends audio and 2 sends text with mentions; any other value sends nothing,
        // but the animation below still plays.
        int type = intent.getIntExtra("bidaType", 0);
        if (type == 1) {
            int len = intent.getIntExtra("audioLength", 0);
            int[] audioData = intent.getIntArrayExtra("voice");
            String path = intent.getStringExtra("audioPath");
            sendAudio(len, path, audioData, true);
        } else if (type == 2) {
            String content = intent.getStringExtra("text");
            ArrayList atList = (ArrayList) intent.getSerializableExtra("atList");
            sendTextWithMentions(content, atList);
        }
        animationView.setVisibility(View.VISIBLE);
        animationView.setImageAssetsFolder("images");
        animationView.setAnimation("data.json");
        animationView.q();
        animationView.e(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The animation view is hidden once playback ends, so it does not stay over the
                // chat.
                animationView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animator) {

            }

        });
    }

    public static void openBidaChat(Context context, String chatId, String chatName) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("cid", chatId);
        intent.putExtra("chatname", chatName);
        // Rocket chats opened this way never set CLEAR_TOP and always use chat type 1.
        intent.putExtra("type", 1); //默认单聊
        intent.putExtra("isBida", true);
        context.startActivity(intent);
    }

    private void forwardMessages(List<MessageVo> messages, boolean piecing) {
        if (CollectionUtils.isEmptyCollection(messages)) {
            return;
        }

        // Sorts the caller's list in place, so the forwarded or merged record keeps chronological
        // order and the caller sees the sorted order afterwards.
        Collections.sort(messages);

        // With piecing, all messages are merged into one record of type 31 whose title names the
        // chat, and one contact partner too in a one-to-one chat; without it, each message is
        // forwarded on its own.
        if (piecing) {
            ForwardMessageVo vo = new ForwardMessageVo();
            if (chatManager.getChatType() == 1) {
                vo.setContent(chatManager.getName() + "和" + AccountManager.getInstance().getUserName() + "的聊天记录");
            } else {
                vo.setContent(chatManager.getName() + "的聊天记录");
            }
            vo.setMultijson(MultiMessageVo.getExtraData(messages, true));
            vo.setType(31);
            SelectChatActivity.startWithMessage(this, vo);
            if (messageAdapter != null) {
                messageAdapter.clearSelectedMessages();
                setSelectMode(false);
            }
        } else {
            ArrayList<ForwardMessageVo> messageVos = new ArrayList<>();
            for (int i = 0; i < messages.size(); ++i) {
                ForwardMessageVo messageVo = MessageForwardConverter.convert(messages.get(i), bottomOffset);
                if (messageVo != null) {
                    messageVos.add(messageVo);
                }
            }
            // Messages the converter cannot forward are dropped; if none remain, nothing opens and
            // the selection stays as it was.
            if (!CollectionUtils.isEmptyCollection(messageVos)) {
                long chatId = 0;
                // Only group chats (type 2) pass their numeric id to the picker; other chats pass
                // 0. Long.valueOf throws if a group id is not numeric.
                if (chatManager.getChatType() == 2) {
                    chatId = Long.valueOf(chatManager.getChatId());
                }
                if (messageVos.size() == 1) {
                    SelectChatActivity.startWithMessageAndGroup(this, chatId, messageVos.get(0));
                } else {
                    SelectChatActivity.startWithMessageList(this, chatId, messageVos);
                }
                if (messageAdapter != null) {
                    messageAdapter.clearSelectedMessages();
                    setSelectMode(false);
                }
            }
        }
    }

    private void hideChat() {
        AppDataManager.getInstance()
                .getImDataSource()
                .hideConversation(chatId2, new DataCallback2<Void>(this) {
                    @Override
                    public void onDataSuccess(Void data) {
                        // The screen closes only when hiding succeeds; on failure the error goes
                        // to the base callback and the user stays in the chat.
                        dismissLoadingDialog();
                        handleBack();
                    }

                    @Override
                    public void onException(int code, String msg) {
                        super.onException(code, msg);
                        dismissLoadingDialog();
                    }
                });
    }

    public static void openBidaChatWithEvent(Context context, String chatId, String chatName, int chatType, boolean begin, boolean isNeedEvent, String eid, String gid) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("cid", chatId);
        intent.putExtra("chatname", chatName);
        intent.putExtra("type", chatType);
        intent.putExtra("isBida", true);
        intent.putExtra("startMain", begin);
        intent.putExtra("isNeedEvent", isNeedEvent);
        intent.putExtra("eid", eid);
        intent.putExtra("gid", gid);
        context.startActivity(intent);
    }

    private void forwardSingleMessage(MessageVo messageVo, int type) {
        // Type 1 forwards an audio message's recognized text, and type 2 a text message's
        // translation, each as a new plain message of type 1. The cast throws if messageVo is not
        // of the matching class.
        if (type == 1) {
            MessageVo copyVo = new MessageVo();
            AudioMessageVo vo = (AudioMessageVo) messageVo;
            copyVo.type = 1;
            copyVo.content = vo.audio.text;
            messageVo = copyVo;
        } else if (type == 2) {
            MessageVo copyVo = new MessageVo();
            TextMessageVo vo = (TextMessageVo) messageVo;
            copyVo.type = 1;
            copyVo.content = vo.textVo.getTranslatedContent();
            messageVo = copyVo;
        }


        ForwardMessageVo messageVo2 = MessageForwardConverter.convert(messageVo, bottomOffset);
        if (messageVo2 != null) {
            long chatId = 0;
            if (chatManager.getChatType() == 2) {
                chatId = Long.valueOf(chatManager.getChatId());
            }
            SelectChatActivity.startWithMessageAndGroup(this, chatId, messageVo2);
            if (messageAdapter != null) {
                messageAdapter.clearSelectedMessages();
                setSelectMode(false);
            }
        }
    }


    private void markSelectedRead() {
        if (selectedMessages.size() > 0) {
            List<MessageVo> messages = new ArrayList<>(selectedMessages.size());
            List<MessageVo> oldMsgs = new ArrayList<>(selectedMessages.size());
            for (MessageVo messageVo : selectedMessages) {
                // Only messages neither read nor already acknowledged go to markRead. Acknowledged
                // ones leave the selection, while ones flagged read but not acknowledged stay
                // selected.
                if (!messageVo.isRead && !messageVo.isReadSuccess) {
                    messages.add(messageVo);
                } else if (messageVo.isReadSuccess) {
                    oldMsgs.add(messageVo);
                }
            }
            // Runs even when the list is empty, for example when every selected message is already
            // acknowledged.
            chatManager.markRead(messages);
            for (MessageVo msg : oldMsgs) {
                selectedMessages.remove(msg);
            }
        }
    }

    public static void openBidaChatById(Context context, String chatId) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("cid", chatId);
        intent.putExtra("type", 2);
        intent.putExtra("isBida", true);
        context.startActivity(intent);
    }

    private void sendForwardMessage(ForwardMessageVo message) {
        if (message != null) {
            chatManager.forwardMessage(message, autoFeedback, false);
        }
    }

    private void markAtMeRead(MessageVo message) {
        io.reactivex.z.a disposables = this.disposables;
        io.reactivex.p callbackObserver =
                AppDataManager.getInstance()
                        .getImDataSource()
                        .markAtMeRead(message.messageId, message.sendId, Long.parseLong(message.cid))
                        .g(RxSchedulers.applyIoMainObservable());
        io.reactivex.observers.d_2 stringCallbackObserver = new io.reactivex.observers.d_2<Boolean>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // Only text messages get the local at-me flag set and saved; for other message
                // types the call still runs, but nothing changes locally.
                if (message instanceof TextMessageVo) {
                    ((TextMessageVo) message).textVo.setAtReadMe(true);
                    DatabaseManager.getInstance().getMessageManager().updateMessage(message);
                }
            }

            @Override
            public void onComplete() {

            }
        };
        callbackObserver.c0(stringCallbackObserver);
        // The observer is kept in the activity's disposables so it is held with the activity's
        // other subscriptions.
        disposables.b((io.reactivex.z.b) stringCallbackObserver);
    }

    public static void openChatFromOutside(Context context, String chatId, String chatName, int chatType) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("cid", chatId);
        intent.putExtra("type", chatType);
        intent.putExtra("chatname", chatName);
        intent.putExtra("fromOutside", true);
        context.startActivity(intent);
    }

    private File getAudioFile(AudioMessageVo msgVo) {
        File mFile = null;
        // The locally recorded file is used first; if it is missing, the cache file derived from
        // the audio URL is tried, and null means neither exists.
        if (!TextUtils.isEmpty(msgVo.audio.getPath())) {
            mFile = new File(msgVo.audio.getPath());
            if (mFile.exists()) {
                return mFile;
            }
        }
        String path = FileUtils.getRecordPath(this, msgVo.audio.getUrl());    // 语音缓存文件
        mFile = new File(path);
        if (mFile.exists()) {
            return mFile;
        }
        return null;
    }

    final void refreshListDelayed() {
        VolleyManager.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After the 1 s delay the activity may be gone or the list unbound, so both are
                // checked before the refresh indicator is stopped.
                if (!ChatDetailActivity.this.isActivityDestroyed() && mPullRefreshListView != null) {
                    mPullRefreshListView.setRefreshing(false, true);
                }
            }
        }, 1000);
    }


    private void openCollections() {
        DotClickReporter.report(UsageEvents.appCollectionClick);
        CollectionsListActivity.startWithFilter(this, chatId2, chatType, chatManager.getName(), START_COLLECTION_LIST);
    }

    private CollectionVo buildCollectionVo(MessageVo vo, int type) {
        CollectionVo cvo = new CollectionVo();
        // The key joins chat type and message id, e.g. chat type 2 and message 12345 give
        // "2_12345", so the same message id in chats of different types stays distinct.
        cvo.setUniqueId(chatManager.getChatType() + "_" + vo.getMessageId());
        cvo.setUid(vo.sendId);
        // Group collections append the group name, e.g. "Alice - Team"; other chats use just the
        // sender's name.
        if (chatManager.getChatType() == 2) {
            cvo.setName(vo.name + " - " + chatManager.getName());
        } else {
            cvo.setName(vo.name);
        }
        cvo.setCollectTime(AccountManager.getInstance().getServerTime());
        // Type 1 stores an audio message's recognized text with content type 1; type 2 stores a
        // text message's translation. Any other type keeps the message's own content type and
        // payload.
        if (type == 1) {
            cvo.setContentType(1);
        } else {
            cvo.setContentType(vo.type);
        }
        if (vo instanceof AudioMessageVo) {
            if (type == 1) {
                cvo.setTextVo(((AudioMessageVo) vo).audio.text);
            } else {
                cvo.setAudioVo(((AudioMessageVo) vo).audio);
            }
        } else if (vo instanceof PositionMessageVo) {
            cvo.setPositionVo(((PositionMessageVo) vo).positionVo);
        } else if (vo instanceof ImageMessageVo) {
            cvo.setPictureVo(((ImageMessageVo) vo).picture);
        } else if (vo instanceof AssistantMessageVo) {
            cvo.setAssistantVo(((AssistantMessageVo) vo).assistantVo);
        } else if (vo instanceof TextMessageVo) {
            if (type == 2) {
                cvo.setTextVo(((TextMessageVo) vo).textVo.getTranslatedContent());
            } else {
                cvo.setTextVo(vo.getContent());
            }
        } else if (vo instanceof VedioMessageVo) {
            cvo.setVedioVo(((VedioMessageVo) vo).vedioVo);
        }

        return cvo;
    }

    private void startReply(MessageVo messageVo) {
        // A muted user cannot start a reply; the reply bar stays hidden and replyMessage is
        // unchanged.
        if (gagged) {
            showToastText("禁言中");
            return;
        }
        replyMessage = messageVo;
        mReplyLayout.setVisibility(View.VISIBLE);

        String replyText = messageVo.getContent();
        mReplyText.setText(getString(R.string.chat_reply_text, messageVo.getName(), replyText));
        // Starting a reply drops any pending message.
        pendingMessage = null;
        // The input panel, rich text bar and scroll to bottom run after 300 ms rather than at
        // once.
        ThreadUtils.postDelayed(() -> {
            e.a.a.d.a.d(mPanelLy, inputEditText);
            updateRichTextBar();
            scrollToBottom2();
        }, 300);
    }

    private void openBidaInput() {
        boolean isAdmin = false;
        // In a department group, any admin level other than -1 counts as admin; in other groups
        // only the creator does. group must be set before this runs.
        if (group.isDepartmentGroup()) {
            int level = AccountManager.getInstance().getAdminLevel(group.orgId, group.departmentId, currentUserId);
            if (level != -1) {
                isAdmin = true;
            }
        } else if (!TextUtils.isEmpty(this.group.createId) && this.group.createId.equals(AccountManager.getInstance().getUid())) {
            isAdmin = true;
        }

        // Admins may always send rocket messages; others only when the group allows it.
        if (isAdmin || group.canSendBida) {
            BidaMsgInputActivity.start(this, chatId2, chatType, 107);
        } else {
            ToastUtils.showTextToast(this, "本群已关闭火箭消息功能，若要使用请联系群主或管理员");
        }
    }

    private long parseChatId() {
        long cid = 0;
        try {
            // A null or non-numeric chat id falls into the catch and yields 0.
            cid = Long.valueOf(chatId2);
        } catch (Exception e) {
            cid = 0;
        }
        return cid;
    }

    private void restoreAudioMode() {
        try {
            // When the saved mode is MODE_INVALID there is nothing to restore, so the mode and
            // speaker stay untouched; otherwise both saved values are written back.
            if (mSavedAudioMode == AudioManager.MODE_INVALID) {
                mSavedAudioMode = -123;
            } else {
                audioManager.setMode(mSavedAudioMode);
                audioManager.setSpeakerphoneOn(mSavedSpeakerOn);
            }
        } catch (SecurityException e) {
        }
    }

    public static void openChatWithMail(Context context, String chatId, int chatType, MailShareVO mailShareVO) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("cid", chatId);
        intent.putExtra("type", chatType);
        intent.putExtra("mail", mailShareVO);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private Bitmap captureWithMask(Bitmap bg) {
        mMaskView.setDrawingCacheEnabled(true);
        mMaskView.setDrawingCacheQuality(1048576);
        Bitmap fg = mMaskView.getDrawingCache();
        // The result takes the background's size; the mask is drawn at the origin on top of the
        // background, unscaled.
        int width = bg.getWidth();
        int height = bg.getHeight();
        Bitmap tmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas can = new Canvas(tmp);
        can.drawBitmap(bg, 0, 0, null);
        Paint paint = null;
        can.drawBitmap(fg, 0, 0, paint);
        can.save();
        can.restore();
        return tmp;
    }

    private void selectDiskFile() {
        DiskSelectDirOrFileActivity.startSelectShareDest(this, START_DISK_DIR_CHAT);
    }

    public static void openChatWithMailNamed(Context context, String chatId, String chatName, int chatType,
                                             MailShareVO mailShareVO) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("cid", chatId);
        intent.putExtra("type", chatType);
        intent.putExtra("chatname", chatName);
        intent.putExtra("mail", mailShareVO);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private void sendAtList(String[] vos) {
        // A null or empty array sends nothing.
        if (vos == null || vos.length == 0) {
            return;
        }

        chatManager.sendMessages(vos, autoFeedback);
    }

    private void saveDraft() {
        String input = inputEditText.getText().toString().trim();
        // Input is trimmed first, so whitespace-only text counts as empty. An empty input writes
        // an empty draft only when a draft already exists, clearing it; when both are empty
        // nothing is written.
        if (!TextUtils.isEmpty(input)) {
            AppDataManager.getInstance().getImDataSource()
                    .saveDraft(chatId2, chatType, chatName, input);
        } else if (!TextUtils.isEmpty(chatManager.getDraft())) {
            AppDataManager.getInstance().getImDataSource()
                    .saveDraft(chatId2, chatType, chatName, "");
        }
    }

    private void backToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // Main is opened with launch type 5 and CLEAR_TOP, and this chat is finished so back does
        // not return to it.
        intent.putExtra("launch_type", 5);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

}
