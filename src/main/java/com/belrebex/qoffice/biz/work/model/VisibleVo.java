/*
 * Describes who can see an item: a visibility type plus lists of department ids and user ids. It
 * can travel as an Android Parcel, where type, deptIds and uids are written and read back in that
 * order, or through Java serialization, where the two lists are transient and only type survives.
 * Equality and hashing cover all three fields, and clone copies the non-empty lists.
 */
package com.belrebex.qoffice.biz.work.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrebex.component.util.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VisibleVo implements Serializable, Parcelable, Cloneable {
    public static final int TYPE_USER = 1;
    public static final int TYPE_DEPT = 2;
    public static final int TYPE_USER_AND_DEPT = 3;
    public static final int TYPE_ORG = 4;

    /**
     * 可见类型 ,{@link #TYPE_DEPT},{@link #TYPE_ORG},{@link #TYPE_USER}
     */
    private int type;
    /**
     * 几个指定部门中的某个部门可见
     */
    private transient List<Long> deptIds;
    /**
     * 几个指定用户中的某个用户可见
     */
    private transient List<String> uids;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VisibleVo visibleVo = (VisibleVo) o;

        if (type != visibleVo.type) return false;
        if (deptIds != null ? !deptIds.equals(visibleVo.deptIds) : visibleVo.deptIds != null)
            return false;
        return uids != null ? uids.equals(visibleVo.uids) : visibleVo.uids == null;

    }

    public List<Long> getDeptIds() {
        return deptIds;
    }

    public int getType() {
        return type;
    }

    public List<String> getUids() {
        return uids;
    }

    @Override
    public int hashCode() {
        int result = type;
        result = 31 * result + (deptIds != null ? deptIds.hashCode() : 0);
        result = 31 * result + (uids != null ? uids.hashCode() : 0);
        return result;
    }

    /**
     * True for TYPE_USER, TYPE_DEPT and TYPE_USER_AND_DEPT (1 to 3). TYPE_ORG (4), 0 and any other
     * value give false.
     */
    public boolean partVisible() {
        return type == TYPE_USER || type == TYPE_DEPT
                || type == TYPE_USER_AND_DEPT;
    }

    public void setDeptIds(List<Long> deptIds) {
        this.deptIds = deptIds;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUids(List<String> uids) {
        this.uids = uids;
    }

    public static final Creator<VisibleVo> CREATOR = new Creator<VisibleVo>() {
        @Override
        public VisibleVo createFromParcel(Parcel source) {
            return new VisibleVo(source);
        }

        @Override
        public VisibleVo[] newArray(int size) {
            return new VisibleVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor: an int, then the Long
     * list, then the String list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeList(this.deptIds);
        dest.writeStringList(this.uids);
    }

    /**
     * deptIds gets a fresh ArrayList for readList to fill, and the Long class loader is passed so
     * the boxed ids can be rebuilt.
     */
    protected VisibleVo(Parcel in) {
        this.type = in.readInt();
        this.deptIds = new ArrayList<>();
        in.readList(this.deptIds, Long.class.getClassLoader());
        this.uids = in.createStringArrayList();
    }

    public VisibleVo() {
    }

    /**
     * After the shallow copy, each non-empty list is replaced by an ArrayList clone, so adding or
     * removing ids in the copy does not touch the original. The casts require both lists to be
     * ArrayList instances. Null or empty lists stay shared.
     */
    @Override
    public VisibleVo clone() {
        try {
            VisibleVo visibleVo = (VisibleVo) super.clone();
            if (!CollectionUtils.isEmptyCollection(deptIds)) {
                visibleVo.deptIds = (List<Long>) ((ArrayList<Long>) deptIds).clone();
            }
            if (!CollectionUtils.isEmptyCollection(uids)) {
                visibleVo.uids = (List<String>) ((ArrayList<String>) uids).clone();
            }
            return visibleVo;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
