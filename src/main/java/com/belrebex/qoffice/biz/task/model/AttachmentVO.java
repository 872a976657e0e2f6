/*
 * Holds one attachment's name, type, size, two urls, a source number and two local paths, all
 * through plain accessors with no checks. clone gives a field-by-field copy so one attachment can
 * be edited without touching another.
 */
package com.belrebex.qoffice.biz.task.model;

import java.io.Serializable;

/**
 * An attachment of a task, meeting, activity or announcement: a remote file, or a local one before upload.
 */
public class AttachmentVO implements Serializable, Cloneable {
    private String name;
    private String fileType;
    private long fileSize;
    private String originalUrl;
    private String smallUrl;
    private int source;
    private String localPath;
    private String originPath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public String getSmallUrl() {
        return smallUrl;
    }

    public void setSmallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getOriginPath() {
        return originPath;
    }

    public void setOriginPath(String originPath) {
        this.originPath = originPath;
    }

    @Override
    public AttachmentVO clone() throws CloneNotSupportedException {
        return (AttachmentVO) super.clone();
    }
}
