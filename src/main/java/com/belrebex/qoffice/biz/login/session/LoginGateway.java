/*
 * Declares the account and login operations the session layer offers: code and password login,
 * registration, phone-number changes, QR-code scan confirmation, web-session control, organization
 * switching and device management. Some calls return RxJava `Observable` or `Completable` streams
 * and others report through a `DataCallback`, so callers must use the style that each method's
 * signature dictates. The web-session members split into `refreshWebStatus`, which returns
 * nothing, and the synchronous getters `isWebLoggedIn` and `isWebNotifyOn`.
 */
package com.belrebex.qoffice.biz.login.session;

import androidx.core.util.Pair;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.protocol.imlogin.GuardDevice;
import com.belrebex.protocol.imlogin.UidOrgInfo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;

public interface LoginGateway {
    /**
     * Returns an untyped `Observable`, so callers can only tell success from error, not read a
     * typed payload.
     */
    Observable<Object> cancelUser(final String mobile, final String authCode);
    Observable<Object> checkAuthCode(final String mobile, final String authCode);
    /**
     * The `String` on the callback is the only result; nothing is returned directly.
     */
    void scanCheck(String ticket, DataCallback<String> callback);
    void verifyLoginCheckCode(final String mobile, final String code, GuardDevice guardDevice, DataCallback<Void> callback);
    Observable<Object> migrateMobile(String sourceMobile, String destMobile, String authCode);
    void verifyCheckCode(String userId, String checkCode, String phone, String password, GuardDevice guardDevice, DataCallback<Void> callback);
    void registerUser(String phone, String userName, String password, String checkCode, GuardDevice guardDevice, DataCallback<Void> callback);
    Observable<Object> replaceMobile(String sourceMobile, String destMobile, String authCode);
    void checkCodeLogin(final String mobile, final String checkCode, GuardDevice guardDevice, DataCallback<Boolean> callback);
    /**
     * The isAutoRegister flag is passed straight through. The Boolean on the callback is the
     * server's first-login flag.
     */
    void passwordLogin(final String mobile, final String md5Password, GuardDevice guardDevice, boolean isAutoRegister, DataCallback<Boolean> callback);
    void setWebNotify(boolean enable, DataCallback<Void> callback);
    /**
     * Has no callback or return value, so its effect can only be observed later through the two
     * synchronous getters below.
     */
    void refreshWebStatus();

    /**
     * Synchronous, so the answer comes from state held by the implementation rather than from a
     * request made during the call.
     */
    boolean isWebLoggedIn();

    boolean isWebNotifyOn();

    void loadUidOrgs(String mobile, DataCallback<ArrayList<UidOrgInfo>> callback);

    void loadDevices(DataCallback<ArrayList<GuardDevice>> callback);
    Observable<Object> verifyPassword(String md5Password);
    Observable<Object> sendAuthCode(String mobile, int platform, int type);

    /**
     * The callback carries a pair of two integers and no other result.
     */
    void loadUserLeftCount(DataCallback<Pair<Integer, Integer>> callback);

    void cmcc4GLogin(String token, String passId, DataCallback<Boolean> callback);

    /**
     * A `Completable` emits no value: it only completes or fails.
     */
    Completable switchOrg(long orgId);

    Completable reportDot(int platform, int product);

    Completable openApp();

    void deleteGuardDevice(String deviceId, DataCallback<Void> callback);

    void confirmTwoDimensionCode(String token, String confirmToken, DataCallback<Void> callback);

    void modifyPassword(String account, String oldPassword, String newPassword, DataCallback<Void> callback);

    void scanConfirm(String ticket, String confirmTicket, DataCallback<Void> callback);

    void scanTwoDimensionCode(String sessionToken, String token, DataCallback<String> callback);

    void fetchCheckCode(String mobile, int type, DataCallback<String> callback);
    /**
     * Unlike `setWebNotify`, this reports its result as an emitted `Boolean` instead of a
     * callback.
     */
    Observable<Boolean> confirmWebLogin(boolean enable);

    void logoutWeb(DataCallback<Void> callback);
}
