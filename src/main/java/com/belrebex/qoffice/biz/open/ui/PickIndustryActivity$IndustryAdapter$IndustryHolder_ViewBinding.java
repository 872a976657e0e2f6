/*
 * ButterKnife-style binding for one industry row. The constructor finds the name TextView and the
 * clickable container in the row view and stores them on the holder, and unbind() sets them back
 * to null.
 */
package com.belrebex.qoffice.biz.open.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class PickIndustryActivity$IndustryAdapter$IndustryHolder_ViewBinding implements Unbinder {
  private PickIndustryActivity.IndustryAdapter.IndustryHolder holder;

  public PickIndustryActivity$IndustryAdapter$IndustryHolder_ViewBinding(PickIndustryActivity.IndustryAdapter.IndustryHolder holder,
      View source) {
    this.holder = holder;

    holder.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    holder.container = Utils.findRequiredView(source, R.id.ll_container, "field 'container'");
  }

  @Override
  public void unbind() {
    PickIndustryActivity.IndustryAdapter.IndustryHolder holder = this.holder;
    // A second unbind call fails here because the first call already cleared the holder reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.txtName = null;
    holder.container = null;
  }
}
