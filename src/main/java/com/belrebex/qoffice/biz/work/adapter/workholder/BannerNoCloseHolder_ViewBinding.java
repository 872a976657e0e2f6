/*
 * Finds the RollPagerView of a BannerNoCloseHolder by id and assigns it, and unbind nulls it
 * again. The lookup throws if the view is absent or not a RollPagerView.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.sdcy.R;

public class BannerNoCloseHolder_ViewBinding implements Unbinder {
  private BannerNoCloseHolder target;

  public BannerNoCloseHolder_ViewBinding(BannerNoCloseHolder target, View source) {
    this.target = target;

    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", RollPagerView.class);
  }

  @Override
  public void unbind() {
    BannerNoCloseHolder target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
  }
}
