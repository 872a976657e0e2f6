package com.belrebex.qoffice.biz.enterpriseserve.model;

/**
 * The user's role at the customer manager service: code, success flag and the role. Parsed from
 * JSON.
 */
public class UserRole {

    private int code;
    private boolean success;
    private String data;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }
}
