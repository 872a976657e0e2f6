/*
 * Plain holder for an approval's reason text and sign URL, filled through setters or one of three
 * constructors; any field that is not passed in stays null.
 */
package com.belrebex.qoffice.biz.backlog.model;

public class ButtonBusiness {

    private String approve_reason;

    private String approve_sign_url;

    public ButtonBusiness() {
    }

    public String getApprove_reason() {
        return approve_reason;
    }

    public String getApprove_sign_url() {
        return approve_sign_url;
    }

    public void setApprove_reason(String approve_reason) {
        this.approve_reason = approve_reason;
    }

    public void setApprove_sign_url(String approve_sign_url) {
        this.approve_sign_url = approve_sign_url;
    }

    /**
     * Leaves approve_sign_url null, so objects built this way carry only the reason.
     */
    public ButtonBusiness(String approve_reason) {
        this.approve_reason = approve_reason;
    }

    public ButtonBusiness(String approve_reason, String approve_sign_url) {
        this.approve_reason = approve_reason;
        this.approve_sign_url = approve_sign_url;
    }
}
