/*
 * Looks up the nine views of a trail-record row and stores each on its holder field, then nulls
 * them all on unbind. Construction fails at the first id that is missing or has another type.
 * Unbind is allowed once, because the stored target is cleared first.
 */
package com.belrebex.qoffice.biz.trail.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class TrailRecordAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  private TrailRecordAdapter.RecordViewHolder target;

  public TrailRecordAdapter$RecordViewHolder_ViewBinding(TrailRecordAdapter.RecordViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view's class differs, naming the field in
    // the error. Every id here must exist in the row layout.
    target.mTxtStartTime = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'mTxtStartTime'", TextView.class);
    target.mTxtStartAddress = Utils.findRequiredViewAsType(source, R.id.txt_start_address, "field 'mTxtStartAddress'", TextView.class);
    target.mTxtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'mTxtEndTime'", TextView.class);
    target.mTxtEndAddress = Utils.findRequiredViewAsType(source, R.id.txt_end_address, "field 'mTxtEndAddress'", TextView.class);
    target.mTxtAbnormalClose = Utils.findRequiredViewAsType(source, R.id.txt_abnormal_close, "field 'mTxtAbnormalClose'", TextView.class);
    target.mTxtCrossDay = Utils.findRequiredViewAsType(source, R.id.txt_cross_day, "field 'mTxtCrossDay'", TextView.class);
    target.mTxtDistance = Utils.findRequiredViewAsType(source, R.id.txt_distance, "field 'mTxtDistance'", TextView.class);
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTxtTime'", TextView.class);
    target.mRlRecordContainer = Utils.findRequiredViewAsType(source, R.id.rl_record_container, "field 'mRlRecordContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TrailRecordAdapter.RecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first lets a second call hit the check above and throw. The field nulling
    // that follows then drops the holder's view references.
    this.target = null;

    target.mTxtStartTime = null;
    target.mTxtStartAddress = null;
    target.mTxtEndTime = null;
    target.mTxtEndAddress = null;
    target.mTxtAbnormalClose = null;
    target.mTxtCrossDay = null;
    target.mTxtDistance = null;
    target.mTxtTime = null;
    target.mRlRecordContainer = null;
  }
}
