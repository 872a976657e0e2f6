/*
 * Reports an accepted scan confirm on the UI thread. A non-null callback receives null, because
 * confirm returns no data.
 */
package com.belrebex.qoffice.biz.login.data.impl;

class ScanConfirmSuccess implements Runnable {
    final ScanConfirmTask outer;

    ScanConfirmSuccess(ScanConfirmTask outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (outer.callback != null) {
            outer.callback.onDataReceived(null);
        }
    }
}
