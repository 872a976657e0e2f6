/*
 * Wires a sort-list row holder's banner image, title and drag icon views from its inflated row
 * view, and clears them again on unbind.
 */
package com.belrebex.qoffice.biz.work.workmanager;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class WorkCoverSortActivity$Adapter$ViewHolder_ViewBinding implements Unbinder {
  private WorkCoverSortActivity.Adapter.ViewHolder target;

  public WorkCoverSortActivity$Adapter$ViewHolder_ViewBinding(
      WorkCoverSortActivity.Adapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks the id or the view
    // has another type.
    target.sdvBanner = Utils.findRequiredViewAsType(source, R.id.sdv_banner, "field 'sdvBanner'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.fiDrag = Utils.findRequiredViewAsType(source, R.id.fi_drag, "field 'fiDrag'", FontIcon.class);
  }

  @Override
  public void unbind() {
    WorkCoverSortActivity.Adapter.ViewHolder target = this.target;
    // Unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvBanner = null;
    target.tvTitle = null;
    target.fiDrag = null;
  }
}
