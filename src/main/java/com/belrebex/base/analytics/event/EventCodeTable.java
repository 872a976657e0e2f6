package com.belrebex.base.analytics.event;

/**
 * Tracking events of the share page and the travel history, by name; the event id is the name in
 * lower case.
 */
public interface EventCodeTable {
    DotEvent VIEW_SHARE_PAGE = new DotEvent("", "", "view_share_page");
    DotEvent CLICK_SHARE_UBAN = new DotEvent("", "", "click_share_uban");
    DotEvent CLICK_SHARE_QQ = new DotEvent("", "", "click_share_qq");
    DotEvent CLICK_SHARE_WECHAT = new DotEvent("", "", "click_share_wechat");
    DotEvent CLICK_SHARE_MOMENT = new DotEvent("", "", "click_share_moment");
    DotEvent OPEN_TRAVEL_HISTORY = new DotEvent("", "", "open_travel_history");
}
