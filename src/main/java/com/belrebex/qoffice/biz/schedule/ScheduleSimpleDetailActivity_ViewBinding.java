/*
 * Fills each view field of ScheduleSimpleDetailActivity from a root view by id and clears the
 * fields again on unbind. Each lookup is required, so a missing view or a view of the wrong type
 * throws when binding starts.
 */
package com.belrebex.qoffice.biz.schedule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.core.widget.progress.RecordProgressView;
import com.belrebex.sdcy.R;

public class ScheduleSimpleDetailActivity_ViewBinding implements Unbinder {
  private ScheduleSimpleDetailActivity target;

  public ScheduleSimpleDetailActivity_ViewBinding(ScheduleSimpleDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is missing
    // or the view has a different type.
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatarView'", AvatarImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mNameTv'", TextView.class);
    target.mScheduleTimeTv = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'mScheduleTimeTv'", TextView.class);
    target.mDepartmentTv = Utils.findRequiredViewAsType(source, R.id.department, "field 'mDepartmentTv'", TextView.class);
    target.mScheduleContentTv = Utils.findRequiredViewAsType(source, R.id.content, "field 'mScheduleContentTv'", TextView.class);
    target.mScheduleRecordView = Utils.findRequiredViewAsType(source, R.id.record, "field 'mScheduleRecordView'", RecordProgressView.class);
  }

  @Override
  public void unbind() {
    ScheduleSimpleDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding no longer refers to the activity.
    this.target = null;

    target.mAvatarView = null;
    target.mNameTv = null;
    target.mScheduleTimeTv = null;
    target.mDepartmentTv = null;
    target.mScheduleContentTv = null;
    target.mScheduleRecordView = null;
  }
}
