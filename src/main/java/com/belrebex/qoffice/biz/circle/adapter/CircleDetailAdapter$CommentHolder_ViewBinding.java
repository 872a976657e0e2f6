/*
 * Fills the comment row holder's view fields by looking each one up by id in the inflated row, and
 * sets them back to null on unbind. The constructor does all lookups at once, and unbind may run
 * only once per binding because it drops its own reference to the holder first.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class CircleDetailAdapter$CommentHolder_ViewBinding implements Unbinder {
  private CircleDetailAdapter.CommentHolder target;

  public CircleDetailAdapter$CommentHolder_ViewBinding(CircleDetailAdapter.CommentHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted field name is used in that error message.
    target.mFiCommentIcon = Utils.findRequiredViewAsType(source, R.id.fi_comment_icon, "field 'mFiCommentIcon'", FontIcon.class);
    target.mAivHeader = Utils.findRequiredViewAsType(source, R.id.aiv_header, "field 'mAivHeader'", AvatarImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CircleDetailAdapter.CommentHolder target = this.target;
    // A second unbind finds the target already null and fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFiCommentIcon = null;
    target.mAivHeader = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mRlRoot = null;
  }
}
