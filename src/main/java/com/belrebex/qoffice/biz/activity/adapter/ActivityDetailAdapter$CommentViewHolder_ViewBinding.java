/*
 * Wires the comment row's eight views into the holder's fields through ButterKnife. The
 * constructor looks each view up by id in the inflated row and assigns it to the matching field.
 * unbind later clears those fields and the held target, so the holder stops pointing at the row's
 * views.
 */
package com.belrebex.qoffice.biz.activity.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.FlowLayout;
import com.belrebex.sdcy.R;

public class ActivityDetailAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as spent.
   */
  private ActivityDetailAdapter.CommentViewHolder target;

  public ActivityDetailAdapter$CommentViewHolder_ViewBinding(
      ActivityDetailAdapter.CommentViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is missing from the
    // row layout or the view has a different type.
    target.mIvSenderAvatar = Utils.findRequiredViewAsType(source, R.id.iv_sender_avatar, "field 'mIvSenderAvatar'", AvatarImageView.class);
    target.mTvSenderName = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'mTvSenderName'", TextView.class);
    target.mTvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'mTvSendTime'", TextView.class);
    target.mFiComment = Utils.findRequiredViewAsType(source, R.id.fi_comment, "field 'mFiComment'", FontIcon.class);
    target.mFiDelete = Utils.findRequiredViewAsType(source, R.id.fi_delete, "field 'mFiDelete'", FontIcon.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLlFileContainer = Utils.findRequiredViewAsType(source, R.id.ll_file_container, "field 'mLlFileContainer'", LinearLayout.class);
    target.mFlPicList = Utils.findRequiredViewAsType(source, R.id.fl_pic_list, "field 'mFlPicList'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    ActivityDetailAdapter.CommentViewHolder target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSenderAvatar = null;
    target.mTvSenderName = null;
    target.mTvSendTime = null;
    target.mFiComment = null;
    target.mFiDelete = null;
    target.mTvContent = null;
    target.mLlFileContainer = null;
    target.mFlPicList = null;
  }
}
