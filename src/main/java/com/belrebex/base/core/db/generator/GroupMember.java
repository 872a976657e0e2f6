/*
 * Holds one group-member record as seven plain fields, each with a getter and setter. The
 * seven-argument constructor sets them all in one step, and the no-argument one leaves them at
 * Java defaults.
 */
package com.belrebex.base.core.db.generator;

/**
 * Row of the GROUP_MEMBER table, keyed by id. Read and written through GroupMemberDao.
 */
public class GroupMember {

    /**
     * The only wrapper-typed field, so the only one that can be null. The no-argument constructor
     * leaves it null, while cid starts at 0.
     */
    private Long id;
    private long cid;
    private String uid;
    private String userName;
    private boolean isActive;
    private String pinyin;
    private boolean isGag;

    public GroupMember() {
    }

    /**
     * Takes the fields in declaration order. uid, userName and pinyin are all Strings, so swapping
     * them at a call site still compiles and silently misplaces values.
     */
    public GroupMember(Long id, long cid, String uid, String userName, boolean isActive, String pinyin, boolean isGag) {
        this.id = id;
        this.cid = cid;
        this.uid = uid;
        this.userName = userName;
        this.isActive = isActive;
        this.pinyin = pinyin;
        this.isGag = isGag;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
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

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public boolean getIsGag() {
        return isGag;
    }

    public void setIsGag(boolean isGag) {
        this.isGag = isGag;
    }
}
