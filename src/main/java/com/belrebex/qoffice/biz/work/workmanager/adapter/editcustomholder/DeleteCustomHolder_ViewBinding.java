/*
 * Assigns the delete TextView of DeleteCustomHolder and nulls it on unbind; a repeated unbind
 * fails.
 */
package com.belrebex.qoffice.biz.work.workmanager.adapter.editcustomholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class DeleteCustomHolder_ViewBinding implements Unbinder {
  private DeleteCustomHolder target;

  public DeleteCustomHolder_ViewBinding(DeleteCustomHolder target, View source) {
    this.target = target;

    // Fails with an exception naming mTvDelete if tv_delete is missing or is not a TextView.
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    DeleteCustomHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDelete = null;
  }
}
