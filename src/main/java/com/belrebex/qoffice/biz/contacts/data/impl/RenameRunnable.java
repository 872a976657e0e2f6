package com.belrebex.qoffice.biz.contacts.data.impl;

import com.belrebex.qoffice.biz.login.session.AccountManager;

class RenameRunnable implements Runnable {
    final RenameCallback parent;

    RenameRunnable(RenameCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // The local account name is set before the callback runs, so the callback sees the new
        // name. The callback is not null-checked.
        AccountManager.getInstance().setUserName(this.parent.newName);
        this.parent.callback.onDataReceived(null);
    }
}
