/*
 * Fills and clears the six view fields of a MeetDateDetailAdapter$MeetRefuseItem. The constructor
 * looks up each id under the source view and assigns the result to the target. unbind releases the
 * target, nulls each field, and may run only once.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class MeetDateDetailAdapter$MeetRefuseItem_ViewBinding implements Unbinder {
  private MeetDateDetailAdapter$MeetRefuseItem target;

  /**
   * Lookups throw when an id is missing or, for the typed ones, when the view has another class,
   * so a mismatched layout fails while binding.
   */
  public MeetDateDetailAdapter$MeetRefuseItem_ViewBinding(
      MeetDateDetailAdapter$MeetRefuseItem target, View source) {
    this.target = target;

    target.itemRootLayout = Utils.findRequiredView(source, R.id.item_root_layout, "field 'itemRootLayout'");
    target.memberAvatarView = Utils.findRequiredViewAsType(source, R.id.member_avatar_view, "field 'memberAvatarView'", AvatarImageView.class);
    target.memberNameTv = Utils.findRequiredViewAsType(source, R.id.member_name_tv, "field 'memberNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reasonTv'", TextView.class);
    target.bottomLineView = Utils.findRequiredView(source, R.id.bottom_line_view, "field 'bottomLineView'");
  }

  @Override
  public void unbind() {
    MeetDateDetailAdapter$MeetRefuseItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes a second unbind fail at the check above.
    this.target = null;

    target.itemRootLayout = null;
    target.memberAvatarView = null;
    target.memberNameTv = null;
    target.timeTv = null;
    target.reasonTv = null;
    target.bottomLineView = null;
  }
}
