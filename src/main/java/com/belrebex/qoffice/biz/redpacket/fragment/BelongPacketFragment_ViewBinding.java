/*
 * Connects BelongPacketFragment to its inflated layout for ButterKnife. The super constructor
 * binds the base form fields, then this class fills the avatar, count and icon views and the
 * members layout. It also attaches debounced click listeners: the members layout opens the picker
 * through selectPerson, and the save button calls save. unbind clears these fields and listeners
 * before handing off to super.unbind.
 */
package com.belrebex.qoffice.biz.redpacket.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class BelongPacketFragment_ViewBinding extends PacketBaseFragment_ViewBinding {
  private BelongPacketFragment target;

  private View membersLayoutView;

  private View saveView;

  public BelongPacketFragment_ViewBinding(final BelongPacketFragment target, View source) {
    super(target, source);

    this.target = target;

    target.member1AvatarView = Utils.findRequiredViewAsType(source, R.id.member1_avatar_view, "field 'member1AvatarView'", AvatarImageView.class);
    target.member2AvatarView = Utils.findRequiredViewAsType(source, R.id.member2_avatar_view, "field 'member2AvatarView'", AvatarImageView.class);
    target.member3AvatarView = Utils.findRequiredViewAsType(source, R.id.member3_avatar_view, "field 'member3AvatarView'", AvatarImageView.class);
    target.membersCountTv = Utils.findRequiredViewAsType(source, R.id.members_count_tv, "field 'membersCountTv'", TextView.class);
    target.addMemberFi = Utils.findRequiredViewAsType(source, R.id.add_member_fi, "field 'addMemberFi'", FontIcon.class);
    View view;
    // The members layout is looked up once and used twice: it is cast into the membersLayout field
    // and it also gets the click listener that calls selectPerson.
    view = Utils.findRequiredView(source, R.id.members_layout, "field 'membersLayout' and method 'selectPerson'");
    target.membersLayout = Utils.castView(view, R.id.members_layout, "field 'membersLayout'", LinearLayout.class);
    membersLayoutView = view;
    // Debouncing stops a quick double tap from opening the member picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    BelongPacketFragment target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.member1AvatarView = null;
    target.member2AvatarView = null;
    target.member3AvatarView = null;
    target.membersCountTv = null;
    target.addMemberFi = null;
    target.membersLayout = null;

    // Only the views that got listeners are tracked here. Detaching their listeners stops clicks
    // after unbinding from reaching a fragment whose fields are now null.
    membersLayoutView.setOnClickListener(null);
    membersLayoutView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    super.unbind();
  }
}
