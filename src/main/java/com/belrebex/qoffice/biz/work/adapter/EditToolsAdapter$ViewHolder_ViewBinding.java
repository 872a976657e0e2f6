/*
 * ButterKnife view binding for EditToolsAdapter.ViewHolder. The constructor finds the
 * NewToolGroupView in an inflated item and stores it on the holder, and unbind clears it.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.qoffice.biz.work.ui.NewToolGroupView;
import com.belrebex.sdcy.R;

public class EditToolsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EditToolsAdapter.ViewHolder target;

  public EditToolsAdapter$ViewHolder_ViewBinding(EditToolsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup requires tool_group_view and casts it to NewToolGroupView, not to the
    // ToolGroupView used by AllToolGroupAdapter.
    target.toolGroupView = Utils.findRequiredViewAsType(source, R.id.tool_group_view, "field 'toolGroupView'", NewToolGroupView.class);
  }

  @Override
  public void unbind() {
    EditToolsAdapter.ViewHolder target = this.target;
    // A repeated unbind call throws, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolGroupView = null;
  }
}
