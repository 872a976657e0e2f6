/*
 * Delivers the branch list loaded by LoadBranchListRunnable to that task's callback. It runs on
 * the UI thread, where it is posted only when a callback exists.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import java.util.List;

class LoadBranchListResultRunnable implements Runnable {
    final LoadBranchListRunnable parent;
    final List list;

    LoadBranchListResultRunnable(LoadBranchListRunnable parent, List list) {
        this.parent = parent;
        this.list = list;
    }

    @Override
    public void run() {
        this.parent.callback.onDataReceived(this.list);
    }
}
