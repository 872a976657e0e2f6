/*
 * Connects HardwareEditActivity to its layout. The constructor stores the name and code fields
 * into the activity and hooks the scan, delete, confirm and cancel views to onViewClicked through
 * debouncing listeners. unbind, allowed only once, clears those fields and removes every listener
 * it set.
 */
package com.belrebex.qoffice.biz.visitor.ui.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class HardwareEditActivity_ViewBinding implements Unbinder {
  private HardwareEditActivity target;

  /**
   * Kept only so unbind can detach its listener. The four view fields hold, in order, scan,
   * delete, confirm and cancel.
   */
  private View view2131297610;

  private View view2131296736;

  private View view2131296731;

  private View view2131300093;

  public HardwareEditActivity_ViewBinding(final HardwareEditActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent from the source view, and the quoted text
    // names the field in that error.
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtScan = Utils.findRequiredViewAsType(source, R.id.edt_scan, "field 'mEdtScan'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fi_scan, "method 'onViewClicked'");
    view2131297610 = view;
    // Every listener passes the clicked view on, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    view2131296736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131300093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HardwareEditActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's fields first, then each listener, so neither this object nor the views
    // keep the activity referenced.
    target.mEdtName = null;
    target.mEdtScan = null;

    view2131297610.setOnClickListener(null);
    view2131297610 = null;
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131300093.setOnClickListener(null);
    view2131300093 = null;
  }
}
