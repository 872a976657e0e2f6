/*
 * Finds the single key label view of a dial-pad cell by id and stores it in the holder, failing if
 * it is missing or not that type; unbind clears it and throws if called a second time.
 */
package com.belrebex.qoffice.biz.umeet.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.businesscall.R;

public class DialAdapter$DialHolder_ViewBinding implements Unbinder {
  private DialAdapter.DialHolder target;

  @UiThread
  public DialAdapter$DialHolder_ViewBinding(DialAdapter.DialHolder target, View source) {
    this.target = target;

    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", FontIcon.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialAdapter.DialHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNumber = null;
  }
}
