/*
 * Connects TopicPageFragment's annotated fields to views found by id in the inflated layout.
 * Utils.findRequiredView fails, using the given description in its message, when an id is missing.
 * The search view and the department switch row both forward clicks to onBtnClick through
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind nulls every field and
 * listener, and may run only once.
 */
package com.belrebex.qoffice.biz.reportform.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class TopicPageFragment_ViewBinding implements Unbinder {
  private TopicPageFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View viewSearch;

  private View viewDeptSwitch;

  @UiThread
  public TopicPageFragment_ViewBinding(final TopicPageFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the view is missing or of the wrong
    // type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // One lookup serves both the field and the click handler; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearchView' and method 'onBtnClick'");
    target.mSearchView = Utils.castView(view, R.id.search, "field 'mSearchView'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    target.mTvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'mTvDeptName'", TextView.class);
    target.mFiArrow = Utils.findRequiredViewAsType(source, R.id.fi_arrow, "field 'mFiArrow'", FontIcon.class);
    view = Utils.findRequiredView(source, R.id.ll_dept_switch, "field 'mDeptSwitch' and method 'onBtnClick'");
    target.mDeptSwitch = Utils.castView(view, R.id.ll_dept_switch, "field 'mDeptSwitch'", LinearLayout.class);
    viewDeptSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    // Bound as a plain View, so no type cast is checked.
    target.mRlTopContainer = Utils.findRequiredView(source, R.id.rl_top_container, "field 'mRlTopContainer'");
    target.mEmptyView = Utils.findRequiredView(source, R.id.sev_empty, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicPageFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than repeat the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mSearchView = null;
    target.mTvDeptName = null;
    target.mFiArrow = null;
    target.mDeptSwitch = null;
    target.mRlTopContainer = null;
    target.mEmptyView = null;

    // The listeners capture target, so removing them stops the views from keeping the fragment
    // reachable.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewDeptSwitch.setOnClickListener(null);
    viewDeptSwitch = null;
  }
}
