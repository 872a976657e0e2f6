/*
 * Puts YunSharedFileFragment's empty view and list into its fields and sends clicks on btn_more to
 * onViewClicked. unbind clears these exactly once and throws if called again.
 */
package com.belrebex.qoffice.biz.clouddisk.index.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.sdcy.R;

public class YunSharedFileFragment_ViewBinding implements Unbinder {
  private YunSharedFileFragment target;

  private View btnMoreView;

  public YunSharedFileFragment_ViewBinding(final YunSharedFileFragment target, View source) {
    this.target = target;

    View view;
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", StandardEmptyView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvList'", RecyclerView.class);
    // btn_more has no field on the fragment, so btnMoreView is the only handle unbind has for
    // removing its listener.
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onViewClicked'");
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    YunSharedFileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.rvList = null;

    // The listener captures target, so it is removed before the reference is dropped to free the
    // fragment.
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
  }
}
