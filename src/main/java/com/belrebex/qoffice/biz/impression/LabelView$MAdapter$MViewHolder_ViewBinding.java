/*
 * Fills MViewHolder's nameTv, countTv and rootLayout from one label_item row. All three lookups
 * are required, so a label row's layout must contain name_tv, count_tv and root_layout. unbind
 * nulls all three and drops the target.
 */
package com.belrebex.qoffice.biz.impression;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class LabelView$MAdapter$MViewHolder_ViewBinding implements Unbinder {
  private LabelView.MAdapter.MViewHolder target;

  public LabelView$MAdapter$MViewHolder_ViewBinding(LabelView.MAdapter.MViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LabelView.MAdapter.MViewHolder target = this.target;
    // target is already null after one unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.countTv = null;
    target.rootLayout = null;
  }
}
