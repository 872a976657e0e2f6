/*
 * Debounced click handler that opens the URL of one HotActivityResponse through
 * CommonRedirectActivity, using the context of the ActivityViewHolder it was built with.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.protocol.cmmchotactive.HotActivityResponse;

class HotActivityClickListener extends DebouncingOnClickListener {
    final ActivityViewHolder holder;
    /**
     * Fixed at construction, so a holder bound to a new response needs a new listener.
     */
    final HotActivityResponse response;

    HotActivityClickListener(ActivityViewHolder activityViewHolder, HotActivityResponse hotActivityResponse) {
        this.holder = activityViewHolder;
        this.response = hotActivityResponse;
    }

    @Override
    public void doClick(View view) {
        CommonRedirectActivity.start2(this.holder.context, this.response.getUrl());
    }
}
