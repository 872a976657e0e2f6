/*
 * Runs one verification-code screen for several flows, chosen by the inherited type value. Type 6
 * calls cancelUser after a confirm dialog. Type 7 calls replaceMobile and type 8 calls
 * migrateMobile. Any other type calls checkCodeLogin with a GuardDevice. The three
 * account-changing flows end in logoutAndReturnToLogin. A successful login goes through
 * navigateAfterLogin, and the 327 and 329 errors open SetPasswordActivity. The activity subscribes
 * to EventBus and finishes on any EventLogout, including ones it posts itself.
 */
package com.belrebex.qoffice.biz.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.crypto.AesCipher;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.eventbus.EventLogout;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.main.SelectOrgActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.avatar.AppUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;

public class InputCodeActivity extends CodeBaseActivity {

    @BindView(R.id.title_bar)
    TitleTopBar title;
    @BindView(R.id.next_step)
    CustomizedButton mNextBtn;

    @BindView(R.id.caution)
    TextView caution;

    public static void start(Activity activity, String phone, String userId, int type) {
        Intent intent = new Intent(activity, InputCodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("userId", userId);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 111);
    }

    /**
     * With orgIds [5, 9] and hasOrg true, the org picker opens. With [5], it switches to org 5 and
     * opens the main screen. With hasOrg false, it opens the main screen without switching.
     */
    private void navigateAfterLogin(boolean hasOrg) {
        List<Long> orgIds = AccountManager.getInstance().getOrgIdList();
        if (orgIds.size() > 1 && hasOrg)
            SelectOrgActivity.start(this, 0);
        else {
            if (hasOrg && orgIds.size() > 0)
                AppDataManager.getInstance().getLoginSource().switchOrg(orgIds.get(0)).subscribe();
            //登入成功 然后finish login页面
            EventLogout eventLogout = new EventLogout();
            eventLogout.isFinish = true;
            // Posting this event also reaches this activity's onEventMainThread, which calls
            // finish. finish only schedules the close, so MainActivity.startWithLogin below still
            // runs.
            EventBus.getDefault().post(eventLogout);

            MainActivity.startWithLogin(this, true);
        }
    }

    @Override
    protected void onCodeInputChanged() {
        final String code = mCodeView.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(code)) {
            mNextBtn.setEnabled(false);
        } else {
            mNextBtn.setEnabled(true);
        }

        // Six characters auto-submit only for the login flows. Types 6, 7 and 8 always need a tap
        // on the button.
        if (code.length() == 6) {
            //调取登录接口
            if (type != 6 && type != 7 && type != 8) {
                next();
            }
        }
    }

    @OnClick(R.id.next_step)
    void next() {
        // Spaces are stripped here too, so the code sent to every service call matches the length
        // counted in onCodeInputChanged.
        final String code = mCodeView.getText().toString().replace(" ", "");
        if (type == 6) {
            //注销
            DialogUtils.showConfirm(this, "注销账号后所有数据将丢失！确定注销？", new CommonDialog.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    showLoadingDialog();
                    DisposableObserver<Object> observer = new DisposableObserver<Object>() {
                        @Override
                        public void onError(Throwable e) {
                            dismissLoadingDialog();
                            ErrorHandler.dispatchError(e, (integer, s) -> ToastUtils
                                    .showTextToast(InputCodeActivity.this, s));
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onNext(Object o) {
                            dismissLoadingDialog();
                            ToastUtils.showTextToast(InputCodeActivity.this, "注销成功");
                            logoutAndReturnToLogin();
                        }
                    };
                    loginService.cancelUser(phone, code).subscribeWith(observer);
                    disposables.add(observer);
                }
            });
        } else if (type == 7) {
            DotClickReporter.report(UsageEvents.seetingEnterSecurityCodeFinishClick);
            showLoadingDialog();
            DisposableObserver<Object> observer = new DisposableObserver<Object>() {
                @Override
                public void onError(Throwable e) {
                    dismissLoadingDialog();
                    ErrorHandler.dispatchError(e, (integer, s) -> ToastUtils
                            .showTextToast(InputCodeActivity.this, s));
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(Object o) {
                    dismissLoadingDialog();
                    ToastUtils.showTextToast(InputCodeActivity.this, "手机号更换成功，请重新登录");
                    logoutAndReturnToLogin();
                }
            };
            // The current session phone is the first argument and this screen's phone is the
            // second.
            loginService.replaceMobile(AccountManager.getInstance()
                    .getPhone(), phone, code).subscribeWith(observer);
            disposables.add(observer);
        } else if (type == 8) {//数据迁移

            showLoadingDialog();
            DisposableObserver<Object> observer = new DisposableObserver<Object>() {
                @Override
                public void onError(Throwable e) {
                    dismissLoadingDialog();
                    ErrorHandler.dispatchError(e, (integer, s) -> ToastUtils
                            .showTextToast(InputCodeActivity.this, s));
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onNext(Object o) {
                    dismissLoadingDialog();
                    ToastUtils.showTextToast(InputCodeActivity.this, "数据迁移成功，请重新登录");
                    logoutAndReturnToLogin();
                }
            };
            // The entered phone is the source and the session phone is the target, matching
            // migrateMobile(old, new, code).
            AppDataManager.getInstance().getLoginSource().migrateMobile(phone, AccountManager.getInstance().getPhone(), code).subscribeWith(observer);
            disposables.add(observer);
        } else {
            DotClickReporter.report(CodeTable.codeLoginSubmit);
            showLoadingDialog();
            // AppUtils.buildGuardDevice supplies the device description that is sent with the
            // code, the same as in GuardDevicesCheckCodeActivity.
            loginService.checkCodeLogin(phone, code, AppUtils.buildGuardDevice(this),
                    new DataCallback2<Boolean>(this) {
                        @Override
                        protected void onDataSuccess(Boolean hasOrg) {
                            dismissLoadingDialog();
                            PrefsHelper.getCache().getStringWithDefault("lastestLoginAccountNew", new String(
                                    Base64.encode(AesCipher.encrypt(phone.getBytes(),
                                            UserSession.getCipherKey().getBytes()), Base64.URL_SAFE)));
                            navigateAfterLogin(hasOrg);
                        }


                        @Override
                        public void onException(int errorCode, String msg) {
                            // The dialog is closed before the switch, so it is gone on both the
                            // redirect path and the default error path.
                            dismissLoadingDialog();
                            switch (errorCode) {
                                // Both 329 and 327 open SetPasswordActivity with the same
                                // arguments, and the error code is passed along. Every other code
                                // goes to the superclass handler.
                                case 329:
                                case 327:
                                    SetPasswordActivity.start(InputCodeActivity.this, phone, code,
                                            userId, type, errorCode);
                                    break;
                                default:
                                    super.onException(errorCode, msg);
                            }
                        }
                    });
        }
    }

    /**
     * Same cleanup as the session teardown in DataTranslateActivity, except that EventLogout is
     * sent with isFinish true and LoginActivity is launched afterwards.
     */
    private void logoutAndReturnToLogin() {
        // The phone is read before clearAndLogout so the remembered-accounts entry for that
        // account can still be found.
        String phone = AccountManager.getInstance().getPhone();
        AccountManager.getInstance().clearAndLogout(true);

        PrefsHelper.getCache().getStringWithDefault("lastestLoginAccount", "");

        PrefsHelper.getCache().getStringWithDefault("lastestLoginAccountNew", "");
        HashMap<String, String> accountHistory = CommonUtils.getRememberedAccounts();
        if (accountHistory != null) {
            if (accountHistory.get(phone) != null) {
                accountHistory.remove(phone);
                CommonUtils.saveRememberedAccounts(accountHistory);
            }
        }
        EventLogout logout = new EventLogout();
        logout.isFinish = true;
        EventBus.getDefault().post(logout);
        // Because finish is already scheduled by the event above, the login screen replaces this
        // one.
        LoginActivity.launch(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBackButton();
        setupViews();
        // This runs after setupViews, so type and the bound views are ready for the label changes
        // below.
        EventBus.getDefault().register(this);
        // Each type check is independent. Type 3 keeps the default title but changes the button
        // label and reports a show event.
        if (type == 3) {
            mNextBtn.setText(getString(R.string.login));
            DotClickReporter.report(CodeTable.codeLoginShow);
        }
        if (type == 7) {
            title.setTitle(R.string.change_phone);
            mNextBtn.setText(R.string.complete);
        }

        if (type == 8) {
            title.setTitle(R.string.data_translate);
            mNextBtn.setText(R.string.data_translate_sure);
        }

        // Only type 6 shows the caution view and uses a literal button label instead of a string
        // resource.
        if (type == 6) {
            title.setTitle(R.string.delete_account);
            mNextBtn.setText("确定注销");
            caution.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * This method finishes the activity for every EventLogout, whatever its isFinish value.
     */
    public void onEventMainThread(EventLogout eventLogout) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.input_code;
    }
}
