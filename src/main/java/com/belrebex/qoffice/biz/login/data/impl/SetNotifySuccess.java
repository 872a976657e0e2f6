/*
 * Tells the callback on the UI thread that the notify setting was saved. The callback must be
 * non-null.
 */
package com.belrebex.qoffice.biz.login.data.impl;

class SetNotifySuccess implements Runnable {
    final SetNotifyResultCallback outer;

    SetNotifySuccess(SetNotifyResultCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.callback.onDataReceived(null);
    }
}
