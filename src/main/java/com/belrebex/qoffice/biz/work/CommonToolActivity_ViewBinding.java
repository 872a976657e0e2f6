/*
 * Binds CommonToolActivity's back icon, title, right button, search icon and fragment frame by id,
 * and sets those fields back to null in unbind. Each lookup throws if its view is missing or has
 * the wrong type.
 */
package com.belrebex.qoffice.biz.work;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class CommonToolActivity_ViewBinding implements Unbinder {
  private CommonToolActivity target;

  public CommonToolActivity_ViewBinding(CommonToolActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", FontIcon.class);
    // The title id comes from butterknife's own R class rather than the app's, matching the
    // activity's @BindView for that field.
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.searchFi = Utils.findRequiredViewAsType(source, R.id.search_fi, "field 'searchFi'", FontIcon.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CommonToolActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rightTv = null;
    target.searchFi = null;
    target.frameLayout = null;
  }
}
