/*
 * Adapts the data callback for a send-code request to an RxJava emitter, turning either outcome
 * into one Boolean and completion.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import android.content.Context;

import com.belrebex.base.core.utils.DataCallback2;

import io.reactivex.ObservableEmitter;

class SendCodeCallback extends DataCallback2<String> {

    final ObservableEmitter<Boolean> emitter;

    SendCodeCallback(final LoginRouterService routerService, Context context, ObservableEmitter<Boolean> emitter) {
        super(context);
        this.emitter = emitter;
    }

    @Override
    public void onException(int errorCode, String errorMessage) {
        // The base failure handling runs first; the failure then becomes a false value, not
        // onError, so subscribers must check the value.
        super.onException(errorCode, errorMessage);
        emitter.onNext(false);
        emitter.onComplete();
    }

    @Override
    public void onDataSuccess(String s) {
        emitter.onNext(true);
        emitter.onComplete();
    }
}
