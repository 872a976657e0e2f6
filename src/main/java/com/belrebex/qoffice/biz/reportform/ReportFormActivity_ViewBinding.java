/*
 * Finds the activity's tab layout and view pager by id inside the given root view and assigns them
 * to its fields. unbind nulls those fields and forgets the activity.
 */
package com.belrebex.qoffice.biz.reportform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.sdcy.R;

public class ReportFormActivity_ViewBinding implements Unbinder {
  private ReportFormActivity target;

  public ReportFormActivity_ViewBinding(ReportFormActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_container, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_container, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ReportFormActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
