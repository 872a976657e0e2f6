/*
 * Connects the views of one activity row to the fields of ActivityListAdapter.ViewHolder. The
 * constructor finds each view by id and casts it to the field's type, and unbind clears the fields
 * again. Binding happens once per holder, and unbind may be called only once.
 */
package com.belrebex.qoffice.biz.activity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ActivityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityListAdapter.ViewHolder target;

  public ActivityListAdapter$ViewHolder_ViewBinding(ActivityListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view has a
    // different type.
    target.activityTime = Utils.findRequiredViewAsType(source, R.id.activity_time, "field 'activityTime'", TextView.class);
    target.activityName = Utils.findRequiredViewAsType(source, R.id.activity_name, "field 'activityName'", TextView.class);
    target.activityStatus = Utils.findRequiredViewAsType(source, R.id.activity_status, "field 'activityStatus'", TextView.class);
    target.activitySponsor = Utils.findRequiredViewAsType(source, R.id.activity_sponsor, "field 'activitySponsor'", TextView.class);
    target.activityDeadline = Utils.findRequiredViewAsType(source, R.id.activity_deadline, "field 'activityDeadline'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityListAdapter.ViewHolder target = this.target;
    // A null target shows unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTime = null;
    target.activityName = null;
    target.activityStatus = null;
    target.activitySponsor = null;
    target.activityDeadline = null;
  }
}
