/*
 * Binds a ShowToolFragment by looking up its recycler view by id into its field; unbind nulls the
 * field again.
 */
package com.belrebex.qoffice.biz.work.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ShowToolFragment_ViewBinding implements Unbinder {
  private ShowToolFragment target;

  public ShowToolFragment_ViewBinding(ShowToolFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler2_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShowToolFragment target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
