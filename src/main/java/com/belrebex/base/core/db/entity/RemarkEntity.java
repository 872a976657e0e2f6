/*
 * Plain mutable holder tying a remark string to a uid and an organization id, read and written
 * field by field with no validation.
 */
package com.belrebex.base.core.db.entity;

/**
 * Row of the REMARK_ENTITY table, keyed by id. Read and written through RemarkEntityDao.
 */
public class RemarkEntity {

    private Long id;
    /**
     * The uid is a String while orgId is a primitive long, so an unset uid reads back as null but
     * an unset orgId reads back as 0.
     */
    private String uid;
    private long orgId;
    private String remarkStr;

    public RemarkEntity() {
    }

    public RemarkEntity(Long id, String uid, long orgId, String remarkStr) {
        this.id = id;
        this.uid = uid;
        this.orgId = orgId;
        this.remarkStr = remarkStr;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public String getRemarkStr() {
        return remarkStr;
    }

    public void setRemarkStr(String remarkStr) {
        this.remarkStr = remarkStr;
    }
}
