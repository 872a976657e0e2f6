/*
 * Binds the child views of a title bar layout to fields of a TitleTopBar using ButterKnife
 * helpers. The constructor looks up each view by id in the source view and writes it into the
 * target's fields. unbind sets the same fields back to null, and can run only once per binding.
 */
package com.belrebex.base.core.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.R;
import com.belrebex.base.core.widget.fonticon.FontIcon;

public class TitleTopBar_ViewBinding implements Unbinder {
  private TitleTopBar target;

  public TitleTopBar_ViewBinding(TitleTopBar target, View source) {
    this.target = target;

    // Each lookup is required, so a missing view or one of the wrong type makes construction fail;
    // the quoted text names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back, "field 'backBtn'", FontIcon.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitleTv'", TextView.class);
    target.spaceView = Utils.findRequiredView(source, R.id.space, "field 'spaceView'");
    target.helpIv = Utils.findRequiredViewAsType(source, R.id.help_iv, "field 'helpIv'", FontIcon.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeBtn'", FontIcon.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    TitleTopBar target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before its fields, so this binding no longer holds the view.
    this.target = null;

    target.titleTv = null;
    target.backBtn = null;
    target.backLayout = null;
    target.subTitleTv = null;
    target.spaceView = null;
    target.helpIv = null;
    target.closeBtn = null;
    target.divider = null;
  }
}
