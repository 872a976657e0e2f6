/*
 * Connects a DateAndCustomPicker to the views of its inflated layout. The constructor looks up
 * each required view by id, stores it in the matching package-visible field of the picker, and
 * wires the confirm and cancel buttons to the picker's confirm and cancel methods. unbind reverses
 * this, clearing every field and both click listeners, and can run only once per binding.
 */
package com.belrebex.base.core.widget.timepicker;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.R;

public class DateAndCustomPicker_ViewBinding implements Unbinder {
  private DateAndCustomPicker target;

  /**
   * Kept so that unbind can detach the click listeners from the confirm and cancel views.
   */
  private View confirmView;

  private View cancelView;

  public DateAndCustomPicker_ViewBinding(final DateAndCustomPicker target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field when the id is absent, so every id
    // bound here must exist in the inflated layout.
    target.bgView = Utils.findRequiredView(source, R.id.bg_view, "field 'bgView'");
    target.titleDateTv = Utils.findRequiredViewAsType(source, R.id.title_date_tv, "field 'titleDateTv'", TextView.class);
    target.titleWeekdayTv = Utils.findRequiredViewAsType(source, R.id.title_weekday_tv, "field 'titleWeekdayTv'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.datePickview = Utils.findRequiredViewAsType(source, R.id.date_pickview, "field 'datePickview'", PickerView.class);
    target.customPickview = Utils.findRequiredViewAsType(source, R.id.custom_pickview, "field 'customPickview'", PickerView.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", LinearLayout.class);
    // The confirm view is looked up once and serves both the field and the click handler, which is
    // why the description names both uses.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'confirm'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    confirmView = view;
    // The debouncing listener filters taps that arrive before the previous one has been handled,
    // so a quick double tap does not run confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DateAndCustomPicker target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgView = null;
    target.titleDateTv = null;
    target.titleWeekdayTv = null;
    target.title = null;
    target.datePickview = null;
    target.customPickview = null;
    target.dialogContent = null;
    target.confirmTv = null;
    target.btnCancel = null;
    target.layout = null;

    // Removing the listeners drops their references to the picker, which the anonymous classes
    // hold through target.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
