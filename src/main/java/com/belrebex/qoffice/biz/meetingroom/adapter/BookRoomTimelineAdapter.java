/*
 * Feeds a list of room bookings to the TimeSlotSelector base class, which asks by position for the
 * item count, each item's start, end and label, and asks whether a time range overlaps a booking.
 * The constructor keeps the caller's list reference, so setRange clears that same list and then
 * redraws.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.view.TimeSlotSelector;

import java.util.List;

public class BookRoomTimelineAdapter extends TimeSlotSelector {

    private List<BookRoomVo> bookRooms;

    public BookRoomTimelineAdapter(Context context, List<BookRoomVo> bookRooms) {
        super();
        this.bookRooms = bookRooms;
    }

    @Override
    protected int getItemCount() {
        return CollectionUtils.isEmptyCollection(bookRooms) ? 0 : bookRooms.size();
    }

    @Override
    protected long getItemStart(int position) {
        return bookRooms.get(position).getBeginTime();
    }

    @Override
    protected long getItemEnd(int position) {
        return bookRooms.get(position).getEndTime();
    }

    @Override
    protected String getItemText(int position) {
        String text = bookRooms.get(position).getUserName();
        // Labels longer than three characters are cut to their first three, so a five-character
        // name shows only its first three; null or empty names pass through unchanged.
        return !TextUtils.isEmpty(text) && text.length() > 3 ? text.substring(0, 3) : text;
    }

    @Override
    protected boolean isRangeAvailable(long start, long end) {
        for (BookRoomVo bookRoomVo : bookRooms) {
            // The overlap test uses exclusive bounds: a booking from 10 to 11 does not match a
            // range from 11 to 12 because 11 < 11 fails, while a range from 10.5 to 12 does match.
            if (bookRoomVo.getBeginTime() < end && bookRoomVo.getEndTime() > start) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean isRangeBlocked(long start, long end) {
        // This adapter never reports a range as blocked.
        return false;
    }

    @Override
    public void setRange(long start, long end) {
        super.setRange(start, end);
        // Clearing after the base update drops every booking, so the count becomes 0 and overlap
        // checks find nothing until the list is refilled through the same reference.
        if (!CollectionUtils.isEmptyCollection(bookRooms)) {
            bookRooms.clear();
        }
        invalidateView();
    }

}
