/*
 * Turns the result code of a JS-API signature check into one boolean on an Rx emitter, caching the
 * URL's authorization on success.
 */
package com.belrebex.core.common;

import com.belrebex.protocol.openapi.CheckJsapiSignatureCallback;

class JsapiSignatureCallback extends CheckJsapiSignatureCallback {
    final JsApiAuthCache handler;
    final String requestUrl;
    final io.reactivex.ObservableEmitter<Boolean> e;

    JsapiSignatureCallback(JsApiAuthCache handler, String requestUrl, io.reactivex.ObservableEmitter<Boolean> e) {
        this.handler = handler;
        this.requestUrl = requestUrl;
        this.e = e;
    }

    @Override
    protected void process(int errorCode) {
        // Zero is the only success code; the URL is recorded before emitting, so a subscriber
        // reacting to true already finds it in the cache.
        if (errorCode == 0) {
            handler.recordAuth(requestUrl);
        }
        e.onNext(errorCode == 0);
        e.onComplete();
    }
}
