/*
 * Connects yyyyMMddPicker's annotated fields and click methods to the views in its inflated
 * layout; ButterKnife.bind in the picker creates it. The constructor looks up each required view
 * by id, which fails if a view is missing or of the wrong type. It then assigns the fields and
 * sets debounced click listeners that call confirm and cancel. unbind undoes this once, clearing
 * the fields and the listeners.
 */
package com.belrebex.base.core.widget.timepicker;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.R;

public class yyyyMMddPicker_ViewBinding implements Unbinder {
  private yyyyMMddPicker target;

  /**
   * Kept so that unbind can remove the click listeners set here.
   */
  private View confirmClickView;
  private View cancelClickView;

  public yyyyMMddPicker_ViewBinding(final yyyyMMddPicker target, View source) {
    this.target = target;

    View view;
    target.titleDateTv = Utils.findRequiredViewAsType(source, R.id.title_date_tv, "field 'titleDateTv'", TextView.class);
    target.titleWeekdayTv = Utils.findRequiredViewAsType(source, R.id.title_weekday_tv, "field 'titleWeekdayTv'", TextView.class);
    target.yearPickview = Utils.findRequiredViewAsType(source, R.id.year_pickview, "field 'yearPickview'", PickerView.class);
    target.monthPickview = Utils.findRequiredViewAsType(source, R.id.month_pickview, "field 'monthPickview'", PickerView.class);
    target.dayPickview = Utils.findRequiredViewAsType(source, R.id.day_pickview, "field 'dayPickview'", PickerView.class);
    // The same view fills confirmTv and receives the click listener, so this id must resolve to a
    // TextView.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'confirm'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    confirmClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them, so a
    // double tap does not confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'cancelTv' and method 'cancel'");
    target.cancelTv = Utils.castView(view, R.id.btnCancel, "field 'cancelTv'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    yyyyMMddPicker target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleDateTv = null;
    target.titleWeekdayTv = null;
    target.yearPickview = null;
    target.monthPickview = null;
    target.dayPickview = null;
    target.confirmTv = null;
    target.cancelTv = null;

    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
