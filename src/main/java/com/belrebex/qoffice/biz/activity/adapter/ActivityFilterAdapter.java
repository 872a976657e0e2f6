/*
 * Shows a RecyclerView list of filter groups and writes every user change straight back into the
 * ActivityOptionGroup objects it holds. A type 0 group is a tag cloud of options, and a type 1
 * group is a begin/end date pair. The adapter copies the list, so the caller's list can change
 * without changing the row count, but the group objects themselves are shared and carry the
 * selection. For option groups, index 0 acts as an exclusive entry: choosing it clears the others,
 * and removing the last other choice brings it back. resetFilters restores those defaults and
 * redraws every row.
 */
package com.belrebex.qoffice.biz.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.timepicker.DateTimePickerDialog;
import com.belrebex.base.core.widget.timepicker.DeletableDateTimePickerDialog;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.core.widget.tagview.FlowLayoutTagView;
import com.belrebex.qoffice.biz.activity.repository.ActivityOptionGroup;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityFilterAdapter extends RecyclerView.Adapter<ActivityFilterAdapter.ViewHolder> {

    private List<ActivityOptionGroup> filters;
    private LayoutInflater      inflater;
    private Context             context;
    /**
     * Start and end of the date group bound most recently, with 0 meaning no bound. They live on
     * the adapter, not on the row, so each bind of a type 1 row overwrites them, and the pickers
     * compare against them.
     */
    private long                beginDate;
    private long                endDate;

    public ActivityFilterAdapter(List<ActivityOptionGroup> filters, Context context) {
        // Only the list is copied; the group objects are still the caller's.
        this.filters = new ArrayList<>(filters);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        if (filters != null && filters.size() > 0) {
            return filters.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ActivityOptionGroup group = filters.get(position);
        holder.filterTitle.setText(group.getTitle());
        // type 0: option tags
        if (group.getType() == 0) {

            holder.linearFilterDatas.setVisibility(View.VISIBLE);
            holder.linearDateInput.setVisibility(View.GONE);

            // Index 0 is handed to the tag view as its exclusive entry; the listener below keeps
            // the group's own selection to the same rule.
            holder.linearFilterDatas.setDataWithSelection(group.getOptions(), group.getSelected());
            holder.linearFilterDatas.setExclusiveIndex(0);
            final List<ActivityOptionGroup.Option> options = group.getOptions();
            holder.linearFilterDatas.setOnItemClickListener(new FlowLayoutTagView.OnTagClickListener() {
                @Override
                public void onTagSelected(int position) {
                    // Picking index 0 clears every other choice; picking any other tag drops index
                    // 0. For example, with {0} selected, tapping tag 2 leaves {2}.
                    if (position == 0) {
                        group.clearSelected();
                    } else {
                        group.removeSelected(options.get(0));
                    }
                    group.addSelected(options.get(position));
                }

                @Override
                public void onTagDeselected(int position) {
                    group.removeSelected(options.get(position));
                    // A group is never left with nothing selected: deselecting 2 from {2} falls
                    // back to {0}.
                    if (group.isSelectionEmpty()) {
                        group.addSelected(options.get(0));
                    }
                }

            });
        // type 1: date range
        } else if (group.getType() == 1) {
            holder.linearFilterDatas.setVisibility(View.GONE);
            holder.linearDateInput.setVisibility(View.VISIBLE);
            // Reload the adapter-wide bounds from this group so the pickers below check against
            // this row's dates.
            beginDate = group.getRangeStart();
            endDate = group.getRangeEnd();
            // A value of 0 or less counts as unset and shows an empty field.
            holder.tvBeginDate.setText(beginDate > 0 ? DateUtils.formatDate(beginDate) : "");
            holder.tvEndDate.setText(endDate > 0 ? DateUtils.formatDate(endDate) : "");

            holder.tvBeginDate.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    DateTimePickerDialog beginDateDialog = new DeletableDateTimePickerDialog(context,
                            "yyyy-MM-dd", (DateTimePickerDialog.FormattedCallback) text -> {
                        long time = DateUtils.parseDate(text);
                        // A begin date after a set end date is rejected with a toast, and nothing
                        // is stored. Equal dates pass, and with no end date (0) any begin date is
                        // accepted.
                        if (endDate > 0 && time > endDate) {
                            ToastUtils.showResToast(context, R.string.begin_time_bigger);
                        } else {
                            beginDate = time;
                            group.setRangeStart(beginDate);
                            holder.tvBeginDate.setText(DateUtils.formatDate(time));
                        }
                    }, () -> {
                        // Deleting the date stores 0, which the range checks and the bind code
                        // treat as no bound.
                        beginDate = 0;
                        group.setRangeStart(beginDate);
                        holder.tvBeginDate.setText("");
                    });
                    beginDateDialog.show();
                    // An unset begin date opens the picker at the current time.
                    beginDateDialog.setTime(beginDate > 0 ? beginDate : System.currentTimeMillis());
                }
            });

            holder.tvEndDate.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    DateTimePickerDialog endDateDialog = new DeletableDateTimePickerDialog(context,
                            "yyyy-MM-dd", (DateTimePickerDialog.FormattedCallback) text -> {
                        long time = DateUtils.parseDate(text);
                        // A mirror of the begin check: an end date before a set begin date is
                        // refused with a toast, and an equal date is accepted.
                        if (beginDate > 0 && time < beginDate) {
                            ToastUtils.showResToast(context, R.string.end_time_smaller);
                        } else {
                            endDate = time;
                            group.setRangeEnd(endDate);
                            holder.tvEndDate.setText(DateUtils.formatDate(time));
                        }
                    }, () -> {
                        // Clearing the end date stores 0 both here and in the group.
                        endDate = 0;
                        group.setRangeEnd(endDate);
                        holder.tvEndDate.setText("");
                    });
                    endDateDialog.show();
                    endDateDialog.setTime(endDate > 0 ? endDate : System.currentTimeMillis());
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_activity_filter, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Resets every option group to index 0 alone and every date group to no bounds. It then
     * redraws all rows so the views match the groups. Groups of any other type are left unchanged.
     */
    public void resetFilters() {
        for (ActivityOptionGroup group : filters) {
            if (group.getType() == 0) {
                // Clear first so that index 0 ends up as the only selection.
                group.clearSelected();
                group.selectByIndex(0);
            }
            if (group.getType() == 1) {
                group.setRangeStart(0);
                group.setRangeEnd(0);
            }
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.filter_title)
        TextView                                     filterTitle;
        @BindView(R.id.linear_filter_datas)
        FlowLayoutTagView<ActivityOptionGroup.Option> linearFilterDatas;
        @BindView(R.id.tv_begin_date)
        TextView                                      tvBeginDate;
        @BindView(R.id.tv_end_date)
        TextView                                      tvEndDate;
        @BindView(R.id.linear_date_input)
        LinearLayout linearDateInput;

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, itemView);
        }
    }
}
