package com.belrebex.qoffice.biz.login;

import android.text.TextUtils;
import android.util.Base64;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.crypto.AesCipher;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.MainActivity;
import com.belrebex.qoffice.common.AppDataManager;

import app.avatar.AppUtils;

import java.util.HashMap;

/**
 * Base of the sign-in screens: the state that they share, and the sign-in itself. After a
 * successful sign-in the account is stored as the last one (and, when asked, with its password
 * among the remembered accounts), and the main screen opens, or the chat picker when a message
 * waits to be forwarded.
 */
public class LoginBaseActivity extends AppBaseActivity {

    /** Whether the account and password are remembered after a successful sign-in. */
    protected boolean rememberAccount;
    /** The remembered accounts, phone to password. */
    protected HashMap<String, String> rememberedAccounts;
    /** The screen that opened this one ("fromWhere" extra), or null. */
    protected String fromWhere;
    /** The phone number handed in with the "phone" extra. */
    protected String intentPhone;
    /** A message that waits to be forwarded once the user has signed in ("messageVo" extra). */
    protected ForwardMessageVo forwardMessageVo;

    /** Signs in with phone and password; the password goes out as its MD5. */
    protected void doLogin(final String phone, final String password, final boolean remember, boolean autoFill) {
        AppDataManager.getInstance().getLoginSource().passwordLogin(phone, Md5Utils.stringMd5(password),
                AppUtils.buildGuardDevice(this), false, new DataCallback2<Boolean>(this) {
                    @Override
                    protected void onDataSuccess(Boolean firstLogin) {
                        onLoginSuccess(phone, password, remember, firstLogin);
                    }
                });
    }

    protected void loginByPassword(String phone, String password, boolean privacyAgreed, boolean remember) {
        doLogin(phone, password, remember, false);
    }

    /** Signs in with the token of the operator's one-tap sign-in. */
    protected void loginByCmccToken(String token) {
        AppDataManager.getInstance().getLoginSource().cmcc4GLogin(token, "", new DataCallback2<Boolean>(this) {
            @Override
            protected void onDataSuccess(Boolean firstLogin) {
                onLoginSuccess(AccountManager.getInstance().getPhone(), "", false, firstLogin);
            }
        });
    }

    protected void onLoginSuccess(String phone, String password, boolean remember, Boolean firstLogin) {
        hideLoading();
        if (!TextUtils.isEmpty(phone)) {
            PrefsHelper.getCache().putString("lastestLoginAccountNew", new String(Base64.encode(
                    AesCipher.encrypt(phone.getBytes(), UserSession.getCipherKey().getBytes()), Base64.URL_SAFE)));
            HashMap<String, String> accounts = CommonUtils.getRememberedAccounts();
            if (accounts == null) {
                accounts = new HashMap<>();
            }
            if (remember && !TextUtils.isEmpty(password)) {
                accounts.put(phone, password);
            } else {
                accounts.remove(phone);
            }
            CommonUtils.saveRememberedAccounts(accounts);
        }
        if (forwardMessageVo != null) {
            SelectChatActivity.startWithMessage(this, forwardMessageVo);
        } else {
            MainActivity.startWithLogin(this, true);
        }
        finish();
    }
}
