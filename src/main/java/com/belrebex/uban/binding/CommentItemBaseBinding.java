/*
 * Base for a comment row binding. It holds the avatar, content, time, page-image and name views of
 * one row, plus the comment they display. A subclass finds those views in its layout, passes them
 * to this constructor, and reads mComment each time it rebinds.
 */
package com.belrebex.uban.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.circle.model.BackUrlCommentVo;

public abstract class CommentItemBaseBinding extends ViewDataBinding {

    public final AvatarImageView avatarView;

    public final TextView contentView;

    public final TextView timeView;

    public final SimpleDraweeView pageView;

    public final TextView nameView;

    /**
     * The comment currently bound. When it is null, the next rebind writes null into the name and
     * content.
     */
    protected BackUrlCommentVo mComment;

    protected CommentItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AvatarImageView avatarView, TextView contentView, TextView timeView,
            SimpleDraweeView pageView, TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.contentView = contentView;
        this.timeView = timeView;
        this.pageView = pageView;
        this.nameView = nameView;
    }

}
