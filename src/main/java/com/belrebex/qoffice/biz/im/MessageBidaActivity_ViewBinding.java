/*
 * Looks up the tab layout, view pager and add button by id and stores them in
 * MessageBidaActivity's fields; unbind nulls those fields again. The target reference is cleared
 * on the first unbind, so a second call throws IllegalStateException instead of touching the
 * activity again.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.sdcy.R;

public class MessageBidaActivity_ViewBinding implements Unbinder {
  private MessageBidaActivity target;

  public MessageBidaActivity_ViewBinding(MessageBidaActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // contain all three.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.fab_add = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fab_add'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    MessageBidaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;
    target.fab_add = null;
  }
}
