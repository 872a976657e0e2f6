/*
 * Extends GatewayResult with two string fields, a main account and a ticket, each stored and
 * returned as given.
 */
package com.belrebex.qoffice.biz.enterpriseserve.model;

public class TicketResponse extends GatewayResult {
    private String mainAcct;
    private String ticket;

    public String getMainAcct() {
        return mainAcct;
    }

    public String getTicket() {
        return ticket;
    }

    public void setMainAcct(String mainAcct) {
        this.mainAcct = mainAcct;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
