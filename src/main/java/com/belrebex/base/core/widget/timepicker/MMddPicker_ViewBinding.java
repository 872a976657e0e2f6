/*
 * Connects an MMddPicker to its inflated layout. The constructor fetches the two title texts, both
 * picker columns and the two buttons by id into the picker's fields, and routes confirm and cancel
 * taps to the picker's methods through debouncing listeners. unbind clears those fields and
 * listeners, and throws if it is called a second time.
 */
package com.belrebex.base.core.widget.timepicker;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.R;

public class MMddPicker_ViewBinding implements Unbinder {
  private MMddPicker target;

  /**
   * Held so that unbind can remove the click listeners from these views.
   */
  private View confirmView;

  private View cancelView;

  public MMddPicker_ViewBinding(final MMddPicker target, View source) {
    this.target = target;

    View view;
    target.titleDateTv = Utils.findRequiredViewAsType(source, R.id.title_date_tv, "field 'titleDateTv'", TextView.class);
    target.titleWeekdayTv = Utils.findRequiredViewAsType(source, R.id.title_weekday_tv, "field 'titleWeekdayTv'", TextView.class);
    target.monthPickview = Utils.findRequiredViewAsType(source, R.id.month_pickview, "field 'monthPickview'", PickerView.class);
    target.dayPickview = Utils.findRequiredViewAsType(source, R.id.day_pickview, "field 'dayPickview'", PickerView.class);
    // A missing confirm view fails with an error naming both the field and the method that depend
    // on it.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'confirm'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed through to confirm(View).
        target.confirm(v);
      }
    });
    // The cancel button has the id btnCancel but fills the field cancelTv; the description names
    // both for the missing-view error.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'cancelTv' and method 'cancel'");
    target.cancelTv = Utils.castView(view, R.id.btnCancel, "field 'cancelTv'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    MMddPicker target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleDateTv = null;
    target.titleWeekdayTv = null;
    target.monthPickview = null;
    target.dayPickview = null;
    target.confirmTv = null;
    target.cancelTv = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
