/*
 * Wires the admin main screen's views into an AdminMainActivity through ButterKnife's Unbinder
 * contract. The constructor looks up each view by resource id in the given source view and stores
 * typed references in the activity's fields. It also attaches a debouncing click listener to each
 * clickable view. Every tap goes to the single target.onViewClicked, which must tell the views
 * apart by their ids. Each clickable view is also kept in a private field of this binding so that
 * unbind can detach its listener later. unbind clears both sets of references and may run only
 * once per binding.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.core.widget.ItemMenuView;
import com.belrebex.sdcy.R;

public class AdminMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind nulls it, using null as the
   * marker that the bindings were already cleared.
   */
  private AdminMainActivity target;

  /**
   * These hold this binding's own reference to every view that got a click listener, including
   * views that have no field in the activity. unbind needs them to remove the listeners, so the
   * constructor must set each one before unbind can run.
   */
  private View orgChatItemView;
  private View watermarkItemView;
  private View managerDeptItemView;
  private View groupLayoutView;
  private View inactivatedItemView;
  private View configItemView;
  private View onlineServiceItemView;
  private View numberCheckItemView;
  private View orgCertificationItemView;
  private View selectIndustryView;
  private View pcManagerItemView;
  private View helpItemView;
  private View orgLogoItemView;
  private View orgNameItemView;
  private View orgSetAdminItemView;
  private View appManagerView;

  /**
   * Every lookup is required, so a missing id in source makes the ButterKnife Utils call throw.
   * The layout in source must therefore contain all sixteen clickable ids and the five plain view
   * ids bound here.
   */
  public AdminMainActivity_ViewBinding(AdminMainActivity target, View source) {
    this.target = target;

    // The quoted text names the field and method for the exception message. It is used only if the
    // view is missing or has the wrong type.
    target.orgNameTv = Utils.findRequiredViewAsType(source, R.id.org_name_tv, "field 'orgNameTv'", TextView.class);
    View view;
    // The local variable view is reused for each clickable lookup. Copy it into its private field
    // before the next lookup overwrites it, otherwise unbind could not reach that view.
    view = Utils.findRequiredView(source, R.id.org_chat_item, "field 'orgChatItem' and method 'onViewClicked'");
    target.orgChatItem = view;
    orgChatItemView = view;
    // The listener forwards the clicked view itself, so onViewClicked receives the view whose id
    // it switches on. The debouncing base class filters rapid repeated taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", AvatarImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.watermark_item, "field 'watermarkItem' and method 'onViewClicked'");
    // castView checks the view already found against ItemMenuView. The activity field is typed,
    // while the private field keeps the plain View used for listener removal.
    target.watermarkItem = Utils.castView(view, R.id.watermark_item, "field 'watermarkItem'", ItemMenuView.class);
    watermarkItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manager_dept_item, "field 'managerDeptItem' and method 'onViewClicked'");
    target.managerDeptItem = view;
    managerDeptItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtIndustry = Utils.findRequiredViewAsType(source, R.id.txt_industry, "field 'mTxtIndustry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_layout, "field 'groupLayout' and method 'onViewClicked'");
    target.groupLayout = view;
    groupLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // personaliseLayout is bound as a field only. It gets no listener, so this binding keeps no
    // private reference to it and unbind only nulls the activity field.
    target.personaliseLayout = Utils.findRequiredView(source, R.id.personalise_layout, "field 'personaliseLayout'");
    view = Utils.findRequiredView(source, R.id.inactivated_item, "field 'inactivatedItem' and method 'onViewClicked'");
    target.inactivatedItem = Utils.castView(view, R.id.inactivated_item, "field 'inactivatedItem'", ItemMenuView.class);
    inactivatedItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.config_item, "field 'configItem' and method 'onViewClicked'");
    target.configItem = Utils.castView(view, R.id.config_item, "field 'configItem'", RelativeLayout.class);
    configItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_service_item, "field 'onlineServiceItem' and method 'onViewClicked'");
    target.onlineServiceItem = view;
    onlineServiceItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the views get a click listener only and the activity has no field for them.
    // This binding's private field is the only reference used to detach their listeners.
    view = Utils.findRequiredView(source, R.id.number_check_item, "method 'onViewClicked'");
    numberCheckItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.org_certification_item, "method 'onViewClicked'");
    orgCertificationItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_industry, "method 'onViewClicked'");
    selectIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pc_manager_item, "method 'onViewClicked'");
    pcManagerItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_item, "method 'onViewClicked'");
    helpItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.org_logo_item, "method 'onViewClicked'");
    orgLogoItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.org_name_item, "method 'onViewClicked'");
    orgNameItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.org_set_admin_item, "method 'onViewClicked'");
    orgSetAdminItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_app_manager, "method 'onViewClicked'");
    appManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdminMainActivity target = this.target;
    // A second call finds target already null and throws, so unbind cannot run twice on the same
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields in place on the same object the constructor filled, so the
    // activity stops holding the views after unbinding.
    target.orgNameTv = null;
    target.orgChatItem = null;
    target.headImage = null;
    target.nameTv = null;
    target.watermarkItem = null;
    target.managerDeptItem = null;
    target.mTxtIndustry = null;
    target.groupLayout = null;
    target.personaliseLayout = null;
    target.inactivatedItem = null;
    target.configItem = null;
    target.onlineServiceItem = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // target, so a view that outlives the activity would otherwise keep the activity reachable.
    orgChatItemView.setOnClickListener(null);
    orgChatItemView = null;
    watermarkItemView.setOnClickListener(null);
    watermarkItemView = null;
    managerDeptItemView.setOnClickListener(null);
    managerDeptItemView = null;
    groupLayoutView.setOnClickListener(null);
    groupLayoutView = null;
    inactivatedItemView.setOnClickListener(null);
    inactivatedItemView = null;
    configItemView.setOnClickListener(null);
    configItemView = null;
    onlineServiceItemView.setOnClickListener(null);
    onlineServiceItemView = null;
    numberCheckItemView.setOnClickListener(null);
    numberCheckItemView = null;
    orgCertificationItemView.setOnClickListener(null);
    orgCertificationItemView = null;
    selectIndustryView.setOnClickListener(null);
    selectIndustryView = null;
    pcManagerItemView.setOnClickListener(null);
    pcManagerItemView = null;
    helpItemView.setOnClickListener(null);
    helpItemView = null;
    orgLogoItemView.setOnClickListener(null);
    orgLogoItemView = null;
    orgNameItemView.setOnClickListener(null);
    orgNameItemView = null;
    orgSetAdminItemView.setOnClickListener(null);
    orgSetAdminItemView = null;
    appManagerView.setOnClickListener(null);
    appManagerView = null;
  }
}
