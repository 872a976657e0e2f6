/*
 * Manager-console login screen: the user enters an account number and password, and a tap on
 * submit or on the code button posts them as a form to UrlConfig.managerLoginUrl, with the
 * password passed through RsaEncryptor.encryptToBase64. The server's reply picks the next step: an
 * error message, a switch into verification-code mode that reveals the code row and requires the
 * code for submit, or a token that is saved to preferences before the screen closes and an
 * EventManagerLogin is posted. A text watcher keeps submit enabled only when the needed fields are
 * filled. An Rx interval drives the 60-second resend countdown, and a layout listener swaps the
 * title and content areas when the soft keyboard appears.
 */
package com.belrebex.qoffice.biz.enterpriseserve;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.watcher.SimpleTextWatcher;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.eventbus.EventManagerLogin;
import com.belrebex.qoffice.biz.enterpriseserve.model.GuestManagerLoginResponse;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import de.greenrobot.event.EventBus;

import app.avatar.RsaEncryptor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @desc 管理后台登录页
 */
public class ManagerLoginActivity extends SwipeBackActivity {

    @BindView(R.id.title_layout)
    LinearLayout mTitleLayout;
    @BindView(R.id.content_layout)
    LinearLayout mContentLayout;
    @BindView(R.id.rlLoginContainer)
    RelativeLayout llLoginContainer;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.cb_code)
    CustomizedButton cbCode;
    @BindView(R.id.code_layout)
    LinearLayout codeLayout;
    @BindView(R.id.cb_submit)
    CustomizedButton cbSubmit;

    /**
     * Set once the server reports that a note key is needed. From then on, submit also sends
     * etCode's text as noteKey and stays disabled while that field is empty; nothing in this class
     * sets it back to false.
     */
    private boolean codeRequired;
    /**
     * Seconds left on the resend countdown: decremented once per tick by startCountdown and zeroed
     * by resetCodeButton.
     */
    private int countdownSeconds = 0;
    /**
     * Current countdown ticker. It is disposed when it reaches zero and in onDestroy, so it stops
     * writing to cbCode.
     */
    private Disposable countdownSubscription;

    /**
     * Applies the layout changes posted by the global layout listener. Message 0 (keyboard shown)
     * hides the content layout and shows the title layout; message 1 does the reverse. Messages
     * arrive 200 ms after posting, so the handler first checks that the activity is not destroyed
     * before touching views.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isActivityDestroyed()) {
                return;
            }

            switch (msg.what) {
                case 0:
                    mContentLayout.setVisibility(View.GONE);
                    mTitleLayout.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    mContentLayout.setVisibility(View.VISIBLE);
                    mTitleLayout.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shared by all three input fields, so every edit re-evaluates whether submit can be enabled.
     */
    private SimpleTextWatcher inputWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            updateSubmitState();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_manager_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(savedInstanceState);

        initBackButton();
        etNumber.addTextChangedListener(inputWatcher);
        etPassword.addTextChangedListener(inputWatcher);
        etCode.addTextChangedListener(inputWatcher);
        // Keyboard detection: on each layout pass, the root view height minus this container's
        // height is taken as the keyboard height. With density 3 the threshold is 300 px, so a
        // 2340 px root over a 1500 px container gives 840 px and posts message 0. A container as
        // tall as the root gives 0 and posts message 1.
        llLoginContainer.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // Drops any pending decision so only the latest layout pass takes effect; the repeated
            // passes while the keyboard animates would otherwise queue conflicting toggles.
            uiHandler.removeMessages(0);
            uiHandler.removeMessages(1);
            if (llLoginContainer == null || llLoginContainer.getRootView() == null) {
                return;
            }
            int screenHeight = llLoginContainer.getRootView().getHeight();
            int keyboardHeight = screenHeight - llLoginContainer.getHeight();
            if (keyboardHeight >= 100 * getResources().getDisplayMetrics().density) {
                uiHandler.sendEmptyMessageDelayed(0, 200);
            } else {
                uiHandler.sendEmptyMessageDelayed(1, 200);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so no tick runs against this activity's button after it is torn
        // down.
        if (countdownSubscription != null && !countdownSubscription.isDisposed()) {
            countdownSubscription.dispose();
        }
        super.onDestroy();
    }

    @OnClick({R.id.cb_code, R.id.cb_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_code:
                requestVerifyCode();
                break;
            case R.id.cb_submit:
                login(false);
                break;
        }
    }

    /**
     * 请求验证码
     */
    private void requestVerifyCode() {
        // Sends the credentials without a note key, and the response handler shows no error toast
        // on this path. The countdown starts locally whenever both fields are filled, without
        // waiting for the server's answer; when either field is empty, login(true) shows its own
        // toast and no countdown starts.
        login(true);
        if (!TextUtils.isEmpty(etNumber.getText()) && !TextUtils.isEmpty(etPassword.getText())) {
            startCountdown();
        }
    }

    /**
     * 登录
     *
     * @param verifyCodeOnly 是否仅请求验证码不跳转
     */
    private void login(boolean verifyCodeOnly) {
        String pwd = etPassword.getText().toString();
        String number = etNumber.getText().toString();
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(pwd)) {
            ToastUtils.showTextToast(this, "工号或密码不能为空");
            return;
        }

        String encryptPassword = RsaEncryptor.encryptToBase64(pwd);

        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("mainAcct", number);
        formBody.add("password", encryptPassword);
        // The code is sent only on a real submit after the server has asked for one; code-button
        // requests leave it out even in code mode.
        if (codeRequired && !verifyCodeOnly) {
            formBody.add("noteKey", etCode.getText().toString());
        }
        FormBody requestBody = formBody.build();

        Request request = new Request.Builder()
                .url(UrlConfig.managerLoginUrl)
                .post(requestBody)
                .build();
        OkHttpClient okHttpClient = new OkHttpClient();
        // Callbacks run on OkHttp's background thread, so every view or toast action is posted
        // back through ThreadUtils.runOnUiThread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ThreadUtils.runOnUiThread(() -> showToastText("网络异常，请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    try {
                        GuestManagerLoginResponse loginResponse = JsonUtils.fromJson(response.body().string(), GuestManagerLoginResponse.class);
                        if (loginResponse != null) {
                            ThreadUtils.runOnUiThread(() -> {
                                // A business code other than 200 shows the server's message on
                                // submit, but stays silent when only a verification code was
                                // requested.
                                if (loginResponse.getCode() != 200) {
                                    if (!verifyCodeOnly) {
                                        showToastText(loginResponse.getMsg());
                                    }
                                } else {
                                    if (loginResponse.getData() != null) {
                                        // The first time the server asks for a note key, this
                                        // enters code mode, reveals the code row and rechecks
                                        // submit, which now stays disabled until a code is typed.
                                        // When the request came from submit rather than the code
                                        // button, the countdown starts here, because
                                        // requestVerifyCode did not start one.
                                        if (loginResponse.getData().isNoteKeyRequired() && !codeRequired) {
                                            codeRequired = true;
                                            codeLayout.setVisibility(View.VISIBLE);
                                            updateSubmitState();
                                            if (!verifyCodeOnly) {
                                                startCountdown();
                                            }
                                        } else {
                                            // Any other 200 reply with a non-empty token completes
                                            // the login, including a reply to a code-only request,
                                            // since this branch does not check verifyCodeOnly. The
                                            // account, the token and the manager_mode flag are
                                            // stored before finish() and the EventManagerLogin
                                            // post.
                                            if (!TextUtils.isEmpty(loginResponse.getData().getToken())) {
                                                // 登录成功
                                                PrefsHelper.getInstance().putString2("manager_acct", loginResponse.getData().getMainAcct());
                                                PrefsHelper.getInstance().putString2("manager_token", loginResponse.getData().getToken());
                                                PrefsHelper.getInstance().putBoolean2("manager_mode", true);
                                                finish();
                                                EventBus.getDefault().post(new EventManagerLogin());
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    } catch (IOException e) {
                        // Reading the body failed, so the same network-error toast as onFailure is
                        // shown.
                        e.printStackTrace();
                        ThreadUtils.runOnUiThread(() -> showToastText("网络异常，请稍后重试"));
                    }
                } else {
                    // For a non-2xx HTTP status the response is only closed, and the user sees no
                    // message.
                    response.close();
                }
            }
        });
    }

    // 重置验证码按钮
    private void resetCodeButton() {
        // Runs on the countdown's final tick. Disposing the subscription here ends the interval.
        countdownSeconds = 0;
        cbCode.setEnabled(true);
        cbCode.setText("获取验证码");
        if (countdownSubscription != null && !countdownSubscription.isDisposed()) {
            countdownSubscription.dispose();
        }
    }

    /**
     * Disables the code button and shows a 60-second countdown. The interval emits at once and
     * then every second, observed on the main thread: ticks 1 to 60 show 60 down to 1, and the
     * 61st tick, about 60 s in, finds 0 and calls resetCodeButton.
     */
    private void startCountdown() {
        cbCode.setEnabled(false);
        countdownSeconds = 60;
        countdownSubscription = io.reactivex.Observable.interval(0L, 1L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> {
                    if (countdownSeconds > 0) {
                        cbCode.setText(countdownSeconds + "s后重新获取");
                        countdownSeconds--;
                    } else {
                        resetCodeButton();
                    }
                });
    }

    /**
     * Opens this screen from any Context with an explicit intent.
     */
    public static void launch(Context mAppBaseActivity) {
        Intent intent = new Intent(mAppBaseActivity, ManagerLoginActivity.class);
        mAppBaseActivity.startActivity(intent);
    }

    /**
     * Submit is enabled only when the account and password are non-empty and, once codeRequired is
     * set, the code field is too. Called by the text watcher and when code mode is entered.
     */
    private void updateSubmitState() {
        if (TextUtils.isEmpty(etNumber.getText())) {
            cbSubmit.setEnabled(false);
            return;
        }
        if (TextUtils.isEmpty(etPassword.getText())) {
            cbSubmit.setEnabled(false);
            return;
        }
        if (codeRequired && TextUtils.isEmpty(etCode.getText())) {
            cbSubmit.setEnabled(false);
            return;
        }
        cbSubmit.setEnabled(true);
    }

}
