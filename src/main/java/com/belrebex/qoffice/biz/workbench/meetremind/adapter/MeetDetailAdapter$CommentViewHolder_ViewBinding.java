/*
 * Binds the views of a comment row in the meeting detail list to the fields of its view holder,
 * then releases them again. The constructor looks up each id inside the given row view and casts
 * it to the field's type. ButterKnife's required lookup throws if an id is absent or has another
 * type. unbind() clears every field and may run only once per binding.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.FlowLayout;
import com.belrebex.sdcy.R;

public class MeetDetailAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null marks this binding as already cleared.
   */
  private MeetDetailAdapter.CommentViewHolder target;

  @UiThread
  public MeetDetailAdapter$CommentViewHolder_ViewBinding(MeetDetailAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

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
  @CallSuper
  public void unbind() {
    MeetDetailAdapter.CommentViewHolder target = this.target;
    // A second unbind() fails loudly rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any repeat call reaches the check above.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, so they are not kept
    // alive after unbinding.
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
