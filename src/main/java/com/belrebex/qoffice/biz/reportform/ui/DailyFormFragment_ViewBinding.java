/*
 * Connects DailyFormFragment's view fields to views in its inflated layout and routes clicks on
 * the department switch and the date icon to onBtnClick. The constructor does all lookups in one
 * pass. unbind reverses it once, clearing the fragment's fields and both click listeners, which is
 * why the target and the two clicked views are kept.
 */
package com.belrebex.qoffice.biz.reportform.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class DailyFormFragment_ViewBinding implements Unbinder {
  private DailyFormFragment target;

  private View deptSwitchView;

  private View selectDateView;

  /**
   * Each findRequired call throws if source lacks the id or the view has the wrong type, so the
   * layout must hold every view listed.
   */
  public DailyFormFragment_ViewBinding(final DailyFormFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_daily, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_daily, "field 'mViewPager'", ViewPager.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'mTvDeptName'", TextView.class);
    target.mFiArrow = Utils.findRequiredViewAsType(source, R.id.fi_arrow, "field 'mFiArrow'", FontIcon.class);
    // ll_dept_switch is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_dept_switch, "field 'mDeptSwitch' and method 'onBtnClick'");
    target.mDeptSwitch = Utils.castView(view, R.id.ll_dept_switch, "field 'mDeptSwitch'", LinearLayout.class);
    deptSwitchView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not open two
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    target.mRlTopContainer = Utils.findRequiredView(source, R.id.rl_top_container, "field 'mRlTopContainer'");
    target.mEmptyView = Utils.findRequiredView(source, R.id.sev_empty, "field 'mEmptyView'");
    target.mFlContainer = Utils.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'");
    // fi_select_date has no fragment field; only its click is bound, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.fi_select_date, "method 'onBtnClick'");
    selectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DailyFormFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvDate = null;
    target.mTvDeptName = null;
    target.mFiArrow = null;
    target.mDeptSwitch = null;
    target.mRlTopContainer = null;
    target.mEmptyView = null;
    target.mFlContainer = null;

    // Removing the listeners stops these views calling onBtnClick on the fragment after unbinding.
    deptSwitchView.setOnClickListener(null);
    deptSwitchView = null;
    selectDateView.setOnClickListener(null);
    selectDateView = null;
  }
}
