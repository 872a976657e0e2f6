/*
 * Binds the pager, title and counter views of an EnterpriseCoverHolder and nulls them on unbind.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class EnterpriseCoverHolder_ViewBinding implements Unbinder {
  private EnterpriseCoverHolder target;

  /**
   * All four ids must be present in source with the declared view types, or the lookup fails.
   */
  public EnterpriseCoverHolder_ViewBinding(EnterpriseCoverHolder target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'mTvCurrent'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    EnterpriseCoverHolder target = this.target;
    // Unbinding twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With mViewPager null, a pending auto-scroll task stops itself instead of advancing.
    target.mViewPager = null;
    target.mTvTitle = null;
    target.mTvCurrent = null;
    target.mTvTotal = null;
  }
}
