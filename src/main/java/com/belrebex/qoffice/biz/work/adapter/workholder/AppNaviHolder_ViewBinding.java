/*
 * Looks up the tab layout, the icon and the shadow view of an AppNaviHolder by id and stores them
 * in its fields. unbind later clears those fields again. The required-view lookups throw if an id
 * is missing from the layout or has the wrong type.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class AppNaviHolder_ViewBinding implements Unbinder {
  private AppNaviHolder target;

  public AppNaviHolder_ViewBinding(AppNaviHolder target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.fiAll = Utils.findRequiredViewAsType(source, R.id.fi_all, "field 'fiAll'", FontIcon.class);
    target.viewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
  }

  @Override
  public void unbind() {
    AppNaviHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.fiAll = null;
    target.viewShadow = null;
  }
}
