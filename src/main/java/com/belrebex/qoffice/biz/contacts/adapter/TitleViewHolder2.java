/*
 * Wraps an item view for a RecyclerView; titleView stays null because the constructor only passes
 * the view to the superclass.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

class TitleViewHolder2 extends RecyclerView.ViewHolder {
    TextView titleView;

    public TitleViewHolder2(View itemView) {
        super(itemView);
    }
}
