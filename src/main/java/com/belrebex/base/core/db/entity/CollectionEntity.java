/*
 * Holds one collected item as a bean of seven private fields, each with a plain getter and setter
 * and no other logic.
 */
package com.belrebex.base.core.db.entity;

/**
 * Row of the COLLECTION_ENTITY table, keyed by uniqueId. Read and written through
 * CollectionEntityDao.
 */
public class CollectionEntity {

    /**
     * Key field, a String, so the no-argument constructor leaves it null until set.
     */
    private String uniqueId;
    private String uid;
    private String name;
    private long collectTime;
    private int contentType;
    private String content;
    private int uidType;

    public CollectionEntity() {
    }

    /**
     * Parameters follow declaration order. contentType and uidType are both int, and uid, name and
     * content are all String, so swapped arguments still compile.
     */
    public CollectionEntity(String uniqueId, String uid, String name, long collectTime, int contentType, String content, int uidType) {
        this.uniqueId = uniqueId;
        this.uid = uid;
        this.name = name;
        this.collectTime = collectTime;
        this.contentType = contentType;
        this.content = content;
        this.uidType = uidType;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getUidType() {
        return uidType;
    }

    public void setUidType(int uidType) {
        this.uidType = uidType;
    }
}
