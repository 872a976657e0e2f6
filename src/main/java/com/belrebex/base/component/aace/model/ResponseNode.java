/*
 * Carries a call's return code and optional payload bytes. parseBytes and parseString return any
 * non-zero code unchanged and read the payload only when it is 0.
 */
package com.belrebex.base.component.aace.model;

public class ResponseNode {
    protected int retcode_;

    protected byte[] rspdata_;

    public ResponseNode(int retcode, byte[] rspdata) {
        this.retcode_ = retcode;
        this.rspdata_ = rspdata;
    }

    public int getRetcode() {
        return this.retcode_;
    }

    public byte[] getRspdata() {
        return this.rspdata_;
    }

    public void setRetcode(int retcode) {
        this.retcode_ = retcode;
    }

    public void setRspdata(byte[] data) {
        this.rspdata_ = data;
    }

    /**
     * Leaves the payload null, for results that carry only a code.
     */
    public ResponseNode(int retcode) {
        this.retcode_ = retcode;
        this.rspdata_ = null;
    }
}
