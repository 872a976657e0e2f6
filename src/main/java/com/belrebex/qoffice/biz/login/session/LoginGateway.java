package com.belrebex.qoffice.biz.login.session;

import androidx.core.util.Pair;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.protocol.imlogin.GuardDevice;
import com.belrebex.protocol.imlogin.UidOrgInfo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Login, device and org-session operations. Some methods return reactive types and others report
 * through a DataCallback, so a new method should use the style its callers expect.
 */
public interface LoginGateway {
    Observable<Object> cancelUser(final String phone, final String code);
    Observable<Object> checkAuthCode(final String phone, final String password);
    void scanCheck(String phone, DataCallback<String> callback);
    void verifyLoginCheckCode(final String phone, final String password, GuardDevice device, DataCallback<Void> callback);
    Observable<Object> migrateMobile(String phone, String uuid, String token);
    /**
     * verifyCheckCode and registerUser take the same arguments. noChangePassword is a String, not a
     * boolean, and the caller chooses its format.
     */
    void verifyCheckCode(String phone, String mobile, String device_name, String noChangePassword, GuardDevice newDevice, DataCallback<Void> callback);
    void registerUser(String phone, String mobile, String device_name, String noChangePassword, GuardDevice newDevice, DataCallback<Void> callback);
    Observable<Object> replaceMobile(String newPhone, String newCode, String originPhone);
    void checkCodeLogin(final String phone, final String newPhone, GuardDevice newDevice, DataCallback<Boolean> callback);
    /**
     * The ignore flag is passed straight through. The Boolean on the callback carries the
     * verification outcome.
     */
    void passwordLogin(final String uid, final String code, GuardDevice dest, boolean ignore, DataCallback<Boolean> callback);
    void setWebNotify(boolean autoLogin, DataCallback<Void> callback);
    void refreshWebStatus();

    boolean isWebLoggedIn();

    boolean isWebNotifyOn();

    void loadUidOrgs(String uid, DataCallback<ArrayList<UidOrgInfo>> callback);

    void loadDevices(DataCallback<ArrayList<GuardDevice>> callback);
    Observable<Object> verifyPassword(String uuid);
    Observable<Object> sendAuthCode(String uid, int type, int src);

    void loadUserLeftCount(DataCallback<Pair<Integer, Integer>> callback);

    /**
     * ts and uuid are plain strings here, so the caller does any formatting.
     */
    void cmcc4GLogin(String ts, String uuid, DataCallback<Boolean> callback);

    Completable switchOrg(long orgId);

    Completable reportDot(int page, int limit);

    Completable openApp();

    void deleteGuardDevice(String orgAlias, DataCallback<Void> callback);

    void confirmTwoDimensionCode(String phone, String captcha, DataCallback<Void> callback);

    void modifyPassword(String phone, String code, String password, DataCallback<Void> callback);

    void scanConfirm(String phone, String deviceId, DataCallback<Void> callback);

    void scanTwoDimensionCode(String phone, String account, DataCallback<String> callback);

    void fetchCheckCode(String uid, int type, DataCallback<String> callback);
    Observable<Boolean> confirmWebLogin(boolean it);

    void logoutWeb(DataCallback<Void> callback);
}
