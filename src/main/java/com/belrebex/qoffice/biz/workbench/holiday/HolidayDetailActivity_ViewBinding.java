/*
 * Connects HolidayDetailActivity's annotated fields to the views in its layout and routes clicks
 * on the back icon and the new-memo text to the activity's back and newMemo methods. The
 * constructor finds each view by id and assigns it; unbind later clears those fields and the click
 * listeners. The two clickable views are kept in fields of their own so unbind can detach their
 * listeners.
 */
package com.belrebex.qoffice.biz.workbench.holiday;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.sdcy.R;

public class HolidayDetailActivity_ViewBinding implements Unbinder {
  private HolidayDetailActivity target;

  private View backView;

  private View newMemoView;

  public HolidayDetailActivity_ViewBinding(final HolidayDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so a missing view fails
    // during binding rather than later.
    view = Utils.findRequiredView(source, R.id.back, "field 'backFi' and method 'back'");
    target.backFi = Utils.castView(view, R.id.back, "field 'backFi'", FontIcon.class);
    backView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap finishes the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.dateMonthTv = Utils.findRequiredViewAsType(source, R.id.date_month_tv, "field 'dateMonthTv'", TextView.class);
    target.dateDayTv = Utils.findRequiredViewAsType(source, R.id.date_day_tv, "field 'dateDayTv'", TextView.class);
    target.weekdayTv = Utils.findRequiredViewAsType(source, R.id.weekday_tv, "field 'weekdayTv'", TextView.class);
    target.holidayNameTv = Utils.findRequiredViewAsType(source, R.id.holiday_name_tv, "field 'holidayNameTv'", TextView.class);
    target.holidayDescTv = Utils.findRequiredViewAsType(source, R.id.holiday_desc_tv, "field 'holidayDescTv'", TextView.class);
    // The new-memo view is looked up once and used both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.new_memo_tv, "field 'newMemoTv' and method 'newMemo'");
    target.newMemoTv = Utils.castView(view, R.id.new_memo_tv, "field 'newMemoTv'", TextView.class);
    newMemoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newMemo();
      }
    });
    target.bodyScrollView = Utils.findRequiredViewAsType(source, R.id.body_scroll_view, "field 'bodyScrollView'", CustomScrollView.class);
  }

  @Override
  public void unbind() {
    HolidayDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backFi = null;
    target.titleTv = null;
    target.dateMonthTv = null;
    target.dateDayTv = null;
    target.weekdayTv = null;
    target.holidayNameTv = null;
    target.holidayDescTv = null;
    target.newMemoTv = null;
    target.bodyScrollView = null;

    // Listeners are removed before the references are dropped, so the anonymous listeners stop
    // holding the activity.
    backView.setOnClickListener(null);
    backView = null;
    newMemoView.setOnClickListener(null);
    newMemoView = null;
  }
}
