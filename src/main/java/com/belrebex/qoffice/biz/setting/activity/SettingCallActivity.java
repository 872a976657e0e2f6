/*
 * Runs the call-identification settings screen: a switch turns the feature on or off and a status
 * card shows whether it can work on this device. Turning the switch on checks the overlay
 * permission and, on API 28 and later, READ_CALL_LOG; it then binds and starts SettingCallService
 * if both are granted, or shows a dialog that leads into requestCallLogPermission. Turning it off
 * goes through unbindCallService. Each onResume recomputes the state with resolveCallState and
 * redraws the card in refreshStatusView. The switch value is read from and written to
 * settingManager under "setting_call", and serviceBound and callService are shared by the bind
 * helpers and serviceConnection.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.util.DeviceUtils;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.qoffice.biz.setting.BasicSettingActivity;
import com.belrebex.qoffice.biz.setting.SettingCallService;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import app.avatar.AppUtils;

public class SettingCallActivity extends BasicSettingActivity {
    @BindView(R.id.call_text)
    TextView callText;
    @BindView(R.id.call_layout)
    RelativeLayout callLayout;
    @BindView(R.id.setting_call_detail)
    SwitchButton settingCallDetail;
    @BindView(R.id.tv_call_tips)
    TextView tvCallTips;
    @BindView(R.id.btn_open_permission)
    CustomizedButton mBtnOpenPermission;
    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_desc_sub)
    TextView mTvDescSub;
    @BindView(R.id.ll_close)
    View mLlClose;
    @BindView(R.id.ll_root)
    View mLlRoot;
    @BindView(R.id.ll_back_running_container)
    LinearLayout mLlBackRunningContainer;

    /**
     * 1 旧版
     * 2 新版-关闭
     * 3 新版-开启
     */
    private int callState = 1;
    /**
     * Set in onServiceConnected, and used by unbindCallService to stop the service.
     */
    private SettingCallService callService;
    /**
     * Becomes true only once onServiceConnected has run, and guards both bindCallService and
     * unbindCallService.
     */
    private boolean serviceBound = false;

    /**
     * Launches the screen with no extras.
     */
    public static void start(Activity activity) {
        android.content.Intent intent = new android.content.Intent(activity, SettingCallActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.setting_call;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBack();
        // The tips line is shown only for the first app type, and tapping it runs goCallSetting.
        if (CommonUtils.isFirstAppType()) {
            tvCallTips.setVisibility(View.VISIBLE);
        } else {
            tvCallTips.setVisibility(View.GONE);
        }

        settingCallDetail.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Settings.canDrawOverlays needs API 23, so older devices skip every permission
                // check and bind the service at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean noCallLogPermission = false;
                    // READ_CALL_LOG is checked only from API 28, so on API 23 to 27 the flag stays
                    // false and only the overlay permission decides.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        noCallLogPermission = !CommonUtils.isPermissionGranted(Manifest.permission.READ_CALL_LOG);
                    }
                    if (Settings.canDrawOverlays(this) && !noCallLogPermission) {
                        bindCallService();
                    } else {
                        CommonDialog dialog = new CommonDialog(this);
                        // Copied into an effectively final local so the confirm lambda can capture
                        // it.
                        boolean finalNoCallLogPermission = noCallLogPermission;
                        // Confirming the dialog asks for the call log permission if it is missing,
                        // or otherwise for the overlay permission.
                        dialog.setConfirmListener(() -> requestCallLogPermission(finalNoCallLogPermission));
                        dialog.setTitleAndDesc("来电识别设置", getString(R.string.set_alert_permission));
                        dialog.hideCancelButton();
                        dialog.setConfirmText(getString(R.string.go_to_setting));
                        dialog.show();
                    }

                } else {
                    bindCallService();
                }
            } else {
                // Unchecking does nothing unless the service connection has completed, because of
                // the guard in unbindCallService.
                unbindCallService();
            }

        });

        DotClickReporter.report(CodeTable.creatpageTeammembersAdd);
        DotClickReporter.report(CodeTable.taskAddtaskPushtimechooseOnlyoneClick);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Recomputed on every resume so the card reflects permissions the user may have changed in
        // system settings while away.
        refreshStatusView();
    }

    /**
     * Maps callState to the card. For example, with callState 3 the defaults set below stay in
     * place and only the enabled drawable and text are applied.
     */
    private void refreshStatusView() {
        callState = resolveCallState();

        // Resets every view that state 2 changes, so a move from state 2 back to 3 does not leave
        // the button or the white background showing.
        mTvDescSub.setVisibility(View.GONE);
        mBtnOpenPermission.setVisibility(View.GONE);
        mLlRoot.setBackgroundColor(getResources().getColor(R.color.activity_bg));
        mLlBackRunningContainer.setVisibility(View.VISIBLE);

        if (callState == 1) {
            mIvStatus.setImageDrawable(getResources().getDrawable(R.drawable.call_card_old));
            mTvDesc.setText(R.string.setting_call_old);
        } else if (callState == 2) {
            mIvStatus.setImageDrawable(getResources().getDrawable(R.drawable.call_card_disable));
            mTvDesc.setText(R.string.setting_call_new_close);

            mTvDescSub.setVisibility(View.VISIBLE);
            mBtnOpenPermission.setVisibility(View.VISIBLE);
            mLlRoot.setBackgroundColor(getResources().getColor(R.color.c_white));
            mLlBackRunningContainer.setVisibility(View.GONE);

        } else {
            mIvStatus.setImageDrawable(getResources().getDrawable(R.drawable.call_card_enable));
            mTvDesc.setText(R.string.setting_call_new_open);
        }
    }

    /**
     * Returns 1 when the Marshmallow check fails, 3 when overlays are allowed and the call log
     * permission is not missing, and 2 otherwise. For example, on API 29 with overlays granted but
     * READ_CALL_LOG denied, the result is 2. It also shows mLlClose only in state 3.
     */
    private int resolveCallState() {

        mLlClose.setVisibility(View.GONE);

        if (CommonUtils.isMarshmallowOrLater()) {
            boolean noCallLogPermission = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                noCallLogPermission = !CommonUtils.isPermissionGranted(Manifest.permission.READ_CALL_LOG);
            }
            if (Settings.canDrawOverlays(this) && !noCallLogPermission) {
                mLlClose.setVisibility(View.VISIBLE);
                return 3;
            } else {
                return 2;
            }
        } else {
            return 1;
        }

    }


    /**
     * Lint is silenced because Settings.canDrawOverlays is API 23. The buttons that reach this
     * method are visible only in states 2 and 3.
     */
    @SuppressLint("NewApi")
    private void requestCallLogPermission(boolean noCallLogPermission) {
        if (noCallLogPermission) {
            // The skip-lock flag is set before the system prompt and cleared in both callbacks, so
            // it is reset whether the permission is granted or denied.
            setSkipLockCheck(true);
            CommonUtils.requestPermissions(this,
                    getString(R.string.app_name) + "想访问您的通话记录",
                    "以便您使用来电识别功能，被叫时展示来电名片",
                    new DataCallback() {

                        @Override
                        public void onDataReceived(Object data) {
                            setSkipLockCheck(false);

                            // Once the call log permission is granted, the flow moves on to the
                            // overlay request if that permission is still missing.
                            if (!Settings.canDrawOverlays(SettingCallActivity.this)) {
                                AppUtils.requestOverlayPermission(SettingCallActivity.this);
                            }

                        }

                        @Override
                        public void onException(int code, String reason) {
                            setSkipLockCheck(false);

                            // A denial turns the switch back off so it does not show the feature
                            // as enabled.
                            settingCallDetail.setChecked(false);

                            AppUtils.promptAppPermission(SettingCallActivity.this, "开启通话记录权限才能正常使用来电名片", new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {

                                }
                            });
                        }
                    }, Manifest.permission.READ_CALL_LOG);
        } else {
            // This branch runs when the call log permission is already held or is not checked at
            // all, so only the overlay permission is requested.
            AppUtils.requestOverlayPermission(SettingCallActivity.this);
        }
    }


    /**
     * The service is both bound and started. A started service keeps running after unbinding,
     * which is why unbindCallService also calls stopSelf.
     */
    private void bindCallService() {
        if (!serviceBound) {
            try {
                // BIND_AUTO_CREATE creates the service if it is not running. serviceBound stays
                // false until the connection callback arrives.
                bindService(new Intent(SettingCallActivity.this, SettingCallService.class), serviceConnection, Context.BIND_AUTO_CREATE);

                ContextCompat.startForegroundService(SettingCallActivity.this, new Intent(SettingCallActivity.this, SettingCallService.class));
            } catch (Throwable throwable) {
            }

        }
    }

    /**
     * Does nothing until a connection has completed, and stops the service as well as unbinding
     * it.
     */
    private void unbindCallService() {
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
            if (null != callService) {
                callService.stopSelf();
            }
        }
    }

    @Override
    protected void refreshSettingState() {
        boolean store;
        // For the Henan app the feature defaults to on when nothing is stored. Other apps use
        // settingManager.getBoolean with no explicit default.
        if (CommonUtils.isHenanApp()) {
            store = settingManager.getBooleanWithDefault("setting_call", true);
        } else {
            store = settingManager.getBoolean("setting_call");
        }
        // The switch is set without its change listener, so the service is bound directly below
        // when the stored value is true.
        settingCallDetail.setCheckedNoEvent(store);

        if (store) {
            bindCallService();
        }
    }

    @Override
    protected void saveSettingState() {
        // Persists whatever state the switch is in at the moment of saving.
        settingManager.putBoolean2("setting_call", settingCallDetail.isChecked());
    }

    @OnClick(R.id.tv_call_tips)
    void goCallSetting() {
        DotClickReporter.report(UsageEvents.callassistantSettingClick);
        // The page URL is UrlConfig.extraUrl9 with the device's phone brand appended.
        CommonWebViewActivity.startWithCookie(SettingCallActivity.this, UrlConfig.extraUrl9 + DeviceUtils.getPhoneBrand(), true, false);
    }

    @OnClick({R.id.ll_close, R.id.btn_open_permission})
    void openPermission(View view) {
        // The permission need is recomputed at click time rather than taken from callState.
        boolean noCallLogPermission = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            noCallLogPermission = !CommonUtils.isPermissionGranted(Manifest.permission.READ_CALL_LOG);
        }

        requestCallLogPermission(noCallLogPermission);

    }

    /**
     * Bridges the bound service back to the activity by filling in callService and serviceBound.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            // Cast the binder to reach the bound service instance
            SettingCallService.LocalBinder binder = (SettingCallService.LocalBinder) service;
            callService = binder.getService();
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clears the flag so that the next bindCallService call binds again.
            serviceBound = false;
        }
    };


}
