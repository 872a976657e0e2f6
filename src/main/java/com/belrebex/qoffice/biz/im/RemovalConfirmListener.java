/*
 * Confirm callback for the removal dialog: it replaces the activity's selectedUsers with the kept
 * members and returns the chosen org id as the result.
 */
package com.belrebex.qoffice.biz.im;

import com.belrebex.base.core.widget.dialog.CommonDialog;

class RemovalConfirmListener implements CommonDialog.ConfirmCallback {

    final RemovalCheckRunnable runnable;

    RemovalConfirmListener(RemovalCheckRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onConfirm() {
        runnable.task.activity.selectedUsers.clear();
        runnable.task.activity.selectedUsers.addAll(runnable.toKeep);
        runnable.task.activity.finishWithOrgId(runnable.task.orgId);
    }
}
