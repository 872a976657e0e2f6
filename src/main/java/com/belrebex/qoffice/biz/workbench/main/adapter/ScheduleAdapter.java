/*
 * Feeds a list with one row per day of a week and, when enabled, one extra row of team remarks at
 * the end. Each day row shows the weekday and date that the WorkbenchWeek gives for its position.
 * On every bind it rebuilds one child view for each WorkbenchDetailVo of that day, and taps on a
 * child go to the WorkbenchDetailListener. The remarks row lists the remarks with numbers and
 * opens the remark screens. All fields are read at bind or tap time, so values changed by
 * updateData or the setters apply to rows bound afterwards.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.ColorUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.workbench.WorkbenchDetailListener;
import com.belrebex.qoffice.biz.workbench.WorkbenchScheduleUtils;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchWeek;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamRemarkVo;
import com.belrebex.qoffice.biz.workbench.teamschedule.CreateScheduleRemarkActivity;
import com.belrebex.qoffice.biz.workbench.teamschedule.ScheduleRemarkDetailActivity;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class ScheduleAdapter extends BaseAdapter
{

    /**
     * Defaults to 1. Only values 2 and 3 change the rendering, by tinting entries for which
     * WorkbenchScheduleUtils.isJoiner holds.
     */
    private int displayMode = 1;
    /**
     * The outer index is both the row position and the day index passed to week; each inner list
     * holds that day's entries in display order.
     */
    private ArrayList<ArrayList<WorkbenchDetailVo>> days;
    private Activity activity;
    private WorkbenchWeek week;
    private WorkbenchDetailListener listener;
    private boolean showRemarks;
    private List<TeamRemarkVo> remarks;


    public ScheduleAdapter(ArrayList<ArrayList<WorkbenchDetailVo>> days, Activity activity, WorkbenchWeek week, List<TeamRemarkVo> remarks)
    {
        super();
        this.days = days;
        this.activity = activity;
        this.week = week;
        this.remarks = remarks;
    }


    /**
     * Dims an entry whose cancel status is 1 or 2: marker and time at half opacity, title and
     * description in gray. Entry views are inflated fresh on every bind, so nothing has to undo
     * this.
     */
    private void grayOutItem(ItemHolder holder)
    {
        holder.viewMark.setAlpha(0.5f);
        holder.txtTime.setAlpha(0.5f);
        holder.txtTitle.setTextColor(activity.getResources().getColor(R.color.c_gray3));
        holder.txtDes.setTextColor(activity.getResources().getColor(R.color.c_gray3));
    }

    /**
     * Clears the stored list object in place, so the list the caller passed in is emptied too;
     * then it refreshes.
     */
    public void clearDays()
    {
        days.clear();
        notifyDataSetChanged();
    }

    /**
     * Only swaps the references and does not call notifyDataSetChanged, so the new data shows
     * after the caller triggers a refresh.
     */
    public void updateData(ArrayList<ArrayList<WorkbenchDetailVo>> days, WorkbenchWeek week, List<TeamRemarkVo> remarks)
    {
        this.week = week;
        this.days = days;
        this.remarks = remarks;
    }

    @Override
    public int getCount()
    {
        if (days == null) return 0;

        if (showRemarks) {
            // The extra row sits at position days.size(): seven days give eight rows, and the last
            // is the remarks row.
            return days.size() + 1;
        } else {
            return days.size();
        }
    }

    @Override
    public Object getItem(int position)
    {
        // Only day rows have an item; the remarks position returns null.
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
    public int getViewTypeCount() {
        // Two view types keep recycling apart: day rows only get day views back and the remarks
        // row only a remarks view, which keeps the tag casts in getView valid.
        return 2;
    }

    // Rows past the last day hold the team remarks.
    @Override
    public int getItemViewType(int position) {
        // With seven days, positions 0 to 6 give type 0 and position 7 gives type 1.
        if (position < days.size()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ScheduleHolder holder = null;
        RemarksHolder remarksHolder = null;
        // A new row inflates the layout for its type and keeps its holder in the view tag; a
        // recycled row reads that holder back from the tag.
        if (convertView == null) {
            if (getItemViewType(position) == 1) {
                convertView = View.inflate(activity, R.layout.item_workbench_remarks, null);
                remarksHolder = new RemarksHolder(convertView);
                convertView.setTag(remarksHolder);
            } else {
                convertView = View.inflate(activity, R.layout.item_workbench_schedule, null);
                holder = new ScheduleHolder(convertView);
                convertView.setTag(holder);
            }
        } else {
            if (getItemViewType(position) == 1) {
                remarksHolder = (RemarksHolder) convertView.getTag();
            } else {
                holder = (ScheduleHolder) convertView.getTag();
            }
        }

        if (getItemViewType(position) == 0 && holder != null) {
            // Both branches set visibility, text and colors, because a recycled row still carries
            // what the previous day left.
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
            // Removes the children of a recycled row before this day's entries are inflated, so
            // entries of the earlier day do not stay.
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
                    View view = View.inflate(activity, R.layout.item_schedule, null);
                    // In display modes 2 and 3, entries where isJoiner holds get a selector
                    // background tinted with the success color.
                    if ((displayMode == 2 || displayMode == 3)
                            && WorkbenchScheduleUtils.isJoiner(detail))
                    {
                        view.setBackgroundDrawable(ColorUtils.createSelectorDrawableFromRes(0.08f, 0.15f, R.color.c_success));
                    }
                    ItemHolder itemHolder = new ItemHolder(view);
                    if (detail.getCancelStatus() == 1 || detail.getCancelStatus() == 2)
                    {
                        grayOutItem(itemHolder);
                    }
                    // Entry type 6 always shows the full-day text. Otherwise time type 0 chooses
                    // by entry type, and any other time type shows a start-to-end period label.
                    // For example, type 999 with allDay false shows the formatted start time, and
                    // type 5 with time type 0 shows the formatted remind time.
                    if (detail.getWorkbenchType() == 6)
                    {
                        itemHolder.txtTime
                                .setText(activity.getString(R.string.workbench_full_day));
                    }
                    else
                    {
                        if (detail.getTimeType() == 0)
                        {
                            if (detail.getWorkbenchType() == 3 || detail.getWorkbenchType() == 7
                                    || detail.getWorkbenchType() == 10 || detail.getWorkbenchType() == 11)
                            {
                                itemHolder.txtTime
                                        .setText(WorkbenchScheduleUtils.formatStartTime(detail));

                            } else if (detail.getWorkbenchType() == 999)
                            {
                                if (detail.getAllDay())
                                {
                                    itemHolder.txtTime
                                            .setText(activity.getString(R.string.workbench_full_day));
                                } else {
                                    itemHolder.txtTime.setText(DateUtils.formatDateAndTime(detail.getStartTime()));
                                }

                            }
                            else
                            {
                                itemHolder.txtTime.setText(DateUtils.formatDateAndTime(detail.getRemindTime()));
                            }
                        }
                        else
                        {
                            itemHolder.txtTime.setText(WorkbenchScheduleUtils.getPeriodLabel(
                                    detail.getStartTime(), detail.getEndTime(), detail.getTimeType()));
                        }
                    }

                    // A null title becomes an empty string, so content type 1 then shows only the
                    // literal prefix.
                    String title = detail.getTitle();
                    if (title == null) title = "";
                    if (detail.getContentType() == 1)
                    {
                        title = "[语音]" + title;
                    }
                    itemHolder.txtTitle.setText(title);

                    // Conflict state 1 shows the conflict mark and paints the marker bar in the
                    // brand color; any other state hides the mark and uses the link color.
                    if (detail.getConflictStates() == 1)
                    {
                        itemHolder.txtConflictMark.setVisibility(View.VISIBLE);
                        itemHolder.viewMark.setBackgroundColor(activity.getResources()
                                .getColor(R.color.c_brand));
                    }
                    else
                    {
                        itemHolder.txtConflictMark.setVisibility(View.GONE);
                        itemHolder.viewMark.setBackgroundColor(activity.getResources()
                                .getColor(R.color.c_link));
                    }

                    // This background is set after the joiner tint, so an entry that matches both
                    // ends up with the caution color. equals is called on des, so getDisplayTarget
                    // must not return null.
                    String des = WorkbenchScheduleUtils.getDisplayTarget(detail);
                    if (des.equals("全体"))
                    {
                        view.setBackgroundDrawable(ColorUtils.createSelectorDrawableFromRes(0.08f, 0.15f, R.color.c_caution));
                    }

                    itemHolder.txtDes.setText(des);
                    holder.llContainer.addView(view);
                    // The listener field is read at tap time, so a listener set after binding
                    // still gets taps, and taps do nothing while none is set. The debouncing base
                    // class drops repeat taps that come in quick succession.
                    view.setOnClickListener(new DebouncingOnClickListener()
                    {

                        @Override
                        public void doClick(View v)
                        {
                            if (listener != null)
                            {
                                listener.openDetail(detail);
                            }
                        }
                    });
                }
            }
        } else if (getItemViewType(position) == 1 && remarksHolder != null) {
            // The remarks list is rebuilt from scratch on each bind, like the day rows.
            remarksHolder.mLlRemarksContainer.removeAllViews();

            if (CollectionUtils.isEmptyCollection(remarks)) {
                // Inflating with the container as parent attaches the empty-state layout directly,
                // so no addView is needed here.
                View.inflate(activity, R.layout.item_workbench_remark_empty, remarksHolder.mLlRemarksContainer);
            } else {
                // index is incremented before use, so numbers start at 1. The remark where index
                // equals remarks.size() hides its divider: with three remarks, only the third row
                // loses it.
                int index = 0;
                for (TeamRemarkVo remark : remarks) {
                    View view = View.inflate(activity, R.layout.item_workbench_remark_item, null);
                    ((TextView) view.findViewById(R.id.txt_content)).setText(activity.getString(R.string.workbench_remarks_format, ++index, remark.getContent()));
                    ((TextView) view.findViewById(R.id.txt_members)).setText(WorkbenchScheduleUtils.getLeaderNames(remark));
                    if (index == remarks.size()) {
                        view.findViewById(R.id.view_divider).setVisibility(View.GONE);
                    }
                    // Reports the view event first and then opens the remark's detail screen.
                    view.setOnClickListener(v -> {
                        DotClickReporter.report(CodeTable.VIEW_SCHEDULE_REMARK);
                        ScheduleRemarkDetailActivity.start(activity, remark, 10012);
                    });

                    remarksHolder.mLlRemarksContainer.addView(view);
                }
            }
        }

        return convertView;
    }

    /**
     * The add-remarks button is wired once, when the holder is created. It reads week at tap time,
     * so a week replaced by updateData is still the one used.
     */
    class RemarksHolder {
        @BindView(R.id.ll_remarks_container)
        LinearLayout mLlRemarksContainer;
        @BindView(R.id.ll_add_remarks)
        LinearLayout mLlAddRemarks;

        public RemarksHolder(View view) {
            ButterKnife.bind(this, view);
            mLlAddRemarks.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    DotClickReporter.report(CodeTable.ADD_SCHEDULE_REMARK);
                    CreateScheduleRemarkActivity.start(activity, week.getStartTime(), 10011);
                }
            });
        }
    }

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

    /**
     * A new holder is made for each entry on every bind, since entry views are never recycled.
     */
    class ItemHolder
    {
        @BindView(R.id.view_mark)
        View viewMark;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_conflict_mark)
        TextView txtConflictMark;
        @BindView(R.id.txt_des)
        TextView txtDes;
        @BindView(R.id.view_divider)
        View viewDivider;

        public ItemHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Changes the row count by one. It takes effect at the next refresh, since no notify happens
     * here.
     */
    public void setShowRemarks(boolean showRemarks) {
        this.showRemarks = showRemarks;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setListener(WorkbenchDetailListener listener)
    {
        this.listener = listener;
    }
}
