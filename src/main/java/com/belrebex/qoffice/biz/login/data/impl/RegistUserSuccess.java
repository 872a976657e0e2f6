/*
 * Signals a finished registration with null on the UI thread. The callback is called without a
 * check, so it must exist.
 */
package com.belrebex.qoffice.biz.login.data.impl;

class RegistUserSuccess implements Runnable {
    final RegistUserResultCallback outer;

    RegistUserSuccess(RegistUserResultCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.callback.onDataReceived(null);
    }
}
