/*
 * Carries one meeting room as a serializable bean. It holds the room's ids and name, location,
 * holdCounts, equipments text and remark, the protocol's type and subordinate info, a device list,
 * its booking times and two flags. Every member is a plain setter or getter with no checks. Unset
 * numbers stay 0, unset flags stay false and unset objects stay null.
 */
package com.belrebex.qoffice.biz.meetingroom.model;

import com.belrebex.protocol.meetingroom.MeetingRoomSubordinateInfo;
import com.belrebex.protocol.meetingroom.MeetingRoomTypeInfo;

import java.util.ArrayList;
import java.io.Serializable;

public class RoomVo implements Serializable {
    private long roomId;
    private String name;
    private DisableInfoVo disableInfo;
    private long orgId;
    /**
     * The list passed to setBookingTimes is stored as it is, and getBookingTimes returns that same
     * list, so changes made through either reference show in the room.
     */
    private ArrayList<BookingTimeVo> bookingTimes;
    private MeetingRoomTypeInfo roomTypeInfo;
    private MeetingRoomSubordinateInfo roomSubordinateInfo;
    /**
     * A raw ArrayList: its element type is not fixed here, so readers must cast the items
     * themselves.
     */
    private ArrayList roomDeviceInfos;
    private String location;
    private int holdCounts;
    private String equipments;
    private String remark;
    /**
     * isDisabled and disableInfo are set separately: a true flag does not imply a non-null
     * disableInfo, nor the reverse.
     */
    private boolean isDisabled;
    private boolean ifNeedApprove;

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setDisableInfo(DisableInfoVo disableInfo) {
        this.disableInfo = disableInfo;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setBookingTimes(ArrayList<BookingTimeVo> bookingTimes) {
        this.bookingTimes = bookingTimes;
    }

    public DisableInfoVo getDisableInfo() {
        return disableInfo;
    }

    public void setRoomTypeInfo(MeetingRoomTypeInfo roomTypeInfo) {
        this.roomTypeInfo = roomTypeInfo;
    }

    public void setRoomSubordinateInfo(MeetingRoomSubordinateInfo roomSubordinateInfo) {
        this.roomSubordinateInfo = roomSubordinateInfo;
    }

    public void setRoomDeviceInfos(ArrayList roomDeviceInfos) {
        this.roomDeviceInfos = roomDeviceInfos;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setHoldCounts(int holdCounts) {
        this.holdCounts = holdCounts;
    }

    public void setEquipments(String equipments) {
        this.equipments = equipments;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setIsDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    public void setIfNeedApprove(boolean ifNeedApprove) {
        this.ifNeedApprove = ifNeedApprove;
    }

    public String getLocation() {
        return location;
    }

    public int getHoldCounts() {
        return holdCounts;
    }

    public String getEquipments() {
        return equipments;
    }

    public String getRemark() {
        return remark;
    }

    public boolean getIsDisabled() {
        return isDisabled;
    }

    public boolean isIfNeedApprove() {
        return ifNeedApprove;
    }

    public MeetingRoomTypeInfo getRoomTypeInfo() {
        return roomTypeInfo;
    }

    public MeetingRoomSubordinateInfo getRoomSubordinateInfo() {
        return roomSubordinateInfo;
    }

    public ArrayList getRoomDeviceInfos() {
        return roomDeviceInfos;
    }

    public long getOrgId() {
        return orgId;
    }

    public ArrayList<BookingTimeVo> getBookingTimes() {
        return bookingTimes;
    }
}
