package com.belrebex.qoffice.biz.enterpriseserve.model;

/**
 * A ticket for the customer manager's pages: code 200 and the ticket, or another code. Parsed
 * from JSON.
 */
public class GuestManagerTicket {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
