/*
 * Handles deleteGuardDevice's result. Only when handleLoginResult accepts the code does it post
 * DeleteGuardDeviceSuccess to VolleyManager's handler; other codes post nothing.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.protocol.imlogin.DelGuardDeviceCallback;

import app.avatar.ResultErrorHandler;

class DeleteGuardDeviceCallback extends DelGuardDeviceCallback {
    final DataCallback callback;

    DeleteGuardDeviceCallback(LoginDataImpl outer, DataCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void process(int code) {
        if (ResultErrorHandler.handleLoginResult(code, callback)) {
            VolleyManager.getInstance().getHandler().post(new DeleteGuardDeviceSuccess(this));
        }
    }
}
