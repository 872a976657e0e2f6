/*
 * Login screen that receives a phone number and a token through its launching Intent and shows the
 * phone. Submitting passes the token to the inherited loginByCmccToken, but only after the user
 * has ticked the privacy checkbox. The checkbox state lives in the inherited rememberAccount flag
 * and starts unticked in onCreate. Clicks arrive through the view binding into onViewClicked,
 * which dispatches by view id. The activity stays registered on the default EventBus from onCreate
 * to onDestroy, so a logout event closes it.
 */
package com.belrebex.qoffice.biz.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.eventbus.EventLogout;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.setting.activity.PrivacyFullActivity;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.avatar.AppUtils;

public class CmccLoginActivity extends LoginBaseActivity {

    @BindView(R.id.remember_privacy)
    FontIcon rememberPrivacy;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Taken from the "token" Intent extra and passed unchanged to loginByCmccToken on submit; it
     * is null if the extra is absent.
     */
    private String token;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login_cmcc;
    }

    /**
     * Shows the tick glyph when rememberAccount is true and clears the icon text otherwise. It
     * must be called after every toggle to keep the icon and the flag in step.
     */
    private void updatePrivacyIcon() {
        if (rememberAccount) {
            rememberPrivacy.setText(R.string.icon_font_denglu_xuanzhong);
        } else {
            rememberPrivacy.setText("");
        }
    }

    private void clickMore() {
        DotClickReporter.report(EventIds.CLICK_LOGIN_MORE);
        // List positions 0, 1 and 2 map to the network check, the service-phone call and the FAQ
        // page, so the order of the entries in R.array.login_help_menu must match these cases.
        final String[] menus = getResources().getStringArray(R.array.login_help_menu);
        final ListDialog dialog = new ListDialog(this, menus);
        dialog.setItemClickListener((parent, view, position, id) -> {
            switch (position) {
                case 0:
                    DotClickReporter.report(EventIds.CLICK_LOGIN_CHECK_NET);
                    CheckNetActivity.start(this);
                    break;
                case 1:
                    DotClickReporter.report(EventIds.CLICK_LOGIN_SERVICE_PHONE);
                    AppUtils.callPhoneDialog(this, this.getString(R.string.phone_num));
                    break;
                case 2:
                    DotClickReporter.report(EventIds.CLICK_LOGIN_FAQ);
                    CommonWebViewActivity.start(this, "https://static.example/cdn/htmls/FAQ/login.html");
                    break;
                default:
                    break;
            }
            // The dialog is dismissed after any item, including positions that have no case.
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Submit is blocked until the privacy box is ticked. Without the tick, a toast asks the user
     * to accept the agreements, and nothing is reported or sent.
     */
    void mobileLogin() {
        if (!rememberAccount) {
            showToastMessage("您必须阅读并同意服务协议和隐私政策");
        } else {
            DotClickReporter.report(EventIds.CLICK_LOGIN_SUBMIT);
            // The loading dialog is shown before the token login starts.
            showLoadingDialog();
            loginByCmccToken(token);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String phone = getIntent().getStringExtra("phone");
        // tvPhone is used right after super.onCreate, so the views must already be bound by then.
        tvPhone.setText(phone);
        token = getIntent().getStringExtra("token");
        // Forces the checkbox to start unticked on every creation, whatever the base class set.
        rememberAccount = false;
        // Paired with unregister in onDestroy; without this call onEventMainThread never receives
        // EventLogout.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * EventBus calls this on the main thread for each posted EventLogout; finishing keeps this
     * screen from outliving a logout.
     */
    public void onEventMainThread(EventLogout eventLogout) {
        finish();
    }

    @OnClick({R.id.ib_submit, R.id.service_agreement, R.id.personal_agreement, R.id.other_login, R.id.remember_privacy, R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_submit:
                mobileLogin();
                break;
            case R.id.service_agreement:
                CommonWebViewActivity.startWithCookie(this, "https://wap.cmpassport.com/resources/html/contract.html", false, false);
                break;
            case R.id.personal_agreement:
                PrivacyFullActivity.start(this);
                break;
            case R.id.other_login:
                // Switches to KmLoginActivity with CLEAR_TOP and needCmcc=false, then finishes
                // this screen so it does not stay underneath.
                Intent intent = new Intent(this, KmLoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("needCmcc", false);
                startActivity(intent);
                finish();
                break;
            case R.id.remember_privacy:
                // Toggles the flag and then redraws the icon; the flag alone decides whether
                // mobileLogin proceeds.
                rememberAccount = !rememberAccount;
                updatePrivacyIcon();
                break;
            case R.id.more:
                clickMore();
                break;
            default:
                break;

        }
    }

}
