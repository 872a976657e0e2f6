/*
 * Binds the EmptyHolder's single empty-state view from the placeholder layout and clears it on
 * unbind; calling unbind a second time throws.
 */
package com.belrebex.qoffice.biz.invoice.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.sdcy.R;

public class InvoicePagerAdapter$EmptyHolder_ViewBinding implements Unbinder {
  private InvoicePagerAdapter.EmptyHolder target;

  public InvoicePagerAdapter$EmptyHolder_ViewBinding(InvoicePagerAdapter.EmptyHolder target,
      View source) {
    this.target = target;

    // The lookup is required, so a layout without the sev_empty view, or with a view of another
    // type there, fails here.
    target.mStandardEmptyView = Utils.findRequiredViewAsType(source, R.id.sev_empty, "field 'mStandardEmptyView'", StandardEmptyView.class);
  }

  @Override
  public void unbind() {
    InvoicePagerAdapter.EmptyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStandardEmptyView = null;
  }
}
