/*
 * Carries one cloud-disk space as a plain Serializable record: its ids, share type, name, creator,
 * operation type, storage size, safe flag, time, pinyin and the list menu setting. Every field is
 * public and all but settingType also have a getter and setter, so code may read or write them
 * either way. Nothing here checks or derives any value.
 */
package com.belrebex.qoffice.biz.clouddisk.model;
import java.io.Serializable;
/**
 * A shared, organisation or group space of the cloud disk. settingType is the menu the list offers for it (0 leave, 1 attributes).
 */
public class CloudDiskSpaceVo implements Serializable {
    /**
     * Fields start at Java defaults (0, false, null), so a space made with the no-argument
     * constructor and no setter calls has shareId 0 and a null name.
     */
    public long shareId;
    public long orgId;
    public long chatGroupId;
    public long deptId;
    public int shareType;
    public String name;
    public String creatorId;
    public String creatorName;
    public int optType;
    public long storageSize;
    /**
     * The boolean's accessor is getOpenSafe rather than isOpenSafe, so code that looks it up by
     * name must use the get form.
     */
    public boolean openSafe;
    public long time;
    public String pinyin;
    /**
     * Read and written only through the field itself, as it has no accessor pair.
     */
    public int settingType;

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

    public long getChatGroupId() {
        return chatGroupId;
    }

    public void setChatGroupId(long chatGroupId) {
        this.chatGroupId = chatGroupId;
    }

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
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

    public boolean getOpenSafe() {
        return openSafe;
    }

    public void setOpenSafe(boolean openSafe) {
        this.openSafe = openSafe;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

}
