package com.belrebex.qoffice.biz.contacts.model;

/**
 * A key that an organization hands out, stored per organization by OrgKeyDbStore.
 */
public class OrgKeyVo {
    private long id;
    private String key;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
}
