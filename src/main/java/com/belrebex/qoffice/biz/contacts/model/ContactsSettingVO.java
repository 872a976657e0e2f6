/*
 * Holds the contact sync and display settings as a serializable value: whether updates run
 * automatically or only over Wi-Fi, whether something new is pending, the last update time, a
 * display option and a sort mode. The static constants give named int codes, but the setters store
 * any int as given, with no check against them.
 */
package com.belrebex.qoffice.biz.contacts.model;

import java.io.Serializable;

public class ContactsSettingVO implements Serializable {
    /**
     * A new object updates automatically on any connection, because automatic update starts true
     * and Wi-Fi-only starts false.
     */
    private boolean autoUpdate = true;
    private boolean hasNew;
    private boolean onlyWifiUpdate = false;
    /**
     * Stays 0 until a caller sets it; nothing here reads or changes it.
     */
    private long lastUpdateTime;
    private int displayAdvance;

    /**
     * Stored as given, with no range check against the codes below; it defaults to 0.
     */
    private int sort;
    //按部门
    public static final int DEPARTMENT_FIRST = 0;
    //按人员
    public static final int PERSON_FIRST = 1;

    //按照后台自定义的排序
    public static final int CUSTOM_SORT = 0;
    //按照拼音首字母排序
    public static final int LETTER_SORT = 1;

    //部门管理员优先 0-自主 2- 优先
    public static final int DEPT_ADMIN_SORT = 2;

    public boolean isAutoUpdate() {
        return autoUpdate;
    }

    public void setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
    }

    public boolean isOnlyWifiUpdate() {
        return onlyWifiUpdate;
    }

    public void setOnlyWifiUpdate(boolean onlyWifiUpdate) {
        this.onlyWifiUpdate = onlyWifiUpdate;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public int getDisplayAdvance() {
        return displayAdvance;
    }

    public void setDisplayAdvance(int displayAdvance) {
        this.displayAdvance = displayAdvance;
    }

    public boolean isHasNew() {
        return hasNew;
    }

    public void setHasNew(boolean hasNew) {
        this.hasNew = hasNew;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
