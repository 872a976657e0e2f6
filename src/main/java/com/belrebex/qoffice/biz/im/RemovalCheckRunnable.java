/*
 * Runs on the UI thread with the split that RemovalCheckTask computed. If any member would be
 * dropped, it asks for confirmation. Otherwise it replaces the activity's selectedUsers with the
 * kept members and finishes with the chosen org id.
 */
package com.belrebex.qoffice.biz.im;

import java.util.List;

class RemovalCheckRunnable implements Runnable {

    final RemovalCheckTask task;
    final List toRemove;
    final List toKeep;

    RemovalCheckRunnable(RemovalCheckTask task, List toRemove, List toKeep) {
        this.task = task;
        this.toRemove = toRemove;
        this.toKeep = toKeep;
    }

    @Override
    public void run() {
        task.activity.hideProgressDialog();
        if (toRemove.size() > 0) {
            task.activity.showRemoveConfirm(toRemove, new RemovalConfirmListener(this));
        } else {
            task.activity.selectedUsers.clear();
            task.activity.selectedUsers.addAll(toKeep);
            task.activity.finishWithOrgId(task.orgId);
        }
    }
}
