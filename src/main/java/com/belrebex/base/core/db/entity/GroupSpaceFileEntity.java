/*
 * Holds one group file record as a bean of sixteen public fields, with a getter and setter for
 * each. The isDir flag has two readers, getIsDir and isDir. Fields can be read or written
 * directly, and the accessors add no checks, so both routes see the same value. The class keeps no
 * shared state and derives nothing, not even a relation between fileSize and currentSize.
 */
package com.belrebex.base.core.db.entity;

/**
 * Row of the GROUP_SPACE_FILE_ENTITY table, keyed by id. Read and written through
 * GroupSpaceFileEntityDao.
 */
public class GroupSpaceFileEntity {

    /**
     * Primitive long key, so it reads 0 rather than null until set.
     */
    public long id;
    public long dirId;
    public long fileSize;
    public long time;
    public String name;
    public String mimeType;
    public String hashval;
    public String uid;
    public String userName;
    public int status;
    public String uploadUrl;
    public String localPath;
    /**
     * No setter compares this with fileSize, so any value is accepted.
     */
    public long currentSize;
    public boolean isDir;
    public long groupId;
    public boolean sendMsg;

    public GroupSpaceFileEntity() {
    }

    /**
     * Assignments follow declaration order. The leading four longs (id, dirId, fileSize, time) can
     * be swapped without a compile error, as can the trailing booleans isDir and sendMsg.
     */
    public GroupSpaceFileEntity(long id, long dirId, long fileSize, long time, String name, String mimeType, String hashval, String uid, String userName, int status, String uploadUrl, String localPath, long currentSize, boolean isDir, long groupId, boolean sendMsg) {
        this.id = id;
        this.dirId = dirId;
        this.fileSize = fileSize;
        this.time = time;
        this.name = name;
        this.mimeType = mimeType;
        this.hashval = hashval;
        this.uid = uid;
        this.userName = userName;
        this.status = status;
        this.uploadUrl = uploadUrl;
        this.localPath = localPath;
        this.currentSize = currentSize;
        this.isDir = isDir;
        this.groupId = groupId;
        this.sendMsg = sendMsg;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDirId() {
        return dirId;
    }

    public void setDirId(long dirId) {
        this.dirId = dirId;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getHashval() {
        return hashval;
    }

    public void setHashval(String hashval) {
        this.hashval = hashval;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    /**
     * Returns the same field as isDir(). Both readers exist, so bean introspection sees a boolean
     * property named isDir and, for isDir(), one named dir.
     */
    public boolean getIsDir() {
        return isDir;
    }

    public void setIsDir(boolean isDir) {
        this.isDir = isDir;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public boolean getSendMsg() {
        return sendMsg;
    }

    public void setSendMsg(boolean sendMsg) {
        this.sendMsg = sendMsg;
    }

    /**
     * Same value as getIsDir.
     */
    public boolean isDir() {
        return isDir;
    }
}
