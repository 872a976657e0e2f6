/*
 * Holds one FRIEND_ENTITY row for FriendEntityDao. The DAO reads the private fields through the
 * getters when binding, and fills them through the nine-argument constructor or the setters when
 * loading. The constructor's parameters follow the table's column order, with modifyTime between
 * remark and noteName, so readEntity passes cursor values by position.
 */
package com.belrebex.base.core.db.generator;

/**
 * Row of the FRIEND_ENTITY table, keyed by uid. Read and written through FriendEntityDao.
 */
public class FriendEntity {

    /**
     * uid is the primary key. FriendEntityDao treats null as having no key, and the NOT NULL key
     * column refuses a null on insert.
     */
    private String uid;
    private String name;
    private String mobile;
    private String pinyin;
    private String shortPinyin;
    private String remark;
    /**
     * This is the only primitive field, so it always has a value (0 in a fresh instance), and it
     * maps to the only NOT NULL column besides uid.
     */
    private long modifyTime;
    private String noteName;
    private String orgLabel;

    public FriendEntity() {
    }

    public FriendEntity(String uid, String name, String mobile, String pinyin, String shortPinyin, String remark, long modifyTime, String noteName, String orgLabel) {
        this.uid = uid;
        this.name = name;
        this.mobile = mobile;
        this.pinyin = pinyin;
        this.shortPinyin = shortPinyin;
        this.remark = remark;
        this.modifyTime = modifyTime;
        this.noteName = noteName;
        this.orgLabel = orgLabel;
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

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getShortPinyin() {
        return shortPinyin;
    }

    public void setShortPinyin(String shortPinyin) {
        this.shortPinyin = shortPinyin;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getNoteName() {
        return noteName;
    }

    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }

    public String getOrgLabel() {
        return orgLabel;
    }

    public void setOrgLabel(String orgLabel) {
        this.orgLabel = orgLabel;
    }
}
