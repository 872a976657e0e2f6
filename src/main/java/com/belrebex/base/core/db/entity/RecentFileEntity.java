/*
 * Holds one recent-file entry as a mutable bean, with identifiers, name, hash value, size, a
 * timestamp and type codes. Every field except id is public, so values can be read and written
 * directly or through the getter and setter pairs, which add nothing beyond that access.
 */
package com.belrebex.base.core.db.entity;

public class RecentFileEntity {

    /**
     * Only id is private and boxed, so a default-constructed entry has a null id while the public
     * primitive fields start at 0.
     */
    private Long id;
    public String key;
    public String name;
    public long dirId;
    public long shareId;
    /**
     * The initial values shareType = 1 and isPublicFile = true apply only to the no-argument
     * constructor; the full constructor overwrites both with its arguments. For example, new
     * RecentFileEntity() gives shareType 1 and isPublicFile true, while passing 0 and false to the
     * full constructor stores 0 and false.
     */
    public int shareType = 1;
    public long time;
    public String hashval;
    public long orgId;
    public long fileSize;
    public int optType;
    public boolean isPublicFile = true;
    public String paths;

    /**
     * Copies each argument into the same-named field. dirId, shareId, time, orgId and fileSize are
     * all longs, so only argument order keeps them apart.
     */
    public RecentFileEntity(Long id, String key, String name,
            long dirId, long shareId, int shareType, long time, String hashval, long orgId
            , long fileSize, int optType, boolean isPublicFile, String paths) {
        this.id = id;
        this.key = key;
        this.name = name;
        this.dirId = dirId;
        this.shareId = shareId;
        this.shareType = shareType;
        this.time = time;
        this.hashval = hashval;
        this.orgId = orgId;
        this.fileSize = fileSize;
        this.optType = optType;
        this.isPublicFile = isPublicFile;
        this.paths = paths;
    }

    public RecentFileEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDirId() {
        return this.dirId;
    }

    public void setDirId(long dirId) {
        this.dirId = dirId;
    }

    public long getShareId() {
        return this.shareId;
    }

    public void setShareId(long shareId) {
        this.shareId = shareId;
    }

    public int getShareType() {
        return this.shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getHashval() {
        return this.hashval;
    }

    public void setHashval(String hashval) {
        this.hashval = hashval;
    }

    public long getOrgId() {
        return this.orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getOptType() {
        return this.optType;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public boolean getIsPublicFile() {
        return this.isPublicFile;
    }

    public void setIsPublicFile(boolean isPublicFile) {
        this.isPublicFile = isPublicFile;
    }

    public String getPaths() {
        return this.paths;
    }

    public void setPaths(String paths) {
        this.paths = paths;
    }

}
