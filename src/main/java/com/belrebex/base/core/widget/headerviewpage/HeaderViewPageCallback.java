package com.belrebex.base.core.widget.headerviewpage;

/**
 * A page under a collapsing header: tells whether its content can still scroll in a direction
 * (negative: up, positive: down), so that the header moves only when it can't.
 */
public interface HeaderViewPageCallback {
    boolean canScroll(int direction);
}
