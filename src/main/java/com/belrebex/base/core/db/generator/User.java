/*
 * Plain data holder for one row of the USER table: each field mirrors one column, and UserDao
 * copies the fields into statement parameters through the getters. UserDao fills them back from a
 * cursor, either through the 30-argument constructor or through the setters. Reference-typed
 * fields (id, sex and the strings) can hold null and map to nullable columns. The long, int and
 * boolean fields map to NOT NULL columns and start at 0 or false on a fresh instance. No field is
 * checked or derived; every getter returns the stored value as it is.
 */
package com.belrebex.base.core.db.generator;

/**
 * Row of the USER table, keyed by id. Read and written through UserDao.
 */
public class User {

    /**
     * Primary key stored in the _id column. It stays null until the row is inserted; then
     * UserDao.updateKeyAfterInsert writes the new row id here. UserDao.hasKey reports false while
     * it is null.
     */
    private Long id;
    /**
     * Primitive, so it can never be null and is always written; an instance whose uid was never
     * set stores 0 in the NOT NULL UID column.
     */
    private long uid;
    private String name;
    private long orgId;
    private long departmentId;
    private String mobile;
    private String email;
    private String fax;
    private String homePhone;
    /**
     * Stored as INTEGER 1 or 0 and read back as true for any nonzero value. Its accessors are
     * getIsAllowLogin and setIsAllowLogin, and UserDao calls them by those names.
     */
    private boolean isAllowLogin;
    private String personalCellPhone;
    private String pinyin;
    private String shortPinyin;
    private String privilege;
    private String remark;
    /**
     * Always written to the NOT NULL SEQUENCE column, so a value that was never set is saved as 0
     * rather than left empty.
     */
    private int sequence;
    /**
     * Boxed so the nullable SEX column can keep a missing value. A null here leaves the statement
     * parameter unbound and reads back as null, unlike the int fields, which always read back as a
     * number.
     */
    private Integer sex;
    private String shortNum;
    private String shortNum2;
    private String title;
    private String customField;
    private String virtualCellPhone;
    private String virtualCode;
    private String workPhone;
    private String workPhone2;
    private String orgName;
    /**
     * Same 1 or 0 storage as isAllowLogin, kept in the IS_LOGIN column.
     */
    private boolean isLogin;
    private int type;
    private String jobCode;
    private String customCode;

    /**
     * Leaves every field at its Java default; UserDao.readEntity(Cursor, User, int) can then
     * overwrite all of them from one cursor row.
     */
    public User() {
    }

    /**
     * Parameter order equals ordinals 0 to 29 in UserDao.Properties. readEntity(Cursor, int)
     * passes cursor columns positionally in that order, so reordering parameters would silently
     * swap same-typed values, such as any two of the many String fields, without a compile error.
     */
    public User(Long id, long uid, String name, long orgId, long departmentId, String mobile, String email, String fax, String homePhone, boolean isAllowLogin, String personalCellPhone, String pinyin, String shortPinyin, String privilege, String remark, int sequence, Integer sex, String shortNum, String shortNum2, String title, String customField, String virtualCellPhone, String virtualCode, String workPhone, String workPhone2, String orgName, boolean isLogin, int type, String jobCode, String customCode) {
        this.id = id;
        this.uid = uid;
        this.name = name;
        this.orgId = orgId;
        this.departmentId = departmentId;
        this.mobile = mobile;
        this.email = email;
        this.fax = fax;
        this.homePhone = homePhone;
        this.isAllowLogin = isAllowLogin;
        this.personalCellPhone = personalCellPhone;
        this.pinyin = pinyin;
        this.shortPinyin = shortPinyin;
        this.privilege = privilege;
        this.remark = remark;
        this.sequence = sequence;
        this.sex = sex;
        this.shortNum = shortNum;
        this.shortNum2 = shortNum2;
        this.title = title;
        this.customField = customField;
        this.virtualCellPhone = virtualCellPhone;
        this.virtualCode = virtualCode;
        this.workPhone = workPhone;
        this.workPhone2 = workPhone2;
        this.orgName = orgName;
        this.isLogin = isLogin;
        this.type = type;
        this.jobCode = jobCode;
        this.customCode = customCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    /**
     * Both UserDao.bindValues overloads call this getter and turn the result into 1L or 0L before
     * binding.
     */
    public boolean getIsAllowLogin() {
        return isAllowLogin;
    }

    public void setIsAllowLogin(boolean isAllowLogin) {
        this.isAllowLogin = isAllowLogin;
    }

    public String getPersonalCellPhone() {
        return personalCellPhone;
    }

    public void setPersonalCellPhone(String personalCellPhone) {
        this.personalCellPhone = personalCellPhone;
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

    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /**
     * A null here means the SEX column is written as NULL, and a NULL column reads back as null.
     */
    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getShortNum() {
        return shortNum;
    }

    public void setShortNum(String shortNum) {
        this.shortNum = shortNum;
    }

    public String getShortNum2() {
        return shortNum2;
    }

    public void setShortNum2(String shortNum2) {
        this.shortNum2 = shortNum2;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCustomField() {
        return customField;
    }

    public void setCustomField(String customField) {
        this.customField = customField;
    }

    public String getVirtualCellPhone() {
        return virtualCellPhone;
    }

    public void setVirtualCellPhone(String virtualCellPhone) {
        this.virtualCellPhone = virtualCellPhone;
    }

    public String getVirtualCode() {
        return virtualCode;
    }

    public void setVirtualCode(String virtualCode) {
        this.virtualCode = virtualCode;
    }

    public String getWorkPhone() {
        return workPhone;
    }

    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }

    public String getWorkPhone2() {
        return workPhone2;
    }

    public void setWorkPhone2(String workPhone2) {
        this.workPhone2 = workPhone2;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public boolean getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getJobCode() {
        return jobCode;
    }

    public void setJobCode(String jobCode) {
        this.jobCode = jobCode;
    }

    public String getCustomCode() {
        return customCode;
    }

    public void setCustomCode(String customCode) {
        this.customCode = customCode;
    }
}
