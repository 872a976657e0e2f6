package com.belrebex.base.core.db.entity;

/**
 * Row of the CLOUD_DISK_SPACE_ENTITY table, keyed by id. Read and written through
 * CloudDiskSpaceEntityDao.
 */
public class CloudDiskSpaceEntity {

    /**
     * Holds one shared-space record as a bean of fourteen public fields, each with one getter and
     * one setter that read or write the field directly. Callers can touch the fields or go through
     * the accessors with the same effect. Nothing is validated or derived, and instances share no
     * state.
     */
    public Long id;
    public long shareId;
    public long orgId;
    public int shareType;
    public String name;
    public String creatorId;
    public String creatorName;
    public int optType;
    public long storageSize;
    public long deptId;
    public long chatGroupId;
    public boolean openSafe;
    /**
     * Lowercase y, so the bean property is pinyin, not the pinYin spelling used by AppInfoEntity.
     */
    public String pinyin;
    public long time;

    public CloudDiskSpaceEntity() {
    }

    /**
     * Assigns in declaration order. creatorId and creatorName are both String, and deptId and
     * chatGroupId are both long, so a swap between them compiles unnoticed.
     */
    public CloudDiskSpaceEntity(Long id, long shareId, long orgId, int shareType, String name, String creatorId, String creatorName, int optType, long storageSize, long deptId, long chatGroupId, boolean openSafe, String pinyin, long time) {
        this.id = id;
        this.shareId = shareId;
        this.orgId = orgId;
        this.shareType = shareType;
        this.name = name;
        this.creatorId = creatorId;
        this.creatorName = creatorName;
        this.optType = optType;
        this.storageSize = storageSize;
        this.deptId = deptId;
        this.chatGroupId = chatGroupId;
        this.openSafe = openSafe;
        this.pinyin = pinyin;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getShareId() {
        return shareId;
    }

    public void setShareId(long shareId) {
        this.shareId = shareId;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public int getOptType() {
        return optType;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public long getStorageSize() {
        return storageSize;
    }

    public void setStorageSize(long storageSize) {
        this.storageSize = storageSize;
    }

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public long getChatGroupId() {
        return chatGroupId;
    }

    public void setChatGroupId(long chatGroupId) {
        this.chatGroupId = chatGroupId;
    }

    /**
     * Boolean getter with the get prefix; the flag reads false until set.
     */
    public boolean getOpenSafe() {
        return openSafe;
    }

    public void setOpenSafe(boolean openSafe) {
        this.openSafe = openSafe;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
