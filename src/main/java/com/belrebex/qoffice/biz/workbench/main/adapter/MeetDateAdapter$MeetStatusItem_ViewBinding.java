/*
 * Wires the eleven views of one meeting row holder to its fields and clears them again. The
 * constructor looks up each id under the given source view and stores the result on the target
 * holder. unbind reverses that once, and a second call throws.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class MeetDateAdapter$MeetStatusItem_ViewBinding implements Unbinder {
  private MeetDateAdapter.MeetStatusItem target;

  /**
   * Each lookup searches the source view's hierarchy. The required variants throw if an id is
   * absent, and the typed ones also throw if the view is not of the stated class, so a layout
   * lacking any of these ids fails here rather than on first use.
   */
  public MeetDateAdapter$MeetStatusItem_ViewBinding(MeetDateAdapter.MeetStatusItem target,
      View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'date'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.ll_item_layout, "field 'itemLayout'", LinearLayout.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.beginTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'beginTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'endTime'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content'", TextView.class);
    target.createName = Utils.findRequiredViewAsType(source, R.id.sender_tv, "field 'createName'", TextView.class);
    target.flag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'flag'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.vParent = Utils.findRequiredView(source, R.id.v_parent, "field 'vParent'");
  }

  @Override
  public void unbind() {
    MeetDateAdapter.MeetStatusItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the check above instead of
    // nulling an already released holder.
    this.target = null;

    target.date = null;
    target.itemLayout = null;
    target.viewTop = null;
    target.viewBottom = null;
    target.beginTime = null;
    target.endTime = null;
    target.content = null;
    target.createName = null;
    target.flag = null;
    target.tvStatus = null;
    target.vParent = null;
  }
}
