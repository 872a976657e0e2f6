/*
 * Delivers the child-branch list loaded by LoadBranchRangeRunnable to that task's callback once
 * posted to the UI thread.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import java.util.List;

class LoadBranchRangeResultRunnable implements Runnable {
    final LoadBranchRangeRunnable parent;
    final List list;

    LoadBranchRangeResultRunnable(LoadBranchRangeRunnable parent, List list) {
        this.parent = parent;
        this.list = list;
    }

    @Override
    public void run() {
        this.parent.callback.onDataReceived(this.list);
    }
}
