/*
 * Hands the guard-device list to the callback on the handler thread. The same list reference is
 * passed, with no null check on it.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import java.util.ArrayList;

class GuardDeviceListSuccess implements Runnable {
    final GuardDeviceCallback outer;
    final ArrayList devices;

    GuardDeviceListSuccess(GuardDeviceCallback outer, ArrayList devices) {
        this.outer = outer;
        this.devices = devices;
    }

    @Override
    public void run() {
        if (outer.callback != null) {
            outer.callback.onDataReceived(devices);
        }
    }
}
