/*
 * Wires a FeedHolder's view fields to views found by id in its item layout, and clears them again
 * on unbind. The constructor runs once per holder, before any field is used. unbind may be called
 * once, after which all of the holder's view fields are null. A view added to FeedHolder needs
 * both a lookup here and a matching null in unbind.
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

public class FeedHolder_ViewBinding implements Unbinder {
    /**
     * This is the holder being bound. unbind sets it to null, and that null is what makes a second
     * unbind throw.
     */
    private FeedHolder target;

    public FeedHolder_ViewBinding(FeedHolder target, View source) {
        this.target = target;

        // Each lookup searches under source by id and casts to the given class. ButterKnife's
        // Utils throws IllegalStateException naming the quoted field if the id is missing or the
        // view has another type, so a layout change surfaces here rather than as a later
        // NullPointerException.
        target.mAviHeader = Utils.findRequiredViewAsType(source, R.id.avi_header, "field 'mAviHeader'", AvatarImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
        // mLlTitle, mLlCommentContainer, mLlLikeContainer, mLlCommentLoadMore and
        // mLlReplyContainer must be LinearLayouts in the layout, not just any ViewGroup.
        target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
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
        target.mLlCommentContainer = Utils.findRequiredViewAsType(source, R.id.ll_comment_container, "field 'mLlCommentContainer'", LinearLayout.class);
        target.mLlLikeContainer = Utils.findRequiredViewAsType(source, R.id.ll_like_container, "field 'mLlLikeContainer'", LinearLayout.class);
        target.mTvLikeName = Utils.findRequiredViewAsType(source, R.id.tv_like_name, "field 'mTvLikeName'", TextView.class);
        // Only existence is checked for divider_comment, because the field is a plain View and
        // needs no cast. The same holds for cl_share_url_layout below.
        target.mCommentDivider = Utils.findRequiredView(source, R.id.divider_comment, "field 'mCommentDivider'");
        target.mLlCommentLoadMore = Utils.findRequiredViewAsType(source, R.id.ll_comment_load_more, "field 'mLlCommentLoadMore'", LinearLayout.class);
        target.mLlReplyContainer = Utils.findRequiredViewAsType(source, R.id.ll_reply_container, "field 'mLlReplyContainer'", LinearLayout.class);
        target.mFiRelation = Utils.findRequiredViewAsType(source, R.id.fi_relation, "field 'mFiRelation'", FontIcon.class);
        target.vShareLayout = Utils.findRequiredView(source, R.id.cl_share_url_layout, "field 'vShareLayout'");
        target.vShareIcon = Utils.findRequiredViewAsType(source, R.id.iv_share_icon, "field 'vShareIcon'", SimpleDraweeView.class);
        target.vShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'vShareTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // Takes the target into a local, rejects a repeat call, then drops this binder's own
        // reference before clearing the holder.
        FeedHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is cleared here, in the same order, so the
        // holder no longer keeps the item views alive once unbound.
        target.mAviHeader = null;
        target.mTvName = null;
        target.mTvDepartment = null;
        target.mLlTitle = null;
        target.mTvTitle = null;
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
        target.mLlCommentContainer = null;
        target.mLlLikeContainer = null;
        target.mTvLikeName = null;
        target.mCommentDivider = null;
        target.mLlCommentLoadMore = null;
        target.mLlReplyContainer = null;
        target.mFiRelation = null;
        target.vShareLayout = null;
        target.vShareIcon = null;
        target.vShareTitle = null;
    }
}
