/*
 * Finishes a check-code login on the UI thread. It clears AppDataManager's data, records the
 * account and LoginStruct through AccountManager, then tells the callback whether this is a first
 * login.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import com.belrebex.protocol.imlogin.LoginStruct;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.biz.login.session.AccountManager;

class CheckCodeLoginSuccess implements Runnable {
    final CheckCodeLoginListener outer;
    final LoginStruct loginStruct;

    CheckCodeLoginSuccess(CheckCodeLoginListener outer, LoginStruct loginStruct) {
        this.outer = outer;
        this.loginStruct = loginStruct;
    }

    @Override
    public void run() {
        AppDataManager.getInstance().release();
        AccountManager.getInstance().onLoginSuccess(outer.account, loginStruct, true);
        if (outer.callback != null) {
            // loginStruct is read without a null check, so an accepted login must come with a
            // struct.
            outer.callback.onDataReceived(loginStruct.getIsFirstLogin());
        }
    }
}
