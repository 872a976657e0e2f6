/*
 * Fills AddViewHolder's nameTv and rootLayout from the name_tv and root_layout views of one
 * label_item row, and nulls them on unbind. AddViewHolder's constructor styles both views right
 * after binding, so both must be set by then.
 */
package com.belrebex.qoffice.biz.impression;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class LabelView$MAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private LabelView.MAdapter.AddViewHolder target;

  public LabelView$MAdapter$AddViewHolder_ViewBinding(LabelView.MAdapter.AddViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LabelView.MAdapter.AddViewHolder target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.rootLayout = null;
  }
}
