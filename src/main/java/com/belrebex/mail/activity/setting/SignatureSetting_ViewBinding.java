/*
 * Binds SignatureSetting's mode rows, editor container and check icons from the source layout. It
 * routes debounced taps on the all-account row to forAll, on the one-account row to forone, and on
 * the back view to back. The back view has no field on the target and is held only here for its
 * listener. unbind clears the target fields and the three listeners, and it throws if repeated.
 */
package com.belrebex.mail.activity.setting;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.mail.R;

public class SignatureSetting_ViewBinding implements Unbinder {
  private SignatureSetting target;

  private View allAccountLayoutView;

  private View oneAccountLayoutView;

  /**
   * Only reference to the back view; without it, unbind could not detach the back listener.
   */
  private View backView;

  public SignatureSetting_ViewBinding(final SignatureSetting target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.all_account_layout, "field 'allAccountLayout' and method 'forAll'");
    target.allAccountLayout = Utils.castView(view, R.id.all_account_layout, "field 'allAccountLayout'", LinearLayout.class);
    allAccountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.one_account_layout, "field 'oneAccountLayout' and method 'forone'");
    target.oneAccountLayout = Utils.castView(view, R.id.one_account_layout, "field 'oneAccountLayout'", LinearLayout.class);
    oneAccountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forone();
      }
    });
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", FontIcon.class);
    target.selectIv2 = Utils.findRequiredViewAsType(source, R.id.select_iv2, "field 'selectIv2'", FontIcon.class);
    // Looked up only for its click handler, so no castView or target field follows.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SignatureSetting target = this.target;
    // Guards against a second unbind, when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allAccountLayout = null;
    target.oneAccountLayout = null;
    target.addLayout = null;
    target.selectIv = null;
    target.selectIv2 = null;

    // Each stored view drops its listener, so a late tap cannot call forAll, forone or back on the
    // released activity.
    allAccountLayoutView.setOnClickListener(null);
    allAccountLayoutView = null;
    oneAccountLayoutView.setOnClickListener(null);
    oneAccountLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
