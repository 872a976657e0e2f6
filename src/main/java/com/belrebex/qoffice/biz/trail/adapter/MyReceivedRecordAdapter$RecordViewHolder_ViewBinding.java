/*
 * Looks up every view of a received-record row and assigns it to the matching holder field, and
 * clears all of them on unbind. Each lookup must find a view of the stated type, or construction
 * stops on the first one that fails. Unbind is valid once per binding, since it clears the stored
 * target before nulling the fields.
 */
package com.belrebex.qoffice.biz.trail.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class MyReceivedRecordAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  private MyReceivedRecordAdapter.RecordViewHolder target;

  public MyReceivedRecordAdapter$RecordViewHolder_ViewBinding(MyReceivedRecordAdapter.RecordViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has a different
    // class, and the quoted field text goes into that error message. So every id below must exist
    // in the inflated row layout.
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.ai_avatar, "field 'mAvatarImageView'", AvatarImageView.class);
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
    MyReceivedRecordAdapter.RecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the state change even if a later line failed, and it
    // is what lets a repeated call be detected above.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, so no view hierarchy is
    // kept alive through the holder after unbind.
    target.mTxtName = null;
    target.mAvatarImageView = null;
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
