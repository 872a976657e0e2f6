/*
 * Adds the group screen's tab layout and view pager fields on top of the base binding, which
 * handles the help icon. unbind clears these two fields first and then calls super.unbind, which
 * removes the help listener.
 */
package com.belrebex.qoffice.biz.redpacket;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.sdcy.R;

public class SendGroupPacketActivity_ViewBinding extends SendBasePacketActivity_ViewBinding {
  private SendGroupPacketActivity target;

  public SendGroupPacketActivity_ViewBinding(SendGroupPacketActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SendGroupPacketActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
