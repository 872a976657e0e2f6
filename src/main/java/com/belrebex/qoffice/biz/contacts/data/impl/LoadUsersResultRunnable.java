/*
 * Hands the users found by LoadUsersRunnable to that task's callback, on the UI thread where it is
 * posted.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import java.util.List;

class LoadUsersResultRunnable implements Runnable {
    final LoadUsersRunnable parent;
    final List list;

    LoadUsersResultRunnable(LoadUsersRunnable parent, List list) {
        this.parent = parent;
        this.list = list;
    }

    @Override
    public void run() {
        this.parent.callback.onDataReceived(this.list);
    }
}
