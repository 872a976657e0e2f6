/*
 * Handles verifyLoginCheckCode's answer. Only a code accepted by handleLoginResult leads to
 * LoginCheckCodeVerifySuccess being posted on VolleyManager's handler, where the callback receives
 * null.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.protocol.imlogin.VerifyLoginCheckCodeCallback;

import app.avatar.ResultErrorHandler;

class LoginCheckCodeVerifyCallback extends VerifyLoginCheckCodeCallback {
    final DataCallback callback;

    LoginCheckCodeVerifyCallback(LoginDataImpl outer, DataCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void process(int code) {
        if (ResultErrorHandler.handleLoginResult(code, callback)) {
            VolleyManager.getInstance().getHandler().post(new LoginCheckCodeVerifySuccess(this));
        }
    }
}
