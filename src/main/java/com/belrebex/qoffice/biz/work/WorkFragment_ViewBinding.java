/*
 * Wires WorkFragment's layout into the fragment. The constructor looks up each required view by
 * id, stores it in the fragment's fields, and attaches debounced click listeners that call the
 * fragment's handlers. Each view that gets a listener is also kept in a private field here,
 * including views the fragment never stores, so that unbind can later detach every listener.
 * unbind clears the fragment's fields and these listeners, and may run only once per binding.
 */
package com.belrebex.qoffice.biz.work;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.belrebex.base.core.widget.TipBar;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.core.widget.pullrv.PullRecycleView;
import com.belrebex.sdcy.R;

public class WorkFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to tell whether the bindings are still
   * live.
   */
  private WorkFragment target;

  /**
   * These private View fields hold every view given a click listener, so unbind can call
   * setOnClickListener(null) on each. btnCreateTeamView, llBacklogContainerView,
   * llApplyContainerView and llSearchRootView exist only here, with no matching fragment field.
   */
  private View  flTitleView;

  private View  fiScanView;

  private View  ivDemo1View;

  private View  ivDemo2View;

  private View  fiSearchView;

  private View  fiAllView;

  private View  fiCloudMallView;

  private View  btnCreateTeamView;

  private View  llBacklogContainerView;

  private View  llApplyContainerView;

  private View  llSearchRootView;

  /**
   * If any id is missing from source, Butter Knife's findRequiredView throws with the given
   * description. The layout must therefore contain every id looked up here, and a failure partway
   * leaves the earlier fragment fields already set.
   */
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    // Stored as a plain View, so no type check is made, unlike the typed lookups around it.
    target.mLlSwitch = Utils.findRequiredView(source, R.id.ll_switch, "field 'mLlSwitch'");
    // One local is reused for each clickable view: it is looked up once, cast into the fragment
    // field where there is one, kept for unbind, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.fl_title, "field 'mFlTitle' and method 'changeOrg'");
    // castView checks the found view against FlexboxLayout and fails with the description if the
    // layout holds another type.
    target.mFlTitle = Utils.castView(view, R.id.fl_title, "field 'mFlTitle'", FlexboxLayout.class);
    flTitleView = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a fast
    // double tap does not call changeOrg twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeOrg();
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_scan, "field 'mFiScan' and method 'onItemClick'");
    target.mFiScan = Utils.castView(view, R.id.fi_scan, "field 'mFiScan'", FontIconTextView.class);
    fiScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onItemClick receives the tapped view p0, while changeOrg and the other no-argument
        // handlers receive nothing.
        target.onItemClick(p0);
      }
    });
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_loading_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.prv_work_list, "field 'mRecycleView'", PullRecycleView.class);
    target.mPersonalView = Utils.findRequiredView(source, R.id.sv_personal_container, "field 'mPersonalView'");
    // iv_demo_1, iv_demo_2, ll_backlog_container and ll_apply_container all call
    // onCreateTeamDialog, so a change to that handler affects taps on all four.
    view = Utils.findRequiredView(source, R.id.iv_demo_1, "field 'mIvDemo1' and method 'onCreateTeamDialog'");
    target.mIvDemo1 = Utils.castView(view, R.id.iv_demo_1, "field 'mIvDemo1'", ImageView.class);
    ivDemo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateTeamDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_demo_2, "field 'mIvDemo2' and method 'onCreateTeamDialog'");
    target.mIvDemo2 = Utils.castView(view, R.id.iv_demo_2, "field 'mIvDemo2'", ImageView.class);
    ivDemo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateTeamDialog();
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRollPagerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mRollPagerView'", RollPagerView.class);
    target.mTbDidi = Utils.findRequiredViewAsType(source, R.id.tb_didi_status, "field 'mTbDidi'", TipBar.class);
    target.mTbTrail = Utils.findRequiredViewAsType(source, R.id.tb_trail_status, "field 'mTbTrail'", TipBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mLlNaviContainer = Utils.findRequiredView(source, R.id.ll_navi_container, "field 'mLlNaviContainer'");
    // Both fi_search and ll_search_root call search, so the icon and the search row act the same.
    view = Utils.findRequiredView(source, R.id.fi_search, "field 'mFiSearch' and method 'search'");
    target.mFiSearch = Utils.castView(view, R.id.fi_search, "field 'mFiSearch'", FontIconTextView.class);
    fiSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.mViewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'mViewShadow'");
    view = Utils.findRequiredView(source, R.id.fi_all, "field 'mFiAll' and method 'onViewClick'");
    target.mFiAll = Utils.castView(view, R.id.fi_all, "field 'mFiAll'", FontIcon.class);
    fiAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_cloud_mall, "field 'mFiCloudMall' and method 'goCloudMall'");
    target.mFiCloudMall = Utils.castView(view, R.id.fi_cloud_mall, "field 'mFiCloudMall'", FontIconTextView.class);
    fiCloudMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCloudMall();
      }
    });
    // Views bound only for a method are not stored on the fragment, so the private field is their
    // only reference.
    view = Utils.findRequiredView(source, R.id.btn_create_team, "method 'onCreateTeam'");
    btnCreateTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateTeam();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_backlog_container, "method 'onCreateTeamDialog'");
    llBacklogContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateTeamDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply_container, "method 'onCreateTeamDialog'");
    llApplyContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateTeamDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_root, "method 'search'");
    llSearchRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment in reach after this.target is nulled. The field is nulled
    // first so that a second unbind throws instead of clearing twice.
    WorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field the constructor set, so the fragment no longer refers to the
    // bound views.
    target.mTvOrgName = null;
    target.mLlSwitch = null;
    target.mFlTitle = null;
    target.mFiScan = null;
    target.mIvLoading = null;
    target.mRlContainer = null;
    target.mRecycleView = null;
    target.mPersonalView = null;
    target.mIvDemo1 = null;
    target.mIvDemo2 = null;
    target.mTvName = null;
    target.mRollPagerView = null;
    target.mTbDidi = null;
    target.mTbTrail = null;
    target.mTabLayout = null;
    target.mLlNaviContainer = null;
    target.mFiSearch = null;
    target.mViewShadow = null;
    target.mFiAll = null;
    target.mFiCloudMall = null;

    // Each anonymous listener holds the fragment, so removing the listeners stops the views from
    // keeping it reachable.
    flTitleView.setOnClickListener(null);
    flTitleView = null;
    fiScanView.setOnClickListener(null);
    fiScanView = null;
    ivDemo1View.setOnClickListener(null);
    ivDemo1View = null;
    ivDemo2View.setOnClickListener(null);
    ivDemo2View = null;
    fiSearchView.setOnClickListener(null);
    fiSearchView = null;
    fiAllView.setOnClickListener(null);
    fiAllView = null;
    fiCloudMallView.setOnClickListener(null);
    fiCloudMallView = null;
    btnCreateTeamView.setOnClickListener(null);
    btnCreateTeamView = null;
    llBacklogContainerView.setOnClickListener(null);
    llBacklogContainerView = null;
    llApplyContainerView.setOnClickListener(null);
    llApplyContainerView = null;
    llSearchRootView.setOnClickListener(null);
    llSearchRootView = null;
  }
}
