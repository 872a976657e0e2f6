/*
 * Supplies one month-calendar page per MonthRange to a recycling pager and keeps a map from page
 * position to the live page controller, so that selection, marks and month data pushed by callers
 * reach the page now showing that position. Each page is a large or a standard month view, chosen
 * once by largeMode, and every page gets the same cell height. Selection requests that arrive
 * before their page exists are kept in selectedPos, selectedCal and pendingSelect, and
 * instantiateItem applies them when it builds that position. Calls that target a position missing
 * from the map do nothing.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import com.belrebex.component.util.DateUtils;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.fragment.app.Fragment;

import com.belrebex.component.widget.pager.RecyclingPagerAdapter;
import com.belrebex.core.widget.calendar.CalendarBaseView;
import com.belrebex.core.widget.calendar.CalendarMonthLargeView;
import com.belrebex.core.widget.calendar.CalendarMonthView;
import com.belrebex.core.widget.calendar.CalendarPageController;
import com.belrebex.core.widget.calendar.MonthRange;
import com.belrebex.qoffice.biz.workbench.model.main.MonthData;
import com.belrebex.sdcy.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarPagerAdapter extends RecyclingPagerAdapter {
    private Context                       context;
    private CalendarBaseView.OnCalendarClickListener dayClickListener;
    private CalendarMonthView.PageChangeListener     pageListener;
    /**
     * Position-to-controller map; instantiateItem drops any older key that still points at a
     * recycled view before re-keying it, so each controller sits under at most one position.
     */
    private Map<Integer, CalendarPageController>     pageViews;
    private Calendar selectedCal;
    private int      selectedPos;
    private boolean  pendingSelect;

    private List<MonthRange> months;

    private int     cellHeight;
    private Calendar today;

    private final boolean largeMode;

    public CalendarPagerAdapter(Context context, List<MonthRange> months, CalendarBaseView.OnCalendarClickListener listener, CalendarMonthView
            .PageChangeListener pageListener, boolean largeMode) {
        this.context = context;
        this.months = months;
        today = DateUtils.getCalendar();
        today.setTimeInMillis(System.currentTimeMillis());
        this.dayClickListener = listener;
        this.pageListener = pageListener;
        pageViews = new HashMap<>();
        this.largeMode = largeMode;

        if (largeMode) {
            // In large mode the six week rows fill the fragment's view below the header
            if (listener instanceof Fragment) {
                Fragment fragment = (Fragment) listener;
                View view = fragment.getView();
                if (view != null) {
                    // Example: a 660 px fragment view with a 60 px header gives (660 - 60) / 6 =
                    // 100 px per row. Before layout the view height is 0, so the result can be
                    // negative; instantiateItem clamps it to 0.
                    int height = (view.getHeight() - context.getResources()
                            .getDimensionPixelSize(R.dimen.calendar_header_height)) / 6;
                    cellHeight = height;
                } else {
                    // The fragment has no view yet, so the fixed dimension is used instead.
                    cellHeight = context.getResources().getDimensionPixelSize(R.dimen.calendar_cell_height);
                }
            } else {
                cellHeight = context.getResources().getDimensionPixelSize(R.dimen.calendar_cell_height);
            }

        } else {
            cellHeight = context.getResources().getDimensionPixelSize(R.dimen.calendar_cell_height);
        }
    }

    public int getCellHeight() {
        return cellHeight;
    }

    /**
     * Large pages always take six rows. Standard pages take only the month's own weekRows, e.g. 5
     * rows of 100 px = 500 px.
     */
    public int getPageHeight(int position) {
        if (largeMode) {
            return cellHeight * 6;
        } else {
            return months.get(position).weekRows * cellHeight;
        }
    }

	public boolean isLargeMode() {
		return largeMode;
	}

	public void setMarks(Map<Integer, String> marks, int date) {
        if (pageViews.containsKey(date)) {
            CalendarPageController controller = pageViews.get(date);
            controller.setTipsMap(marks);
        }
    }


    /**
     * notifyDataSetChanged, together with getItemPosition returning -2, rebuilds the pages so that
     * every controller gets the new height.
     */
    public void setCellHeight(int cellHeight) {
        this.cellHeight = cellHeight;
        notifyDataSetChanged();
    }

    /**
     * Applied at once if the page exists. Otherwise the calendar is kept, and instantiateItem
     * applies it and clears it when position pos is built.
     */
    public void setSelectedDay(int pos, Calendar calendar) {
        selectedCal = calendar;
        selectedPos = pos;
        if (pageViews.containsKey(pos)) {
            CalendarPageController controller = pageViews.get(pos);
            controller.setSelectedDayByCal(calendar);
        }
    }

    /**
     * pendingSelect stays true until a page at pos is instantiated, even when an existing
     * controller has already selected its first day here.
     */
    public void selectPage(int pos) {
        pendingSelect = true;
        selectedPos = pos;
        if (pageViews.containsKey(pos)) {
            CalendarPageController controller = pageViews.get(pos);
            controller.selectFirstDay();
        }
    }

    @Override
    public int getCount() {
        return months.size();
    }

    // -2 makes every page be rebuilt when the data changes
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public View instantiateItem(int pos, View view, ViewGroup group) {
        CalendarPageController controller;
        MonthRange month = months.get(pos);

        if (view == null) {
            if (largeMode) {
                CalendarMonthLargeView calendarView = new CalendarMonthLargeView(context);
                controller = calendarView;
                view = calendarView;
            } else {
                CalendarMonthView calendarView = new CalendarMonthView(context);
                controller = calendarView;
                view = calendarView;
            }

            // The page fills the pager in both width and height.
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        } else {
            controller = (CalendarPageController) view;
        }
        // Removing by value drops the mapping a recycled view still has under its old position, so
        // later setMarks or setMonthData calls for that position can't reach a page that now shows
        // another month.
        pageViews.values().remove(controller);
        pageViews.put(pos, controller);
        // Cleared before setCal so that a reused view doesn't keep the previous month's marks or
        // data.
        controller.clearData();

        controller.setCal(month);

        // The pending first-day select runs before the explicit day, so when both target this
        // position the explicit calendar wins.
        if (pendingSelect && selectedPos == pos) {
            controller.selectFirstDay();
            pendingSelect = false;
        }
        if (selectedCal != null && selectedPos == pos) {
            controller.setSelectedDayByCal(selectedCal);
            selectedCal = null;
        }

        // Negative heights from the large-mode calculation become 0.
        int rowHeight = cellHeight > 0 ? cellHeight : 0;

        controller.setCellHeight(rowHeight);
        controller.setOnCalendarClickListener(dayClickListener);
        controller.setPageChangeListener(pageListener);

        return (View) controller;
    }

    /**
     * Month data reaches only a page that is currently mapped to pos; otherwise it is dropped.
     */
    public void setMonthData(MonthData data, int pos) {
        if (pageViews.containsKey(pos)) {
            CalendarPageController controller = pageViews.get(pos);
            controller.setMonthData(data);
        }
    }
}
