package com.belrebex.qoffice.biz.openaccount.service.impl;

import com.belrebex.base.core.utils.DataCallback;

class SendMessageNotifyTask
implements Runnable {
    final SendMessageCallback sendMessageCallback;

    SendMessageNotifyTask(SendMessageCallback sendMessageCallback) {
        this.sendMessageCallback = sendMessageCallback;
    }

    @Override
    public void run() {
        DataCallback dataCallback = this.sendMessageCallback.callback;
        if (dataCallback == null) {
            return;
        }
        // The caller learns only that the send finished; the value is always null.
        dataCallback.onDataReceived(null);
    }
}
