package com.belrebex.qoffice.biz.contacts.data.impl;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.protocol.imlogin.ModifyNameCallback;

import app.avatar.ResultErrorHandler;

/**
 * Renames the account after the server accepts the change.
 */
class RenameCallback extends ModifyNameCallback {
    final DataCallback callback;
    final String newName;

    RenameCallback(ContactsDataRepository contactsDataRepository, DataCallback callback, String newName) {
        this.callback = callback;
        this.newName = newName;
    }

    @Override
    protected void process(int errorCode) {
        // Only a passing result from ResultErrorHandler updates the local name and notifies the
        // callback.
        if (ResultErrorHandler.handleLoginResult(errorCode, this.callback)) {
            ThreadUtils.runOnUiThread(new RenameRunnable(this));
        }
    }
}
