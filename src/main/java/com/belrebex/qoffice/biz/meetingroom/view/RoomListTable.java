/*
 * Paints one room's day as a bar: a free background, booked spans scaled to the view width, and 23
 * white lines between hour cells. setBookings copies the given list into its own, sets the day
 * start and clears the disabled flag. disable paints the whole bar in the booked colour and
 * ignores the bookings until setBookings runs again.
 */
package com.belrebex.qoffice.biz.meetingroom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.qoffice.biz.meetingroom.model.BookingTimeVo;

import java.util.ArrayList;
import java.util.List;

/**
 * A room's day as a strip of 24 hour cells, with its booked times filled in. disable() draws the
 * whole strip as unavailable.
 */
public class RoomListTable extends View {
    /**
     * One day in milliseconds, the span that the full view width stands for.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final Paint freePaint = new Paint();
    private final Paint bookPaint = new Paint();
    private final Paint linePaint = new Paint();
    private final List<BookingTimeVo> bookings = new ArrayList<>();
    /**
     * The millisecond time drawn at x = 0; each booking is placed relative to it.
     */
    private long dayStart;
    private boolean disabled;

    public RoomListTable(Context context) {
        this(context, null);
    }

    public RoomListTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        freePaint.setColor(Color.rgb(0xE8, 0xF3, 0xE8));
        bookPaint.setColor(Color.rgb(0xF0, 0x8A, 0x3A));
        linePaint.setColor(Color.WHITE);
    }

    public void setBookings(List<BookingTimeVo> bookingTimes, long dayStart) {
        bookings.clear();
        if (bookingTimes != null) {
            bookings.addAll(bookingTimes);
        }
        this.dayStart = dayStart;
        disabled = false;
        invalidate();
    }

    public void disable() {
        disabled = true;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Takes the offered width, or 24 × 12 dp when the parent sets no limit; the height is
        // always 12 dp.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = CommonUtils.dpToPxDefault(24 * 12);
        }
        setMeasuredDimension(width, CommonUtils.dpToPxDefault(12));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, height, disabled ? bookPaint : freePaint);
        if (!disabled) {
            for (BookingTimeVo booking : bookings) {
                // With width 288 and a booking from 9:00 to 10:30 after dayStart, left = 9/24 ×
                // 288 = 108 and right = 10.5/24 × 288 = 126; both ends are clipped to the bar.
                float left = Math.max(0, (booking.getBeginTime() - dayStart) * width / (float) DAY);
                float right = Math.min(width, (booking.getEndTime() - dayStart) * width / (float) DAY);
                // A booking wholly outside the day, or one with no length, clips to right ≤ left
                // and is skipped.
                if (right > left) {
                    canvas.drawRect(left, 0, right, height, bookPaint);
                }
            }
        }
        // Drawn last so the hour lines also cross the booked spans.
        for (int hour = 1; hour < 24; hour++) {
            float x = hour * width / 24f;
            canvas.drawLine(x, 0, x, height, linePaint);
        }
    }
}
