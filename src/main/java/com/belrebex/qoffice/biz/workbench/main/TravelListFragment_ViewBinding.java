/*
 * Binds a TravelListFragment's recyclerView and mRefreshLayout to the views with the matching ids
 * in source, and fails if either is absent. unbind clears both fields and throws
 * IllegalStateException on a second call. No click handlers are bound, so unbind only drops the
 * two view references.
 */
package com.belrebex.qoffice.biz.workbench.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class TravelListFragment_ViewBinding implements Unbinder
{
    private TravelListFragment target;

    public TravelListFragment_ViewBinding(TravelListFragment target, View source)
    {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_meeting, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind()
    {
        TravelListFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.mRefreshLayout = null;
    }
}
