/*
 * Holds one ordering entry of five private fields, each with one plain getter and setter and no
 * other behaviour.
 */
package com.belrebex.base.core.db.entity;

/**
 * Row of the APP_ORDER_ENTITY table, which has no key column. Read and written through
 * AppOrderEntityDao.
 */
public class AppOrderEntity {

    private String appId;
    private long orgId;
    private int type;
    private long shortCutId;
    private int position;

    public AppOrderEntity() {
    }

    /**
     * Arguments map to fields in declaration order. For example, new AppOrderEntity("a", 5, 2, 7,
     * 3) sets orgId to 5, type to 2, shortCutId to 7 and position to 3, and the int literals 5 and
     * 7 widen to long. Equality is the Object default, so two instances with equal values are
     * still distinct.
     */
    public AppOrderEntity(String appId, long orgId, int type, long shortCutId, int position) {
        this.appId = appId;
        this.orgId = orgId;
        this.type = type;
        this.shortCutId = shortCutId;
        this.position = position;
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

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
