package com.belrebex.qoffice.biz.openaccount.service.impl;

import com.belrebex.base.core.utils.DataCallback;

import java.util.List;

/**
 * Delivers the pulled list on the UI thread. A null callback is allowed and skips delivery.
 */
class DeltaPullNotifyTask
implements Runnable {
    final DeltaPullCallback this$1;
    final List val$list;

    DeltaPullNotifyTask(DeltaPullCallback deltaPullCallback, List list) {
        this.this$1 = deltaPullCallback;
        this.val$list = list;
    }

    @Override
    public void run() {
        DataCallback dataCallback = this.this$1.val$callback;
        if (dataCallback == null) {
            return;
        }
        dataCallback.onDataReceived(this.val$list);
    }
}
