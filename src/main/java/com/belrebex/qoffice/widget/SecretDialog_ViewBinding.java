/*
 * Wires the click targets in SecretDialog's layout to its confirm, confirm1 and close methods,
 * using debounced listeners. The constructor looks up each required view and keeps a reference so
 * that unbind can later detach its listener.
 */
package com.belrebex.qoffice.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class SecretDialog_ViewBinding implements Unbinder {
  private SecretDialog target;

  private View security1View;

  private View security2View;

  private View closeView;

  private View dialogBgView;

  /**
   * Utils.findRequiredView throws if an id is absent from the source. The string argument names
   * the method in that error.
   */
  public SecretDialog_ViewBinding(SecretDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.security1, "method 'confirm'");
    security1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.security2, "method 'confirm1'");
    security2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm1();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    // Both the close button and the background view route to close.
    view = Utils.findRequiredView(source, R.id.dialog_bg, "method 'close'");
    dialogBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners capture the constructor's target parameter rather than the field. Clearing
    // them is therefore what actually releases the dialog from these views.
    security1View.setOnClickListener(null);
    security1View = null;
    security2View.setOnClickListener(null);
    security2View = null;
    closeView.setOnClickListener(null);
    closeView = null;
    dialogBgView.setOnClickListener(null);
    dialogBgView = null;
  }
}
