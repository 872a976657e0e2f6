/*
 * Shows reports as RecyclerView rows with a title and date, and opens ReportDetailActivity with
 * the report's title and id when a row is tapped. The adapter keeps the caller's list and appends
 * to it directly, so it and its caller share one list.
 */
package com.belrebex.qoffice.biz.reportform.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.qoffice.biz.reportform.model.ReportDataVo;
import com.belrebex.qoffice.biz.reportform.ui.ReportDetailActivity;
import com.belrebex.sdcy.R;

import java.util.List;

public class FormListAdapter extends RecyclerView.Adapter<FormListAdapter.FormHolder> {


    /**
     * Held by reference, so addReports changes the caller's list as well.
     */
    private List<ReportDataVo> reports;
    private Context context;


    public FormListAdapter(List<ReportDataVo> reports, Context context) {
        this.reports = reports;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows rather than failing.
        return reports == null ? 0 : reports.size();
    }

    public void addReports(List<ReportDataVo> reports) {
        this.reports.addAll(reports);
        // Redraws every row instead of notifying just the inserted range.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(FormHolder holder, int position) {
        holder.bind(reports.get(position));
    }

    @Override
    public FormHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FormHolder(LayoutInflater.from(context).inflate(R.layout.item_form_list, parent, false));
    }

    class FormHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        @BindView(R.id.rl_container)
        View mContainer;

        public FormHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ReportDataVo report) {
            mTvTitle.setText(report.getTitle());
            mTvTime.setText(report.getReportDate());
            // The click listener is replaced on each bind, so a recycled row always opens the
            // report it currently shows.
            mContainer.setOnClickListener(v -> {
                ReportDetailActivity.startWithTitle(context, report.getTitle(), report.getReportId());
            });
        }
    }
}
