/*
 * Confirm action of the removal dialog from MemberSplitCallback. It replaces the activity's users
 * with the kept members, sets type 5 with the task's org, and returns the result.
 */
package com.belrebex.qoffice.biz.im;

import com.belrebex.base.core.widget.dialog.CommonDialog;

class RemoveConfirmListener implements CommonDialog.ConfirmCallback {
    final MemberSplitCallback callback;

    RemoveConfirmListener(MemberSplitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        callback.task.activity.users.clear();
        callback.task.activity.users.addAll(callback.insiders);
        callback.task.activity.type = 5;
        callback.task.activity.orgId = callback.task.orgId;
        callback.task.activity.complete();
    }
}
