/*
 * For an organisation and an array of user ids, asks the contacts database for the users not
 * logged in. It passes that list to the callback on the UI thread via LoadUsersResultRunnable.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import app.core.service.locator.ServiceLocator;

import java.util.List;

class LoadUsersRunnable implements Runnable {
    final DataCallback callback;
    final long orgId;
    final long[] uidList;

    LoadUsersRunnable(ContactsDataRepository contactsDataRepository, long orgId, long[] uidList, DataCallback callback) {
        this.orgId = orgId;
        this.uidList = uidList;
        this.callback = callback;
    }

    @Override
    public void run() {
        List<UserVo> list = ServiceLocator.getInstance().getContactsDbManager().findUsersNotLoggedIn(this.orgId, this.uidList);
        // Posting is skipped when there is no callback, since the result runnable calls it
        // directly.
        if (this.callback != null) {
            ThreadUtils.runOnUiThread(new LoadUsersResultRunnable(this, list));
        }
    }
}
