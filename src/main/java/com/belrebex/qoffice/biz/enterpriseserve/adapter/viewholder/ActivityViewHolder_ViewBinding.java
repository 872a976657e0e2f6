/*
 * Binds ActivityViewHolder's title and date text views by resource id and clears them again in
 * unbind.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ActivityViewHolder_ViewBinding implements Unbinder {
    private ActivityViewHolder target;

    public ActivityViewHolder_ViewBinding(ActivityViewHolder target, View source) {
        this.target = target;

        // This throws if the layout lacks the id or the view is another type; the quoted field
        // name goes into that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_activity_date, "field 'tvDate'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivityViewHolder target = this.target;
        // The target is nulled on the first unbind, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDate = null;
    }
}
