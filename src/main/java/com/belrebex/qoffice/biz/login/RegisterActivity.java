/*
 * Runs a screen that, depending on the inherited type, either confirms an SMS code for a
 * red-packet account (types 4 and 5) or sets a password, possibly with a name, and then registers
 * or verifies the user and logs in. onCreate builds the views, picks the mode in setupViewsForMode
 * and leaves the submit button disabled. Text watchers call onCodeInputChanged, which turns the
 * button on once the required fields are filled. Tapping it runs complete(), which validates the
 * input and calls the red-packet source, verifyWithCmcc (type 9) or submitRegister. EventBus
 * delivery runs from onCreate to onDestroy, and a logout event closes the screen.
 */
package com.belrebex.qoffice.biz.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.eventbus.EventLogout;
import com.belrebex.core.eventbus.EventPacketUserInfoChange;
import com.belrebex.qoffice.biz.redpacket.RedPacketUtils;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.router.DataCallback;
import com.belrebex.router.service.JsonInitializer;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.avatar.AppUtils;

import io.reactivex.observers.DisposableCompletableObserver;

import org.json.JSONObject;

/**
 * 注册界面
 */

public class RegisterActivity extends CodeBaseActivity {

    @BindView(R.id.register_passwod_1)
    EditText mPasswordFirst;
    /**
     * Confirmation field; it is hidden while the display switch is on, and its content is then
     * ignored.
     */
    @BindView(R.id.register_passwod_2)
    EditText mPasswordSecond;
    @BindView(R.id.register_username)
    EditText mUserNameView;
    @BindView(R.id.password_layout)
    View passwordLayout;
    /**
     * When checked, the first password shows in plain text and is the only password field that
     * counts.
     */
    @BindView(R.id.display_password)
    SwitchButton mDisplayView;
    @BindView(R.id.title)
    TextView mTitleView;
    @BindView(R.id.next_step)
    CustomizedButton mSubmitView;

    @BindView(R.id.divider)
    View mDivideView;

    /**
     * Shown only in the code-only modes 4 and 5.
     */
    @BindView(R.id.red_password_hint_tv)
    TextView redPasswordHintTv;

    @BindView(R.id.name_devide_1)
    View devide1;

    @BindView(R.id.name_devide_2)
    View devide2;

    /**
     * Holds the name and password inputs; hidden in modes 4 and 5.
     */
    @BindView(R.id.more_layout)
    LinearLayout moreLayout;

    /**
     * Hidden for type 9.
     */
    @BindView(R.id.top_layout)
    LinearLayout topLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onEventMainThread receives EventLogout; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        initBackButton();
        setupViews();
        // The same Hunan check also selects the stricter password pattern in complete().
        if (CommonUtils.isHunanApp()) {
            mPasswordFirst.setHint("请设置密码");
        }
        setupViewsForMode();

        if (type == 9) {
            topLayout.setVisibility(View.GONE);
        }

        // Disabled last, so every mode starts with the button off; only onCodeInputChanged turns
        // it on.
        mSubmitView.setEnabled(false);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventLogout event) {
        // Any posted EventLogout closes this screen; EventBus calls this on the main thread.
        finish();
    }

    private void loginAfterRegister(String password) {
        dismissLoadingDialog();
        // An existing session is cleared first, so doLogin starts from a logged-out state with the
        // new password.
        if (AccountManager.getInstance().isLoggedIn()) {
            AccountManager.getInstance().clearAndLogout(false);
        }
        doLogin(phone, password, false, false);
    }

    private void setupViewsForMode() {
        // Code-only modes request a code at once, hide the name and password block and label the
        // button confirm.
        if (type == 4 || type == 5) {
            requestCode();
            moreLayout.setVisibility(View.GONE);
            redPasswordHintTv.setVisibility(View.VISIBLE);
            mSubmitView.setText(R.string.confirm);
        } else {
            // An empty userId means a new account, so the name field is shown and watched.
            // Otherwise the name field and its dividers are hidden, which also makes
            // onCodeInputChanged skip the name check.
            if (TextUtils.isEmpty(userId)) {

                mUserNameView.addTextChangedListener(checkCodeWatcher);
                moreLayout.setVisibility(View.VISIBLE);
                redPasswordHintTv.setVisibility(View.GONE);
                mSubmitView.setText(R.string.complete);
            } else {// 已有用户 不需要输入姓名

                mUserNameView.setVisibility(View.GONE);

                redPasswordHintTv.setVisibility(View.GONE);

                devide1.setVisibility(View.GONE);
                devide2.setVisibility(View.GONE);

            }
        }

        mDisplayView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Showing the password drops the confirmation field, so complete() then skips the
                // match check.
                if (isChecked) {//显示密码
                    mPasswordFirst.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mPasswordSecond.setVisibility(View.GONE);
                    mDivideView.setVisibility(View.GONE);
                } else {//隐藏密码
                    mPasswordFirst.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mPasswordSecond.setVisibility(View.VISIBLE);
                    mDivideView.setVisibility(View.VISIBLE);
                }
            }
        });

        //设置标题
        if (type == 1 || type == 9) {
            mTitleView.setText(R.string.register_complete);
        } else if (type == 4 || type == 5) {
            mTitleView.setText(R.string.login_set_code);
        } else {
            mTitleView.setText(R.string.login_set_password);
        }

        // Both password fields feed the same watcher in every mode, including 4 and 5, where their
        // text is ignored.
        mPasswordFirst.addTextChangedListener(checkCodeWatcher);
        mPasswordSecond.addTextChangedListener(checkCodeWatcher);
    }

    @Override
    protected void onCodeInputChanged() {
        // Code-only modes need just a non-blank code; spaces are stripped first, so "  " counts as
        // empty.
        if (type == 4 || type == 5) {
            String code = mCodeView.getText().toString().replace(" ", "");
            mSubmitView.setEnabled(!TextUtils.isEmpty(code));
        } else {
            String password1 = mPasswordFirst.getText().toString().replace(" ", "");
            String password2 = mPasswordSecond.getText().toString().replace(" ", "");
            String code = mCodeView.getText().toString().replace(" ", "");
            // Type 9 needs only the first password and no SMS code; every other type needs both.
            if (type == 9) {
                if (TextUtils.isEmpty(password1)) {
                    mSubmitView.setEnabled(false);
                    return;
                }

            } else if (TextUtils.isEmpty(password1) || TextUtils.isEmpty(code)) {
                mSubmitView.setEnabled(false);
                return;
            }

            // Example: type 1 with password "abc12345", code "1234", switch off and an empty
            // second field stays disabled. Filling the second field, and the name when it is
            // visible, enables the button. Whether the two passwords match is checked only in
            // complete().
            if (!mDisplayView.isChecked() && TextUtils.isEmpty(password2)) {
                mSubmitView.setEnabled(false);
            } else if (mUserNameView.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mUserNameView.getText().toString().replaceAll(" ", ""))) {
                mSubmitView.setEnabled(false);
            } else {
                mSubmitView.setEnabled(true);
            }

        }
    }

    @OnClick(R.id.next_step)
    void complete() {
        hideSoftInput();
        if (type == 4 || type == 5) {
            final String code = mCodeView.getText().toString().replace(" ", "");
            showLoadingDialog();
            // Type 5 unbinds the red-packet account with the code; any other code-only type (4)
            // verifies the code for "bindAccount".
            if (type == 5) {
                disposables.add(AppDataManager.getInstance().getRedPacketSource().unbindAccount(code)
                        .compose(RxSchedulers.applyIoCompletable())
                        .subscribeWith(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                // On success the saved Ali info is cleared, listeners are told
                                // through EventPacketUserInfoChange, and RESULT_OK carries the
                                // type back to the caller.
                                RedPacketUtils.saveAliInfo(null);
                                EventBus.getDefault().post(new EventPacketUserInfoChange());
                                dismissLoadingDialog();
                                Intent intent = new Intent();
                                intent.putExtra("type", type);
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoadingDialog();
                                // Errors only toast the message, so the screen stays open for
                                // another try.
                                ErrorHandler.dispatchError(e, (errorCode, errorMsg) -> showToastMessage(errorMsg));
                            }
                        }));
            } else {
                // A usage click is reported before the code is checked.
                DotClickReporter.report(UsageEvents.myRedEnvelopeWithdrawDepositRecordClick);
                disposables.add(AppDataManager.getInstance().getRedPacketSource().verifySmsCode(code, "bindAccount")
                        .compose(RxSchedulers.applyIoCompletable())
                        .subscribeWith(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                dismissLoadingDialog();
                                Intent intent = new Intent();
                                intent.putExtra("type", type);
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoadingDialog();
                                ErrorHandler.dispatchError(e, (errorCode, errorMsg) -> showToastMessage(errorMsg));
                            }
                        }));
            }

        } else {
            final String password1 = mPasswordFirst.getText().toString().replace(" ", "");
            String password2 = mPasswordSecond.getText().toString().replace(" ", "");
            final String code = mCodeView.getText().toString().replace(" ", "");
            // The match check applies only while the confirmation field is in use.
            if (!mDisplayView.isChecked() && !password1.equals(password2)) {
                showToastMessage(getString(R.string.two_password_different));
                return;
            }

            if (CommonUtils.isHunanApp()) {//密码必须含有大写字母，小写字母，符号，数字中的任意三种，且长度不少于8位
                // Each lookahead rejects a password made from only two of the four classes (upper,
                // lower, digit, symbol), so at least three are needed. "Abcdefg1" passes, while
                // "abcdefg1" fails on the lower-plus-digit lookahead.
                String reg = "^(?![a-zA-Z]+$)(?![A-Z0-9]+$)(?![A-Z\\W_]+$)(?![a-z0-9]+$)(?![a-z\\W_]+$)(?![0-9\\W_]+$)[a-zA-Z0-9\\W_]{8,}$";
                if (!password1.matches(reg)) {
                    showToastMessage("密码最低为8位，且须包括大写字母、小写字母、数字、特殊字符里面的三种");
                    return;
                }
            } else {

                // This requires letters and digits only, at least 8 of them, and not all of one
                // kind: "abc12345" passes, "abcdefgh" fails, and "abc_1234" fails on the
                // underscore.
                String reg = "^(?![a-zA-Z]+$)(?![0-9]+$)[a-zA-Z0-9]{8,}$";
                if (!password1.matches(reg)) {
                    showToastMessage(getString(R.string.need_number_and_word));
                    return;
                }
            }

            // Type 9 takes no SMS code, so it goes through verifyWithCmcc; the other types send
            // the code to submitRegister.
            if (type == 9) {
                verifyWithCmcc(password1);
            } else {
                submitRegister(password1, code);
            }
        }
    }

    /**
     * Checks the name the same way as submitRegister, minus the length limit, then asks the router
     * for the JsonInitializer registered as "cmcc". If none is registered, the load is skipped.
     */
    private void verifyWithCmcc(String password) {
        String userName = mUserNameView.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(userName)) {
            showToastMessage(getString(R.string.name_not_null));
            return;
        }
        if (!CommonUtils.isLettersOrChinese(userName)) {
            showToastMessage(getString(R.string.name_not_good));
            return;
        }
        showLoadingDialog();
        JsonInitializer jsonInitializer = Router.getService(JsonInitializer.class, "cmcc");
        if (null != jsonInitializer) {
            jsonInitializer.loadJson(this, new DataCallback<JSONObject>() {
            });
        }
    }


    /**
     * 提交注册
     */
    private void submitRegister(String password, String code) {
        // A new user goes through registerUser with the name. An existing user goes through
        // verifyCheckCode with userId. Both log in with the new password on success.
        if (TextUtils.isEmpty(userId)) {
            String userName = mUserNameView.getText().toString().replaceAll(" ", "");
            // The name must be non-blank, pass isLettersOrChinese and be at most 5 characters; a
            // six-character name is rejected.
            if (TextUtils.isEmpty(userName) || !CommonUtils.isLettersOrChinese(userName) || userName.length() > 5) {
                showToastMessage("姓名请输入2-5位中文");
                return;
            }
            showLoadingDialog();
            // Device data from AppUtils.buildGuardDevice is sent along with the phone, name,
            // password and code.
            loginService.registerUser(phone, userName, password, code, AppUtils.buildGuardDevice(this),
                    new DataCallback2<Void>(this) {

                        @Override
                        public void onDataSuccess(Void aVoid) {
                            // Logging in reuses the password just set.
                            loginAfterRegister(password);
                        }

                        @Override
                        public void onException(int errCode, String errorMsg) {
                            // The base callback reports the error first; the dialog is then closed
                            // so the user can retry.
                            super.onException(errCode, errorMsg);
                            dismissLoadingDialog();
                        }
                    });
        } else {

            showLoadingDialog();
            // An existing user is identified by userId, and the code is verified together with the
            // new password.
            loginService.verifyCheckCode(userId, code, phone, password, AppUtils.buildGuardDevice(this),
                    new DataCallback2<Void>(this) {

                        @Override
                        public void onDataSuccess(Void aVoid) {
                            loginAfterRegister(password);
                        }

                        @Override
                        public void onException(int errCode, String errorMsg) {
                            super.onException(errCode, errorMsg);
                            dismissLoadingDialog();
                        }
                    });
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.register;
    }

    /**
     * Starts the screen with request code 111. In modes 4 and 5 a successful flow answers with
     * RESULT_OK and the type extra.
     */
    public static void launchForResult(Activity activity, String phone, String tmpUserId, int type) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("userId", tmpUserId);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 111);
    }
}
