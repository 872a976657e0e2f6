/*
 * Binds the activity's recycler view and create-team text view from the inflated layout by id, and
 * nulls them on unbind. The "required" lookups throw if a view id is absent or has the wrong type.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ScheduleMemberSelectActivity_ViewBinding implements Unbinder {
  private ScheduleMemberSelectActivity target;

  public ScheduleMemberSelectActivity_ViewBinding(ScheduleMemberSelectActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.createTeamTv = Utils.findRequiredViewAsType(source, R.id.create_team_tv, "field 'createTeamTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleMemberSelectActivity target = this.target;
    // Unbinding works once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.createTeamTv = null;
  }
}
