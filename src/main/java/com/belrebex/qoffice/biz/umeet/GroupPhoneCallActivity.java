/*
 * Screen for a group phone meeting that the signed-in user starts and controls. Static starters
 * drop invalid members and launch it with a createCall intent. renewCall intents reopen a running
 * meeting from PhoneMeetCache, and finishAll intents close it. changeCallState only moves
 * callState forward; entering CALL_REQUESTING posts a delayed CREATE_MEETING to CallHandler, which
 * sends each server request through PhoneMeetingApi and hands the replies back to methods here.
 * Live status arrives as EventBus events, is applied to the shared members list through
 * GroupCallPagerAdapter, and is cached in PhoneMeetCache, which also carries the meeting id, flags
 * and saved members between instances. While the call is unfinished, leaving the screen starts
 * FloatService and returning to it stops the service.
 */
package com.belrebex.qoffice.biz.umeet;

import com.belrebex.qoffice.biz.login.session.AccountManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.NotificationHelper;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.core.utils.ValuePair;
import com.belrebex.base.core.utils.WifiUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.businesscall.R;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.viewpager.ImageDotView;
import com.belrebex.core.eventbus.EventNetworkChanged;
import com.belrebex.core.eventbus.PhoneStatusVoEvent;
import com.belrebex.core.widget.dialog.SoftInputDialog;
import com.belrebex.core.widget.progress.RingProgressView;
import com.belrebex.protocol.phonemeeting.UserMeetingStatus;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.orderphonemeeting.OrderPhoneHelper;
import com.belrebex.qoffice.biz.umeet.adapter.GroupCallPagerAdapter;
import com.belrebex.qoffice.biz.umeet.data.impl.UmeetMeetingRepository;
import com.belrebex.qoffice.biz.umeet.floating.FloatService;
import com.belrebex.qoffice.biz.umeet.model.PhoneMemberVo;
import com.belrebex.qoffice.biz.umeet.phone.PhoneMeetingApi;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.router.launch.SelectPersonRouter;
import com.belrebex.router.model.IUserVo;

import de.greenrobot.event.EventBus;

import floatwindow.permission.util.FloatPermissionHelper;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupPhoneCallActivity extends SwipeBackActivity {

    /**
     * Call stages, ordered by value, and three checks depend on that order. changeCallState only
     * moves to a larger value. onStop compares against CALL_FINISHED_FORCE. onPhoneStatusEvent
     * accepts events only in the CALL_CONNECTED to CALL_IN_MEETING range. Renumbering or inserting
     * a stage changes all three.
     */
    private static final class CallState {
        static final int CALL_INIT = 0;
        static final int CALL_REQUESTING = 1;
        static final int CALL_CONNECTED = 2;
        static final int CALL_IN_MEETING = 3;
        static final int CALL_FINISHED_FORCE = 4;
        static final int CALL_FINISHED = 5;
    }

    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.minimize_iv)
    ImageView minimizeIv;
    @BindView(R.id.host_role_iv)
    ImageView hostRoleIv;
    @BindView(R.id.host_avatar_view)
    AvatarImageView hostAvatarView;
    @BindView(R.id.host_name_tv)
    TextView hostNameTv;
    @BindView(R.id.host_phone_state_tv)
    TextView hostPhoneStateTv;
    @BindView(R.id.ring_progress_view)
    RingProgressView ringProgressView;
    @BindView(R.id.chronometer)
    Chronometer chronometer;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.imageDotView)
    ImageDotView imageDotView;
    @BindView(R.id.org_name_tv)
    TextView orgNameTv;
    @BindView(R.id.prompt_tv)
    TextView promptTv;
    @BindView(R.id.connecting_tip_tv)
    TextView connectingTipTv;

    /**
     * Members shown in the grid. The same instance is handed to GroupCallPagerAdapter and is
     * carried by the CREATE_MEETING message, so in-place changes here are what the adapter draws
     * and what the create reply is checked against. The createCall path removes the signed-in user
     * from it.
     */
    private final List<PhoneMemberVo> members = new ArrayList<>();
    /**
     * Members picked while no meeting id exists yet. onMeetIdReceived invites a copy of them, and
     * a successful mode-1 invite clears this list.
     */
    private final List<PhoneMemberVo> pendingMembers = new ArrayList<>();

    /**
     * Meeting id as the activity sees it. It is empty until the create reply is accepted, a renew
     * intent reads it from PhoneMeetCache, or the first status event fills it. It is reset to an
     * empty string when the call ends, while CallHandler keeps its own copy.
     */
    private String meetId;
    /**
     * Built in onCreate before initViews, because the adapter receives this handler when it is
     * constructed.
     */
    private CallHandler callHandler;

    private int callState = CallState.CALL_INIT;

    private GroupCallPagerAdapter memberAdapter;
    private MediaPlayer mediaPlayer;

    /**
     * Member made host through SET_HOST with role 2. While it is non-null, the action sheet
     * refuses to set a second host. It is cleared when that member is removed or demoted.
     */
    private PhoneMemberVo hostMember;
    /**
     * True from CALL_REQUESTING until the call ends; while it is true the back key is swallowed.
     */
    private boolean inCall;

    /**
     * Latest status entry for the signed-in user's own phone. It stays null until the first
     * matching status arrives, and buildSelfMember falls back to defaults while it is null.
     */
    private UserMeetingStatus hostStatus;

    /**
     * Held so repeated network events reuse the one visible dialog instead of stacking new ones.
     */
    private CommonDialog networkDialog;

    /**
     * Created once by initActionDialog and then reused. The four row views below are looked up at
     * that point, and showMemberActions rebinds their click listeners on every call so they act on
     * the member just tapped.
     */
    private SoftInputDialog actionDialog;
    private TextView hangupOrInviteTv, hostTv, muteTv, closeDialogTv;

    private Unbinder unbinder;

    /**
     * Registered in onCreate and unregistered in onDestroy. It stays null when onCreate finishes
     * early while offline.
     */
    private PhoneStateReceiver phoneStateReceiver;

    /**
     * 启动群组入会
     */
    public static void startCall(Context context, List<PhoneMemberVo> members) {
        // A running floating window means a meeting is already live, so a second call is refused
        // with a toast.
        if (FloatService.isRunning(context)) {
            ToastUtils.showTextToast(context, context.getString(R.string.in_meeting_tips));
            return;
        }
        // Filters the caller's list in place and ignores the return value, which is the same list,
        // so the caller must pass a modifiable list.
        GroupPhoneCallActivity.filterValidMembers(members);

        // If nobody but the caller is left, the person picker opens instead of the call screen.
        // Its first argument is 6 here and 7 in startCallWithSyncOrder.
        if (!PhoneMeetUtils.hasOtherMembers(members)) {
            SelectPersonRouter.openSelectPerson(context, 6, 128, 20, 2, CommonUtils.getAppCode());
            return;
        }

        Intent intent = new Intent(context, GroupPhoneCallActivity.class);

        Bundle bundle = new Bundle();
        // The list travels as a Serializable extra, and handleIntent reads it back cast to
        // ArrayList.
        bundle.putSerializable("callMembers", (Serializable) members);
        bundle.putString("typeMode", "createCall");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same checks and extras as startCall, plus callSyncOrder 1. onCreate passes that value to
     * CallHandler, which sends it with createGroupMeeting; any other start uses the default of 2.
     */
    public static void startCallWithSyncOrder(Context context, List<PhoneMemberVo> members) {
        if (FloatService.isRunning(context)) {
            ToastUtils.showTextToast(context, context.getString(R.string.in_meeting_tips));
            return;
        }
        GroupPhoneCallActivity.filterValidMembers(members);

        if (!PhoneMeetUtils.hasOtherMembers(members)) {
            SelectPersonRouter.openSelectPerson(context, 7, 128, 20, 2, CommonUtils.getAppCode());
            return;
        }

        Intent intent = new Intent(context, GroupPhoneCallActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("callMembers", (Serializable) members);
        bundle.putString("typeMode", "createCall");
        bundle.putInt("callSyncOrder", 1);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Converts picked users to members, then follows startCall; the next method does the same for
     * startCallWithSyncOrder.
     */
    public static void startCallFromUsers(Context context, List<IUserVo> users) {
        startCall(context, PhoneMeetUtils.convertUsersToMembers(users));
    }

    public static void startCallWithSyncOrderFromUsers(Context context, List<IUserVo> users) {
        startCallWithSyncOrder(context, PhoneMeetUtils.convertUsersToMembers(users));
    }

    /**
     * Removes, in place, null entries and entries that have neither a phone nor a userId; a member
     * with only one of the two is kept. Example: [A with a phone, null, B with neither, C with
     * only a userId] becomes [A, C]. A null or empty list is returned untouched.
     */
    public static List<PhoneMemberVo> filterValidMembers(List<PhoneMemberVo> members) {
        if (CollectionUtils.isEmptyCollection(members)) {
            return members;
        }
        Iterator<PhoneMemberVo> iterator = members.iterator();
        while(iterator.hasNext()) {
            PhoneMemberVo member = iterator.next();
            if (member == null || (TextUtils.isEmpty(member.getPhone()) && TextUtils.isEmpty(member.getUserId()))) {
                iterator.remove();
            }
        }
        return members;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Timestamps at the start and end of onCreate are logged under Float- tags, and
        // onNewIntent does the same.
        LogUtils.logCustom("Float-oncreat", "" + System.currentTimeMillis());
        super.onCreate(savedInstanceState);
        // A new call is refused while offline, before any layout, receiver or EventBus setup
        // happens. A renew intent still opens offline so a running meeting can be shown.
        // getExtras() is taken as non-null here and in handleIntent.
        if (!WifiUtils.isNetworkConnected(this)
                && "createCall".equals(getIntent().getExtras().getString("typeMode"))) {
            ToastUtils.showResToast(this, R.string.net_error);
            finish();
            return;
        }
        // The layout must be set before ButterKnife binds, so that the bound views exist when
        // initViews and handleIntent use them.
        setContentView(R.layout.activity_groupcalling);
        registerPhoneStateReceiver();
        unbinder = ButterKnife.bind(this);
        // Subscribes the two onEventMainThread methods, for PhoneStatusVoEvent and
        // EventNetworkChanged; onDestroy unsubscribes them.
        EventBus.getDefault().register(this);

        // 1 comes from startCallWithSyncOrder; any other start yields 2. CallHandler passes it to
        // createGroupMeeting when creating the meeting.
        int callSyncOrder = getIntent().getIntExtra("callSyncOrder", 2);
        callHandler = new CallHandler(this, callSyncOrder);
        // initViews needs callHandler to be set already, and handleIntent needs the adapter built
        // by initViews, because changeCallState refreshes it.
        initViews();
        handleIntent(getIntent());
        // Asks for the overlay permission FloatService uses, unless the user opted out under the
        // float_not_ask key or already granted it. Confirming the dialog sends the permission
        // request.
        if (!FloatPermissionHelper.isNotAskAgain("float_not_ask") && !FloatPermissionHelper.hasPermission(this)) {
            FloatPermissionHelper.showPermissionDialog(this, "float_not_ask", "请开启悬浮窗权限，以便随时进入电话会议面板",  null, ()->{
                FloatPermissionHelper.requestPermission(this);
            });
        }
        LogUtils.logCustom("Float-oncreat-end", "" + System.currentTimeMillis());
        DotClickReporter.report(CodeTable.GROUP_CALL_OPEN);
    }

    /**
     * Shared by onCreate and onNewIntent. typeMode selects one of three paths, and any other value
     * does nothing.
     */
    private void handleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        String typeMode = bundle.getString("typeMode");

        if ("createCall".equals(typeMode)) {
            // The org name and start time are cached in PhoneMeetCache so a later renew instance
            // can show the same org.
            PhoneMeetCache.setSelectedOrg(OrderPhoneHelper.getCurrentOrgName2());
            PhoneMeetCache.setStartTime("" + System.currentTimeMillis());
            orgNameTv.setText(getString(R.string.phone_org_pay, OrderPhoneHelper.getCurrentOrgName2()));
            List<PhoneMemberVo> temp = (ArrayList<PhoneMemberVo>) bundle
                    .getSerializable("callMembers");
            if (temp != null && !temp.isEmpty()) {
                // resetMemberStates is applied to the incoming members before they are copied into
                // the shared list.
                members.addAll(PhoneMeetUtils.resetMemberStates(temp));

                // Drops the entry whose userId matches the signed-in user, who is shown in the
                // host area instead.
                for (int i = 0; i < members.size(); i++) {
                    PhoneMemberVo member = members.get(i);
                    if (!TextUtils.isEmpty(member.getUserId()) && UserSession.getInstance().getUserId().equals(member.getUserId())) {
                        members.remove(i);
                    }
                }
            }

            // Starts the request phase, which plays the hint sound and schedules CREATE_MEETING
            // three seconds later with this members list.
            changeCallState(CallState.CALL_REQUESTING);

        } else if ("renewCall".equals(typeMode)) {
            // Renew path: the org and the meeting id come from PhoneMeetCache, written earlier
            // during the create.
            String meetOrg = PhoneMeetCache.getSelectedOrg();
            orgNameTv.setText(getString(R.string.phone_org_pay, meetOrg));
            meetId = PhoneMeetCache.getPhoneMeetId();
            // An instance re-entered through onNewIntent already holds members and keeps them.
            // Otherwise the list is restored from the copy onPause saved under this meeting id, or
            // from the repository when no id is cached.
            if (members.isEmpty()) {
                if (!TextUtils.isEmpty(meetId)) {
                    List<PhoneMemberVo> resumeMembers = PhoneMeetCache.getGroupMembers(meetId);
                    members.addAll(PhoneMeetUtils.resetMemberStates(resumeMembers));
                } else {
                    List<PhoneMemberVo> newMembers = UmeetMeetingRepository.getInstance().getMembers();
                    members.addAll(PhoneMeetUtils.resetMemberStates(newMembers));
                }
            }

            // 是否恢复通话
            boolean underCalling = bundle.getBoolean("underCalling", false);
            // underCalling is set by buildRenewIntent, so the notification, the phone receiver and
            // other renew starts all take this branch.
            if (underCalling) {

                // 恢复计时样式
                long time = PhoneMeetUtils.getMeetingElapsedTime();
                // The timer is restarted with the base returned by getMeetingElapsedTime.
                chronometer.setBase(time);
                chronometer.start();
                // With a cached id, the screen jumps to CALL_IN_MEETING, which redraws from the
                // cached status event. It then asks the server whether the meeting still exists,
                // and a count of 0 ends the call in onCheckFinished.
                if (!TextUtils.isEmpty(meetId)) {
                    changeCallState(CallState.CALL_IN_MEETING);
                    callHandler.sendMessage(callHandler.obtainMessage(CallHandler.CHECK_CALL_STATUS));
                } else {
                    // Without an id, a create request still pending in CALL_REQUESTING is left to
                    // complete; any other state moves to CALL_FINISHED.
                    if (callState != CallState.CALL_REQUESTING) {
                        changeCallState(CallState.CALL_FINISHED);
                    }
                }
            }

        } else if ("finishAll".equals(typeMode)) {
            // Arrives from finishAllActivities one second after a call has ended.
            finish();
        }
    }

    private void initViews() {

        // The host area always shows the signed-in user, whatever role that user holds in the
        // meeting.
        hostAvatarView.setAvatarByUser(UserSession.getInstance().getMyName(), UserSession.getInstance().getUserId());
        hostAvatarView.setRadius(0);
        promptTv.setVisibility(View.INVISIBLE);

        // The adapter receives the handler and shares the members list by reference, so
        // notifyDataSetChanged is enough after in-place edits.
        memberAdapter = new GroupCallPagerAdapter(this, callHandler, members);
        memberAdapter.setOnGridItemClickListener(new GroupCallPagerAdapter.OnGridItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int index) {
                // Page 0, slot 0 is the add-member cell. Every other cell is mapped to a member by
                // getMemberAt, and showMemberActions handles a null result with a toast.
                if (position == 0 && index == 0) {
                    DotClickReporter.report(CodeTable.GROUP_CALL_ADD_MEMBER);
                    DotClickReporter.report(UsageEvents.ADD_MEMBER_CLICK);

                    // With 19 or more members the tap only records the analytics events and opens
                    // nothing.
                    if (members.size() >= 19) return;

                    // Current members are passed in as preselected users. Request code 80 is the
                    // one onActivityResult checks.
                    ArrayList<IUserVo> users = PhoneMeetUtils.convertMembersToUsers(members);
                    SelectPersonRouter.openSelectPersonWithDefault(
                            GroupPhoneCallActivity.this,
                            1,
                            128,
                            20,
                            2,
                            CommonUtils.getAppCode(),
                            users,
                            0,
                            80);

                } else {
                    PhoneMemberVo member = PhoneMeetUtils.getMemberAt(members, position, index);
                    showMemberActions(member);
                }
            }
        });
        viewpager.setAdapter(memberAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the dot indicator in step with the visible page; the dot count is reset
                // wherever the member list changes.
                imageDotView.setSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        imageDotView.setSelectBitmap(R.drawable.group_call_selected_dot);
        imageDotView.setmNormalBitmap(R.drawable.group_call_unselected_dot);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogUtils.logCustom("Float-onNewIntent", "" + System.currentTimeMillis());
        super.onNewIntent(intent);
        handleIntent(intent);
        LogUtils.logCustom("Float-onNewIntent-end", "" + System.currentTimeMillis());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The floating window is stopped whenever this screen is visible, and onStop starts it
        // again while the call is unfinished.
        stopFloatService();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the member list under the current meeting id, so that a renew instance can restore
        // it through getGroupMembers.
        if (!TextUtils.isEmpty(meetId) && !CollectionUtils.isEmptyCollection(members)) {
            PhoneMeetCache.saveGroupMembers(meetId, members);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // States below CALL_FINISHED_FORCE, from CALL_INIT through CALL_IN_MEETING, leave the
        // floating window running after the screen is hidden.
        if (callState < CallState.CALL_FINISHED_FORCE) {
            FloatService.startFloat(this);
        }
        try {
            // The hint player is stopped only while it is still playing; after playback ends, its
            // completion listener has already released it. A RuntimeException from a player in an
            // unusable state is swallowed.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        } catch (RuntimeException e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // phoneStateReceiver is null if onCreate returned early while offline. A failure to
        // unregister is printed and ignored.
        if (phoneStateReceiver != null) {
            try {
                unregisterReceiver(phoneStateReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        EventBus.getDefault().unregister(this);
        // unbinder is also null on that early offline exit, so unbinding is skipped.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker reply under request code 80. A null data, as when the picker returns nothing,
        // goes straight to super.
        if (requestCode == 80 && data != null) {
            List<PhoneMemberVo> newMembers = PhoneMeetUtils.convertUsersToMembers((List) IntentWrapper.getExtra(data, "ret_data"));

            if (newMembers == null || newMembers.isEmpty()) return;
            // Drops picked users already in the call, compared by PhoneMemberVo equality. Example:
            // with 5 members present, a reply of 7 users that includes those 5 leaves 2 new
            // members.
            newMembers.removeAll(members);

            // The check uses the size before adding. New members are inserted at the front, so
            // they appear first in the grid.
            if (members.size() <= 19) {
                members.addAll(0, newMembers);
                memberAdapter.notifyDataSetChanged();
                imageDotView.setImageCount(memberAdapter.getCount());
                imageDotView.setSelection(viewpager.getCurrentItem());

                // An empty meetId means CREATE_MEETING has not succeeded yet, so the additions
                // wait in pendingMembers for onMeetIdReceived. Otherwise they are invited at once
                // with mode 1.
                if (TextUtils.isEmpty(meetId)) {
                    pendingMembers.addAll(newMembers);
                } else {
                    callHandler.sendMessage(callHandler.obtainMessage(CallHandler.INVITE_MEMBERS, 1, 0, newMembers));
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // During a call the back key is consumed and the screen stays. Outside a call, the
        // activity finishes and the key is still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (inCall) return true;
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @OnClick({R.id.close_iv, R.id.minimize_iv, R.id.host_avatar_layout})
    public void onClick(View v) {
        int id = v.getId();
        // The close button ends the call in one of three ways, depending on how far the call has
        // got.
        if (id == R.id.close_iv) {
            DotClickReporter.report(CodeTable.GROUP_CALL_CLOSE);
            DotClickReporter.report(UsageEvents.CLOSE_CLICK);

            // Once connected, closing needs confirmation, and it closes the meeting on the server
            // through CALL_FINISHED_FORCE.
            if (callState == CallState.CALL_IN_MEETING || callState == CallState.CALL_CONNECTED) {
                showCloseMeetingDialog();
                return;
            }
            if (callState <= CallState.CALL_REQUESTING) {
                // 尚未发起会议时，取消延迟发起的请求
                callHandler.removeMessages(CallHandler.CREATE_MEETING);
            }
            // If CREATE_MEETING had already been sent, its reply sees CALL_FINISHED and closes
            // the new meeting.
            changeCallState(CallState.CALL_FINISHED);

        } else if (id == R.id.minimize_iv) {
            DotClickReporter.report(CodeTable.GROUP_CALL_MINIMIZE);
            DotClickReporter.report(UsageEvents.MINIMIZE_CLICK);

            // Minimizing hands the call to the floating window and closes this screen. callState
            // is left unchanged.
            FloatService.startFloat(this);
            finish();

        } else if (id == R.id.host_avatar_layout) {
            // Opens the action sheet for the signed-in user, built from hostStatus or from
            // defaults.
            showMemberActions(buildSelfMember());
        }
    }

    /**
     * greenrobot EventBus calls onEventMainThread methods on the main thread, so the view updates
     * that follow run on the UI thread.
     */
    public void onEventMainThread(PhoneStatusVoEvent event) {
        onPhoneStatusEvent(event);
    }

    /**
     * Any connectivity change re-checks the network, which may show or dismiss the offline dialog.
     */
    public void onEventMainThread(EventNetworkChanged event) {
        checkNetworkState();
    }

    /**
     * Runs each meeting request on the main looper it was created on, in message order, and routes
     * the replies back to the activity. It is static and holds the activity weakly, so queued or
     * delayed messages do not keep a closed screen alive. Each step and each reply returns early
     * once the activity is gone.
     */
    public static class CallHandler extends Handler {

        static final int SHOW_MSG = 0;
        static final int CREATE_MEETING = 1;
        static final int FINISH_GROUP_CALL = 2;
        static final int MUTE_MEMBER = 3;
        static final int UNMUTE_MEMBER = 4;
        static final int SET_HOST = 5;
        static final int HANGUP_MEMBER = 6;
        static final int CHECK_CALL_STATUS = 7;
        static final int INVITE_MEMBERS = 8;

        /**
         * 1 or 2, from the callSyncOrder extra, sent with createGroupMeeting.
         */
        private int syncOrder;

        private WeakReference<GroupPhoneCallActivity> activityRef;

        private PhoneMeetingApi meetingService;
        /**
         * Org id read once at construction; every request from this handler uses it.
         */
        private long corpId;
        /**
         * The handler's own copy of the meeting id. It is seeded from PhoneMeetCache at
         * construction and replaced by the createGroupMeeting reply. All member, status and close
         * requests use it, not the activity's meetId.
         */
        private String meetIdValue;

        private CallHandler(GroupPhoneCallActivity activity, int order) {
            activityRef = new WeakReference<>(activity);
            meetingService = UmeetMeetingRepository.getInstance();
            corpId = OrderPhoneHelper.getCurrentOrgId2();
            meetIdValue = PhoneMeetCache.getPhoneMeetId();
            syncOrder = order;
        }

        @Override
        public void handleMessage(Message msg) {
            GroupPhoneCallActivity activity = activityRef.get();
            if (activity == null) return;

            super.handleMessage(msg);
            // obj carries a String for SHOW_MSG, a member list for CREATE_MEETING and
            // INVITE_MEMBERS, and a single member for the per-member actions. arg1 carries the
            // role for SET_HOST and the mode for INVITE_MEMBERS.
            switch (msg.what) {
                case SHOW_MSG:
                    activity.showPrompt((String) msg.obj);
                    break;

                case CREATE_MEETING:
                    createMeeting((List<PhoneMemberVo>) msg.obj);
                    break;

                case FINISH_GROUP_CALL:
                    finishGroupCall();
                    break;

                case MUTE_MEMBER:
                    muteMember((PhoneMemberVo) msg.obj);
                    break;

                case UNMUTE_MEMBER:
                    unmuteMember((PhoneMemberVo) msg.obj);
                    break;

                case SET_HOST:
                    setHostRole((PhoneMemberVo) msg.obj, msg.arg1);
                    break;

                case HANGUP_MEMBER:
                    hangupMember((PhoneMemberVo) msg.obj);
                    break;

                case CHECK_CALL_STATUS:
                    checkCallStatus();
                    break;

                case INVITE_MEMBERS:
                    inviteMembers((ArrayList<PhoneMemberVo>) msg.obj, msg.arg1);
                    break;

                default:
                    break;
            }
        }

        /**
         * 结束会议
         */
        private void finishGroupCall() {
            GroupPhoneCallActivity activity = activityRef.get();
            if (activity == null) return;

            // Local status is cleared before the close request, whether that request succeeds or
            // fails.
            meetingService.clearGroupPhoneStatus();
            meetingService.closeMeeting(corpId, meetIdValue, new DataCallback<Void>() {
                @Override
                public void onDataReceived(Void aVoid) {
                    GroupPhoneCallActivity activity = activityRef.get();
                    if (activity == null) return;

                    // A successful close moves the screen to CALL_FINISHED, which posts
                    // finishAllActivities after one second.
                    activity.onCallFinishedByServer();
                }

                @Override
                public void onException(int errorCode, String errorMsg) {
                    GroupPhoneCallActivity activity = activityRef.get();
                    if (activity == null) return;

                    // A failed close lets the user end the call locally or retry; the retry leads
                    // to showWifiNotice.
                    PhoneMeetUtils.showAdminContactDialog(activity, corpId, errorCode, errorMsg,
                            () -> {
                                activity.endCall();
                            }, () -> {
                                activity.retryAction(FINISH_GROUP_CALL);
                            });
                }
            });
        }

        /**
         * 判断进入会议室时的状态
         */
        private void checkCallStatus() {
            GroupPhoneCallActivity activity = activityRef.get();
            if (activity == null) return;

            // The reply is a count. onCheckFinished treats 0 as a finished meeting, and any other
            // value leaves the call running.
            meetingService.queryMeetingStatus(meetIdValue, new DataCallback<Integer>() {
                @Override
                public void onDataReceived(Integer count) {
                    GroupPhoneCallActivity activity = activityRef.get();
                    if (activity == null) return;

                    activity.onCheckFinished(count);
                }

                @Override
                public void onException(int errorCode, String errorMsg) {
                    GroupPhoneCallActivity activity = activityRef.get();
                    if (activity == null) return;

                    // This one error code returns silently, with no dialog and no change of state.
                    if (errorCode == -90001) return;

                    PhoneMeetUtils.showAdminContactDialog(activity, corpId, errorCode, errorMsg,
                            () -> {
                                activity.endCall();
                            }, () -> {
                                activity.retryAction(CHECK_CALL_STATUS);
                            });
                }
            });
        }

        /**
         * 呼叫成员入会
         */
        private void inviteMembers(final ArrayList<PhoneMemberVo> members, final int mode) {
            GroupPhoneCallActivity activity = activityRef.get();
            if (activity == null) return;

            // Mode 1 comes from picker additions and from pending members, mode 2 from re-inviting
            // one member through the action sheet.
            meetingService.addMembers(corpId, meetIdValue, members, new DataCallback<List<PhoneMemberVo>>() {
                @Override
                public void onDataReceived(List<PhoneMemberVo> memberVoList) {
                    GroupPhoneCallActivity activity = activityRef.get();
                    if (activity == null) return;

                    // For mode 1, pendingMembers is cleared before the check on who joined.
                    activity.removePendingMembers(members, mode);

                    List<PhoneMemberVo> notJoinToRoomList = new ArrayList<>();
                    // Invitees missing from the returned list are removed from the grid, except
                    // for the signed-in user's own number. Example: inviting [B, C] with a reply
                    // of [B] removes C and shows one toast.
                    for (PhoneMemberVo member : members) {
                        if (!memberVoList.contains(member)
                                && !PhoneMeetUtils.isSamePhone(UserSession.getInstance().getPhone(), member.getPhone())) {
                            notJoinToRoomList.add(member);
                        }
                    }
                    activity.removeNotJoinedMembers(notJoinToRoomList);
                }

                @Override
                public void onException(int errorCode, String errorMsg) {
                    GroupPhoneCallActivity activity = activityRef.get();
                    if (activity == null) return;

                    PhoneMeetUtils.showAdminContactDialog(activity, corpId, errorCode, errorMsg,
                            () -> {
                                activity.endCall();
                            }, () -> {
                                activity.retryAction(INVITE_MEMBERS);
                            });
                }
            });
        }

        /**
         * 设置或取消主持人
         * @param role 角色
         */
        private void setHostRole(final PhoneMemberVo value, final int role) {
            GroupPhoneCallActivity activity = activityRef.get();
            if (activity == null) return;

            // role is 2 to make the member host and 0 to cancel, as sent by showMemberActions.
            meetingService.setMemberRole(corpId, meetIdValue, value.getPhone(), role, value.getUserId(), new DataCallback<Void>() {
                @Override
                public void onDataReceived(Void aVoid) {
                    GroupPhoneCallActivity activity = activityRef.get();
                    if (activity == null) return;

                    // On success, onHostChanged updates hostMember and posts the matching prompt.
                    activity.onHostChanged(value, role);
                }

                @Override
                public void onException(int errorCode, String errorMsg) {
                    GroupPhoneCallActivity activity = activityRef.get();
                    if (activity == null) return;

                    PhoneMeetUtils.showAdminContactDialog(activity, corpId, errorCode, errorMsg,
                            () -> {
                                activity.endCall();
                            }, () -> {
                                activity.retryAction(SET_HOST);
                            });
                }
            });
        }

        /**
         * 取消某一成员的静音
         */
        private void unmuteMember(final PhoneMemberVo member) {
            GroupPhoneCallActivity activity = activityRef.get();
            if (activity == null) return;

            // The unmute request takes lists, so this member's phone and userId are each wrapped
            // in a one-element list; muteMember below does the same.
            ArrayList<String> meetMemebers = new ArrayList<>(1);
            meetMemebers.add(member.getPhone());
            ArrayList<String> userIds = new ArrayList<>(1);
            userIds.add(member.getUserId());
            meetingService.unmuteMembers(corpId, meetIdValue, meetMemebers, userIds, new DataCallback<ArrayList<String>>() {
                @Override
                public void onDataReceived(ArrayList<String> result) {
                    GroupPhoneCallActivity activity = activityRef.get();
                    if (activity == null) return;

                    activity.onMemberUnmuted(member);
                }

                @Override
                public void onException(int errorCode, String errorMsg) {
                    GroupPhoneCallActivity activity = activityRef.get();
                    if (activity == null) return;

                    PhoneMeetUtils.showAdminContactDialog(activity, corpId, errorCode, errorMsg,
                            () -> {
                                activity.endCall();
                            }, () -> {
                                activity.retryAction(UNMUTE_MEMBER);
                            });
                }
            });
        }

        /**
         * 挂断某一成员的电话
         */
        private void hangupMember(final PhoneMemberVo member) {
            GroupPhoneCallActivity activity = activityRef.get();
            if (activity == null) return;

            // Removing a member is sent through removeMember with that member's phone and
            // userId.
            meetingService.removeMember(corpId, meetIdValue, member.getPhone(), member.getUserId(), new DataCallback<Void>() {
                @Override
                public void onDataReceived(Void result) {
                    GroupPhoneCallActivity activity = activityRef.get();
                    if (activity == null) return;

                    activity.onMemberRemoved(member);
                }

                @Override
                public void onException(int errorCode, String errorMsg) {
                    GroupPhoneCallActivity activity = activityRef.get();
                    if (activity == null) return;

                    PhoneMeetUtils.showAdminContactDialog(activity, corpId, errorCode, errorMsg,
                            () -> {
                                activity.endCall();
                            }, () -> {
                                activity.retryAction(HANGUP_MEMBER);
                            });
                }
            });
        }

        /**
         * 将某一成员静音
         */
        private void muteMember(final PhoneMemberVo member) {
            GroupPhoneCallActivity activity = activityRef.get();
            if (activity == null) return;

            ArrayList<String> meetMembers = new ArrayList<>(1);
            meetMembers.add(member.getPhone());
            ArrayList<String> userIds = new ArrayList<>(1);
            userIds.add(member.getUserId());
            meetingService.muteMembers(corpId, meetIdValue, meetMembers, userIds, new DataCallback<ArrayList<String>>() {
                @Override
                public void onDataReceived(ArrayList<String> result) {
                    GroupPhoneCallActivity activity = activityRef.get();
                    if (activity == null) return;

                    activity.onMemberMuted(member);
                }

                @Override
                public void onException(int errorCode, String errorMsg) {
                    GroupPhoneCallActivity activity = activityRef.get();
                    if (activity == null) return;

                    PhoneMeetUtils.showAdminContactDialog(activity, corpId, errorCode, errorMsg,
                            () -> {
                                activity.endCall();
                            }, () -> {
                                activity.retryAction(MUTE_MEMBER);
                            });
                }
            });
        }

        /**
         * 发起会议
         */
        private void createMeeting(final List<PhoneMemberVo> members) {
            GroupPhoneCallActivity activity = activityRef.get();
            if (activity == null) return;

            // members is the activity's own members list, attached to the message when
            // CALL_REQUESTING was entered.
            meetingService.createGroupMeeting(corpId, syncOrder, members, new DataCallback<ValuePair<String, List<PhoneMemberVo>>>() {
                @Override
                public void onDataReceived(final ValuePair<String, List<PhoneMemberVo>> result) {
                    // Stored before the activity check so a following FINISH_GROUP_CALL closes
                    // exactly this meeting.
                    meetIdValue = result.getFirst();
                    final GroupPhoneCallActivity activity = activityRef.get();
                    if (activity == null) return;

                    // The user closed the screen while the request was in flight, so the meeting
                    // that was just created is closed straight away.
                    if (activity.callState == CallState.CALL_FINISHED_FORCE
                            || activity.callState == CallState.CALL_FINISHED) {
                        CallHandler.this.sendMessage(CallHandler.this.obtainMessage(FINISH_GROUP_CALL));

                    } else {
                        activity.onMeetIdReceived(meetIdValue);

                        // Anyone sent but missing from the reply's list is treated as not joined,
                        // except for the signed-in user's own phone. Example: sending [A, B, C]
                        // with a reply of [A, C] removes B from the grid.
                        List<PhoneMemberVo> joinToRoomList = result.getSecond();
                        List<PhoneMemberVo> notJoinToRoomList = new ArrayList<PhoneMemberVo>();
                        for (PhoneMemberVo member : members) {
                            if (!joinToRoomList.contains(member)
                                    && !PhoneMeetUtils.isSamePhone(UserSession.getInstance().getPhone(), member.getPhone())) {
                                notJoinToRoomList.add(member);
                            }
                        }

                        activity.removeNotJoinedMembers(notJoinToRoomList);
                    }
                }

                @Override
                public void onException(int errorCode, String errorMsg) {
                    GroupPhoneCallActivity activity = activityRef.get();
                    if (activity == null) return;

                    // Error 910 in a team org shows the team-specific string instead of the
                    // server's message.
                    String flag = errorCode == 910 && OrgTypeManager.getInstance().isCurrentTeam() ?
                            activity.getString(R.string.MEETING_TIME_NOT_ENOUGH_TEAM) : errorMsg;

                    PhoneMeetUtils.showAdminContactDialog(activity, corpId, errorCode, flag,
                            () -> {
                                activity.endCall();
                            }, () -> {
                                // The retry choice here does not resend; retryAction ends the call
                                // locally through CALL_FINISHED.
                                activity.retryAction(CREATE_MEETING);
                            });
                }
            });
        }
    }

    /**
     * An inner class, so that it can start the screen from the enclosing activity.
     */
    class PhoneStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // action is taken as non-null; the filter registers only PHONE_STATE.
            if (action.equals("android.intent.action.PHONE_STATE")) {
                handleCallState(context, intent);
            }
        }

        public void handleCallState(Context context, Intent intent) {
            TelephonyManager mgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            // Reads the device call state when the broadcast arrives, not from the intent extras.
            // Going off-hook brings this screen forward with a renew intent.
            int state = mgr.getCallState();
            if (state == TelephonyManager.CALL_STATE_OFFHOOK) { // 接电话
                startActivity(GroupPhoneCallActivity.buildRenewIntent(GroupPhoneCallActivity.this));
            }
        }
    }

    /**
     * Builds a member for the signed-in user from session data. Before any status arrives it uses
     * state 3, role 1 and not forbidden, and state 3 makes showMemberActions return without
     * opening the sheet.
     */
    private PhoneMemberVo buildSelfMember() {
        PhoneMemberVo selfMember = new PhoneMemberVo(UserSession.getInstance().getPhone());
        selfMember.setUserId(UserSession.getInstance().getUserId());
        selfMember.setName(UserSession.getInstance().getMyName());
        if (hostStatus == null) {
            selfMember.setState(3);
            selfMember.setRole(1);
            selfMember.setisForbidden(false);

        } else {
            selfMember.setState(hostStatus.getConnectStatus());
            selfMember.setRole(hostStatus.getRole());
            selfMember.setisForbidden(hostStatus.getIsForbidden());
        }
        return selfMember;
    }

    /**
     * Forward-only: a value not greater than the current one is ignored. Example: in
     * CALL_IN_MEETING (3), a call with CALL_CONNECTED (2) does nothing, while CALL_FINISHED (5)
     * goes ahead. Entering CALL_CONNECTED only stores the state, since no case handles it.
     */
    private void changeCallState(int newState) {

        if (callState >= newState) return;
        callState = newState;

        switch (callState) {
            case CallState.CALL_REQUESTING:
                // Resets the shared cache for a fresh call: joined flag off, call in progress,
                // empty meeting id and no cached status event.
                PhoneMeetCache.setFlag(false);
                PhoneMeetCache.setPhoneInProgress(true);
                PhoneMeetCache.setPhoneMeetId("");
                PhoneMeetCache.setStatusEvent(null);
                inCall = true;

                promptTv.setVisibility(View.INVISIBLE);
                minimizeIv.setVisibility(View.GONE);
                // The grid switches to showing each member's status while members are dialled.
                memberAdapter.setShowStatus(true);
                memberAdapter.notifyDataSetChanged();
                imageDotView.setImageCount(memberAdapter.getCount());
                imageDotView.setSelection(viewpager.getCurrentItem());
                chronometer.start();

                playHintSound();
                // Delayed three seconds. Closing the screen before then removes this message in
                // onClick, so no meeting is created.
                callHandler.sendMessageDelayed(callHandler.obtainMessage(CallHandler.CREATE_MEETING, members), 3000);
                break;
            case CallState.CALL_IN_MEETING:
                // Redraws from the status event cached by onPhoneStatusEvent; a renew intent
                // reaches this case when it resumes a meeting.
                refreshMembersFromCache();
                imageDotView.setImageCount(memberAdapter.getCount());
                imageDotView.setSelection(viewpager.getCurrentItem());
                break;
            case CallState.CALL_FINISHED_FORCE: // 主动结束通话
                chronometer.stop();
                minimizeIv.setVisibility(View.GONE);
                // The server close reports back through onCallFinishedByServer, which moves on to
                // CALL_FINISHED.
                callHandler.sendMessage(callHandler.obtainMessage(CallHandler.FINISH_GROUP_CALL));
                break;
            case CallState.CALL_FINISHED:

                // Marks the call as over in the shared cache and sets every member to state 1
                // before redrawing.
                meetId = "";
                PhoneMeetCache.setPhoneInProgress(false);
                PhoneMeetCache.setFlag(false);
                callHandler.sendMessage(callHandler.obtainMessage(CallHandler.SHOW_MSG, getString(R.string.call_end)));
                for (PhoneMemberVo member : members) {
                    member.setState(1);
                }
                memberAdapter.notifyDataSetChanged();
                inCall = false;

                // Cancels the ongoing notification posted by showCallNotification under the same
                // id.
                NotificationHelper.getNotificationManager().cancel(2147483640);

                // 延迟1秒后关闭所有通话界面
                ThreadUtils.postDelayed(() -> {
                    finishAllActivities();
                }, 1000L);

                break;
            default:
                break;
        }
    }

    /**
     * Removes the given members from the shared list in place, shows one toast, and refreshes the
     * grid and the dot count. An empty or null list does nothing.
     */
    private void removeNotJoinedMembers(List<PhoneMemberVo> members) {
        if (CollectionUtils.isEmptyCollection(members)) return;
        GroupPhoneCallActivity.this.members.removeAll(members);
        String msg = getString(R.string.call_not_join_phone_meet_3);
        showToast(msg);

        memberAdapter.notifyDataSetChanged();
        imageDotView.setImageCount(memberAdapter.getCount());
        imageDotView.setSelection(viewpager.getCurrentItem());
    }

    private void onCallFinishedByServer() {
        changeCallState(CallState.CALL_FINISHED);
    }

    /**
     * ret is the count from queryMeetingStatus; only 0 ends the call.
     */
    private void onCheckFinished(int ret) {
        if (ret == 0) {
            showToast(getString(R.string.umeet_has_finished));
            changeCallState(CallState.CALL_FINISHED);
        }
    }

    /**
     * The prompt goes through SHOW_MSG, so showPrompt runs from the handler like every other
     * prompt.
     */
    private void onMemberMuted(PhoneMemberVo member) {
        String msg = member.getDisplayName();
        msg += getString(R.string.call_action_mute);
        callHandler.sendMessage(callHandler.obtainMessage(CallHandler.SHOW_MSG, msg));
    }

    private void onMemberUnmuted(PhoneMemberVo member) {
        String msg = member.getDisplayName();
        msg += getString(R.string.call_action_unmute);
        callHandler.sendMessage(callHandler.obtainMessage(CallHandler.SHOW_MSG, msg));
    }

    private void onMeetIdReceived(String meetId) {
        // An id is only accepted while the create request is pending; in any other state the new
        // meeting is closed.
        if (callState == CallState.CALL_REQUESTING) {
            this.meetId = meetId;
            changeCallState(CallState.CALL_CONNECTED);
            showCallNotification();

            // 处理 发起会议 之后添加的成员
            if (!pendingMembers.isEmpty()) {
                // A copy is sent, so clearing pendingMembers once the invite succeeds does not
                // empty the list still being checked in the reply.
                callHandler.sendMessage(callHandler
                        .obtainMessage(CallHandler.INVITE_MEMBERS, 1, 0, new ArrayList<>(pendingMembers)));
            }

        } else {
            callHandler.sendMessage(callHandler.obtainMessage(CallHandler.FINISH_GROUP_CALL));
        }
    }

    private void onMemberRemoved(PhoneMemberVo member) {
        // hostMember is cleared only when the removed member equals it; other removals change
        // nothing here.
        if (hostMember == null || !member.equals(hostMember)) return;

        hostMember = null;
    }

    /**
     * Role 2 records the member as host; any other role clears hostMember.
     */
    private void onHostChanged(PhoneMemberVo member, int role) {
        String msg;
        if (role == 2) {
            msg = member.getDisplayName();
            msg += getString(R.string.call_action_sethost_success);
            hostMember = member;
        } else {
            msg = member.getDisplayName();
            msg += getString(R.string.call_action_cancelhost_success);
            hostMember = null;
        }
        callHandler.sendMessage(callHandler.obtainMessage(CallHandler.SHOW_MSG, msg));
    }

    /**
     * Mode 1 clears the whole pending list, whichever members were invited; mode 2 leaves it
     * untouched.
     */
    private void removePendingMembers(ArrayList<PhoneMemberVo> members, int syncOrder) {
        if (syncOrder == 1 && !pendingMembers.isEmpty()) {
            pendingMembers.clear();
        }
    }

    private void onPhoneStatusEvent(PhoneStatusVoEvent event) {
        if (event == null) return;

        // Events are applied only in CALL_CONNECTED or CALL_IN_MEETING. During the request phase,
        // or once the call is finished, they are dropped.
        if (callState < CallState.CALL_FINISHED && callState > CallState.CALL_REQUESTING) {
            // The first event fills an empty meetId, and later events for a different meeting are
            // ignored.
            if (TextUtils.isEmpty(meetId)) {
                meetId = event.meetId;
            } else if (!meetId.equals(event.meetId)) {
                return;
            }

            // A meetingStatus of 0 ends the call and shows the meeting-finished toast.
            if (event.meetingStatus == 0) {
                changeCallState(CallState.CALL_FINISHED);
                showToast(getString(R.string.umeet_has_finished));
                return;
            }

            ArrayList<UserMeetingStatus> statusList = event.statusList;
            if (statusList != null && !statusList.isEmpty()) {
                // The event is cached so that refreshMembersFromCache can redraw after a renew.
                PhoneMeetCache.setStatusEvent(event);
                for (UserMeetingStatus status : event.statusList) {
                    // The user's own entry is found by exact string match on the phone, unlike the
                    // isSamePhone checks used elsewhere.
                    if (status.getMobile().equals(UserSession.getInstance().getPhone())) {
                        updateHostStatus(status);
                        break;
                    }
                }
                memberAdapter.updateStatus(event.statusList);
            }
        }
    }

    private void updateHostStatus(UserMeetingStatus status) {

        // firstRequest can be true while the joined flag is unset: when the new status is 2, or
        // when an earlier stored status exists that is not 2. Example: a first event with status 3
        // and hostStatus null gives false; the next event gives true whatever its status, since
        // the stored 3 is not 2.
        boolean firstRequest = !PhoneMeetCache.getFlag() && (status.getConnectStatus() == 2
                || (hostStatus != null && hostStatus.getConnectStatus() != 2));

        if (firstRequest) { // 首次收到本人的入会状态
            // Setting the flag makes this layout switch happen once per call.
            // changeCallState(CALL_REQUESTING) and the end of the call reset it.
            PhoneMeetCache.setFlag(true);
            memberAdapter.setShowStatus(false);
            promptTv.setVisibility(View.VISIBLE);
            connectingTipTv.setVisibility(View.GONE);
            minimizeIv.setVisibility(View.VISIBLE);
        }

        boolean callInMeeting = false;
        // callInMeeting is true only on a move into status 2: the first status being 2, or a 2
        // that follows a status other than 2. A prompt is queued for the first status and on every
        // change.
        if (hostStatus == null) {
            hostStatus = status;
            callInMeeting = status.getConnectStatus() == 2;
            sendStatusPrompt();

        } else {
            callInMeeting = status.getConnectStatus() == 2 && hostStatus.getConnectStatus() != 2;
            if (hostStatus.getConnectStatus() != status.getConnectStatus()) {
                hostStatus = status;
                sendStatusPrompt();
            } else {
                hostStatus = status;
            }
        }

        // A move into status 2 fades the ring into the state text. Otherwise, once the flag is
        // set, status 0 or 1 shows the call-over text, 2 shows the ring at 0.8 alpha, and 3 shows
        // ringing. The badge after this shows host before muted, and only while connected.
        ringProgressView.setAlpha(1);
        if (callInMeeting) {
            PhoneMeetUtils.playFadeTransition(ringProgressView, hostPhoneStateTv);
            hostNameTv.setTextColor(getResources().getColor(R.color.c_gray3));
        } else if (PhoneMeetCache.getFlag()) {
            switch (hostStatus.getConnectStatus()) {
                case 0:
                case 1:
                    ringProgressView.setVisibility(View.GONE);
                    hostPhoneStateTv.setVisibility(View.VISIBLE);
                    hostPhoneStateTv.setText(R.string.call_over);
                    hostNameTv.setTextColor(getResources().getColor(R.color.c_gray5));
                    break;

                case 2:
                    ringProgressView.setAlpha(0.8f);
                    ringProgressView.setVisibility(View.VISIBLE);
                    hostPhoneStateTv.setVisibility(View.GONE);
                    hostNameTv.setTextColor(getResources().getColor(R.color.c_gray3));
                    break;

                case 3:
                    ringProgressView.setVisibility(View.GONE);
                    hostPhoneStateTv.setVisibility(View.VISIBLE);
                    hostPhoneStateTv.setText(R.string.ringing);
                    hostNameTv.setTextColor(getResources().getColor(R.color.c_gray5));
                    break;

                default:
                    break;
            }
        }

        // 是否为主持人
        if (hostStatus.getRole() == 2 && hostStatus.getConnectStatus() == 2) {
            hostRoleIv.setImageResource(R.drawable.dfth_thmb_zcr);
            hostRoleIv.setVisibility(View.VISIBLE);

        } else if (hostStatus.getIsForbidden() && hostStatus.getConnectStatus() == 2) {
            hostRoleIv.setImageResource(R.drawable.dfth_thmb_yjy);
            hostRoleIv.setVisibility(View.VISIBLE);

        } else {
            hostRoleIv.setVisibility(View.GONE);
        }
    }

    private void registerPhoneStateReceiver() {
        // The PHONE_STATE filter is registered with the highest priority. The receiver lives from
        // onCreate to onDestroy.
        phoneStateReceiver = new PhoneStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PHONE_STATE");
        intentFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(phoneStateReceiver, intentFilter);
    }

    private void playHintSound() {
        // A new player is created for each request phase and released by its completion listener;
        // onStop stops and releases it if it is still playing.
        mediaPlayer = MediaPlayer.create(this, R.raw.group_meet_voice_hint);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        });
    }

    /**
     * Ends the call locally without a server close. Unlike changeCallState, it assigns
     * CALL_FINISHED directly, so it works from any state. It finishes this screen at once rather
     * than posting finishAllActivities after a second. The error dialogs call it from their end
     * choice.
     */
    private void endCall() {
        callState = CallState.CALL_FINISHED;
        meetId = "";
        PhoneMeetCache.setPhoneInProgress(false);
        PhoneMeetCache.setFlag(false);
        callHandler.sendMessage(callHandler.obtainMessage(CallHandler.SHOW_MSG, getString(R.string.call_end)));
        for (PhoneMemberVo member : members) {
            member.setState(1);
        }
        memberAdapter.notifyDataSetChanged();
        inCall = false;

        NotificationHelper.getNotificationManager().cancel(2147483640);

        finish();
    }

    private void showCloseMeetingDialog() {
        // Confirming goes through CALL_FINISHED_FORCE, which closes the meeting on the server.
        CommonDialog dialog = new CommonDialog(GroupPhoneCallActivity.this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                changeCallState(CallState.CALL_FINISHED_FORCE);
            }
        });
        dialog.setTitleText(getString(R.string.close_meeting_tips));
        TextView textView = (TextView) (LayoutInflater.from(GroupPhoneCallActivity.this)
                .inflate(R.layout.dialog_text_view, null));
        textView.setText(getString(R.string.close_meeting_details));
        dialog.setConfirmText(getString(R.string.close_meeting_dialog));
        dialog.setCustomView(textView);
        dialog.show();
    }

    private void showCallNotification() {
        // The notification reopens this screen through the renew intent. Request code 1 with
        // FLAG_UPDATE_CURRENT updates a pending intent already created under that code.
        Intent intent = buildRenewIntent(this);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Posted under the id that CALL_FINISHED and endCall cancel.
        NotificationHelper.notifyIfEnabled(2147483640, NotificationHelper.showNotification(
                pendingIntent,
                "chat",
                R.mipmap.logo,
                null,
                getString(R.string.app_name),
                getString(R.string.app_name),
                getString(R.string.call_notify_tip),
                true));
    }

    /**
     * Builds the prompt from buildSelfMember, which reads hostStatus. State 0 or 1 gives the leave
     * text, 2 the join text, and 3 or any other value gives no prompt. The prompt appears one
     * second later.
     */
    private void sendStatusPrompt() {
        PhoneMemberVo member = buildSelfMember();

        StringBuilder promptStr = new StringBuilder();
        switch (member.getState()) {
            case 0:
            case 1:
                promptStr.append(member.getDisplayName() + this.getString(R.string.call_action_exit_metting));
                break;
            case 2:
                promptStr.append(member.getDisplayName() + this.getString(R.string.call_action_join_in_metting));
                break;
            default:
                break;
        }
        if (!promptStr.toString().isEmpty()) {
            callHandler.sendMessageDelayed(callHandler.obtainMessage(CallHandler.SHOW_MSG, promptStr.toString()), 1000L);
        }
    }

    private void refreshMembersFromCache() {
        PhoneStatusVoEvent event = PhoneMeetCache.getStatusEvent();
        if (event == null || event.statusList == null) {
            memberAdapter.notifyDataSetChanged();
            return;
        }

        // The cached event is used only if it belongs to the current meeting; otherwise the grid
        // simply redraws.
        if (TextUtils.equals(event.meetId, meetId)) {
            List<UserMeetingStatus> statusList = event.statusList;

            boolean isCurrentUser = false;
            for (UserMeetingStatus status : statusList) {
                isCurrentUser = PhoneMeetUtils.isSamePhone(UserSession.getInstance().getPhone(), status.getMobile());
                if (!isCurrentUser) continue;

                // The first entry matching the user's phone replaces hostStatus, and the loop
                // stops there.
                hostStatus = status;

                // The joined layout is restored only when the cached flag shows that the user had
                // already joined.
                if (PhoneMeetCache.getFlag()) {
                    memberAdapter.setShowStatus(false);
                    promptTv.setVisibility(View.VISIBLE);
                    connectingTipTv.setVisibility(View.GONE);
                    minimizeIv.setVisibility(View.VISIBLE);
                    ringProgressView.setAlpha(1F);

                    switch (hostStatus.getConnectStatus()) {
                        case 3:
                            ringProgressView.setVisibility(View.GONE);
                            hostPhoneStateTv.setVisibility(View.VISIBLE);
                            hostPhoneStateTv.setText(R.string.ringing);
                            hostNameTv.setTextColor(getResources().getColor(R.color.c_gray5));
                            break;

                        case 2:
                            ringProgressView.setVisibility(View.VISIBLE);
                            ringProgressView.setAlpha(0.8F);
                            hostPhoneStateTv.setVisibility(View.GONE);
                            hostNameTv.setTextColor(getResources().getColor(R.color.c_gray3));
                            break;

                        case 1:
                        case 0:
                            ringProgressView.setVisibility(View.GONE);
                            hostPhoneStateTv.setVisibility(View.VISIBLE);
                            hostPhoneStateTv.setText(R.string.call_over);
                            hostNameTv.setTextColor(getResources().getColor(R.color.c_gray5));
                            break;
                        default:
                            break;
                    }
                }
                break;
            }

            // The whole cached status list is then applied to the grid.
            memberAdapter.updateMemberStatus(statusList, true);

        } else {
            memberAdapter.notifyDataSetChanged();
        }
    }

    private void checkNetworkState() {
        // Skipped during the request phase, while the meeting is still being created.
        if (callState == CallState.CALL_REQUESTING) return;

        if (!CommonUtils.isNetworkAvailable()) {
            // Only one offline dialog is shown at a time. It cannot be cancelled and has only a
            // confirm button.
            if (networkDialog != null && networkDialog.isShowing()) return;
            networkDialog = new CommonDialog(GroupPhoneCallActivity.this, () -> {
                networkDialog.dismiss();
                // On confirm, a restored connection re-checks the meeting. If still offline, the
                // call is handed to the floating window and this screen closes.
                if (WifiUtils.isNetworkConnected(GroupPhoneCallActivity.this)) {
                    callHandler.sendMessage(callHandler.obtainMessage(CallHandler.CHECK_CALL_STATUS));
                } else {
                    FloatService.startFloat(GroupPhoneCallActivity.this);
                    finish();
                }
            });
            networkDialog.hideCancelButton();
            networkDialog.setCancelable(false);
            TextView textView = (TextView) View.inflate(this, R.layout.dialog_text_view, null);
            textView.setText(getString(R.string.umeet_no_network_long_text));
            networkDialog.setCustomView(textView);
            networkDialog.show();

        } else {
            // Coming back online while the dialog is showing dismisses it and re-checks whether
            // the meeting still exists.
            if (networkDialog != null && networkDialog.isShowing()) {
                networkDialog.dismiss();
                callHandler.sendMessage(callHandler.obtainMessage(CallHandler.CHECK_CALL_STATUS));
            }
        }
    }

    private void showMemberActions(final PhoneMemberVo member) {
        DotClickReporter.report(UsageEvents.MEMBER_ACTION_CLICK);

        if (member == null) {
            showToast(getString(R.string.RET_UNKNOWN));
            return;
        }

        // 正在呼叫中的成员不弹窗
        if (member.getState() == 3) return;

        if (actionDialog == null) {
            initActionDialog();
        }

        // Listeners are rebound on each call so they act on this member. The buttons read their
        // own labels, set further down in this method, to decide which request to send.
        actionDialog.findViewById(R.id.dialog_background).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                actionDialog.dismiss();
            }
        });
        closeDialogTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionDialog.dismiss();
            }
        });
        muteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DotClickReporter.report(UsageEvents.MUTE_CLICK);
                // The label decides the action: the mute label sends MUTE_MEMBER, and the cancel
                // label sends UNMUTE_MEMBER.
                if (getString(R.string.call_action_slient).equals(muteTv.getText().toString())) {
                    callHandler.sendMessage(callHandler.obtainMessage(CallHandler.MUTE_MEMBER, member));

                } else {
                    callHandler.sendMessage(callHandler.obtainMessage(CallHandler.UNMUTE_MEMBER, member));
                }
                actionDialog.dismiss();
            }
        });
        hostTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DotClickReporter.report(UsageEvents.HOST_CLICK);
                // With the set-host label, an existing host blocks the request with a prompt;
                // otherwise role 2 is sent. The cancel label sends role 0.
                if (getString(R.string.call_action_sethost).equals(hostTv.getText().toString())) {

                    if (hostMember != null) {
                        callHandler.sendMessage(callHandler.obtainMessage(CallHandler.SHOW_MSG, getString(R.string.call_action_already_havehost)));

                    } else {
                        callHandler.sendMessage(callHandler.obtainMessage(CallHandler.SET_HOST, 2, 0, member));
                    }

                } else {
                    callHandler.sendMessage(callHandler.obtainMessage(CallHandler.SET_HOST, 0, 0, member));
                }
                actionDialog.dismiss();
            }
        });
        hangupOrInviteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DotClickReporter.report(UsageEvents.HANGUP_OR_INVITE_CLICK);
                // The invite label re-dials the member with mode 2 after marking it ringing (state
                // 3) locally. For the signed-in user, hostStatus is updated instead and is taken
                // as non-null. Any other label hangs the member up.
                if (getString(R.string.umeeting_phone_tip).equals(hangupOrInviteTv.getText().toString())) {

                    if (!PhoneMeetUtils.isSamePhone(member.getPhone(), UserSession.getInstance().getPhone())) {
                        member.setState(3);
                        memberAdapter.notifyDataSetChanged();
                    } else {
                        // 呼叫本人时更新本人状态
                        hostStatus.setConnectStatus(3);
                        updateHostStatus(hostStatus);
                    }

                    ArrayList<PhoneMemberVo> inviteMembers = new ArrayList<>(1);
                    inviteMembers.add(member);
                    callHandler.sendMessage(callHandler.obtainMessage(CallHandler.INVITE_MEMBERS, 2, 0, inviteMembers));

                } else {
                    callHandler.sendMessage(callHandler.obtainMessage(CallHandler.HANGUP_MEMBER, member));
                }
                actionDialog.dismiss();
            }
        });

        // Labels are set in order: the mute text follows isForbidden. A host member then gets the
        // cancel-host label and a disabled mute. A non-host while another host exists gets a
        // disabled set-host button. A member in state 0 or 1 gets the invite label, with mute and
        // host disabled, overriding the earlier steps.
        if (!member.isForbidden()) {
            muteTv.setText(R.string.call_action_slient);
        } else {
            muteTv.setText(R.string.call_action_slient_cancel);
        }
        Drawable muteDrawable = ContextCompat.getDrawable(GroupPhoneCallActivity.this, R.drawable.uslient_btn_selector);
        muteDrawable.setBounds(0, 0, muteDrawable.getMinimumWidth(), muteDrawable.getMinimumHeight());
        muteTv.setCompoundDrawables(null, muteDrawable, null, null);
        muteTv.setClickable(true);

        Drawable hostDrawable = ContextCompat.getDrawable(GroupPhoneCallActivity.this, R.drawable.uhost_btn_selector);
        hostDrawable.setBounds(0, 0, hostDrawable.getMinimumWidth(), hostDrawable.getMinimumHeight());
        hostTv.setCompoundDrawables(null, hostDrawable, null, null);
        hostTv.setClickable(true);

        if (member.getRole() == 2 || (hostMember != null && hostMember.getPhone().equals(member.getPhone()))) {
            hostTv.setText(getString(R.string.call_action_canclehost));
            hostDrawable = ContextCompat.getDrawable(GroupPhoneCallActivity.this, R.drawable.dfth_thmb_jy_unpress);
            hostDrawable.setBounds(0, 0, hostDrawable.getMinimumWidth(), hostDrawable.getMinimumHeight());
            muteTv.setCompoundDrawables(null, hostDrawable, null, null);
            muteTv.setText(R.string.call_action_slient);
            muteTv.setClickable(false);

        } else {
            hostTv.setText(getString(R.string.call_action_sethost));

            if (hostMember != null) {
                hostDrawable = ContextCompat.getDrawable(GroupPhoneCallActivity.this, R.drawable.dfth_thmb_swzcr_unpress);
                hostDrawable.setBounds(0, 0, hostDrawable.getMinimumWidth(), hostDrawable.getMinimumHeight());
                hostTv.setCompoundDrawables(null, hostDrawable, null, null);
                hostTv.setClickable(false);
            }
        }

        // States other than 0 and 1 count as in the call and offer hang-up.
        if (member.getState() != 1 && member.getState() != 0) {
            hangupOrInviteTv.setText(getString(R.string.call_action_finish));
            Drawable inviteDrawable = ContextCompat.getDrawable(GroupPhoneCallActivity.this, R.drawable.uclose_phone_btn_selector);
            inviteDrawable.setBounds(0, 0, inviteDrawable.getMinimumWidth(), inviteDrawable.getMinimumHeight());
            hangupOrInviteTv.setCompoundDrawables(null, inviteDrawable, null, null);

        } else {
            hangupOrInviteTv.setText(getString(R.string.umeeting_phone_tip));
            Drawable inviteDrawable = ContextCompat.getDrawable(GroupPhoneCallActivity.this, R.drawable.call_bg_selector);
            inviteDrawable.setBounds(0, 0, inviteDrawable.getMinimumWidth(), inviteDrawable.getMinimumHeight());
            hangupOrInviteTv.setCompoundDrawables(null, inviteDrawable, null, null);

            Drawable mutedDrawable = ContextCompat.getDrawable(GroupPhoneCallActivity.this, R.drawable.dfth_thmb_jy_unpress);
            mutedDrawable.setBounds(0, 0, mutedDrawable.getMinimumWidth(), mutedDrawable.getMinimumHeight());
            muteTv.setCompoundDrawables(null, mutedDrawable, null, null);
            muteTv.setText(R.string.call_action_slient);
            muteTv.setClickable(false);

            Drawable notHostDrawable = ContextCompat.getDrawable(GroupPhoneCallActivity.this, R.drawable.dfth_thmb_swzcr_unpress);
            notHostDrawable.setBounds(0, 0, notHostDrawable.getMinimumWidth(), notHostDrawable.getMinimumHeight());
            hostTv.setCompoundDrawables(null, notHostDrawable, null, null);
            hostTv.setText(getString(R.string.call_action_sethost));
            hostTv.setClickable(false);
        }
        actionDialog.show();
    }

    private void initActionDialog() {
        // Views are looked up once here and reused by every showMemberActions call.
        actionDialog = new SoftInputDialog(GroupPhoneCallActivity.this, R.style.PedometerMore);
        actionDialog.setContentView(R.layout.dialog_view_group_call_action);
        hangupOrInviteTv = (TextView) actionDialog.findViewById(R.id.hangup_or_invite_tv);
        hostTv = (TextView) actionDialog.findViewById(R.id.host_tv);
        muteTv = (TextView) actionDialog.findViewById(R.id.mute_tv);
        closeDialogTv = (TextView) actionDialog.findViewById(R.id.close_dialog_tv);
    }

    private void showWifiNotice() {
        // Nothing is shown once the activity is finishing.
        if (isActivityFinished()) {
            return;
        }
        CommonDialog dialog = new CommonDialog(GroupPhoneCallActivity.this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                // Confirming ends the call locally through CALL_FINISHED, and no further close
                // request is sent.
                changeCallState(CallState.CALL_FINISHED);
            }
        });
        dialog.setTitleText(getString(R.string.wifi_notice));
        TextView textView = (TextView) (LayoutInflater.from(GroupPhoneCallActivity.this)
                .inflate(R.layout.dialog_text_view, null));
        textView.setText(getString(R.string.close_umeet_failure_content));
        dialog.setConfirmText(getString(R.string.close_note_title));
        dialog.setCustomView(textView);
        dialog.show();
    }

    /**
     * Handles the retry choice of the error dialogs: a failed create ends the call, and a failed
     * close shows the notice. Other codes do nothing.
     */
    private void retryAction(int what) {
        if (what == CallHandler.CREATE_MEETING) {
            changeCallState(CallState.CALL_FINISHED);
        } else if (what == CallHandler.FINISH_GROUP_CALL) {
            showWifiNotice();
        }
    }

    private void showPrompt(String msg) {
        // promptTv can be null after unbinding, so a late prompt is dropped.
        if (!TextUtils.isEmpty(msg) && promptTv != null) {
            promptTv.setText(msg);
            // Over 800 ms the prompt moves up 80 pixels, fades out and shrinks from 1.2 to 0.6
            // about its centre. It is then replaced by the tap-for-more hint.
            TranslateAnimation animation_move = new TranslateAnimation(0, 0, 0, -80);
            AlphaAnimation animation_alpha = new AlphaAnimation(1, 0);
            ScaleAnimation animation_scale = new ScaleAnimation(1.2f, 0.6f, 1.2f, 0.6f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(animation_move);
            animationSet.addAnimation(animation_alpha);
            animationSet.addAnimation(animation_scale);
            animationSet.setDuration(800);
            animationSet.setFillAfter(false);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Clicks on the prompt are blocked while it animates and restored when the
                    // animation ends.
                    promptTv.setClickable(false);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    promptTv.setClickable(true);
                    promptTv.setText(getString(R.string.click_head_more_operation));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            promptTv.startAnimation(animationSet);
        }
    }

    private void stopFloatService() {
        try {
            // Failures while checking or stopping the service are printed and ignored.
            if (FloatService.isRunning(GroupPhoneCallActivity.this)) {
                Intent intent = new Intent(GroupPhoneCallActivity.this, FloatService.class);
                stopService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void finishAllActivities() {
        // 结束掉前面堆积的通话界面
        Intent intent = new Intent(getBaseContext(), GroupPhoneCallActivity.class);
        // CLEAR_TOP removes activities above an existing instance. The instance that receives
        // finishAll finishes in handleIntent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("typeMode", "finishAll");
        startActivity(intent);
    }

    public static Intent buildRenewIntent(Context context) {
        // NEW_TASK lets the intent start from the phone receiver and from the notification.
        // underCalling makes handleIntent resume the timer and the call state.
        Intent intent = new Intent(context, GroupPhoneCallActivity.class);
        intent.putExtra("underCalling", true);
        intent.putExtra("typeMode", "renewCall");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected int getStatusBarColor() {
        // Status bar color for this screen, used in place of the SwipeBackActivity default.
        return getResources().getColor(R.color.c_dark);
    }
}
