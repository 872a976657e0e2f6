/*
 * Holds one click record: appId, orgId, type, shortCutId, time text and clickCount, filled either
 * through the all-field constructor or through the empty constructor and the setters.
 */
package com.belrebex.base.core.db.entity;

/**
 * Row of the APP_CLICK_ENTITY table, which has no key column. Read and written through
 * AppClickEntityDao.
 */
public class AppClickEntity {

    private String appId;
    private long orgId;
    private int type;
    private long shortCutId;
    /**
     * Kept as text; nothing here parses or checks its format.
     */
    private String time;
    private int clickCount;

    /**
     * Leaves the numbers at 0 and the strings null until the setters fill them.
     */
    public AppClickEntity() {
    }

    public AppClickEntity(String appId, long orgId, int type, long shortCutId, String time, int clickCount) {
        this.appId = appId;
        this.orgId = orgId;
        this.type = type;
        this.shortCutId = shortCutId;
        this.time = time;
        this.clickCount = clickCount;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getShortCutId() {
        return shortCutId;
    }

    public void setShortCutId(long shortCutId) {
        this.shortCutId = shortCutId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }
}
