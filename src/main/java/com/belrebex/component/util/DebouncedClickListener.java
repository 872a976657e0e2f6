package com.belrebex.component.util;

import android.view.View;

/**
 * A click listener that ignores a click coming too soon after the one before it, app wide, so a
 * double tap opens a page once. Implementations handle the click in viewClick.
 */
public interface DebouncedClickListener extends View.OnClickListener {
    long MIN_CLICK_INTERVAL = 500;

    void viewClick(View view);

    @Override
    default void onClick(View view) {
        if (ClickGate.pass(System.currentTimeMillis())) {
            viewClick(view);
        }
    }

    /** The time of the last click that passed, shared by every listener. */
    final class ClickGate {
        private static long lastClick;

        private ClickGate() {
        }

        static synchronized boolean pass(long now) {
            if (now - lastClick < MIN_CLICK_INTERVAL && now >= lastClick) {
                return false;
            }
            lastClick = now;
            return true;
        }
    }
}
