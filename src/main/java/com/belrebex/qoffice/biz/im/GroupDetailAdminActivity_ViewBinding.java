/*
 * Wires the views of the group admin detail screen into a GroupDetailAdminActivity. The
 * constructor looks up each required view by id under the source view, casts it to the expected
 * type and stores it in the activity's field. It also attaches debounced click listeners to four
 * layouts, and every one of them forwards to target.onViewClicked. The clickable views are also
 * kept in this object's own fields so that unbind can detach their listeners. unbind may run once:
 * it clears every field it set and throws if called again.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.sdcy.R;

public class GroupDetailAdminActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" marker: unbind sets it to null, and a second unbind sees null and
   * throws.
   */
  private GroupDetailAdminActivity target;

  /**
   * Each of the four clickable views is held here only so unbind can remove its listener; the
   * no-speak and permission-move layouts have no field in the activity at all.
   */
  private View viewInviteLayout;

  private View viewPermissionMoveLayout;

  private View viewNoSpeakLayout;

  private View viewSetNickLayout;

  /**
   * Each findRequired call fails with an exception if the id is absent under source; the quoted
   * text names the field or method in that error message.
   */
  public GroupDetailAdminActivity_ViewBinding(final GroupDetailAdminActivity target,
      View source) {
    this.target = target;

    View view;
    target.mShadowView = Utils.findRequiredViewAsType(source, R.id.msg_shadow, "field 'mShadowView'", SwitchButton.class);
    target.mOnlyAdminManageBt = Utils.findRequiredViewAsType(source, R.id.only_admin_manager, "field 'mOnlyAdminManageBt'", SwitchButton.class);
    target.mJoinAuth = Utils.findRequiredViewAsType(source, R.id.enter_auth, "field 'mJoinAuth'", SwitchButton.class);
    target.mBida = Utils.findRequiredViewAsType(source, R.id.msg_bida, "field 'mBida'", SwitchButton.class);
    target.mAtView = Utils.findRequiredViewAsType(source, R.id.at_buttom, "field 'mAtView'", SwitchButton.class);
    target.atTextView = Utils.findRequiredViewAsType(source, R.id.at_text, "field 'atTextView'", TextView.class);
    target.unreadBox = Utils.findRequiredViewAsType(source, R.id.unread_box, "field 'unreadBox'", SwitchButton.class);
    target.unreadLayout = Utils.findRequiredViewAsType(source, R.id.unread_layout, "field 'unreadLayout'", RelativeLayout.class);
    target.onlyShowNickBox = Utils.findRequiredViewAsType(source, R.id.only_show_nick_box, "field 'onlyShowNickBox'", SwitchButton.class);
    target.inviteUnactiveDesc = Utils.findRequiredViewAsType(source, R.id.invite_unactive_desc, "field 'inviteUnactiveDesc'", TextView.class);
    target.inviteStatus = Utils.findRequiredViewAsType(source, R.id.invite_status, "field 'inviteStatus'", TextView.class);
    // Looked up once as a plain View and then cast, because the same view is both a typed activity
    // field and a click target.
    view = Utils.findRequiredView(source, R.id.invite_layout, "field 'inviteLayout' and method 'onViewClicked'");
    target.inviteLayout = Utils.castView(view, R.id.invite_layout, "field 'inviteLayout'", RelativeLayout.class);
    viewInviteLayout = view;
    // ButterKnife's DebouncingOnClickListener ignores a rapid repeat click while a previous one is
    // still being handled, so onViewClicked is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.inviteArrow = Utils.findRequiredViewAsType(source, R.id.invite_arrow, "field 'inviteArrow'", FontIcon.class);
    // Stored as a plain View with no cast, so any view type with this id is accepted.
    view = Utils.findRequiredView(source, R.id.set_nick_layout, "field 'setNickLayout' and method 'onViewClicked'");
    target.setNickLayout = view;
    viewSetNickLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This layout only needs click handling, so no activity field is set.
    view = Utils.findRequiredView(source, R.id.no_speak_layout, "method 'onViewClicked'");
    viewNoSpeakLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_move_layout, "method 'onViewClicked'");
    viewPermissionMoveLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GroupDetailAdminActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that the binding is marked done even if a later
    // step throws.
    this.target = null;

    target.mShadowView = null;
    target.mOnlyAdminManageBt = null;
    target.mJoinAuth = null;
    target.mBida = null;
    target.mAtView = null;
    target.atTextView = null;
    target.unreadBox = null;
    target.unreadLayout = null;
    target.onlyShowNickBox = null;
    target.inviteUnactiveDesc = null;
    target.inviteStatus = null;
    target.inviteLayout = null;
    target.inviteArrow = null;
    target.setNickLayout = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity, so the
    // views stop referencing it.
    viewInviteLayout.setOnClickListener(null);
    viewInviteLayout = null;
    viewSetNickLayout.setOnClickListener(null);
    viewSetNickLayout = null;
    viewNoSpeakLayout.setOnClickListener(null);
    viewNoSpeakLayout = null;
    viewPermissionMoveLayout.setOnClickListener(null);
    viewPermissionMoveLayout = null;
  }
}
