/*
 * Binds the activity's views: the constructor looks up each id in the source view, checks its type
 * and assigns it to the matching package-private field of the activity. unbind() releases the
 * activity and nulls those fields. It can run only once per binding, because the target reference
 * is cleared on the first call.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.widget.tagview.FlowLayoutTagView;
import com.belrebex.sdcy.R;

public class MeetNeedActivity_ViewBinding implements Unbinder {
  private MeetNeedActivity target;

  /**
   * findRequiredViewAsType raises an error when an id is missing from the layout or has the wrong
   * class. The quoted description names the field in that error. Every field must exist in the
   * inflated layout before this constructor runs.
   */
  public MeetNeedActivity_ViewBinding(MeetNeedActivity target, View source) {
    this.target = target;

    target.backFi = Utils.findRequiredViewAsType(source, R.id.back, "field 'backFi'", FontIcon.class);
    target.titleTv = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.needSbtn = Utils.findRequiredViewAsType(source, R.id.need_sbtn, "field 'needSbtn'", SwitchButton.class);
    target.needLayout = Utils.findRequiredViewAsType(source, R.id.need_layout, "field 'needLayout'", RelativeLayout.class);
    // Only the raw FlowLayoutTagView class is checked here. The Device element type of the field
    // is not verified at binding time.
    target.deviceList = Utils.findRequiredViewAsType(source, R.id.device_list, "field 'deviceList'", FlowLayoutTagView.class);
    target.markEt = Utils.findRequiredViewAsType(source, R.id.mark_et, "field 'markEt'", SmileEditText.class);
    target.textLimitTv = Utils.findRequiredViewAsType(source, R.id.text_limit_tv, "field 'textLimitTv'", TextView.class);
    target.openNeedLayout = Utils.findRequiredViewAsType(source, R.id.open_need_layout, "field 'openNeedLayout'", LinearLayout.class);
    target.approveSbtn = Utils.findRequiredViewAsType(source, R.id.approve_sbtn, "field 'approveSbtn'", SwitchButton.class);
    target.approveLayout = Utils.findRequiredViewAsType(source, R.id.approve_layout, "field 'approveLayout'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
    target.selectPersonTitleTv = Utils.findRequiredViewAsType(source, R.id.select_person_title_tv, "field 'selectPersonTitleTv'", TextView.class);
    target.member1AvatarView = Utils.findRequiredViewAsType(source, R.id.member1_avatar_view, "field 'member1AvatarView'", AvatarImageView.class);
    target.member2AvatarView = Utils.findRequiredViewAsType(source, R.id.member2_avatar_view, "field 'member2AvatarView'", AvatarImageView.class);
    target.member3AvatarView = Utils.findRequiredViewAsType(source, R.id.member3_avatar_view, "field 'member3AvatarView'", AvatarImageView.class);
    target.membersCountTv = Utils.findRequiredViewAsType(source, R.id.members_count_tv, "field 'membersCountTv'", TextView.class);
    target.mStaffView = Utils.findRequiredViewAsType(source, R.id.members_layout, "field 'mStaffView'", LinearLayout.class);
    target.addMemberFi = Utils.findRequiredViewAsType(source, R.id.add_member_fi, "field 'addMemberFi'", FontIcon.class);
    target.permitSignSbtn = Utils.findRequiredViewAsType(source, R.id.permit_sign_sbtn, "field 'permitSignSbtn'", SwitchButton.class);
    target.permitSignLayout = Utils.findRequiredViewAsType(source, R.id.permit_sign_layout, "field 'permitSignLayout'", RelativeLayout.class);
  }

  /**
   * Call only once, after the activity no longer needs its views. Any later access to the bound
   * fields finds null.
   */
  @Override
  public void unbind() {
    MeetNeedActivity target = this.target;
    // A second call finds the target already null and throws, which makes a double unbind visible
    // instead of silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the binding's own reference first, so the binder no longer holds the activity even
    // while the field reset below runs.
    this.target = null;

    target.backFi = null;
    target.titleTv = null;
    target.rightTv = null;
    target.needSbtn = null;
    target.needLayout = null;
    target.deviceList = null;
    target.markEt = null;
    target.textLimitTv = null;
    target.openNeedLayout = null;
    target.approveSbtn = null;
    target.approveLayout = null;
    target.scrollView = null;
    target.selectPersonTitleTv = null;
    target.member1AvatarView = null;
    target.member2AvatarView = null;
    target.member3AvatarView = null;
    target.membersCountTv = null;
    target.mStaffView = null;
    target.addMemberFi = null;
    target.permitSignSbtn = null;
    target.permitSignLayout = null;
  }
}
