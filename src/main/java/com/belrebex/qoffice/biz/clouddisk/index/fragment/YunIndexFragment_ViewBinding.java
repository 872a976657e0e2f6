/*
 * Binds YunIndexFragment's tab layout field from the given root view, and unbind clears it. A
 * second unbind throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.clouddisk.index.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.sdcy.R;

public class YunIndexFragment_ViewBinding implements Unbinder {
  private YunIndexFragment target;

  public YunIndexFragment_ViewBinding(YunIndexFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    YunIndexFragment target = this.target;
    // target is nulled below, so any repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
