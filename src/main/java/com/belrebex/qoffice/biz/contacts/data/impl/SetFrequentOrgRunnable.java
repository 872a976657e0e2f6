/*
 * Passes the department id from an accepted frequent-department reply to the callback as a Long,
 * and does nothing when there is no callback.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

class SetFrequentOrgRunnable implements Runnable {
    final SetFrequentOrgCallback parent;
    final long departmentId;

    SetFrequentOrgRunnable(SetFrequentOrgCallback parent, long j) {
        this.parent = parent;
        this.departmentId = j;
    }

    @Override
    public void run() {
        if (this.parent.callback != null) {
            this.parent.callback.onDataReceived(Long.valueOf(this.departmentId));
        }
    }
}
