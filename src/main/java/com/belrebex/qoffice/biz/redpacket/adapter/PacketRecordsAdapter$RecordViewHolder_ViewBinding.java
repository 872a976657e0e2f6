/*
 * Binds the four text fields and the bottomLine view of a RecordViewHolder by id when constructed,
 * and releases them in unbind, which may be called only once.
 */
package com.belrebex.qoffice.biz.redpacket.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class PacketRecordsAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  private PacketRecordsAdapter.RecordViewHolder target;

  public PacketRecordsAdapter$RecordViewHolder_ViewBinding(
      PacketRecordsAdapter.RecordViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    // findRequiredView checks no type, so a view of any class with the bottom_line id satisfies
    // it.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
  }

  @Override
  public void unbind() {
    PacketRecordsAdapter.RecordViewHolder target = this.target;
    // Blocks a second release, since target becomes null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.moneyTv = null;
    target.descTv = null;
    target.bottomLine = null;
  }
}
