/*
 * Holds one BCRAD_INFO row as ten mutable fields, each with a getter and setter. BCradInfoDao
 * fills it through the constructor or the setters from a cursor and reads it back through the
 * getters when binding statements.
 */
package com.belrebex.base.core.db.generator;

/**
 * Row of the BCRAD_INFO table, keyed by id. Read and written through BCradInfoDao.
 */
public class BCradInfo {

    /**
     * Null until the row is inserted; BCradInfoDao then stores the SQLite row id here, and while
     * it is null an insert lets SQLite choose the next _id.
     */
    private Long id;
    /**
     * Stored in a column with a unique index, so two saved rows cannot share the same non-null
     * value.
     */
    private String uuId;
    private String userId;
    private String picPath;
    private String ecid;
    private String account;
    private String status;
    /**
     * Primitive, so it is never null; it is stored as 1 or 0 in a NOT NULL column.
     */
    private boolean hasReaded;
    /**
     * Boxed so the nullable GROUP_ID column can round-trip as null.
     */
    private Long groupId;
    private String date;

    public BCradInfo() {
    }

    public BCradInfo(Long id, String uuId, String userId, String picPath, String ecid, String account, String status, boolean hasReaded, Long groupId, String date) {
        this.id = id;
        this.uuId = uuId;
        this.userId = userId;
        this.picPath = picPath;
        this.ecid = ecid;
        this.account = account;
        this.status = status;
        this.hasReaded = hasReaded;
        this.groupId = groupId;
        this.date = date;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUuId() {
        return uuId;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getEcid() {
        return ecid;
    }

    public void setEcid(String ecid) {
        this.ecid = ecid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean getHasReaded() {
        return hasReaded;
    }

    public void setHasReaded(boolean hasReaded) {
        this.hasReaded = hasReaded;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
