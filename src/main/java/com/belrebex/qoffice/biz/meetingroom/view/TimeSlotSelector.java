package com.belrebex.qoffice.biz.meetingroom.view;

import android.view.View;

/**
 * Model of one day's timeline for DayTimeSelectView: the day range, the booked items that a
 * subclass supplies, and the range the user has selected (0/0 when none).
 */
public abstract class TimeSlotSelector {

    public interface SelectionListener {
        void onSelectStart(View v, long beginTime, long endTime);

        void onBookItemClick(View v, int pos);

        void onTimeSelected(View v, long begin, long end);
    }

    private long rangeStart;
    private long rangeEnd;
    private long selectedStart;
    private long selectedEnd;
    private SelectionListener selectionListener;
    private View view;

    protected abstract int getItemCount();

    protected abstract long getItemStart(int position);

    protected abstract long getItemEnd(int position);

    protected abstract String getItemText(int position);

    /** True when the range overlaps a booked item, as the subclass answers it. */
    protected abstract boolean isRangeAvailable(long start, long end);

    protected abstract boolean isRangeBlocked(long start, long end);

    public void setRange(long start, long end) {
        rangeStart = start;
        rangeEnd = end;
        selectedStart = 0;
        selectedEnd = 0;
    }

    public long getRangeStart() {
        return rangeStart;
    }

    public long getRangeEnd() {
        return rangeEnd;
    }

    public long getSelectedStart() {
        return selectedStart;
    }

    public long getSelectedEnd() {
        return selectedEnd;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    SelectionListener getSelectionListener() {
        return selectionListener;
    }

    void attach(View view) {
        this.view = view;
    }

    /** A range can be selected when it lies in the day, overlaps no booking and is not blocked. */
    boolean canSelect(long start, long end) {
        return start >= rangeStart && end <= rangeEnd && !isRangeAvailable(start, end) && !isRangeBlocked(start, end);
    }

    void select(long start, long end) {
        selectedStart = start;
        selectedEnd = end;
        invalidateView();
    }

    public void clearSelection() {
        select(0, 0);
    }

    public void refresh() {
        invalidateView();
    }

    protected void invalidateView() {
        if (view != null) {
            view.invalidate();
        }
    }
}
