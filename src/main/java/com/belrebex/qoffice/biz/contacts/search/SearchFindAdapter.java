/*
 * Fills a recycler list of search-page finds where each row is a title text. Tapping a title
 * redirects to that item's action through CommonRedirectActivity and reports a click event whose
 * id is the item's name. All row binding happens in bindData.
 */
package com.belrebex.qoffice.biz.contacts.search;

import com.jakewharton.rxbinding2.view.RxView;
import android.content.Context;
import android.widget.TextView;

import com.belrebex.base.analytics.event.DotEvent;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.qoffice.biz.advert.data.model.Customize.SearchFind;
import com.belrebex.sdcy.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchFindAdapter extends BaseRecyclerAdapter<SearchFind> {

    public SearchFindAdapter(Context context, int layoutId, List<SearchFind> data) {
        super(context, layoutId, data);
    }

    /**
     * Rows are bound in bindData; onBindItem adds nothing.
     */
    @Override
    protected void onBindItem(BaseViewHolder holder, SearchFind item) {

    }

    @Override
    public void bindData(BaseViewHolder holder, final SearchFind item, int position) {
        TextView tvFindTitle = (TextView) holder.findView(R.id.tv_find_title);
        tvFindTitle.setText(item.getName());
        // throttleFirst passes the first tap and drops any others for 500 ms. For example, taps at
        // 0, 200 and 600 ms open the action twice, at 0 and 600.
        RxView.clicks(tvFindTitle)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    CommonRedirectActivity.start2(context, item.getAction());
                    // The event object comes from a static field on UsageEvents and is changed in
                    // place, so its id is overwritten with this item's name before each report.
                    DotEvent eventFind = UsageEvents.searchpageAdPositionClick;
                    eventFind.setEventId(item.getName());
                    DotClickReporter.report(eventFind);
                });
    }
}
