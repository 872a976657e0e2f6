/*
 * Turns the outcome of a login-code verification into one Boolean on an RxJava emitter, followed
 * by completion.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import android.content.Context;

import com.belrebex.base.core.utils.DataCallback2;

import io.reactivex.ObservableEmitter;

class VerifyCodeCallback extends DataCallback2<Void> {

    final ObservableEmitter<Boolean> emitter;

    VerifyCodeCallback(final LoginRouterService routerService, Context context, ObservableEmitter<Boolean> emitter) {
        super(context);
        this.emitter = emitter;
    }

    @Override
    protected void onDataSuccess(Void data) {
        emitter.onNext(true);
        emitter.onComplete();
    }

    @Override
    public void onException(int errorCode, String errorMessage) {
        // Unlike SendCodeCallback, this skips super.onException, so the base class's failure
        // handling does not run here.
        emitter.onNext(false);
        emitter.onComplete();
    }
}
