/*
 * Holds one group-join record as a bean of seven private fields, each with a plain getter and
 * setter and no other logic.
 */
package com.belrebex.base.core.db.entity;

/**
 * Row of the JOIN_GROUP_ENTITY table, keyed by id. Read and written through JoinGroupEntityDao.
 */
public class JoinGroupEntity {

    /**
     * Nullable Long, so it is null after the no-argument constructor, while the primitive groupId
     * and status read 0.
     */
    private Long id;
    private long groupId;
    private String groupName;
    private String uid;
    private String name;
    private String srcName;
    private int status;

    public JoinGroupEntity() {
    }

    /**
     * Parameters run in field order. groupName, uid, name and srcName are four Strings in a row,
     * so any swap among them compiles unnoticed.
     */
    public JoinGroupEntity(Long id, long groupId, String groupName, String uid, String name, String srcName, int status) {
        this.id = id;
        this.groupId = groupId;
        this.groupName = groupName;
        this.uid = uid;
        this.name = name;
        this.srcName = srcName;
        this.status = status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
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

    public String getSrcName() {
        return srcName;
    }

    public void setSrcName(String srcName) {
        this.srcName = srcName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
