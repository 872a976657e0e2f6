/*
 * Holds one data card's settings and content, with identity decided by dataId alone. It travels
 * between Android components as a Parcelable, where writeToParcel and the Parcel constructor must
 * handle the fields in the same order, and can also go through Java serialization. clone copies
 * every field and then replaces visibleSetting with the result of that object's own clone method.
 */
package com.belrebex.qoffice.biz.work.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class WorkData implements Serializable, Parcelable, Cloneable {

    public static final int DATA_ID_ANNO = 38;              // 通知公告数据看板
    public static final int DATA_ID_APPROVE_START = 41;      // 发起审批
    public static final int DATA_ID_APPROVE_HANDLE = 42;    // 待我审批
    public static final int DATA_ID_PEDOMETER = 43;         // 计步数据看板
    public static final int DATA_ID_INACTIVE = 44;            // 沉睡的客户
    public static final int DATA_ID_WORK_CIRCLE = 46; //工作圈
    private int dataId;
    private int sequence;
    private int src;
    private int clicked;
    /**
     * Starts at Integer.MIN_VALUE rather than 0, so a count never set through setNumber can be
     * told apart from a real zero; writeToParcel copies the value as is, so the default survives a
     * parcel round trip.
     */
    private int number = Integer.MIN_VALUE;
    private int referTo;
    private int viByAdmin;
    private String name;
    private String icon;
    private String cardData;
    private VisibleVo visibleSetting;
    private int isVisibleModified;
    private String message;//数据看板消息提示
    private String target; //数据跳转地址
    private int targetType; //数据跳转地址类型
    private String moreTarget; //更多数据跳转地址
    private int moreTargetType; //更多数据跳转地址类型
    private int showType; //看板展示类型
    private String workNum;//工号
    //删除按钮是否显示
    private int deletable;

    /**
     * Sets only dataId, which is all equals looks at; number keeps its Integer.MIN_VALUE default.
     */
    public WorkData(int dataId) {
        this.dataId = dataId;
    }

    public WorkData() {
    }

    public int getClicked() {
        return clicked;
    }

    public void setClicked(int clicked) {
        this.clicked = clicked;
    }

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getSrc() {
        return src;
    }

    public void setSrc(int src) {
        this.src = src;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getReferTo() {
        return referTo;
    }

    public void setReferTo(int referTo) {
        this.referTo = referTo;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public VisibleVo getVisibleSetting() {
        return visibleSetting;
    }

    public void setVisibleSetting(VisibleVo visibleSetting) {
        this.visibleSetting = visibleSetting;
    }

    public int getIsVisibleModified() {
        return isVisibleModified;
    }

    public void setIsVisibleModified(int isVisibleModified) {
        this.isVisibleModified = isVisibleModified;
    }

    public int getViByAdmin() {
        return viByAdmin;
    }

    /**
     * True only when the stored flag is exactly 1; any other value, such as 0, 2 or -1, counts as
     * false.
     */
    public boolean viByAdmin() {
        return viByAdmin == 1;
    }

    public void setViByAdmin(int viByAdmin) {
        this.viByAdmin = viByAdmin;
    }

    public String getCardData() {
        return cardData;
    }

    public void setCardData(String cardData) {
        this.cardData = cardData;
    }

    public int getDeletable() {
        return deletable;
    }

    public void setDeletable(int deletable) {
        this.deletable = deletable;
    }

    public int getMoreTargetType() {
        return moreTargetType;
    }

    public void setMoreTargetType(int moreTargetType) {
        this.moreTargetType = moreTargetType;
    }

    public String getMoreTarget() {
        return moreTarget;
    }

    public void setMoreTarget(String moreTarget) {
        this.moreTarget = moreTarget;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getWorkNum() {
        return workNum;
    }

    public void setWorkNum(String workNum) {
        this.workNum = workNum;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        WorkData other = (WorkData) obj;

        // Only dataId is compared, so two records with the same id but different names, numbers or
        // targets are equal, and list lookups such as contains or indexOf match on the id alone.
        return dataId == other.dataId;
    }

    @Override
    public int hashCode() {
        return (int) (dataId ^ (dataId >>> 32));
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried in the parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The trailing numbers mark each value's slot; a new field has to be added at the same
        // slot here and in the Parcel constructor, because a parcel stores no field names and
        // every read after the first mismatch lands in the wrong field.
        dest.writeInt(this.dataId);                         //0
        dest.writeString(this.name);                        //1
        dest.writeString(this.icon);                        //2
        dest.writeInt(this.src);                            //3
        dest.writeInt(this.sequence);                       //4
        dest.writeInt(this.referTo);                        //5
        dest.writeInt(this.number);                         //6
        dest.writeInt(this.viByAdmin);                      //7
        dest.writeInt(this.targetType);                     //8
        dest.writeString(this.target);                      //9
        // writeParcelable records the class name along with the object and also accepts a null
        // visibleSetting, which readParcelable turns back into null.
        dest.writeParcelable(this.visibleSetting, flags);   //10
        dest.writeInt(this.isVisibleModified);              //11
        dest.writeString(this.cardData);                    //12
        dest.writeInt(this.clicked);                        //13
        dest.writeInt(this.deletable);                      //14
        dest.writeInt(this.showType);                      //15
        dest.writeString(this.moreTarget);                  //16
        dest.writeInt(this.moreTargetType);                 //17
        dest.writeString(this.workNum);//18
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them, so swapping two ints here
     * would silently exchange their values.
     */
    protected WorkData(Parcel in) {
        this.dataId = in.readInt();                                                         //0
        this.name = in.readString();                                                        //1
        this.icon = in.readString();                                                        //2
        this.src = in.readInt();                                                            //3
        this.sequence = in.readInt();                                                       //4
        this.referTo = in.readInt();                                                        //5
        this.number = in.readInt();                                                         //6
        this.viByAdmin = in.readInt();                                                      //7
        this.targetType = in.readInt();                                                     //8
        this.target = in.readString();                                                      //9
        // The VisibleVo class loader is passed so the framework can resolve the app class named in
        // the parcel.
        this.visibleSetting = in.readParcelable(VisibleVo.class.getClassLoader());  //10
        this.isVisibleModified = in.readInt();                                              //11
        this.cardData = in.readString();                                                    //12
        this.clicked = in.readInt();                                                        //13
        this.deletable = in.readInt();                                                      //14
        this.showType = in.readInt();                                                       //15
        this.moreTarget = in.readString();                                                  //16
        this.moreTargetType = in.readInt();                                                 //17
        this.workNum = in.readString();//18
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild WorkData objects and
     * typed arrays from a parcel.
     */
    public static final Creator<WorkData> CREATOR = new Creator<WorkData>() {
        @Override
        public WorkData createFromParcel(Parcel source) {
            return new WorkData(source);
        }

        @Override
        public WorkData[] newArray(int size) {
            return new WorkData[size];
        }
    };

    @Override
    protected WorkData clone() {
        // Object.clone copies every field, references included; shared strings are harmless
        // because they are immutable, while visibleSetting is swapped for its own clone when it is
        // present.
        WorkData data = null;
        try {
            // Object.clone does not throw here because the class implements Cloneable.
            data = (WorkData) super.clone();
            if (visibleSetting != null) {
                data.visibleSetting = this.visibleSetting.clone();
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return data;
    }
}
