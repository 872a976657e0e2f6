/*
 * Serves one CalendarWeekView per WeekRange page of a recycling pager and keeps a map from page
 * position to the view currently showing it, so that events, tips and selections can be pushed to
 * a page that is on screen. A selection asked for while its page has no view is held in
 * selectedPosition together with pendingSelect or selectedCalendar. It is applied the next time
 * getView builds that position, and then cleared. rowMode switches every view between four rows
 * and one row, and it sets the height getTotalHeight reports.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import com.belrebex.component.util.DateUtils;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.widget.pager.RecyclingPagerAdapter;
import com.belrebex.core.widget.calendar.CalendarBaseView;
import com.belrebex.core.widget.calendar.CalendarWeekView;
import com.belrebex.core.widget.calendar.WeekRange;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchEvent;
import com.belrebex.sdcy.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CalendarWeekAdapter extends RecyclingPagerAdapter {

    private Context context;
    private List<WeekRange> days;
    private WeekRange selectedDay;
    private int currentSelectedState;
    private CalendarBaseView.OnCalendarClickListener calendarClickListener;
    private CalendarWeekView.OnWeekItemClickListener itemClickListener;
    /**
     * Maps position to bound view. getView removes a recycled view's old entry before storing it
     * again, so each view sits under at most one position.
     */
    private Map<Integer, CalendarWeekView> weekViews;
    private float weekItemHeight;
    private float weekDateHeight;
    private boolean pendingSelect;
    private Calendar selectedCalendar;
    private int selectedPosition = -1;
    private int tipsBlinkCount = 0;
    private boolean selectionApplied;

    // Toggles the tips highlight on and off a few times, once every 420 ms
    private void blinkTips(CalendarWeekView weekView, int position) {
        // tipsBlinkCount is a shared field that selectDay resets to 0. Callbacks at counts 0 to 5
        // alternate between highlighting position (even) and clearing with 0 (odd), and each one
        // schedules the next. The callback at count 6 does nothing and stops the chain, so the
        // cell is highlighted three times and ends cleared.
        ThreadUtils.postDelayed(() -> {
            if (tipsBlinkCount < 6) {
                if (tipsBlinkCount % 2 == 0) {
                    weekView.setTipsSelected(position);
                } else {
                    weekView.setTipsSelected(0);
                }
                blinkTips(weekView, position);
            }
            tipsBlinkCount++;
        }, 420);
    }

    //月/周切换标记
    private int rowMode = 1;
    private boolean forbidClick = false;

    public CalendarWeekAdapter(Context context, List<WeekRange> days,
                               CalendarBaseView.OnCalendarClickListener calendarClickListener,
                               CalendarWeekView.OnWeekItemClickListener itemClickListener) {
        this.context = context;
        this.days = days;
        this.calendarClickListener = calendarClickListener;
        this.itemClickListener = itemClickListener;
        weekViews = new HashMap<>();
        // Both sizes are read once in pixels and reused by setCellSize and getTotalHeight.
        weekItemHeight = context.getResources().getDimension(R.dimen.calendar_week_item_height);
        weekDateHeight = context.getResources().getDimension(R.dimen.calendar_week_date_height);
    }

    public void setEvents(Map<Integer, WorkbenchEvent> map, TreeMap<Long, Boolean> treeMap, int position) {
        // Only a page with a live view receives the data. getView clears data whenever it rebinds
        // a view, so a rebuilt page needs its events sent again.
        if (weekViews.containsKey(position))
            weekViews.get(position).setData(map, treeMap);
    }

    public int getTotalHeight() {
        // For example, an item height of 40 and a date height of 30 give 150 in rowMode 1 and 30
        // otherwise.
        return (int) (rowMode == 1 ? weekItemHeight * 3 + weekDateHeight : weekDateHeight);
    }

    public void setTips(Map<Integer, String> tipsMap, int position) {
        if (weekViews.containsKey(position))
            weekViews.get(position).setTipsMap(tipsMap);
    }

    public void setSelectedDay(WeekRange weekRange) {
        // getView compares this with ==, so it must be the same object as the entry in days.
        this.selectedDay = weekRange;
    }

    public void setSelectedItem(int flag)
    {
        // The flag reaches only the page whose WeekRange is selectedDay, and only when getView
        // next builds it. Every other page gets 0.
        this.currentSelectedState = flag;

    }

    public void selectDay(int position, Calendar cal, boolean shouldBlink) {
        // The calendar and position are kept even when the view is live, so the next getView for
        // this position applies the day again.
        this.selectedCalendar = cal;
        int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
        selectedPosition = position;
        if (weekViews.containsKey(position)) {
            weekViews.get(position).setSelectedDayByCal(cal);
            if (shouldBlink && rowMode == 1) {
                CalendarWeekView view = weekViews.get(position);
                int date = cal.get(Calendar.DATE);
                // This is the column of the day within the shown week, or -1 when the date is not
                // in that week, in which case nothing blinks.
                int index = view.getCal().days.indexOf(date);
                if (index != -1) {
                    // Tips cells count row-major, seven to a row, one row below the hour row. For
                    // example, hour row 1 and column 2 give (1 + 1) * 7 + 2 = 16.
                    int currIndex = (DateUtils.getHourRow(hourOfDay) + 1) * 7;
                    int pos = index + currIndex;
                    tipsBlinkCount = 0;
                    blinkTips(view, pos);
                }
            }
        }
    }

    public void refreshWeek(int position) {
        // pendingSelect stays set even when the live view is updated here, so the next build of
        // this position selects the first day again.
        pendingSelect = true;
        selectedPosition = position;
        if (weekViews.containsKey(position)) {
            weekViews.get(position).selectFirstDay();
        }
    }

    public void reloadWeek(int position) {
        pendingSelect = true;
        selectedPosition = position;
        if (weekViews.containsKey(position)) {
            weekViews.get(position).refreshSelection();
        }
    }

    public void setRowMode(int rowMode) {
        this.rowMode = rowMode;
        // This updates only views that already exist. getView applies the mode to views built
        // later.
        for (CalendarWeekView view : weekViews.values()) {
            if (this.rowMode == 1)
                view.setRows(4);
            else
                view.setRows(1);
        }
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CalendarWeekView weekView;
        if (convertView == null) {
            weekView = new CalendarWeekView(context);
        } else {
            weekView = (CalendarWeekView) convertView;
            // A recycled view is still mapped under its old position. Removing it by value stops
            // updates for that position from reaching the view, which now shows another week.
            weekViews.values().remove(weekView);
        }
        weekView.setForbidClick(forbidClick);
        weekViews.put(position, weekView);
        WeekRange weekRange = days.get(position);
        weekView.setCal(weekRange);
        if (weekRange == selectedDay) {
            weekView.setItemCurrentSelected(currentSelectedState);
        }else{
            weekView.setItemCurrentSelected(0);
        }
        // Clearing drops the previous week's events and tips. Callers must send them again through
        // setEvents and setTips.
        weekView.clearData();
        selectionApplied = false;
        // The pending first-day selection is consumed once, only for the matching position.
        if (pendingSelect && selectedPosition == position) {
            pendingSelect = false;
            weekView.selectFirstDay();
            selectionApplied = true;
        }
        // This runs after selectFirstDay, so a held calendar overrides the first-day choice when
        // both are pending.
        if (selectedCalendar != null && selectedPosition == position) {
            weekView.setSelectedDayByCal(selectedCalendar);
            selectedCalendar = null;
            selectionApplied = true;
        }
        // selectedPosition is reset only when something was applied, so a request for a page not
        // yet built survives other pages' builds.
        if (selectionApplied) {
            selectedPosition = -1;
        }
        weekView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        weekView.setCellSize(weekDateHeight, weekItemHeight);
        weekView.setOnCalendarClickListener(calendarClickListener);
        weekView.setOnItemClickListener(itemClickListener);
        if (rowMode == 1)
            weekView.setRows(4);
        else
            weekView.setRows(1);

        return weekView;
    }
}
