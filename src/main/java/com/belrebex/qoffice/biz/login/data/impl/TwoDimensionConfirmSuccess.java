/*
 * Reports an accepted QR login confirmation to a non-null callback on the handler thread, with
 * null as its data.
 */
package com.belrebex.qoffice.biz.login.data.impl;

class TwoDimensionConfirmSuccess implements Runnable {
    final TwoDimensionConfirmCallback outer;

    TwoDimensionConfirmSuccess(TwoDimensionConfirmCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (outer.callback != null) {
            outer.callback.onDataReceived(null);
        }
    }
}
