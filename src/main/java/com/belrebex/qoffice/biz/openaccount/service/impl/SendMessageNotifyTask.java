package com.belrebex.qoffice.biz.openaccount.service.impl;

import com.belrebex.base.core.utils.DataCallback;

class SendMessageNotifyTask
implements Runnable {
    final SendMessageCallback this$1;

    SendMessageNotifyTask(SendMessageCallback sendMessageCallback) {
        this.this$1 = sendMessageCallback;
    }

    @Override
    public void run() {
        DataCallback dataCallback = this.this$1.val$callback;
        if (dataCallback == null) {
            return;
        }
        // The caller learns only that the send finished; the value is always null.
        dataCallback.onDataReceived(null);
    }
}
