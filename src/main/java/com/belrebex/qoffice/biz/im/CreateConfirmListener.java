/*
 * Confirm callback for the removal dialog opened by GroupUsersObserver: on confirm it calls
 * upgradeToOrgGroup on the observer's activity, with the observer's orgId and the stored member
 * list.
 */
package com.belrebex.qoffice.biz.im;

import com.belrebex.base.core.widget.dialog.CommonDialog;

import java.util.List;

class CreateConfirmListener implements CommonDialog.ConfirmCallback {
    final GroupUsersObserver observer;
    final List users;

    CreateConfirmListener(GroupUsersObserver observer, List users) {
        this.observer = observer;
        this.users = users;
    }

    @Override
    public void onConfirm() {
        observer.activity.upgradeToOrgGroup(observer.orgId, users);
    }
}
