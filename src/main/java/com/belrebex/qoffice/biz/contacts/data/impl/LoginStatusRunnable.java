/*
 * Reads the first entry of a login-status list, stores a positive result for the user in the
 * contacts database and reports the flag to the original callback as a Boolean.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import com.belrebex.protocol.imlogin.UserLoginStatus;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;

class LoginStatusRunnable implements Runnable {
    final LoginStatusCallback parent;
    final ArrayList status;

    LoginStatusRunnable(LoginStatusCallback parent, ArrayList arrayList) {
        this.parent = parent;
        this.status = arrayList;
    }

    @Override
    public void run() {
        // A null or empty list, or a missing callback, ends the run with no callback call; entries
        // after the first are ignored.
        if (this.parent.callback != null && this.status != null && this.status.size() > 0) {
            boolean isLogined = ((UserLoginStatus) this.status.get(0)).getHasLogin();
            // Only a true status is written; false leaves the stored user record untouched but is
            // still reported.
            if (isLogined) {
                ServiceLocator.getInstance().getContactsDbManager().setUserLoginAsync(this.parent.userId, isLogined);
            }
            this.parent.callback.onDataReceived(Boolean.valueOf(isLogined));
        }
    }
}
