/*
 * Receives the answer to a user-has-logged-in query. On error code 0 it posts a
 * LoginStatusRunnable to the VolleyManager handler, which records and reports the status for the
 * stored user id.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.protocol.imlogin.UserHasLoginCallback;
import com.belrebex.protocol.imlogin.UserLoginStatus;

import java.util.ArrayList;

class LoginStatusCallback extends UserHasLoginCallback {
    final DataCallback callback;
    final long userId;

    LoginStatusCallback(ContactsDataRepository contactsDataRepository, DataCallback callback, long uid) {
        this.callback = callback;
        this.userId = uid;
    }

    @Override
    protected void process(int errorCode, ArrayList<UserLoginStatus> status) {
        // A non-zero error code is dropped here, so the caller's callback gets no call for that
        // reply.
        if (errorCode == 0) {
            VolleyManager.getInstance().getHandler().post(new LoginStatusRunnable(this, status));
        }
    }
}
