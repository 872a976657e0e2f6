/*
 * Holds an app id, organisation id, type and shortcut id, with equals and hashCode built over all
 * four fields so instances can serve as keys in hash sets and maps.
 */
package com.belrebex.qoffice.biz.work.model;

public class AppOrderVo {
    /**
     * 应用标识
     */
    private String appId;


    private long orgId;

    /**
     * 应用类型
     */
    private int type;

    /**
     * 快捷方式ID
     */
    private long shortCutId;

    /**
     * Equal only when all four fields match, with appId allowed to be null on both sides; getClass
     * is compared, so a subclass instance never equals this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AppOrderVo that = (AppOrderVo) o;

        if (orgId != that.orgId) return false;
        if (type != that.type) return false;
        if (shortCutId != that.shortCutId) return false;
        return appId != null ? appId.equals(that.appId) : that.appId == null;

    }

    public String getAppId() {
        return appId;
    }

    public long getOrgId() {
        return orgId;
    }

    public long getShortCutId() {
        return shortCutId;
    }

    public int getType() {
        return type;
    }

    /**
     * Each long is folded into an int by XORing its high and low halves, then the fields are
     * combined with multiplier 31. Example: appId null, orgId 5, type 2 and shortCutId 7 give 0,
     * then 5, then 157, then 4874.
     */
    @Override
    public int hashCode() {
        int result = appId != null ? appId.hashCode() : 0;
        result = 31 * result + (int) (orgId ^ (orgId >>> 32));
        result = 31 * result + type;
        result = 31 * result + (int) (shortCutId ^ (shortCutId >>> 32));
        return result;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setShortCutId(long shortCutId) {
        this.shortCutId = shortCutId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AppOrderVo() {
    }

    public AppOrderVo(String appId, long orgId, int type, long shortCutId) {
        this.appId = appId;
        this.orgId = orgId;
        this.type = type;
        this.shortCutId = shortCutId;
    }
}
