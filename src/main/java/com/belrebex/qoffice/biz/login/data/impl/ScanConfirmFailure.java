/*
 * Delivers a failed scan confirm to a non-null callback on the UI thread, with the HTTP status or
 * 0 and the message that ScanConfirmTask chose.
 */
package com.belrebex.qoffice.biz.login.data.impl;

class ScanConfirmFailure implements Runnable {
    final ScanConfirmTask outer;
    final int code;
    final String message;

    ScanConfirmFailure(ScanConfirmTask outer, int code, String message) {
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
