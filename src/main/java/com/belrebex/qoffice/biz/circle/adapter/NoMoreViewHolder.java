/*
 * Holder for the footer shown once noMore is set; nothing is bound into it.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NoMoreViewHolder extends RecyclerView.ViewHolder {

    public NoMoreViewHolder(View itemView) {
        super(itemView);
    }
}
