/*
 * Plain mutable holder that pairs an organization id with a key id and its key string, each
 * exposed through a getter and setter pair with no checks.
 */
package com.belrebex.base.core.db.entity;

/**
 * Row of the ORG_KEY_ENTITY table, keyed by id. Read and written through OrgKeyEntityDao.
 */
public class OrgKeyEntity {

    private Long id;
    private long orgId;
    private long keyId;
    private String key;

    public OrgKeyEntity() {
    }

    /**
     * orgId and keyId are both long and sit next to each other, so passing them in swapped order
     * compiles without complaint.
     */
    public OrgKeyEntity(Long id, long orgId, long keyId, String key) {
        this.id = id;
        this.orgId = orgId;
        this.keyId = keyId;
        this.key = key;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public long getKeyId() {
        return keyId;
    }

    public void setKeyId(long keyId) {
        this.keyId = keyId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
