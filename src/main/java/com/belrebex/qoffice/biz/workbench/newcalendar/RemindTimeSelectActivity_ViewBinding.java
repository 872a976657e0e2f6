/*
 * Wires RemindTimeSelectActivity to its layout: it looks up each bound view in the given source
 * hierarchy, assigns it to the activity's field, and routes clicks on twelve of those views to the
 * single onViewClicked method. The clickable views are also kept in this object's own fields,
 * because unbind needs them to detach the listeners after the activity's fields are already
 * nulled. The constructor must run before the activity touches any bound field, and unbind may run
 * once; the activity's switch on view ids relies on every listener here forwarding the clicked
 * view unchanged.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.widget.CheckItemView;
import com.belrebex.sdcy.R;

public class RemindTimeSelectActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which also marks this binding as spent.
   */
  private RemindTimeSelectActivity target;

  /**
   * Each of these holds one clickable view solely so unbind can remove its listener; the title and
   * scroll view are not clickable and have no such field.
   */
  private View viewBack;

  private View viewRightTv;

  private View viewNoRemind;

  private View viewImmediateRemind;

  private View viewRemind5Min;

  private View viewRemind15Min;

  private View viewRemind30Min;

  private View viewRemind1Hour;

  private View viewRemind2Hour;

  private View viewRemind1Day;

  private View viewRemind2Day;

  private View viewRemind1Week;

  public RemindTimeSelectActivity_ViewBinding(final RemindTimeSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this description if the layout lacks the id,
    // so a renamed or removed id breaks binding at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'backFi' and method 'onViewClicked'");
    // The view found above is reused for the cast, the stored reference and the listener, so it is
    // looked up only once.
    target.backFi = Utils.castView(view, R.id.back, "field 'backFi'", FontIcon.class);
    viewBack = view;
    // Debounced listeners drop further clicks until the main thread has handled the current one,
    // so a quick double tap on confirm or an option does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title is bound by type alone since it receives no clicks.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    viewRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ten option rows follow the same pattern; all forward to onViewClicked, which tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.no_remind_cv, "field 'noRemindCv' and method 'onViewClicked'");
    target.noRemindCv = Utils.castView(view, R.id.no_remind_cv, "field 'noRemindCv'", CheckItemView.class);
    viewNoRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.immediate_remind_cv, "field 'immediateRemindCv' and method 'onViewClicked'");
    target.immediateRemindCv = Utils.castView(view, R.id.immediate_remind_cv, "field 'immediateRemindCv'", CheckItemView.class);
    viewImmediateRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind_5_min_cv, "field 'remind5MinCv' and method 'onViewClicked'");
    target.remind5MinCv = Utils.castView(view, R.id.remind_5_min_cv, "field 'remind5MinCv'", CheckItemView.class);
    viewRemind5Min = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind_15_min_cv, "field 'remind15MinCv' and method 'onViewClicked'");
    target.remind15MinCv = Utils.castView(view, R.id.remind_15_min_cv, "field 'remind15MinCv'", CheckItemView.class);
    viewRemind15Min = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind_30_min_cv, "field 'remind30MinCv' and method 'onViewClicked'");
    target.remind30MinCv = Utils.castView(view, R.id.remind_30_min_cv, "field 'remind30MinCv'", CheckItemView.class);
    viewRemind30Min = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind_1_hour_cv, "field 'remind1HourCv' and method 'onViewClicked'");
    target.remind1HourCv = Utils.castView(view, R.id.remind_1_hour_cv, "field 'remind1HourCv'", CheckItemView.class);
    viewRemind1Hour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind_2_hour_cv, "field 'remind2HourCv' and method 'onViewClicked'");
    target.remind2HourCv = Utils.castView(view, R.id.remind_2_hour_cv, "field 'remind2HourCv'", CheckItemView.class);
    viewRemind2Hour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind_1_day_cv, "field 'remind1DayCv' and method 'onViewClicked'");
    target.remind1DayCv = Utils.castView(view, R.id.remind_1_day_cv, "field 'remind1DayCv'", CheckItemView.class);
    viewRemind1Day = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind_2_day_cv, "field 'remind2DayCv' and method 'onViewClicked'");
    target.remind2DayCv = Utils.castView(view, R.id.remind_2_day_cv, "field 'remind2DayCv'", CheckItemView.class);
    viewRemind2Day = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind_1_week_cv, "field 'remind1WeekCv' and method 'onViewClicked'");
    target.remind1WeekCv = Utils.castView(view, R.id.remind_1_week_cv, "field 'remind1WeekCv'", CheckItemView.class);
    viewRemind1Week = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The scroll view is bound but receives no listener.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local first lets the method null the field immediately, so a second call
    // hits the check below and throws instead of clearing twice.
    RemindTimeSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree; using any of them
    // afterwards throws a NullPointerException.
    target.backFi = null;
    target.titleTv = null;
    target.rightTv = null;
    target.noRemindCv = null;
    target.immediateRemindCv = null;
    target.remind5MinCv = null;
    target.remind15MinCv = null;
    target.remind30MinCv = null;
    target.remind1HourCv = null;
    target.remind2HourCv = null;
    target.remind1DayCv = null;
    target.remind2DayCv = null;
    target.remind1WeekCv = null;
    target.scrollView = null;

    // Listeners are removed through this object's own references, since the activity's fields were
    // nulled above; each anonymous listener holds the activity, so leaving it attached would keep
    // the activity reachable from the view.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewNoRemind.setOnClickListener(null);
    viewNoRemind = null;
    viewImmediateRemind.setOnClickListener(null);
    viewImmediateRemind = null;
    viewRemind5Min.setOnClickListener(null);
    viewRemind5Min = null;
    viewRemind15Min.setOnClickListener(null);
    viewRemind15Min = null;
    viewRemind30Min.setOnClickListener(null);
    viewRemind30Min = null;
    viewRemind1Hour.setOnClickListener(null);
    viewRemind1Hour = null;
    viewRemind2Hour.setOnClickListener(null);
    viewRemind2Hour = null;
    viewRemind1Day.setOnClickListener(null);
    viewRemind1Day = null;
    viewRemind2Day.setOnClickListener(null);
    viewRemind2Day = null;
    viewRemind1Week.setOnClickListener(null);
    viewRemind1Week = null;
  }
}
