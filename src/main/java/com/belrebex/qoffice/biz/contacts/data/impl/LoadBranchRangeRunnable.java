/*
 * Loads the child branches of one parent branch within an organisation from the contacts database.
 * It then posts a LoadBranchRangeResultRunnable to the UI thread so the callback receives the list
 * there.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;

import app.core.service.locator.ServiceLocator;

import java.util.List;

class LoadBranchRangeRunnable implements Runnable {
    final DataCallback callback;
    final long orgId;
    final long parentBranchId;

    LoadBranchRangeRunnable(ContactsDataRepository contactsDataRepository, long orgId, long parentBranchId, DataCallback callback) {
        this.orgId = orgId;
        this.parentBranchId = parentBranchId;
        this.callback = callback;
    }

    @Override
    public void run() {
        List<BranchVo> list = ServiceLocator.getInstance().getContactsDbManager().findChildBranches(this.orgId, this.parentBranchId);
        // The result runnable reads parent.callback directly, so it is posted only when a callback
        // exists.
        if (this.callback != null) {
            ThreadUtils.runOnUiThread(new LoadBranchRangeResultRunnable(this, list));
        }
    }
}
