/*
 * Looks up the avatar, name and divider views of a relation member row for
 * RelationMembersAdapter.ItemHolder, and nulls them on unbind. After the first unbind the target
 * is null, so a second call throws.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class RelationMembersAdapter$ItemHolder_ViewBinding implements Unbinder {
    private RelationMembersAdapter.ItemHolder target;

    public RelationMembersAdapter$ItemHolder_ViewBinding(RelationMembersAdapter.ItemHolder target, View source) {
        this.target = target;

        target.mAivHeader = Utils.findRequiredViewAsType(source, R.id.aiv_header, "field 'mAivHeader'", AvatarImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        // The divider is only checked for existence, not cast, because the field is a plain View.
        target.mDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mDivider'");
    }

    @Override
    public void unbind() {
        RelationMembersAdapter.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAivHeader = null;
        target.mTvName = null;
        target.mDivider = null;
    }
}
