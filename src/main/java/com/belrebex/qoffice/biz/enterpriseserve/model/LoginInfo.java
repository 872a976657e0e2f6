/*
 * Pairs a main account with a token, both set by the constructor, plus a noteKeyRequired flag that
 * stays null until setNoteKeyRequired is called.
 */
package com.belrebex.qoffice.biz.enterpriseserve.model;

public class LoginInfo {
    private String mainAcct;
    private String token;
    /**
     * A boxed Boolean, so unboxing getNoteKeyRequired() before it is set throws a
     * NullPointerException.
     */
    private Boolean noteKeyRequired;

    public LoginInfo(String mainAcct, String token) {
        this.mainAcct = mainAcct;
        this.token = token;
    }

    public String getMainAcct() {
        return mainAcct;
    }

    public Boolean getNoteKeyRequired() {
        return noteKeyRequired;
    }

    public String getToken() {
        return token;
    }

    public void setMainAcct(String mainAcct) {
        this.mainAcct = mainAcct;
    }

    public void setNoteKeyRequired(Boolean noteKeyRequired) {
        this.noteKeyRequired = noteKeyRequired;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
