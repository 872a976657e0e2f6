/*
 * Handles registerUser's result. A code accepted by handleLoginResult schedules RegistUserSuccess
 * through runOnUiThread, which calls onDataReceived(null); other codes schedule nothing here.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.protocol.imlogin.RegistUserCallback;

import app.avatar.ResultErrorHandler;

class RegistUserResultCallback extends RegistUserCallback {
    final DataCallback callback;

    RegistUserResultCallback(LoginDataImpl outer, DataCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void process(int code) {
        if (ResultErrorHandler.handleLoginResult(code, callback)) {
            ThreadUtils.runOnUiThread(new RegistUserSuccess(this));
        }
    }
}
