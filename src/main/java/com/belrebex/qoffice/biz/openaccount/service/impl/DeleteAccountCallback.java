/*
 * Receives the server's reply to an account delete request and, once the result check passes,
 * hands local cleanup and notifications to DeleteNotifyTask on the UI thread.
 */
package com.belrebex.qoffice.biz.openaccount.service.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.protocol.openaccount.DelAccountCallback;

import app.avatar.ResultErrorHandler;

class DeleteAccountCallback
extends DelAccountCallback {
    final DataCallback callback;
    final String openId;

    DeleteAccountCallback(OpenAccountServiceImpl openAccountServiceImpl, DataCallback dataCallback, String openId) {
        this.openId = openId;
        this.callback = dataCallback;
    }

    @Override
    protected void process(int resultCode) {
        // A false return from handleCommonResult ends processing here, so no local account or
        // conversation is removed.
        if (!ResultErrorHandler.handleCommonResult(resultCode, this.callback)) {
            return;
        }
        ThreadUtils.runOnUiThread(new DeleteNotifyTask(this));
    }
}
