/*
 * Hosts account security settings: a gesture lock switch with its reset and forget rows, and
 * entries for devices, password reset, safety tips, phone change and logout. The switch is synced
 * with the HasGesture and OpenGesture preferences through the refreshSettingState and
 * saveSettingState overrides of BasicSettingActivity. Phone change and logout go through
 * CheckPasswordActivity with the values 7 and 6, while onActivityResult acts only on request codes
 * 0 and 111. EventBus registration in onCreate is paired with unregistration in onDestroy, and any
 * posted EventLogout finishes this screen.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.eventbus.EventLogout;
import com.belrebex.qoffice.biz.login.CheckPasswordActivity;
import com.belrebex.qoffice.biz.login.LoginActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.setting.BasicSettingActivity;
import com.belrebex.qoffice.biz.setting.handlock.LockActivity;
import com.belrebex.qoffice.biz.setting.handlock.LockSetupActivity;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class SecurityActivity extends BasicSettingActivity {

    @BindView(R.id.switch_btn_gesture)
    SwitchButton btnGesture;

    @BindView(R.id.setting_security_gesture_reset)
    RelativeLayout rlReset;
    @BindView(R.id.setting_security_gesture_forget)
    RelativeLayout rlForget;

    @BindView(R.id.setting_commonly_device)
    RelativeLayout rlCommonlyDevice;

    /**
     * Reassigned on every tap of the forget row, so only the latest dialog is referenced.
     */
    private CommonDialog forgetGestureDialog;

    public static void open(Activity context) {
        Intent intent = new Intent(context, SecurityActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(savedInstanceState);

        initBackButton();

        EventBus.getDefault().register(this);

        // Compares the new switch state with the HasGesture flag. Turning the lock on without a
        // gesture starts setup, but only when lock_key is empty. Turning it off while a gesture
        // exists asks for the current pattern in close mode. A change that already matches
        // HasGesture does nothing.
        btnGesture.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // The rows appear as soon as the switch turns on, before setup or verification has
                // finished.
                setGestureButtonsVisible(isChecked);
                if (isChecked && !PrefsHelper.getInstance().getBoolean("HasGesture")) {
                    // If HasGesture is false but lock_key is not empty, nothing is started, and
                    // the switch stays on with the rows visible.
                    if (PrefsHelper.getInstance().getString("lock_key").equals("")) {
                        LockSetupActivity.startSetup(SecurityActivity.this);
                    }
                } else if (isChecked && PrefsHelper.getInstance().getBoolean("HasGesture")) {
                    // already in the requested state
                } else if (!isChecked && !PrefsHelper.getInstance().getBoolean("HasGesture")) {
                    // already in the requested state
                } else if (!isChecked && PrefsHelper.getInstance().getBoolean("HasGesture")) {
                    // turning the gesture lock off requires the current pattern
                    LockActivity.start(SecurityActivity.this, "close");
                }
            }
        });

        DotClickReporter.report(CodeTable.securityPageShow);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are ignored for every request code.
        if(resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case 0: {
                finish();
                break;
            }
            case 111: {
                // Read before clearAndLogout so the number is captured first; it is used to remove
                // this account from the remembered list.
                String phone = AccountManager.getInstance().getPhone();
                AccountManager.getInstance().clearAndLogout(true);

                PrefsHelper.getCache().putString("lastestLoginAccount", "");
                PrefsHelper.getCache().putString("lastestLoginAccountNew", "");
                HashMap<String, String> map = CommonUtils.getRememberedAccounts();
                // Removes only this phone's entry, so a map of two accounts keeps the other one;
                // if the map is null or has no entry, nothing is saved.
                if(map != null && map.get(phone) != null){
                    map.remove(phone);
                    CommonUtils.saveRememberedAccounts(map);
                }

                startActivity(new Intent(SecurityActivity.this, LoginActivity.class));
                // Other registered screens receive this event, and so does this activity through
                // onEventMainThread.
                EventLogout eventLogout = new EventLogout();
                eventLogout.isFinish = true;
                EventBus.getDefault().post(eventLogout);
                finish();
                break;
            }
        }
    }

    @OnClick(R.id.setting_commonly_device)
    void goCommonlyDevices(){
        DotClickReporter.report(CodeTable.commonlyDevicesClick);
        GuardDevicesActivity.start(this);
    }

    @OnClick(R.id.setting_security_gesture_reset)
    void resetGesturePassword(){
        // Starts change mode without checking HasGesture; this row is shown only while the switch
        // is on.
        LockActivity.start(this, "change");
    }

    @OnClick(R.id.setting_security_gesture_forget)
    void forgetGesturePassword(){
        showForgetGestureDialog();
    }

    @OnClick(R.id.setting_reset_password)
    void goResetPassword(){
        DotClickReporter.report(CodeTable.resetPasswordClick);
        SettingPswActivity.start(this);
    }

    @OnClick(R.id.setting_safety_tips)
    void goSafetyTips(){
        DotClickReporter.report(CodeTable.safetyTipsClick);
        SafetyTipsActivity.open(this);
    }

    @OnClick(R.id.setting_change_phone)
    void changePhone(){
        DotClickReporter.report(CodeTable.changePhoneClick);
        DotClickReporter.report(UsageEvents.seetingChangePhoneNumberClick);
        // Passes 7 to mark the phone-change flow, where logout below passes 6.
        CheckPasswordActivity.start(this, 7);
    }

    @OnClick(R.id.logout_btn)
    void accountLogout(){
        DotClickReporter.report(CodeTable.accountLogoutClick);
        CheckPasswordActivity.start(this, 6);
    }

    public void onEventMainThread(EventLogout event) {
        finish();
    }

    private void setGestureButtonsVisible(boolean isOpen) {
        if (isOpen) {
            rlReset.setVisibility(View.VISIBLE);
            rlForget.setVisibility(View.VISIBLE);
        } else {
            rlReset.setVisibility(View.GONE);
            rlForget.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.security_setting;
    }

    @Override
    protected void refreshSettingState() {
        // Forces the switch and OpenGesture to match HasGesture, whatever OpenGesture held before.
        if (PrefsHelper.getInstance().getBoolean("HasGesture")) {
            btnGesture.setChecked(true);
            PrefsHelper.getInstance().putBoolean2("OpenGesture", true);
        } else {
            btnGesture.setChecked(false);
            PrefsHelper.getInstance().putBoolean2("OpenGesture", false);
        }
    }

    @Override
    protected void saveSettingState() {
        // Stores the switch as shown, which can differ from HasGesture if gesture setup was
        // started but not finished.
        PrefsHelper.getInstance().putBoolean2("OpenGesture", btnGesture.isChecked());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void showForgetGestureDialog() {
        // Inflated with a null parent, so layout params from the root of dialog_text_view are
        // dropped before the view becomes the dialog's custom content.
        TextView customFace = (TextView)LayoutInflater
                .from(this).inflate(R.layout.dialog_text_view, null);
        customFace.setText(getText(R.string.forget_handlock_tips));

        forgetGestureDialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                // Captured before clearAndLogout so the phone number can be passed to MainActivity
                // along with the isLogout and handLock extras.
                String phone = AccountManager.getInstance().getPhone();
                // Forgetting the pattern clears the stored lock_key and the HasGesture flag, then
                // logs the account out.
                PrefsHelper.getInstance().putString2("lock_key", "");
                PrefsHelper.getInstance().putBoolean2("HasGesture", false);
                AccountManager.getInstance().clearAndLogout(true);

                Intent intent = new Intent(SecurityActivity.this, MainActivity.class);
                // CLEAR_TOP removes the activities above an existing MainActivity in the task,
                // including this screen, instead of stacking a new copy on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("isLogout", true);
                intent.putExtra("fromWhere", "handLock");
                intent.putExtra("phone", phone);
                startActivity(intent);
            }
        });
        forgetGestureDialog.setCustomView(customFace);
        forgetGestureDialog.show();
    }
}
