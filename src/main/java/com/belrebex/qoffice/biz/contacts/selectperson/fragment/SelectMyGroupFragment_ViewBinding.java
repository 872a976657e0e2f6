/*
 * Binds SelectMyGroupFragment's tabLayout, viewPager and viewDivider from the inflated view by id,
 * and unbind clears them again.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belrebex.sdcy.R;

public class SelectMyGroupFragment_ViewBinding implements Unbinder {
  private SelectMyGroupFragment target;

  public SelectMyGroupFragment_ViewBinding(SelectMyGroupFragment target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or, for the two typed lookups, when the id holds a
    // view of another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
  }

  @Override
  public void unbind() {
    SelectMyGroupFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.viewDivider = null;
  }
}
