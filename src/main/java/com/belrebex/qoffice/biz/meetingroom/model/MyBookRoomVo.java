/*
 * Holds a booking in the shape used for a user's own bookings: the core fields of BookRoomVo, but
 * with the room kept as a nested RoomVo instead of a room id and name. Constructors build it from
 * a BookRoomVo, either with a supplied RoomVo or with one assembled from the booking's roomId and
 * roomName, and getBookRoom converts back. As in BookRoomVo, equals and hashCode use only bid, so
 * an object from the bid-only constructor matches any full instance with that bid.
 */
package com.belrebex.qoffice.biz.meetingroom.model;

import java.io.Serializable;

public class MyBookRoomVo implements Serializable {
    protected long bid;
    protected long orgId;
    protected long beginTime;
    protected long endTime;
    protected String uid;
    protected String userName;
    protected boolean isOver = false;
    protected boolean isPushed = false;
    protected boolean isCanceled = false;
    protected boolean isDisabled = false;
    protected RoomVo room;

    public MyBookRoomVo() {
        super();
    }

    public MyBookRoomVo(BookRoomVo bookRoomVo, RoomVo room) {
        this.bid = bookRoomVo.bid;
        this.orgId = bookRoomVo.orgId;
        this.beginTime = bookRoomVo.beginTime;
        this.endTime = bookRoomVo.endTime;
        this.uid = bookRoomVo.getUid();
        this.userName = bookRoomVo.getUserName();
        this.isOver = bookRoomVo.getIsOver();
        this.isPushed = bookRoomVo.getIsPushed();
        this.isCanceled = bookRoomVo.getIsCanceled();
        this.isDisabled = bookRoomVo.getIsDisabled();
        // The DisableInfoVo reference is shared rather than copied, so a change made through
        // either object shows in both.
        this.disableInfoVo = bookRoomVo.getDisableInfo();
        this.room = room;
    }

    public MyBookRoomVo(BookRoomVo bookRoomVo) {
        this.bid = bookRoomVo.bid;
        this.orgId = bookRoomVo.orgId;
        this.beginTime = bookRoomVo.beginTime;
        this.endTime = bookRoomVo.endTime;
        this.uid = bookRoomVo.getUid();
        this.userName = bookRoomVo.getUserName();
        this.isOver = bookRoomVo.getIsOver();
        this.isPushed = bookRoomVo.getIsPushed();
        this.isCanceled = bookRoomVo.getIsCanceled();
        this.isDisabled = bookRoomVo.getIsDisabled();
        this.disableInfoVo = bookRoomVo.getDisableInfo();
        // Builds a fresh RoomVo that carries only the id and name, since BookRoomVo holds no other
        // room data.
        this.room = new RoomVo();
        room.setRoomId(bookRoomVo.getRoomId());
        room.setName(bookRoomVo.getRoomName());
    }

    /**
     * Leaves every other field at its default, including room and disableInfoVo as null, so
     * getRoomId returns 0 and getRoomName returns null.
     */
    public MyBookRoomVo(long bid) {
        super();
        this.bid = bid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || MyBookRoomVo.class != o.getClass()) return false;

        MyBookRoomVo that = (MyBookRoomVo) o;

        return bid == that.bid;

    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getBid() {
        return bid;
    }

    /**
     * Copies the core fields and the disable info back into a new BookRoomVo. roomName becomes an
     * empty string when room is null, whereas getRoomName returns null in that case.
     */
    public BookRoomVo getBookRoom() {

        BookRoomVo bookRoomVo = new BookRoomVo();
        bookRoomVo.bid = this.bid;
        bookRoomVo.orgId = this.orgId;
        bookRoomVo.beginTime = this.beginTime;
        bookRoomVo.endTime = this.endTime;
        bookRoomVo.uid = this.uid;
        bookRoomVo.userName = this.userName;
        bookRoomVo.isOver = this.isOver;
        bookRoomVo.isPushed = this.isPushed;
        bookRoomVo.isCanceled = this.isCanceled;
        bookRoomVo.isDisabled = this.isDisabled;
        // disableInfoVo can be null here, because the no-arg and bid constructors never set it.
        // This call then replaces BookRoomVo's default empty DisableInfoVo with null.
        bookRoomVo.setDisableInfo(disableInfoVo);

        if (room != null) {
            bookRoomVo.roomName = room.getName();
        } else {
            bookRoomVo.roomName = "";
        }

        return bookRoomVo;
    }

    public DisableInfoVo getDisableInfoVo() {
        return disableInfoVo;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean getIsCanceled() {
        return isCanceled;
    }

    public boolean getIsDisabled() {
        return isDisabled;
    }

    public boolean getIsOver() {
        return isOver;
    }

    public boolean getIsPushed() {
        return isPushed;
    }

    public long getOrgId() {
        return orgId;
    }

    public RoomVo getRoom() {
        return room;
    }

    public long getRoomId() {
        return room != null ? room.getRoomId() : 0;
    }

    public String getRoomName() {
        return room != null ? room.getName() : null;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public int hashCode() {
        return (int) (bid ^ (bid >>> 32));
    }

    /**
     * The only setter for isDisabled in this class.
     */
    public void seIstDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public void setDisableInfoVo(DisableInfoVo disableInfoVo) {
        this.disableInfoVo = disableInfoVo;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setIsCanceled(boolean isCanceled) {
        this.isCanceled = isCanceled;
    }

    public void setIsOver(boolean isOver) {
        this.isOver = isOver;
    }

    public void setIsPushed(boolean isPushed) {
        this.isPushed = isPushed;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setRoom(RoomVo room) {
        this.room = room;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Has no initialiser, unlike BookRoomVo's disableInfo, so it stays null until a
     * BookRoomVo-based constructor or setDisableInfoVo assigns it.
     */
    private DisableInfoVo disableInfoVo;
}
