/*
 * Binds the remark detail activity's views by id and routes clicks on back and more to its
 * onClick, wrapped in ButterKnife's debouncing listener, which drops a click arriving too soon
 * after another. The two clickable views are kept in fields so unbind can detach their listeners.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.NoScrollGridView;
import com.belrebex.sdcy.R;

public class ScheduleRemarkDetailActivity_ViewBinding implements Unbinder {
  private ScheduleRemarkDetailActivity target;

  private View backView;
  private View moreView;

  public ScheduleRemarkDetailActivity_ViewBinding(ScheduleRemarkDetailActivity target, View source) {
    this.target = target;

    View view;
    // The view is found as required and then cast to FontIcon. The local view variable is reused
    // for each clickable view, and its value is saved into a field before reuse.
    target.back = Utils.castView(view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'"), R.id.back, "field 'back'", FontIcon.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.more = Utils.castView(view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'"), R.id.more, "field 'more'", FontIcon.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.leaderMembersTv = Utils.findRequiredViewAsType(source, R.id.leader_members_tv, "field 'leaderMembersTv'", TextView.class);
    target.leaderMembersGridview = Utils.findRequiredViewAsType(source, R.id.leader_members_gridview, "field 'leaderMembersGridview'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    ScheduleRemarkDetailActivity target = this.target;
    // A second unbind throws. Otherwise the fields are nulled and the click listeners removed, so
    // the views no longer hold the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.more = null;
    target.contentTv = null;
    target.leaderMembersTv = null;
    target.leaderMembersGridview = null;

    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
