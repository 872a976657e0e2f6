/*
 * Carries one trail record (id, start and end time, start and end address, distance and a close
 * type) between Android components through a Parcel. A Parcel stores no field names, so
 * writeToParcel and the Parcel constructor must handle the seven fields in the same order and with
 * the same types. CREATOR is what the framework calls to rebuild instances.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImTrailVo implements Parcelable {

    /**
     *轨迹编号
     */
    private long recordId;
    /**
     * 轨迹开始时间
     */
    private long startTime;
    /**
     * 轨迹结束时间
     */
    private long endTime;
    /**
     * 起始地址
     */
    private String startAddress;
    /**
     *结束地址
     */
    private String endAddress;
    /**
     *行走历程
     */
    private float distance;
    /**
     * 关闭类型
     */
    private int closeType;

    public int getCloseType() {
        return closeType;
    }

    public float getDistance() {
        return distance;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getRecordId() {
        return recordId;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is three longs, two strings, a float and then an int. The constructor below
        // reads exactly this sequence, so a new field must be added at the same position in both.
        dest.writeLong(recordId);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(startAddress);
        dest.writeString(endAddress);
        dest.writeFloat(distance);
        dest.writeInt(closeType);

    }

    public ImTrailVo() {
    }

    /**
     * Reads fields back in the order writeToParcel wrote them; a mismatch would shift every later
     * value.
     */
    protected ImTrailVo(Parcel in) {
        recordId = in.readLong();
        startTime = in.readLong();
        endTime = in.readLong();
        startAddress = in.readString();
        endAddress = in.readString();
        distance = in.readFloat();
        closeType = in.readInt();

    }

    /**
     * The framework finds this static CREATOR by name when it unparcels an ImTrailVo; newArray
     * only allocates the typed array.
     */
    public static final Creator<ImTrailVo> CREATOR = new Creator<ImTrailVo>() {
        @Override
        public ImTrailVo createFromParcel(Parcel in) {
            return new ImTrailVo(in);
        }

        @Override
        public ImTrailVo[] newArray(int size) {
            return new ImTrailVo[size];
        }
    };

}
