/*
 * Delivers a successful device deletion on the handler thread. The callback, if present, receives
 * null, since the delete returns no data.
 */
package com.belrebex.qoffice.biz.login.data.impl;

class DeleteGuardDeviceSuccess implements Runnable {
    final DeleteGuardDeviceCallback outer;

    DeleteGuardDeviceSuccess(DeleteGuardDeviceCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (outer.callback != null) {
            outer.callback.onDataReceived(null);
        }
    }
}
