/*
 * Connects SendRolodexActivity's view fields to views in the inflated layout and clears them
 * again. The constructor looks up each id in source and casts it to the field's type, so a missing
 * view or a wrong type fails at bind time rather than at first use. unbind nulls the same fields
 * so the activity keeps no view references afterwards.
 */
package com.belrebex.qoffice.biz.persondetail.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.core.widget.imageview.IconView;
import com.belrebex.sdcy.R;

public class SendRolodexActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SendRolodexActivity target;

  public SendRolodexActivity_ViewBinding(SendRolodexActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the exception raised when the id is absent or the view
    // has another type.
    target.rolodexImage = Utils.findRequiredViewAsType(source, R.id.rolodex_image, "field 'rolodexImage'", LinearLayout.class);
    target.shareUban = Utils.findRequiredViewAsType(source, R.id.share_uban, "field 'shareUban'", IconView.class);
    target.shareWechat = Utils.findRequiredViewAsType(source, R.id.share_wechat, "field 'shareWechat'", IconView.class);
    target.shareQq = Utils.findRequiredViewAsType(source, R.id.share_qq, "field 'shareQq'", IconView.class);
    target.shareSms = Utils.findRequiredViewAsType(source, R.id.share_sms, "field 'shareSms'", IconView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", AvatarImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tvOrg'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    SendRolodexActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rolodexImage = null;
    target.shareUban = null;
    target.shareWechat = null;
    target.shareQq = null;
    target.shareSms = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.tvOrg = null;
    target.tvJob = null;
    target.tvMobile = null;
    target.tvMail = null;
    target.tvPhone = null;
  }
}
