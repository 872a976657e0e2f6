/*
 * Receives the subscribe reply and, once the result check passes, hands the caller's vo and
 * callback to SubscribeNotifyTask on the UI thread.
 */
package com.belrebex.qoffice.biz.openaccount.service.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.protocol.openaccount.SubscribeAccountCallback;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;

import app.avatar.ResultErrorHandler;

class SubscribeCallback
extends SubscribeAccountCallback {
    final DataCallback callback;
    /**
     * The vo given to subscribeAccount, saved later as the new local account.
     */
    final OpenAccountVo vo;

    SubscribeCallback(OpenAccountServiceImpl openAccountServiceImpl, DataCallback dataCallback, OpenAccountVo openAccountVo) {
        this.vo = openAccountVo;
        this.callback = dataCallback;
    }

    @Override
    protected void process(int resultCode) {
        // Nothing is stored and no event is posted when handleCommonResult returns false.
        if (!ResultErrorHandler.handleCommonResult(resultCode, this.callback)) {
            return;
        }
        ThreadUtils.runOnUiThread(new SubscribeNotifyTask(this));
    }
}
