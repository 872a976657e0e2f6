/*
 * Forwards every password-change result code to PasswdModifyResult on VolleyManager's handler,
 * where the special codes are split from the rest.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.protocol.imlogin.ModifyPasswdCallback;

class PasswdModifyCallback extends ModifyPasswdCallback {
    final DataCallback callback;

    PasswdModifyCallback(LoginDataImpl outer, DataCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void process(int code) {
        VolleyManager.getInstance().getHandler().post(new PasswdModifyResult(this, code));
    }
}
