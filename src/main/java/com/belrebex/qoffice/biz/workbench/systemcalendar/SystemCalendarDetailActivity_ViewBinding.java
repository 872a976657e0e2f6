/*
 * Wires SystemCalendarDetailActivity's fields to views inside a given root: each field is looked
 * up with a required-view helper that reports the field name if the id is absent or of another
 * type, and the back icon gets a debouncing click listener that calls back(). unbind reverses
 * this, clearing every field and the listener, and may run only once per binding.
 */
package com.belrebex.qoffice.biz.workbench.systemcalendar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class SystemCalendarDetailActivity_ViewBinding implements Unbinder {
  private SystemCalendarDetailActivity target;

  private View backView;

  public SystemCalendarDetailActivity_ViewBinding(final SystemCalendarDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'backFi' and method 'back'");
    target.backFi = Utils.castView(view, R.id.back, "field 'backFi'", FontIcon.class);
    // The back view is kept so unbind can remove its click listener later.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.location_layout, "field 'locationLayout'", LinearLayout.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.allDayTv = Utils.findRequiredViewAsType(source, R.id.all_day_tv, "field 'allDayTv'", TextView.class);
    target.remindTimeTv = Utils.findRequiredViewAsType(source, R.id.remind_time_tv, "field 'remindTimeTv'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    SystemCalendarDetailActivity target = this.target;
    // A second unbind finds target already null and throws, which is how the single-call rule is
    // enforced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backFi = null;
    target.titleTv = null;
    target.contentTv = null;
    target.locationTv = null;
    target.locationLayout = null;
    target.timeTv = null;
    target.allDayTv = null;
    target.remindTimeTv = null;
    target.scrollView = null;

    // Removing the listener drops the anonymous listener's link to the activity, which it captured
    // through target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
