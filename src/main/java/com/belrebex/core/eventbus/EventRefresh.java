package com.belrebex.core.eventbus;

/**
 * Asks the topmost web page to load url, or to reload when url is empty.
 */
public class EventRefresh {
    public String url;
}
