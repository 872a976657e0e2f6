/*
 * Receives the protocol's check-code fetch result and posts the code and check code, unfiltered,
 * to a CheckCodeFetchSuccess on VolleyManager's handler, where the result is judged.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.protocol.imlogin.GetCheckCodeCallback;

class CheckCodeFetchCallback extends GetCheckCodeCallback {
    final DataCallback callback;

    CheckCodeFetchCallback(LoginDataImpl outer, DataCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void process(int code, String checkCode) {
        VolleyManager.getInstance().getHandler().post(new CheckCodeFetchSuccess(this, code, checkCode));
    }
}
