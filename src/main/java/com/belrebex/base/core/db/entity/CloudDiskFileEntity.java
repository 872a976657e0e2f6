/*
 * Holds one file record as a bean of twenty-seven fields, each with one getter and one setter.
 * Every field is public, so code may read or write it directly or through the accessors. The
 * accessors add nothing, so both routes see the same value. The class keeps no shared state and
 * does no validation, leaving any link between values such as total and uploadSize to its callers.
 */
package com.belrebex.base.core.db.entity;

/**
 * Row of the CLOUD_DISK_FILE_ENTITY table, keyed by id. Read and written through
 * CloudDiskFileEntityDao.
 */
public class CloudDiskFileEntity {

    /**
     * A nullable Long, unlike fileId, which is a primitive and reads 0 until set.
     */
    public Long id;
    public long fileId;
    public String name;
    public long parentId;
    public long shareId;
    public int shareType;
    public long time;
    public String thumbUrl;
    public String downloadUrl;
    public String uploadUrl;
    /**
     * Boolean fields default to false, so an unset flag cannot be told apart from one set to
     * false.
     */
    public boolean isDir;
    public String md5;
    public long orgId;
    /**
     * Both sizes are plain longs. Neither setter checks the other, so uploadSize may be stored
     * larger than total.
     */
    public long total;
    public long uploadSize;
    public String uid;
    public String userName;
    public String mimeType;
    public int status;
    public String localPath;
    public int safeOptType;
    public boolean isSafe;
    public boolean isAdmin;
    public int optType;
    public long uploadId;
    public String yunPaths;
    public boolean isCollect;

    /**
     * Leaves id and every String null, numbers 0 and flags false.
     */
    public CloudDiskFileEntity() {
    }

    /**
     * Arguments are assigned in field declaration order. Runs of same-typed neighbours, such as
     * parentId, shareId, then time, or thumbUrl, downloadUrl, uploadUrl, compile even when
     * swapped, so the argument order must match exactly.
     */
    public CloudDiskFileEntity(Long id, long fileId, String name, long parentId, long shareId, int shareType, long time, String thumbUrl, String downloadUrl, String uploadUrl, boolean isDir, String md5, long orgId, long total, long uploadSize, String uid, String userName, String mimeType, int status, String localPath, int safeOptType, boolean isSafe, boolean isAdmin, int optType, long uploadId, String yunPaths, boolean isCollect) {
        this.id = id;
        this.fileId = fileId;
        this.name = name;
        this.parentId = parentId;
        this.shareId = shareId;
        this.shareType = shareType;
        this.time = time;
        this.thumbUrl = thumbUrl;
        this.downloadUrl = downloadUrl;
        this.uploadUrl = uploadUrl;
        this.isDir = isDir;
        this.md5 = md5;
        this.orgId = orgId;
        this.total = total;
        this.uploadSize = uploadSize;
        this.uid = uid;
        this.userName = userName;
        this.mimeType = mimeType;
        this.status = status;
        this.localPath = localPath;
        this.safeOptType = safeOptType;
        this.isSafe = isSafe;
        this.isAdmin = isAdmin;
        this.optType = optType;
        this.uploadId = uploadId;
        this.yunPaths = yunPaths;
        this.isCollect = isCollect;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getFileId() {
        return fileId;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public long getShareId() {
        return shareId;
    }

    public void setShareId(long shareId) {
        this.shareId = shareId;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    /**
     * Uses the get prefix for a boolean. Bean introspection accepts it and reports the property as
     * isDir.
     */
    public boolean getIsDir() {
        return isDir;
    }

    public void setIsDir(boolean isDir) {
        this.isDir = isDir;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getUploadSize() {
        return uploadSize;
    }

    public void setUploadSize(long uploadSize) {
        this.uploadSize = uploadSize;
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

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getSafeOptType() {
        return safeOptType;
    }

    public void setSafeOptType(int safeOptType) {
        this.safeOptType = safeOptType;
    }

    public boolean getIsSafe() {
        return isSafe;
    }

    public void setIsSafe(boolean isSafe) {
        this.isSafe = isSafe;
    }

    public boolean getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public int getOptType() {
        return optType;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public long getUploadId() {
        return uploadId;
    }

    public void setUploadId(long uploadId) {
        this.uploadId = uploadId;
    }

    public String getYunPaths() {
        return yunPaths;
    }

    public void setYunPaths(String yunPaths) {
        this.yunPaths = yunPaths;
    }

    public boolean getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }
}
