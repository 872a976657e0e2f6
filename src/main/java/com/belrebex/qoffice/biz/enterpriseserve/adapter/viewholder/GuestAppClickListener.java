/*
 * Handles taps on items of the guest manager app list. The tapped item's data is cast to
 * GuestManagerAppResult.DataBean, and its URL is opened either through CommonRedirectActivity or
 * through the holder's openRedirect, depending on the item's type.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.qoffice.biz.enterpriseserve.model.GuestManagerAppResult;

class GuestAppClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final GuestManagerTaskViewHolder holder;

    GuestAppClickListener(GuestManagerTaskViewHolder guestManagerTaskViewHolder) {
        this.holder = guestManagerTaskViewHolder;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object data, int position) {
        // The cast throws ClassCastException if the adapter supplies data of another type.
        GuestManagerAppResult.DataBean dataBean = (GuestManagerAppResult.DataBean) data;
        // Type 0 goes to CommonRedirectActivity with the holder's context; any other type goes to
        // openRedirect.
        if (dataBean.getType() != 0) {
            this.holder.openRedirect(dataBean.getUrl());
        } else {
            CommonRedirectActivity.start2(this.holder.context, dataBean.getUrl());
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Object data, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
