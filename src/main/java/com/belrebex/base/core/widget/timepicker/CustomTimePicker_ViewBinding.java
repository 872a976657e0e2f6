/*
 * Connects a CustomTimePicker to its inflated views: the constructor looks up each view by id,
 * casts it and stores it in the picker's package-visible fields, and attaches debounced click
 * handlers that call confirm, cancel, specificMode and timePeriodMode. The four clicked views are
 * kept so unbind can remove their listeners, and unbind also nulls every field the constructor
 * set.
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

public class CustomTimePicker_ViewBinding implements Unbinder {
  private CustomTimePicker target;

  /**
   * Views carrying the click handlers, held only so unbind can detach them.
   */
  private View view2812;

  private View view2811;

  private View view3383;

  private View view2898;

  /**
   * Each required lookup throws, with a message naming the field, if its id is not found under
   * source, so the layout must contain every id used here.
   */
  public CustomTimePicker_ViewBinding(final CustomTimePicker target, View source) {
    this.target = target;

    View view;
    target.specificDatePickview = Utils.findRequiredViewAsType(source, R.id.specific_date_pickview, "field 'specificDatePickview'", PickerView.class);
    target.hourPickview = Utils.findRequiredViewAsType(source, R.id.hour_pickview, "field 'hourPickview'", PickerView.class);
    target.minPickview = Utils.findRequiredViewAsType(source, R.id.min_pickview, "field 'minPickview'", PickerView.class);
    target.specificLayout = Utils.findRequiredViewAsType(source, R.id.specific_layout, "field 'specificLayout'", LinearLayout.class);
    target.customDatePickview = Utils.findRequiredViewAsType(source, R.id.custom_date_pickview, "field 'customDatePickview'", PickerView.class);
    target.customTimePickview = Utils.findRequiredViewAsType(source, R.id.custom_time_pickview, "field 'customTimePickview'", PickerView.class);
    target.customLayout = Utils.findRequiredViewAsType(source, R.id.custom_layout, "field 'customLayout'", LinearLayout.class);
    // Views with click handlers go through findRequiredView then castView so the same View can be
    // both stored in the field and given a listener.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'confirm'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    view2812 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a fast double tap calls confirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    view2811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.specific_title_tv, "field 'specificTitleTv' and method 'specificMode'");
    target.specificTitleTv = Utils.castView(view, R.id.specific_title_tv, "field 'specificTitleTv'", TextView.class);
    view3383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.specificMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_title_tv, "field 'customTitleTv' and method 'timePeriodMode'");
    target.customTitleTv = Utils.castView(view, R.id.custom_title_tv, "field 'customTitleTv'", TextView.class);
    view2898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timePeriodMode();
      }
    });
    // modeLayout is bound as a plain View, since the picker only changes its visibility.
    target.modeLayout = Utils.findRequiredView(source, R.id.mode_layout, "field 'modeLayout'");
  }

  /**
   * Can run only once: a second call finds target null and throws. Fields are cleared and
   * listeners removed, so neither side keeps references to the other afterwards.
   */
  @Override
  public void unbind() {
    CustomTimePicker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.specificDatePickview = null;
    target.hourPickview = null;
    target.minPickview = null;
    target.specificLayout = null;
    target.customDatePickview = null;
    target.customTimePickview = null;
    target.customLayout = null;
    target.btnConfirm = null;
    target.btnCancel = null;
    target.rootLayout = null;
    target.specificTitleTv = null;
    target.customTitleTv = null;
    target.modeLayout = null;

    view2812.setOnClickListener(null);
    view2812 = null;
    view2811.setOnClickListener(null);
    view2811 = null;
    view3383.setOnClickListener(null);
    view3383 = null;
    view2898.setOnClickListener(null);
    view2898 = null;
  }
}
