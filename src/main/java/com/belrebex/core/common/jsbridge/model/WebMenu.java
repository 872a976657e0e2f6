package com.belrebex.core.common.jsbridge.model;

/**
 * An entry of the page's own title-bar menu, as the page sends it in JSON.
 */
public class WebMenu {
    private String name;
    private String action;
    private int unreadCount;

    public String getName() {
        return name;
    }

    public String getAction() {
        return action;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
