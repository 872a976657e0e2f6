package com.belrebex.base.analytics.event;

/**
 * One name for both event catalogues: every UsageEvents and CodeTable constant can be read
 * through EventIds.
 */
public interface EventIds extends UsageEvents, CodeTable {
    /** The back button of any screen (AppBaseActivity.trackBack). */
    DotEvent CLICK_BACK = new DotEvent("click_back", "", "");
}
