/*
 * Assigns HeadTitleBar's five bound child views from the inflated layout and nulls them on unbind.
 * Each required lookup throws if its id is missing from source.
 */
package com.belrebex.qoffice.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class HeadTitleBar_ViewBinding implements Unbinder {
  private HeadTitleBar target;

  public HeadTitleBar_ViewBinding(HeadTitleBar target, View source) {
    this.target = target;

    target.backFi = Utils.findRequiredViewAsType(source, R.id.back_fi, "field 'backFi'", FontIcon.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightFi = Utils.findRequiredViewAsType(source, R.id.right_fi, "field 'rightFi'", FontIcon.class);
    // bottomLine is a plain View field, so it is looked up without a type cast.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
  }

  @Override
  public void unbind() {
    HeadTitleBar target = this.target;
    // Clearing target first means a repeated unbind throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backFi = null;
    target.titleTv = null;
    target.rightTv = null;
    target.rightFi = null;
    target.bottomLine = null;
  }
}
