/*
 * ButterKnife view binding for AllToolGroupAdapter.ViewHolder. The constructor finds the single
 * ToolGroupView in an inflated group item and stores it on the holder, and unbind clears it.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.qoffice.biz.work.ui.ToolGroupView;
import com.belrebex.sdcy.R;

public class AllToolGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllToolGroupAdapter.ViewHolder target;

  public AllToolGroupAdapter$ViewHolder_ViewBinding(AllToolGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup requires tool_group_view in the layout and casts the view to ToolGroupView.
    target.toolGroupView = Utils.findRequiredViewAsType(source, R.id.tool_group_view, "field 'toolGroupView'", ToolGroupView.class);
  }

  @Override
  public void unbind() {
    AllToolGroupAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws, because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolGroupView = null;
  }
}
