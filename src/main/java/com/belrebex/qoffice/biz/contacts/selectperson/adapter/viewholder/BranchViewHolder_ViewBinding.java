/*
 * Fills the checkbox, name, row and arrow fields of BranchViewHolder after the base binding has
 * set the divider views. On unbind it clears these fields before handing over to the base unbind.
 * All four ids are required, so findRequiredViewAsType throws if the layout lacks one or gives it
 * a different view type.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class BranchViewHolder_ViewBinding extends BaseViewHolder_ViewBinding {
  private BranchViewHolder target;

  public BranchViewHolder_ViewBinding(BranchViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.selectCb = Utils.findRequiredViewAsType(source, R.id.select_cb, "field 'selectCb'", CheckBox.class);
    target.departmentTv = Utils.findRequiredViewAsType(source, R.id.department_tv, "field 'departmentTv'", TextView.class);
    target.departmentLayout = Utils.findRequiredViewAsType(source, R.id.department_layout, "field 'departmentLayout'", RelativeLayout.class);
    target.arrowFi = Utils.findRequiredViewAsType(source, R.id.arrow_fi, "field 'arrowFi'", FontIcon.class);
  }

  @Override
  public void unbind() {
    BranchViewHolder target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectCb = null;
    target.departmentTv = null;
    target.departmentLayout = null;
    target.arrowFi = null;

    super.unbind();
  }
}
