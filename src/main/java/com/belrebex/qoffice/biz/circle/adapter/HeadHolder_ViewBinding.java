/*
 * Resolves each @BindView field of HeadHolder to its view in the header layout, and nulls those
 * fields on unbind. HeadHolder's constructor reaches it through ButterKnife.bind.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class HeadHolder_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which makes a second unbind throw IllegalStateException.
     */
    private HeadHolder target;

    public HeadHolder_ViewBinding(HeadHolder target, View source) {
        this.target = target;

        // A lookup throws IllegalStateException naming the field if an id is missing or the view
        // has a different type. Renaming an id in the layout therefore fails here at bind time.
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
        target.mTvCompanyName1 = Utils.findRequiredViewAsType(source, R.id.tv_company_name1, "field 'mTvCompanyName1'", TextView.class);
        target.mAivHeader = Utils.findRequiredViewAsType(source, R.id.aiv_header, "field 'mAivHeader'", AvatarImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvName1'", TextView.class);
        // ll_manager_container is a ConstraintLayout Group, so the visibility HeadHolder sets on
        // it applies to every view the group references.
        target.mManagerContainer = Utils.findRequiredViewAsType(source, R.id.ll_manager_container, "field 'mManagerContainer'", Group.class);
        target.itemManagerText = Utils.findRequiredViewAsType(source, R.id.item_manager_text, "field 'itemManagerText'", TextView.class);
        target.vTopImage = Utils.findRequiredViewAsType(source, R.id.item_top_bg, "field 'vTopImage'", SimpleDraweeView.class);
        target.vZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'vZan'", ImageView.class);
        target.vZanDot = Utils.findRequiredViewAsType(source, R.id.iv_zan_dot, "field 'vZanDot'", ImageView.class);
        target.vComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'vComment'", ImageView.class);
        target.vCommentDot = Utils.findRequiredViewAsType(source, R.id.iv_comment_dot, "field 'vCommentDot'", ImageView.class);
    }

    @Override
    public void unbind() {
        HeadHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twelve fields set in the constructor are cleared, so the header views can be
        // released while the holder object lives on.
        target.mTvCompanyName = null;
        target.mTvCompanyName1 = null;
        target.mAivHeader = null;
        target.mTvName = null;
        target.mTvName1 = null;
        target.mManagerContainer = null;
        target.itemManagerText = null;
        target.vTopImage = null;
        target.vZan = null;
        target.vZanDot = null;
        target.vComment = null;
        target.vCommentDot = null;
    }
}
