/*
 * Receives the password-login result and posts it to PasswdLoginPostRunnable on VolleyManager's
 * handler, with the mobile kept as account. Every result is posted, and it is judged there.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.protocol.imlogin.LoginStruct;
import com.belrebex.protocol.imlogin.NewPasswdLoginCallback;

class PasswdLoginCallback extends NewPasswdLoginCallback {
    final DataCallback callback;
    final String account;

    PasswdLoginCallback(LoginDataImpl outer, DataCallback callback, String account) {
        this.callback = callback;
        this.account = account;
    }

    @Override
    protected void process(int result, LoginStruct loginStruct) {
        VolleyManager.getInstance().getHandler().post(new PasswdLoginPostRunnable(this, result, loginStruct));
    }
}
