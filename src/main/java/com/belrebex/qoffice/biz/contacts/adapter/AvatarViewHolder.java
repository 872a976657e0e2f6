/*
 * Wraps an item view for a RecyclerView; avatarView stays null because the constructor only hands
 * the view to the superclass.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;

class AvatarViewHolder extends RecyclerView.ViewHolder {
    AvatarImageView avatarView;

    public AvatarViewHolder(View itemView) {
        super(itemView);
    }
}
