/*
 * Reports a successful contact export by passing true to the callback of the SaveContactsRunnable
 * it wraps, once run from the handler it was posted to.
 */
package com.belrebex.qoffice.biz.rolodex.repository;

class SuccessCallbackTask implements Runnable {
    final SaveContactsRunnable saveContactsRunnable;

    SuccessCallbackTask(SaveContactsRunnable saveContactsRunnable1) {
        super();
        this.saveContactsRunnable = saveContactsRunnable1;
    }

    @Override
    public void run() {
        this.saveContactsRunnable.callback.onDataReceived(Boolean.valueOf(true));
    }
}
