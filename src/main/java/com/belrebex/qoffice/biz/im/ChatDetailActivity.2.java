package com.belrebex.qoffice.biz.im;

import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.base.core.utils.CameraUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.widget.audio.AudioRecorderButton;
import com.belrebex.core.widget.inputbar.ChatVoiceView;
import com.belrebex.qoffice.biz.clouddisk.index.DiskIndexActivity;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.im.adapter.MemberPagerAdapter;
import com.belrebex.qoffice.biz.im.adapter.MessageAdapter;
import com.belrebex.qoffice.biz.im.adapter.SmilePagerAdapter;
import com.belrebex.qoffice.biz.im.adapter.smile.SmileGridAdapter;
import com.belrebex.qoffice.biz.im.filter.RedPacketPresenter;
import com.belrebex.qoffice.biz.im.filter.RedPacketView;
import com.belrebex.qoffice.biz.im.fragment.ChatInputFragment;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.navigation.PositionSendActivity;
import com.belrebex.qoffice.biz.selectfile.DiskUploadSelectActivity;
import com.belrebex.qoffice.biz.video.ui.VedioActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.service.PageLauncher;
import com.belrebex.sdcy.R;
import app.support.voice.VoiceManager;
import java.util.List;
import java.util.Random;

public class ChatDetailActivity extends SwipeBackActivity<RedPacketPresenter> implements RedPacketView {

    String chatId2;

    public List<CustomSmileEntity> customSmiles;

    private GroupVo group;
    private boolean gagged;
    private MessageAdapter messageAdapter;
    private boolean voiceMode;
    private boolean isCanceled;
    private boolean isSelectMode;

    private ListView listView;

    private ChatInputFragment inputFragment;
    private MemberPagerAdapter addPagerAdapter;

    private Random random;
    private int pendingRequestCode;


    private Runnable refreshRunnable = new Runnable() {

        @Override
        public void run() {
            updateNewChatIndicator();
        }
    };
    private Uri cameraUri;
    private AudioManager audioManager;
    private int keyboardHeight = 0;

    private int mSavedAudioMode;

    private int chatType;

    private SmilePagerAdapter smilePagerAdapter;
    private String draftText;
    private int[] locationArray;
    private int recordedDuration;
    private int chatFlags;

    @BindView(R.id.recorder_layout)
    RelativeLayout recorderLayout;
    @BindView(R.id.recorder_layout_center)
    RelativeLayout recorderLayoutCenter;
    @BindView(R.id.recorder_time)
    TextView recorderTime;
    @BindView(R.id.record_wave)
    View recordWave;
    @BindView(R.id.recorder_voice)
    ChatVoiceView recorderVoice;
    @BindView(R.id.recorder_text)
    TextView recorderText;
    @BindView(R.id.chat_record_operator_layout)
    View chatRecordOperatorLayout;
    @BindView(R.id.chat_record_back)
    FontIcon chatRecordBack;
    @BindView(R.id.chat_record_zhuan)
    FontIcon chatRecordZhuan;
    @BindView(R.id.chat_record_cancel)
    LinearLayout chatRecordCancel;
    @BindView(R.id.chat_record_cancel_icon)
    FontIcon chatRecordCancelIcon;
    @BindView(R.id.chat_record_cancel_text)
    TextView chatRecordCancelText;
    @BindView(R.id.chat_record_text)
    LinearLayout chatRecordText;
    @BindView(R.id.chat_record_text_icon)
    FontIcon chatRecordTextIcon;
    @BindView(R.id.chat_record_text_text)
    TextView chatRecordTextText;

    public class SmilePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // The pager runs through all sticker groups as one sequence, so a position change may
            // cross into another group. The page dots are rebuilt only when the group index
            // changes.
            int index = smilePagerAdapter.getPageSizeAt(arg0);
            // 如果滑动中的小表情与当前滑动到的大表情不一样
            if (currentSmileGroup != index) {
                currentSmileGroup = index;
                mHintSmile.reset(currentSmileGroup, 1);
            }
            // Dot index is relative to the current group. For example, position 7 in a group whose
            // first page is 5 selects dot 2.
            mHintSmile.setCurrent(arg0 - smilePagerAdapter.getPageStartForPosition(arg0));

            // Only move the top bar selection when it differs, so swiping within one group does
            // not reselect the same tab.
            final int top = smilePagerAdapter.getPageIndex(arg0);
            if (top != mSmileBar.getmCurPosition())
                mSmileBar.setCurSelectedItem(top);
        }
    }

    /**
     * Each tool in the "more" panel carries its icon or drawable resource id as its view tag, and
     * that id selects the action below.
     */
    private View.OnClickListener toolbarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag must be a non-null Integer. Any other tag throws here instead of falling to
            // the default branch.
            switch ((int) v.getTag()) {
                case R.string.icon_font_tianjiazhaopian:
                    DotClickReporter.report(UsageEvents.CLICK_MORE_CAMERA);
                    DotClickReporter.report(CodeTable.CHAT_CAMERA);
                    // The flag is set before leaving for the camera app, so the lock check is
                    // skipped for this trip out.
                    setSkipLockCheck(true);
                    // The Uri is kept in a field because the camera returns only a result code.
                    // The picture is read from this Uri when request 10000 comes back.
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
                    SelectPersonActivity.launchWithResult(ChatDetailActivity.this,
                            21, 1, 1, 0, 49, 104);
                    break;
                case R.string.icon_font_shipinhuiyi_fill:
                    DotClickReporter.report(UsageEvents.CLICK_MORE_VIDEO);
                    PageLauncher pl = com.sankuai.waimai.router.Router.getService(PageLauncher.class, "videonew");
                    // The routed video page is used only when ROM permission handling is needed
                    // and the "videonew" service resolves. Otherwise the activity that asks for
                    // permissions itself is opened.
                    if (CommonUtils.isRomPermissionNeeded() && pl != null) {
                        pl.launchPage(ChatDetailActivity.this, 112);
                    } else {
                        VedioActivity.startWithPermissions(ChatDetailActivity.this, 112);
                    }
                    DotClickReporter.report(CodeTable.CHAT_VIDEO);
                    break;
                case R.string.icon_font_xinyunpan:
                    DotClickReporter.report(UsageEvents.CLICK_MORE_DISK);
                    // The disk picker opens only after the first sync has succeeded. Until then
                    // the user just sees a toast.
                    if (PrefsHelper.getInstance().getBoolean("firstasyncsuccess")) {
                        if (group != null) {
                            // Group types 2 and 5 browse the group's own organisation. Every other
                            // group, and a non-group chat, uses the account's current
                            // organisation.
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
                    // The preference defaults to true, so this block runs once. It clears the
                    // flag, hides the red dot on the add button and redraws the panel without its
                    // marker.
                    if (PrefsHelper.getInstance().getBooleanWithDefault("firstusebida", true)) {
                        PrefsHelper.getInstance().putBoolean2("firstusebida", false);
                        inputFragment.setAddDotVisibility(View.GONE);
                        addPagerAdapter.refresh();
                    }
                    DotClickReporter.report(CodeTable.CHAT_BIDA);
                    if (chatType == 2) {
                        // A type 2 chat needs its group loaded. This return also skips the panel
                        // reset at the end of onClick.
                        if (group == null) {
                            return;
                        }
                        openBidaInput();
                    } else {
                        BidaMsgInputActivity.start(ChatDetailActivity.this, chatId2, chatType, 107);
                    }
                    break;
                case R.string.icon_font_xiaoxi_anquanliaotian_fill:
                    DotClickReporter.report(UsageEvents.CLICK_MORE_SECRET_CHAT);
                    DotClickReporter.report(CodeTable.CHAT_SECRET);
                    startSecretChat();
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
                    DiskUploadSelectActivity.startForKefu(ChatDetailActivity.this,
                            AppDataManager.getInstance().getImDataSource().isKefuConversation(chatId2),
                            1000);
                    break;
                default:
                    break;
            }
            // Every branch except that early return closes the panel and refreshes the send
            // button, even the default branch.
            resetPanel();
            hideMorePanel();
            updateSendButton();
        }
    };


    /**
     * The recorder reports its state and volume samples while the button is held, then reports the
     * finished file once.
     */
    private AudioRecorderButton.AudioRecorderListener recordListener = new AudioRecorderButton.AudioRecorderListener() {

        @Override
        public void onStateChanged(int state) {
            // Callbacks can still arrive after the activity is destroyed. Touching the bound views
            // then would fail, so they are ignored.
            if (isActivityDestroyed()) {
                return;
            }

            // The last state is kept so onRecordFinished can tell whether the finger was released
            // over convert-to-text (4).
            chatFlags = state;
            // 1: recording, 3: slid onto cancel, 4: slid onto convert-to-text
            if (state == 1) {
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

                // Both option buttons go back to 90dp whenever a new recording starts.
                ViewGroup.LayoutParams cancelParams = chatRecordCancel.getLayoutParams();
                ViewGroup.LayoutParams textParams = chatRecordText.getLayoutParams();
                cancelParams.width = CommonUtils.dpToPx(90.0f);
                cancelParams.height = CommonUtils.dpToPx(90.0f);
                textParams.width = CommonUtils.dpToPx(90.0f);
                textParams.height = CommonUtils.dpToPx(90.0f);
                chatRecordCancel.setLayoutParams(cancelParams);
                chatRecordText.setLayoutParams(textParams);

            } else if (state == 3) {
                chatRecordOperatorLayout.setVisibility(View.VISIBLE);
                recorderLayout.setBackgroundColor(getResources().getColor(R.color.c_black_90));
                recorderLayoutCenter.setBackground(null);
                recorderText.setText("松开手指，取消发送");

                chatRecordBack.setVisibility(View.GONE);
                chatRecordZhuan.setVisibility(View.GONE);
                chatRecordCancel.setBackgroundResource(R.drawable.chat_record_red_bg);
                chatRecordText.setBackgroundResource(R.drawable.chat_record_white_bg);

                // Cancel grows from 1.0 to 1.2 around its centre while convert-to-text shrinks
                // back, both over 190 ms. fillAfter holds the end scale until the next state
                // change.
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
                // Drop the scale held on cancel before it runs its shrink animation.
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
                // Any other state ends the overlay, including release and the normal end of
                // recording.
                recorderLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onSample(int volume, int count) {
            if (isActivityDestroyed()) {
                return;
            }
            recorderVoice.setLevel(volume);
            // show the remaining seconds near the 60 second limit
            if (count >= 50) {
                recorderTime.setVisibility(View.VISIBLE);
                recorderTime.setText((60 - count) + "");
                recordWave.setVisibility(View.GONE);
            } else {
                recorderTime.setVisibility(View.GONE);
            }
        }

        @Override
        public void onRecordFinished(int duration, String audioPath, int[] location) {
            if (isActivityDestroyed()) {
                return;
            }
            // Stop any playing voice message before the new clip is sent or transcribed.
            VoiceManager.getInstance().stopPlayer();
            recorderLayout.setVisibility(View.GONE);
            // On a convert-to-text release, nothing is sent yet. Duration, location and the audio
            // path (stored in draftText) are kept until request 115 returns from
            // ChatRecordTextActivity.
            if (chatFlags == 4) {
                recordedDuration = duration;
                locationArray = location;
                draftText = audioPath;
                ChatRecordTextActivity.start(ChatDetailActivity.this, audioPath, 115);
                DotClickReporter.report(UsageEvents.CLICK_RECORD_TO_TEXT);
            } else {
                // Any other end state sends the clip directly as audio.
                sendAudio(duration, audioPath, location, false);
            }
        }
    };

    private SmileGridAdapter.SmileActionListener smileActionListener = new SmileGridAdapter.SmileActionListener() {
        @Override
        public void onSmileClick(String name, String url, String packAge, int flag) {
            // A null or empty url marks a built-in emoji, whose name is sent as text. Anything
            // with a url is sent as a sticker.
            if (TextUtils.isEmpty(url)) {
                sendPlainText(name);
            } else {
                sendSmile(name, url, packAge, flag);
            }
        }
    };

}
