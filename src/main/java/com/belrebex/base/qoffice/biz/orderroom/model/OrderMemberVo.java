/*
 * Holds one member of a booked meeting: uid, mobile, name, the delete, read and refuse flags, the
 * refusal reason and time, and a receive status code. Besides plain accessors, it works out a
 * display name and whether the call was answered, and it copies itself with a shallow clone.
 */
package com.belrebex.base.qoffice.biz.orderroom.model;

import android.text.TextUtils;

import com.belrebex.router.model.MemberAble;

import java.io.Serializable;

public class OrderMemberVo implements MemberAble, Serializable, Cloneable {
    private String uid;
    private String mobile;
    private boolean isDelete;
    private boolean isRead;
    private boolean isRefuse;
    private String reason;
    private long refuseTime;
    private String name;
    private int receiveStatus;

    public String getUid() {
        return uid;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean getIsDelete() {
        return isDelete;
    }

    public boolean getIsRead() {
        return isRead;
    }

    public boolean getIsRefuse() {
        return isRefuse;
    }

    /** The name, or the mobile for a member without one (as PhoneMemberVo shows a member). */
    public String getDisplayName() {
        // Falls back to the mobile when the name is null or empty. For example, a null name with
        // mobile m gives m; if both are missing, the result is the mobile, which may itself be
        // null or empty.
        return TextUtils.isEmpty(name) ? mobile : name;
    }

    public String getReason() {
        return reason;
    }

    public long getRefuseTime() {
        return refuseTime;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setIsRefuse(boolean isRefuse) {
        this.isRefuse = isRefuse;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public String getName() {
        return name;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public void setRefuseTime(long refuseTime) {
        this.refuseTime = refuseTime;
    }

    /** Whether the member answered the meeting's call (receive status 1). */
    public boolean receivePhone() {
        // Only status 1 counts as answered; 0, the value of a new object, and every other code
        // give false.
        return receiveStatus == 1;
    }

    @Override
    public OrderMemberVo clone() {
        try {
            // Object.clone copies the fields one by one; they are all strings or primitives, so
            // the copy can be changed through its setters without touching the source.
            return (OrderMemberVo) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable, so it becomes an unchecked error
            // and callers have no checked exception to handle.
            throw new AssertionError(e);
        }
    }
}
