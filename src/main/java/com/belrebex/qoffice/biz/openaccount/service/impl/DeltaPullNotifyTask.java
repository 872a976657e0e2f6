package com.belrebex.qoffice.biz.openaccount.service.impl;

import com.belrebex.base.core.utils.DataCallback;

import java.util.List;

/**
 * Delivers the pulled list on the UI thread. A null callback is allowed and skips delivery.
 */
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
        DataCallback dataCallback = this.deltaPullCallback.callback;
        if (dataCallback == null) {
            return;
        }
        dataCallback.onDataReceived(this.list);
    }
}
