/*
 * Receives the guard-device list for loadDevices. Only after handleLoginResult accepts the code
 * does it post the list to GuardDeviceListSuccess on VolleyManager's handler, which passes it to
 * the callback unchanged.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.protocol.imlogin.GetGuardDeviceCallback;
import com.belrebex.protocol.imlogin.GuardDevice;

import app.avatar.ResultErrorHandler;

import java.util.ArrayList;

class GuardDeviceCallback extends GetGuardDeviceCallback {
    final DataCallback callback;

    GuardDeviceCallback(LoginDataImpl outer, DataCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void process(int code, ArrayList<GuardDevice> arrayList) {
        if (ResultErrorHandler.handleLoginResult(code, callback)) {
            VolleyManager.getInstance().getHandler().post(new GuardDeviceListSuccess(this, arrayList));
        }
    }
}
