package com.belrebex.base.core.model;

/**
 * The file server's reply to an upload: code 200 and the stored file's URL.
 */
public class UploadInfo {
    private int code;
    private String fileUrl;

    public int getCode() {
        return code;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
