/*
 * Runs the waiting screen for a one-to-one business call. onCreate checks the network, reads the
 * current org id into sessionId, builds the views and then reads the target from the intent.
 * Unless another phone meeting is in progress, the call request is posted to run after one second;
 * its callback stores the returned call id or shows an admin-contact dialog on failure. The close
 * button either cancels the pending request or ends the placed call, an EventCloseBusCallInterface
 * event closes the screen, and the back key is swallowed.
 */
package com.belrebex.qoffice.biz.umeet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.WifiUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.businesscall.R;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.background.RippleBackground;
import com.belrebex.core.eventbus.EventCloseBusCallInterface;
import com.belrebex.qoffice.biz.orderphonemeeting.OrderPhoneHelper;
import com.belrebex.qoffice.biz.umeet.data.impl.UmeetMeetingRepository;
import com.belrebex.qoffice.biz.umeet.phone.PhoneMeetingApi;
import com.belrebex.qoffice.org.OrgTypeManager;

import de.greenrobot.event.EventBus;

public class SinglePhoneCallActivity extends SwipeBackActivity implements View.OnClickListener {
    private TextView tipTv;
    private ImageView closeIv;
    private AvatarImageView avatar;
    private TextView nameTv;
    private RippleBackground waveView;
    private TextView orgNameTv;
    private PhoneMeetingApi callService;
    private String targetName, targetUid, targetPhone, targetProfileUrl;
    /**
     * Set only when newBusinessCall succeeds; while it is empty there is no call to finish.
     */
    private String callId;
    /**
     * Filled with the current org id in onCreate before initData, which hands it to newBusinessCall.
     */
    private long sessionId = 0;
    /**
     * Set when the user closes before the request returns, so a late success ends the newly
     * created call at once.
     */
    private boolean cancelled;

    private void initData() {
        targetUid = getIntent().getStringExtra("targetUid");
        targetName = getIntent().getStringExtra("targetName");
        targetPhone = getIntent().getStringExtra("targetPhone");
        targetProfileUrl = getIntent().getStringExtra("targetProfileUrl");
        callService = UmeetMeetingRepository.getInstance();
        // A conflicting meeting shows a message and closes before any call is scheduled.
        if (PhoneMeetCache.isPhoneInProgress()) {
            showMessage(getResources().getString(R.string.multi_call_on_conflict_tips));
            finish();
            return;
        }
        updateAvatar();
        scheduleStartCall();
    }

    private void updateAvatar() {
        // A profile URL, passed only by startWithProfile, takes precedence over the uid-based
        // avatar.
        if (!TextUtils.isEmpty(targetProfileUrl)) {
            avatar.setTextAndUrl(targetName, targetProfileUrl);
        } else {
            avatar.setAvatarByUser(targetName, targetUid);
        }

        // Falls back to the phone number when no name was passed.
        if (TextUtils.isEmpty(targetName)) {
            nameTv.setText(targetPhone);
        } else {
            nameTv.setText(targetName);
        }
    }

    private void initView() {
        tipTv = (TextView) findViewById(R.id.tv_umeet_tip);
        StringBuffer tipString = new StringBuffer();
        tipString.append(getResources().getString(R.string.reaching_bussiness_call))
                .append(getResources().getString(R.string.attention_to_pick))
                .append(getResources().getString(R.string.app_name))
                .append(getResources().getString(R.string.laidian));
        tipTv.setText(tipString.toString());

        waveView = (RippleBackground) findViewById(R.id.wave);
        waveView.startRippleAnimation();

        closeIv = (ImageView) findViewById(R.id.close_iv);
        closeIv.setOnClickListener(this);
        avatar = (AvatarImageView) findViewById(R.id.umeet_inprogrss_image);
        avatar.setRadius(0);
        nameTv = (TextView) findViewById(R.id.showTextView);

        orgNameTv = (TextView) findViewById(R.id.org_name_tv);
        orgNameTv.setText(getString(R.string.phone_org_pay, OrderPhoneHelper.getCurrentOrgName2()));

    }

    public static void start(Context context, String targetUid, String targetName, String targetPhone) {
        Intent intent = new Intent(context, SinglePhoneCallActivity.class);
        intent.putExtra("targetUid", targetUid);
        intent.putExtra("targetName", targetName);
        intent.putExtra("targetPhone", targetPhone);
        context.startActivity(intent);
    }

    /**
     * Same as start, but also passes a profile URL used for the avatar.
     */
    public static void startWithProfile(Context context, String targetUid, String targetName, String targetPhone, String targetProfileUrl) {
        Intent intent = new Intent(context, SinglePhoneCallActivity.class);
        intent.putExtra("targetUid", targetUid);
        intent.putExtra("targetName", targetName);
        intent.putExtra("targetPhone", targetPhone);
        intent.putExtra("targetProfileUrl", targetProfileUrl);
        context.startActivity(intent);
    }

    /**
     * Held as a single field instance so that onClick and onDestroy can pass the same reference to
     * removeCallbacks.
     */
    private Runnable startCallTask = new Runnable() {
        @Override
        public void run() {
            // String.valueOf turns a null uid into the text "null" rather than passing null.
            callService.newBusinessCall(sessionId, targetName, String.valueOf(targetUid), targetPhone,
                    new DataCallback2<String>(SinglePhoneCallActivity.this) {
                        @Override
                        public void onException(int error, String errorMsg) {
                            // Errors that arrive after the screen has begun finishing are ignored.
                            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                                return;
                            }
                            // Error 100 ends handling silently, and error 910 in a team org swaps
                            // in a team-specific message; every other error shows its message in
                            // the admin-contact dialog, whose two actions both close the screen.
                            if (error == 100) {
                                return;
                            } else if (error == 910
                                    && OrgTypeManager.getInstance().isCurrentTeam()) {
                                errorMsg = getString(R.string.MEETING_TIME_NOT_ENOUGH_TEAM);
                            }
                            PhoneMeetUtils.showAdminContactDialog(SinglePhoneCallActivity.this,
                                    sessionId,
                                    error,
                                    errorMsg,
                                    SinglePhoneCallActivity.this::finish,
                                    SinglePhoneCallActivity.this::finish);
                        }

                        @Override
                        public void onDataSuccess(String callBackId) {
                            callId = callBackId;
                            // Swipe-back becomes available only once a call id exists.
                            setSwipeBackEnable(true);
                            // If the user closed while the request was in flight, the call just
                            // created is ended right away.
                            if (cancelled) {
                                callService.finishBusinessCall(sessionId, callId, null);
                            }
                        }
                    });
        }
    };

    private void scheduleStartCall() {
        // The one-second delay leaves a window in which closing removes the request before it is
        // sent.
        ThreadUtils.postDelayed(startCallTask, 1000L);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.c_dark);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_iv) {
            // With no call id yet, the pending task is removed and cancelled is set, which also
            // covers a request already sent.
            if (TextUtils.isEmpty(callId)) {
                ThreadUtils.handler.removeCallbacks(startCallTask);
                cancelled = true;
                finish();
            } else {
                if (!TextUtils.isEmpty(callId)) {
                    callService.finishBusinessCall(sessionId, callId, null);
                }
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Without a network the screen closes before any layout is set or EventBus registration is
        // made.
        if (!WifiUtils.isNetworkConnected(this)) {
            ToastUtils.showResToast(this, R.string.net_error);
            finish();
            return;
        }
        setContentView(R.layout.activity_umeeting_in_progress_single);
        EventBus.getDefault().register(this);
        sessionId = OrderPhoneHelper.getCurrentOrgId2();
        initView();
        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the screen is left only through the close button, a call
        // error or the close event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the task keeps it from running after the screen is gone; waveView is
        // null-checked because onCreate can finish before initView runs.
        ThreadUtils.handler.removeCallbacks(startCallTask);
        EventBus.getDefault().unregister(this);
        if (waveView != null) {
            waveView.stopRippleAnimation();
        }
        super.onDestroy();
    }

    public void onEvent(EventCloseBusCallInterface event) {
        finish();
    }
}
