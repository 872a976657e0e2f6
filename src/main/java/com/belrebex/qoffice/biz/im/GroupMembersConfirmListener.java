/*
 * Confirm callback for the removal dialog: when accepted, it upgrades the group by passing the
 * observer's org id and the stored member list to the activity's upgradeToOrgGroup.
 */
package com.belrebex.qoffice.biz.im;

import com.belrebex.base.core.widget.dialog.CommonDialog;

import java.util.List;

class GroupMembersConfirmListener implements CommonDialog.ConfirmCallback {

    final GroupMembersObserver observer;
    final List members;

    GroupMembersConfirmListener(GroupMembersObserver observer, List members) {
        this.observer = observer;
        this.members = members;
    }

    @Override
    public void onConfirm() {
        observer.activity.upgradeToOrgGroup(observer.orgId, members);
    }
}
