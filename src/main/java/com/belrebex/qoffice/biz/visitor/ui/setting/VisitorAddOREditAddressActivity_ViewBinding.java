/*
 * Binds VisitorAddOREditAddressActivity's save button, title and input views, and routes
 * save-button clicks to onViewClicked. unbind, callable once, clears the three fields and removes
 * the listener. The activity calls ButterKnife.bind itself in onCreate after setting its layout.
 */
package com.belrebex.qoffice.biz.visitor.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.core.widget.LimitEditText;
import com.belrebex.sdcy.R;

public class VisitorAddOREditAddressActivity_ViewBinding implements Unbinder {
  private VisitorAddOREditAddressActivity target;

  /**
   * Holds the save view so unbind can detach the listener set on it.
   */
  private View view2131299327;

  public VisitorAddOREditAddressActivity_ViewBinding(final VisitorAddOREditAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // One view serves as both a field and a click target. It is looked up once, then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", TextView.class);
    view2131299327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", LimitEditText.class);
  }

  @Override
  public void unbind() {
    VisitorAddOREditAddressActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveBtn = null;
    target.titleTv = null;
    target.contentEt = null;

    view2131299327.setOnClickListener(null);
    view2131299327 = null;
  }
}
