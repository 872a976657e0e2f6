/*
 * Shared base for screens where the user types an SMS verification code sent to a phone number.
 * onCreate reads phone, userId and type from the Intent. After that, setupViews formats the phone,
 * builds the clickable help text, starts a 30-second countdown and attaches the input watcher.
 * While the countdown runs, the remaining seconds are shown and the help text is hidden. When it
 * ends, the help text reappears with two links: one requests a new code and one asks for a voice
 * code after a confirm dialog. requestCode and resendCode pick a backend by type and send mode 1
 * or 2 respectively.
 */
package com.belrebex.qoffice.biz.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.WifiUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.qoffice.biz.login.session.LoginGateway;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

public class CodeBaseActivity extends LoginBaseActivity {
    /**
     * At most one timer runs at a time. startCountDown cancels any earlier timer, and onDestroy
     * cancels the last one so its callbacks stop touching the views.
     */
    protected CountDownTimer countDownTimer;
    @BindView(R.id.register_checkcode)
    public EditText mCodeView;
    @BindView(R.id.can_not_get_text)
    TextView mCanNotGetText;
    @BindView(R.id.code_message)
    TextView mCodeMessage;
    @BindView(R.id.phone_number)
    TextView mPhoneNumberView;
    /**
     * Login source fetched from AppDataManager in onCreate and used for the default-type code
     * request.
     */
    protected LoginGateway loginService;
    protected String phone;
    /**
     * Selects the code backend in requestCode and resendCode: 4 or 5, 6 or 7, or anything else.
     */
    protected int type;
    /**
     * Starts from the "userId" extra and is overwritten with the string returned by a successful
     * fetchCheckCode.
     */
    protected String userId;

    /**
     * Only afterTextChanged does work, so onCodeInputChanged runs once per edit with the new text
     * already in place.
     */
    protected TextWatcher checkCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            onCodeInputChanged();
        }
    };

    // Hook for subclasses, called whenever the entered code changes.
    protected void onCodeInputChanged() {

    }

    /**
     * Cancelling the old timer first matters. Otherwise two timers would alternate writes to
     * mCodeMessage, and the earlier timer's onFinish would show the help text mid-countdown.
     */
    protected void startCountDown(long millisInFuture) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // The help text stays hidden for the whole countdown, so its links cannot request another
        // code before the countdown ends.
        mCanNotGetText.setVisibility(View.GONE);
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mCodeMessage.setVisibility(View.VISIBLE);
                // Integer division truncates, so 29500 ms left shows "29" and the display never
                // rounds up.
                String time = String.valueOf(millisUntilFinished / 1000);
                mCodeMessage.setText(getString(R.string.code_message, time));
            }

            @Override
            public void onFinish() {
                mCodeMessage.setVisibility(View.GONE);
                mCanNotGetText.setVisibility(View.VISIBLE);
            }
        };
        countDownTimer.start();
    }

    /**
     * A phone of 11 or more characters is grouped as 3, 4 and the rest, so "12345678901" becomes
     * "123 4567 8901"; shorter values are shown as they are. phone must be non-null because
     * length() is called on it, so this must run after onCreate has read it.
     */
    protected void setupViews() {
        String phoneStr = phone;
        if (phoneStr.length() >= 11) {
            String p1 = phone.substring(0, 3);
            String p2 = phone.substring(3, 7);
            String p3 = phone.substring(7, phone.length());
            phoneStr = p1 + " " + p2 + " " + p3;
        }
        mPhoneNumberView.setText(phoneStr);
        setupCannotGetText();
        // Starts the first 30-second countdown, during which the help links stay hidden.
        startCountDown(30 * 1000);
        // Adds the watcher once per setupViews call. Calling setupViews again would register the
        // same watcher twice and fire onCodeInputChanged twice per edit.
        mCodeView.addTextChangedListener(checkCodeWatcher);
    }

    /**
     * Puts click and colour spans over fixed character offsets 7–11 and 12–16 of
     * R.string.can_not_get_checkcode. The links only line up if that string places its link words
     * exactly there, and a string shorter than 16 characters makes setSpan throw.
     */
    protected void setupCannotGetText() {
        SpannableString string = new SpannableString(getString(R.string.can_not_get_checkcode));
        //发送验证码
        string.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Restarts the countdown before sending, which also hides this help text again;
                // requestCode itself never starts a countdown.
                startCountDown(30 * 1000);
                requestCode();
            }
        }, 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Colours the same 7–11 range as the click span so the link is visibly marked.
        string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_brand)), 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        //语音验证码
        string.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The voice route runs resendCode only after the user confirms the dialog.
                CommonDialog dialog = new CommonDialog(CodeBaseActivity.this, new CommonDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        resendCode();
                    }
                });
                dialog.setConfirmText(getResources().getString(R.string.confirm_pick));

                // Inflated with a null parent, so the layout's root view itself becomes the
                // dialog's custom content.
                TextView custom = (TextView) LayoutInflater.from(CodeBaseActivity.this).inflate(R.layout.dialog_text_view, null);
                custom.setText(getString(R.string.call_to_get_voice_code));
                dialog.setCustomView(custom);
                dialog.show();

            }
        }, 12, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_brand)), 12, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // LinkMovementMethod is needed for taps to reach a ClickableSpan's onClick; without it the
        // text is not clickable.
        mCanNotGetText.setMovementMethod(LinkMovementMethod.getInstance());
        mCanNotGetText.setText(string);
    }

    /**
     * Picks the sender by type. Types 4 and 5 use the account service, with bizType
     * "unbindAccount" for 5 and "bindAccount" for 4. Types 6 and 7 use sendAuthCode. Every other
     * type, including the default 2, calls fetchCheckCode and stores its result in userId. Nothing is
     * sent without a network.
     */
    protected void requestCode() {
        if (WifiUtils.isNetworkConnected(this)) {
            if (type == 4 || type == 5) {
                String bizType = type == 5 ? "unbindAccount" : "bindAccount";
                // Account-service sender with mode 1. The call is tracked in the inherited
                // disposables, and only errors are surfaced, as a toast carrying ErrorHandler's
                // message.
                disposables.add(AppDataManager.getInstance().getRedPacketSource().sendSmsCode(1, bizType).compose(RxSchedulers.applyIoCompletable()).subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        ErrorHandler.dispatchError(error, (code, data) -> showToastMessage(data));
                    }
                }));
            } else if (type == 7 || type == 6) {
                // Login-source sender with the phone, mode 1 and 0; success does nothing and
                // errors become a toast.
                disposables.add(AppDataManager.getInstance().getLoginSource()
                        .sendAuthCode(phone, 1, 0).subscribeWith(new DisposableObserver<Object>() {
                            @Override
                            public void onNext(Object o) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                ErrorHandler.dispatchError(e, (code, data) -> showToastMessage(data));
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
            } else {

                // Default route with mode 1; the returned string replaces userId.
                loginService.fetchCheckCode(phone, 1, new DataCallback2<String>(this) {
                    @Override
                    public void onDataSuccess(String s) {
                        userId = s;
                    }

                    @Override
                    public void onException(int type, String error) {
                        super.onException(type, error);
                    }
                });
            }
        } else {
            showToastMessage(getString(R.string.no_network));
        }
    }

    /**
     * Uses the same type routing as requestCode but sends mode 2. It restarts the 30-second
     * countdown itself, and only after the network check passes.
     */
    protected void resendCode() {
        if (WifiUtils.isNetworkConnected(this)) {
            startCountDown(30 * 1000);
            if (type == 4 || type == 5) {
                String bizType = type == 5 ? "unbindAccount" : "bindAccount";
                // Account-service sender with mode 2 and the same bizType choice as requestCode.
                disposables.add(AppDataManager.getInstance().getRedPacketSource().sendSmsCode(2, bizType).compose(RxSchedulers.applyIoCompletable()).subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        ErrorHandler.dispatchError(error, (code, data) -> showToastMessage(data));
                    }
                }));
            } else if (type == 6 || type == 7) {
                disposables.add(AppDataManager.getInstance().getLoginSource()
                        .sendAuthCode(phone, 2, 0).subscribeWith(new DisposableObserver<Object>() {
                            @Override
                            public void onNext(Object o) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                ErrorHandler.dispatchError(e, (code, data) -> showToastMessage(data));
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
            } else {
                // Default route with mode 2; on success userId is replaced, just as in
                // requestCode.
                loginService.fetchCheckCode(phone, 2, new DataCallback2<String>(this) {
                    @Override
                    public void onDataSuccess(String s) {
                        userId = s;
                    }
                });
            }
        } else {
            showToastMessage(getString(R.string.no_network));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These fields must be set before setupViews runs, because it reads phone.
        loginService = AppDataManager.getInstance().getLoginSource();
        phone = getIntent().getStringExtra("phone");
        userId = getIntent().getStringExtra("userId");
        // type defaults to 2 when the extra is missing, which routes requests to fetchCheckCode.
        type = getIntent().getIntExtra("type", 2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onTick and onFinish from updating the views of a destroyed
        // activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
