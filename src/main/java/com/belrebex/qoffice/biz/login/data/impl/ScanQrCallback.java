/*
 * Handles scanTwoDimensionCode's result. Only a code accepted by handleLoginResult posts
 * ScanQrSuccess to VolleyManager's handler, carrying the returned string for the callback.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.protocol.imlogin.ScanTwoDimensionCodeCallback;

import app.avatar.ResultErrorHandler;

class ScanQrCallback extends ScanTwoDimensionCodeCallback {
    final DataCallback callback;

    ScanQrCallback(LoginDataImpl outer, DataCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void process(int code, String qrCode) {
        if (ResultErrorHandler.handleLoginResult(code, callback)) {
            VolleyManager.getInstance().getHandler().post(new ScanQrSuccess(this, qrCode));
        }
    }
}
