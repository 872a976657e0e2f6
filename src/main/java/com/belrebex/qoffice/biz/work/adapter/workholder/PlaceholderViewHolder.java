/*
 * Another bare view holder that just wraps the given item view for RecyclerView without binding
 * any data.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PlaceholderViewHolder extends RecyclerView.ViewHolder {


    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}
