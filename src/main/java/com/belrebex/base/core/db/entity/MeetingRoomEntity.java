/*
 * Holds one meeting room's record as a mutable bean: identifiers, name, location, capacity,
 * equipment and remark text, plus a disabled flag with three strings kept beside it. It is filled
 * either through the full constructor or through the no-argument constructor followed by setters.
 * Getters return the fields as stored.
 */
package com.belrebex.base.core.db.entity;

public class MeetingRoomEntity {

    /**
     * Fields are protected rather than private, so subclasses and classes in this package can read
     * and write them directly without going through the setters.
     */
    protected long roomId;
    protected long orgId;
    protected String name;
    protected String location;
    protected int holdCounts;
    protected String equipments;
    protected String remark;
    /**
     * The explicit false matches a boolean's default, and the full constructor replaces it with
     * its argument. Changing isDisabled does not touch disable_uid, disable_name or
     * disable_reason, which must be updated separately.
     */
    protected boolean isDisabled = false;
    protected String disable_uid;
    protected String disable_name;
    protected String disable_reason;

    /**
     * Assigns each argument to the field of the same name. disable_uid, disable_name and
     * disable_reason are adjacent String parameters, so their order must match exactly.
     */
    public MeetingRoomEntity(long roomId, long orgId, String name, String location,
            int holdCounts, String equipments, String remark, boolean isDisabled,
            String disable_uid, String disable_name, String disable_reason) {
        this.roomId = roomId;
        this.orgId = orgId;
        this.name = name;
        this.location = location;
        this.holdCounts = holdCounts;
        this.equipments = equipments;
        this.remark = remark;
        this.isDisabled = isDisabled;
        this.disable_uid = disable_uid;
        this.disable_name = disable_name;
        this.disable_reason = disable_reason;
    }

    public MeetingRoomEntity() {
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getOrgId() {
        return this.orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return this.location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getHoldCounts() {
        return this.holdCounts;
    }

    public void setHoldCounts(int holdCounts) {
        this.holdCounts = holdCounts;
    }

    public String getEquipments() {
        return equipments;
    }

    public void setEquipments(String equipments) {
        this.equipments = equipments;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean getIsDisabled() {
        return isDisabled;
    }

    public void setIsDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    /**
     * Accessor names keep the field's underscore, giving getDisable_uid and setDisable_uid rather
     * than a camel-case form.
     */
    public String getDisable_uid() {
        return disable_uid;
    }

    public void setDisable_uid(String disable_uid) {
        this.disable_uid = disable_uid;
    }

    public String getDisable_name() {
        return disable_name;
    }

    public void setDisable_name(String disable_name) {
        this.disable_name = disable_name;
    }

    public String getDisable_reason() {
        return disable_reason;
    }

    public void setDisable_reason(String disable_reason) {
        this.disable_reason = disable_reason;
    }
}
