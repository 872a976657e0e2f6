package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;

/**
 * Posted when a room booking changed.
 */
public class EventBookRoomChanged {
    public BookRoomVo bookRoomVo;

    public EventBookRoomChanged(BookRoomVo bookRoomVo) {
        this.bookRoomVo = bookRoomVo;
    }
}
