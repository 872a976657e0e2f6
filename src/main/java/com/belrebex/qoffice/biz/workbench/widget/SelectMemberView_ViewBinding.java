/*
 * Binds the SelectMemberView fields to views found in the inflated layout, and clears them again
 * in unbind. The constructor looks up each view by id and casts it to the field's type;
 * ButterKnife's required-view lookup throws if a view is missing or has a different type.
 */
package com.belrebex.qoffice.biz.workbench.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class SelectMemberView_ViewBinding implements Unbinder {
  private SelectMemberView target;

  public SelectMemberView_ViewBinding(SelectMemberView target, View source) {
    this.target = target;

    // Each lookup names its field in the message, so a missing or mistyped view in
    // view_select_member is reported by field name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.member1AvatarView = Utils.findRequiredViewAsType(source, R.id.member1_avatar_view, "field 'member1AvatarView'", AvatarImageView.class);
    target.member2AvatarView = Utils.findRequiredViewAsType(source, R.id.member2_avatar_view, "field 'member2AvatarView'", AvatarImageView.class);
    target.member3AvatarView = Utils.findRequiredViewAsType(source, R.id.member3_avatar_view, "field 'member3AvatarView'", AvatarImageView.class);
    target.membersCountTv = Utils.findRequiredViewAsType(source, R.id.members_count_tv, "field 'membersCountTv'", TextView.class);
    target.addMemberFi = Utils.findRequiredViewAsType(source, R.id.add_member_fi, "field 'addMemberFi'", FontIcon.class);
    target.membersLayout = Utils.findRequiredViewAsType(source, R.id.members_layout, "field 'membersLayout'", LinearLayout.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    target.mFontIcon = Utils.findRequiredViewAsType(source, R.id.fi_icon, "field 'mFontIcon'", FontIcon.class);
  }

  @Override
  public void unbind() {
    SelectMemberView target = this.target;
    // unbind works only once; a second call throws because the target reference has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the view references, so the widget must not touch them after
    // unbind.
    target.tvTitle = null;
    target.member1AvatarView = null;
    target.member2AvatarView = null;
    target.member3AvatarView = null;
    target.membersCountTv = null;
    target.addMemberFi = null;
    target.membersLayout = null;
    target.mTvSubTitle = null;
    target.mFontIcon = null;
  }
}
