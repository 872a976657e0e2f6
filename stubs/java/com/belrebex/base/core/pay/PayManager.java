/*
 * Stand-in for the payment SDK wrapper (a billing service, which is not rebuilt). Own code,
 * written from this project's calls: every payment answers unpaid, status 6001 (not finished),
 * and invoice picking opens nothing.
 */
package com.belrebex.base.core.pay;

import android.content.Context;

import com.belrebex.base.core.utils.DataCallback;

public class PayManager {
    /** The status of a payment that was not finished. */
    public static final String STATUS_NOT_FINISHED = "6001";
    private static final PayManager INSTANCE = new PayManager();

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public void pay(Context context, String payUrl, DataCallback<PayResult> callback) {
        callback.onDataReceived(new PayResult(STATUS_NOT_FINISHED, "unpaid"));
    }

    public void chooseInvoice(Context context, String url) {
    }
}
