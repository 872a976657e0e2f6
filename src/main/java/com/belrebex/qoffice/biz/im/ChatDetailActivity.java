/*
 * Shows one conversation's messages and sends what the user types, picks, records or forwards into
 * it. onCreate reads the cid, type, chatname and time extras, obtains a ChatView as chatManager,
 * builds the list and its adapter, and loads messages through an observable. It then installs an
 * input fragment whose onReady callback runs bindListeners and then setupChat, so the input
 * widgets exist only after that point. The shared messages list is cleared and refilled by loads
 * and EventBus events and always backs the adapter. Sends go through chatManager with
 * autoFeedback, and other screens are launched with request codes that onActivityResult dispatches
 * on.
 */
package com.belrebex.qoffice.biz.im;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.avatar.AppUtils;
import app.avatar.ChatNotifier;
import app.avatar.EmojiTextUtils;
import app.avatar.ErrorMessages;
import app.avatar.PictureLoader;
import app.support.voice.SpeechRecognizer;
import app.support.voice.VoiceManager;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps.model.LatLng;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.event.DotEvent;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.base.core.db.entity.EmojiMessageEntity;
import com.belrebex.base.core.db.generator.FriendEntity;
import com.belrebex.base.core.db.generator.Single;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.model.MailShareVO;
import com.belrebex.base.core.utils.CameraUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.dialog.BaseDialog;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.base.core.widget.refreshlist.PullToRefreshListView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.component.AppContext;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.BitmapUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DeviceUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.popup.MenuWindow;
import com.belrebex.component.widget.rollviewpager.hintview.CommonHintView;
import com.belrebex.core.eventbus.EventAddSmile;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.eventbus.EventModifySmile;
import com.belrebex.core.eventbus.EventNewReplyMessage;
import com.belrebex.core.eventbus.EventPushMessage;
import com.belrebex.core.eventbus.EventReceiveEmojiMessage;
import com.belrebex.core.eventbus.EventReceiveMessage;
import com.belrebex.core.eventbus.EventRevokeText;
import com.belrebex.core.eventbus.EventSelectSmile;
import com.belrebex.core.eventbus.EventVoiceFinish;
import com.belrebex.core.eventbus.RefleshSmileEvent;
import com.belrebex.core.widget.ChatBgView;
import com.belrebex.core.widget.TextLinkHelper;
import com.belrebex.core.widget.ZanIconfont;
import com.belrebex.core.widget.audio.AudioRecorderButton;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.core.widget.inputbar.ChatVoiceView;
import com.belrebex.core.widget.inputbar.SmileBar;
import com.belrebex.protocol.customsmile.IconDetail;
import com.belrebex.protocol.emailshare.EmailExtra;
import com.belrebex.protocol.emailshare.EmailInfo;
import com.belrebex.protocol.redpacketstruct.RedPacketCheckInfo;
import com.belrebex.protocol.traffic.GiveDetail;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.bonus.BonusDialog;
import com.belrebex.qoffice.biz.bonus.GetBonusActivity;
import com.belrebex.qoffice.biz.bonus.model.BonusDetailVo;
import com.belrebex.qoffice.biz.clouddisk.DiskTaskManager;
import com.belrebex.qoffice.biz.clouddisk.index.DiskIndexActivity;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.collection.CollectionsListActivity;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.cache.RemindDetailView;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.qoffice.biz.im.adapter.MemberPagerAdapter;
import com.belrebex.qoffice.biz.im.adapter.smile.BigSmileFragment;
import com.belrebex.qoffice.biz.im.adapter.smile.CustomSmileFragment;
import com.belrebex.qoffice.biz.im.adapter.MessageAdapter;
import com.belrebex.qoffice.biz.im.adapter.PopupMenuAdapter;
import com.belrebex.qoffice.biz.im.adapter.SmilePagerAdapter;
import com.belrebex.qoffice.biz.im.adapter.smile.SmilePanelFragment;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.data.impl.ChatConversation;
import com.belrebex.qoffice.biz.im.file.data.CloudDiskFileService;
import com.belrebex.qoffice.biz.im.filter.RedPacketPresenter;
import com.belrebex.qoffice.biz.im.filter.RedPacketView;
import com.belrebex.qoffice.biz.im.fragment.ChatInputFragment;
import com.belrebex.qoffice.biz.im.fragment.OpenAccountInputFragment;
import com.belrebex.qoffice.biz.im.model.AssistantMessageVo;
import com.belrebex.qoffice.biz.im.model.AudioMessageVo;
import com.belrebex.qoffice.biz.im.model.AudioVo;
import com.belrebex.qoffice.biz.im.model.CardVo;
import com.belrebex.qoffice.biz.im.model.CustomSmileMessageVo;
import com.belrebex.qoffice.biz.im.model.CustomSmileVo;
import com.belrebex.qoffice.biz.im.model.DiskMessageVo;
import com.belrebex.qoffice.biz.im.model.EncMessageVo;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.ImVoteVo;
import com.belrebex.qoffice.biz.im.model.ImageMessageVo;
import com.belrebex.qoffice.biz.im.model.MailMessageVo;
import com.belrebex.qoffice.biz.im.model.MailVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.MultiMessageVo;
import com.belrebex.qoffice.biz.im.model.PersonalCardVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.im.model.PositionMessageVo;
import com.belrebex.qoffice.biz.im.model.PositionVo;
import com.belrebex.qoffice.biz.im.model.RedPacketVo;
import com.belrebex.qoffice.biz.im.model.RedpacketMessageVo;
import com.belrebex.qoffice.biz.im.model.ReplyVo;
import com.belrebex.qoffice.biz.im.model.SmileManagerVo;
import com.belrebex.qoffice.biz.im.model.SmileMessageVo;
import com.belrebex.qoffice.biz.im.model.SmileVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.im.model.TextVo;
import com.belrebex.qoffice.biz.im.model.UserInfo;
import com.belrebex.qoffice.biz.im.model.VedioMessageVo;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.qoffice.biz.im.transfer.MediaInfo;
import com.belrebex.qoffice.biz.im.transfer.NamedCount;
import com.belrebex.qoffice.biz.im.transfer.TextAnchor;
import com.belrebex.qoffice.biz.im.view.QuickAddEmojiView;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.navigation.PositionSendActivity;
import com.belrebex.qoffice.biz.openaccount.OpenAccountDetailActivity;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.qoffice.biz.redpacket.PacketDetailActivity;
import com.belrebex.qoffice.biz.redpacket.dialog.OpenBelongDialog;
import com.belrebex.qoffice.biz.redpacket.dialog.OpenPacketDialog;
import com.belrebex.qoffice.biz.selectfile.DiskUploadSelectActivity;
import com.belrebex.qoffice.biz.selector.GraffitiActivity;
import com.belrebex.qoffice.biz.selector.MultiSelectorActivity;
import com.belrebex.qoffice.biz.selector.SinglePictureActivity;
import com.belrebex.qoffice.biz.video.ui.VedioActivity;
import com.belrebex.qoffice.biz.vote.ActCreateNewVote;
import com.belrebex.qoffice.biz.vote.model.VoteUser;
import com.belrebex.qoffice.biz.workbench.meetremind.CreateOrEditMeetActivity;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.biz.workbench.newremind.CreateOrEditNewRemindActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.enterprise.app.badge.AppBadgeManager;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.qoffice.userstatus.model.UserStatusVO;
import com.belrebex.qoffice.widget.SecretDialog;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.service.ChatApi;
import com.belrebex.router.service.MailApi;
import com.belrebex.router.service.PageLauncher;
import com.belrebex.router.service.PhoneCallApi;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.gson.reflect.TypeToken;
import com.sankuai.waimai.router.Router;
import de.greenrobot.event.EventBus;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import app.core.service.locator.ServiceLocator;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableObserver;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;


public class ChatDetailActivity extends SwipeBackActivity<RedPacketPresenter> implements RedPacketView {
    /**
     * Static, so one value is shared by every instance of this activity. onEvent(EventVoiceFinish)
     * sets it to the index of the next unread voice message from another sender, or leaves it at
     * -1 when there is none; onPause and the start of that handler reset it to -1.
     */
    public static int emptyIndex = -1;

    /**
     * Loaded from the EarPhone preference in initAudioMode: true switches the AudioManager to
     * MODE_IN_COMMUNICATION with the speakerphone off, false switches it to MODE_NORMAL.
     */
    private boolean isCanceled;

    private ListView listView;

    public List<CustomSmileEntity> customSmiles;

    private String chatName;

    /**
     * Toggled by the voice button, and only after the microphone permission is granted. While it
     * is true the text watcher ignores edits and the keyboard-hidden callback leaves the input
     * area alone; hideRecorder forces it back to false.
     */
    private boolean voiceMode;

    /**
     * Written only when a recording is released onto convert-to-text, and read back by
     * onActivityResult case 115 type 1. A second such recording made before the first result
     * arrives overwrites the kept values.
     */
    private int recordedDuration;

    /**
     * Recomputed on every scroll: false when the list is empty or its last row ends within
     * loadMoreThreshold of the bottom while at the bottom, true otherwise. updateNewMessageButtons
     * shows the new-message or to-bottom button only while it is true.
     */
    private boolean isScrolledUp;

    /**
     * The conversation behind this screen, from getChatView in onCreate. onCreate finishes the
     * activity when it is null, so every later method uses it without a check.
     */
    private ChatView chatManager;

    /**
     * Guards startVote in group chats: set before the member request and cleared only in its
     * onDataSuccess, so repeated taps while a request is running do nothing.
     */
    private boolean hasLoadedHistory;

    private SmilePagerAdapter smilePagerAdapter;

    private AudioManager audioManager;

    private MessageAdapter messageAdapter;

    /**
     * Current gag state. checkGagStatus sets it from the stored gag list, and the gag observer in
     * setupChat compares against it before updating, so onGagged and onUngagged run only on a
     * change. startReply refuses to quote while it is true.
     */
    private boolean gagged;

    String chatId;

    /**
     * Index into messages of the first visible row with header rows subtracted, so it is -1 while
     * the pull-to-refresh header is on screen. updateNewChatIndicator starts its at-me search one
     * row above it.
     */
    private int firstVisibleIndex;

    private String currentUserId;

    /**
     * Number of rows visible at the last scroll event; onEvent(EventVoiceFinish) uses it to decide
     * whether the next voice message sits near enough the bottom of the window to need a scroll.
     */
    private int lastVisibleCount;

    /**
     * From the type extra, 0 when absent. The values 1, 2 and 3 select branches throughout this
     * class, and chatManager.getConversationType() is compared with the same numbers.
     */
    private int chatType;

    private int[] recordedAmplitudes;

    private String coworkerName;

    private String draftText;

    /**
     * Set once markUnreadHistory has placed the history divider, so later calls, for example from
     * an init EventReceiveMessage, do not move it.
     */
    private boolean isEditMode;

    private MemberPagerAdapter addPagerAdapter;

    GiveDetail giveDetail;

    private boolean isGroupAdmin;

    /**
     * Messages that arrived while the list was scrolled up. EventReceiveMessage adds the growth of
     * the list; any scroll that reaches the bottom, and scrollToBottom, reset it to 0.
     */
    private int newMessageCount;

    private long lastRefreshTime;

    /**
     * When set, showCallDialog calls this user's mobile directly and skips every contact lookup.
     */
    UserVo myUser;

    /**
     * True once the member picker returned the everyone option. It is passed to every sendText
     * with mentions and cleared after each send and whenever the input no longer contains the
     * all-members mention.
     */
    private boolean isMentionAll;

    UserVo contactUser;

    /**
     * Passed as the last flag to every chatManager send. setupChat copies it from the group's
     * aotoFeedback, and an EventConversationChange with isAutoFeedback copies it again, so outside
     * group chats it stays false.
     */
    private boolean autoFeedback;

    /**
     * Drives only the dismissal of the recent-picture shortcut: startPictureDismissTimer creates
     * it and cancelPictureTimer cancels and clears it.
     */
    private Timer refreshTimer;

    private TimerTask refreshTimerTask;

    /**
     * Read from the R.id.multi_image_layout tag of a type 19 message when its menu opens, then
     * handed to MessageForwardConverter on every forward, so it keeps the value from the last type
     * 19 menu shown.
     */
    private int bottomOffset;

    private GroupVo group;

    boolean destroyed;

    /**
     * Set when the camera is opened from the more panel. Case 10000 passes its path to the
     * graffiti editor, and sendPicture clears it after the edited picture is sent.
     */
    private Uri cameraUri;

    @BindView(R.id.animation_view)
    LottieAnimationView animationView;

    @BindView(R.id.animation_birthday)
    LottieAnimationView birthAnimationView;

    /**
     * Set when a message arrives while the list is already at the bottom, so onScroll still counts
     * the list as at the bottom although the new row pushes the last child down. Cleared again one
     * second after each EventReceiveMessage.
     */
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

    /**
     * Last state reported by the recorder button. onRecordFinished checks it for state 4 to decide
     * between sending the audio and opening the transcription screen.
     */
    private int chatFlags;

    private boolean hasReplaced;

    /**
     * The message whose popup menu was opened last. Save to album, save to disk (case 113) and
     * setMultiSelectMode read this field rather than the menu's own message argument; startReply
     * clears it.
     */
    private MessageVo pendingMessage;

    private MailShareVO mailShare;

    /**
     * Unread messages not yet scrolled past. markUnreadHistory caps it at messages.size(), and
     * onScroll and clickUnread bring it to 0 once every unread row has been shown.
     */
    private int unreadCount;

    /**
     * An OpenAccountInputFragment for type 3 or a ChatInputFragment otherwise, created in
     * onCreate. Its onReady callback starts bindListeners, which takes the edit text, buttons and
     * recorder from it.
     */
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

    /**
     * Taken from the input fragment in bindListeners; showVoiceInput, hideVoiceInput and
     * hideRecorder return early while it is still null.
     */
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

    /**
     * Audio mode read from the AudioManager in onResume and written back in onPause.
     * restoreAudioMode replaces a saved MODE_INVALID with the marker -123 instead of applying it.
     */
    private int mSavedAudioMode;

    private Random random;

    private int keyboardHeight;

    /**
     * Backing list of the adapter, which keeps this reference, so loads and events always clear
     * and refill it instead of assigning a new list.
     */
    private List<MessageVo> messages = new ArrayList<>();

    /**
     * More-panel entries built once by buildChatMenu and handed to MemberPagerAdapter. Each item's
     * icon resource id is the value toolbarClickListener switches on, and the order added is the
     * order shown.
     */
    private List<TextAnchor> menuItems = new ArrayList<>();

    /**
     * Visible messages that need a read receipt, collected by onScroll. markSelectedRead
     * acknowledges the unread ones and drops those already confirmed, and onDestroy flushes
     * whatever is left.
     */
    private Set<MessageVo> selectedMessages = new HashSet<>();

    private ArrayList<MediaInfo> mentions = new ArrayList<>();

    private boolean isDeleteChatMsg = false;

    private int keyboardHeightValue = 0;

    /**
     * From the startMain extra, true by default. When false, handleBack just finishes instead of
     * returning to MainActivity.
     */
    private boolean isAutoScroll = true;

    /**
     * Tracks focus of the edit text; sendInputText refreshes the send button only after the field
     * has lost focus.
     */
    private boolean hasInputFocus = false;

    /**
     * Resource ids of the smile bar icons in bar order, rebuilt by refreshSmileBar. The smile
     * pager adapter receives this same list, and a bar index is mapped to a page start through it.
     */
    List<Integer> selectedPositions = new ArrayList<>();


    /**
     * Callbacks from the input fragment. onReady wires the widgets and configures the chat;
     * delete, collect and forward act on the adapter's multi-selection; onMore closes every panel.
     */
    private ChatInputFragment.ChatInputListener selectionListener = new ChatInputFragment.ChatInputListener() {
        @Override
        public void onDelete() {
            // Nothing selected, so no confirmation dialog appears.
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
                    // The selection is read again at confirm time rather than captured when the
                    // dialog opened.
                    ArrayList<MessageVo> selectedMessage = messageAdapter.getSortedSelectedMessages();
                    if (selectedMessage != null && selectedMessage.size() > 0) {
                        chatManager.deleteMessages(selectedMessage);
                    }
                    // The selection is cleared and multi-select left even when deleteMessages was
                    // not called.
                    messageAdapter.clearSelectedMessages();
                    setMultiSelectMode(false);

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
            bindListeners();
            setupChat();
        }

        @Override
        public void onCollect() {
            if (messageAdapter == null || CollectionUtils.isEmptyCollection(messageAdapter.getSortedSelectedMessages())) {
                return;
            }
            List<MessageVo> selectedMessage = messageAdapter.getSortedSelectedMessages();
            for (MessageVo vo : selectedMessage) {

                // Every selected message must have status 0 and pass canCollectMessage; the first
                // failure shows a notice and aborts the whole collection, so nothing is saved.
                if (vo.status != 0) {
                    ToastUtils.showTextToast(ChatDetailActivity.this, "\u53d1\u9001\u5931\u8d25\u7684\u6d88\u606f\u4e0d\u652f\u6301\u6536\u85cf");
                    return;
                }
                if (!canCollectMessage(vo)) {
                    if (mMaskView.getVisibility() == View.VISIBLE) {
                        DialogUtils.showNotice(ChatDetailActivity.this, "\u6c34\u5370\u6a21\u5f0f\u4e0b\uff0c\u4ec5\u6587\u672c\u3001\u8bed\u97f3\u3001\u94fe\u63a5\u3001\u706b\u7bad\u6d88\u606f\u3001\u4f4d\u7f6e\u652f\u6301\u6536\u85cf");
                    } else {
                        DialogUtils.showNotice(ChatDetailActivity.this, "\u4ec5\u6587\u672c\u3001\u56fe\u7247\u3001\u8bed\u97f3\u3001\u89c6\u9891\u3001\u94fe\u63a5\u3001\u706b\u7bad\u6d88\u606f\u3001\u4f4d\u7f6e\u652f\u6301\u6536\u85cf");
                    }
                    return;
                }
            }
            // At most 20 messages go into one collection; selecting 21 shows a toast and collects
            // nothing.
            if (selectedMessage.size() > 20) {
                ToastUtils.showTextToast(ChatDetailActivity.this, "\u8d85\u51fa\u6536\u85cf\u4e0a\u9650\uff0c\u6700\u591a\u6536\u85cf20\u6761");
                return;
            }
            // Sorting by MessageVo's natural order first makes the joined id string independent of
            // the order in which the messages were tapped.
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
            // Content type 31 marks a multi-message collection; the uid type is 1 when the
            // conversation type is 2 and 0 otherwise.
            collectionVo.setContentType(31);
            collectionVo.setUidType(chatManager.getConversationType() == 2 ? 1 : 0);

            MultiMessageVo multiMessageVo = new MultiMessageVo();
            multiMessageVo.list = selectedMessage;
            // The sorted messages are serialised through MultiMessageVo.getExtraData(true) as the
            // collection body.
            collectionVo.setContent(multiMessageVo.getExtraData(true));
            showLoadingDialog();
            // Saved on an io scheduler. On success the selection is cleared and multi-select left;
            // on error only the loading dialog closes and the error message is shown, so the
            // selection survives for another attempt.
            AppDataManager.getInstance().getCollectionDataSource().addCollection(collectionVo)
                    .compose(RxSchedulers.applyIoCompletable())
                    .subscribeWith(new io.reactivex.observers.DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            dismissLoadingDialog();
                            showToast(getString(R.string.chat_collect_success));
                            if (messageAdapter != null) {
                                messageAdapter.clearSelectedMessages();
                                setMultiSelectMode(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissLoadingDialog();
                            ErrorHandler.dispatchError(e, (status, message) -> showToast(message));
                        }
                    });
        }

        @Override
        public void onForward() {
            if (messageAdapter == null || CollectionUtils.isEmptyCollection(messageAdapter.getSortedSelectedMessages())) {
                return;
            }

            // This local list shadows the messages field for the rest of the method and inside the
            // dialog listener below.
            ArrayList<MessageVo> messages = messageAdapter.getSortedSelectedMessages();
            int size = messages.size();
            // More than 20 selected messages are refused before any per-message check.
            if (size > 20) {
                ToastUtils.showResToast(ChatDetailActivity.this, R.string.message_forward_error);
                return;
            }

            //检查消息是否可以转发
            for (MessageVo vo : messages) {
                // Any message with a non-zero status or rejected by isMenuAllowed stops the
                // forward. Types 34 and 28 get their own notice; the others get a notice that
                // depends on whether the mask view is shown.
                if (vo.status != 0) {
                    ToastUtils.showTextToast(ChatDetailActivity.this, "\u53d1\u9001\u5931\u8d25\u7684\u6d88\u606f\u4e0d\u652f\u6301\u8f6c\u53d1");
                    return;
                }
                if (!isMenuAllowed(vo)) {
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

            // With several messages the user chooses: position 0 forwards them one by one, any
            // other position merges them into one record.
            if (size > 1) {
                String[] list = getResources().getStringArray(R.array.forward);
                ListDialog listDialog = new ListDialog(ChatDetailActivity.this, list);
                listDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        listDialog.dismiss();
                        if (position == 0) {//逐条转发
                            forwardMessages(messages, false);
                        } else {//合并转发
                            //非法消息检测
                            for (MessageVo messageVo : messages) {
                                // A merged record refuses types 8, 19, 44, 43 and 31, each with
                                // its own notice, and the first offending message stops the check.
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
                // A single message is always forwarded as it is, without offering the merge
                // choice.
                forwardMessages(messages, false);
            }


        }

        @Override
        public void onMore() {
            // Closes the more and smile panels, then the panel container together with the
            // keyboard.
            hideMorePanel();
            hideFacePanel();
            resetPanel();
        }
    };


    /**
     * Posted from onScroll while unread rows remain above the visible range, so the top indicator
     * is refreshed on the main handler after the scroll callback returns.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            updateNewChatIndicator();
        }
    };



    private boolean isSelectMode;

    private int pendingRequestCode;


    /**
     * Keeps the page hint and the smile bar in step with the smile pager: the hint is rebuilt when
     * the page moves into a different group, and its dot shows the page's place inside that group.
     */
    public class SmilePageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // The value compared is also the dot count given to initView, so the hint is rebuilt
            // with that many dots whenever it differs from the previous page's value.
            int pageGroup = smilePagerAdapter.getPageSizeAt(arg0);
            if (currentSmileGroup != pageGroup) {
                currentSmileGroup = pageGroup;
                mHintSmile.initView(currentSmileGroup, 1);
            }
            // Position within the group is the pager position minus the first position of that
            // group: position 7 in a group starting at 5 lights dot 2.
            mHintSmile.setCurrent(arg0 - smilePagerAdapter.getPageStartForPosition(arg0));

            // The bar is moved only when the page belongs to a different bar item, so a selection
            // that is already right is not reset.
            int barItemCur = smilePagerAdapter.getPageIndex(arg0);
            if (barItemCur != mSmileBar.getmCurPosition()) {
                mSmileBar.setCurSelectedItem(barItemCur);
            }
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

    }


    /**
     * Handles taps on more-panel items. Each item's tag is its icon resource id, and each branch
     * starts a screen whose result returns through onActivityResult: camera 10000, pictures 10001,
     * card 104, video 112, disk 101, bida 107, vote 103, position 108, files 1000. The panels are
     * closed after every branch except the early return for an unloaded group.
     */
    private View.OnClickListener toolbarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch ((int) v.getTag()) {
                case R.string.icon_font_tianjiazhaopian:
                    DotClickReporter.report(UsageEvents.CLICK_MORE_CAMERA);
                    DotClickReporter.report(CodeTable.CHAT_CAMERA);
                    setSkipLockCheck(true);
                    // The returned Uri is kept for case 10000, which opens the graffiti editor on
                    // it.
                    cameraUri = CameraUtils.openCamera(ChatDetailActivity.this,
                            FileHelper.createTempImagePath(), 10000);
                    break;
                case R.string.icon_font_tupian_xian:
                    DotClickReporter.report(UsageEvents.CLICK_MORE_PICTURE);
                    openPictureSelector();
                    break;
                case R.string.icon_font_shoucang:
                    DotClickReporter.report(UsageEvents.CLICK_MORE_FAVORITE);
                    openCollections();
                    break;
                case R.string.icon_font_wodemingpian:
                    DotClickReporter.report(UsageEvents.CLICK_MORE_CARD);
                    DotClickReporter.report(CodeTable.CHAT_CARD);
                    SelectPersonActivity.launchWithBizType(ChatDetailActivity.this,
                            21, 1, 1, 0, 49, 104);
                    break;
                case R.string.icon_font_shipinhuiyi_fill:
                    DotClickReporter.report(UsageEvents.CLICK_MORE_VIDEO);
                    PageLauncher pl = com.sankuai.waimai.router.Router.getService(PageLauncher.class, "videonew");
                    // On devices matching isMarshmallowDeviceMatch, the router-provided launcher
                    // is used when one is registered; otherwise VedioActivity asks for its own
                    // permissions. Both return through request 112.
                    if (CommonUtils.isMarshmallowDeviceMatch() && pl != null) {
                        pl.launchPage(ChatDetailActivity.this, 112);
                    } else {
                        VedioActivity.startWithPermissions(ChatDetailActivity.this, 112);
                    }
                    DotClickReporter.report(CodeTable.CHAT_VIDEO);
                    break;
                case R.string.icon_font_xinyunpan:
                    DotClickReporter.report(UsageEvents.CLICK_MORE_DISK);
                    // The disk picker opens only once the firstasyncsuccess preference is set;
                    // otherwise a toast reports that the disk is preparing. Groups of type 2 or 5
                    // browse with their own org id, other groups and single chats with the current
                    // org.
                    if (PrefsHelper.getInstance().getBoolean("firstasyncsuccess")) {
                        if (group != null) {
                            if (group.type == 2 || group.type == 5) {
                                DiskIndexActivity.startForGroupSelect(ChatDetailActivity.this, group.orgId, group.groupToken, group.cid,
                                        3, 101);
                            } else {
                                DiskIndexActivity.startForGroupSelect(ChatDetailActivity.this, AccountManager.getInstance().getCurrentOrgId(), group.groupToken, group.cid,
                                        3, 101);
                            }
                        } else {
                            DiskIndexActivity.startForSelect(ChatDetailActivity.this, AccountManager.getInstance().getCurrentOrgId(), 3, 101);
                        }
                    } else {
                        showToastMessage(getResources().getString(R.string.disk_is_preparing));
                    }
                    break;
                case R.drawable.mess_meet:
                    DotClickReporter.report(UsageEvents.CLICK_MORE_MEETING);
                    createMeetInvite();
                    break;
                case R.string.icon_font_huojianxiaoxi_fill:
                    DotClickReporter.report(UsageEvents.CLICK_MORE_BIDA);
                    // On first use the preference is cleared, the add button's dot hidden and the
                    // pager adapter notified so the item redraws without its marker.
                    if (PrefsHelper.getInstance().getBooleanWithDefault("firstusebida", true)) {
                        PrefsHelper.getInstance().putBoolean2("firstusebida", false);
                        inputFragment.setAddDotVisibility(View.GONE);
                        addPagerAdapter.notifyDataSetChanged();
                    }
                    DotClickReporter.report(CodeTable.CHAT_BIDA);
                    if (chatType == 2) {
                        // In a type 2 chat whose group is not yet loaded the method returns here,
                        // skipping the panel reset at the end.
                        if (group == null) {
                            return;
                        }
                        openBidaInput();
                    } else {
                        BidaMsgInputActivity.start(ChatDetailActivity.this, chatId, chatType, 107);
                    }
                    break;
                case R.string.icon_font_xiaoxi_anquanliaotian_fill:
                    DotClickReporter.report(UsageEvents.CLICK_MORE_SECRET_CHAT);
                    DotClickReporter.report(CodeTable.CHAT_SECRET);
                    startGroupSelection();
                    break;
                case R.string.icon_font_toupiao:
                    DotClickReporter.report(UsageEvents.CLICK_MORE_VOTE);
                    startVote();
                    DotClickReporter.report(CodeTable.CHAT_VOTE);
                    break;
                case R.string.icon_font_weizhi:
                    DotClickReporter.report(UsageEvents.CLICK_MORE_LOCATION);
                    DotClickReporter.report(CodeTable.CHAT_LOCATION);
                    PositionSendActivity.start(ChatDetailActivity.this, 108);
                    break;
                case R.string.icon_font_wenjianjia_fill:
                    // The chosen files come back as case 1000, whose paths sendAtList sends.
                    DiskUploadSelectActivity.startForKefu(ChatDetailActivity.this,
                            AppDataManager.getInstance().getImDataSource().isKefuConversation(chatId),
                            1000);
                    break;
                default:
                    break;
            }
            // Runs after every item, so the panel and keyboard close once another screen has been
            // started.
            resetPanel();
            hideMorePanel();
            updateSendButton();
        }
    };



    /**
     * Drives the recording overlay: state changes restyle it, samples update the level meter and
     * the countdown, and release either sends the audio or hands it to transcription.
     */
    private AudioRecorderButton.AudioRecorderListener recordListener = new AudioRecorderButton.AudioRecorderListener() {

        @Override
        public void onStateChanged(int state) {
            // Recorder callbacks are dropped once the activity is destroyed.
            if (isActivityDestroyed()) {
                return;
            }

            chatFlags = state;
            // 1: recording, 3: slid onto cancel, 4: slid onto convert-to-text
            if (state == 1) {
                // Plain recording resets both targets to white with dark text and 90 dp squares,
                // undoing any enlargement left from states 3 and 4.
                chatRecordOperatorLayout.setVisibility(View.INVISIBLE);
                recorderLayout.setVisibility(View.VISIBLE);
                recordWave.setVisibility(View.VISIBLE);

                chatRecordBack.setVisibility(View.VISIBLE);
                chatRecordZhuan.setVisibility(View.VISIBLE);
                recorderLayoutCenter.setBackgroundResource(R.drawable.recorder_normal_bg);
                recorderText.setText("上滑取消或转文字");
                recorderLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                chatRecordCancel.setBackgroundResource(R.drawable.chat_record_white_bg);
                chatRecordText.setBackgroundResource(R.drawable.chat_record_white_bg);
                chatRecordCancelIcon.setTextColor(getResources().getColor(R.color.c_dark));
                chatRecordCancelText.setTextColor(getResources().getColor(R.color.c_dark));
                chatRecordTextIcon.setTextColor(getResources().getColor(R.color.c_dark));
                chatRecordTextText.setTextColor(getResources().getColor(R.color.c_dark));

                ViewGroup.LayoutParams cancelParams = chatRecordCancel.getLayoutParams();
                ViewGroup.LayoutParams textParams = chatRecordText.getLayoutParams();
                cancelParams.width = CommonUtils.dpToPx(90.0f);
                cancelParams.height = CommonUtils.dpToPx(90.0f);
                textParams.width = CommonUtils.dpToPx(90.0f);
                textParams.height = CommonUtils.dpToPx(90.0f);
                chatRecordCancel.setLayoutParams(cancelParams);
                chatRecordText.setLayoutParams(textParams);

            } else if (state == 3) {
                // Over cancel: the cancel target turns red and grows to 1.2 while the text target
                // shrinks back from 1.2, so sliding from state 4 to 3 swaps which target is
                // enlarged.
                chatRecordOperatorLayout.setVisibility(View.VISIBLE);
                recorderLayout.setBackgroundColor(getResources().getColor(R.color.c_black_90));
                recorderLayoutCenter.setBackground(null);
                recorderText.setText("松开手指，取消发送");

                chatRecordBack.setVisibility(View.GONE);
                chatRecordZhuan.setVisibility(View.GONE);
                chatRecordCancel.setBackgroundResource(R.drawable.chat_record_red_bg);
                chatRecordText.setBackgroundResource(R.drawable.chat_record_white_bg);

                ScaleAnimation animation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(190);
                animation.setInterpolator(new AccelerateDecelerateInterpolator());
                animation.setFillAfter(true);
                chatRecordCancel.startAnimation(animation);

                ScaleAnimation animation2 = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation2.setDuration(190);
                animation2.setInterpolator(new AccelerateDecelerateInterpolator());
                animation2.setFillAfter(true);
                chatRecordText.startAnimation(animation2);

                chatRecordCancelIcon.setTextColor(getResources().getColor(R.color.c_white));
                chatRecordCancelText.setTextColor(getResources().getColor(R.color.c_white));
                chatRecordTextIcon.setTextColor(getResources().getColor(R.color.c_dark));
                chatRecordTextText.setTextColor(getResources().getColor(R.color.c_dark));
            } else if (state == 4) {
                // Over convert-to-text: the mirror of state 3, with the text target green and
                // enlarged and the cancel target shrinking back.
                chatRecordOperatorLayout.setVisibility(View.VISIBLE);
                recorderLayout.setBackgroundColor(getResources().getColor(R.color.c_black_90));
                recorderLayoutCenter.setBackground(null);
                recorderText.setText("松开手指，转成文字");

                chatRecordBack.setVisibility(View.GONE);
                chatRecordZhuan.setVisibility(View.GONE);
                chatRecordCancel.setBackgroundResource(R.drawable.chat_record_white_bg);
                chatRecordText.setBackgroundResource(R.drawable.chat_record_green_bg);

                ScaleAnimation animation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(190);
                animation.setInterpolator(new AccelerateDecelerateInterpolator());
                animation.setFillAfter(true);
                chatRecordText.startAnimation(animation);
                chatRecordCancel.clearAnimation();

                ScaleAnimation animation2 = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation2.setDuration(190);
                animation2.setInterpolator(new AccelerateDecelerateInterpolator());
                animation2.setFillAfter(true);
                chatRecordCancel.startAnimation(animation2);

                chatRecordCancelIcon.setTextColor(getResources().getColor(R.color.c_dark));
                chatRecordCancelText.setTextColor(getResources().getColor(R.color.c_dark));
                chatRecordTextIcon.setTextColor(getResources().getColor(R.color.c_white));
                chatRecordTextText.setTextColor(getResources().getColor(R.color.c_white));
            } else {
                // Any other state hides the overlay.
                recorderLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onSample(int volume, int count) {
            if (isActivityDestroyed()) {
                return;
            }
            // volume drives the meter; count is compared with 50 below to switch from the wave to
            // the countdown.
            recorderVoice.setLevel(volume);
            // show the remaining seconds near the 60 second limit
            if (count >= 50) {
                // Example: count 55 shows 5 and hides the wave; below 50 the countdown stays
                // hidden.
                recorderTime.setVisibility(View.VISIBLE);
                recorderTime.setText((60 - count) + "");
                recordWave.setVisibility(View.GONE);
            } else {
                recorderTime.setVisibility(View.GONE);
            }
        }

        @Override
        public void onRecordFinished(int duration, String audioPath, int[] amplitudes) {
            if (isActivityDestroyed()) {
                return;
            }
            // Any playing voice message is stopped before the recording is handled.
            VoiceManager.getInstance().stopPlayer();
            recorderLayout.setVisibility(View.GONE);
            // On a convert-to-text release, nothing is sent yet. Duration, amplitudes and the audio
            // path (stored in draftText) are kept until request 115 returns from
            // ChatRecordTextActivity.
            if (chatFlags == 4) {
                recordedDuration = duration;
                recordedAmplitudes = amplitudes;
                draftText = audioPath;
                ChatRecordTextActivity.start(ChatDetailActivity.this, audioPath, 115);
                DotClickReporter.report(UsageEvents.CLICK_RECORD_TO_TEXT);
            } else {
                // A duration below 1 is refused inside sendAudio with a toast.
                sendAudio(duration, audioPath, amplitudes, false);
            }
        }
    };


    /**
     * A big smile with an empty url is sent as plain text of its name. Otherwise name, url,
     * package and flag go to sendSmile, where they arrive as content, code, name and size.
     */
    private BigSmileFragment.SmileActionListener smileActionListener = new BigSmileFragment.SmileActionListener() {
        @Override
        public void onSmileSelected(String name, String url, String packAge, int flag) {
            if (TextUtils.isEmpty(url)) {
                sendPlainText(name);
            } else {
                sendSmile(name, url, packAge, flag);
            }
        }
    };

    private boolean isGroup;


    private View sendLayout;

    private long lastMsgId;

    private boolean isAtBottom;



    private SmilePanelFragment.OnSmileListener mSmileClickListener = new SmilePanelFragment.OnSmileListener() {
        @Override
        public void onSmileSelected(String content) {
            // Inserts the emoji at the cursor of the input field.
            EmojiTextUtils.insertEmoji(content, inputEditText);
        }

        @Override
        public void onDeleteClick() {
            // Deletion dispatches a DEL key-down to the edit text, so it follows the same path as
            // the keyboard's delete key.
            KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            inputEditText.dispatchKeyEvent(keyEvent);
        }
    };


    private CustomSmileFragment.CustomSmileListener customSmileListener = new CustomSmileFragment.CustomSmileListener() {
        @Override
        public void onCustomSmileSelected(CustomSmileEntity entity) {
            // Entities without a url are ignored.
            if (entity != null && entity.getUrl() != null && !entity.getUrl().isEmpty()) {
                sendCustomSmile(entity);
            }
        }

        @Override
        public void onAddCustomSmile() {
            CustomSmileActivity.start(ChatDetailActivity.this);
        }
    };




    /**
     * -1 matches no group, so the first page selection always builds the smile hint.
     */
    private int currentSmileGroup = -1;






    /**
     * Height of the first message row measured just before older messages are requested;
     * scrollToPosition subtracts the target row's height from it to keep the previous top row in
     * view.
     */
    private int listTopOffset = 0;

    /**
     * 100 dp: when the last row's bottom is closer than this to the list bottom, onScroll can
     * treat the list as at the bottom.
     */
    private int loadMoreThreshold = CommonUtils.dpToPxDefault(100);


    private View.OnLongClickListener messageLongClickListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            DotClickReporter.reportEvent(CodeTable.msgLongClick);
            // Voice-transcript and translation bubbles get a fixed copy, select-copy, forward and
            // collect menu. Source 1 or 2 tells onMessageMenuClick to use the transcript or the
            // translation instead of the message content.
            if (v.getId() == R.id.voice_text_layout || v.getId() == R.id.translate_text_layout) {
                MessageVo messageVo = (MessageVo) v.getTag();
                List<NamedCount> items = new ArrayList<>();
                items.add(new NamedCount(getString(R.string.copy), R.string.icon_font_fuzhi1));
                items.add(new NamedCount(getString(R.string.select_copy), R.string.icon_font_fuzhi1));
                items.add(new NamedCount(getString(R.string.forward), R.string.icon_font_zhuanfa2));
                items.add(new NamedCount(getString(R.string.chat_collect), R.string.icon_font_shoucang_line));
                if(v.getId() == R.id.voice_text_layout) {
                    showPopupMenu(messageVo, v, items, false, false, 1);
                    DotClickReporter.reportEvent(CodeTable.voiceTextLongClick);
                }else{
                    showPopupMenu(messageVo, v, items, false, false, 2);
                }

            } else {
                // In multi-select mode long presses are consumed and do nothing.
                if (messageAdapter != null && messageAdapter.getShowAvatars()) {
                    return true;
                }
                // Other bubbles get the full per-type menu built by showMessageMenu.
                popupMenu.setMenuVisible(true);
                DotClickReporter.reportEvent(UsageEvents.chatbubbleLongpress);
                showMessageMenu(v);
            }
            return true;
        }
    };


    private MessageActionListener messageActionListener = new MessageActionListener() {
        @Override
        public void onMessageClick(MessageVo vo) {
            // A tap marks an at-me mention in this message as read on the server.
            markAtMeRead(vo);
        }

        @Override
        public void onMessageLongPress(View anchor, MessageVo vo) {
            // Ignored in multi-select mode; otherwise the menu opens with the quick-emoji panel
            // expanded, since showBottomMenu is true.
            if (messageAdapter != null && messageAdapter.getShowAvatars()) {
                return;
            }

            showPopupMenu(vo, anchor, null, true, false, 0);
            DotClickReporter.reportEvent(CodeTable.msgLongPressMenu);
        }

        @Override
        public void onReactionChanged(long messageId, int typeCode, int reactionCode, boolean added) {
            // The reaction code becomes the emoji type; typeCode is not passed on.
            sendEmojiReaction(messageId, reactionCode, added);
        }

        @Override
        public void onMessageAction(MessageVo vo) {
            DotClickReporter.reportEvent(CodeTable.msgAction);
            // Starts a quoted reply to the tapped message.
            startReply(vo);
        }
    };


    /**
     * Message events raised by the adapter's rows and handled by messageActionListener.
     */
    public interface MessageActionListener {
        void onMessageClick(MessageVo messageVo);

        void onMessageAction(MessageVo messageVo);

        void onReactionChanged(long masterId, int itemType, int position, boolean bAdd);

        void onMessageLongPress(View anchor, MessageVo messageVo);
    }



    private View.OnLongClickListener mentionLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            DotClickReporter.reportEvent(CodeTable.avatarLongClick);
            if (messageAdapter != null && messageAdapter.getShowAvatars()) {
                return true;
            }

            if (chatType != 2) {
                return true;
            }

            MessageVo data = (MessageVo) v.getTag();
            String id = data.sendId;
            boolean isExist = false;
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
            inputEditText.setText(newContent);
            inputEditText.setSelection(newContent.length());

            MediaInfo info = new MediaInfo();
            // Offsets follow the mentions convention, from the old text length to the trailing
            // space. Example: "ok" plus "@Bo " gives width 2 and height 5.
            info.width = content.length();
            info.height = newContent.length() - 1;
            info.thumbPath = id;
            info.path = "@" + name + " ";

            if (!isExist)
                mentions.add(info);
            return true;
        }
    };




    /**
     * Shared with the adapter; the long-press handler makes it visible before the message menu
     * opens.
     */
    private MenuWindow popupMenu = new MenuWindow();


    /**
     * Shows the mail share bar when the launching intent carries a mail extra, filled with its
     * subject and preview; otherwise hides it.
     */
    private void bindMailShare() {
        Intent intent = getIntent();
        mailShare = intent.getParcelableExtra("mail");
        if (mailShare != null) {
            mailLayout.setVisibility(View.VISIBLE);
            mailSubjectTV.setText(mailShare.subject);
            mailContentTV.setText(mailShare.preview);
        } else {
            mailLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the mail message from the url returned by shareEmail and the preview, send time and
     * sender of the pending share.
     */
    private void sendMailShare(MailShareVO mailShare, String url) {
        MailVo mail = new MailVo();
        mail.setUrl(url);
        mail.setContent(mailShare.preview);
        mail.setSendTime(mailShare.sendTime);
        mail.setSender(mailShare.fromName);
        chatManager.sendMail(mailShare.subject, mail, autoFeedback);
    }


    /**
     * Rebuilds selectedPositions, the smile bar's icon list. Type 3 gets only the first icon and
     * loses the settings icon; other chats get the first and custom icons, then one per smile
     * manager not marked deleted. Example: three managers with one deleted give four icons.
     */
    private void refreshSmileBar() {
        selectedPositions.clear();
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
        chatManager.sendPosition(positionVo, autoFeedback);
    }


    /**
     * Loads custom smiles from the database only once; later calls keep the in-memory list, which
     * EventAddSmile keeps up to date.
     */
    private void loadCustomSmiles() {
        if (customSmiles == null) {
            customSmiles = new ArrayList<CustomSmileEntity>();
            List<CustomSmileEntity> dbEntities = AppDataManager.getInstance().getCustomSmileSource().getSmiles();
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
        // The pager adapter is built on first use and rebuilt only when the height from getKeyboardHeight
        // changes, because that height is passed to the adapter.
        if (keyboardHeight != KeyboardUtil.getKeyboardHeight(this) || addPagerAdapter == null) {
            keyboardHeight = KeyboardUtil.getKeyboardHeight(this);
            addPagerAdapter = new MemberPagerAdapter(
                    getSupportFragmentManager(), toolbarClickListener, menuItems, keyboardHeight);
            mAddViewPage.setAdapter(addPagerAdapter);
            mAddViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

        // Every opening starts on the first page without animation, and the hint is reset to
        // match.
        mAddViewPage.setCurrentItem(0, false);
        int count = addPagerAdapter.getCount();
        // With one page or fewer the page hint is hidden but keeps its space (INVISIBLE).
        if (count <= 1) {
            mHintView.setVisibility(View.INVISIBLE);
        } else {
            mHintView.setVisibility(View.VISIBLE);
        }
        mHintView.initView(count, 1);
        mHintView.setCurrent(0);
        switchPanel(mAddLayout.getId());
        // The recent-picture shortcut is looked for only when storage read permission is already
        // granted; it is not requested here.
        if (CommonUtils.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            checkRecentPicture();
        }
    }


    /**
     * Used for special chats: shows the settings button, hides the phone, security and mail bars,
     * and hides the input container except for CHAT_ADVISER_ID. Rank groups also get the rank
     * button.
     */
    private void showDetailButtons() {
        mDetailView.setVisibility(View.VISIBLE);
        mPhoneView.setVisibility(View.GONE);
        if (!chatId.equals("19999")) {
            inputFragment.hideContainer();
        }
        mSecurityView.setVisibility(View.GONE);
        mailLayout.setVisibility(View.GONE);
        mDetailView.setIconAndText(R.string.icon_font_shezhi, getString(R.string.center_setting));
        if (AppDataManager.getInstance().getImDataSource().isRankGroup(chatId)) {
            mBtnGoRank.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Switches the input area to the recorder: panels and keyboard closed, text field and send
     * button hidden, add button shown.
     */
    private void showVoiceInput() {
        if (recorderButton == null) {
            return;
        }

        resetPanel();
        recorderButton.setVisibility(View.VISIBLE);
        inputLayout.setVisibility(View.GONE);
        switchPanel(recorderButton.getId());
        sendLayout.setVisibility(View.GONE);
        inputFragment.setAddVisible(true);
        updateVoiceIcon();
        // The bida tip is hidden when isGroup is true or when the data source reports it hidden
        // for this chat.
        if (isGroup || AppDataManager.getInstance().getImDataSource().isAddTipHidden(chatId)) {
            addTipView.setVisibility(View.GONE);
        } else {
            addTipView.setVisibility(View.VISIBLE);
        }
    }

    /** Leaves voice input: the recorder button gives way to the text input again. */
    private void hideVoiceInput() {
        if (recorderButton == null) {
            return;
        }
        recorderButton.setVisibility(View.GONE);
        inputLayout.setVisibility(View.VISIBLE);
        updateVoiceIcon();
    }


    /**
     * Sets up the list view, pull-to-refresh, scroll tracking, adapter and keyboard listener. It
     * runs in onCreate before the input fragment exists, so fields such as inputEditText are set
     * only later by bindListeners.
     */
    private void initMessageList() {

        listView = mPullRefreshListView.getRefreshableView();
        if (lastMsgId > 0) {
            // Opened at a given time: transcript mode 0 (disabled) keeps new rows from pulling the
            // list to the end.
            listView.setTranscriptMode(0);
        }
        mPullRefreshListView.setShowIndicator(false);
        mPullRefreshListView.setDisableScrollingWhileRefreshing(false);
        mPullRefreshListView.setNeedAutoSetSelection(false);


        // Pulling down measures the first real row for scrollToPosition, then asks for messages
        // older than the first one held, or passes null when the list is empty.
        mPullRefreshListView.setOnRefreshListener(() -> {
            listTopOffset = AppUtils.measureListItemHeight(listView, listView.getHeaderViewsCount());
            MessageVo first = messages.size() > 0 ? messages.get(0) : null;
            chatManager.loadMoreMessages(first, new ChatDetailCallback(this, this));
        });


        // Touching the list closes every panel and the keyboard; returning false lets the list
        // still scroll.
        listView.setOnTouchListener((v, event) -> {
            hideMorePanel();
            hideFacePanel();
            resetPanel();
            updateSendButton();
            return false;
        });



        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Indices without header and footer rows. Example: firstVisibleItem 1 with one
                // header gives realFirstIndex 0; ten visible rows and one footer give
                // lastVisibleIndex 9.
                int realFirstIndex = firstVisibleItem - listView.getHeaderViewsCount();
                int lastVisibleIndex = realFirstIndex + visibleItemCount - listView.getFooterViewsCount();
                firstVisibleIndex = realFirstIndex;


                // 判断是否在底部
                isAtBottom = (firstVisibleItem + listView.getFooterViewsCount() + visibleItemCount >= totalItemCount);
                // At the bottom the new-message count is dropped.
                if (isAtBottom) {
                    newMessageCount = 0;
                }



                // 更新状态
                lastVisibleCount = visibleItemCount;


                // A list with no height yet (bottom at 0 or above) or no rows counts as being at
                // the bottom, so the new-message count is reset and the list is not treated as
                // scrolled up.
                if (absListView.getBottom() <= 0 || absListView.getChildCount() == 0) {
                    newMessageCount = 0;
                    isScrolledUp = false;
                } else if (absListView.getChildAt(absListView.getChildCount() - 1).getBottom() - absListView.getBottom() < loadMoreThreshold && (isAtBottom || isFooterVisible)) {
                    // A last row ending within loadMoreThreshold of the bottom counts as at the
                    // bottom only when isAtBottom or isFooterVisible also holds.
                    newMessageCount = 0;
                    isScrolledUp = false;
                } else {
                    isScrolledUp = true;
                }

                // Unread rows still above the visible range keep the indicator. Example: 50
                // messages, 10 unread, first visible index 45: only 5 rows remain from there, so
                // the indicator is refreshed; at index 38 twelve rows remain and the count is
                // cleared.
                if (unreadCount > 0) {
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

                            selectedMessages.add(messages.get(i));
                        }
                    }
                }
                // Runs on every scroll event, so receipts go out as soon as rows become visible.
                markSelectedRead();
            }
        });


        // The adapter keeps the messages reference, the listeners and the shared popup menu; row
        // clicks open the topic screen for text messages.
        messageAdapter = new MessageAdapter(this, messages, chatManager, messageLongClickListener, mentionLongClickListener, popupMenu, presenter, messageActionListener);
        messageAdapter.setClickListener(this::openChatTopic);
        listView.setAdapter(messageAdapter);

        // Header button icon by conversation type; type 3 also hides the phone and security
        // buttons.
        if (chatManager.getConversationType() == 1) {
            mDetailView.setIconAndText(R.string.icon_font_daohang_wo, getString(R.string.details));
        } else if (chatManager.getConversationType() == 2) {
            mDetailView.setIconAndText(R.string.icon_font_qunshezhi, getString(R.string.details));
        } else if (chatManager.getConversationType() == 3) {
            mDetailView.setIconAndText(R.string.icon_font_daohang_wo, getString(R.string.details));
            mPhoneView.setVisibility(View.GONE);
            mSecurityView.setVisibility(View.GONE);
        }

        // Keyboard shown: updateRichButton hides zan and the tip and may show the rich button.
        // Keyboard hidden: the send button state is restored, unless the add or smile panel or
        // voice mode now occupies the input area.
        KeyboardUtil.attach(this, mPanelLy, isShowing -> {
            if (isShowing) {
                updateRichButton();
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


    /**
     * Plays the looping birthday Lottie animation one at a time; a call while the view is visible
     * does nothing. The view is hidden when the animator reports its end.
     */
    private void playBirthdayAnimation() {
        if (birthAnimationView.getVisibility() == View.VISIBLE) {
            return;
        }

        birthAnimationView.loop(true);
        birthAnimationView.setVisibility(View.VISIBLE);
        birthAnimationView.setAnimation("birthday.json");
        birthAnimationView.playAnimation();
        birthAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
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


    /**
     * Fills menuItems for the more panel. onCreate passes the gag state as the flag, and when it
     * is true only picture, camera, video and file appear. Otherwise camera comes first and the
     * rest depend on chat type, id, isGroup, limited chats, org ids and installed apps, added in
     * display order.
     */
    private void buildChatMenu(boolean isSystemNo) {

        if (isSystemNo) {
            menuItems.add(new TextAnchor(getString(R.string.chat_picture), R.string.icon_font_tupian_xian, R.color.c_a_green));
            menuItems.add(new TextAnchor(getString(R.string.chat_camera), R.string.icon_font_tianjiazhaopian, R.color.c_a_blue));
            menuItems.add(new TextAnchor(getString(R.string.chat_vedio), R.string.icon_font_shipinhuiyi_fill, R.color.c_a_blue));
            menuItems.add(new TextAnchor(getString(R.string.chat_disk), R.string.icon_font_wenjianjia_fill, R.color.c_a_green));

            return;
        }
        menuItems.add(new TextAnchor(getString(R.string.chat_camera), R.string.icon_font_tianjiazhaopian, R.color.c_a_blue));

        // Picture is offered here only to type 3, isGroup, CHAT_ADVISER_ID or limited chats.
        if (chatType == 3 || isGroup || "19999".equals(chatId)
                || AppDataManager.getInstance().getImDataSource().isLimitedChat(chatId))
            menuItems.add(new TextAnchor(getString(R.string.chat_picture), R.string.icon_font_tupian_xian, R.color.c_a_green));
        if (!isGroup && !AppDataManager.getInstance().getImDataSource().isLimitedChat(chatId)) {
            AppBadgeManager appBadgeSource = AppDataManager.getInstance().getAppBadgeSource();

            // Type 3 chats and ids starting with oa get none of the items below.
            if (chatType != 3 && !chatId.startsWith("oa")) {
                menuItems.add(new TextAnchor(getString(R.string.chat_vedio), R.string.icon_font_shipinhuiyi_fill, R.color.c_a_blue));
                if (!chatId.equals("19999")) {
                    menuItems.add(new TextAnchor(getString(R.string.security_chat), R.string.icon_font_xiaoxi_anquanliaotian_fill, R.color.c_a_green));
                }
                // Bida needs at least one org id; the disk item needs app 1 and an org id; vote
                // needs app 6 and is never offered to CHAT_ADVISER_ID.
                if (!chatId.equals("19999") && !OrgTypeManager.getInstance().hasNoOrgIds()) {
                    menuItems.add(new TextAnchor(getString(R.string.chat_bida), R.string.icon_font_huojianxiaoxi_fill, R.color.c_a_red));
                }
                menuItems.add(new TextAnchor(getString(R.string.chat_card), R.string.icon_font_wodemingpian, R.color.c_a_blue));
                if (appBadgeSource.hasApp("1") && !OrgTypeManager.getInstance().hasNoOrgIds()) {
                    menuItems.add(new TextAnchor(getString(R.string.my_disk1), R.string.icon_font_xinyunpan, R.color.c_a_blue));
                }
                menuItems.add(new TextAnchor(getString(R.string.chat_disk), R.string.icon_font_wenjianjia_fill, R.color.c_a_green));
                menuItems.add(new TextAnchor(getString(R.string.my_position), R.string.icon_font_weizhi, R.color.c_a_green));


                if ("19999".equals(chatId) || chatType == 2) {
                    menuItems.add(new TextAnchor(getString(R.string.collection), R.string.icon_font_shoucang, R.color.c_a_blue));
                }
                if (!chatId.equals("19999") && appBadgeSource.hasApp("6")) {
                    menuItems.add(new TextAnchor(getString(R.string.chat_vote), R.string.icon_font_toupiao, R.color.c_a_red));
                }

            }
        }
    }


    /**
     * Chooses between the new-messages count button and the plain to-bottom button. The top unread
     * indicator wins over both, and neither shows while the list is at the bottom.
     */
    private void updateNewMessageButtons() {
        if (mNewBottomTextView == null || mToBottomTextView == null) {
            return;
        }

        if (mNewChatTextView != null && mNewChatTextView.isShown()) {
            mNewBottomTextView.setVisibility(View.GONE);
            mToBottomTextView.setVisibility(View.GONE);
            return;
        }

        if (!isScrolledUp) {
            mNewBottomTextView.setVisibility(View.GONE);
            mToBottomTextView.setVisibility(View.GONE);
            return;
        }

        if (isScrolledUp) {
            if (newMessageCount > 0) {
                mNewBottomTextView.setVisibility(View.VISIBLE);
                mNewBottomTextView.setText(getString(R.string.chat_new_count, String.valueOf(newMessageCount)));
                mToBottomTextView.setVisibility(View.GONE);
            } else {
                mNewBottomTextView.setVisibility(View.GONE);
                mToBottomTextView.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * Shows the send button when there is text; it never hides it, which the text watcher does
     * once the field empties.
     */
    private void updateSendState() {
        String editContent = inputEditText.getText().toString();
        if (!TextUtils.isEmpty(editContent)) {
            inputFragment.setAddVisible(false);
            sendLayout.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Shows the smile panel. The pager is rebuilt only on first use or when the keyboard height
     * changed, since its pages are sized by that height. A RefleshSmileEvent is then posted on
     * EventBus.
     */
    private void showFacePanel() {
        int visibility = mPanelLy.getVisibility();
        mFaceLayout.setVisibility(View.VISIBLE);
        if (emojiIcon != null)
            emojiIcon.setText(R.string.icon_font_jianpan);
        if (keyboardHeight != KeyboardUtil.getKeyboardHeight(this) || smilePagerAdapter == null) {
            keyboardHeight = KeyboardUtil.getKeyboardHeight(this);
            initSmilePanel();
        }
        switchPanel(mFaceLayout.getId());
        EventBus.getDefault().post(new RefleshSmileEvent());
    }



    /**
     * Applies the reaction locally first, then sends it. On failure the same change is applied
     * with the opposite flag and the original timestamp, undoing the local entry.
     */
    private void sendEmojiReaction(long messageId, int type, boolean addReaction) {
        final long timeStamp = System.currentTimeMillis();
        String uid = AccountManager.getInstance().getUid();
        String userName = AccountManager.getInstance().getUserName();
        updateEmojiReaction(messageId, type, uid, userName, addReaction, timeStamp);
        chatManager.sendEmoji(chatManager.getConversationType(), messageId, chatManager.getCid(), type, addReaction, new DataCallback2(this) {
            @Override
            protected void onDataSuccess(Object data) {

            }

            @Override
            public void onException(int errorCode, String msg) {
                ChatDetailActivity.this.showToast(msg);
                // undo the optimistic local update
                ChatDetailActivity.this.updateEmojiReaction(messageId, type, AccountManager.getInstance().getUid(), AccountManager.getInstance().getUserName(), !addReaction, timeStamp);
            }
        });
    }


    /**
     * Example: a type 2 image while the mask view is shown is refused, while type 1 text is
     * accepted either way.
     */
    private boolean canCollectMessage(MessageVo messageVo) {
        // only these message types can be collected; types 2 and 35 not while the mask view is shown
        boolean canCollect = messageVo.type == 1 || messageVo.type == 2 || messageVo.type == 3 || messageVo.type == 10 || messageVo.type == 26 || messageVo.type == 35;
        canCollect = canCollect && (messageVo.type != 2 && messageVo.type != 35 || mMaskView.getVisibility() != View.VISIBLE);
        return canCollect;
    }


    /**
     * Builds the long-press menu for one bubble, whose MessageVo is the view tag, and remembers it
     * as pendingMessage. Mail shares with isShare non-zero and encrypted messages get no menu.
     * System chats get copy, revoke, delete and save items; other chats get the per-type list
     * below. Nothing is shown when the list ends up empty.
     */
    private void showMessageMenu(View view) {
        if (view != null && view.getTag() != null && view.getTag() instanceof MessageVo) {
            MessageVo messageVo = (MessageVo) view.getTag();
            if (messageVo instanceof MailMessageVo) {
                MailMessageVo mailMessageVo = (MailMessageVo) messageVo;
                if (mailMessageVo.mMailVo.getIsShare() != 0)
                    return;
            }
            if (messageVo instanceof EncMessageVo) {
                return;
            }
            pendingMessage = messageVo;
            List<NamedCount> menuItems = new ArrayList<>();
            boolean isSystemno = AppDataManager.getInstance().getImDataSource().isSystemChat(chatId);
            if (isSystemno) {
                if (messageVo.type == 1) {
                    menuItems.add(new NamedCount(getString(R.string.copy), R.string.icon_font_fuzhi1));    //复制
                    menuItems.add(new NamedCount(getString(R.string.select_copy), R.string.icon_font_fuzhi1));    //复制
                }
                // Revoke needs the message to be between 0 and 86,400,000 ms (24 hours) old by
                // server time, sent by the current user, with status 0 and not a red packet.
                long timeDelta = AccountManager.getInstance().getServerTime() - messageVo.sendTime;
                boolean cancelable = timeDelta > 0 && timeDelta < 24 * 60 * 60 * 1000 && messageVo.sendId.equals(currentUserId) && messageVo.status == 0 && !(pendingMessage instanceof RedpacketMessageVo);
                if (cancelable) {
                    menuItems.add(new NamedCount(getString(R.string.chat_back), R.string.icon_font_chehui));   //撤销
                }

                menuItems.add(new NamedCount(getString(R.string.delete), R.string.icon_font_shanchu4));  //删除
                if (messageVo.type == 2) {
                    menuItems.add(new NamedCount(getString(R.string.save_to_album), R.string.icon_font_baocunbendi));    //保存到相册
                    if (AppDataManager.getInstance().getAppBadgeSource().hasApp("1")) {
                        menuItems.add(new NamedCount(getString(R.string.save_to_disk), R.string.icon_font_yunpan2));    //保存到云盘
                    }

                }
            } else {
                if (chatType != 3) {
                    if (chatType == 2 && group != null) {
                        if (group.isDepartmentGroup()) {
                            // In a department group an admin level other than -1 makes the user
                            // admin; in other groups the creator is. isGroupAdmin is only ever set
                            // to true here, so it stays true for later menus.
                            if (AccountManager.getInstance().getAdminLevel(group.orgId, group.departmentId, currentUserId) != -1) {
                                isGroupAdmin = true;
                            }
                        } else if (!TextUtils.isEmpty(group.createId) && group.createId.equals(currentUserId)) {
                            isGroupAdmin = true;
                        }
                    }


                    long timeDelta = AccountManager.getInstance().getServerTime() - messageVo.sendTime;
                    boolean back = timeDelta > 0 && timeDelta < 24 * 60 * 60 * 1000 && messageVo.sendId.equals(currentUserId) && messageVo.status == 0 && !(pendingMessage instanceof RedpacketMessageVo);
                    if (back) {
                        menuItems.add(new NamedCount(getString(R.string.chat_back), R.string.icon_font_chehui));   //撤销

                    }
                    // Reply needs a sent type 1 message in a chat that is neither read-only nor
                    // isGroup, with the input field enabled.
                    if (messageVo.type == 1 && messageVo.status == 0 && !AppDataManager.getInstance().getImDataSource().isReadOnlyChat(chatId) && !isGroup && inputFragment.getEditText().isEnabled()) {
                        menuItems.add(new NamedCount(getString(R.string.reply), R.string.icon_font_huifu));    //回复
                    }
                    if (!isGroup) {
                        if (messageVo.type == 3 && !messageVo.isBida) {
                            AudioVo audioVo = ((AudioMessageVo) messageVo).audio;
                            if (audioVo != null) {
                                if (!TextUtils.isEmpty(audioVo.text)) {
                                    menuItems.add(new NamedCount(getString(R.string.chat_voice_to_text_close), R.string.icon_font_shouqi_line));
                                } else {
                                    menuItems.add(new NamedCount(getString(R.string.chat_voice_to_text), R.string.icon_font_yuyinzhuanwenzi));
                                }
                            }
                        }
                        if (messageVo.type == 1) {
                            menuItems.add(new NamedCount(getString(R.string.copy), R.string.icon_font_fuzhi1));    //复制
                            menuItems.add(new NamedCount(getString(R.string.select_copy), R.string.icon_font_fuzhi1));    //复制
                        }
                        if (messageVo.status == 0 && isMenuAllowed(messageVo)) {
                            menuItems.add(new NamedCount(getString(R.string.forward), R.string.icon_font_zhuanfa2));      //转发
                        }

                    } else {
                        if (messageVo.type == 3 && !messageVo.isBida) {
                            AudioVo audioVo = ((AudioMessageVo) messageVo).audio;
                            if (audioVo != null) {
                                if (!TextUtils.isEmpty(audioVo.text)) {
                                    menuItems.add(new NamedCount(getString(R.string.chat_voice_to_text_close), R.string.icon_font_shouqi_line));
                                } else {
                                    menuItems.add(new NamedCount(getString(R.string.chat_voice_to_text), R.string.icon_font_yuyinzhuanwenzi));
                                }
                            }
                        }
                    }
                }
                boolean hasDel = true;
                // Type 3 accounts with function bit 0x40 set get no delete item.
                if (chatType == 3 && openAccountVo != null && (openAccountVo.function & 0x40) == 64) {
                    hasDel = false;
                }
                if (hasDel)
                    menuItems.add(new NamedCount(getString(R.string.delete), R.string.icon_font_shanchu4));  //删除

                if (chatType != 3) {
                    if (!isGroup) {
                        if (messageVo.type == 1 || messageVo.type == 2 || messageVo.type == 43 || messageVo.type == 45 || messageVo.type == 46) {
                            menuItems.add(new NamedCount(getString(R.string.to_be_processed), R.string.icon_font_daichuli));
                        }
                        if (messageVo.type == 1) {
                            menuItems.add(new NamedCount(getString(R.string.to_sch), R.string.icon_font_chuangjiantixing));
                            if (!EmojiTextUtils.isEmojiOnly(messageVo.content) && CommonUtils.isFirstAppType() && messageVo instanceof TextMessageVo) {
                                TextVo textVo = ((TextMessageVo) messageVo).textVo;
                                if (textVo != null && textVo.isShow()) {
                                    menuItems.add(new NamedCount(getString(R.string.translate_close), R.string.icon_font_shouqi_line));
                                } else {
                                    menuItems.add(new NamedCount(getString(R.string.translate), R.string.icon_font_yi));
                                }
                            }
                        }
                    }
                    // Type 19 bubbles carry an Integer tag under multi_image_layout, kept for
                    // later forwards.
                    if (messageVo.type == 19) {
                        Object obj = view.getTag(R.id.multi_image_layout);
                        bottomOffset = (Integer) obj;
                    }
                }
                if ((messageVo.type == 2 || messageVo.type == 35) && !isGroup) {
                    menuItems.add(new NamedCount(getString(R.string.save_to_album), R.string.icon_font_baocunbendi));    //保存到相册
                }

                if (chatType != 3 && !isGroup && messageVo.status == 0 && canCollectMessage(messageVo)) {
                    menuItems.add(new NamedCount(getString(R.string.chat_collect), R.string.icon_font_shoucang_line));
                }

                // Save to disk needs app 1; type 43 additionally needs the mask view gone.
                if ((messageVo.type == 2 || messageVo.type == 43) && !isGroup && AppDataManager.getInstance().getAppBadgeSource().hasApp("1") && (mMaskView.getVisibility() == View.GONE || messageVo.type == 2)) {
                    menuItems.add(new NamedCount(getString(R.string.save_to_disk), R.string.icon_font_yunpan2));    //保存到云盘
                }
                if (chatType != 3 && messageVo.type == 30 && messageVo instanceof CustomSmileMessageVo) {
                    CustomSmileMessageVo customSmileMessageVo = (CustomSmileMessageVo) messageVo;
                    if (customSmileMessageVo.customSmileVo != null && !AppDataManager.getInstance().getCustomSmileSource().containsIcon(customSmileMessageVo.customSmileVo.getIconId())) {
                        // Inserted at index 0 so adding to custom smiles becomes the first item.
                        menuItems.add(0, new NamedCount(getString(R.string.add_to_customsmile), R.string.icon_font_biaoqing));
                    }
                }
                // Admins may revoke other people's messages, except in security groups and for red
                // packets.
                if (isGroupAdmin && !messageVo.sendId.equals(AccountManager.getInstance().getUid())) {
                    boolean isDBidaChem = chatManager.isSecurityGroup();
                    if (!isDBidaChem && !(pendingMessage instanceof RedpacketMessageVo)) {
                        menuItems.add(new NamedCount(getString(R.string.chat_back), R.string.icon_font_chehui));   //撤销
                    }
                }
                // Multi-select is offered in writable chats for everything but red packets and
                // type 44, and in read-only chats only for CHAT_ADVISER_ID.
                if (!isGroup && chatType != 3) {
                    if (!AppDataManager.getInstance().getImDataSource().isReadOnlyChat(chatId)) {
                        if (!(pendingMessage instanceof RedpacketMessageVo) && pendingMessage.type != 44) {
                            menuItems.add(new NamedCount(getString(R.string.more_select), R.string.icon_font_duoxuan_line));
                        }
                    } else if (chatId.equals("19999")) {
                        menuItems.add(new NamedCount(getString(R.string.more_select), R.string.icon_font_duoxuan_line));
                    }
                }
            }

            // isBida is passed as isForwardDetail, so bida messages never show the quick-emoji
            // row.
            if (menuItems.size() > 0) {
                showPopupMenu(messageVo, view, menuItems, false, messageVo.isBida, 0);
            }
        }
    }

    /**
     * Maximum length of the whole input text, enforced by the text watcher in bindListeners.
     */
    private static final int MENTION_TEXT_MAX_SIZE = 1000;

    /**
     * Chat id compared throughout this class, often also as the literal.
     */
    private static final String CHAT_ADVISER_ID = "19999";

    private TextView titleSubView;

    /**
     * Which of the three zan images onStart picked; onProgress indexes the ZAN name, code and icon
     * arrays with it.
     */
    private int zanIndex;


    /**
     * Wires the input fragment's widgets to this activity: panel toggles, voice, zan, mentions,
     * draft restore and per-chat visibility. It reads chatId, chatType, group, menuItems and
     * chatManager, so those must be set before it runs.
     */
    private void bindListeners() {
        // Every widget field below comes from the fragment, so each stays null until this method
        // runs.
        fontIcon = inputFragment.getAddButton();
        emojiIcon = inputFragment.getSmileButton();
        addTipView = inputFragment.getHuojianLayout();
        sendLayout = inputFragment.getSendButton();
        inputEditText = inputFragment.getEditText();
        titleSubView = inputFragment.getVoiceButton();
        recorderButton = inputFragment.getAudioButton();
        inputLayout = inputFragment.getTextLayout();
        mReminderView = inputFragment.getZanButton();

        // The at button only appends "@"; in type 2 chats the text watcher then opens the member
        // picker.
        if (inputFragment.getAtButton() != null) {
            inputFragment.getAtButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DotClickReporter.report(CodeTable.CLICK_AT);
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
                    DotClickReporter.report(CodeTable.CLICK_PHOTO);
                    openPictureSelector();
                }
            });
        }

        if (inputFragment.getMessMeetButton() != null) {
            inputFragment.getMessMeetButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DotClickReporter.report(CodeTable.CLICK_MEET);
                    createMeetInvite();
                }
            });
        }

        // The rich-text dot shows until the rich button is first tapped, which clears the
        // firstClickRich preference.
        boolean firstClickRich = PrefsHelper.getInstance().getBooleanWithDefault("firstClickRich", true);
        inputFragment.setRichDotVisibility(firstClickRich ? View.VISIBLE : View.GONE);
        if (inputFragment.getRichButton() != null) {
            inputFragment.getRichButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefsHelper.getInstance().putBoolean2("firstClickRich", false);
                    inputFragment.setRichDotVisibility(View.GONE);
                    IMRichTextActivity.start(ChatDetailActivity.this, chatId, chatType);
                }
            });
        }

        // CHAT_ADVISER_ID chats hide the zan button and the bida tip.
        if (chatId.equals(CHAT_ADVISER_ID)) {
            mReminderView.setVisibility(View.GONE);
            addTipView.setVisibility(View.GONE);
        }

        if (mReminderView != null) {
            mReminderView.setOnFinishListenter(new ZanIconfont.RecordListener() {
                @Override
                public void onStart() {
                    DotClickReporter.report(CodeTable.CLICK_ZAN);
                    listView.setSelection(listView.getCount() - 1);
                    hideSoftInput();
                    // Seeded once per activity from the current time modulo 7, so the seed is 0 to
                    // 6; each press then draws zanIndex from 0 to 2.
                    if (random == null) {
                        random = new Random(System.currentTimeMillis() % 7L);
                    }
                    zanIndex = random.nextInt(3);
                    if (zanIndex == 0) {
                        mZanImage.setImageResource(com.belrebex.sdcy.R.drawable.zan1);
                    } else if (zanIndex == 1) {
                        mZanImage.setImageResource(com.belrebex.sdcy.R.drawable.zan2);
                    } else if (zanIndex == 2) {
                        mZanImage.setImageResource(com.belrebex.sdcy.R.drawable.zan3);
                    }
                    // The zan image starts at 10 dp and scales to 15 times, 150 dp, around its
                    // bottom-right corner over 3 s while shaking between +10 and -10 degrees every
                    // 80 ms.
                    int startSize = CommonUtils.dpToPx(10.0F);
                    ViewGroup.LayoutParams layoutParams = mZanImage.getLayoutParams();
                    layoutParams.width = startSize;
                    layoutParams.height = startSize;
                    mZanImage.setLayoutParams(layoutParams);
                    int distance = CommonUtils.dpToPx(150.0F);
                    int margin = getResources()
                            .getDimensionPixelOffset(com.belrebex.sdcy.R.dimen.activity_horizontal_margin);
                    // lift the message list while the zan icon grows
                    TranslateAnimation listAnimation = new TranslateAnimation(0.0F, 0.0F, -margin,
                            -(getResources().getDimensionPixelOffset(com.belrebex.sdcy.R.dimen.activity_horizontal_margin)
                                    + distance));
                    listAnimation.setInterpolator(new LinearInterpolator());
                    listAnimation.setDuration(3000L);
                    // The list moves up from -margin to -(margin + 150 dp) over the same 3 s as
                    // the growing icon.
                    listView.startAnimation(listAnimation);
                    mZanImage.setVisibility(View.VISIBLE);
                    AnimationSet set = new AnimationSet(true);
                    ScaleAnimation scaleAnimation = new ScaleAnimation(1.0F, 15.0F, 1.0F, 15.0F,
                            Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 1.0F);
                    scaleAnimation.setFillAfter(true);
                    scaleAnimation.setDuration(3000L);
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
                    // Releasing stops the growth. At progress 10 or below nothing is sent and only
                    // the animation is cleared.
                    mZanImage.clearAnimation();
                    if (progress > 10) {
                        // The zan is added to messages locally before it is sent, with isAnimate
                        // true so the row can animate. Its size is percent × 150 / 100 dp, at
                        // least 40 dp: progress 20 gives 30 dp, raised to 40; progress 80 gives
                        // 120 dp.
                        SmileVo smileVo = new SmileVo(EmojiTextUtils.ZAN_NAMES[zanIndex],
                                EmojiTextUtils.ZAN_CODES[zanIndex]);
                        smileVo.setPercent(progress);
                        smileVo.isAnimate = true;
                        SmileMessageVo smileMessage = new SmileMessageVo();
                        smileMessage.smileVo = smileVo;
                        smileMessage.sendTime = AccountManager.getInstance().getServerTime();
                        ((ChatConversation) chatManager).initMessage(smileMessage, 0L, "", 12, false, false);
                        messages.add(smileMessage);
                        messageAdapter.notifyDataSetChanged();
                        listView.clearAnimation();
                        chatManager.sendSmile("", smileVo, autoFeedback);
                        ViewGroup.LayoutParams layoutParams = mZanImage.getLayoutParams();
                        int sizeDp = smileVo.getPercent() * 150 / 100;
                        int minSize = CommonUtils.dpToPx(40.0F);
                        Application application = AppContext.getApplication();
                        if (minSize > CommonUtils.dpToPx((float) sizeDp)) {
                            layoutParams.width = minSize;
                        } else {
                            layoutParams.width = CommonUtils.dpToPx((float) sizeDp);
                        }
                        layoutParams.height = layoutParams.width;
                        mZanImage.setImageResource(EmojiTextUtils.ZAN_ICONS[zanIndex]);
                        RotateAnimation animation = new RotateAnimation(-30.0F, 0.0F, 0.5F, 0.5F);
                        animation.setInterpolator(new LinearInterpolator());
                        animation.setDuration(300L);
                        mZanImage.startAnimation(animation);
                        // After the 300 ms rotation the overlay hides and isAnimate is cleared so
                        // the row redraws normally.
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

                @Override
                public void onCancel() {
                    // Cancel clears both animations and hides the overlay without sending.
                    mZanImage.clearAnimation();
                    listView.clearAnimation();
                    mZanImage.setVisibility(View.GONE);
                }
            });
        }

        recorderButton.setAudioFinishRecorderListenter(recordListener);

        // The add button shows a dot while the bida item is in the menu and bida has not yet been
        // used.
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
                // Runs on every edit and also on the setText calls made inside it, which re-enter
                // with the new text.
                if (voiceMode) {
                    return;
                }

                String text = s.toString();
                // Text over 1000 characters is cut to 1000 and the cursor clamped to the new end;
                // the return skips the rest, which runs when setText re-enters. Example: pasting
                // up to 1005 characters leaves 1000 and the cursor at 1000.
                if (text.length() > MENTION_TEXT_MAX_SIZE) {
                    int selection = Selection.getSelectionEnd(inputEditText.getText());
                    String newS = text.substring(0, MENTION_TEXT_MAX_SIZE);
                    inputEditText.setText(newS);
                    Editable editable = inputEditText.getText();
                    int newSelection = selection > editable.length() ? editable.length() : selection;
                    Selection.setSelection(editable, newSelection);
                    return;
                }

                // Empty text shows the add button, any text shows send.
                if (TextUtils.isEmpty(s)) {
                    inputFragment.setAddVisible(true);
                    sendLayout.setVisibility(View.GONE);
                } else {
                    inputFragment.setAddVisible(false);
                    sendLayout.setVisibility(View.VISIBLE);
                }

                if (chatType == 2) {
                    // Only a typed "@" at the end (before is 0) opens the member picker with
                    // request 100; deleting back to an "@" does not.
                    if (text.endsWith("@") && before == 0) {
                        SelectMemberActivity.startSelectForResult(ChatDetailActivity.this, chatId, 1, 100);
                    } else if (text.contains("@" + getString(com.belrebex.sdcy.R.string.all_member2))) {
                        // an @all mention leaves the mention list as it is
                    } else {
                        // Any text without the all-members mention clears isMentionAll.
                        isMentionAll = false;
                        if (mentions.size() > 0) {
                            MediaInfo last = mentions.get(mentions.size() - 1);
                            int lastStart = last.width;
                            int lastEnd = last.height;
                            String newText = null;
                            // deleting the last character of a mention removes the whole mention
                            if (before == 1 && start == lastEnd) {
                                // Example: "hi @Ann " holds a mention at 3 to 7; deleting the
                                // space at 7 leaves "hi @Ann", which is rebuilt as "hi " and the
                                // mention dropped.
                                String temp = inputEditText.getText().toString();
                                newText = temp.substring(0, lastStart) + (lastEnd < temp.length() ? temp.substring(lastEnd) : "");
                                mentions.remove(last);
                            }
                            List<MediaInfo> removes = null;
                            // Mentions whose "@name " no longer appears anywhere in the text are
                            // dropped.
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

                            // Setting the shortened text re-enters this watcher with the mention
                            // list already updated.
                            if (newText != null) {
                                inputEditText.setText(newText);
                                inputEditText.setSelection(newText.length());
                            }
                        }
                    }
                }

                // An empty field drops every mention.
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
        // Tapping the field closes both panels, scrolls to the end and shows the keyboard;
        // returning false keeps the normal touch handling.
        inputEditText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideMorePanel();
                hideFacePanel();
                updateRichButton();
                scrollToBottom();
                KPSwitchConflictUtil.showKeyboard(mPanelLy, inputEditText);
            }
            return false;
        });
        inputEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                hasInputFocus = hasFocus;
            }
        });
        // The bida tip checks admin rights when a group is loaded; other chats open bida input
        // directly with request 107.
        if (addTipView != null) {
            addTipView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View editText) {
                    DotClickReporter.report(CodeTable.CLICK_BIDA);
                    DotClickReporter.report(UsageEvents.USE_BIDA);
                    if (group != null) {
                        openBidaInput();
                    } else {
                        BidaMsgInputActivity.start(ChatDetailActivity.this, chatId, chatType, 107);
                    }
                }
            });
        }

        // Smile button: opens the smile panel when the panel area is hidden, empty or holding the
        // keyboard, or when another panel is showing; a second tap on an open smile panel switches
        // back to the keyboard.
        inputFragment.setSmileClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View editText) {
                DotClickReporter.report(CodeTable.CLICK_SMILE);
                if (mPanelLy.getHeight() == 0 || !mPanelLy.isVisible()) {
                    KPSwitchConflictUtil.showPanel(mPanelLy);
                    showFacePanel();
                } else if (mPanelLy.isKeyboardShowing()) {
                    KPSwitchConflictUtil.showPanel(mPanelLy);
                    showFacePanel();
                } else {
                    if (mFaceLayout.getVisibility() == View.GONE) {
                        KPSwitchConflictUtil.showPanel(mPanelLy);
                        showFacePanel();
                    } else {
                        hideFacePanel();
                        KPSwitchConflictUtil.showKeyboard(mPanelLy, inputEditText);
                        updateSendState();
                    }
                }
            }
        });
        // A long press with neither panel open brings the keyboard up; returning false keeps the
        // field's own long-press behaviour.
        inputEditText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mFaceLayout.getVisibility() == View.GONE && mAddLayout.getVisibility() == View.GONE) {
                    hideFacePanel();
                    KPSwitchConflictUtil.showKeyboard(mPanelLy, inputEditText);
                    updateSendState();
                }
                return false;
            }
        });
        // The voice button toggles voiceMode only after RECORD_AUDIO is granted; on refusal
        // nothing changes. Entering voice mode hides the keyboard, leaving it shows the keyboard
        // again.
        titleSubView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DotClickReporter.report(CodeTable.CLICK_VOICE);
                ChatDetailActivity.this.setInterceptFlag(true);
                CommonUtils.requestPermissions(ChatDetailActivity.this, getString(com.umeng.umzid.R.string.app_name) + "想访问您的麦克风", "以便您在聊天和其他应用内使用发送语音", new DataCallback() {
                    @Override
                    public void onDataReceived(Object obj) {
                        ChatDetailActivity.this.setInterceptFlag(false);
                        DotClickReporter.report(UsageEvents.USE_VOICE);
                        voiceMode = !voiceMode;
                        if (voiceMode) {
                            showVoiceInput();
                            KeyboardUtil.hideKeyboard(inputEditText);
                        } else {
                            hideVoiceInput();
                            KPSwitchConflictUtil.showKeyboard(mPanelLy, inputEditText);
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

        // Add button: the same three-way logic as the smile button. From a hidden panel the field
        // also loses focus and the keyboard is hidden before the add panel opens.
        inputFragment.setAddClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View editText) {
                DotClickReporter.report(CodeTable.CLICK_ADD);
                if (mPanelLy.getHeight() == 0 || !mPanelLy.isVisible()) {
                    KPSwitchConflictUtil.showPanel(mPanelLy);
                    inputEditText.clearFocus();
                    KeyboardUtil.hideKeyboard(inputEditText);
                    showAddPanel();
                } else if (mPanelLy.isKeyboardShowing()) {
                    KPSwitchConflictUtil.showPanel(mPanelLy);
                    showAddPanel();
                } else {
                    if (mAddLayout.getVisibility() == View.GONE) {
                        KPSwitchConflictUtil.showPanel(mPanelLy);
                        showAddPanel();
                    } else {
                        hideMorePanel();
                        KPSwitchConflictUtil.showKeyboard(mPanelLy, inputEditText);
                        updateSendState();
                    }
                }
                updateRichButton();
            }
        });

        // A saved draft is restored with emoji spans and the cursor placed at the draft's length.
        String draft = chatManager.getDraft();
        if (!TextUtils.isEmpty(draft)) {
            inputEditText.setText(EmojiTextUtils.parseEmoji(this, draft));
            inputEditText.setSelection(draft.length());
            updateRichButton();
        }

        // A text extra, as from openChatWithText, replaces any restored draft and opens the
        // keyboard.
        String text = getIntent().getStringExtra("text");
        if (text != null) {
            inputEditText.setText(text);
            inputEditText.setSelection(text.length());
            KPSwitchConflictUtil.showKeyboard(mPanelLy, inputEditText);
        }
        if (addPagerAdapter != null) {
            addPagerAdapter.notifyDataSetChanged();
        }
        inputFragment.applyTheme();

        // The visibility checks below run in order, so a later match overrides an earlier one.
        if (AppDataManager.getInstance().getImDataSource().isSpecialChat(chatId)) {
            showDetailButtons();
        }

        // Single chats hide the phone action when no organisation ids are present.
        if (OrgTypeManager.getInstance().hasNoOrgIds() && !isGroup) {
            mPhoneView.setVisibility(View.GONE);
        }

        if (isGroup) {
            if (addTipView != null) {
                addTipView.setVisibility(View.GONE);
            }
        }

        if (AppDataManager.getInstance().getImDataSource().isSystemChat(chatId)) {
            mPhoneView.setVisibility(View.GONE);
            mDetailView.setVisibility(View.GONE);
            mSecurityView.setVisibility(View.GONE);
            inputFragment.setZanVisibility(View.GONE);
            addTipView.setVisibility(View.GONE);
        }

        if (AppDataManager.getInstance().getImDataSource().isNoticeChat(chatId)) {
            mPhoneView.setVisibility(View.GONE);
            mDetailView.setVisibility(View.GONE);
            mSecurityView.setVisibility(View.GONE);
            inputFragment.setZanVisibility(View.GONE);
            addTipView.setVisibility(View.GONE);
        }

    }



    /**
     * Opens a type 1 chat with isAccept set, so onCreate sends msg as a greeting before loading.
     */
    public static void startChatWithMessage(Context context, String cid, String name, String msg) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("type", 1);
        intent.putExtra("chatname", name);
        intent.putExtra("isAccept", true);
        intent.putExtra("msg", msg);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings back an existing instance, and onNewIntent restarts it with
     * the new intent when the cid differs.
     */
    public static void start(Context context, String cid, int type) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("type", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    /**
     * Decides whether forward is offered. Collectable messages always pass. The listed types pass
     * too, except 5, 37 and 43 while the mask view is shown, which fall through to the default and
     * return false. Example: type 43 with the mask visible gives false, type 40 gives true.
     */
    private boolean isMenuAllowed(MessageVo messageVo) {
        if (canCollectMessage(messageVo)) {
            return true;
        }
        switch (messageVo.type) {
            case 4:
            case 5:
            case 37:
            case 43:
            case 6:
            case 7:
            case 40:
            case 11:
            case 12:
            case 16:
            case 8:
            case 19:
            case 22:
            case 29:
            case 24:
            case 17:
            case 27:
            case 30:
            case 31:
            case 42:
            case 41:
            case 44:
            case 45:
            case 46:
                // these types get no menu while the mask view is shown
                if (!((messageVo.type == 5
                        || messageVo.type == 37
                        || messageVo.type == 43
                        ) && mMaskView.getVisibility() == View.VISIBLE)) {
                    return true;
                }
            default:
                return false;
        }
    }


    /**
     * Shows a popup with menuList in a grid, optionally with the quick-emoji row. Up to four items
     * wrap content in one row of that many columns, five to nine use 5 columns, ten or more use 6
     * columns across the full width. A null list also takes the full width with 5 columns.
     */
    private void showPopupMenu(final MessageVo messageInfo, View parentView,
                               List<NamedCount> menuList, boolean showBottomMenu,
                               boolean isForwardDetail, final int source) {
        View contentView = getLayoutInflater().inflate(R.layout.popup_menu, null);
        final RecyclerView menuRv = contentView.findViewById(R.id.menu_list);
        final PopupWindow popupWindow;
        if (menuList != null && menuList.size() < 5) {
            popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        popupWindow.setContentView(contentView);

        if (menuList != null && menuList.size() >= 10) {
            menuRv.setLayoutManager(new GridLayoutManager(this, 6));
        } else if (menuList != null && menuList.size() < 5) {
            menuRv.setLayoutManager(new GridLayoutManager(this, menuList.size()));
        } else {
            menuRv.setLayoutManager(new GridLayoutManager(this, 5));
        }
        menuRv.setAdapter(new PopupMenuAdapter(this, menuList,
                new PopupMenuAdapter.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(String itemId) {
                        ChatDetailActivity.this.onMessageMenuClick(itemId, messageInfo, source);
                        popupWindow.dismiss();
                    }
                }));

        QuickAddEmojiView quickAddEmojiView = contentView.findViewById(R.id.quick_add_emoji_view);

        // 判断是否是普通讨论组
        if (!isForwardDetail && isNormalGroupChat()) {
            if (messageInfo.getType() != 1 ||
                    messageInfo.status != 0
                    || source == 2) {
                quickAddEmojiView.setVisibility(View.GONE);
            } else {
                quickAddEmojiView.setVisibility(View.VISIBLE);
                quickAddEmojiView.setMoreAction(new QuickAddEmojiView.ActionListener() {
                    @Override
                    public void onExpandChanged(boolean hide) {
                        DotClickReporter.report(CodeTable.CLICK_QUICK_EMOJI_MORE);
                        menuRv.setVisibility(hide ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onEmojiClick(int index) {
                        // The emoji is added unless this user's stored entry for it says it is
                        // already added, in which case it is removed.
                        EmojiMessageEntity emojiMessageEntity = ServiceLocator.getInstance().getChatStore()
                                .getEmojiMessage(chatManager.getCid(), messageInfo.messageId, index);
                        boolean isEmply = emojiMessageEntity == null || !emojiMessageEntity.getBAdd();
                        sendEmojiReaction(messageInfo.messageId, index, isEmply);
                        popupWindow.dismiss();
                    }
                });
                // From onMessageLongPress the emoji panel opens expanded and the item grid is
                // hidden.
                if (showBottomMenu) {
                    quickAddEmojiView.showEmojiPanel();
                }
                menuRv.setVisibility(showBottomMenu ? View.GONE : View.VISIBLE);
            }
        } else {
            quickAddEmojiView.setVisibility(View.GONE);
        }

        // Measured with unspecified specs to get the content height; when the emoji panel is
        // expanded a fixed 200 dp is used instead.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int menuHeight;
        if (showBottomMenu) {
            menuHeight = CommonUtils.dpToPx(200.0F);
        } else {
            menuHeight = popupWindow.getContentView().getMeasuredHeight();
        }
        int parentHeight = parentView.getMeasuredHeight();

        int[] location = new int[2];
        parentView.getLocationInWindow(location);

        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        // diff is the anchor's top minus the menu height. When non-negative the menu sits just
        // above the bubble; otherwise it is pinned to end at the input area's top if it would
        // reach that area, else dropped below the bubble. Example: top 150 px and menu 300 px give
        // diff -150.
        int diff = location[1] - menuHeight;
        // The current user's messages anchor the menu to the right, others to the left.
        if (messageInfo.getSendId().equals(AccountManager.getInstance().getUid())) {
            if (diff < 0){
                float inputY = findViewById(R.id.input_fragmemt).getY();
                if (location[1] + menuHeight > inputY || location[1] + parentHeight + menuHeight > inputY) {
                    popupWindow.showAtLocation(parentView, Gravity.TOP | Gravity.RIGHT, 0,
                            (int)(inputY - menuHeight));
                }else {
                    popupWindow.showAsDropDown(parentView);
                }
            }else {
                popupWindow.showAtLocation(parentView, Gravity.TOP | Gravity.RIGHT, 0,
                        diff);
            }
        }else {
            if (diff < 0) {
                float inputY = findViewById(R.id.input_fragmemt).getY();
                if (location[1] + menuHeight > inputY || location[1] + parentHeight + menuHeight > inputY) {
                    popupWindow.showAtLocation(parentView, Gravity.TOP | Gravity.LEFT, 0,
                            (int)(inputY - menuHeight));
                }else {
                    popupWindow.showAsDropDown(parentView);
                }
            } else {
                popupWindow.showAtLocation(parentView, Gravity.TOP | Gravity.LEFT, 0, diff);
            }
        }
    }


    /**
     * Starts a call to the peer. myUser, when set, is called directly. Otherwise the user is
     * looked up in contacts with a mobile, then the friend cache, called directly when it has a
     * mobile, then the contacts helper. Dialog choices are built from what is known, and each is
     * recognised by its label.
     */
    private void showCallDialog() {
        if (myUser != null) {
            if (!TextUtils.isEmpty(myUser.mobile)) {
                AppUtils.callPhoneWithPermission(this, myUser.mobile, myUser.name, String.valueOf(myUser.uid));
            }
            return;
        }
        // A non-numeric chat id gives 0 and no call.
        long chatId = parseChatId();
        if (chatId == 0) return;
        UserVo userVo = ServiceLocator.getInstance().getContactsDbManager().findUserWithMobile(chatId);
        boolean noFriend = false;
        boolean needSelfPhone = false;
        if (userVo == null) {//非好友,然后查询好友缓存内，然后查询userVo
            FriendVo friendVo = AppDataManager.getInstance().getFriendsSource().getFriend(String.valueOf(chatId));
            if (friendVo != null) {
                userVo = new UserVo();
                userVo.setFromFriend(friendVo);
                noFriend = true;
            }
            if (userVo == null) {
                userVo = ServiceLocator.getInstance().getContactsDbHelper().getUser(chatId);
                needSelfPhone = true;
            }
        }
        if (userVo != null) {
            if (noFriend && !TextUtils.isEmpty(userVo.mobile)) {
                AppUtils.callPhoneWithPermission(this, userVo.mobile, userVo.name, String.valueOf(userVo.uid));
            } else {
                final List<BaseDialog.Builder.Item2> options = new ArrayList<>();
                // A user found only through the contacts helper with a mobile gets just the
                // local-call option.
                if (needSelfPhone && !TextUtils.isEmpty(userVo.mobile)) {
                    options.add(new BaseDialog.Builder.Item2(getString(R.string.current_device_to_call), ""));
                } else if (!TextUtils.isEmpty(userVo.mobile) && AccountManager.getInstance().isShowPhone(AccountManager.getInstance().getCurrentOrgId(), String.valueOf(chatId))) {
                    if (!TextUtils.isEmpty(userVo.virtualCellPhone)) {
                        if(CommonUtils.isJiangxiApp()){
                            options.add(new BaseDialog.Builder.Item2(getString(R.string.call_org_short_num),""));
                        }else {
                            options.add(new BaseDialog.Builder.Item2(getString(R.string.call_org_short_num), R.drawable.tag_dh));
                        }
                        options.add(new BaseDialog.Builder.Item2(getString(R.string.binesscall), ""));
                        options.add(new BaseDialog.Builder.Item2(getString(R.string.current_device_to_call), ""));
                    } else {
                        options.add(new BaseDialog.Builder.Item2(getString(R.string.binesscall), ""));
                        options.add(new BaseDialog.Builder.Item2(getString(R.string.current_device_to_call), ""));
                    }
                } else {
                    options.add(new BaseDialog.Builder.Item2(getString(R.string.binesscall), ""));
                }
                final UserVo target = userVo;
                new BaseDialog.Builder(this).create(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String finalAction = options.get(which).text;
                        if (finalAction.equals(getString(R.string.call_org_short_num))) {
                            AppUtils.callPhoneWithPermission(ChatDetailActivity.this,
                                    target.virtualCellPhone, target.name, String.valueOf(target.uid));
                            RemindDetailView.getInstance().notifyCornet(target.virtualCellPhone).compose(RxSchedulers.applyIoCompletable()).subscribe();
                        } else if (finalAction.equals(getString(R.string.current_device_to_call))) {
                            DotClickReporter.report(CodeTable.CLICK_CALL_LOCAL_PHONE);
                            AppUtils.callPhoneWithPermission(ChatDetailActivity.this,
                                    target.mobile, target.name, String.valueOf(target.uid));
                        } else if (finalAction.equals(getString(R.string.binesscall))) {
                            DotClickReporter.report(CodeTable.CLICK_CALL_BUSINESS);
                            PhoneCallApi phoneCallApi = Router.getService(PhoneCallApi.class, "businesscall");
                            if (phoneCallApi != null) {
                                // A running floating call service blocks a second business call
                                // with a toast.
                                if(phoneCallApi.isFloatServiceRunning(ChatDetailActivity.this)){
                                    showToast(getString(R.string.in_meeting_tips));
                                    dialog.dismiss();
                                    return;
                                }
                                phoneCallApi.startSinglePhoneCallActivity(ChatDetailActivity.this, String.valueOf(target.uid), target.name, target.mobile);
                            }
                        }
                    }
                }).show();
            }
        } else {
            // No user found anywhere: a not-friend toast.
            ToastUtils.showResToast(ChatDetailActivity.this, R.string.chat_not_friend);
        }
    }


    /**
     * Shows the top indicator. An at-me message between the row above the first visible one and
     * the first unread takes priority and sets the tag; otherwise the unread count is shown with
     * the tag cleared and the bottom buttons are hidden.
     */
    private void updateNewChatIndicator() {
        if (mNewChatTextView != null) {
            mNewChatTextView.setVisibility(View.VISIBLE);
            if (firstVisibleIndex >= 0 && findAtMeMessage(firstVisibleIndex - 1)) {
                return;
            }
            if (unreadCount > 0) {
                mNewChatTextView.setTag(null);
                mNewChatTextView.setText(getString(R.string.chat_new_count, String.valueOf(unreadCount)));
                mNewBottomTextView.setVisibility(View.GONE);
                mToBottomTextView.setVisibility(View.GONE);
            } else {
                mNewChatTextView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * The icon shows a keyboard while in voice mode and a microphone otherwise.
     */
    private void updateVoiceIcon() {
        titleSubView.setText(R.string.icon_font_huihua_yuyin);
        titleSubView.setTextColor(getResources().getColor(R.color.s_text_sub_main_color));
        if (voiceMode) {
            titleSubView.setText(R.string.icon_font_huihua_jianpan);
        } else {
            titleSubView.setText(R.string.icon_font_huihua_yuyin);
        }
    }


    /**
     * Requires group to be set. A notice shows the collapsed banner, and tapping it opens the full
     * notice screen; no notice hides the banner.
     */
    private void updateNoticeBar() {
        if (!TextUtils.isEmpty(group.notice)) {
            mNoticeTitleContent.setVisibility(View.VISIBLE);
            mNoticeTitleIcon.setVisibility(View.VISIBLE);
            mNoticeTitleName.setVisibility(View.GONE);
            mNoticeCloce.setVisibility(View.GONE);
            mNoticeContent.setVisibility(View.GONE);
            mNoticeLayout.setVisibility(View.VISIBLE);
            mNoticeIcon.setText(R.string.icon_font_youjianxiayifeng);
            mNoticeTitleContent.setText(group.notice);
            mNoticeLayout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    GroupNoticeActivity.start(ChatDetailActivity.this, chatId);
                }
            });
        } else {
            mNoticeLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Reads the group_gag_list preference, a JSON list of group ids, and gags or ungags by whether
     * this group is in it. An empty preference changes nothing. Requires group to be set.
     */
    private void checkGagStatus() {
        String gagListJson = PrefsHelper.getInstance().getString("group_gag_list");
        if (!TextUtils.isEmpty(gagListJson)) {
            List<?> cids = (List<?>) JsonUtils.fromJsonType(gagListJson, new TypeToken<List<Long>>() {
            }.getType());
            if (cids.contains(group.cid)) {
                gagged = true;
                onGagged();
            } else {
                gagged = false;
                onUngagged();
            }
        }
    }


    /**
     * Queries the newest image by DATE_TAKEN. It is offered as a shortcut when taken at most
     * 600,000 ms (10 minutes) ago and not the path recorded last time, so one picture is offered
     * only once. The shortcut hides after 10 s and opens a single-picture screen with request
     * 10002.
     */
    private void checkRecentPicture() {
        final long now = System.currentTimeMillis();
        String[] IMAGE_PROJECTION = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_TAKEN,
        };

        String lastSavePath = PrefsHelper.getInstance().getString("picLastSave");
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                IMAGE_PROJECTION, null, null, MediaStore.Images.ImageColumns.DATE_TAKEN + " desc");
        int dateTakenIndex;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    dateTakenIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
                    long dateTaken = cursor.getLong(dateTakenIndex);
                    int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    final String path = cursor.getString(dataIndex);
                    // offer a shortcut for a picture taken in the last ten minutes and not offered yet
                    if (now - dateTaken <= 600000L && !lastSavePath.equals(path)) {
                        ll_pic_shortcut.setVisibility(View.VISIBLE);
                        im_pic_shortcut.setImageURI(Uri.parse("file://" + path));
                        startPictureDismissTimer();
                        PrefsHelper.getInstance().putString2("picLastSave", path);
                        im_pic_shortcut.setOnClickListener(new DebouncingOnClickListener() {
                            @Override
                            public void doClick(View v) {
                                SinglePictureActivity.launch(ChatDetailActivity.this, path, 10002);
                            }
                        });
                    }
                }
            } finally {
                // The cursor is closed whatever happens inside the block.
                cursor.close();
            }
        }
    }


    /**
     * Restores the idle input bar: empty text shows zan and, outside isGroup, the bida tip;
     * non-empty text hands over to updateRichButton. Open-account, CHAT_ADVISER_ID and system
     * chats are left as they are.
     */
    private void updateSendButton() {
        if (AppDataManager.getInstance().getImDataSource().isOpenAccountChat(chatId)
                || chatId.equals("19999")
                || AppDataManager.getInstance().getImDataSource().isSystemChat(chatId)) {
            return;
        }
        if(mReminderView != null) {
            if (TextUtils.isEmpty(inputEditText.getText().toString())) {
                mReminderView.setVisibility(View.VISIBLE);
                if (!isGroup) {
                    addTipView.setVisibility(View.VISIBLE);
                }
            } else {
                updateRichButton();
            }
        }
        // In single chats the at button is always hidden, whatever the input text.
        if (!isGroup) {
            if(inputFragment.getAtButton() != null) {
                inputFragment.getAtButton().setVisibility(View.GONE);
            }
        }
    }


    /**
     * Finishes directly when opened from outside, for chat 10108, or when startMain was false;
     * otherwise returns to MainActivity.
     */
    private void handleBack() {
        if (getIntent().getBooleanExtra("fromOutside", false)
                || "10108".equals(chatId)
                || !isAutoScroll) {
            finish();
        } else {
            backToMain();
        }
    }


    /**
     * Chat type 1 invites the peer by chatId. Type 2 loads group members first and launches after
     * they arrive. Other types do nothing. 114 is the request code.
     */
    private void createMeetInvite() {
        final MeetInviteVo invite = new MeetInviteVo();
        final List<MeetInviteMemberVo> members = new ArrayList<>();
        invite.setMembers(members);

        if (chatType == 1) {
            MeetInviteMemberVo member = new MeetInviteMemberVo();
            member.setName(chatName);
            member.setUid(chatId);
            members.add(member);
            CreateOrEditMeetActivity.launchWithInvite(this, invite, 114);
        } else if (chatType == 2) {
            showProgressDialog();
            AppDataManager.getInstance().getImDataSource().getGroupMembers(chatId, new DataCallback2<List<GroupMemberVo>>(this) {
                @Override
                public void onDataSuccess(List<GroupMemberVo> list) {
                    if (list == null || list.size() == 0) {
                        return;
                    }
                    ChatDetailActivity.this.hideProgressDialog();
                    for (GroupMemberVo memberVo : list) {
                        if (memberVo.uid.equals(AccountManager.getInstance().getUid())) {//过滤掉自己
                            continue;
                        }
                        MeetInviteMemberVo member = new MeetInviteMemberVo();
                        member.setName(memberVo.name);
                        member.setUid(memberVo.uid);
                        members.add(member);
                    }
                    CreateOrEditMeetActivity.launchWithInvite(ChatDetailActivity.this, invite, 114);
                }
            });
        }
    }


    // opens the picture selector for up to nine pictures
    private void openPictureSelector() {
        MultiSelectorActivity.startSelector(this, 0, 9, chatId.equals("19999"), 10001);
        DotClickReporter.report(UsageEvents.CLICK_SELECT_PICTURE);
    }


    /**
     * Request code for the collection list; its result is handled as case 109.
     */
    private static final int START_COLLECTION_LIST = 109;


    /**
     * Request code for choosing a disk folder to save into, handled as case 113.
     */
    private static final int START_DISK_DIR_CHAT = 113;

    /**
     * Speakerphone state saved in initAudioMode and restored along with the mode in
     * restoreAudioMode.
     */
    private boolean mSavedSpeakerOn;

    /**
     * Opens a chat by id and type. startMain is passed on, and only when it is true is the stack
     * cleared down to an existing instance.
     */
    public static void openChat(Context context, String chatId, int chatType, boolean begin) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("cid", chatId);
        intent.putExtra("type", chatType);
        intent.putExtra("startMain", begin);

        if (begin) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        context.startActivity(intent);
    }


    /**
     * Chats in the single box open SingleBoxActivity instead, except CHAT_ADVISER_ID.
     */
    public static void openChatOrSingleBox(Context context, String chatId, String chatName, int chatType) {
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


    /**
     * time becomes lastMsgId, so the chat loads around that message, disables transcript mode and
     * highlights row 0 instead of jumping to the end.
     */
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


    /**
     * The message extra is forwarded by handleForwardResult once messages load; fromOutside makes
     * back finish instead of returning to the main screen.
     */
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


    /**
     * Called from the quit dialog when the current user created the group, and from the 610 error
     * dialog in EventReceiveMessage.
     */
    private void markChatRead() {
        AppDataManager.getInstance().getImDataSource().markConversationRead(chatId, new DataCallback2<Void>(this) {
            @Override
            public void onDataSuccess(Void data) {
                // The loading dialog is dismissed on both outcomes, but the chat is left only
                // once the conversation is marked read.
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


    /**
     * The account travels in the intent so onCreate need not look it up; type 3 builds the
     * open-account input from it.
     */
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


    /**
     * Disables input and closes the keyboard and panels; does nothing before the fragment exists.
     */
    private void onGagged() {
        if (inputFragment != null) {
            inputFragment.disableInput();
            hideSoftInput();
            hideMorePanel();
            hideFacePanel();
            resetPanel();
        }
    }


    /**
     * The text reaches the input through bindListeners, or through onNewIntent when the chat is
     * already open.
     */
    public static void openChatWithText(Context context, String chatId, String chatName, int chatType, String text) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("cid", chatId);
        intent.putExtra("type", chatType);
        intent.putExtra("chatname", chatName);
        intent.putExtra("text", text);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    private void onUngagged() {
        if (inputFragment != null) {
            inputFragment.enableInput();
        }
    }


    /**
     * Type 2 chats that are neither CHAT_ADVISER_ID nor isGroup; only these load emoji users and
     * show the quick-emoji row.
     */
    private boolean isNormalGroupChat() {
        return chatType == 2 && !"19999".equals(chatId) && isGroup != true;
    }


    /**
     * Same as openChat, with a chat name.
     */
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



    /**
     * Sets the blink flag 300 ms later so the list has moved to the row first; the offset is
     * checked at that time because the list may have been refilled meanwhile.
     */
    private void blinkMessage(int offset) {
        ThreadUtils.postDelayed(() -> {
            if (offset >= 0 && offset < messages.size()) {
                messages.get(offset).setBlink(true);
                messageAdapter.notifyDataSetChanged();
            }
        }, 300);
    }



    /**
     * Sends the bida result: type 1 audio with its length, samples and path, type 2 text with its
     * at list. The Lottie animation plays for any result, and its listener hides the view at the
     * end.
     */
    private void handleBidaIntent(Intent intent) {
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
        animationView.playAnimation();
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animationView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animator) {

            }

        });
    }


    /**
     * isBida makes onCreate open the bida input once messages have loaded.
     */
    public static void openBidaChat(Context context, String chatId, String chatName) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("cid", chatId);
        intent.putExtra("chatname", chatName);
        intent.putExtra("type", 1); //默认单聊
        intent.putExtra("isBida", true);
        context.startActivity(intent);
    }


    /**
     * Sorts the given list in place, then either merges it into one type 31 record named after the
     * chat, or converts each message, skipping those the converter returns null for. Forwards
     * carry the group cid when the conversation type is 2, else 0. The selection is cleared only
     * when something was forwarded.
     */
    private void forwardMessages(List<MessageVo> messages, boolean piecing) {
        if (CollectionUtils.isEmptyCollection(messages)) {
            return;
        }

        Collections.sort(messages);

        if (piecing) {
            ForwardMessageVo vo = new ForwardMessageVo();
            if (chatManager.getConversationType() == 1) {
                vo.setContent(chatManager.getName() + "和" + AccountManager.getInstance().getUserName() + "的聊天记录");
            } else {
                vo.setContent(chatManager.getName() + "的聊天记录");
            }
            vo.setMultijson(MultiMessageVo.getExtraData(messages, true));
            vo.setType(31);
            SelectChatActivity.startWithMessage(this, vo);
            if (messageAdapter != null) {
                messageAdapter.clearSelectedMessages();
                setMultiSelectMode(false);
            }
        } else {
            ArrayList<ForwardMessageVo> messageVos = new ArrayList<>();
            for (int i = 0; i < messages.size(); ++i) {
                ForwardMessageVo messageVo = MessageForwardConverter.convert(messages.get(i), bottomOffset);
                if (messageVo != null) {
                    messageVos.add(messageVo);
                }
            }
            if (!CollectionUtils.isEmptyCollection(messageVos)) {
                long chatId = 0;
                if (chatManager.getConversationType() == 2) {
                    chatId = Long.valueOf(chatManager.getCid());
                }
                if (messageVos.size() == 1) {
                    SelectChatActivity.startWithMessageAndGroup(this, chatId, messageVos.get(0));
                } else {
                    SelectChatActivity.startWithMessageList(this, chatId, messageVos);
                }
                if (messageAdapter != null) {
                    messageAdapter.clearSelectedMessages();
                    setMultiSelectMode(false);
                }
            }
        }
    }


    /**
     * Hides the conversation and leaves once the server confirms; failure only closes the loading
     * dialog.
     */
    private void hideChat() {
        AppDataManager.getInstance()
                .getImDataSource()
                .hideConversation(chatId, new DataCallback2<Void>(this) {
                    @Override
                    public void onDataSuccess(Void data) {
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


    /**
     * isNeedEvent with eid and gid makes case 107 report a tracking event after bida sending.
     */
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


    /**
     * Type 1 forwards the audio's transcript and type 2 the translation, each as a new type 1
     * message; other types forward the message itself.
     */
    private void forwardSingleMessage(MessageVo messageVo, int type) {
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
            if (chatManager.getConversationType() == 2) {
                chatId = Long.valueOf(chatManager.getCid());
            }
            SelectChatActivity.startWithMessageAndGroup(this, chatId, messageVo2);
            if (messageAdapter != null) {
                messageAdapter.clearSelectedMessages();
                setMultiSelectMode(false);
            }
        }
    }



    /**
     * Acknowledges messages neither read nor confirmed and drops confirmed ones from the set. A
     * message with isRead but not isReadSuccess is neither sent nor dropped. Example: {A unread, B
     * confirmed} acknowledges A and leaves only A.
     */
    private void markSelectedRead() {
        if (selectedMessages.size() > 0) {
            List<MessageVo> messages = new ArrayList<>(selectedMessages.size());
            List<MessageVo> oldMsgs = new ArrayList<>(selectedMessages.size());
            for (MessageVo messageVo : selectedMessages) {
                if (!messageVo.isRead && !messageVo.isReadSuccess) {
                    messages.add(messageVo);
                } else if (messageVo.isReadSuccess) {
                    oldMsgs.add(messageVo);
                }
            }
            chatManager.ackReadMessages(messages);
            for (MessageVo msg : oldMsgs) {
                selectedMessages.remove(msg);
            }
        }
    }


    /**
     * Opens the chat as type 2 with the bida input.
     */
    public static void openBidaChatById(Context context, String chatId) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("cid", chatId);
        intent.putExtra("type", 2);
        intent.putExtra("isBida", true);
        context.startActivity(intent);
    }


    /**
     * Forwards as an ordinary message, with the bida flag false.
     */
    private void sendForwardMessage(ForwardMessageVo message) {
        if (message != null) {
            chatManager.forwardMessage(message, autoFeedback, false);
        }
    }


    /**
     * Marks an at-me mention read on the server; on success the text message's flag is set and it
     * is saved to the group store. The observer joins disposables and is dropped with them.
     */
    private void markAtMeRead(MessageVo message) {
        io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
        io.reactivex.Observable callbackObserver =
                AppDataManager.getInstance()
                        .getImDataSource()
                        .readAtMessage(message.messageId, message.sendId, Long.parseLong(message.cid))
                        .compose(RxSchedulers.applyIoMainObservable());
        io.reactivex.observers.DisposableObserver stringCallbackObserver = new io.reactivex.observers.DisposableObserver<Boolean>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (message instanceof TextMessageVo) {
                    ((TextMessageVo) message).textVo.setAtReadMe(true);
                    ServiceLocator.getInstance().getGroupMessageStore().saveMessage(message);
                }
            }

            @Override
            public void onComplete() {

            }
        };
        callbackObserver.subscribeWith(stringCallbackObserver);
        disposables.add((io.reactivex.disposables.Disposable) stringCallbackObserver);
    }


    /**
     * fromOutside makes back finish this activity only.
     */
    public static void openChatFromOutside(Context context, String chatId, String chatName, int chatType) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("cid", chatId);
        intent.putExtra("type", chatType);
        intent.putExtra("chatname", chatName);
        intent.putExtra("fromOutside", true);
        context.startActivity(intent);
    }


    /**
     * Returns the local recording when its path exists, else the cached download for its url, else
     * null so the caller downloads it.
     */
    private File getAudioFile(AudioMessageVo msgVo) {
        File mFile = null;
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


    /**
     * Stops the pull-to-refresh spinner one second later unless the activity is gone.
     */
    final void refreshListDelayed() {
        VolleyManager.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!ChatDetailActivity.this.isActivityDestroyed() && mPullRefreshListView != null) {
                    mPullRefreshListView.setRefreshing(false, true);
                }
            }
        }, 1000);
    }



    /**
     * The chosen collection returns as case 109 and is forwarded into this chat.
     */
    private void openCollections() {
        DotClickReporter.report(UsageEvents.appCollectionClick);
        CollectionsListActivity.startWithFilter(this, chatId, chatType, chatManager.getName(), START_COLLECTION_LIST);
    }


    /**
     * Builds a single-message collection. uniqueId joins conversation type and message id, e.g.
     * "2_123", so the same message always yields the same id. Group entries are named "sender -
     * group". type 1 stores the audio transcript as type 1 text, type 2 the translation.
     */
    private CollectionVo buildCollectionVo(MessageVo vo, int type) {
        CollectionVo cvo = new CollectionVo();
        cvo.setUniqueId(chatManager.getConversationType() + "_" + vo.getMessageId());
        cvo.setUid(vo.sendId);
        if (chatManager.getConversationType() == 2) {
            cvo.setName(vo.name + " - " + chatManager.getName());
        } else {
            cvo.setName(vo.name);
        }
        cvo.setCollectTime(AccountManager.getInstance().getServerTime());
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


    /**
     * Refused while gagged. Otherwise shows the quote bar; 300 ms later the keyboard opens and the
     * list scrolls to the end.
     */
    private void startReply(MessageVo messageVo) {
        if (gagged) {
            showToastText("禁言中");
            return;
        }
        replyMessage = messageVo;
        mReplyLayout.setVisibility(View.VISIBLE);

        String replyText = messageVo.getContent();
        mReplyText.setText(getString(R.string.chat_reply_text, messageVo.getName(), replyText));
        pendingMessage = null;
        ThreadUtils.postDelayed(() -> {
            KPSwitchConflictUtil.showKeyboard(mPanelLy, inputEditText);
            updateRichButton();
            scrollToBottom();
        }, 300);
    }


    /**
     * Requires group. Department admins (level other than -1), the creator, or any member when
     * canSendBida is set open bida input with request 107; others get a toast.
     */
    private void openBidaInput() {
        boolean isAdmin = false;
        if (group.isDepartmentGroup()) {
            int level = AccountManager.getInstance().getAdminLevel(group.orgId, group.departmentId, currentUserId);
            if (level != -1) {
                isAdmin = true;
            }
        } else if (!TextUtils.isEmpty(this.group.createId) && this.group.createId.equals(AccountManager.getInstance().getUid())) {
            isAdmin = true;
        }

        if (isAdmin || group.canSendBida) {
            BidaMsgInputActivity.start(this, chatId, chatType, 107);
        } else {
            ToastUtils.showTextToast(this, "本群已关闭火箭消息功能，若要使用请联系群主或管理员");
        }
    }


    /**
     * Returns 0 for a null or non-numeric chat id, which callers treat as no user.
     */
    private long parseChatId() {
        long cid = 0;
        try {
            cid = Long.valueOf(chatId);
        } catch (Exception e) {
            cid = 0;
        }
        return cid;
    }


    /**
     * A SecurityException from the AudioManager is ignored.
     */
    private void restoreAudioMode() {
        try {
            if (mSavedAudioMode == AudioManager.MODE_INVALID) {
                mSavedAudioMode = -123;
            } else {
                audioManager.setMode(mSavedAudioMode);
                audioManager.setSpeakerphoneOn(mSavedSpeakerOn);
            }
        } catch (SecurityException e) {
        }
    }


    /**
     * bindMailShare shows the share bar from the mail extra.
     */
    public static void openChatWithMail(Context context, String chatId, int chatType, MailShareVO mailShareVO) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("cid", chatId);
        intent.putExtra("type", chatType);
        intent.putExtra("mail", mailShareVO);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    /**
     * Draws the mask view's drawing cache over the bitmap at the top-left, into a new ARGB_8888
     * bitmap of the source size, so saved images carry the mask.
     */
    private Bitmap captureWithMask(Bitmap bg) {
        mMaskView.setDrawingCacheEnabled(true);
        mMaskView.setDrawingCacheQuality(1048576);
        Bitmap fg = mMaskView.getDrawingCache();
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


    /**
     * Starts folder selection; the result is case 113, which saves pendingMessage there.
     */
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


    /**
     * Sends the paths returned by case 1000 as files; null or empty does nothing.
     */
    private void sendAtList(String[] vos) {
        if (vos == null || vos.length == 0) {
            return;
        }

        chatManager.sendFiles(vos, autoFeedback);
    }


    /**
     * Saves the trimmed input as draft; empty input clears a previously stored draft, and nothing
     * is written when both are empty.
     */
    private void saveDraft() {
        String input = inputEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(input)) {
            AppDataManager.getInstance().getImDataSource()
                    .saveDraft(chatId, chatType, chatName, input);
        } else if (!TextUtils.isEmpty(chatManager.getDraft())) {
            AppDataManager.getInstance().getImDataSource()
                    .saveDraft(chatId, chatType, chatName, "");
        }
    }


    /**
     * Opens MainActivity with launch_type 5 and the stack cleared, then finishes this activity.
     */
    private void backToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("launch_type", 5);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    private int scrollOffset;


    private int[] itemLocation;


    private MessageAdapter chatItemAdapter;


    private boolean hasLoaded;


    private int lastPosition = -1;



    /**
     * Dispatches a menu choice by comparing its label with string resources. type is the menu
     * source: 0 the message, 1 its voice transcript, 2 its translation; copy, forward and collect
     * use the matching text.
     */
    private void onMessageMenuClick(String menuString, MessageVo vo, int type) {
        if (menuString.equals(getString(R.string.delete))) {
            DotClickReporter.report(CodeTable.DELETE);
            chatManager.deleteMessage(vo.messageId);
        } else if (menuString.equals(getString(R.string.forward))) {
            DotClickReporter.report(CodeTable.FORWARD);
            forwardSingleMessage(vo, type);
        } else if (menuString.equals(getString(R.string.copy))) {
            DotClickReporter.report(CodeTable.COPY);
            if (type == 1) {
                AudioMessageVo audioVo = (AudioMessageVo) vo;
                DeviceUtils.copyToClipboard(audioVo.audio.text);
            } else if (type == 2) {
                TextMessageVo textVo = (TextMessageVo) vo;
                DeviceUtils.copyToClipboard(textVo.textVo.getTranslatedContent());
            } else {
                DeviceUtils.copyToClipboard(vo.content);
            }

            ToastUtils.showResToast(ChatDetailActivity.this, R.string.copy_success);

        } else if (menuString.equals(getString(R.string.select_copy))) {
            TextLookDialog.show(this, vo.content, true);
        } else if (menuString.equals(getString(R.string.chat_back))) {
            // Revoking someone else's message asks for confirmation, revoking one's own does not;
            // isGroupAdmin is passed either way.
            if (!vo.sendId.equals(AccountManager.getInstance().getUid())) {
                com.belrebex.base.core.utils.DialogUtils.showMessageWithButton(ChatDetailActivity.this, "确定要撤回" + vo.name + "的消息", "确定撤回", new Runnable() {
                    @Override
                    public void run() {
                        chatManager.revokeMessage(vo, isGroupAdmin, new DataCallback2<Void>(ChatDetailActivity.this) {
                            @Override
                            public void onDataSuccess(Void v) {
                            }
                        });
                    }
                });
            } else {
                chatManager.revokeMessage(vo, isGroupAdmin, new DataCallback2<Void>(ChatDetailActivity.this) {
                    @Override
                    public void onDataSuccess(Void v) {
                    }
                });
            }
        } else if (menuString.equals(getString(R.string.to_sch))) {
            DotClickReporter.report(CodeTable.TO_SCH);
            TeamRemindVo vo1 = new TeamRemindVo();
            vo1.setContent(vo.content);
            CreateOrEditNewRemindActivity.startWithRemind(ChatDetailActivity.this, vo1);
        } else if (menuString.equals(getString(R.string.operation_send_mail))) {
            DotClickReporter.report(CodeTable.SEND_MAIL);
            DotClickReporter.report(UsageEvents.chatTextmessageCreatemailClick);
            MailApi mailApi = Router.getService(MailApi.class, "mail");
            if (mailApi != null) {
                mailApi.startActivityAddtext(ChatDetailActivity.this, vo.content);
            }
        } else if (menuString.equals(getString(R.string.save_to_album))) {
            DotClickReporter.report(CodeTable.SAVE_TO_ALBUM);
            // Album saving works on pendingMessage: images are saved, type 35 videos downloaded
            // and saved.
            if (vo.type == 2)
                saveImageToAlbum();
            else if (vo.type == 35)
                openVideoMessage();
        } else if (menuString.equals(getString(R.string.save_to_disk))) {
            DotClickReporter.report(CodeTable.SAVE_TO_DISK);
            selectDiskFile();
        } else if (menuString.equals(getString(R.string.reply))) {
            DotClickReporter.report(CodeTable.REPLY);
            startReply(vo);
        } else if (menuString.equals(getString(R.string.chat_collect))) {
            DotClickReporter.report(CodeTable.COLLECT);
            AppDataManager.getInstance().getCollectionDataSource().addCollection(buildCollectionVo(vo, type))
                    .compose(RxSchedulers.applyIoCompletable())
                    .subscribeWith(new io.reactivex.observers.DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            showToast(getString(R.string.chat_collect_success));
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ErrorHandler.dispatchError(throwable, (code, s) -> ChatDetailActivity.this.showToast(s));
                        }
                    });
        } else if (menuString.equals(getString(R.string.add_to_customsmile))) {

            if (vo instanceof CustomSmileMessageVo) {

                loadCustomSmiles();

                // checkSmileCount gates adding by the current number of custom smiles.
                if (ServiceLocator.getInstance().getCustomSmileStorage().checkSmileCount(this, customSmiles.size())) {
                    CustomSmileMessageVo smileMsg = (CustomSmileMessageVo) vo;
                    if (smileMsg != null && smileMsg.customSmileVo != null) {
                        CustomSmileVo customSmileVo = smileMsg.customSmileVo;
                        IconDetail iconDetail = new IconDetail();
                        iconDetail.setHigh(customSmileVo.getHeight());
                        iconDetail.setWidth(customSmileVo.getWidth());
                        iconDetail.setIsGif(customSmileVo.isGif());
                        iconDetail.setIconId(customSmileVo.getIconId());
                        iconDetail.setUrl(customSmileVo.getUrl());

                        AppDataManager.getInstance().getCustomSmileSource().addSmile(iconDetail, "", new DataCallback2<CustomSmileEntity>(this) {
                            @Override
                            protected void onDataSuccess(CustomSmileEntity entity) {
                                ToastUtils.showTextToast(ChatDetailActivity.this, getString(R.string.add_success));
                            }
                        });
                    }
                }
            }
        } else if (getString(R.string.more_select).equals(menuString)) {
            DotClickReporter.report(CodeTable.MORE_SELECT);
            if (messageAdapter != null){
                setMultiSelectMode(true);
            }
        } else if (getString(R.string.chat_voice_to_text).equals(menuString)) {
            if (vo instanceof AudioMessageVo) {
                DotClickReporter.report(CodeTable.VOICE_TO_TEXT);
                final AudioMessageVo audioMessageVo = (AudioMessageVo) vo;
                if (audioMessageVo.audio == null) {
                    return;
                }
                // Shows progress, then transcribes the local file or downloads it first; a failed
                // download clears the progress.
                updateAudioProgress(audioMessageVo, true);
                String path = FileUtils.getRecordPath(ChatDetailActivity.this, audioMessageVo.content);
                final File file = getAudioFile(audioMessageVo);
                if (file == null) {
                    AppDataManager.getInstance().getFileTransferSource().downloadFile(audioMessageVo.content, path, new DataCallback2<String>(ChatDetailActivity.this) {

                        @Override
                        public void onException(int code, String message) {
                            super.onException(code, message);
                            updateAudioProgress(audioMessageVo, false);
                        }


                        @Override
                        public void onDataSuccess(String s) {
                            File amrFile = new File(s);
                            recognizeVoice(audioMessageVo, amrFile);
                        }
                    });
                } else {
                    recognizeVoice(audioMessageVo, file);
                }
            }


        } else if (getString(R.string.chat_voice_to_text_close).equals(menuString)) {
            if (vo instanceof AudioMessageVo) {
                AudioMessageVo audioVo = (AudioMessageVo) vo;
                if (audioVo.audio != null) {
                    audioVo.audio.text = "";
                    messageAdapter.notifyDataSetChanged();
                }
            }
        } else if (getString(R.string.translate).equals(menuString)) {
            if (vo instanceof TextMessageVo) {
                DotClickReporter.report(CodeTable.TRANSLATE);
                final TextMessageVo textVo = (TextMessageVo) vo;
                if (textVo.textVo == null) {
                    textVo.textVo = new TextVo();
                }
                // A cached translation is shown at once and saved; otherwise the row shows
                // progress and the translation service is asked. Empty results and errors hide the
                // row with a toast. Results are saved to the single store for type 1 and the group
                // store for type 2.
                if (TextUtils.isEmpty(textVo.textVo.getTranslatedContent())) {
                    textVo.textVo.setShow(true);
                    textVo.textVo.setProgress(true);
                    messageAdapter.notifyDataSetChanged();
                    ChatApi api = Router.getService(ChatApi.class, "lingxi");
                    if (api != null) {
                        io.reactivex.disposables.CompositeDisposable disposables = this.disposables;
                        io.reactivex.Observable observable = api.getPayload(vo.content).compose(RxSchedulers.applyIoMainObservable());
                        io.reactivex.observers.DisposableObserver observer = new io.reactivex.observers.DisposableObserver<String>() {
                            @Override
                            public void onNext(String s) {
                                textVo.textVo.setProgress(false);
                                if (!TextUtils.isEmpty(s)) {
                                    textVo.textVo.setTranslatedContent(s);
                                    messageAdapter.notifyDataSetChanged();
                                    // When the changed message is the last one, the list scrolls
                                    // so the grown row stays in view.
                                    if (textVo == messages.get(messages.size() - 1))
                                        scrollToBottom();
                                    if (chatType == 1) {
                                        ServiceLocator.getInstance().getSingleMessageStore().saveMessage(vo);
                                    } else if (chatType == 2) {
                                        ServiceLocator.getInstance().getGroupMessageStore().saveMessage(vo);
                                    }
                                } else {
                                    textVo.textVo.setShow(false);
                                    ToastUtils.showTextToast(ChatDetailActivity.this, "翻译失败");
                                    messageAdapter.notifyDataSetChanged();
                                    if (textVo == messages.get(messages.size() - 1))
                                        scrollToBottom();
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                textVo.textVo.setShow(false);
                                ToastUtils.showTextToast(ChatDetailActivity.this, "翻译失败");
                                messageAdapter.notifyDataSetChanged();
                                if (textVo == messages.get(messages.size() - 1))
                                    scrollToBottom();
                            }

                            @Override
                            public void onComplete() {
                            }
                        };
                        observable.subscribeWith(observer);
                        disposables.add((io.reactivex.disposables.Disposable) observer);

                    }


                } else {
                    textVo.textVo.setShow(true);
                    textVo.textVo.setProgress(false);
                    messageAdapter.notifyDataSetChanged();
                    if (chatType == 1) {
                        ServiceLocator.getInstance().getSingleMessageStore().saveMessage(vo);
                    } else if (chatType == 2) {
                        ServiceLocator.getInstance().getGroupMessageStore().saveMessage(vo);
                    }
                }
            }
        } else if (getString(R.string.translate_close).equals(menuString)) {
            if (vo instanceof TextMessageVo) {
                TextMessageVo textMessageVo = (TextMessageVo) vo;
                if (textMessageVo.textVo != null) {
                    textMessageVo.textVo.setShow(false);
                    messageAdapter.notifyDataSetChanged();
                    if (chatType == 1) {
                        ServiceLocator.getInstance().getSingleMessageStore().saveMessage(vo);
                    } else if (chatType == 2) {
                        ServiceLocator.getInstance().getGroupMessageStore().saveMessage(vo);
                    }
                }
            }
        } else if (getString(R.string.to_be_processed).equals(menuString)) {
            // Saved as a to-be-processed item tagged with the group name, or an empty name outside
            // groups.
            String groupName = group != null ? group.name : "";
            ServiceLocator.getInstance().getDealMessageStore().saveDealMessage(vo.getDealFromDb(groupName));
            ToastUtils.showActivityToast(this, R.layout.toast_deal);
        }
    }



    /**
     * Saves the pending image. Remote urls get auth parameters, and Fresco fetches the encoded
     * bytes; with the mask shown they are composited and saved as a bitmap, otherwise saved as
     * they are. Without a result, the cache file named by the url's md5 is used, downloaded first
     * when missing.
     */
    private void saveImageToAlbum() {
        final String uriStr = pendingMessage.getContent();
        if (TextUtils.isEmpty(uriStr)) {
            return;
        }

        Uri uri;
        if (!uriStr.startsWith("http")) {
            uri = Uri.parse("file://" + uriStr);
        } else {
            uri = Uri.parse(AppUtils.appendAuthParams(uriStr));
        }

        DataSource<CloseableReference<PooledByteBuffer>> imagePipeline = Fresco.getImagePipeline().fetchEncodedImage(ImageRequest.fromUri(uri), this);
        imagePipeline.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
            @Override
            public void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                try {
                    CloseableReference<PooledByteBuffer> ref = dataSource.getResult();
                    if (ref != null) {
                        try {
                            PooledByteBuffer result = ref.get();
                            int size = result.size();
                            byte[] data = new byte[size];
                            result.read(0, data, 0, size);
                            if (mMaskView.getVisibility() == View.VISIBLE) {
                                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                                if (bitmap != null)
                                    shareBitmap(bitmap);
                            } else {
                                AppUtils.saveBytesAsImage(ChatDetailActivity.this, data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Releases the pooled buffer; the data source itself is closed in the
                            // outer finally.
                            CloseableReference.closeSafely(ref);
                        }
                    } else if (!TextUtils.isEmpty(uriStr)) {
                        // Fall back to the locally cached copy, downloading it if missing
                        String dir = FileUtils.getImageCachePath(ChatDetailActivity.this) + File.separator + Md5Utils.stringMd5(uriStr);
                        File file = new File(dir);
                        if (file.exists()) {
                            if (mMaskView.getVisibility() == View.VISIBLE) {
                                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                shareBitmap(bitmap);
                            } else {
                                AppUtils.saveFileAsImage(ChatDetailActivity.this, file);
                            }

                        } else {
                            showLoadingDialog("正在保存");
                            AppDataManager.getInstance().getFileTransferSource().downloadToDir(uriStr, FileUtils.getImageCachePath(ChatDetailActivity.this), new DataCallback2<String>(ChatDetailActivity.this) {
                                @Override
                                public void onException(int code, String message) {
                                    super.onException(code, message);
                                    dismissLoadingDialog();
                                }

                                @Override
                                protected void onDataSuccess(String s) {
                                    dismissLoadingDialog();
                                    if (mMaskView.getVisibility() == View.VISIBLE) {
                                        Bitmap bitmap = BitmapFactory.decodeFile(s);
                                        shareBitmap(bitmap);
                                    } else {
                                        AppUtils.saveFileAsImage(ChatDetailActivity.this, new File(s));
                                    }
                                }
                            });
                        }

                    }
                } finally {
                    dataSource.close();
                }
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {

            }

            @Override
            public void onProgressUpdate(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {

            }
        }, UiThreadImmediateExecutorService.getInstance());
    }



    public static void startChatWithPacket(Context context, String cid, String groupName, int chatType, long packetId) {
        Intent it = new Intent(context, ChatDetailActivity.class);
        it.putExtra("cid", cid);
        it.putExtra("type", chatType);
        it.putExtra("chatname", groupName);
        it.putExtra("packetId", packetId);
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(it);
    }





    /**
     * The creator sees dissolve wording and confirming calls markChatRead; other members see quit
     * wording and hideChat. Both show the loading dialog first.
     */
    private void showQuitGroupDialog() {
        if (group != null) {
            final CommonDialog dialog = new CommonDialog(this, () -> {

                showLoadingDialog();
                if (group.createId.equals(currentUserId)) {//解散群
                    markChatRead();
                } else {//退群
                    hideChat();

                }
            });
            if (group.createId.equals(currentUserId)) {//解散群
                dialog.setTitleAndDesc(getString(R.string.security_quit_owner), getString(R.string.security_quit_owner_desc));
            } else {//退群
                dialog.setTitleAndDesc(getString(R.string.security_quit), getString(R.string.security_quit_desc));
            }

            dialog.show();
        }
    }


    /**
     * Case 113 result. Type 43 disk messages are copied by share code for disk type 1, or from the
     * group space for type 2 when a group is loaded; type 2 images are uploaded by
     * saveToCloudDisk.
     */
    private void saveDiskFile(DiskFileInfoVo file) {
        if (pendingMessage.type == 43) {
            DiskVo disk = ((DiskMessageVo) pendingMessage).disk;
            if (disk != null) {
                if (disk.getType() == 1) {
                    saveFileToDisk(file.orgId, file.shareType, file.shareId, file.id, disk.getCode(), disk.getFileName());
                } else if (disk.getType() == 2) {
                    if (group != null) {
                        saveSharedDiskFile(group.cid, group.groupToken, disk.getLongFileId(), file);
                    }

                }
            }
        } else if (pendingMessage.type == 2) {
            saveToCloudDisk(file);
        }
    }


    private void startGroupSelection() {
        // In chatType 1, an existing group for chatId is opened as chatType 2. Otherwise the
        // dialog choice is mapped so that 0 becomes 1 and anything else becomes 3.
        if (chatType == 1) {
            GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroupByName(chatId);
            if (groupVo != null) {
                start(this, String.valueOf(groupVo.cid), 2);
            } else {
                SecretDialog dialog = new SecretDialog(this);
                dialog.setListener(new SecretDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(int which) {
                        sendContactCard(which == 0 ? 1 : 3);
                    }
                });
                dialog.show();
            }
        } else if (chatType == 2) {
            SelectMemberActivity.startSelectWithName(ChatDetailActivity.this, chatId, chatManager.getName(), 3);
        }
    }


    // Marks the first unread message from another sender so the history divider is shown once
    private void markUnreadHistory() {
        // Example: 30 messages and 5 unread start the scan at 25, and the first message from
        // another sender gets isShowHistory. If all five are the user's own, end stays 30 and
        // nothing is marked, yet isEditMode is still set.
        if (chatManager.getUnreadCount() > 0) {
            unreadCount = chatManager.getUnreadCount();
            if (unreadCount > messages.size()) {
                unreadCount = messages.size();
            }
            if (!isEditMode) {
                int start = messages.size() - unreadCount;
                int end = messages.size();
                for (int j = start; j < messages.size(); j++) {
                    if (!TextUtils.isEmpty(messages.get(j).sendId) && !messages.get(j).sendId.equals(currentUserId)) {
                        end = j;
                        break;
                    }
                }

                if (end >= 0 && end < messages.size()) {
                    messages.get(end).isShowHistory = true;
                }
                isEditMode = true;
            }
        }
    }

    /**
     * Task paired with refreshTimer for the picture shortcut.
     */
    private TimerTask pictureTimerTask;

    /**
     * Set when the closed-session dialog is dismissed; EventConversationChange ignores events
     * afterwards.
     */
    boolean isDestroyed;


    /**
     * Saves pendingMessage's video: the cache file named by the url's md5 is used when present,
     * otherwise it is downloaded there first.
     */
    private void openVideoMessage() {
        if (!(pendingMessage instanceof VedioMessageVo)) {
            return;
        }
        VedioVo vedioVo = ((VedioMessageVo) pendingMessage).vedioVo;
        if (vedioVo == null) {
            return;
        }
        String vedioUrl = vedioVo.getVedioUrl();
        if (TextUtils.isEmpty(vedioUrl)) {
            return;
        }
        String targetPath = FileUtils.getImageCachePath(this) + File.separator + Md5Utils.stringMd5(vedioUrl);
        File targetFile = new File(targetPath);
        if (targetFile.exists()) {
            AppUtils.saveVideoFile(this, targetFile);
            return;
        }
        showLoadingDialog();
        AppDataManager.getInstance().getFileTransferSource().downloadToDir(vedioUrl, FileUtils.getImageCachePath(this), new DataCallback2<String>(this) {
            @Override
            public void onException(int errorCode, String errorMsg) {
                super.onException(errorCode, errorMsg);
                dismissLoadingDialog();
            }

            @Override
            protected void onDataSuccess(String path) {
                dismissLoadingDialog();
                File file = new File(path);
                if (!file.exists()) {
                    ToastUtils.showTextToast(ChatDetailActivity.this, getString(R.string.disk_download_error));
                    return;
                }
                AppUtils.saveVideoFile(ChatDetailActivity.this, file);
            }
        });
    }



    /**
     * Creates a new group with the peer (contactUser, or a UserVo built from the chat id) named
     * "me&peer" with the given type, then opens it as type 2. Error 631 offers a confirm that puts
     * an upgrade text with the share url into the input.
     */
    private void sendContactCard(int type) {
        ArrayList<IUserVo> l = new ArrayList<>();
        if (contactUser != null) {
            l.add(contactUser);
        } else {
            UserVo userVo = new UserVo();
            userVo.setUid(Long.valueOf(chatId));
            userVo.setName(chatManager.getName());
            l.add(userVo);
        }
        showLoadingDialog();
        StringBuilder sb = new StringBuilder();
        sb.append(AccountManager.getInstance().getUserName());
        sb.append("&");
        sb.append(chatManager.getName());
        AppDataManager.getInstance().getImDataSource().createGroup(l, sb.toString(), type, 0L, new DataCallback2<String>(this) {
            @Override
            public void onException(int errCode, String message) {
                dismissLoadingDialog();
                if (errCode == 631) {
                    DialogUtils.showTitledConfirmWithText(ChatDetailActivity.this, getString(R.string.schedule_remind), getString(R.string.version_old), getString(R.string.confirm), new CommonDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            inputEditText.setText(getString(R.string.version_old_remind, UrlConfig.shareBaseUrl));
                        }
                    });
                } else {
                    super.onException(errCode, message);
                }
            }

            @Override
            public void onDataSuccess(String s) {
                dismissLoadingDialog();
                start(ChatDetailActivity.this, s, 2);
            }
        });

    }


    /**
     * Compresses the picture, with a null Uri when the file is missing, and sends it; cameraUri is
     * cleared.
     */
    private void sendPicture(String path) {
        File file = new File(path);
        PictureVo compressVo = PictureLoader.compressUri(this, file.exists() ? Uri.fromFile(file) : null);
        cameraUri = null;
        chatManager.sendPicture(compressVo, autoFeedback);
    }



    private void shareBitmap(Bitmap bitmap) {
        bitmap = captureWithMask(bitmap);
        AppUtils.saveBitmapToGallery(this, bitmap);

    }


    private void openChatTopic(MessageVo messageVo) {
        if (messageVo instanceof TextMessageVo) {
            ChatTopicActivity.start(this, (TextMessageVo) messageVo);
            overridePendingTransition(R.anim.push_bottom_in, android.R.anim.fade_out);
        }
    }


    /**
     * Prepares the pictures and sends them. When originals are requested, every non-GIF is flagged
     * as original and takes its size from the original file.
     */
    private void sendPictures(String[] paths, boolean isOrigin) {
        AppUtils.prepareImagePictures(paths, true, isOrigin, new DataCallback<List<PictureVo>>() {
            @Override
            public void onDataReceived(List<PictureVo> pictureVos) {
                if (pictureVos != null && pictureVos.size() > 0) {
                    if (isOrigin) {
                        for (PictureVo v : pictureVos) {
                            if (!v.isGif()) {
                                v.setIsOrigin(true);
                                File file = new File(v.getOriginPath());
                                v.setSize(file.length());
                            }
                        }
                    }
                    chatManager.sendPictures(pictureVos, autoFeedback);
                }
            }

            @Override
            public void onException(int errCode, String message) {

            }
        });
    }


    /**
     * Recordings shorter than 1 second are refused with a toast.
     */
    private void sendAudio(int duration, String path, int[] samples, boolean isTransfered) {
        if (duration < 1) {
            ToastUtils.showResToast(this, R.string.record_too_short);
            return;
        }
        AudioVo audioVo = new AudioVo();
        audioVo.setDuration(duration);
        audioVo.setPath(path);
        audioVo.setVoice(samples);
        chatManager.sendAudio(audioVo, autoFeedback, isTransfered);
    }


    /**
     * Type 1 votes with the peer only. Other chats load all group members first, the current user
     * included.
     */
    private void startVote() {
        ArrayList<VoteUser> users = new ArrayList<>();
        if (1 == chatType) {
            VoteUser selectUser = new VoteUser();
            selectUser.uid = chatId;
            selectUser.name = chatName;
            users.add(selectUser);
            ActCreateNewVote.startFromIm(this, 103, users);
        } else {
            if (hasLoadedHistory) {
                return;
            }

            hasLoadedHistory = true;
            AppDataManager.getInstance().getImDataSource().getGroupMembers(chatId, new DataCallback2<List<GroupMemberVo>>(ChatDetailActivity.this) {
                @Override
                public void onDataSuccess(List<GroupMemberVo> groupMemberVos) {
                    hasLoadedHistory = false;
                    if (groupMemberVos != null) {
                        for (GroupMemberVo vo : groupMemberVos) {
                            VoteUser selectUser = new VoteUser();
                            selectUser.uid = vo.uid;
                            selectUser.name = vo.name;
                            users.add(selectUser);
                        }
                    }
                    ActCreateNewVote.startFromIm(ChatDetailActivity.this, 103, users);
                }
            });
        }


    }


    /**
     * Hides the add panel, restores its icon and hides the recent-picture shortcut.
     */
    private void hideMorePanel() {
        if (mAddLayout != null) {
            mAddLayout.setVisibility(View.GONE);
        }
        if (fontIcon != null) {
            fontIcon.setText(R.string.icon_font_gengduo3);
        }
        hidePictureShortcut();
    }


    /**
     * Sends text with its at list, passing true as the last flag, and clears the input.
     */
    private void sendTextWithMentions(String text, ArrayList<MediaInfo> mediaInfos) {
        chatManager.sendText(text, isMentionAll, mediaInfos, null, autoFeedback, true);
        inputEditText.setText("");
    }


    /**
     * Cancels both the timer and its task; does nothing when none is scheduled.
     */
    private void cancelPictureTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        if (pictureTimerTask != null) {
            pictureTimerTask.cancel();
            pictureTimerTask = null;
        }
    }


    /**
     * Hides the header actions and input. With force a one-button dialog explains the closure;
     * dismissing it marks the screen destroyed, removes the conversation for type 2, deletes the
     * group and leaves.
     */
    private void showSessionClosed(boolean force) {
        mDetailView.setVisibility(View.GONE);
        mPhoneView.setVisibility(View.GONE);
        inputFragment.hideContainer();
        mSecurityView.setVisibility(View.GONE);
        mailLayout.setVisibility(View.GONE);
        hideKeyboard();
        if (force) {
            final CommonDialog closeDialog = new CommonDialog(this);
            closeDialog.setTitleAndDesc("", isGroup ? "会话已结束，聊天消息自动删除" : getString(R.string.group_no));
            closeDialog.hideCancelButton();
            closeDialog.setConfirmText(getString(R.string.i_know));
            closeDialog.show();
            closeDialog.setOnDismissListener(dialog -> {
                isDestroyed = true;
                if (chatManager.getConversationType() == 2) {
                    AppDataManager.getInstance().getImDataSource().removeConversation(chatId);
                }
                AppDataManager.getInstance().getImDataSource().deleteGroup(chatId, null);
                handleBack();
            });
        }
    }


    private void sendCard(final String content, CardVo cardVo) {
        chatManager.sendCard(content, cardVo, autoFeedback);
    }


    /**
     * Schedules hidePictureShortcut 10 s later; the Timer thread posts to the main handler because
     * views are touched only on the UI thread.
     */
    private void startPictureDismissTimer() {
        refreshTimer = new Timer("PictureDismiss");
        pictureTimerTask = new TimerTask() {
            @Override
            public void run() {
                VolleyManager.getInstance().getHandler().post(new Runnable() {

                    @Override
                    public void run() {
                        hidePictureShortcut();
                    }
                });
            }
        };
        refreshTimer.schedule(pictureTimerTask, 10000L);
    }


    /**
     * Zeroes the unread count, refreshes the bottom buttons and hides the top indicator.
     */
    private void clearUnreadCount() {
        unreadCount = 0;
        updateNewMessageButtons();
        if (mNewChatTextView != null) {
            mNewChatTextView.setVisibility(View.GONE);
        }
    }


    private void sendCustomSmile(CustomSmileEntity fullEntity) {
        chatManager.sendCustomSmile(fullEntity, autoFeedback);
    }


    /**
     * Updates the adapter's reaction map for one message; callers pass the user id third and the
     * user name fourth. Adding appends to that emoji's list. Removing drops the entry, then
     * rebuilds the map from every remaining user sorted by sendTime, so emoji keys follow the time
     * of their earliest reaction and duplicates are skipped.
     */
    private void updateEmojiReaction(long messageId, int emojiId, String userName, String userPortrait, boolean isAdd, long time) {
        if (messageAdapter == null) {
            return;
        }

        Map<Long, LinkedHashMap<Integer, List<UserInfo>>> userGroupMap = messageAdapter.getUserGroupMap();
        if (CollectionUtils.isEmptyMap(userGroupMap)) {
            // A map created here is used only locally; putUserGroup stores the per-message map.
            userGroupMap = new HashMap<>();
        }

        LinkedHashMap<Integer, List<UserInfo>> emojiMap = userGroupMap.get(messageId);
        if (CollectionUtils.isEmptyMap(emojiMap)) {
            emojiMap = new LinkedHashMap<>();
        }

        UserInfo userInfo = new UserInfo(userName, userPortrait, isAdd);
        userInfo.setEmojiType(emojiId);
        userInfo.setSendTime(time);

        List<UserInfo> userList = emojiMap.get(emojiId);
        if (isAdd) {
            if (userList == null) {
                userList = new ArrayList<>();
            }
            userList.add(userInfo);
            emojiMap.put(emojiId, userList);
            messageAdapter.putUserGroup(messageId, emojiMap);
        } else {
            if (CollectionUtils.isNotEmptyCollection(userList)) {
                userList.remove(userInfo);
            }

            List<UserInfo> allUser = new ArrayList<>();
            if (CollectionUtils.isNotEmptyMap(emojiMap)) {
                for (List<UserInfo> userInfos : emojiMap.values()) {
                    // Each list is inserted at the front, and the sort that follows fixes the
                    // order.
                    allUser.addAll(0, userInfos);
                }
                Collections.sort(allUser, new Comparator<UserInfo>() {
                    @Override
                    public int compare(UserInfo o1, UserInfo o2) {
                        return Long.valueOf(o1.getSendTime()).compareTo(Long.valueOf(o2.getSendTime()));
                    }
                });
            }
            LinkedHashMap<Integer, List<UserInfo>> map = new LinkedHashMap<>();
            if (CollectionUtils.isNotEmptyCollection(allUser)) {
                // Example: a reaction on emoji 2 at time 5 and one on emoji 1 at time 3 give key
                // order 1 then 2.
                for (UserInfo user : allUser) {
                    List<UserInfo> temp = map.get(user.getEmojiType());
                    if (CollectionUtils.isNotEmptyCollection(temp)) {
                        if (!temp.contains(user)) {
                            temp.add(user);
                            map.put(user.getEmojiType(), temp);
                        }
                    } else {
                        List<UserInfo> tempUser = new ArrayList<>();
                        tempUser.add(user);
                        map.put(user.getEmojiType(), tempUser);
                    }
                }
            }
            messageAdapter.putUserGroup(messageId, map);
        }
    }



    /**
     * Hides the phone button, the input container and the keyboard.
     */
    private void hidePhoneView() {
        mPhoneView.setVisibility(View.GONE);
        inputFragment.hideContainer();
        hideKeyboard();
    }


    private void sendDiskFile(String content, DiskVo diskVo) {
        chatManager.sendDisk(content, diskVo, autoFeedback);
    }


    /**
     * Uploads pendingMessage's image into the chosen disk folder: bytes from Fresco are written to
     * a new cache file, composited with the mask first while it is shown, then handed to
     * DiskTaskManager. The uploading toast appears before the empty-content check.
     */
    private void saveToCloudDisk(final DiskFileInfoVo fileInfoVo) {
        ToastUtils.showResToast(this, R.string.file_uploading);

        String content = pendingMessage.getContent();
        if (TextUtils.isEmpty(content)) {
            return;
        }

        Uri uri;
        if (content.startsWith("http")) {
            uri = Uri.parse(AppUtils.appendAuthParams(content));
        } else {
            uri = Uri.parse("file://" + content);
        }

        DataSource<CloseableReference<PooledByteBuffer>> dataSource =
                Fresco.getImagePipeline().fetchEncodedImage(ImageRequest.fromUri(uri), this);
        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {

                                 @Override
                                 public void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                                     try {
                                         CloseableReference<PooledByteBuffer> result = dataSource.getResult();
                                         if (result != null) {
                                             try {
                                                 PooledByteBuffer buf = result.get();
                                                 int bufferSize = buf.size();
                                                 byte[] bytes = new byte[bufferSize];
                                                 buf.read(0, bytes, 0, bufferSize);

                                                 File file = FileUtils.newImageCacheFile(ChatDetailActivity.this);
                                                 if (mMaskView.getVisibility() == View.VISIBLE) {
                                                     Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bufferSize);
                                                     if (bitmap != null) {
                                                         bitmap = captureWithMask(bitmap);
                                                         BitmapUtils.saveJpeg(file.getAbsolutePath(), bitmap, 100);
                                                     }
                                                 } else {
                                                     FileUtils.writeFile(bytes, file);
                                                 }
                                                 DiskTaskManager.getInstance().createAndUpload(fileInfoVo.orgId, fileInfoVo.shareType, fileInfoVo.shareId, fileInfoVo.id, "", file.getAbsolutePath(), fileInfoVo.isSafe);

                                             } catch (Exception e) {
                                                 e.printStackTrace();
                                             } finally {
                                                 CloseableReference.closeSafely(result);
                                             }
                                         }
                                     } finally {
                                         dataSource.close();
                                     }
                                 }

                                 @Override
                                 public void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {

                                 }

                                 @Override
                                 public void onProgressUpdate(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {

                                 }
                             }
                , UiThreadImmediateExecutorService.getInstance());
    }


    /**
     * Hides the panel and keyboard together.
     */
    private void resetPanel() {
        if (mPanelLy != null) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelLy);
        }
    }


    private void sendSmile(String content, String code, String name, int size) {
        SmileVo smileVo = new SmileVo(code, name);
        smileVo.setSize(size);
        chatManager.sendSmile(content, smileVo, autoFeedback);
    }


    /**
     * Shares the email and sends the resulting url as a mail message; errors close the loading
     * dialog and show the message.
     */
    private void shareEmail(EmailInfo emailInfo) {
        CompositeDisposable disposables = this.disposables;
        Observable<String> observable = AppDataManager.getInstance().getFileTransferSource()
                .shareEmail(emailInfo)
                .compose(RxSchedulers.applyIoMainObservable());
        DisposableObserver<String> observer = new DisposableObserver<String>() {
            @Override
            public void onNext(String json) {
                dismissLoadingDialog();
                sendMailShare(mailShare, json);
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                ErrorHandler.dispatchError(e, (code, msg) -> ToastUtils.showTextToast(ChatDetailActivity.this, msg));
            }

            @Override
            public void onComplete() {
            }
        };
        observable.subscribe(observer);
        disposables.add(observer);
    }


    /**
     * Acts only while the shortcut is visible, then cancels its timer.
     */
    private void hidePictureShortcut() {
        if (ll_pic_shortcut != null && ll_pic_shortcut.getVisibility() == View.VISIBLE) {
            ll_pic_shortcut.setVisibility(View.GONE);
            cancelPictureTimer();
        }
    }


    /**
     * Sends text with no mentions, no quote and the last flag false.
     */
    private void sendPlainText(final String text) {
        chatManager.sendText(text, false, null, null, autoFeedback, false);
    }


    /**
     * Transcribes the audio and shows the text under the bubble. A trailing full-width comma is
     * replaced by a full-width full stop. An empty result shows a toast.
     */
    private void recognizeVoice(final AudioMessageVo audioMessageVo, final File audioFile) {
        CompositeDisposable disposables = this.disposables;
        Observable<String> observable = SpeechRecognizer.getInstance().transcribe(audioFile.getAbsolutePath())
                .compose(RxSchedulers.applyIoMainObservable());
        DisposableObserver<String> observer = new DisposableObserver<String>() {
            @Override
            public void onNext(String text) {
                audioMessageVo.audio.isProgress = false;
                if (!TextUtils.isEmpty(text)) {
                    if (text.endsWith("，")) {
                        audioMessageVo.audio.text = text.substring(0, text.length() - 1) + "。";
                    } else {
                        audioMessageVo.audio.text = text;
                    }
                    messageAdapter.notifyDataSetChanged();

                    if (audioMessageVo == messages.get(messages.size() - 1)) {
                        scrollToBottom();
                    }
                } else {
                    ToastUtils.showTextToast(ChatDetailActivity.this, "语音无法识别");
                }
            }

            @Override
            public void onError(Throwable e) {
                updateAudioProgress(audioMessageVo, false);
                ErrorHandler.dispatchError(e, (code, msg) -> ToastUtils.showTextToast(ChatDetailActivity.this, msg));
            }

            @Override
            public void onComplete() {
            }
        };
        observable.subscribe(observer);
        disposables.add(observer);
    }



    /**
     * Hides the smile panel and restores its icon.
     */
    private void hideFacePanel() {
        if (mFaceLayout != null) {
            mFaceLayout.setVisibility(View.GONE);
        }
        if (emojiIcon != null) {
            emojiIcon.setText(R.string.icon_font_biaoqing);
        }
    }


    /**
     * Sends the input with current mentions and quote. Quoting a message that itself replied keeps
     * that reply's topic id, so replies stay in one topic; otherwise the quoted message's id
     * starts the topic. Example: replying to message 42 that belongs to topic 7 gives topic 7.
     */
    private void sendTextMessage(String text) {
        ReplyVo reply = null;
        if (replyMessage != null) {
            reply = new ReplyVo();
            reply.setUid(replyMessage.sendId);
            reply.setName(replyMessage.name);
            reply.setContent(replyMessage.content);
            reply.setTime(replyMessage.sendTime);

            long topicId = replyMessage.messageId;
            if (replyMessage instanceof TextMessageVo) {
                TextMessageVo messageVo = (TextMessageVo) replyMessage;
                if (messageVo.textVo != null && messageVo.textVo.getReply() != null) {
                    topicId = messageVo.textVo.getReply().getTopicId();
                }
            }
            reply.setTopicId(topicId);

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


    /**
     * Sets the progress flag and redraws, scrolling when it is the last message.
     */
    private void updateAudioProgress(AudioMessageVo audioVo, boolean isProgress) {
        audioVo.audio.isProgress = isProgress;
        messageAdapter.notifyDataSetChanged();
        if (audioVo == messages.get(messages.size() - 1)) {
            scrollToBottom();
        }
    }


    /**
     * Leaves voice mode unconditionally and restores the text field when the recorder exists.
     */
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


    /**
     * Hides zan and the bida tip, then shows the rich button where allowed, marked when a rich
     * draft is stored under RichText_ plus the chat id.
     */
    private void updateRichButton() {
        if (mReminderView != null) {
            mReminderView.setVisibility(View.GONE);
            addTipView.setVisibility(View.GONE);
        }
        // The rich button is only ever made visible here, for chats that are neither secret groups
        // (isGroup), system nor official, whose type is not 3 and whose id is not "19999".
        if ((chatType != 3
                && !isGroup && !com.belrebex.qoffice.common.AppDataManager.getInstance().getImDataSource().isSystemChat(chatId) && !com.belrebex.qoffice.common.AppDataManager.getInstance().getImDataSource().isOfficialChat(chatId)
                && !"19999".equals(chatId)) && inputFragment.getRichButton() != null) {
            TextVo textVo = PrefsHelper.getInstance().getJson("RichText_" + chatId, TextVo.class);
            if (textVo != null && (!TextUtils.isEmpty(textVo.getTitle()) || !TextUtils.isEmpty
                    (textVo.getContent()))) {//草稿不为空
                inputFragment.setRichDraft(true);
            } else {//草稿为空
                inputFragment.setRichDraft(false);
            }
            inputFragment.getRichButton().setVisibility(View.VISIBLE);
        }
    }


    /**
     * Scans downward from index to the first unread message (size - unreadCount) for a text
     * message from someone else that mentions everyone or the current user; the first match labels
     * and tags the indicator. Example: 40 messages, 10 unread and index 35 check rows 35 to 30.
     */
    private boolean findAtMeMessage(int index) {
        int size = messages.size();
        for (int i = index, stop = size - unreadCount; i >= stop; i--) {
            if (i >= 0 && i < size) {
                MessageVo m = messages.get(i);
                if (m instanceof TextMessageVo) {
                    boolean showAt = false;
                    TextVo textVo = ((TextMessageVo) m).textVo;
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


    /**
     * Opening one panel closes the other two, then the rich button is refreshed and the list
     * scrolls to the end after 300 ms.
     */
    private void switchPanel(int id) {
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
        scrollToBottom2();
    }


    /**
     * Shows the friend's remark as subtitle, or hides the subtitle; a uid of 0 or below changes
     * nothing.
     */
    final void showFriendNoteName(long uid) {
        if (uid > 0) {
            com.belrebex.qoffice.biz.friends.model.FriendVo friend = com.belrebex.qoffice.common.AppDataManager.getInstance().getFriendsSource().getFriend(String
                    .valueOf(uid));
            if (friend != null && !TextUtils.isEmpty(friend.getRemark())) {
                memberStatus.setText(friend.getRemark());
                memberStatus.setVisibility(View.VISIBLE);
            } else {
                memberStatus.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Runs after bindListeners. Type 1 applies and observes the mask and loads the peer in the
     * background; type 2 loads the group, closes the session when it is gone, and tracks gag
     * state, notice, mask, auto feedback and encryption; type 3 hides the input when function bit
     * 1 is clear.
     */
    private void setupChat() {
        switch (chatManager.getConversationType()) {
            case 1:
                // Strangers and non-numeric ids skip all of this.
                if (!com.belrebex.qoffice.common.AppDataManager.getInstance().getImDataSource().isStranger(chatId)) {
                    long uid = parseChatId();
                    if (uid != 0) {
                        Single chat = com.belrebex.qoffice.common.AppDataManager.getInstance().getImDataSource().getSingle(chatId);
                        if (chat.getMaskType() != null && chat.getMaskType() > 0) {
                            showMask(true);
                        }
                        io.reactivex.observers.DisposableObserver<Integer> maskObserver = new io.reactivex.observers.DisposableObserver<Integer>() {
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
                        com.belrebex.qoffice.common.AppDataManager.getInstance().getImDataSource().observeMaskType(chatId)
                                .compose(RxSchedulers.applyIoMainObservable()).subscribeWith(maskObserver);
                        disposables.add(maskObserver);

                        BackgroundExecutor.execute(new ChatMemberLoader(this, uid));
                    }
                }
                break;
            case 2:
                if (group == null) {
                    group = com.belrebex.qoffice.common.AppDataManager.getInstance().getGroupSource().getGroup(Long.valueOf(chatId));
                }
                if (group == null) {
                    showSessionClosed(true);
                } else {
                    checkGagStatus();
                    // A sync kept in disposables only so it is dropped with the activity.
                    disposables.add(com.belrebex.qoffice.common.AppDataManager.getInstance().getImDataSource().syncConversation(chatId).subscribe());
                    io.reactivex.observers.DisposableObserver<Boolean> gagObserver = new io.reactivex.observers.DisposableObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean isProhibited) {
                            if (isProhibited) {//群成员被禁言
                                if (!gagged) {
                                    onGagged();
                                }
                            } else {
                                if (gagged) {
                                    onUngagged();
                                }
                            }
                            // Updated after the comparison so onGagged and onUngagged run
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
                    com.belrebex.qoffice.common.AppDataManager.getInstance().getImDataSource().getGagStatus(group.cid)
                            .compose(RxSchedulers.applyIoMainObservable()).subscribeWith(gagObserver);
                    disposables.add(gagObserver);

                    // The key matches clickNoticeClose, so a closed notice stays hidden until its
                    // text changes.
                    String noticeMd5 = Md5Utils.stringMd5(group.cid + group.notice);
                    if (!TextUtil.isNullText(group.notice) && !PrefsHelper.getInstance().getBooleanWithDefault(noticeMd5, false)) {
                        updateNoticeBar();
                    }
                    if (group.backMask) {
                        showMask(true);
                    }
                    autoFeedback = group.aotoFeedback;

                    if (chatManager.isEncryptEnabled()) {
                        // 显示已开启端到端加密
                        memberStatus.setVisibility(View.VISIBLE);
                        memberStatus.setText(getString(com.belrebex.sdcy.R.string.chat_message_enc));
                        inputEditText.setHint(com.belrebex.sdcy.R.string.message_enc_hint);
                    } else {
                        memberStatus.setVisibility(View.GONE);
                    }
                }

                // isGroup chats replace the header actions with dissolve for the creator or close
                // for others, hide phone for two members and the input as well for one member.
                if (isGroup && group != null) {
                    if (currentUserId.equals(group.createId)) {
                        mDetailView.setIconAndText(com.belrebex.sdcy.R.string.icon_font_jiesan, getString(com.belrebex.sdcy.R.string.destroy_group));
                    } else {
                        mDetailView.setIconAndText(com.belrebex.sdcy.R.string.icon_font_tuichu1, getString(com.belrebex.sdcy.R
                                .string.just_for_close));
                    }
                    if (group.memberCount == 2) {
                        mPhoneView.setVisibility(View.GONE);
                    } else {
                        mPhoneView.setIconAndText(com.belrebex.sdcy.R.string.icon_font_qunshezhi, getString(com.belrebex.sdcy.R
                                .string.details));
                    }
                    if (group.memberCount == 1) {
                        hidePhoneView();
                    }

                    addTipView.setVisibility(View.GONE);

                    // Row padding is adjusted by member count.
                    messageAdapter.setExtraPadding(group.memberCount);
                    if (chatManager.isSecurityGroup()) {
                        showMask(true);
                    } else {
                        mMiView.setVisibility(View.VISIBLE);
                        mTitleView.setVisibility(View.GONE);
                    }
                    mSecurityView.setVisibility(View.GONE); // 端到端暂不展示
                }

                // Department or native groups get a background check kept in disposables.
                if (group != null && (group.isDepartmentGroup() || group.isNative())) {
                    disposables.add(com.belrebex.qoffice.common.AppDataManager.getInstance().getImDataSource().checkDepartmentGroup(group.orgId, group.cid).compose(RxSchedulers
                            .applyIoMainObservable()).subscribe());
                }
                break;
            case 3:
                if (openAccountVo != null && (openAccountVo.function & 1) != 1) {
                    inputFragment.hideContainer();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Entering selects pendingMessage first and closes the panels; leaving restores the send
     * button. The selection is cleared in both directions.
     */
    private void setMultiSelectMode(boolean showAvatar) {
        if (messageAdapter == null) {
            return;
        }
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


    /**
     * Saves the current mode and speakerphone state, then applies the EarPhone preference.
     */
    private void initAudioMode() {
        mSavedAudioMode = -2;
        mSavedSpeakerOn = audioManager.isSpeakerphoneOn();
        isCanceled = PrefsHelper.getInstance().getBoolean("EarPhone");

        if (mSavedAudioMode == -123) {
            return;
        }

        mSavedAudioMode = audioManager.getMode();
        try {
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


    void scrollToBottom() {
        // The count is reset so the new-messages button does not reappear after the jump.
        newMessageCount = 0;
        // cancel any touch in progress so the list can jump to the end
        listView.dispatchTouchEvent(MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
        listView.setSelection(listView.getCount() - 1);
    }

    /**
     * Scrolls to the last row 300 ms later without cancelling a touch, which the list's touch
     * listener would take for a tap that closes the panel just opened.
     */
    private void scrollToBottom2() {
        if (listView == null) return;

        VolleyManager.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.setSelection(listView.getCount() - 1);
            }
        }, 300);
    }


    /**
     * Sets a window background for non-isGroup chats from the stored background: a value starting
     * with "local" picks a drawable by its last digit, e.g. "local3" gives hhbj_3, while digits 5,
     * 8, 9 and 0 give the default colour. Other values change nothing here.
     */
    private void loadChatBackground() {

        if (isGroup) {
            return;
        }

        String chatBg = "";
        if (chatType == 1) {
            Single chat = com.belrebex.qoffice.common.AppDataManager.getInstance().getImDataSource().getSingle(chatId);
            if (chat != null && !TextUtils.isEmpty(chat.getChatBackgroud())) {
                chatBg = chat.getChatBackgroud();
            } else {
                chatBg = "";
            }
        } else if (chatType == 2) {
            GroupVo group = com.belrebex.qoffice.common.AppDataManager.getInstance().getGroupSource().getGroup
                    (Long.valueOf(chatId));
            if (group != null && !TextUtils.isEmpty(group.chatBackgroud)) {
                chatBg = group.chatBackgroud;
            } else {
                chatBg = "";
            }
        }

        if (!TextUtils.isEmpty(chatBg) && chatBg.startsWith("local")) {
            int lastIndexof = chatBg.length();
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
                default:
                    getWindow().getDecorView().setBackgroundColor(getResources().getColor(com.belrebex.sdcy.R.color.activity_bg));
                    break;
            }
        }
    }


    /**
     * Builds the smile pager with the custom smiles and bar icons; the bar listener maps a bar
     * index to the first page of that group. The hint starts with 4 dots until
     * SmilePageChangeListener rebuilds it.
     */
    private void initSmilePanel() {
        loadCustomSmiles();
        refreshSmileBar();
        mSmileBar.setSmileSelectListener(barItemCur -> {
            int faceIndex  = smilePagerAdapter.getPageStart(selectedPositions.get(barItemCur));
            mFaceViewPage.setCurrentItem(faceIndex);
            smilePagerAdapter.notifyDataSetChanged();
        });
        mSmileBar.setCurSelectedItem(0);

        smilePagerAdapter = new com.belrebex.qoffice.biz.im.adapter.SmilePagerAdapter(getSupportFragmentManager(), selectedPositions, mSmileClickListener,
                smileActionListener, customSmileListener, KeyboardUtil.getKeyboardHeight(this), customSmiles);
        mHintSmile.initView(4, 1);
        mHintSmile.setCurrent(0);
        mFaceViewPage.setAdapter(smilePagerAdapter);
        mFaceViewPage.addOnPageChangeListener(new SmilePageChangeListener());

    }


    /**
     * The mask view and the row checkboxes are shown and hidden together.
     */
    private void showMask(boolean isShow) {
        if (isShow) {
            mMaskView.setVisibility(View.VISIBLE);
            mMaskView.invalidate();
            messageAdapter.setShowCheckBox(true);
        } else {
            mMaskView.setVisibility(View.GONE);
            messageAdapter.setShowCheckBox(false);
        }
    }


    /**
     * Handles forward extras: message sends one forward, playing the birthday animation when it
     * matches; otherwise messageList forwards the list. A packetId above 0 then loads the give
     * detail.
     */
    private void handleForwardResult(Intent data) {
        ForwardMessageVo forwardMessageVo = data.getParcelableExtra("message");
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
        if (packetId > 0) {
            presenter.loadGiveDetail(packetId);
        }
    }


    /**
     * Replaces the list. On a normal open it checks the newest min(unread, 20, size) messages for
     * a birthday text, jumps to the end and marks the unread divider. Opened at a time, it shows
     * the top and blinks row 0 after 300 ms. Example: 8 unread of 50 check rows 49 to 42.
     */
    private void showMessages(List<MessageVo> messageList) {
        messages.clear();
        messages.addAll(messageList);
        messageAdapter.notifyDataSetChanged();
        if (lastMsgId == 0) {
            // 首次加载消息播放生日礼物动画
            int size = messageList.size();
            int count = chatManager.getUnreadCount();
            if (count > 0 && size > 0) {
                if (count > 20) {
                    count = 20;
                }
                if (count > size) {
                    count = size;
                }
                for (int i = size - 1; i >= size - count; i--) {
                    MessageVo messageVo = messageList.get(i);
                    boolean shouldShow = MessageVo.isShowBirthAnimation(messageVo.type, messageVo.content);
                    if (shouldShow) {
                        playBirthdayAnimation();
                        break;
                    }
                }
            }
            listView.setSelection(listView.getCount() - 1);
            markUnreadHistory();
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


    /**
     * After a successful invite, joins group oldCid and opens it as type 2.
     */
    @Override
    public void onInviteSuccess(long oldCid) {
        com.belrebex.qoffice.common.AppDataManager.getInstance().getImDataSource().joinGroup(oldCid, currentUserId, new DataCallback2<GroupVo>(this) {
            @Override
            protected void onDataSuccess(GroupVo groupVo) {
                ChatDetailActivity.start(ChatDetailActivity.this, String.valueOf(oldCid), 2);
            }
        });
    }

    private MessageAdapter chatAdapter;


    List<Integer> indexList = new ArrayList<>();


    /**
     * Status 1 or 6 opens the packet detail; type 3 packets use the belonging dialog, others the
     * open dialog with the location.
     */
    @Override
    public void showCheckResult(RedPacketCheckInfo redPacketCheckInfo, RedPacketVo redPacketVo, LatLng location) {
        if (redPacketCheckInfo.getCheckStatus() == 1 || redPacketCheckInfo.getCheckStatus() == 6) {
            PacketDetailActivity.start(this, redPacketVo.getPacketId(), redPacketVo.getType());
        } else if (redPacketVo.getType() == 3) {
            new OpenBelongDialog(this, redPacketCheckInfo, redPacketVo).show();
        } else {
            OpenPacketDialog openPacketDialog = new OpenPacketDialog(this, redPacketCheckInfo, redPacketVo);
            openPacketDialog.setLocation(location);
            openPacketDialog.show();
        }
    }


    /**
     * Received traffic opens the bonus screen, expired traffic shows a notice; otherwise the bonus
     * dialog offers activation now, next month or the month after, passing 1, 2 or 3 to
     * openPacket.
     */
    @Override
    public void showGiveDetail(final GiveDetail detail) {
        giveDetail = detail;
        if (detail.getIsReceive()) {
            GetBonusActivity.start(this, new BonusDetailVo(chatId, chatManager.getName(), detail.getOrgId(),
                    detail.getTrafficCount(), detail.getTitle(), detail.getActivationDate()));
            return;
        }
        if (detail.getIsExpired()) {
            DialogUtils.showConfirmWithText(this, "流量已过期!", "我知道了", null);
        } else {
            final BonusDialog bonusDialog = new BonusDialog(this);
            bonusDialog.setClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(final View v) {

                    bonusDialog.dismiss();
                    final Calendar today = Calendar.getInstance(Locale.getDefault());
                    //设置now当前时间
                    today.setTimeInMillis(AccountManager.getInstance().getServerTime());
                    switch (v.getId()) {
                        case R.id.button_now:
                            //设置激活时间
                            giveDetail.setActivationDate(AccountManager.getInstance().getServerTime());
                            getPresenter().openPacket(detail.getTrafficGiveDetailId(), 1);
                            break;
                        case R.id.button_nexmonth:
                            // Calendar is lenient by default, so December plus one month rolls
                            // into January of the next year.
                            today.set(Calendar.MONTH, today.get(Calendar.MONTH) + 1);
                            giveDetail.setActivationDate(today.getTimeInMillis());
                            getPresenter().openPacket(detail.getTrafficGiveDetailId(), 2);
                            break;
                        case R.id.button_after_nexmonth:
                            today.set(Calendar.MONTH, today.get(Calendar.MONTH) + 2);
                            giveDetail.setActivationDate(today.getTimeInMillis());
                            getPresenter().openPacket(detail.getTrafficGiveDetailId(), 3);
                            break;
                        default:
                            break;
                    }
                }
            });

            bonusDialog.setData(detail, chatManager.getCid(), chatManager.getName());
            bonusDialog.show();
        }


    }


    /**
     * Sends the trimmed text if any, then always clears mentions and isMentionAll.
     */
    void sendInputText() {
        String text = inputEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            sendTextMessage(text);
        }
        mentions.clear();
        isMentionAll = false;
        if (!hasInputFocus) {
            updateSendButton();
        }

    }


    /**
     * Copies a shared disk file into the user's disk; the observer joins disposables.
     */
    public void saveFileToDisk(long orgId, int shareType, long shareId, long serverFileId, String shareLink, String fileName) {
        showLoading();
        CompositeDisposable disposables = this.disposables;
        Completable completable = new CloudDiskFileService().copyFileToCDisk(orgId, shareType, shareId, serverFileId, shareLink, fileName)
                .compose(RxSchedulers.applyIoCompletable());
        DisposableCompletableObserver observer = new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                hideLoading();
                showToastRes(R.string.disk_save_success);
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ErrorMessages.handleDiskError(e, (code, message) -> {
                    showToastText(message);
                });
            }
        };
        completable.subscribe(observer);
        disposables.add(observer);
    }


    /**
     * Opens the bonus screen with the activation date chosen in the dialog.
     */
    @Override
    public void onOpenSuccess() {
        if (giveDetail != null) {
            GetBonusActivity.start(this, new BonusDetailVo(chatId, chatManager.getName(), giveDetail.getOrgId(),
                    giveDetail.getTrafficCount(), giveDetail.getTitle(), giveDetail.getActivationDate()));
        }
    }


    /**
     * Copies a group-space file into the chosen disk folder; the observer joins disposables.
     */
    public void saveSharedDiskFile(long orgId, String shareToken, long parentId, DiskFileInfoVo vo) {
        showLoading();
        CompositeDisposable disposables = this.disposables;
        Completable completable = new CloudDiskFileService()
                .copyGroupSpaceFileToCDisk(vo.orgId, vo.shareType, vo.shareId, vo.id, parentId, orgId, shareToken)
                .compose(RxSchedulers.applyIoCompletable());
        DisposableCompletableObserver observer = new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                hideLoading();
                showToastRes(R.string.disk_save_success);
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ErrorMessages.handleDiskError(e, (code, message) -> {
                    showToastText(message);
                });
            }
        };
        completable.subscribe(observer);
        disposables.add(observer);
    }


    @Override
    public RedPacketPresenter createPresenter() {
        return new RedPacketPresenter();
    }


    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }


    @Override
    public void showMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showTextToast(this, msg);
        }
    }


    /**
     * Hides the mail bar; the share extra stays in mailShare.
     */
    @OnClick(R.id.mail_cancel_share)
    public void cancleShareMail() {
        mailLayout.setVisibility(View.GONE);
    }


    @OnClick(R.id.to_new_chat)
    void clickMsgBottom() {
        DotClickReporter.reportEvent(CodeTable.MSG_BOTTOM_CLICK);
        scrollToBottom();
    }


    /**
     * Closing stores a flag under md5(cid + notice), the same key setupChat checks.
     */
    @OnClick(R.id.notice_close)
    void clickNoticeClose() {
        mNoticeLayout.setVisibility(View.GONE);
        DotClickReporter.reportEvent(UsageEvents.departmentgroupAnnouncementbannerClose);
        GroupVo group = AppDataManager.getInstance().getGroupSource().getGroup(Long.valueOf(chatId));
        String key = Md5Utils.stringMd5(group.cid + group.notice);
        PrefsHelper.getInstance().putBoolean2(key, true);
    }


    /**
     * Toggles between the one-line banner and the full notice with links.
     */
    @OnClick(R.id.notice_content)
    void clickNoticeTitle() {
        if (mNoticeContent.getVisibility() == View.GONE) {
            mNoticeTitleContent.setVisibility(View.INVISIBLE);
            mNoticeTitleIcon.setVisibility(View.VISIBLE);
            mNoticeTitleName.setVisibility(View.VISIBLE);
            mNoticeCloce.setVisibility(View.VISIBLE);
            mNoticeContent.setVisibility(View.VISIBLE);
            mNoticeContent.setText(group.notice);
            TextLinkHelper.getInstance().linkifyText(this, mNoticeContent);
            mNoticeIcon.setText(R.string.icon_font_youjianshangyifeng);
        } else {
            mNoticeTitleContent.setVisibility(View.VISIBLE);
            mNoticeTitleIcon.setVisibility(View.VISIBLE);
            mNoticeTitleName.setVisibility(View.GONE);
            mNoticeCloce.setVisibility(View.GONE);
            mNoticeContent.setVisibility(View.GONE);
            mNoticeIcon.setText(R.string.icon_font_youjianxiayifeng);
        }
    }


    /**
     * isGroup chats open the member list, type 1 calls the peer, other chats pick members with
     * request 102 for a business call.
     */
    @OnClick(R.id.chat_image_btn)
    void clickPhone() {
        DotClickReporter.reportEvent(CodeTable.CALL_CLICK);
        if (isGroup) {
            GroupMemberActivity.start(this, Long.valueOf(chatId));
        } else {
            DotClickReporter.reportEvent(UsageEvents.conversationcallbuttonClick);
            if (chatManager.getConversationType() == 1) {
                showCallDialog();

            } else {
                SelectMemberActivity.startSelectForResult(this, chatId, 2, 102);
            }
        }
    }


    /**
     * isGroup ends the session; system chats open system details; others open the detail screen of
     * their conversation type.
     */
    @OnClick(R.id.chat_right_layout)
    void clickRight() {
        DotClickReporter.reportEvent(CodeTable.RIGHT_MENU_CLICK);
        if (isGroup) {
            showQuitGroupDialog();
            DotClickReporter.reportEvent(UsageEvents.chatareaSecurechatEndClick);
        } else {
            if (AppDataManager.getInstance().getImDataSource().isSystemChat(chatId)) {
                SystemDetailActivity.launch(this, chatId);
            } else {
                if (chatManager.getConversationType() == 1) {
                    SingleChatDetailActivity.start(this, chatId, chatName);
                } else if (chatManager.getConversationType() == 2) {
                    GroupChatDetailActivity.start(this, chatId);
                } else if (chatManager.getConversationType() == 3) {
                    OpenAccountDetailActivity.start(this, chatId);
                }
            }
        }
    }


    @OnClick(R.id.top_menu_security_layout)
    void clickSecurity() {
        DotClickReporter.reportEvent(CodeTable.SECURITY_CLICK);
        DotClickReporter.reportEvent(UsageEvents.chatpageSecretchatClick);
        startGroupSelection();
    }


    @OnClick(R.id.to_new_chat_bottom)
    void clickToBottom() {
        DotClickReporter.reportEvent(CodeTable.TO_BOTTOM_CLICK);
        scrollToBottom();
    }


    @OnClick(R.id.chat_user_unactive)
    void clickUnActive() {
        // This only acts when the user is stored in some org.
        if (ServiceLocator.getInstance().getContactsDbManager().findOrgIdByUid(contactUser.uid) != 0L) {
            showLoadingDialog();
            AppDataManager.getInstance().getContactsDataSource().sendInstallSms(contactUser.orgId, contactUser.mobile,
                    new DataCallback2<Void>(this) {
                        @Override
                        public void onDataSuccess(Void dataInfo) {
                            if (!ChatDetailActivity.this.isFinishing()) {
                                ChatDetailActivity.this.dismissLoadingDialog();
                                ChatDetailActivity.this.showToast(ChatDetailActivity.this.getString(R.string.send_sms_success));
                            }
                        }

                        @Override
                        public void onException(int errorCode, String errorMsg) {
                            ChatDetailActivity.this.dismissLoadingDialog();
                            super.onException(errorCode, errorMsg);
                        }
                    });
        }
    }


    /**
     * Jumps to the tagged at-me message, or to the first unread message while clearing the count
     * and hiding the indicator. Example: 40 messages with 6 unread give index 34, selected after
     * the header rows and blinked.
     */
    @OnClick(R.id.unread_select)
    void clickUnread() {
        DotClickReporter.reportEvent(CodeTable.UNREAD_CLICK);
        int index;
        if (mNewChatTextView.getTag() != null) {
            index = (int) mNewChatTextView.getTag();
        } else {
            index = messages.size() - unreadCount;
            mNewChatTextView.setVisibility(View.GONE);
            unreadCount = 0;
        }
        if (index >= 0 && index < messages.size()) {
            listView.setSelection(listView.getHeaderViewsCount() + index);
            blinkMessage(index);
        }
    }


    /**
     * Back released with the panel showing closes it instead of leaving.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && mPanelLy != null
                && mPanelLy.getVisibility() == View.VISIBLE) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelLy);
            updateSendButton();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * Opens the pedometer page on tab 1.0 through the router.
     */
    @OnClick(R.id.top_money)
    public void goRank() {
        DotClickReporter.reportEvent(UsageEvents.stepranktabClick);
        com.sankuai.waimai.router.common.DefaultUriRequest builder = new com.sankuai.waimai.router.common.DefaultUriRequest(this, "/pedometer/main");
        builder.putExtra("pageIndex", "1.0");
        builder.putExtra("fromUid", "");
        builder.start();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; the codes match the launches throughout this class.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    sendAtList(data.getStringArrayExtra("paths"));
                    break;
                case 10000:
                    // The camera photo goes to the graffiti editor, which returns as 11111.
                    if (null != cameraUri) {
                        GraffitiActivity.start(ChatDetailActivity.this, cameraUri.getPath(), 11111);
                    }
                    break;
                case 11111:
                    String editPath = data.getStringExtra("editPath");

                    if (null != editPath) {
                        // The edited photo is added to the media store and sent.
                        CommonUtils.insertImageByPath(AppContext.getApplication(), editPath);
                        sendPicture(editPath);
                    }
                    break;
                case 10001:
                    final boolean isOrigin = data.getBooleanExtra("isOrigin", false);
                    ArrayList bitmapUrls = data.getParcelableArrayListExtra("bitmapUrls");
                    // Selected media are prepared, original or compressed, before sending.
                    if (bitmapUrls != null && bitmapUrls.size() > 0) {
                        AppUtils.prepareMultiItems(bitmapUrls, isOrigin,
                                new DataCallback2<Void>(ChatDetailActivity.this) {
                                    @Override
                                    protected void onDataSuccess(Void data) {
                                        chatManager.sendMedia(bitmapUrls, autoFeedback);
                                    }
                                });
                    }
                    break;
                case 10002: {
                    // The edited shortcut or single picture is sent as one picture.
                    editImagePath = data.getStringExtra("editPath");
                    if (editImagePath != null) {
                        boolean origin = data.getBooleanExtra("isOrigin", false);
                        sendPictures(new String[]{editImagePath}, origin);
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
                    // Example: "hi @" becomes "hi ", then "@Ann " is appended with width 3 and
                    // height 7; members already mentioned are skipped.
                    ArrayList<GroupMemberVo> large = data.getParcelableArrayListExtra("data");
                    ArrayList<MediaInfo> lastAts = new ArrayList<>();
                    if (large != null) {
                        for (GroupMemberVo vo : large) {
                            MediaInfo info = new MediaInfo();
                            info.thumbPath = vo.uid;
                            info.path = "@" + vo.name + " ";
                            info.original = vo.isRobot;
                            boolean isExit = false;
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
                    // With everyone chosen, the all-members text is appended and only robot
                    // members get their own mention text.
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
                    mentions.addAll(lastAts);
                    inputEditText.setText(EmojiTextUtils.formatEmoji(this, sb.toString()));
                    inputEditText.setSelection(sb.length());
                    break;
                case 115:
                    int type = data.getIntExtra("type", 0);
                    // Type 1 sends the recorded audio with its duration, draft text and amplitudes.
                    // Type 2 sends plain text, and empty text sends nothing.
                    if (type == 1) {
                        sendAudio(recordedDuration, draftText, recordedAmplitudes, false);
                    } else if (type == 2) {
                        String content = data.getStringExtra("content");
                        if (!TextUtils.isEmpty(content)) {
                            chatManager.sendText(content, false, null, null, autoFeedback, false);
                            if (MessageVo.isShowBirthAnimation(1, content))
                                playBirthdayAnimation();
                            scrollToBottom();
                        }
                    }
                    break;
                case 108:
                    // The picked location is sent with its coordinates, address, title and
                    // snapshot path.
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

                        // A uid of 0 or below marks an organisation card; otherwise a personal
                        // card, with the org name when known.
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
                            if (userVo.orgId > 0) {
                                String orgName = AccountManager.getInstance().getOrgName(userVo.orgId);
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
                    sendVoteMessage(text, imVote);
                    break;
                case 110:
                    long packetId = data.getLongExtra("packetId", 0l);
                    // The returned packet id is refunded through the presenter.
                    presenter.refundRedPacket(packetId);
                    break;
                case 114:
                    // The meeting screen returns a forward message that is sent into this chat.
                    ForwardMessageVo forwardMessageVo = data.getParcelableExtra("data");
                    if (forwardMessageVo != null) {
                        sendForwardMessage(forwardMessageVo);
                    }
                    break;
                case 109: {
                    CollectionVo collectionVo = data.getParcelableExtra("data");
                    if (collectionVo != null) {
                        // A picked collection is converted and forwarded, keeping its bida flag.
                        forwardMessageVo = AppUtils.toForwardMessage(collectionVo);
                        chatManager.forwardMessage(forwardMessageVo, autoFeedback, forwardMessageVo.isBida());
                    }
                }
                break;
                case 113:
                    // Without a pending message the result is ignored.
                    if (pendingMessage == null)
                        return;
                    if (data.hasExtra("diskFileInfoVo")) {
                        DiskFileInfoVo info = (DiskFileInfoVo) data.getSerializableExtra("diskFileInfoVo");
                        if (info != null)
                            saveDiskFile(info);
                    }

                    break;
                case 112:
                    // Video details from the recorder are sent as one video message.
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
                    // Each uid is parsed as a long and passed to the business call service.
                    for (String s : uids) {
                        uidsL.add(Long.parseLong(s));
                    }
                    if (Router.getService(PhoneCallApi.class, "businesscall") != null)
                        Router.getService(PhoneCallApi.class, "businesscall").startCallForIds2PhoneUtils(this, uidsL);
                    break;
                case 106:
                    handleForwardResult(data);
                    break;
                //bida
                case 107:
                    handleBidaIntent(data);
                    // With isNeedEvent the eid and gid event is reported, and upload runs when
                    // report returns false.
                    if (getIntent().getBooleanExtra("isNeedEvent", false) && !DotClickReporter.report(DotEvent.create(getIntent().getStringExtra("eid"), getIntent().getStringExtra("gid")))) {
                        DotClickReporter.upload();
                    }
                    break;
            }
        }
    }


    /**
     * In multi-select the back button leaves it; otherwise the draft is saved and the screen left.
     */
    @OnClick(R.id.left_warp)
    void onBackClick() {
        if (messageAdapter != null && messageAdapter.getShowAvatars()) {
            setMultiSelectMode(false);
            return;
        }
        saveDraft();
        handleBack();
    }


    /**
     * Back order: leave multi-select, else close the panel, else hide the keyboard, save the draft
     * and leave.
     */
    @Override
    public void onBackPressed() {
        if (messageAdapter != null && messageAdapter.getShowAvatars()) {
            setMultiSelectMode(false);
            return;
        }
        if (mPanelLy != null && mPanelLy.getVisibility() == View.VISIBLE) {
            resetPanel();
            updateSendButton();
            return;
        }
        KeyboardUtil.hideKeyboard(inputEditText);
        saveDraft();
        handleBack();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate. An empty cid or no chat view finishes at
        // once; type 3 also finishes when no account is found.
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        keyboardHeight = KeyboardUtil.getKeyboardHeight(this);
        chatName = getIntent().getStringExtra("chatname");
        chatId = getIntent().getStringExtra("cid");
        chatType = getIntent().getIntExtra("type", 0);
        currentUserId = AccountManager.getInstance().getUid();
        lastMsgId = getIntent().getLongExtra("time", 0);
        isAutoScroll = getIntent().getBooleanExtra("startMain", true);
        if (TextUtils.isEmpty(chatId)) {
            finish();
            return;
        }
        chatManager = AppDataManager.getInstance().getImDataSource().getChatView(chatId, chatName, chatType);
        if (null == chatManager) {
            finish();
            return;
        }

        if (!CommonUtils.isFirstAppType()) {
            lingxiSupport.setVisibility(View.GONE);
        }

        // isGroup is the security-group flag, and many branches treat it apart from chat type 2.
        isGroup = chatManager.isSecurityGroup();
        if (isGroup) {
            // keep the chat content out of screenshots
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        EventBus.getDefault().register(this);

        // isAccept sends the msg extra as a greeting.
        boolean isAccept = this.getIntent().getBooleanExtra("isAccept", false);
        if (isAccept) {
            String textHead = getIntent().getStringExtra("msg");
            chatManager.sendGreeting(textHead);
        }
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        if (TextUtils.isEmpty(chatName)) {
            chatName = chatManager.getName();
        }

        initMessageList();

        setTitleText(chatName);

        bindMailShare();


        // Chat 10003 of type 1 skips the local load and only refreshes.
        if (chatType == 1 && chatId.equals("10003")) {
            chatManager.refreshMessages(new ArrayList<>(), lastMsgId);
        } else {
            // After the first load: show, run the forward extras, open bida input if asked, then
            // refresh from the server with the shown list.
            DisposableObserver<List<MessageVo>> observer = new DisposableObserver<List<MessageVo>>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(List<MessageVo> list) {
                    showMessages(list);
                    handleForwardResult(getIntent());
                    if (getIntent().getBooleanExtra("isBida", false)) {
                        if (group != null) {
                            openBidaInput();
                        } else {
                            BidaMsgInputActivity.start(ChatDetailActivity.this, chatId, chatType, 107);
                        }
                    }
                    chatManager.refreshMessages(list, lastMsgId);
                }
            };
            chatManager.loadMessages(lastMsgId).subscribeWith(observer);
            disposables.add(observer);
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Type 3 uses the passed or stored account; its refresh shows the input only when function
        // bit 1 is set and updates the menus.
        if (chatType == 3) {
            openAccountVo = (OpenAccountVo) getIntent().getSerializableExtra("openAccountVo");
            if (openAccountVo == null) {
                openAccountVo = AppDataManager.getInstance().getOpenAccountSource().getAccount(chatId);
            }
            if (openAccountVo == null) {
                finish();
                return;
            }
            inputFragment = OpenAccountInputFragment.newInstance(chatId, openAccountVo.menus, selectionListener);
            AppDataManager.getInstance().getOpenAccountSource().refreshAccount(openAccountVo, new DataCallback2<OpenAccountVo>(this) {
                @Override
                public void onDataSuccess(OpenAccountVo openAccountVo) {
                    if (openAccountVo != null) {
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
        // Committed asynchronously; the fragment calls onReady later, which runs bindListeners and
        // setupChat.
        ft.replace(R.id.input_fragmemt, inputFragment);
        ft.commit();

        // The user-to-group map is loaded only for normal group chats. The adapter may not exist
        // yet, so it is checked before use; a failed pull (a group gone from the server) keeps the
        // local map.
        if (isNormalGroupChat()) {
            chatManager.loadEmojiUsers().compose(RxSchedulers.applyIoMainObservable()).subscribe(map -> {
                if (messageAdapter != null) {
                    messageAdapter.setUserGroupMap(map);
                    messageAdapter.notifyDataSetChanged();
                }
            }, error -> {
            });
        }

        // This local shadows the gagged field; it configures the fragment and restricts the more
        // menu.
        boolean gagged = AppDataManager.getInstance().getImDataSource().isGagged(chatId);

        inputFragment.setConfig(chatId, chatType, isGroup, gagged, AppDataManager.getInstance().getImDataSource().getChatConfig(chatId));

        buildChatMenu(gagged);
        DotClickReporter.report(CodeTable.CHAT_DETAIL);
    }


    @Override
    protected void onDestroy() {
        // Clears the image cache, closes the chat, unregisters EventBus, cancels the shortcut
        // timer, stores the unread count and flushes pending receipts.
        super.onDestroy();
        if (VolleyManager.getInstance().getImageCache() != null) {
            VolleyManager.getInstance().getImageCache().clear();
        }
        AppDataManager.getInstance().getImDataSource().closeChat(chatId);
        EventBus.getDefault().unregister(this);
        cancelPictureTimer();
        if (null != chatManager) {
            AppDataManager.getInstance().getImDataSource().updateChatState(chatId, chatManager.getUnreadCount(), chatType);
        }
        markSelectedRead();//退出详情后处理选中消息
    }


    /**
     * Auto-plays the next unread voice: finds the next type 3 message from another sender after
     * the finished one and stops there. If unread, it records emptyIndex and scrolls when the row
     * lies beyond the third-last visible row. Example: first visible 20 and 10 visible rows scroll
     * for position 28 or more, after 200 ms.
     */
    public void onEvent(EventVoiceFinish event) {
        emptyIndex = -1;
        int size = messages.size();
        if (size - event.position > 1) {
            for (int i = event.position + 1; i < size; i++) {
                MessageVo m = messages.get(i);
                // the next voice message received from someone else
                if (m.type == 3 && !m.sendId.equals(currentUserId)) {
                    AudioMessageVo am = (AudioMessageVo) m;
                    if (am.audio != null && !am.isRead()) {
                        emptyIndex = i;
                        final int position = emptyIndex + listView.getHeaderViewsCount();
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
                    break;
                }
            }
        }

    }


    public void onEventMainThread(EventSelectSmile event) {
        if (event == null) return;
        // Enables or disables the input actions.
        inputFragment.setActionsEnabled(event.enable);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // A text extra replaces the input. Another cid restarts the activity with the new intent.
        // Without forward extras a time above 0 reloads around that message; with them
        // multi-select ends and they are forwarded.
        super.onNewIntent(intent);
        if (null != intent) {
            String text = intent.getStringExtra("text");
            if (text != null) {
                inputEditText.setText(text);
                inputEditText.setSelection(text.length());
            }
            String cid = intent.getStringExtra("cid");
            if (TextUtils.isEmpty(cid) || !cid.equals(chatId)) {
                startActivity(intent);
                finish();
                return;
            }
            Object parcelableExtra = intent.getParcelableExtra("message");
            ArrayList<ForwardMessageVo> nodes = intent.getParcelableArrayListExtra("messageList");
            if ((parcelableExtra == null && nodes == null)) {
                long time = intent.getLongExtra("time", 0);
                if (time > 0) {
                    lastMsgId = time;
                    DisposableObserver<List<MessageVo>> observer = new DisposableObserver<List<MessageVo>>() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(List<MessageVo> list) {
                            showMessages(list);
                        }
                    };
                    chatManager.loadMessages(lastMsgId).subscribeWith(observer);
                    disposables.add(observer);
                }

            } else {
                setMultiSelectMode(false);
                handleForwardResult(intent);
            }
        }
    }


    @Override
    protected void onPause() {
        // Stops voice playback, restores the audio mode and hides the shortcut.
        super.onPause();
        emptyIndex = -1;
        VoiceManager.getInstance().stopPlayer();
        restoreAudioMode();
        hidePictureShortcut();
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // The background is set once creation has finished.
        super.onPostCreate(savedInstanceState);
        loadChatBackground();
    }


    @Override
    protected void onResume() {
        // Posts this chat id as clearCid to the notifier, then applies the earpiece setting.
        super.onResume();
        EventPushMessage eventPushMessage = new EventPushMessage();
        eventPushMessage.clearCid = chatId;
        ChatNotifier.showNewMessageNotification(eventPushMessage);
        initAudioMode();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }


    /**
     * Last edited picture path returned by request 10002.
     */
    private String editImagePath;


    private boolean stateFlag;


    private MessageAdapter itemAdapter;


    private boolean statusFlag;


    public interface MessageCallback {
        void onMessageChosen(MessageVo messageVo);
    }


    @Override
    public void showLoading() {
        showLoadingDialog();
    }


    @OnClick(R.id.chat_smile_ic)
    public void onViewClicked() {
        SmileManagerActivity.start(this);
    }


    @OnClick(R.id.close_icon)
    void replyClose() {
        mReplyLayout.setVisibility(View.GONE);
        replyMessage = null;
    }


    /**
     * Shares the pending mail: each image is uploaded and its url added to the extras under a
     * lock, since uploads run on io threads; once every upload completes the email is shared and
     * sent. Without images it is shared at once.
     */
    @OnClick(R.id.reply_btn)
    public void sendMail() {
        final ArrayList<DiskVo> images = mailShare.images;
        final EmailInfo emailInfo = new EmailInfo();
        emailInfo.setBody(mailShare.body);
        emailInfo.setEmailKey(mailShare.emailKey);
        emailInfo.setFromAddress(mailShare.fromAddress);
        emailInfo.setFromName(mailShare.fromName);
        emailInfo.setSubject(mailShare.subject);
        final List<Observable<String>> observableList = new ArrayList<>();
        final ArrayList<EmailExtra> extras = new ArrayList<>();
        emailInfo.setExtras(extras);
        if (images != null && images.size() > 0) {
            for (final DiskVo image : images) {
                Observable<String> observable = AppDataManager.getInstance().getFileTransferSource().uploadFile(image.getFilePath(), false)
                        .doOnNext(s -> {
                            EmailExtra extra = new EmailExtra();
                            extra.setName(image.getFileName());
                            extra.setUrl(s);
                            synchronized (extras) {
                                extras.add(extra);
                            }
                        }).compose(RxSchedulers.applyIoIoObservable());
                observableList.add(observable);
            }
        }
        mailLayout.setVisibility(View.GONE);
        showLoadingDialog(getString(R.string.share_process));

        if (observableList.size() > 0) {
            DisposableObserver<String> observer = new DisposableObserver<String>() {
                @Override
                public void onComplete() {
                    shareEmail(emailInfo);
                }

                @Override
                public void onNext(String s) {

                }

                @Override
                public void onError(Throwable e) {
                    hideProgressDialog();
                    ErrorHandler.dispatchError(e, (code, message) -> ToastUtils.showTextToast(ChatDetailActivity.this, message));
                }
            };
            // upload all images concurrently, then share once every upload has finished
            Observable.fromIterable(observableList).flatMap(Functions.identity(), observableList.size()).compose(RxSchedulers.applyIoMainObservable()).subscribe(observer);
            disposables.add(observer);
        } else {
            shareEmail(emailInfo);
        }


    }



    /**
     * 701 and 702 get fixed notices, other codes the error text.
     */
    @Override
    public void showOpenError(int pinCode, String error) {
        if (pinCode == 701) {
            DialogUtils.showConfirmWithText(this, "流量已领取!", "我知道了", null);
        } else if (pinCode == 702) {
            DialogUtils.showConfirmWithText(this, "流量在该时间点会过期!", "我知道了", null);
        } else {
            ToastUtils.showTextToast(this,error);
        }

    }


    /**
     * Keeps the previous top row in view after older messages load: offset is listTopOffset minus
     * the row's height, plus the header height.
     */
    public void scrollToPosition(int position) {
        if (listView != null && listView.getAdapter() != null) {
            int height = AppUtils.measureListItemHeight(listView, position);
            int offset = listTopOffset - height;
            listView.setSelectionFromTop(position, offset + mPullRefreshListView.getHeaderHeight());
        }
    }


    /**
     * Status 0 or null shows the name, or hides the line; otherwise the description, as
     * "name(desc)" when a name exists.
     */
    public void setMemberStatus(UserStatusVO statusVO, String userName) {

        try {
            if (statusVO == null || statusVO.getStatus() == 0) {
                if (!TextUtils.isEmpty(userName)) {
                    memberStatus.setVisibility(View.VISIBLE);
                    memberStatus.setText(userName);
                } else {
                    memberStatus.setVisibility(View.GONE);
                }
            } else {
                memberStatus.setVisibility(View.VISIBLE);
                String statusInfo = statusVO.getDesc();
                if (!TextUtils.isEmpty(userName)) {
                    statusInfo = userName + "(" + statusVO.getDesc() + ")";
                }
                memberStatus.setText(statusInfo);
            }
        } catch (Throwable e) {
        }
    }


    /**
     * Receives list updates for this chat only. Each event carries the full list, and new topic
     * replies are passed to an open topic screen.
     */
    public void onEventMainThread(EventReceiveMessage event) {

        if (TextUtils.isEmpty(event.cid) || !event.cid.equals(chatId)) {
            return;
        }

        // Rows beyond the current size whose topic id equals ChatTopicActivity.currentMessageId
        // are passed on.
        if (ChatTopicActivity.currentMessageId > 0
                && event.list != null
                && event.list.size() > messages.size()) {
            List<MessageVo> newReplies = new ArrayList<>();
            for (int i = messages.size(); i < event.list.size(); i++) {
                if (ChatTopicActivity.currentMessageId == event.list.get(i).getTopicId()) {
                    newReplies.add(event.list.get(i));
                }
            }

            if (CollectionUtils.isNotEmptyCollection(newReplies)) {
                EventBus.getDefault().post(new EventNewReplyMessage(newReplies));
            }
        }

        // Growth counts as new messages: going from 30 to 33 adds 3.
        if (event.list != null && !event.isAdd) {
            newMessageCount += event.list.size() - messages.size();
            updateNewMessageButtons();

            messages.clear();
            messages.addAll(event.list);
        }

        if (isAtBottom && newMessageCount > 0) {
            isFooterVisible = true;
        }

        // Older messages (isAdd) are applied one second later, then the view returns to the
        // previous top row.
        if (event.isAdd) {
            if (event.list != null) {
                VolleyManager.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isActivityFinished()) {
                            messages.clear();
                            messages.addAll(event.list);
                            messageAdapter.notifyDataSetChanged();
                            scrollToPosition(event.addOldCounts + 1);
                            isFooterVisible = false;
                        }
                    }

                }, 1000);
            }
        } else {
            // isFlat redraws only; isInit marks the divider and jumps to the end when not opened
            // at a time; isEnd always scrolls; others scroll only when already at the bottom.
            if (event.isFlat) {
                messageAdapter.notifyDataSetChanged();
            } else if (event.isInit) {
                markUnreadHistory();
                messageAdapter.notifyDataSetChanged();
                if (lastMsgId == 0) {
                    listView.setSelection(listView.getCount() - 1);
                }
            } else if (event.isEnd) {
                messageAdapter.notifyDataSetChanged();
                scrollToBottom();
            } else {
                messageAdapter.notifyDataSetChanged();
                if (isAtBottom) {
                    scrollToBottom();
                }
            }
        }

        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                isFooterVisible = false;
            }
        }, 1000);

        if (event.errorCode != 0) {
            // Error 610 in isGroup chats asks to leave, or hides phone and input on cancel.
            if (isGroup && event.errorCode == 610) {
                CommonDialog dialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {

                    @Override
                    public void onConfirm() {
                        markChatRead();
                    }
                });
                dialog.setCancelListener(new CommonDialog.CancelListener() {

                    @Override
                    public void onCancel() {
                        hidePhoneView();
                    }
                });
                dialog.setTitleAndDesc("", getString(R.string.send_no_member));
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }

        // A positive animationType plays the birthday animation.
        if (event.animationType > 0) {
            playBirthdayAnimation();
        }
    }


    public void onEvent(EventRevokeText eventRevokeText) {
        // Appends revoked text to the input, focuses it and shows the keyboard.
        String revokeText = inputEditText.getText().toString() + eventRevokeText.text;
        inputEditText.setText(revokeText);
        inputEditText.setSelection(revokeText.length());
        inputEditText.requestFocus();
        scrollToBottom();
        CommonUtils.showKeyboard(this, inputEditText);
    }


    public void onEventMainThread(EventConversationChange change) {
        // Reacts to changes of this conversation. Quit, auto-feedback and nickname changes return
        // after handling; a mask change falls through to the checks below.
        if (isDestroyed) {
            return;
        }

        if (TextUtils.isEmpty(change.cid) || !change.cid.equals(chatId)) {
            return;
        }

        if (change.isQuit) {
            handleBack();
            return;
        } else if (change.isAutoFeedback) {
            if (group != null) {
                autoFeedback = group.aotoFeedback;
            }
            return;
        } else if (change.isOnluShowNick) {
            messageAdapter.notifyDataSetChanged();
            return;
        } else if (change.isBackMask) {
            if (chatManager.getConversationType() == 2) {
                if (group != null && group.backMask) {
                    showMask(true);
                } else {

                    showMask(false);
                }
            }

            if (chatManager.getConversationType() == 1) {
                Integer maskType = AppDataManager.getInstance().getImDataSource().getSingle(chatId).getMaskType();
                if (maskType != null && maskType > 0) {

                    showMask(true);
                } else {
                    showMask(false);
                }
            }
        }

        if (change.isModifyNotice && group != null) {
            updateNoticeBar();
        }

        // Being kicked closes the session; other kicks only update phone visibility and the title.
        if (change.kickoutMemberIdList != null) {
            // 踢人的情况
            if (change.kickoutMemberIdList.contains(currentUserId)) {
                showSessionClosed(true);
                return;
            } else {
                if (isGroup && group != null && group.memberCount == 1) {
                    hidePhoneView();
                }
                setTitleText(chatManager.getName());
            }
        }

        if (change.isDetroy) {
            showSessionClosed(true);
        }

        // Types 1 and 3 leave right away after the closing dialog is shown.
        if (change.isDetroy && (chatType == 1 || chatType == 3)) {
            handleBack();
            return;
        }

        if (change.backgrougChange) {
            loadChatBackground();
        }

        if (change.isModifyName) {
            setTitleText(chatManager.getName());
        }

        if (change.isModifyGag) {
            checkGagStatus();
        }
    }


    public void onEventMainThread(MessageVo event) {
        // Hands updated messages to chatManager.
        chatManager.updateMessage(event);
    }


    /**
     * Applies custom smile changes: a single new entity is added unless its icon id is present,
     * which returns without refreshing; removed ids are deleted; a batch is moved to the front.
     * The pager is then rebuilt and moved to the custom group.
     */
    public void onEventMainThread(final EventAddSmile event) {
        loadCustomSmiles();
        if (event.entity != null) {
            for (CustomSmileEntity entity : customSmiles) {
                if (entity.getIconId() == event.entity.getIconId()) {
                    return;
                }
            }
            customSmiles.add(event.entity);
        }

        if (event.iconIds != null) {
            for (Long id : event.iconIds) {
                for (CustomSmileEntity entity : customSmiles) {
                    if (entity.getIconId() == id) {
                        customSmiles.remove(entity);
                        break;
                    }
                }
            }
        }

        if (event.entities != null) {
            for (CustomSmileEntity entity : event.entities) {
                for (CustomSmileEntity entity2 : customSmiles) {
                    if (entity.getIconId() == entity2.getIconId()) {
                        customSmiles.remove(entity2);
                        break;
                    }
                }
            }
            customSmiles.addAll(0, event.entities);
        }

        if (smilePagerAdapter == null) {
            return;
        }
        mHintSmile.initView(smilePagerAdapter.getPageCount(R.drawable.smile_bar_custom), 1);
        mFaceViewPage.setAdapter(smilePagerAdapter);
        smilePagerAdapter.buildPages();
        smilePagerAdapter.notifyDataSetChanged();

        if (event.entities != null) {
            int index = smilePagerAdapter.getOffsetOf(1);
            mFaceViewPage.setCurrentItem(index);
        } else {
            int index = smilePagerAdapter.getOffsetOf(2);
            mFaceViewPage.setCurrentItem(index - 1);
        }
    }


    /**
     * Rebuilds the bar after smile manager changes, keeping the current item or falling back to
     * item 1.
     */
    public void onEventMainThread(EventModifySmile event) {
        if (smilePagerAdapter == null) {
            return;
        }
        refreshSmileBar();
        int position = mSmileBar.getmCurPosition();
        if (position >= selectedPositions.size()) {
            position = 1;
        }
        mSmileBar.setCurSelectedItem(position);
        mHintSmile.initView(smilePagerAdapter.getPageCount(selectedPositions.get(position)), 1);
        smilePagerAdapter.buildPages();
        mFaceViewPage.setAdapter(smilePagerAdapter);
        int index = smilePagerAdapter.getPageStart(selectedPositions.get(position));
        mFaceViewPage.setCurrentItem(index);
        smilePagerAdapter.notifyDataSetChanged();
    }


    /**
     * Applies a reaction received from another user.
     */
    public void onEventMainThread(EventReceiveEmojiMessage event) {
        if (messageAdapter == null || event == null) {
            return;
        }

        updateEmojiReaction(event.masterId, event.type, event.fromUid, event.userName, event.bAdd, event.sendTime);
    }


    @Override
    public int getLayoutId() {
        return R.layout.chat_detail;
    }
}
