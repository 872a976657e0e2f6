/*
 * Renders each FilterData as one row: type 0 as a grid of selectable cells with an optional
 * exclusive cell, and type 1 as a begin and end date pair set through picker dialogs. Clicks write
 * straight into the FilterData objects, which are the same objects the activity holds, so the
 * activity returns them on confirm without copying back. reset restores every filter to its
 * cleared state and rebinds all rows.
 */
package com.belrebex.qoffice.biz.filter.adapter;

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
import com.belrebex.qoffice.biz.filter.model.FilterData;
import com.belrebex.qoffice.biz.filter.widget.FilterTextView;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class BaseFilterAdapter extends RecyclerView.Adapter<BaseFilterAdapter.ViewHolder> {
    private List<FilterData> filterDatas;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Shared by all date rows: each bind of a type 1 row reloads them from its FilterData, and
     * that row's pickers and check listener read and update them.
     */
    private long begTime;
    private long endTime;

    public BaseFilterAdapter(List<FilterData> filterList, Context context) {
        // Copies only the list; the FilterData elements are shared with the caller, so selection
        // and time changes show up in the activity's list.
        filterDatas = new ArrayList<>(filterList);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return (filterDatas != null && filterDatas.size() > 0) ? filterDatas.size() : 0;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        FilterData filterData = filterDatas.get(position);
        final int exclusiveIndex = filterData.getExclusiveIndex();
        holder.filterTitle.setText(filterData.getTitle());
        if (filterData.getType() == 0) {
            holder.linearFilterDatas.setVisibility(View.VISIBLE);
            // Rows are recycled, so cells from the previous bind are removed before the grid is
            // rebuilt; selection state comes from filterData, not from old views.
            holder.linearFilterDatas.removeAllViews();
            holder.linearDateInput.setVisibility(View.GONE);
            final List<FilterData.FilterCell> filterCells = filterData.getItems();
            final List<FilterTextView> filterTexts = new ArrayList<>();
            LinearLayout linearLayout = null;
            for (int i = 0; i < filterCells.size(); i++) {
                // getGridCount must be positive, or this modulo throws ArithmeticException. With 3
                // per row and 7 cells, new rows start at i = 0, 3 and 6, cell 4 lands in child 1
                // of the second row, and the third row holds only cell 6.
                int mod = i % filterData.getGridCount();
                if (mod == 0) {
                    linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_filter_row, holder.linearFilterDatas, false);
                    holder.linearFilterDatas.addView(linearLayout);
                }
                // item_filter_row must hold at least getGridCount child containers for
                // getChildAt(mod) below; any containers beyond that count are hidden.
                for (int j = filterData.getGridCount(); j < linearLayout.getChildCount(); j++) {
                    linearLayout.getChildAt(j).setVisibility(View.GONE);
                }

                final int index = i;
                ViewGroup cellContainer = (ViewGroup) linearLayout.getChildAt(mod);

                View view = LayoutInflater.from(context).inflate(R.layout.item_filter_cell, cellContainer, false);
                final FilterTextView tvFilter = (FilterTextView) view.findViewById(R.id.tv_word);
                filterTexts.add(tvFilter);
                tvFilter.setText(filterCells.get(i).getName());
                // The exclusive cell also lights up when nothing is selected, so it shows as the
                // default choice for an empty selection.
                if (i == exclusiveIndex) {
                    tvFilter.setSelected(filterData.noItemSelected() || filterData.containItemSelected(filterCells.get(i)));
                } else {
                    tvFilter.setSelected(filterData.containItemSelected(filterCells.get(i)));
                }
                tvFilter.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // Tapping the exclusive cell makes it the only selection, whatever was
                        // chosen before.
                        if (index == exclusiveIndex) {
                            tvFilter.setSelected(true);
                            filterData.clearItemSelected();
                            filterData.addItemSelected(filterCells.get(index));
                        } else {
                            tvFilter.toggleSelected();
                            if (tvFilter.isSelected()) {
                                // 如果包含了排斥选项，一定要清除
                                if (exclusiveIndex >= 0) {
                                    // Removes cell 0, not the cell at exclusiveIndex, so this
                                    // relies on the exclusive cell sitting at index 0. With cells
                                    // [All, A, B] and exclusiveIndex 0, tapping A selects A and
                                    // drops All; tapping A again leaves nothing, so All is added
                                    // back below.
                                    filterData.removeItemSelected(filterCells.get(0));
                                }
                                filterData.addItemSelected(filterCells.get(index));
                            } else {
                                filterData.removeItemSelected(filterCells.get(index));
                                if (filterData.noItemSelected() && exclusiveIndex >= 0) {
                                    filterData.addItemSelected(filterCells.get(0));
                                }
                            }
                        }
                        // Every cell is refreshed because one tap can change others: selecting A
                        // turns the exclusive cell off, and clearing the last choice turns it back
                        // on.
                        for (int k = 0; k < filterTexts.size(); k++) {
                            if (k == exclusiveIndex) {
                                filterTexts.get(k).setSelected(filterData.noItemSelected() || filterData.containItemSelected(filterCells.get(k)));
                            } else {
                                filterTexts.get(k).setSelected(filterData.containItemSelected(filterCells.get(k)));
                            }
                        }
                    }
                });
                cellContainer.addView(view);
            }
        } else if (filterData.getType() == 1) {
            holder.linearFilterDatas.setVisibility(View.GONE);
            holder.linearDateInput.setVisibility(View.VISIBLE);
            begTime = filterData.getBegTime();
            endTime = filterData.getEndTime();

            // Hints are set only when at least two strings exist; with fewer, the views keep the
            // hints they already have.
            if (filterData.getTimeHintTexts() != null && filterData.getTimeHintTexts().length > 1) {
                holder.tvBeginDate.setHint(filterData.getTimeHintTexts()[0]);
                holder.tvEndDate.setHint(filterData.getTimeHintTexts()[1]);
            }

            // A time of 0 means unset and shows as blank text.
            holder.tvBeginDate.setText(begTime > 0 ? filterData.getStringTime(begTime) : "");
            holder.tvEndDate.setText(endTime > 0 ? filterData.getStringTime(endTime) : "");

            holder.tvBeginDate.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    DateTimePickerDialog dateTimePickerDialog = new DeletableDateTimePickerDialog(context, filterData.getTimeStyle(), new DateTimePickerDialog.MillisCallback() {
                        @Override
                        public void onMillisSelected(long millis) {
                            // A rejected time is dropped here, leaving the field and the text
                            // unchanged; the check receives the row's current end time.
                            if (filterData.getCheckListener() != null && !filterData.getCheckListener().checkBeginTime(millis, endTime)) {
                                return;
                            }
                            begTime = millis;
                            filterData.setBegTime(begTime);
                            holder.tvBeginDate.setText(filterData.getStringTime(millis));
                        }
                    }, () -> {
                        begTime = 0;
                        filterData.setBegTime(begTime);
                        holder.tvBeginDate.setText("");
                    });
                    dateTimePickerDialog.show();
                    // The dialog opens on the chosen begin time, or on getBegTimeDefault when none
                    // is set yet.
                    dateTimePickerDialog.setTime(begTime > 0 ? begTime : filterData.getBegTimeDefault());
                }
            });
            holder.tvEndDate.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    DateTimePickerDialog dateTimePickerDialog = new DeletableDateTimePickerDialog(context, filterData.getTimeStyle(), new DateTimePickerDialog.MillisCallback() {
                        @Override
                        public void onMillisSelected(long millis) {
                            // End times are checked against the current begin time, mirroring the
                            // begin picker.
                            if (filterData.getCheckListener() != null && !filterData.getCheckListener().checkEndTime(begTime, millis)) {
                                return;
                            }
                            endTime = millis;
                            filterData.setEndTime(endTime);
                            holder.tvEndDate.setText(filterData.getStringTime(millis));
                        }
                    }, () -> {
                        endTime = 0;
                        filterData.setEndTime(endTime);
                        holder.tvEndDate.setText("");
                    });
                    dateTimePickerDialog.show();
                    dateTimePickerDialog.setTime(endTime > 0 ? endTime : filterData.getEndTimeDefault());
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // One view type only: item_filter holds both the cell grid and the date inputs, and
        // onBindViewHolder shows one of them per filter type.
        View itemView = inflater.inflate(R.layout.item_filter, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Type 0 filters go back to an empty selection plus the exclusive cell when one exists, added
     * by index; type 1 filters have both times zeroed. The adapter's begTime and endTime fields
     * are not touched here but are reloaded when notifyDataSetChanged rebinds the rows.
     */
    public void reset() {
        for (FilterData filterData : filterDatas) {
            if (filterData.getType() == 0) {
                filterData.clearItemSelected();
                if (filterData.getExclusiveIndex() >= 0) {
                    filterData.addItemSelected(filterData.getExclusiveIndex());
                }
            }
            if (filterData.getType() == 1) {
                filterData.setBegTime(0L);
                filterData.setEndTime(0L);
            }
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.filter_title)
        TextView filterTitle;
        @BindView(R.id.linear_filter_datas)
        LinearLayout linearFilterDatas;
        @BindView(R.id.tv_begin_date)
        TextView tvBeginDate;
        @BindView(R.id.tv_end_date)
        TextView tvEndDate;
        @BindView(R.id.linear_date_input)
        LinearLayout linearDateInput;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the ViewHolder binding class, which throws if a
            // view id is missing from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
