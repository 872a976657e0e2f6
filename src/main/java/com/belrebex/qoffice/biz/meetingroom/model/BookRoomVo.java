/*
 * Holds one meeting-room booking: its id, organisation, time span, booker, room and status flags,
 * plus disable, purpose, invite and approval details. RoomMapper fills it from protocol or
 * database objects, and MyBookRoomVo converts to and from it. Identity rests on bid alone, because
 * equals and hashCode read only that field, so two bookings with the same bid match in sets and
 * maps whatever else they hold.
 */
package com.belrebex.qoffice.biz.meetingroom.model;

import com.belrebex.qoffice.biz.login.session.AccountManager;

import java.io.Serializable;

public class BookRoomVo implements Serializable {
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
    protected long roomId;
    protected String roomName;

    private String purpose;
    /**
     * Starts as an empty DisableInfoVo, so getDisableInfo is non-null by default. setDisableInfo
     * may still store null, and MyBookRoomVo.getBookRoom passes its own, possibly null, value
     * here.
     */
    private DisableInfoVo disableInfo = new DisableInfoVo();

    //会议邀请id
    private long meetingInviteId = -1;

    /**
     * approveId, approveStatus, purpose and meetingInviteId are not copied by MyBookRoomVo's
     * conversions, so they keep these defaults on a BookRoomVo built by getBookRoom.
     */
    protected String approveId = "";
    protected int approveStatus = -1;

    /**
     * True when the signed-in account's uid equals this booking's uid. With a non-null session
     * uid, a booking whose uid is null gives false, because String.equals(null) is false.
     */
    public boolean belongMe() {
        return AccountManager.getInstance().getUid().equals(uid);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a subclass instance never equals a plain BookRoomVo, even
        // with the same bid.
        if (o == null || BookRoomVo.class != o.getClass()) return false;

        BookRoomVo that = (BookRoomVo) o;

        return bid == that.bid;

    }

    public String getApproveId() {
        return approveId;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getBid() {
        return bid;
    }

    public DisableInfoVo getDisableInfo() {
        return disableInfo;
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

    public long getMeetingInviteId() {
        return meetingInviteId;
    }

    public long getOrgId() {
        return orgId;
    }

    public String getPurpose() {
        return purpose;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit bid into 32 bits by xoring its high and low halves, which keeps it
        // consistent with equals; for example, bid 0x100000002 gives 1 ^ 2 = 3.
        return (int) (bid ^ (bid >>> 32));
    }

    public void setApproveId(String approveId) {
        this.approveId = approveId;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public void setDisableInfo(DisableInfoVo disableInfo) {
        this.disableInfo = disableInfo;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setIsCanceled(boolean isCanceled) {
        this.isCanceled = isCanceled;
    }

    public void setIsDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    public void setIsOver(boolean isOver) {
        this.isOver = isOver;
    }

    public void setIsPushed(boolean isPushed) {
        this.isPushed = isPushed;
    }

    public void setMeetingInviteId(long meetingInviteId) {
        this.meetingInviteId = meetingInviteId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
