/*
 * Plain mutable holder for an organization's profile and contact details plus an auth flag. Every
 * value is set through the full constructor or setters and returned unchanged by getters; nothing
 * is computed or validated.
 */
package com.belrebex.base.core.db.entity;

/**
 * Row of the SHARE_ORGANIZATION table, keyed by id. Read and written through ShareOrganizationDao.
 */
public class ShareOrganization {

    /**
     * Unlike most other row classes here, the id is a primitive long, so it is never null and
     * reads as 0 on an object built with the no-arg constructor.
     */
    private long id;
    private String name;
    private String shortPinyin;
    private String avatar;
    private int userType;
    private String customName;
    private String customerManager;
    private String customerManagerPhone;
    private boolean isAuth;
    private String address;

    public ShareOrganization() {
    }

    /**
     * Seven of the ten arguments are Strings, and several of them are adjacent (name, shortPinyin,
     * avatar; customName, customerManager, customerManagerPhone). An argument out of place
     * compiles and silently lands in the wrong field.
     */
    public ShareOrganization(long id, String name, String shortPinyin, String avatar, int userType, String customName, String customerManager, String customerManagerPhone, boolean isAuth, String address) {
        this.id = id;
        this.name = name;
        this.shortPinyin = shortPinyin;
        this.avatar = avatar;
        this.userType = userType;
        this.customName = customName;
        this.customerManager = customerManager;
        this.customerManagerPhone = customerManagerPhone;
        this.isAuth = isAuth;
        this.address = address;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortPinyin() {
        return shortPinyin;
    }

    public void setShortPinyin(String shortPinyin) {
        this.shortPinyin = shortPinyin;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getCustomerManager() {
        return customerManager;
    }

    public void setCustomerManager(String customerManager) {
        this.customerManager = customerManager;
    }

    public String getCustomerManagerPhone() {
        return customerManagerPhone;
    }

    public void setCustomerManagerPhone(String customerManagerPhone) {
        this.customerManagerPhone = customerManagerPhone;
    }

    /**
     * Because the accessor is named getIsAuth, JavaBeans-style introspection reports a property
     * called isAuth rather than auth. Tools that map by property name must use that spelling.
     */
    public boolean getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(boolean isAuth) {
        this.isAuth = isAuth;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
