/*
 * Connects DiskRecycleActivity to its tab layout and pager by finding both views in the inflated
 * layout and storing them in the activity's fields. unbind() clears those fields again.
 */
package com.belrebex.qoffice.biz.clouddisk.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.NoScrollViewPager;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.sdcy.R;

public class DiskRecycleActivity_ViewBinding implements Unbinder {
  private DiskRecycleActivity activity;

  public DiskRecycleActivity_ViewBinding(DiskRecycleActivity activity, View source) {
    this.activity = activity;
    // Throws if the id is missing or the view has another type, so a layout mismatch shows up at
    // bind time.
    activity.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_schedule, "field 'mTabLayout'", TabLayout.class);
    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    DiskRecycleActivity target = this.activity;
    // A second unbind() fails here because the first call already dropped the activity reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
