/*
 * Plain mutable holder for a group's numeric id and display name, with no logic beyond storing and
 * returning each field.
 */
package com.belrebex.base.core.db.entity;

/**
 * Row of the ROLODEX_GROUP_ENTITY table, keyed by id. Read and written through
 * RolodexGroupEntityDao.
 */
public class RolodexGroupEntity {

    /**
     * The boxed id stays null until it is set and is separate from groupId, which is a primitive
     * long that defaults to 0.
     */
    private Long id;
    private long groupId;
    private String groupName;

    public RolodexGroupEntity() {
    }

    public RolodexGroupEntity(Long id, long groupId, String groupName) {
        this.id = id;
        this.groupId = groupId;
        this.groupName = groupName;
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
}
