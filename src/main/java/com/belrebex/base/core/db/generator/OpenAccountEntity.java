/*
 * Holds one row of the OPEN_ACCOUNT_ENTITY table as mutable fields, keyed by openId.
 * OpenAccountEntityDao reads and writes it through the getters, the setters and the all-fields
 * constructor.
 */
package com.belrebex.base.core.db.generator;

/**
 * Row of the OPEN_ACCOUNT_ENTITY table, keyed by openId. Read and written through
 * OpenAccountEntityDao.
 */
public class OpenAccountEntity {

    /**
     * Primary key of the row. The column is TEXT PRIMARY KEY NOT NULL, so an insert with this left
     * null is rejected by SQLite.
     */
    private String openId;
    private String name;
    private String logoUrl;
    private String menus;
    /**
     * The int, long and boolean fields map to NOT NULL columns. An object from the no-argument
     * constructor holds 0 and false for them, and those values are stored if the fields are never
     * set.
     */
    private int type;
    private long updateTime;
    private String introduce;
    private String owner;
    private String serviceTelephone;
    private String pinyin;
    private boolean isMute;
    private String address;
    private int function;

    public OpenAccountEntity() {
    }

    /**
     * Parameter order matches the table's column order, which OpenAccountEntityDao.readEntity
     * relies on when it passes cursor values by position.
     */
    public OpenAccountEntity(String openId, String name, String logoUrl, String menus, int type, long updateTime, String introduce, String owner, String serviceTelephone, String pinyin, boolean isMute, String address, int function) {
        this.openId = openId;
        this.name = name;
        this.logoUrl = logoUrl;
        this.menus = menus;
        this.type = type;
        this.updateTime = updateTime;
        this.introduce = introduce;
        this.owner = owner;
        this.serviceTelephone = serviceTelephone;
        this.pinyin = pinyin;
        this.isMute = isMute;
        this.address = address;
        this.function = function;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getMenus() {
        return menus;
    }

    public void setMenus(String menus) {
        this.menus = menus;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getServiceTelephone() {
        return serviceTelephone;
    }

    public void setServiceTelephone(String serviceTelephone) {
        this.serviceTelephone = serviceTelephone;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * This getter is named getIsMute rather than isMute, and the DAO calls it under that name when
     * binding column 11.
     */
    public boolean getIsMute() {
        return isMute;
    }

    public void setIsMute(boolean isMute) {
        this.isMute = isMute;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getFunction() {
        return function;
    }

    public void setFunction(int function) {
        this.function = function;
    }
}
