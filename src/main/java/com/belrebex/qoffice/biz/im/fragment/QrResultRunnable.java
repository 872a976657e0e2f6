/*
 * Passes decoded QR text to the callback, reached through the decode runnable's subscriber, on
 * whatever thread ThreadUtils.post runs it.
 */
package com.belrebex.qoffice.biz.im.fragment;

import com.google.zxing.Result;

class QrResultRunnable implements Runnable {
    final QrDecodeRunnable decodeRunnable;
    final Result result;

    QrResultRunnable(QrDecodeRunnable decodeRunnable, Result result) {
        this.decodeRunnable = decodeRunnable;
        this.result = result;
    }

    @Override
    public void run() {
        decodeRunnable.subscriber.callback.onDataReceived(result.getText());
    }
}
