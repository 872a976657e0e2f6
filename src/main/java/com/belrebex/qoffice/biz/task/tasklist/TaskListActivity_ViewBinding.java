/*
 * Connects TaskListActivity's fields to views found by id in the source view, and routes clicks on
 * back, sort, add, the toggle and the title to target.onClick through DebouncingOnClickListener,
 * which ignores clicks that come too close after another. The tab layout and pager are only looked
 * up and get no click listener. unbind reverses all of this and may be called only once.
 */
package com.belrebex.qoffice.biz.task.tasklist;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class TaskListActivity_ViewBinding implements Unbinder {
  private TaskListActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View backView;

  private View actionSortView;

  private View actionAddView;

  private View switchingTypeView;

  private View titleView;

  public TaskListActivity_ViewBinding(final TaskListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id, so a missing view
    // is caught during binding rather than later.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FontIcon.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_sort, "field 'actionSort' and method 'onClick'");
    target.actionSort = Utils.castView(view, R.id.action_sort, "field 'actionSort'", FontIcon.class);
    actionSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_add, "field 'actionAdd' and method 'onClick'");
    target.actionAdd = Utils.castView(view, R.id.action_add, "field 'actionAdd'", FontIcon.class);
    actionAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switching_type, "field 'switchingType' and method 'onClick'");
    target.switchingType = Utils.castView(view, R.id.switching_type, "field 'switchingType'", ToggleButton.class);
    switchingTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views take no clicks, so they are looked up and cast in one call and no view is
    // kept for unbind.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.actionSort = null;
    target.actionAdd = null;
    target.switchingType = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.title = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listeners that call target.onClick.
    backView.setOnClickListener(null);
    backView = null;
    actionSortView.setOnClickListener(null);
    actionSortView = null;
    actionAddView.setOnClickListener(null);
    actionAddView = null;
    switchingTypeView.setOnClickListener(null);
    switchingTypeView = null;
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
