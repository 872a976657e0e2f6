/*
 * Stand-in for the payment SDK's result (billing is not rebuilt, see PayManager): the status
 * code and message of a payment.
 */
package com.belrebex.base.core.pay;

public class PayResult {
    private final String status;
    private final String message;

    public PayResult(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
