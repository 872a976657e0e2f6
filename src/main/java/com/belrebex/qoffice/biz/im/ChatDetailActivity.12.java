package com.belrebex.qoffice.biz.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.model.EventKey;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.AppContext;
import com.belrebex.component.VolleyManager;
import com.belrebex.core.eventbus.EventPushMessage;
import com.belrebex.core.eventbus.EventSelectSmile;
import com.belrebex.core.eventbus.EventVoiceFinish;
import com.belrebex.protocol.traffic.GiveDetail;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.adapter.ChatItemAdapter;
import com.belrebex.qoffice.biz.im.adapter.MessageAdapter;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.filter.RedPacketPresenter;
import com.belrebex.qoffice.biz.im.filter.RedPacketView;
import com.belrebex.qoffice.biz.im.fragment.ChatInputFragment;
import com.belrebex.qoffice.biz.im.fragment.OpenAccountInputFragment;
import com.belrebex.qoffice.biz.im.transfer.MediaInfo;
import com.belrebex.qoffice.biz.im.model.AudioMessageVo;
import com.belrebex.qoffice.biz.im.model.CardVo;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.ImVoteVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.PersonalCardVo;
import com.belrebex.qoffice.biz.im.model.PositionVo;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.qoffice.biz.login.LoginSession;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.qoffice.biz.selector.GraffitiActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.service.PhoneCallApi;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;
import extension.android.app.display.KeyboardUtils;
import app.avatar.AppUtils;
import app.avatar.ChatNotifier;
import app.avatar.EmojiTextUtils;
import app.support.voice.VoiceManager;
import io.reactivex.observers.d_2;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ChatDetailActivity extends SwipeBackActivity<RedPacketPresenter> implements RedPacketView {
    private String currentUserId;
    String chatId;
    private String chatName;

    private boolean isGroup;
    UserVo myUser;
    private ChatView chatManager;
    private List<MessageVo> messages = new ArrayList<>();
    private GroupVo group;

    private ChatInputFragment inputFragment;
    GiveDetail giveDetail;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    // Results arrive only when resultCode is RESULT_OK; any other result is
                    // ignored for every request code.
                    sendAtList(data.getStringArrayExtra("paths"));
                    break;
                case 10000:
                    // The camera result opens the doodle editor, which reports back under request
                    // code 11111.
                    if (null != cameraUri) {
                        GraffitiActivity.start(ChatDetailActivity.this, cameraUri.getPath(), 11111);
                    }
                    break;
                case 11111:
                    String editPath = data.getStringExtra("editPath");

                    if (null != editPath) {
                        // The edited image is added to the device gallery before it is sent.
                        CommonUtils.insertImageByPath(AppContext.getApplication(), editPath);
                        sendPicture(editPath);
                    }
                    break;
                case 10001:
                    final boolean isOrigin = data.getBooleanExtra("isOrigin", false);
                    ArrayList bitmapUrls = data.getParcelableArrayListExtra("bitmapUrls");
                    if (bitmapUrls != null && bitmapUrls.size() > 0) {
                        // Images are sent only after prepareMultiItems reports success, and only
                        // when at least one URL came back.
                        AppUtils.prepareMultiItems(bitmapUrls, isOrigin,
                                new DataCallback2<Void>(ChatDetailActivity.this) {
                                    @Override
                                    protected void onDataSuccess(Void data) {
                                        chatManager.sendImages(bitmapUrls, autoFeedback);
                                    }
                                });
                    }
                    break;
                case 10002: {
                    if (editImagePath != null) {
                        boolean origin = data.getBooleanExtra("isOrigin", false);
                        sendPictures(new String[]{editImagePath = data.getStringExtra("editPath")}, origin);
                    }
                }
                break;
                case 100:
                    String atstext = inputEditText.getText().toString();
                    boolean isSelectedAll = data.getBooleanExtra("isAll", false);
                    if (isSelectedAll) {
                        isMentionAll = true;
                    }
                    // rebuild the input without its last character, then append the picked members
                    StringBuilder sb = new StringBuilder(atstext.substring(0, atstext.length() - 1));
                    ArrayList<GroupMemberVo> large = data.getParcelableArrayListExtra("data");
                    ArrayList<MediaInfo> lastAts = new ArrayList<>();
                    if (large != null) {
                        for (GroupMemberVo vo : large) {
                            MediaInfo info = new MediaInfo();
                            info.thumbPath = vo.uid;
                            info.path = "@" + vo.name + " ";
                            info.original = vo.isRobot;
                            boolean isExit = false;
                            // A member already in mentions, matched by uid, is skipped, so picking
                            // the same person twice adds no second tag.
                            for (MediaInfo media : mentions) {
                                if (media.thumbPath.equals(info.thumbPath)) {
                                    isExit = true;
                                }
                            }
                            if (!isExit) {
                                lastAts.add(info);
                            }
                        }
                    }
                    // When "all" is picked, a single "@<all members>" tag is written, and only
                    // robot members get their own tag text and offsets after it.
                    if (isSelectedAll) {
                        sb.append("@");
                        sb.append(getString(R.string.all_member2));
                        sb.append(" ");
                        for (MediaInfo info : lastAts) {
                            if (info.original) {
                                info.width = sb.length();
                                sb.append(info.path);
                                info.height = sb.length() - 1;
                            }
                        }
                    } else {
                        for (MediaInfo info : lastAts) {
                            info.width = sb.length();
                            sb.append(info.path);
                            info.height = sb.length() - 1;
                        }
                    }
                    // All entries in lastAts are added to mentions, including those that got no
                    // offsets in select-all mode.
                    mentions.addAll(lastAts);
                    inputEditText.setText(EmojiTextUtils.formatEmoji(this, sb.toString()));
                    // Puts the caret after the inserted tags.
                    inputEditText.setSelection(sb.length());
                    break;
                case 115:
                    int type = data.getIntExtra("type", 0);
                    // Type 1 sends the recorded audio with its duration, draft text and location.
                    // Type 2 sends plain text, and empty text sends nothing.
                    if (type == 1) {
                        sendAudio(recordedDuration, draftText, locationArray, false);
                    } else if (type == 2) {
                        String content = data.getStringExtra("content");
                        if (!TextUtils.isEmpty(content)) {
                            chatManager.sendText(content, false, null, null, autoFeedback, false);
                            if (MessageVo.isShowBirthAnimation(1, content))
                                playBirthdayAnimation();
                            scrollToBottom2();
                        }
                    }
                    break;
                case 108:
                    PositionVo positionVo = new PositionVo();
                    positionVo.setLatitude(data.getDoubleExtra("latitude", 0d));
                    positionVo.setLongitude(data.getDoubleExtra("longitude", 0d));
                    positionVo.setAddress(data.getStringExtra("address"));
                    positionVo.setTitle(data.getStringExtra("title"));
                    positionVo.setPath(data.getStringExtra("path"));
                    sendPosition(positionVo);
                    break;
                case 104:
                    List<UserVo> users = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
                    if (users != null && users.size() != 0) {
                        UserVo userVo = users.get(0);

                        // A uid of 0 or less is treated as an organization card, and anything else
                        // as a personal card.
                        if (userVo.uid <= 0) {
                            //组织
                            CardVo cardVo = new CardVo();
                            cardVo.setCardId(userVo.customField);
                            cardVo.setOrgName(userVo.orgName);
                            sendCard(userVo.name, cardVo);
                        } else {
                            //个人
                            PersonalCardVo cardVo = new PersonalCardVo();
                            cardVo.setUid(String.valueOf(userVo.uid));
                            cardVo.setName(userVo.name);
                            // The org name is looked up only for a positive orgId, and it is left
                            // unset when the lookup returns empty.
                            if (userVo.orgId > 0) {
                                String orgName = LoginSession.AccountManager.getInstance().getOrgName(userVo.orgId);
                                if (!TextUtils.isEmpty(orgName)) {
                                    cardVo.setOrgName(orgName);
                                }
                            }
                            chatManager.sendPersonalCard(userVo.name, cardVo, autoFeedback);
                        }
                    }
                    break;
                case 101:
                    String content = data.getStringExtra("content");
                    DiskVo diskVo = data.getParcelableExtra("info");
                    sendDiskFile(content, diskVo);
                    break;
                case 103:
                    String text = data.getStringExtra("content");
                    ImVoteVo imVote = data.getParcelableExtra("vote");
                    sendVote(text, imVote);
                    break;
                case 110:
                    long packetId = data.getLongExtra("packetId", 0l);
                    presenter.refundRedPacket(packetId);
                    break;
                case 114:
                    ForwardMessageVo forwardMessageVo = data.getParcelableExtra("data");
                    if (forwardMessageVo != null) {
                        sendForwardMessage(forwardMessageVo);
                    }
                    break;
                case 109: {
                    CollectionVo collectionVo = data.getParcelableExtra("data");
                    if (collectionVo != null) {
                        // forwardMessageVo is the local declared under case 114. All switch cases
                        // share one scope, so it is assigned here before use.
                        forwardMessageVo = AppUtils.toForwardMessage(collectionVo);
                        chatManager.sendForward(forwardMessageVo, autoFeedback, forwardMessageVo.isBida());
                    }
                }
                break;
                case 113:
                    // Returning here rather than breaking has the same effect, because nothing
                    // follows the switch.
                    if (pendingMessage == null)
                        return;
                    if (data.hasExtra("diskFileInfoVo")) {
                        DiskFileInfoVo info = (DiskFileInfoVo) data.getSerializableExtra("diskFileInfoVo");
                        if (info != null)
                            sendDiskFileInfo(info);
                    }

                    break;
                case 112:
                    VedioVo vedioVo = new VedioVo();
                    vedioVo.setPicturePath(data.getStringExtra("picturepath"));
                    vedioVo.setDuration(data.getIntExtra("duration", 0));
                    vedioVo.setWidth(data.getIntExtra("width", 0));
                    vedioVo.setHeight(data.getIntExtra("height", 0));
                    vedioVo.setSize(data.getLongExtra("size", 0l));
                    vedioVo.setVedioPath(data.getStringExtra("vediopath"));

                    chatManager.sendVideo(vedioVo, autoFeedback);
                    break;
                case 102:
                    String[] uids = data.getStringArrayExtra("uids");
                    List<Long> uidsL = new ArrayList<>();
                    for (String s : uids) {
                        uidsL.add(Long.parseLong(s));
                    }
                    // The call starts only when a PhoneCallApi is registered under "businesscall".
                    if (Router.getService(PhoneCallApi.class, "businesscall") != null)
                        ((PhoneCallApi) Router.getService(PhoneCallApi.class, "businesscall")).startCallForIds2PhoneUtils(this, uidsL);
                    break;
                case 106:
                    handleForwardIntent(data);
                    break;
                //bida
                case 107:
                    handleBidaIntent(data);
                    // Reports the event only when the launching intent asked for it, and flushes
                    // the reporter when report returns false.
                    if (getIntent().getBooleanExtra("isNeedEvent", false) && !DotClickReporter.report(EventKey.create(getIntent().getStringExtra("eid"), getIntent().getStringExtra("gid")))) {
                        DotClickReporter.flush();
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.left_warp)
    void onBackClick() {
        // Leaving selection mode takes priority over leaving the screen, and no draft is saved in
        // that case.
        if (messageAdapter != null && messageAdapter.getShowAvatars()) {
            setSelectMode(false);
            return;
        }
        saveDraft();
        handleBack();
    }

    @Override
    public void onBackPressed() {
        if (messageAdapter != null && messageAdapter.getShowAvatars()) {
            setSelectMode(false);
            return;
        }
        // An open panel is closed first and the send button state refreshed. The screen stays
        // open.
        if (mPanelLy != null && mPanelLy.getVisibility() == View.VISIBLE) {
            resetPanel();
            updateSendButton();
            return;
        }
        // Hides the keyboard and saves the draft before leaving, so text typed so far is kept.
        KeyboardUtils.hideKeyboard(inputEditText);
        saveDraft();
        handleBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so it is in place before the window and views
        // are built.
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        keyboardHeight = KeyboardUtils.getKeyboardHeight(this);
        chatName = getIntent().getStringExtra("chatname");
        chatId = getIntent().getStringExtra("cid");
        chatType = getIntent().getIntExtra("type", 0);
        currentUserId = LoginSession.AccountManager.getInstance().getUid();
        lastMsgId = getIntent().getLongExtra("time", 0);
        isAutoScroll = getIntent().getBooleanExtra("startMain", true);
        // Without a chat id, or a chat for it, there is nothing to show. Everything below needs
        // chatManager, so the activity finishes early.
        if (TextUtils.isEmpty(chatId)) {
            finish();
            return;
        }
        chatManager = AppDataManager.getInstance().getImDataSource().getChat(chatId, chatName, chatType);
        if (null == chatManager) {
            finish();
            return;
        }

        if (!CommonUtils.isFirstAppType()) {
            lingxiSupport.setVisibility(View.GONE);
        }

        isGroup = chatManager.isGroup();
        if (isGroup) {
            // keep the chat content out of screenshots
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Registration happens only after the early exits above.
        EventBus.getDefault().register(this);

        boolean isAccept = this.getIntent().getBooleanExtra("isAccept", false);
        if (isAccept) {
            String textHead = getIntent().getStringExtra("msg");
            chatManager.handleAccept(textHead);
        }
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        if (TextUtils.isEmpty(chatName)) {
            chatName = chatManager.getName();
        }

        initMessageList();

        updateTitle(chatName);

        bindMailShare();


        // For this one chat no history is loaded. The manager is told loading finished with an
        // empty list.
        if (chatType == 1 && chatId.equals("10003")) {
            chatManager.onMessagesLoaded(new ArrayList<>(), lastMsgId);
        } else {
            d_2<List<MessageVo>> observer = new d_2<List<MessageVo>>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(List<MessageVo> list) {
                    // The list is set first. Forward extras, the bida input and the loaded notice
                    // all run after the messages are in place.
                    setMessages(list);
                    handleForwardIntent(getIntent());
                    if (getIntent().getBooleanExtra("isBida", false)) {
                        // With a group the bida input opens inline. Otherwise a separate screen is
                        // started, and its result returns as request code 107.
                        if (group != null) {
                            openBidaInput();
                        } else {
                            BidaMsgInputActivity.start(ChatDetailActivity.this, chatId, chatType, 107);
                        }
                    }
                    chatManager.onMessagesLoaded(list, lastMsgId);
                }
            };
            chatManager.loadMessages(lastMsgId).c0(observer);
            // The observer is kept in disposables along with the subscription.
            disposables.b(observer);
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (chatType == 3) {
            openAccountVo = (OpenAccountVo) getIntent().getSerializableExtra("openAccountVo");
            // An open-account chat needs its OpenAccountVo, taken from the intent or else the data
            // source. Without one the activity finishes.
            if (openAccountVo == null) {
                openAccountVo = AppDataManager.getInstance().getOpenAccountSource().getOpenAccount(chatId);
            }
            if (openAccountVo == null) {
                finish();
                return;
            }
            inputFragment = OpenAccountInputFragment.newInstance(chatId, openAccountVo.menus, selectionListener);
            AppDataManager.getInstance().getOpenAccountSource().refreshOpenAccount(openAccountVo, new DataCallback2<OpenAccountVo>(this) {
                @Override
                public void onDataSuccess(OpenAccountVo openAccountVo) {
                    if (openAccountVo != null) {
                        // Bit 0 of function, read from the activity's field, shows or hides the
                        // input container. For example, function 3 shows it and 2 hides it.
                        if ((ChatDetailActivity.this.openAccountVo.function & 1) == 1) {
                            inputFragment.showContainer();
                        } else {
                            inputFragment.hideContainer();
                        }
                        ((OpenAccountInputFragment) inputFragment).setMenus(openAccountVo.menus);
                    }
                }

                @Override
                public void onException(int errCode, String errMsg) {

                }
            });
        } else {
            inputFragment = ChatInputFragment.newInstance(selectionListener);
        }
        ft.b(R.id.input_fragmemt, inputFragment);
        ft.h();

        // The user-to-group map is loaded only for normal group chats. The adapter may not exist
        // yet, so it is checked before use.
        if (isNormalGroupChat()) {
            chatManager.loadUserGroupMap().g(RxSchedulers.applyIoMainObservable()).W(map -> {
                if (messageAdapter != null) {
                    messageAdapter.setUserGroupMap(map);
                    messageAdapter.notifyDataSetChanged();
                }
            });
        }

        boolean gagged = AppDataManager.getInstance().getImDataSource().isGagged(chatId);

        // setConfig runs only after inputFragment has been chosen for the chat type above, and
        // gagged also drives the chat menu.
        inputFragment.setConfig(chatId, chatType, isGroup, gagged, AppDataManager.getInstance().getImDataSource().getChatConfig(chatId));

        buildChatMenu(gagged);
        DotClickReporter.report(CodeTable.CHAT_DETAIL);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared image cache held by VolleyManager when the chat closes.
        if (VolleyManager.getInstance().getImageCache() != null) {
            VolleyManager.getInstance().getImageCache().clear();
        }
        AppDataManager.getInstance().getImDataSource().closeChat(chatId);
        EventBus.getDefault().unregister(this);
        cancelPictureTimer();
        // chatManager is null when onCreate finished early, so chat state is saved only when a
        // chat was opened.
        if (null != chatManager) {
            AppDataManager.getInstance().getImDataSource().saveChat(chatId, chatType, chatManager.getState());
        }
        markSelectedRead();//退出详情后处理选中消息
    }

    /**
     * After a voice message finishes, this finds the next voice message from someone else. If it
     * has audio and is unread, it becomes emptyIndex and is scrolled into view.
     */
    public void onEvent(EventVoiceFinish event) {
        emptyIndex = -1;
        int size = messages.size();
        // Runs only when at least one message follows the finished one.
        if (size - event.position > 1) {
            for (int i = event.position + 1; i < size; i++) {
                MessageVo m = messages.get(i);
                // the next voice message received from someone else
                if (m.type == 3 && !m.sendId.equals(currentUserId)) {
                    AudioMessageVo am = (AudioMessageVo) m;
                    if (am.audio != null && !am.isRead()) {
                        emptyIndex = i;
                        final int position = emptyIndex + listView.getHeaderViewsCount();
                        // Scrolls only when the target is at or beyond the third-from-last visible
                        // row. For example, with first visible 10 and lastVisibleCount 8, position
                        // 16 scrolls and 15 does not.
                        if (position > listView.getFirstVisiblePosition() + lastVisibleCount - 3) {
                            listView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    listView.setSelection(position);
                                }
                            }, 200);
                        }
                        messageAdapter.notifyDataSetChanged();
                    }
                    // The search stops at the first voice message from someone else, even if that
                    // message is already read.
                    break;
                }
            }
        }

    }

    /**
     * Delivered on the main thread because it touches the input fragment.
     */
    public void onEventMainThread(EventSelectSmile event) {
        if (event == null) return;
        inputFragment.setActionsEnabled(event.enable);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent) {
            // Prefilled text is applied before the chat id check, even when the intent then
            // relaunches another chat.
            String text = intent.getStringExtra("text");
            if (text != null) {
                inputEditText.setText(text);
                inputEditText.setSelection(text.length());
            }
            String cid = intent.getStringExtra("cid");
            // An intent for a different or missing chat id is relaunched as a new screen, and this
            // one finishes.
            if (TextUtils.isEmpty(cid) || !cid.equals(chatId)) {
                startActivity(intent);
                finish();
                return;
            }
            Object parcelableExtra = intent.getParcelableExtra("message");
            ArrayList<ForwardMessageVo> nodes = intent.getParcelableArrayListExtra("messageList");
            // Without message extras, a positive time reloads history around that point. With
            // message extras, selection mode is cleared and the forward is handled.
            if ((parcelableExtra == null && nodes == null)) {
                long time = intent.getLongExtra("time", 0);
                if (time > 0) {
                    lastMsgId = time;
                    d_2<List<MessageVo>> observer = new d_2<List<MessageVo>>() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(List<MessageVo> list) {
                            setMessages(list);
                        }
                    };
                    chatManager.loadMessages(lastMsgId).c0(observer);
                    disposables.b(observer);
                }

            } else {
                setSelectMode(false);
                handleForwardIntent(intent);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears any pending auto-play target and stops playback, so voice messages do not keep
        // playing while the screen is hidden.
        emptyIndex = -1;
        VoiceManager.getInstance().stopPlayer();
        restoreAudioMode();
        hidePictureShortcut();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        applyChatBackground();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tells the notifier to clear notifications for this chat while it is in front.
        EventPushMessage eventPushMessage = new EventPushMessage();
        eventPushMessage.clearCid = chatId;
        ChatNotifier.post(eventPushMessage);
        setupAudioMode();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    private AudioManager audioManager;
    private int recordedDuration;

    /**
     * Index into messages of the voice message queued to play next, or -1 for none. It is static,
     * so all instances share it.
     */
    public static int emptyIndex = -1;

    private Uri cameraUri;

    private EditText inputEditText;

    private Timer refreshTimer;

    private int keyboardHeight = 0;

    @BindView(R.id.lingxi_support)
    TextView lingxiSupport;

    @BindView(R.id.cd_switchlayout)
    KPSwitchPanelLinearLayout mPanelLy;

    private int chatType;

    private boolean autoFeedback;

    /**
     * Taken from the "startMain" extra, and true when the extra is absent.
     */
    private boolean isAutoScroll = true;

    private OpenAccountVo openAccountVo;

    private ListView listView;

    private String editImagePath;

    private boolean stateFlag;

    private MessageAdapter messageAdapter;

    private int[] locationArray;

    private String draftText;

    private boolean isMentionAll;

    private ChatItemAdapter itemAdapter;

    private boolean statusFlag;

    /**
     * Starts from the "time" extra (0 when absent). onNewIntent replaces it with a positive time.
     */
    private long lastMsgId;

    private int lastVisibleCount;

    private MessageVo pendingMessage;

    private FontIcon fontIcon;

    /**
     * Mention tags currently in the input, with the offsets set in case 100.
     */
    private ArrayList<MediaInfo> mentions = new ArrayList<>();
}
