package com.belrebex.qoffice.biz.im;

import android.Manifest;
import android.app.Application;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import com.belrebex.base.analytics.event.ClickEvents;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.model.MailShareVO;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.AppContext;
import com.belrebex.core.widget.ZanIconfont;
import com.belrebex.core.widget.audio.AudioRecorderButton;
import com.belrebex.qoffice.biz.im.adapter.MemberPagerAdapter;
import com.belrebex.qoffice.biz.im.adapter.MessageAdapter;
import com.belrebex.qoffice.biz.im.adapter.SmilePagerAdapter;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.data.impl.ChatConversation;
import com.belrebex.qoffice.biz.im.filter.RedPacketPresenter;
import com.belrebex.qoffice.biz.im.filter.RedPacketView;
import com.belrebex.qoffice.biz.im.fragment.ChatInputFragment;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.SmileMessageVo;
import com.belrebex.qoffice.biz.im.model.SmileVo;
import com.belrebex.qoffice.biz.im.transfer.MediaInfo;
import com.belrebex.qoffice.biz.im.transfer.TextAnchor;
import com.belrebex.qoffice.biz.login.LoginSession;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.org.OrgTypeManager;
import app.avatar.EmojiTextUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ChatDetailActivity extends SwipeBackActivity<RedPacketPresenter> implements RedPacketView {
    /**
     * This caps the whole input text, not only mentions. Longer text is truncated in the text
     * watcher.
     */
    private static final int MENTION_TEXT_MAX_SIZE = 1000;
    private static final String CHAT_ADVISER_ID = "19999";
    @BindView(com.belrebex.sdcy.R.id.chat_detail_right)
    FontIconTextView mDetailView;
    @BindView(com.belrebex.sdcy.R.id.chat_detail_phone)
    FontIconTextView mPhoneView;
    @BindView(com.belrebex.sdcy.R.id.chat_detail_security)
    FontIconTextView mSecurityView;
    @BindView(com.belrebex.sdcy.R.id.chat_smile_layout)
    View mFaceLayout;
    @BindView(com.belrebex.sdcy.R.id.chat_detail_gridview)
    View mAddLayout;
    @BindView(com.belrebex.sdcy.R.id.cd_switchlayout)
    KPSwitchPanelLinearLayout mPanelLy;
    @BindView(com.belrebex.sdcy.R.id.zan_image)
    ImageView mZanImage;
    private boolean isGroup;
    private String chatName;
    private ListView listView;
    private MessageAdapter messageAdapter;
    private ChatInputFragment inputFragment;
    private List<MessageVo> messages = new ArrayList<>();
    private List<TextAnchor> menuItems = new ArrayList<>();
    private View sendLayout;
    private EditText inputEditText;
    private ArrayList<MediaInfo> mentions = new ArrayList<>();
    private ChatView chatManager;
    private boolean hasInputFocus = false;
    private ZanIconfont mReminderView;
    private View addTipView;
    private TextView titleSubView;
    private FontIcon fontIcon;
    private FontIcon emojiIcon;
    private View inputLayout;
    private AudioRecorderButton recorderButton;
    private boolean voiceMode;
    private Random random;
    private int zanIndex;
    private boolean autoFeedback;
    String chatId2;
    private int chatType;
    private GroupVo group;
    private boolean isMentionAll;

    private boolean gagged;

    private MemberPagerAdapter addPagerAdapter;
    private SmilePagerAdapter smileAdapter;

    private MailShareVO mailShare;

    List<Integer> selectedPositions = new ArrayList<>();


    private Runnable refreshRunnable = new Runnable() {

        @Override
        public void run() {
            updateNewChatIndicator();
        }
    };

    /**
     * Wires the input fragment's widgets to this activity: panel toggles, voice, zan, mentions,
     * draft restore and per-chat visibility. It reads chatId2, chatType, group, menuItems and
     * chatManager, so those must be set before it runs.
     */
    private void bindListeners() {
        fontIcon = inputFragment.getAddButton();
        emojiIcon = inputFragment.getSmileButton();
        addTipView = inputFragment.getHuojianLayout();
        sendLayout = inputFragment.getSendButton();
        inputEditText = inputFragment.getEditText();
        titleSubView = inputFragment.getVoiceButton();
        recorderButton = inputFragment.getAudioButton();
        inputLayout = inputFragment.getTextLayout();
        mReminderView = inputFragment.getZanButton();

        // These buttons may be absent from the input fragment's layout, so each listener is
        // attached only when its button exists.
        if (inputFragment.getAtButton() != null) {
            inputFragment.getAtButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DotClickReporter.report(ClickEvents.CLICK_AT);
                    inputEditText.append("@");
                }
            });
        }

        if (inputFragment.getCollectionButton() != null) {
            inputFragment.getCollectionButton().setOnClickListener(v -> openCollections());
        }

        if (inputFragment.getPhotoButton() != null) {
            inputFragment.getPhotoButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DotClickReporter.report(ClickEvents.CLICK_PHOTO);
                    openPictureSelector();
                }
            });
        }

        if (inputFragment.getMessMeetButton() != null) {
            inputFragment.getMessMeetButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DotClickReporter.report(ClickEvents.CLICK_MEET);
                    createMeetInvite();
                }
            });
        }

        // The rich-text dot shows until the rich button is first clicked. That click stores false,
        // so the dot stays hidden from then on.
        boolean firstClickRich = PrefsHelper.getInstance().getBooleanWithDefault("firstClickRich", true);
        inputFragment.setRichDotVisibility(firstClickRich ? View.VISIBLE : View.GONE);
        if (inputFragment.getRichButton() != null) {
            inputFragment.getRichButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefsHelper.getInstance().putBoolean2("firstClickRich", false);
                    inputFragment.setRichDotVisibility(View.GONE);
                    IMRichTextActivity.start(ChatDetailActivity.this, chatId2, chatType);
                }
            });
        }

        if (chatId2.equals(CHAT_ADVISER_ID)) {
            mReminderView.setVisibility(View.GONE);
            addTipView.setVisibility(View.GONE);
        }

        if (mReminderView != null) {
            mReminderView.setOnFinishListenter(new ZanIconfont.RecordListener() {
                @Override
                public void onStart() {
                    DotClickReporter.report(ClickEvents.CLICK_ZAN);
                    // Jumps to the last row before the icon animates over the list.
                    listView.setSelection(listView.getCount() - 1);
                    hideSoftInput();
                    if (random == null) {
                        random = new Random(System.currentTimeMillis() % 7L);
                    }
                    // zanIndex is 0 to 2. It picks the image here and later indexes ZAN_NAMES,
                    // ZAN_CODES and ZAN_ICONS, so each of those arrays needs at least three
                    // entries.
                    zanIndex = random.nextInt(3);
                    if (zanIndex == 0) {
                        mZanImage.setImageResource(com.belrebex.sdcy.R.drawable.zan1);
                    } else if (zanIndex == 1) {
                        mZanImage.setImageResource(com.belrebex.sdcy.R.drawable.zan2);
                    } else if (zanIndex == 2) {
                        mZanImage.setImageResource(com.belrebex.sdcy.R.drawable.zan3);
                    }
                    // The icon starts at 10dp. Scaling it by up to 15x over 3 seconds brings it to
                    // 150dp, the same 150dp the list is lifted by in that time.
                    int startSize = CommonUtils.dp2px(AppContext.getApplication(), 10.0F);
                    ViewGroup.LayoutParams layoutParams = mZanImage.getLayoutParams();
                    layoutParams.width = startSize;
                    layoutParams.height = startSize;
                    mZanImage.setLayoutParams(layoutParams);
                    int distance = CommonUtils.dp2px(AppContext.getApplication(), 150.0F);
                    int margin = getResources()
                            .getDimensionPixelOffset(com.belrebex.sdcy.R.dimen.activity_horizontal_margin);
                    // lift the message list while the zan icon grows
                    TranslateAnimation listAnimation = new TranslateAnimation(0.0F, 0.0F, -margin,
                            -(getResources().getDimensionPixelOffset(com.belrebex.sdcy.R.dimen.activity_horizontal_margin)
                                    + distance));
                    listAnimation.setInterpolator(new LinearInterpolator());
                    listAnimation.setDuration(3000L);
                    listView.startAnimation(listAnimation);
                    mZanImage.setVisibility(View.VISIBLE);
                    AnimationSet set = new AnimationSet(true);
                    // The pivot at (1.0, 1.0) relative to the view grows the icon from its
                    // bottom-right corner. fillAfter keeps the enlarged size until the animation
                    // is cleared.
                    ScaleAnimation scaleAnimation = new ScaleAnimation(1.0F, 15.0F, 1.0F, 15.0F,
                            Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 1.0F);
                    scaleAnimation.setFillAfter(true);
                    scaleAnimation.setDuration(3000L);
                    // The icon rocks between +10 and -10 degrees every 80ms with no end. Only
                    // clearAnimation in onProgress or onCancel stops it.
                    RotateAnimation shakeAnimation = new RotateAnimation(10.0F, -10.0F,
                            Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                    shakeAnimation.setDuration(80L);
                    shakeAnimation.setRepeatCount(Animation.INFINITE);
                    shakeAnimation.setRepeatMode(Animation.REVERSE);
                    set.addAnimation(shakeAnimation);
                    set.addAnimation(scaleAnimation);
                    set.setInterpolator(new LinearInterpolator());
                    set.setFillAfter(true);
                    mZanImage.startAnimation(set);
                }

                @Override
                public void onProgress(int progress) {
                    LogUtils.logTrace("---", "percent=" + progress);
                    mZanImage.clearAnimation();
                    // Progress of 10 or less sends nothing. The growing animation is cleared
                    // either way.
                    if (progress > 10) {
                        SmileVo smileVo = new SmileVo(EmojiTextUtils.ZAN_NAMES[zanIndex],
                                EmojiTextUtils.ZAN_CODES[zanIndex]);
                        smileVo.setPercent(progress);
                        smileVo.isAnimate = true;
                        SmileMessageVo smileMessage = new SmileMessageVo();
                        smileMessage.smileVo = smileVo;
                        smileMessage.sendTime = LoginSession.getInstance().getNetTime();
                        ((ChatConversation) chatManager).insertMessage(smileMessage, 0L, "", 12, false, false);
                        messages.add(smileMessage);
                        messageAdapter.notifyDataSetChanged();
                        listView.clearAnimation();
                        chatManager.sendSmileMessage("", smileVo, autoFeedback);
                        ViewGroup.LayoutParams layoutParams = mZanImage.getLayoutParams();
                        // The final size is progress percent of 150dp, using integer division,
                        // with a floor of 40dp. For example, 60 gives 90dp, and 20 gives 30dp,
                        // which is raised to 40dp.
                        int sizeDp = smileVo.getPercent() * 150 / 100;
                        int minSize = CommonUtils.dp2px(AppContext.getApplication(), 40.0F);
                        Application application = AppContext.getApplication();
                        if (minSize > CommonUtils.dp2px(application, (float) sizeDp)) {
                            layoutParams.width = minSize;
                        } else {
                            layoutParams.width = CommonUtils.dp2px(AppContext.getApplication(), (float) sizeDp);
                        }
                        layoutParams.height = layoutParams.width;
                        mZanImage.setImageResource(EmojiTextUtils.ZAN_ICONS[zanIndex]);
                        // This swings the icon from -30 to 0 degrees over 300ms. When it ends, the
                        // icon is hidden and isAnimate is cleared so the adapter redraws the
                        // message without animation.
                        RotateAnimation animation = new RotateAnimation(-30.0F, 0.0F, 0.5F, 0.5F);
                        animation.setInterpolator(new LinearInterpolator());
                        animation.setDuration(300L);
                        mZanImage.startAnimation(animation);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationEnd(Animation endedAnimation) {
                                mZanImage.setVisibility(View.GONE);
                                smileVo.isAnimate = false;
                                messageAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onAnimationRepeat(Animation repeatedAnimation) {
                            }

                            @Override
                            public void onAnimationStart(Animation startedAnimation) {
                            }
                        });
                    }
                }

                @Override
                public void onProgressChanged(int progress) {
                }

                // Cancelling stops both the icon and list animations and hides the icon, so the
                // list returns to its place.
                @Override
                public void onCancel() {
                    mZanImage.clearAnimation();
                    listView.clearAnimation();
                    mZanImage.setVisibility(View.GONE);
                }
            });
        }

        recorderButton.setAudioFinishRecorderListenter(recordListener);

        // The add-button dot shows only while "firstusebida" is unset or true and the menu has an
        // item whose text equals the chat_bida string.
        if (PrefsHelper.getInstance().getBooleanWithDefault("firstusebida", true)) {
            if (menuItems != null && menuItems.size() > 0) {
                for (TextAnchor item : menuItems) {
                    if (item.text.equals(getString(com.belrebex.sdcy.R.string.chat_bida)) && PrefsHelper.getInstance().getBooleanWithDefault("firstusebida", true)) {
                        inputFragment.setAddDotVisibility(View.VISIBLE);
                    }
                }
            }
        }

        inputEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // In voice mode, text changes are ignored entirely.
                if (voiceMode) {
                    return;
                }

                String text = s.toString();
                // Text over 1000 characters is cut back to the first 1000. setText re-enters this
                // watcher, but the re-entrant pass has exactly 1000 characters, so it passes this
                // check and runs the rest of the logic. For example, pasting into a 998-character
                // field with the caret ending at 1005 leaves 1000 characters with the caret
                // clamped to 1000.
                if (text.length() > MENTION_TEXT_MAX_SIZE) {
                    int selection = Selection.getSelectionEnd(inputEditText.getText());
                    String newS = text.substring(0, MENTION_TEXT_MAX_SIZE);
                    inputEditText.setText(newS);
                    Editable editable = inputEditText.getText();
                    int newSelection = selection > editable.length() ? editable.length() : selection;
                    Selection.setSelection(editable, newSelection);
                    // The oversized pass stops here. Button state and mentions are updated by the
                    // re-entrant pass that setText triggered.
                    return;
                }

                // An empty field shows the add button. Any text swaps it for the send button.
                if (TextUtils.isEmpty(s)) {
                    inputFragment.setAddVisible(true);
                    sendLayout.setVisibility(View.GONE);
                } else {
                    inputFragment.setAddVisible(false);
                    sendLayout.setVisibility(View.VISIBLE);
                }

                // Mention tracking runs only when chatType is 2.
                if (chatType == 2) {
                    // before == 0 means a character was inserted rather than deleted, so the
                    // member picker (request 100) opens only when "@" is typed, not when a
                    // deletion exposes a trailing "@". The @ button's append also lands here.
                    if (text.endsWith("@") && before == 0) {
                        SelectMemberActivity.startSelectForResult(ChatDetailActivity.this, chatId2, 1, 100);
                    } else if (text.contains("@" + getString(com.belrebex.sdcy.R.string.all_member2))) {
                        // an @all mention leaves the mention list as it is
                    } else {
                        isMentionAll = false;
                        if (mentions.size() > 0) {
                            MediaInfo last = mentions.get(mentions.size() - 1);
                            // A mention keeps its start offset in width, its end offset in height,
                            // and its text in path.
                            int lastStart = last.width;
                            int lastEnd = last.height;
                            String newText = null;
                            // deleting the last character of a mention removes the whole mention
                            if (before == 1 && start == lastEnd) {
                                String temp = inputEditText.getText().toString();
                                // Cuts the span from lastStart to lastEnd out of the current text.
                                // The tail is appended only when characters remain after lastEnd.
                                newText = temp.substring(0, lastStart) + (lastEnd < temp.length() ? temp.substring(lastEnd) : "");
                                mentions.remove(last);
                            }
                            List<MediaInfo> removes = null;
                            // Drops every mention whose text no longer appears anywhere in the
                            // field, whether it was deleted or edited.
                            for (MediaInfo info : mentions) {
                                if (!text.contains(info.path)) {
                                    if (removes == null) {
                                        removes = new ArrayList<>();
                                    }
                                    removes.add(info);
                                }
                            }

                            if (removes != null) {
                                mentions.removeAll(removes);
                            }

                            // The text is replaced only after the mention list has been pruned,
                            // because setText fires this watcher again and that nested pass must
                            // see the updated list.
                            if (newText != null) {
                                inputEditText.setText(newText);
                                inputEditText.setSelection(newText.length());
                            }
                        }
                    }
                }

                // An empty field always clears the mention list, whatever the chat type.
                if (s.length() == 0) {
                    mentions.clear();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Returning false lets the EditText handle the touch itself, so it still gains focus and
        // places the caret after the panels close.
        inputEditText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideMorePanel();
                hideFacePanel();
                updateRichTextBar();
                scrollToBottom2();
                e.a.a.d.a.d(mPanelLy, inputEditText);
            }
            return false;
        });
        inputEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // hasInputFocus mirrors the edit text's current focus.
                hasInputFocus = hasFocus;
            }
        });
        if (addTipView != null) {
            addTipView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View editText) {
                    DotClickReporter.report(ClickEvents.CLICK_BIDA);
                    DotClickReporter.report(UsageEvents.USE_BIDA);
                    // With a loaded group, the in-chat input is used. Otherwise a separate input
                    // activity starts with request code 107.
                    if (group != null) {
                        openBidaInput();
                    } else {
                        BidaMsgInputActivity.start(ChatDetailActivity.this, chatId2, chatType, 107);
                    }
                }
            });
        }

        inputFragment.setSmileClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View editText) {
                DotClickReporter.report(ClickEvents.CLICK_SMILE);
                // The face panel opens when the switch panel has no height or is hidden. Otherwise
                // the face layout's visibility decides whether to show it or to hide it and return
                // to the keyboard.
                if (mPanelLy.getHeight() == 0 || !mPanelLy.isVisible()) {
                    e.a.a.d.a.e(mPanelLy);
                    showFacePanel();
                } else if (mPanelLy.d()) {
                    e.a.a.d.a.e(mPanelLy);
                    showFacePanel();
                } else {
                    if (mFaceLayout.getVisibility() == View.GONE) {
                        e.a.a.d.a.e(mPanelLy);
                        showFacePanel();
                    } else {
                        hideFacePanel();
                        e.a.a.d.a.d(mPanelLy, inputEditText);
                        updateSendState();
                    }
                }
            }
        });
        // Returning false keeps the default long-press selection behaviour. The keyboard is
        // brought back only when neither the face nor the add panel is showing.
        inputEditText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mFaceLayout.getVisibility() == View.GONE && mAddLayout.getVisibility() == View.GONE) {
                    hideFacePanel();
                    e.a.a.d.a.d(mPanelLy, inputEditText);
                    updateSendState();
                }
                return false;
            }
        });
        titleSubView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DotClickReporter.report(ClickEvents.CLICK_VOICE);
                // The intercept flag is raised before the permission prompt and lowered on both
                // the grant and the failure path. Voice mode toggles only after the microphone
                // permission is granted.
                ChatDetailActivity.this.setInterceptFlag(true);
                CommonUtils.requestPermissions(ChatDetailActivity.this, getString(com.umeng.umzid.R.string.app_name) + "想访问您的麦克风", "以便您在聊天和其他应用内使用发送语音", new DataCallback() {
                    @Override
                    public void onDataReceived(Object obj) {
                        ChatDetailActivity.this.setInterceptFlag(false);
                        DotClickReporter.report(UsageEvents.USE_VOICE);
                        voiceMode = !voiceMode;
                        // Entering voice mode runs the keyboard helper on the edit text. Leaving
                        // it restores text input and refreshes the send state.
                        if (voiceMode) {
                            showVoiceInput();
                            e.a.a.d.c_2.h(inputEditText);
                        } else {
                            showVoiceInput2();
                            e.a.a.d.a.d(mPanelLy, inputEditText);
                            updateSendState();
                        }
                    }

                    @Override
                    public void onException(int errCode, String errMsg) {
                        ChatDetailActivity.this.setInterceptFlag(false);
                    }
                }, Manifest.permission.RECORD_AUDIO);
            }
        });

        inputFragment.setAddClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View editText) {
                DotClickReporter.report(ClickEvents.CLICK_ADD);
                // This mirrors the smile toggle for the add panel. On a fresh open, focus is also
                // cleared from the input. The rich-text bar is refreshed after every branch.
                if (mPanelLy.getHeight() == 0 || !mPanelLy.isVisible()) {
                    e.a.a.d.a.e(mPanelLy);
                    inputEditText.clearFocus();
                    e.a.a.d.c_2.h(inputEditText);
                    showAddPanel();
                } else if (mPanelLy.d()) {
                    e.a.a.d.a.e(mPanelLy);
                    showAddPanel();
                } else {
                    if (mAddLayout.getVisibility() == View.GONE) {
                        e.a.a.d.a.e(mPanelLy);
                        showAddPanel();
                    } else {
                        hideMorePanel();
                        e.a.a.d.a.d(mPanelLy, inputEditText);
                        updateSendState();
                    }
                }
                updateRichTextBar();
            }
        });

        // The saved draft is restored with emoji parsed and the caret placed at the end.
        String draft = chatManager.getDraft();
        if (!TextUtils.isEmpty(draft)) {
            inputEditText.setText(EmojiTextUtils.parseEmoji(this, draft));
            inputEditText.setSelection(draft.length());
            updateRichTextBar();
        }

        // A "text" extra is applied after the draft, so it replaces any restored draft.
        String text = getIntent().getStringExtra("text");
        if (text != null) {
            inputEditText.setText(text);
            inputEditText.setSelection(text.length());
            e.a.a.d.a.d(mPanelLy, inputEditText);
        }
        if (addPagerAdapter != null) {
            addPagerAdapter.l();
        }
        inputFragment.applyTheme();

        if (AppDataManager.getInstance().getImDataSource().isSpecialChat(chatId2)) {
            setupSpecialChat();
        }

        // Single chats hide the phone action when organisation ids are present.
        if (OrgTypeManager.getInstance().hasOrgIds() && !isGroup) {
            mPhoneView.setVisibility(View.GONE);
        }

        if (isGroup) {
            if (addTipView != null) {
                addTipView.setVisibility(View.GONE);
            }
        }

        // System and notice chats hide the header actions, the zan button and the bida entry.
        // These steps run last, so they override the visibility set earlier.
        if (AppDataManager.getInstance().getImDataSource().isSystemChat(chatId2)) {
            mPhoneView.setVisibility(View.GONE);
            mDetailView.setVisibility(View.GONE);
            mSecurityView.setVisibility(View.GONE);
            inputFragment.setZanVisibility(View.GONE);
            addTipView.setVisibility(View.GONE);
        }

        if (AppDataManager.getInstance().getImDataSource().isNoticeChat(chatId2)) {
            mPhoneView.setVisibility(View.GONE);
            mDetailView.setVisibility(View.GONE);
            mSecurityView.setVisibility(View.GONE);
            inputFragment.setZanVisibility(View.GONE);
            addTipView.setVisibility(View.GONE);
        }

    }

}
