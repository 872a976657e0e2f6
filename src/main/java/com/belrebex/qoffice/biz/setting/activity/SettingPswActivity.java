/*
 * Runs the change-password screen. Three fields take the old password, the new password and its
 * confirmation. A shared text watcher enables the finish button only when all three trimmed inputs
 * are at least 8 characters, and a shared focus listener colours the underline of the focused
 * field. Tapping finish runs validatePassword, which checks that the two new entries match and fit
 * the app's rule. It then sends the phone number with the old and new passwords to modifyPassword,
 * and on success caches an Md5Utils digest of the new password and closes the screen. The window
 * is marked secure.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

public class SettingPswActivity extends SwipeBackActivity {

    @BindView(R.id.etPsw)
    EditText etPsw;

    @BindView(R.id.etPswConfirm)
    EditText etConfirm;

    @BindView(R.id.etOldPsw)
    TextView etOldPsw;

    @BindView(R.id.line0)
    View line0;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;

    @BindView(R.id.finish)
    TextView btnFinish;

    @BindView(R.id.phoneNum)
    TextView tvPhone;

    @BindView(R.id.setting_desc)
    TextView settingDesc;

    /**
     * Attached to all three fields, and each time it re-checks all of them. For example,
     * "abc12345" counts as 8 characters, while " 1234567 " trims to 7 and keeps the button
     * disabled.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (etPsw.getText().toString().trim().length() >= 8 &&
                    etConfirm.getText().toString().trim().length() >= 8 &&
                    etOldPsw.getText().toString().trim().length() >= 8)
            {
                btnFinish.setEnabled(true);
            } else {
                btnFinish.setEnabled(false);

            }

        }
    };


    /**
     * Any view that is neither etOldPsw nor etPsw falls into the last branch and colours line2.
     * That works because only the three password fields get this listener.
     */
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (v.getId() == R.id.etOldPsw)
            {
                if (hasFocus) {
                    line0.setBackgroundColor(getResources().getColor(R.color.c_brand));
                } else {
                    line0.setBackgroundColor(getResources().getColor(R.color.c_gray4));
                }
            }
            else if (v.getId() == R.id.etPsw) {
                if (hasFocus) {
                    line1.setBackgroundColor(getResources().getColor(R.color.c_brand));
                } else {
                    line1.setBackgroundColor(getResources().getColor(R.color.c_gray4));
                }
            } else {
                if (hasFocus) {
                    line2.setBackgroundColor(getResources().getColor(R.color.c_brand));
                } else {
                    line2.setBackgroundColor(getResources().getColor(R.color.c_gray4));
                }
            }

        }
    };

    /**
     * 验证两次输入的密码是否一致，且符合密码规则
     */
    private boolean validatePassword() {
        String password = etPsw.getText().toString();
        String confirmPass = etConfirm.getText().toString();
        // The match is checked first and on the untrimmed text, unlike the length check in the
        // watcher.
        if (!password.equals(confirmPass)) {
            ToastUtils.showTextToast(this, getString(R.string.two_password_different));
            return false;
        } else {
            if (CommonUtils.isHunanApp()) {
                // The password needs at least 8 characters. Each negative lookahead rejects a
                // string built from only one or two of the four classes (upper case, lower case,
                // digits, and \W or underscore), so at least three classes must appear. "Abcdefg1"
                // passes, while "abcdefg1" fails the [a-z0-9]+ lookahead.
                Pattern pattern = Pattern.compile("^(?![a-zA-Z]+$)(?![A-Z0-9]+$)(?![A-Z\\W_]+$)(?![a-z0-9]+$)(?![a-z\\W_]+$)(?![0-9\\W_]+$)[a-zA-Z0-9\\W_]{8,}$");
                Matcher matcher = pattern.matcher(password);
                if (!matcher.matches()) {
                    ToastUtils.showTextToast(this, "密码最低为8位，且须包括大写字母、小写字母、数字、特殊字符里面的三种");
                    return false;
                }
            } else {
                // The password needs at least 8 ASCII letters or digits, and cannot be all letters
                // or all digits. "abcd1234" passes; "abcd_123" fails because the underscore is not
                // allowed.
                Pattern pattern = Pattern.compile("^(?![a-zA-Z]+$)(?![0-9]+$)[a-zA-Z0-9]{8,}$");
                Matcher matcher = pattern.matcher(password);
                if (!matcher.matches()) {
                    ToastUtils.showTextToast(this, getString(R.string.need_number_and_word));
                    return false;
                }
            }
        }
        return true;
    }


    private void initView() {

        // The same AccountManager phone number is later sent with the modifyPassword request.
        tvPhone.setText(AccountManager.getInstance().getPhone());
        etPsw.setOnFocusChangeListener(focusListener);
        etConfirm.setOnFocusChangeListener(focusListener);
        etOldPsw.setOnFocusChangeListener(focusListener);

        etPsw.addTextChangedListener(inputWatcher);
        etConfirm.addTextChangedListener(inputWatcher);
        etOldPsw.addTextChangedListener(inputWatcher);

    }

    public static void start(Activity activity) {
        android.content.Intent intent = new android.content.Intent(activity, SettingPswActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps preview.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.psw_setting);
        // Binding must come after setContentView so the views exist, and before initView, which
        // uses them.
        ButterKnife.bind(this);

        initBack();
        initView();
        if (CommonUtils.isHunanApp()) {
            settingDesc.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.finish)
    void setPsw() {
        hideKeyboard();
        // The request is sent only after validation passes, and each failure has already shown its
        // own toast.
        if (!validatePassword()) {
            return;
        }
        showProgressDialog();
        // The old and new passwords are sent exactly as typed, without trimming.
        AppDataManager.getInstance().getLoginSource().modifyPassword(AccountManager.getInstance().getPhone(),
                etOldPsw.getText().toString(), etPsw.getText().toString(), new DataCallback2<Void>(this) {

                    @Override
                    public void onDataSuccess(Void data) {
                        hideProgressDialog();
                        showToast(getString(R.string.modify_password_success));

                        // etPsw is read again when the callback runs, and its Md5Utils digest is
                        // stored under "password" in the PrefsHelper cache.
                        PrefsHelper.getCache().putString("password", Md5Utils.stringMd5(etPsw.getText().toString()));

                        finish();
                    }

                    @Override
                    public void onException(int errCode, String errMsg) {
                        // The error goes to DataCallback2's own handling before the progress
                        // dialog is hidden.
                        super.onException(errCode, errMsg);
                        hideProgressDialog();
                    }

                    @Override
                    public void onProgress(Object progress, int percent) {
                    }
                });
    }
}
