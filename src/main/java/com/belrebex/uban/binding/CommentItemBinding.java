/*
 * Binds one comment to its row. setComment stores the value, sets dirty bit 1 and asks for a
 * rebind; executeBindings later copies the commenter, time, page image and text into the five
 * views. Dirty bits live in mDirtyFlags under the object's lock: bit 1 means the comment changed,
 * bit 4 means rebind everything, and 8 or 16 record which text branch a pass took. A comment of
 * type 1 shows a fixed resource string instead of its own content.
 */
package com.belrebex.uban.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.circle.model.BackUrlCommentVo;
import com.belrebex.qoffice.common.AvatarUtils;
import com.belrebex.sdcy.R;

public class CommentItemBinding extends CommentItemBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4, so the
     * first pass writes all views.
     */
    private long mDirtyFlags = -1L;

    public CommentItemBinding(DataBindingComponent bindingComponent, View root) {
        // Finds six slots by tag: the root plus the five bound views. No views are looked up by
        // ID.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the bits under the lock. A setter that runs during the pass then sets a
        // fresh bit and schedules another rebind, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BackUrlCommentVo backUrlCommentVo = this.mComment;
        String strContentLike = null;
        String strContent = null;
        String strCommenterId = null;
        String strCommenterName = null;
        String strPageUrl = null;
        String strContentTime = null;
        boolean booleanTypeLike = false;
        int intType = 0;
        long longTime = 0;
        // Mask 5 is bit 1 or bit 4, so both a changed comment and a full invalidate recompute
        // every value. For example, dirtyFlags 4 gives 4 & 5 = 4, which is non-zero.
        long j2 = dirtyFlags & 5;
        if (j2 != 0) {
            if (backUrlCommentVo != null) {
                strCommenterName = backUrlCommentVo.getCommenterName();
                strCommenterId = backUrlCommentVo.getCommenterId();
                intType = backUrlCommentVo.getCommentType();
                longTime = backUrlCommentVo.getCommentTime();
                strPageUrl = backUrlCommentVo.getPageUrl();
            }
            // With no comment, intType stays 0, so the row takes the non-like branch and shows
            // null content.
            booleanTypeLike = intType == 1;
            strContentTime = DateTimeUtils.formatRecentDateTime(longTime);
            // a like shows a fixed text, any other comment needs its content (flag 8)
            if (j2 != 0) {
                if (booleanTypeLike) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
        }

        if ((dirtyFlags & 8) != 0) {
            if (backUrlCommentVo != null) {
                strContent = backUrlCommentVo.getContent();
            }
        }
        long j = dirtyFlags & 5;
        if (j != 0) {
            if (booleanTypeLike) {
                strContentLike = this.contentView.getResources()
                        .getString(R.string.circle_status_like);
            } else {
                strContentLike = strContent;
            }
        }
        if (j != 0) {
            // Writes all five views together, so a changed comment never leaves one field showing
            // the previous comment.
            AvatarUtils.setAvatar(this.avatarView, strCommenterId, strCommenterName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, strContentLike);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, strContentTime);
            this.pageView.setImageURI(strPageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, strCommenterName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 routes to setComment and id 3 to setPosition. Any other id returns false, telling
        // the caller this binding has no such variable.
        boolean _flag = true;
        if (2 == variableId) {
            setComment((BackUrlCommentVo) variable);
        } else if (3 != variableId) {
            _flag = false;
        } else {
            // Unboxing throws NullPointerException if a null Integer is passed for id 3.
            setPosition((Integer) variable);
        }
        return _flag;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * The field is assigned before the bit is set, so the rebind requested here reads the new
     * comment.
     */
    public void setComment(BackUrlCommentVo Comment) {
        this.mComment = Comment;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Slot indices follow the layout: 0 is the ConstraintLayout root, 1 the avatar, 2 the page
     * image, 3 the name, 4 the content and 5 the time. This differs from the constructor's
     * parameter order.
     */
    private CommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AvatarImageView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (SimpleDraweeView) bindings[2],
                (TextView) bindings[3]);

        this.avatarView.setTag(null);
        this.contentView.setTag(null);
        this.timeView.setTag(null);
        this.pageView.setTag(null);
        this.nameView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before the first rebind is scheduled.
        invalidateAll();

    }

    public void setPosition(int position) {

    }
}
