/*
 * Bridges verifyCheckCode's asynchronous answer to CheckCodeVerifySuccess, which judges the code
 * on the handler thread. The callback field holds the caller's DataCallback until then.
 */
package com.belrebex.qoffice.biz.login.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.protocol.imlogin.VerifyCheckCodeCallback;

/**
 * Result of verifyCheckCode's verification. Every code is posted unfiltered to VolleyManager's handler.
 */
class CheckCodeVerifyCallback extends VerifyCheckCodeCallback {
    final DataCallback callback;

    CheckCodeVerifyCallback(LoginDataImpl outer, DataCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void process(int code) {
        VolleyManager.getInstance().getHandler().post(new CheckCodeVerifySuccess(this, code));
    }
}
