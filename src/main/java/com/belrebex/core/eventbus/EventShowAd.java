package com.belrebex.core.eventbus;

/**
 * Posted (sticky) when a push asks to show an advertisement: its image and the page it opens.
 */
public class EventShowAd {
    public String advertisement;
    public String action;

    public EventShowAd(String advertisement, String action) {
        this.advertisement = advertisement;
        this.action = action;
    }
}
