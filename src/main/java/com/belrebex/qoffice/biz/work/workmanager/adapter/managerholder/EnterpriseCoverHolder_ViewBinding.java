/*
 * Assigns the status TextView of EnterpriseCoverHolder and nulls it on unbind.
 */
package com.belrebex.qoffice.biz.work.workmanager.adapter.managerholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class EnterpriseCoverHolder_ViewBinding implements Unbinder {
  private EnterpriseCoverHolder target;

  public EnterpriseCoverHolder_ViewBinding(EnterpriseCoverHolder target, View source) {
    this.target = target;

    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    EnterpriseCoverHolder target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStatus = null;
  }
}
