/*
 * Hands the string returned by the QR scan to a non-null callback on VolleyManager's handler.
 */
package com.belrebex.qoffice.biz.login.data.impl;

class ScanQrSuccess implements Runnable {
    final ScanQrCallback outer;
    final String qrCode;

    ScanQrSuccess(ScanQrCallback outer, String qrCode) {
        this.outer = outer;
        this.qrCode = qrCode;
    }

    @Override
    public void run() {
        if (outer.callback != null) {
            outer.callback.onDataReceived(qrCode);
        }
    }
}
