/*
 * Stand-in for the office document engine's reader layout, which isn't part of this repository and
 * is served by no registry. Own code, written from this project's calls: a vertical container for
 * the toolbars and the document view.
 */
package com.belrebex.office.officereader;

import android.content.Context;
import android.widget.LinearLayout;

public class ReaderLayout extends LinearLayout {

    public ReaderLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
