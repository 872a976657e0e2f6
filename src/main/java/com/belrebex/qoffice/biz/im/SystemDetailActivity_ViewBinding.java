/*
 * Assigns the eight view fields of SystemDetailActivity from its layout and clears them again in
 * unbind. No click handlers are registered here, because the activity attaches its own switch
 * listeners in code. ButterKnife.bind(this) in the activity's onCreate runs this constructor
 * against the content view set just before it.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.sdcy.R;

public class SystemDetailActivity_ViewBinding implements Unbinder {
  private SystemDetailActivity target;

  public SystemDetailActivity_ViewBinding(SystemDetailActivity target, View source) {
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mAvatar'", AvatarImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mNotification = Utils.findRequiredViewAsType(source, R.id.msg_not_notify, "field 'mNotification'", SwitchButton.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.set_top, "field 'mTop'", SwitchButton.class);
    target.mToReceive = Utils.findRequiredViewAsType(source, R.id.set_to_receive, "field 'mToReceive'", SwitchButton.class);
    target.mLlNotReceive = Utils.findRequiredViewAsType(source, R.id.ll_not_receive, "field 'mLlNotReceive'", LinearLayout.class);
    // Plain findRequiredView is used where the field is typed as View, so no type cast is needed.
    target.mDividerTop = Utils.findRequiredView(source, R.id.divider_top, "field 'mDividerTop'");
    target.mNotiView = Utils.findRequiredView(source, R.id.msg_not_notify_layout, "field 'mNotiView'");
  }

  @Override
  public void unbind() {
    SystemDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mName = null;
    target.mNotification = null;
    target.mTop = null;
    target.mToReceive = null;
    target.mLlNotReceive = null;
    target.mDividerTop = null;
    target.mNotiView = null;
  }
}
