/*
 * Carries one cloud-disk entry: the ids of the entry and its directory, size, time, name, mime
 * type, hash, owner, status, and upload and local-path data. Every field is public and most also
 * have plain getters and setters, so callers may write either way, and no value is checked.
 * getFilePath reads the same localPath field as getLocalPath.
 */
package com.belrebex.qoffice.biz.clouddisk.model;
import java.io.Serializable;
/**
 * A file or directory of a cloud-disk or group space, as lists, pickers and transfers show it.
 */
public class BaseFileInfo implements Serializable {
    /**
     * Both id here and dirId below are 0 until set.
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
     * Kept separate from fileSize; nothing in this class keeps it within fileSize.
     */
    public long currentSize;
    public String thumbUrl;
    public long uploadId;
    /**
     * The field shares its name with the getter isDir, and its setter is setDir.
     */
    public boolean isDir;
    /**
     * Has no getter or setter, so callers read and write the public field directly.
     */
    public boolean shareFileUrl;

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

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public long getUploadId() {
        return uploadId;
    }

    public void setUploadId(long uploadId) {
        this.uploadId = uploadId;
    }

    public boolean isDir() {
        return isDir;
    }

    public void setDir(boolean dir) {
        isDir = dir;
    }

    /**
     * Where the file lies on this device, or null when it has not been stored here.
     */
    public String getFilePath() {
        // Reads the same field as getLocalPath, so setLocalPath also changes what this returns.
        return localPath;
    }
}
