/*
 * Assigns the check icon and name text fields of a CascadeAdapter.ItemViewHolder from its row view
 * and nulls them on unbind. ButterKnife.bind finds this class by appending _ViewBinding to the
 * holder's binary class name, which is why the name contains a dollar sign.
 */
package com.belrebex.qoffice.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class CascadeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CascadeAdapter.ItemViewHolder target;

  public CascadeAdapter$ItemViewHolder_ViewBinding(CascadeAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.checkFi = Utils.findRequiredViewAsType(source, R.id.check_fi, "field 'checkFi'", FontIcon.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CascadeAdapter.ItemViewHolder target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkFi = null;
    target.nameTv = null;
  }
}
