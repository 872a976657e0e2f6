/*
 * Reports a failed contact export by passing false to the callback of the SaveContactsRunnable it
 * wraps, once run from the handler it was posted to.
 */
package com.belrebex.qoffice.biz.rolodex.repository;

class FailureCallbackTask implements Runnable {
    final SaveContactsRunnable saveContactsRunnable;

    FailureCallbackTask(SaveContactsRunnable saveContactsRunnable1) {
        super();
        this.saveContactsRunnable = saveContactsRunnable1;
    }

    @Override
    public void run() {
        this.saveContactsRunnable.callback.onDataReceived(Boolean.valueOf(false));
    }
}
