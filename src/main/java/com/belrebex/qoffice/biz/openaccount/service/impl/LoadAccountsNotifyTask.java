/*
 * Hands the list read by LoadAccountsTask to its callback on the UI thread; it relies on
 * LoadAccountsTask having already skipped a null callback.
 */
package com.belrebex.qoffice.biz.openaccount.service.impl;

import java.util.List;

class LoadAccountsNotifyTask
implements Runnable {
    final LoadAccountsTask loadAccountsTask;
    final List list;

    LoadAccountsNotifyTask(LoadAccountsTask loadAccountsTask, List list) {
        this.loadAccountsTask = loadAccountsTask;
        this.list = list;
    }

    @Override
    public void run() {
        this.loadAccountsTask.callback.onDataReceived(this.list);
    }
}
