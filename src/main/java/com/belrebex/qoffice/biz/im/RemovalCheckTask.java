/*
 * Background step that completes the member check started by the activity's item click. It looks
 * up the users provisionally marked for removal in the contacts database and adds those recorded
 * in the chosen organization to the kept-id set. Every member is then split into toRemove and
 * toKeep by that set, and the result is posted to the UI thread.
 */
package com.belrebex.qoffice.biz.im;

import com.belrebex.component.util.ThreadUtils;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

class RemovalCheckTask implements Runnable {

    final SelectCreateGroupOrgActivity activity;
    final List userIds;
    final long orgId;
    final Set selectedIds;

    RemovalCheckTask(SelectCreateGroupOrgActivity activity, List userIds, long orgId, Set selectedIds) {
        this.activity = activity;
        this.userIds = userIds;
        this.orgId = orgId;
        this.selectedIds = selectedIds;
    }

    @Override
    public void run() {
        final List<UserVo> users = ServiceLocator.getInstance().getContactsDbManager().findUsersByUidsInOrg(userIds, orgId);
        if (users != null && users.size() > 0) {
            for (UserVo u : users) {
                if (u.orgId == orgId) {
                    selectedIds.add(u.uid);
                }
            }
        }
        final List toRemove = new ArrayList();
        final List toKeep = new ArrayList();
        for (UserVo u : activity.memberUsers) {
            if (!selectedIds.contains(u.uid)) {
                toRemove.add(u);
            } else {
                toKeep.add(u);
            }
        }
        // The dialog and result handling touch views, which must happen on the UI thread rather
        // than on this background thread.
        ThreadUtils.runOnUiThread(new RemovalCheckRunnable(this, toRemove, toKeep));
    }
}
