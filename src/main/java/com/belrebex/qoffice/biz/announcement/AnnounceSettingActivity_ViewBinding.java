/*
 * Wires the announcement-setting screen's views into the activity's fields and sends clicks on
 * four of them to the activity's selectPerson, preview and publish methods. The constructor finds
 * each required view under source, casts it and stores it on the target. Each click target is also
 * kept in a field of this object so that unbind can detach its listener later. unbind clears
 * everything and must run at most once, since a second call throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.announcement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.sdcy.R;

public class AnnounceSettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards is how a repeated unbind is detected.
   */
  private AnnounceSettingActivity target;

  /**
   * This field and the three below are the click targets, kept only so unbind can remove their
   * listeners.
   */
  private View viewMembersLayout;

  private View viewAnnouncePreviewLayout;

  private View viewAnnouncePreview;

  private View viewSubmit;

  /**
   * Each required lookup throws if the id is absent from source or the view has the wrong type;
   * the quoted string names the field or method in that error message.
   */
  public AnnounceSettingActivity_ViewBinding(AnnounceSettingActivity target, View source) {
    this.target = target;

    View view;
    target.member1AvatarView = Utils.findRequiredViewAsType(source, R.id.member1_avatar_view, "field 'member1AvatarView'", AvatarImageView.class);
    target.member2AvatarView = Utils.findRequiredViewAsType(source, R.id.member2_avatar_view, "field 'member2AvatarView'", AvatarImageView.class);
    target.member3AvatarView = Utils.findRequiredViewAsType(source, R.id.member3_avatar_view, "field 'member3AvatarView'", AvatarImageView.class);
    target.membersCountTv = Utils.findRequiredViewAsType(source, R.id.members_count_tv, "field 'membersCountTv'", TextView.class);
    target.addMemberFi = Utils.findRequiredViewAsType(source, R.id.add_member_fi, "field 'addMemberFi'", FontIcon.class);
    // members_layout is both a field and a click target, so it is looked up once as a plain View,
    // cast for the field, and the same View receives the listener.
    view = Utils.findRequiredView(source, R.id.members_layout, "field 'membersLayout' and method 'selectPerson'");
    target.membersLayout = Utils.castView(view, R.id.members_layout, "field 'membersLayout'", LinearLayout.class);
    viewMembersLayout = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released, so a rapid double tap calls selectPerson once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectPerson();
      }
    });
    target.mCoverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'mCoverImage'", SimpleDraweeView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.write_announce_title, "field 'mTitleView'", TextView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.write_announce_content, "field 'mContentView'", TextView.class);
    target.mMsgSwitch = Utils.findRequiredViewAsType(source, R.id.switch_btn_msg_alert, "field 'mMsgSwitch'", SwitchButton.class);
    target.mWaterSwitch = Utils.findRequiredViewAsType(source, R.id.switch_btn_water, "field 'mWaterSwitch'", SwitchButton.class);
    target.switchBtnSign = Utils.findRequiredViewAsType(source, R.id.switch_btn_sign, "field 'switchBtnSign'", SwitchButton.class);
    target.orgAnnounceBtn = Utils.findRequiredViewAsType(source, R.id.org_announce_btn, "field 'orgAnnounceBtn'", SwitchButton.class);
    target.tipCurrentOrg = Utils.findRequiredViewAsType(source, R.id.tip_current_org, "field 'tipCurrentOrg'", TextView.class);
    // Two separate views both open the preview; each gets its own listener and its own field so
    // both can be detached.
    view = Utils.findRequiredView(source, R.id.announce_preview_layout, "method 'preview'");
    viewAnnouncePreviewLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.preview();
      }
    });
    view = Utils.findRequiredView(source, R.id.announce_preview, "method 'preview'");
    viewAnnouncePreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.preview();
      }
    });
    // The submit button is bound only for its click, which calls publish; no field on the target
    // holds it.
    view = Utils.findRequiredView(source, R.id.ib_submit, "method 'publish'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.publish();
      }
    });
  }

  @Override
  public void unbind() {
    AnnounceSettingActivity target = this.target;
    // Reading target into a local before nulling the field lets the rest of unbind use it while
    // the object is already marked as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding the view tree after unbind.
    target.member1AvatarView = null;
    target.member2AvatarView = null;
    target.member3AvatarView = null;
    target.membersCountTv = null;
    target.addMemberFi = null;
    target.membersLayout = null;
    target.mCoverImage = null;
    target.mTitleView = null;
    target.mContentView = null;
    target.mMsgSwitch = null;
    target.mWaterSwitch = null;
    target.switchBtnSign = null;
    target.orgAnnounceBtn = null;
    target.tipCurrentOrg = null;

    // The anonymous listeners capture target, so they are removed from the views before the
    // references are dropped; otherwise the views would keep the activity reachable.
    viewMembersLayout.setOnClickListener(null);
    viewMembersLayout = null;
    viewAnnouncePreviewLayout.setOnClickListener(null);
    viewAnnouncePreviewLayout = null;
    viewAnnouncePreview.setOnClickListener(null);
    viewAnnouncePreview = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
