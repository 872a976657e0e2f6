/*
 * Reports a password change on the handler thread. Two codes get their own message, and all other
 * codes are left to handleLoginResult.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import com.belrebex.component.AppContext;
import com.belrebex.sdcy.R;

import app.avatar.ResultErrorHandler;

class PasswdModifyResult implements Runnable {
    final PasswdModifyCallback outer;
    final int code;

    PasswdModifyResult(PasswdModifyCallback outer, int code) {
        this.outer = outer;
        this.code = code;
    }

    @Override
    public void run() {
        // 311 and 308 bypass handleLoginResult and get the LOGIN_ORIGIN_PWD_ERROR text. The
        // callback must be non-null on this branch.
        if (code == 311 || code == 308) {
            String errStr = AppContext.getApplication().getResources().getString(R.string.LOGIN_ORIGIN_PWD_ERROR);
            outer.callback.onException(code, errStr);
        } else {
            if (ResultErrorHandler.handleLoginResult(code, outer.callback) && outer.callback != null) {
                outer.callback.onDataReceived(null);
            }
        }
    }
}
