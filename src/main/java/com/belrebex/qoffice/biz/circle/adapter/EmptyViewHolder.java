/*
 * Holder for the feed list's empty row; CircleFeedAdapter binds nothing into it.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
