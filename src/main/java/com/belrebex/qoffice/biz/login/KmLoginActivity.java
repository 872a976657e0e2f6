/*
 * Runs the login screen with three routes: a verification code (by SMS or voice), phone plus
 * password, and a one-key login that uses a token passed in the launching intent. onCreate either
 * jumps straight to MainActivity for a signed-in user or picks a mode, wires listeners and decides
 * which panel to show. The fields codeLoginMode, privacyAgreed, passwordRemembered, codePhone and
 * checkCodeResult are shared by the watchers, updateSubmitState and the two submit paths. A global
 * layout listener detects the soft keyboard and posts messages to layoutHandler, which switches
 * between the full banner and a compact title bar.
 */
package com.belrebex.qoffice.biz.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.aace.core.AaceConfig;
import com.belrebex.base.crypto.AesCipher;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.core.utils.WifiUtils;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.textview.PhoneEditText;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.eventbus.EventLogout;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.biz.setting.activity.PrivacyFullActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.DataCallback;
import com.belrebex.router.service.JsonInitializer;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Fields such as intentPhone, rememberedAccounts, fromWhere and forwardMessageVo, and the calls
 * loginByPassword, loginByCmccToken and onLoginSuccess, come from LoginBaseActivity or its
 * supertypes; this class only gathers and checks the input before handing it to them.
 */
public class KmLoginActivity extends LoginBaseActivity implements View.OnClickListener {

    // 顶部banner
    @BindView(R.id.title_layout)
    View mTitleLayout;
    @BindView(R.id.title_userhead)
    AvatarImageView mTitleHeader;
    @BindView(R.id.title_username)
    TextView mTitleName;
    @BindView(R.id.title_content_layout)
    View mContentLayout;
    @BindView(R.id.login_slogan)
    View slogan;

    @BindView(R.id.userhead)
    AvatarImageView mUserIcon;
    @BindView(R.id.username)
    TextView mNameView;

    @BindView(R.id.tvPhone)
    PhoneEditText mEtPhone;
    @BindView(R.id.tvPasswd)
    EditText mEtPasswd;

    @BindView(R.id.ib_submit)
    CustomizedButton submit;

    @BindView(R.id.rlLoginContainer)
    View llLoginContainer;

    /**
     * Filled only by restoreLastAccount from the cached last login; when non-empty it is written
     * into the phone field and used to look up a remembered password.
     */
    String lastAccount;

    @BindView(R.id.clear_phone_number)
    ImageView mClearPhoneContentBtn;

    @BindView(R.id.clear_password_content)
    ImageView mClearPasswordContentBtn;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.switch_btn)
    TextView switchBtn;
    @BindView(R.id.remember_passwd)
    TextView mRememberPasswordBtn;
    @BindView(R.id.remember_privacy)
    FontIcon rememberPrivacy;
    @BindView(R.id.remember_passwd_text)
    TextView rememberPasswdText;

    @BindView(R.id.edit_check_code)
    EditText editCheckCode;
    @BindView(R.id.get_checkcode)
    CustomizedButton getCheckcode;
    @BindView(R.id.can_not_get_text)
    TextView canNotGetText;

    @BindView(R.id.content_layout)
    View contentLayout;
    @BindView(R.id.cmcc_content_layout)
    View cmccContentLayout;
    @BindView(R.id.reset_password)
    TextView resetPassword;
    /**
     * Gate for both code and password login; only the remember_privacy toggle in onViewClicked
     * flips it.
     */
    private boolean privacyAgreed = false;
    /**
     * Separate agreement flag for the one-key panel, checked by mobileLogin and flipped by the
     * cmcc_remember_privacy toggle.
     */
    private boolean cmccPrivacyAgreed = false;
    /**
     * Starts true, but onCreate calls toggleLoginMode once, which flips it. For example, a regular
     * build ends in password mode (false). When isHenanApp or isJiangxiApp sets it to false first,
     * the flip leaves the screen in code mode (true).
     */
    boolean codeLoginMode = true;
    /**
     * Passed to fetchCheckCode: 0 for the first request, changed to 1 by onCheckCodeSent after a
     * non-empty result. Voice requests pass 2 directly and ignore this field.
     */
    private int sendCodeType = 0;
    protected CountDownTimer countDownTimer;
    /**
     * Server result from the last code request, kept so it can be forwarded to SetPasswordActivity
     * when code login returns error 327 or 329.
     */
    private String checkCodeResult;
    /**
     * The number the last code was sent to; submitCodeLogin refuses to log in if the phone field
     * no longer matches it.
     */
    private String codePhone;
    /**
     * Set when a countdown runs out; updateLoginMode reads it to show the "can't get code" link
     * again on returning to code mode.
     */
    boolean countDownFinished = false;
    /**
     * Read from the "token" extra; a non-empty value makes onCreate show the one-key panel and is
     * what mobileLogin sends.
     */
    private String cmccToken;
    @BindView(R.id.cmcc_remember_privacy)
    FontIcon cmccRememberPrivacy;
    /**
     * Set by the 3-second fallback in onCreate once it has shown the form, so that the fallback
     * body runs at most once.
     */
    private boolean contentShown;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_km;
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing login instance in the task
     * instead of stacking a new copy on top.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, KmLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * The message is stored under "messageVo"; onCreate reads it back into forwardMessageVo.
     */
    public static void startWithMessage(Context context, ForwardMessageVo messageVo) {
        Intent intent = new Intent(context, KmLoginActivity.class);
        intent.putExtra("messageVo", messageVo);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * A non-empty fromWhere lets onCreate show the form even when a user id is stored, and a
     * non-null one clears the "rememberedAccountInfo" cache. The phone becomes intentPhone and is
     * prefilled by restoreLastAccount.
     */
    public static void startFromWhere(Context context, String fromWhere, String phone) {
        Intent intent = new Intent(context, KmLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("fromWhere", fromWhere);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    /**
     * The "register" extra makes onCreate call clickNewUser right away, so the new-user flow opens
     * on top of the login screen.
     */
    public static void startRegister(Context context) {
        Intent intent = new Intent(context, KmLoginActivity.class);
        intent.putExtra("register", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.c_white);
    }

    /**
     * Empty hook called near the end of onCreate, after initListeners; it adds nothing unless
     * overridden.
     */
    void initExtraViews() {
    }

    /**
     * The submit button's requirement depends on the mode (code field versus password field), so
     * updateSubmitState must run after the flag flips and the views are relaid.
     */
    private void toggleLoginMode() {
        codeLoginMode = !codeLoginMode;
        updateLoginMode();
        updateSubmitState();
        hideKeyboard();
    }

    /**
     * The icon font shows the checked glyph for the string resource; empty text reads as
     * unchecked.
     */
    private void updateCmccPrivacyCheck() {
        if (cmccPrivacyAgreed) {
            cmccRememberPrivacy.setText(R.string.icon_font_denglu_xuanzhong);
        } else {
            cmccRememberPrivacy.setText("");
        }
    }

    /**
     * Checks run in this order: a code was requested, the number still matches codePhone, the code
     * field is non-empty, and the agreement is ticked. For example, requesting a code and then
     * editing one digit of the number stops at the second check with the wrong-number toast.
     */
    private void submitCodeLogin() {
        final String phone = mEtPhone.getPhoneNumber();
        if (TextUtils.isEmpty(codePhone)) {
            ToastUtils.showTextToast(this, "请先获取验证码");
            return;
        }
        if (!phone.equals(codePhone)) {
            ToastUtils.showTextToast(this, "手机号码输入错误");
            return;
        }
        String code = editCheckCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showTextToast(this, "验证码不能为空");
            return;
        }

        if (!privacyAgreed) {
            showToast("您必须阅读并同意服务协议和隐私政策");
            return;
        }

        showLoadingDialog(getString(R.string.login_loading));
        // On success onLoginSuccess receives an empty password, false for remembering, and the
        // server's flag for whether the account was newly registered.
        AppDataManager.getInstance().getLoginSource().checkCodeLogin(phone, code, AppUtils.buildGuardDevice(this), new DataCallback2<Boolean>(this) {
            @Override
            protected void onDataSuccess(Boolean isReg) {
                hideProgressDialog();
                onLoginSuccess(phone, "", false, isReg);
            }

            @Override
            public void onException(int error, String message) {
                hideProgressDialog();
                // Errors 327 and 329 are not shown as failures; they route to SetPasswordActivity
                // with the phone, the typed code, checkCodeResult, mode 2 and the error code
                // itself.
                if (error == 329 || error == 327) {
                    SetPasswordActivity.start(KmLoginActivity.this, phone, code, checkCodeResult, 2, error);
                } else {
                    // Any other error falls through to DataCallback2's default handling.
                    super.onException(error, message);
                }

            }
        });
    }

    /**
     * A valid number here is exactly 11 characters and starts with "1". The button is disabled
     * before the request to block repeat taps. It is re-enabled only on error; on success the
     * countdown keeps it disabled.
     */
    private void requestCheckCode() {
        final String phone = mEtPhone.getPhoneNumber();
        if (TextUtils.isEmpty(phone) || phone.length() != 11 || !phone.startsWith("1")) {
            ToastUtils.showTextToast(this, "请输入正确的手机号码");
            return;
        }
        getCheckcode.setEnabled(false);
        showProgressDialog();
        AppDataManager.getInstance().getLoginSource().fetchCheckCode(phone, sendCodeType, new DataCallback2<String>(this) {
            @Override
            public void onException(int error, String message) {
                super.onException(error, message);
                // The default error handling runs first; the finished check then stops view
                // updates once the activity is closing.
                if (isActivityFinished()) {
                    return;
                }
                hideProgressDialog();
                getCheckcode.setEnabled(true);
            }

            @Override
            protected void onDataSuccess(String getcode) {
                hideProgressDialog();
                onCheckCodeSent(phone, getcode);
            }
        });
    }

    /**
     * Shared by SMS and voice requests. It records which number the code belongs to and starts a
     * 30-second countdown before looking at the result.
     */
    private void onCheckCodeSent(String phone, String getcode) {
        codePhone = phone;
        startCountDown(30000L);
        checkCodeResult = getcode;
        // An empty result means the number is not registered yet
        if (TextUtils.isEmpty(getcode)) {
            // The empty result is passed on as is, with request code 1, so RegisterActivity can
            // continue the sign-up for this number.
            RegisterActivity.launchForResult(this, phone, getcode, 1);
        } else {
            // Later code requests on this screen send type 1 instead of 0.
            sendCodeType = 1;
        }
    }

    /**
     * The password and code fields switch with INVISIBLE rather than GONE, so they keep their
     * layout space and the form does not shift. The code button uses GONE, so the password field
     * can take its place.
     */
    private void updateLoginMode() {
        if (codeLoginMode) {
            getCheckcode.setVisibility(View.VISIBLE);
            mEtPasswd.setVisibility(View.INVISIBLE);
            editCheckCode.setVisibility(View.VISIBLE);
            switchBtn.setText(R.string.password_login);
            mClearPasswordContentBtn.setVisibility(View.GONE);
            rememberPasswdText.setVisibility(View.INVISIBLE);
            mRememberPasswordBtn.setVisibility(View.INVISIBLE);
            if (countDownFinished) {
                canNotGetText.setVisibility(View.VISIBLE);
            }

        } else {
            getCheckcode.setVisibility(View.GONE);
            mEtPasswd.setVisibility(View.VISIBLE);
            editCheckCode.setVisibility(View.INVISIBLE);
            switchBtn.setText(R.string.login_by_code);
            rememberPasswdText.setVisibility(View.VISIBLE);
            mRememberPasswordBtn.setVisibility(View.VISIBLE);
            canNotGetText.setVisibility(View.INVISIBLE);
            // In password mode the clear button returns only if the password field already holds
            // text.
            if (!TextUtils.isEmpty(mEtPasswd.getText().toString())) {
                mClearPasswordContentBtn.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * The phone comes from the raw text with spaces stripped rather than from getPhoneNumber. Only
     * the password and the agreement are checked here; the phone format is enforced by
     * updateSubmitState keeping the button disabled.
     */
    private void submitPasswordLogin() {

        final String phone = mEtPhone.getText().toString().replace(" ", "");
        String passWord = mEtPasswd.getText().toString().trim();

        if (TextUtils.isEmpty(passWord)) {
            showToast(getString(R.string.need_number_and_word));
            return;
        }

        if (!privacyAgreed) {
            showToast("您必须阅读并同意服务协议和隐私政策");
            return;
        }

        showLoadingDialog(getString(R.string.login_loading));
        // privacyAgreed is always true at this point; passwordRemembered tells the base login
        // whether to store the password.
        loginByPassword(phone, passWord, privacyAgreed, passwordRemembered);
    }

    private void updatePrivacyCheck() {
        if (privacyAgreed) {
            rememberPrivacy.setText(R.string.icon_font_denglu_xuanzhong);
        } else {
            rememberPrivacy.setText("");
        }
    }

    private void updateRememberPasswordCheck() {
        if (passwordRemembered) {
            mRememberPasswordBtn.setText(R.string.icon_font_denglu_xuanzhong);
        } else {
            mRememberPasswordBtn.setText("");
        }
    }

    /**
     * Resets both the large header and the compact title bar to the app icon and name, so neither
     * shows a previous user after the number changes.
     */
    private void showDefaultUserInfo() {
        mUserIcon.setImageDrawable(getResources().getDrawable(R.drawable.out_share));
        mNameView.setText(getResources().getString(R.string.app_name));
        mTitleHeader.setImageDrawable(getResources().getDrawable(R.drawable.out_share));
        mTitleName.setText(getResources().getString(R.string.app_name));
    }

    /**
     * Any running timer is cancelled first, so two timers never write to the same button. The text
     * under the button is hidden until the new countdown ends.
     */
    protected void startCountDown(long time) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        canNotGetText.setVisibility(View.INVISIBLE);
        countDownTimer = new CountDownTimer(time, 1000) {

            @Override
            public void onTick(long time) {
                // Integer division truncates, so 12,400 ms left shows "12秒后重新获取".
                String content = String.valueOf(time / 1000);
                getCheckcode.setEnabled(false);
                getCheckcode.setText(content + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                getCheckcode.setEnabled(true);
                getCheckcode.setText(R.string.get_verification_code);
                canNotGetText.setVisibility(View.VISIBLE);
                countDownFinished = true;
            }
        };
        countDownTimer.start();
    }

    /**
     * Called once from onCreate. The phone field uses PhoneEditText.setTextWatcher while the other
     * fields use addTextChangedListener. The initial updateSubmitState sets the button from
     * whatever text is already present.
     */
    public void initListeners() {
        mEtPhone.setOnFocusChangeListener(phoneFocusListener);
        mEtPhone.setTextWatcher(phoneWatcher);
        mEtPasswd.setOnFocusChangeListener(passwordFocusListener);
        mEtPasswd.addTextChangedListener(passwordWatcher);
        editCheckCode.addTextChangedListener(checkCodeWatcher);


        updateRememberPasswordCheck();

        updateSubmitState();
        llLoginContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Clearing both pending messages debounces layout passes, so only the last pass
                // within 200 ms changes the header.
                layoutHandler.removeMessages(0);
                layoutHandler.removeMessages(1);
                if (llLoginContainer == null || llLoginContainer.getRootView() == null) {
                    return;
                }
                // The soft keyboard is taken as shown when it hides at least 100dp of the window
                float hiddenHeight = llLoginContainer.getRootView().getHeight() - llLoginContainer.getHeight();
                // Converts 100dp to pixels. For example, at density 3.0 the limit is 300 px, so a
                // root 2,000 px tall and a container 1,600 px tall (400 px hidden) counts as
                // keyboard shown.
                float density = getResources().getDisplayMetrics().density * 100;
                if (hiddenHeight >= density) {
                    // Message 0 switches to the compact title bar and message 1 restores the full
                    // header; the slogan is hidden at once so it does not overlap the keyboard
                    // during the delay.
                    layoutHandler.sendEmptyMessageDelayed(0, 200);
                    slogan.setVisibility(View.GONE);
                } else {
                    layoutHandler.sendEmptyMessageDelayed(1, 200);
                }
            }
        });

    }


    /**
     * Passes the current phone text, or "" if the field or its text is missing, with mode 1 to
     * InputPhoneActivity.
     */
    private void clickNewUser() {
        DotClickReporter.reportEvent(CodeTable.LOGIN_NEW_USER);
        InputPhoneActivity.start(this, mEtPhone != null && mEtPhone.getText() != null ? mEtPhone.getText().toString() : "", 1);
    }

    private void clickMore() {
        DotClickReporter.reportEvent(CodeTable.LOGIN_MORE);
        String[] menus = getResources().getStringArray(R.array.login_help_menu);
        final ListDialog dialog = new ListDialog(this, menus);
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Menu positions map to: 0 network check, 1 call service, 2 FAQ page. Each choice
                // is reported before it opens, and the dialog closes after any tap.
                switch (position) {
                    case 0:
                        DotClickReporter.reportEvent(CodeTable.LOGIN_CHECK_NET);
                        CheckNetActivity.start(KmLoginActivity.this);
                        break;
                    case 2:
                        DotClickReporter.reportEvent(CodeTable.LOGIN_FAQ);
                        CommonWebViewActivity.start(KmLoginActivity.this, "https://statics.office.example/cdn/htmls/FAQ/login.html");
                        break;
                    case 1:
                        DotClickReporter.reportEvent(CodeTable.LOGIN_CALL_SERVICE);
                        AppUtils.callCaiyunPhone(KmLoginActivity.this);
                        break;
                    default:
                        break;
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The intent phone is written first, and a cached last account then overwrites it, so the
     * cached account wins when both exist.
     */
    void restoreLastAccount() {
        if (!TextUtils.isEmpty(intentPhone)) {
            mEtPhone.setText(intentPhone);
            mEtPhone.setSelection(mEtPhone.getText().toString().length());
        }
        // The new key holds the account AES-encrypted with UserSession's cipher key and then
        // encoded as URL-safe Base64.
        String lastLoginAccount = PrefsHelper.getCache().getStringValue("lastestLoginAccountNew");
        if (TextUtils.isEmpty(lastLoginAccount)) {
            // Move the account from the old cache key to the encrypted one
            String cache = PrefsHelper.getCache().getStringValue("lastestLoginAccount");
            if (!TextUtils.isEmpty(cache)) {
                // The old key may hold the plain number or a Base64 form of it; anything longer
                // than 11 characters is treated as Base64 and decoded.
                if (cache.length() > 11) {
                    cache = new String(Base64.decode(cache, Base64.DEFAULT));
                }
                if (!TextUtils.isEmpty(cache)) {
                    lastAccount = cache;
                    // The migrated account is encrypted under the new key and the old entry is
                    // removed, so this branch runs only until one migration succeeds.
                    byte[] bytes = AesCipher.encrypt(cache.getBytes(), UserSession.getCipherKey().getBytes());
                    String accountCache = new String(Base64.encode(bytes, Base64.URL_SAFE));
                    PrefsHelper.getCache().putString("lastestLoginAccountNew", accountCache);
                    PrefsHelper.getCache().remove("lastestLoginAccount");
                }
            }
        } else {
            byte[] bytes = AesCipher.decrypt(Base64.decode(lastLoginAccount, Base64.URL_SAFE), UserSession.getCipherKey().getBytes());
            lastAccount = new String(bytes);
        }

        if (!TextUtils.isEmpty(lastAccount)) {
            mEtPhone.setText(lastAccount);
            mEtPhone.setSelection(mEtPhone.getText().toString().length());
            // A remembered password is filled in only if the map holds a non-empty value for
            // exactly this account; this also ticks the remember box state.
            for (String key : rememberedAccounts.keySet()) {
                if (key.equals(lastAccount)) {
                    String value = rememberedAccounts.get(lastAccount);
                    if (!TextUtils.isEmpty(value)) {
                        passwordRemembered = true;
                        mEtPasswd.setText(value);
                    }
                }
            }
        }
    }

    /**
     * Each edit resets passwordRemembered and, for a full 11-character number, looks up a stored
     * password and cached profile again. For example, deleting one digit from a complete number
     * clears the password field and returns the header to the default app icon.
     */
    TextWatcher phoneWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Bold text marks a typed number; the plain typeface keeps the hint looking normal
            // while the field is empty.
            if (TextUtils.isEmpty(s.toString())) {
                mEtPhone.setTypeface(Typeface.DEFAULT);
            } else {
                mEtPhone.setTypeface(Typeface.DEFAULT_BOLD);
            }


            String mobile = mEtPhone.getPhoneNumber();
            updateSubmitState();
            passwordRemembered = false;
            if (mobile.length() == 11) {
                for (String key : rememberedAccounts.keySet()) {
                    if (key.equals(mobile)) {

                        String value = rememberedAccounts.get(mobile);
                        if (!TextUtils.isEmpty(value)) {
                            mEtPasswd.setText(value);
                            passwordRemembered = true;
                        }
                    }
                }
                showUserInfo(mobile);
            } else {
                mEtPasswd.setText("");
                showDefaultUserInfo();
            }
            // Runs last, so the checkbox matches whatever the lookup above decided.
            updateRememberPasswordCheck();

        }
    };

    /**
     * Cached login info is stored under the MD5 of the number. Its value is Base64 text in the
     * form uid-name. Anything that does not split into exactly two parts on "-" falls back to the
     * default display.
     */
    void showUserInfo(String mobile) {
        // The cache key is the MD5 of the number, so the plain number never appears as a key.
        String key = Md5Utils.stringMd5(mobile);
        String loginInfo = PrefsHelper.getCache().getStringOrDefault("file_info_new" + key, "");

        if (!TextUtils.isEmpty(loginInfo)) {
            String[] result = new String(Base64.decode(loginInfo.getBytes(), Base64.DEFAULT)).split("-");

            // For example, a decoded value "a-b-c" splits into three parts and falls through to
            // the default display.
            if (result.length == 2) {
                String uid = result[0];
                String name = result[1];
                mUserIcon.setAvatarFromUid(name, uid);
                mNameView.setText("欢迎回来");
                mTitleHeader.setAvatarFromUid(name, uid);
                mTitleName.setText(name);
                return;
            }
        }
        showDefaultUserInfo();
    }

    /**
     * Emptying the password field also unticks "remember password", so a cleared field is never
     * saved as remembered.
     */
    TextWatcher passwordWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() <= 0) {
                passwordRemembered = false;
                updateRememberPasswordCheck();
            }
            updateSubmitState();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The code text only affects whether submit is enabled in code mode.
     */
    TextWatcher checkCodeWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateSubmitState();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * The clear button shows only while the field has focus and non-blank text. The hint is
     * removed while focused and restored on leaving the field.
     */
    View.OnFocusChangeListener phoneFocusListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (mClearPhoneContentBtn == null) {
                return;
            }
            if (hasFocus && mEtPhone.getText().toString().trim().length() > 0) {
                mClearPhoneContentBtn.setVisibility(View.VISIBLE);
            } else {
                mClearPhoneContentBtn.setVisibility(View.GONE);
            }

            if (hasFocus) {
                mEtPhone.setHint("");
            } else {
                mEtPhone.setHint(getString(R.string.hint_plz_enter_phone_number));
            }
        }
    };
    View.OnFocusChangeListener passwordFocusListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Focus can change while the activity is finishing; the check avoids updating views at
            // that point.
            if (isActivityFinished()) return;
            if (hasFocus && mEtPasswd.getText().toString().trim().length() > 0) {
                mClearPasswordContentBtn.setVisibility(View.VISIBLE);
            } else {
                mClearPasswordContentBtn.setVisibility(View.GONE);
            }
            if (hasFocus) {
                mEtPasswd.setHint("");
            } else {
                mEtPasswd.setHint(getString(R.string.hint_plz_enter_passwd));
            }
        }
    };

    /**
     * Enables submit only for an 11-character number starting with "1" plus a non-empty code or
     * password, depending on the mode. For example, a valid number with an empty code field in
     * code mode leaves it disabled.
     */
    void updateSubmitState() {
        String phone = mEtPhone.getPhoneNumber();
        if (phone.length() != 11 || !phone.startsWith("1")) {
            submit.setEnabled(false);
        } else {
            if (codeLoginMode) {
                if (TextUtils.isEmpty(editCheckCode.getText().toString())) {
                    submit.setEnabled(false);
                } else {
                    submit.setEnabled(true);
                }
            } else {
                if (TextUtils.isEmpty(mEtPasswd.getText().toString())) {
                    submit.setEnabled(false);
                } else {
                    submit.setEnabled(true);
                }
            }
        }
    }

    /**
     * The network check comes before the mode's own checks, so offline taps only show the
     * no-network toast.
     */
    void clickSubmit() {
        hideKeyboard();
        if (WifiUtils.isNetworkConnected(this)) {
            if (codeLoginMode) {
                submitCodeLogin();
            } else {
                submitPasswordLogin();
            }

        } else {
            ToastUtils.showTextToast(this, getString(R.string.no_network));
        }
    }

    /**
     * Set by restoreLastAccount and the phone watcher, cleared when the password field empties,
     * and toggled by the remember row; passed on to loginByPassword.
     */
    protected boolean passwordRemembered;

    /**
     * One-key login needs its own agreement tick, and then sends the token received in the intent.
     */
    void mobileLogin() {
        if (!cmccPrivacyAgreed) {
            showToast("您必须阅读并同意服务协议和隐私政策");
            return;
        }

        DotClickReporter.reportEvent(CodeTable.LOGIN_CMCC);
        showProgressDialog();
        loginByCmccToken(cmccToken);
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // A stored user id skips the login screen unless a fromWhere extra asked for it
        // explicitly.
        String uid = AccountManager.getInstance().getUserId();
        forwardMessageVo = getIntent().getParcelableExtra("messageVo");
        fromWhere = getIntent().getStringExtra("fromWhere");
        if (!TextUtils.isEmpty(uid) && TextUtils.isEmpty(fromWhere)) {
            MainActivity.start(this);
            finish();
            return;
        }
        // Defaults to true; only an explicit false skips the one-key service lookup.
        boolean needCmcc = getIntent().getBooleanExtra("needCmcc", true);
        cmccToken = getIntent().getStringExtra("token");


        rememberedAccounts = CommonUtils.getRememberedAccounts();
        if (CommonUtils.isHenanApp() || CommonUtils.isJiangxiApp()) {
            codeLoginMode = false;
        }
        toggleLoginMode();
        // Registered here so onEventMainThread can close the screen on logout; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        showDefaultUserInfo();

        if (fromWhere != null) {
            PrefsHelper.getCache().putString("rememberedAccountInfo", "");
        }
        // Removes the "user_tab" entry from the cache editor.
        PrefsHelper.getCache().getEditor().remove("user_tab").apply();
        intentPhone = getIntent().getStringExtra("phone");
        boolean isNew = getIntent().getBooleanExtra("register", false);
        if (isNew) {
            clickNewUser();
        }
        initListeners();
        initExtraViews();
        // This refresh runs on a background thread, off the UI thread.
        if (AaceConfig.getInstance().needsRefresh()) {
            BackgroundExecutor.execute(new Runnable() {

                @Override
                public void run() {
                    AaceConfig.getInstance().refresh();
                }
            });
        }
        // Characters 7 to 10 of the string become a brand-colored link. The string resource must
        // be at least 11 characters long, or setSpan throws.
        SpannableString ss = new SpannableString(getString(R.string.can_not_get_checkcode_2));
        ss.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                CommonDialog commonDialog = new CommonDialog(KmLoginActivity.this, new CommonDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // The dialog asks before placing a voice-code request.
                        requestVoiceCode();
                    }
                });
                commonDialog.setConfirmText(getResources().getString(R.string.confirm_pick));
                TextView textView = (TextView) LayoutInflater.from(KmLoginActivity.this).inflate(R.layout.dialog_text_view, null);
                textView.setText(getString(R.string.call_to_get_voice_code));
                commonDialog.setCustomView(textView);

                commonDialog.show();
            }
        }, 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_brand)), 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the link text
        // would not respond.
        canNotGetText.setMovementMethod(LinkMovementMethod.getInstance());
        canNotGetText.setText(ss);

        DotClickReporter.reportEvent(CodeTable.LOGIN_PAGE_SHOW);
        // A token in the intent shows the one-key panel with the number from "cmccphone", and the
        // normal form stays hidden until "other_login" is tapped.
        if (!TextUtils.isEmpty(cmccToken)) {
            String phone = getIntent().getStringExtra("cmccphone");
            cmccContentLayout.setVisibility(View.VISIBLE);
            tvPhone.setText(phone);
        } else {
            if (needCmcc) {


                // The "cmcc" JsonInitializer is looked up through the router; if none is
                // available, the normal form is shown at once.
                JsonInitializer cmccInitializer = Router.getService(JsonInitializer.class, "cmcc");
                if (cmccInitializer != null) {
                    // Fall back to the normal login form if one-key login has not shown up in time
                    ThreadUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The delay can outlast the activity, so it checks for finishing
                            // before touching views.
                            if (isActivityFinished()) {
                                return;
                            }
                            if (!contentShown) {
                                contentLayout.setVisibility(View.VISIBLE);
                                restoreLastAccount();
                                contentShown = true;
                            }

                        }
                    }, 3000);

                    // The callback given to loadJson overrides nothing, so the shown code does not
                    // use its result.
                    cmccInitializer.loadJson(this, new DataCallback<JSONObject>() {
                    });
                } else {
                    contentLayout.setVisibility(View.VISIBLE);
                    restoreLastAccount();
                }

            } else {
                contentLayout.setVisibility(View.VISIBLE);
                restoreLastAccount();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops ticks from writing to the button after the activity is gone.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * greenrobot EventBus calls methods named onEventMainThread on the main thread, so finish runs
     * there.
     */
    public void onEventMainThread(EventLogout event) {
        finish();
    }

    /**
     * Same checks as requestCheckCode, but type 2 is always sent and sendCodeType is not read;
     * success goes through onCheckCodeSent like an SMS code.
     */
    protected void requestVoiceCode() {
        final String phone = mEtPhone.getPhoneNumber();
        if (TextUtils.isEmpty(phone) || phone.length() != 11 || !phone.startsWith("1")) {
            ToastUtils.showTextToast(this, "请输入正确的手机号码");
            return;
        }
        showProgressDialog();
        getCheckcode.setEnabled(false);
        AppDataManager.getInstance().getLoginSource().fetchCheckCode(phone, 2, new DataCallback2<String>(this) {
            @Override
            public void onException(int error, String message) {
                hideProgressDialog();
                super.onException(error, message);
                getCheckcode.setEnabled(true);
            }

            @Override
            public void onDataSuccess(String result) {
                hideProgressDialog();
                onCheckCodeSent(phone, result);
            }
        });
    }

    /**
     * privacyAgreed starts as false, so a login needs an explicit tap on the agreement toggle.
     */
    @OnClick({R.id.get_checkcode, R.id.ib_submit, R.id.clear_password_content, R.id.clear_phone_number, R.id.switch_btn, R.id.tv_new_user, R.id.rlLoginContainer, R.id.remember_passwd_layout, R.id.remember_privacy, R.id.reset_password, R.id.other_login, R.id.cmcc_ib_submit, R.id.cmcc_service_agreement, R.id.cmcc_personal_agreement, R.id.cmcc_remember_privacy, R.id.personal_agreement, R.id.service_agreement, R.id.more})
    public void onViewClicked(View view) {
        // Every id listed in the annotation is routed here; ids without a case fall into default
        // and do nothing.
        switch (view.getId()) {
            case R.id.get_checkcode:
                requestCheckCode();
                break;
            case R.id.ib_submit:
                clickSubmit();
                break;
            case R.id.clear_password_content:
                mEtPasswd.setText("");
                mClearPasswordContentBtn.setVisibility(View.GONE);
                break;
            case R.id.clear_phone_number:
                mEtPhone.setText("");
                mClearPhoneContentBtn.setVisibility(View.GONE);
                break;
            case R.id.switch_btn:
                toggleLoginMode();
                break;
            case R.id.tv_new_user:
                clickNewUser();
                break;
            case R.id.rlLoginContainer:
                hideKeyboard();
                break;
            case R.id.remember_passwd_layout:
                // Toggles only the flag and the checkbox; the password is stored or not later,
                // when it is passed to loginByPassword.
                passwordRemembered = !passwordRemembered;
                updateRememberPasswordCheck();
                break;
            case R.id.remember_privacy:
                privacyAgreed = !privacyAgreed;
                updatePrivacyCheck();
                break;
            case R.id.reset_password:
                InputPhoneActivity.start(this, mEtPhone.getText().toString(), 2);
                break;
            case R.id.other_login:
                // Leaves the one-key panel for the normal form and prefills the last account.
                cmccContentLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                restoreLastAccount();
                break;
            case R.id.cmcc_ib_submit:
                mobileLogin();
                break;
            case R.id.cmcc_service_agreement:
                // Both agreement links open in CommonWebViewActivity through startWithCookie.
                CommonWebViewActivity.startWithCookie(this, "https://wap.cmpassport.com/resources/html/contract.html", true, false);
                break;
            case R.id.cmcc_personal_agreement:
            case R.id.personal_agreement:
                PrivacyFullActivity.start(this);
                break;
            case R.id.cmcc_remember_privacy:
                cmccPrivacyAgreed = !cmccPrivacyAgreed;
                updateCmccPrivacyCheck();
                break;

            case R.id.service_agreement:
                CommonWebViewActivity.startWithCookie(this, "https://statics.office.example/cdn/htmls/service-contract/index.html", true, false);
                break;
            case R.id.more:
                clickMore();
                break;
            default:
                break;
        }
    }

    /**
     * Created with the no-argument Handler constructor, so it uses the looper of the thread
     * building the activity. Message 0 is the keyboard-shown layout and 1 the keyboard-hidden one.
     */
    private Handler layoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Delayed messages may arrive after the activity has finished, so the layout is left
            // alone.
            if (isActivityFinished()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    mContentLayout.setVisibility(View.GONE);
                    mTitleLayout.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams params = (RelativeLayout
                            .LayoutParams) mEtPhone.getLayoutParams();
                    // With the compact title bar shown, the phone field moves up to a 25dp top
                    // margin; message 1 restores login_et_margin_top.
                    params.topMargin = CommonUtils.dipToPx(KmLoginActivity.this, 25.0F);
                    mEtPhone.setLayoutParams(params);
                    slogan.setVisibility(View.GONE);
                    break;
                case 1:
                    mContentLayout.setVisibility(View.VISIBLE);
                    mTitleLayout.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout
                            .LayoutParams) mEtPhone.getLayoutParams();
                    layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.login_et_margin_top);
                    mEtPhone.setLayoutParams(layoutParams);
                    slogan.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };
}
