/*
 * Finds the three views CircleMessageActivity uses inside the given source view and assigns them
 * to its fields. Construction fails if any view is missing or has the wrong type. unbind later
 * clears those fields and the stored target.
 */
package com.belrebex.qoffice.biz.circle;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class CircleMessageActivity_ViewBinding implements Unbinder {
    private CircleMessageActivity target;

    public CircleMessageActivity_ViewBinding(CircleMessageActivity target, View source) {
        this.target = target;

        target.backFi = Utils.findRequiredViewAsType(source, R.id.back, "field 'backFi'", FontIcon.class);
        target.titleTv = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CircleMessageActivity target = this.target;
        // A second unbind call throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backFi = null;
        target.titleTv = null;
        target.recyclerView = null;
    }
}
