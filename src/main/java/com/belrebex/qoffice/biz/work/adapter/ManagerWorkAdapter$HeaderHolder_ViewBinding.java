/*
 * Finds the title TextView for a HeaderHolder in its item view, and nulls that field again on
 * unbind.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ManagerWorkAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private ManagerWorkAdapter.HeaderHolder target;

  public ManagerWorkAdapter$HeaderHolder_ViewBinding(ManagerWorkAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    // Throws if tv_name is missing or is not a TextView.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ManagerWorkAdapter.HeaderHolder target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
  }
}
