/*
 * Generated ButterKnife binder for SelectTimeView, created when the view binds itself. The
 * constructor fills the title, value and layout fields of the begin and end halves from the source
 * view, and unbind sets them back to null. The click handlers and label code in SelectTimeView
 * depend on these fields being set.
 */
package com.belrebex.qoffice.biz.workbench.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class SelectTimeView_ViewBinding implements Unbinder {
    private SelectTimeView target;

    /**
     * Each lookup throws if the id is missing from the inflated layout or the view has another
     * class, so the view fails at construction time instead of later.
     */
    public SelectTimeView_ViewBinding(SelectTimeView target, View source) {
        this.target = target;

        target.startTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.start_time_title_tv, "field 'startTimeTitleTv'", TextView.class);
        target.startTimeView = Utils.findRequiredViewAsType(source, R.id.start_time_view, "field 'startTimeView'", TextView.class);
        target.startTimeLayout = Utils.findRequiredViewAsType(source, R.id.start_time_layout, "field 'startTimeLayout'", LinearLayout.class);
        target.endTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.end_time_title_tv, "field 'endTimeTitleTv'", TextView.class);
        target.endTimeView = Utils.findRequiredViewAsType(source, R.id.end_time_view, "field 'endTimeView'", TextView.class);
        target.endTimeLayout = Utils.findRequiredViewAsType(source, R.id.end_time_layout, "field 'endTimeLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectTimeView target = this.target;
        // Unbinding twice throws, because the first call clears target before it nulls the six
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.startTimeTitleTv = null;
        target.startTimeView = null;
        target.startTimeLayout = null;
        target.endTimeTitleTv = null;
        target.endTimeView = null;
        target.endTimeLayout = null;
    }
}
