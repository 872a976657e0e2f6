/*
 * Forwards the server reply to a menu action message to the UI thread through
 * SendMessageNotifyTask.
 */
package com.belrebex.qoffice.biz.openaccount.service.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.protocol.msgcenter.SendMsgCallback;

class SendMessageCallback
extends SendMsgCallback {
    final DataCallback callback;

    SendMessageCallback(OpenAccountServiceImpl openAccountServiceImpl, DataCallback dataCallback) {
        this.callback = dataCallback;
    }

    @Override
    protected void process(int resultCode, long msgId, long sequence, boolean isSyncMsg) {
        // Result code, message id and sequence are not examined, so every reply reaches the caller
        // the same way.
        ThreadUtils.runOnUiThread(new SendMessageNotifyTask(this));
    }
}
