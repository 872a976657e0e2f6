package com.belrebex.qoffice.biz.enterpriseserve.model;

/**
 * The customer manager's sign-in answer: code, message, and whether an SMS code is still needed or
 * the token and main account. Parsed from JSON.
 */
public class GuestManagerLoginResponse {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean noteKeyRequired;
        private String token;
        private String mainAcct;

        public boolean isNoteKeyRequired() {
            return noteKeyRequired;
        }

        public String getToken() {
            return token;
        }

        public String getMainAcct() {
            return mainAcct;
        }
    }
}
