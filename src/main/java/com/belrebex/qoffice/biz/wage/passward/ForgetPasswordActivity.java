/*
 * Sends a verification code to the phone number passed in the launch intent, checks the code the
 * user types, and on success opens InputPasswardActivity in type 9 (forgot password, enter new
 * password) with request code 1003. onCreate reads the "typecode" extra, binds the views and
 * requests a code straight away. Each change to the code input updates the next button and submits
 * automatically at six characters. The result from the password screen is passed upward: RESULT_OK
 * for request 1003 or 6 finishes this screen with RESULT_OK, and any non-OK result just finishes
 * it.
 */
package com.belrebex.qoffice.biz.wage.passward;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.WifiUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.login.CodeBaseActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

public class ForgetPasswordActivity extends CodeBaseActivity {

    @BindView(R.id.next_step)
    TextView mNextBtn;
    /**
     * Read from the "typecode" extra, 0 when absent, and handed unchanged to InputPasswardActivity
     * so the later screens choose their prompt variant.
     */
    private int typeCode = 0;


    /**
     * A code is requested only when the network is connected; otherwise the only effect is a
     * no-network toast. The loading dialog opened here is dismissed in both the success and the
     * failure callback.
     */
    private void sendCode() {
        if (WifiUtils.isNetworkConnected(this)) {
            showLoadingDialog();
            AppDataManager.getInstance().getLoginSource().fetchCheckCode(phone, 0,
                new DataCallback2<String>(this) {
                    @Override
                    public void onDataSuccess(String data) {
                        dismissLoadingDialog();
                        showToastRes(R.string.wage_send_code_success);
                    }

                    @Override
                    public void onException(int error, String errorMsg) {
                        // The base callback's handling runs first, then this screen dismisses its
                        // dialog and shows its own failure toast.
                        super.onException(error, errorMsg);
                        dismissLoadingDialog();
                        showToastRes(R.string.wage_send_code_fail);
                    }
                });
        } else {
            ToastUtils.showTextToast(this, getString(R.string.no_network));
        }
    }

    /**
     * The typeCode is also used as the request code, so a caller passing 6 receives this screen's
     * result under request code 6.
     */
    public static void launchForResult(Activity activity, int typeCode) {
        Intent intent = new Intent(activity, ForgetPasswordActivity.class);
        intent.putExtra("phone", AccountManager.getInstance().getPhone());
        intent.putExtra("userId", AccountManager.getInstance().getUid());
        intent.putExtra("typecode", typeCode);
        activity.startActivityForResult(intent, typeCode);
    }


    /**
     * Starts without a result and without "typecode", so typeCode stays 0 in the new screen.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        intent.putExtra("phone", AccountManager.getInstance().getPhone());
        intent.putExtra("userId", AccountManager.getInstance().getUid());
        context.startActivity(intent);
    }

    @Override
    protected void onCodeInputChanged() {
        // Spaces are stripped before checking, e.g. "123 456" becomes "123456", whose length of 6
        // triggers next().
        String passwd = mCodeView.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(passwd)) {
            mNextBtn.setEnabled(false);
            // Only the disabled branch resets the text color, to the same default that onCreate
            // sets; enabling leaves the color unchanged.
            mNextBtn.setTextColor(Color.parseColor("#f6f6f6"));
        } else {
            mNextBtn.setEnabled(true);
        }

        // Reaching six characters submits without a tap; next() is also the click handler of the
        // button.
        if (passwd.length() == 6) {
            next();
        }
    }

    @OnClick(R.id.next_step)
    void next() {
        showLoadingDialog();
        final String code = mCodeView.getText().toString().replace(" ", "");
        loginService.verifyLoginCheckCode(phone, code, AppUtils.buildGuardDevice(this),
            new DataCallback2<Void>(this) {
                @Override
                protected void onDataSuccess(Void aVoid) {
                    dismissLoadingDialog();
                    // An empty saved password is passed because type 9 asks for a new one, and
                    // request 1003 is one of the codes onActivityResult accepts.
                    InputPasswardActivity.launch(ForgetPasswordActivity.this, 9, "", 1003,
                        typeCode);
                }

                @Override
                public void onException(int errorCode, String errorMsg) {
                    dismissLoadingDialog();
                    // Shows the error message from the callback; the typed code is not cleared.
                    ToastUtils.showTextToast(ForgetPasswordActivity.this, errorMsg);
                }
            });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 1003 || requestCode == 6) {
                setResult(RESULT_OK);
                finish();
            }
        } else {
            // Any non-OK result, such as backing out of the new-password screen, also closes this
            // screen.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_code);
        typeCode = getIntent().getIntExtra("typecode", 0);
        ButterKnife.bind(this);
        initBackButton();
        setupViews();

        // type is inherited from the base activity; when it is 3, the button is relabelled with
        // the login string.
        if (type == 3) {
            mNextBtn.setText(getString(R.string.login));
        }
        //默认文字颜色
        mNextBtn.setTextColor(Color.parseColor("#f6f6f6"));
        // A code is sent every time this activity is created.
        sendCode();
    }
}
