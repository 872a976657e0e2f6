/*
 * Binds the name, edit and delete text views and the separator of a device row to
 * NotAddViewHolder, and clears them on unbind. Unbinding works once only; the second call throws
 * because target was nulled by the first.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ManagerDevicesAdapter$NotAddViewHolder_ViewBinding implements Unbinder {
  private ManagerDevicesAdapter.NotAddViewHolder target;

  public ManagerDevicesAdapter$NotAddViewHolder_ViewBinding(
      ManagerDevicesAdapter.NotAddViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.editTv = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'editTv'", TextView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    // The separator is looked up as a plain View with no type check, matching the field's View
    // type.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  public void unbind() {
    ManagerDevicesAdapter.NotAddViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.editTv = null;
    target.deleteTv = null;
    target.lineView = null;
  }
}
