/*
 * Binds the list screen's views to its fields and routes clicks on eight of them to onViewClicked,
 * then undoes that in unbind. The constructor looks up each view by id inside source and casts it
 * to the field's type. For each clickable view it also keeps the View in a field of its own, so
 * unbind can remove that listener later. unbind can succeed only once, because it clears target
 * and throws if target is already null.
 */
package com.belrebex.qoffice.biz.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.sdcy.R;

public class ActivityListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a second call.
   */
  private ActivityListActivity target;

  /**
   * Each of these eight fields is kept only so unbind can detach its click listener.
   */
  private View viewBack;

  private View viewAdd;

  private View viewTvOrder;

  private View viewTvFilter;

  private View viewBtnCreate;

  private View viewTvOrderTime;

  private View viewTvOrderDeadline;

  private View viewLinearOrder;

  /**
   * findRequiredView and castView throw if an id is missing from the layout or has the wrong view
   * type, and the message names the field. A layout change therefore fails here instead of later
   * in the activity.
   */
  public ActivityListActivity_ViewBinding(final ActivityListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FontIcon.class);
    viewBack = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a listener are bound in one step with findRequiredViewAsType, and no View
    // reference is kept for them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", FontIcon.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    viewTvOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // fiOrderArrow is bound but gets no click listener, so taps on it do not reach onViewClicked.
    target.fiOrderArrow = Utils.findRequiredViewAsType(source, R.id.fi_order_arrow, "field 'fiOrderArrow'", FontIcon.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    viewTvFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list, refresh widget and empty view are bound without listeners here; the activity
    // attaches their listeners itself in onCreate.
    target.recyclerViewActivity = Utils.findRequiredViewAsType(source, R.id.recycler_view_activity, "field 'recyclerViewActivity'", AutoLoadRecyclerView.class);
    target.refreshWidget = Utils.findRequiredViewAsType(source, R.id.refresh_widget, "field 'refreshWidget'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onViewClicked'");
    target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", CustomizedButton.class);
    viewBtnCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linearEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime' and method 'onViewClicked'");
    target.tvOrderTime = Utils.castView(view, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    viewTvOrderTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fiOrderTime = Utils.findRequiredViewAsType(source, R.id.fi_order_time, "field 'fiOrderTime'", FontIcon.class);
    view = Utils.findRequiredView(source, R.id.tv_order_deadline, "field 'tvOrderDeadline' and method 'onViewClicked'");
    target.tvOrderDeadline = Utils.castView(view, R.id.tv_order_deadline, "field 'tvOrderDeadline'", TextView.class);
    viewTvOrderDeadline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fiOrderDeadline = Utils.findRequiredViewAsType(source, R.id.fi_order_deadline, "field 'fiOrderDeadline'", FontIcon.class);
    view = Utils.findRequiredView(source, R.id.linear_order, "field 'linearOrder' and method 'onViewClicked'");
    target.linearOrder = Utils.castView(view, R.id.linear_order, "field 'linearOrder'", LinearLayout.class);
    viewLinearOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears target before the fields, so a second call throws instead of running on a half-cleared
   * binding.
   */
  @Override
  public void unbind() {
    ActivityListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's view references be collected; using a bound field
    // after this yields null.
    target.back = null;
    target.title = null;
    target.add = null;
    target.tvOrder = null;
    target.fiOrderArrow = null;
    target.tvFilter = null;
    target.recyclerViewActivity = null;
    target.refreshWidget = null;
    target.btnCreate = null;
    target.linearEmpty = null;
    target.tvOrderTime = null;
    target.fiOrderTime = null;
    target.tvOrderDeadline = null;
    target.fiOrderDeadline = null;
    target.linearOrder = null;

    // Removing the listeners drops the anonymous listeners' reference to target, which would
    // otherwise keep the activity reachable through its views.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewTvOrder.setOnClickListener(null);
    viewTvOrder = null;
    viewTvFilter.setOnClickListener(null);
    viewTvFilter = null;
    viewBtnCreate.setOnClickListener(null);
    viewBtnCreate = null;
    viewTvOrderTime.setOnClickListener(null);
    viewTvOrderTime = null;
    viewTvOrderDeadline.setOnClickListener(null);
    viewTvOrderDeadline = null;
    viewLinearOrder.setOnClickListener(null);
    viewLinearOrder = null;
  }
}
