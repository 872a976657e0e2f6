/*
 * Completes a password login on the handler thread. When handleLoginResult accepts the code, it
 * clears AppDataManager, records the account and LoginStruct with AccountManager, then reports
 * getIsFirstLogin to the callback.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import com.belrebex.protocol.imlogin.LoginStruct;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import app.avatar.ResultErrorHandler;

class PasswdLoginPostRunnable implements Runnable {
    final PasswdLoginCallback outer;
    final int code;
    final LoginStruct loginStruct;

    PasswdLoginPostRunnable(PasswdLoginCallback outer, int code, LoginStruct loginStruct) {
        this.outer = outer;
        this.code = code;
        this.loginStruct = loginStruct;
    }

    @Override
    public void run() {
        if (ResultErrorHandler.handleLoginResult(code, outer.callback)) {
            AppDataManager.getInstance().release();
            AccountManager.getInstance().onLoginSuccess(outer.account, loginStruct, true);
            if (outer.callback != null) {
                // loginStruct is dereferenced without a check, so an accepted code must come with
                // a struct.
                outer.callback.onDataReceived(loginStruct.getIsFirstLogin());
            }
        }
    }
}
