/*
 * Binds the views of WageListActivity's layout into its fields, and sends clicks on back,
 * settings, contact admin, customer service and help to its onClick. Each lookup uses Butter
 * Knife's required-view helpers, which throw an exception naming the field if the id is absent
 * from the layout. Views that carry listeners are also kept here so unbind can detach them. unbind
 * clears every field and listener and may run only once.
 */
package com.belrebex.qoffice.biz.wage.wagelist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class WageListActivity_ViewBinding implements Unbinder {
  private WageListActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners; help_iv has no activity field
   * and is reachable only through viewHelp.
   */
  private View viewBack;

  private View viewSetting;

  private View viewContactAdmin;

  private View viewCustomerService;

  private View viewHelp;

  public WageListActivity_ViewBinding(final WageListActivity target, View source) {
    this.target = target;

    View view;
    target.wageRecyclerList = Utils.findRequiredViewAsType(source, R.id.wage_list, "field 'wageRecyclerList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FontIcon.class);
    viewBack = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onClick'");
    target.setting = view;
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.emptyview, "field 'emptyView'");
    target.dashLine1 = Utils.findRequiredView(source, R.id.dash_line1, "field 'dashLine1'");
    target.dashLine2 = Utils.findRequiredView(source, R.id.dash_line2, "field 'dashLine2'");
    target.pswStatus = Utils.findRequiredView(source, R.id.psw_status, "field 'pswStatus'");
    view = Utils.findRequiredView(source, R.id.contact_admin, "field 'contactAdmin' and method 'onClick'");
    target.contactAdmin = view;
    viewContactAdmin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service, "field 'customerService' and method 'onClick'");
    target.customerService = view;
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tipTv1 = Utils.findRequiredViewAsType(source, R.id.tip_tv1, "field 'tipTv1'", TextView.class);
    target.tipTv2 = Utils.findRequiredViewAsType(source, R.id.tip_tv2, "field 'tipTv2'", TextView.class);
    target.tipTv3 = Utils.findRequiredViewAsType(source, R.id.tip_tv3, "field 'tipTv3'", TextView.class);
    target.btnMoreInfo = Utils.findRequiredView(source, R.id.btn_more_info, "field 'btnMoreInfo'");
    // For help_iv only the click handler is bound; there is no field to set.
    view = Utils.findRequiredView(source, R.id.help_iv, "method 'onClick'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WageListActivity target = this.target;
    // A second call finds target null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wageRecyclerList = null;
    target.back = null;
    target.setting = null;
    target.emptyView = null;
    target.dashLine1 = null;
    target.dashLine2 = null;
    target.pswStatus = null;
    target.contactAdmin = null;
    target.customerService = null;
    target.tipTv1 = null;
    target.tipTv2 = null;
    target.tipTv3 = null;
    target.btnMoreInfo = null;

    // Removing the listeners stops the anonymous handlers from keeping the activity reachable
    // through its views.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewContactAdmin.setOnClickListener(null);
    viewContactAdmin = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
  }
}
