/*
 * Binds SingleViewHolder's three view fields from its item view when the binding is constructed.
 * Utils.findRequiredView* reports an id that is missing or of the wrong type. unbind clears those
 * fields and the binding's own target reference.
 */
package com.belrebex.core.widget.dialog.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class SelectDialogAdapter$SingleViewHolder_ViewBinding implements Unbinder {
  private SelectDialogAdapter.SingleViewHolder target;

  public SelectDialogAdapter$SingleViewHolder_ViewBinding(SelectDialogAdapter.SingleViewHolder target,
      View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.checkFi = Utils.findRequiredViewAsType(source, R.id.check_fi, "field 'checkFi'", FontIcon.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  public void unbind() {
    SelectDialogAdapter.SingleViewHolder target = this.target;
    // Because target is set to null on the first call, a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.checkFi = null;
    target.lineView = null;
  }
}
