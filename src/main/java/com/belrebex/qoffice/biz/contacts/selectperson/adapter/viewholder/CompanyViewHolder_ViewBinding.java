/*
 * Sets the avatar, name and row fields of CompanyViewHolder after the base binding has set the
 * divider views. On unbind it nulls them before the base unbind clears the divider views. Each id
 * is required, so a layout that lacks one fails while the binding is constructed.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.sdcy.R;

public class CompanyViewHolder_ViewBinding extends BaseViewHolder_ViewBinding {
  private CompanyViewHolder target;

  public CompanyViewHolder_ViewBinding(CompanyViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.avatarFi = Utils.findRequiredViewAsType(source, R.id.avatar_fi, "field 'avatarFi'", FontIconWidget.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
    target.companyLayout = Utils.findRequiredViewAsType(source, R.id.company_layout, "field 'companyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CompanyViewHolder target = this.target;
    // Unbinding twice throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarFi = null;
    target.companyTv = null;
    target.companyLayout = null;

    super.unbind();
  }
}
