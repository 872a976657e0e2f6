/*
 * Delivers a failed scan check to a non-null callback on the UI thread, with the HTTP status or 0
 * and the message that ScanCheckTask chose.
 */
package com.belrebex.qoffice.biz.login.data.impl;

class ScanCheckFailure implements Runnable {
    final ScanCheckTask outer;
    final int code;
    final String message;

    ScanCheckFailure(ScanCheckTask outer, int code, String message) {
        this.outer = outer;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        if (outer.callback != null) {
            outer.callback.onException(code, message);
        }
    }
}
