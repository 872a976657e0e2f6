/*
 * Looks up the fragment's recycler view and swipe refresh layout by id in the inflated view,
 * assigns them to its fields, and clears them on unbind. Because unbind nulls the target the first
 * time, a second unbind throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.workbench.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class MeetingListFragment_ViewBinding implements Unbinder {
  private MeetingListFragment target;

  public MeetingListFragment_ViewBinding(MeetingListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is absent or the view
    // has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_meeting, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MeetingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
