/*
 * Binds the nine views that SelectMainFragment uses (header rows, tabs, pager, divider and
 * ScrollableLayout) from the inflated view by id, and unbind clears all of them again.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belrebex.component.widget.viewpagerheader.ScrollableLayout;
import com.belrebex.sdcy.R;

public class SelectMainFragment_ViewBinding implements Unbinder {
  private SelectMainFragment target;

  public SelectMainFragment_ViewBinding(SelectMainFragment target, View source) {
    // Keeps the fragment so that unbind can later clear the same fields.
    this.target = target;

    // Each lookup throws if its id is missing from the layout or holds a view of another type, so
    // the layout must contain all nine ids.
    target.subordinateLayout = Utils.findRequiredViewAsType(source, R.id.subordinate_layout, "field 'subordinateLayout'", LinearLayout.class);
    target.commonContactLayout = Utils.findRequiredViewAsType(source, R.id.common_contact_layout, "field 'commonContactLayout'", LinearLayout.class);
    target.myGroupLayout = Utils.findRequiredViewAsType(source, R.id.my_group_layout, "field 'myGroupLayout'", LinearLayout.class);
    target.commonGroupLayout = Utils.findRequiredViewAsType(source, R.id.common_group_layout, "field 'commonGroupLayout'", LinearLayout.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // viewDivider is a plain View, so this lookup checks only that the view is present, not its
    // type.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
  }

  @Override
  public void unbind() {
    SelectMainFragment target = this.target;
    // Stops a double unbind: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the old view tree.
    target.subordinateLayout = null;
    target.commonContactLayout = null;
    target.myGroupLayout = null;
    target.commonGroupLayout = null;
    target.headLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.viewDivider = null;
    target.scrollableLayout = null;
  }
}
