package com.belrebex.qoffice.biz.im;

import android.media.AudioManager;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.model.MailShareVO;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.base.core.widget.refreshlist.PullToRefreshListView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.rollviewpager.hintview.CommonHintView;
import com.belrebex.core.widget.ChatBgView;
import com.belrebex.core.widget.ZanIconfont;
import com.belrebex.core.widget.audio.AudioRecorderButton;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.core.widget.inputbar.ChatVoiceView;
import com.belrebex.core.widget.inputbar.SmileBar;
import com.belrebex.protocol.traffic.GiveDetail;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.adapter.AddPagerAdapter;
import com.belrebex.qoffice.biz.im.adapter.MessageAdapter;
import com.belrebex.qoffice.biz.im.adapter.SmilePagerAdapter;
import com.belrebex.qoffice.biz.im.transfer.MediaInfo;
import com.belrebex.qoffice.biz.im.transfer.TextAnchor;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.filter.RedPacketView;
import com.belrebex.qoffice.biz.im.filter.RedPacketPresenter;
import com.belrebex.qoffice.biz.im.fragment.ChatInputFragment;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.MultiMessageVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Chat detail screen with a RedPacketPresenter. It keeps the message list, multi-select state, the
 * input panels and the voice-record overlay for one chat, identified by chatId.
 */
public class ChatDetailActivity extends SwipeBackActivity<RedPacketPresenter> implements RedPacketView {
    public static int emptyIndex = -1;
    private boolean isCanceled;
    private ListView listView;
    public List<CustomSmileEntity> customSmiles;
    private String chatName;
    private boolean voiceMode;
    private int recordedDuration;
    private boolean isScrolledUp;
    private ChatView chatManager;
    private boolean hasLoadedHistory;
    private SmilePagerAdapter smilePagerAdapter;
    private AudioManager audioManager;
    private MessageAdapter messageAdapter;
    private boolean gagged;
    String chatId;
    private int firstVisibleIndex;
    private String currentUserId;
    private int lastVisibleCount;
    private int chatType;
    private int[] locationArray;
    private String coworkerName;
    private String draftText;
    private boolean isEditMode;
    private AddPagerAdapter addPagerAdapter;
    GiveDetail giveDetail;
    private boolean isGroupAdmin;
    private int newMessageCount;
    private long lastRefreshTime;
    UserVo myUser;
    private boolean isMentionAll;
    UserVo contactUser;
    private boolean autoFeedback;
    private Timer refreshTimer;
    private TimerTask refreshTimerTask;
    private int bottomOffset;
    private GroupVo group;
    boolean destroyed;
    private Uri cameraUri;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.animation_birthday)
    LottieAnimationView birthAnimationView;
    private boolean isFooterVisible;
    @BindView(R.id.chat_record_back)
    FontIcon chatRecordBack;
    @BindView(R.id.chat_record_cancel)
    LinearLayout chatRecordCancel;
    @BindView(R.id.chat_record_cancel_icon)
    FontIcon chatRecordCancelIcon;
    @BindView(R.id.chat_record_cancel_text)
    TextView chatRecordCancelText;
    @BindView(R.id.chat_record_operator_layout)
    View chatRecordOperatorLayout;
    @BindView(R.id.chat_record_text)
    LinearLayout chatRecordText;
    @BindView(R.id.chat_record_text_icon)
    FontIcon chatRecordTextIcon;
    @BindView(R.id.chat_record_text_text)
    TextView chatRecordTextText;
    @BindView(R.id.chat_record_zhuan)
    FontIcon chatRecordZhuan;
    @BindView(R.id.chat_record_zhuan_layout)
    RelativeLayout chatRecordZhuanLayout;
    private int chatFlags;
    private boolean hasReplaced;
    private MessageVo pendingMessage;
    private MailShareVO mailShare;
    private int unreadCount;
    private ChatInputFragment inputFragment;
    private boolean isPersonFlag;
    private TextView chatTypeTv;
    private FontIcon fontIcon;
    @BindView(R.id.im_chat_detail_pic_shortcut)
    SimpleDraweeView im_pic_shortcut;
    private FontIcon emojiIcon;
    private View inputLayout;
    private View addTipView;
    @BindView(R.id.lingxi_support)
    TextView lingxiSupport;
    @BindView(R.id.ll_chat_detail_pic_shortcut)
    LinearLayout ll_pic_shortcut;
    private EditText inputEditText;
    @BindView(R.id.chat_detail_gridview)
    View mAddLayout;
    @BindView(R.id.chat_add_viewpage)
    ViewPager mAddViewPage;
    @BindView(R.id.back)
    View mBack;
    @BindView(R.id.btn_go_rank)
    Button mBtnGoRank;
    @BindView(R.id.chat_refer)
    View mChatRefer;
    @BindView(R.id.chat_detail_right)
    FontIconTextView mDetailView;
    @BindView(R.id.chat_smile_layout)
    View mFaceLayout;
    @BindView(R.id.chat_smile_viewpage)
    ViewPager mFaceViewPage;
    @BindView(R.id.chv_smile)
    CommonHintView mHintSmile;
    @BindView(R.id.chv_hint)
    CommonHintView mHintView;
    @BindView(R.id.water)
    ChatBgView mMaskView;
    @BindView(R.id.chat_mi_image)
    View mMiView;
    @BindView(R.id.new_message_select)
    TextView mNewBottomTextView;
    @BindView(R.id.unread_select)
    TextView mNewChatTextView;
    @BindView(R.id.notice_close)
    TextView mNoticeCloce;
    @BindView(R.id.notice_content)
    TextView mNoticeContent;
    @BindView(R.id.notice_icon)
    TextView mNoticeIcon;
    @BindView(R.id.notice_layout)
    View mNoticeLayout;
    @BindView(R.id.title_content)
    TextView mNoticeTitleContent;
    @BindView(R.id.notice_title_icon)
    TextView mNoticeTitleIcon;
    @BindView(R.id.notice_title_name)
    View mNoticeTitleName;
    @BindView(R.id.cd_switchlayout)
    KPSwitchPanelLinearLayout mPanelLy;
    @BindView(R.id.chat_detail_phone)
    FontIconTextView mPhoneView;
    @BindView(R.id.chat_list)
    PullToRefreshListView mPullRefreshListView;
    @BindView(R.id.reply_close)
    FontIconWidget mReplyClose;
    @BindView(R.id.reply_divide)
    View mReplyDivide;
    @BindView(R.id.reply_layout)
    View mReplyLayout;
    @BindView(R.id.reply_text)
    TextView mReplyText;
    @BindView(R.id.chat_detail_security)
    FontIconTextView mSecurityView;
    @BindView(R.id.smileBar)
    SmileBar mSmileBar;
    @BindView(butterknife.R.id.title)
    TextView mTitleView;
    @BindView(R.id.to_bottom_select)
    TextView mToBottomTextView;
    @BindView(R.id.zan_image)
    ImageView mZanImage;
    @BindView(R.id.tv_mail_content)
    TextView mailContentTV;
    @BindView(R.id.mail_layout)
    View mailLayout;
    @BindView(R.id.tv_mail_subject)
    TextView mailSubjectTV;
    @BindView(R.id.sub_title)
    TextView memberStatus;
    private AudioRecorderButton recorderButton;
    private ZanIconfont mReminderView;
    private View morePanel;
    private OpenAccountVo openAccountVo;
    private MessageVo replyMessage;
    @BindView(R.id.record_wave)
    View recordWave;
    @BindView(R.id.recorder_layout)
    RelativeLayout recorderLayout;
    @BindView(R.id.recorder_layout_center)
    RelativeLayout recorderLayoutCenter;
    @BindView(R.id.recorder_text)
    TextView recorderText;
    @BindView(R.id.recorder_time)
    TextView recorderTime;
    @BindView(R.id.recorder_voice)
    ChatVoiceView recorderVoice;
    @BindView(R.id.set_icon)
    ImageView setIcon;
    private int mSavedAudioMode;
    private Random random;
    private int keyboardHeight;
    private List<MessageVo> messages = new ArrayList<>();
    private List<TextAnchor> menuItems = new ArrayList<>();
    private Set<MessageVo> selectedMessages = new HashSet<>();
    private ArrayList<MediaInfo> mentions = new ArrayList<>();
    private boolean isDeleteChatMsg = false;
    private int keyboardHeightValue = 0;
    private boolean isAutoScroll = true;
    private boolean hasInputFocus = false;
    List<Integer> selectedPositions = new ArrayList<>();

    /**
     * Handles the input fragment's bar actions. Delete, collect and forward all act on the
     * adapter's sorted selection and return early when it is empty.
     */
    private ChatInputFragment.ChatInputListener selectionListener = new ChatInputFragment.ChatInputListener() {
        @Override
        public void onDelete() {
            // A null adapter or an empty selection does nothing, and no dialog is shown.
            if (messageAdapter == null || CollectionUtils.isEmptyCollection(messageAdapter.getSortedSelectedMessages())) {
                return;
            }

            CommonDialog dialog = new CommonDialog(ChatDetailActivity.this);

            dialog.setTitleText(getString(R.string.del_card));
            dialog.setCancelListener(new CommonDialog.CancelListener() {
                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
            dialog.setConfirmListener(new CommonDialog.ConfirmCallback() {

                @Override
                public void onConfirm() {
                    // The selection is read again at confirm time rather than when the dialog
                    // opened. Selection is cleared and select mode left even if nothing was
                    // deleted.
                    ArrayList<MessageVo> selectedMessage = messageAdapter.getSortedSelectedMessages();
                    if (selectedMessage != null && selectedMessage.size() > 0) {
                        chatManager.deleteMessages(selectedMessage);
                    }
                    messageAdapter.clearSelectedMessages();
                    setSelectMode(false);

                }
            });
            dialog.show();

        }

        @Override
        public void onSend() {
            sendInputText();
        }

        @Override
        public void onReady() {
            // Runs when the input fragment reports it is ready. Listeners are bound before the
            // chat type is initialised.
            bindListeners();
            initChatType();
        }

        @Override
        public void onCollect() {
            // Same guard as delete. The list is fetched again below rather than reused from this
            // check.
            if (messageAdapter == null || CollectionUtils.isEmptyCollection(messageAdapter.getSortedSelectedMessages())) {
                return;
            }
            List<MessageVo> selectedMessage = messageAdapter.getSortedSelectedMessages();
            for (MessageVo vo : selectedMessage) {

                // Any status other than 0 aborts the whole collect. The loop stops at the first
                // offending message and later ones are not checked.
                if (vo.status != 0) {
                    ToastUtils.showTextToast(ChatDetailActivity.this, "\u53d1\u9001\u5931\u8d25\u7684\u6d88\u606f\u4e0d\u652f\u6301\u6536\u85cf");
                    return;
                }
                if (!canCollectMessage(vo)) {
                    // Which notice is shown depends on whether mMaskView is visible, since the set
                    // of collectable types differs between the two modes.
                    if (mMaskView.getVisibility() == View.VISIBLE) {
                        DialogUtils.showNotice(ChatDetailActivity.this, "\u6c34\u5370\u6a21\u5f0f\u4e0b\uff0c\u4ec5\u6587\u672c\u3001\u8bed\u97f3\u3001\u94fe\u63a5\u3001\u706b\u7bad\u6d88\u606f\u3001\u4f4d\u7f6e\u652f\u6301\u6536\u85cf");
                    } else {
                        DialogUtils.showNotice(ChatDetailActivity.this, "\u4ec5\u6587\u672c\u3001\u56fe\u7247\u3001\u8bed\u97f3\u3001\u89c6\u9891\u3001\u94fe\u63a5\u3001\u706b\u7bad\u6d88\u606f\u3001\u4f4d\u7f6e\u652f\u6301\u6536\u85cf");
                    }
                    return;
                }
            }
            // More than 20 messages are rejected and exactly 20 pass. This is checked after the
            // per-message loop, so a failed or unsupported message is reported before an oversized
            // selection.
            if (selectedMessage.size() > 20) {
                ToastUtils.showTextToast(ChatDetailActivity.this, "\u8d85\u51fa\u6536\u85cf\u4e0a\u9650\uff0c\u6700\u591a\u6536\u85cf20\u6761");
                return;
            }
            // Sorting before the ids are joined makes the unique id depend only on which messages
            // are chosen, not on the order they were tapped, so collecting the same set twice
            // yields the same id.
            Collections.sort(selectedMessage);
            // the collection's unique id is the hash of the joined message ids
            String uniqueId = "";
            for (MessageVo messageVo : selectedMessage) {
                uniqueId += messageVo.messageId + "";
            }
            CollectionVo collectionVo = new CollectionVo();
            collectionVo.setUniqueId(Md5Utils.stringMd5(uniqueId));
            collectionVo.setUid(chatId);
            collectionVo.setName(chatManager.getName());
            collectionVo.setCollectTime(AccountManager.getInstance().getServerTime());
            collectionVo.setContentType(31);
            // uidType is 1 only when chatManager reports chat type 2, otherwise 0.
            collectionVo.setUidType(chatManager.getChatType() == 2 ? 1 : 0);

            MultiMessageVo multiMessageVo = new MultiMessageVo();
            multiMessageVo.list = selectedMessage;
            // The whole sorted selection is stored as one collection entry through MultiMessageVo
            // rather than one entry per message.
            collectionVo.setContent(multiMessageVo.getExtraData(true));
            // The loading indicator must be dismissed on both the complete and the error path.
            // Only success clears the selection, so after an error the same messages stay selected
            // for another try.
            showDefaultLoading();
            AppDataManager.getInstance().getDataSource().addCollection(collectionVo)
                    .f(RxSchedulers.applyIoCompletable())
                    .b(new io.reactivex.observers.b() {
                        @Override
                        public void onComplete() {
                            dismissLoading();
                            showToast(getString(R.string.chat_collect_success));
                            // The adapter may be null by the time the asynchronous call completes,
                            // so it is checked again before the selection is cleared.
                            if (messageAdapter != null) {
                                messageAdapter.clearSelectedMessages();
                                setSelectMode(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissLoading();
                            // Only the message part of the dispatched error is shown; the status
                            // is ignored here.
                            ErrorHandler.dispatchError(e, (status, message) -> showToast(message));
                        }
                    });
        }

        @Override
        public void onForward() {
            if (messageAdapter == null || CollectionUtils.isEmptyCollection(messageAdapter.getSortedSelectedMessages())) {
                return;
            }

            // This local list shadows the activity's messages field, and the item-click listener
            // below captures it, so forwarding uses the selection as it was when the action
            // started.
            ArrayList<MessageVo> messages = messageAdapter.getSortedSelectedMessages();
            int size = messages.size();
            // The same 20-message cap as collecting, but here it is checked before the per-message
            // loop, so an oversized selection is reported first.
            if (size > 20) {
                ToastUtils.showResToast(ChatDetailActivity.this, R.string.message_forward_error);
                return;
            }

            //检查消息是否可以转发
            for (MessageVo vo : messages) {
                if (vo.status != 0) {
                    ToastUtils.showTextToast(ChatDetailActivity.this, "\u53d1\u9001\u5931\u8d25\u7684\u6d88\u606f\u4e0d\u652f\u6301\u8f6c\u53d1");
                    return;
                }
                if (!isMenuAllowed(vo)) {
                    // Types 34 and 28 get their own notice. All other disallowed types get a
                    // notice that depends on whether mMaskView is visible.
                    if (vo.type == 34 || vo.type == 28) {
                        DialogUtils.showNotice(ChatDetailActivity.this, "\u7ea2\u5305\u6d88\u606f\u4e0d\u652f\u6301\u8f6c\u53d1");
                    } else {
                        if (mMaskView.getVisibility() == View.VISIBLE) {
                            DialogUtils.showNotice(ChatDetailActivity.this, "\u6c34\u5370\u6a21\u5f0f\u4e0b\uff0c\u56fe\u7247\uff0c\u6587\u4ef6\uff0c\u89c6\u9891\uff0c\u7cfb\u7edf\u6d88\u606f\u4e0d\u652f\u6301\u8f6c\u53d1");
                        } else {
                            DialogUtils.showNotice(ChatDetailActivity.this, "\u7cfb\u7edf\u6d88\u606f\u4e0d\u652f\u6301\u8f6c\u53d1");
                        }
                    }
                    return;
                }
            }

            // The one-by-one or merged choice is only offered for two or more messages. A single
            // message is always forwarded one by one, so the merge-only type checks never apply to
            // it.
            if (size > 1) {
                String[] list = getResources().getStringArray(R.array.forward);
                ListDialog listDialog = new ListDialog(ChatDetailActivity.this, list);
                listDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        listDialog.dismiss();
                        // Position 0 forwards one by one and any other position forwards merged.
                        if (position == 0) {//逐条转发
                            forwardMessages(messages, false);
                        } else {//合并转发
                            //非法消息检测
                            for (MessageVo messageVo : messages) {
                                // These type checks run only for merged forwarding, after the
                                // general checks above. The first message that fails stops the
                                // action and nothing is forwarded, even the valid messages.
                                if (messageVo.type == 8
                                        || messageVo.type == 19
                                        || messageVo.type == 44) {
                                    DialogUtils.showNotice(ChatDetailActivity.this, "\u56fe\u6587\u6d88\u606f\u4e0d\u652f\u6301\u5408\u5e76\u8f6c\u53d1");
                                    return;
                                }

                                if (messageVo.type == 43) {
                                    DialogUtils.showNotice(ChatDetailActivity.this, "\u5206\u4eab\u6587\u4ef6\u4e0d\u652f\u6301\u5408\u5e76\u8f6c\u53d1");
                                    return;
                                }

                                if (messageVo.type == 31) {
                                    DialogUtils.showNotice(ChatDetailActivity.this, getString(R.string.message_not_forward));
                                    return;
                                }

                            }

                            forwardMessages(messages, true);
                        }
                    }
                });
                listDialog.show();
            } else {
                forwardMessages(messages, false);
            }


        }

        @Override
        public void onMore() {
            // Both panels are hidden before resetPanel runs, so the reset starts with neither
            // panel showing.
            hideMorePanel();
            hideFacePanel();
            resetPanel();
        }
    };

    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            updateNewChatIndicator();
        }
    };
}
