/*
 * Loads the sorted branches for an organisation and a list of branch ids from the contacts
 * database, on whatever thread runs this task. It then hands the list to the callback through a
 * LoadBranchListResultRunnable posted to the UI thread.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

class LoadBranchListRunnable implements Runnable {
    final DataCallback callback;
    final ArrayList<Long> branchIds;
    final long orgId;

    /**
     * The repository argument is not stored; only the org id, branch ids and callback are kept.
     */
    LoadBranchListRunnable(ContactsDataRepository contactsDataRepository, long orgId, ArrayList<Long> branchIds, DataCallback callback) {
        this.orgId = orgId;
        this.branchIds = branchIds;
        this.callback = callback;
    }

    @Override
    public void run() {
        List<BranchVo> list = ServiceLocator.getInstance().getContactsDbManager().findSortedBranchesByDeptIds(this.orgId, this.branchIds);
        // Without a callback the query still runs, but its result is dropped.
        if (this.callback != null) {
            ThreadUtils.runOnUiThread(new LoadBranchListResultRunnable(this, list));
        }
    }
}
