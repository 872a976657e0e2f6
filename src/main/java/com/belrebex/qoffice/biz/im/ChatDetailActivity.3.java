package com.belrebex.qoffice.biz.im;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.base.core.model.MailShareVO;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.base.core.widget.refreshlist.PullToRefreshListView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.widget.popup.PopupMenuHelper;
import com.belrebex.component.widget.rollviewpager.hintview.CommonHintView;
import com.belrebex.core.widget.audio.AudioRecorderButton;
import com.belrebex.core.widget.inputbar.SmileBar;
import com.belrebex.qoffice.biz.im.adapter.MemberPagerAdapter;
import com.belrebex.qoffice.biz.im.adapter.MessageAdapter;
import com.belrebex.qoffice.biz.im.adapter.SmilePagerAdapter;
import com.belrebex.qoffice.biz.im.adapter.smile.CustomSmileAdapter;
import com.belrebex.qoffice.biz.im.adapter.smile.SmilePanelFragment;
import com.belrebex.qoffice.biz.im.chat.ChatManager;
import com.belrebex.qoffice.biz.im.filter.RedPacketPresenter;
import com.belrebex.qoffice.biz.im.filter.RedPacketView;
import com.belrebex.qoffice.biz.im.fragment.ChatInputFragment;
import com.belrebex.qoffice.biz.im.model.MailVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.PositionVo;
import com.belrebex.qoffice.biz.im.model.SmileManagerVo;
import com.belrebex.qoffice.biz.im.transfer.MediaInfo;
import com.belrebex.qoffice.biz.im.transfer.NamedCount;
import com.belrebex.qoffice.biz.im.transfer.TextAnchor;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;
import e.a.a.d.c_2;
import app.avatar.AppUtils;
import app.avatar.EmojiTextUtils;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChatDetailActivity extends SwipeBackActivity<RedPacketPresenter> implements RedPacketView {
    String chatId2;
    private String chatName;
    private boolean isGroup;
    private int chatType;

    private String currentUserId;
    private boolean autoFeedback;

    private EditText inputEditText;

    private FontIcon fontIcon;

    private View addTipView;

    private View sendLayout;

    private View inputLayout;

    private AudioRecorderButton recorderButton;

    private ChatInputFragment inputFragment;

    private ListView listView;

    private ChatManager chatManager;

    private MemberPagerAdapter addPagerAdapter;

    private MessageAdapter messageAdapter;

    private boolean isScrolledUp = false;

    private SmilePagerAdapter smilePagerAdapter;

    private int unreadCount;
    private long lastMsgId;
    private MessageVo pendingMessage;
    private int firstVisibleIndex;
    private int lastVisibleCount;
    private boolean isAtBottom;
    private boolean isFooterVisible;
    private int newMessageCount;


    private int chatFlags;
    private boolean hasLoadedHistory;
    public List<CustomSmileEntity> customSmiles;


    private List<MessageVo> messages = new ArrayList<>();


    private List<TextAnchor> menuItems = new ArrayList<>();

    private Set<MessageVo> selectedMessages = new HashSet<>();

    private ArrayList<MediaInfo> mentions = new ArrayList<>();


    private int keyboardHeight = 0;


    List<Integer> selectedPositions = new ArrayList<>();


    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            updateNewChatIndicator();
        }
    };

    private SmilePanelFragment.OnSmileListener mSmileClickListener = new SmilePanelFragment.OnSmileListener() {
        @Override
        public void onDeleteClick() {
            // Sending a real DEL key event lets the EditText delete the character before the
            // cursor by its own rules.
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            inputEditText.dispatchKeyEvent(event);
        }

        @Override
        public void onSmileSelected(String emoji) {
            EmojiTextUtils.insertEmoji(emoji, inputEditText);
        }
    };

    private CustomSmileAdapter.CustomSmileListener customSmileListener = new CustomSmileAdapter.CustomSmileListener() {
        @Override
        public void onCustomSmileSelected(CustomSmileEntity entity) {
            // Custom smiles with a null or empty URL are ignored.
            if (entity != null && entity.getUrl() != null && !entity.getUrl().isEmpty()) {
                sendCustomSmile(entity);
            }
        }

        @Override
        public void onManageClick() {
            CustomSmileActivity.start(ChatDetailActivity.this);
        }
    };



    private int currentSmileGroup = -1;





    private int listTopOffset = 0;
    private int loadMoreThreshold = CommonUtils.dpToPxDefault(100);

    private View.OnLongClickListener messageLongClickListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            DotClickReporter.onEvent(CodeTable.msgLongClick);
            // Voice-to-text and translation layouts get a fixed copy, select-copy, forward and
            // collect menu. The last argument is 1 for voice and 2 for translation.
            if (v.getId() == R.id.voice_text_layout || v.getId() == R.id.translate_text_layout) {
                MessageVo messageVo = (MessageVo) v.getTag();
                List<NamedCount> items = new ArrayList<>();
                items.add(new NamedCount(getString(R.string.copy), R.string.icon_font_fuzhi1));
                items.add(new NamedCount(getString(R.string.select_copy), R.string.icon_font_fuzhi1));
                items.add(new NamedCount(getString(R.string.forward), R.string.icon_font_zhuanfa2));
                items.add(new NamedCount(getString(R.string.chat_collect), R.string.icon_font_shoucang_line));
                if(v.getId() == R.id.voice_text_layout) {
                    showPopupMenu(messageVo, v, items, false, false, 1);
                    DotClickReporter.onEvent(CodeTable.voiceTextLongClick);
                }else{
                    showPopupMenu(messageVo, v, items, false, false, 2);
                }

            } else {
                // While the adapter reports getShowAvatars(), the long press is consumed and no
                // menu is shown.
                if (messageAdapter != null && messageAdapter.getShowAvatars()) {
                    return true;
                }
                // The popup menu is marked visible before the message menu is shown.
                popupMenu.setMenuVisible(true);
                DotClickReporter.onEvent(UsageEvents.chatbubbleLongpress);
                showMessageMenu(v);
            }
            return true;
        }
    };

    private MessageActionListener messageActionListener = new MessageActionListener() {
        @Override
        public void onMessageClick(MessageVo vo) {
            markAtMeRead(vo);
        }

        @Override
        public void onMessageLongPress(View anchor, MessageVo vo) {
            if (messageAdapter != null && messageAdapter.getShowAvatars()) {
                return;
            }

            showPopupMenu(vo, anchor, null, true, false, 0);
            DotClickReporter.onEvent(CodeTable.msgLongPressMenu);
        }

        @Override
        public void onReactionChanged(long messageId, int typeCode, int reactionCode, boolean added) {
            toggleMessageFlag(messageId, reactionCode, added);
        }

        @Override
        public void onMessageAction(MessageVo vo) {
            DotClickReporter.onEvent(CodeTable.msgAction);
            startReply(vo);
        }
    };

    public interface MessageActionListener {
        void onMessageClick(MessageVo vo);

        void onMessageLongPress(View anchor, MessageVo vo);

        void onReactionChanged(long messageId, int typeCode, int reactionCode, boolean added);

        void onMessageAction(MessageVo vo);
    }


    private View.OnLongClickListener mentionLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            DotClickReporter.onEvent(CodeTable.avatarLongClick);
            if (messageAdapter != null && messageAdapter.getShowAvatars()) {
                return true;
            }

            // Long-pressing an avatar inserts a mention only when chatType is 2. In every other
            // case the event is still consumed.
            if (chatType != 2) {
                return true;
            }

            MessageVo data = (MessageVo) v.getTag();
            String id = data.sendId;
            boolean isExist = false;
            // Mentions are keyed by sender id, which is kept in thumbPath, so the same sender is
            // not appended twice.
            for (MediaInfo info : mentions) {
                if (info.thumbPath.equals(id)) {
                    isExist = true;
                }
            }
            String name = data.name;
            String content = inputEditText.getText().toString();

            String newContent = content;
            if (!isExist)
                newContent = content + "@" + name + " ";
            // The whole text is replaced and the cursor is moved to the end, even when no mention
            // was added.
            inputEditText.setText(newContent);
            inputEditText.setSelection(newContent.length());

            MediaInfo info = new MediaInfo();
            // width is where the inserted mention starts and height is the index of its trailing
            // space. Example: text "hi" plus name "Ann" gives "hi@Ann ", so width is 2 and height
            // is 6.
            info.width = content.length();
            info.height = newContent.length() - 1;
            info.thumbPath = id;
            info.path = "@" + name + " ";

            if (!isExist)
                mentions.add(info);
            return true;
        }
    };



    private PopupMenuHelper popupMenu = new PopupMenuHelper();


    private MailShareVO mailShare;
    @BindView(R.id.mail_layout)
    View mailLayout;
    @BindView(R.id.tv_mail_subject)
    TextView mailSubjectTV;
    @BindView(R.id.tv_mail_content)
    TextView mailContentTV;
    @BindView(R.id.chat_detail_right)
    FontIconTextView mDetailView;
    @BindView(R.id.chat_smile_layout)
    View mFaceLayout;
    @BindView(R.id.chat_detail_gridview)
    View mAddLayout;
    @BindView(R.id.chv_hint)
    CommonHintView mHintView;
    @BindView(R.id.cd_switchlayout)
    KPSwitchPanelLinearLayout mPanelLy;
    @BindView(R.id.set_icon)
    ImageView setIcon;
    @BindView(R.id.chat_add_viewpage)
    ViewPager mAddViewPage;
    @BindView(R.id.chat_list)
    PullToRefreshListView mPullRefreshListView;
    @BindView(R.id.smileBar)
    SmileBar mSmileBar;
    @BindView(R.id.animation_birthday)
    LottieAnimationView birthAnimationView;
    @BindView(R.id.btn_go_rank)
    Button mBtnGoRank;
    @BindView(R.id.chat_detail_security)
    FontIconTextView mSecurityView;
    @BindView(R.id.chat_detail_phone)
    FontIconTextView mPhoneView;

    private void bindMailShare() {
        Intent intent = getIntent();
        // With no "mail" extra the mail preview is hidden.
        mailShare = intent.getParcelableExtra("mail");
        if (mailShare != null) {
            mailLayout.setVisibility(View.VISIBLE);
            mailSubjectTV.setText(mailShare.subject);
            mailContentTV.setText(mailShare.preview);
        } else {
            mailLayout.setVisibility(View.GONE);
        }
    }

    private void sendMailShare(MailShareVO mailShare, String url) {
        MailVo mail = new MailVo();
        mail.setUrl(url);
        mail.setContent(mailShare.preview);
        mail.setSendTime(mailShare.sendTime);
        mail.setSender(mailShare.fromName);
        chatManager.sendMail(mailShare.subject, mail, autoFeedback);
    }

    private void refreshSmileBar() {
        // The icon list is rebuilt from scratch on each call. Its order is the default set, then
        // the custom set (except in type 3 chats), then every smile set not marked deleted.
        selectedPositions.clear();
        // Chats of type 3 get only the default smile set, and the settings icon is hidden.
        if (chatType == 3) {
            selectedPositions.add(R.drawable.smile_bar_1);
            mSmileBar.setResIds(selectedPositions);
            setIcon.setVisibility(View.GONE);
        } else {
            selectedPositions.add(R.drawable.smile_bar_1);
            selectedPositions.add(R.drawable.smile_bar_custom);
            List<SmileManagerVo> smileManagers = EmojiTextUtils.getSmileManagers();
            for (SmileManagerVo smile : smileManagers) {
                if (!smile.isDelete) {
                    int resId = EmojiTextUtils.getSmileBarIconRes(smile.id, false);
                    selectedPositions.add(resId);
                }
            }
            mSmileBar.setResIds(selectedPositions);
        }
    }

    private void sendPosition(PositionVo positionVo) {
        chatManager.sendLocation(positionVo, autoFeedback);
    }

    private void loadCustomSmiles() {
        // Custom smiles are read from storage once per activity. A null result leaves the list
        // empty but non-null, so the read is not repeated.
        if (customSmiles == null) {
            customSmiles = new ArrayList<CustomSmileEntity>();
            List<CustomSmileEntity> dbEntities = AppDataManager.getInstance().getCustomSmileManager().getCustomSmiles();
            if (dbEntities != null) {
                customSmiles.addAll(dbEntities);
            }
        }
    }

    private void showAddPanel() {
        mAddLayout.setVisibility(View.VISIBLE);
        if (fontIcon != null) {
            fontIcon.setText(R.string.icon_font_jianpan);
        }
        // The pager adapter is built on first use and rebuilt only when the height from c_2.g
        // changes, because that height is passed to the adapter.
        if (keyboardHeight != c_2.g(this) || addPagerAdapter == null) {
            keyboardHeight = c_2.g(this);
            addPagerAdapter = new MemberPagerAdapter(
                    getFragmentManagerCompat(), toolbarClickListener, menuItems, keyboardHeight);
            mAddViewPage.setAdapter(addPagerAdapter);
            mAddViewPage.c(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int pos) {
                    if (mHintView != null) {
                        mHintView.setCurrent(pos);
                    }
                }
            });
        }

        // The add panel always opens on its first page.
        mAddViewPage.setCurrentItem(0, false);
        int count = addPagerAdapter.getCount();
        // With one page or none the indicator is hidden. INVISIBLE keeps its space in the layout.
        if (count <= 1) {
            mHintView.setVisibility(View.INVISIBLE);
        } else {
            mHintView.setVisibility(View.VISIBLE);
        }
        mHintView.initView(count, 1);
        mHintView.setCurrent(0);
        switchInputPanel(mAddLayout.getId());
        // Recent pictures are checked only when storage read permission is already granted.
        if (CommonUtils.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            checkRecentPicture();
        }
    }

    private void showDetailButtons() {
        mDetailView.setVisibility(View.VISIBLE);
        mPhoneView.setVisibility(View.GONE);
        // Chat id "19999" keeps the input container visible.
        if (!chatId2.equals("19999")) {
            inputFragment.hideContainer();
        }
        mSecurityView.setVisibility(View.GONE);
        mailLayout.setVisibility(View.GONE);
        mDetailView.setIconAndText(R.string.icon_font_shezhi, getString(R.string.center_setting));
        if (AppDataManager.getInstance().getGroupManager().isRankGroup(chatId2)) {
            mBtnGoRank.setVisibility(View.VISIBLE);
        }
    }

    private boolean voiceMode;

    private void showVoiceInput() {
        // Without a recorder button voice input cannot be shown, so nothing changes.
        if (recorderButton == null) {
            return;
        }

        resetPanel();
        recorderButton.setVisibility(View.VISIBLE);
        inputLayout.setVisibility(View.GONE);
        switchInputPanel(recorderButton.getId());
        sendLayout.setVisibility(View.GONE);
        inputFragment.setAddVisible(true);
        updateVoiceIcon();
        // The add tip is hidden in group chats or when it has been hidden for this chat.
        if (isGroup || AppDataManager.getInstance().getGroupManager().isAddTipHidden(chatId2)) {
            addTipView.setVisibility(View.GONE);
        } else {
            addTipView.setVisibility(View.VISIBLE);
        }
    }

    private void initMessageList() {

        listView = mPullRefreshListView.getRefreshableView();
        // When lastMsgId is positive, transcript mode is disabled so that new data does not scroll
        // the list to the bottom.
        if (lastMsgId > 0) {
            listView.setTranscriptMode(0);
        }
        mPullRefreshListView.setShowIndicator(false);
        mPullRefreshListView.setDisableScrollingWhileRefreshing(false);
        mPullRefreshListView.setNeedAutoSetSelection(false);


        mPullRefreshListView.setOnRefreshListener(() -> {
            // The height of the first message row below the headers is recorded before history is
            // requested.
            listTopOffset = AppUtils.measureListItemHeight(listView, listView.getHeaderViewsCount());
            // An empty list passes null as the anchor for loading history.
            MessageVo first = messages.size() > 0 ? messages.get(0) : null;
            chatManager.loadHistory(first, new ChatDetailCallback(this, this));
        });


        listView.setOnTouchListener((v, event) -> {
            hideMorePanel();
            hideFacePanel();
            resetPanel();
            updateSendButton();
            // Returning false lets the ListView still handle the touch for scrolling and clicks
            // after the panels are closed.
            return false;
        });



        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Scroll positions count header views but messages does not. With 1 header, 1
                // footer, firstVisibleItem 5 and 10 visible rows, realFirstIndex is 4 and the
                // exclusive end lastVisibleIndex is 13.
                int realFirstIndex = firstVisibleItem - listView.getHeaderViewsCount();
                int lastVisibleIndex = realFirstIndex + visibleItemCount - listView.getFooterViewsCount();
                firstVisibleIndex = realFirstIndex;


                // 判断是否在底部
                isAtBottom = (firstVisibleItem + listView.getFooterViewsCount() + visibleItemCount >= totalItemCount);
                // Reaching the bottom resets the new-message count.
                if (isAtBottom) {
                    newMessageCount = 0;
                }



                // 更新状态
                lastVisibleCount = visibleItemCount;


                // A list with no height yet (bottom at 0 or above) counts as being at the bottom,
                // so the new-message count is reset and the list is not treated as scrolled up.
                if (absListView.getBottom() <= 0) {
                    newMessageCount = 0;
                    isScrolledUp = false;
                } else if (absListView.getChildAt(absListView.getChildCount() - 1).getBottom() - absListView.getBottom() < loadMoreThreshold && (isAtBottom || isFooterVisible)) {
                    newMessageCount = 0;
                    isScrolledUp = false;
                } else {
                    isScrolledUp = true;
                }

                if (unreadCount > 0) {
                    // This compares unread messages with the rows from the first visible one to
                    // the end. Example: with 50 messages and realFirstIndex 45, 5 rows remain. An
                    // unreadCount of 8 reaches above the screen, so the indicator refresh is
                    // posted. An unreadCount of 4 is cleared.
                    if (unreadCount > messages.size() - realFirstIndex) {
                        VolleyManager.getInstance().getHandler().post(refreshRunnable);
                    } else {
                        clearUnreadCount();
                    }
                } else {
                    clearUnreadCount();
                }

                // 收集需要标记为已读的消息
                if (lastVisibleIndex <= messages.size()) {
                    for (int i = realFirstIndex; i < lastVisibleIndex; i++) {
                        // 安全检查
                        if (i < 0 || i >= messages.size()) {
                            continue;
                        }

                        MessageVo vo = messages.get(i);

                        // 只处理需要回执或加急的消息
                        boolean shouldProcess = (vo.isNeedBack || vo.isBida);
                        if (shouldProcess) {
                            // 跳过无需标记的消息
                            if (vo.isRead ||
                                    vo.isReadSuccess ||
                                    vo.getSendId().equals(currentUserId) ||
                                    vo.type == 3) {
                                continue;
                            }

                            // selectedMessages is a set, so the same object collected again on
                            // later scroll callbacks is kept only once.
                            selectedMessages.add(messages.get(i));
                        }
                    }
                }
                // This runs on every scroll callback, even when nothing new was collected.
                markSelectedRead();
            }
        });


        messageAdapter = new MessageAdapter(this, messages, chatManager, messageLongClickListener, mentionLongClickListener, popupMenu, getAdapterHost(), messageActionListener);
        messageAdapter.setClickListener(this::openChatTopic);
        listView.setAdapter(messageAdapter);

        // Type 3 chats also hide the phone and security buttons.
        if (chatManager.getChatType() == 1) {
            mDetailView.setIconAndText(R.string.icon_font_daohang_wo, getString(R.string.details));
        } else if (chatManager.getChatType() == 2) {
            mDetailView.setIconAndText(R.string.icon_font_qunshezhi, getString(R.string.details));
        } else if (chatManager.getChatType() == 3) {
            mDetailView.setIconAndText(R.string.icon_font_daohang_wo, getString(R.string.details));
            mPhoneView.setVisibility(View.GONE);
            mSecurityView.setVisibility(View.GONE);
        }

        // When the keyboard hides, the send button is updated only if neither the add panel nor
        // the smile panel is open and voice mode is off.
        c_2.b(this, mPanelLy, isShowing -> {
            if (isShowing) {
                updateRichTextBar();
            } else {
                if (mAddLayout != null && mAddLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (mFaceLayout != null && mFaceLayout.getVisibility() == View.VISIBLE) {
                    return;
                }

                if (voiceMode) {
                    return;
                }
                updateSendButton();
            }
        });
    }

    private void playBirthdayAnimation() {
        // A visible animation view means the animation is already playing, so it is not restarted.
        if (birthAnimationView.getVisibility() == View.VISIBLE) {
            return;
        }

        birthAnimationView.j(true);
        birthAnimationView.setVisibility(View.VISIBLE);
        birthAnimationView.setAnimation("birthday.json");
        birthAnimationView.q();
        birthAnimationView.e(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The view is hidden at the end, so the visibility check above allows the next
                // play.
                birthAnimationView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

    }


}
