package com.belrebex.qoffice.biz.task.model;

/**
 * A cloud disk file attached to a comment or meeting, kept as JSON in the attachment's original
 * url: its file id (nid), owner, share code, organization, checksum and type (1 a shared file).
 */
public class CloudFileNew {

    private String nid;

    private String uid;

    private String userId;

    private String code;

    private String orgId;

    private String md5;

    private int type;

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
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
}
