package com.belrebex.qoffice.biz.clouddisk.model;

import java.io.Serializable;

/**
 * 可用范围实体
 */
public class VisibleRangeItemVo implements Serializable {
    /**
     * Each constant is a single digit, so type plus uid in equals cannot mix types.
     */
    public static final int ITEM_TYPE_TITLE = 0;
    public static final int ITEM_TYPE_DEPT = 1;
    public static final int ITEM_TYPE_USER = 2;
    public int type;
    public String uid;
    public String name;
    public long deptId;
    public int userType;

    public int getUserType() {
        return userType;
    }
    public void setUserType(int userType) {
        this.userType = userType;
    }
    /**
     * A user item. deptId stays 0.
     */
    public VisibleRangeItemVo(String uid, String name) {
        this.uid = uid;
        this.name = name;
        this.type = ITEM_TYPE_USER;
    }

    /**
     * A title item. uid stays null.
     */
    public VisibleRangeItemVo(String name) {
        this.name = name;
        this.type = ITEM_TYPE_TITLE;
    }

    public VisibleRangeItemVo(long deptId, String name) {
        this.deptId = deptId;
        this.name = name;
        this.type = ITEM_TYPE_DEPT;
    }

    /**
     * Compares type and uid as one string, and deptId. name and userType are ignored. Two
     * department items both have a null uid, giving "1null", so they are told apart by their
     * deptId.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof VisibleRangeItemVo) {
            VisibleRangeItemVo userInfo = (VisibleRangeItemVo) obj;
            String newUserId = userInfo.type + userInfo.uid;
            String key = this.type + this.uid;
            return newUserId.equals(key) && userInfo.deptId == this.deptId;
        }
        return false;
    }
}
