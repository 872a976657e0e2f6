/*
 * Generated view binding that fills a banner item holder's image and close fields from the
 * inflated view, fails fast with the field name if either id is missing, and clears both fields
 * again on unbind.
 */
package com.belrebex.qoffice.biz.main.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.sdcy.R;

public class BannerLoopPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BannerLoopPagerAdapter.ViewHolder target;

  public BannerLoopPagerAdapter$ViewHolder_ViewBinding(BannerLoopPagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SimpleDraweeView.class);
    target.close = Utils.findRequiredView(source, R.id.close, "field 'close'");
  }

  @Override
  public void unbind() {
    BannerLoopPagerAdapter.ViewHolder target = this.target;
    // A second unbind is an error, so the holder's fields are released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.close = null;
  }
}
