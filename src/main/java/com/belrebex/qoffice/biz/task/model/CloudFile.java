package com.belrebex.qoffice.biz.task.model;

/**
 * The older JSON form of a cloud disk attachment's original url, read when CloudFileNew finds no
 * nid: the file id and its owner.
 */
public class CloudFile {

    private String fid;

    private String uid;

    public String getFid() {
        return fid;
    }

    public String getUid() {
        return uid;
    }
}
