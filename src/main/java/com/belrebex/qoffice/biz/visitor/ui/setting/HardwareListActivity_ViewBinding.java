/*
 * Binds HardwareListActivity's recycler view field and routes clicks on the add view to its add
 * method. unbind, callable once, clears the field and detaches the listener.
 */
package com.belrebex.qoffice.biz.visitor.ui.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class HardwareListActivity_ViewBinding implements Unbinder {
  private HardwareListActivity target;

  private View view2131300063;

  public HardwareListActivity_ViewBinding(final HardwareListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    // The add method takes a View, so the listener forwards the clicked view to it.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'add'");
    view2131300063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HardwareListActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2131300063.setOnClickListener(null);
    view2131300063 = null;
  }
}
