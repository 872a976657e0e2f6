/*
 * Connects a StringTwoPicker to its layout. It looks up each required view by id inside source,
 * stores it in the picker's fields, and routes clicks on the confirm and cancel views to confirm()
 * and cancel() through debouncing listeners. unbind reverses this once, clearing the picker's view
 * fields and both click listeners; a second call throws IllegalStateException.
 */
package com.belrebex.base.core.widget.timepicker;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.R;

public class StringTwoPicker_ViewBinding implements Unbinder {
  private StringTwoPicker target;

  /**
   * Held only so unbind can detach the click listener attached here; cancelTvView serves the same
   * purpose.
   */
  private View confirmTvView;

  private View cancelTvView;

  public StringTwoPicker_ViewBinding(final StringTwoPicker target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.picker1View = Utils.findRequiredViewAsType(source, R.id.picker1_view, "field 'picker1View'", PickerView.class);
    target.picker2View = Utils.findRequiredViewAsType(source, R.id.picker2_view, "field 'picker2View'", PickerView.class);
    // Confirm and cancel are fetched as plain views first, because the same view both fills a
    // field and gets a click listener.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'confirm'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'cancel'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    StringTwoPicker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above instead of touching null views.
    this.target = null;

    target.titleTv = null;
    target.picker1View = null;
    target.picker2View = null;
    target.confirmTv = null;
    target.cancelTv = null;

    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
