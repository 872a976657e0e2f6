/*
 * Wires DialogActivity's views and click handlers to the inflated layout, and undoes that wiring.
 * The constructor assigns each field and attaches debouncing click listeners that forward to
 * onClickBg, onClickConfirm and onClickCancel. It keeps its own references to the three clickable
 * views so that unbind can detach the listeners after the activity's fields are nulled.
 */
package com.belrebex.qoffice.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class DialogActivity_ViewBinding implements Unbinder {
  private DialogActivity target;

  /**
   * Kept apart from the target's fields because unbind clears those first and still needs these
   * references to remove the listeners.
   */
  private View bgView;

  private View cancelView;

  private View confirmView;

  public DialogActivity_ViewBinding(final DialogActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_bg, "field 'dialogBg' and method 'onClickBg'");
    target.dialogBg = view;
    bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBg();
      }
    });
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogDesc = Utils.findRequiredViewAsType(source, R.id.dialog_desc, "field 'dialogDesc'", TextView.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the listener.
    // castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.dialog_confirm, "field 'dialogConfirm' and method 'onClickConfirm'");
    target.dialogConfirm = Utils.castView(view, R.id.dialog_confirm, "field 'dialogConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "field 'dialogCancel' and method 'onClickCancel'");
    target.dialogCancel = Utils.castView(view, R.id.dialog_cancel, "field 'dialogCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
    // The container is bound but gets no listener, so unbind has nothing to detach for it.
    target.dialogContainer = Utils.findRequiredViewAsType(source, R.id.dialogContainer, "field 'dialogContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogActivity target = this.target;
    // Clearing target up front makes a second unbind throw instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogBg = null;
    target.dialogTitle = null;
    target.dialogDesc = null;
    target.dialogConfirm = null;
    target.dialogCancel = null;
    target.dialogContainer = null;

    bgView.setOnClickListener(null);
    bgView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
