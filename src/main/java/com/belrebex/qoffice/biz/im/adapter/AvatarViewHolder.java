/*
 * RecyclerView holder for one item view, with a field that can carry its avatar image.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;

class AvatarViewHolder extends RecyclerView.ViewHolder {
    AvatarImageView avatar;


    public AvatarViewHolder(View view) {
        super(view);
    }
}
