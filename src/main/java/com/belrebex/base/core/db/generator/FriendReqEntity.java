/*
 * A plain holder for one record of eleven fields, set together by the full constructor or one at a
 * time by setters, and read back through getters. No logic links the fields: the constructor just
 * copies each argument, so the caller decides every value, nulls included.
 */
package com.belrebex.base.core.db.generator;

/**
 * Row of the FRIEND_REQ_ENTITY table, keyed by uid. Read and written through FriendReqEntityDao.
 */
public class FriendReqEntity {

    private String uid;
    private String name;
    private String mobile;
    private String orgName;
    private String source;
    private String content;
    /**
     * content_new is a separate field from content, and no getter or setter relates one to the
     * other.
     */
    private String content_new;
    /**
     * state is a boxed Short, so unlike the primitive fields it can be null, and unboxing a null
     * getState() result into a short throws NullPointerException.
     */
    private Short state;
    private long modifyTime;
    /**
     * read and isDel are primitives, so an instance made with the no-arg constructor starts with
     * both false and modifyTime at 0.
     */
    private boolean read;
    private boolean isDel;

    public FriendReqEntity() {
    }

    public FriendReqEntity(String uid, String name, String mobile, String orgName, String source, String content, String content_new, Short state, long modifyTime, boolean read, boolean isDel) {
        this.uid = uid;
        this.name = name;
        this.mobile = mobile;
        this.orgName = orgName;
        this.source = source;
        this.content = content;
        this.content_new = content_new;
        this.state = state;
        this.modifyTime = modifyTime;
        this.read = read;
        this.isDel = isDel;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent_new() {
        return content_new;
    }

    public void setContent_new(String content_new) {
        this.content_new = content_new;
    }

    public Short getState() {
        return state;
    }

    public void setState(Short state) {
        this.state = state;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public boolean getRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean getIsDel() {
        return isDel;
    }

    public void setIsDel(boolean isDel) {
        this.isDel = isDel;
    }
}
