/*
 * A login screen that takes a phone number and then either signs in with a password, optionally
 * guarded by a drawn captcha, or, in code-login mode, requests a check code for that number. Text
 * watchers on the phone, password and captcha fields all call updateSubmitState, whose enable rule
 * depends on codeLoginMode and on which CommonUtils app variant is active. When the phone reaches
 * 11 characters, the phone watcher fills in a remembered password and the saved avatar and name. A
 * global layout listener senses the soft keyboard from a height difference and posts delayed
 * messages to layoutHandler, which swaps between the full header and a compact title header.
 * Submit either fetches a check code and routes to registration or code entry, or validates
 * through doLogin2 before calling the inherited doLogin.
 */
package com.belrebex.qoffice.biz.login;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.WifiUtils;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.aace.core.AaceConfig;
import com.belrebex.base.crypto.AesCipher;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.textview.PhoneEditText;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.eventbus.EventLogout;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.service.JsonInitializer;
import com.belrebex.sdcy.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.greenrobot.event.EventBus;

import app.avatar.AppUtils;
import app.avatar.CaptchaGenerator;

/**
 * Adds view wiring, the two login modes and the account-restoring logic on top of
 * LoginBaseActivity, which supplies rememberAccount, rememberedAccounts, intentPhone, fromWhere
 * and doLogin.
 */
public class LoginActivity extends LoginBaseActivity implements View.OnClickListener {

    @BindView(R.id.rlLoginContainer)
    View llLoginContainer;
    @BindView(R.id.content_layout)
    View mContentLayout;
    @BindView(R.id.title_layout)
    View mTitleLayout;
    @BindView(R.id.login_slogan)
    View slogan;
    @BindView(R.id.RelativeLayoutBottom)
    View pswLayout;
    /**
     * True only while the password field holds a value copied from rememberedAccounts; a phone
     * edit or an emptied password resets it, and it reaches doLogin as isAutoFill.
     */
    protected boolean passwordAutofilled;
    @BindView(R.id.username)
    TextView mNameView;
    @BindView(R.id.tvPhone)
    PhoneEditText mEtPhone;
    @BindView(R.id.login_divide)
    View mLoginDivide;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.clear_password_content)
    ImageView mClearPasswordContentBtn;
    @BindView(R.id.clear_phone_number)
    ImageView mClearPhoneContentBtn;
    @BindView(R.id.title_username)
    TextView mTitleName;

    @BindView(R.id.tvPasswd)
    EditText mEtPasswd;

    @BindView(R.id.remember_passwd)
    TextView mRememberPasswordBtn;
    @BindView(R.id.title_userhead)
    AvatarImageView mTitleHeader;
    @BindView(R.id.userhead)
    AvatarImageView mUserIcon;
    @BindView(R.id.ib_submit)
    CustomizedButton submit;
    @BindView(R.id.tv_cannot_login)
    TextView loginType;
    @BindView(R.id.tv_new_user)
    TextView tvNewUser;
    @BindView(R.id.reset_password)
    TextView resetPassword;
    @BindView(R.id.mobile_login)
    View mLoginMobile;
    @BindView(R.id.mobile_login_divide)
    View mLoginMobileDivide;
    @BindView(R.id.check_code_image)
    ImageView checkCodeImage;
    @BindView(R.id.checkcode_layout)
    RelativeLayout checkcodeLayout;
    @BindView(R.id.clear_code_content)
    ImageView clearCodeContent;
    @BindView(R.id.edit_check_code)
    EditText editCheckCode;

    /**
     * Chooses both the submit branch in clickSubmit and the enable rule in updateSubmitState; only
     * switchToCodeLogin and switchToPasswordLogin change it.
     */
    boolean codeLoginMode;
    /**
     * Filled only by loadLastAccount and stays null when no stored account is found.
     */
    String lastAccount;

    /**
     * Message 0 means the keyboard is up: show the compact title header with a 25dp phone margin.
     * Message 1 restores the full layout and the dimension-resource margin. The destroyed check
     * stops these delayed messages from touching views after the activity is gone.
     */
    private Handler layoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isActivityDestroyed()) return;
            switch (msg.what) {
                case 0:
                    mContentLayout.setVisibility(View.GONE);
                    mTitleLayout.setVisibility(View.VISIBLE);

                    // The params object is edited in place, and setLayoutParams is still needed so
                    // the new margin triggers a relayout.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mEtPhone
                            .getLayoutParams();
                    layoutParams.topMargin = CommonUtils.dipToPx(LoginActivity.this, 25);
                    mEtPhone
                            .setLayoutParams(layoutParams);
                    slogan.setVisibility(View.GONE);
                    break;
                case 1:
                    mContentLayout.setVisibility(View.VISIBLE);
                    mTitleLayout.setVisibility(View.GONE);
                    layoutParams = (RelativeLayout.LayoutParams) mEtPhone
                            .getLayoutParams();
                    layoutParams.topMargin = getResources()
                            .getDimensionPixelOffset(R.dimen.login_et_margin_top);
                    mEtPhone
                            .setLayoutParams(layoutParams);
                    slogan.setVisibility(View.VISIBLE);
                default:
                    break;
            }
        }

    };

    /**
     * Draws a new captcha bitmap; doLogin2 compares the typed text with CaptchaGenerator's current
     * code, so every redraw invalidates the code shown before.
     */
    private void refreshCheckCode() {
        Bitmap bitmap = CaptchaGenerator.getInstance().createBitmap();
        checkCodeImage.setImageBitmap(bitmap);
    }

    TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString())) {
                mEtPhone.setTypeface(Typeface.DEFAULT);
            } else {
                mEtPhone.setTypeface(Typeface.DEFAULT_BOLD);
            }

            // Reads getPhoneNumber() rather than the raw text, the same value updateSubmitState
            // measures.
            String phone = mEtPhone.getPhoneNumber();

            updateSubmitState();

            // Cleared before the lookup so a changed number never keeps the flag earned by an
            // earlier number.
            passwordAutofilled = false;

            // Only an 11-character number triggers the lookup. Typing the 11th digit of a
            // remembered number fills its password and sets the flag; deleting back to 10
            // characters clears the password and the header.
            if (phone.length() == 11) {
                // Scans the keys for an exact match, which picks the same entry a direct
                // get(phone) would.
                for (String s1 : rememberedAccounts.keySet()) {
                    if (s1.equals(phone)) {
                        String passwd = rememberedAccounts.get(phone);
                        if (!TextUtils.isEmpty(passwd)) {
                            mEtPasswd.setText(passwd);
                            passwordAutofilled = true;
                        }
                    }
                }
                // Shows the saved avatar and name, or the default header when none is stored,
                // whether or not a password was found.
                loadSavedUserInfo(phone);

            } else {
                // Clears the password on every incomplete number, so a remembered password never
                // stays beside a different phone.
                mEtPasswd.setText("");
                resetUserHeader();
            }
        }
    };

    TextWatcher passwordTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An emptied password means whatever is typed next is no longer the autofilled value.
            if (s.length() <= 0) {
                passwordAutofilled = false;
            }
            updateSubmitState();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    TextWatcher checkCodeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear button is shown only while the captcha field has text; the captcha length
            // also feeds the enable rule.
            if (s.length() > 0) {
                clearCodeContent.setVisibility(View.VISIBLE);
            } else {
                clearCodeContent.setVisibility(View.GONE);
            }
            updateSubmitState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    View.OnFocusChangeListener phoneFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean isFocus) {
            // Returns early when the clear button is not bound, so focus changes before binding do
            // nothing.
            if (mClearPhoneContentBtn == null) {
                return;
            }
            if (isFocus && mEtPhone.getText().toString().trim().length() > 0) {
                mClearPhoneContentBtn.setVisibility(View.VISIBLE);
            } else {
                mClearPhoneContentBtn.setVisibility(View.GONE);
            }
            // The hint is blanked while focused and restored on blur; the password listener below
            // follows the same pattern.
            if (isFocus) {
                mEtPhone.setHint("");
            } else {
                mEtPhone.setHint(getString(R.string.hint_plz_enter_phone_number));
            }
        }
    };
    View.OnFocusChangeListener passwordFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean isFocus) {
            if (isActivityDestroyed()) return;
            if (isFocus && mEtPasswd.getText().toString().trim().length() > 0) {
                mClearPasswordContentBtn.setVisibility(View.VISIBLE);
            } else {
                mClearPasswordContentBtn.setVisibility(View.GONE);
            }
            if (isFocus) {
                mEtPasswd.setHint("");
            } else {
                mEtPasswd.setHint(getString(R.string.hint_plz_enter_passwd));
            }
        }
    };

    /**
     * Shows the icon-font check glyph when rememberAccount is set, and empty text otherwise;
     * called at setup and after each toggle.
     */
    private void updateRememberIcon() {
        if (rememberAccount) {
            mRememberPasswordBtn.setText(R.string.icon_font_denglu_xuanzhong);
        } else {
            mRememberPasswordBtn.setText("");
        }
    }


    /**
     * Puts the default drawable and app name into both the large header and the compact title
     * header, used whenever no saved profile matches.
     */
    private void resetUserHeader() {
        mUserIcon.setImageDrawable(getResources().getDrawable(R.drawable.out_share));
        mNameView.setText(this.getResources().getString(R.string.app_name));
        mTitleHeader.setImageDrawable(this.getResources().getDrawable(R.drawable.out_share));
        mTitleName.setText(this.getResources().getString(R.string.app_name));
    }

    /**
     * Each launch helper only delegates to a KmLoginActivity starter.
     */
    public static void launch(Context context) {
        KmLoginActivity.start(context);
    }

    public static void launchWithForward(Context context, ForwardMessageVo forwardMessageVo) {
        KmLoginActivity.startWithMessage(context, forwardMessageVo);
    }

    /**
     * Forwards null and the name to startFromWhere.
     */
    public static void launchWithAccount(Context context, String name, String pass) {
        KmLoginActivity.startFromWhere(context, null, name);
    }

    public static void launchDefault(Context context) {
        KmLoginActivity.startRegister(context);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.c_white);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Menu indices map to 0 network check, 1 password reset, 2 help page. For the isJiangxiApp
     * variant the labels come from a fixed three-item array so they stay aligned with these cases.
     */
    @OnClick(R.id.more)
    void clickMore() {
        DotClickReporter.report(EventIds.LOGIN_MORE);
        String[] loginMenu = getResources().getStringArray(R.array.login_help_menu);
        if (CommonUtils.isJiangxiApp()) {
            loginMenu = new String[]{"测试网络连通性", "重置密码", "帮助"};
        }
        ListDialog dialog = new ListDialog(this, loginMenu);
        dialog.setItemClickListener((arg0, arg1, which, arg3) -> {
            switch (which) {
                case 0:
                    DotClickReporter.report(EventIds.LOGIN_MORE_CHECK_NET);
                    CheckNetActivity.start(LoginActivity.this);
                    break;
                case 1:
                    DotClickReporter.report(EventIds.LOGIN_MORE_RESET_PASSWORD);
                    // The reset item branches the opposite way from resetPassword(): this variant
                    // opens the phone-input flow with type 2, and others get the call dialog.
                    if (CommonUtils.isJiangxiApp()) {
                        InputPhoneActivity.start(LoginActivity.this, mEtPhone.getText().toString(), 2);
                    } else {
                        AppUtils.callPhoneDialog(LoginActivity.this, LoginActivity.this.getString(R.string.phone_num));
                    }
                    break;
                case 2:
                    DotClickReporter.report(EventIds.LOGIN_MORE_HELP);
                    CommonWebViewActivity.start(LoginActivity.this, "https://statics.office-app.example/cdn/htmls/FAQ/login.html");
                    break;
                default:
                    break;
            }
            // The dialog is dismissed after any item, including unmatched indices.
            dialog.dismiss();
        });
        dialog.show();
    }

    @OnClick(R.id.tv_new_user)
    void clickNewUser() {
        DotClickReporter.report(EventIds.LOGIN_NEW_USER);
        // Passes the current phone text, or "" when the view or its text is null, with flow type
        // 1.
        InputPhoneActivity.start(this, mEtPhone != null && mEtPhone.getText() != null ? mEtPhone.getText().toString() : "", 1);
    }

    /**
     * For the isJiangxiApp variant this toggles between code and password login; otherwise it
     * opens the phone-input flow with type 3.
     */
    @OnClick(R.id.tv_cannot_login)
    void clickNotLogin() {
        DotClickReporter.report(EventIds.LOGIN_CANNOT_LOGIN);
        if (CommonUtils.isJiangxiApp()) {
            if (codeLoginMode) {
                switchToPasswordLogin();
            } else {
                switchToCodeLogin();
            }
        } else {
            InputPhoneActivity.start(this, mEtPhone != null && mEtPhone.getText() != null ? mEtPhone.getText().toString() : "", 3);
        }
    }

    @OnClick(R.id.mobile_login)
    void mobileLogin() {
        DotClickReporter.report(EventIds.LOGIN_MOBILE);
        // Interception is switched on for the permission request and off again as soon as the
        // result arrives, whether granted or not.
        setInterceptFlag(true);
        new RxPermissions(this).request("android.permission.READ_PHONE_STATE").subscribe(aBoolean -> {
            setInterceptFlag(false);
            if (aBoolean) {
                // On a grant, the router service is looked up by its string key. If none is
                // registered nothing happens and no loading dialog appears; a denial shows the
                // permission prompt instead.
                JsonInitializer jsonInitializer = Router.getService(JsonInitializer.class, "cmcc");
                if (jsonInitializer != null) {
                    showLoadingDialog();
                    jsonInitializer.loadJson(LoginActivity.this, new LoginActivityCallback(this));
                }
            } else {
                AppUtils.promptAppPermission(LoginActivity.this, "请先在设置中开启发送短信的权限", new LoginDismissListener(LoginActivity.this));
            }
        });
    }

    @OnClick(R.id.remember_passwd)
    void clickRemember() {
        DotClickReporter.report(EventIds.LOGIN_REMEMBER_PASSWORD);
        rememberAccount = !rememberAccount;
        updateRememberIcon();
    }

    @OnClick(R.id.ib_submit)
    void clickSubmit() {
        DotClickReporter.report(EventIds.LOGIN_SUBMIT);
        // Spaces inserted by the formatted phone field are stripped before any check or request.
        String phone = mEtPhone.getText().toString().replace(" ", "");
        String passwd = mEtPasswd.getText().toString().trim();

        if (codeLoginMode) {
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showResToast(this, R.string.rolodex_edit_no_phone);
                return;
            }
            // Code mode needs exactly 11 characters starting with "1": "13800000000" passes, while
            // "23800000000" or a 10-digit number shows the input-error toast.
            if (phone.length() != 11 || !phone.startsWith("1")) {
                ToastUtils.showResToast(this, R.string.input_phone_error);
                return;
            }
            showLoadingDialog();
            // The loading dialog is closed on both the error and success paths. An empty result
            // opens RegisterActivity for result with request 1; any other result is passed to
            // InputCodeActivity with type 3.
            AppDataManager.getInstance().getLoginSource().fetchCheckCode(phone, 0, new DataCallback2<String>(this) {
                @Override
                public void onException(int errType, String error) {
                    super.onException(errType, error);
                    dismissLoadingDialog();
                }

                @Override
                public void onDataSuccess(String result) {
                    dismissLoadingDialog();
                    if (TextUtils.isEmpty(result)) {
                        RegisterActivity.launchForResult(LoginActivity.this, phone, result, 1);
                    } else {
                        InputCodeActivity.start(LoginActivity.this, phone, result, 3);
                    }
                }
            });

        } else {
            // Password mode hands the stripped phone, trimmed password and both flags to doLogin2,
            // which performs the remaining checks.
            doLogin2(phone, passwd, rememberAccount, passwordAutofilled);
        }
    }

    @OnClick(R.id.reset_password)
    void resetPassword() {
        DotClickReporter.report(EventIds.LOGIN_RESET_PASSWORD);
        if (CommonUtils.isJiangxiApp()) {
            AppUtils.callPhoneDialog(LoginActivity.this, LoginActivity.this.getString(R.string.phone_num));
        } else {
            InputPhoneActivity.start(this, mEtPhone.getText().toString(), 2);
        }
    }

    /**
     * Tapping the background container hides the soft keyboard.
     */
    @OnClick(R.id.container)
    void clickAll() {
        hideSoftInput();
    }

    /**
     * Tapping the captcha image draws a new one.
     */
    @OnClick(R.id.check_code_image)
    void clickCheckCode() {
        refreshCheckCode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before the redirect check because fromWhere decides it. A logged-in
        // user with no fromWhere goes straight to MainActivity, and this screen finishes before
        // registering anything.
        String userId = AccountManager.getInstance().getUserId();
        forwardMessageVo = getIntent().getParcelableExtra("messageVo");
        fromWhere = getIntent().getStringExtra("fromWhere");
        if (!TextUtils.isEmpty(userId) && TextUtils.isEmpty(fromWhere)) {
            MainActivity.start(this);
            finish();
            return;
        }
        EventBus.getDefault().register(this);
        resetUserHeader();
        // Any non-null fromWhere, even an empty one, blanks the cached remembered-account info.
        if (fromWhere != null) {
            PrefsHelper.getCache().putString("rememberedAccountInfo", "");
        }
        PrefsHelper.getCache().getEditor().remove("user_tab").apply();
        intentPhone = getIntent().getStringExtra("phone");
        // Must be loaded before initViews, because loadLastAccount and the phone watcher both read
        // rememberedAccounts.
        rememberedAccounts = CommonUtils.getRememberedAccounts();

        // The "register" extra starts the new-user flow immediately, with whatever phone text the
        // field has at that point.
        if (getIntent().getBooleanExtra("register", false)) {
            clickNewUser();
        }
        initViews();
        initAfterViews();
        // The isJiangxiApp variant starts in code mode; the isHunanApp variant reveals the captcha
        // row and draws the first image.
        if (CommonUtils.isJiangxiApp()) {
            switchToCodeLogin();
            resetPassword.setText("客服电话");
        }
        if (CommonUtils.isHunanApp()) {
            checkcodeLayout.setVisibility(View.VISIBLE);
            refreshCheckCode();
        }
        // The config refresh runs on a background executor so onCreate does not block on it.
        if (AaceConfig.getInstance().needsRefresh()) {
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    AaceConfig.getInstance().refresh();
                }
            });
        }

        DotClickReporter.report(EventIds.LOGIN_PAGE_SHOW);
    }

    void initAfterViews() {

    }

    /**
     * Hides the password field, divider and bottom layout and relabels the buttons, then
     * recomputes the enable state because the rule now depends only on the phone.
     */
    private void switchToCodeLogin() {
        codeLoginMode = true;
        submit.setText("获取验证码");
        mLoginDivide.setVisibility(View.GONE);
        mEtPasswd.setVisibility(View.GONE);
        loginType.setText("密码登录");
        pswLayout.setVisibility(View.GONE);
        updateSubmitState();
    }

    /**
     * Restores the password field, divider and bottom layout and relabels the buttons, then
     * recomputes the enable state under the password rule.
     */
    private void switchToPasswordLogin() {
        codeLoginMode = false;
        submit.setText("登录");
        mLoginDivide.setVisibility(View.VISIBLE);
        mEtPasswd.setVisibility(View.VISIBLE);
        loginType.setText("验证码登录");
        pswLayout.setVisibility(View.VISIBLE);
        updateSubmitState();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives EventLogout through the EventBus registration made in onCreate and closes this
     * screen.
     */
    public void onEventMainThread(EventLogout event) {
        finish();
    }

    /**
     * Code mode needs more than 10 phone characters. Password mode also needs a non-blank
     * password, and isHunanApp additionally needs exactly 4 captcha characters. For example, 11
     * digits, password "a" and captcha "12" give a disabled button on that variant and an enabled
     * one elsewhere.
     */
    void updateSubmitState() {
        int phoneLength = mEtPhone.getPhoneNumber().length();
        int passwdLength = mEtPasswd.getText().toString().trim().length();
        if (codeLoginMode) {
            if (phoneLength > 10) {
                submit.setEnabled(true);
            } else {
                submit.setEnabled(false);
            }
        } else {
            if (CommonUtils.isHunanApp()) {
                int checkCodeLength = editCheckCode.getText().toString().trim().length();
                if (phoneLength > 10 && passwdLength > 0 && checkCodeLength == 4) {
                    submit.setEnabled(true);
                } else {
                    submit.setEnabled(false);
                }
            } else {
                if (phoneLength > 10 && passwdLength > 0) {
                    submit.setEnabled(true);
                } else {
                    submit.setEnabled(false);
                }
            }
        }
    }

    public void initViews() {
        mEtPhone.setOnFocusChangeListener(phoneFocusListener);
        // PhoneEditText takes its watcher through setTextWatcher, while the plain EditTexts use
        // addTextChangedListener.
        mEtPhone.setTextWatcher(phoneTextWatcher);

        mEtPasswd.setOnFocusChangeListener(passwordFocusListener);
        mEtPasswd.addTextChangedListener(passwordTextWatcher);
        editCheckCode.addTextChangedListener(checkCodeTextWatcher);

        updateRememberIcon();
        // The last account is restored before the intent phone, so a "phone" extra overwrites it;
        // each setText runs phoneTextWatcher again.
        loadLastAccount();
        if (!TextUtils.isEmpty(intentPhone)) {
            mEtPhone.setText(intentPhone);
            mEtPhone.setSelection(mEtPhone.getText().toString().length());
        }
        updateSubmitState();
        // Keyboard detection compares the root view height with the container height.
        llLoginContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Pending messages are dropped first, so only the last layout pass within 200ms
                // decides the header state.
                layoutHandler.removeMessages(0);
                layoutHandler.removeMessages(1);
                if (llLoginContainer == null) {
                    return;
                }
                if (llLoginContainer.getRootView() == null) {
                    return;
                }
                int heightDiff = llLoginContainer.getRootView().getHeight()
                        - llLoginContainer.getHeight();

                // The threshold is 100dp in pixels: at density 3 it is 300px, so an 800px
                // difference counts as keyboard shown and a 50px one does not.
                float px100 = 100 * getResources().getDisplayMetrics().density;

                if (heightDiff >= px100) { // 说明键盘是弹出状态
                    layoutHandler.sendEmptyMessageDelayed(0, 200);
                    // The slogan is hidden at once, while the remaining layout switch waits for
                    // the delayed message.
                    slogan.setVisibility(View.GONE);
                } else {
                    layoutHandler.sendEmptyMessageDelayed(1, 200);
                }
            }
        });

        // The mobile-login entry and its divider are revealed only for these two variants and
        // otherwise keep their layout visibility.
        if (CommonUtils.isFirstAppType() || CommonUtils.isGuangxiApp()) {
            mLoginMobile.setVisibility(View.VISIBLE);
            mLoginMobileDivide.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks run in order: hide the keyboard, require a network, require a non-empty password,
     * then for isHunanApp require a matching captcha. The phone itself is not validated here.
     */
    protected void doLogin2(String phone, String passwd, boolean isRememberAccount, boolean isAutoFill) {
        hideSoftInput();
        if (WifiUtils.isNetworkConnected(this)) {
            if (TextUtils.isEmpty(passwd)) {
                showToastMessage(getString(R.string.need_number_and_word));
            } else {
                if (CommonUtils.isHunanApp()) {
                    String code = editCheckCode.getText().toString();
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.showTextToast(this, "图形验证码不能为空");
                        return;
                    }
                    // The match uses equals, so it is case-sensitive; a wrong code redraws the
                    // image so the next attempt needs the new code.
                    if (!code.equals(CaptchaGenerator.getInstance().getCode())) {
                        ToastUtils.showTextToast(this, "图形验证码错误");
                        if (CommonUtils.isHunanApp()) {
                            refreshCheckCode();
                        }
                        return;
                    }
                }
                showLoadingMessage(getString(R.string.login_loading));
                if (CommonUtils.isHunanApp()) {
                    // The captcha is redrawn before doLogin as well, so even a successful check
                    // cannot be reused on a later attempt.
                    refreshCheckCode();
                }
                doLogin(phone, passwd, isRememberAccount, isAutoFill);
            }
        } else {
            ToastUtils.showTextToast(this, getString(R.string.no_network));
        }
    }

    // Reads the last account; a legacy entry is moved over to the encrypted key.
    void loadLastAccount() {
        // The new key holds URL-safe Base64 of the account encrypted by AesCipher with the
        // UserSession cipher key.
        String account = PrefsHelper.getCache().getStringValue("lastestLoginAccountNew");
        if (TextUtils.isEmpty(account)) {
            account = PrefsHelper.getCache().getStringValue("lastestLoginAccount");
            if (!TextUtils.isEmpty(account)) {
                // A legacy value longer than 11 characters is treated as Base64 and decoded; one
                // of 11 or fewer is used as the plain number.
                if (account.length() > 11) {
                    account = new String(Base64.decode(account, 0));
                }
                if (!TextUtils.isEmpty(account)) {
                    lastAccount = account;
                    // The account is re-stored in encrypted form and the old key is removed, so
                    // later launches read only the new key.
                    PrefsHelper.getCache().putString("lastestLoginAccountNew",
                            new String(Base64.encode(AesCipher.encrypt(account.getBytes(), UserSession.getCipherKey().getBytes()), Base64.URL_SAFE)));
                    PrefsHelper.getCache().remove("lastestLoginAccount");
                }
            }
        } else {
            // Reverses the storage step: URL-safe Base64 decode, then decryption with the same
            // cipher key.
            lastAccount = new String(AesCipher.decrypt(Base64.decode(account, Base64.URL_SAFE), UserSession.getCipherKey().getBytes()));
        }

        if (!TextUtils.isEmpty(lastAccount)) {
            // This setText also fires phoneTextWatcher, which looks up the profile header for the
            // restored number.
            mEtPhone.setText(lastAccount);
            mEtPhone.setSelection(mEtPhone.getText().toString().length());
            // Copies a remembered password for the restored account into the password field when
            // one exists.
            for (String s : rememberedAccounts.keySet()) {
                if (s.equals(lastAccount)) {
                    String passwd = rememberedAccounts.get(lastAccount);
                    if (!TextUtils.isEmpty(passwd)) {
                        mEtPasswd.setText(passwd);
                    }
                }
            }
        }
    }

    /**
     * Looks up the profile saved under "file_info_new" plus the MD5 of the phone. The value is
     * Base64 of "uid-userName". Only exactly two '-'-separated parts count, so "123-Ann" gives uid
     * "123" and userName "Ann". A name containing '-' splits into more parts and falls back to the
     * default header.
     */
    void loadSavedUserInfo(String phone) {
        String uid = "";
        String userName = "";

        // The lookup key is "file_info_new" followed by the MD5 of the phone, so equal numbers
        // always map to the same entry.
        String phoneMd5 = Md5Utils.md5(phone);
        String str = PrefsHelper.getCache().getStringOrDefault("file_info_new" + phoneMd5, "");
        if (!TextUtils.isEmpty(str)) {
            String info = new String(Base64.decode(str.getBytes(), Base64.DEFAULT));
            String[] contact_info = info.split("-");
            if (contact_info.length == 2) {
                uid = contact_info[0];
                userName = contact_info[1];
                // On a match both headers show the uid-based avatar; the large header shows the
                // fixed welcome text and the compact one shows userName.
                mUserIcon.setAvatarFromUid(userName, uid);
                mNameView.setText("欢迎回来");
                mTitleHeader.setAvatarFromUid(userName, uid);
                mTitleName.setText(userName);
                return;
            }
        }
        // Reached when nothing is stored or the split does not give exactly two parts.
        resetUserHeader();
    }

    @OnClick({R.id.clear_phone_number, R.id.clear_password_content, R.id.clear_code_content})
    public void onViewClicked(View view) {

        // Each button clears its field and hides itself; the resulting empty text fires the
        // field's watcher, so clearing the phone also blanks the password and resets the header.
        switch (view.getId()) {
            case R.id.clear_password_content:
                mEtPasswd.setText("");
                mClearPasswordContentBtn.setVisibility(View.GONE);
                break;
            case R.id.clear_phone_number:
                mEtPhone.setText("");
                mClearPhoneContentBtn.setVisibility(View.GONE);
                break;
            case R.id.clear_code_content:
                editCheckCode.setText("");
                clearCodeContent.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }
}
