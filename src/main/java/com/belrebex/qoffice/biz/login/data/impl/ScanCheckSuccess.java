/*
 * Passes the confirmTicket parsed by ScanCheckTask to a non-null callback on the UI thread. This
 * is the value that scanConfirm takes as confirmTicket.
 */
package com.belrebex.qoffice.biz.login.data.impl;

class ScanCheckSuccess implements Runnable {
    final ScanCheckTask outer;
    final String confirmTicket;

    ScanCheckSuccess(ScanCheckTask outer, String confirmTicket) {
        this.outer = outer;
        this.confirmTicket = confirmTicket;
    }

    @Override
    public void run() {
        if (outer.callback != null) {
            outer.callback.onDataReceived(confirmTicket);
        }
    }
}
