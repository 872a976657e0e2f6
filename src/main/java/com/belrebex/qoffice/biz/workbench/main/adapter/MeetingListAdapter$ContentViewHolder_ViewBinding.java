/*
 * Connects a ContentViewHolder's three annotated fields to views found by id under the item's
 * source view, then clears them on unbind. Each lookup fails with an exception naming the field if
 * the id is missing or the view has the wrong type. Unbind drops both the holder and its view
 * references.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class MeetingListAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private MeetingListAdapter.ContentViewHolder target;

  public MeetingListAdapter$ContentViewHolder_ViewBinding(
      MeetingListAdapter.ContentViewHolder target, View source) {
    this.target = target;

    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
    target.mDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mDivider'");
  }

  @Override
  public void unbind() {
    MeetingListAdapter.ContentViewHolder target = this.target;
    // Because target is nulled just below, a second unbind lands here and throws, so each binding
    // can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.dataLayout = null;
    target.mDivider = null;
  }
}
