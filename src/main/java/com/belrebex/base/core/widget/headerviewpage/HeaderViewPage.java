package com.belrebex.base.core.widget.headerviewpage;

/**
 * A page under a collapsing header: tells whether its content is scrolled to the top, or whether
 * it can scroll in a direction. A page answers the question that its header asks.
 */
public interface HeaderViewPage {
    default boolean isAtTop(int y) {
        return true;
    }

    default boolean canScrollUp(int direction) {
        return false;
    }
}
