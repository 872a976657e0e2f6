/*
 * Connects ReminderTimeActivity's view fields and click handling to an inflated layout, and undoes
 * that link on request. The constructor looks up each required view by id and assigns it to the
 * activity's field. For the done, back and five option rows it installs a listener that forwards
 * to the activity's onClick, so one switch there serves all seven. References to those clickable
 * views are kept here only so unbind can detach their listeners. unbind may be called once; after
 * it, the activity's view fields are null.
 */
package com.belrebex.qoffice.biz.task.reminder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.timepicker.TimePicker;
import com.belrebex.sdcy.R;

public class ReminderTimeActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views. It becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private ReminderTimeActivity target;

  /**
   * Clickable views kept so unbind can remove their listeners; backView has no activity field and
   * exists only for that.
   */
  private View doneView;
  private View oneTimeLayoutView;
  private View workTimeLayoutView;
  private View everydayLayoutView;
  private View everyWeekLayoutView;
  private View noneLayoutView;
  private View backView;

  public ReminderTimeActivity_ViewBinding(ReminderTimeActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if the id is missing from the
    // layout. castView does the same if the view has the wrong class.
    view = Utils.findRequiredView(source, R.id.done, "field 'done' and method 'onClick'");
    target.done = Utils.castView(view, R.id.done, "field 'done'", TextView.class);
    doneView = view;
    // DebouncingOnClickListener ignores clicks on any bound view until a posted reset runs, which
    // keeps a quick double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in one call.
    target.oneTimeIv = Utils.findRequiredViewAsType(source, R.id.one_time_iv, "field 'oneTimeIv'", FontIcon.class);
    target.oneTimeTip = Utils.findRequiredViewAsType(source, R.id.one_time_tip, "field 'oneTimeTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.one_time_layout, "field 'oneTimeLayout' and method 'onClick'");
    target.oneTimeLayout = Utils.castView(view, R.id.one_time_layout, "field 'oneTimeLayout'", LinearLayout.class);
    oneTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.workTimeIv = Utils.findRequiredViewAsType(source, R.id.work_time_iv, "field 'workTimeIv'", FontIcon.class);
    target.workTimeTip = Utils.findRequiredViewAsType(source, R.id.work_time_tip, "field 'workTimeTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.work_time_layout, "field 'workTimeLayout' and method 'onClick'");
    target.workTimeLayout = Utils.castView(view, R.id.work_time_layout, "field 'workTimeLayout'", LinearLayout.class);
    workTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.everydayIv = Utils.findRequiredViewAsType(source, R.id.everyday_iv, "field 'everydayIv'", FontIcon.class);
    target.everydayTip = Utils.findRequiredViewAsType(source, R.id.everyday_tip, "field 'everydayTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.everyday_layout, "field 'everydayLayout' and method 'onClick'");
    target.everydayLayout = Utils.castView(view, R.id.everyday_layout, "field 'everydayLayout'", LinearLayout.class);
    everydayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.everyWeekIv = Utils.findRequiredViewAsType(source, R.id.every_week_iv, "field 'everyWeekIv'", FontIcon.class);
    target.everyWeekTip = Utils.findRequiredViewAsType(source, R.id.every_week_tip, "field 'everyWeekTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.every_week_layout, "field 'everyWeekLayout' and method 'onClick'");
    target.everyWeekLayout = Utils.castView(view, R.id.every_week_layout, "field 'everyWeekLayout'", LinearLayout.class);
    everyWeekLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The time picker only gets a field here; ReminderTimeActivity later looks it up again and
    // attaches its own listener.
    target.mTimePicker = Utils.findRequiredViewAsType(source, R.id.time_picker, "field 'mTimePicker'", TimePicker.class);
    target.noneIv = Utils.findRequiredViewAsType(source, R.id.none_iv, "field 'noneIv'", FontIcon.class);
    target.noneTip = Utils.findRequiredViewAsType(source, R.id.none_tip, "field 'noneTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.none_layout, "field 'noneLayout' and method 'onClick'");
    target.noneLayout = Utils.castView(view, R.id.none_layout, "field 'noneLayout'", LinearLayout.class);
    noneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back has no field in the activity, so only the click wiring is made.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and nulled first, so a second call finds null and throws instead of
    // touching the views twice.
    ReminderTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the layout's views.
    target.done = null;
    target.oneTimeIv = null;
    target.oneTimeTip = null;
    target.oneTimeLayout = null;
    target.workTimeIv = null;
    target.workTimeTip = null;
    target.workTimeLayout = null;
    target.everydayIv = null;
    target.everydayTip = null;
    target.everydayLayout = null;
    target.everyWeekIv = null;
    target.everyWeekTip = null;
    target.everyWeekLayout = null;
    target.mTimePicker = null;
    target.noneIv = null;
    target.noneTip = null;
    target.noneLayout = null;

    // Listeners are removed before the references are dropped; otherwise these views would still
    // call into the activity.
    doneView.setOnClickListener(null);
    doneView = null;
    oneTimeLayoutView.setOnClickListener(null);
    oneTimeLayoutView = null;
    workTimeLayoutView.setOnClickListener(null);
    workTimeLayoutView = null;
    everydayLayoutView.setOnClickListener(null);
    everydayLayoutView = null;
    everyWeekLayoutView.setOnClickListener(null);
    everyWeekLayoutView = null;
    noneLayoutView.setOnClickListener(null);
    noneLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
