package com.belrebex.router.model;

/**
 * The invoice cards picked in WeChat, as JSON, handed back to the web page that asked.
 */
public class EventWeixinInvoice {
    public String cardsJson;

    public EventWeixinInvoice(String cardsJson) {
        this.cardsJson = cardsJson;
    }
}
