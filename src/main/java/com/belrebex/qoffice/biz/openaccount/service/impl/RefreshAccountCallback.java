/*
 * Checks the refresh query result and passes the server account, together with the caller's vo and
 * callback, to QueryAccountNotifyTask on the UI thread, where the vo is updated and saved.
 */
package com.belrebex.qoffice.biz.openaccount.service.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.protocol.openaccount.OpenAccount;
import com.belrebex.protocol.openaccount.QueryAccountCallback;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;

import app.avatar.ResultErrorHandler;

/**
 * Handles the query reply for refreshAccount by updating the OpenAccountVo it was given.
 */
class RefreshAccountCallback
extends QueryAccountCallback {
    final DataCallback callback;
    /**
     * Holds the caller's own object, so the fields setFromNet later changes are visible to the
     * caller through the same reference.
     */
    final OpenAccountVo vo;

    RefreshAccountCallback(OpenAccountServiceImpl openAccountServiceImpl, DataCallback dataCallback, OpenAccountVo openAccountVo) {
        this.vo = openAccountVo;
        this.callback = dataCallback;
    }

    @Override
    protected void process(int resultCode, OpenAccount openAccount) {
        if (!ResultErrorHandler.handleCommonResult(resultCode, this.callback)) {
            return;
        }
        ThreadUtils.runOnUiThread(new QueryAccountNotifyTask(this, openAccount));
    }
}
