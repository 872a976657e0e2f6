/*
 * Checked exception that can carry a return code and a transaction id alongside its message.
 */
package com.belrebex.router.exception;

public class EtasException extends Exception{

    private String retCode;
    private String transactionId;
    private String type;


    public EtasException(String retCode,String transactionId,String msg) {
        super(msg);
        this.retCode = retCode;
        this.transactionId = transactionId;

    }

    /**
     * Only the three-string constructor sets retCode; the message-and-cause and cause-only
     * constructors leave it null.
     */
    public String getCode() {
        return retCode;
    }

    public EtasException(String msg, Throwable t) {
        super(msg, t);
    }

    public EtasException(Throwable t) {
        super(t);
    }
}
