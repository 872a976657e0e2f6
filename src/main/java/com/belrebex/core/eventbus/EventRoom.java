package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;

/**
 * A change to a meeting room. type tells what changed; setAdmin goes with the admin change (3).
 */
public class EventRoom {
    public int type;
    public long roomId;
    public RoomVo roomVo;
    public boolean setAdmin;
    public long bId;

    public EventRoom() {
    }

    public EventRoom(int type, RoomVo roomVo) {
        this.type = type;
        this.roomVo = roomVo;
    }
}
