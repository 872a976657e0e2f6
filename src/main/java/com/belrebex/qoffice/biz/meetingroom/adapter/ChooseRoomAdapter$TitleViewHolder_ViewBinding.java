/*
 * Binds and clears the single title text view of a ChooseRoomAdapter section-header holder. A
 * missing or mistyped title_tv fails the lookup, and a second unbind throws.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ChooseRoomAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private ChooseRoomAdapter.TitleViewHolder target;

  public ChooseRoomAdapter$TitleViewHolder_ViewBinding(ChooseRoomAdapter.TitleViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseRoomAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
