/*
 * Fills MessageBoxActivity's mViewPager and mTabLayout from the source view by id and nulls them
 * again in unbind. Each lookup throws if the id is absent or the view has another type. After the
 * first unbind the target is null, so a second call throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.sdcy.R;

public class MessageBoxActivity_ViewBinding implements Unbinder {
  private MessageBoxActivity target;

  public MessageBoxActivity_ViewBinding(MessageBoxActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MessageBoxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
