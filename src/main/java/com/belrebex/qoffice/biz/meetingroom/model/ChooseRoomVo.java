/*
 * Bundles free rooms, clashing rooms and MyBookRoomVo bookings as three public lists.
 */
package com.belrebex.qoffice.biz.meetingroom.model;

import java.util.List;
import java.io.Serializable;

public class ChooseRoomVo implements Serializable {
    public List<RoomVo> freeRooms;
    public List<RoomVo> clashRooms;
    public List<MyBookRoomVo> myBookRooms;
}
