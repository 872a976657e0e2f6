/*
 * Judges a verifyCheckCode result on VolleyManager's handler. If handleLoginResult passes and a
 * callback exists, the callback gets null, because verification returns no data.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import app.avatar.ResultErrorHandler;

class CheckCodeVerifySuccess implements Runnable {
    final CheckCodeVerifyCallback outer;
    final int code;

    CheckCodeVerifySuccess(CheckCodeVerifyCallback outer, int code) {
        this.outer = outer;
        this.code = code;
    }

    @Override
    public void run() {
        if (ResultErrorHandler.handleLoginResult(code, outer.callback) && outer.callback != null) {
            outer.callback.onDataReceived(null);
        }
    }
}
