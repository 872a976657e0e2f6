/*
 * Fills the four view fields of SelectInvoiceAdapter.InvoiceHolder by finding each view in the
 * item view by its id, and nulls them again in unbind. The constructor must run before unbind, and
 * a second unbind throws because the first one clears target.
 */
package com.belrebex.qoffice.biz.invoice.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class SelectInvoiceAdapter$InvoiceHolder_ViewBinding implements Unbinder {
  private SelectInvoiceAdapter.InvoiceHolder target;

  public SelectInvoiceAdapter$InvoiceHolder_ViewBinding(SelectInvoiceAdapter.InvoiceHolder target,
      View source) {
    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtTaxNumber = Utils.findRequiredViewAsType(source, R.id.txt_tax_number, "field 'mTxtTaxNumber'", TextView.class);
    target.mTxtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'mTxtType'", TextView.class);
    // mContainer is found without a type cast because the field is a plain View.
    target.mContainer = Utils.findRequiredView(source, R.id.ll_container, "field 'mContainer'");
  }

  @Override
  public void unbind() {
    SelectInvoiceAdapter.InvoiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at once.
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtTaxNumber = null;
    target.mTxtType = null;
    target.mContainer = null;
  }
}
