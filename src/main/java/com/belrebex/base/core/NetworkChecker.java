/*
 * Checks connectivity through WifiUtils with the application context. A missing connection is
 * reported in several forms: an Observable that errors, an error pushed to the caller's emitter,
 * or a toast.
 */
package com.belrebex.base.core;

import com.belrebex.base.R;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.exception.NetworkConnectionException;
import com.belrebex.base.core.utils.WifiUtils;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;

import io.reactivex.CompletableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class NetworkChecker {

    public NetworkChecker() {
    }

    public Observable<AceException> checkNetwork() {
        // Returns null rather than an empty Observable when connected, so callers check for null
        // before subscribing.
        if (isThereInternetConnection()) {
            return null;
        }
        // -80001: no network connection
        return Observable.create(emitter -> emitter.onError(new AceException(-80001)));
    }

    public boolean isThereInternetConnection() {
        return WifiUtils.isNetworkConnected(AppContext.getApplication());
    }

    /**
     * When offline, signals NetworkConnectionException on the emitter and returns false so the
     * caller can stop emitting.
     */
    public boolean isThereInternetConnection(ObservableEmitter emitter) {
        boolean isConnected = WifiUtils.isNetworkConnected(AppContext.getApplication());
        if (!isConnected) {
            emitter.onError(new NetworkConnectionException());
        }

        return isConnected;
    }

    public boolean isThereInternetConnection(CompletableEmitter e) {
        boolean isConnected = WifiUtils.isNetworkConnected(AppContext.getApplication());
        if (!isConnected) {
            e.onError(new NetworkConnectionException());
        }

        return isConnected;
    }

    public void showNetError() {
        // Posts to the UI thread so it can be called from background threads.
        ThreadUtils.runOnUiThread(() -> ToastUtils.showTextToast(AppContext.getApplication(), AppContext.getApplication()
                .getString(R.string.no_network)));
    }
}
