/*
 * Binds a YidongNewsHolder to its layout: the constructor looks up the pager and three text views
 * by id and stores them in the holder's fields, and unbind nulls those fields again so the holder
 * no longer references the views.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class YidongNewsHolder_ViewBinding implements Unbinder {
  private YidongNewsHolder target;

  public YidongNewsHolder_ViewBinding(YidongNewsHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view found is not of the requested
    // type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'mTvCurrent'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    YidongNewsHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvTitle = null;
    target.mTvCurrent = null;
    target.mTvTotal = null;
  }
}
