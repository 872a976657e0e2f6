/*
 * Connects HardwareAccessActivity to its layout. The constructor looks up the three input views,
 * stores them in the activity's fields, and attaches a click listener to each of the four
 * clickable views that forwards the clicked view to onViewClicked. unbind reverses this by
 * clearing those fields and removing each listener, and it may run only once.
 */
package com.belrebex.qoffice.biz.visitor.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class HardwareAccessActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value is how unbind detects that it
   * already ran.
   */
  private HardwareAccessActivity target;

  /**
   * Each of these four fields keeps one clickable view so unbind can detach the listener it was
   * given. This one holds the scan view, followed by save, help and type picker.
   */
  private View view2131297610;

  private View view2131296777;

  private View view2131298327;

  private View view2131298312;

  public HardwareAccessActivity_ViewBinding(final HardwareAccessActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the source view. The quoted text names
    // the field or method in that error.
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtScan = Utils.findRequiredViewAsType(source, R.id.edt_scan, "field 'mEdtScan'", EditText.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fi_scan, "method 'onViewClicked'");
    view2131297610 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // pending, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onViewClicked'");
    view2131298327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_equip_type, "method 'onViewClicked'");
    view2131298312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HardwareAccessActivity target = this.target;
    // Failing here makes a second unbind visible instead of letting it pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields and listeners leaves no reference from this object or the
    // views back to the activity.
    target.mEdtName = null;
    target.mEdtScan = null;
    target.mTvType = null;

    view2131297610.setOnClickListener(null);
    view2131297610 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131298327.setOnClickListener(null);
    view2131298327 = null;
    view2131298312.setOnClickListener(null);
    view2131298312 = null;
  }
}
