/*
 * ButterKnife binding that assigns the required RecyclerView to SmileSortFragment and clears it on
 * unbind.
 */
package com.belrebex.qoffice.biz.im.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class SmileSortFragment_ViewBinding implements Unbinder {
  private SmileSortFragment target;

  @UiThread
  public SmileSortFragment_ViewBinding(SmileSortFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmileSortFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
