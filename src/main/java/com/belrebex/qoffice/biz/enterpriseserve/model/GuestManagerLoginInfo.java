package com.belrebex.qoffice.biz.enterpriseserve.model;

/**
 * The manager service's answer to a check of the stored manager account and token: code 200 while
 * the manager login still holds, another code otherwise. Parsed from JSON.
 */
public class GuestManagerLoginInfo {

    private int code;

    public int getCode() {
        return code;
    }
}
