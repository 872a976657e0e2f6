/*
 * Looks up the views of an SdContainerActivity layout inside a given root view, stores them in the
 * activity's fields, and attaches click listeners that call the activity's onMyClick or
 * goToSetting. The constructor does all the binding at once. unbind reverses it by nulling those
 * fields and removing each listener, and it may run only once per instance. The six private View
 * fields exist so unbind can detach the listeners, including those on two views that have no
 * matching activity field.
 */
package com.belrebex.qoffice.biz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belrebex.base.core.widget.NoScrollViewPager;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.qoffice.biz.workbench.main.view.FloatActionLayout;
import com.belrebex.sdcy.R;

public class SdContainerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private SdContainerActivity target;

  private View viewFabAdd;

  private View viewFiToday;

  private View viewSwitch;

  private View viewCreateTeam;

  private View viewTeamPop;

  private View viewWdSetting;

  public SdContainerActivity_ViewBinding(final SdContainerActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, so the listener goes on
    // the exact view that was cast and stored.
    View view;
    // Each required lookup throws when the id is missing from the layout, and the typed variants
    // also throw when the view has the wrong class; the quoted text only names the field or method
    // in that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_schedule, "field 'mTabLayout'", TabLayout.class);
    target.mDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mDivider'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'mFabAdd' and method 'onMyClick'");
    target.mFabAdd = Utils.castView(view, R.id.fab_add, "field 'mFabAdd'", FloatingActionButton.class);
    viewFabAdd = view;
    // Debouncing drops a rapid repeat click, so a double tap calls onMyClick once; the clicked
    // view is passed so onMyClick can tell which control was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    target.mBack = Utils.findRequiredView(source, R.id.back, "field 'mBack'");
    view = Utils.findRequiredView(source, R.id.fi_today, "field 'fiToday' and method 'onMyClick'");
    target.fiToday = Utils.castView(view, R.id.fi_today, "field 'fiToday'", FontIcon.class);
    viewFiToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    target.fiExpand = Utils.findRequiredViewAsType(source, R.id.fi_expand, "field 'fiExpand'", FontIcon.class);
    target.mTxtWbTitle = Utils.findRequiredViewAsType(source, R.id.txt_wb_title, "field 'mTxtWbTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_switch, "field 'mSwitch' and method 'onMyClick'");
    target.mSwitch = Utils.castView(view, R.id.view_switch, "field 'mSwitch'", FontIconTextView.class);
    viewSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_create_team, "field 'txtCreateTeam' and method 'onMyClick'");
    // Stored as a plain View with no cast, so any view type under this id is accepted.
    target.txtCreateTeam = view;
    viewCreateTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    target.mTvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'mTvWeather'", TextView.class);
    target.floatActionLayout = Utils.findRequiredViewAsType(source, R.id.float_action_layout, "field 'floatActionLayout'", FloatActionLayout.class);
    // This view and the settings icon below get a listener but no activity field; only the private
    // copies here keep them reachable for unbind.
    view = Utils.findRequiredView(source, R.id.ll_team_pop, "method 'onMyClick'");
    viewTeamPop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fi_wd_setting, "method 'goToSetting'");
    viewWdSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToSetting(v);
      }
    });
  }

  @Override
  public void unbind() {
    SdContainerActivity target = this.target;
    // Calling unbind twice fails here rather than dereferencing the already-cleared view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mDivider = null;
    target.mViewPager = null;
    target.mFabAdd = null;
    target.mBack = null;
    target.fiToday = null;
    target.fiExpand = null;
    target.mTxtWbTitle = null;
    target.mSwitch = null;
    target.txtCreateTeam = null;
    target.mTvWeather = null;
    target.floatActionLayout = null;

    // Each anonymous listener captures the activity, so removing it stops these views from holding
    // the activity after unbinding.
    viewFabAdd.setOnClickListener(null);
    viewFabAdd = null;
    viewFiToday.setOnClickListener(null);
    viewFiToday = null;
    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
    viewCreateTeam.setOnClickListener(null);
    viewCreateTeam = null;
    viewTeamPop.setOnClickListener(null);
    viewTeamPop = null;
    viewWdSetting.setOnClickListener(null);
    viewWdSetting = null;
  }
}
