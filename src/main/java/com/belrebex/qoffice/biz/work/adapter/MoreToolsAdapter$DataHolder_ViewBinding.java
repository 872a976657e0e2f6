/*
 * Finds the ToolGroupView for a MoreToolsAdapter.DataHolder in its item view, and clears it again
 * on unbind.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.qoffice.biz.work.ui.ToolGroupView;
import com.belrebex.sdcy.R;

public class MoreToolsAdapter$DataHolder_ViewBinding implements Unbinder {
  private MoreToolsAdapter.DataHolder target;

  public MoreToolsAdapter$DataHolder_ViewBinding(MoreToolsAdapter.DataHolder target, View source) {
    this.target = target;

    // Throws if tool_group_view is missing or is not a ToolGroupView.
    target.toolGroupView = Utils.findRequiredViewAsType(source, R.id.tool_group_view, "field 'toolGroupView'", ToolGroupView.class);
  }

  @Override
  public void unbind() {
    MoreToolsAdapter.DataHolder target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolGroupView = null;
  }
}
