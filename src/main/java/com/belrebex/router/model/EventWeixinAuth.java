package com.belrebex.router.model;

/**
 * The result of a WeChat payment, handed back to the web page that started it.
 */
public class EventWeixinAuth {
    public String payInfo;

    public EventWeixinAuth(String payInfo) {
        this.payInfo = payInfo;
    }
}
