/*
 * Connects NewOfficeReaderFragment to its ReaderView: the constructor finds the view by id in the
 * inflated root and assigns the field, and unbind clears both the target and the field.
 */
package com.belrebex.qoffice.biz.office;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class NewOfficeReaderFragment_ViewBinding implements Unbinder {
  private NewOfficeReaderFragment target;

  public NewOfficeReaderFragment_ViewBinding(NewOfficeReaderFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view has another type.
    target.mSuperFileView = Utils.findRequiredViewAsType(source, R.id.mSuperFileView, "field 'mSuperFileView'", ReaderView.class);
  }

  @Override
  public void unbind() {
    NewOfficeReaderFragment target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSuperFileView = null;
  }
}
