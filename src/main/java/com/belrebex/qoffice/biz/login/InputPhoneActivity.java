/*
 * Collects a phone number and sends it down one of three flows chosen by the integer type extra
 * read in onCreate. For types 7 and 8 it requests an auth code and opens InputCodeActivity. For
 * other types it calls fetchCheckCode and opens RegisterActivity or InputCodeActivity depending on
 * the returned ticket. onCreate sets the title, hints, privacy row and editability per type, and a
 * text watcher enables the next button once 11 digits are entered. next(), reached through
 * onViewClicked, validates the number before any network call; the activity registers with
 * EventBus in onCreate and unregisters in onDestroy so a logout event closes it.
 */
package com.belrebex.qoffice.biz.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import android.text.method.LinkMovementMethod;
import com.belrebex.component.widget.textview.PhoneEditText;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.eventbus.EventLogout;
import com.belrebex.core.widget.LinkSpan;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.setting.activity.PrivacyFullActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.avatar.AppUtils;

public class InputPhoneActivity extends SwipeBackActivity {

    @BindView(R.id.register_phone)
    PhoneEditText mPhoneView;
    @BindView(R.id.next_step)
    View mNextView;
    @BindView(R.id.clear_phone_number)
    View mClearView;
    @BindView(R.id.title_bar)
    TitleTopBar title;
    @BindView(R.id.input_phone_text1)
    TextView inputPhoneText1;
    @BindView(R.id.input_phone_text3)
    TextView inputPhoneText3;
    @BindView(R.id.input_phone_text4)
    TextView inputPhoneText4;
    @BindView(R.id.remember_privacy)
    FontIcon rememberPrivacy;
    @BindView(R.id.service_agreement)
    TextView serviceAgreement;
    @BindView(R.id.personal_agreement)
    TextView personalAgreement;

    @BindView(R.id.privacy_layout)
    LinearLayout privacyLayout;

    /**
     * Flipped by each tap on the remember_privacy icon; next() only consults it while
     * privacyLayout is visible, which onCreate arranges for type 1 alone.
     */
    private boolean privacyChecked = false;
    /**
     * Read from the launching intent with 2 as the default; it drives the setup in onCreate, the
     * branch in next() and the target screen in both network callbacks.
     */
    private int type;

    /**
     * Accepts exactly 11 digits whose first digit is 1: "13800000000" passes, while "23800000000"
     * or a 10-digit number falls to the input_phone_error toast. An empty number gets the separate
     * no-phone toast.
     */
    void next() {
        DotClickReporter.report(CodeTable.inputPhoneNextClick);

        String phone = mPhoneView.getPhoneNumber();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showResToast(this, R.string.rolodex_edit_no_phone);
        } else if (phone.length() == 11 && (phone.substring(0, 1)).equals("1")) {

            // Returns before any loading dialog or request, so an unchecked agreement never costs
            // a network call.
            if (privacyLayout.getVisibility() == View.VISIBLE && !privacyChecked) {
                showToastMessage("您必须阅读并同意服务协议和隐私政策");
                return;
            }

            // 7: change the bound phone number, 8: verify the old number for data migration
            if (type == 7) {
                // Rejects a type 7 change to the number the logged-in account already has.
                if (phone.equals(AccountManager.getInstance().getPhone())) {
                    ToastUtils.showTextToast(this, "手机号码未更换");
                    return;
                }
                DotClickReporter.report(UsageEvents.seetingEnterNewPhoneNumberNextStepClick);
                // The second argument becomes sendAuthCode's third parameter (1 here, 0 for type
                // 8); it shadows the type field only inside sendVerificationCode.
                sendVerificationCode(phone, 1);
            } else if (type == 8) {
                sendVerificationCode(phone, 0);
            } else {
                // Shown here and dismissed in both callbacks of checkPhoneNumber, so every outcome
                // closes it.
                showLoadingDialog();
                checkPhoneNumber(phone);
            }
        } else {
            ToastUtils.showResToast(this, R.string.input_phone_error);
        }
    }

    /**
     * Asks the login source for a check ticket with mode 0. For type 3 an empty ticket sends the
     * user to RegisterActivity with 1 passed in place of the type, and a non-empty ticket goes to
     * InputCodeActivity. Every other type goes to RegisterActivity with its own type. onException
     * lets the base callback handle the error before dismissing the dialog.
     */
    private void checkPhoneNumber(final String phone) {

        AppDataManager.getInstance().getLoginSource().fetchCheckCode(phone, 0 ,new DataCallback2<String>(this) {

            @Override
            public void onException(int errorCode, String errorMsg) {
                super.onException(errorCode, errorMsg);
                dismissLoadingDialog();
            }

            @Override
            public void onDataSuccess(String ticket) {
                dismissLoadingDialog();
                if (type == 3) {
                    if (TextUtils.isEmpty(ticket)) {
                        RegisterActivity.launchForResult(InputPhoneActivity.this, phone, ticket, 1);
                    } else {
                        InputCodeActivity.start(InputPhoneActivity.this, phone, ticket, type);
                    }
                } else {
                    RegisterActivity.launchForResult(InputPhoneActivity.this, phone, ticket, type);
                }
            }
        });
    }

    /**
     * Uses request code 111 so the caller's onActivityResult can tell this screen's result apart.
     */
    public static void start(Activity activity, String phone, int type) {
        Intent intent = new Intent(activity, InputPhoneActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 111);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        initBackButton();
        // Paired with the unregister in onDestroy, which lets onEventMainThread receive logout
        // events for the whole lifetime of the screen.
        EventBus.getDefault().register(this);

        String phone = getIntent().getStringExtra("phone");

        mPhoneView.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the digits returned by getPhoneNumber rather than the raw field text. Any
                // length of 11 or more enables the button, while next() still rejects anything
                // other than exactly 11.
                int count = mPhoneView.getPhoneNumber().length();
                if (count >= 11) {
                    mNextView.setEnabled(true);
                } else {
                    mNextView.setEnabled(false);
                }
            }
        });

        type = getIntent().getIntExtra("type", 2);

        if (type == 7) {
            title.setTitle(R.string.change_phone);
            inputPhoneText1.setVisibility(View.VISIBLE);
            inputPhoneText1.setText("更换手机号后，登录的手机号和企业通讯录均同步修改");
            mPhoneView.setHint("请输入新手机号码");
        }

        // Only this type shows the privacy row, so only the type 1 flow is blocked by the
        // agreement check in next().
        if (type == 1) {
            title.setTitle(getString(R.string.register_app, getString(R.string.app_name)));
            privacyLayout.setVisibility(View.VISIBLE);
        }

        if (type == 8) {
            title.setTitle(R.string.data_translate);
            inputPhoneText4.setVisibility(View.VISIBLE);
            inputPhoneText4.setText("为了信息安全，需要对旧手机号码进行验证");
            inputPhoneText3.setVisibility(View.VISIBLE);
            // Without this movement method, taps on the LinkSpan below would not reach its
            // onClick.
            inputPhoneText3.setMovementMethod(LinkMovementMethod.getInstance());
            String phoneNum = getString(R.string.phone_num);
            // phoneNum is the last part of this text, so the span start is the total length minus
            // phoneNum's length. For example, a 12-character number marks exactly the last 12
            // characters.
            SpannableString phoneSpan = new SpannableString("温馨提示:\n" +
                    "1.修改成功后，新手机号码将会和旧手机号码账号进行关联\n" +
                    "2.如果旧手机号码不再使用，请联系客服：" + phoneNum);
            // the trailing service number dials on click
            phoneSpan.setSpan(new LinkSpan() {
                @Override
                public void onClick(View widget) {
                    AppUtils.callPhone(InputPhoneActivity.this, phoneNum);
                }
            }, phoneSpan.length() - phoneNum.length(), phoneSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            inputPhoneText3.setText(phoneSpan);
            // For type 8 the number cannot be edited and comes only from the phone extra. If that
            // extra is empty, the next button stays disabled.
            mPhoneView.setEnabled(false);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } else {
            // Editable types get the clear button; the debounced listener empties the field, and
            // the text watcher then disables next.
            mPhoneView.setClearView(mClearView);
            mClearView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    mPhoneView.setText("");
                }
            });
        }


        // setText fires the watcher, so an 11-digit prefill enables next straight away; the cursor
        // is then moved to the end.
        if (!TextUtils.isEmpty(phone)) {
            mPhoneView.setText(phone);
            mPhoneView.setSelection(mPhoneView.getText().toString().length());
        } else {
            mNextView.setEnabled(false);
        }
        DotClickReporter.report(CodeTable.inputPhoneShow);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each EventLogout posted while the activity is
     * registered.
     */
    public void onEventMainThread(EventLogout event) {
        finish();
    }

    @OnClick({R.id.next_step, R.id.service_agreement, R.id.remember_privacy, R.id.personal_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_step:
                next();
                break;
            case R.id.service_agreement:
                CommonWebViewActivity.startWithCookie(InputPhoneActivity.this, "https://statics.app.example/cdn/htmls/service-contract/index.html", true, false);
                break;
            case R.id.personal_agreement:
                PrivacyFullActivity.start(InputPhoneActivity.this);
                break;
            case R.id.remember_privacy:
                // Flip first, then redraw, so the icon always shows the new state.
                privacyChecked = !privacyChecked;
                updateRememberIcon();
                break;
            default:
                break;
        }

    }

    /**
     * Draws the checked glyph from the icon font, or clears the text to show an unchecked box.
     */
    private void updateRememberIcon() {
        if (privacyChecked) {
            rememberPrivacy.setText(R.string.icon_font_denglu_xuanzhong);
        } else {
            rememberPrivacy.setText("");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.input_phone;
    }

    /**
     * The parameter type is sent to sendAuthCode, while InputCodeActivity receives the field via
     * InputPhoneActivity.this.type. On success the loading dialog closes and an empty ticket is
     * passed on. On error the dialog closes and the message that ErrorHandler resolves is toasted.
     */
    private void sendVerificationCode(String phone, int type) {
        showLoadingDialog();
        io.reactivex.observers.DisposableObserver<Object> observer = new io.reactivex.observers.DisposableObserver<Object>() {
            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                ErrorHandler.dispatchError(e, (code, message) -> ToastUtils.showTextToast(InputPhoneActivity.this, message));
            }

            @Override
            public void onNext(Object result) {
                dismissLoadingDialog();
                InputCodeActivity.start(InputPhoneActivity.this, phone, "", InputPhoneActivity.this.type);
            }

            @Override
            public void onComplete() {
            }
        };
        AppDataManager.getInstance().getLoginSource().sendAuthCode(phone, 0, type).subscribeWith(observer);
        // The observer is held in the activity's disposables collection alongside any other
        // subscriptions.
        disposables.add(observer);
    }

}
