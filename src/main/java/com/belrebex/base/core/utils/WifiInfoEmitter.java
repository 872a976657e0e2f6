package com.belrebex.base.core.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.ToastUtils;

import com.annimon.stream.Optional;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits exactly one item and then completes. That item is the connection info when permission was
 * granted and Wi-Fi is on, and Optional.empty() otherwise. The denial toast appears only when notifyDenied is
 * set.
 */
class WifiInfoEmitter implements ObservableOnSubscribe<Optional<WifiInfo>> {

    final WifiPermissionMapper mapper;
    final Boolean aBoolean;
    WifiInfoEmitter(WifiPermissionMapper mapper, Boolean aBoolean){
        this.mapper = mapper;
        this.aBoolean = aBoolean;
    }

    @Override
    public void subscribe(ObservableEmitter<Optional<WifiInfo>> emitter) throws Exception {
        if(mapper.activity instanceof AppBaseActivity){
            ((AppBaseActivity)mapper.activity).setInterceptFlag(false);
        }

        if (aBoolean) {
            WifiManager wifiManager = (WifiManager) AppContext.getApplication().getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            if (wifiManager.isWifiEnabled()) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                emitter.onNext(Optional.ofNullable(wifiInfo));
            } else {
                emitter.onNext(Optional.empty());
            }
        } else {
            emitter.onNext(Optional.empty());
            if(mapper.notifyDenied) ToastUtils.showTextToast(mapper.activity, "请在设置中授予权限");
        }
        emitter.onComplete();
    }
}
