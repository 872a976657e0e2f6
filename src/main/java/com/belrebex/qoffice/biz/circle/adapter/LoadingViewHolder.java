/*
 * Holder for the footer shown while more feeds may load; nothing is bound into it.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LoadingViewHolder extends RecyclerView.ViewHolder {

    public LoadingViewHolder(View itemView) {
        super(itemView);
    }
}
