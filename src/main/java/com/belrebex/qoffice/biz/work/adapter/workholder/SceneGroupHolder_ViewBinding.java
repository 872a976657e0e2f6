/*
 * Finds the horizontal list by id for a SceneGroupHolder and nulls it on unbind. Unbinding twice
 * throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class SceneGroupHolder_ViewBinding implements Unbinder {
  private SceneGroupHolder target;

  public SceneGroupHolder_ViewBinding(SceneGroupHolder target, View source) {
    this.target = target;

    // This runs from the holder's constructor through ButterKnife.bind, so mRvList is set before
    // bindCard uses it. It throws if the view is not a RecyclerView.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SceneGroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
  }
}
