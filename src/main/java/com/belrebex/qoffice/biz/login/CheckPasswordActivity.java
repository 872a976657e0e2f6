/*
 * Verifies the signed-in user, by a code sent to the account phone or by password, before
 * forwarding to a screen chosen by the type extra. A mode flag decides which inputs show and what
 * next() checks, and text watchers on both fields keep the next button enabled only while the
 * active field has text. Code requests start a 30-second countdown that locks the send button and,
 * when it ends, shows a link offering a voice code. Type 6 forces password mode; after the
 * password passes it sends a fresh code and opens InputCodeActivity, while other types open
 * InputPhoneActivity and finish. Each request's observer joins disposables, and a logout event
 * closes the screen.
 */
package com.belrebex.qoffice.biz.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.eventbus.EventLogout;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

public class CheckPasswordActivity extends SwipeBackActivity {
    @BindView(R.id.title_bar)
    TitleTopBar titleBar;

    @BindView(R.id.edit_check_code)
    EditText editCheckCode;
    @BindView(R.id.can_not_get_text)
    TextView  canNotGetText;
    @BindView(R.id.get_checkcode)
    CustomizedButton getCheckcode;
    @BindView(R.id.next_step)
    CustomizedButton nextStep;
    @BindView(R.id.clear_phone_number)
    ImageView clearPhoneNumber;
    /**
     * At most one countdown at a time: startCountDown cancels the previous one and onDestroy
     * cancels the last.
     */
    protected CountDownTimer countDownTimer;
    @BindView(R.id.current_phone)
    TextView  currentPhone;
    @BindView(R.id.switch_btn)
    TextView  switchBtn;
    @BindView(R.id.tvPasswd)
    EditText  tvPasswd;
    /**
     * True in code mode, false in password mode; toggled by switch_btn and forced false for type
     * 6.
     */
    private boolean useCheckCode = true;

    /**
     * Set when a countdown finishes; from then on code mode keeps the voice-code link visible.
     */
    boolean canResend = false;

    /**
     * Sends a code to the account phone with type argument 0 (requestVoiceCode passes 2); the
     * click handler has already disabled the button, and only an error re-enables it, because
     * success hands the button to the countdown.
     */
    private void requestCheckCode() {
        io.reactivex.observers.DisposableObserver<Object> observer = new io.reactivex.observers.DisposableObserver<Object>() {
            @Override
            public void onError(Throwable e) {
                ErrorHandler.dispatchError(e, (integer, s) -> ToastUtils.showTextToast(CheckPasswordActivity.this, s));
                getCheckcode.setEnabled(true);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                onCodeSent();
            }
        };
        AppDataManager.getInstance().getLoginSource().sendAuthCode(
                AccountManager.getInstance().getPhone(), 0, 0).subscribeWith(observer);
        // Added to disposables so this request is tracked with the activity's other subscriptions.
        disposables.add(observer);
    }

    private void onCodeSent() {
        startCountDown(30 * 1000);
    }

    /**
     * Code mode shows the send button, code field and current phone; password mode shows the
     * password field, with its clear icon only when text is present. INVISIBLE, unlike GONE, keeps
     * the hidden field's space in the layout.
     */
    private void updateViewsForMode() {
        if (useCheckCode) {
            getCheckcode.setVisibility(View.VISIBLE);
            tvPasswd.setVisibility(View.INVISIBLE);
            editCheckCode.setVisibility(View.VISIBLE);
            switchBtn.setText("密码校验");
            clearPhoneNumber.setVisibility(View.GONE);
            if (canResend) canNotGetText.setVisibility(View.VISIBLE);
            currentPhone.setText("当前手机号 " + AccountManager.getInstance().getPhone());
            currentPhone.setVisibility(View.VISIBLE);
        } else {
            getCheckcode.setVisibility(View.GONE);
            tvPasswd.setVisibility(View.VISIBLE);
            editCheckCode.setVisibility(View.INVISIBLE);
            switchBtn.setText("验证码校验");
            canNotGetText.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(tvPasswd.getText().toString())) clearPhoneNumber.setVisibility(View.VISIBLE);
            currentPhone.setVisibility(View.GONE);
        }
    }

    /**
     * Enables next only when the active mode's field has text; in password mode it also toggles
     * the clear icon, so an empty password disables next and hides the icon.
     */
    private void updateNextButton() {
        if (!useCheckCode) {
            if (TextUtils.isEmpty(tvPasswd.getText().toString())) {
                clearPhoneNumber.setVisibility(View.GONE);
                nextStep.setEnabled(false);
                return;
            } else {
                clearPhoneNumber.setVisibility(View.VISIBLE);
            }
        } else {
            if (TextUtils.isEmpty(editCheckCode.getText().toString())) {
                nextStep.setEnabled(false);
                return;
            }

        }

        nextStep.setEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.check_password;
    }

    /**
     * Flow selector from the launching intent, 7 when absent; 6 selects the account-deletion path.
     */
    private int type;


    /**
     * Same as requestCheckCode with type argument 2, but it disables the send button itself
     * because it is triggered from the confirm dialog, not the button.
     */
    private void requestVoiceCode() {
        getCheckcode.setEnabled(false);
        io.reactivex.observers.DisposableObserver<Object> observer = new io.reactivex.observers.DisposableObserver<Object>() {
            @Override
            public void onError(Throwable e) {
                ErrorHandler.dispatchError(e, (integer, s) -> ToastUtils.showTextToast(CheckPasswordActivity.this, s));
                getCheckcode.setEnabled(true);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object o) {
                onCodeSent();
            }
        };
        AppDataManager.getInstance().getLoginSource().sendAuthCode(
                AccountManager.getInstance().getPhone(), 2, 0).subscribeWith(observer);
        disposables.add(observer);
    }


    /**
     * Started for a result with request code 111; type is passed on to whichever screen follows
     * verification.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, CheckPasswordActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 111);
    }

    /**
     * Flips the mode, reapplies visibility and the next-button rule for the newly active field,
     * then opens the keyboard on that field.
     */
    private void toggleMode() {
        useCheckCode = !useCheckCode;
        updateViewsForMode();
        updateNextButton();
        if (useCheckCode) {
            showKeyboard(this, editCheckCode);
        } else {
            showKeyboard(this, tvPasswd);
        }
    }

    private void next() {
        DotClickReporter.report(UsageEvents.seetingEnterPasswordNextStepClick);
        showLoading();

        if (useCheckCode) {
            String inputMsgCode = editCheckCode.getText().toString();
            //验证码
            io.reactivex.observers.DisposableObserver<Object> codeObserver = new io.reactivex.observers.DisposableObserver<Object>() {
                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    ErrorHandler.dispatchError(e, (integer, s) -> ToastUtils.showTextToast(CheckPasswordActivity.this, s));
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onNext(Object o) {
                    hideLoading();
                    // A correct code opens InputPhoneActivity with an empty number and finishes
                    // this screen.
                    InputPhoneActivity.start(CheckPasswordActivity.this, "", type);
                    finish();
                }
            };
            AppDataManager.getInstance().getLoginSource().checkAuthCode(
                    AccountManager.getInstance().getPhone(), inputMsgCode).subscribeWith(codeObserver);
            disposables.add(codeObserver);
        } else {
            final String pwd = tvPasswd.getText().toString();
            //密码
            io.reactivex.observers.DisposableObserver<Object> passwordObserver = new io.reactivex.observers.DisposableObserver<Object>() {
                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    ErrorHandler.dispatchError(e, (integer, s) -> ToastUtils.showTextToast(CheckPasswordActivity.this, s));
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(Object o) {
                    hideLoading();
                    // For type 6, a correct password triggers a new code to the account phone and
                    // opens InputCodeActivity; this screen is not finished on that path, unlike
                    // the other branch.
                    if (type == 6) {
                        showLoading();
                        String phoneNumber = AccountManager.getInstance().getPhone();
                        io.reactivex.observers.DisposableObserver<Object> sendCodeObserver = new io.reactivex.observers.DisposableObserver<Object>() {
                            @Override
                            public void onError(Throwable e) {
                                hideLoading();
                                ErrorHandler.dispatchError(e, (integer, s) -> ToastUtils.showTextToast(CheckPasswordActivity.this, s));
                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onNext(Object o) {
                                hideLoading();
                                InputCodeActivity.start(CheckPasswordActivity.this, AccountManager.getInstance().getPhone(), "", 6);
                            }
                        };
                        AppDataManager.getInstance().getLoginSource().sendAuthCode(phoneNumber, 0, 0).subscribeWith(sendCodeObserver);
                        disposables.add(sendCodeObserver);
                    } else {
                        InputPhoneActivity.start(CheckPasswordActivity.this, "", type);
                        finish();
                    }
                }
            };
            // Only the MD5 digest of the typed password is passed to verifyPassword.
            AppDataManager.getInstance().getLoginSource().verifyPassword(
                    Md5Utils.stringMd5(pwd)).subscribeWith(passwordObserver);
            disposables.add(passwordObserver);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE blocks screenshots and hides the window content in the recents preview while
        // the password or code is on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        initBack();

        EventBus.getDefault().register(this);
        tvPasswd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateNextButton();
            }
        });
        editCheckCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateNextButton();
            }
        });

        // Type 6 also hides the mode switch, so the user cannot leave password mode.
        type = getIntent().getIntExtra("type", 7);
        if (type == 6) {
            //注销账户校验手机号
            titleBar.setTitle(R.string.delete_account);
            useCheckCode = false; // 默认密码校验
            switchBtn.setVisibility(View.GONE);
        }

        updateViewsForMode();
        // Starts disabled because both fields are empty at this point.
        nextStep.setEnabled(false);
        SpannableString ss = new SpannableString(getString(R.string.can_not_get_checkcode_2));
        // Characters 7 to 11 (end exclusive) become a link that asks for confirmation and then
        // requests a voice code; setSpan throws if the resource string is shorter than 11
        // characters, so the offsets must track that text.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                CommonDialog dialog = new CommonDialog(CheckPasswordActivity.this, new CommonDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        requestVoiceCode();
                    }
                });
                dialog.setConfirmText(getResources().getString(R.string.confirm_pick));
                TextView dialogTv = (TextView) LayoutInflater.from(CheckPasswordActivity.this).inflate(R.layout.dialog_text_view, null);
                dialogTv.setText(getString(R.string.call_to_get_voice_code));
                dialog.setCustomView(dialogTv);
                dialog.show();
            }
        }, 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_brand)), 7, 11,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        canNotGetText.setMovementMethod(LinkMovementMethod.getInstance());
        canNotGetText.setText(ss);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void onEventMainThread(EventLogout eventLogout) {
        finish();
    }

    /**
     * Cancels any running countdown first, so two timers never write to the button at once.
     */
    protected void startCountDown(long millisInFuture) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        canNotGetText.setVisibility(View.INVISIBLE);
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override public void onTick(long millisUntilFinished) {
                // Whole seconds left, truncated: with 30000 ms the first tick shows about 30, then
                // counts down; each tick disables the button again.
                String value = String.valueOf(millisUntilFinished / 1000);
                getCheckcode.setEnabled(false);
                getCheckcode.setText(
                        value + "秒后重新获取");
            }

            // Restores the default label and sets canResend, which keeps the voice-code link shown
            // in later mode switches.
            @Override public void onFinish() {
                getCheckcode.setEnabled(true);
                getCheckcode.setText(R.string.get_verification_code);
                canNotGetText.setVisibility(View.VISIBLE);
                canResend = true;
            }
        }.start();
    }

    @OnClick({R.id.get_checkcode, R.id.next_step, R.id.clear_phone_number, R.id.switch_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_checkcode:
                // Disabled before the request so repeated taps cannot send twice; requestCheckCode
                // re-enables it only on error.
                getCheckcode.setEnabled(false);
                requestCheckCode();
                break;
            case R.id.next_step:
                next();
                break;
            case R.id.clear_phone_number:
                tvPasswd.setText("");
                break;
            case R.id.switch_btn:
                toggleMode();
                break;
            default:
                break;
        }
    }
}
