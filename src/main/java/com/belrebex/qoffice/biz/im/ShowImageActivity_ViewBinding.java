/*
 * Binder that fills ShowImageActivity's six view fields from the source view by id, through
 * Utils.findRequiredView and findRequiredViewAsType. findRequiredViewAsType also casts to the
 * expected view class. unbind nulls those fields again and detaches the binder from the activity.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ShowImageActivity_ViewBinding implements Unbinder {
  private ShowImageActivity target;

  public ShowImageActivity_ViewBinding(ShowImageActivity target, View source) {
    this.target = target;

    target.positionTv = Utils.findRequiredViewAsType(source, R.id.position, "field 'positionTv'", TextView.class);
    target.option = Utils.findRequiredViewAsType(source, R.id.option, "field 'option'", TextView.class);
    target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.sizeTv = Utils.findRequiredViewAsType(source, R.id.size, "field 'sizeTv'", TextView.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.show_image_pageview, "field 'mViewPage'", ViewPager.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.show_image_root, "field 'root'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ShowImageActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positionTv = null;
    target.option = null;
    target.actionBar = null;
    target.sizeTv = null;
    target.mViewPage = null;
    target.root = null;
  }
}
