/*
 * Binds the recycler view and title bar of TravelHistoryListActivity from the given root view,
 * failing through findRequiredViewAsType if either id is missing or has the wrong type, and clears
 * both fields on unbind.
 */
package com.belrebex.qoffice.biz.workbench.travel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.sdcy.R;

public class TravelHistoryListActivity_ViewBinding implements Unbinder {
    private TravelHistoryListActivity target;

    public TravelHistoryListActivity_ViewBinding(TravelHistoryListActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleTopBar.class);
    }

    @Override
    public void unbind() {
        TravelHistoryListActivity target = this.target;
        // A second unbind call throws, because the target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.titleBar = null;
    }
}
