/*
 * Puts the views of YunOrgnizationHomeFragment's layout into its fields and sends clicks on the
 * action_more icon and the tv_setting label to the fragment's onViewClicked. The constructor looks
 * up each view by id in the source view and assigns it to the fragment. unbind undoes this exactly
 * once, clearing the fragment's fields and detaching both listeners.
 */
package com.belrebex.qoffice.biz.clouddisk.index.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class YunOrgnizationHomeFragment_ViewBinding implements Unbinder {
  private YunOrgnizationHomeFragment target;

  /**
   * Kept here as well as in target.actionMore so that unbind can still detach the listener after
   * it stops using the fragment's fields.
   */
  private View actionMoreView;

  private View tvSettingView;

  public YunOrgnizationHomeFragment_ViewBinding(final YunOrgnizationHomeFragment target,
      View source) {
    this.target = target;

    View view;
    target.dscTitle = Utils.findRequiredViewAsType(source, R.id.tv_dsc_title, "field 'dscTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // The lookup throws if the id is missing from the layout, so a layout change that drops this
    // view fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.action_more, "field 'actionMore' and method 'onViewClicked'");
    target.actionMore = Utils.castView(view, R.id.action_more, "field 'actionMore'", FontIcon.class);
    actionMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    YunOrgnizationHomeFragment target = this.target;
    // Only one unbind is allowed: target is nulled just below, so a second call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dscTitle = null;
    target.tabLayout = null;
    target.actionMore = null;
    target.tvSetting = null;

    // The anonymous listeners capture target, so leaving them attached would keep the fragment
    // reachable from its views.
    actionMoreView.setOnClickListener(null);
    actionMoreView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
  }
}
