/*
 * Sets one click listener on every given view; each view must be non-null.
 */
package com.belrebex.component.util;

import android.view.View;

public class ViewUtils {

    public static void bindOnClick(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }
}
