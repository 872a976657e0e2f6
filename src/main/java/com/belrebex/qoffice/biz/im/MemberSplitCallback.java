/*
 * Runs on the UI thread after MemberSplitTask. If any members would be dropped it asks for
 * confirmation; otherwise it keeps the insiders, sets type 5 with the task's org and returns the
 * result.
 */
package com.belrebex.qoffice.biz.im;

import java.util.List;

class MemberSplitCallback implements Runnable {
    final MemberSplitTask task;
    final List outsiders;
    final List insiders;

    MemberSplitCallback(MemberSplitTask task, List outsiders, List insiders) {
        this.task = task;
        this.outsiders = outsiders;
        this.insiders = insiders;
    }

    @Override
    public void run() {
        task.activity.hideProgressDialog();
        if (outsiders.size() > 0) {
            task.activity.showRemoveDialog(outsiders, new RemoveConfirmListener(this));
        } else {
            task.activity.users.clear();
            task.activity.users.addAll(insiders);
            task.activity.type = 5;
            task.activity.orgId = task.orgId;
            task.activity.complete();
        }
    }
}
