/*
 * Reports a passed login check-code verification on the handler thread by giving a non-null
 * callback null.
 */
package com.belrebex.qoffice.biz.login.data.impl;

class LoginCheckCodeVerifySuccess implements Runnable {
    final LoginCheckCodeVerifyCallback outer;

    LoginCheckCodeVerifySuccess(LoginCheckCodeVerifyCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (outer.callback != null) {
            outer.callback.onDataReceived(null);
        }
    }
}
