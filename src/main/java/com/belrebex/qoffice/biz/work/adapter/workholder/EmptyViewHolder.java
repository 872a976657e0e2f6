/*
 * Bare RecyclerView view holder that only wraps the given item view, adding no binding or state.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
