/*
 * Runs the basic settings screen: switches for earphone, dual SIM and browser, summary rows for
 * the message signature and IP dialling, and rows that open further setting screens. Values come
 * from two stores: settingManager from the base class, and PrefsHelper, including its separate
 * cache store for the browser choice. onCreate seeds a default signature once and sets up the dual
 * SIM switch, which saves on each toggle. refreshSettingState fills the rows and switches, and
 * saveSettingState writes back the earphone and browser switches.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.setting.BasicSettingActivity;
import com.belrebex.sdcy.R;

import app.base.common.util.dualsim.DualSimChecker;

/**
 * 基础设置页面
 */
public class BaseSettingActivity extends BasicSettingActivity {

    @BindView(R.id.switch_btn_earphone)
    SwitchButton btnEarphone;
    @BindView(R.id.switch_btn_double_card)
    SwitchButton btnDoubleCard;
    @BindView(R.id.switch_btn_browser)
    SwitchButton btnBrowser;
    @BindView(R.id.tvMsgSign)
    TextView tvMsgSign;
    @BindView(R.id.font_size_red_dot)
    View fontSizeRedDot;
    @BindView(R.id.tv_ip_setting)
    TextView tvIpSetting;
    /**
     * Default for the dual SIM switch when no choice is stored; it is true only when the check
     * reports both slots active.
     */
    private boolean dualSimGranted = false;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, BaseSettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void refreshSettingState() {
        // With the signature turned off the row shows "Off"; otherwise it shows the stored
        // custom text, which may be empty.
        if (!settingManager.getBoolean("msg_sign")) {
            tvMsgSign.setText(getString(R.string.robot_close));
        } else {
            tvMsgSign.setText(settingManager.getString("MsgSignCustom"));
        }

        // The IP row is read from PrefsHelper, which is a different store from the signature flag
        // above.
        if (!PrefsHelper.getInstance().getBoolean("IpState")) {
            tvIpSetting.setText(getResources().getString(R.string.robot_close));
        } else {
            tvIpSetting.setText(getResources().getString(R.string.robot_open));
        }


        btnEarphone.setChecked(settingManager.getBoolean("EarPhone"));

        // The browser choice sits in PrefsHelper's cache store and defaults to on when it was
        // never saved.
        boolean isBrowser = PrefsHelper.getCache().getBoolean("set_browser", true);
        btnBrowser.setChecked(isBrowser);

        // An empty row text here means the signature is on but its custom text is empty. In that
        // case the message group, signature flag and IP flag are reset, the earphone switch is
        // unchecked, and the row falls back to the off label.
        if (isMsgSignEmpty()) {
            settingManager.putString2("MsgGroup", getString(R.string.setting_msg_group_phone_advance));
            settingManager.putBoolean2("msg_sign", false);
            settingManager.putBoolean2("IpState", false);
            btnEarphone.setChecked(false);
            setTextIfEmpty(tvMsgSign, getString(R.string.robot_close));
        }

    }

    @Override
    protected void saveSettingState() {
        // Only the earphone and browser switches are saved here; the dual SIM switch saves itself
        // whenever it is toggled.
        settingManager.putBoolean2("EarPhone", btnEarphone.isChecked());
        PrefsHelper.getCache().putBoolean("set_browser", btnBrowser.isChecked());
    }

    /**
     * TextUtils.isEmpty treats a null text the same as an empty one.
     */
    protected boolean isMsgSignEmpty() {
        if (TextUtils.isEmpty(tvMsgSign.getText()))
            return true;
        else
            return false;
    }

    /**
     * Reports two separate events around opening the IP dialling setting screen.
     */
    @OnClick(R.id.ip_call_container)
    void goIpCall() {
        DotClickReporter.report(CodeTable.IP_CALL_CLICK);
        IPSettingActivity.start(this);
        DotClickReporter.report(UsageEvents.ipdialsettingClick);
    }

    @OnClick(R.id.msg_sign_layout)
    void goMsgSignSetting() {
        DotClickReporter.report(CodeTable.MSG_SIGN_CLICK);
        DotClickReporter.report(UsageEvents.smssignaturesettingClick);
        MsgSignSettingActivity.start(this);
    }

    @OnClick(R.id.clear_layout)
    void goClearCache() {
        DotClickReporter.report(CodeTable.CLEAR_CACHE_CLICK);
        ClearCacheActivity.launch(this);
    }


    @OnClick(R.id.font_size_layout)
    void goFontSize() {
        DotClickReporter.report(CodeTable.FONT_SIZE_CLICK);
        FontSizeActivity.start(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so it is already in place when the window is
        // created.
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(savedInstanceState);

        // Seeds the custom signature from the account's user name on the first visit only. The
        // MsgSignFirst flag stops it from refilling after the user later clears the text.
        if (settingManager.getString("MsgSignCustom").length() == 0 && !settingManager.getBooleanWithDefault("MsgSignFirst", false)) {
            settingManager.putString2("MsgSignCustom", getString(R.string.msgsetting_design, AccountManager.getInstance().getUserName()));
            settingManager.putBoolean2("MsgSignFirst", true);
        }
        initBackButton();

        //初始化双卡选项
        if (!PrefsHelper.getInstance().contains("doublecard") && CommonUtils.isPermissionGranted(Manifest.permission.READ_PHONE_STATE)) {
            // The dual SIM check runs only when no choice is stored and the phone state permission
            // is granted.
            DualSimChecker.check(this, new DualSimChecker.Callback() {
                @Override
                public void onResult(boolean slot1Active, boolean slot2Active) {
                    if (slot1Active && slot2Active) {
                        dualSimGranted = true;
                    } else {
                        dualSimGranted = false;
                    }
                }
            });
        }

        // A stored choice takes priority over the detected default.
        btnDoubleCard.setChecked(PrefsHelper.getInstance().getBooleanWithDefault("doublecard", dualSimGranted));
        // Registered after the initial setChecked, so restoring the state does not trigger a save.
        btnDoubleCard.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                PrefsHelper.getInstance().putBoolean2("doublecard", true);
            } else {
                PrefsHelper.getInstance().putBoolean2("doublecard", false);
            }
        });


        // The earphone switch only reports the toggle here; its value is saved in
        // saveSettingState.
        btnEarphone.setOnCheckedChangeListener((buttonView, isChecked) -> DotClickReporter.report(CodeTable.EARPHONE_CLICK));

        DotClickReporter.report(CodeTable.BASE_SETTING_PAGE_CLICK);
    }

    /**
     * Supplies this screen's layout. The bound fields are used right after super.onCreate, so the
     * base class must already have inflated and bound this layout by then.
     */
    @Override
    public int getLayoutId() {
        return R.layout.base_setting;
    }


    @OnClick(R.id.def_tab_layout)
    public void onViewClicked() {
        DotClickReporter.report(CodeTable.TAB_SETTING_CLICK);
        TabSettingActivity.startTabSettingActivity(this);
    }
}
