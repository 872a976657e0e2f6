/*
 * Holds one file's location and description as plain mutable fields, each with a getter and setter
 * and no validation, so an unset reference field reads as null and an unset number as 0.
 */
package com.belrebex.qoffice.file.model;

/**
 * A file as the web pages and the disk hand it around: where it lies (url, or fileId / nid and
 * code on the cloud disk) and what it is.
 */
public class FileInfo {
    private String url;
    private String fileId;
    private String nid;
    private String code;
    private String fileName;
    private String fileType;
    private String userId;
    /**
     * A long rather than an int, so a size above Integer.MAX_VALUE (2147483647) still fits; it
     * reads 0 until set.
     */
    private long fileSize;
    private String md5;
    /**
     * No constants restrict this int, so any value set is kept as given, and one never set reads
     * as 0.
     */
    private int type;
    /**
     * A String here, while OrgTypeManager keys orgs by a long, so code passing an org between the
     * two has to parse or format the id.
     */
    private String orgId;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
