package com.belrebex.base.core.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.ToastUtils;

import f.b.a.b;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits exactly one item and then completes. That item is the connection info when permission was
 * granted and Wi-Fi is on, and b.a() otherwise. The denial toast appears only when notifyDenied is
 * set.
 */
class WifiInfoEmitter implements ObservableOnSubscribe<b<WifiInfo>> {

    final WifiPermissionMapper mapper;
    final Boolean aBoolean;
    WifiInfoEmitter(WifiPermissionMapper mapper, Boolean aBoolean){
        this.mapper = mapper;
        this.aBoolean = aBoolean;
    }

    @Override
    public void subscribe(ObservableEmitter<b<WifiInfo>> emitter) throws Exception {
        if(mapper.activity instanceof AppBaseActivity){
            ((AppBaseActivity)mapper.activity).setInterceptFlag(false);
        }

        if (aBoolean) {
            WifiManager wifiManager = (WifiManager) AppContext.getApplication().getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            if (wifiManager.isWifiEnabled()) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                emitter.onNext(b.f(wifiInfo));
            } else {
                emitter.onNext(b.a());
            }
        } else {
            emitter.onNext(b.a());
            if(mapper.notifyDenied) ToastUtils.showTextToast(mapper.activity, "请在设置中授予权限");
        }
        emitter.onComplete();
    }
}
