/*
 * Finds the ToDealAllActivity views inside a root view, assigns them to its fields, and wires the
 * right-hand button to onMyClick and the back view to back through debouncing listeners. unbind
 * undoes both and may be called only once. The two private View fields exist so the listeners can
 * be removed, including the one on the back view, which has no activity field.
 */
package com.belrebex.qoffice.biz.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.NoScrollViewPager;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.sdcy.R;

public class ToDealAllActivity_ViewBinding implements Unbinder {
  private ToDealAllActivity target;

  private View viewBtnAll;

  private View viewBack;

  public ToDealAllActivity_ViewBinding(final ToDealAllActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_schedule, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'rightBtn' and method 'onMyClick'");
    target.rightBtn = Utils.castView(view, R.id.btn_all, "field 'rightBtn'", TextView.class);
    viewBtnAll = view;
    // onMyClick takes no view argument, so the handler decides what to do from the activity's
    // currentTab alone.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick();
      }
    });
    target.welcomeLayout = Utils.findRequiredViewAsType(source, R.id.welcome_layout, "field 'welcomeLayout'", FrameLayout.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", CustomizedButton.class);
    // The back view is looked up only for its listener, yet a missing id still throws because the
    // lookup is required.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ToDealAllActivity target = this.target;
    // A second call fails here instead of reaching the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.rightBtn = null;
    target.welcomeLayout = null;
    target.btnStart = null;

    viewBtnAll.setOnClickListener(null);
    viewBtnAll = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
