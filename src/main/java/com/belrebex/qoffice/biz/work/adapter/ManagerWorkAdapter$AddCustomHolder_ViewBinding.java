/*
 * Connects the add-custom-group view to AddCustomHolder.addCustomGroup, and removes that
 * connection on unbind.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ManagerWorkAdapter$AddCustomHolder_ViewBinding implements Unbinder {
  private ManagerWorkAdapter.AddCustomHolder target;

  private View addCustomGroupView;

  public ManagerWorkAdapter$AddCustomHolder_ViewBinding(
      final ManagerWorkAdapter.AddCustomHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no ll_add_custom_group view. The message names the handler method
    // for that error.
    view = Utils.findRequiredView(source, R.id.ll_add_custom_group, "method 'addCustomGroup'");
    addCustomGroupView = view;
    // The debouncing listener filters rapid repeat clicks before they reach the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCustomGroup(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbind is one-shot: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener drops its reference to the holder.
    addCustomGroupView.setOnClickListener(null);
    addCustomGroupView = null;
  }
}
