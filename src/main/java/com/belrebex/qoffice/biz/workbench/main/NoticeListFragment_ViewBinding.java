package com.belrebex.qoffice.biz.workbench.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class NoticeListFragment_ViewBinding implements Unbinder {
  private NoticeListFragment target;

  public NoticeListFragment_ViewBinding(NoticeListFragment target, View source) {
    this.target = target;

    // Throws if either view is missing from the layout or has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_notice_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_notice, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NoticeListFragment target = this.target;
    // A second unbind throws; after the first, both fragment view fields are null and must not be
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
