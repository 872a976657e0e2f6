/*
 * Butter Knife binding for SetOrgLogoActivity. The constructor looks up four required views in the
 * source view and assigns them to the activity's fields. It wires the logo-selection and reset
 * views to the activity's onViewClicked(View) through debouncing click listeners. unbind undoes
 * this once by nulling the fields and detaching both listeners, and a second call throws.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.sdcy.R;

public class SetOrgLogoActivity_ViewBinding implements Unbinder {
  private SetOrgLogoActivity target;

  /**
   * Kept so that unbind can detach the click listener from the reset view after the activity field
   * is nulled.
   */
  private View reserOrgLogoView;

  private View llSelectLogoView;

  public SetOrgLogoActivity_ViewBinding(final SetOrgLogoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, and each reference is then copied into its own field for
    // unbind.
    View view;
    target.orgLogo = Utils.findRequiredViewAsType(source, R.id.org_logo, "field 'orgLogo'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_logo, "field 'llSelectLogo' and method 'onViewClicked'");
    target.llSelectLogo = Utils.castView(view, R.id.ll_select_logo, "field 'llSelectLogo'", RelativeLayout.class);
    llSelectLogoView = view;
    // DebouncingOnClickListener filters repeated rapid clicks, so one tap passes the clicked view
    // to onViewClicked once, and the activity tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reser_org_logo, "field 'reserOrgLogo' and method 'onViewClicked'");
    target.reserOrgLogo = Utils.castView(view, R.id.reser_org_logo, "field 'reserOrgLogo'", TextView.class);
    reserOrgLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetOrgLogoActivity target = this.target;
    // target is nulled before the fields are cleared, so any later call to unbind hits this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orgLogo = null;
    target.llSelectLogo = null;
    target.tipTv = null;
    target.reserOrgLogo = null;

    llSelectLogoView.setOnClickListener(null);
    llSelectLogoView = null;
    reserOrgLogoView.setOnClickListener(null);
    reserOrgLogoView = null;
  }
}
