/*
 * Holds one matched-contact row as plain mutable fields with getters and setters and no logic.
 * ContactMatchedDao maps its eight fields, in declaration order, to the CONTACT_MATCHED columns.
 */
package com.belrebex.base.core.db.generator;

/**
 * Row of the CONTACT_MATCHED table, keyed by id. Read and written through ContactMatchedDao.
 */
public class ContactMatched {

    /**
     * Boxed so an unsaved instance has no id. ContactMatchedDao sets it from the row id after
     * insert.
     */
    private Long id;
    private String uid;
    private String md5Mobile;
    private String mobile;
    private String name;
    private String pinyin;
    private String shortPinyin;
    /**
     * The only primitive field, so it is 0 rather than null when unset, and it is stored in a NOT
     * NULL column.
     */
    private int type;

    /**
     * Leaves id and every String null and type 0.
     */
    public ContactMatched() {
    }

    /**
     * Arguments are positional, and six Strings follow id, so swapping two of them compiles
     * without error and stores values in the wrong fields.
     */
    public ContactMatched(Long id, String uid, String md5Mobile, String mobile, String name, String pinyin, String shortPinyin, int type) {
        this.id = id;
        this.uid = uid;
        this.md5Mobile = md5Mobile;
        this.mobile = mobile;
        this.name = name;
        this.pinyin = pinyin;
        this.shortPinyin = shortPinyin;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMd5Mobile() {
        return md5Mobile;
    }

    public void setMd5Mobile(String md5Mobile) {
        this.md5Mobile = md5Mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
