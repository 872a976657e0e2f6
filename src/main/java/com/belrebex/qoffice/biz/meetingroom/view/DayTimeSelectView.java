/*
 * Draws a day as 24 hour columns with booked spans and the current selection on top, and turns
 * taps into booking reports or selections. The TimeSlotSelector given to setAdapter holds every
 * time shown. The view maps times to x in timeToX and maps x back to a time in onTouchEvent, both
 * at itemWidth + PADDING_HORIZONTAL pixels per hour past MARGIN_LEFT. Selections are checked with
 * the selector's canSelect and stored with its select, which repaints this view. Without a
 * selector only the hour grid is drawn and touches are not consumed.
 */
package com.belrebex.qoffice.biz.meetingroom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belrebex.base.core.utils.CommonUtils;

/**
 * A day drawn as 24 hour columns in half-hour slots. Bookings from the TimeSlotSelector show as
 * grey blocks with their text; a tap on one reports it, a tap on a free slot selects that half
 * hour, and a tap on a free slot after the selected start stretches the selection to it.
 */
public class DayTimeSelectView extends View {
    /**
     * One slot in milliseconds; every time here is a millisecond long measured from the selector's
     * range start.
     */
    private static final long HALF_HOUR = 30 * 60 * 1000L;

    private final int itemWidth = CommonUtils.dpToPxDefault(60);
    private final int PADDING_HORIZONTAL = CommonUtils.dpToPxDefault(1);
    private final int MARGIN_LEFT = CommonUtils.dpToPxDefault(16);
    private final int labelHeight = CommonUtils.dpToPxDefault(20);
    private final int slotHeight = CommonUtils.dpToPxDefault(44);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bookPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TimeSlotSelector adapter;
    private boolean selectable = true;

    public DayTimeSelectView(Context context) {
        this(context, null);
    }

    public DayTimeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.LTGRAY);
        bookPaint.setColor(Color.rgb(0xB0, 0xB8, 0xC4));
        selectPaint.setColor(Color.rgb(0x3A, 0x8B, 0xF0));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(CommonUtils.dpToPxDefault(12));
    }

    public void setAdapter(TimeSlotSelector adapter) {
        this.adapter = adapter;
        // Attaching lets the selector's select, clearSelection and refresh repaint this view.
        adapter.attach(this);
        invalidate();
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public int getPADDING_HORIZONTAL() {
        return PADDING_HORIZONTAL;
    }

    public int getMARGIN_LEFT() {
        return MARGIN_LEFT;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size ignores the measure specs: one margin on each side plus 24 columns wide, and a
        // label row above one slot row high.
        setMeasuredDimension(MARGIN_LEFT * 2 + 24 * (itemWidth + PADDING_HORIZONTAL), labelHeight + slotHeight);
    }

    private float timeToX(long time) {
        long offset = time - adapter.getRangeStart();
        // 2 × HALF_HOUR is one hour, so an offset of 90 minutes lands at MARGIN_LEFT + 1.5 ×
        // (itemWidth + PADDING_HORIZONTAL).
        return MARGIN_LEFT + offset * (itemWidth + PADDING_HORIZONTAL) / (2f * HALF_HOUR);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int hour = 0; hour <= 24; hour++) {
            float x = MARGIN_LEFT + hour * (itemWidth + PADDING_HORIZONTAL);
            canvas.drawLine(x, labelHeight, x, labelHeight + slotHeight, linePaint);
            if (hour < 24) {
                // Each label starts at its column's left line, and its baseline is raised by the
                // descent so the text stays inside the label row.
                canvas.drawText(String.format("%02d:00", hour), x, labelHeight - textPaint.descent(), textPaint);
            }
        }
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            float left = timeToX(adapter.getItemStart(i));
            float right = timeToX(adapter.getItemEnd(i));
            canvas.drawRect(left, labelHeight, right, labelHeight + slotHeight, bookPaint);
            String text = adapter.getItemText(i);
            if (text != null) {
                canvas.drawText(text, left + PADDING_HORIZONTAL * 4, labelHeight + slotHeight / 2f, textPaint);
            }
        }
        // Drawn after the bookings so it lies on top of them; the empty 0/0 selection fails this
        // test and draws nothing.
        if (adapter.getSelectedEnd() > adapter.getSelectedStart()) {
            canvas.drawRect(timeToX(adapter.getSelectedStart()), labelHeight,
                    timeToX(adapter.getSelectedEnd()), labelHeight + slotHeight, selectPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming every event while a selector is set is what lets the later ACTION_UP reach
        // this method.
        if (adapter == null || event.getAction() != MotionEvent.ACTION_UP) {
            return adapter != null;
        }
        // This is the inverse of timeToX: a tap 1.5 columns right of MARGIN_LEFT gives rangeStart
        // + 90 minutes.
        long time = adapter.getRangeStart()
                + (long) ((event.getX() - MARGIN_LEFT) * 2 * HALF_HOUR / (itemWidth + PADDING_HORIZONTAL));
        TimeSlotSelector.SelectionListener listener = adapter.getSelectionListener();
        // A tap on a booking is reported even when selection is off, and it never changes the
        // selection.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemStart(i) <= time && time < adapter.getItemEnd(i)) {
                if (listener != null) {
                    listener.onBookItemClick(this, i);
                }
                return true;
            }
        }
        if (!selectable) {
            return true;
        }
        // Rounds down to a half hour counted from rangeStart: offsets of 90 and 100 minutes both
        // give the slot from 90 to 120 minutes.
        long slotStart = adapter.getRangeStart() + (time - adapter.getRangeStart()) / HALF_HOUR * HALF_HOUR;
        long slotEnd = slotStart + HALF_HOUR;
        long begin = slotStart;
        long selectedStart = adapter.getSelectedStart();
        // When a selection exists and the tap is at or past its end, the selection grows from its
        // start to the tapped slot's end if that whole span passes canSelect; otherwise only the
        // tapped slot is tried.
        if (adapter.getSelectedEnd() > selectedStart && slotStart >= adapter.getSelectedEnd()
                && adapter.canSelect(selectedStart, slotEnd)) {
            begin = selectedStart;
        } else if (!adapter.canSelect(slotStart, slotEnd)) {
            return true;
        }
        if (listener != null) {
            // onSelectStart runs before select, so the listener still reads the old selection from
            // the selector; onTimeSelected runs after it.
            listener.onSelectStart(this, begin, slotEnd);
        }
        adapter.select(begin, slotEnd);
        if (listener != null) {
            listener.onTimeSelected(this, begin, slotEnd);
        }
        return true;
    }
}
