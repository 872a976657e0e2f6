/*
 * Binds the six view fields of a RecordAdapter.RecordViewHolder from one call-record row and
 * clears them in unbind, the same way as the header binding. unbind may run only once; a second
 * call throws.
 */
package com.belrebex.qoffice.biz.umeet.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.businesscall.R;

public class RecordAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  private RecordAdapter.RecordViewHolder target;

  public RecordAdapter$RecordViewHolder_ViewBinding(RecordAdapter.RecordViewHolder target,
      View source) {
    this.target = target;

    // A missing or wrongly typed view fails here during construction, before the adapter can bind
    // any record.
    target.inOrOut = Utils.findRequiredViewAsType(source, R.id.in_or_out, "field 'inOrOut'", FontIcon.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.phone_record_title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.phone_record_desc, "field 'desc'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.phone_record_icon, "field 'icon'", FontIcon.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.phone_record_time, "field 'time'", TextView.class);
    // lineView is fetched without a type check and kept as a plain View, since the holder only
    // changes its visibility.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  public void unbind() {
    RecordAdapter.RecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inOrOut = null;
    target.title = null;
    target.desc = null;
    target.icon = null;
    target.time = null;
    target.lineView = null;
  }
}
