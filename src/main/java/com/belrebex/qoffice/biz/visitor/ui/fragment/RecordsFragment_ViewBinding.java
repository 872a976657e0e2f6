/*
 * Assigns the fragment's recycler view and empty view from views found by id in its root view, and
 * nulls them again on unbind.
 */
package com.belrebex.qoffice.biz.visitor.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.sdcy.R;

public class RecordsFragment_ViewBinding implements Unbinder {
    private RecordsFragment target;

    public RecordsFragment_ViewBinding(RecordsFragment target, View source) {
        this.target = target;

        // Both ids must exist in the layout, because ButterKnife throws on a missing view or one
        // of the wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", AutoLoadRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyView'", StandardEmptyView.class);
    }

    @Override
    public void unbind() {
        RecordsFragment target = this.target;
        // Nulling target first means calling unbind twice throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyView = null;
    }
}
