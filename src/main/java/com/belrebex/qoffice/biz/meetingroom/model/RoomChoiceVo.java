/*
 * Represents one item in a room-choice list: an integer type taken from the ITEM_ constants, with
 * an optional RoomVo for room items; title items can be built from the type alone. Two items are
 * equal when their types match and their rooms are both null or equal by RoomVo.equals.
 */
package com.belrebex.qoffice.biz.meetingroom.model;

import java.io.Serializable;

/**
 * Description 会议室选择VO
 */
public class RoomChoiceVo implements Serializable {

    public static final int ITEM_ROOM_CUSTOM = 0;
    public static final int ITEM_TITLE_FREE = 1;
    public static final int ITEM_TITLE_CLASH = 2;
    public static final int ITEM_ROOM_FREE = 3;
    public static final int ITEM_ROOM_CLASH = 4;

    private int type = 0;

    private RoomVo roomVo;

    public RoomChoiceVo(int type) {
        this.type = type;
    }

    public RoomChoiceVo(int type, RoomVo roomVo) {
        this.type = type;
        this.roomVo = roomVo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || RoomChoiceVo.class != o.getClass()) return false;

        RoomChoiceVo that = (RoomChoiceVo) o;

        if (type != that.type) return false;
        return roomVo != null ? roomVo.equals(that.roomVo) : that.roomVo == null;

    }

    public RoomVo getRoomVo() {
        return roomVo;
    }

    public int getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Combines the type and the room's hash; for example, an ITEM_TITLE_FREE item without a
        // room gives 31 * 1 + 0 = 31.
        int result = type;
        result = 31 * result + (roomVo != null ? roomVo.hashCode() : 0);
        return result;
    }

    public void setRoomVo(RoomVo roomVo) {
        this.roomVo = roomVo;
    }

    public void setType(int type) {
        this.type = type;
    }
}
