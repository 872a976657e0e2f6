/*
 * Wraps the login data source's send-code and verify-code requests as RxJava Observables. Each
 * emits one Boolean, true on success and false on failure, then completes; errors never reach
 * onError.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import android.app.Activity;

import com.sankuai.waimai.router.annotation.RouterService;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.service.MarkerApi;

import app.avatar.AppUtils;

import io.reactivex.Observable;

@RouterService
public class LoginRouterService implements MarkerApi {

    public Observable<Boolean> getSendcodeService(Activity activity, String phone) {
        // Observable.create runs this lambda once per subscriber, so each subscription sends
        // another code request.
        return Observable.create(emitter ->
                AppDataManager.getInstance().getLoginSource().fetchCheckCode(phone, 0, new SendCodeCallback(this, activity, emitter)));
    }

    public Observable<Boolean> verifyLoginCheckCode(Activity activity, String phone, String code) {
        return Observable.create(emitter ->
                AppDataManager.getInstance().getLoginSource().verifyLoginCheckCode(phone,
                        code, AppUtils.buildGuardDevice(activity), new VerifyCodeCallback(this, activity, emitter)));
    }
}
