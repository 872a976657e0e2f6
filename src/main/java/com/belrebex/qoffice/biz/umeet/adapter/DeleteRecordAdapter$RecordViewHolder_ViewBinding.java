/*
 * Looks up the five views of a call-record row by resource id, stores them in the holder's fields,
 * and clears those fields again on unbind. Each lookup is required, so a missing or wrongly typed
 * view makes the constructor fail, naming the field quoted in the call.
 */
package com.belrebex.qoffice.biz.umeet.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.businesscall.R;

public class DeleteRecordAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  private DeleteRecordAdapter.RecordViewHolder target;

  @UiThread
  public DeleteRecordAdapter$RecordViewHolder_ViewBinding(DeleteRecordAdapter.RecordViewHolder target,
      View source) {
    this.target = target;

    target.inOrOut = Utils.findRequiredViewAsType(source, R.id.in_or_out, "field 'inOrOut'", FontIcon.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.phone_record_title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.phone_record_desc, "field 'desc'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.phone_record_icon, "field 'icon'", FontIcon.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.phone_record_time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteRecordAdapter.RecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first makes unbind single-use: a second call finds null and throws
    // instead of clearing again.
    this.target = null;

    target.inOrOut = null;
    target.title = null;
    target.desc = null;
    target.icon = null;
    target.time = null;
  }
}
