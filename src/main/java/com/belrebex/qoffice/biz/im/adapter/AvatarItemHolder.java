/*
 * Holds a RecyclerView row's avatar and group avatar views; the constructor only passes the row
 * on, so both fields start null.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;

class AvatarItemHolder extends RecyclerView.ViewHolder {
    AvatarImageView avatarView;
    GroupAvatarItemView groupAvatarView;

    public AvatarItemHolder(View itemView) {
        super(itemView);
    }
}
