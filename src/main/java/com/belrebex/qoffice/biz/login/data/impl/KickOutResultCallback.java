/*
 * Handles logoutWeb's kick-out result. If handleLoginResult accepts errCode, KickOutSuccess runs
 * through runOnUiThread to clear the stored web-login flag and notify the callback.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.protocol.webstatus.KickOutCallback;

import app.avatar.ResultErrorHandler;

class KickOutResultCallback extends KickOutCallback {
    final DataCallback callback;

    KickOutResultCallback(LoginDataImpl outer, DataCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void process(final int errCode) {
        if (ResultErrorHandler.handleLoginResult(errCode, callback)) {
            ThreadUtils.runOnUiThread(new KickOutSuccess(this));
        }
    }
}
