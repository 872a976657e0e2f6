/*
 * Encrypted payload holding an organization id, a key number, an inner message type and two byte
 * arrays for content and extra data. EncMessageVo fills it from JSON or from a Parcel.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EncVo implements Parcelable{
    private long orgId;
    private int key;
    private int msgType;
    /**
     * Together with extraData this is raw bytes; a null array survives a parcel round trip as
     * null.
     */
    private byte[] content;
    private byte[] extraData;

    public EncVo() {

    }

    public byte[] getContent() {
        return content;
    }

    public byte[] getExtraData() {
        return extraData;
    }

    public int getKey() {
        return key;
    }

    public int getMsgType() {
        return msgType;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public void setExtraData(byte[] extraData) {
        this.extraData = extraData;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order orgId, key, msgType, content, extraData must match the reads in the Parcel
        // constructor field for field.
        parcel.writeLong(orgId);
        parcel.writeInt(key);
        parcel.writeInt(msgType);
        // writeByteArray stores a length before the bytes, writing -1 for null, which lets
        // createByteArray rebuild an array of the right size or null.
        parcel.writeByteArray(content);
        parcel.writeByteArray(extraData);
    }

    public EncVo(Parcel in) {
        orgId = in.readLong();
        key = in.readInt();
        msgType = in.readInt();
        // createByteArray allocates a new array from the stored length, returning null when -1 was
        // written.
        content = in.createByteArray();
        extraData = in.createByteArray();
    }

    public static final Parcelable.Creator<EncVo> CREATOR = new Parcelable.Creator<EncVo>() {
        public EncVo createFromParcel(Parcel in) {
            return new EncVo(in);
        }

        public EncVo[] newArray(int size) {
            return new EncVo[size];
        }
    };
}
