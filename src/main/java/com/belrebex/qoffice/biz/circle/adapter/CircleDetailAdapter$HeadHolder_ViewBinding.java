/*
 * Fills every view field of the feed head holder by id lookups in the inflated head row, and sets
 * them all back to null on unbind. The fields cover the author, the text, the image grid, the like
 * and comment controls, the like avatars and the share card. The head holder's constructor runs
 * this binding through ButterKnife.bind, so the fields are set before any bind call reads them.
 * Unbind works once: it clears its own target reference before the fields, and a repeated call
 * throws.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.circle.widget.NineGridView;
import com.belrebex.sdcy.R;

public class CircleDetailAdapter$HeadHolder_ViewBinding implements Unbinder {
  private CircleDetailAdapter.HeadHolder target;

  public CircleDetailAdapter$HeadHolder_ViewBinding(CircleDetailAdapter.HeadHolder target, View source) {
    this.target = target;

    // Lookups run in field order. The first id that is missing from the layout, or that belongs to
    // a view of another class, throws and stops the binding, so the later fields stay unset.
    target.mAviHeader = Utils.findRequiredViewAsType(source, R.id.avi_header, "field 'mAviHeader'", AvatarImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'mTvExpand'", TextView.class);
    target.mNgvImg = Utils.findRequiredViewAsType(source, R.id.ngv_img, "field 'mNgvImg'", NineGridView.class);
    target.mTvExtra = Utils.findRequiredViewAsType(source, R.id.tv_extra, "field 'mTvExtra'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mFiLike = Utils.findRequiredViewAsType(source, R.id.fi_like, "field 'mFiLike'", FontIcon.class);
    target.mTvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'mTvLikeCount'", TextView.class);
    target.mFiComment = Utils.findRequiredViewAsType(source, R.id.fi_comment, "field 'mFiComment'", FontIcon.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    target.mLlBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'mLlBottomContainer'", LinearLayout.class);
    target.mLlLikeAvatarContainer = Utils.findRequiredViewAsType(source, R.id.ll_like_avatar_container, "field 'mLlLikeAvatarContainer'", LinearLayout.class);
    target.mLlLikeContainer = Utils.findRequiredViewAsType(source, R.id.ll_like_container, "field 'mLlLikeContainer'", LinearLayout.class);
    // The divider uses the untyped lookup, so any view class is accepted here and only its
    // presence in the layout is required.
    target.mDividerComment = Utils.findRequiredView(source, R.id.divider_comment, "field 'mDividerComment'");
    target.mLlCommentContainer = Utils.findRequiredViewAsType(source, R.id.ll_comment_container, "field 'mLlCommentContainer'", LinearLayout.class);
    // The share card root is also fetched untyped, while its icon must be a SimpleDraweeView and
    // its title a TextView for the typed lookups below to succeed.
    target.vShareLayout = Utils.findRequiredView(source, R.id.cl_share_url_layout, "field 'vShareLayout'");
    target.vShareIcon = Utils.findRequiredViewAsType(source, R.id.iv_share_icon, "field 'vShareIcon'", SimpleDraweeView.class);
    target.vShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'vShareTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleDetailAdapter.HeadHolder target = this.target;
    // Reading the field into a local first lets the method both detect a repeated call and still
    // clear the holder after the stored reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views held by the holder, and any access through these
    // fields sees null until the holder is bound again.
    target.mAviHeader = null;
    target.mTvName = null;
    target.mTvDepartment = null;
    target.mTvTitle = null;
    target.mLlTitle = null;
    target.mTvContent = null;
    target.mTvExpand = null;
    target.mNgvImg = null;
    target.mTvExtra = null;
    target.mTvTime = null;
    target.mTvDelete = null;
    target.mFiLike = null;
    target.mTvLikeCount = null;
    target.mFiComment = null;
    target.mTvCommentCount = null;
    target.mLlBottomContainer = null;
    target.mLlLikeAvatarContainer = null;
    target.mLlLikeContainer = null;
    target.mDividerComment = null;
    target.mLlCommentContainer = null;
    target.vShareLayout = null;
    target.vShareIcon = null;
    target.vShareTitle = null;
  }
}
