/*
 * Binds the weekly reminder screen's views from a root view into fields of a
 * ReminderTimeForWeekActivity, and sends clicks on ten of those views to its onClick. The
 * constructor looks up each id in the source view and stores the result on the target. For each
 * clickable view it also keeps the view in a private field, so unbind can remove the listener
 * later. unbind may run only once: it nulls every target field first and then detaches every
 * listener, so the activity keeps no references into this layout.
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

public class ReminderTimeForWeekActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind. A null value is how a second unbind call is
   * detected.
   */
  private ReminderTimeForWeekActivity target;

  /**
   * Each View field below holds the exact view that received a click listener. This copy is
   * separate from the target's fields, so unbind can still reach the view after those fields are
   * nulled.
   */
  private View backView;

  private View doneView;

  private View mondayLayoutView;

  private View tuesdayLayoutView;

  private View wednesdayLayoutView;

  private View thursdayLayoutView;

  private View fridayLayoutView;

  private View saturdayLayoutView;

  private View sundayLayoutView;

  private View selectTiemLayoutView;

  /**
   * findRequiredView throws if an id is missing from source, and castView throws if the view has
   * another class. A layout that lacks one of these ids therefore fails here rather than at the
   * first tap. The quoted strings only feed those error messages.
   */
  public ReminderTimeForWeekActivity_ViewBinding(final ReminderTimeForWeekActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FontIcon.class);
    backView = view;
    // Every listener in this constructor forwards to the same target.onClick, so the activity must
    // tell views apart by their id. The debouncing listener drops a click that arrives while an
    // earlier click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.done, "field 'done' and method 'onClick'");
    target.done = Utils.castView(view, R.id.done, "field 'done'", TextView.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The per-day views ending in Iv are bound as plain Views with no listener. Only the
    // surrounding day layout reacts to taps.
    target.mondayIv = Utils.findRequiredView(source, R.id.monday_iv, "field 'mondayIv'");
    view = Utils.findRequiredView(source, R.id.monday_layout, "field 'mondayLayout' and method 'onClick'");
    target.mondayLayout = Utils.castView(view, R.id.monday_layout, "field 'mondayLayout'", LinearLayout.class);
    mondayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tuesdayIv = Utils.findRequiredView(source, R.id.tuesday_iv, "field 'tuesdayIv'");
    view = Utils.findRequiredView(source, R.id.tuesday_layout, "field 'tuesdayLayout' and method 'onClick'");
    target.tuesdayLayout = Utils.castView(view, R.id.tuesday_layout, "field 'tuesdayLayout'", LinearLayout.class);
    tuesdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.wednesdayIv = Utils.findRequiredView(source, R.id.wednesday_iv, "field 'wednesdayIv'");
    view = Utils.findRequiredView(source, R.id.wednesday_layout, "field 'wednesdayLayout' and method 'onClick'");
    target.wednesdayLayout = Utils.castView(view, R.id.wednesday_layout, "field 'wednesdayLayout'", LinearLayout.class);
    wednesdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.thursdayIv = Utils.findRequiredView(source, R.id.thursday_iv, "field 'thursdayIv'");
    view = Utils.findRequiredView(source, R.id.thursday_layout, "field 'thursdayLayout' and method 'onClick'");
    target.thursdayLayout = Utils.castView(view, R.id.thursday_layout, "field 'thursdayLayout'", LinearLayout.class);
    thursdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fridayIv = Utils.findRequiredView(source, R.id.friday_iv, "field 'fridayIv'");
    view = Utils.findRequiredView(source, R.id.friday_layout, "field 'fridayLayout' and method 'onClick'");
    target.fridayLayout = Utils.castView(view, R.id.friday_layout, "field 'fridayLayout'", LinearLayout.class);
    fridayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.saturdayIv = Utils.findRequiredView(source, R.id.saturday_iv, "field 'saturdayIv'");
    view = Utils.findRequiredView(source, R.id.saturday_layout, "field 'saturdayLayout' and method 'onClick'");
    target.saturdayLayout = Utils.castView(view, R.id.saturday_layout, "field 'saturdayLayout'", LinearLayout.class);
    saturdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sundayIv = Utils.findRequiredView(source, R.id.sunday_iv, "field 'sundayIv'");
    view = Utils.findRequiredView(source, R.id.sunday_layout, "field 'sundayLayout' and method 'onClick'");
    target.sundayLayout = Utils.castView(view, R.id.sunday_layout, "field 'sundayLayout'", LinearLayout.class);
    sundayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mTimeTv and mTimePicker are bound without listeners, so unbind only nulls them and never
    // touches their click handling.
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_tiem_layout, "field 'selectTiemLayout' and method 'onClick'");
    target.selectTiemLayout = Utils.castView(view, R.id.select_tiem_layout, "field 'selectTiemLayout'", LinearLayout.class);
    selectTiemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTimePicker = Utils.findRequiredViewAsType(source, R.id.time_picker, "field 'mTimePicker'", TimePicker.class);
  }

  @Override
  public void unbind() {
    ReminderTimeForWeekActivity target = this.target;
    // By the second call the saved views below are already null. Without this check, the
    // setOnClickListener calls would throw a NullPointerException instead of this clearer error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.done = null;
    target.mondayIv = null;
    target.mondayLayout = null;
    target.tuesdayIv = null;
    target.tuesdayLayout = null;
    target.wednesdayIv = null;
    target.wednesdayLayout = null;
    target.thursdayIv = null;
    target.thursdayLayout = null;
    target.fridayIv = null;
    target.fridayLayout = null;
    target.saturdayIv = null;
    target.saturdayLayout = null;
    target.sundayIv = null;
    target.sundayLayout = null;
    target.mTimeTv = null;
    target.selectTiemLayout = null;
    target.mTimePicker = null;

    // Each anonymous listener captures target. Removing the listeners means these views no longer
    // keep the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    mondayLayoutView.setOnClickListener(null);
    mondayLayoutView = null;
    tuesdayLayoutView.setOnClickListener(null);
    tuesdayLayoutView = null;
    wednesdayLayoutView.setOnClickListener(null);
    wednesdayLayoutView = null;
    thursdayLayoutView.setOnClickListener(null);
    thursdayLayoutView = null;
    fridayLayoutView.setOnClickListener(null);
    fridayLayoutView = null;
    saturdayLayoutView.setOnClickListener(null);
    saturdayLayoutView = null;
    sundayLayoutView.setOnClickListener(null);
    sundayLayoutView = null;
    selectTiemLayoutView.setOnClickListener(null);
    selectTiemLayoutView = null;
  }
}
