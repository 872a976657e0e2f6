package com.belrebex.base.core.widget.headerviewpage;

import android.view.View;

/**
 * Scroll checks for the pages under a collapsing header.
 */
public class HeaderViewPageUtils {
    private HeaderViewPageUtils() {
    }

    /** Whether the view can scroll in the direction: negative up, positive down. */
    public static boolean canScrollView(View view, int direction) {
        return view != null && view.canScrollVertically(direction);
    }

    public static boolean canScroll(View view, int direction) {
        return canScrollView(view, direction);
    }

    public static boolean canScrollUp(View view, int direction) {
        return canScrollView(view, direction);
    }

    /** Whether the view's content is at its top, so that it can't scroll further up. */
    public static boolean isAtTop(View view, int y) {
        return view == null || !view.canScrollVertically(-1);
    }
}
