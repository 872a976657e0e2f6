/*
 * Holds one ORGANIZATION row in memory. OrganizationDao binds its getters into statements and
 * fills it from cursors, either through the full constructor or through the setters. Every field
 * is a plain value with no checks. The primitives start at 0 or false after the no-argument
 * constructor, so a freshly built object has id 0 rather than no id.
 */
package com.belrebex.base.core.db.generator;

/**
 * Row of the ORGANIZATION table, keyed by id. Read and written through OrganizationDao.
 */
public class Organization {

    /**
     * Primitive, so it is never null. OrganizationDao always binds it as _id, which leaves
     * choosing a distinct key to the caller before insert.
     */
    private long id;
    private String name;
    private String pinyin;
    private String avatar;
    private int userType;
    private String customName;
    private String customerManager;
    private String customerManagerPhone;
    private long userVersion;
    private boolean isAuth;
    private String address;
    private boolean modifyInfo;
    private int industryType;
    private String logo;
    private int orgType;
    private long parentOrgId;

    /**
     * Leaves every field at its Java default: numbers 0, booleans false and strings null.
     */
    public Organization() {
    }

    /**
     * Parameter order must match the order in which OrganizationDao.readEntity passes columns,
     * with id first and parentOrgId sixteenth. Swapping two parameters of the same type, such as
     * name and pinyin, would still compile but would load values into the wrong fields.
     */
    public Organization(long id, String name, String pinyin, String avatar, int userType, String customName, String customerManager, String customerManagerPhone, long userVersion, boolean isAuth, String address, boolean modifyInfo, int industryType, String logo, int orgType, long parentOrgId) {
        this.id = id;
        this.name = name;
        this.pinyin = pinyin;
        this.avatar = avatar;
        this.userType = userType;
        this.customName = customName;
        this.customerManager = customerManager;
        this.customerManagerPhone = customerManagerPhone;
        this.userVersion = userVersion;
        this.isAuth = isAuth;
        this.address = address;
        this.modifyInfo = modifyInfo;
        this.industryType = industryType;
        this.logo = logo;
        this.orgType = orgType;
        this.parentOrgId = parentOrgId;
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

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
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

    public long getUserVersion() {
        return userVersion;
    }

    public void setUserVersion(long userVersion) {
        this.userVersion = userVersion;
    }

    /**
     * Named getIsAuth rather than isAuth, and OrganizationDao calls it by this name when binding
     * IS_AUTH.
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

    public boolean getModifyInfo() {
        return modifyInfo;
    }

    public void setModifyInfo(boolean modifyInfo) {
        this.modifyInfo = modifyInfo;
    }

    public int getIndustryType() {
        return industryType;
    }

    public void setIndustryType(int industryType) {
        this.industryType = industryType;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getOrgType() {
        return orgType;
    }

    public void setOrgType(int orgType) {
        this.orgType = orgType;
    }

    public long getParentOrgId() {
        return parentOrgId;
    }

    public void setParentOrgId(long parentOrgId) {
        this.parentOrgId = parentOrgId;
    }
}
