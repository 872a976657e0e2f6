/*
 * Handles the reply to setting a department as frequent. When ResultErrorHandler.handleUserResult
 * accepts the error code, it posts a SetFrequentOrgRunnable to the VolleyManager handler to return
 * the department id.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.protocol.contacts.SetUserFrequentOrgDepartmentCallback;

import app.avatar.ResultErrorHandler;

class SetFrequentOrgCallback extends SetUserFrequentOrgDepartmentCallback {
    final DataCallback callback;

    SetFrequentOrgCallback(ContactsDataRepository contactsDataRepository, DataCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void process(int errorCode, long departmentId, boolean isFrequent) {
        // Only the department id reaches the callback; the isFrequent flag from the reply is not
        // passed on.
        if (ResultErrorHandler.handleUserResult(errorCode, this.callback)) {
            VolleyManager.getInstance().getHandler().post(new SetFrequentOrgRunnable(this, departmentId));
        }
    }
}
