/*
 * Delivers the list built by DeltaPullCallback to the caller's callback on the UI thread, doing
 * nothing when no callback was given.
 */
package com.belrebex.qoffice.biz.openaccount.service.impl;

import java.util.List;

class DeltaPullNotifyTask
implements Runnable {
    final DeltaPullCallback deltaPullCallback;
    final List list;

    DeltaPullNotifyTask(DeltaPullCallback deltaPullCallback, List list) {
        this.deltaPullCallback = deltaPullCallback;
        this.list = list;
    }

    @Override
    public void run() {
        if (this.deltaPullCallback.callback == null) {
            return;
        }
        this.deltaPullCallback.callback.onDataReceived(this.list);
    }
}
