/*
 * Connects NavigationViewHolder's five view fields to the views in its item layout and releases
 * them again. The constructor first lets the base binding fill the inherited fields and then looks
 * up each of its own ids. unbind clears these fields and then hands off to the base.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.contacts.view.DepartmentNavigation;
import com.belrebex.sdcy.R;

public class NavigationViewHolder_ViewBinding extends BaseViewHolder_ViewBinding {
  private NavigationViewHolder target;

  public NavigationViewHolder_ViewBinding(NavigationViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // stated class, and its message names the field.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", DepartmentNavigation.class);
    target.switchFi = Utils.findRequiredViewAsType(source, R.id.switch_fi, "field 'switchFi'", FontIcon.class);
    target.switchTv = Utils.findRequiredViewAsType(source, R.id.switch_tv, "field 'switchTv'", TextView.class);
    target.switchLayout = Utils.findRequiredViewAsType(source, R.id.switch_layout, "field 'switchLayout'", LinearLayout.class);
    target.navigationLayout = Utils.findRequiredViewAsType(source, R.id.navigation_layout, "field 'navigationLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NavigationViewHolder target = this.target;
    // The target is nulled before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationView = null;
    target.switchFi = null;
    target.switchTv = null;
    target.switchLayout = null;
    target.navigationLayout = null;

    // Base fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
