/*
 * Receives the reply to fetchAccount and, once the result check passes, builds the caller's result
 * on the UI thread through QueryAccountVoNotifyTask; nothing is stored.
 */
package com.belrebex.qoffice.biz.openaccount.service.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.protocol.openaccount.OpenAccount;
import com.belrebex.protocol.openaccount.QueryAccountCallback;

import app.avatar.ResultErrorHandler;

class QueryAccountVoCallback
extends QueryAccountCallback {
    final DataCallback callback;

    QueryAccountVoCallback(OpenAccountServiceImpl openAccountServiceImpl, DataCallback dataCallback) {
        this.callback = dataCallback;
    }

    @Override
    protected void process(int resultCode, OpenAccount openAccount) {
        // A false return from handleCommonResult stops here before any UI-thread work is
        // scheduled.
        if (!ResultErrorHandler.handleCommonResult(resultCode, this.callback)) {
            return;
        }
        ThreadUtils.runOnUiThread(new QueryAccountVoNotifyTask(this, openAccount));
    }
}
