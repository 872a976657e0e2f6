/*
 * Stand-in for the office document engine's toolbar, which isn't part of this repository and is
 * served by no registry. Own code, written from this project's calls.
 */
package com.belrebex.office.officereader.beans;

import android.content.Context;
import android.widget.LinearLayout;

public class AToolsbar extends LinearLayout {

    public AToolsbar(Context context) {
        super(context);
    }

    /** Releases the toolbar's buttons. */
    public void dispose() {
        removeAllViews();
    }
}
