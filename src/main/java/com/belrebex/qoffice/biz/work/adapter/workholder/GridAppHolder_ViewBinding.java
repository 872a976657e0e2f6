/*
 * Looks up the grid's RecyclerView by id into GridAppHolder.mRecyclerView and fails if it is
 * absent. unbind nulls the target first, so a second call throws instead of clearing the field
 * again.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class GridAppHolder_ViewBinding implements Unbinder {
  private GridAppHolder target;

  public GridAppHolder_ViewBinding(GridAppHolder target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_apps, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GridAppHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
