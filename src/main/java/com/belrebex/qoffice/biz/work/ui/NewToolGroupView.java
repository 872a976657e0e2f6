package com.belrebex.qoffice.biz.work.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tool card of the edit screen: as {@link ToolGroupView}, and a chosen shortcut's button takes
 * it out again.
 */
public class NewToolGroupView extends ToolGroupView {

    public NewToolGroupView(Context context) {
        super(context);
    }

    public NewToolGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean togglesChosen() {
        return true;
    }
}
