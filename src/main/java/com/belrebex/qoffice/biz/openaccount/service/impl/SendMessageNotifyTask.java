/*
 * On the UI thread, tells the sendMenuAction caller that a reply arrived by passing null to its
 * callback, skipping a null callback.
 */
package com.belrebex.qoffice.biz.openaccount.service.impl;

class SendMessageNotifyTask
implements Runnable {
    final SendMessageCallback sendMessageCallback;

    SendMessageNotifyTask(SendMessageCallback sendMessageCallback) {
        this.sendMessageCallback = sendMessageCallback;
    }

    @Override
    public void run() {
        if (this.sendMessageCallback.callback == null) {
            return;
        }
        this.sendMessageCallback.callback.onDataReceived(null);
    }
}
