/*
 * Implements LoginGateway against several protocol clients in two styles. Callback methods start
 * an asynchronous protocol call with a helper that carries the caller's DataCallback, and those
 * helpers return results through VolleyManager's handler or runOnUiThread. Rx methods wrap
 * blocking client calls in Observable or Completable, emit only after isThereInternetConnection
 * passes, and mostly run on RxSchedulers' threads. Web status is shared through PrefsHelper:
 * refreshWebStatus, KickOutSuccess and SetNotifyResultCallback write the webstatus_islogin and
 * webstatus_isnotify keys that isWebLoggedIn and isWebNotifyOn read.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import android.os.Build;

import androidx.core.util.Pair;

import com.belrebex.base.aace.core.AaceConfig;
import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.AppContext;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.core.eventbus.EventWebLogin;
import com.belrebex.protocol.accountleft.AccountLeftClient;
import com.belrebex.protocol.cmcc4glogin.Cmcc4GLoginClient;
import com.belrebex.protocol.cmcc4glogin.LoginRequestCmcc4G;
import com.belrebex.protocol.entsrv.EntAdminResult;
import com.belrebex.protocol.entsrv.EntSrvClient;
import com.belrebex.protocol.groovedot.GrooveDotClient;
import com.belrebex.protocol.imlogin.GuardDevice;
import com.belrebex.protocol.imlogin.IMLoginClient;
import com.belrebex.protocol.imlogin.UidOrgInfo;
import com.belrebex.protocol.userstoragecenter.UserStorageCenterClient;
import com.belrebex.protocol.webstatus.GetNotifyCallback;
import com.belrebex.protocol.webstatus.WebStatusClient;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.login.session.LoginGateway;
import com.belrebex.uban.UrlConfig;

import app.avatar.AppUtils;

import de.greenrobot.event.EventBus;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;

public class LoginDataImpl extends NetworkChecker implements LoginGateway {

    /**
     * Sends mobile, code and device together with UrlConfig.appType. LoginCheckCodeVerifyCallback
     * turns an accepted code into a null onDataReceived.
     */
    @Override
    public void verifyLoginCheckCode(String mobile, String code, GuardDevice guardDevice, DataCallback<Void> callback) {
        IMLoginClient.get().async_verifyLoginCheckCode(mobile, code, guardDevice, UrlConfig.appType,
                new LoginCheckCodeVerifyCallback(this, callback), 10000, false);
    }

    /**
     * md5Password is sent as given and is not hashed here, unlike verifyCheckCode and
     * registerUser, which hash a plain password themselves. PasswdLoginCallback keeps mobile so
     * that PasswdLoginPostRunnable can record it as the account.
     */
    @Override
    public void passwordLogin(String mobile, String md5Password, GuardDevice guardDevice, boolean isAutoRegister, DataCallback<Boolean> callback) {
        IMLoginClient.get().async_newPasswdLogin(mobile, md5Password, "2.1.0",
                guardDevice, isAutoRegister, UrlConfig.appType, AaceConfig.getInstance().clientInfo,
                new PasswdLoginCallback(this, callback, mobile), 10000, false);
    }

    /**
     * Check-code login. As with passwordLogin, the mobile becomes the recorded account and the
     * callback receives getIsFirstLogin().
     */
    @Override
    public void checkCodeLogin(String mobile, String checkCode, GuardDevice guardDevice, DataCallback<Boolean> callback) {
        // Unlike passwordLogin, no auto-register flag is sent; the same appType and clientInfo go
        // out.
        IMLoginClient.get().async_checkcodeLogin(mobile, checkCode, "2.1.0", guardDevice,
                UrlConfig.appType, AaceConfig.getInstance().clientInfo, new CheckCodeLoginListener(this, callback, mobile),
                10000, false);
    }

    /**
     * type is forwarded unchanged. CheckCodeFetchCallback posts every result, and
     * CheckCodeFetchSuccess gives the callback the check code only when the code is accepted.
     */
    @Override
    public void fetchCheckCode(String mobile, int type, DataCallback<String> callback) {
        IMLoginClient.get().async_getCheckCode(mobile, type, UrlConfig.appType, "2.1.0",
                new CheckCodeFetchCallback(this, callback), 10000, false);
    }

    /**
     * enable is stored as webstatus_isnotify only after the server accepts it. isWebNotifyOn
     * reads that value back.
     */
    @Override
    public void setWebNotify(boolean enable, DataCallback<Void> callback) {
        // The callback must be non-null, because SetNotifySuccess calls it without a check.
        WebStatusClient.get().async_setNotify(enable, new SetNotifyResultCallback(this, callback, enable));
    }

    /**
     * The callback receives the string returned for this sessionToken and token.
     */
    @Override
    public void scanTwoDimensionCode(String sessionToken, String token, DataCallback<String> callback) {
        // ScanQrCallback passes the result on only when handleLoginResult accepts the code; a null
        // callback is skipped.
        IMLoginClient.get().async_scanTwoDimensionCode(sessionToken, token, new ScanQrCallback(this, callback));
    }

    /**
     * ticket is sent as the header of that name in the scan check. On success the callback receives
     * the confirmTicket.
     */
    @Override
    public void scanCheck(String ticket, DataCallback<String> callback) {
        // 在后台线程请求扫码校验接口
        BackgroundExecutor.execute(new ScanCheckTask(this, ticket, callback));
    }

    /**
     * Confirms a QR login through IMLoginClient. TwoDimensionConfirmCallback reports success to
     * the callback with null.
     */
    @Override
    public void confirmTwoDimensionCode(String token, String confirmToken, DataCallback<Void> callback) {
        IMLoginClient.get().async_twoDimensionCodeConfirm(token, confirmToken, UrlConfig.appType,
                new TwoDimensionConfirmCallback(this, callback));
    }

    /**
     * ticket and confirmTicket become the headers of those names in the scan confirm request.
     */
    @Override
    public void scanConfirm(String ticket, String confirmTicket, DataCallback<Void> callback) {
        // 在后台线程请求扫码确认接口
        BackgroundExecutor.execute(new ScanConfirmTask(this, ticket, confirmTicket, callback));
    }

    /**
     * The password argument is hashed with Md5Utils before it is sent.
     */
    @Override
    public void verifyCheckCode(String userId, String checkCode, String phone, String password, GuardDevice guardDevice, DataCallback<Void> callback) {
        // The hashed password goes before phone here, which is not this method's parameter order.
        // CheckCodeVerifyCallback posts every code for CheckCodeVerifySuccess to judge.
        IMLoginClient.get().async_verifyCheckCode(userId, checkCode, Md5Utils.stringMd5(password), phone, guardDevice, UrlConfig.appType,
                new CheckCodeVerifyCallback(this, callback), 10000, false);
    }

    @Override
    public void deleteGuardDevice(String deviceId, DataCallback<Void> callback) {
        // appType comes first in this call, ahead of deviceId.
        IMLoginClient.get().async_delGuardDevice(UrlConfig.appType, deviceId, new DeleteGuardDeviceCallback(this, callback));
    }

    @Override
    public void loadDevices(DataCallback<ArrayList<GuardDevice>> callback) {
        // The list arrives through GuardDeviceCallback and GuardDeviceListSuccess and is filtered
        // only by handleLoginResult on the code.
        IMLoginClient.get().async_getGuardDevice(UrlConfig.appType, new GuardDeviceCallback(this, callback));
    }

    @Override
    public void logoutWeb(DataCallback<Void> callback) {
        // The kick-out goes through KickOutResultCallback, so isWebLoggedIn changes only after the
        // server result is accepted.
        WebStatusClient.get().async_kickOut(new KickOutResultCallback(this, callback));
    }

    @Override
    public void loadUidOrgs(String mobile, DataCallback<ArrayList<UidOrgInfo>> callback) {
        // Unlike the other IMLoginClient results here, UidOrgInfoCallback checks its code with
        // handleUserResult, not handleLoginResult.
        IMLoginClient.get().async_getUidOrgInfo(mobile, UrlConfig.appType, new UidOrgInfoCallback(this, callback), 10000, false);
    }

    /**
     * Registers a user: the callers hand in phone, name, password and check code, which go out in
     * registUser's order (phone, checkcode, nickName, passwd), the password as its MD5.
     */
    @Override
    public void registerUser(String phone, String userName, String password, String checkCode, GuardDevice guardDevice, DataCallback<Void> callback) {
        // RegistUserSuccess calls the callback without a null check, so callers must pass one.
        IMLoginClient.get().async_registUser(phone, checkCode, userName, Md5Utils.stringMd5(password), guardDevice, new RegistUserResultCallback(this, callback), 10000, false);
    }

    @Override
    public Observable checkAuthCode(String mobile, String authCode) {
        // Calls EntSrvClient.checkAuthCode synchronously inside create, with applyIoMainObservable
        // supplying the threads. If isThereInternetConnection returns false, this block emits
        // nothing itself.
        return Observable.create(e -> {
            if(isThereInternetConnection(e)){
                int ret = EntSrvClient.get().checkAuthCode(mobile,authCode);
                // Only 0 counts as success and emits one Object before completing. Any other ret
                // becomes an AceException with ret and a fixed message.
                if (ret == 0){
                    e.onNext(new Object());
                    e.onComplete();
                }else {
                    e.onError(new AceException(ret,"验证码错误 请重试"));
                }
            }
        }).compose(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public Observable<Object> sendAuthCode(String mobile, int platform, int type) {
        // The EntAdminResult is filled by the client. On failure, its message goes into the
        // AceException with ret instead of a fixed string.
        return Observable.create(e -> {
            if(isThereInternetConnection(e)){
                EntAdminResult result = new EntAdminResult();
                int ret = EntSrvClient.get().sendAuthCode(mobile,platform,type,result);
                if (ret == 0){
                    e.onNext(new Object());
                    e.onComplete();
                }else {
                    e.onError(new AceException(ret,result.getMessage()));
                }
            }
        }).compose(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public Observable verifyPassword(String md5Password) {
        return Observable.create(e -> {
            if(isThereInternetConnection(e)){
                // The uid is read from AccountManager at subscribe time, because create runs this
                // block only then. md5Password is sent as given.
                int ret = EntSrvClient.get().verifyPasswd(AccountManager.getInstance().getUid(),md5Password);
                if (ret == 0){
                    e.onNext(new Object());
                    e.onComplete();
                }else {
                    e.onError(new AceException(ret,"密码错误 请重试"));
                }
            }
        }).compose(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public Observable replaceMobile(String sourceMobile, String destMobile, String authCode) {
        return Observable.create(e -> {
            if(isThereInternetConnection(e)){
                EntAdminResult result = new EntAdminResult();
                // Follows the sendAuthCode pattern: 0 emits one Object and completes; anything
                // else fails with ret and the result's message.
                int ret = EntSrvClient.get().replaceMobile(sourceMobile,destMobile,authCode,result);
                if (ret == 0){
                    e.onNext(new Object());
                    e.onComplete();
                }else {
                    e.onError(new AceException(ret,result.getMessage()));
                }
            }
        }).compose(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public Observable migrateMobile(String sourceMobile, String destMobile, String authCode) {
        return Observable.create(e -> {
            if(isThereInternetConnection(e)){
                EntAdminResult result = new EntAdminResult();
                // Calls migrationMobile; success and failure are handled exactly as in
                // replaceMobile.
                int ret = EntSrvClient.get().migrationMobile(sourceMobile,destMobile,authCode,result);
                if (ret == 0){
                    e.onNext(new Object());
                    e.onComplete();
                }else {
                    e.onError(new AceException(ret,result.getMessage()));
                }
            }
        }).compose(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public Observable cancelUser(String mobile, String authCode) {
        return Observable.create(e->{
            if (isThereInternetConnection(e)) {
                EntAdminResult result = new EntAdminResult();
                // Same 0-or-error handling as the other EntSrvClient calls, with the code and the
                // client-filled message.
                int code = EntSrvClient.get().cancelUser(mobile,authCode,result);
                if (code == 0){
                    e.onNext(new Object());
                    e.onComplete();
                } else {
                    e.onError(new AceException(code,result.getMessage()));
                }
            }
        }).compose(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public Completable switchOrg(long orgId) {
        // Completes after setUidOrg returns, without looking at any result. It runs on the network
        // scheduler with no observeOn, so onComplete arrives on that scheduler.
        return Completable.create(e -> {
            if(isThereInternetConnection(e)){
                UserStorageCenterClient.get().setUidOrg(orgId);
                e.onComplete();
            }
        }).subscribeOn(RxSchedulers.getNetworkScheduler());
    }

    @Override
    public Observable confirmWebLogin(boolean enable) {
        // No scheduler is applied, so the blocking confirmWebLogin call runs on whatever thread
        // subscribes. The emitted value is whatever the client returns.
        return  Observable.create(e -> {
            if(isThereInternetConnection(e)){
                e.onNext(WebStatusClient.get().confirmWebLogin(AccountManager.getInstance().getUserId(), enable));
                e.onComplete();
            }
        });
    }

    @Override
    public Completable reportDot(int platform, int product) {
        // Runs on the network scheduler and completes once the dot call returns.
        return Completable.create(e -> {
            if(isThereInternetConnection(e)){
                // Reports platform, product and the device model.
                GrooveDotClient.get().dot(platform,product, Build.MODEL);
                e.onComplete();
            }
        }).subscribeOn(RxSchedulers.getNetworkScheduler());
    }

    @Override
    public Completable openApp() {
        return Completable.create(e -> {
            if(isThereInternetConnection(e)){
                // The GuardDevice is built from the application context each time this runs, and
                // the user id is read at subscribe time.
                IMLoginClient.get().openApp(AccountManager.getInstance().getUserId(),
                        UrlConfig.appType, "2.1.0", 0,
                        AppUtils.buildGuardDevice(AppContext.getApplication()));
                e.onComplete();
            }
        }).subscribeOn(RxSchedulers.getNetworkScheduler());
    }

    @Override
    public void loadUserLeftCount(DataCallback<Pair<Integer, Integer>> pairDataCallback) {
        // UserLeftCountCallback delivers a Pair of the two counts only when the error code is 0,
        // and then calls the callback without a null check.
        AccountLeftClient.get().async_getUserLeftCount(new UserLeftCountCallback(this, pairDataCallback));
    }

    @Override
    public void cmcc4GLogin(String token, String passId, DataCallback<Boolean> callback) {
        // token and passId are packed into a LoginRequestCmcc4G. No account is kept here, because
        // Cmcc4GLoginResult records the mobile that the server returns.
        LoginRequestCmcc4G param = new LoginRequestCmcc4G();
        param.setToken(token);
        param.setPassId(passId);
        Cmcc4GLoginClient.get().async_loginFromPhoneWithSign(param, "2.1.0",
                AppUtils.buildGuardDevice(AppContext.getApplication()), false,
                UrlConfig.appType, new Cmcc4GLoginCallback(this, callback), 10 * 1000, false);
    }

    @Override
    public void refreshWebStatus() {
        // The anonymous callback does not post to a handler, so the prefs are written and the
        // event posted on whatever thread the client invokes process on.
        WebStatusClient.get().async_getNotify(new GetNotifyCallback() {
            @Override
            protected void process(int result, boolean isNotify) {
                EventWebLogin event = new EventWebLogin();
                // Result 0 marks the web as logged in and also refreshes the notify flag. Any
                // other result only clears the login flag and leaves webstatus_isnotify as it was.
                if (result == 0) {
                    event.isLogin = true;
                    PrefsHelper.getInstance().putBoolean2("webstatus_islogin", true);
                    PrefsHelper.getInstance().putBoolean2("webstatus_isnotify", isNotify);
                } else {
                    event.isLogin = false;
                    PrefsHelper.getInstance().putBoolean2("webstatus_islogin", false);
                }
                // The event is posted in both cases after the prefs are written, so subscribers
                // that read isWebLoggedIn see the new value.
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * PasswdModifyCallback posts every code. PasswdModifyResult maps 311 and 308 to
     * LOGIN_ORIGIN_PWD_ERROR and lets handleLoginResult judge the rest.
     */
    @Override
    public void modifyPassword(String account, String oldPassword, String newPassword, DataCallback<Void> callback) {
        // Both passwords are hashed before sending.
        IMLoginClient.get().async_modifyPasswd(account, Md5Utils.stringMd5(oldPassword), Md5Utils.stringMd5(newPassword), new PasswdModifyCallback(this, callback), 10000, false);
    }

    @Override
    public boolean isWebLoggedIn() {
        // Returns false until refreshWebStatus or KickOutSuccess has written the key.
        return PrefsHelper.getInstance().getBooleanWithDefault("webstatus_islogin", false);
    }

    @Override
    public boolean isWebNotifyOn() {
        // Written by refreshWebStatus and SetNotifyResultCallback. Defaults to false.
        return PrefsHelper.getInstance().getBooleanWithDefault("webstatus_isnotify", false);
    }

}
