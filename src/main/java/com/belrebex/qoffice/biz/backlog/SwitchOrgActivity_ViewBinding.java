/*
 * Binds SwitchOrgActivity's list field from its layout and clears it again in unbind, which may
 * run only once.
 */
package com.belrebex.qoffice.biz.backlog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class SwitchOrgActivity_ViewBinding implements Unbinder {
  private SwitchOrgActivity target;

  public SwitchOrgActivity_ViewBinding(SwitchOrgActivity target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SwitchOrgActivity target = this.target;
    // Throws on a second call, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
  }
}
