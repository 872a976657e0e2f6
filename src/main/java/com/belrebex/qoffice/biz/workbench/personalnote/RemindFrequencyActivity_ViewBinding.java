/*
 * Connects a RemindFrequencyActivity to the views under a root view. The constructor finds each
 * required view, assigns it to the activity's fields, and gives each of the nine clickable views a
 * debounced listener. That listener forwards the clicked view to the activity's single onClick,
 * which switches on its id. unbind clears the activity fields and detaches those listeners, and it
 * can run only once per binding.
 */
package com.belrebex.qoffice.biz.workbench.personalnote;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class RemindFrequencyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private RemindFrequencyActivity target;

  /**
   * The clickable views are kept apart from the activity fields, so unbind can still reach them to
   * remove listeners after nulling those fields.
   */
  private View viewBack;

  private View viewNeverLayout;

  private View viewEverydayLayout;

  private View viewWeekdayLayout;

  private View viewFadingdayLayout;

  private View viewEveryWeekLayout;

  private View viewEveryMonthLayout;

  private View viewEveryYearLayout;

  private View viewCustomLayout;

  /**
   * Any id missing from the layout, or bound to a view of another type, throws
   * IllegalStateException whose message names the field or method from the description string. The
   * activity's layout must therefore contain every one of these ids.
   */
  public RemindFrequencyActivity_ViewBinding(final RemindFrequencyActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target needs only one lookup: findRequiredView, then
    // castView to the field type, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FontIcon.class);
    viewBack = view;
    // Passing v lets the one onClick method tell the rows apart by id. DebouncingOnClickListener
    // collapses rapid repeated clicks, so a double tap does not finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Check icons are only shown or hidden by the activity, so they are bound as fields without
    // listeners.
    target.neverFi = Utils.findRequiredViewAsType(source, R.id.never_fi, "field 'neverFi'", FontIcon.class);
    view = Utils.findRequiredView(source, R.id.never_layout, "field 'neverLayout' and method 'onClick'");
    target.neverLayout = Utils.castView(view, R.id.never_layout, "field 'neverLayout'", RelativeLayout.class);
    viewNeverLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.everydayFi = Utils.findRequiredViewAsType(source, R.id.everyday_fi, "field 'everydayFi'", FontIcon.class);
    view = Utils.findRequiredView(source, R.id.everyday_layout, "field 'everydayLayout' and method 'onClick'");
    target.everydayLayout = Utils.castView(view, R.id.everyday_layout, "field 'everydayLayout'", RelativeLayout.class);
    viewEverydayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.weekdayFi = Utils.findRequiredViewAsType(source, R.id.weekday_fi, "field 'weekdayFi'", FontIcon.class);
    view = Utils.findRequiredView(source, R.id.weekday_layout, "field 'weekdayLayout' and method 'onClick'");
    target.weekdayLayout = Utils.castView(view, R.id.weekday_layout, "field 'weekdayLayout'", RelativeLayout.class);
    viewWeekdayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fadingdayFi = Utils.findRequiredViewAsType(source, R.id.fadingday_fi, "field 'fadingdayFi'", FontIcon.class);
    view = Utils.findRequiredView(source, R.id.fadingday_layout, "field 'fadingdayLayout' and method 'onClick'");
    target.fadingdayLayout = Utils.castView(view, R.id.fadingday_layout, "field 'fadingdayLayout'", RelativeLayout.class);
    viewFadingdayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.everyWeekFi = Utils.findRequiredViewAsType(source, R.id.every_week_fi, "field 'everyWeekFi'", FontIcon.class);
    view = Utils.findRequiredView(source, R.id.every_week_layout, "field 'everyWeekLayout' and method 'onClick'");
    target.everyWeekLayout = Utils.castView(view, R.id.every_week_layout, "field 'everyWeekLayout'", RelativeLayout.class);
    viewEveryWeekLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.everyMonthFi = Utils.findRequiredViewAsType(source, R.id.every_month_fi, "field 'everyMonthFi'", FontIcon.class);
    view = Utils.findRequiredView(source, R.id.every_month_layout, "field 'everyMonthLayout' and method 'onClick'");
    target.everyMonthLayout = Utils.castView(view, R.id.every_month_layout, "field 'everyMonthLayout'", RelativeLayout.class);
    viewEveryMonthLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.everyYearFi = Utils.findRequiredViewAsType(source, R.id.every_year_fi, "field 'everyYearFi'", FontIcon.class);
    view = Utils.findRequiredView(source, R.id.every_year_layout, "field 'everyYearLayout' and method 'onClick'");
    target.everyYearLayout = Utils.castView(view, R.id.every_year_layout, "field 'everyYearLayout'", RelativeLayout.class);
    viewEveryYearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The custom row's icon, text and arrow are fields only; clicks on that row land on
    // customLayout.
    target.customFi = Utils.findRequiredViewAsType(source, R.id.custom_fi, "field 'customFi'", FontIcon.class);
    target.customTv = Utils.findRequiredViewAsType(source, R.id.custom_tv, "field 'customTv'", TextView.class);
    target.customRightFi = Utils.findRequiredViewAsType(source, R.id.custom_right_fi, "field 'customRightFi'", FontIcon.class);
    view = Utils.findRequiredView(source, R.id.custom_layout, "field 'customLayout' and method 'onClick'");
    target.customLayout = Utils.castView(view, R.id.custom_layout, "field 'customLayout'", RelativeLayout.class);
    viewCustomLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RemindFrequencyActivity target = this.target;
    // A second call throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.back = null;
    target.neverFi = null;
    target.neverLayout = null;
    target.everydayFi = null;
    target.everydayLayout = null;
    target.weekdayFi = null;
    target.weekdayLayout = null;
    target.fadingdayFi = null;
    target.fadingdayLayout = null;
    target.everyWeekFi = null;
    target.everyWeekLayout = null;
    target.everyMonthFi = null;
    target.everyMonthLayout = null;
    target.everyYearFi = null;
    target.everyYearLayout = null;
    target.customFi = null;
    target.customTv = null;
    target.customRightFi = null;
    target.customLayout = null;

    // Detaching the listeners removes the views' references to the anonymous listeners, which
    // capture target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNeverLayout.setOnClickListener(null);
    viewNeverLayout = null;
    viewEverydayLayout.setOnClickListener(null);
    viewEverydayLayout = null;
    viewWeekdayLayout.setOnClickListener(null);
    viewWeekdayLayout = null;
    viewFadingdayLayout.setOnClickListener(null);
    viewFadingdayLayout = null;
    viewEveryWeekLayout.setOnClickListener(null);
    viewEveryWeekLayout = null;
    viewEveryMonthLayout.setOnClickListener(null);
    viewEveryMonthLayout = null;
    viewEveryYearLayout.setOnClickListener(null);
    viewEveryYearLayout = null;
    viewCustomLayout.setOnClickListener(null);
    viewCustomLayout = null;
  }
}
