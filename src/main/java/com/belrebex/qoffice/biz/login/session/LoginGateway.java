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
    Observable<Object> verifyCode(final String phone, final String code);
    Observable<Object> loginWithPassword(final String phone, final String password);
    void requestToken(String phone, DataCallback<String> callback);
    void uploadDevice(final String phone, final String password, GuardDevice device, DataCallback<Void> callback);
    Observable<Object> registerDevice(String phone, String uuid, String token);
    /**
     * bindDevice and rebindDevice take the same arguments. noChangePassword is a String, not a
     * boolean, and the caller chooses its format.
     */
    void bindDevice(String phone, String mobile, String device_name, String noChangePassword, GuardDevice newDevice, DataCallback<Void> callback);
    void rebindDevice(String phone, String mobile, String device_name, String noChangePassword, GuardDevice newDevice, DataCallback<Void> callback);
    Observable<Object> bindPhone(String newPhone, String newCode, String originPhone);
    void checkDevice(final String phone, final String newPhone, GuardDevice newDevice, DataCallback<Boolean> callback);
    /**
     * The ignore flag is passed straight through. The Boolean on the callback carries the
     * verification outcome.
     */
    void verifyDevice(final String uid, final String code, GuardDevice dest, boolean ignore, DataCallback<Boolean> callback);
    void setAutoLogin(boolean autoLogin, DataCallback<Void> callback);
    void clearCache();

    boolean isSessionValid();

    boolean isBoundDevice();

    void loadUidOrgs(String uid, DataCallback<ArrayList<UidOrgInfo>> callback);

    void loadDevices(DataCallback<ArrayList<GuardDevice>> callback);
    Observable<Object> unbindDevice(String uuid);
    Observable<Object> queryMessages(String uid, int type, int src);

    void loadOrgTypeCounts(DataCallback<Pair<Integer, Integer>> callback);

    /**
     * ts and uuid are plain strings here, so the caller does any formatting.
     */
    void checkPassword(String ts, String uuid, DataCallback<Boolean> callback);

    Completable switchOrg(long orgId);

    Completable pageOrgList(int page, int limit);

    Completable clearSession();

    void changeOrgAlias(String orgAlias, DataCallback<Void> callback);

    void sendResetCode(String phone, String captcha, DataCallback<Void> callback);

    void resetPassword(String phone, String code, String password, DataCallback<Void> callback);

    void updateDeviceName(String phone, String deviceId, DataCallback<Void> callback);

    void fetchAvatar(String phone, String account, DataCallback<String> callback);

    void fetchSecret(String uid, int type, DataCallback<String> callback);
    Observable<Boolean> switchNotifications(boolean it);

    void logoutAll(DataCallback<Void> callback);
}
