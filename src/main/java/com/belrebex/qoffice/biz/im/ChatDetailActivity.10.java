package com.belrebex.qoffice.biz.im;

import android.content.Intent;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.base.core.db.generator.FriendEntity;
import com.belrebex.base.core.db.generator.Single;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.widget.rollviewpager.hintview.CommonHintView;
import com.belrebex.core.widget.ChatBgView;
import com.belrebex.core.widget.ZanIconfont;
import com.belrebex.core.widget.audio.AudioRecorderButton;
import com.belrebex.core.widget.inputbar.SmileBar;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.adapter.smile.SmilePanelFragment;
import com.belrebex.qoffice.biz.im.adapter.MessageAdapter;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.filter.RedPacketView;
import com.belrebex.qoffice.biz.im.filter.RedPacketPresenter;
import com.belrebex.qoffice.biz.im.fragment.ChatInputFragment;
import com.belrebex.qoffice.biz.im.transfer.MediaInfo;
import com.belrebex.qoffice.biz.im.model.AudioMessageVo;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.ImVoteVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.ReplyVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.im.model.TextVo;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import java.util.ArrayList;
import java.util.List;

/**
 * Chat screen for single, group and type 3 chats. It handles input panels, replies, mentions,
 * masks, audio mode and backgrounds.
 */
public class ChatDetailActivity extends SwipeBackActivity<RedPacketPresenter> implements RedPacketView {

    public static int emptyIndex = -1;

    private boolean isGroup; // 是否群聊

    private boolean gagged = false;
    private boolean voiceMode;
    private boolean isSelectMode;
    private boolean isCanceled;
    private boolean isMentionAll;
    private boolean autoFeedback;
    private int mSavedAudioMode;
    private int chatType;
    private int unreadCount;
    private AudioManager audioManager;
    @BindView(com.belrebex.sdcy.R.id.water)
    ChatBgView mMaskView;
    @BindView(butterknife.R.id.title)
    TextView mTitleView;
    @BindView(com.belrebex.sdcy.R.id.sub_title)
    TextView memberStatus;
    @BindView(com.belrebex.sdcy.R.id.chat_detail_security)
    FontIconTextView mSecurityView;
    @BindView(com.belrebex.sdcy.R.id.chat_mi_image)
    View mMiView;
    @BindView(com.belrebex.sdcy.R.id.chat_detail_phone)
    FontIconTextView mPhoneView;
    @BindView(com.belrebex.sdcy.R.id.chat_detail_right)
    FontIconTextView mDetailView;
    @BindView(com.belrebex.sdcy.R.id.reply_layout)
    View mReplyLayout;
    @BindView(com.belrebex.sdcy.R.id.chat_detail_gridview)
    View mAddLayout;
    @BindView(com.belrebex.sdcy.R.id.chat_smile_layout)
    View mFaceLayout;
    @BindView(com.belrebex.sdcy.R.id.chat_smile_viewpage)
    ViewPager mFaceViewPage;
    @BindView(com.belrebex.sdcy.R.id.chv_smile)
    CommonHintView mHintSmile;
    @BindView(com.belrebex.sdcy.R.id.unread_select)
    TextView mNewChatTextView;
    @BindView(com.belrebex.sdcy.R.id.smileBar)
    SmileBar mSmileBar;

    private View inputLayout;
    private EditText inputEditText;
    private ChatInputFragment inputFragment;
    private AudioRecorderButton recorderButton;
    private ZanIconfont mReminderView;

    private GroupVo group;
    UserVo contactUser;
    private ChatView chatManager;
    private ListView listView;
    private com.belrebex.qoffice.biz.im.adapter.SmilePagerAdapter smilePagerAdapter;
    private MessageAdapter messageAdapter;
    private View addTipView;
    private OpenAccountVo openAccountVo;
    String chatId2;
    private long lastMsgId;
    private MessageVo replyMessage;
    private ArrayList<MediaInfo> mentions = new ArrayList<>();
    public List<CustomSmileEntity> customSmiles; // 自定义表情

    private MessageVo pendingMessage;
    private String currentUserId;

    private List<MessageVo> messages = new ArrayList<>();
    List<Integer> selectedPositions = new ArrayList<>();
    private SmilePanelFragment.OnSmileListener mSmileClickListener = new SmilePanelFragment.OnSmileListener() {

        @Override
        public void onSmileSelected(String str) {
            f.g.a.c.l0.d(str, inputEditText);
        }

        @Override
        public void onDeleteClick() {
            // Sends only a key-down DEL, so the field deletes as if backspace were pressed at the
            // cursor.
            KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            inputEditText.dispatchKeyEvent(downEvent);
        }
    };

    public class SmilePageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            int pageGroup = smilePagerAdapter.getPageSizeAt(arg0);
            // The hint is rebuilt only when the selected group has a different page count.
            if (currentSmileGroup != pageGroup) {
                currentSmileGroup = pageGroup;
                mHintSmile.initView(currentSmileGroup, 1);
            }
            // The hint dot is the page's offset inside its group. For example, a group starting at
            // page 3 with page 5 selected shows dot 2.
            mHintSmile.setCurrent(arg0 - smilePagerAdapter.getPageStartForPosition(arg0));

            int barItemCur = smilePagerAdapter.getPageIndex(arg0);
            // The bar is only moved when its item differs from the current one.
            if (barItemCur != mSmileBar.getmCurPosition()) {
                mSmileBar.setCurSelectedItem(barItemCur);
            }
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

    }

    private void sendTextMessage(String text) {
        ReplyVo reply = null;
        if (replyMessage != null) {
            reply = new ReplyVo();
            reply.setUid(replyMessage.sendId);
            reply.setName(replyMessage.name);
            reply.setContent(replyMessage.content);
            reply.setTime(replyMessage.sendTime);

            // If the quoted message is itself a reply, its topic id is carried over, so a chain of
            // replies shares one topic. For example, replying to message 42, which was a reply
            // under topic 7, sends topic 7.
            long topicId = replyMessage.messageId;
            if (replyMessage instanceof TextMessageVo) {
                TextMessageVo messageVo = (TextMessageVo) replyMessage;
                if (messageVo.textVo != null && messageVo.textVo.getReply() != null) {
                    topicId = messageVo.textVo.getReply().getTopicId();
                }
            }
            reply.setTopicId(topicId);

            // The reply bar is cleared before sending, so only this message carries the quote.
            mReplyLayout.setVisibility(View.GONE);
            replyMessage = null;
        }
        chatManager.sendText(text, isMentionAll, mentions, reply, autoFeedback, false);
        inputEditText.setText("");
        if (MessageVo.isShowBirthAnimation(1, text)) {
            playBirthdayAnimation();
        }
        scrollToBottom();
    }

    private void updateAudioProgress(AudioMessageVo audioVo, boolean isProgress) {
        // The adapter is notified because the progress flag is read when the row redraws.
        audioVo.audio.isProgress = isProgress;
        messageAdapter.notifyDataSetChanged();
        // Reference comparison with the last message; the list must not be empty here, or get
        // throws.
        if (audioVo == messages.get(messages.size() - 1)) {
            scrollToBottom();
        }
    }

    private void hideRecorder() {
        voiceMode = false;
        if (recorderButton == null) {
            return;
        }
        recorderButton.setVisibility(View.GONE);
        inputLayout.setVisibility(View.VISIBLE);
        updateVoiceIcon();
    }

    private void sendVoteMessage(String matter, ImVoteVo vote) {
        chatManager.sendVote(matter, vote, autoFeedback);
    }

    private void updateRichButton() {
        if (mReminderView != null) {
            mReminderView.setVisibility(View.GONE);
            addTipView.setVisibility(View.GONE);
        }
        // The rich button is only ever made visible here, for single chats that are neither system
        // nor official, whose type is not 3 and whose id is not "19999".
        if ((chatType != 3
                && !isGroup && !com.belrebex.qoffice.common.AppDataManager.getInstance().getImDataSource().isSystemChat(chatId2) && !com.belrebex.qoffice.common.AppDataManager.getInstance().getImDataSource().isOfficialChat(chatId2)
                && !"19999".equals(chatId2)) && inputFragment.getRichButton() != null) {
            // The draft is stored per chat under "RichText_" plus the chat id. It counts as
            // present when either title or content is non-empty.
            TextVo textVo = PrefsHelper.getInstance().getJson("RichText_" + chatId2, TextVo.class);
            if (textVo != null && (!TextUtils.isEmpty(textVo.getTitle()) || !TextUtils.isEmpty
                    (textVo.getContent()))) {//草稿不为空
                inputFragment.setRichDraft(true);
            } else {//草稿为空
                inputFragment.setRichDraft(false);
            }
            inputFragment.getRichButton().setVisibility(View.VISIBLE);
        }
    }

    private boolean findAtMeMessage(int index) {
        int size = messages.size();
        // Scans backwards from index and stops at the first unread message, so only the unread
        // tail is searched. For example, with 50 messages, 5 unread and index 49, positions 49
        // down to 45 are checked and the newest match wins.
        for (int i = index, stop = size - unreadCount; i >= stop; i--) {
            // Needed because index may lie past the end, and stop goes negative when unreadCount
            // exceeds the list size.
            if (i >= 0 && i < size) {
                MessageVo m = messages.get(i);
                if (m instanceof TextMessageVo) {
                    boolean showAt = false;
                    TextVo textVo = ((TextMessageVo) m).textVo;
                    // Messages sent by the current user never count as mentions, even when they
                    // are @all.
                    if (textVo != null && !m.sendId.equals(currentUserId)) {
                        if (textVo.isAtAll()) {
                            showAt = true;
                        } else if (textVo.getAtList() != null) {
                            for (String atId : textVo.getAtList()) {
                                if (atId.equals(currentUserId)) {
                                    showAt = true;
                                    break;
                                }
                            }
                        }
                        if (showAt) {
                            // The matched list position is kept as the view's tag.
                            mNewChatTextView.setTag(i);
                            mNewChatTextView.setText(m.name + "@你");
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    private void switchPanel(int id) {
        // Each panel hides the other two; an unknown id only refreshes the rich button and
        // scrolls.
        if (id == mFaceLayout.getId()) {
            hideRecorder();
            hideMorePanel();
        } else if (id == recorderButton.getId()) {
            hideFacePanel();
            hideMorePanel();
        } else if (id == mAddLayout.getId()) {
            hideFacePanel();
            hideRecorder();
        }
        updateRichButton();
        scrollToBottom();
    }

    final void showFriendNoteName(long uid) {
        // A uid of 0 or less leaves the subtitle unchanged.
        if (uid > 0) {
            FriendEntity friendEntity = com.belrebex.qoffice.common.AppDataManager.getInstance().getFriendsSource().getFriend(String
                    .valueOf(uid));
            if (friendEntity != null && !TextUtils.isEmpty(friendEntity.getNoteName())) {
                memberStatus.setText(friendEntity.getNoteName());
                memberStatus.setVisibility(View.VISIBLE);
            } else {
                memberStatus.setVisibility(View.GONE);
            }
        }
    }

    private void setupChat() {
        switch (chatManager.getChatType()) {
            case 1:
                if (!com.belrebex.qoffice.common.AppDataManager.getInstance().getImDataSource().isStranger(chatId2)) {
                    long uid = parseChatId();
                    // A chat id that parses to 0 skips the mask, observer and user loading.
                    if (uid != 0) {
                        Single chat = com.belrebex.qoffice.common.AppDataManager.getInstance().getImDataSource().getSingle(chatId2);
                        if (chat.getMaskType() != null && chat.getMaskType() > 0) {
                            showMask(true);
                        }
                        io.reactivex.observers.d_2<Integer> maskObserver = new io.reactivex.observers.d_2<Integer>() {
                            @Override
                            public void onNext(Integer integer) {
                                if (integer > 0) {
                                    showMask(true);
                                } else {
                                    showMask(false);
                                }
                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        };
                        com.belrebex.qoffice.common.AppDataManager.getInstance().getImDataSource().observeMaskType(chatId2)
                                .g(RxSchedulers.applyIoMainObservable()).c0(maskObserver);
                        // Added to compositeDisposable so the mask subscription ends with that
                        // container. The stored mask type is applied first, so the mask shows
                        // before the first update arrives.
                        compositeDisposable.b(maskObserver);

                        BackgroundExecutor.execute(new LoadUserTask(uid));
                    }
                }
                break;
            case 2:
                if (group == null) {
                    group = com.belrebex.qoffice.common.AppDataManager.getInstance().getPersonSource().getGroup(Long.valueOf(chatId2));
                }
                // A group found neither in memory nor in the store is shown as a closed session.
                if (group == null) {
                    showSessionClosed(true);
                } else {
                    checkGagStatus();
                    compositeDisposable.b(com.belrebex.qoffice.common.AppDataManager.getInstance().getImDataSource().syncConversation(chatId2).V());
                    io.reactivex.observers.d_2<Boolean> gagObserver = new io.reactivex.observers.d_2<Boolean>() {
                        @Override
                        public void onNext(Boolean isProhibited) {
                            if (isProhibited) {//群成员被禁言
                                if (!gagged) {
                                    refreshChatView();
                                }
                            } else {
                                if (gagged) {
                                    notifyFragmentVisible();
                                }
                            }
                            // Updated after the comparison so the refresh and notify calls run
                            // only when the gag state actually changes.
                            gagged = isProhibited;
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    };
                    com.belrebex.qoffice.common.AppDataManager.getInstance().getImDataSource().observeGagStatus(group.cid)
                            .g(RxSchedulers.applyIoMainObservable()).c0(gagObserver);
                    compositeDisposable.b(gagObserver);

                    // The key covers both cid and notice text, so the notice bar shows once per
                    // notice, and an edited notice yields a new key and shows again.
                    String noticeMd5 = Md5Utils.stringMd5(group.cid + group.notice);
                    if (!TextUtil.isNullText(group.notice) && !PrefsHelper.getInstance().getBoolean(noticeMd5, false)) {
                        updateNoticeBar();
                    }
                    if (group.backMask) {
                        showMask(true);
                    }
                    autoFeedback = group.aotoFeedback;

                    if (chatManager.isEncrypted()) {
                        // 显示已开启端到端加密
                        memberStatus.setVisibility(View.VISIBLE);
                        memberStatus.setText(getString(com.belrebex.sdcy.R.string.chat_message_enc));
                        inputEditText.setHint(com.belrebex.sdcy.R.string.message_enc_hint);
                    } else {
                        memberStatus.setVisibility(View.GONE);
                    }
                }

                if (isGroup && group != null) {
                    // Only the creator gets the destroy action; other members get close.
                    if (currentUserId.equals(group.createId)) {
                        mDetailView.setIconText(com.belrebex.sdcy.R.string.icon_font_jiesan, getString(com.belrebex.sdcy.R.string.destroy_group));
                    } else {
                        mDetailView.setIconText(com.belrebex.sdcy.R.string.icon_font_tuichu1, getString(com.belrebex.sdcy.R
                                .string.just_for_close));
                    }
                    // A two-member group hides the phone view; a one-member group also calls
                    // hidePhoneView.
                    if (group.memberCount == 2) {
                        mPhoneView.setVisibility(View.GONE);
                    } else {
                        mPhoneView.setIconText(com.belrebex.sdcy.R.string.icon_font_qunshezhi, getString(com.belrebex.sdcy.R
                                .string.details));
                    }
                    if (group.memberCount == 1) {
                        hidePhoneView();
                    }

                    addTipView.setVisibility(View.GONE);

                    messageAdapter.setExtraPadding(group.memberCount);
                    if (chatManager.getMaskMode() == 1) {
                        showMask(true);
                    } else {
                        mMiView.setVisibility(View.VISIBLE);
                        mTitleView.setVisibility(View.GONE);
                    }
                    mSecurityView.setVisibility(View.GONE); // 端到端暂不展示
                }

                if (group != null && (group.isDepartmentGroup() || group.isNative())) {
                    compositeDisposable.b(com.belrebex.qoffice.common.AppDataManager.getInstance().getImDataSource().syncDepartmentGroup(group.orgId, group.cid).g(RxSchedulers
                            .applyIoMainObservable()).V());
                }
                break;
            case 3:
                // The input container is hidden when bit 0 of the account's function flags is
                // clear.
                if (openAccountVo != null && (openAccountVo.function & 1) != 1) {
                    inputFragment.hideContainer();
                }
                break;
            default:
                break;
        }
    }

    private void setMultiSelectMode(boolean showAvatar) {
        if (messageAdapter == null) {
            return;
        }
        // Both branches clear the selection first; entering the mode preselects pendingMessage.
        messageAdapter.clearSelectedMessages();
        if (showAvatar) {
            messageAdapter.setShowAvatars(true);
            messageAdapter.addSelectedMessage
                    (pendingMessage);
            messageAdapter.notifyDataSetChanged();
            hideMorePanel();
            hideFacePanel();
            resetPanel();
            inputFragment.toggleBatchMode(true);
        } else {
            messageAdapter.setShowAvatars(false);
            messageAdapter.notifyDataSetChanged();
            inputFragment.toggleBatchMode(false);
            updateSendButton();
        }
    }

    private void initAudioMode() {
        mSavedAudioMode = -2;
        // Keeps the speakerphone state as it was before the mode change below.
        isSelectMode = audioManager.isSpeakerphoneOn();
        isCanceled = PrefsHelper.getInstance().readBoolean("EarPhone");

        if (mSavedAudioMode == -123) {
            return;
        }

        // The mode before any change is saved in mSavedAudioMode.
        mSavedAudioMode = audioManager.getMode();
        try {
            // The "EarPhone" preference routes audio to the earpiece by using communication mode
            // with the speaker off; otherwise normal mode is used.
            if (isCanceled) {
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                audioManager.setSpeakerphoneOn(false);
            } else {
                audioManager.setMode(AudioManager.MODE_NORMAL);
            }
        } catch (SecurityException e) {
            // 无权修改音频模式时忽略
        }
    }

    private void scrollToBottom() {
        if (listView == null) return;

        com.belrebex.component.VolleyManager.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The count is read when the runnable runs, not when it is posted, so rows added
                // within the 300 ms are included.
                listView.setSelection(listView.getCount() - 1);
            }
        }, 300);
    }

    private void loadChatBackground() {

        // Group chats keep their default background.
        if (isGroup) {
            return;
        }

        String chatBg = "";
        if (chatType == 1) {
            Single chat = com.belrebex.qoffice.common.AppDataManager.getInstance().getImDataSource().getSingle(chatId2);
            if (chat != null && !TextUtils.isEmpty(chat.getChatBackgroud())) {
                chatBg = chat.getChatBackgroud();
            } else {
                chatBg = "";
            }
        } else if (chatType == 2) {
            GroupVo group = com.belrebex.qoffice.common.AppDataManager.getInstance().getPersonSource().getGroup
                    (Long.valueOf(chatId2));
            if (group != null && !TextUtils.isEmpty(group.chatBackgroud)) {
                chatBg = group.chatBackgroud;
            } else {
                chatBg = "";
            }
        }

        // Only values starting with "local" change the background, and their last character must
        // be a decimal digit or Integer.valueOf throws. For example, "local3" picks hhbj_3. An
        // empty or other value leaves the window background as it is.
        if (!TextUtils.isEmpty(chatBg) && chatBg.startsWith("local")) {
            int lastIndexof = chatBg.length();
            // Only the final character is read, so "local12" is treated as 2.
            int result = Integer.valueOf(chatBg.substring(lastIndexof - 1, lastIndexof));
            switch (result) {
                case 1:
                    getWindow().getDecorView().setBackgroundResource(com.belrebex.sdcy.R.drawable.hhbj_1);
                    break;
                case 2:
                    getWindow().getDecorView().setBackgroundResource(com.belrebex.sdcy.R.drawable.hhbj_2);
                    break;
                case 3:
                    getWindow().getDecorView().setBackgroundResource(com.belrebex.sdcy.R.drawable.hhbj_3);
                    break;
                case 4:
                    getWindow().getDecorView().setBackgroundResource(com.belrebex.sdcy.R.drawable.hhbj_4);
                    break;
                case 6:
                    getWindow().getDecorView().setBackgroundResource(com.belrebex.sdcy.R.drawable.hhbj_6);
                    break;
                case 7:
                    getWindow().getDecorView().setBackgroundResource(com.belrebex.sdcy.R.drawable.hhbj_7);
                    break;
                // Digits with no matching drawable, 5 among them, fall back to the plain activity
                // background colour.
                default:
                    getWindow().getDecorView().setBackgroundColor(getResources().getColor(com.belrebex.sdcy.R.color.activity_bg));
                    break;
            }
        }
    }

    private void initSmilePanel() {
        loadCustomSmiles();
        refreshSmileBar();
        mSmileBar.setSmileSelectListener(barItemCur -> {
            // Bar items are mapped to pages through selectedPositions. smilePagerAdapter is read
            // when an item is clicked, so assigning it below is in time.
            int faceIndex  = smilePagerAdapter.getPageStart(selectedPositions.get(barItemCur));
            mFaceViewPage.setCurrentItem(faceIndex);
            smilePagerAdapter.notifyDataSetChanged();
        });
        mSmileBar.setCurSelectedItem(0);

        smilePagerAdapter = new com.belrebex.qoffice.biz.im.adapter.SmilePagerAdapter(getSupportFragmentManager(), selectedPositions, mSmileClickListener,
                smileActionListener, customSmileListener, e.a.a.d.c_2.g(this), customSmiles);
        mHintSmile.initView(4, 1);
        mHintSmile.setCurrent(0);
        mFaceViewPage.setAdapter(smilePagerAdapter);
        mFaceViewPage.c(new SmilePageChangeListener());

    }

    private void showMask(boolean isShow) {
        if (isShow) {
            mMaskView.setVisibility(View.VISIBLE);
            mMaskView.refreshMask();
            // The adapter's checkbox display follows the mask state.
            messageAdapter.setShowCheckBox(true);
        } else {
            mMaskView.setVisibility(View.GONE);
            messageAdapter.setShowCheckBox(false);
        }
    }

    private void handleForwardResult(Intent data) {
        ForwardMessageVo forwardMessageVo = data.getParcelableExtra("message");
        // A single forwarded "message" takes priority; "messageList" is used only when it is
        // absent.
        if (data.getParcelableExtra("message") != null) {
            sendForwardMessage(forwardMessageVo);
            if (MessageVo.isShowBirthAnimation
                    (forwardMessageVo.getType(), forwardMessageVo.getContent())) {
                playBirthdayAnimation();
            }
        } else {
            ArrayList infoList = data.getParcelableArrayListExtra("messageList");
            chatManager.forwardMessages(infoList);
        }
        long packetId = data.getLongExtra("packetId", 0);
        // A missing packetId defaults to 0, so no packet is handled.
        if (packetId > 0) {
            presenter.handlePacket(packetId);
        }
    }

    private void showMessages(List<MessageVo> messageList) {
        messages.clear();
        messages.addAll(messageList);
        messageAdapter.notifyDataSetChanged();
        // lastMsgId of 0 marks the first load; any other value takes the else branch, which
        // selects position 0 after a delay.
        if (lastMsgId == 0) {
            // 首次加载消息播放生日礼物动画
            int size = messageList.size();
            int count = chatManager.getUnreadCount();
            if (count > 0 && size > 0) {
                // Only the newest 20 unread messages are checked for the birthday animation, and
                // never more than were loaded. For example, 8 loaded and 30 unread gives count 20,
                // then 8, so indices 7 down to 0 are checked.
                if (count > 20) {
                    count = 20;
                }
                if (count > size) {
                    count = size;
                }
                for (int i = size - 1; i >= size - count; i--) {
                    MessageVo messageVo = messageList.get(i);
                    boolean shouldShow = MessageVo.isShowBirthAnimation(messageVo.type, messageVo.content);
                    // Plays at most once per load, even when several messages qualify.
                    if (shouldShow) {
                        playBirthdayAnimation();
                        break;
                    }
                }
            }
            listView.setSelection(listView.getCount() - 1);
            onInitialLoadFinished();
        } else {
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(0);
                    blinkMessage(0);
                }
            }, 300);
        }
    }

    private void setTitleText(String msg) {
        mTitleView.setText(msg);
    }

    @Override
    public void joinAndOpenGroup(long oldCid) {
        com.belrebex.qoffice.common.AppDataManager.getInstance().getImDataSource().joinGroup(oldCid, currentUserId, new DataCallback2<GroupVo>(this) {
            @Override
            protected void onDataSuccess(GroupVo groupVo) {
                // The chat opens only after the join succeeds, as chat type 2.
                ChatDetailActivity.startChat(ChatDetailActivity.this, String.valueOf(oldCid), 2);
            }
        });
    }

}
