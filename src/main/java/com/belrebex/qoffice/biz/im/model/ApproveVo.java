/*
 * Holds an approval record's fields as parsed from a message's JSON extra, and moves them across
 * parcels. writeToParcel and the Parcel constructor both walk the eleven fields in declaration
 * order, mixing longs, ints and strings, so the two lists must stay in the same order and use
 * matching read and write types. CREATOR is what ApproveMessageVo's readParcelable call uses to
 * rebuild an instance.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ApproveVo implements Parcelable {
    private long uid;
    private long orgId;
    private String applyId;
    private int applyType;
    private String applyDesc;
    private String applyReasonV2;
    /**
     * applyDate, uid and orgId are longs and must keep the writeLong and readLong pairing; writing
     * one as an int would shift every later read.
     */
    private long applyDate;
    private String action;
    private int state;
    /**
     * color is kept as a string and passed through without any parsing or validation here.
     */
    private String color;
    private String preTitle;

    public ApproveVo() {
    }

    public String getAction() {
        return action;
    }

    public long getApplyDate() {
        return applyDate;
    }

    public String getApplyDesc() {
        return applyDesc;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getApplyReasonV2() {
        return applyReasonV2;
    }

    public int getApplyType() {
        return applyType;
    }

    public String getColor() {
        return color;
    }

    public long getOrgId() {
        return orgId;
    }

    public String getPreTitle() {
        return preTitle;
    }

    public int getState() {
        return state;
    }

    public long getUid() {
        return uid;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setApplyDate(long applyDate) {
        this.applyDate = applyDate;
    }

    public void setApplyDesc(String applyDesc) {
        this.applyDesc = applyDesc;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setApplyReasonV2(String applyReasonV2) {
        this.applyReasonV2 = applyReasonV2;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setPreTitle(String preTitle) {
        this.preTitle = preTitle;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public static final Creator<ApproveVo> CREATOR = new Creator<ApproveVo>() {
        public ApproveVo createFromParcel(Parcel in) {
            return new ApproveVo(in);
        }

        public ApproveVo[] newArray(int size) {
            return new ApproveVo[size];
        }
    };

    /**
     * The order here is the parcel format, uid, orgId, applyId, applyType and so on exactly as
     * declared; any reordering must be mirrored in the constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.uid);
        dest.writeLong(this.orgId);
        dest.writeString(this.applyId);
        dest.writeInt(this.applyType);
        dest.writeString(this.applyDesc);
        dest.writeString(this.applyReasonV2);
        dest.writeLong(this.applyDate);
        dest.writeString(this.action);
        dest.writeInt(this.state);
        dest.writeString(this.color);
        dest.writeString(this.preTitle);
    }

    /**
     * Reads values in the exact order writeToParcel emitted them; null strings come back as null.
     */
    public ApproveVo(Parcel dest) {
        this.uid = dest.readLong();
        this.orgId = dest.readLong();
        this.applyId = dest.readString();
        this.applyType = dest.readInt();
        this.applyDesc = dest.readString();
        this.applyReasonV2 = dest.readString();
        this.applyDate = dest.readLong();
        this.action = dest.readString();
        this.state = dest.readInt();
        this.color = dest.readString();
        this.preTitle = dest.readString();
    }

    /**
     * Returns 0 because no file descriptors are among the fields.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
