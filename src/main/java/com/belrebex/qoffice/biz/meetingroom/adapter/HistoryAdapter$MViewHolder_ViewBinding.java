/*
 * Binds the five child views of a history list row to the matching HistoryAdapter.MViewHolder
 * fields by resource id, and clears those fields again on unbind. Each lookup fails at once if the
 * row layout lacks that id or holds a view of another type, so the layout and the holder fields
 * must stay in step.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class HistoryAdapter$MViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.MViewHolder target;

  public HistoryAdapter$MViewHolder_ViewBinding(HistoryAdapter.MViewHolder target, View source) {
    this.target = target;

    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.purposeTv = Utils.findRequiredViewAsType(source, R.id.purpose_tv, "field 'purposeTv'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", CustomizedButton.class);
    target.textIcon = Utils.findRequiredViewAsType(source, R.id.text_icon, "field 'textIcon'", FontIcon.class);
    target.textTv = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'textTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryAdapter.MViewHolder target = this.target;
    // Unbinding is one-shot: the first call nulls target, so any later call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.purposeTv = null;
    target.statusView = null;
    target.textIcon = null;
    target.textTv = null;
  }
}
