package com.belrebex.qoffice.biz.openaccount.service.impl;

import java.util.List;

class LoadAccountsNotifyTask
implements Runnable {
    final LoadAccountsTask this$0;
    final List val$list;

    LoadAccountsNotifyTask(LoadAccountsTask loadAccountsTask, List list) {
        this.this$0 = loadAccountsTask;
        this.val$list = list;
    }

    @Override
    public void run() {
        // The callback is non-null here, because LoadAccountsTask checks it before posting this
        // task.
        this.this$0.val$callback.onDataReceived(this.val$list);
    }
}
