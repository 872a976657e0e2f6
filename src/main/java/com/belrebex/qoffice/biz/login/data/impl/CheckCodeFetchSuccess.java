/*
 * Runs on VolleyManager's handler for fetchCheckCode. The callback gets the fetched check code
 * only when handleLoginResult accepts the code and the callback is non-null.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import app.avatar.ResultErrorHandler;

class CheckCodeFetchSuccess implements Runnable {
    final CheckCodeFetchCallback outer;
    final int code;
    final String checkCode;

    CheckCodeFetchSuccess(CheckCodeFetchCallback outer, int code, String checkCode) {
        this.outer = outer;
        this.code = code;
        this.checkCode = checkCode;
    }

    @Override
    public void run() {
        if (ResultErrorHandler.handleLoginResult(code, outer.callback) && outer.callback != null) {
            outer.callback.onDataReceived(checkCode);
        }
    }
}
