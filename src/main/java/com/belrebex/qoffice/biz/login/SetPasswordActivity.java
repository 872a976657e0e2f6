/*
 * Sets a password after a phone check code, either registering a new account (when no userId is
 * passed) or setting a password for an existing account, and then signs in. start() puts the
 * phone, check code, userId, type and retCode into the Intent, and initViews reads them back to
 * pick the title, the visible fields and whether the skip link shows. One shared TextWatcher
 * reruns updateSubmitState on every edit so the submit button is only enabled when the required
 * fields are filled. compelete validates the input, calls the login source and, on success, logs
 * in through loginAfterSetPassword. The skip link instead posts an EventLogout and opens the main
 * screen.
 */
package com.belrebex.qoffice.biz.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.eventbus.EventLogout;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.avatar.AppUtils;

public class SetPasswordActivity extends LoginBaseActivity {
    @BindView(R.id.register_passwod_1)
    EditText mPasswordFirst;
    @BindView(R.id.register_passwod_2)
    EditText mPasswordSecond;
    @BindView(R.id.register_username)
    EditText mUserNameView;
    @BindView(R.id.name_devide_1)
    View devide1;
    @BindView(R.id.name_devide_2)
    View devide2;
    @BindView(R.id.display_password)
    SwitchButton mDisplayView;
    @BindView(R.id.title)
    TextView mTitleView;
    @BindView(R.id.next_step)
    Button mSubmitView;

    @BindView(R.id.pass)
    View mPassView;
    @BindView(R.id.divider)
    View mDivideView;

    /**
     * These are filled from the Intent in initViews. An empty userId selects registration, type 1
     * selects the registration title, and a retCode of 0 shows the skip link.
     */
    private String phone;
    private String userId;
    private int type;
    private String checkCode;
    private int retCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Paired with the unregister in onDestroy. While registered, any EventLogout, including
        // the one closeScreensAndOpenMain posts, finishes this screen.
        EventBus.getDefault().register(this);

        initBackButton();
        // The Hunan hint override below runs after this, so it replaces whatever hint the layout
        // sets.
        initViews();

        if (CommonUtils.isHunanApp()) {
            mPasswordFirst.setHint("请设置密码");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //should call after register api
    private void loginAfterSetPassword(String password) {
        // Runs only from a successful registerUser or verifyCheckCode callback. It closes the
        // loading dialog that compelete opened before the request.
        dismissLoadingDialog();
        // Any session that is already stored is cleared before doLogin, so the new login does not
        // run on top of another user's session.
        if (!TextUtils.isEmpty(AccountManager.getInstance().getUserId())) {
            AccountManager.getInstance().clearAndLogout(false);
        }
        // Signs in with the phone from the Intent and the space-stripped password the user just
        // set.
        doLogin(phone, password, false, false);
    }


    private void initViews() {
        phone = getIntent().getStringExtra("phone");
        userId = getIntent().getStringExtra("userId");
        // A missing type defaults to 2, which gives the set-password title rather than the
        // registration-complete title.
        type = getIntent().getIntExtra("type", 2);
        checkCode = getIntent().getStringExtra("checkCode");
        // A missing retCode defaults to 0, which leaves the skip link visible.
        retCode = getIntent().getIntExtra("retCode", 0);
        if (retCode == 0) {
            mPassView.setVisibility(View.VISIBLE);
        } else {
            mPassView.setVisibility(View.GONE);
        }

        String appName = getString(R.string.app_name);
        mSubmitView.setText(getString(R.string.guide_text_enter, appName));
        // An existing user needs no name, so the name field and its two dividers are hidden.
        // Because the field is not visible, updateSubmitState then skips the name check.
        if (!TextUtils.isEmpty(userId)) {
            mUserNameView.setVisibility(View.GONE);
            devide1.setVisibility(View.GONE);
            devide2.setVisibility(View.GONE);
        } else {
            mUserNameView.addTextChangedListener(textWatcher);
        }

        // When the switch is checked the password is shown in plain text and the confirmation
        // field and its divider are hidden. In that state updateSubmitState and compelete both
        // skip the second field.
        mDisplayView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    mPasswordFirst.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mPasswordSecond.setVisibility(View.GONE);
                    mDivideView.setVisibility(View.GONE);
                } else {
                    mPasswordFirst.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mPasswordSecond.setVisibility(View.VISIBLE);
                    mDivideView.setVisibility(View.VISIBLE);
                }
            }
        });

        if (type == 1) {
            mTitleView.setText(R.string.register_complete);
        } else {
            mTitleView.setText(R.string.login_set_password);
        }

        mPasswordFirst.addTextChangedListener(textWatcher);
        mPasswordSecond.addTextChangedListener(textWatcher);
    }

    /**
     * The result comes back to the caller under request code 111. A null or empty userId starts
     * registration mode.
     */
    public static void start(Activity activity, String phone, String checkCode, String userId, int type, int retCode) {
        Intent intent = new Intent(activity, SetPasswordActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("userId", userId);
        intent.putExtra("type", type);
        intent.putExtra("checkCode", checkCode);
        intent.putExtra("retCode", retCode);
        activity.startActivityForResult(intent, 111);
    }

    /**
     * While registered, every EventLogout subscriber, this screen included, finishes on this post.
     * The main screen is then started from this activity's context.
     */
    private void closeScreensAndOpenMain() {
        EventLogout eventLogout = new EventLogout();
        eventLogout.isFinish = true;
        EventBus.getDefault().post(eventLogout);

        MainActivity.start(this);
    }

    /**
     * One watcher is shared by both password fields and by the name field (for new users only), so
     * any edit re-evaluates the submit button.
     */
    protected TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitState();
        }
    };

    /**
     * Enables submit only when the first password is non-empty, the second is non-empty unless the
     * switch is checked, and the name is non-empty while its field is visible. For example, "   "
     * in the first field becomes "" after spaces are removed, so the button stays disabled.
     */
    protected void updateSubmitState() {

        // Only the space character is removed. Other whitespace such as tabs is kept.
        String pass = mPasswordFirst.getText().toString()
                .replace(" ", "");

        String secondpass = mPasswordSecond.getText().toString().replace(" ", "");

        if (TextUtils.isEmpty(pass)) {
            mSubmitView.setEnabled(false);
            return;
        }

        if (!mDisplayView.isChecked()) {
            if (TextUtils.isEmpty(secondpass)) {
                mSubmitView.setEnabled(false);
                return;
            }
        }


        if (mUserNameView.getVisibility() == View.VISIBLE) {
            String userName = mUserNameView.getText().toString().replaceAll(" ", "");
            if (TextUtils.isEmpty(userName)) {
                mSubmitView.setEnabled(false);
                return;
            }
        }

        mSubmitView.setEnabled(true);
    }


    @OnClick(R.id.next_step)
    void compelete() {
        // The password rules below check the same space-stripped strings that updateSubmitState
        // checked, so " ab" and "ab" are treated as the same password.
        hideSoftInput();

        String pass = mPasswordFirst.getText().toString()
                .replace(" ", "");

        String secondpass = mPasswordSecond.getText().toString().replace(" ", "");

        // With the switch checked there is no visible confirmation field, so the equality check is
        // skipped.
        if (!mDisplayView.isChecked()) {
            if (!pass.equals(secondpass)) {
                showToastMessage(getString(R.string.two_password_different));
                return;
            }
        }
        if(CommonUtils.isHunanApp()) {
            // Requires at least 8 characters from letters, digits, non-word characters and
            // underscore. Each negative lookahead rejects a password built from only two of the
            // four classes, so three classes are needed. "Abcdefg1" passes (upper, lower, digit)
            // while "abcdefg1" fails (lower and digit only).
            if (!pass.matches("^(?![a-zA-Z]+$)(?![A-Z0-9]+$)(?![A-Z\\W_]+$)(?![a-z0-9]+$)(?![a-z\\W_]+$)(?![0-9\\W_]+$)[a-zA-Z0-9\\W_]{8,}$")) {
                showToastMessage("密码最低为8位，且须包括大写字母、小写字母、数字、特殊字符里面的三种");
                return;
            }
        }else {
            // Accepts only ASCII letters and digits, at least 8 of them, not all letters and not
            // all digits. "abcd1234" passes, "abcdefgh" fails, and "abcd123!" fails because "!" is
            // outside the allowed set.
            if (!pass.matches("^(?![a-zA-Z]+$)(?![0-9]+$)[a-zA-Z0-9]{8,}$")) {
                showToastMessage(getString(R.string.need_number_and_word));
                return;
            }
        }

        // An empty userId means a new registration, so a valid name is required and
        // registerUser (registration) is called instead of verifyCheckCode.
        if (TextUtils.isEmpty(userId)) {
            String userName = mUserNameView.getText().toString().replaceAll(" ", "");
            if (TextUtils.isEmpty(userName)) {
                showToastMessage(getString(R.string.name_not_null));
                return;
            }

            // The name must pass CommonUtils.isLettersOrChinese in addition to being non-empty.
            if (!CommonUtils.isLettersOrChinese(userName)) {
                showToastMessage(getString(R.string.name_not_good));
                return;
            }

            showLoadingDialog();
            // On failure the base callback handles the error first, then the loading dialog is
            // closed so the user can try again. On success the same local pass is reused for the
            // login.
            AppDataManager.getInstance().getLoginSource().registerUser(phone, userName, pass, checkCode, AppUtils.buildGuardDevice(this), new DataCallback2<Void>(this) {
                @Override
                public void onDataSuccess(Void o) {
                   loginAfterSetPassword(pass);
                }

                @Override
                public void onException(int errorCode, String errorMsg) {
                    super.onException(errorCode, errorMsg);
                    dismissLoadingDialog();
                }
            });
        } else {
            showLoadingDialog();
            // For an existing account, userId and the check code go with the new password, and the
            // same success and failure handling as registration applies.
            AppDataManager.getInstance().getLoginSource().verifyCheckCode(
                    userId,
                    checkCode,
                    phone,
                    pass,
                    AppUtils.buildGuardDevice(this),
                    new DataCallback2<Void>(this) {
                        @Override
                        public void onDataSuccess(Void o) {
                            loginAfterSetPassword(pass);
                        }

                        @Override
                        public void onException(int errorCode, String errorMsg) {
                            super.onException(errorCode, errorMsg);
                            dismissLoadingDialog();
                        }
                    }
            );
        }
    }

    /**
     * The skip link bypasses password setup and goes straight to the main screen through
     * closeScreensAndOpenMain.
     */
    @OnClick(R.id.pass)
    void pass() {
        closeScreensAndOpenMain();
    }


    /**
     * EventBus delivers EventLogout here on the main thread. The screen finishes whatever isFinish
     * holds.
     */
    public void onEventMainThread(EventLogout eventLogout) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.set_password;
    }
}
