/*
 * Turns each permission result from WifiUtils.requestWifiInfo into a one-item Observable built by
 * WifiInfoEmitter, which reads activity and notifyDenied from this mapper.
 */
package com.belrebex.base.core.utils;

import android.app.Activity;
import android.net.wifi.WifiInfo;

import com.belrebex.base.core.AppBaseActivity;

import com.annimon.stream.Optional;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class WifiPermissionMapper implements Function<Boolean, ObservableSource<Optional<WifiInfo>>>{
    final Activity activity;
    final boolean notifyDenied;
    WifiPermissionMapper(Activity activity, boolean notifyDenied){
        this.activity = activity;
        this.notifyDenied = notifyDenied;
    }

    @Override
    public ObservableSource<Optional<WifiInfo>> apply(Boolean aBoolean) throws Exception {
        // Clears the intercept flag that requestWifiInfo set before asking for permission. The
        // emitter clears it again when it is subscribed.
        if(activity instanceof AppBaseActivity){
            ((AppBaseActivity)activity).setInterceptFlag(false);
        }
        return Observable.create(new WifiInfoEmitter(this, aBoolean));
    }
}
