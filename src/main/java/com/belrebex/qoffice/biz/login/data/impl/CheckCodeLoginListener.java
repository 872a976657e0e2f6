package com.belrebex.qoffice.biz.login.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.protocol.imlogin.CheckcodeLoginCallback;
import com.belrebex.protocol.imlogin.LoginStruct;

import app.avatar.ResultErrorHandler;

/**
 * account is the mobile passed to checkCodeLogin, and it is what onLoginSuccess records. Success goes
 * through runOnUiThread, not VolleyManager's handler.
 */
class CheckCodeLoginListener extends CheckcodeLoginCallback {
    final DataCallback callback;
    final String account;

    CheckCodeLoginListener(LoginDataImpl outer, DataCallback callback, String account) {
        this.callback = callback;
        this.account = account;
    }

    @Override
    protected void process(int errCode, LoginStruct loginStruct) {
        if (ResultErrorHandler.handleLoginResult(errCode, callback)) {
            ThreadUtils.runOnUiThread(new CheckCodeLoginSuccess(this, loginStruct));
        }
    }
}
