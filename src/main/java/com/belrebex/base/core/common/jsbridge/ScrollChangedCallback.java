package com.belrebex.base.core.common.jsbridge;

/**
 * Receives only the new horizontal and vertical offsets, never the previous ones.
 */
public interface ScrollChangedCallback {
    /**
     * Called when the scroll position of a view changes.
     */
    void onScrollChanged(final int l, final int t);
}
