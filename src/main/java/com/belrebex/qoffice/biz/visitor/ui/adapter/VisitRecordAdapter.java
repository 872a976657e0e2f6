/*
 * Shows visit summaries as visitor_record_item rows with the visitor name, formatted start and end
 * times, and a status label and color derived from the visit type by VisitStatusHelper. It also
 * drives a separate empty view, shown while the list has no rows and hidden otherwise.
 */
package com.belrebex.qoffice.biz.visitor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.component.util.DateUtils;
import com.belrebex.protocol.visitsrvstruct.VisitShortDetail;
import com.belrebex.qoffice.visit.VisitStatusHelper;
import com.belrebex.sdcy.R;

import java.util.List;

public class VisitRecordAdapter extends BaseRecyclerAdapter<VisitShortDetail> {

    private View emptyView;
    private Context context;

    public VisitRecordAdapter(Context context, List data, View emptyView) {
        super(context, R.layout.visitor_record_item, data);
        this.context = context;
        this.emptyView = emptyView;
    }

    /**
     * Visibility is updated as a side effect each time the count is asked for, so it follows the
     * data after every notify call. emptyView must not be null here.
     */
    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        if (count == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        return count;
    }

    @Override
    protected void onBindItem(final BaseViewHolder holder, final VisitShortDetail visit) {
        // Views are looked up by id on every bind rather than cached in a dedicated holder.
        TextView tvName = (TextView) holder.findView(R.id.tv_name);
        TextView tvStatus = (TextView) holder.findView(R.id.tv_status);
        TextView tvStartTime = (TextView) holder.findView(R.id.tv_start_time);
        TextView tvEndTime = (TextView) holder.findView(R.id.tv_end_time);

        tvName.setText(visit.getName());
        // The label and the color both come from the same visit type, so they change together when
        // the type is updated.
        tvStatus.setText(VisitStatusHelper.getStatusLabel(context, visit.getVisitType()));
        tvStatus.setTextColor(VisitStatusHelper.getStatusColor(context, visit.getVisitType()));
        tvStartTime.setText(DateUtils.formatDateAndTime(visit.getStartTime()));
        tvEndTime.setText(DateUtils.formatDateAndTime(visit.getEndTime()));

    }
}
