/*
 * Binds TrailMyCountActivity: the constructor finds the required rv_list view in source and stores
 * it in mRvList, and unbind clears that field and the target, throwing if it is called twice.
 */
package com.belrebex.qoffice.biz.trail.presenter.record;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class TrailMyCountActivity_ViewBinding implements Unbinder {
  private TrailMyCountActivity target;

  public TrailMyCountActivity_ViewBinding(TrailMyCountActivity target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrailMyCountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
  }
}
