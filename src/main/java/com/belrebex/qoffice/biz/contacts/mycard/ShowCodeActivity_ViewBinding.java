/*
 * Assigns ShowCodeActivity's four view fields from the source view by id and clears them again in
 * unbind; it registers no click listeners. Each lookup throws if its view is missing.
 */
package com.belrebex.qoffice.biz.contacts.mycard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class ShowCodeActivity_ViewBinding implements Unbinder {
  private ShowCodeActivity target;

  public ShowCodeActivity_ViewBinding(ShowCodeActivity target, View source) {
    this.target = target;

    target.mImgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'mImgCode'", ImageView.class);
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", AvatarImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
    target.orgnameTv = Utils.findRequiredViewAsType(source, R.id.orgname, "field 'orgnameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so any later unbind call fails the check above instead of nulling
    // the fields again.
    this.target = null;

    target.mImgCode = null;
    target.mImgAvatar = null;
    target.nameTv = null;
    target.orgnameTv = null;
  }
}
