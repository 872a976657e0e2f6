/*
 * Shows one month as a vertical list of six week rows of day cells, and sends each tap either to a
 * day-click callback or to a month-switch callback. MonthAdapter keeps one anchor Calendar, which
 * setCal moves to the grid's first day. Each row bind moves the anchor forward by seven days per
 * row, binds that row's cells, then moves it back, so the anchor must be back at the grid start
 * after every use. setMonthData, setTipsMap and setCellHeight store values that
 * CellHolder.bindCell reads, then rebind the attached rows in place. setCal must run before these
 * setters and the selection methods, because all of them use the anchor.
 */
package com.belrebex.core.widget.calendar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.component.util.DateFormatter;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.workbench.WorkbenchScheduleUtils;
import com.belrebex.qoffice.biz.workbench.model.main.MonthData;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.sdcy.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CalendarMonthLargeView extends RecyclerView implements CalendarPageController {
    /**
     * Pixel height of every week row and every cell inside it. It is cast to int wherever it is
     * applied.
     */
    private float cellHeight;
    /**
     * The first MonthData passed in is kept, and the fields of later ones are copied into it.
     */
    private MonthData monthData;

    /**
     * bindCell reads its month and grid bounds for styling, and the click handler uses them to
     * decide whether a tap switches month.
     */
    private MonthRange calendarConfig;
    private CalendarBaseView.OnCalendarClickListener clickListener;
    private CalendarMonthView.PageChangeListener pageChangeListener;
    /**
     * Keyed by WorkbenchScheduleUtils.getDateKey. A non-empty entry takes priority over festival
     * and lunar text and suppresses the work/rest mark.
     */
    private Map<Integer, String> festivalMap;

    public CalendarMonthLargeView(Context context) {
        this(context, null);
    }

    public CalendarMonthLargeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarMonthLargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The item count is a constant six rows, so the list never changes size from adapter changes.
     * The LinearLayoutManager stacks the rows vertically.
     */
    private void init() {
        this.setHasFixedSize(true);
        this.setLayoutManager(new LinearLayoutManager(getContext()));
        MonthAdapter monthAdapter = new MonthAdapter();
        this.setAdapter(monthAdapter);

        getResources().getColor(R.color.c_caution);
        getResources().getColor(R.color.c_success);
    }


    /**
     * Rebinds only the rows that are currently attached, because findViewByPosition returns null
     * for rows that are not laid out, and those rows are bound later through onBindViewHolder. For
     * row 3, the anchor moves forward 21 days, the row binds seven days from there, and the anchor
     * moves back 21 days.
     */
    private void refreshCells() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) this.getLayoutManager();
        MonthAdapter adapter = (MonthAdapter) this.getAdapter();

        if (adapter != null && layoutManager != null) {
            for (int i = 0; i < 6; i++) {
                View itemView = layoutManager.findViewByPosition(i);
                if (itemView != null) {
                    WeekRowHolder holder = (WeekRowHolder) this.getChildViewHolder(itemView);
                    adapter.anchorDate.add(Calendar.DATE, i * 7);
                    holder.bindDays(adapter.anchorDate);
                    // Restoring the anchor keeps each row's offset relative to the grid start.
                    // Without it, the offsets would pile up, and row 2 would start 7 + 14 days in.
                    adapter.anchorDate.add(Calendar.DATE, -i * 7);
                    // Only the layout params height is changed here, so the new height shows on
                    // the next layout pass.
                    holder.itemView.getLayoutParams().height = (int) cellHeight;
                }
            }
        }
    }

    @Override
    public void setTipsMap(Map<Integer, String> tipsMap) {
        this.festivalMap = tipsMap;
        refreshCells();
    }

    @Override
    public void selectFirstDay() {
        LayoutManager layoutManager = this.getLayoutManager();
        MonthAdapter adapter = (MonthAdapter) this.getAdapter();
        if (adapter != null && layoutManager != null) {
            int i = 0;
            Calendar copy = (Calendar) adapter.anchorDate.clone();
            while (copy.get(Calendar.DAY_OF_MONTH) != 1) {
                copy.add(Calendar.DAY_OF_YEAR, 1);
                i++;
            }
            View itemView = layoutManager.findViewByPosition(0);
            if (itemView != null) {
                WeekRowHolder weekRowHolder = (WeekRowHolder) this.getChildViewHolder(itemView);
                List<WeekRowHolder.CellHolder> cellHolders = weekRowHolder.cellHolders;
                if (i < cellHolders.size()) {
                    WeekRowHolder.CellHolder cellHolder = cellHolders.get(i);
                    View itemView1 = cellHolder.itemView;
                    // The marker tag is on the cell only for the length of this synthetic click,
                    // then removed.
                    itemView1.setTag(R.id.tag_id, "isFake");
                    itemView1.performClick();
                    itemView1.setTag(R.id.tag_id, null);
                }
            }
        }
    }

    @Override
    public void setMonthData(MonthData monthData) {
        if (this.monthData == null) {
            this.monthData = monthData;
        } else {
            this.monthData.setHasEventDay(monthData.getHasEventDay());
            this.monthData.setFestivals(monthData.getFestivals());
            if (monthData.getTipsMap() != null) {
                this.monthData.setTipsMap(monthData.getTipsMap());
            }
            this.monthData.setSourceData(monthData.getSourceData());
        }
        refreshCells();
    }

    @Override
    public void clearData() {
        if (monthData != null) {
            monthData.clear();
        }
        if (festivalMap != null) {
            festivalMap.clear();
        }
    }

    @Override
    public void setCal(MonthRange monthRange) {
        this.calendarConfig = monthRange;
        Adapter adapter = this.getAdapter();
        if (adapter instanceof MonthAdapter) {
            ((MonthAdapter) adapter).applyCalendarConfig(calendarConfig);
        }
    }

    @Override
    public void setCellHeight(float cellHeight) {
        this.cellHeight = cellHeight;
        refreshCells();
    }

    @Override
    public void setOnCalendarClickListener(CalendarBaseView.OnCalendarClickListener onCalendarClickListener) {
        this.clickListener = onCalendarClickListener;
    }

    @Override
    public void setPageChangeListener(CalendarMonthView.PageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    @Override
    public void setSelectedDayByCal(Calendar calendar) {
        LayoutManager layoutManager = this.getLayoutManager();

        MonthAdapter adapter = (MonthAdapter) this.getAdapter();
        if (adapter != null && layoutManager != null) {
            int i = 0;
            final Calendar copy = (Calendar) adapter.anchorDate.clone();
            while (true) {
                int dayOfMonth = copy.get(Calendar.DAY_OF_MONTH);
                if (copy.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                        && dayOfMonth == calendar.get(Calendar.DAY_OF_MONTH)) {
                    break;
                }
                copy.add(Calendar.DAY_OF_YEAR, 1);
                i++;
            }
            View itemView = layoutManager.findViewByPosition(i / 7);
            if (itemView != null) {
                WeekRowHolder weekRowHolder = (WeekRowHolder) this.getChildViewHolder(itemView);

                List<WeekRowHolder.CellHolder> cellHolders = weekRowHolder.cellHolders;
                final int realIndex = i % 7;
                if (realIndex < cellHolders.size()) {
                    WeekRowHolder.CellHolder cellHolder = cellHolders.get(realIndex);
                    View itemView1 = cellHolder.itemView;
                    itemView1.setTag(R.id.tag_id, "isFake");
                    itemView1.performClick();
                    itemView1.setTag(R.id.tag_id, null);
                }
            }
        }
    }

    /**
     * Holds one week row. Each child view of the row becomes one day cell, in child order.
     */
    private class WeekRowHolder extends RecyclerView.ViewHolder {
        private List<CellHolder> cellHolders = new ArrayList<>();
        private boolean lastRow;

        /**
         * Each cell's listeners capture their column index, and read the row's adapter position
         * when the event fires, so the date stays correct after rows are recycled.
         */
        public WeekRowHolder(View itemView, final MonthAdapter adapter) {
            super(itemView);
            ViewGroup viewGroup = (ViewGroup) itemView;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                cellHolders.add(new CellHolder(child));
                final int finalI = i;
                // The tapped date is anchor + 7 × row + column. Dates outside the configured month
                // become month switches, and dates inside it become day clicks.
                child.setOnClickListener(v -> {
                    if (clickListener != null) {
                        final int adapterPos = getAdapterPosition();
                        // Stores the row position in the view's default tag; the date-key tag with
                        // R.id.tag_id is a separate slot.
                        v.setTag(adapterPos);
                        final Calendar copy = (Calendar) adapter.anchorDate.clone();
                        copy.add(Calendar.DATE, adapterPos * 7 + finalI);
                        int month = copy.get(Calendar.MONTH);
                        if (calendarConfig != null && month != calendarConfig.month) {
                            DecimalFormat format = new DecimalFormat("00");
                            // Builds year-plus-two-digit-month strings from the zero-based month:
                            // December of year Y gives Y followed by "11", and January of Y+1
                            // gives Y+1 followed by "00". Comparing these strings orders them by
                            // year first, then month. A later month sends type 2 and an earlier
                            // one sends type 1.
                            if ((copy.get(Calendar.YEAR) + format.format(month)).compareTo(calendarConfig.year + format.format(calendarConfig.month)) > 0) {
                                pageChangeListener.onMonthSwitched(2, copy);
                            } else {
                                pageChangeListener.onMonthSwitched(1, copy);
                            }
                        } else {
                            clickListener.onDayClick(v, copy);
                        }
                    }
                });
                // A long press first runs the same click logic as a synthetic click, so selection
                // or month switching still happens. It then reports the long press as consumed
                // only when the listener says the date is selectable.
                child.setOnLongClickListener(v -> {
                    if (clickListener != null) {
                        final int adapterPos = getAdapterPosition();
                        v.setTag(adapterPos);
                        final Calendar copy = (Calendar) adapter.anchorDate.clone();
                        copy.add(Calendar.DATE, adapterPos * 7 + finalI);
                        v.setTag(R.id.tag_id, "isFake");
                        v.performClick();
                        v.setTag(R.id.tag_id, null);
                        return clickListener.isSelectable(copy);
                    }
                    return false;
                });
            }
        }

        /**
         * Cell i gets the anchor date plus i days. Each cell works on a clone, so the caller's
         * anchor is not moved here.
         */
        public void bindDays(Calendar anchorDate) {
            for (int i = 0; i < cellHolders.size(); i++) {
                CellHolder cellHolder = cellHolders.get(i);
                Calendar copy = (Calendar) anchorDate.clone();
                copy.add(Calendar.DATE, i);
                cellHolder.bindCell(copy);
            }
        }

        /**
         * Read by bindCell to leave out the bottom divider on the last row only.
         */
        public void setLastRow(boolean last) {
            lastRow = last;
        }

        /**
         * Wraps one day cell's view and the CalendarMonthLargeCellView found inside it by
         * R.id.month_cell_view.
         */
        private class CellHolder {
            private View itemView;
            private CalendarMonthLargeCellView cellView;

            public CellHolder(View itemView) {
                this.itemView = itemView;
                cellView = (CalendarMonthLargeCellView) itemView.findViewById(R.id.month_cell_view);
            }

            /**
             * Picks the label text in order: a tips-map entry first; then, if the date is within
             * the grid bounds, the festival from monthData; otherwise the lunar text.
             * calendarConfig must be set, because its bounds and month are read unconditionally.
             */
            public void bindCell(Calendar calendar) {
                String text = "";
                boolean hasTips = false;
                if (festivalMap != null) {
                    text = festivalMap.get(WorkbenchScheduleUtils.getDateKey(calendar));
                    hasTips = !TextUtils.isEmpty(text);
                }

                if (TextUtils.isEmpty(text)
                        && DateUtils.isInRange(
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH),
                        calendarConfig.gridStartMillis,
                                calendarConfig.gridEndMillis)) {
                    if (monthData != null) {
                        text = monthData.getFestival(WorkbenchScheduleUtils.getDateKey(calendar));
                    }
                }

                if (TextUtils.isEmpty(text)) {
                    text = DateFormatter.getInstance().getLunarText(calendar.getTimeInMillis());
                }


                String markText = "";
                // The mark is "班" for a work day and "休" for a rest day. It appears only when
                // there is no tip for the day and isWork returns a non-null value.
                if (!hasTips && monthData != null) {
                    Boolean isWork = monthData.isWork(calendar.getTimeInMillis());
                    if (isWork != null) {
                        markText = isWork ? "班" : "休";
                    }
                }

                final boolean holiday = DateUtils.isHoliday(calendar.getTimeInMillis());
                // False for the leading and trailing days of neighbouring months, letting the cell
                // view style them differently.
                final boolean indexCurrentMonth = calendar.get(Calendar.MONTH) == calendarConfig.month;
                // The cell height is updated only when the integer value differs, which avoids
                // redundant work on the cell view every time it binds.
                if (cellView.getCellHeight() != (int) cellHeight) {
                    cellView.setCellHeight((int) cellHeight);
                }
                TreeMap<Long, ArrayList<WorkbenchDetailVo>> sourceMap = null;
                if (monthData != null) {
                    sourceMap = monthData.getSourceData();
                }
                // Falls back to an empty map, so setDayData always receives a non-null map.
                if (sourceMap == null) {
                    sourceMap = new TreeMap<>();
                }
                cellView.setDrawBottomDivider(!lastRow);
                cellView.setDayData(calendar, text, holiday, indexCurrentMonth, markText, sourceMap);
            }
        }
    }

    /**
     * Always supplies exactly six week rows, which is enough for any month, and all of them bind
     * from the shared anchor.
     */
    private class MonthAdapter extends RecyclerView.Adapter<WeekRowHolder> {
        private LayoutInflater inflater;
        /**
         * A single mutable Calendar shared by every bind and click. Code that moves it must move
         * it back.
         */
        private Calendar anchorDate;

        @Override
        public WeekRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (inflater == null) {
                inflater = LayoutInflater.from(parent.getContext());
            }

            View root = inflater.inflate(R.layout.item_calendar_month_large_parent, parent, false);
            ViewGroup.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    (int) ((CalendarMonthLargeView) parent).cellHeight);
            root.setLayoutParams(layoutParams);

            return new WeekRowHolder(root, this);
        }

        @Override
        public void onBindViewHolder(WeekRowHolder holder, int position) {
            // Binding is skipped until setCal has set the anchor, so rows stay blank until then.
            if (anchorDate != null) {

                anchorDate.add(Calendar.DATE, position * 7);
                holder.setLastRow(position == getItemCount() - 1);
                holder.bindDays(anchorDate);
                anchorDate.add(Calendar.DATE, -position * 7);
            }
        }

        @Override
        public int getItemCount() {
            return 6;
        }

        /**
         * Reuses the same Calendar instance after its first creation and only resets its time, so
         * it always points at the grid start.
         */
        public void applyCalendarConfig(MonthRange calendarConfig) {
            if (anchorDate == null) {
                anchorDate = DateUtils.getCalendar();
            }

            anchorDate.setTimeInMillis(calendarConfig.gridStartMillis);
        }
    }
}
