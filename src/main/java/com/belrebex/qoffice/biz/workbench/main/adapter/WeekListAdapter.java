/*
 * Feeds a list with one row per day of a week. Each row fills its container with one view per
 * WorkbenchDetailVo of that day, built and filled through WorkbenchHolder with the current teamId.
 * Taps and long presses on an entry go to the WorkbenchDetailListener given at construction.
 * Unlike ScheduleAdapter it has a single view type and no remarks row.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.qoffice.biz.workbench.WorkbenchDetailListener;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchWeek;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class WeekListAdapter extends BaseAdapter
{

    private ArrayList<ArrayList<WorkbenchDetailVo>> days;
    private Activity activity;
    private WorkbenchWeek week;
    private long teamId;

    private WorkbenchDetailListener listener;


    public WeekListAdapter(ArrayList<ArrayList<WorkbenchDetailVo>> days, Activity activity, WorkbenchWeek week, WorkbenchDetailListener listener)
    {
        super();
        this.days = days;
        this.activity = activity;
        this.week = week;
        this.listener = listener;
        activity.getResources();
    }

    /**
     * Empties the same list object the adapter was given, then refreshes.
     */
    public void clearDays()
    {
        days.clear();
        notifyDataSetChanged();
    }

    /**
     * Swaps the references without notifying, so the caller must trigger a refresh to show them.
     */
    public void updateData(ArrayList<ArrayList<WorkbenchDetailVo>> days, WorkbenchWeek week)
    {
        this.week = week;
        this.days = days;
    }

    /**
     * Read when rows are bound, so it affects only rows bound after the call.
     */
    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    @Override
    public int getCount()
    {
        return days == null ? 0 : days.size();
    }

    @Override
    public Object getItem(int position)
    {
        if (days == null) return null;
        if (position >= 0 && position < days.size())
        {
            return days.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ScheduleHolder holder = null;
        // There is only one view type, so a recycled row always carries a ScheduleHolder in its
        // tag.
        if (convertView == null)
        {
            convertView = View.inflate(activity, R.layout.item_workbench_schedule, null);
            holder = new ScheduleHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ScheduleHolder) convertView.getTag();
        }

        // Both branches set visibility, text and colors, because a recycled row keeps the previous
        // day's state.
        if (week.isToday(position))
        {
            holder.viewToday.setVisibility(View.VISIBLE);
            holder.txtWeek.setText(activity.getString(R.string.today));
            holder.txtWeek.setTextColor(activity.getResources().getColor(R.color.c_brand));
            holder.txtDate.setTextColor(activity.getResources().getColor(R.color.c_brand));
        }
        else
        {
            holder.viewToday.setVisibility(View.INVISIBLE);
            String weekString = week.getWeek(position);
            holder.txtWeek.setText(weekString);
            holder.txtWeek.setTextColor(activity.getResources().getColor(R.color.c_dark));
            holder.txtDate.setTextColor(activity.getResources().getColor(R.color.c_dark));
        }
        String dateString = week.getDate(position);
        holder.txtDate.setText(dateString);

        List<WorkbenchDetailVo> list = days.get(position);
        // Removes children from the previous bind before this day's entries are added again.
        holder.llContainer.removeAllViews();
        if (list.size() == 0)
        {
            holder.txtEmptyView.setVisibility(View.VISIBLE);
            holder.llContainer.setVisibility(View.GONE);
        }
        else
        {
            holder.txtEmptyView.setVisibility(View.GONE);
            holder.llContainer.setVisibility(View.VISIBLE);
            for (WorkbenchDetailVo detail : list)
            {
                // Inflating with the container as parent but without attaching gives the child
                // layout params that fit the LinearLayout; addView attaches it below.
                View detailView = LayoutInflater.from(activity).inflate(R.layout.item_workbench_2, holder.llContainer, false);
                WorkbenchHolder workbenchHolder = new WorkbenchHolder(detailView, teamId);
                workbenchHolder.bindData(detail);
                holder.llContainer.addView(detailView);
                detailView.setOnClickListener(new DebouncingOnClickListener() {

                    @Override
                    public void doClick(View v) {
                        if (listener != null) {
                            listener.openDetail(detail);
                        }
                    }
                });

                // Returns true only when a listener exists and onDetailLongClick returns true.
                // Otherwise the press is not consumed.
                detailView.setOnLongClickListener(v ->
                    listener != null && listener.onDetailLongClick(detail)
                );
            }
        }

        return convertView;
    }

    /**
     * Day-row views found by id once per inflated row and kept in the row's tag.
     */
    class ScheduleHolder
    {
        @BindView(R.id.view_today)
        View viewToday;
        @BindView(R.id.txt_date)
        TextView txtDate;
        @BindView(R.id.txt_week)
        TextView txtWeek;
        @BindView(R.id.ll_schedule_container)
        LinearLayout llContainer;
        @BindView(R.id.txt_empty_view)
        TextView txtEmptyView;

        public ScheduleHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }

}
