/*
 * Binds the count label and the member RecyclerView of the list screen to its fields, throwing if
 * either id is absent or of another type. unbind clears both fields and throws if called a second
 * time.
 */
package com.belrebex.qoffice.biz.trail.presenter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class TrailMemberListActivity_ViewBinding implements Unbinder {
  private TrailMemberListActivity target;

  public TrailMemberListActivity_ViewBinding(TrailMemberListActivity target, View source) {
    this.target = target;

    target.mTvOnlineCount = Utils.findRequiredViewAsType(source, R.id.tv_online_count, "field 'mTvOnlineCount'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrailMemberListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail on the check above.
    this.target = null;

    target.mTvOnlineCount = null;
    target.mRvList = null;
  }
}
