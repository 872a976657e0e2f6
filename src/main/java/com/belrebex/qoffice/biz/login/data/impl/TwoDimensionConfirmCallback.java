/*
 * Handles confirmTwoDimensionCode's result. When handleLoginResult accepts the code, it posts
 * TwoDimensionConfirmSuccess to VolleyManager's handler, which gives the callback null; other
 * codes post nothing.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.protocol.imlogin.TwoDimensionCodeConfirmCallback;

import app.avatar.ResultErrorHandler;

class TwoDimensionConfirmCallback extends TwoDimensionCodeConfirmCallback {
    final DataCallback callback;

    TwoDimensionConfirmCallback(LoginDataImpl outer, DataCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void process(int code) {
        if (ResultErrorHandler.handleLoginResult(code, callback)) {
            VolleyManager.getInstance().getHandler().post(new TwoDimensionConfirmSuccess(this));
        }
    }
}
